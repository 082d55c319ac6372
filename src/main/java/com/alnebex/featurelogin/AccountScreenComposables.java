/*
 * Holds four shared instances of a_2 as static final fields, each built once when the class loads
 * from its own integer key, the single INSTANCE of a matching AccountScreenKt lambda class, and
 * false. The abstract class has no other members, and callers read the fields directly.
 */
package com.alnebex.featurelogin;

public abstract class AccountScreenComposables {
    public static final androidx.compose.runtime.internal.a_2 accountComposable1 = new androidx.compose.runtime.internal.a_2(1511651496, ComposableSingletons$AccountScreenKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a_2 accountComposable2 = new androidx.compose.runtime.internal.a_2(264747423, ComposableSingletons$AccountScreenKt$lambda_2$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a_2 accountComposable3 = new androidx.compose.runtime.internal.a_2(-695041834, ComposableSingletons$AccountScreenKt$lambda_3$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a_2 accountComposable4 = new androidx.compose.runtime.internal.a_2(-1566061370, ComposableSingletons$AccountScreenKt$lambda_4$1.INSTANCE, false);
}
