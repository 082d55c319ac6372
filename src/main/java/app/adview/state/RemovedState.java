/*
 * Singleton state for a banner that has been removed; it holds no view.
 */
package app.adview.state;

import ig.BannerView;

import s8.AdViewStates;

public final class RemovedState implements AdViewState {
  public static final RemovedState INSTANCE = new RemovedState();

  @Override
  public final BannerView toFlow() {
    return AdViewStates.adViewOf(this);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (other instanceof RemovedState) return true;
    return false;
  }

  /**
   * A fixed hash, consistent with equals, which treats every RemovedState as equal.
   */
  @Override
  public final int hashCode() {
    return 1518103361;
  }

  @Override
  public final String toString() {
    return "Removed";
  }
}
