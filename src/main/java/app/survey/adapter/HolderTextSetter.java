/*
 * Sets a TextView in a BaseViewHolder to the join of two strings.
 */
package app.survey.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * BaseViewHolder 文本拼接设置。
 */
public final class HolderTextSetter {

    /** 设置 TextView 文本为两段字符串的拼接 */
    public static void setConcatText(String str1, String str2, BaseViewHolder holder, int resId) {
        // Plain Java concatenation, so a null part is written as the text null.
        holder.setText(resId, str1 + str2);
    }
}
