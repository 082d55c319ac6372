/*
 * Outcomes of validating form fields: correct, missing fields, invalid email or a mismatched
 * confirmation password.
 */
package app.dravivia.skitracker.core.validation;

public enum FieldValidatorResponse {
    CORRECT,
    MISSING_FIELDS,
    INVALID_EMAIL,
    INCORRECT_CONFIRMATION_PASSWORD,
}
