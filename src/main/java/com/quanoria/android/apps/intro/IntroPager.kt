@file:JvmName("IntroPager")

package com.quanoria.android.apps.intro

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import palette.ThemeColors

/** The intro's pages side by side, swiped through (HorizontalPager for the Java screen, which cannot name it). */
@Composable
fun horizontalPager(state: PagerState, modifier: Modifier, pageContent: @Composable PagerScope.(page: Int) -> Unit) =
    HorizontalPager(state, modifier, pageContent = pageContent)

/** An arrow's tap: turns the pager [step] pages on (-1 back). */
internal class IntroPageTurn(private val pagerState: PagerState, private val scope: CoroutineScope, private val step: Int) : () -> Unit {
    override fun invoke() {
        scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + step) }
    }
}

/** Keeps the current page's dot in the dots row's view. */
internal class IntroIndicatorSync(private val pagerState: PagerState, private val listState: LazyListState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = listState.animateScrollToItem(pagerState.currentPage)
}

/** A dot for each page, the current one in the accent colour. */
internal class IntroPageIndicator(private val pagerState: PagerState) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) = scope.items(pagerState.pageCount) { page ->
        val color = if (page == pagerState.currentPage) Color(ThemeColors.accentColor.toULong()) else Color.White.copy(alpha = 0.5f)
        Box(Modifier.padding(4.dp).size(8.dp).background(color, CircleShape))
    }
}

/** The rescue number's keyboard: a phone pad whose action key is Done. */
@JvmField
val phoneKeyboard = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done)

/** The quick-ride preview's measured size, which Java cannot name (a value class). */
fun sizeState(): MutableState<IntSize> = mutableStateOf(IntSize.Zero)

fun heightPx(size: Any?): Int = (size as IntSize).height
