/*
 * Holds the address form state as LiveData fields with starting values: no address book, empty
 * search text, region code "01", and unset detail and extra text.
 */
package app.survey.callbacks;

import com.dalverio.base.utils.CommonUtils;
import com.dalverio.survey.logic.model.bean.AddressBook;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Date;

public final class AddressViewModel extends ViewModel {
   public MutableLiveData<AddressBook> addressBook = new MutableLiveData<>(null);
   public final MutableLiveData<String> searchText = new MutableLiveData<>("");
   public final MutableLiveData<String> regionCode = new MutableLiveData<>("01");
   public final MutableLiveData<String> detailText = new MutableLiveData<>();
   public final MutableLiveData<String> extraText = new MutableLiveData<>();
   public String createTime;

   public AddressViewModel() {
      // The time is formatted once, when the view model is built, so createTime records when the
      // form started and not when it is read.
      String now = CommonUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss");
      this.createTime = now;
   }
}
