/*
 * Builds the intro flow as Compose UI. IntroRoute resolves an IntroViewModel, through a Hilt
 * factory when none is passed, collects its rescue-number state and shows IntroScreen inside
 * AnimatedVisibility while showIntro is true. IntroScreen places a cropped background image under
 * IntroContent, which holds a four-page horizontal pager above a row with a back arrow, a page
 * indicator and a forward arrow. PagesContent maps each page index to PageWelcome, PageObtaNo,
 * PageSOS or PageKeepData. Only PageSOS receives the rescue number and its setter, and only
 * PageKeepData receives the login and skip callbacks. Each function opens a restart group, may
 * skip its body when the composer allows it, and registers a restart lambda that calls it again.
 */
package com.quanoria.android.apps.intro;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowBackIosKt;
import androidx.compose.material.icons.filled.ArrowForwardIosKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;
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
import com.quanoria.android.apps.webcam.coredesignsystem.component.ButtonStyle;
import com.quanoria.android.apps.webcam.coredesignsystem.component.ComponentsKt;

import graphics.ColorValues;
import hashing.HashCombiner;

import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import modifiers.Clicks;
import palette.ThemeColors;
import typography.TextStyles;
import unit.DpValues;
import updater.Updater;
import checks.Preconditions;
import errors.ComposeSupport;
import ui.ModifierCompanion;
import updater.NodeUpdater;

/**
 * Holds only static composable functions. Being abstract, the class itself cannot be instantiated.
 */
public abstract class IntroScreenKt {

    /**
     * Entry composable for the intro. Bits of $default mark which trailing parameters take
     * defaults: 1 showIntro, 2 onLogin, 4 onSkip, 8 modifier and 16 model. When bit 16 is set, the
     * view model comes from the current ViewModelStoreOwner instead of the model argument.
     */
    public static final void IntroRoute(boolean showIntro, Function0 onLogin, Function0 onSkip, Modifier modifier,
            IntroViewModel model, Composer composer, int $changed, int $default) {
        // A null callback fails here, before the restart group is started, so no group is left
        // open by the exception.
        Intrinsics.checkNotNullParameter(onLogin, "onLogin");
        Intrinsics.checkNotNullParameter(onSkip, "onSkip");
        // This restart group is closed by endRestartGroup further down, and every path reaches
        // that call, including the skip path.
        Composer composerImpl = composer.startRestartGroup(360470058);
        int dirty;
        if (($default & 1) != 0) {
            // A defaulted parameter is written as 6, which sets both low bits of slot 1. This
            // static pattern means the slot needs no comparison.
            dirty = $changed | 6;
        } else if (($changed & 0xe) == 0) {
            // Each parameter owns three bits, starting at bit 1. showIntro gets 4 when
            // changed(showIntro) is true and 2 otherwise. This is skipped when the caller already filled
            // the slot, that is when $changed & 0xe is non-zero.
            dirty = (composerImpl.changed(showIntro) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        // The callbacks use changedInstance, which compares by identity. A caller that builds a
        // new lambda on each pass therefore marks the slot as changed, even when the lambda does
        // the same work.
        if (($default & 2) != 0) {
            dirty |= 0x30;
        } else if (($changed & 0x70) == 0) {
            dirty |= composerImpl.changedInstance(onLogin) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            dirty |= 0x180;
        } else if (($changed & 0x380) == 0) {
            dirty |= composerImpl.changedInstance(onSkip) ? 256 : 128;
        }
        // The modifier keeps its incoming value at this point. Modifier is substituted only inside
        // the defaults block, and only when the body actually runs.
        int modifierDefault = $default & 8;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            currentModifier = modifier;
        } else if (($changed & 0x1c00) == 0) {
            currentModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 2048 : 1024;
        } else {
            currentModifier = modifier;
        }
        int modelDefault = $default & 0x10;
        if (modelDefault != 0) {
            // Setting 0x2000 puts the value "same" into the model slot, which covers bits 13 to
            // 15. A defaulted model therefore does not block the skip test below.
            dirty |= 0x2000;
        }
        IntroViewModel viewModel;
        // Skipping is possible only when model was defaulted, because an explicitly passed model
        // is never compared. The masked dirty must equal 9362 = 2 + 16 + 128 + 1024 + 8192: each
        // of the five slots holds the value "same", and bit 0 is clear.
        if (modelDefault == 16 && (0xb6db & dirty) == 9362 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            // On a skip the previous children stay in place, and the view model simply takes the
            // argument as passed.
            viewModel = model;
        } else {
            // startDefaults and endDefaults bracket the computation of default values. This lets a
            // forced restart reuse them while the composer still reports them as valid.
            composerImpl.startDefaults();
            // When bit 0 of $changed is set and getDefaultsInvalid() is false, no default is applied. The passed
            // modifier and model are used exactly as given.
            if (($changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if (modelDefault != 0) {
                    // Clearing bits 13 to 15 drops the model slot's marker, because the model is
                    // reused here rather than compared.
                    dirty &= ~0xe000;
                }
                viewModel = model;
            } else {
                // Default values are computed only on this branch. It runs on a fresh composition
                // or when the composer says the stored defaults are invalid.
                if (modifierDefault != 0) {
                    currentModifier = ModifierCompanion.INSTANCE;
                }
                if (modelDefault != 0) {
                    // Two nested replaceable groups wrap the view-model lookup. Its remembered
                    // values therefore stay in their own section of the slot table.
                    composerImpl.startReplaceableGroup(1890788296);
                    ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, 6);
                    // Outside any owner the lookup returns null, and the function throws an
                    // IllegalStateException instead of composing without a view model.
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                                .toString());
                    }
                    // The Hilt factory is built for this owner. It is the only factory handed to
                    // the lookup below.
                    ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, composerImpl, 8);
                    composerImpl.startReplaceableGroup(1729797275);
                    // Only an owner with a default factory supplies its default creation extras. Any
                    // other owner gets empty extras.
                    CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    // ViewModelKt.viewModel returns the instance kept in the owner's
                    // ViewModelStore and creates it only when none is stored yet. Later
                    // compositions under the same owner therefore get the same object. The null
                    // key means the default key for the class is used.
                    viewModel = (IntroViewModel) ViewModelKt.viewModel(IntroViewModel.class, owner, null, factory,
                            extras, composerImpl, 36936, 0);
                    // The groups of the view-model lookup close after it, innermost first.
                    composerImpl.endReplaceableGroup();
                    composerImpl.endReplaceableGroup();
                    // Once the model has been resolved, its slot is cleared in the same way as on
                    // the reuse path.
                    dirty &= ~0xe000;
                } else {
                    viewModel = model;
                }
            }
            // Everything the body needs is now resolved: currentModifier is either Modifier or the
            // caller's value, and viewModel is either the looked-up instance or the argument.
            composerImpl.endDefaults();
            // Only showIntro's change bits (dirty & 0xe) are forwarded here. The other values
            // reach the content through the lambda's captured fields: the intro shows the stored
            // rescue number and stores the one typed.
            IntroViewModel contentModel = viewModel;
            Modifier contentModifier = currentModifier;
            // AnimatedVisibility composes the content while showIntro is true. When showIntro
            // turns false, the content stays for the exit transition and then leaves composition.
            // The flag 0x30000 marks the content lambda's slot as static. The default mask 30 = 2
            // + 4 + 8 + 16 lets the four null arguments after showIntro take their defaults.
            AnimatedVisibilityKt.AnimatedVisibility(showIntro, null, null, null, null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(-869478142, true,
                            (Function3<AnimatedVisibilityScope, Composer, Integer, Unit>) (visibilityScope, contentComposer, contentChanged) -> {
                                // collectAsStateWithLifecycle collects the uiState flow with its
                                // default lifecycle settings, and getValue reads the latest value
                                // as a String. The 7 marks three trailing parameters as defaulted.
                                // Because the state is read inside the lambda, a new value
                                // recomposes this content.
                                String rescueNumber = (String) FlowExtKt.collectAsStateWithLifecycle(contentModel.getUiState(), (LifecycleOwner) null, null, null, contentComposer, 8, 7).getValue();
                                // Edits from the SOS page's text field arrive here as an Object.
                                // Each edit is cast to String and handed to the view model.
                                IntroScreen(rescueNumber, number -> {
                                    contentModel.setRescueNumber((String) number);
                                    return Unit.INSTANCE;
                                }, onLogin, onSkip, contentModifier, contentComposer, 0, 0);
                                return Unit.INSTANCE;
                            }, composerImpl, 54),
                    composerImpl, dirty & 0xe | 0x30000, 30);
        }
        // The restart lambda captures the resolved modifier and view model. With $changed | 1 and
        // defaults still valid, a restart takes the reuse path in the defaults block and keeps
        // them.
        Modifier restartModifier = currentModifier;
        // endRestartGroup returns null when this group cannot be invalidated on its own. In that
        // case no restart lambda is stored.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restartComposer, ignored) -> {
                // updateChangedFlags adjusts the stored flags for a call that repeats the previous
                // arguments, and bit 1 forces the body to run again.
                IntroRoute(showIntro, onLogin, onSkip, restartModifier, viewModel, restartComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Builds the full-screen layout: an outer centered Box holding the background image and an
     * inner Box that fills it with IntroContent. Its $default bits are 1 dataSafeTitle, 2
     * onSetRescueNumber, 4 onLogin, 8 onSkip and 16 modifier. dataSafeTitle receives the value
     * IntroRoute collects and is passed on unchanged.
     */
    public static final void IntroScreen(String dataSafeTitle, Function1 onSetRescueNumber, Function0 onLogin,
            Function0 onSkip, Modifier modifier, Composer composer, int $changed, int $default) {
        Intrinsics.checkNotNullParameter(onSetRescueNumber, "onSetRescueNumber");
        Intrinsics.checkNotNullParameter(onLogin, "onLogin");
        Intrinsics.checkNotNullParameter(onSkip, "onSkip");
        // The change slots follow the parameter order: dataSafeTitle in bits 1 to 3, the three
        // callbacks in the next three slots, and the modifier in bits 13 to 15.
        Composer composerImpl = composer.startRestartGroup(310014207);
        int dirty;
        if (($default & 1) != 0) {
            dirty = $changed | 6;
        } else if (($changed & 0xe) == 0) {
            dirty = (composerImpl.changed(dataSafeTitle) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($default & 2) != 0) {
            dirty |= 0x30;
        } else if (($changed & 0x70) == 0) {
            dirty |= composerImpl.changedInstance(onSetRescueNumber) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            dirty |= 0x180;
        } else if (($changed & 0x380) == 0) {
            dirty |= composerImpl.changedInstance(onLogin) ? 256 : 128;
        }
        if (($default & 8) != 0) {
            dirty |= 0xc00;
        } else if (($changed & 0x1c00) == 0) {
            dirty |= composerImpl.changedInstance(onSkip) ? 2048 : 1024;
        }
        int modifierDefault = $default & 0x10;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x6000;
            currentModifier = modifier;
        } else if ((0xe000 & $changed) == 0) {
            currentModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 16384 : 8192;
        } else {
            currentModifier = modifier;
        }
        // All five slots must hold the value "same", 2 + 16 + 128 + 1024 + 8192 = 9362, with bit 0
        // clear, before the body may be skipped.
        if ((0xb6db & dirty) == 9362 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                // The default Modifier is applied only when the body runs, matching the pattern
                // used in IntroRoute.
                currentModifier = ModifierCompanion.INSTANCE;
            }
            // The same center alignment is used for both boxes, so the image and the content are
            // centered in the outer box.
            Alignment alignment = Alignment.Companion.getCenter();
            // The false argument means the box does not pass its minimum constraints down to its
            // children.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
            // These three values are read before the node is started, so they describe the outer
            // Box's own position and composition locals.
            int compositeKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, currentModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // This result is stored in validApplier and checked again before the inner box is
            // emitted.
            boolean validApplier = composerImpl.getApplier() instanceof Applier;
            if (!validApplier) {
                ComposeSupport.invalidApplier();
                throw null;
            }
            // Each layout node is emitted the same way. A reusable node is started, then created
            // with ComposeUiNode's constructor on first insertion or reused otherwise. Its measure
            // policy, composition locals, key hash and modifier are set, its children are
            // composed, and it is closed with endNode. Dropping an endNode would nest the
            // following nodes inside this one.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            // The setters are read once and reused for the inner box below.
            Function2 setMeasurePolicy = androidx.compose.ui.node.d_2.f;
            NodeUpdater.set(composerImpl, boxPolicy, setMeasurePolicy);
            Function2 setLocals = androidx.compose.ui.node.d_2.e;
            NodeUpdater.set(composerImpl, localMap, setLocals);
            Function2 setKeyHash = androidx.compose.ui.node.d_2.i;
            // The key hash is written when inserting or when the remembered value differs, so an
            // unchanged hash is not written again.
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
                HashCombiner.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash);
            }
            Function2 setModifier = androidx.compose.ui.node.d_2.c;
            NodeUpdater.set(composerImpl, materialized, setModifier);
            // The painter comes from the bg drawable. Its null content description keeps the image
            // out of accessibility.
            Painter background = PainterResources_androidKt.painterResource(R.drawable.bg, composerImpl, 0);
            // Crop scales the image to cover the whole box and cuts off the overflow, so the
            // background fills any screen aspect ratio without bars.
            ContentScale backgroundScale = ContentScale.Companion.getCrop();
            // fillElement serves both as the image's modifier and as the modifier of the inner
            // box.
            Modifier fillElement = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            ImageKt.Image(background, null, fillElement, null, backgroundScale, 0.0F, null,
                    composerImpl, 25016, 104);
            MeasurePolicy contentPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
            // The inner box reads its own key hash and locals after the image is composed, so its
            // values differ from the outer box's.
            int contentKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap contentLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier contentModifier = androidx.compose.ui.b_2.e(composerImpl, fillElement);
            if (!validApplier) {
                ComposeSupport.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, contentPolicy, setMeasurePolicy);
            NodeUpdater.set(composerImpl, contentLocalMap, setLocals);
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), contentKeyHash)) {
                HashCombiner.updateCompositeKeyHash(contentKeyHash, composerImpl, contentKeyHash, setKeyHash);
            }
            NodeUpdater.set(composerImpl, contentModifier, setModifier);
            // IntroContent gets a null modifier with $default 16, so it falls back to Modifier.
            // The four change slots are copied unchanged because the first four parameters have
            // the same positions in both functions.
            IntroContent(dataSafeTitle, onSetRescueNumber, onLogin, onSkip, null, composerImpl,
                    dirty & 0xe | dirty & 0x70 | dirty & 0x380 | dirty & 0x1c00, 16);
            // The two endNode calls close the inner box and then the outer box, innermost first.
            composerImpl.endNode();
            composerImpl.endNode();
        }
        // The restart path repeats the call with the resolved modifier and sets the force bit
        // through updateChangedFlags.
        Modifier restartModifier = currentModifier;
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restartComposer, ignored) -> {
                IntroScreen(dataSafeTitle, onSetRescueNumber, onLogin, onSkip, restartModifier, restartComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Builds a column with the pager on top and a navigation row below. It owns the pager state
     * (four pages, starting at 0), a list state for the indicator row, and a coroutine scope tied
     * to the composition that the arrow click handlers use. The $default bits match IntroScreen's:
     * 1 title, 2 setter, 4 onLogin, 8 onSkip and 16 modifier.
     */
    public static final void IntroContent(String dataSafeTitle, Function1 onSetRescueNumber, Function0 onLogin,
            Function0 onSkip, Modifier modifier, Composer composer, int $changed, int $default) {
        Intrinsics.checkNotNullParameter(onSetRescueNumber, "onSetRescueNumber");
        Intrinsics.checkNotNullParameter(onLogin, "onLogin");
        Intrinsics.checkNotNullParameter(onSkip, "onSkip");
        Composer composerImpl = composer.startRestartGroup(1332753614);
        int dirty;
        if (($default & 1) != 0) {
            dirty = $changed | 6;
        } else if (($changed & 0xe) == 0) {
            dirty = (composerImpl.changed(dataSafeTitle) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($default & 2) != 0) {
            dirty |= 0x30;
        } else if (($changed & 0x70) == 0) {
            dirty |= composerImpl.changedInstance(onSetRescueNumber) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            dirty |= 0x180;
        } else if (($changed & 0x380) == 0) {
            dirty |= composerImpl.changedInstance(onLogin) ? 256 : 128;
        }
        if (($default & 8) != 0) {
            dirty |= 0xc00;
        } else if (($changed & 0x1c00) == 0) {
            dirty |= composerImpl.changedInstance(onSkip) ? 2048 : 1024;
        }
        int modifierDefault = $default & 0x10;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x6000;
            currentModifier = modifier;
        } else if ((0xe000 & $changed) == 0) {
            currentModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 16384 : 8192;
        } else {
            currentModifier = modifier;
        }
        // This uses the same five-slot test as IntroScreen: the masked dirty must equal 9362 and
        // bit 0 must be clear.
        if ((dirty & 0xb6db) == 9362 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            if (modifierDefault != 0) {
                currentModifier = companion;
            }
            // The coroutine scope is stored once in this slot and reused on later passes. It is
            // cancelled when this call leaves composition, so work launched by arrow clicks stops
            // with the screen.
            Object rememberedScope = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedScope == empty) {
                rememberedScope = new CompositionScopedCoroutineScopeCanceller(
                        EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composerImpl));
                composerImpl.updateRememberedValue(rememberedScope);
            }
            CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) rememberedScope).getCoroutineScope();
            // The pager starts on page 0 with offset 0, and the lambda gives a page count of 4.
            // That count must match the four cases in PagesContent, because any further index
            // renders an empty page.
            PagerState pagerState = PagerStateKt.rememberPagerState(0, 0.0f, () -> 4, composerImpl, 384, 3);
            // The column fills the space given by currentModifier and centers its children
            // horizontally.
            Modifier columnModifier = SizeKt.fillMaxSize(currentModifier, 1.0f);
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                    centerHorizontally, composerImpl, 48);
            int columnKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap columnLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composerImpl, columnModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            boolean validApplier = composerImpl.getApplier() instanceof Applier;
            if (!validApplier) {
                ComposeSupport.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = androidx.compose.ui.node.d_2.f;
            NodeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy);
            Function2 setLocals = androidx.compose.ui.node.d_2.e;
            NodeUpdater.set(composerImpl, columnLocalMap, setLocals);
            Function2 setKeyHash = androidx.compose.ui.node.d_2.i;
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnKeyHash)) {
                HashCombiner.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set(composerImpl, columnMaterialized, setModifier);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // The indicator row keeps its own scroll state, starting at item 0 with offset 0,
            // separate from the pager's state.
            LazyListState lazyListState = LazyListStateKt.rememberLazyListState(0, 0, composerImpl, 0, 3);
            // The current page is read during composition. A page change therefore recomposes this
            // function and gives the effect below a new key.
            Integer currentPage = pagerState.getCurrentPage();
            composerImpl.startReplaceGroup(-1351549045);
            // The non-short-circuit | makes both changed calls run on every pass, even when the first is
            // true. The block is rebuilt only when one of the two state objects changes or nothing
            // is stored yet.
            boolean syncChanged = composerImpl.changed(pagerState) | composerImpl.changed(lazyListState);
            Object syncEffect = composerImpl.rememberedValue();
            if (syncChanged || syncEffect == empty) {
                syncEffect = new IntroIndicatorSync(pagerState, lazyListState);
                composerImpl.updateRememberedValue(syncEffect);
            }
            Function2 syncBlock = (Function2) syncEffect;
            composerImpl.endReplaceGroup();
            // LaunchedEffect restarts its block only when currentPage changes, and it cancels the
            // previous run first. A new syncBlock on its own does not restart the effect, because
            // only currentPage is a key.
            EffectsKt.LaunchedEffect(currentPage, syncBlock, composerImpl, 0);
            Modifier fillElement = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            // Each page gets the rescue number and the callbacks, and its page index.
            IntroPager.horizontalPager(pagerState, columnScope.weight(fillElement, 1.0F, true),
                    (Function4) ComposableLambdaKt.rememberComposableLambda(1857747942, true,
                            (Function4<PagerScope, Integer, Composer, Integer, Unit>) (pagerScope, page, pageComposer, pageChanged) -> {
                                // PagesContent gets $changed 0, so it compares every argument
                                // itself. It also gets $default 0x20, so its modifier falls back
                                // to Modifier.
                                PagesContent(pagerScope, page, dataSafeTitle, onSetRescueNumber, onLogin, onSkip, null, pageComposer, 0, 0x20);
                                return Unit.INSTANCE;
                            }, composerImpl, 54),
                    composerImpl, 0);
            // The row spans the full width and centers its children vertically, which keeps both
            // arrows level with the indicator.
            Modifier rowModifier = SizeKt.fillMaxWidth(companion, 1.0f);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(
                    Arrangement.INSTANCE.getStart(), centerVertically, composerImpl, 48);
            int rowKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap rowLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composerImpl, rowModifier);
            if (!validApplier) {
                ComposeSupport.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, rowPolicy, setMeasurePolicy);
            NodeUpdater.set(composerImpl, rowLocalMap, setLocals);
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), rowKeyHash)) {
                HashCombiner.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash);
            }
            NodeUpdater.set(composerImpl, rowMaterialized, setModifier);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The back box is padded by 24 on both sides, then 16 below, then 8 above, and is
            // finally sized to 32. The forward box below uses the same chain.
            float horizontalPadding = 24;
            Modifier paddedModifier = DpValues.padding(companion, horizontalPadding, 0.0F, horizontalPadding, 0.0F);
            float bottomPadding = 16;
            Modifier bottomPaddedModifier = DpValues.padding(paddedModifier, 0.0F, 0.0F, 0.0F,
                    bottomPadding);
            float topPadding = 8;
            Modifier topPaddedModifier = DpValues.padding(bottomPaddedModifier, 0.0F,
                    topPadding, 0.0F, 0.0F);
            float arrowSize = 32;
            Modifier backModifier = DpValues.size(topPaddedModifier, arrowSize);
            Alignment center = Alignment.Companion.getCenter();
            MeasurePolicy backPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int backKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap backLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier backMaterialized = androidx.compose.ui.b_2.e(composerImpl, backModifier);
            if (!validApplier) {
                ComposeSupport.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, backPolicy, setMeasurePolicy);
            NodeUpdater.set(composerImpl, backLocalMap, setLocals);
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), backKeyHash)) {
                HashCombiner.updateCompositeKeyHash(backKeyHash, composerImpl, backKeyHash, setKeyHash);
            }
            NodeUpdater.set(composerImpl, backMaterialized, setModifier);
            // The conditional arrow sits in its own replace group. Showing or hiding it then
            // changes only this group's contents.
            composerImpl.startReplaceGroup(220902972);
            // The page is read once here for the back arrow. The forward arrow below reads the page
            // again.
            int page = pagerState.getCurrentPage();
            ContentScale arrowScale = ContentScale.Companion.getFit();
            // The back arrow is hidden on the first page
            if (page != 0) {
                ImageVector backIcon = ArrowBackIosKt.getArrowBackIos(Icons.Filled.INSTANCE);
                // The white tint recolors the filled icon so it stands out on the background.
                ColorFilter tint = ColorValues.tint(ColorValues.white);
                ImageKt.Image(backIcon, null,
                        Clicks.clickable(fillElement, new IntroPageTurn(pagerState, coroutineScope, -1)), null, arrowScale, 0.0F, tint, composerImpl, 1597488, 40);
            }
            composerImpl.endReplaceGroup();
            composerImpl.endNode();
            // The two spacers have equal weight, so they split the free width evenly. This keeps
            // the indicator centered between the two arrow boxes.
            SpacerKt.Spacer(rowScope.weight(companion, 1.0F, true), composerImpl, 0);
            // The indicator row gets a fixed box, passed to height as 50 and to width as 122, with
            // its items centered horizontally inside it.
            Modifier indicatorModifier = DpValues.width(DpValues.height(companion, 50), 122);
            Arrangement.Horizontal indicatorArrangement = Arrangement.INSTANCE.getCenter();
            composerImpl.startReplaceGroup(-214527292);
            // The indicator's item content is rebuilt when either state object changes and is
            // reused otherwise.
            boolean indicatorChanged = composerImpl.changed(pagerState) | composerImpl.changed(lazyListState);
            Object indicatorContent = composerImpl.rememberedValue();
            if (indicatorChanged || indicatorContent == empty) {
                indicatorContent = new IntroPageIndicator(pagerState);
                composerImpl.updateRememberedValue(indicatorContent);
            }
            Function1 indicatorItems = (Function1) indicatorContent;
            composerImpl.endReplaceGroup();
            // LazyRow uses lazyListState, the same object given to the effect block above, and
            // draws its items from indicatorItems.
            LazyDslKt.LazyRow(indicatorModifier, lazyListState, null, false, indicatorArrangement,
                    centerVertically, null, false, indicatorItems, composerImpl, 221190, 204);
            SpacerKt.Spacer(rowScope.weight(companion, 1.0F, true), composerImpl, 0);
            // The forward box repeats the back box's chain: 24 on both sides, 16 below, 8 above,
            // size 32.
            Modifier forwardModifier = DpValues.size(DpValues.padding(
                    DpValues.padding(
                            DpValues.padding(companion, horizontalPadding, 0.0F, horizontalPadding, 0.0F), 0.0F,
                            0.0F, 0.0F, bottomPadding),
                    0.0F, topPadding, 0.0F, 0.0F), arrowSize);
            MeasurePolicy forwardPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int forwardKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap forwardLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier forwardMaterialized = androidx.compose.ui.b_2.e(composerImpl, forwardModifier);
            if (!validApplier) {
                ComposeSupport.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, forwardPolicy, setMeasurePolicy);
            NodeUpdater.set(composerImpl, forwardLocalMap, setLocals);
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), forwardKeyHash)) {
                HashCombiner.updateCompositeKeyHash(forwardKeyHash, composerImpl, forwardKeyHash, setKeyHash);
            }
            NodeUpdater.set(composerImpl, forwardMaterialized, setModifier);
            // Like the back arrow, the forward arrow gets its own replace group. Adding or
            // removing it leaves the slots around it untouched.
            composerImpl.startReplaceGroup(220995305);
            // The forward arrow is hidden on the last page
            if (pagerState.getCurrentPage() < pagerState.getPageCount() - 1) {
                ImageVector forwardIcon = ArrowForwardIosKt.getArrowForwardIos(Icons.Filled.INSTANCE);
                ColorFilter tint = ColorValues.tint(ColorValues.white);
                ImageKt.Image(forwardIcon, null,
                        Clicks.clickable(fillElement, new IntroPageTurn(pagerState, coroutineScope, 1)), null, arrowScale, 0.0F, tint, composerImpl, 1597488, 40);
            }
            composerImpl.endReplaceGroup();
            composerImpl.endNode();
            // These two endNode calls close the row and then the column, after the forward box was
            // closed just above.
            composerImpl.endNode();
            composerImpl.endNode();
        }
        Modifier restartModifier = currentModifier;
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restartComposer, ignored) -> {
                IntroContent(dataSafeTitle, onSetRescueNumber, onLogin, onSkip, restartModifier, restartComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Builds the last page: a bold title at the top, then a login prompt, a login button and a
     * skip button, all pushed to the bottom by a weighted spacer. The $default bits are 1 onLogin,
     * 2 onSkip and 4 modifier.
     */
    public static final void PageKeepData(Function0 onLogin, Function0 onSkip, Modifier modifier, Composer composer,
            int $changed, int $default) {
        Intrinsics.checkNotNullParameter(onLogin, "onLogin");
        Intrinsics.checkNotNullParameter(onSkip, "onSkip");
        Composer composerImpl = composer.startRestartGroup(-1071775707);
        int dirty;
        if (($default & 1) != 0) {
            dirty = $changed | 6;
        } else if (($changed & 0xe) == 0) {
            dirty = (composerImpl.changedInstance(onLogin) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($default & 2) != 0) {
            dirty |= 0x30;
        } else if (($changed & 0x70) == 0) {
            dirty |= composerImpl.changedInstance(onSkip) ? 32 : 16;
        }
        int modifierDefault = $default & 4;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            currentModifier = modifier;
        } else if (($changed & 0x380) == 0) {
            currentModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        // The test covers three slots: 0x2db keeps their "same" bits and bit 0, and 146 = 2 + 16 +
        // 128 requires "same" in all three.
        if ((dirty & 0x2db) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            if (modifierDefault != 0) {
                currentModifier = companion;
            }
            // The column fills its space and is padded by 24 on every side.
            Modifier columnModifier = DpValues.padding(SizeKt.fillMaxSize(currentModifier, 1.0f), 24);
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            // The spacing of 8 separates the column's children and is reused below as the top
            // padding of each button.
            float spacing = 8;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(DpValues.spacedBy(spacing),
                    Alignment.Companion.getStart(), composerImpl, 6);
            int compositeKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, columnModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (!(composerImpl.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, columnPolicy, androidx.compose.ui.node.d_2.f);
            NodeUpdater.set(composerImpl, localMap, androidx.compose.ui.node.d_2.e);
            Function2 setKeyHash = androidx.compose.ui.node.d_2.i;
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
                HashCombiner.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash);
            }
            NodeUpdater.set(composerImpl, materialized, androidx.compose.ui.node.d_2.c);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            String title = StringResources_androidKt.stringResource(R.string.intro_keep_data_safe, composerImpl, 0);
            ProvidableCompositionLocal typographyKey = TypographyKt.getLocalTypography();
            // Reading the typography through consume registers a dependency, so a change in
            // LocalTypography recomposes this page.
            TextStyle titleStyle = ((Typography) composerImpl.consume(typographyKey)).getHeadlineMedium();
            FontWeight headline = FontWeight.Companion.getBold();
            long textColor = ColorValues.white;
            TextStyles.text(title, null, textColor, 0L, null, headline, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    titleStyle, composerImpl, 196992, 0, 65498);
            // The weighted spacer takes all the free height, so the title stays at the top and the
            // remaining items stack at the bottom.
            SpacerKt.Spacer(columnScope.weight(companion, 1.0F, true), composerImpl, 0);
            TextStyles.text(StringResources_androidKt.stringResource(R.string.intro_login_by, composerImpl, 0), null, textColor, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((Typography) composerImpl.consume(typographyKey)).getBodyLarge(), composerImpl, 384, 0, 65530);
            // dirty << 3 & 0x70 moves onLogin's change bits from bits 1 to 3 into bits 4 to 6, the
            // slot of AppButton's second parameter. The 0x180 marks the modifier slot as static,
            // and $default 8 leaves the button style to its default.
            ComponentsKt.AppButton(StringResources_androidKt.stringResource(R.string.login, composerImpl, 0), onLogin,
                    DpValues.padding(SizeKt.fillMaxWidth(companion, 1.0f), 0.0F, spacing, 0.0F, 0.0F), null,
                    composerImpl, dirty << 3 & 0x70 | 0x180, 8);
            String skipText = StringResources_androidKt.stringResource(R.string.skip, composerImpl, 0);
            ButtonStyle style = ButtonStyle.WHITE;
            // onSkip's bits already sit in bits 4 to 6, so they pass through unchanged. The
            // explicit ButtonStyle.WHITE means this call sets no default bits, and 0xd80 marks the
            // modifier and style slots as static.
            ComponentsKt.AppButton(skipText, onSkip,
                    DpValues.padding(SizeKt.fillMaxWidth(companion, 1.0f), 0.0F, spacing, 0.0F, 0.0F), style,
                    composerImpl, dirty & 0x70 | 0xd80, 0);
            composerImpl.endNode();
        }
        Modifier restartModifier = currentModifier;
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restartComposer, ignored) -> {
                PageKeepData(onLogin, onSkip, restartModifier, restartComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Builds the second page: a bold title, a weighted spacer, an accent-colored subtitle, a body
     * text and the ObtaNoPreview badge at the bottom. Its only parameter is modifier, which is bit
     * 1 of $default.
     */
    public static final void PageObtaNo(Modifier modifier, Composer composer, int $changed, int $default) {
        Composer composerImpl = composer.startRestartGroup(1069317209);
        int modifierDefault = $default & 1;
        int dirty;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty = $changed | 6;
            currentModifier = modifier;
        } else if (($changed & 0xe) == 0) {
            currentModifier = modifier;
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | $changed;
        } else {
            currentModifier = modifier;
            dirty = $changed;
        }
        // The mask 0xb keeps bits 0, 1 and 3. A result of 2 means the modifier slot reports "same"
        // and neither the force bit nor bit 3 is set.
        if ((dirty & 0xb) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            if (modifierDefault != 0) {
                currentModifier = companion;
            }
            // This uses the same column layout as the other pages: fill, padding of 24, spacing of
            // 8 and start alignment.
            Modifier columnModifier = DpValues.padding(SizeKt.fillMaxSize(currentModifier, 1.0f), 24);
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(DpValues.spacedBy(8),
                    Alignment.Companion.getStart(), composerImpl, 6);
            int compositeKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, columnModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (!(composerImpl.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, columnPolicy, androidx.compose.ui.node.d_2.f);
            NodeUpdater.set(composerImpl, localMap, androidx.compose.ui.node.d_2.e);
            Function2 setKeyHash = androidx.compose.ui.node.d_2.i;
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
                HashCombiner.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash);
            }
            NodeUpdater.set(composerImpl, materialized, androidx.compose.ui.node.d_2.c);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            String title = StringResources_androidKt.stringResource(R.string.intro_quick_ride, composerImpl, 0);
            ProvidableCompositionLocal typographyKey = TypographyKt.getLocalTypography();
            TextStyle titleStyle = ((Typography) composerImpl.consume(typographyKey)).getHeadlineMedium();
            FontWeight headline = FontWeight.Companion.getBold();
            long textColor = ColorValues.white;
            TextStyles.text(title, null, textColor, 0L, null, headline, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    titleStyle, composerImpl, 196992, 0, 65498);
            // The weighted spacer pushes the subtitle, the body text and the badge to the bottom
            // of the page.
            SpacerKt.Spacer(columnScope.weight(companion, 1.0F, true), composerImpl, 0);
            String subtitle = StringResources_androidKt.stringResource(R.string.intro_take_advantage, composerImpl, 0);
            TextStyle subtitleStyle = ((Typography) composerImpl.consume(typographyKey)).getTitleLarge();
            // Only the subtitle uses the theme's accent color. The title and body stay white.
            TextStyles.text(subtitle, null, ThemeColors.accentColor, 0L, null, headline, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, subtitleStyle, composerImpl, 196608, 0, 65498);
            TextStyles.text(StringResources_androidKt.stringResource(R.string.intro_press_play, composerImpl, 0), null, textColor, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((Typography) composerImpl.consume(typographyKey)).getBodyLarge(), composerImpl, 384, 0, 65530);
            // The badge gets a null modifier with $default 1, so it uses Modifier.
            ObtaNoPreview(null, composerImpl, 0, 1);
            composerImpl.endNode();
        }
        Modifier restartModifier = currentModifier;
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restartComposer, ignored) -> {
                PageObtaNo(restartModifier, restartComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Builds the third page: a title, a centered illustration at 80 % width, and then at the
     * bottom an outlined phone-number field and a description. The $default bits are 1
     * rescueNumber, 2 onSetRescueNumber and 4 modifier. The field shows only the rescueNumber
     * passed in, so typed text appears once the caller passes the new value back.
     */
    public static final void PageSOS(String rescueNumber, Function1 onSetRescueNumber, Modifier modifier,
            Composer composer, int $changed, int $default) {
        Intrinsics.checkNotNullParameter(onSetRescueNumber, "onSetRescueNumber");
        Composer composerImpl = composer.startRestartGroup(-738602809);
        int dirty;
        if (($default & 1) != 0) {
            dirty = $changed | 6;
        } else if (($changed & 0xe) == 0) {
            dirty = (composerImpl.changed(rescueNumber) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($default & 2) != 0) {
            dirty |= 0x30;
        } else if (($changed & 0x70) == 0) {
            dirty |= composerImpl.changedInstance(onSetRescueNumber) ? 32 : 16;
        }
        int modifierDefault = $default & 4;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            currentModifier = modifier;
        } else if (($changed & 0x380) == 0) {
            currentModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        // This uses the same three-slot test as PageKeepData: 146 = 2 + 16 + 128 with bit 0 clear.
        if ((dirty & 0x2db) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            if (modifierDefault != 0) {
                currentModifier = companion;
            }
            Modifier columnModifier = DpValues.padding(SizeKt.fillMaxSize(currentModifier, 1.0f), 24);
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(DpValues.spacedBy(8),
                    Alignment.Companion.getStart(), composerImpl, 6);
            int compositeKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, columnModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (!(composerImpl.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, columnPolicy, androidx.compose.ui.node.d_2.f);
            NodeUpdater.set(composerImpl, localMap, androidx.compose.ui.node.d_2.e);
            Function2 setKeyHash = androidx.compose.ui.node.d_2.i;
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
                HashCombiner.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash);
            }
            NodeUpdater.set(composerImpl, materialized, androidx.compose.ui.node.d_2.c);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            String title = StringResources_androidKt.stringResource(R.string.rescue_message_intro, composerImpl, 0);
            ProvidableCompositionLocal typographyKey = TypographyKt.getLocalTypography();
            TextStyle titleStyle = ((Typography) composerImpl.consume(typographyKey)).getHeadlineMedium();
            FontWeight headline = FontWeight.Companion.getBold();
            long textColor = ColorValues.white;
            TextStyles.text(title, null, textColor, 0L, null, headline, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    titleStyle, composerImpl, 196992, 0, 65498);
            Painter illustration = PainterResources_androidKt.painterResource(R.drawable.img_intro_sos, composerImpl, 0);
            ContentScale illustrationScale = ContentScale.Companion.getFit();
            // The illustration takes 80 % of the width and is centered horizontally, unlike the
            // start-aligned texts around it.
            ImageKt.Image(illustration, null,
                    columnScope.align(SizeKt.fillMaxWidth(companion, 0.8F), Alignment.Companion.getCenterHorizontally()), null,
                    illustrationScale, 0.0F, null, composerImpl, 24632, 104);
            // The spacer pushes the field and the description to the bottom of the page.
            SpacerKt.Spacer(columnScope.weight(companion, 1.0F, true), composerImpl, 0);
            // A null rescue number is shown as an empty field, because the text field needs a
            // non-null String.
            String value = rescueNumber == null ? "" : rescueNumber;
            PageSOSKeyboardActions onImeAction = PageSOSKeyboardActions.INSTANCE;
            // The same handler fills all six IME action slots, so every action key runs
            // PageSOSKeyboardActions.
            KeyboardActions imeActions = new KeyboardActions(onImeAction, onImeAction, onImeAction, onImeAction, onImeAction,
                    onImeAction);
            // Keyboard options come from IntroPager.phoneKeyboard. The same handler fills every
            // IME action slot above.
            KeyboardOptions imeOptions = IntroPager.phoneKeyboard;
            float fieldSpacing = 12;
            // The value 12 serves both as the corner size of the field's shape and as the padding
            // below the field.
            Shape fieldShape = DpValues.rounded(fieldSpacing);
            // Each edit calls onSetRescueNumber directly. dirty & 0x70 forwards the setter's
            // change bits, which sit in the second slot both here and in the text field.
            OutlinedTextFieldKt.OutlinedTextField(value, onSetRescueNumber,
                    DpValues.padding(SizeKt.fillMaxWidth(currentModifier, 1.0f), 0.0F, 0.0F, 0.0F, fieldSpacing),
                    false, false, null, (Function2) IntroComposableSingletons.pageSosLambda, null, null, null, null, null, null, false, null,
                    imeOptions, imeActions, true, 1, 0, null, fieldShape, null, composerImpl,
                    dirty & 0x70 | 0x180000, 113442816, 0, 5799864);
            TextStyles.text(StringResources_androidKt.stringResource(R.string.rescue_message_description_intro, composerImpl, 0), null,
                    textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((Typography) composerImpl.consume(typographyKey)).getBodyLarge(), composerImpl, 384, 0, 65530);
            composerImpl.endNode();
        }
        Modifier restartModifier = currentModifier;
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restartComposer, ignored) -> {
                PageSOS(rescueNumber, onSetRescueNumber, restartModifier, restartComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                return Unit.INSTANCE;
            });
        }
    }

    public static final void PageWelcome(Modifier modifier, Composer composer, int $changed, int $default) {
        Composer composerImpl = composer.startRestartGroup(1596761081);
        int modifierDefault = $default & 1;
        int dirty;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty = $changed | 6;
            currentModifier = modifier;
        } else if (($changed & 0xe) == 0) {
            currentModifier = modifier;
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | $changed;
        } else {
            currentModifier = modifier;
            dirty = $changed;
        }
        // The same one-slot test as PageObtaNo.
        if ((dirty & 0xb) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            if (modifierDefault != 0) {
                currentModifier = companion;
            }
            Modifier columnModifier = DpValues.padding(SizeKt.fillMaxSize(currentModifier, 1.0f), 24);
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(DpValues.spacedBy(8),
                    Alignment.Companion.getStart(), composerImpl, 6);
            int compositeKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, columnModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (!(composerImpl.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, columnPolicy, androidx.compose.ui.node.d_2.f);
            NodeUpdater.set(composerImpl, localMap, androidx.compose.ui.node.d_2.e);
            Function2 setKeyHash = androidx.compose.ui.node.d_2.i;
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
                HashCombiner.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash);
            }
            NodeUpdater.set(composerImpl, materialized, androidx.compose.ui.node.d_2.c);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            String title = StringResources_androidKt.stringResource(R.string.intro_welcome, composerImpl, 0);
            ProvidableCompositionLocal typographyKey = TypographyKt.getLocalTypography();
            TextStyle titleStyle = ((Typography) composerImpl.consume(typographyKey)).getHeadlineMedium();
            FontWeight headline = FontWeight.Companion.getBold();
            long textColor = ColorValues.white;
            TextStyles.text(title, null, textColor, 0L, null, headline, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    titleStyle, composerImpl, 196992, 0, 65498);
            SpacerKt.Spacer(columnScope.weight(companion, 1.0F, true), composerImpl, 0);
            String subtitle = StringResources_androidKt.stringResource(R.string.intro_have_fun_skiing, composerImpl, 0);
            TextStyle subtitleStyle = ((Typography) composerImpl.consume(typographyKey)).getTitleLarge();
            TextStyles.text(subtitle, null, ThemeColors.accentColor, 0L, null, headline, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, subtitleStyle, composerImpl, 196608, 0, 65498);
            TextStyles.text(StringResources_androidKt.stringResource(R.string.intro_keep_track_of_routes, composerImpl, 0), null, textColor, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((Typography) composerImpl.consume(typographyKey)).getBodyLarge(), composerImpl, 384, 0, 65530);
            composerImpl.endNode();
        }
        Modifier restartModifier = currentModifier;
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restartComposer, ignored) -> {
                PageWelcome(restartModifier, restartComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Chooses the page body for a pager index. The receiver pageScope has no $default bit, so
     * $default starts at page: 1 page, 2 rescueNumber, 4 onSetRescueNumber, 8 onLogin, 16 onSkip
     * and 32 modifier. The change slots start at bits 4 to 6 for page.
     */
    public static final void PagesContent(PagerScope pageScope, int page, String rescueNumber,
            Function1 onSetRescueNumber, Function0 onLogin, Function0 onSkip, Modifier modifier, Composer composer,
            int $changed, int $default) {
        Intrinsics.checkNotNullParameter(pageScope, "<this>");
        Intrinsics.checkNotNullParameter(onSetRescueNumber, "onSetRescueNumber");
        Intrinsics.checkNotNullParameter(onLogin, "onLogin");
        Intrinsics.checkNotNullParameter(onSkip, "onSkip");
        Composer composerImpl = composer.startRestartGroup(1038598239);
        int dirty;
        if (($default & 1) != 0) {
            // Because slot 1 belongs to the receiver, page's default marker is 0x30, one slot
            // higher than in the other functions.
            dirty = $changed | 0x30;
        } else if (($changed & 0x70) == 0) {
            dirty = (composerImpl.changed(page) ? 32 : 16) | $changed;
        } else {
            dirty = $changed;
        }
        if (($default & 2) != 0) {
            dirty |= 0x180;
        } else if (($changed & 0x380) == 0) {
            dirty |= composerImpl.changed(rescueNumber) ? 256 : 128;
        }
        if (($default & 4) != 0) {
            dirty |= 0xc00;
        } else if (($changed & 0x1c00) == 0) {
            dirty |= composerImpl.changedInstance(onSetRescueNumber) ? 2048 : 1024;
        }
        if (($default & 8) != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & $changed) == 0) {
            dirty |= composerImpl.changedInstance(onLogin) ? 16384 : 8192;
        }
        if (($default & 0x10) != 0) {
            dirty |= 196608;
        } else if ((0x70000 & $changed) == 0) {
            dirty |= composerImpl.changedInstance(onSkip) ? 131072 : 65536;
        }
        int modifierDefault = $default & 0x20;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180000;
            currentModifier = modifier;
        } else if ((0x380000 & $changed) == 0) {
            currentModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 1048576 : 524288;
        } else {
            currentModifier = modifier;
        }
        // The mask 0x2db6d1 leaves out the receiver's slot, bits 1 to 3. The value 599184 = 16 +
        // 128 + 1024 + 8192 + 65536 + 524288 requires "same" in each of the six remaining slots
        // and bit 0 clear.
        if ((0x2db6d1 & dirty) == 599184 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                currentModifier = ModifierCompanion.INSTANCE;
            }
            // 0 is Welcome, 1 ObtaNo, 2 SOS and 3 KeepData. Any other page value renders no
            // page content.
            if (page != 0) {
                if (page != 1) {
                    if (page != 2) {
                        if (page != 3) {
                            // Each branch opens a replace group with its own key. When page
                            // changes, the old page's group is removed and the new one inserted
                            // instead of being matched slot by slot, and the shared
                            // endReplaceGroup closes whichever group was opened.
                            composerImpl.startReplaceGroup(1286381999);
                        } else {
                            composerImpl.startReplaceGroup(1286262649);
                            // Shifting by 12 moves onLogin from bits 13 to 15 into bits 1 to 3 and
                            // onSkip from bits 16 to 18 into bits 4 to 6. PageKeepData gets
                            // $default 4 and a null modifier, so it uses Modifier rather than
                            // currentModifier.
                            int shifted = dirty >> 12;
                            PageKeepData(onLogin, onSkip, null, composerImpl, shifted & 0xe | shifted & 0x70, 4);
                        }
                    } else {
                        composerImpl.startReplaceGroup(1286070201);
                        // Shifting by 6 moves rescueNumber into bits 1 to 3 and the setter into
                        // bits 4 to 6. dirty >> 12 & 0x380 moves the modifier from bits 19 to 21
                        // into bits 7 to 9, PageSOS's modifier slot.
                        int shifted = dirty >> 6;
                        PageSOS(rescueNumber, onSetRescueNumber, currentModifier, composerImpl,
                                shifted & 0x70 | shifted & 0xe | dirty >> 12 & 0x380, 0);
                    }
                } else {
                    composerImpl.startReplaceGroup(1285966103);
                    // dirty >> 18 & 0xe moves the modifier's change bits from bits 19 to 21 into
                    // bits 1 to 3, the only slot of the page function. The welcome branch does the
                    // same.
                    PageObtaNo(currentModifier, composerImpl, dirty >> 18 & 0xe, 0);
                }
            } else {
                composerImpl.startReplaceGroup(1285866841);
                PageWelcome(currentModifier, composerImpl, dirty >> 18 & 0xe, 0);
            }
            composerImpl.endReplaceGroup();
        }
        Modifier restartModifier = currentModifier;
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restartComposer, ignored) -> {
                PagesContent(pageScope, page, rescueNumber, onSetRescueNumber, onLogin, onSkip, restartModifier, restartComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Draws an accent-colored rounded badge that measures itself, sizes its end-aligned image to
     * its own height and shows an uppercase label. Its only parameter is modifier, which is bit 1
     * of $default.
     */
    public static final void ObtaNoPreview(Modifier modifier, Composer composer, int $changed, int $default) {
        Composer composerImpl = composer.startRestartGroup(-2051983678);
        Modifier currentModifier;
        // No parameter is compared here. The body is skipped whenever bit 0 of $changed is clear
        // and the composer is skipping, whatever modifier is passed.
        if (($changed & 1) == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            currentModifier = modifier;
        } else {
            int modifierDefault = $default & 1;
            Modifier.Companion companion = Modifier.Companion;
            // Only a defaulted modifier is replaced. The box below is built on Modifier.Companion,
            // so currentModifier serves only the restart lambda.
            currentModifier = modifierDefault != 0 ? companion : modifier;
            composerImpl.startReplaceGroup(1131920566);
            // The size state is created once and kept for later passes, so the value written after
            // layout survives recomposition.
            Object rememberedSize = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedSize == empty) {
                rememberedSize = IntroPager.sizeState();
                composerImpl.updateRememberedValue(rememberedSize);
            }
            MutableState size = (MutableState) rememberedSize;
            composerImpl.endReplaceGroup();
            long accent = ThemeColors.accentColor;
            // One corner size of 30 % is used for all four corners of the accent background.
            Modifier background = ColorValues.background(companion, accent,
                    RoundedCornerShapeKt.RoundedCornerShape(30));
            composerImpl.startReplaceGroup(1131928018);
            Object rememberedCallback = composerImpl.rememberedValue();
            if (rememberedCallback == empty) {
                // The size callback is remembered once with no keys. Because size is also
                // remembered once, the callback always writes to the same state object.
                rememberedCallback = new ObtaNoStateUpdater(size);
                composerImpl.updateRememberedValue(rememberedCallback);
            }
            Function1 onSizeChanged = (Function1) rememberedCallback;
            composerImpl.endReplaceGroup();
            // onSizeChanged runs after layout whenever the box's pixel size changes. The callback
            // stores the size, and the read further down recomposes this function with the new
            // value.
            Modifier measuredModifier = OnRemeasuredModifierKt.onSizeChanged(background, onSizeChanged);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int compositeKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, measuredModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (!(composerImpl.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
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
            Function2 setKeyHash = androidx.compose.ui.node.d_2.i;
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
                HashCombiner.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash);
            }
            NodeUpdater.set(composerImpl, materialized, androidx.compose.ui.node.d_2.c);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Painter union = PainterResources_androidKt.painterResource(R.drawable.quick_ride_union, composerImpl, 0);
            // FillHeight scales the image to the height set below while keeping its aspect ratio.
            // Dividing heightPx by density turns pixels into the unit height expects: for example,
            // 144 pixels at density 3.0 give 48.
            ContentScale unionScale = ContentScale.Companion.getFillHeight();
            // The image height follows the measured size of the box
            ImageKt.Image(union, "",
                    DpValues.height(boxScope.align(companion, Alignment.Companion.getCenterEnd()),
                            IntroPager.heightPx(size.getValue()) / ((Density) composerImpl.consume(CompositionLocalsKt.getLocalDensity())).getDensity()),
                    null, unionScale, 0.0F, null, composerImpl, 24632, 104);
            // Locale.ROOT makes the uppercasing independent of the device language.
            // Language-specific casing rules therefore do not change the label.
            String label = StringResources_androidKt.stringResource(R.string.quick_ride, composerImpl, 0).toUpperCase(Locale.ROOT);
            // The check raises an error if toUpperCase returned null.
            Preconditions.checkNotNullExpression(label, "toUpperCase(...)");
            TextStyle labelStyle = ((Typography) composerImpl.consume(TypographyKt.getLocalTypography())).getLabelLarge();
            FontWeight labelWeight = FontWeight.Companion.getSemiBold();
            long textColor = ColorValues.white;
            // The label is padded by 16 on both sides and by 12 above and below. This padding,
            // together with the label style, sets the box's height and therefore the image's
            // height.
            Modifier labelModifier = DpValues.padding(
                    DpValues.padding(companion, 16, 0.0F, 16, 0.0F), 0.0F, 12, 0.0F, 12);
            TextStyles.text(label, labelModifier, textColor, 0L, null, labelWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, labelStyle, composerImpl, 197040, 0, 65496);
            composerImpl.endNode();
        }
        // The restart lambda passes the resolved modifier and sets the force bit, so the body runs
        // again even while the composer is skipping.
        Modifier restartModifier = currentModifier;
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restartComposer, ignored) -> {
                ObtaNoPreview(restartModifier, restartComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                return Unit.INSTANCE;
            });
        }
    }
}
