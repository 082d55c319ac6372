/*
 * Wraps an Android Context and serves several small jobs. It formats a money amount with a
 * currency's usual decimal places and acts as a SQLite open-helper factory that keeps databases in
 * the no-backup directory. It also looks up package and application info and tells whether a
 * binder caller is an instant app. The no-argument constructor takes the context from the
 * lifecycle manager, so that manager must exist first.
 */
package app.packages;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import app.util3.BinaryUtils;

import checks.Preconditions;

import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import helpers.HashCombiner;

import java.util.Currency;



public final class PackageHelper implements SupportSQLiteOpenHelper.Factory {
    public Context context;

    public PackageHelper() {
        final LifecycleManagerImpl manager = LifecycleManagerImpl.instance;
        if (manager == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        context = manager.context;
    }

    public PackageHelper(Context context) {
        this.context = context;
    }

    public static String formatCurrencyAmount(double amount, Currency currency) {
        Preconditions.checkNotNull(currency, "currency");

        final Integer digits = Integer.valueOf(currency.getDefaultFractionDigits());
        // getDefaultFractionDigits gives -1 for pseudo-currencies; this clamps it to 0 so no
        // negative precision reaches the pattern.
        final Integer digits2 = Integer.valueOf(digits.intValue() > 0 ? digits.intValue() : 0);

        // A currency with 2 default digits yields the pattern %.2f; one with 0 yields %.0f.
        final String pattern = "%." + digits2 + "f";

        return HashCombiner.format(new Object[]{Double.valueOf(amount)}, 1, pattern, "format(...)");
    }

    /**
     * Rebuilds the configuration, carrying over only its name and callback and marking it to use
     * the no-backup directory, then hands it to the framework factory; the context must be set.
     */
    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        final Context context = this.context;
        Preconditions.checkNotNull(context, "context");

        final SupportSQLiteOpenHelper.Callback callback = configuration.callback;
        Preconditions.checkNotNull(callback, "callback");

        String name = configuration.name;
        // A null or empty name, as for an in-memory database, is rejected because a no-backup file
        // needs a name.
        if (name == null || name.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        SupportSQLiteOpenHelper.Configuration noBackupConfiguration = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(callback).noBackupDirectory(true).build();
        return new FrameworkSQLiteOpenHelperFactory().create(noBackupConfiguration);
    }

    /**
     * Takes flags before the package name, the reverse of the PackageManager call it forwards to;
     * the same holds for getPackageInfo2.
     */
    public ApplicationInfo getApplicationInfo2(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public PackageInfo getPackageInfo2(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    /**
     * A same-process call checks this app itself; otherwise the calling uid is resolved to a name
     * and that name is checked. Below API 26, or when the uid has no name, the answer is false.
     */
    public boolean isCallerInstantApp() {
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return android.os.Build.VERSION.SDK_INT >= 26 && context.getPackageManager().isInstantApp();
        } else if (android.os.Build.VERSION.SDK_INT >= 26) {
            String callerPackage = context.getPackageManager().getNameForUid(Binder.getCallingUid());

            if (callerPackage != null) {
                return context.getPackageManager().isInstantApp(callerPackage);
            }
        }

        return false;
    }
}
