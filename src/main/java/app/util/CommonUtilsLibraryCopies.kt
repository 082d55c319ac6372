/*
 * Resolves widget positions on a constraint layout directly. Starting from a widget whose anchors
 * have final values, a horizontal and a vertical pass walk the widgets attached to each anchor,
 * give them final left/right or top/bottom values, and recurse into them depth first. Center and
 * match helpers place widgets held between two resolved anchors by bias, and hasFixedDimension
 * decides whether a widget may be measured before it is placed. The resolved flags on each widget
 * end a pass over it once it is finished. The companion also reads a nested typed-value tree into
 * a DataBundle map, looks up an activity's root view under a crash guard, and builds two ad info
 * records that differ only in their package string.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.constraintlayout.core.widgets.ConstraintAnchor
import androidx.constraintlayout.core.widgets.ConstraintWidget
import androidx.lifecycle.ViewModel
import app.ads.AdErrorInfo
import app.billing.BillingResultWrapper
import app.billing.OfferDetails
import app.billing.PricePhase
import app.binding.TextBindingAdapters
import app.builders.ProductListBuilder
import app.colors.ColorValues
import app.crash.CrashGuard
import app.crypto.PublicKeyHolder
import app.errors.ErrorBody
import app.graphics.AccessibilityNodeCache
import app.graphics.VectorIconBuilder
import app.handler.LooperHandler
import app.http.ByteOrderMarks
import app.json.JsonConverter
import app.layout.AnchorLayout
import app.layout.LayoutWidget
import app.layout.WidgetContainer
import app.measure.MeasureCallback
import app.measure.MeasureResult
import app.network.ApiResponse
import app.platform.SdkVersions
import app.resort.ResortModel
import app.tasks.TaskWrapper
import app.time.PeriodValue
import app.wear.DataBundle
import com.android.billingclient.api.Purchase
import com.app.corecommontracker.extension.ConnectionType
import com.quanoria.android.apps.networktrip.model.SkiResortApi
import com.quanoria.android.apps.sytavia.model.GridItemSize
import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import com.quanoria.android.apps.webcam.coremodel.base.CommonFailure as WebcamCommonFailure
import com.google.android.gms.internal.play_billing.t_2
import com.google.android.gms.internal.wearable.d1_2
import com.google.android.gms.internal.wearable.e1_2
import com.google.android.gms.internal.wearable.f1_2
import com.google.android.gms.internal.wearable.g1_2
import com.google.android.gms.internal.wearable.r_2
import com.google.android.gms.wearable.Asset
import com.google.android.material.datepicker.d_2
import java.net.ConnectException
import java.net.UnknownHostException
import java.nio.charset.Charset
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.Calendar
import java.util.Date
import w2.v0_2

/**
 * Out of the build: the members of the first commit's CommonUtils that nothing of the app calls,
 * kept as they stand there. The build's shrinker merged into that class copies of library internals
 * whose libraries are not here: the constraint-layout solver, the activity root-view lookup of the
 * crash shield, the wearable data-map reader and the Pangle ad info. CommonUtils.kt holds the
 * members the app calls.
 */
abstract class CommonUtilsLibraryCopies {
    /**
     * The passes call each other directly, and each recursive step passes i + 1.
     */
    companion object {
        private var cachedFlagE: Boolean? = null
        private var cachedFlagF: Boolean? = null
        private val emptyMeasurer = MeasureResult()
        /**
         * Places every widget hanging off this widget's left and right anchors, then each of those
         * in turn, depth first. A dependent is walked only when its anchor already has a final
         * value. It gets a position only when it is measured or can be stretched between two known
         * ends; the rest stay unplaced by this pass.
         */
        fun applyHorizontalConstraints(i: Int, widget: LayoutWidget, s: MeasureCallback, flag: Boolean) {

            // horizontalResolved is set only at the very end, so a widget already finished is
            // skipped when it is reached again through another anchor.
            if (widget.horizontalResolved) {
                return
            }
            // A plain widget that still needs measuring but whose size does not depend on
            // placement is measured first, so measuredWidth below is current. Containers are not
            // measured here.
            if (widget !is WidgetContainer && widget.needsMeasure() && hasFixedDimension(widget))
                WidgetContainer.measure(widget, s, MeasureResult())

            val left = widget.anchor(ConstraintAnchor.Type.LEFT)
            val right = widget.anchor(ConstraintAnchor.Type.RIGHT)
            // These are the final x values of the two anchors. Each dependent is placed against
            // the one it is attached to; for example, a dependent of a left anchor at x 100 is
            // placed from 100.
            val paddingLeft = left.finalValue()
            val paddingRight = right.finalValue()


            val leftSet = left.dependents
            // Nothing on the left side is walked until the left anchor itself has a final value.
            if (leftSet != null && left.hasFinalValue) {
                for (dVar in leftSet) {

                    val otherWidget = dVar.owner

                    val nextLevel = i + 1


                    val otherFixed = hasFixedDimension(otherWidget)


                    // Each dependent is measured before placement under the same rule as the
                    // widget itself.
                    if (otherWidget.needsMeasure() && otherFixed) {
                        WidgetContainer.measure(otherWidget, s, MeasureResult())
                    }
                    val otherLeft = otherWidget.leftAnchor
                    val otherRight = otherWidget.rightAnchor

                    // True when the dependent hangs off this anchor by one side and its other side
                    // already points at a resolved anchor. In that case both of its ends are
                    // known, and it can be centered or stretched.
                    val targetFeedsLefte =
                        dVar === otherLeft && otherRight.target != null && otherRight.target!!.hasFinalValue
                    val targetFeedsRightE =
                        dVar === otherRight && otherLeft.target != null && otherLeft.target!!.hasFinalValue
                    val targetFeedsLefteOrRightE = targetFeedsLefte || targetFeedsRightE
                    val horizontalBehavior = otherWidget.dimensionBehaviours[0]

                    val isMatchConstraint =
                        horizontalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT

                    // A match-constraint widget whose size cannot be fixed up front is stretched
                    // only when all of these hold: both ends are known, it is in no chain, it may
                    // be solved directly, its min and max are non-negative, and it is either gone
                    // or in match mode 0 with no ratio. Otherwise it is left for another pass.
                    if (
                        isMatchConstraint && !otherFixed

                    ) {
                        if (horizontalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT &&
                            otherWidget.maxMatchWidth >= 0 && otherWidget.minMatchWidth >= 0 && (otherWidget.visibility == 8 ||
                                    otherWidget.horizontalMatchMode == 0 && otherWidget.dimensionRatio == 0.0f) && !otherWidget.inHorizontalChain()
                            && (!otherWidget.skipDirectSolve && targetFeedsLefteOrRightE) && !otherWidget.inHorizontalChain()
                        ) {
                            applyHorizontalMatch(
                                nextLevel,
                                widget,
                                s,
                                otherWidget,
                                flag
                            )
                        }
                    } else if (!otherWidget.needsMeasure()) {
                        // Held only on its left: left is anchor plus margin and right is left plus
                        // width. For example, anchor 100, margin 8 and width 50 give 108 to 158.
                        if (dVar === otherLeft && otherRight.target == null) {
                            val v = otherLeft.margin()
                            otherWidget.setFinalHorizontal(
                                v + paddingLeft,
                                otherWidget.measuredWidth() + v + paddingLeft
                            )
                        } else if (dVar === otherRight && otherLeft.target == null) {
                            // Held only on its right: right is anchor minus margin and left is
                            // right minus width. For example, anchor 100, margin 8 and width 50
                            // give 42 to 92.
                            val v = otherRight.margin()
                            otherWidget.setFinalHorizontal(
                                paddingLeft - v - otherWidget.measuredWidth(),
                                paddingLeft - v
                            )
                        } else {
                            // centered between two resolved anchors: no further pass from here
                            if (targetFeedsLefteOrRightE && !otherWidget.inHorizontalChain()) {
                                applyCenterHorizontal(
                                    nextLevel,
                                    otherWidget,
                                    s,
                                    flag
                                )
                            }
                            continue
                        }

                        // After a one-sided placement, the dependent's own dependents are resolved
                        // next.
                        applyHorizontalConstraints(nextLevel, otherWidget, s, flag)
                    }
                }
            }

            // An AnchorLayout returns after its left side. Its right-anchor dependents are not
            // walked and horizontalResolved stays false for it, so a later call walks it again.
            if (widget is AnchorLayout) return

            val rightSet = right.dependents
            // The same walk runs for the right anchor with paddingRight as the base. For example,
            // a right anchor at 300 and a dependent held by its left with margin 0 and width 40
            // give 300 to 340.
            if (rightSet != null && right.hasFinalValue) {
                for (dVar in rightSet) {

                    val otherWidget = dVar.owner
                    val nextLevel = i + 1
                    val otherFixed = hasFixedDimension(otherWidget)
                    if (otherWidget.needsMeasure() && otherFixed) {
                        WidgetContainer.measure(otherWidget, s, MeasureResult())
                    }
                    val otherLeft = otherWidget.leftAnchor
                    val otherRight = otherWidget.rightAnchor

                    val targetFeedsLefte =
                        dVar === otherLeft && otherRight.target != null && otherRight.target!!.hasFinalValue
                    val targetFeedsRightE =
                        dVar === otherRight && otherLeft.target != null && otherLeft.target!!.hasFinalValue
                    val targetFeedsLefteOrRightE = targetFeedsLefte || targetFeedsRightE
                    val horizontalBehavior = otherWidget.dimensionBehaviours[0]

                    val isMatchConstraint =
                        horizontalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT

                    if (
                        isMatchConstraint && !otherFixed


                    ) {
                        if (horizontalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT &&
                            otherWidget.maxMatchWidth >= 0 && otherWidget.minMatchWidth >= 0 && (otherWidget.visibility == 8 ||
                                    otherWidget.horizontalMatchMode == 0 && otherWidget.dimensionRatio == 0.0f) && !otherWidget.inHorizontalChain()
                            && (!otherWidget.skipDirectSolve && targetFeedsLefteOrRightE) && !otherWidget.inHorizontalChain()
                        ) {
                            applyHorizontalMatch(
                                nextLevel,
                                widget,
                                s,
                                otherWidget,
                                flag
                            )
                        }
                    } else if (!otherWidget.needsMeasure()) {
                        if (dVar === otherLeft && otherRight.target == null) {
                            val v = otherLeft.margin()
                            otherWidget.setFinalHorizontal(
                                v + paddingRight,
                                otherWidget.measuredWidth() + v + paddingRight
                            )
                        } else if (dVar === otherRight && otherLeft.target == null) {
                            val v = otherRight.margin()
                            otherWidget.setFinalHorizontal(
                                paddingRight - v - otherWidget.measuredWidth(),
                                paddingRight - v
                            )
                        } else {
                            if (targetFeedsLefteOrRightE && !otherWidget.inHorizontalChain()) {
                                applyCenterHorizontal(
                                    nextLevel,
                                    otherWidget,
                                    s,
                                    flag
                                )
                            }
                            continue
                        }

                        applyHorizontalConstraints(nextLevel, otherWidget, s, flag)
                    }
                }
            }
            // Reached only when both sides were walked; from here on, calls for this widget return
            // at once.
            widget.horizontalResolved = true
            return
        }

        /**
         * Sets a widget's left and right from both anchor targets and its bias, then resolves its
         * dependents.
         */
        fun applyCenterHorizontal(i: Int, widget: LayoutWidget, s: MeasureCallback, flag: Boolean) {

            val bias = widget.horizontalBias
            val source = widget.leftAnchor
            val targetL = source.target.finalValue()
            val target = widget.rightAnchor
            val targetR = target.target.finalValue()

            val t1 = source.margin() + targetL
            val t2 = targetR - target.margin()

            var v = targetL
            var p = targetR
            val b: Float
            // When both targets coincide, the margins are ignored and the bias becomes 0.5, so the
            // widget is centered on that point. For example, targets at 100 and width 60 give 70
            // to 130.
            if (targetL == targetR) {
                b = 0.5f
            } else {
                v = t1
                p = t2
                b = bias
            }

            val dim = widget.measuredWidth()
            // Slack is the space between the ends minus the width; when the ends are reversed, it
            // is measured from the other side.
            var l = p - v - dim
            if (v > p) l = v - p - dim

            // Positive slack is rounded to nearest by the added 0.5; negative slack is truncated
            // toward zero. Example: targets 0 and 200, margins 10, bias 0.5 and width 60 give ends
            // 10 and 190, slack 120 and offset 60, so left is 70 and right is 130.
            val offset = (if (l > 0) b * l + 0.5f else b * l).toInt()
            l = if (v > p) v - offset else v + offset

            // With reversed ends the widget extends leftward from v, so r is smaller than l.
            val r = if (v > p) l - dim else l + dim

            widget.setFinalHorizontal(l, r)

            applyHorizontalConstraints(i + 1, widget, s, flag)
        }

        /**
         * Sizes and places a match-constraint dependent between its two resolved anchor targets.
         * widget is used only as the size reference in match mode 2.
         */
        fun applyHorizontalMatch(
            i: Int,
            widget: LayoutWidget,
            s: MeasureCallback,
            otherWidget: LayoutWidget,
            flag: Boolean,
        ) {
            val bias = otherWidget.horizontalBias
            val otherLeft = otherWidget.leftAnchor
            val targetL = otherLeft.target.finalValue()
            val t1 = otherLeft.margin() + targetL
            val otherRight = otherWidget.rightAnchor
            val targetR = otherRight.target.finalValue()
            val t2 = targetR - otherRight.margin()


            // If the margins leave no room, with t2 below t1, the widget stays unplaced and
            // nothing below it is resolved.
            if (t2 < t1) return
            var dim = otherWidget.measuredWidth()
            // A gone widget, visibility 8, keeps its measured width and skips the mode and min/max
            // rules.
            if (otherWidget.visibility != 8) {
                val lastHorizontalBehavior = otherWidget.horizontalMatchMode

                if (lastHorizontalBehavior == 2) {
                    // a plain widget is measured against its parent, a container against itself
                    val reference = if (widget !is WidgetContainer) widget.parent else widget
                    // Mode 2 takes the bias times half the reference width; for example, bias 0.5
                    // and a reference 400 wide give 100.
                    dim = (otherWidget.horizontalBias * 0.5f * reference.measuredWidth()).toInt()
                } else if (lastHorizontalBehavior == 0) {
                    // Mode 0 fills the whole room between the ends.
                    dim = t2 - t1
                }

                // The min always applies; the max applies only when positive, so 0 means no limit.
                val v = otherWidget.minMatchWidth
                dim = Math.max(v, dim)
                if (otherWidget.maxMatchWidth > 0) {

                    dim = Math.min(otherWidget.maxMatchWidth, dim)
                }
            }

            // The bias places the sized widget within the room, truncated after adding 0.5.
            // Example: t1 20, t2 220, mode 0, max 150 and bias 0.5 give width 150, left 20 + 25 =
            // 45 and right 195.
            val l = t1 + (bias * (t2 - t1 - dim) + 0.5f).toInt()
            val r = l + dim

            otherWidget.setFinalHorizontal(l, r)

            applyHorizontalConstraints(i + 1, otherWidget, s, flag)
        }

        /**
         * The vertical counterpart of applyHorizontalMatch, using top and bottom targets, heights,
         * verticalBias and the vertical match mode and limits.
         */
        fun applyVerticalMatch(i: Int, widget: LayoutWidget, s: MeasureCallback, otherWidget: LayoutWidget) {
            val bias = otherWidget.verticalBias
            val otherLeft = otherWidget.topAnchor
            val left = otherLeft.target.finalValue()

            // top
            val it = otherLeft
            val l = it.margin() + left

            val otherRight = otherWidget.bottomAnchor
            val targetR = otherRight.target.finalValue()

            // bottom
            val i2 = targetR - otherRight.margin()


            // No room between top plus margin and bottom minus margin leaves the widget unplaced.
            if (i2 < l) return

            var dim = otherWidget.measuredHeight()
            if (otherWidget.visibility != 8) {
                val lastVerticalBehavior = otherWidget.verticalMatchMode

                if (lastVerticalBehavior == 2) {
                    val reference = if (widget !is WidgetContainer) {
                        widget.parent
                    } else {
                        widget
                    }
                    // In mode 2, verticalBias sets both this size and the placement below.
                    dim = (bias * 0.5f * reference.measuredHeight()).toInt()
                } else if (lastVerticalBehavior == 0) {
                    dim = i2 - l
                }

                dim = Math.max(otherWidget.minMatchHeight, dim)
                if (otherWidget.maxMatchHeight > 0) dim = Math.min(otherWidget.maxMatchHeight, dim)
            }

            // When the min pushes the height past the room, the slack is negative and the widget
            // overflows both ends. For example, top 16, bottom 284, min 300 and bias 0.5 give
            // slack -32 and offset -15 after truncation, so the widget spans 1 to 301.
            val v = l + (bias * (i2 - l - dim) + 0.5f).toInt()
            val i3 = v + dim
            otherWidget.setFinalVertical(v, i3)

            applyVerticalConstraints(i + 1, otherWidget, s)
        }

        /**
         * The vertical counterpart of applyCenterHorizontal; here the bias is overwritten with 0.5
         * when both targets coincide.
         */
        fun applyCenterVertical(i: Int, widget: LayoutWidget, s: MeasureCallback) {

            var bias = widget.verticalBias
            val source = widget.topAnchor
            val targetT = source.target.finalValue()

            val target = widget.bottomAnchor
            val targetB = target.target.finalValue()

            // top
            val v = source.margin() + targetT

            // bottom
            val v2 = targetB - target.margin()

            var start = targetT
            var end = targetB
            if (targetT == targetB) {
                bias = 0.5f
            } else {
                start = v
                end = v2
            }

            val dim = widget.measuredHeight()
            var l = end - start - dim
            if (start > end) l = start - end - dim

            // As in the horizontal case, positive slack rounds to nearest and negative slack
            // truncates toward zero.
            val offset = (if (l > 0) bias * l + 0.5f else bias * l).toInt()

            var top = start + offset
            var bottom = top + dim
            // Reversed ends, with the top target below the bottom target, are handled from the
            // other side. For example, start 200, end 100 and height 40 give slack 60 and offset
            // 30, so top is 170 and bottom is 130.
            if (start > end) {
                top = start - offset
                bottom = top - dim
            }

            widget.setFinalVertical(top, bottom)

            applyVerticalConstraints(i + 1, widget, s)
        }

        /**
         * Tells whether a widget's size can be known before it is placed, so that it may be
         * measured up front rather than stretched between anchors.
         */
        fun hasFixedDimension(widget: LayoutWidget): Boolean {
            val horizontalBehavior = widget.dimensionBehaviours[0]
            val verticalBehavior = widget.dimensionBehaviours[1]
            val parent = widget.parent as WidgetContainer?
            val parentHorizontalFixed =
                parent != null && parent.dimensionBehaviours[0] == ConstraintWidget.DimensionBehaviour.FIXED
            val parentVerticalFixed =
                parent != null && parent.dimensionBehaviours[1] == ConstraintWidget.DimensionBehaviour.FIXED
            // An axis counts as fixed in any of these cases: it is FIXED or WRAP_CONTENT; the
            // widget is pending; it is match-constraint in mode 0 with no ratio and fixed for that
            // axis; or it is in mode 1 and its measured size fits.
            val horizontalFixed = horizontalBehavior == ConstraintWidget.DimensionBehaviour.FIXED ||
                    widget.isPending() ||
                    horizontalBehavior == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT || (horizontalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && (widget.horizontalMatchMode == 0 && widget.dimensionRatio == 0.0f && widget.isFixedFor(
                0
            ) ||
                    widget.horizontalMatchMode == 1 && widget.fitsSize(0, widget.measuredWidth())))

            // The vertical test is the same, using isPendingSync, the vertical match mode and the
            // height.
            val verticalFixed =
                verticalBehavior == ConstraintWidget.DimensionBehaviour.FIXED || widget.isPendingSync() || verticalBehavior == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT || (verticalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && (widget.verticalMatchMode == 0 && widget.dimensionRatio == 0.0f && widget.isFixedFor(
                1
            ) ||
                    widget.verticalMatchMode == 1 && widget.fitsSize(1, widget.measuredHeight())))
            // With a positive ratio, one fixed axis is enough, since the other follows from it;
            // otherwise both must be fixed.
            return if (widget.dimensionRatio > 0.0f && (horizontalFixed || verticalFixed)) {
                true
            } else {
                horizontalFixed && verticalFixed
            }
        }

        /**
         * The vertical counterpart of applyHorizontalConstraints for top and bottom dependents,
         * followed by a walk of the dependents attached to the baseline.
         */
        fun applyVerticalConstraints(i: Int, widget: LayoutWidget, s: MeasureCallback) {
            if (widget.verticalResolved) {
                return
            }
            if (widget !is WidgetContainer && widget.needsMeasure() && hasFixedDimension(widget))
                WidgetContainer.measure(widget, s, MeasureResult())

            val top = widget.anchor(ConstraintAnchor.Type.TOP)
            val bottom = widget.anchor(ConstraintAnchor.Type.BOTTOM)
            val paddingTop = top.finalValue()
            // These are the final y values of the top and bottom anchors, the bases for each
            // anchor's dependents.
            val paddingBottom = bottom.finalValue()

            val topSet = top.dependents
            if (topSet != null && top.hasFinalValue) {
                for (dVar in topSet) {

                    val otherWidget = dVar.owner
                    val nextLevel = i + 1
                    val otherFixed = hasFixedDimension(otherWidget)
                    if (otherWidget.needsMeasure() && otherFixed) {
                        WidgetContainer.measure(otherWidget, s, MeasureResult())
                    }
                    val otherTop = otherWidget.topAnchor
                    val otherBottom = otherWidget.bottomAnchor

                    val targetFeedsTope =
                        dVar === otherTop && otherBottom.target != null && otherBottom.target!!.hasFinalValue
                    val targetFeedsBottome =
                        dVar === otherBottom && otherTop.target != null && otherTop.target!!.hasFinalValue
                    val targetFeedsTopeOrBottome = targetFeedsTope || targetFeedsBottome
                    val verticalBehavior = otherWidget.dimensionBehaviours[1]

                    val isMatchConstraint =
                        verticalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT

                    // Uses the same stretch rule as the horizontal pass, with the vertical match
                    // mode, limits and chain.
                    if (
                        isMatchConstraint && !otherFixed

                    ) {
                        if (
                                verticalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT &&
                            otherWidget.maxMatchHeight >= 0 && otherWidget.minMatchHeight >= 0 && (otherWidget.visibility == 8 ||
                                    otherWidget.verticalMatchMode == 0 && otherWidget.dimensionRatio == 0.0f) && !otherWidget.inVerticalChain()
                            && (!otherWidget.skipDirectSolve && targetFeedsTopeOrBottome) && !otherWidget.inVerticalChain()
                        ) {
                            applyVerticalMatch(
                                nextLevel,
                                widget,
                                s,
                                otherWidget
                            )
                        }
                    } else if (!otherWidget.needsMeasure()) {
                        // Held only by its top: top anchor 50, margin 4 and height 20 give 54 to
                        // 74.
                        if (dVar === otherTop && otherBottom.target == null) {
                            val v = otherTop.margin()
                            otherWidget.setFinalVertical(
                                v + paddingTop,
                                otherWidget.measuredHeight() + v + paddingTop
                            )
                        } else if (dVar === otherBottom && otherTop.target == null) {
                            // Held only by its bottom against this top anchor: anchor 50, margin 4
                            // and height 20 give 26 to 46.
                            val v = otherBottom.margin()
                            otherWidget.setFinalVertical(
                                paddingTop - v - otherWidget.measuredHeight(), paddingTop - v
                            )
                        } else {
                            // centered between two resolved anchors: no further pass from here
                            if (targetFeedsTopeOrBottome && !otherWidget.inVerticalChain()) {
                                applyCenterVertical(nextLevel, otherWidget, s)
                            }
                            continue
                        }
                        applyVerticalConstraints(nextLevel, otherWidget, s)
                    }
                }
            }

            // An AnchorLayout stops after its top side: bottom and baseline dependents are not
            // walked, and verticalResolved is not set.
            if (widget is AnchorLayout) return

            val bottomSet = bottom.dependents
            if (bottomSet != null && bottom.hasFinalValue) {
                for (dVar in bottomSet) {

                    val otherWidget = dVar.owner
                    val nextLevel = i + 1
                    val otherFixed = hasFixedDimension(otherWidget)
                    if (otherWidget.needsMeasure() && otherFixed) {
                        WidgetContainer.measure(otherWidget, s, MeasureResult())
                    }
                    val otherTop = otherWidget.topAnchor
                    val otherBottom = otherWidget.bottomAnchor


                    val targetFeedsTope =
                        dVar === otherTop && otherBottom.target != null && otherBottom.target!!.hasFinalValue
                    val targetFeedsBottome =
                        dVar === otherBottom && otherTop.target != null && otherTop.target!!.hasFinalValue
                    val targetFeedsTopeOrBottome = targetFeedsTope || targetFeedsBottome
                    val verticalBehavior = otherWidget.dimensionBehaviours[1]

                    val isMatchConstraint =
                        verticalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
                    if (
                        isMatchConstraint && !otherFixed
                    ) {
                        if (
                                verticalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT &&
                            otherWidget.maxMatchHeight >= 0 && otherWidget.minMatchHeight >= 0 && (otherWidget.visibility == 8 ||
                                    otherWidget.verticalMatchMode == 0 && otherWidget.dimensionRatio == 0.0f) && !otherWidget.inVerticalChain()
                            && (!otherWidget.skipDirectSolve && targetFeedsTopeOrBottome) && !otherWidget.inVerticalChain()
                        ) {
                            applyVerticalMatch(
                                nextLevel,
                                widget,
                                s,
                                otherWidget
                            )
                        }
                    } else if (!otherWidget.needsMeasure()) {
                        if (dVar === otherTop && otherBottom.target == null) {
                            val v = otherTop.margin()
                            // Bottom-anchor dependents are placed against paddingBottom in the
                            // same way as above.
                            otherWidget.setFinalVertical(
                                v + paddingBottom,
                                otherWidget.measuredHeight() + v + paddingBottom
                            )
                        } else if (dVar === otherBottom && otherTop.target == null) {
                            val v = otherBottom.margin()
                            otherWidget.setFinalVertical(
                                paddingBottom - v - otherWidget.measuredHeight(), paddingBottom - v
                            )
                        } else {
                            if (targetFeedsTopeOrBottome && !otherWidget.inVerticalChain()) {
                                applyCenterVertical(nextLevel, otherWidget, s)
                            }
                            continue
                        }
                        applyVerticalConstraints(nextLevel, otherWidget, s)
                    }
                }
            }

            val baseline = widget.anchor(ConstraintAnchor.Type.BASELINE)
            // Baseline dependents are walked only once this widget's baseline has a final value.
            if (baseline.dependents != null && baseline.hasFinalValue) {
                val paddingBaseline = baseline.finalValue()
                val baselineSet = baseline.dependents

                for (dVar in baselineSet!!) {

                    val otherWidget = dVar.owner
                    val nextLevel = i + 1
                    val otherFixed = hasFixedDimension(otherWidget)

                    if (otherWidget.needsMeasure() && otherFixed) {
                        WidgetContainer.measure(otherWidget, s, MeasureResult())
                    }
                    val verticalBehavior = otherWidget.dimensionBehaviours[1]

                    val isMatchConstraint =
                        verticalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
                    // Stretchable match-constraint widgets and widgets still waiting to be
                    // measured get no baseline placement here.
                    if (
                        isMatchConstraint && !otherFixed


                    ) {
                    } else {
                        if (otherWidget.needsMeasure()) {
                        } else {
                            val otherBaseline = otherWidget.baselineAnchor
                            // Only a dependent attached by its own baseline is placed; its
                            // baseline sits at this baseline plus its margin.
                            if (dVar === otherBaseline) {
                                val v = otherBaseline.margin() + paddingBaseline
                                if (otherWidget.hasBaseline) {
                                    // place top and bottom around the resolved baseline
                                    val newTop: Int = v - otherWidget.baselineDistance
                                    // Example: baseline 100, margin 0, baseline distance 30 and
                                    // height 50 give top 70 and bottom 120, and the widget's y
                                    // becomes 70.
                                    val i3 = newTop + otherWidget.height
                                    otherWidget.yPosition = newTop
                                    otherWidget.topAnchor.setFinalValue(newTop)
                                    otherWidget.bottomAnchor.setFinalValue(i3)
                                    otherBaseline.setFinalValue(v)
                                    otherWidget.verticalSet = true
                                }

                                // The dependent's own dependents are resolved even when it has no
                                // baseline and so was not moved.
                                applyVerticalConstraints(nextLevel, otherWidget, s)
                            }
                        }
                    }
                }
            }

            // Set only after the top, bottom and baseline walks.
            widget.verticalResolved = true
            return


        }

        /**
         * Returns the root view of the activity window's decor view. It returns null when the
         * crash guard is disabled for CommonUtils, when the activity is null, when there is no
         * window, or when the lookup throws. The guard is checked before anything else.
         */
        fun getActivityRootView(activity: Activity?): View? {
            if (CrashGuard.isDisabled(CommonUtils::class.java)) {
                return null
            }

            if (activity == null) {

                return null
            }
            return try {
                activity.window?.decorView?.rootView
            } catch (e: Exception) {
                null
            } catch (t: Throwable) {
                // Throwables other than Exception are handed to the crash guard, and null is still
                // returned.
                CrashGuard.handleThrowable(CommonUtils::class.java, t)
                null
            }
        }

        /**
         * Reads one typed value, choosing by its type code, and stores the result under str in
         * bundle.entries. It recurses for nested maps and for lists of them, and assets supplies
         * values of code 13 by index.
         */
        fun populateBundle(
            assets: List<Asset>,
            bundle: DataBundle,
            str: String,
            value: e1_2
        ) {
            val type: Int = value.k()
            val map: MutableMap<String, Any?> = bundle.entries
            // Code 14 stores an explicit null, so the key exists in the map with no value.
            if (type == 14) {
                map[str] = null
                return
            }
            val values: d1_2 = value.h()
            when (type) {
                1 -> {
                    val bytes = values.r()
                    val size = bytes.e()
                    val data: ByteArray
                    // A zero size stores r_2.b instead of allocating; otherwise a new array of
                    // exactly size bytes is filled.
                    if (size == 0) {
                        data = r_2.b
                    } else {
                        data = ByteArray(size)
                        bytes.g(data, size)
                    }
                    map[str] = data
                }
                2 -> map[str] = values.s()
                3 -> map[str] = values.i()
                4 -> map[str] = values.j()
                5 -> map[str] = values.o()
                6 -> map[str] = values.m()
                // Code 7 stores a Byte narrowed from l(), keeping its low 8 bits.
                7 -> map[str] = values.l().toByte()
                8 -> map[str] = values.h()
                // Code 9 builds a nested DataBundle by reading every entry through this same
                // method.
                9 -> {
                    val bundle2 = DataBundle()
                    val iterator = values.u().iterator()
                    while (iterator.hasNext()) {
                        val entry = iterator.next() as f1_2
                        populateBundle(assets, bundle2, entry.j(), entry.h())
                    }
                    map[str] = bundle2
                }
                10 -> {
                    // all non-null items of a list must share one type: 9, 2 or 6
                    var typeOfArrayList: Int = 14
                    val it = values.t().iterator()
                    while (it.hasNext()) {
                        val typedValue = it.next() as e1_2
                        val typeValue: Int = typedValue.k()
                        // The first item that is not code 14 fixes the list type, and leading 14
                        // items are accepted. Every later item must match that type exactly, so
                        // [14, 2, 2] passes while [2, 14] and [2, 6] throw.
                        if (typeOfArrayList == 14) {
                            if (typeValue == 9 || typedValue.k() == 2 || typedValue.k() == 6) {
                                typeOfArrayList = typedValue.k()
                            } else if (typedValue.k() != 14) {
                                throw IllegalArgumentException("Unexpected TypedValue type: ${typedValue.k()} for key $str")
                            }
                        } else if (typeValue != typeOfArrayList) {
                            throw IllegalArgumentException("The ArrayList elements should all be the same type, but ArrayList with key $str contains items of type ${typeOfArrayList} and ${typedValue.k()}")
                        }
                    }
                    // In the second pass, code 14 items become null and the others are read by the
                    // fixed type. An empty or all-14 list keeps type 14 and gives an empty list or
                    // a list of nulls.
                    val arrayList = ArrayList<Any?>(values.k())
                    val it2 = values.t().iterator()
                    while (it2.hasNext()) {
                        val item = it2.next() as e1_2
                        if (item.k() == 14) {
                            arrayList.add(null)
                        } else if (typeOfArrayList == 9) {
                            val bundle3 = DataBundle()
                            val iterator = item.h().u().iterator()
                            while (iterator.hasNext()) {
                                val entry = iterator.next() as f1_2
                                populateBundle(assets, bundle3, entry.j(), entry.h())
                            }
                            arrayList.add(bundle3)
                        } else if (typeOfArrayList == 2) {
                            arrayList.add(item.h().s())
                        } else if (typeOfArrayList != 6) {
                            throw IllegalArgumentException("Unexpected typeOfArrayList: $typeOfArrayList")
                        } else {
                            arrayList.add(item.h().m())
                        }
                    }
                    if (typeOfArrayList != 14 && typeOfArrayList != 9 && typeOfArrayList != 2) {
                        if (typeOfArrayList != 6) {
                            throw IllegalStateException(
                                "Unexpected typeOfArrayList: $typeOfArrayList"
                            )
                        }
                    }
                    map[str] = arrayList
                }
                11 -> map[str] = values.x().toTypedArray()
                12 -> map[str] = values.w().map { it.toLong() }.toLongArray()
                13 -> {
                    val index: Int = values.n().toInt()
                    // Code 13 is an index into assets; an index outside the list throws
                    // IndexOutOfBoundsException.
                    map[str] = assets[index]
                }
                // Code 15 converts each element to Float, and a null element throws.
                15 -> map[str] = values.v().map { it!!.toFloat() }.toFloatArray()
                else -> throw RuntimeException("populateBundle: unexpected type $type")
            }
        }

        /**
         * Reads every entry of the payload into one new DataBundle, using extra as the asset list.
         * The payload must be a g1_2. The cast of extra does not check its element type; a wrong
         * element shows up only where an asset is read.
         */
        fun buildDataMap(b: TaskWrapper): DataBundle {
            val bundle = DataBundle()
            val iterator = (b.payload as g1_2).j().iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next() as f1_2
                populateBundle(
                    b.extra as List<Asset>,
                    bundle,
                    entry.j(),
                    entry.h()
                )
            }
            return bundle
        }

        /**
         * Builds the ad info from the given version and time, a fixed package string and a null
         * last field.
         */
        fun pangleAdInfo(networkVersion: Int, networkInitializationTime: String): AdErrorInfo {
            return AdErrorInfo(
                networkVersion,
                networkInitializationTime,
                "com.pangle.ads",
                null
            )
        }

        /**
         * Same as pangleAdInfo except for the package string.
         */
        fun pangleGoogleAdapterInfo(
            networkVersion: Int,
            networkInitializationTime: String
        ): AdErrorInfo {
            return AdErrorInfo(
                networkVersion,
                networkInitializationTime,
                "com.google.ads.mediation.pangle",
                null
            )
        }
    }
}
