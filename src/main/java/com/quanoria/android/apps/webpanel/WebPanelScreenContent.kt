/*
 * Draws the web panel screen body for the given inner padding. A cropped background image fills
 * the box, and WebPanelContent sits above it, offset by the top padding. Share and visit taps log
 * an analytics event first and then call the supplied callbacks.
 */
package com.quanoria.android.apps.webpanel

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import analytics.AnalyticsProvider
import tracking.AnalyticsTracker
import com.quanoria.android.apps.skipal.R

internal class WebPanelScreenContent(
  private val modifier: Modifier,
  private val onShare: () -> Unit,
  private val onVisit: () -> Unit,
) : Function3<PaddingValues, Composer?, Int, Unit> {
  override operator fun invoke(
    innerPadding: PaddingValues,
    composer: Composer?,
    `$changed`: Int 
  ) {
    // The body is built as a composable lambda and run with the given composer, which must be
    // non-null or the !! throws.
    val content: @Composable () -> Unit = {
    Box(modifier.then(Modifier), contentAlignment = Alignment.TopStart) {
        // A null contentDescription marks the image as decorative. Crop fills the box and trims
        // any overflow.
        Image(
            modifier = Modifier.fillMaxSize(),
            painter = painterResource(id = R.drawable.premium_bg),
            contentDescription = null,
            contentScale = ContentScale.Crop
        )
        // Only the top inset becomes padding. consumeWindowInsets marks the whole inner padding as
        // used, so inset-aware children do not add it again.
        Box(
          modifier = Modifier
            .padding(top = innerPadding.calculateTopPadding())
            .consumeWindowInsets(innerPadding)
            .fillMaxSize()
        ) {
          // A null modifier with default mask 4 (the third parameter's bit) lets WebPanelContent
          // use its own modifier default; the changed flags are 0.
          WebPanelScreenKt.WebPanelContent(
              {
                  // The event is logged before onShare runs.
                  AnalyticsTracker.trackEvent(AnalyticsProvider.current, "TrackerAndroid_WebPanel_Share")
                  onShare.invoke()
              },
              {
                  // The event is logged before onVisit runs.
                  AnalyticsTracker.trackEvent(AnalyticsProvider.current, "TrackerAndroid_WebPanel_Visit")
                  onVisit.invoke()
              },
              null,
              currentComposer,
              0,
              4
          )
        }
    }
    }
    // The lambda is called through a cast to a Composer and Int function with flags 1; the
    // incoming changed value is not used.
    @Suppress("UNCHECKED_CAST")
    (content as Function2<Composer, Int, Unit>)(composer!!, 1)
  }
}
