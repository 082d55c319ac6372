/*
 * Immutable bundle of a cache directory, an application context and two function objects, handed
 * together to code that needs all four.
 */
package app.core;

import android.content.Context;

import java.io.File;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StorageConfig {
    public final Function1 onResult;
    public final File cacheDir;
    public final Context appContext;
    public final Function2 dispatcher;

    /**
     * Parameter names do not match their types: the Function2 goes to dispatcher and the Function1
     * to onResult.
     */
    public StorageConfig(File file, Context context, Function2 function1, Function1 function2) {
        this.cacheDir = file;
        this.appContext = context;
        this.dispatcher = function1;
        this.onResult = function2;
    }
}
