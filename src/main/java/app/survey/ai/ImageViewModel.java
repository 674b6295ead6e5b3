package app.survey.ai;

import androidx.lifecycle.ViewModel;

import app.dao.ImageDao;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class ImageViewModel extends ViewModel {
    /**
     * The DAO is fetched through ImageDaoProvider on the first getValue, not when the view model
     * is built.
     */
    public final Lazy imageDaoLazy = LazyKt.lazy(ImageDaoProvider.instance);

    /**
     * Each call goes through the same lazy holder of the given view model.
     */
    public static final ImageDao getImageDao(ImageViewModel viewModel) {
        return (ImageDao) viewModel.imageDaoLazy.getValue();
    }

    /**
     * The same DAO for Kotlin callers, which read it as the imageDao property.
     */
    public final ImageDao getImageDao() {
        return getImageDao(this);
    }
}
