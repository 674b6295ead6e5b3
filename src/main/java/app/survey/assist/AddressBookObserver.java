/*
 * Handles two LiveData streams for an address book screen, chosen by kind. With kind 0 it takes an
 * online-status result. With any other kind it takes the contact list. The contact-list branch
 * stores the list on the activity and gives the adapter its own copy. It then joins the contacts'
 * user codes and sets a CheckOnlineRequest on the activity's CheckOnlineViewModel, which maps that
 * request to its onlineResult stream. The status branch only updates contacts already in
 * activity.addressBooks, so it changes nothing until a contact list has arrived.
 */
package app.survey.assist;

import androidx.lifecycle.Observer;

import com.dalverio.base.utils.CommonUtils;
import com.dalverio.survey.logic.model.bean.AddressBook;
import com.dalverio.survey.logic.model.request.CheckOnlineRequest;
import com.dalverio.survey.logic.model.response.CheckOnlineResponse;
import com.dalverio.survey.ui.components.other.AddressBookActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AddressBookObserver implements Observer {
    public final int kind;
    public final AddressBookActivity activity;

    public AddressBookObserver(AddressBookActivity addressBookActivity, int i) {
        this.kind = i;
        this.activity = addressBookActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                AddressBookActivity addressBookActivity = this.activity;
                kotlin.Result result = (kotlin.Result) obj;
                Object obj2 = jc.g_2.value(result);
                List<CheckOnlineResponse.ResultBean> list = null;
                // A failed Result and a null payload both leave list null, and the branch then
                // returns without touching the contacts or the adapter.
                CheckOnlineResponse checkOnlineResponse = obj2 instanceof kotlin.Result.Failure ? null : (CheckOnlineResponse) obj2;
                if (checkOnlineResponse != null) {
                    list = checkOnlineResponse.getResult();
                }
                if (!(list == null || list.isEmpty())) {
                    // Every contact is compared with every status entry, matching userCode against
                    // userId, so 3 contacts and 2 entries make 6 comparisons. A contact with no
                    // match keeps its previous online value, and if userIds repeat, the last
                    // matching entry wins.
                    for (AddressBook addressBook : addressBookActivity.addressBooks) {
                        for (CheckOnlineResponse.ResultBean next : list) {
                            if (Intrinsics.areEqual(addressBook.getUserCode(), next.getUserId())) {
                                // The online value is stored in its String form.
                                addressBook.setOnline(String.valueOf(next.getOnline()));
                            }
                        }
                    }
                    // A single full refresh after all updates, because rows were changed in place
                    // and not through setNewInstance.
                    addressBookActivity.getAdapter().notifyDataSetChanged();
                    return;
                }
                return;
            default:
                AddressBookActivity addressBookActivity2 = this.activity;
                kotlin.Result result2 = (kotlin.Result) obj;
                Object obj3 = jc.g_2.value(result2);
                List list2 = obj3 instanceof kotlin.Result.Failure ? null : (List) obj3;
                // A failed or null result leaves both the field and the adapter unchanged and
                // sends no status request.
                if (list2 == null) {
                    return;
                }
                // CollectionsKt.toMutableList is called twice: once for the field the status pass walks, once for the
                // adapter.
                addressBookActivity2.addressBooks = kotlin.collections.CollectionsKt.toMutableList(list2);
                addressBookActivity2.getAdapter().setNewInstance(kotlin.collections.CollectionsKt.toMutableList(list2));
                // Collects user codes in list order; contacts with codes A, B and C end up joined
                // as "A,B,C" with no prefix or postfix.
                ArrayList arrayList = new ArrayList(kc.e_2.y(list2, 10));
                Iterator it2 = list2.iterator();
                while (it2.hasNext()) {
                    arrayList.add(((AddressBook) it2.next()).getUserCode());
                }
                String userCodes = kotlin.collections.CollectionsKt.joinToString(arrayList, ",", "", "", arrayList.size(), "", null);
                CheckOnlineRequest checkOnlineRequest = new CheckOnlineRequest(CommonUtils.orDefaultEmpty$default(userCodes, null, 1));
                CheckOnlineViewModel viewModel = addressBookActivity2.getViewModel();
                // setValue, unlike postValue, has to run on the main thread. The new value makes
                // the CheckOnlineViewModel switchMap issue the status request.
                viewModel.onlineRequest.setValue(checkOnlineRequest);
                return;
        }
    }
}
