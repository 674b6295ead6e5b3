package app.pair;

import remote.RemoteState;
import remote.task.RemoteViewModel;

/**
 * Holds a RemoteState together with a RemoteViewModel.
 */
public final class ServicePair {
  public final RemoteState first;
  public final RemoteViewModel second;

  /**
   * Neither argument is checked, so either field may hold null.
   */
  public ServicePair(RemoteState state, RemoteViewModel viewModel) {
    this.first = state;
    this.second = viewModel;
  }
}
