/*
 * Farmer-list state for the farmers screen: the loaded farmers, a selected index that starts at
 * -1, and a loading-more flag.
 */
package app.patrol;

import com.dalverio.base.model.FarmerModel;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.ViewModel;

public final class PatrolFarmersViewModel extends ViewModel {
   public int selectedIndex = -1;
   public final List<FarmerModel> farmers = new ArrayList<>();
   public boolean loadingMore;
}
