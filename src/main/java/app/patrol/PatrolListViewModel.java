/*
 * State for the patrol list screen: the current farm, an observable selected year, and lists of
 * year strings and year integers, all empty at creation.
 */
package app.patrol;

import com.dalverio.patrol.entity.Farm;

import java.util.ArrayList;
import java.util.List;

public final class PatrolListViewModel extends androidx.lifecycle.ViewModel {
    public Farm farm;
    public final androidx.lifecycle.x_2<String> yearData = new androidx.lifecycle.x_2<>();
    public final List<String> years = new ArrayList<>();
    public final List<Integer> yearNumbers = new ArrayList<>();
}
