package com.quanoria.android.apps.premium;

import composite.HashCombiner;
import composite.MutableIntState;

import androidx.compose.foundation.c_2;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.h_2;
import androidx.compose.foundation.layout.q_2;
import androidx.compose.material3.g0_2;
import androidx.compose.material3.n0_2;
import androidx.compose.material3.p0_2;
import androidx.compose.runtime.d_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.fragment.app.g_2;
import androidx.lifecycle.j1_2;

import com.quanoria.android.apps.skipal.R;
import com.projectoutdoor.coreui.extension.EffectExtensions;

import runtime.Composer;
import runtime.LocalValueMap;
import runtime.MutableState;
import runtime.NodeApplier;
import runtime.ProvidedLocal;
import runtime.RestartScope;

import layout.ColumnPolicies;
import layout.ColumnScopeImpl;
import layout.RowPolicies;
import layout.ScopeWeights;
import layout.VerticalArrangement;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import shapes.RoundedShapes;

import ui.HorizontalAlignment;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.VerticalAlignment;

import viewmodel.Formatter;

import compose.LayoutUtils;

import state.DispatcherProvider;

import colors.ColorValues;

import fragments.ActivityFragmentManager;
import androidx.fragment.app.FragmentActivity;

import resources.PainterResources;

import fonts.TextWeight;

import intrinsics.Preconditions;

import alignment.Alignments;

import node.UiNode;

import updater.NodeUpdater;

import errors.ComposeErrors;

import painter.ImagePainter;

import text.TextAppearance;

import textstyle.TextAlignment;

import scale.ContentScales;

import scaling.ContentScaling;

import theme.AppColors;

import composer.ComposerSentinels;

import factory.ViewModelFactory;

import extras.EmptyViewModelExtras;
import extras.ViewModelExtras;

import measure.LayoutPolicy;

/**
 * Composables for the premium screen. Every function takes a change mask and a default mask: bit n
 * of defaultMask means argument n was omitted, and each argument has a 3-bit field in changed (14
 * for the first, 112 for the second, 896 for the third).
 */
public abstract class PremiumScreenKt {

   /**
    * Hosts the billing fragment inside the screen. It draws nothing unless the local context is a
    * FragmentActivity.
    */
   public static final void BillingView(Modifier modifier, Composer composer, int changed, int defaultMask) {
      d_2 composerImpl = (d_2)composer;
      composerImpl.X(-1501910399);
      int defaultBit = defaultMask & 1;
      // If the modifier was omitted, 6 is ORed into its field. Otherwise the field is set to 4 or
      // 2 from g(modifier). Only a result of 2 after masking with 11 can take the first branch,
      // e.g. changed 0 with g false gives 2.
      if (((defaultBit != 0 ? changed | 6 : (changed & 14) == 0 ? (composerImpl.g(modifier) ? 4 : 2) | changed : changed) & 11) == 2 && composerImpl.A()) {
         composerImpl.P();
      } else {
         if (defaultBit != 0) {
            modifier = ModifierCompanion.INSTANCE;
         }

         // The fragment container can only be hosted by a FragmentActivity.
         Object localContext = composerImpl.l(AndroidCompositionLocals_androidKt.b);
         FragmentActivity activity;
         if (localContext instanceof FragmentActivity) {
            activity = (FragmentActivity)localContext;
         } else {
            activity = null;
         }

         // This early return leaves out the container, so the update block has to be registered
         // here. The one at the end of the method is never reached on this path.
         if (activity == null) {
            RestartScope scope = composerImpl.t();
            if (scope != null) {
               scope.updateBlock = new PremiumScreenKt$BillingView$context$1(modifier, changed, defaultMask);
            }

            return;
         }

         ActivityFragmentManager billing = activity.getSupportFragmentManager();
         Modifier contentModifier = c_2.g(q_2.d(modifier), ColorValues.LIGHT);
         // FragmentContainer rejects a null fragmentManager, so the failure is raised here first.
         Preconditions.checkNotNull(billing);
         FragmentContainer(contentModifier, billing, PremiumScreenKt$BillingView$1.INSTANCE, composerImpl, 448, 0);
      }

      // This is reached on every path except the early return above, which registers its own
      // block.
      RestartScope updateScope = composerImpl.t();
      if (updateScope != null) {
         updateScope.updateBlock = new PremiumScreenKt$BillingView$2(modifier, changed, defaultMask);
      }

   }

   /**
    * Embeds a fragment container view. The fragment manager and commit callback are both required
    * non-null.
    */
   public static final void FragmentContainer(Modifier modifier, g_2 fragmentManager, Function2 commit, Composer composer, int changed, int defaultMask) {
      Preconditions.checkNotNullParameter(fragmentManager, "fragmentManager");
      Preconditions.checkNotNullParameter(commit, "commit");
      d_2 composerImpl = (d_2)composer;
      composerImpl.X(-762336717);
      if ((defaultMask & 1) != 0) {
         modifier = ModifierCompanion.INSTANCE;
      }

      // The container view id is saved so the hosted fragment finds its view again.
      MutableState containerId = (MutableState)androidx.compose.runtime.saveable.a_2.d(new Object[0], null, null, PremiumScreenKt$FragmentContainer$containerId$2.INSTANCE, composerImpl, 3080, 6);
      // The modifier is the second argument of this call, so its field is shifted from bits 1–3 to
      // bits 4–6. For example, 6 << 3 & 112 gives 48.
      androidx.compose.ui.viewinterop.c_2.a(new PremiumScreenKt$FragmentContainer$1(fragmentManager, containerId, commit), modifier, null, composerImpl, changed << 3 & 112, 4);
      RestartScope scope = composerImpl.t();
      if (scope != null) {
         scope.updateBlock = new PremiumScreenKt$FragmentContainer$2(modifier, fragmentManager, commit, changed, defaultMask);
      }

   }

   /**
    * Column with the logo on top and a translucent panel below that holds the title, subtitle and
    * item list.
    */
   public static final void PremiumContent(Function0 onGoToPurchases, Modifier modifier, Composer composer, int changed, int defaultMask) {
      Preconditions.checkNotNullParameter(onGoToPurchases, "onGoToPurchases");
      d_2 composerImpl = (d_2)composer;
      composerImpl.X(-1569499765);
      Modifier modifierValue;
      if ((changed & 1) == 0 && composerImpl.A()) {
         composerImpl.P();
         modifierValue = modifier;
      } else {
         int modifierDefault = defaultMask & 2;
         ModifierCompanion companion = ModifierCompanion.INSTANCE;
         modifierValue = modifierDefault != 0 ? companion : modifier;
         FillElement fillWidth = q_2.c;
         // The same 16 is used around the column, below the logo and around the panel, so changing
         // it moves all three together.
         float horizontalPadding = 16;
         Modifier columnModifier = androidx.compose.foundation.layout.b_2.p(fillWidth, horizontalPadding, 0.0F, 2);
         HorizontalAlignment centerHorizontally = Alignments.CENTER_HORIZONTALLY;
         VerticalArrangement defaultArrangement = androidx.compose.foundation.layout.a_2.a;
         h_2 columnPolicy = ColumnPolicies.columnMeasurePolicy(androidx.compose.foundation.layout.a_2.c, centerHorizontally, composerImpl, 48);
         int compositeKeyHash = composerImpl.P;
         LocalValueMap localMap = composerImpl.n();
         Modifier materialized = androidx.compose.ui.b_2.e(composerImpl, columnModifier);
         UiNode.COMPANION.getClass();
         Function0 constructor = androidx.compose.ui.node.d_2.b;
         // This is checked once and reused for the nested panel node. Either way, a
         // non-NodeApplier throws before anything is emitted.
         boolean validApplier = composerImpl.a instanceof NodeApplier;
         if (!validApplier) {
            ComposeErrors.invalidApplier();
            throw null;
         }

         composerImpl.Z();
         if (composerImpl.O) {
            composerImpl.m(constructor);
         } else {
            composerImpl.i0();
         }

         Function2 setMeasurePolicy = androidx.compose.ui.node.d_2.f;
         NodeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy);
         Function2 setLocalMap = androidx.compose.ui.node.d_2.e;
         NodeUpdater.set(composerImpl, localMap, setLocalMap);
         Function2 setBlock = androidx.compose.ui.node.d_2.i;
         // The key hash is written only for a new node or when the stored value differs from it,
         // so unchanged recompositions skip the write.
         if (composerImpl.O || !Preconditions.areEqual(composerImpl.K(), compositeKeyHash)) {
            HashCombiner.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setBlock);
         }

         Function2 setModifier = androidx.compose.ui.node.d_2.c;
         NodeUpdater.set(composerImpl, materialized, setModifier);
         ColumnScopeImpl columnScope = ColumnScopeImpl.INSTANCE;
         ImagePainter logoPainter = PainterResources.painterResource(R.drawable.app_logo_premium, composerImpl);
         ContentScaling logoScale = ContentScales.FIT;
         c_2.c(logoPainter, null, androidx.compose.foundation.layout.b_2.p(q_2.g(companion, 112), 0.0F, horizontalPadding, 1), null, logoScale, 0.0F, null, composerImpl, 25016, 104);
         // Weight 1 makes the panel take the height left over below the 112 logo.
         Modifier panelWeight = ScopeWeights.weight(columnScope, companion, 1.0F);
         long panelColor = ColorValues.withAlpha(ColorValues.DARK, 0.3F);
         float cornerRadius = 12;
         float flatCorner = 0;
         // Translucent panel with rounded top corners only.
         Modifier panelModifier = androidx.compose.foundation.layout.b_2.n(c_2.f(panelWeight, panelColor, RoundedShapes.rounded(cornerRadius, cornerRadius, flatCorner, flatCorner)), horizontalPadding);
         // Items in the panel are spaced by the same 12 used for the corner radius.
         h_2 panelPolicy = ColumnPolicies.columnMeasurePolicy(androidx.compose.foundation.layout.a_2.g(cornerRadius), centerHorizontally, composerImpl, 54);
         int panelKeyHash = composerImpl.P;
         LocalValueMap panelLocalMap = composerImpl.n();
         Modifier panelMaterialized = androidx.compose.ui.b_2.e(composerImpl, panelModifier);
         // Same applier check as the outer column. The panel is a second node nested inside it.
         if (!validApplier) {
            ComposeErrors.invalidApplier();
            throw null;
         }

         composerImpl.Z();
         if (composerImpl.O) {
            composerImpl.m(constructor);
         } else {
            composerImpl.i0();
         }

         NodeUpdater.set(composerImpl, panelPolicy, setMeasurePolicy);
         NodeUpdater.set(composerImpl, panelLocalMap, setLocalMap);
         if (composerImpl.O || !Preconditions.areEqual(composerImpl.K(), panelKeyHash)) {
            HashCombiner.updateCompositeKeyHash(panelKeyHash, composerImpl, panelKeyHash, setBlock);
         }

         NodeUpdater.set(composerImpl, panelMaterialized, setModifier);
         String title = LayoutUtils.stringResource(R.string.premium_features, composerImpl);
         ProvidedLocal typographyLocal = p0_2.a;
         TextAppearance titleStyle = ((MutableIntState)composerImpl.l(typographyLocal)).headline;
         TextWeight textWeight;
         n0_2.b(title, null, AppColors.ACCENT, 0L, null, textWeight = TextWeight.BOLD, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 196608, 0, 64986);
         String subtitle = LayoutUtils.stringResource(R.string.get_access_to, composerImpl);
         TextAppearance subtitleStyle = ((MutableIntState)composerImpl.l(typographyLocal)).subtitle;
         n0_2.b(subtitle, null, ColorValues.LIGHT, 0L, null, textWeight, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, null, subtitleStyle, composerImpl, 196992, 0, 64986);
         // Inside the panel, weight 1 gives the list whatever height the title and subtitle leave.
         Modifier listWeight = ScopeWeights.weight(columnScope, companion, 1.0F);
         float itemSpacing = 8;
         androidx.compose.foundation.lazy.a_2.a(androidx.compose.foundation.layout.b_2.p(listWeight, 0.0F, itemSpacing, 1), null, null, false, androidx.compose.foundation.layout.a_2.g(itemSpacing), null, null, false, PremiumScreenKt$PremiumContent$1$1$1.INSTANCE, composerImpl, 100687872, 238);
         composerImpl.r(true);
         composerImpl.r(true);
      }

      RestartScope updateScope = composerImpl.t();
      if (updateScope != null) {
         updateScope.updateBlock = new PremiumScreenKt$PremiumContent$2(onGoToPurchases, modifierValue, changed, defaultMask);
      }

   }

   /**
    * One feature row: a 32 check icon followed by the item text in bold.
    */
   public static final void PremiumItem(String item, Modifier modifier, Composer composer, int changed, int defaultMask) {
      Preconditions.checkNotNullParameter(item, "item");
      d_2 composerImpl = (d_2)composer;
      composerImpl.X(1361501480);
      int changed1;
      if ((defaultMask & 1) != 0) {
         changed1 = changed | 6;
      } else if ((changed & 14) == 0) {
         // The item's field is 4 or 2 depending on g(item). That field is forwarded to the text
         // below.
         changed1 = (composerImpl.g(item) ? 4 : 2) | changed;
      } else {
         changed1 = changed;
      }

      Modifier modifierValue;
      if ((changed1 & 11) == 2 && composerImpl.A()) {
         composerImpl.P();
         modifierValue = modifier;
      } else {
         int modifierDefault = defaultMask & 2;
         ModifierCompanion companion = ModifierCompanion.INSTANCE;
         modifierValue = modifierDefault != 0 ? companion : modifier;
         VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
         VerticalArrangement defaultArrangement = androidx.compose.foundation.layout.a_2.a;
         androidx.compose.foundation.layout.p_2 rowPolicy = RowPolicies.rowMeasurePolicy(androidx.compose.foundation.layout.a_2.g(8), centerVertically, composerImpl, 54);
         int compositeKeyHash = composerImpl.P;
         LocalValueMap localMap = composerImpl.n();
         Modifier materialized = androidx.compose.ui.b_2.e(composerImpl, companion);
         UiNode.COMPANION.getClass();
         Function0 constructor = androidx.compose.ui.node.d_2.b;
         if (!(composerImpl.a instanceof NodeApplier)) {
            ComposeErrors.invalidApplier();
            throw null;
         }

         composerImpl.Z();
         if (composerImpl.O) {
            composerImpl.m(constructor);
         } else {
            composerImpl.i0();
         }

         NodeUpdater.set(composerImpl, rowPolicy, androidx.compose.ui.node.d_2.f);
         NodeUpdater.set(composerImpl, localMap, androidx.compose.ui.node.d_2.e);
         Function2 setBlock = androidx.compose.ui.node.d_2.i;
         if (composerImpl.O || !Preconditions.areEqual(composerImpl.K(), compositeKeyHash)) {
            HashCombiner.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setBlock);
         }

         NodeUpdater.set(composerImpl, materialized, androidx.compose.ui.node.d_2.c);
         ImagePainter checkPainter = PainterResources.painterResource(R.drawable.checkbox_premium, composerImpl);
         ContentScaling checkScale = ContentScales.CROP;
         c_2.c(checkPainter, null, q_2.n(companion, 32), null, checkScale, 0.0F, null, composerImpl, 25016, 104);
         TextAppearance itemStyle = ((MutableIntState)composerImpl.l(p0_2.a)).body;
         TextWeight itemWeight = TextWeight.BOLD;
         // The item is also the text's first argument, so changed1 & 14 passes its field on
         // unchanged.
         n0_2.b(item, null, ColorValues.LIGHT, 0L, null, itemWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, itemStyle, composerImpl, changed1 & 14 | 196992, 0, 65498);
         composerImpl.r(true);
      }

      RestartScope updateScope = composerImpl.t();
      if (updateScope != null) {
         updateScope.updateBlock = new PremiumScreenKt$PremiumItem$2(item, modifierValue, changed, defaultMask);
      }

   }

   /**
    * Layers the content centred over a background image that is cropped to fill.
    */
   public static final void PremiumNewContent(Modifier modifier, Composer composer, int changed, int defaultMask) {
      d_2 composerImpl = (d_2)composer;
      composerImpl.X(-1864198735);
      int defaultBit = defaultMask & 1;
      if (((defaultBit != 0 ? changed | 6 : (changed & 14) == 0 ? (composerImpl.g(modifier) ? 4 : 2) | changed : changed) & 11) == 2 && composerImpl.A()) {
         composerImpl.P();
      } else {
         if (defaultBit != 0) {
            modifier = ModifierCompanion.INSTANCE;
         }

         LayoutPolicy boxPolicy = androidx.compose.foundation.layout.e_2.e(Alignments.CENTER, false);
         int compositeKeyHash = composerImpl.P;
         LocalValueMap localMap = composerImpl.n();
         Modifier materialized = androidx.compose.ui.b_2.e(composerImpl, modifier);
         UiNode.COMPANION.getClass();
         Function0 constructor = androidx.compose.ui.node.d_2.b;
         if (!(composerImpl.a instanceof NodeApplier)) {
            ComposeErrors.invalidApplier();
            throw null;
         }

         composerImpl.Z();
         if (composerImpl.O) {
            composerImpl.m(constructor);
         } else {
            composerImpl.i0();
         }

         NodeUpdater.set(composerImpl, boxPolicy, androidx.compose.ui.node.d_2.f);
         NodeUpdater.set(composerImpl, localMap, androidx.compose.ui.node.d_2.e);
         Function2 setBlock = androidx.compose.ui.node.d_2.i;
         if (composerImpl.O || !Preconditions.areEqual(composerImpl.K(), compositeKeyHash)) {
            HashCombiner.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setBlock);
         }

         NodeUpdater.set(composerImpl, materialized, androidx.compose.ui.node.d_2.c);
         ImagePainter backgroundPainter = PainterResources.painterResource(R.drawable.premium_bg, composerImpl);
         ContentScaling backgroundScale = ContentScales.CROP;
         c_2.c(backgroundPainter, null, q_2.c, null, backgroundScale, 0.0F, null, composerImpl, 25016, 104);
         // defaultMask 2 marks the modifier as omitted, so the null passed here is replaced by the
         // default inside PremiumContent.
         PremiumContent(PremiumScreenKt$PremiumNewContent$1$1.INSTANCE, null, composerImpl, 6, 2);
         composerImpl.r(true);
      }

      RestartScope updateScope = composerImpl.t();
      if (updateScope != null) {
         updateScope.updateBlock = new PremiumScreenKt$PremiumNewContent$2(modifier, changed, defaultMask);
      }

   }

   /**
    * Resolves the view model when it is omitted, then renders the screen and runs a one-off
    * effect.
    */
   public static final void PremiumRoute(Function0 onBackClick, Modifier modifier, PremiumViewModel model, Composer composer, int changed, int defaultMask) {
      Preconditions.checkNotNullParameter(onBackClick, "onBackClick");
      d_2 composerImpl = (d_2)composer;
      composerImpl.X(1484094024);
      int changed1;
      if ((defaultMask & 1) != 0) {
         changed1 = changed | 6;
      } else if ((changed & 14) == 0) {
         changed1 = (composerImpl.i(onBackClick) ? 4 : 2) | changed;
      } else {
         changed1 = changed;
      }

      int modifierDefault = defaultMask & 2;
      if (modifierDefault != 0) {
         // 48 fills the modifier field when it is omitted, the same way 6 fills the first field.
         changed1 |= 48;
      } else if ((changed & 112) == 0) {
         changed1 |= composerImpl.g(modifier) ? 32 : 16;
      }

      int modelDefault = defaultMask & 4;
      // 91 covers the first two fields plus bit 0. 18 is 2 | 16, meaning both fields report 2 and
      // bit 0 is clear. The view model must also be omitted for this branch.
      if (modelDefault == 4 && (changed1 & 91) == 18 && composerImpl.A()) {
         composerImpl.P();
      } else {
         composerImpl.R();
         if ((changed & 1) != 0 && !composerImpl.z()) {
            composerImpl.P();
            if (modelDefault != 0) {
               // -897 is ~896, which clears the third argument's field once it has been defaulted.
               changed1 &= -897;
            }
         } else {
            if (modifierDefault != 0) {
               modifier = ModifierCompanion.INSTANCE;
            }

            if (modelDefault != 0) {
               composerImpl.W(1890788296);
               j1_2 viewModelStoreOwner = androidx.lifecycle.viewmodel.compose.a_2.a(composerImpl);
               // There is no owner to scope the view model to, so this fails instead of creating
               // an unscoped instance.
               if (viewModelStoreOwner == null) {
                  throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
               }

               ViewModelFactory viewModelKey = LayoutUtils.viewModelFactory(viewModelStoreOwner, composerImpl);
               composerImpl.W(1729797275);
               // Creation extras come from the owner when it is an androidx.lifecycle.j_2.
               // Otherwise they are empty.
               ViewModelExtras creationCallback = viewModelStoreOwner instanceof androidx.lifecycle.j_2 ? ((androidx.lifecycle.j_2)viewModelStoreOwner).getDefaultViewModelCreationExtras() : EmptyViewModelExtras.INSTANCE;
               model = (PremiumViewModel)Formatter.viewModel(PremiumViewModel.class, viewModelStoreOwner, viewModelKey, creationCallback, composerImpl, false, false);
               changed1 &= -897;
            }
         }

         composerImpl.s();
         // Only the first two fields are forwarded, because PremiumScreen takes onBackClick and
         // modifier in the same positions. For example, changed1 0b110110 (54) stays 54.
         PremiumScreen(onBackClick, modifier, composerImpl, changed1 & 112 | changed1 & 14, 0);
         EffectExtensions.runEffect(PremiumScreenKt$PremiumRoute$1.INSTANCE, composerImpl, 6);
      }

      Modifier modifierValue = modifier;
      PremiumViewModel premiumViewModel = model;
      RestartScope updateScope = composerImpl.t();
      if (updateScope != null) {
         updateScope.updateBlock = new PremiumScreenKt$PremiumRoute$2(onBackClick, modifierValue, premiumViewModel, changed, defaultMask);
      }

   }

   public static final void PremiumScreen(Function0 onBackClick, Modifier modifier, Composer composer, int changed, int defaultMask) {
      Preconditions.checkNotNullParameter(onBackClick, "onBackClick");
      d_2 composerImpl = (d_2)composer;
      composerImpl.X(1334799984);
      int changed1;
      if ((defaultMask & 1) != 0) {
         changed1 = changed | 6;
      } else if ((changed & 14) == 0) {
         changed1 = (composerImpl.i(onBackClick) ? 4 : 2) | changed;
      } else {
         changed1 = changed;
      }

      // This is kept outside the branch so the update block below receives the defaulted modifier
      // as well.
      Modifier modifierValue = modifier;
      if ((defaultMask & 2) != 0) {
         changed1 |= 48;
      } else if ((changed & 112) == 0) {
         changed1 |= composerImpl.g(modifier) ? 32 : 16;
      }

      // This is the same 91/18 test as in PremiumRoute, written as the non-skip case.
      if ((changed1 & 91) != 18 || !composerImpl.A()) {
         if ((defaultMask & 2) != 0) {
            modifierValue = ModifierCompanion.INSTANCE;
         }

         // Remembered flag, initially false, shared with the screen content.
         composerImpl.V(-1971712226);
         Object remembered = composerImpl.K();
         // EMPTY means nothing is stored yet. The state is created once and stored, and every
         // later pass gets the same instance back, so the flag keeps its value.
         if (remembered == ComposerSentinels.EMPTY) {
            remembered = DispatcherProvider.mutableStateOf(Boolean.FALSE);
            composerImpl.f0(remembered);
         }

         // This single instance is captured by the content lambda. Replacing it on each pass would
         // reset the flag to false.
         MutableState showSubscriptions = (MutableState)remembered;
         composerImpl.r(false);
         g0_2.a(null, LayoutUtils.composableLambda(-48901836, new PremiumScreenKt$PremiumScreen$1(onBackClick), composerImpl), null, null, null, 0, 0L, 0L, null, LayoutUtils.composableLambda(-1762771329, new PremiumScreenKt$PremiumScreen$2(modifierValue, showSubscriptions), composerImpl), composerImpl, 805306416, 509);
      } else {
         composerImpl.P();
      }

      RestartScope updateScope = composerImpl.t();
      if (updateScope != null) {
         updateScope.updateBlock = new PremiumScreenKt$PremiumScreen$3(onBackClick, modifierValue, changed, defaultMask);
      }

   }
}
