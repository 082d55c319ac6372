package com.quanoria.android.apps.savetrip;

import a2.i_2;
import a2.k_2;
import a2.p_2;
import a2.s0_2;

import android.content.Context;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt$imePadding$$inlined$windowInsetsPadding$1;
import androidx.compose.foundation.layout.h_2;
import androidx.compose.material3.c_2;
import androidx.compose.material3.f_2;
import androidx.compose.material3.g0_2;
import androidx.compose.material3.n0_2;
import androidx.compose.material3.p0_2;
import androidx.compose.runtime.d_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.j1_2;

import com.quanoria.android.apps.skipal.R;
import com.quanoria.android.apps.uitrip.TripComposablesKt;
import com.quanoria.android.apps.webcam.coredesignsystem.component.ComponentsKt;
import com.google.android.gms.internal.play_billing.t_2;
import com.projectoutdoor.coreui.extension.ComposeExtensionsKt;

import e2.a1;
import e2.g1_2;
import e2.g_2;
import e2.h2_2;
import e2.i2_2;
import e2.v0_2;

import i1.l_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;

import nk.e_2;

import o3.f1_2;

import p2.j_2;
import p2.m_2;

import app.location.PermissionsHandler;

import q7.o_2;

import qh.b0_2;

import app.trip.ui.TripCardDefaults;

import items.ActivityData;

import app.trips.save.SaveTripUi;

import u3.c0_2;

import dispatch.u_2;

import ym.n_2;

import app.util3.q_2;

/**
 * Composable functions for the save-trip screen. Each one takes a composer plus two int masks.
 * "changed" packs a 3-bit slot per parameter: the first slot is mask 14, the second 112, the third
 * 896, and each later one is shifted left by 3. "defaults" has one bit per parameter index,
 * telling the function to use that parameter's default value.
 */
public abstract class SaveTripScreenKt {
   /**
    * Bottom bar with save and discard actions. Discard goes through a confirmation dialog whose
    * visibility lives in showDialog.
    */
   public static final void bottomDataContent(jn.a_2 onSave, jn.a_2 onDiscard, m_2 modifier, g_2 composer, int changed, int defaults) {
      gi.a_2.n(onSave, "onSave");
      gi.a_2.n(onDiscard, "onDiscard");
      d_2 composerImpl = (d_2)composer;
      composerImpl.X(1267353045);
      int dirty;
      // When the caller has not filled a slot, it gets 4 if the composer reports a change for the
      // argument and 2 otherwise. A defaulted argument gets 6 in its slot.
      if ((defaults & 1) != 0) {
         dirty = changed | 6;
      } else if ((changed & 14) == 0) {
         dirty = (composerImpl.i(onSave) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((defaults & 2) != 0) {
         dirty |= 48;
      } else if ((changed & 112) == 0) {
         dirty |= composerImpl.i(onDiscard) ? 32 : 16;
      }

      int modifierDefault = defaults & 4;
      m_2 resolvedModifier;
      if (modifierDefault != 0) {
         dirty |= 384;
         resolvedModifier = modifier;
      } else if ((changed & 896) == 0) {
         resolvedModifier = modifier;
         dirty |= composerImpl.g(modifier) ? 256 : 128;
      } else {
         resolvedModifier = modifier;
      }

      // 731 selects the low bits of the three slots plus bit 9. 146 is 2 + 16 + 128, meaning every
      // argument reported unchanged. Only then can the body be skipped; any other combination
      // renders it again.
      if ((dirty & 731) == 146 && composerImpl.A()) {
         composerImpl.P();
      } else {
         // The default modifier is applied here, after the skip check, so a skipped pass leaves
         // resolvedModifier as the passed value. The restart lambda passes the original defaults,
         // so the next pass resolves it again.
         if (modifierDefault != 0) {
            resolvedModifier = j_2.b;
         }

         composerImpl.V(-138527134);
         Object cached = composerImpl.K();
         e_2 empty = b9.a_2.c;
         // The first pass finds the empty marker and stores a new false state. Later passes get
         // the same object back, so the dialog flag survives recomposition.
         if (cached == empty) {
            cached = up.a_2.L(Boolean.FALSE);
            composerImpl.f0(cached);
         }

         v0_2 showDialog = (v0_2)cached;
         composerImpl.r(false);
         a2.j_2 elevation = com.facebook.appevents.e_2.f(8, 62);
         i2_2 localColors = f_2.a;
         // 196608 is 6 << 15, the slot of the sixth argument (the content lambda). dirty >> 6 & 14
         // moves the modifier slot (896) down into the first slot, because resolvedModifier is the
         // first argument here. The trailing 18 (bits 1 and 4) defaults the two null arguments.
         c_2.c(
            resolvedModifier,
            null,
            com.facebook.appevents.e_2.e(((k_2)composerImpl.l(localColors)).n, ((k_2)composerImpl.l(localColors)).o, composerImpl),
            elevation,
            null,
            b0_2.H(-819471801, new SaveTripScreenKt$BottomDataContent$1(onSave, showDialog), composerImpl),
            composerImpl,
            196608 | dirty >> 6 & 14,
            18
         );
         String title = b0_2.N(R.string.discard, composerImpl);
         String message = b0_2.N(R.string.do_you_want_to_delete, composerImpl);
         boolean dialogVisible = (Boolean)showDialog.getValue();
         SaveTripScreenKt$BottomDataContent$2 secondaryAction = SaveTripScreenKt$BottomDataContent$2.a;
         composerImpl.V(-138468087);
         Object cachedHide = composerImpl.K();
         if (cachedHide == empty) {
            cachedHide = new SaveTripScreenKt$BottomDataContent$3$1(showDialog);
            composerImpl.f0(cachedHide);
         }

         jn.a_2 hideDialog = (jn.a_2)cachedHide;
         composerImpl.r(false);
         // dirty << 6 & 7168 moves onDiscard's slot (112) into the fourth slot (7168), which
         // matches onDiscard's position in the dialog call.
         ComponentsKt.confirmationDialog(title, message, dialogVisible, onDiscard, secondaryAction, hideDialog, composerImpl, dirty << 6 & 7168 | 221184);
      }

      g1_2 scope = composerImpl.t();
      if (scope != null) {
         // The restart lambda gets the original changed and defaults, not dirty, so a re-run
         // recomputes every slot.
         scope.d = new SaveTripScreenKt$BottomDataContent$4(onSave, onDiscard, resolvedModifier, changed, defaults);
      }
   }

   /**
    * This function always renders its body; unlike the bottom bar, it never checks the changed
    * slots for a skip. Only bit 8 of defaults is read: the modifier, which is the fourth
    * parameter.
    */
   public static final void middleDataContent(SaveTripUi data, jn.c_2 onSetName, jn.a_2 onSetActivityType, m_2 modifier, g_2 composer, int changed, int defaults) {
      gi.a_2.n(data, "data");
      gi.a_2.n(onSetName, "onSetName");
      gi.a_2.n(onSetActivityType, "onSetActivityType");
      d_2 composerImpl = (d_2)composer;
      composerImpl.X(-647895634);
      m_2 resolvedModifier;
      if ((defaults & 8) != 0) {
         resolvedModifier = j_2.b;
      } else {
         resolvedModifier = modifier;
      }

      Context context = (Context)composerImpl.l(AndroidCompositionLocals_androidKt.b);
      a2.j_2 elevation = com.facebook.appevents.e_2.f(8, 62);
      i2_2 localColors = f_2.a;
      i_2 colors = com.facebook.appevents.e_2.e(((k_2)composerImpl.l(localColors)).n, ((k_2)composerImpl.l(localColors)).o, composerImpl);
      int insetsType = f1_2.a;
      c_2.c(
         androidx.compose.ui.b_2.a(resolvedModifier, new WindowInsetsPadding_androidKt$imePadding$$inlined$windowInsetsPadding$1()),
         null,
         colors,
         elevation,
         null,
         b0_2.H(39548412, new SaveTripScreenKt$MiddleDataContent$1(data, resolvedModifier, onSetName, onSetActivityType, context), composerImpl),
         composerImpl,
         196608,
         18
      );
      g1_2 scope = composerImpl.t();
      if (scope != null) {
         scope.d = new SaveTripScreenKt$MiddleDataContent$2(data, onSetName, onSetActivityType, resolvedModifier, changed, defaults);
      }
   }

   /**
    * Lays out the top, middle and bottom sections in a column, then emits the activity type
    * picker. The picker's visibility lives in showActivityTypes; the middle section opens it and
    * the picker closes it.
    */
   public static final void saveTripContent(PermissionsHandler permissionsHandler, SaveTripUi data, jn.c_2 onSetName, jn.c_2 onSetActivityType, jn.c_2 onScreenshot, jn.a_2 onSave, jn.a_2 onDelete, m_2 modifier, g_2 composer, int changed, int defaults) {
      gi.a_2.n(permissionsHandler, "permissionsHandler");
      gi.a_2.n(data, "data");
      gi.a_2.n(onSetName, "onSetName");
      gi.a_2.n(onSetActivityType, "onSetActivityType");
      gi.a_2.n(onScreenshot, "onScreenshot");
      gi.a_2.n(onSave, "onSave");
      gi.a_2.n(onDelete, "onDelete");
      d_2 composerImpl = (d_2)composer;
      composerImpl.X(2061403711);
      j_2 modifierCompanion = j_2.b;
      m_2 resolvedModifier;
      if ((defaults & 128) != 0) {
         resolvedModifier = modifierCompanion;
      } else {
         resolvedModifier = modifier;
      }

      composerImpl.V(621743989);
      Object cached = composerImpl.K();
      e_2 empty = b9.a_2.c;
      if (cached == empty) {
         cached = up.a_2.L(Boolean.FALSE);
         composerImpl.f0(cached);
      }

      v0_2 showActivityTypes = (v0_2)cached;
      composerImpl.r(false);
      i1.c_2 topArrangement = androidx.compose.foundation.layout.a_2.a;
      i1.g_2 spacing = androidx.compose.foundation.layout.a_2.g(8);
      p2.e_2 horizontalAlignment = h9.b_2.X;
      // The modifier is the eighth parameter, so its slot sits at 14 << 21. After the shift, the
      // OR with 48 and the >> 3, the value is 6 or 7. The masks below keep only 6, so the measure
      // call always receives 6.
      int columnFlags = (changed >> 21 & 14 | 48) >> 3;
      h_2 measurePolicy = i1.k_2.a(spacing, horizontalAlignment, composerImpl, columnFlags & 14 | columnFlags & 112);
      int compositeKey = composerImpl.P;
      a1 localMap = composerImpl.n();
      m_2 materialized = androidx.compose.ui.b_2.e(composerImpl, resolvedModifier);
      n3.c_2.z0.getClass();
      jn.a_2 factory = androidx.compose.ui.node.d_2.b;
      if (!(composerImpl.a instanceof e2.d_2)) {
         h0.e_2.v();
         throw null;
      }

      // Column holding the top, middle and bottom sections
      composerImpl.Z();
      if (composerImpl.O) {
         composerImpl.m(factory);
      } else {
         composerImpl.i0();
      }

      k0.g_2.M(composerImpl, measurePolicy, androidx.compose.ui.node.d_2.f);
      k0.g_2.M(composerImpl, localMap, androidx.compose.ui.node.d_2.e);
      jn.e_2 setCompositeKey = androidx.compose.ui.node.d_2.i;
      if (composerImpl.O || !gi.a_2.g(composerImpl.K(), compositeKey)) {
         p_2.s(compositeKey, composerImpl, compositeKey, setCompositeKey);
      }

      k0.g_2.M(composerImpl, materialized, androidx.compose.ui.node.d_2.c);
      i1.m_2 columnScope = i1.m_2.a;
      // The top section gets the plain modifier; resolvedModifier goes to the column itself.
      // changed >> 6 & 896 moves onScreenshot's slot (fifth parameter, 14 << 12) into
      // topDataContent's third slot.
      topDataContent(permissionsHandler, data, onScreenshot, modifierCompanion, composerImpl, changed >> 6 & 896 | 3144, 0);
      composerImpl.V(1432160358);
      Object cachedOpen = composerImpl.K();
      if (cachedOpen == empty) {
         cachedOpen = new SaveTripScreenKt$SaveTripContent$1$1$1(showActivityTypes);
         composerImpl.f0(cachedOpen);
      }

      jn.a_2 openActivityTypes = (jn.a_2)cachedOpen;
      composerImpl.r(false);
      int shifted = changed >> 3;
      // shifted & 112 carries onSetName's slot (third parameter, 896) into the second slot.
      // Because null is passed, defaults 8 selects middleDataContent's own default modifier.
      middleDataContent(data, onSetName, openActivityTypes, null, composerImpl, shifted & 112 | 392, 8);
      androidx.compose.foundation.layout.b_2.c(l_2.a(columnScope, modifierCompanion, 1.0F), composerImpl);
      int bottomFlags = changed >> 15;
      // changed >> 15 brings onSave (sixth parameter) into the first slot and onDelete (seventh
      // parameter) into the second. Defaults 4 again selects the callee's default modifier.
      bottomDataContent(onSave, onDelete, null, composerImpl, bottomFlags & 14 | bottomFlags & 112, 4);
      // Closes the column group opened above, so the picker that follows is emitted after the
      // column rather than inside it.
      composerImpl.r(true);
      boolean activityTypesVisible = (Boolean)showActivityTypes.getValue();
      List activityTypes = TripCardDefaults.activityTypes;
      composerImpl.V(621772832);
      Object cachedClose = composerImpl.K();
      if (cachedClose == empty) {
         cachedClose = new SaveTripScreenKt$SaveTripContent$2$1(showActivityTypes);
         composerImpl.f0(cachedClose);
      }

      jn.a_2 closeActivityTypes = (jn.a_2)cachedClose;
      composerImpl.r(false);
      // shifted & 896 carries onSetActivityType's slot (fourth parameter, 7168) into the picker's
      // third slot.
      TripComposablesKt.activityTypePicker(activityTypesVisible, activityTypes, onSetActivityType, closeActivityTypes, composerImpl, shifted & 896 | 3136);
      g1_2 scope = composerImpl.t();
      if (scope != null) {
         scope.d = new SaveTripScreenKt$SaveTripContent$3(permissionsHandler, data, onSetName, onSetActivityType, onScreenshot, onSave, onDelete, resolvedModifier, changed, defaults);
      }
   }

   /**
    * Entry point. It obtains a SaveTripViewModel when none is passed, collects the model's flows
    * as state, and hands their current values to saveTripScreen.
    */
   public static final void saveTripRoute(PermissionsHandler permissionsHandler, jn.a_2 onDismiss, m_2 modifier, SaveTripViewModel model, g_2 composer, int changed, int defaults) {
      gi.a_2.n(permissionsHandler, "permissionsHandler");
      gi.a_2.n(onDismiss, "onDismiss");
      d_2 composerImpl = (d_2)composer;
      composerImpl.X(-381487250);
      m_2 resolvedModifier;
      if ((defaults & 4) != 0) {
         resolvedModifier = j_2.b;
      } else {
         resolvedModifier = modifier;
      }

      int dirty;
      SaveTripViewModel resolvedModel;
      // Bit 8 of defaults means no model was given. In that case a ViewModelStoreOwner must be
      // present, or this throws IllegalStateException.
      if ((defaults & 8) != 0) {
         composerImpl.W(1890788296);
         j1_2 owner = androidx.lifecycle.viewmodel.compose.a_2.a(composerImpl);
         if (owner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
         }

         km.f_2 factory = b0_2.s(owner, composerImpl);
         composerImpl.W(1729797275);
         a6.b_2 extras;
         if (owner instanceof androidx.lifecycle.j_2) {
            extras = ((androidx.lifecycle.j_2)owner).getDefaultViewModelCreationExtras();
         } else {
            extras = a6.a_2.b;
         }

         resolvedModel = (SaveTripViewModel)q.c_2.e(SaveTripViewModel.class, owner, factory, extras, composerImpl, false, false);
         // -7169 is ~7168. The model slot (fourth parameter) is cleared because the caller's slot
         // no longer describes the model actually in use.
         dirty = changed & -7169;
      } else {
         resolvedModel = model;
         dirty = changed;
      }

      Context context = (Context)composerImpl.l(AndroidCompositionLocals_androidKt.b);
      h2_2 dataState = androidx.lifecycle.compose.a_2.b(resolvedModel.data, composerImpl);
      h2_2 dismissState = androidx.lifecycle.compose.a_2.b(resolvedModel.dismissEvent, composerImpl);
      androidx.lifecycle.compose.a_2.b(resolvedModel.syncState, composerImpl);
      androidx.lifecycle.compose.a_2.b(resolvedModel.saveState, composerImpl);
      h2_2 uploadedState = androidx.lifecycle.compose.a_2.b(resolvedModel.uploaded, composerImpl);
      // dirty << 21 & 1879048192 moves the modifier slot (third parameter, 896) to the tenth slot
      // (14 << 27), where saveTripScreen expects its modifier.
      saveTripScreen(
         permissionsHandler,
         (Boolean)androidx.lifecycle.compose.a_2.b(resolvedModel.uploading, composerImpl).getValue(),
         (Boolean)uploadedState.getValue(),
         (SaveTripUi)dataState.getValue(),
         new SaveTripScreenKt$SaveTripRoute$1(resolvedModel),
         new SaveTripScreenKt$SaveTripRoute$2(resolvedModel),
         new SaveTripScreenKt$SaveTripRoute$3(resolvedModel),
         new SaveTripScreenKt$SaveTripRoute$4(resolvedModel),
         new SaveTripScreenKt$SaveTripRoute$5(resolvedModel),
         resolvedModifier,
         composerImpl,
         dirty << 21 & 1879048192 | 4104,
         0
      );
      t_2.e(dismissState.getValue(), new SaveTripScreenKt$SaveTripRoute$6(dismissState, context, onDismiss, null), composerImpl);
      androidx.activity.compose.a_2.a(true, SaveTripScreenKt$SaveTripRoute$7.a, composerImpl, 54, 0);
      ComposeExtensionsKt.applyEffect(SaveTripScreenKt$SaveTripRoute$8.a, composerImpl, 6);
      g1_2 scope = composerImpl.t();
      if (scope != null) {
         scope.d = new SaveTripScreenKt$SaveTripRoute$9(permissionsHandler, onDismiss, resolvedModifier, resolvedModel, changed, defaults);
      }

   }

   /**
    * Passes everything to the content lambda. 805306368 is 6 << 27, the tenth slot, which holds
    * that lambda. 511 defaults the nine leading arguments.
    */
   public static final void saveTripScreen(PermissionsHandler permissionsHandler, boolean isUploading, boolean isUploaded, SaveTripUi data, jn.c_2 onSetName, jn.c_2 onSetActivityType, jn.c_2 onScreenshot, jn.a_2 onSave, jn.a_2 onDelete, m_2 modifier, g_2 composer, int changed, int defaults) {
      gi.a_2.n(permissionsHandler, "permissionsHandler");
      gi.a_2.n(data, "data");
      gi.a_2.n(onSetName, "onSetName");
      gi.a_2.n(onSetActivityType, "onSetActivityType");
      gi.a_2.n(onScreenshot, "onScreenshot");
      gi.a_2.n(onSave, "onSave");
      gi.a_2.n(onDelete, "onDelete");
      d_2 composerImpl = (d_2)composer;
      composerImpl.X(-1913890790);
      m_2 resolvedModifier;
      if ((defaults & 512) != 0) {
         resolvedModifier = j_2.b;
      } else {
         resolvedModifier = modifier;
      }

      g0_2.a(
         null,
         null,
         null,
         null,
         null,
         0,
         0L,
         0L,
         null,
         b0_2.H(
            -1787535637, new SaveTripScreenKt$SaveTripScreen$1(isUploading, isUploaded, permissionsHandler, data, onSetName, onSetActivityType, onScreenshot, onSave, onDelete), composerImpl
         ),
         composerImpl,
         805306368,
         511
      );
      g1_2 scope = composerImpl.t();
      if (scope != null) {
         scope.d = new SaveTripScreenKt$SaveTripScreen$2(permissionsHandler, isUploading, isUploaded, data, onSetName, onSetActivityType, onScreenshot, onSave, onDelete, resolvedModifier, changed, defaults);
      }

   }

   /**
    * Top card. Its content gets screenshotState and data, while onScreenshot is handed on together
    * with the coroutine scope and the same screenshotState.
    */
   public static final void topDataContent(PermissionsHandler permissionsHandler, SaveTripUi data, jn.c_2 onScreenshot, m_2 modifier, g_2 composer, int changed, int defaults) {
      gi.a_2.n(permissionsHandler, "permissionsHandler");
      gi.a_2.n(data, "data");
      gi.a_2.n(onScreenshot, "onScreenshot");
      d_2 composerImpl = (d_2)composer;
      composerImpl.X(-62760852);
      m_2 resolvedModifier;
      if ((defaults & 8) != 0) {
         resolvedModifier = j_2.b;
      } else {
         resolvedModifier = modifier;
      }

      // Remembered coroutine scope used when taking the screenshot
      Object cached = composerImpl.K();
      u_2 coroutineScope = ((androidx.compose.runtime.f_2)(cached == b9.a_2.c
            ? com.google.android.material.datepicker.d_2.d(t_2.m(EmptyCoroutineContext.a, composerImpl), composerImpl) : cached)).a;
      com.smarttoolfactory.screenshot.b_2 screenshotState = q_2.y(composerImpl);
      a2.j_2 elevation = com.facebook.appevents.e_2.f(8, 62);
      i2_2 localColors = f_2.a;
      c_2.c(
         resolvedModifier,
         null,
         com.facebook.appevents.e_2.e(((k_2)composerImpl.l(localColors)).n, ((k_2)composerImpl.l(localColors)).o, composerImpl),
         elevation,
         null,
         b0_2.H(1710618170, new SaveTripScreenKt$TopDataContent$1(screenshotState, data), composerImpl),
         composerImpl,
         196608 | changed >> 9 & 14,
         18
      );
      t_2.f(new SaveTripScreenKt$TopDataContent$2(coroutineScope, screenshotState, onScreenshot), composerImpl);
      g1_2 scope = composerImpl.t();
      if (scope != null) {
         scope.d = new SaveTripScreenKt$TopDataContent$3(permissionsHandler, data, onScreenshot, resolvedModifier, changed, defaults);
      }

   }

   /**
    * Builds one composable item per ActivityData, in list order, and passes the items with 3 to
    * itemGrid. An empty list passes an empty item list.
    */
   public static final void tripData(List data, m_2 modifier, g_2 composer, int changed, int defaults) {
      gi.a_2.n(data, "data");
      d_2 composerImpl = (d_2)composer;
      composerImpl.X(-154608308);
      if ((defaults & 2) != 0) {
         modifier = j_2.b;
      }

      composerImpl.V(-442198584);
      Iterable iterable = (Iterable)data;
      // The list is rebuilt on every pass, which is why bit 8 (the first slot) is set in the flags
      // of the grid call.
      ArrayList items = new ArrayList<>(n_2.S0(iterable, 10));
      for (ActivityData item : (Iterable<ActivityData>)iterable) {
         items.add(b0_2.H(-749761981, new SaveTripScreenKt$TripData$1$1(item), composerImpl));
      }

      composerImpl.r(false);
      // The last argument of each padding call is the Kotlin default mask. Mask 2 keeps only the
      // 16, and the outer call's mask 1 keeps only the 8. 56 is 48 + 8: 48 fills the second slot,
      // for the constant 3.
      ComponentsKt.itemGrid(items, 3, androidx.compose.foundation.layout.b_2.p(androidx.compose.foundation.layout.b_2.p(modifier, 16, 0.0F, 2), 0.0F, 8, 1), composerImpl, 56, 0);
      g1_2 scope = composerImpl.t();
      if (scope != null) {
         scope.d = new SaveTripScreenKt$TripData$2(data, modifier, changed, defaults);
      }

   }

   /**
    * Icon and success message in a column, with the same skip rule as the bottom bar applied to
    * its single parameter.
    */
   public static final void uploadedContent(m_2 modifier, g_2 composer, int changed, int defaults) {
      d_2 composerImpl = (d_2)composer;
      composerImpl.X(495589746);
      int modifierDefault = defaults & 1;
      int dirty;
      m_2 resolvedModifier;
      if (modifierDefault != 0) {
         dirty = changed | 6;
         resolvedModifier = modifier;
      } else if ((changed & 14) == 0) {
         resolvedModifier = modifier;
         dirty = (composerImpl.g(modifier) ? 4 : 2) | changed;
      } else {
         resolvedModifier = modifier;
         dirty = changed;
      }

      // 11 keeps bits 0, 1 and 3. The result is 2 only when the modifier slot reports unchanged
      // and bit 0 is clear.
      if ((dirty & 11) == 2 && composerImpl.A()) {
         composerImpl.P();
      } else {
         j_2 modifierCompanion = j_2.b;
         if (modifierDefault != 0) {
            resolvedModifier = modifierCompanion;
         }

         m_2 fillModifier = androidx.compose.foundation.layout.q_2.d(resolvedModifier);
         h_2 measurePolicy = i1.k_2.a(androidx.compose.foundation.layout.a_2.e, h9.b_2.Y, composerImpl, 54);
         int compositeKey = composerImpl.P;
         a1 localMap = composerImpl.n();
         m_2 materialized = androidx.compose.ui.b_2.e(composerImpl, fillModifier);
         n3.c_2.z0.getClass();
         jn.a_2 factory = androidx.compose.ui.node.d_2.b;
         if (!(composerImpl.a instanceof e2.d_2)) {
            h0.e_2.v();
            throw null;
         }

         composerImpl.Z();
         if (composerImpl.O) {
            composerImpl.m(factory);
         } else {
            composerImpl.i0();
         }

         k0.g_2.M(composerImpl, measurePolicy, androidx.compose.ui.node.d_2.f);
         k0.g_2.M(composerImpl, localMap, androidx.compose.ui.node.d_2.e);
         jn.e_2 setCompositeKey = androidx.compose.ui.node.d_2.i;
         if (composerImpl.O || !gi.a_2.g(composerImpl.K(), compositeKey)) {
            p_2.s(compositeKey, composerImpl, compositeKey, setCompositeKey);
         }

         k0.g_2.M(composerImpl, materialized, androidx.compose.ui.node.d_2.c);
         c3.d_2 icon = gf.b_2.v;
         o_2 contentScale = g9.d_2.f;
         w2.n_2 tintFilter = u2.e_2.d(5, hf.b_2.a);
         androidx.compose.foundation.c_2.d(icon, androidx.compose.foundation.layout.q_2.n(modifierCompanion, 84), contentScale, tintFilter, composerImpl, 25008, 40);
         String text = b0_2.N(R.string.successfully_uploaded_trip, composerImpl);
         c0_2 textStyle = ((s0_2)composerImpl.l(p0_2.a)).j;
         z3.n_2 fontWeight = z3.n_2.i;
         // Default mask 13 (bits 0, 2 and 3) leaves only the second padding value, 24, in effect.
         m_2 textModifier = androidx.compose.foundation.layout.b_2.r(modifierCompanion, 0.0F, 24, 0.0F, 0.0F, 13);
         // 65500 defaults every argument except text, textModifier and fontWeight (bits 0, 1 and 5
         // clear). 196656 is 48 + 196608, giving slot value 6 for textModifier and fontWeight.
         n0_2.b(
            text,
            textModifier,
            0L,
            0L,
            null,
            fontWeight,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            textStyle,
            composerImpl,
            196656,
            0,
            65500
         );
         composerImpl.r(true);
      }

      g1_2 scope = composerImpl.t();
      if (scope != null) {
         scope.d = new SaveTripScreenKt$UploadedContent$2(resolvedModifier, changed, defaults);
      }

   }

   /**
    * Same layout and skip rule as uploadedContent, with a progress indicator in place of the icon
    * and a different message.
    */
   public static final void uploadingContent(m_2 modifier, g_2 composer, int changed, int defaults) {
      d_2 composerImpl = (d_2)composer;
      composerImpl.X(612271373);
      int modifierDefault = defaults & 1;
      int dirty;
      m_2 resolvedModifier;
      if (modifierDefault != 0) {
         dirty = changed | 6;
         resolvedModifier = modifier;
      } else if ((changed & 14) == 0) {
         resolvedModifier = modifier;
         dirty = (composerImpl.g(modifier) ? 4 : 2) | changed;
      } else {
         resolvedModifier = modifier;
         dirty = changed;
      }

      if ((dirty & 11) == 2 && composerImpl.A()) {
         composerImpl.P();
      } else {
         j_2 modifierCompanion = j_2.b;
         if (modifierDefault != 0) {
            resolvedModifier = modifierCompanion;
         }

         m_2 fillModifier = androidx.compose.foundation.layout.q_2.d(resolvedModifier);
         h_2 measurePolicy = i1.k_2.a(androidx.compose.foundation.layout.a_2.e, h9.b_2.Y, composerImpl, 54);
         int compositeKey = composerImpl.P;
         a1 localMap = composerImpl.n();
         m_2 materialized = androidx.compose.ui.b_2.e(composerImpl, fillModifier);
         n3.c_2.z0.getClass();
         jn.a_2 factory = androidx.compose.ui.node.d_2.b;
         if (!(composerImpl.a instanceof e2.d_2)) {
            h0.e_2.v();
            throw null;
         }

         composerImpl.Z();
         if (composerImpl.O) {
            composerImpl.m(factory);
         } else {
            composerImpl.i0();
         }

         k0.g_2.M(composerImpl, measurePolicy, androidx.compose.ui.node.d_2.f);
         k0.g_2.M(composerImpl, localMap, androidx.compose.ui.node.d_2.e);
         jn.e_2 setCompositeKey = androidx.compose.ui.node.d_2.i;
         if (composerImpl.O || !gi.a_2.g(composerImpl.K(), compositeKey)) {
            p_2.s(compositeKey, composerImpl, compositeKey, setCompositeKey);
         }

         k0.g_2.M(composerImpl, materialized, androidx.compose.ui.node.d_2.c);
         ComponentsKt.progressIndicator("", null, 0.0F, 0L, composerImpl, 6, 14);
         String text = b0_2.N(R.string.uploading_your_trip, composerImpl);
         c0_2 textStyle = ((s0_2)composerImpl.l(p0_2.a)).j;
         z3.n_2 fontWeight = z3.n_2.i;
         // Mask 13 again leaves only the second value, here 12, above the text.
         m_2 textModifier = androidx.compose.foundation.layout.b_2.r(modifierCompanion, 0.0F, 12, 0.0F, 0.0F, 13);
         n0_2.b(
            text,
            textModifier,
            0L,
            0L,
            null,
            fontWeight,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            textStyle,
            composerImpl,
            196656,
            0,
            65500
         );
         composerImpl.r(true);
      }

      g1_2 scope = composerImpl.t();
      if (scope != null) {
         scope.d = new SaveTripScreenKt$UploadingContent$2(resolvedModifier, changed, defaults);
      }

   }
}
