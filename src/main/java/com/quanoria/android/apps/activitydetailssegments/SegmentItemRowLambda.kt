/*
 * Draws one segment as a row, with an uphill or downhill icon beside a column that holds a styled
 * title line and the segment's distance data, and a 4 dp bar under the row. The segment's fields
 * decide everything here: isUphill picks the icon, title and startEndText fill one annotated
 * string with two spans, distanceDataItems feeds the data block, and isThumbnailVisible sets the
 * bar colour. The composable keeps no state of its own, so every recomposition reads the segment
 * afresh.
 */
package com.quanoria.android.apps.activitydetailssegments

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.quanoria.android.apps.skipal.R
import segmentlist.SegmentItem as ActivitySegment
import theme.HighlightColor

@Composable
internal fun SegmentItemRowLambda(segment: ActivitySegment) {
    Column {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 8 dp start padding comes after size(52.dp), so the drawable gets a 44 by 52 dp
            // area. ContentScale.Inside shrinks a larger drawable to fit but never enlarges it,
            // and the tint recolours it to onBackground.
            Image(
                painter = painterResource(id = if (segment.isUphill) R.drawable.ico_geo_uphill else R.drawable.ico_geo_downhill),
                contentDescription = null,
                modifier = Modifier
                    .size(52.dp)
                    .padding(start = 8.dp),
                contentScale = ContentScale.Inside,
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onBackground)
            )
            Column(modifier = Modifier.fillMaxWidth()) {
                // Both spans start from titleMedium in onSurface and differ only in weight (bold
                // or normal) and alpha (full or 0.7), so the title stands out against the start
                // and end text.
                val text = buildAnnotatedString {
                    val titleStyle = MaterialTheme.typography.titleMedium.copy(
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.Bold
                    )
                    val valueStyle = MaterialTheme.typography.titleMedium.copy(
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
                        fontWeight = FontWeight.Normal
                    )
                    // The trailing space is part of the bold title span, so a title "A" followed
                    // by the text "B" reads "A B".
                    append(AnnotatedString("${segment.title} ", titleStyle.toSpanStyle()))
                    append(AnnotatedString(segment.startEndText, valueStyle.toSpanStyle()))
                }
                Text(text)
                // The distance items are laid out at full column width directly under the title
                // line.
                SegmentsScreenKt.SegmentData(segment.distanceDataItems, Modifier.fillMaxWidth(), currentComposer, 0, 0)
            }
        }
        // Divider line, coloured when the segment is highlighted
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(4.dp)
                .background(
                    if (segment.isThumbnailVisible) HighlightColor
                    else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f)
                )
        )
    }
}
