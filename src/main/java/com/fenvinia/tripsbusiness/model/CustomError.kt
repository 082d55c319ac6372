/*
 * Wraps a CustomErrorType in an Error; data class equality compares only that type.
 */
package com.fenvinia.tripsbusiness.model

data class CustomError(private val type: CustomErrorType) : Error()
