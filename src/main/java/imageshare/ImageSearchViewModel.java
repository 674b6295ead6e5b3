/*
 * Holds image search state: a keyword starting empty, a result list, a page size of three, and a
 * DAO fetched only when daoLazy is first read.
 */
package imageshare;

import androidx.lifecycle.ViewModel;

import com.dalverio.base.entity.Image;

import java.util.ArrayList;
import java.util.List;

public final class ImageSearchViewModel extends ViewModel {
  public String keyword = "";
  public final List<Image> images = new ArrayList<>();
  public final kotlin.Lazy daoLazy = kotlin.LazyKt.lazy(ImageSearchDaoProvider.INSTANCE);
  public int pageSize = 3;
}
