/*
 * Shows page titles in a horizontal pager where the centred title is full size and coloured, and
 * titles further away shrink and fade as the pager scrolls. One pager state drives everything.
 * Swipes, taps on a title and changes of initialPage all move it. A keyed effect reports each new
 * current page to onItemClick, and each title's layer reads the same state to set its scale and
 * alpha.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.math.abs

/**
 * A horizontally scrollable carousel showing [pageTitles] in upper case.
 * Clicking a title scrolls to its page.
 * The Events that are dispatched from this Component:
 * - [onItemClick], with the current page each time it changes after the first composition
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Carousel(
    initialPage: Int,
    enabled: Boolean,
    pageTitles: List<String>,
    onItemClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // rememberPagerState keeps the state it created first, so initialPage is not reapplied on its
    // own. Later values reach the pager through the initialPage effect below.
    val pagerState = rememberPagerState(
        initialPage = initialPage,
        pageCount = { pageTitles.size }
    )

    val selectedOffset = remember { mutableStateOf(IntSize.Zero) }
    // Kept in remember so it stays true across recompositions, which means only the effect's very
    // first run goes unreported.
    val skroll = remember { mutableStateOf(false) }

    var selectedColor = MaterialTheme.colorScheme.primary

    val coroutineScope = rememberCoroutineScope()
    val interactionSource = remember { MutableInteractionSource() }

    // This runs at first composition and again whenever initialPage changes. Later runs happen
    // after the flag is armed, so if a new initialPage moves the pager, that move is reported
    // through onItemClick.
    LaunchedEffect(initialPage) {
        pagerState.scrollToPage(initialPage)
    }

    LaunchedEffect(pagerState.currentPage) {
        // The first run only arms the flag, so the initial page is not reported
        if (skroll.value) {
            val page = pagerState.currentPage
            onItemClick(page)
        } else {
            skroll.value = true
        }
    }

    // enabled only turns off swiping; a tap on a title still animates to its page when enabled is
    // false. All titles share one interaction source with no indication, so taps show no ripple.
    HorizontalPager(
        state = pagerState,
        modifier = modifier.onSizeChanged { selectedOffset.value = it },
        userScrollEnabled = enabled,
    ) { page ->
        val title = pageTitles[page].uppercase(Locale.ROOT)
        // Only the title whose page equals currentPage gets the primary colour. The colour
        // switches at once when currentPage changes instead of fading with the scroll.
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                ) {
                    // animateScrollToPage suspends, so it runs in the composition's scope. That
                    // scope is cancelled when the carousel leaves composition.
                    coroutineScope.launch {
                        pagerState.animateScrollToPage(page)
                    }
                }
                .padding(vertical = 4.dp)
                .graphicsLayer {
                    // Reading pager state in the layer block updates scale and alpha on every
                    // scroll frame by redrawing the layer rather than recomposing the Text.
                    val currentPage = pagerState.currentPage
                    var offsetFraction = pagerState.currentPageOffsetFraction

                    // Distance of this page from the current one; only the part of the
                    // scroll fraction that moves towards this page is taken into account
                    val pageOffset = when {
                        // Center item
                        page == currentPage -> {
                            // Example: with currentPage 2 and offsetFraction 0.3, page 2 is 0.3
                            // away, giving scale 0.91 and alpha 0.85. Page 3 is 1 - 0.3 = 0.7
                            // away, giving scale 0.79 and alpha 0.65.
                            val offset = offsetFraction
                            abs(offset)
                        }
                        // Earlier pages only come closer when the fraction is negative, so a
                        // positive fraction is dropped. With 0.3, page 1 stays 1 away; with -0.4,
                        // it is 0.6 away.
                        page == currentPage - 1 -> {
                            if (offsetFraction > 0f) offsetFraction = 0f
                            offsetFraction + 1
                        }
                        page == currentPage - 2 -> {
                            if (offsetFraction > 0f) offsetFraction = 0f
                            offsetFraction + 2
                        }
                        page == currentPage - 3 -> {
                            if (offsetFraction > 0f) offsetFraction = 0f
                            offsetFraction + 3
                        }
                        // Mirror of the cases above: a negative fraction is dropped, and a
                        // positive one brings later pages closer.
                        page == currentPage + 1 -> {
                            if (offsetFraction < 0f) offsetFraction = 0f
                            1 - offsetFraction
                        }
                        page == currentPage + 2 -> {
                            if (offsetFraction < 0f) offsetFraction = 0f
                            2 - offsetFraction
                        }
                        page == currentPage + 3 -> {
                            if (offsetFraction < 0f) offsetFraction = 0f
                            3 - offsetFraction
                        }
                        else -> 1f
                    }

                    // Then use it as a multiplier to interpolate scale and alpha.
                    val absOffset = abs(pageOffset)

                    // 70%-100% range
                    val scale = lerp(
                        start = 0.7f,
                        stop = 1f,
                        fraction = 1f - absOffset.coerceIn(0f, 1f)
                    )
                    // The distance is coerced to 0..1, so every page 1 or more away, including the
                    // else branch, gets the minimum of 0.7 scale and 0.5 alpha.
                    scaleX = scale
                    scaleY = scale

                    // 50%-100% range
                    alpha = lerp(
                        start = 0.5f,
                        stop = 1f,
                        fraction = 1f - absOffset.coerceIn(0f, 1f)
                    )
                },
            color = if (pagerState.currentPage == page) selectedColor else MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge,
        )
    }
}
