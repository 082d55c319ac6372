/*
 * State for a banner whose ad load is still in progress, holding its view.
 */
package app.adview.state;

import gi.Preconditions;

import ig.BannerView;

import s8.AdViewStates;

public final class LoadingState implements AdViewState {
  public final BannerView adView;

  public LoadingState(BannerView adView) {
    this.adView = adView;
  }

  @Override
  public final BannerView toFlow() {
    return AdViewStates.adViewOf(this);
  }

  /**
   * Two instances are equal when Preconditions.areEqual reports their adView values equal.
   */
  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof LoadingState)) return false;
    LoadingState loadingState = (LoadingState) other;
    if (!Preconditions.areEqual(this.adView, loadingState.adView)) return false;
    return true;
  }

  /**
   * Uses only adView, so instances that are equal by adView also hash alike.
   */
  @Override
  public final int hashCode() {
    return this.adView.hashCode();
  }

  @Override
  public final String toString() {
    return "Loading(adView=" + this.adView + ")";
  }
}
