/*
 * Stores the pager state, page index, title, three navigation callbacks and a modifier, and
 * forwards all seven unchanged by name to PagesContent on each invoke. The values stay fixed for
 * the wrapper's lifetime.
 */
package com.quanoria.android.apps.intro

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import m1.l_2

private class PagesContentWrapper(
    private val pagerState: l_2,
    private val page: Int,
    private val title: String,
    private val onPageClick: (Int) -> Unit,
    private val onNext: () -> Unit,
    private val onSkip: () -> Unit,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        PagesContent(
            pagerState = pagerState,
            page = page,
            title = title,
            onPageClick = onPageClick,
            onNext = onNext,
            onSkip = onSkip,
            modifier = modifier,
        )
    }
}
