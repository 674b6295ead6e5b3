/*
 * Mirrors text typed into the "other" disposal-method box into the view model's hint value,
 * writing only when the text differs from what hint already holds.
 */
package remote.task;

import com.dalverio.survey.ui.components.task.remote.Remote1Fragment;

/** 查勘记录--无害化处理-其它 处理方式 **/
public final class RemarkTextChangeHandler extends tc.j_2 implements sc.l_2 {

    public final Remote1Fragment fragment;

    public RemarkTextChangeHandler(Remote1Fragment remote1Fragment) {
        super(1);
        this.fragment = remote1Fragment;
    }

    @Override
    public Object h(Object obj) {
        String str = (String) obj;

        v8.e_2.h(str, "it");
        // Comparing first keeps an unchanged text from being written again, so a hint value pushed
        // back into this box does not start another write.
        if (!v8.e_2.d(str, fragment.getViewModel().hint.getValue())) {
            fragment.getViewModel().hint.setValue(str);
        }
        return jc.m_2.a;
    }
}
