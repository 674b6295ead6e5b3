/*
 * Holds the state of the create-ledger screen: the request being filled in, a registration number
 * generated once per view model, and a LiveData of pictures read from the local image table.
 * loadPictures runs the query on the IO dispatcher in the view model's scope and posts the result,
 * so observers receive it on the main thread. openSignature passes the same registration number to
 * the signature screen, which ties a signature to the pictures stored under that key.
 */
package app.ledger.coroutine;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.Dispatchers;

import com.dalverio.base.entity.Image;
import com.dalverio.survey.AppDatabase;
import com.dalverio.survey.logic.model.request.LedgerCreateRequest;
import com.dalverio.survey.ui.components.other.SignatureViewActivity;

import app.dao.ImageDao;
import app.calnovex.dao.UserPrefs;

import java.util.List;
import java.util.UUID;

public final class LedgerCreateViewModel extends ViewModel {
    public final ImageDao imageDao = AppDatabase.Companion.getDatabase().imageDao();
    public final MutableLiveData<List<Image>> pictures = new MutableLiveData<>();
    /**
     * Fixed for the view model's lifetime; the prefix plus a random UUID gives each view model
     * instance a distinct key.
     */
    public final String registNo = "TZ-" + UUID.randomUUID();
    public final LedgerCreateRequest request = new LedgerCreateRequest();

    public final void loadPictures() {
        // loads the pictures of this ledger on the IO dispatcher
        final class LoadPicturesContinuation extends oc.i_2 implements sc.p_2 {
            public LoadPicturesContinuation(kotlin.coroutines.Continuation<?> continuation) {
                super(2, (kotlin.coroutines.Continuation) continuation);
            }

            @Override
            public final kotlin.coroutines.Continuation<kotlin.Unit> a(Object o, kotlin.coroutines.Continuation<?> continuation) {
                return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new LoadPicturesContinuation((kotlin.coroutines.Continuation) continuation);
            }

            @Override
            public Object l(Object scope, Object continuation) {
                // Builds a new instance from the given continuation and runs its body at once,
                // returning the same value the body returns.
                LoadPicturesContinuation task = new LoadPicturesContinuation((kotlin.coroutines.Continuation) continuation);
                kotlin.Unit unit = jc.m_2.a;
                task.m(unit);
                return unit;
            }

            @Override
            public final Object m(Object o) {
                com.blankj.utilcode.util.f_2.w(o);
                String userId = UserPrefs.getCurrentUserCode();
                LedgerCreateViewModel viewModel = LedgerCreateViewModel.this;
                // a new ledger has no id yet, so its pictures are stored under the generated registNo
                List<Image> list = viewModel.imageDao.findImagesByKeyAndType(userId,
                        viewModel.request.getId().length() == 0 ? viewModel.registNo : viewModel.request.getId(), 1);
                // postValue is used because this runs on an IO thread; setValue would require the
                // main thread.
                viewModel.pictures.postValue(list);
                return jc.m_2.a;
            }
        }
        // The job belongs to the view model's scope, so it is cancelled when the view model is
        // cleared.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadPicturesContinuation(null));
    }

    public final void openSignature(Context context, int type) {
        Intent intent = new Intent(context, SignatureViewActivity.class);
        // The same registNo that loadPictures uses as the key while the request has no id, so the
        // signature and pictures share one key.
        intent.putExtra("registNo", this.registNo);
        intent.putExtra("signType", type);
        intent.putExtra("fromType", 1);
        context.startActivity(intent);
    }
}
