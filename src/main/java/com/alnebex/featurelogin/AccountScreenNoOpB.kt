/*
 * Provides a second shared action lambda that does nothing when invoked.
 */
package com.alnebex.featurelogin

val emptySecondAction = { }
