/*
 * One static lambda object that wraps BillingHelperBody.INSTANCE, which PremiumUIFragment sets as
 * its content.
 */
package com.quanoria.android.apps.uiads;

public abstract class BillingHelperLambdas {
    public static final androidx.compose.runtime.internal.a_2 billingHelperLambda1 =
            new androidx.compose.runtime.internal.a_2(-827929494,
                    BillingHelperBody.INSTANCE, false);
}
