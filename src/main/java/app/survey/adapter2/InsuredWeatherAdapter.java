/*
 * Shows each InsuredWeatherData item in the item_insured_weather_data row and keeps a String
 * callback for downloads. Row clicks and btnDownload clicks both go to a ViewCallbackRouter built
 * with this adapter.
 */
package app.survey.adapter2;

import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.bean.InsuredWeatherData;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class InsuredWeatherAdapter extends com.chad.library.adapter.base.BaseQuickAdapter {
    
    public final kotlin.jvm.functions.Function1<String, kotlin.Unit> onDownload;

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        // Every item must be InsuredWeatherData, or this cast throws ClassCastException.
        InsuredWeatherData item = (InsuredWeatherData) o;
        // The newline puts the date on the first line and the text below it.
        holder.setText(R.id.tvText, item.date() + "\n" + item.showText());
    }

    public InsuredWeatherAdapter(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> downloadCallBack) {
        super(R.layout.item_insured_weather_data, null);
        this.onDownload = (kotlin.jvm.functions.Function1<String, kotlin.Unit>) downloadCallBack;
        // Without registering this id, the child-click listener never fires for btnDownload.
        addChildClickViewIds(R.id.btnDownload);
        setOnItemClickListener(new ViewCallbackRouter(this));
        setOnItemChildClickListener(new ViewCallbackRouter(this));
    }

}
