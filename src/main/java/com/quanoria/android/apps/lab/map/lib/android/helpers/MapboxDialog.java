/*
 * Map attribution dialog that lists three upper-cased entries and opens a web page for the one
 * picked. getDialogData supplies the title, a Cancel button and the items. createResultBundle maps
 * the selected position to a URL and starts a VIEW intent from the fragment. It then still returns
 * the base class's bundle, so normal result handling goes on.
 */
package com.quanoria.android.apps.lab.map.lib.android.helpers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.quanoria.android.apps.base.ui.lib.android.dialog.BaseDialog;

import gi.a_2;

import app.util.j_2;

import java.util.List;
import java.util.Locale;

public final class MapboxDialog extends BaseDialog {
    @Override
    public final Bundle createResultBundle(BaseDialog.Action action) {
        a_2.n(action, "action");
        if (action instanceof BaseDialog.Action.ItemSelected) {
            int itemPosition = ((BaseDialog.Action.ItemSelected) action).itemPosition;
            String url;
            if (itemPosition != 0) {
                if (itemPosition != 1) {
                    if (itemPosition == 2) {
                        url = "https://www.mapbox.com/map-feedback/";
                        openUrl(url);
                    }
                } else {
                    url = "http://www.openstreetmap.org/copyright";
                    openUrl(url);
                }
            } else {
                url = "https://www.mapbox.com/about/maps/";
                openUrl(url);
            }
        }
        return super.createResultBundle(action);
    }

    public final void openUrl(String url) {
        com.quanoria.android.apps.base.ui.lib.android.util.ExtensionsKt.startActivityFromFragment(this,
                new Intent("android.intent.action.VIEW", Uri.parse(url)));
    }

    @Override
    public final BaseDialog.DialogData getDialogData() {
        String[] labels = new String[3];
        Locale locale = Locale.ROOT;
        // Locale.ROOT keeps the upper-casing independent of the device locale, so a Turkish
        // locale, for example, does not change how "i" is cased.
        a_2.l(labels[0] = "© Mapbox".toUpperCase(locale), "this as java.lang.String).toUpperCase(Locale.ROOT)");
        a_2.l(labels[1] = "© OpenStreetMap".toUpperCase(locale), "this as java.lang.String).toUpperCase(Locale.ROOT)");
        a_2.l(labels[2] = "Improve this map".toUpperCase(locale), "this as java.lang.String).toUpperCase(Locale.ROOT)");
        List list = j_2.Z(labels);
        return new BaseDialog.DialogData(true, "Mapbox Maps SDK for Android", null, null, "Cancel", null, list, null, true);
    }
}
