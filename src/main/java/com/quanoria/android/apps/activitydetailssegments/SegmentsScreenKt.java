/*
 * Compose UI for a list of trip segments, written with explicit Composer calls and change-flag bit
 * masks. SegmentsRoute gets a SegmentsViewModel through Hilt unless one is passed in. It collects
 * the model's uiState and hands the current value to SegmentsScreen, which fills a scaffold with
 * body lambdas built from that state. SegmentsContent, SegmentItem and SegmentData are building
 * blocks for those bodies: a lazy column, a clickable card item, and a three-column grid of
 * activity cards. Each composable ends by registering a restart lambda that calls it again with
 * the same arguments and bit 0 of changed set.
 */
package com.quanoria.android.apps.activitydetailssegments;

import items.ActivityData;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import kotlin.collections.CollectionsKt;

import com.quanoria.android.apps.webcam.coredesignsystem.component.Cards;
import com.quanoria.android.apps.webcam.coredesignsystem.component.ComponentsKt;
import com.projectoutdoor.coreui.extension.ScreenEffects;

import hashing.HashCombiner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import material.Scaffolds;
import modifiers.Clicks;

import segmentlist.SegmentItem;
import segmentsstate.SegmentsUiState;

import unit.DpValues;

import updater.Updater;
import composeui.ModifierCompanion;

public abstract class SegmentsScreenKt {
   /**
    * Bit 1 (value 2) of defaults means the caller left out the modifier, so the companion modifier
    * is used.
    */
   public static final void SegmentData(List data, Modifier modifier, Composer composerParam, int changed, int defaults) {
      Composer composer = composerParam.startRestartGroup(361552129);
      if ((defaults & 2) != 0) {
         modifier = ModifierCompanion.INSTANCE;
      }

      // The replace group wraps the loop so the remembered lambdas it creates stay inside one
      // group, even when the list length changes.
      composer.startReplaceGroup(-1562936396);
      Iterable iterable = (Iterable)data;
      // The initial capacity is the collection's size, or 10 when data is an Iterable that is not
      // a Collection.
      Collection items = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10)));
      Iterator iterator = iterable.iterator();

      while(iterator.hasNext()) {
         ActivityData item = (ActivityData)iterator.next();
         // Every item uses the same key. Each call therefore takes the next slot position in the
         // group, so remembered lambdas are matched to items by their order in the list.
         items.add(ComposableLambdaKt.rememberComposableLambda(94688824, true, (Function2) (cell, cellFlags) -> {
            SegmentDataCardLambdaKt.SegmentDataCardLambda(item, (Composer) cell, 0);
            return Unit.INSTANCE;
         }, composer, 54));
      }

      composer.endReplaceGroup();
      // The modifier's change bits move from the second slot (mask 112) to the third (mask 896) to
      // match VerticalGrid's parameter order. For example, 32 becomes 256.
      ComponentsKt.VerticalGrid((List)items, 3, modifier, composer, changed << 3 & 896 | 56, 0);
      // endRestartGroup returns null when nothing in this call can trigger a recomposition, and
      // then no restart lambda is registered.
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         Modifier restartModifier = modifier;
         scope.updateScope((restartComposer, flags) -> {
            // The restart passes the resolved modifier, not the original argument. It also keeps
            // defaults, so bit 1 still applies on restart.
            SegmentData(data, restartModifier, restartComposer, changed | 1, defaults);
            return Unit.INSTANCE;
         });
      }

   }

   /**
    * Builds a Column node by hand from a top/start measure policy. Inside it goes a full-width
    * clickable ContentCard showing the item's row, then a spacer when the item asks for one. Bit 2
    * (value 4) of defaults selects the default modifier.
    */
   public static final void SegmentItem(SegmentItem data, Function1 onClick, Modifier modifier, Composer composerParam, int changed, int defaults) {
      Composer composer = composerParam.startRestartGroup(-1930478572);
      Modifier.Companion companion = Modifier.Companion;
      Modifier resolvedModifier;
      if ((defaults & 4) != 0) {
         resolvedModifier = companion;
      } else {
         resolvedModifier = modifier;
      }

      // Moves the modifier's change bits from the third slot (mask 896) down to the first (mask
      // 14). For example, 256 becomes 4.
      int columnChanged = changed >> 6 & 14;
      Arrangement.Vertical arrangement = Arrangement.INSTANCE.getTop();
      Alignment.Horizontal alignment = Alignment.Companion.getStart();
      int policyChanged = columnChanged >> 3;
      MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, policyChanged & 112 | policyChanged & 14);
      int compositeKeyHash = composer.getCompoundKeyHash();
      CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
      // The resolved modifier is materialized against this composer before it is stored on the
      // node.
      Modifier materializedModifier = androidx.compose.ui.b_2.e(composer, resolvedModifier);
      Function0 nodeFactory = androidx.compose.ui.node.d_2.b;
      // Nodes are emitted only into a composer whose applier is an Applier. Otherwise
      // invalidApplier is called and the method ends by throwing.
      if (!(composer.getApplier() instanceof Applier)) {
         ComposablesKt.invalidApplier();
         throw null;
      }

      // Emit the column layout node
      composer.startReusableNode();
      // On first composition a new node is created from the factory. On recomposition the existing
      // node is reused.
      if (composer.getInserting()) {
         composer.createNode(nodeFactory);
      } else {
         composer.useNode();
      }

      // The measure policy and composition locals are written onto the node through the setter
      // functions passed with them.
      Updater.set(composer, measurePolicy, androidx.compose.ui.node.d_2.f);
      Updater.set(composer, localMap, androidx.compose.ui.node.d_2.e);
      Function2 setCompositeKeyHash = androidx.compose.ui.node.d_2.i;
      // The composite key hash is written only while inserting or when the stored value differs from the
      // current one.
      if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
         HashCombiner.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
      }

      // The modifier is set last, after the measure policy, locals and key hash are on the node.
      Updater.set(composer, materializedModifier, ComposeUiNode.Companion.getSetModifier());
      Function2 content = (Function2) ComposableLambdaKt.rememberComposableLambda(1414045198, true, (Function2) (card, cardFlags) -> {
         SegmentItemRowLambdaKt.SegmentItemRowLambda(data, (Composer) card, 0);
         return Unit.INSTANCE;
      }, composer, 54);
      // The click handler is built from onClick and this item. The card fills the full width of
      // the column.
      Cards.ContentCard(Clicks.clickable(SizeKt.fillMaxWidth(companion, 1.0F), new SegmentItemClickLambda(onClick, data)), content, composer, 48, 0);
      // The spacer sits in its own replace group, so its appearing or disappearing between
      // recompositions does not shift the slots that follow.
      composer.startReplaceGroup(-1605808484);
      // A spacer of 12 follows the card only for items flagged with isActionVisible.
      if (data.isActionVisible()) {
         SpacerKt.Spacer(DpValues.height(companion, 12), composer, 0);
      }

      composer.endReplaceGroup();
      // Closes the node opened by startReusableNode, so the card and spacer become its children.
      composer.endNode();
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         Modifier restartModifier = resolvedModifier;
         scope.updateScope((restartComposer, flags) -> {
            SegmentItem(data, onClick, restartModifier, restartComposer, changed | 1, defaults);
            return Unit.INSTANCE;
         });
      }

   }

   /**
    * Bit 2 (value 4) of defaults selects the companion modifier. The list items come from
    * SegmentsContentLambda, built from the data and the click callback.
    */
   public static final void SegmentsContent(List data, Function1 onClick, Modifier modifier, Composer composerParam, int changed, int defaults) {
      Composer composer = composerParam.startRestartGroup(-1456880560);
      Modifier resolvedModifier;
      if ((defaults & 4) != 0) {
         resolvedModifier = ModifierCompanion.INSTANCE;
      } else {
         resolvedModifier = modifier;
      }

      // The modifier's bits move from slot three to slot one, where LazyColumn takes its modifier.
      // The defaults mask 254 sets bits 1 through 7, so every argument between the modifier and
      // the content lambda uses LazyColumn's own default.
      LazyDslKt.LazyColumn(resolvedModifier, null, null, false, null, null, null, false, new SegmentsContentLambda(data, onClick), composer, changed >> 6 & 14, 254);
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         Modifier restartModifier = resolvedModifier;
         scope.updateScope((restartComposer, flags) -> {
            SegmentsContent(data, onClick, restartModifier, restartComposer, changed | 1, defaults);
            return Unit.INSTANCE;
         });
      }

   }

   /**
    * dirty gives each parameter a 3-bit slot (masks 14, 112, 896, 7168). A defaulted parameter
    * sets 0b011 in its slot (6, 48, 384). Otherwise changedInstance or changed returning true sets the high bit (4,
    * 32, 256), and false sets the low bit (2, 16, 128).
    */
   public static final void SegmentsRoute(Function0 onBack, Function2 onShowDetails, Modifier modifier, SegmentsViewModel model, Composer composerParam, int changed, int defaults) {
      // The defaults bits are 1 for onBack, 2 for onShowDetails, 4 for modifier and 8 for model.
      Composer composer = composerParam.startRestartGroup(-711854921);
      int dirty;
      if ((defaults & 1) != 0) {
         dirty = changed | 6;
      } else if ((changed & 14) == 0) {
         dirty = (composer.changedInstance(onBack) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((defaults & 2) != 0) {
         dirty |= 48;
      } else if ((changed & 112) == 0) {
         dirty |= composer.changedInstance(onShowDetails) ? 32 : 16;
      }

      int modifierDefault = defaults & 4;
      if (modifierDefault != 0) {
         dirty |= 384;
      } else if ((changed & 896) == 0) {
         dirty |= composer.changed(modifier) ? 256 : 128;
      }

      int modelDefault = defaults & 8;
      if (modelDefault != 0) {
         // A defaulted model sets only the low bit of the fourth slot. No equality check runs,
         // because the model is only created further down.
         dirty |= 1024;
      }

      // Mask 5851 keeps bit 0 and the low and high bit of each slot. The result equals 1170
      // (2+16+128+1024) only when every slot reads as unchanged and no force bit is set. For
      // example, a defaulted onBack gives 6, which masks to 2 and still counts as unchanged.
      // Skipping also needs the model to come from defaults.
      if (modelDefault == 8 && (dirty & 5851) == 1170 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         composer.startDefaults();
         // With bit 0 of changed set and valid defaults, the earlier default values are kept rather
         // than recomputed.
         if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
            if (modelDefault != 0) {
               // Clears the fourth slot (mask 7168), since the model is not a caller argument
               // whose changes are tracked.
               dirty &= -7169;
            }
         } else {
            // Defaults are applied only on a fresh run, or when the composer marks the stored
            // defaults invalid.
            if (modifierDefault != 0) {
               modifier = ModifierCompanion.INSTANCE;
            }

            if (modelDefault != 0) {
               // Obtain the view model from the current ViewModelStoreOwner
               composer.startReplaceableGroup(1890788296);
               ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, LocalViewModelStoreOwner.$stable);
               // Creating the model needs a ViewModelStoreOwner in scope. Without one, the call
               // fails here.
               if (owner == null) {
                  throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
               }

               ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, composer, 8);
               composer.startReplaceableGroup(1729797275);
               CreationExtras extras;
               // Owners that supply their own creation extras pass them on. Other owners get empty
               // extras.
               if (owner instanceof HasDefaultViewModelProviderFactory) {
                  extras = ((HasDefaultViewModelProviderFactory)owner).getDefaultViewModelCreationExtras();
               } else {
                  extras = CreationExtras.Empty.INSTANCE;
               }

               // The model is looked up by class with no key, so the same owner returns the same
               // instance on later compositions.
               model = (SegmentsViewModel)ViewModelKt.viewModel(SegmentsViewModel.class, owner, null, factory, extras, composer, 36936, 0);
               composer.endReplaceableGroup();
               composer.endReplaceableGroup();
               dirty &= -7169;
            }
         }

         composer.endDefaults();
         // The state value is read on each composition, so new uiState emissions recompose this
         // route. The flags are rearranged for SegmentsScreen's parameter order. onShowDetails
         // stays in slot 2 (112). onBack moves from slot 1 to slot 3 (for example, 4 << 6 = 256).
         // The modifier moves from slot 3 to slot 4 (256 << 3 = 2048). The state slot is left 0,
         // so SegmentsScreen compares the state itself.
         SegmentsScreen((SegmentsUiState)FlowExtKt.collectAsStateWithLifecycle(model.uiState, (LifecycleOwner) null, null, null, composer, 8, 7).getValue(), onShowDetails, onBack, modifier, composer, dirty & 112 | dirty << 6 & 896 | dirty << 3 & 7168, 0);
         // The effect is registered only on compositions that are not skipped.
         ScreenEffects.register(SegmentsRouteLifecycleLambda.INSTANCE, composer, 6);
      }

      // The restart lambda captures the resolved modifier and model. A restart therefore gets the
      // same model back instead of the defaulted null.
      Modifier finalModifier = modifier;
      SegmentsViewModel finalModel = model;
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope((restartComposer, flags) -> {
            SegmentsRoute(onBack, onShowDetails, finalModifier, finalModel, restartComposer, changed | 1, defaults);
            return Unit.INSTANCE;
         });
      }

   }

   /**
    * Hosts a scaffold whose second slot and content slot are filled by remembered lambdas built
    * from the state and callbacks. The content lambda also receives the scaffold's PaddingValues.
    */
   public static final void SegmentsScreen(SegmentsUiState state, Function2 onShowDetails, Function0 onBack, Modifier modifier, Composer composerParam, int changed, int defaults) {
      Composer composer = composerParam.startRestartGroup(-2071585745);
      int dirty;
      if ((defaults & 1) != 0) {
         dirty = changed | 6;
      } else if ((changed & 14) == 0) {
         // The state is compared by equality. The callbacks below are compared by instance.
         dirty = (composer.changed(state) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((defaults & 2) != 0) {
         dirty |= 48;
      } else if ((changed & 112) == 0) {
         dirty |= composer.changedInstance(onShowDetails) ? 32 : 16;
      }

      if ((defaults & 4) != 0) {
         dirty |= 384;
      } else if ((changed & 896) == 0) {
         dirty |= composer.changedInstance(onBack) ? 256 : 128;
      }

      int modifierDefault = defaults & 8;
      Modifier resolvedModifier;
      if (modifierDefault != 0) {
         dirty |= 3072;
         resolvedModifier = modifier;
      } else if ((changed & 7168) == 0) {
         resolvedModifier = modifier;
         dirty |= composer.changed(modifier) ? 2048 : 1024;
      } else {
         resolvedModifier = modifier;
      }

      // This uses the same skip test as SegmentsRoute, with no model condition. Recomposition is
      // skipped only when every slot reads as unchanged.
      if ((dirty & 5851) == 1170 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // The companion modifier is swapped in only after the skip check, so the defaulted
         // modifier never takes part in change detection.
         if (modifierDefault != 0) {
            resolvedModifier = ModifierCompanion.INSTANCE;
         }

         // The resolved modifier is copied into a local so the content lambda can capture it.
         Modifier contentModifier = resolvedModifier;
         Scaffolds.scaffold(null, (Function2) ComposableLambdaKt.rememberComposableLambda(1855351027, true, (Function2) (bar, barFlags) -> {
            SegmentsScreenBodyLambdaKt.SegmentsScreenBodyLambda(state, onBack, (Composer) bar, 0);
            return Unit.INSTANCE;
         }, composer, 54), null, null, null, 0, 0L, 0L, null, (Function3) ComposableLambdaKt.rememberComposableLambda(1683509694, true, (Function3) (padding, body, bodyFlags) -> {
            SegmentsScreenScaffoldLambdaKt.SegmentsScreenScaffoldLambda(contentModifier, state, onShowDetails, (PaddingValues) padding, (Composer) body, 0);
            return Unit.INSTANCE;
         }, composer, 54), composer, 805306416, 509);
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         Modifier restartModifier = resolvedModifier;
         scope.updateScope((restartComposer, flags) -> {
            SegmentsScreen(state, onShowDetails, onBack, restartModifier, restartComposer, changed | 1, defaults);
            return Unit.INSTANCE;
         });
      }

   }
}
