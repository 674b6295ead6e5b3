/*
 * Holds the app database's image DAO, fetched when the view model is built; getImageDao reads it
 * statically.
 */
package app.camera.image;

import androidx.lifecycle.ViewModel;

import com.dalverio.survey.AppDatabase;

import app.dao.ImageDao;

public final class PreviewViewModel extends ViewModel {
    public final ImageDao imageDao = AppDatabase.Companion.getDatabase().imageDao();

    public static ImageDao getImageDao(PreviewViewModel viewModel) {
        return viewModel.imageDao;
    }
}
