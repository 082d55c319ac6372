/*
 * Two error kinds: the email already exists, or the credentials are wrong.
 */
package com.fenvinia.tripsbusiness.model;

public enum CustomErrorType {
    EMAIL_EXISTS,
    WRONG_CREDENTIALS
}
