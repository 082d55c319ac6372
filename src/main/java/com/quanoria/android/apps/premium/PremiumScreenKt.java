/*
 * Builds the premium upgrade screen in Jetpack Compose and hosts a billing fragment inside a
 * composable. PremiumRoute gets a PremiumViewModel through a Hilt factory when the caller gives
 * none, then draws PremiumScreen. PremiumScreen is a scaffold whose top bar and body come from
 * PremiumPiecesKt, and the body receives a remembered boolean state. PremiumNewContent lays a
 * cropped background image under PremiumContent, which stacks a logo over a translucent panel
 * holding a title, a subtitle and a lazy list of items; PremiumItem draws a checkbox image beside
 * bold text. BillingView takes the FragmentActivity from the local context and passes its fragment
 * manager to FragmentContainer, which wraps an AndroidView around a saved container id.
 */
package com.quanoria.android.apps.premium;

import hashing.HashCombiner;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import androidx.fragment.app.FragmentManager;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import com.quanoria.android.apps.skipal.R;
import com.projectoutdoor.coreui.extension.ScreenEffects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ui.ModifierCompanion;

import androidx.fragment.app.FragmentActivity;

import intrinsics.Preconditions;

import updater.NodeUpdater;

import errors.ComposeErrors;

import graphics.ColorValues;
import material.Scaffolds;
import typography.TextStyles;
import unit.DpValues;

/**
 * Holds only static composable functions and is never instantiated. Each function opens a restart
 * group, closes it on every path, and registers a lambda that reruns the same call with the same
 * arguments.
 */
public abstract class PremiumScreenKt {

   /**
    * Hosts the billing fragment inside the screen. It draws nothing unless the local context is a
    * FragmentActivity.
    */
   public static final void BillingView(Modifier modifier, Composer composer, int changed, int defaultMask) {
      // This group must be closed exactly once: by the early return when no activity is found, or
      // at the bottom otherwise.
      Composer composerImpl = composer.startRestartGroup(-1501910399);
      int defaultBit = defaultMask & 1;
      // Bit 0 of changed forces a rerun, and the three bits above it say whether modifier is known
      // unchanged (2) or changed (4). Masking with 11 and comparing to 2 skips the body only when
      // modifier is unchanged and nothing forces a rerun. For example, changed = 2 gives 2 & 11 =
      // 2, so it skips; changed = 4 gives 0, so it runs. When the default bit is set, 6 is ORed
      // in, the default is treated as fixed, and the result can also be 2.
      if (((defaultBit != 0 ? changed | 6 : (changed & 14) == 0 ? (composerImpl.changed(modifier) ? 4 : 2) | changed : changed) & 11) == 2 && composerImpl.getSkipping()) {
         composerImpl.skipToGroupEnd();
      } else {
         if (defaultBit != 0) {
            // Bit 0 of defaultMask means the caller left modifier out, so the plain Modifier is
            // used.
            modifier = ModifierCompanion.INSTANCE;
         }

         // The fragment container can only be hosted by a FragmentActivity.
         Object localContext = composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
         FragmentActivity activity;
         // A null context also fails this check, so both cases fall through to the early return.
         if (localContext instanceof FragmentActivity) {
            activity = (FragmentActivity)localContext;
         } else {
            activity = null;
         }

         if (activity == null) {
            // The early return skips the shared closing code at the bottom, so this branch ends
            // the restart group itself. It also registers the rerun, so a later recomposition can
            // try again to find an activity.
            ScopeUpdateScope scope = composerImpl.endRestartGroup();
            if (scope != null) {
               Modifier restartModifier = modifier;
               scope.updateScope((restartComposer, flags) -> {
                  // ORing in 1 sets the force bit, so the rerun never skips its own body.
                  BillingView(restartModifier, restartComposer, changed | 1, defaultMask);
                  return Unit.INSTANCE;
               });
            }

            return;
         }

         FragmentManager billing = activity.getSupportFragmentManager();
         // The container fills all the space the caller's modifier allows and gets a white
         // rectangular background.
         Modifier contentModifier = ColorValues.background(SizeKt.fillMaxSize(modifier, 1.0F), ColorValues.white, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
         Preconditions.checkNotNull(billing);
         // The BillingViewLambda1 instance is passed as the commit callback that FragmentContainer
         // hands to its view factory.
         FragmentContainer(contentModifier, billing, BillingViewLambda1.Companion.getInstance(), composerImpl, 448, 0);
      }

      ScopeUpdateScope updateScope = composerImpl.endRestartGroup();
      if (updateScope != null) {
         Modifier restartModifier = modifier;
         updateScope.updateScope((restartComposer, flags) -> {
            BillingView(restartModifier, restartComposer, changed | 1, defaultMask);
            return Unit.INSTANCE;
         });
      }

   }

   /**
    * Unlike the other functions, this one has no skip path, so its body runs on every
    * recomposition of the group.
    */
   public static final void FragmentContainer(Modifier modifier, FragmentManager fragmentManager, Function2 commit, Composer composer, int changed, int defaultMask) {
      Preconditions.checkNotNullParameter(fragmentManager, "fragmentManager");
      Preconditions.checkNotNullParameter(commit, "commit");
      Composer composerImpl = composer.startRestartGroup(-762336717);
      if ((defaultMask & 1) != 0) {
         modifier = ModifierCompanion.INSTANCE;
      }

      // The container view id is saved so the hosted fragment finds its view again.
      MutableState containerId = (MutableState) RememberSaveableKt.<Integer>rememberSaveable(new Object[0], (Saver) null, null, ContainerIdLambda.Companion.getInstance(), composerImpl, 3080, 6);
      // The factory lambda gets the fragment manager, the container id state and the commit
      // callback. Shifting changed left by 3 and masking with 112 moves modifier's change bits
      // from the first argument slot to the second, which is where AndroidView takes its modifier.
      // For example, 4 (changed) becomes 32.
      AndroidView_androidKt.AndroidView(new FragmentContainerLambda1(fragmentManager, containerId, commit), modifier, null, composerImpl, changed << 3 & 112, 4);
      ScopeUpdateScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         Modifier restartModifier = modifier;
         scope.updateScope((restartComposer, flags) -> {
            FragmentContainer(restartModifier, fragmentManager, commit, restartComposer, changed | 1, defaultMask);
            return Unit.INSTANCE;
         });
      }

   }

   public static final void PremiumContent(Function0 onGoToPurchases, Modifier modifier, Composer composer, int changed, int defaultMask) {
      Preconditions.checkNotNullParameter(onGoToPurchases, "onGoToPurchases");
      Composer composerImpl = composer.startRestartGroup(-1569499765);
      Modifier modifierValue;
      // Only the force bit and the composer's skipping flag are checked here, so the body is
      // skipped whenever no rerun is forced and the composer allows skipping.
      if ((changed & 1) == 0 && composerImpl.getSkipping()) {
         composerImpl.skipToGroupEnd();
         modifierValue = modifier;
      } else {
         int modifierDefault = defaultMask & 2;
         Modifier.Companion companion = ModifierCompanion.INSTANCE;
         // Bit 1 of defaultMask marks modifier as omitted. PremiumNewContent relies on this when
         // it passes null with a mask of 2.
         modifierValue = modifierDefault != 0 ? companion : modifier;
         Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
         float horizontalPadding = 16;
         // A width-filling column with 16 in two padding slots and zero in the other two.
         Modifier columnModifier = DpValues.padding(fillWidth, horizontalPadding, 0.0F, horizontalPadding, 0.0F);
         Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
         Arrangement.Vertical defaultArrangement = Arrangement.INSTANCE.getTop();
         // Children are stacked from the top and centered horizontally.
         MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, composerImpl, 48);
         int compositeKeyHash = composerImpl.getCompoundKeyHash();
         CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
         Modifier materialized = androidx.compose.ui.b_2.e(composerImpl, columnModifier);
         ComposeUiNode.Companion.getClass();
         Function0 constructor = androidx.compose.ui.node.d_2.b;
         boolean validApplier = composerImpl.getApplier() instanceof Applier;
         // If invalidApplier returns instead of throwing, the throw null that follows still ends
         // the call, with a NullPointerException.
         if (!validApplier) {
            ComposeErrors.invalidApplier();
            throw null;
         }

         // On the first composition a new layout node is created; on later passes the existing one
         // is reused.
         composerImpl.startReusableNode();
         if (composerImpl.getInserting()) {
            composerImpl.createNode(constructor);
         } else {
            composerImpl.useNode();
         }

         Function2 setMeasurePolicy = androidx.compose.ui.node.d_2.f;
         NodeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy);
         Function2 setLocalMap = androidx.compose.ui.node.d_2.e;
         NodeUpdater.set(composerImpl, localMap, setLocalMap);
         Function2 setBlock = androidx.compose.ui.node.d_2.i;
         // The key hash is written only on insertion or when it differs from the remembered value,
         // so an unchanged hash is not rewritten on every pass.
         if (composerImpl.getInserting() || !Preconditions.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
            HashCombiner.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setBlock);
         }

         Function2 setModifier = androidx.compose.ui.node.d_2.c;
         NodeUpdater.set(composerImpl, materialized, setModifier);
         ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
         Painter logoPainter = PainterResources_androidKt.painterResource(R.drawable.app_logo_premium, composerImpl, 0);
         ContentScale logoScale = ContentScale.Companion.getFit();
         // The logo has a fixed height of 112 and is scaled to fit, so it keeps its aspect ratio
         // inside that height.
         ImageKt.Image(logoPainter, null, DpValues.padding(DpValues.height(companion, 112), 0.0F, horizontalPadding, 0.0F, horizontalPadding), null, logoScale, 0.0F, null, composerImpl, 25016, 104);
         // A weight of 1 with fill set gives the panel all the column height left after the logo.
         Modifier panelWeight = columnScope.weight(companion, 1.0F, true);
         // The panel background is black at 30 percent alpha, so the screen behind shows through.
         long panelColor = ColorValues.withAlpha(ColorValues.black, 0.3F);
         float cornerRadius = 12;
         float flatCorner = 0;
         // Translucent panel with rounded top corners only.
         Modifier panelModifier = DpValues.padding(ColorValues.background(panelWeight, panelColor, DpValues.rounded(cornerRadius, cornerRadius, flatCorner, flatCorner)), horizontalPadding);
         // The title, the subtitle and the list are spaced 12 apart and centered horizontally.
         MeasurePolicy panelPolicy = ColumnKt.columnMeasurePolicy(DpValues.spacedBy(cornerRadius), centerHorizontally, composerImpl, 54);
         int panelKeyHash = composerImpl.getCompoundKeyHash();
         CompositionLocalMap panelLocalMap = composerImpl.getCurrentCompositionLocalMap();
         Modifier panelMaterialized = androidx.compose.ui.b_2.e(composerImpl, panelModifier);
         // Reuses the applier check computed for the outer column; the applier does not change
         // within this call.
         if (!validApplier) {
            ComposeErrors.invalidApplier();
            throw null;
         }

         composerImpl.startReusableNode();
         if (composerImpl.getInserting()) {
            composerImpl.createNode(constructor);
         } else {
            composerImpl.useNode();
         }

         NodeUpdater.set(composerImpl, panelPolicy, setMeasurePolicy);
         NodeUpdater.set(composerImpl, panelLocalMap, setLocalMap);
         if (composerImpl.getInserting() || !Preconditions.areEqual(composerImpl.rememberedValue(), panelKeyHash)) {
            HashCombiner.updateCompositeKeyHash(panelKeyHash, composerImpl, panelKeyHash, setBlock);
         }

         NodeUpdater.set(composerImpl, panelMaterialized, setModifier);
         String title = StringResources_androidKt.stringResource(R.string.premium_features, composerImpl, 0);
         ProvidableCompositionLocal typographyLocal = TypographyKt.getLocalTypography();
         TextStyle titleStyle = ((Typography) composerImpl.consume(typographyLocal)).getHeadlineSmall();
         FontWeight textWeight;
         // The title uses the theme's headlineSmall style in the accent color and bold weight.
         TextStyles.text(title, null, ColorValues.accent, 0L, null, textWeight = FontWeight.Companion.getBold(), null, 0L, null, TextStyles.textAlign(3), 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 196608, 0, 64986);
         String subtitle = StringResources_androidKt.stringResource(R.string.get_access_to, composerImpl, 0);
         TextStyle subtitleStyle = ((Typography) composerImpl.consume(typographyLocal)).getTitleMedium();
         // The subtitle reuses the bold weight with the titleMedium style in white.
         TextStyles.text(subtitle, null, ColorValues.white, 0L, null, textWeight, null, 0L, null, TextStyles.textAlign(3), 0L, 0, false, 0, 0, null, subtitleStyle, composerImpl, 196992, 0, 64986);
         Modifier listWeight = columnScope.weight(companion, 1.0F, true);
         float itemSpacing = 8;
         // Weighted like the panel, the list takes the panel height left under the two texts. It
         // is padded by 8 in two slots and spaces its items 8 apart. Its content is the items
         // block from PremiumPiecesKt.getPremiumItems().
         LazyDslKt.LazyColumn(DpValues.padding(listWeight, 0.0F, itemSpacing, 0.0F, itemSpacing), null, null, false, DpValues.spacedBy(itemSpacing), null, null, false, PremiumPiecesKt.getPremiumItems(), composerImpl, 100687872, 238);
         // The nodes close in reverse order of opening: the panel first, then the outer column.
         // Swapping these would attach the list to the wrong parent.
         composerImpl.endNode();
         composerImpl.endNode();
      }

      ScopeUpdateScope updateScope = composerImpl.endRestartGroup();
      if (updateScope != null) {
         Modifier restartModifier = modifierValue;
         updateScope.updateScope((restartComposer, flags) -> {
            PremiumContent(onGoToPurchases, restartModifier, restartComposer, changed | 1, defaultMask);
            return Unit.INSTANCE;
         });
      }

   }

   public static final void PremiumItem(String item, Modifier modifier, Composer composer, int changed, int defaultMask) {
      Preconditions.checkNotNullParameter(item, "item");
      Composer composerImpl = composer.startRestartGroup(1361501480);
      int changed1;
      // Bit 0 of defaultMask fixes the item's change state at 6. Otherwise, when the caller left
      // the state unknown (bits 1 to 3 clear), it is computed as 4 if item changed and 2 if it did
      // not.
      if ((defaultMask & 1) != 0) {
         changed1 = changed | 6;
      } else if ((changed & 14) == 0) {
         changed1 = (composerImpl.changed(item) ? 4 : 2) | changed;
      } else {
         changed1 = changed;
      }

      Modifier modifierValue;
      // Skips when item is known unchanged and no rerun is forced. For example, changed1 = 2 gives
      // 2 & 11 = 2.
      if ((changed1 & 11) == 2 && composerImpl.getSkipping()) {
         composerImpl.skipToGroupEnd();
         modifierValue = modifier;
      } else {
         int modifierDefault = defaultMask & 2;
         Modifier.Companion companion = ModifierCompanion.INSTANCE;
         modifierValue = modifierDefault != 0 ? companion : modifier;
         Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
         Arrangement.Vertical defaultArrangement = Arrangement.INSTANCE.getTop();
         // The checkbox image and the text sit in a row, 8 apart and centered vertically.
         MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(DpValues.spacedBy(8), centerVertically, composerImpl, 54);
         int compositeKeyHash = composerImpl.getCompoundKeyHash();
         CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
         Modifier materialized = androidx.compose.ui.b_2.e(composerImpl, companion);
         ComposeUiNode.Companion.getClass();
         Function0 constructor = androidx.compose.ui.node.d_2.b;
         if (!(composerImpl.getApplier() instanceof Applier)) {
            ComposeErrors.invalidApplier();
            throw null;
         }

         composerImpl.startReusableNode();
         if (composerImpl.getInserting()) {
            composerImpl.createNode(constructor);
         } else {
            composerImpl.useNode();
         }

         NodeUpdater.set(composerImpl, rowPolicy, androidx.compose.ui.node.d_2.f);
         NodeUpdater.set(composerImpl, localMap, androidx.compose.ui.node.d_2.e);
         Function2 setBlock = androidx.compose.ui.node.d_2.i;
         if (composerImpl.getInserting() || !Preconditions.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
            HashCombiner.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setBlock);
         }

         NodeUpdater.set(composerImpl, materialized, androidx.compose.ui.node.d_2.c);
         Painter checkPainter = PainterResources_androidKt.painterResource(R.drawable.checkbox_premium, composerImpl, 0);
         ContentScale checkScale = ContentScale.Companion.getCrop();
         // The checkbox image is cropped to a 32 by 32 square.
         ImageKt.Image(checkPainter, null, DpValues.size(companion, 32), null, checkScale, 0.0F, null, composerImpl, 25016, 104);
         TextStyle itemStyle = ((Typography) composerImpl.consume(TypographyKt.getLocalTypography())).getBodyLarge();
         FontWeight itemWeight = FontWeight.Companion.getBold();
         // Item is the text's first argument, so item's change bits (changed1 & 14) are passed
         // through unchanged. This lets the text skip when the item string did not change.
         TextStyles.text(item, null, ColorValues.white, 0L, null, itemWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, itemStyle, composerImpl, changed1 & 14 | 196992, 0, 65498);
         composerImpl.endNode();
      }

      ScopeUpdateScope updateScope = composerImpl.endRestartGroup();
      if (updateScope != null) {
         Modifier restartModifier = modifierValue;
         updateScope.updateScope((restartComposer, flags) -> {
            PremiumItem(item, restartModifier, restartComposer, changed | 1, defaultMask);
            return Unit.INSTANCE;
         });
      }

   }

   public static final void PremiumNewContent(Modifier modifier, Composer composer, int changed, int defaultMask) {
      Composer composerImpl = composer.startRestartGroup(-1864198735);
      int defaultBit = defaultMask & 1;
      if (((defaultBit != 0 ? changed | 6 : (changed & 14) == 0 ? (composerImpl.changed(modifier) ? 4 : 2) | changed : changed) & 11) == 2 && composerImpl.getSkipping()) {
         composerImpl.skipToGroupEnd();
      } else {
         if (defaultBit != 0) {
            modifier = ModifierCompanion.INSTANCE;
         }

         // A box that centers its children, which are drawn in order, so the content appears on
         // top of the background image.
         MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
         int compositeKeyHash = composerImpl.getCompoundKeyHash();
         CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
         Modifier materialized = androidx.compose.ui.b_2.e(composerImpl, modifier);
         ComposeUiNode.Companion.getClass();
         Function0 constructor = androidx.compose.ui.node.d_2.b;
         if (!(composerImpl.getApplier() instanceof Applier)) {
            ComposeErrors.invalidApplier();
            throw null;
         }

         composerImpl.startReusableNode();
         if (composerImpl.getInserting()) {
            composerImpl.createNode(constructor);
         } else {
            composerImpl.useNode();
         }

         NodeUpdater.set(composerImpl, boxPolicy, androidx.compose.ui.node.d_2.f);
         NodeUpdater.set(composerImpl, localMap, androidx.compose.ui.node.d_2.e);
         Function2 setBlock = androidx.compose.ui.node.d_2.i;
         if (composerImpl.getInserting() || !Preconditions.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
            HashCombiner.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setBlock);
         }

         NodeUpdater.set(composerImpl, materialized, androidx.compose.ui.node.d_2.c);
         Painter backgroundPainter = PainterResources_androidKt.painterResource(R.drawable.premium_bg, composerImpl, 0);
         ContentScale backgroundScale = ContentScale.Companion.getCrop();
         // The background spans the full width and is cropped rather than stretched.
         ImageKt.Image(backgroundPainter, null, SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), null, backgroundScale, 0.0F, null, composerImpl, 25016, 104);
         // The PremiumNewContentEmptyLambda instance is passed as onGoToPurchases. The null
         // modifier is never used, because mask 2 makes PremiumContent pick its default.
         PremiumContent(PremiumNewContentEmptyLambda.Companion.getInstance(), null, composerImpl, 6, 2);
         composerImpl.endNode();
      }

      ScopeUpdateScope updateScope = composerImpl.endRestartGroup();
      if (updateScope != null) {
         Modifier restartModifier = modifier;
         updateScope.updateScope((restartComposer, flags) -> {
            PremiumNewContent(restartModifier, restartComposer, changed | 1, defaultMask);
            return Unit.INSTANCE;
         });
      }

   }

   public static final void PremiumRoute(Function0 onBackClick, Modifier modifier, PremiumViewModel model, Composer composer, int changed, int defaultMask) {
      Preconditions.checkNotNullParameter(onBackClick, "onBackClick");
      Composer composerImpl = composer.startRestartGroup(1484094024);
      int changed1;
      // Each argument takes three bits in changed: onBackClick in bits 1 to 3 (2 or 4), modifier
      // in bits 4 to 6 (16 or 32). An omitted argument is marked as fixed (6 or 48).
      if ((defaultMask & 1) != 0) {
         changed1 = changed | 6;
      } else if ((changed & 14) == 0) {
         changed1 = (composerImpl.changedInstance(onBackClick) ? 4 : 2) | changed;
      } else {
         changed1 = changed;
      }

      int modifierDefault = defaultMask & 2;
      if (modifierDefault != 0) {
         changed1 |= 48;
      } else if ((changed & 112) == 0) {
         changed1 |= composerImpl.changed(modifier) ? 32 : 16;
      }

      int modelDefault = defaultMask & 4;
      // The body is skipped only if the caller left the model to its default and both other
      // arguments are unchanged. Masking with 91 keeps the force bit and the low two state bits of
      // each of the first two slots. For example, 2 + 16 = 18 means both are unchanged.
      if (modelDefault == 4 && (changed1 & 91) == 18 && composerImpl.getSkipping()) {
         composerImpl.skipToGroupEnd();
      } else {
         composerImpl.startDefaults();
         // On a forced rerun with valid defaults, the defaults stored earlier are reused instead
         // of computed again. Clearing the third slot's bits with -897 (the complement of 896)
         // drops the model's change state.
         if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
            composerImpl.skipToGroupEnd();
            if (modelDefault != 0) {
               changed1 &= -897;
            }
         } else {
            if (modifierDefault != 0) {
               modifier = ModifierCompanion.INSTANCE;
            }

            if (modelDefault != 0) {
               composerImpl.startReplaceableGroup(1890788296);
               // A PremiumViewModel can only be created inside an owner provided through
               // LocalViewModelStoreOwner. Without one this throws IllegalStateException.
               ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, LocalViewModelStoreOwner.$stable);
               if (viewModelStoreOwner == null) {
                  throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
               }

               // Hilt's factory lets the model receive injected dependencies.
               ViewModelProvider.Factory viewModelKey = HiltViewModelKt.createHiltViewModelFactory(viewModelStoreOwner, composerImpl, 8);
               composerImpl.startReplaceableGroup(1729797275);
               // Creation extras come from the owner when it has default view model extras.
               // Otherwise they are empty.
               CreationExtras creationCallback = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
               // Looks up or creates the PremiumViewModel in the owner's store, so later
               // recompositions with the same owner get the same instance.
               model = (PremiumViewModel) ViewModelKt.viewModel(PremiumViewModel.class, viewModelStoreOwner, null, viewModelKey, creationCallback, composerImpl, 36936, 0);
               composerImpl.endReplaceableGroup();
               composerImpl.endReplaceableGroup();
               // Clears the model's change bits again, because the model now comes from the store,
               // not from the caller.
               changed1 &= -897;
            }
         }

         composerImpl.endDefaults();
         // Both arguments sit in the same slots in PremiumScreen, so their change bits
         // (onBackClick & 14, modifier & 112) pass through unchanged.
         PremiumScreen(onBackClick, modifier, composerImpl, changed1 & 112 | changed1 & 14, 0);
         // Registers the PremiumRouteLifecycleLambda instance through ScreenEffects after the
         // screen is composed.
         ScreenEffects.register(PremiumRouteLifecycleLambda.Companion.getInstance(), composerImpl, 6);
      }

      // These values are captured so the rerun sees the modifier and model resolved here,
      // including a model created from the store.
      Modifier modifierValue = modifier;
      PremiumViewModel premiumViewModel = model;
      ScopeUpdateScope updateScope = composerImpl.endRestartGroup();
      if (updateScope != null) {
         updateScope.updateScope((restartComposer, flags) -> {
            PremiumRoute(onBackClick, modifierValue, premiumViewModel, restartComposer, changed | 1, defaultMask);
            return Unit.INSTANCE;
         });
      }

   }

   public static final void PremiumScreen(Function0 onBackClick, Modifier modifier, Composer composer, int changed, int defaultMask) {
      Preconditions.checkNotNullParameter(onBackClick, "onBackClick");
      Composer composerImpl = composer.startRestartGroup(1334799984);
      int changed1;
      if ((defaultMask & 1) != 0) {
         changed1 = changed | 6;
      } else if ((changed & 14) == 0) {
         changed1 = (composerImpl.changedInstance(onBackClick) ? 4 : 2) | changed;
      } else {
         changed1 = changed;
      }

      Modifier modifierValue = modifier;
      if ((defaultMask & 2) != 0) {
         changed1 |= 48;
      } else if ((changed & 112) == 0) {
         changed1 |= composerImpl.changed(modifier) ? 32 : 16;
      }

      // The body runs unless both arguments are known unchanged (flags masked to 18) and the
      // composer allows skipping.
      if ((changed1 & 91) != 18 || !composerImpl.getSkipping()) {
         if ((defaultMask & 2) != 0) {
            modifierValue = ModifierCompanion.INSTANCE;
         }

         // Remembered flag, initially false, shared with the screen content.
         composerImpl.startReplaceGroup(-1971712226);
         // The empty marker means nothing is stored yet. The state is created only then, so it
         // survives recomposition but not leaving the composition.
         Object remembered = composerImpl.rememberedValue();
         if (remembered == Composer.Companion.getEmpty()) {
            remembered = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            composerImpl.updateRememberedValue(remembered);
         }

         // Starts false. Structural equality means writing an equal value does not trigger
         // recomposition.
         MutableState showSubscriptions = (MutableState)remembered;
         composerImpl.endReplaceGroup();
         // The top bar lambda captures onBackClick. The body lambda captures the resolved modifier
         // and the remembered state, so the body can read and change the state.
         Scaffolds.scaffold(null, (Function2) ComposableLambdaKt.rememberComposableLambda(-48901836, true, PremiumPiecesKt.premiumTopBar(onBackClick), composerImpl, 54), null, null, null, 0, 0L, 0L, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-1762771329, true, PremiumPiecesKt.premiumBody(modifierValue, showSubscriptions), composerImpl, 54), composerImpl, 805306416, 509);
      } else {
         composerImpl.skipToGroupEnd();
      }

      ScopeUpdateScope updateScope = composerImpl.endRestartGroup();
      if (updateScope != null) {
         Modifier restartModifier = modifierValue;
         updateScope.updateScope((restartComposer, flags) -> {
            PremiumScreen(onBackClick, restartModifier, restartComposer, changed | 1, defaultMask);
            return Unit.INSTANCE;
         });
      }

   }
}
