/*
 * Dialog shown after a permission was refused, offering to open the app's system settings page.
 * Its text comes from the arguments, and the permissions list must be present. Unless three
 * location checks all hold, the message is the descriptionKey string; when they do hold, a fixed
 * message asking for precise location is used. Choosing the positive action flags the lifecycle
 * manager that settings were opened and starts the app details settings screen, before the base
 * class builds the result.
 */
package com.quanoria.android.apps.base.ui.lib.android.permission;

import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;

import arrays.ModifierCompanion;

import com.quanoria.android.apps.base.ui.lib.android.dialog.BaseDialog;
import com.quanoria.android.apps.base.ui.lib.android.util.ExtensionsKt;
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl;
import com.quanoria.android.apps.skipal.R;

import common.Preconditions;

import java.util.List;

public final class PermissionDenyDialog extends BaseDialog {
    @Override
    public final BaseDialog.DialogData getDialogData() {
        String fragmentString = ExtensionsKt.getFragmentString(this, R.string.infoRaw);
        Boolean[] checks = new Boolean[3];
        BaseBundle requireArguments = requireArguments();
        Object obj = requireArguments.get("permissions");
        // A missing entry, or one of another type, is treated as null, and the method then throws
        // at its end.
        if (!(obj instanceof List)) {
            obj = null;
        }
        List list = (List) obj;
        if (list != null) {
            // Example: a list containing fine location, where the check on fine location is false
            // and the check on coarse location is true, gives the precise location message.
            checks[0] = list.contains("android.permission.ACCESS_FINE_LOCATION");
            checks[1] = !ExtensionsKt.matchesLifecycleState("android.permission.ACCESS_FINE_LOCATION");
            checks[2] = ExtensionsKt.matchesLifecycleState("android.permission.ACCESS_COARSE_LOCATION");
            // The precise location message is shown only when all three checks hold
            boolean allChecksPass = true;
            // The loop stops at the first false check; all three slots are set above, so unboxing
            // never meets null.
            for (Object check : (Iterable) ModifierCompanion.asList(checks)) {
                if (!(Boolean) check) {
                    allChecksPass = false;
                    break;
                }
            }
            String str;
            if (allChecksPass) {
                str = ExtensionsKt.getFragmentString(this, R.string.enablePreciseLocation);
            } else {
                BaseBundle requireArguments2 = requireArguments();
                Object obj2 = requireArguments2.get("descriptionKey");
                if (!(obj2 instanceof String)) {
                    obj2 = null;
                }
                str = (String) obj2;
                if (str == null) {
                    throw new IllegalArgumentException("Bundle.getValue(descriptionKey) returned null".toString());
                }
            }
            return new BaseDialog.DialogData(true, fragmentString, str, ExtensionsKt.getFragmentString(this, R.string.goToAppSettings), ExtensionsKt.getFragmentString(this, R.string.cancel), null, null, null, true);
        }
        throw new IllegalArgumentException("Bundle.getValue(permissions) returned null".toString());
    }

    @Override
    public final Bundle createResultBundle(BaseDialog.Action action) {
        if (Preconditions.areEqual(action, BaseDialog.Action.Positive.INSTANCE)) {
            LifecycleManagerImpl manager = LifecycleManagerImpl.instance;
            if (manager == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            manager.settingsOpened = true;
            // Opens this app's own details page in system settings, addressed by a package URI
            // built from the context's package name.
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            LifecycleManagerImpl companion = LifecycleManagerImpl.instance;
            if (companion != null) {
                intent.setData(Uri.fromParts("package", companion.context.getPackageName(), null));
                ExtensionsKt.startActivityFromFragment(this, intent);
            } else {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
        }
        // Every action, positive or not, still gets the base result bundle.
        return super.createResultBundle(action);
    }
}
