/*
 * One observer class serves two kinds of value from Preview2Fragment, and kind chooses the branch.
 * Kind 0 shows a text value in the fragment's content view. Any other kind treats the value as a
 * list of JSON strings and merges the cached survey form into each item. It then stores the merged
 * list on the fragment's view model and binds it to the recycler view with a divider, a vertical
 * layout and a click dispatcher that shares the same list.
 */
package app.preview;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.response.ShowItem;
import com.dalverio.survey.ui.components.task.preview.Preview2Fragment;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import app.survey.adapter2.ShowItemAdapter;
import app.ui.callback.CallbackDispatcher2;
import network.json.GsonProvider;
import app.camera.MapUtils;

public final class PreviewObserver2 implements Observer {
    /**
     * 0 selects the text branch; every other value selects the loss item list branch.
     */
    public final int kind;
    public final Preview2Fragment fragment;

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                Preview2Fragment target = this.fragment;
                String text = (String) value;
                int mode = Preview2Fragment.initialMode;
                ((TextView) target.getBinding().tvContent).setText(text);
                break;
            default:
                target = this.fragment;
                List<String> jsonItems = (List<String>) value;
                mode = Preview2Fragment.initialMode;
                ArrayList<JsonObject> dsItems = new ArrayList<>();
                // Every entry of this cached object is copied into every item, so each cached
                // value must be a JSON primitive, because getAsString is called on it.
                JsonObject survey2CacheJsonObject = target.getViewModel().survey2CacheJsonObject;

                // every loss item gets all properties of the cached survey form
                for (String json : jsonItems) {
                    JsonObject dsItemJsonObject = GsonProvider.GSON.fromJson(json, JsonObject.class);
                    for (String key : survey2CacheJsonObject.keySet()) {
                        // A cached value overwrites an item key with the same name and is stored
                        // as a string. For example, a cached number 3 becomes "3".
                        dsItemJsonObject.addProperty(key, survey2CacheJsonObject.get(key).getAsString());
                    }
                    dsItems.add(dsItemJsonObject);
                }

                // The view model, the adapter and the click dispatcher all hold this same list.
                // buildSubmitRequest later sends it as the request's agricultural losses.
                target.getViewModel().dsItems = dsItems;
                List<ShowItem> showItems = target.getViewModel().showItems;

                // showItems is read from the view model as it is now, so it must already be set
                // before a list arrives.
                com.chad.library.adapter.base.BaseQuickAdapter<JsonObject, BaseViewHolder> adapter = new ShowItemAdapter(dsItems, showItems, false, 4);
                Drawable divider = MapUtils.loadDrawable(R.drawable.divider_1);
                FragmentActivity activity = target.getActivity();
                // Orientation 1 is DividerItemDecoration's vertical mode, which matches the
                // vertical LinearLayoutManager set below.
                DividerItemDecoration decoration = new DividerItemDecoration(activity, 1);
                // If the drawable cannot be loaded, the decoration keeps its default divider.
                if (divider != null) {
                    decoration.setDrawable(divider);
                }
                ((RecyclerView) target.getBinding().recyclerView).addItemDecoration(decoration);
                FragmentActivity activity1 = target.getActivity();
                ((RecyclerView) target.getBinding().recyclerView).setLayoutManager(new LinearLayoutManager(activity1));
                ((RecyclerView) target.getBinding().recyclerView).setAdapter(adapter);
                // The dispatcher gets the fragment and the merged list, so a click is resolved
                // against the same items the adapter shows.
                adapter.setOnItemClickListener(new CallbackDispatcher2(target, dsItems));
                break;
        }

    }


    public PreviewObserver2(Preview2Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

}
