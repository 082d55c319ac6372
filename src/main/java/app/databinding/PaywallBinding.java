/*
 * Declares the paywall screen's bound views (two subscription-term containers with their texts,
 * three buttons, two status containers, the terms text and the root) together with the
 * PaywallViewModel they show. PaywallBindingImpl supplies the views from its array and redraws
 * them from the view model's flows. The fields are final, so each binding keeps the same views for
 * its whole life.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.calendar.PaywallViewModel;

public abstract class PaywallBinding extends q5.h_2 {

    /**
     * Its background is swapped with monthlyOptionContainer's to show which term is selected.
     */
    public final ConstraintLayout annualOptionContainer;

    public final MaterialTextView annualPriceText;

    public final MaterialTextView annualSubtitleText;

    public final MaterialTextView annualTitleText;

    /**
     * Visible only while the view model's priceReductionShown flow holds true; GONE otherwise.
     */
    public final ConstraintLayout discountContainer;

    /**
     * Visible only while getLineContainerShown() holds true; GONE otherwise.
     */
    public final ConstraintLayout lineContainer;

    public final ConstraintLayout monthlyOptionContainer;

    public final MaterialTextView monthlySubtitleText;

    public final MaterialTextView monthlyTitleText;

    /**
     * Its text comes from getPurchaseButtonText().
     */
    public final MaterialButton purchaseButton;

    /**
     * PaywallBindingImpl.X never writes resolveButton, restoreButton or termsText.
     */
    public final MaterialButton resolveButton;

    public final MaterialButton restoreButton;

    public final ConstraintLayout rootLayout;

    public final MaterialTextView termsText;

    /**
     * Read by PaywallBindingImpl.X; a null model makes every flow read come back null.
     */
    public PaywallViewModel mViewModel;

    public static final int indexOfData;


    static {
        indexOfData = 0;
    }

    public PaywallBinding(View view,
                             ConstraintLayout annualOptionContainer,
                             MaterialTextView annualTitleText,
                             MaterialTextView annualPriceText,
                             MaterialTextView annualSubtitleText,
                             ConstraintLayout lineContainer,
                             ConstraintLayout discountContainer,
                             ConstraintLayout monthlyOptionContainer,
                             MaterialTextView monthlyTitleText, MaterialTextView monthlySubtitleText,
                             MaterialButton purchaseButton, MaterialButton resolveButton,
                             MaterialButton restoreButton,
                             ConstraintLayout rootLayout,
                             MaterialTextView termsText) {
        // Passes 5 where the item bindings pass 0; PaywallBindingImpl observes five flows, under
        // fieldIds 0 to 4.
        super(view, 5);
        this.annualOptionContainer = annualOptionContainer;
        this.annualTitleText = annualTitleText;
        this.annualPriceText = annualPriceText;
        this.annualSubtitleText = annualSubtitleText;
        this.lineContainer = lineContainer;
        this.discountContainer = discountContainer;
        this.monthlyOptionContainer = monthlyOptionContainer;
        this.monthlyTitleText = monthlyTitleText;
        this.monthlySubtitleText = monthlySubtitleText;
        this.purchaseButton = purchaseButton;
        this.resolveButton = resolveButton;
        this.restoreButton = restoreButton;
        this.rootLayout = rootLayout;
        this.termsText = termsText;
    }
}
