/*
 * Forwards edits for one fixed field, mapping an empty string to null. A cleared field reports
 * null, while "ab" is passed on as "ab".
 */
package com.alnebex.featurelogin

import com.alnebex.featurelogin.model.RegisterField

internal class RegisterTextFieldOnChange(
    val onValueChange: (RegisterField, String?) -> Unit,
    val field: RegisterField,
) : ((String) -> Unit) {
    override fun invoke(value: String) {
        onValueChange(field, value.ifEmpty { null })
    }
}
