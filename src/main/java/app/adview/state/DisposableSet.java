/*
 * Tracks live banner controllers in insertion order. disposeAll destroys each one while iterating
 * over a copy, so the set may change meanwhile.
 */
package app.adview.state;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public final class DisposableSet {
  public final Set<BannerAdController> banners = new LinkedHashSet<>();

  public final void disposeAll() {
    for (BannerAdController bannerAdController : new ArrayList<>(banners)) {
      bannerAdController.destroy();
    }
  }
}
