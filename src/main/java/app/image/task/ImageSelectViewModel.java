/*
 * Holds the app database's image DAO, fetched once when this view model is created.
 */
package app.image.task;

import androidx.lifecycle.ViewModel;

import com.dalverio.survey.AppDatabase;

import app.dao.ImageDao;

public final class ImageSelectViewModel extends ViewModel {

    public final ImageDao imageDao = AppDatabase.Companion.getDatabase().imageDao();

}
