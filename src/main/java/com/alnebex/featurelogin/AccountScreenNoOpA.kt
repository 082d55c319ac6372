/*
 * Provides a shared action lambda that takes no arguments and does nothing.
 */
package com.alnebex.featurelogin

val emptyFirstAction = { }
