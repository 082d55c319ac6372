/*
 * A banner ad view's state that can be turned into a BannerView.
 */
package app.adview.state;

import ig.BannerView;

public interface AdViewState {
    BannerView toFlow();
}
