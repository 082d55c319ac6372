/*
 * State for a banner whose load failed, holding its view in a final field.
 */
package app.adview.state;

import gi.Preconditions;

import ig.BannerView;

import s8.AdViewStates;

public final class FailedToLoadState implements AdViewState {
  public final BannerView adView;

  public FailedToLoadState(BannerView adView) {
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
    if (!(other instanceof FailedToLoadState)) return false;
    FailedToLoadState failedToLoadState = (FailedToLoadState) other;
    if (!Preconditions.areEqual(this.adView, failedToLoadState.adView)) return false;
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
    return "FailedToLoad(adView=" + this.adView + ")";
  }
}
