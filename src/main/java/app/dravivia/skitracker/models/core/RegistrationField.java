/*
 * Names the five fields of the registration form, from name through password confirmation.
 */
package app.dravivia.skitracker.models.core;

public enum RegistrationField {
    NAME, SURNAME, EMAIL, PASSWORD, CONFIRM_PASSWORD
}
