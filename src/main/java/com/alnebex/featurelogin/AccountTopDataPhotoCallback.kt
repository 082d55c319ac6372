/*
 * Wraps a URI handler in a callback that accepts a nullable URI and forwards only non-null values.
 */
package com.alnebex.featurelogin

import android.net.Uri

fun photoCallback(onPhotoUri: (Uri) -> Unit): (Uri?) -> Unit = {
                                                                    if (it != null) {
                                                                        onPhotoUri(it)
                                                                    }
                                                                }
