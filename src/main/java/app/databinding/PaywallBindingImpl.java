/*
 * Draws the paywall from five PaywallViewModel flows: subscription prices, line visibility,
 * discount visibility, the selected term and the purchase button text. Each flow owns one dirty
 * bit, 0x1 through 0x10. Each of X's masks is that bit plus 0x20 and 0x40, so either of those two
 * redraws everything. c0 sets a flow's bit when told it changed, and Z says whether any bit is
 * pending. X takes the bits, hands each dirty flow to xd.a_2.u with its slot number, reads its
 * value, then writes only the views whose mask is set. The constructor sets only 0x40, so the
 * first X reads all five flows and writes every view it manages.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.calendar.PaywallViewModel;
import app.ui.model.SubscriptionView;

import com.quanoria.android.apps.skipal.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import kotlinx.coroutines.flow.StateFlow;

import wo.o_2;

import kotlinx.coroutines.flow.Flow;

public final class PaywallBindingImpl extends PaywallBinding {
    public long dirtyFlags = -1;

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(R.id.centerGuideline, 10);
        VIEW_ID_MAP.put(R.id.fragmentContainer, 11);
        VIEW_ID_MAP.put(R.id.cancelAnyTime, 12);
        VIEW_ID_MAP.put(R.id.monthlyTitle, 13);
        VIEW_ID_MAP.put(R.id.annualContainerLine, 14);
        VIEW_ID_MAP.put(R.id.annualTitle, 15);
        VIEW_ID_MAP.put(R.id.restoreButton, 16);
        VIEW_ID_MAP.put(R.id.termsText, 17);
        VIEW_ID_MAP.put(R.id.priceReductionContainer, 18);
        VIEW_ID_MAP.put(R.id.failureContainerGuideline, 19);
        VIEW_ID_MAP.put(R.id.failureText, 20);
        VIEW_ID_MAP.put(R.id.resolveButton, 21);
        VIEW_ID_MAP.put(R.id.loader, 22);
    }

    public PaywallBindingImpl(View view) {
        // 23 slots: 0–9 for the views cast below, 10–22 for the ids in VIEW_ID_MAP.
        this(view, bindViews(view, VIEW_ID_MAP, 23));
    }

    private PaywallBindingImpl(View view, Object[] objs) {
        // Slot order differs from parameter order; for example, annualSubtitleText comes from slot
        // 12 (R.id.cancelAnyTime), and the purchase, resolve and restore buttons come from slots
        // 6, 21 and 16.
        super(view, (ConstraintLayout) objs[3],
                (MaterialTextView) objs[4],
                (MaterialTextView) objs[5],
                (MaterialTextView) objs[12],
                (ConstraintLayout) objs[8],
                (ConstraintLayout) objs[9],
                (ConstraintLayout) objs[1],
                (MaterialTextView) objs[2],
                (MaterialTextView) objs[7], (MaterialButton) objs[6], (MaterialButton) objs[21], (MaterialButton) objs[16],
                (ConstraintLayout) objs[0],
                (MaterialTextView) objs[17]);
                // Only the ten views from slots 0–9 have their tags cleared; the id-mapped views
                // keep theirs.
                this.annualOptionContainer.setTag(null);
                this.annualTitleText.setTag(null);
                this.annualPriceText.setTag(null);
                this.lineContainer.setTag(null);
                this.discountContainer.setTag(null);
                this.monthlyOptionContainer.setTag(null);
                this.monthlyTitleText.setTag(null);
                this.monthlySubtitleText.setTag(null);
                this.purchaseButton.setTag(null);
                this.rootLayout.setTag(null);
                view.setTag(R.id.dataBinding, this);
                synchronized (this) {
                    // 0x40 lies in every mask X checks, so the first pass reads all five flows;
                    // this replaces the field's initial -1.
                    this.dirtyFlags = 0x40L;
                }
                this.e0();
    }

    private static Object[] bindViews(View view, SparseIntArray sparseIntArray, int i) {
        Object[] objArr = new Object[i];
        b0(view, objArr, sparseIntArray, true);
        return objArr;
    }

    @Override
    public final void X() {
        long dirtyFlags;
        // Taking and clearing the flags together under the lock keeps bits set during this pass
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PaywallViewModel viewModel = mViewModel;
        String purchaseButtonText = null;
        String monthlyPrice;
        String annualPrice;
        String annualPrice2;
        String annualPriceReduction;
        Drawable backgroundMonthlyOptionContainer;
        Drawable backgroundAnnualOptionContainer;
        int lineContainerVisibility;
        int discountContainerVisibility;
        // 0x7f covers every bit X acts on; with none set, the else branch leaves all values null
        // or 0 and no view is written.
        if ((dirtyFlags & 0x7fL) != 0) {
            monthlyPrice = null;
            annualPrice = null;
            annualPrice2 = null;
            annualPriceReduction = null;
            // Prices block, run for bit 0x1, 0x20 or 0x40. With no view model, flow or
            // SubscriptionView, all four prices stay null and null is passed for all four texts.
            if ((dirtyFlags & 0x61L) != 0) {
                StateFlow subscriptionFlow = viewModel != null ?
                        viewModel.getSubscriptionView() : null;
                // Slot 0 matches fieldId 0 in c0, which sets bit 0x1; slots 1–4 below follow the
                // same pattern.
                xd.a_2.u(this, 0, subscriptionFlow);
                SubscriptionView subscription = subscriptionFlow != null ?
                        (SubscriptionView) subscriptionFlow.getValue() : null;
                if (subscription != null) {
                    annualPrice2 = subscription.annualPrice2;
                    monthlyPrice = subscription.monthlyPrice;
                    annualPrice = subscription.annualPrice;
                    annualPriceReduction = subscription.annualPriceReduction;
                }
            }

            long dirtyLine = dirtyFlags & 0x62L;
            // Starts at 8 (GONE) so that, when the discount bit is dirty, a false flow value hides
            // the container.
            discountContainerVisibility = 8;
            if (dirtyLine != 0) {
                StateFlow lineShownFlow = viewModel != null ?
                        viewModel.getLineContainerShown() : null;
                xd.a_2.u(this, 1, lineShownFlow);
                Boolean value = lineShownFlow != null ?
                        (Boolean) lineShownFlow.getValue() : null;
                // A null flow, a null value or false all count as not shown, giving GONE (8); true
                // gives VISIBLE (0).
                boolean lineShown = value == null ? false : value;
                if (dirtyLine != 0) {
                    dirtyFlags |= lineShown ? 0x4000L : 0x2000L;
                }
                lineContainerVisibility = lineShown ? 0 : 8;
            } else {
                lineContainerVisibility = 0;
            }

            // Discount block, for bit 0x4, 0x20 or 0x40. Example: c0(flow, 2, 0) sets only 0x4, so
            // this block and the discountContainer write run while the price, line, selection and
            // button blocks are skipped.
            long dirtyDiscount = dirtyFlags & 0x64L;
            if (dirtyDiscount != 0) {
                StateFlow priceReductionShownFlow = viewModel != null ?
                        viewModel.priceReductionShown : null;
                xd.a_2.u(this, 2, priceReductionShownFlow);
                Boolean value = priceReductionShownFlow != null ?
                        (Boolean) priceReductionShownFlow.getValue() : null;
                boolean isPriceReductionLabelShown = value == null ? false : value;
                if (dirtyDiscount != 0) {
                    dirtyFlags |= isPriceReductionLabelShown ? 0x400L : 0x200L;
                }
                if (isPriceReductionLabelShown) {
                    discountContainerVisibility = 0;
                }
            } else {
                discountContainerVisibility = 0;
            }

            long dirtySelection = dirtyFlags & 0x68L;
            if (dirtySelection != 0) {
                Flow selectedTermFlow = viewModel != null ?
                        viewModel.getMonthlySelected() : null;
                xd.a_2.u(this, 3, selectedTermFlow);
                Boolean value = selectedTermFlow != null ?
                        (Boolean) ((StateFlow) selectedTermFlow).getValue() : null;
                // A null or false value counts as annual selected: the annual container gets
                // billing_selected_background and the monthly one gets the not-selected
                // background.
                boolean selectedTerm = value == null ? false : value;
                if (dirtySelection != 0) {
                    if (selectedTerm) {
                        dirtyFlags = (dirtyFlags | 0x100L | 0x1000L);
                    } else {
                        dirtyFlags = (dirtyFlags | 0x80L | 0x800L);
                    }
                }
                Context context = this.monthlyOptionContainer.getContext();
                // The selected term gets the highlighted background, the other one the plain background.
                backgroundMonthlyOptionContainer = selectedTerm
                        ? o_2.x(context, R.drawable.billing_selected_background)
                        : o_2.x(context, R.drawable.billing_not_selected_background);
                backgroundAnnualOptionContainer = selectedTerm
                        ? o_2.x(this.annualOptionContainer.getContext(), R.drawable.billing_not_selected_background)
                        : o_2.x(this.annualOptionContainer.getContext(), R.drawable.billing_selected_background);
            } else {
                backgroundMonthlyOptionContainer = null;
                backgroundAnnualOptionContainer = null;
            }

            // Button block, for bit 0x10, 0x20 or 0x40; unlike the Boolean flows, the value is
            // used as is, so a null value passes null to the button.
            if ((dirtyFlags & 0x70L) != 0) {
                StateFlow purchaseButtonTextFlow = viewModel != null ?
                        viewModel.getPurchaseButtonText() : null;
                xd.a_2.u(this, 4, purchaseButtonTextFlow);
                if (purchaseButtonTextFlow != null) {
                    purchaseButtonText = (String) purchaseButtonTextFlow.getValue();
                }
            }
        } else {
            annualPrice2 = null;
            monthlyPrice = null;
            annualPrice = null;
            annualPriceReduction = null;
            backgroundMonthlyOptionContainer = null;
            backgroundAnnualOptionContainer = null;
            purchaseButtonText = null;
            discountContainerVisibility = 0;
            lineContainerVisibility = 0;
        }

        // Writes come after all reads, and each is guarded by the same mask as its read block, so
        // a view changes only when its own flow bit or 0x20/0x40 was set.
        if ((dirtyFlags & 0x68L) != 0) {
            this.annualOptionContainer.setBackground(backgroundAnnualOptionContainer);
            this.monthlyOptionContainer.setBackground(backgroundMonthlyOptionContainer);
        }

        if ((dirtyFlags & 0x61L) != 0) {
            // annualPrice goes to annualTitleText and annualPrice2 to annualPriceText, while
            // annualPriceReduction is shown in monthlySubtitleText.
            o_2.S(this.annualTitleText, annualPrice);
            o_2.S(this.annualPriceText, annualPrice2);
            o_2.S(this.monthlyTitleText, monthlyPrice);
            o_2.S(this.monthlySubtitleText, annualPriceReduction);
        }

        if ((dirtyFlags & 0x62L) != 0) {
            this.lineContainer.setVisibility(lineContainerVisibility);
        }

        if ((dirtyFlags & 0x64L) != 0) {
            this.discountContainer.setVisibility(discountContainerVisibility);
        }

        if ((dirtyFlags & 0x70L) != 0) {
            o_2.S(this.purchaseButton, purchaseButtonText);
        }
    }

    // Each observed flow marks its own dirty bit when it changes.
    @Override
    public final boolean c0(Object object, int fieldId, int value) {
        // fieldId is the slot X passed to xd.a_2.u, and the bit set is 1 << fieldId (0 gives 0x1,
        // 4 gives 0x10). Only value 0 marks dirty; any other value, or an unknown fieldId, returns
        // false and sets nothing.
        switch (fieldId) {
            case 0:
                if (value == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (value == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2:
                if (value == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3:
                if (value == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4:
                if (value == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean Z() {
        // True while any bit is pending, including the constructor's 0x40 before the first X.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
