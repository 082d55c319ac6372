/*
 * Stores one text field's label, placeholder, field key, enabled and error flags, change callback
 * and modifier. When invoked as a composable lambda it renders RegisterTextField with these
 * values.
 */
package com.alnebex.featurelogin

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.alnebex.featurelogin.model.RegisterField

/**
 * onValueChange gets the field key back with each edit, so one callback can serve every field.
 */
internal class RegisterTextFieldContent(
    val label: String,
    val placeholder: String,
    val field: RegisterField,
    val enabled: Boolean,
    val isError: Boolean,
    val onValueChange: (RegisterField, String?) -> Unit,
    val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        RegisterTextField(
            label = label,
            placeholder = placeholder,
            field = field,
            enabled = enabled,
            isError = isError,
            onValueChange = onValueChange,
            modifier = modifier,
        )
    }
}
