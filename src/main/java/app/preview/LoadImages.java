/*
 * Runs as a coroutine body that reads the signed-in user from preferences and loads, from the
 * local image table, the images owned by that user for one category and range code. It then hands
 * the list to the images holder of a Preview1ViewModel. create and invoke each build a fresh
 * instance that carries the same three fields. invokeSuspend does all the work in one pass with no
 * suspension point and returns Unit.
 */
package app.preview;

import com.dalverio.base.entity.Image;
import com.dalverio.survey.AppDatabase;
import com.dalverio.survey.logic.model.entity.User;

import java.util.List;

import app.runtime.JsonUtils;
import app.runtime.PrefsUtils;
import app.dao.ImageDao;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.dalverio.survey.ui.components.task.preview.Preview1ViewModel$getImages$1", f = "Preview1ViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadImages extends SuspendLambda implements Function2<Object, Object, Object> {
    // Category passed to the image query together with rangeCode; both are fixed when the instance
    // is built and are copied by create and invoke.
    public final String category;
    public final int rangeCode;
    public final Preview1ViewModel viewModel;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LoadImages(category, rangeCode, viewModel, (Continuation) completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // 两个 Object 参数实际上分别是 CoroutineScope 和 Continuation
        Continuation continuation = (Continuation) p2;

        return new LoadImages(category, rangeCode, viewModel, continuation)
                .invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        Object userInfo;
        com.blankj.utilcode.util.f_2.w(obj);

        ImageDao dao = AppDatabase.Companion.getDatabase().imageDao();

        String userInfoJson = PrefsUtils.getString("surveySp", 0, "userInfo", "");

        // A null read from preferences is turned into an empty string so the JSON parser always
        // receives text.
        String json = userInfoJson != null ? userInfoJson : "";
        userInfo = JsonUtils.fromJson(json, User.class);
        // If parsing yields no user, user stays null and the owner key below becomes the text
        // "null" through String.valueOf, so the query still runs, for owner "null".
        User user = (User) com.google.gson.internal.Primitives.wrap(User.class).cast(userInfo);

        List<Image> findImages = dao.findImagesByOwnerAndType(
                String.valueOf(user == null ? null : user.getUserCode()), category, rangeCode);
        // The list, which may be empty, goes to viewModel.images through l.
        viewModel.images.l(findImages);
        return Unit.INSTANCE;
    }

    public LoadImages(String category, int rangeCode, Preview1ViewModel viewModel, Continuation<? super LoadImages> completion) {
        super(2, (Continuation) completion);
        this.category = category;
        this.rangeCode = rangeCode;
        this.viewModel = viewModel;
    }
}
