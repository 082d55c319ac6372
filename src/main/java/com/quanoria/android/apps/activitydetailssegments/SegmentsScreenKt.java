package com.quanoria.android.apps.activitydetailssegments;

import items.ActivityData;
import androidx.compose.foundation.layout.h_2;
import androidx.compose.foundation.layout.q_2;
import androidx.compose.material3.g0_2;
import androidx.compose.runtime.d_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import collections.CollectionUtils;

import com.quanoria.android.apps.webcam.coredesignsystem.component.ComponentsKt;
import com.projectoutdoor.coreui.extension.EffectsKt;

import composeerrors.ApplierErrors;
import composeext.LayoutUtils;
import composelayout.ColumnLayout;
import composelayout.VerticalArrangement;
import composeruntime.Applier;
import composeruntime.Composer;
import composeruntime.CompositionLocalMap;
import composeruntime.RecomposeScope;
import composeui.HorizontalAlignment;
import composeui.Modifier;
import composeui.ModifierCompanion;
import composeupdater.Updater;
import composition.HashCombiner;

import creationextras.CreationExtras;
import creationextras.EmptyCreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import introscreen.IntroScreenKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import segmentitem.SegmentItemData;
import segmentsstate.SegmentsUiState;

import viewmodelfactory.ViewModelFactory;
import viewmodelloader.ViewModelLoader;

public abstract class SegmentsScreenKt {
   public static final void SegmentData(List data, Modifier modifier, Composer composerParam, int changed, int defaults) {
      d_2 composer = (d_2)composerParam;
      composer.X(361552129);
      if ((defaults & 2) != 0) {
         modifier = ModifierCompanion.INSTANCE;
      }

      composer.V(-1562936396);
      Iterable iterable = (Iterable)data;
      // The list is presized from data's size, falling back to 10 when that size is not known up
      // front.
      Collection items = (Collection)(new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10)));
      Iterator iterator = iterable.iterator();

      while(iterator.hasNext()) {
         ActivityData item = (ActivityData)iterator.next();
         // One remembered composable per item, kept in data order.
         items.add(LayoutUtils.rememberComposableLambda(94688824, new SegmentsScreenKt$SegmentData$1$1(item), composer));
      }

      composer.r(false);
      // The modifier's change bits move from the second slot (mask 112) to the third (mask 896) to
      // match ItemGrid's parameter order. For example, 32 becomes 256.
      ComponentsKt.ItemGrid((List)items, 3, modifier, composer, changed << 3 & 896 | 56, 0);
      RecomposeScope scope = composer.t();
      if (scope != null) {
         scope.updateBlock = new SegmentsScreenKt$SegmentData$2(data, modifier, changed, defaults);
      }

   }

   public static final void SegmentItem(SegmentItemData data, Function1 onClick, Modifier modifier, Composer composerParam, int changed, int defaults) {
      d_2 composer = (d_2)composerParam;
      composer.X(-1930478572);
      ModifierCompanion companion = ModifierCompanion.INSTANCE;
      Modifier resolvedModifier;
      // Defaults bit 4 marks the third parameter, the modifier, as omitted.
      if ((defaults & 4) != 0) {
         resolvedModifier = companion;
      } else {
         resolvedModifier = modifier;
      }

      // Shifts the modifier's slot (bits 7 to 9) down to the first slot. For example, changed =
      // 256 gives 4.
      int columnChanged = changed >> 6 & 14;
      VerticalArrangement arrangement = androidx.compose.foundation.layout.a_2.c;
      HorizontalAlignment alignment = IntroScreenKt.alignmentStart;
      int policyChanged = columnChanged >> 3;
      h_2 measurePolicy = ColumnLayout.columnMeasurePolicy(arrangement, alignment, composer, policyChanged & 112 | policyChanged & 14);
      int compositeKeyHash = composer.P;
      CompositionLocalMap localMap = composer.n();
      Modifier materializedModifier = androidx.compose.ui.b_2.e(composer, resolvedModifier);
      Function0 nodeFactory = androidx.compose.ui.node.d_2.b;
      // When the applier is not an Applier this path must stop; the following throw null ends it
      // even if invalidApplier returns.
      if (!(composer.a instanceof Applier)) {
         ApplierErrors.invalidApplier();
         throw null;
      }

      // Emit the column layout node
      composer.Z();
      if (composer.O) {
         composer.m(nodeFactory);
      } else {
         composer.i0();
      }

      Updater.set(composer, measurePolicy, androidx.compose.ui.node.d_2.f);
      Updater.set(composer, localMap, androidx.compose.ui.node.d_2.e);
      Function2 setCompositeKeyHash = androidx.compose.ui.node.d_2.i;
      // The composite key hash is written only when O is set or the stored value differs from the
      // current one.
      if (composer.O || !Intrinsics.areEqual(composer.K(), compositeKeyHash)) {
         HashCombiner.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
      }

      Updater.set(composer, materializedModifier, androidx.compose.ui.node.d_2.c);
      androidx.compose.runtime.internal.a_2 content = LayoutUtils.rememberComposableLambda(1414045198, new SegmentsScreenKt$SegmentItem$1$1(data), composer);
      ComponentsKt.ContentCard(6, 0, composer, androidx.compose.foundation.c_2.k(q_2.f(companion), false, null, new SegmentsScreenKt$SegmentItem$1$2(onClick, data), 7), content);
      composer.V(-1605808484);
      // A spacer of 12 follows the card only for items flagged with hasBottomSpacing.
      if (data.hasBottomSpacing) {
         androidx.compose.foundation.layout.b_2.c(q_2.g(companion, 12), composer);
      }

      composer.r(false);
      composer.r(true);
      RecomposeScope scope = composer.t();
      if (scope != null) {
         scope.updateBlock = new SegmentsScreenKt$SegmentItem$2(data, onClick, resolvedModifier, changed, defaults);
      }

   }

   public static final void SegmentsContent(List data, Function1 onClick, Modifier modifier, Composer composerParam, int changed, int defaults) {
      d_2 composer = (d_2)composerParam;
      composer.X(-1456880560);
      Modifier resolvedModifier;
      if ((defaults & 4) != 0) {
         resolvedModifier = ModifierCompanion.INSTANCE;
      } else {
         resolvedModifier = modifier;
      }

      // Passes the modifier's change bits (slot 3) as the lazy list's first slot.
      androidx.compose.foundation.lazy.a_2.a(resolvedModifier, null, null, false, null, null, null, false, new SegmentsScreenKt$SegmentsContent$1(data, onClick), composer, changed >> 6 & 14, 254);
      RecomposeScope scope = composer.t();
      if (scope != null) {
         scope.updateBlock = new SegmentsScreenKt$SegmentsContent$2(data, onClick, resolvedModifier, changed, defaults);
      }

   }

   /**
    * dirty gives each parameter a 3-bit slot (masks 14, 112, 896, 7168). A defaulted parameter
    * sets 0b011 in its slot (6, 48, 384). Otherwise i or g returning true sets the high bit (4,
    * 32, 256), and false sets the low bit (2, 16, 128).
    */
   public static final void SegmentsRoute(Function0 onBack, Function2 onShowDetails, Modifier modifier, SegmentsViewModel model, Composer composerParam, int changed, int defaults) {
      d_2 composer = (d_2)composerParam;
      composer.X(-711854921);
      int dirty;
      if ((defaults & 1) != 0) {
         dirty = changed | 6;
      } else if ((changed & 14) == 0) {
         dirty = (composer.i(onBack) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((defaults & 2) != 0) {
         dirty |= 48;
      } else if ((changed & 112) == 0) {
         dirty |= composer.i(onShowDetails) ? 32 : 16;
      }

      int modifierDefault = defaults & 4;
      if (modifierDefault != 0) {
         dirty |= 384;
      } else if ((changed & 896) == 0) {
         dirty |= composer.g(modifier) ? 256 : 128;
      }

      int modelDefault = defaults & 8;
      if (modelDefault != 0) {
         dirty |= 1024;
      }

      // 5851 tests bit 0 plus the low and high bit of all four slots. 1170 (2+16+128+1024) means
      // every slot has only its low bit set and bit 0 is clear. The body is skipped only then, and
      // only with the model defaulted.
      if (modelDefault == 8 && (dirty & 5851) == 1170 && composer.A()) {
         composer.P();
      } else {
         composer.R();
         // With bit 0 of changed set and z() false, the earlier default values are kept rather
         // than recomputed.
         if ((changed & 1) != 0 && !composer.z()) {
            composer.P();
            if (modelDefault != 0) {
               // -7169 is ~7168 and clears the model's slot.
               dirty &= -7169;
            }
         } else {
            if (modifierDefault != 0) {
               modifier = ModifierCompanion.INSTANCE;
            }

            if (modelDefault != 0) {
               // Obtain the view model from the current ViewModelStoreOwner
               composer.W(1890788296);
               ViewModelStoreOwner owner = androidx.lifecycle.viewmodel.compose.a_2.a(composer);
               if (owner == null) {
                  throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
               }

               ViewModelFactory factory = LayoutUtils.createViewModelFactory(owner, composer);
               composer.W(1729797275);
               CreationExtras extras;
               // The owner's default creation extras are used when it offers them; otherwise empty
               // extras are passed.
               if (owner instanceof HasDefaultViewModelProviderFactory) {
                  extras = ((HasDefaultViewModelProviderFactory)owner).getDefaultViewModelCreationExtras();
               } else {
                  extras = EmptyCreationExtras.INSTANCE;
               }

               model = (SegmentsViewModel)ViewModelLoader.viewModel(SegmentsViewModel.class, owner, factory, extras, composer, false, false);
               dirty &= -7169;
            }
         }

         composer.s();
         // Remaps the slots to SegmentsScreen's order. onShowDetails stays in the second slot;
         // onBack moves from the first slot to the third (<<6, for example 4 becomes 256); the
         // modifier moves from the third slot to the fourth (<<3).
         SegmentsScreen((SegmentsUiState)androidx.lifecycle.compose.a_2.b(model.uiState, composer).getValue(), onShowDetails, onBack, modifier, (Composer)composer, dirty & 112 | dirty << 6 & 896 | dirty << 3 & 7168, 0);
         EffectsKt.ScreenEffect(SegmentsScreenKt$SegmentsRoute$1.INSTANCE, composer, 6);
      }

      Modifier finalModifier = modifier;
      SegmentsViewModel finalModel = model;
      RecomposeScope scope = composer.t();
      if (scope != null) {
         // The resolved modifier and model are captured, so a restart reuses them.
         scope.updateBlock = new SegmentsScreenKt$SegmentsRoute$2(onBack, onShowDetails, finalModifier, finalModel, changed, defaults);
      }

   }

   public static final void SegmentsScreen(SegmentsUiState state, Function2 onShowDetails, Function0 onBack, Modifier modifier, Composer composerParam, int changed, int defaults) {
      d_2 composer = (d_2)composerParam;
      composer.X(-2071585745);
      int dirty;
      if ((defaults & 1) != 0) {
         dirty = changed | 6;
      } else if ((changed & 14) == 0) {
         dirty = (composer.g(state) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((defaults & 2) != 0) {
         dirty |= 48;
      } else if ((changed & 112) == 0) {
         dirty |= composer.i(onShowDetails) ? 32 : 16;
      }

      if ((defaults & 4) != 0) {
         dirty |= 384;
      } else if ((changed & 896) == 0) {
         dirty |= composer.i(onBack) ? 256 : 128;
      }

      int modifierDefault = defaults & 8;
      Modifier resolvedModifier;
      if (modifierDefault != 0) {
         dirty |= 3072;
         resolvedModifier = modifier;
      } else if ((changed & 7168) == 0) {
         resolvedModifier = modifier;
         dirty |= composer.g(modifier) ? 2048 : 1024;
      } else {
         resolvedModifier = modifier;
      }

      // This is the same skip test as in SegmentsRoute, applied here to all four slots.
      if ((dirty & 5851) == 1170 && composer.A()) {
         composer.P();
      } else {
         if (modifierDefault != 0) {
            resolvedModifier = ModifierCompanion.INSTANCE;
         }

         g0_2.a(null, LayoutUtils.rememberComposableLambda(1855351027, new SegmentsScreenKt$SegmentsScreen$1(state, onBack), composer), null, null, null, 0, 0L, 0L, null, LayoutUtils.rememberComposableLambda(1683509694, new SegmentsScreenKt$SegmentsScreen$2(resolvedModifier, state, onShowDetails), composer), composer, 805306416, 509);
      }

      RecomposeScope scope = composer.t();
      if (scope != null) {
         scope.updateBlock = new SegmentsScreenKt$SegmentsScreen$3(state, onShowDetails, onBack, resolvedModifier, changed, defaults);
      }

   }
}
