/*
 * Turns a captured photo URI and its photo record into UI state by decoding the image and drawing
 * a text stamp onto it. The stamp comes from the record and, when the record has trip points, a
 * geocoded locality. It is a pair: the first string sits at a fixed offset, and the list lines are
 * stacked from a start y chosen by the vertical gravity. Each list draw returns the y for the next
 * line. The stamped bitmap is returned inside ContentState.
 */
package com.quanoria.android.apps.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.TextPaint
import android.util.Size
import androidx.core.graphics.ColorUtils
import app.flow.Preferences2
import app.render.TextBlockRenderer
import app.ui.state2.ContentState
import app.ui.state2.ErrorState
import app.ui.state2.TakePhotoState
import app.ui.state2.UiState
import app.ui.style.ImageTextConfig
import app.util.toUserMessage
import app.trip.PhotoRecord
import app.location.address.Address2 as Address
import com.quanoria.android.apps.camera.extension.toPhotoData
import com.quanoria.android.apps.coredataaddress.GeocoderAddressSource
import com.quanoria.android.apps.image.model.HorizontalGravity
import com.quanoria.android.apps.image.model.VerticalGravity
import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import units.format.Display2
import kotlin.math.min

internal suspend fun cameraUiState(
    uri: Uri?,
    trackPoint: PhotoRecord?,
    context: Context,
    display: Display2,
    preferences: Preferences2,
    addressSource: GeocoderAddressSource,
): UiState {
    // The URI is checked first, so a missing URI yields TakePhotoState even when the record is
    // also null.
    uri ?: return TakePhotoState.INSTANCE
    trackPoint ?: return ErrorState(CommonFailure.NotFound.instance.toUserMessage())

    // Below API P the MediaStore loader is used, otherwise ImageDecoder. The result is copied as a
    // mutable RGB_565 bitmap, because Canvas only accepts a mutable bitmap; that copy drops any
    // alpha channel.
    val bitmap: Bitmap = (if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
        MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
    } else {
        val source: ImageDecoder.Source =
            ImageDecoder.createSource(context.contentResolver, uri)
        ImageDecoder.decodeBitmap(source)
    })!!.copy(Bitmap.Config.RGB_565, true)

    // Text height scales with the shorter side, e.g. a 3000x4000 photo gives 3000 / 30 = 100 px.
    val textSize: Float = (min(bitmap.width, bitmap.height) / 30f)

    // The result is null when there are no trip points or the geocoder returns no address. It is
    // "" when the address lacks a locality, and otherwise "locality, country", falling back to the
    // country code.
    val address: String? = trackPoint.tripPoints?.firstOrNull()?.let { point ->
        (addressSource.getAddress(
            point.latitude,
            point.longitude
        ) as Address?)?.let { address: Address ->
            address.locality?.let { locality: String ->
                when {
                    address.country != null -> "$locality, ${address.country}"
                    address.countryCode != null -> "$locality, ${address.countryCode}"
                    else -> locality
                }
            } ?: ""
        }
    }

    // A null stamp becomes an empty title and no lines, so nothing is drawn.
    val stamp: Pair<String, List<String>> =
        trackPoint.toPhotoData(context, address, display, preferences) ?: ("" to emptyList())

    val textConfig: ImageTextConfig = (ImageTextConfig(
        VerticalGravity.BOTTOM,
        HorizontalGravity.LEADING,
        Color.WHITE,
        textSize,
        android.graphics.Typeface.DEFAULT_BOLD
    ))

    val canvas = Canvas(bitmap)
    val canvasSize = Size(canvas.width, canvas.height)

    // Margin is 5% of the shorter side, e.g. 150 px for a 3000x4000 canvas.
    val containerSize: Float = min(canvasSize.width, canvasSize.height) * .05f
    val paint: TextPaint = TextPaint().apply {
        typeface = textConfig.typeface
        color = textConfig.textColor
        this.textSize = textConfig.textSize
    }
    // A background paint exists only when withBackground is set; its alpha is 150 of 255.
    val bgPaint: android.graphics.Paint? = textConfig.withBackground?.let {
        android.graphics.Paint().apply { color = ColorUtils.setAlphaComponent(it, 150) }
    }

    // каждый блок рендерим с учётом вычисленной вертикальной позиции
    var currentY: Float = when (textConfig.verticalGravity) {
        VerticalGravity.TOP ->
            containerSize

        VerticalGravity.CENTER -> {
            val totalHeightTmp =
                TextBlockRenderer.measureAll(stamp.second, paint, textConfig, canvasSize).height
            (canvasSize.height / 2f) - (totalHeightTmp / 2f)
        }

        // Ends the last line one margin above the bottom, e.g. 4000 - 150 - 300 total height =
        // 3550.
        VerticalGravity.BOTTOM -> {
            val totalHeightTmp =
                TextBlockRenderer.measureAll(stamp.second, paint, textConfig, canvasSize).height
            (canvasSize.height - containerSize) - totalHeightTmp
        }
    }

    // The title is drawn at twice the margin whatever the gravity. Its returned y is ignored, so
    // it does not shift the list lines.
    if (stamp.first.isNotEmpty())
        TextBlockRenderer.drawTextBlock(
            canvas,
            stamp.first,
            paint,
            bgPaint,
            containerSize * 2,
            textConfig,
            canvasSize
        )

    // Each call returns the y below the block it drew, which becomes the start of the next line.
    stamp.second.forEach {
        currentY =
            TextBlockRenderer.drawTextBlock(
                canvas,
                it,
                paint,
                bgPaint,
                currentY,
                textConfig,
                canvasSize
            )
    }

    return ContentState(bitmap)
}
