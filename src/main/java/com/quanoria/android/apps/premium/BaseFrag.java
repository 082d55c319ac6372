/*
 * Final subclass of d_2 that adds no fields, methods or constructors.
 */
package com.quanoria.android.apps.premium;

import androidx.fragment.app.d_2;

public final class BaseFrag extends d_2 {
}
