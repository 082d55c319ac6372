/*
 * Builds the save-trip screen with Jetpack Compose. saveTripRoute gets a SaveTripViewModel, either
 * passed in or made through the Hilt factory of the current ViewModelStoreOwner. It turns the
 * model's flows into State and hands their values and model-bound callbacks to saveTripScreen,
 * which wraps a body lambda from SaveTripPiecesKt in a scaffold. saveTripContent stacks three
 * cards in a column (a map card whose capture hook gets onScreenshot, a card built by
 * middleFields, and a save/discard card), then adds an activity-type sheet after the column;
 * uploadingContent and uploadedContent are centred status columns, and tripData lays ActivityData
 * items out in a grid. Every composable opens a restart group, resolves its default modifier from
 * the defaults mask and, when the group can restart, registers a lambda that calls itself again.
 */
package com.quanoria.android.apps.savetrip;

import a2.p_2;

import android.content.Context;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckCircleKt;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.core.view.WindowInsetsCompat;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import com.quanoria.android.apps.skipal.R;
import com.quanoria.android.apps.uitrip.TripComposablesKt;
import com.quanoria.android.apps.webcam.coredesignsystem.component.ComponentsKt;
import com.quanoria.android.apps.webcam.coredesignsystem.component.DialogKt;
import com.quanoria.android.apps.webcam.coredesignsystem.theme.ColorSchemes;
import com.projectoutdoor.coreui.extension.ScreenEffects;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

import material.Cards;
import material.Scaffolds;

import p2.j_2;

import app.location.PermissionsHandler;

import app.trip.ui.TripCardDefaults;

import items.ActivityData;

import app.trips.save.SaveTripUi;

import com.smarttoolfactory.screenshot.ScreenshotKt;
import com.smarttoolfactory.screenshot.ScreenshotState;

import graphics.ColorValues;
import typography.TextStyles;
import unit.DpValues;

/**
 * Every method follows the Compose calling convention: after its own arguments come the Composer,
 * a changed mask and a defaults mask. In the changed mask, bit 0 is a force flag and each
 * parameter gets three bits from bit 1 up; the defaults mask has one bit per parameter index. The
 * parameter at index i uses changed bits 3i+1 to 3i+3, which is why masks such as 14, 112 and 896
 * appear for indexes 0, 1 and 2.
 */
public abstract class SaveTripScreenKt {
   /**
    * Shows a card whose content comes from bottomActions(onSave, showDialog), followed by a
    * YesNoDialog whose visibility is the remembered showDialog flag. onDiscard goes to the dialog
    * as its fourth argument, and hideDialog is built on the same flag. Unlike middleDataContent,
    * this method compares its three arguments and can skip.
    */
   public static final void bottomDataContent(Function0 onSave, Function0 onDiscard, Modifier modifier, Composer composer, int changed, int defaults) {
      gi.a_2.n(onSave, "onSave");
      gi.a_2.n(onDiscard, "onDiscard");
      Composer composerImpl = composer.startRestartGroup(1267353045);
      int dirty;
      // Each slot is filled the same way. A defaulted parameter gets 6 in its slot. A slot the
      // caller left at zero gets 4 if changedInstance reports a new instance and 2 if not. A slot
      // the caller already filled is kept.
      if ((defaults & 1) != 0) {
         dirty = changed | 6;
      } else if ((changed & 14) == 0) {
         dirty = (composerImpl.changedInstance(onSave) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      // Same scheme three bits higher for onDiscard, giving 48, 32 or 16.
      if ((defaults & 2) != 0) {
         dirty |= 48;
      } else if ((changed & 112) == 0) {
         dirty |= composerImpl.changedInstance(onDiscard) ? 32 : 16;
      }

      // Kept as a local because the default modifier is substituted only after the skip test, on
      // the composing path.
      int modifierDefault = defaults & 4;
      Modifier resolvedModifier;
      if (modifierDefault != 0) {
         dirty |= 384;
         resolvedModifier = modifier;
      } else if ((changed & 896) == 0) {
         resolvedModifier = modifier;
         dirty |= composerImpl.changed(modifier) ? 256 : 128;
      } else {
         resolvedModifier = modifier;
      }

      // 731 keeps bit 0 and the two low bits of each of the three slots, and 146 is 2 + 16 + 128,
      // the unchanged value in all three. Example: a new onSave gives 4 in slot 0, so dirty & 731
      // is 144 and the body recomposes. A restart passes changed | 1, which sets bit 0 and also
      // fails the test.
      if ((dirty & 731) == 146 && composerImpl.getSkipping()) {
         composerImpl.skipToGroupEnd();
      } else {
         if (modifierDefault != 0) {
            resolvedModifier = j_2.b;
         }

         // showDialog is remembered inside a replace group, so it keeps its value across
         // recompositions and starts as false on first composition. Composer.Companion.getEmpty()
         // marks a slot that has never been written.
         composerImpl.startReplaceGroup(-138527134);
         Object cached = composerImpl.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if (cached == empty) {
            cached = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            composerImpl.updateRememberedValue(cached);
         }

         MutableState showDialog = (MutableState) cached;
         composerImpl.endReplaceGroup();
         // Elevation 8 and the background/onBackground pair from the current color scheme are used
         // by all three cards in this file.
         CardElevation elevation = Cards.cardElevation(8, composerImpl, 6);
         ProvidableCompositionLocal localColors = ColorSchemeKt.getLocalColorScheme();
         // The content lambda is made on each pass, so its slot (the sixth) is left uncertain. dirty >> 6 & 14
         // moves the modifier slot (896) down into the first slot, because resolvedModifier is the
         // first argument here. The trailing 18 (bits 1 and 4) defaults the two null arguments.
         CardKt.Card(
            resolvedModifier,
            null,
            Cards.cardColors(ColorSchemes.background((ColorScheme) composerImpl.consume(localColors)), ColorSchemes.onBackground((ColorScheme) composerImpl.consume(localColors)), composerImpl, 0),
            elevation,
            null,
            (Function3) SaveTripPiecesKt.bottomActions(onSave, showDialog),
            composerImpl,
            dirty >> 6 & 14,
            18
         );
         String title = StringResources_androidKt.stringResource(R.string.discard, composerImpl, 0);
         String message = StringResources_androidKt.stringResource(R.string.do_you_want_to_delete, composerImpl, 0);
         // Reading showDialog during composition subscribes this group to the flag, so a change to
         // the flag recomposes the group and the dialog follows it.
         boolean dialogVisible = (Boolean)showDialog.getValue();
         Function0 secondaryAction = BottomDataContent2.INSTANCE;
         composerImpl.startReplaceGroup(-138468087);
         // hideDialog is remembered so that the same Function0 instance reaches YesNoDialog on
         // every pass. It is constructed with showDialog.
         Object cachedHide = composerImpl.rememberedValue();
         if (cachedHide == empty) {
            cachedHide = new BottomDataContent31(showDialog);
            composerImpl.updateRememberedValue(cachedHide);
         }

         Function0 hideDialog = (Function0)cachedHide;
         composerImpl.endReplaceGroup();
         // dirty << 6 & 7168 moves onDiscard's slot (bits 4 to 6) to bits 10 to 12, the fourth
         // slot, where YesNoDialog takes onDiscard. 221184 is 24576 + 196608, which fills the
         // fifth and sixth slots for secondaryAction and hideDialog.
         DialogKt.YesNoDialog(title, message, dialogVisible, onDiscard, secondaryAction, hideDialog, composerImpl, dirty << 6 & 7168 | 221184);
      }

      // endRestartGroup returns null when the group has nothing to restart. Otherwise the lambda
      // re-runs this method with the same arguments and changed | 1, and it captures
      // resolvedModifier so the restart reuses the value resolved on this pass.
      ScopeUpdateScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         Modifier restartModifier = resolvedModifier;
         scope.updateScope((restartComposer, flags) -> {
            bottomDataContent(onSave, onDiscard, restartModifier, restartComposer, changed | 1, defaults);
            return Unit.INSTANCE;
         });
      }
   }

   /**
    * Composes its card on every call: there is no changed-bit test or skip path. The Card gets 0
    * as its changed mask, so all its arguments count as uncertain. resolvedModifier reaches both
    * the card (through imePadding) and middleFields.
    */
   public static final void middleDataContent(SaveTripUi data, Function1 onSetName, Function0 onSetActivityType, Modifier modifier, Composer composer, int changed, int defaults) {
      gi.a_2.n(data, "data");
      gi.a_2.n(onSetName, "onSetName");
      gi.a_2.n(onSetActivityType, "onSetActivityType");
      Composer composerImpl = composer.startRestartGroup(-647895634);
      Modifier resolvedModifier;
      // Bit 8 of defaults is the modifier at parameter index 3. When that bit is set, j_2.b
      // replaces whatever was passed, which is how the null from saveTripContent is resolved.
      if ((defaults & 8) != 0) {
         resolvedModifier = j_2.b;
      } else {
         resolvedModifier = modifier;
      }

      // The context read from LocalContext goes to middleFields along with data and both
      // callbacks.
      Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
      CardElevation elevation = Cards.cardElevation(8, composerImpl, 6);
      ProvidableCompositionLocal localColors = ColorSchemeKt.getLocalColorScheme();
      CardColors colors = Cards.cardColors(ColorSchemes.background((ColorScheme) composerImpl.consume(localColors)), ColorSchemes.onBackground((ColorScheme) composerImpl.consume(localColors)), composerImpl, 0);
      int insetsType = WindowInsetsCompat.Type.ime();
      // imePadding adds padding for the on-screen keyboard insets to the card's modifier only;
      // middleFields receives resolvedModifier without that padding.
      CardKt.Card(
         WindowInsetsPadding_androidKt.imePadding(resolvedModifier),
         null,
         colors,
         elevation,
         null,
         (Function3) SaveTripPiecesKt.middleFields(data, resolvedModifier, onSetName, onSetActivityType, context),
         composerImpl,
         0,
         18
      );
      ScopeUpdateScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         Modifier restartModifier = resolvedModifier;
         scope.updateScope((restartComposer, flags) -> {
            middleDataContent(data, onSetName, onSetActivityType, restartModifier, restartComposer, changed | 1, defaults);
            return Unit.INSTANCE;
         });
      }
   }

   /**
    * Lays out the three data cards in a column, then an activity-type sheet whose visibility is a
    * remembered flag. middleDataContent gets a remembered Function0 built on that flag as its
    * onSetActivityType. The real onSetActivityType goes only to the sheet.
    */
   public static final void saveTripContent(PermissionsHandler permissionsHandler, SaveTripUi data, Function1 onSetName, Function1 onSetActivityType, Function1 onScreenshot, Function0 onSave, Function0 onDelete, Modifier modifier, Composer composer, int changed, int defaults) {
      gi.a_2.n(permissionsHandler, "permissionsHandler");
      gi.a_2.n(data, "data");
      gi.a_2.n(onSetName, "onSetName");
      gi.a_2.n(onSetActivityType, "onSetActivityType");
      gi.a_2.n(onScreenshot, "onScreenshot");
      gi.a_2.n(onSave, "onSave");
      gi.a_2.n(onDelete, "onDelete");
      Composer composerImpl = composer.startRestartGroup(2061403711);
      Modifier.Companion modifierCompanion = j_2.b;
      Modifier resolvedModifier;
      // Bit 128 of defaults is the modifier at index 7. Its default, j_2.b, is the same value the
      // children receive as modifierCompanion.
      if ((defaults & 128) != 0) {
         resolvedModifier = modifierCompanion;
      } else {
         resolvedModifier = modifier;
      }

      // showActivityTypes starts as false and is remembered in its own replace group, so it
      // survives recomposition. The open and close lambdas below are both built on it.
      composerImpl.startReplaceGroup(621743989);
      Object cached = composerImpl.rememberedValue();
      Object empty = Composer.Companion.getEmpty();
      if (cached == empty) {
         cached = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
         composerImpl.updateRememberedValue(cached);
      }

      MutableState showActivityTypes = (MutableState) cached;
      composerImpl.endReplaceGroup();
      Arrangement.Vertical topArrangement = Arrangement.INSTANCE.getTop();
      Arrangement.HorizontalOrVertical spacing = DpValues.spacedBy(8);
      Alignment.Horizontal horizontalAlignment = Alignment.Companion.getStart();
      // changed >> 21 & 14 moves the modifier's slot bits down to bits 1 to 3; then 48 is added
      // and the whole value is shifted right by 3. Example: with the modifier bits clear, (0 | 48)
      // >> 3 is 6, and 6 & 14 | 6 & 112 is 6, which fills the first slot of columnMeasurePolicy,
      // the spacing.
      int columnFlags = (changed >> 21 & 14 | 48) >> 3;
      MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(spacing, horizontalAlignment, composerImpl, columnFlags & 14 | columnFlags & 112);
      int compositeKey = composerImpl.getCompoundKeyHash();
      CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
      Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, resolvedModifier);
      ComposeUiNode.Companion.getClass();
      Function0 factory = ComposeUiNode.Companion.getConstructor();
      // The column is emitted by hand as a layout node. When the applier is not an Applier, this
      // branch ends in throw null, so the node code below does not run in that case.
      if (!(composerImpl.getApplier() instanceof Applier)) {
         h0.e_2.v();
         throw null;
      }

      // Column holding the top, middle and bottom sections
      composerImpl.startReusableNode();
      // On first composition a new node is built from ComposeUiNode's constructor. On later passes
      // the existing node at this position is reused.
      if (composerImpl.getInserting()) {
         composerImpl.createNode(factory);
      } else {
         composerImpl.useNode();
      }

      k0.g_2.M(composerImpl, measurePolicy, androidx.compose.ui.node.d_2.f);
      k0.g_2.M(composerImpl, localMap, androidx.compose.ui.node.d_2.e);
      Function2 setCompositeKey = androidx.compose.ui.node.d_2.i;
      // This branch runs only when the node is being inserted or when the remembered value is not
      // equal to the current compositeKey.
      if (composerImpl.getInserting() || !gi.a_2.g(composerImpl.rememberedValue(), compositeKey)) {
         p_2.s(compositeKey, composerImpl, compositeKey, setCompositeKey);
      }

      k0.g_2.M(composerImpl, materialized, androidx.compose.ui.node.d_2.c);
      ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
      // changed >> 6 & 896 moves onScreenshot from its slot here (index 4, bits 13 to 15) to bits
      // 7 to 9, which is index 2 in topDataContent. 3144 is 8 + 64 + 1024 + 2048, filling the
      // first, second and fourth slots for permissionsHandler, data and modifierCompanion.
      topDataContent(permissionsHandler, data, onScreenshot, modifierCompanion, composerImpl, changed >> 6 & 896 | 3144, 0);
      composerImpl.startReplaceGroup(1432160358);
      Object cachedOpen = composerImpl.rememberedValue();
      // openActivityTypes is remembered once and constructed with showActivityTypes. It is what
      // middleDataContent receives as onSetActivityType.
      if (cachedOpen == empty) {
         cachedOpen = new SaveTripContent1111(showActivityTypes);
         composerImpl.updateRememberedValue(cachedOpen);
      }

      Function0 openActivityTypes = (Function0)cachedOpen;
      composerImpl.endReplaceGroup();
      int shifted = changed >> 3;
      // shifted & 112 carries onSetName from index 2 here to index 1 there. 392 is 8 + 128 + 256,
      // filling the first slot for data and the third for openActivityTypes. Defaults 8 makes
      // middleDataContent replace the null modifier with j_2.b.
      middleDataContent(data, onSetName, openActivityTypes, null, composerImpl, shifted & 112 | 392, 8);
      // A weight of 1.0 with fill true gives the spacer all the height left after the other
      // children, which pushes the bottom card to the end of the column.
      SpacerKt.Spacer(columnScope.weight(modifierCompanion, 1.0F, true), composerImpl, 0);
      int bottomFlags = changed >> 15;
      // changed >> 15 lines up onSave (index 5, bits 16 to 18) with slot 0 and onDelete (index 6)
      // with slot 1. Defaults 4 marks the null modifier at index 2 as defaulted. onDelete becomes
      // the onDiscard that bottomDataContent hands to its dialog.
      bottomDataContent(onSave, onDelete, null, composerImpl, bottomFlags & 14 | bottomFlags & 112, 4);
      // The node ends here, so ActivityTypeSelectSheet below is composed outside the column and
      // takes no part in its layout.
      composerImpl.endNode();
      boolean activityTypesVisible = (Boolean)showActivityTypes.getValue();
      List activityTypes = TripCardDefaults.supportedActivityTypes;
      composerImpl.startReplaceGroup(621772832);
      Object cachedClose = composerImpl.rememberedValue();
      if (cachedClose == empty) {
         cachedClose = new SaveTripContent21(showActivityTypes);
         composerImpl.updateRememberedValue(cachedClose);
      }

      Function0 closeActivityTypes = (Function0)cachedClose;
      composerImpl.endReplaceGroup();
      // shifted & 896 moves onSetActivityType from index 3 to index 2, its place in the sheet.
      // 3136 is 64 + 1024 + 2048, filling the slots for activityTypes and closeActivityTypes.
      TripComposablesKt.ActivityTypeSelectSheet(activityTypesVisible, activityTypes, onSetActivityType, closeActivityTypes, composerImpl, shifted & 896 | 3136);
      ScopeUpdateScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         Modifier restartModifier = resolvedModifier;
         scope.updateScope((restartComposer, flags) -> {
            saveTripContent(permissionsHandler, data, onSetName, onSetActivityType, onScreenshot, onSave, onDelete, restartModifier, restartComposer, changed | 1, defaults);
            return Unit.INSTANCE;
         });
      }
   }

   /**
    * Wires a SaveTripViewModel to saveTripScreen through model-bound lambdas for name, activity
    * type, screenshot, save and delete. A LaunchedEffect keyed on the deleting flow's current
    * value runs SaveTripRoute6 with that state, the context and onDismiss.
    */
   public static final void saveTripRoute(PermissionsHandler permissionsHandler, Function0 onDismiss, Modifier modifier, SaveTripViewModel model, Composer composer, int changed, int defaults) {
      gi.a_2.n(permissionsHandler, "permissionsHandler");
      gi.a_2.n(onDismiss, "onDismiss");
      Composer composerImpl = composer.startRestartGroup(-381487250);
      Modifier resolvedModifier;
      if ((defaults & 4) != 0) {
         resolvedModifier = j_2.b;
      } else {
         resolvedModifier = modifier;
      }

      int dirty;
      SaveTripViewModel resolvedModel;
      // Bit 8 of defaults is the model at index 3. The lookup runs inside two replaceable groups.
      // ViewModelKt.viewModel returns the instance already held in the owner's store when there is
      // one, so a recomposition gets the same model.
      if ((defaults & 8) != 0) {
         composerImpl.startReplaceableGroup(1890788296);
         ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, LocalViewModelStoreOwner.$stable);
         // Without a ViewModelStoreOwner in the composition, the lookup fails with
         // IllegalStateException instead of building a model.
         if (owner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
         }

         ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, composerImpl, 8);
         composerImpl.startReplaceableGroup(1729797275);
         CreationExtras extras;
         // Owners that supply default creation extras pass them on; any other owner gets
         // CreationExtras.Empty.
         if (owner instanceof HasDefaultViewModelProviderFactory) {
            extras = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
         } else {
            extras = CreationExtras.Empty.INSTANCE;
         }

         resolvedModel = (SaveTripViewModel) ViewModelKt.viewModel(SaveTripViewModel.class, owner, null, factory, extras, composerImpl, 36936, 0);
         composerImpl.endReplaceableGroup();
         composerImpl.endReplaceableGroup();
         // changed & -7169 clears bits 10 to 12, the slot of model, because the resolved model did
         // not come from the caller.
         dirty = changed & -7169;
      } else {
         resolvedModel = model;
         dirty = changed;
      }

      Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
      // Each flow is collected with the default lifecycle owner, minimum state and context, which
      // the trailing 7 selects. Each call yields its own State, read below through getValue.
      State dataState = FlowExtKt.collectAsStateWithLifecycle(resolvedModel.getState(), (LifecycleOwner) null, null, null, composerImpl, 8, 7);
      State dismissState = FlowExtKt.collectAsStateWithLifecycle(resolvedModel.getDeleting(), (LifecycleOwner) null, null, null, composerImpl, 8, 7);
      FlowExtKt.collectAsStateWithLifecycle(resolvedModel.getSaving(), (LifecycleOwner) null, null, null, composerImpl, 8, 7);
      FlowExtKt.collectAsStateWithLifecycle(resolvedModel.getSaved(), (LifecycleOwner) null, null, null, composerImpl, 8, 7);
      State uploadedState = FlowExtKt.collectAsStateWithLifecycle(resolvedModel.getSaved(), (LifecycleOwner) null, null, null, composerImpl, 8, 7);
      SaveTripViewModel model2 = resolvedModel;
      // dirty << 21 & 1879048192 moves the modifier's slot from index 2 (bits 7 to 9) to index 9
      // (bits 28 to 30), where saveTripScreen takes its modifier.
      saveTripScreen(
         permissionsHandler,
         (Boolean)FlowExtKt.collectAsStateWithLifecycle(resolvedModel.getSaving(), (LifecycleOwner) null, null, null, composerImpl, 8, 7).getValue(),
         (Boolean)uploadedState.getValue(),
         (SaveTripUi)dataState.getValue(),
         (Function1) name -> { model2.onSetName((String) name); return Unit.INSTANCE; },
         (Function1) type -> { model2.onSetActivityType((com.quanoria.android.apps.tracker.coremodel.ActivityType) type); return Unit.INSTANCE; },
         (Function1) bitmap -> { model2.onScreenshot((android.graphics.Bitmap) bitmap); return Unit.INSTANCE; },
         (Function0) () -> { model2.onSave(); return Unit.INSTANCE; },
         (Function0) () -> { model2.onDelete(); return Unit.INSTANCE; },
         resolvedModifier,
         composerImpl,
         dirty << 21 & 1879048192 | 4104,
         0
      );
      // The effect is keyed on the deleting value, so a new value cancels the running block and
      // starts SaveTripRoute6 again.
      EffectsKt.LaunchedEffect(dismissState.getValue(), new SaveTripRoute6(dismissState, context, onDismiss), composerImpl, 0);
      // Back handling is enabled unconditionally here and goes to SaveTripRoute7.INSTANCE, which
      // is built without arguments, rather than to onDismiss.
      BackHandlerKt.BackHandler(true, SaveTripRoute7.INSTANCE, composerImpl, 54, 0);
      ScreenEffects.register(SaveTripRoute8.INSTANCE, composerImpl, 6);
      ScopeUpdateScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         Modifier restartModifier = resolvedModifier;
         SaveTripViewModel restartModel = resolvedModel;
         scope.updateScope((restartComposer, flags) -> {
            saveTripRoute(permissionsHandler, onDismiss, restartModifier, restartModel, restartComposer, changed | 1, defaults);
            return Unit.INSTANCE;
         });
      }

   }

   /**
    * Passes the modifier to the scaffold and everything else to the content lambda, which is made
    * on each pass, so its slot (the tenth) is left uncertain. 510 defaults the eight arguments
    * after the modifier.
    */
   public static final void saveTripScreen(PermissionsHandler permissionsHandler, boolean isUploading, boolean isUploaded, SaveTripUi data, Function1 onSetName, Function1 onSetActivityType, Function1 onScreenshot, Function0 onSave, Function0 onDelete, Modifier modifier, Composer composer, int changed, int defaults) {
      gi.a_2.n(permissionsHandler, "permissionsHandler");
      gi.a_2.n(data, "data");
      gi.a_2.n(onSetName, "onSetName");
      gi.a_2.n(onSetActivityType, "onSetActivityType");
      gi.a_2.n(onScreenshot, "onScreenshot");
      gi.a_2.n(onSave, "onSave");
      gi.a_2.n(onDelete, "onDelete");
      Composer composerImpl = composer.startRestartGroup(-1913890790);
      Modifier resolvedModifier;
      // Bit 512 of defaults is the modifier at index 9.
      if ((defaults & 512) != 0) {
         resolvedModifier = j_2.b;
      } else {
         resolvedModifier = modifier;
      }

      Scaffolds.scaffold(
         resolvedModifier,
         null,
         null,
         null,
         null,
         0,
         0L,
         0L,
         null,
         // The body is a composable lambda already, which a composable lambda cannot take as its block.
         (Function3) SaveTripPiecesKt.saveTripBody(isUploading, isUploaded, permissionsHandler, data, onSetName, onSetActivityType, onScreenshot, onSave, onDelete),
         composerImpl,
         0,
         510
      );
      ScopeUpdateScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         Modifier restartModifier = resolvedModifier;
         scope.updateScope((restartComposer, flags) -> {
            saveTripScreen(permissionsHandler, isUploading, isUploaded, data, onSetName, onSetActivityType, onScreenshot, onSave, onDelete, restartModifier, restartComposer, changed | 1, defaults);
            return Unit.INSTANCE;
         });
      }

   }

   /**
    * Shows the map card from topMap and registers the SideEffect built by captureMap. Both receive
    * the same screenshotState, and captureMap also gets the remembered coroutine scope and
    * onScreenshot.
    */
   public static final void topDataContent(PermissionsHandler permissionsHandler, SaveTripUi data, Function1 onScreenshot, Modifier modifier, Composer composer, int changed, int defaults) {
      gi.a_2.n(permissionsHandler, "permissionsHandler");
      gi.a_2.n(data, "data");
      gi.a_2.n(onScreenshot, "onScreenshot");
      Composer composerImpl = composer.startRestartGroup(-62760852);
      Modifier resolvedModifier;
      if ((defaults & 8) != 0) {
         resolvedModifier = j_2.b;
      } else {
         resolvedModifier = modifier;
      }

      // Remembered coroutine scope used when taking the screenshot
      Object cached = composerImpl.rememberedValue();
      // The scope is created once and kept in the slot table. Wrapping it in
      // CompositionScopedCoroutineScopeCanceller cancels it when this call leaves the composition,
      // so coroutines started from it end with the screen.
      if (cached == Composer.Companion.getEmpty()) {
         cached = new CompositionScopedCoroutineScopeCanceller(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composerImpl));
         composerImpl.updateRememberedValue(cached);
      }
      CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) cached).getCoroutineScope();
      // rememberScreenshotState keeps one ScreenshotState across recompositions, and topMap and
      // captureMap share it.
      ScreenshotState screenshotState = ScreenshotKt.rememberScreenshotState(composerImpl, 0);
      CardElevation elevation = Cards.cardElevation(8, composerImpl, 6);
      ProvidableCompositionLocal localColors = ColorSchemeKt.getLocalColorScheme();
      // changed >> 9 & 14 moves the modifier from index 3 (bits 10 to 12) into slot 0, the Card's
      // modifier.
      CardKt.Card(
         resolvedModifier,
         null,
         Cards.cardColors(ColorSchemes.background((ColorScheme) composerImpl.consume(localColors)), ColorSchemes.onBackground((ColorScheme) composerImpl.consume(localColors)), composerImpl, 0),
         elevation,
         null,
         (Function3) SaveTripPiecesKt.topMap(screenshotState, data),
         composerImpl,
         changed >> 9 & 14,
         18
      );
      // SideEffect runs its lambda after each applied composition of this group, so captureMap's
      // lambda is rebuilt and run again on every recomposition.
      EffectsKt.SideEffect(SaveTripPiecesKt.captureMap(coroutineScope, screenshotState, onScreenshot), composerImpl, 0);
      ScopeUpdateScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         Modifier restartModifier = resolvedModifier;
         scope.updateScope((restartComposer, flags) -> {
            topDataContent(permissionsHandler, data, onScreenshot, restartModifier, restartComposer, changed | 1, defaults);
            return Unit.INSTANCE;
         });
      }

   }

   /**
    * Turns each ActivityData into a remembered composable lambda and passes the list, with 3 as
    * the second argument, to VerticalGrid. There is no skip test, so the list is rebuilt on every
    * call. The modifier parameter itself is overwritten when defaulted, so the restart lambda
    * captures j_2.b.
    */
   public static final void tripData(List data, Modifier modifier, Composer composer, int changed, int defaults) {
      gi.a_2.n(data, "data");
      Composer composerImpl = composer.startRestartGroup(-154608308);
      if ((defaults & 2) != 0) {
         modifier = j_2.b;
      }

      composerImpl.startReplaceGroup(-442198584);
      Iterable iterable = (Iterable)data;
      // collectionSizeOrDefault presizes the list to data's size when data is a Collection and to
      // 10 otherwise. The loop adds one cell per item in data's order, so an empty list gives
      // VerticalGrid no cells.
      ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
      for (ActivityData item : (Iterable<ActivityData>)iterable) {
         // Every cell uses the same key, -749761981, and cells are told apart by their position
         // inside the replace group.
         items.add(ComposableLambdaKt.rememberComposableLambda(-749761981, true, SaveTripPiecesKt.tripDataItem(item), composerImpl, 54));
      }

      composerImpl.endReplaceGroup();
      // Padding is applied twice, first with (16, 0, 16, 0) and then with (0, 8, 0, 8), so each
      // side gets its non-zero value from only one of the two calls.
      ComponentsKt.VerticalGrid(items, 3, DpValues.padding(DpValues.padding(modifier, 16, 0.0F, 16, 0.0F), 0.0F, 8, 0.0F, 8), composerImpl, 56, 0);
      ScopeUpdateScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         Modifier restartModifier = modifier;
         scope.updateScope((restartComposer, flags) -> {
            tripData(data, restartModifier, restartComposer, changed | 1, defaults);
            return Unit.INSTANCE;
         });
      }

   }

   /**
    * Shows a centred column filling the available size. It holds a check-circle icon tinted with
    * ColorValues.accent and the successfully_uploaded_trip string in bold body-large text.
    */
   public static final void uploadedContent(Modifier modifier, Composer composer, int changed, int defaults) {
      Composer composerImpl = composer.startRestartGroup(495589746);
      int modifierDefault = defaults & 1;
      int dirty;
      Modifier resolvedModifier;
      if (modifierDefault != 0) {
         dirty = changed | 6;
         resolvedModifier = modifier;
      } else if ((changed & 14) == 0) {
         resolvedModifier = modifier;
         dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
      } else {
         resolvedModifier = modifier;
         dirty = changed;
      }

      // 11 keeps bit 0 and the low two bits of the modifier slot, where 2 means unchanged. A
      // defaulted modifier gives changed | 6, and 6 & 11 is 2, so a call with the default modifier
      // can skip whenever the composer is skipping.
      if ((dirty & 11) == 2 && composerImpl.getSkipping()) {
         composerImpl.skipToGroupEnd();
      } else {
         Modifier.Companion modifierCompanion = j_2.b;
         if (modifierDefault != 0) {
            // The caller's modifier applies only to the column; the icon and text below are built
            // on modifierCompanion.
            resolvedModifier = modifierCompanion;
         }

         // fillMaxSize with 1.0F takes the full width and height. The centre arrangement and
         // horizontal-centre alignment then place the icon and text in the middle.
         Modifier fillModifier = SizeKt.fillMaxSize(resolvedModifier, 1.0F);
         // 54 is 6 + 48, filling the two argument slots of columnMeasurePolicy.
         MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), Alignment.Companion.getCenterHorizontally(), composerImpl, 54);
         int compositeKey = composerImpl.getCompoundKeyHash();
         CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, fillModifier);
         ComposeUiNode.Companion.getClass();
         Function0 factory = ComposeUiNode.Companion.getConstructor();
         if (!(composerImpl.getApplier() instanceof Applier)) {
            h0.e_2.v();
            throw null;
         }

         composerImpl.startReusableNode();
         if (composerImpl.getInserting()) {
            composerImpl.createNode(factory);
         } else {
            composerImpl.useNode();
         }

         k0.g_2.M(composerImpl, measurePolicy, androidx.compose.ui.node.d_2.f);
         k0.g_2.M(composerImpl, localMap, androidx.compose.ui.node.d_2.e);
         Function2 setCompositeKey = androidx.compose.ui.node.d_2.i;
         if (composerImpl.getInserting() || !gi.a_2.g(composerImpl.rememberedValue(), compositeKey)) {
            p_2.s(compositeKey, composerImpl, compositeKey, setCompositeKey);
         }

         k0.g_2.M(composerImpl, materialized, androidx.compose.ui.node.d_2.c);
         androidx.compose.ui.graphics.vector.ImageVector icon = CheckCircleKt.getCheckCircle(Icons.Filled.INSTANCE);
         ContentScale contentScale = ContentScale.Companion.getFit();
         androidx.compose.ui.graphics.ColorFilter tintFilter = ColorValues.tint(ColorValues.accent);
         // The icon is sized with 84 through DpValues.size. Defaults 40 sets bits 3 and 5, so the
         // null fourth argument and the 0.0F sixth argument fall back to Image's defaults.
         ImageKt.Image(icon, null, DpValues.size(modifierCompanion, 84), null, contentScale, 0.0F, tintFilter, composerImpl, 25008, 40);
         String text = StringResources_androidKt.stringResource(R.string.successfully_uploaded_trip, composerImpl, 0);
         TextStyle textStyle = ((Typography) composerImpl.consume(TypographyKt.getLocalTypography())).getBodyLarge();
         FontWeight fontWeight = FontWeight.Companion.getBold();
         // Only the second padding value, 24, is non-zero.
         Modifier textModifier = DpValues.padding(modifierCompanion, 0.0F, 24, 0.0F, 0.0F);
         // 65500 sets bits 2 to 4 and 6 to 15 of the defaults mask, so among the first sixteen
         // arguments only text, textModifier and fontWeight are used as given; textStyle lies past
         // that mask and is also used. 196656 is 48 + 196608, filling the slots of textModifier
         // and fontWeight.
         TextStyles.text(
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
         composerImpl.endNode();
      }

      ScopeUpdateScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         Modifier restartModifier = resolvedModifier;
         scope.updateScope((restartComposer, flags) -> {
            uploadedContent(restartModifier, restartComposer, changed | 1, defaults);
            return Unit.INSTANCE;
         });
      }

   }

   /**
    * Uses the same centred, full-size column, skip rule and restart as uploadedContent. It shows
    * AppLoadingWheel in place of the icon and the uploading_your_trip string, with 12 instead of
    * 24 as the text's second padding value.
    */
   public static final void uploadingContent(Modifier modifier, Composer composer, int changed, int defaults) {
      Composer composerImpl = composer.startRestartGroup(612271373);
      int modifierDefault = defaults & 1;
      int dirty;
      Modifier resolvedModifier;
      if (modifierDefault != 0) {
         dirty = changed | 6;
         resolvedModifier = modifier;
      } else if ((changed & 14) == 0) {
         resolvedModifier = modifier;
         dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
      } else {
         resolvedModifier = modifier;
         dirty = changed;
      }

      if ((dirty & 11) == 2 && composerImpl.getSkipping()) {
         composerImpl.skipToGroupEnd();
      } else {
         Modifier.Companion modifierCompanion = j_2.b;
         if (modifierDefault != 0) {
            resolvedModifier = modifierCompanion;
         }

         Modifier fillModifier = SizeKt.fillMaxSize(resolvedModifier, 1.0F);
         MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), Alignment.Companion.getCenterHorizontally(), composerImpl, 54);
         int compositeKey = composerImpl.getCompoundKeyHash();
         CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, fillModifier);
         ComposeUiNode.Companion.getClass();
         Function0 factory = ComposeUiNode.Companion.getConstructor();
         if (!(composerImpl.getApplier() instanceof Applier)) {
            h0.e_2.v();
            throw null;
         }

         composerImpl.startReusableNode();
         if (composerImpl.getInserting()) {
            composerImpl.createNode(factory);
         } else {
            composerImpl.useNode();
         }

         k0.g_2.M(composerImpl, measurePolicy, androidx.compose.ui.node.d_2.f);
         k0.g_2.M(composerImpl, localMap, androidx.compose.ui.node.d_2.e);
         Function2 setCompositeKey = androidx.compose.ui.node.d_2.i;
         if (composerImpl.getInserting() || !gi.a_2.g(composerImpl.rememberedValue(), compositeKey)) {
            p_2.s(compositeKey, composerImpl, compositeKey, setCompositeKey);
         }

         k0.g_2.M(composerImpl, materialized, androidx.compose.ui.node.d_2.c);
         ComponentsKt.AppLoadingWheel("", null, 0.0F, 0L, composerImpl, 6, 14);
         String text = StringResources_androidKt.stringResource(R.string.uploading_your_trip, composerImpl, 0);
         TextStyle textStyle = ((Typography) composerImpl.consume(TypographyKt.getLocalTypography())).getBodyLarge();
         FontWeight fontWeight = FontWeight.Companion.getBold();
         Modifier textModifier = DpValues.padding(modifierCompanion, 0.0F, 12, 0.0F, 0.0F);
         TextStyles.text(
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
         composerImpl.endNode();
      }

      ScopeUpdateScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         Modifier restartModifier = resolvedModifier;
         scope.updateScope((restartComposer, flags) -> {
            uploadingContent(restartModifier, restartComposer, changed | 1, defaults);
            return Unit.INSTANCE;
         });
      }

   }
}
