/*
 * Takes the image-share DAO from the app database on construction and holds a page size, three by
 * default.
 */
package imageshare;

import androidx.lifecycle.ViewModel;

import com.dalverio.survey.AppDatabase;

import app.calnovex.dao.ImageDao;

public final class ImagePagerViewModel extends ViewModel {
  public final ImageDao imageShareDao = AppDatabase.Companion.getDatabase().imageShareDao();
  public int pageSize = 3;
}
