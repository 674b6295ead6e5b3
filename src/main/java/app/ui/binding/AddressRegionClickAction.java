/*
 * Click callback that checks whether a district has been chosen on the AddressLayout. If district
 * still equals the empty KeyValue, it shows an error toast and loads nothing. Otherwise it opens
 * the layout's dialog and loads the sub-list for that district, and an AddressSubListObserver
 * observes the result with the layout's activity as lifecycle owner.
 */
package app.ui.binding;

import android.content.Context;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.base.view.AddressLayout;

public final class AddressRegionClickAction extends tc.j_2<kotlin.Unit> implements sc.l_2<Object, kotlin.Unit> {

    public final AddressLayout layout;

    public final Context context;

    public AddressRegionClickAction(AddressLayout view, Context context) {
        super(1);
        this.layout = view;
        this.context = context;
    }

    @Override
    public kotlin.Unit h(Object obj) {
        TextView tv = (TextView) obj;

        AddressLayout view = this.layout;
        if (v8.e_2.d(view.district, KeyValue.Companion.getEmptyKV())) {
            ToastHelper.Companion.showError("请选择区县");
        } else {
            view.showDialog();

            // The district key is read only after the empty check above, so it always comes from a
            // chosen district.
            LiveData loadSubListLiveData = AddressLayout.viewModelOf(view).loadSubList("4", view.district.getKey());

            androidx.appcompat.app.AppCompatActivity activityOf = AddressLayout.activityOf(view);
            // Because the activity is the lifecycle owner, LiveData stops delivering to this
            // observer once that activity is destroyed.
            loadSubListLiveData.observe(activityOf, new AddressSubListObserver(view, this.context, 1));
        }
        return jc.m_2.a;
    }

}
