/*
 * Defers fetching the image-share DAO until daoLazy is first read, then reuses that instance.
 */
package imageshare;

import androidx.lifecycle.ViewModel;

import app.calnovex.dao.ImageDao;

public final class ImageShareDaoViewModel extends ViewModel {
  public final kotlin.Lazy daoLazy = kotlin.LazyKt.lazy(ImageShareDaoProvider.INSTANCE);

  /**
   * The share DAO, taken through daoLazy.
   */
  public final ImageDao getDao() {
    return (ImageDao) daoLazy.getValue();
  }

  /**
   * Static form of getDao for callers holding the ViewModel as an argument; it reads the same
   * lazy, so both forms give the same DAO.
   */
  public static final ImageDao getDao(ImageShareDaoViewModel viewModel) {
    return (ImageDao) viewModel.daoLazy.getValue();
  }
}
