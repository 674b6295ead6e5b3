/*
 * Writes radio-group selections on the remote check-record form back into the Remote1Fragment's
 * view model as codes, with the constructor's mode choosing the group. Mode 0 maps the
 * insurance-liability group into title, 1 maps the disposal-way group into subtitle and hint, and
 * any other value maps the claim-data group into status. The codes match those that
 * RemoteFragmentObserver's loss-opinion, disposal and claim-data branches turn back into checked
 * buttons.
 */
package remote.task;

import android.widget.CheckBox;
import android.widget.RadioGroup;

import com.dalverio.survey.R;
import com.dalverio.survey.ui.components.task.remote.Remote1Fragment;

/** 远程查勘记录中各单选组的选中监听，按 mode 区分 **/
public final class RemoteRadioListener implements RadioGroup.OnCheckedChangeListener {

    public final Remote1Fragment fragment;

    public RemoteRadioListener(Remote1Fragment remote1Fragment, int mode) {
        this.mode = mode;
        this.fragment = remote1Fragment;
    }

    /**
     * Fixed at construction; only 0 and 1 have their own branches, and every other value is
     * treated as the claim-data group.
     */
    public final int mode;

    /**
     * checkedId is the id of the newly checked button, or -1 when the group is cleared.
     */
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

        switch (this.mode) {

            case 0:
                /** 是否属于保险责任 **/

                Remote1Fragment remote1Fragment = this.fragment;
                int belongFlag = Remote1Fragment.FLAG;
                v8.e_2.h(remote1Fragment, "this$0");
                RemoteViewModel viewModel = remote1Fragment.getViewModel();
                // Any id other than Rb1 counts as "00", so clearing the group (-1) also records
                // not covered.
                String value = checkedId == R.id.survey1IsBxzrRb1 ? "01" : "00";
                viewModel.title.setValue( value);
                return;

            case 1:
                /** 查勘记录－下的 无害化处理方式 radiogroup **/

                Remote1Fragment remote1Fragment0 = this.fragment;
                int disposalFlag = Remote1Fragment.FLAG;
                v8.e_2.h(remote1Fragment0, "this$0");

                /** 1. 对应的方式 **/
                androidx.lifecycle.MutableLiveData<String> subtitleLive = remote1Fragment0.getViewModel().subtitle;
                // Rb9 and any unlisted id, -1 included, keep the default "99".
                String value0 = "99";
                switch (checkedId) {
                    case R.id.survey1whhclfsRb1:
                        value0 = "01";
                        break;
                    case R.id.survey1whhclfsRb2:
                        value0 = "02";
                        break;
                    case R.id.survey1whhclfsRb3:
                        value0 = "03";
                        break;

                    case R.id.survey1whhclfsRb4:
                        value0 = "04";
                        break;
                    case R.id.survey1whhclfsRb5:
                        value0 = "05";
                        break;
                    case R.id.survey1whhclfsRb6:
                        value0 = "06";

                        break;
                }
                subtitleLive.setValue(value0);

                /** 2. 对应的文本 **/
                androidx.lifecycle.MutableLiveData<String> hintLive = remote1Fragment0.getViewModel().hint;
                // hint is replaced on every change: Rb1 to Rb6 put their fixed whh string, and
                // anything else puts "", so picking Rb9 starts the "other" text empty.
                String value1 = "";
                switch (checkedId) {
                    case R.id.survey1whhclfsRb1:
                        // The strings are read through the application's resources, so no fragment
                        // context is needed.
                        value1 = com.blankj.utilcode.util.Utils.getApp().getResources().getString(R.string.whh1);
                        break;
                    case R.id.survey1whhclfsRb2:
                        value1 = com.blankj.utilcode.util.Utils.getApp().getResources().getString(R.string.whh2);
                        break;
                    case R.id.survey1whhclfsRb3:
                        value1 = com.blankj.utilcode.util.Utils.getApp().getResources().getString(R.string.whh3);
                        break;
                    case R.id.survey1whhclfsRb4:
                        value1 = com.blankj.utilcode.util.Utils.getApp().getResources().getString(R.string.whh4);
                        break;
                    case R.id.survey1whhclfsRb5:
                        value1 = com.blankj.utilcode.util.Utils.getApp().getResources().getString(R.string.whh5);
                        break;
                    case R.id.survey1whhclfsRb6:
                        value1 =  com.blankj.utilcode.util.Utils.getApp().getResources().getString(R.string.whh6);
                        break;
                }
                hintLive.setValue(value1);

                return;

            default:
                /** 索赔资料名称 **/

                Remote1Fragment remote1Fragment1 = this.fragment;
                int claimDataFlag = Remote1Fragment.FLAG;
                v8.e_2.h(remote1Fragment1, "this$0");
                androidx.lifecycle.MutableLiveData<String> statusLive = remote1Fragment1.getViewModel().status;
                // The code combines the chosen radio with the Rb3 box state at that moment; e.g.
                // Rb2 with the box ticked gives "02,03" and unticked "02", and any other id gives
                // "99".
                String status = "99";
                switch (checkedId) {
                    case R.id.survey1spzlmcRb1:
                        status = ((CheckBox) remote1Fragment1.getBinding().survey1spzlmcRb3).isChecked() ? "01,03" : "01";
                        break;
                    case R.id.survey1spzlmcRb2:
                        status = ((CheckBox) remote1Fragment1.getBinding().survey1spzlmcRb3).isChecked() ? "02,03" : "02";
                        break;

                }
                statusLive.setValue( status);
                return;
        }
    }
}
