/*
 * Runs as a coroutine body that looks up one stored image for the preview's case and routes it to
 * the PreviewViewModel holder that matches its size. caseFlag picks the picture type asked of the
 * image DAO, registNo and the size text narrow the search, and imageSize then picks one of
 * image100 to image400. An unknown case flag, no matching row or an unknown size ends the body
 * without touching any holder. PreviewViewModel.loadSignImage launches it on the IO dispatcher.
 */
package app.preview;

import com.dalverio.base.entity.Image;
import com.dalverio.survey.AppDatabase;

import app.dao.ImageDao;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.dalverio.survey.ui.components.task.preview.PreviewViewModel$loadSignImage$1", f = "PreviewViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadSignImage extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int imageSize;
    public final PreviewViewModel viewModel;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LoadSignImage(imageSize, viewModel, (Continuation) completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // 两个 Object 参数实际上分别是 CoroutineScope 和 Continuation
        Continuation continuation = (Continuation) p2;

        return new LoadSignImage(imageSize, viewModel, continuation)
                .invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object $result) {

        Image image;
        com.blankj.utilcode.util.f_2.w($result);
        // The size is matched as text, so imageSize 200 is queried as "200".
        final String size = String.valueOf(imageSize);
        final ImageDao imageDao = AppDatabase.Companion.getDatabase().imageDao();
        // Each known flag maps to a fixed picture type: "1" to 3, "2" to 7, "3" to 6 and "9" to 5.
        // For example, caseFlag "2" with imageSize 150 queries registNo, "150" and type 7. When no
        // row is found the body returns early, so no holder ever receives null.
        switch (viewModel.caseFlag) {
            case "1":
                image = imageDao.findImageByRegistNoAndPicType2(viewModel.registNo, size, 3);
                if (image == null) return Unit.INSTANCE;
                break;
            case "2":
                image = imageDao.findImageByRegistNoAndPicType2(viewModel.registNo, size, 7);
                if (image == null) return Unit.INSTANCE;
                break;
            case "3":
                image = imageDao.findImageByRegistNoAndPicType2(viewModel.registNo, size, 6);
                if (image == null) return Unit.INSTANCE;
                break;
            case "9":
                image = imageDao.findImageByRegistNoAndPicType2(viewModel.registNo, size, 5);
                if (image == null) return Unit.INSTANCE;
                break;
            // Any other flag, including the empty default of caseFlag, loads nothing.
            default:
                return Unit.INSTANCE;
        }

        androidx.lifecycle.x_2<Image> imageLiveData;
        // The database lookup comes before this check, so an unsupported size still costs one
        // query before the body returns.
        switch (imageSize) {
            case 100:
                imageLiveData = viewModel.image100;
                break;
            case 150:
                imageLiveData = viewModel.image150;
                break;
            case 200:
                imageLiveData = viewModel.image200;
                break;
            case 300:
                imageLiveData = viewModel.image300;
                break;
            case 400:
                imageLiveData = viewModel.image400;
                break;
            default:
                return Unit.INSTANCE;
        }

        androidx.lifecycle.x_2<Image> target = imageLiveData;
        // The found image goes to the chosen holder through l. Only that one size's holder
        // changes.
        target.l(image);
        return Unit.INSTANCE;
    }

    public LoadSignImage(int imageSize, PreviewViewModel viewModel, Continuation<? super LoadSignImage> completion) {
        super(2, (Continuation) completion);
        this.imageSize = imageSize;
        this.viewModel = viewModel;
    }

}
