/*
 * Singleton whose b returns the image-share DAO from the app database on each call;
 * ImageShareDaoViewModel wraps it in lazy so the lookup runs once.
 */
package imageshare;

import com.dalverio.survey.AppDatabase;

public final class ImageShareDaoProvider extends tc.j_2 implements sc.a_2 {
  public static final ImageShareDaoProvider INSTANCE = new ImageShareDaoProvider();

  public ImageShareDaoProvider() {
    super(0);
  }

  @Override
  public Object b() {
    return AppDatabase.Companion.getDatabase().imageShareDao();
  }
}
