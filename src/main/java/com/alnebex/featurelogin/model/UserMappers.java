package com.alnebex.featurelogin.model;

import android.content.Context;

import kotlin.coroutines.Continuation;

import uimodel.RegisterFormUi;
import uimodel.UserUi;

import dispatch.CoroutineDispatchers;

import app.trips.CoroutineBuilders;

public abstract class UserMappers {
    /**
     * Suspends the caller and runs the conversion on the IO dispatcher. The Object result is
     * either the value or a suspension marker, per the continuation convention.
     */
    public static final Object toDomain(UserUi userUi, Context context, Continuation continuation) {
        return CoroutineBuilders.withContext(new UserUIKt$toDomain$2(userUi, context, null), CoroutineDispatchers.IO, continuation);
    }

    public static final Object toUser(RegisterFormUi registerFormUi, Context context, Continuation continuation) {
        return CoroutineBuilders.withContext(new RegisterFormUIKt$toUser$2(registerFormUi, context, null), CoroutineDispatchers.IO, continuation);
    }
}
