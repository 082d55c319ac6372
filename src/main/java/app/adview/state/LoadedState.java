/*
 * State for a banner whose ad has loaded, holding its view in a final field.
 */
package app.adview.state;

import gi.Preconditions;

import ig.BannerView;

import s8.AdViewStates;

public final class LoadedState implements AdViewState {
  public final BannerView adView;

  public LoadedState(BannerView adView) {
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
    if (!(other instanceof LoadedState)) return false;
    LoadedState loadedState = (LoadedState) other;
    if (!Preconditions.areEqual(this.adView, loadedState.adView)) return false;
    return true;
  }

  /**
   * Derived from adView alone, which keeps it consistent with equals.
   */
  @Override
  public final int hashCode() {
    return this.adView.hashCode();
  }

  @Override
  public final String toString() {
    return "Loaded(adView=" + this.adView + ")";
  }
}
