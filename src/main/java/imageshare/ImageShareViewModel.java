/*
 * Holds a mutable list of images and the image-share DAO, which it fetches from the app database
 * eagerly on construction.
 */
package imageshare;

import androidx.lifecycle.ViewModel;

import com.dalverio.base.entity.Image;
import com.dalverio.survey.AppDatabase;

import app.calnovex.dao.ImageDao;

import java.util.ArrayList;
import java.util.List;

public final class ImageShareViewModel extends ViewModel {
  public final List<Image> images = new ArrayList<>();
  public final ImageDao imageShareDao = AppDatabase.Companion.getDatabase().imageShareDao();
}
