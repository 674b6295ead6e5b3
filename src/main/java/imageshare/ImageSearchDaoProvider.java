/*
 * Singleton whose b returns the image-share DAO from the app database on each call; the search
 * ViewModel hands it to lazy.
 */
package imageshare;

import com.dalverio.survey.AppDatabase;

public final class ImageSearchDaoProvider extends tc.j_2 implements sc.a_2 {
  public static final ImageSearchDaoProvider INSTANCE = new ImageSearchDaoProvider();

  public ImageSearchDaoProvider() {
    super(0);
  }

  @Override
  public Object b() {
    return AppDatabase.Companion.getDatabase().imageShareDao();
  }
}
