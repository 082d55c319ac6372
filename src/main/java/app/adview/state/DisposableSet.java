package app.adview.state;

import app.util3.ByteFormatter;

import java.util.Set;

public final class DisposableSet {
  public final Set listeners = ByteFormatter.createSet();

  public final void disposeAll() {
    // Destroys every registered banner controller; kind 0 of CallbackDispatcher removes entries.
    for (BannerAdController bannerAdController : (Set<BannerAdController>) kotlin.collections.d_2.P1((Iterable) listeners)) {
      bannerAdController.destroy();
    }
  }
}
