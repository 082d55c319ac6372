/*
 * Edit-text dialog in three steps. inflateView fills the field from the "text", "inputType" and
 * "hint" arguments. getDialogData builds the title and buttons from "title" and
 * "positiveButtonText". createResultBundle packs the trimmed entry with the caller's
 * "additionalArgs". Of these arguments, text and positiveButtonText are optional, while inputType,
 * hint, title and additionalArgs are required, and a missing one raises IllegalArgumentException.
 */
package com.quanoria.android.apps.base.ui.lib.android.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;

import com.quanoria.android.apps.base.ui.lib.android.util.ExtensionsKt;
import com.quanoria.android.apps.skipal.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.Pair;

import x5.c0_2;

public final class EditTextDialog
    extends BaseDialog {

    @Override
    public final View inflateView(@NonNull FragmentActivity context) {
        View view = super.inflateView(context);
        // When the base class returns no view, no argument is read, so a missing inputType or hint
        // goes unnoticed here.
        if (view != null) {
            TextInputEditText editText = view.findViewById(R.id.editText);
            Object textValue = this.requireArguments().get("text");
            // A missing or non-String text leaves the field empty instead of failing.
            String text = textValue instanceof String ? (String) textValue : null;
            editText.setText(text, TextView.BufferType.NORMAL);
            Object inputTypeValue = this.requireArguments().get("inputType");
            Integer inputType = inputTypeValue instanceof Integer ? (Integer) inputTypeValue : null;
            if (inputType == null) {
                throw new IllegalArgumentException("Bundle.getValue(inputType) returned null");
            }
            editText.setInputType(inputType);
            TextInputLayout editTextLayout = view.findViewById(R.id.editTextLayout);
            Object hintValue = this.requireArguments().get("hint");
            String hint = hintValue instanceof String ? (String) hintValue : null;
            if (hint == null) {
                throw new IllegalArgumentException("Bundle.getValue(hint) returned null");
            }
            editTextLayout.setHint(hint);
        }
        return view;
    }

    @Override
    @NonNull
    public final Bundle createResultBundle(@NonNull Action action) {
        Dialog dialog = getDialog();
        // The field is looked up in the live dialog, so with no dialog the text is null rather
        // than an error.
        EditText editText = dialog != null ? dialog.findViewById(R.id.editText) : null;
        Editable editable;
        CharSequence text;
        String str;
        // Trimmed input, or null when the field is missing or blank
        String text2 = (editText != null
            && (editable = editText.getEditableText()) != null
            && (text = editable.toString()) != null
            && !kotlin.text.c_2.l0(str = kotlin.text.c_2.H0(text).toString())
        ) ? str : null;
        Object value = this.requireArguments().get("additionalArgs");
        // additionalArgs may be of any type but must be non-null; it is returned unchanged next to
        // "text", which is null for blank input such as "   ".
        if (value != null) {
            return BundleKt.bundleOf(new Pair<>("text", text2), new Pair<>("additionalArgs", value));
        }
        throw new IllegalArgumentException("Bundle.getValue(additionalArgs) returned null");
    }

    @Override
    @NonNull
    public final DialogData getDialogData() {
        // title is required; a missing one fails before any button text is resolved.
        Object titleValue = this.requireArguments().get("title");
        String title = titleValue instanceof String ? (String) titleValue : null;
        if (title == null) {
            throw new IllegalArgumentException("Bundle.getValue(title) returned null");
        }
        Object positiveValue = this.requireArguments().get("positiveButtonText");
        String positiveButtonText = positiveValue instanceof String ? (String) positiveValue : null;
        // Without positiveButtonText the positive button falls back to R.string.ok, while the
        // negative button is always R.string.cancel.
        String positive = positiveButtonText == null ? ExtensionsKt.getFragmentString(this, R.string.ok) : positiveButtonText;
        String negative = ExtensionsKt.getFragmentString(this, R.string.cancel);
        return new DialogData(true, title, null, positive, negative, null, null, Integer.valueOf(R.layout.base_edit_text_dialog), true);
    }

}
