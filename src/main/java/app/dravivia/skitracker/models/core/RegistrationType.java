/*
 * Two ways an account can be registered, REGULAR or FACEBOOK, with no values attached.
 */
package app.dravivia.skitracker.models.core;

public enum RegistrationType {
    REGULAR,
    FACEBOOK
}
