/*
 * Composable functions for the history screen, written against the raw Compose runtime API with
 * explicit change bitmasks and remembered slots. HistoryRoute resolves a Hilt view model, collects
 * its user and sync-state flows, wraps the navigation callbacks and hands them to HistoryScreen.
 * It also runs an effect keyed on the sync state and shows an info dialog whenever a shared
 * message state is non-null. HistoryScreen owns the import dialog visibility flag and a
 * file-picker launcher, lays out a scaffold and shows ImportDialog, while HistoryContent is a
 * column whose two-tab selector switches between the activities and progress routes. Every
 * function reads per-argument change state from its changed int, three bits per argument above a
 * low force bit, and registers itself for restart at the end.
 */
package com.quanoria.android.apps.history;

import android.content.Context;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import com.quanoria.android.apps.activities.ActivitiesScreenKt;
import com.quanoria.android.apps.progress.ProgressScreenKt;
import com.quanoria.android.apps.skipal.R;
import com.quanoria.android.apps.webcam.coredesignsystem.component.ComponentsKt;
import com.quanoria.android.apps.webcam.coredesignsystem.component.DialogKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import hashing.HashCombiner;

import java.util.List;

import material.Dialogs;
import material.Scaffolds;

import unit.DpValues;

import updater.Updater;

import app.user.data.User;
import errors.ComposeErrors;
import ui.ModifierCompanion;

public abstract class HistoryScreenKt {

    /**
     * Renders a full-size column holding a tab selector and, below it, the route for the selected
     * tab. Bits 1, 2 and 4 of defaults mark the three leading arguments as omitted, and changed
     * carries the caller's knowledge of each argument in slots masked by 14, 112 and 896.
     */
    public static final void HistoryContent(Function1 onGoToDetails, Function0 onGoToPremium, Modifier modifier, Composer composer, int changed, int defaults) {
        int dirty;
        Composer composerImpl = composer.startRestartGroup(47898971);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else {
            dirty = changed;
            if ((changed & 14) == 0) {
                // 4 marks the callback as a different instance from last time and 2 as the same;
                // the composer is only asked when the caller left the slot at 0, meaning
                // uncertain.
                dirty |= composerImpl.changedInstance(onGoToDetails) ? 4 : 2;
            }
        }
        if ((defaults & 2) != 0) {
            // An omitted argument is marked static (0b11 in its slot), so it never forces the body
            // to run on its own.
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerImpl.changedInstance(onGoToPremium) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 384;
            currentModifier = modifier;
        } else if ((changed & 896) == 0) {
            currentModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        // 731 keeps the force bit and the lowest and highest bit of each slot, and 146 is 2 + 16 +
        // 128, only the lowest bit in each, so it matches when every argument is same or static.
        // Example: a new onGoToDetails gives slot value 4, whose kept bits are 0, so the masked
        // value is 144 and the body runs; a restart with changed | 1 makes it odd and also runs
        // it.
        if ((dirty & 731) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            if (modifierDefault != 0) {
                // The empty modifier stands in for an omitted one before it is used for sizing.
                currentModifier = companion;
            }
            composerImpl.startReplaceGroup(-1517355576);
            // The selected tab index lives in a remembered int state created only when the slot is
            // empty, so it starts at 0 and survives recompositions of this group.
            Object rememberedTab = composerImpl.rememberedValue();
            Object emptyValue = Composer.Companion.getEmpty();
            if (rememberedTab == emptyValue) {
                rememberedTab = SnapshotIntStateKt.mutableIntStateOf(0);
                composerImpl.updateRememberedValue(rememberedTab);
            }
            MutableIntState selectedTab = (MutableIntState) rememberedTab;
            composerImpl.endReplaceGroup();
            // An inlined Column follows: fill-max-size modifier, top arrangement, start alignment,
            // and a layout node created on first insertion and reused afterwards.
            Modifier filledModifier = SizeKt.fillMaxSize(currentModifier, 1.0F);
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            int compositeKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.b_2.e(composerImpl, filledModifier);
            Function0 nodeFactory = androidx.compose.ui.node.d_2.b;
            // The node has to be emitted through an Applier; otherwise composition stops with an
            // error.
            if (!(composerImpl.getApplier() instanceof Applier)) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            // The measure policy and composition locals are written into the node on every pass
            // through Updater.set.
            Updater.set(composerImpl, columnMeasurePolicy, androidx.compose.ui.node.d_2.f);
            Updater.set(composerImpl, localMap, androidx.compose.ui.node.d_2.e);
            Function2 setCompositeKeyHash = androidx.compose.ui.node.d_2.i;
            // The key hash is written to the node only on insertion or when it differs from the
            // remembered value, which avoids a write on each recomposition.
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
                HashCombiner.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
            }
            Updater.set(composerImpl, materialized, androidx.compose.ui.node.d_2.c);
            MutableIntState tabState = selectedTab;
            // Reading the tab state during composition subscribes this scope, so a tab change
            // recomposes the content.
            int savedTabIndex = tabState.getIntValue();
            // Title order has to match the switch below: index 0 is the activities tab and index 1
            // the progress tab.
            List tabTitles = CollectionsKt.listOf(new String[]{StringResources_androidKt.stringResource(R.string.activities, composerImpl, 0), StringResources_androidKt.stringResource(R.string.progress, composerImpl, 0)});
            composerImpl.startReplaceGroup(323974698);
            Object tabIndex = composerImpl.rememberedValue();
            if (tabIndex == emptyValue) {
                // The click handler is built once with the tab state, so TabSelector receives the
                // same instance on every pass.
                tabIndex = new HistoryContentItemClick(selectedTab);
                composerImpl.updateRememberedValue(tabIndex);
            }
            Function1 onTabSelected = (Function1) tabIndex;
            composerImpl.endReplaceGroup();
            Modifier tabModifier = DpValues.padding(DpValues.padding(companion, 12, 0.0f, 12, 0.0f), 0.0f, 6, 0.0f, 6);
            // 3456 is 384 + 3072, the static marker for the third and fourth arguments: the
            // remembered handler and the fixed padding modifier.
            ComponentsKt.TabSelector(savedTabIndex, tabTitles, onTabSelected, tabModifier, composerImpl, 3456, 0);
            switch (tabState.getIntValue()) {
                case 0:
                    composerImpl.startReplaceGroup(1453609121);
                    // The first two slots of dirty are forwarded as they are, so ActivitiesRoute
                    // can skip when the callbacks are unchanged; defaults 12 leaves its third and
                    // fourth arguments at their defaults.
                    ActivitiesScreenKt.ActivitiesRoute(onGoToDetails, onGoToPremium, null, null, composerImpl, (dirty & 14) | (dirty & 112), 12);
                    break;
                case 1:
                    composerImpl.startReplaceGroup(1453788921);
                    // defaults 3 lets ProgressRoute supply both of its leading arguments itself.
                    ProgressScreenKt.ProgressRoute(null, null, composerImpl, 0, 3);
                    break;
                default:
                    // Any other index renders nothing but still opens a group, so the
                    // endReplaceGroup after the switch stays balanced.
                    composerImpl.startReplaceGroup(1453844008);
                    break;
            }
            composerImpl.endReplaceGroup();
            composerImpl.endNode();
        }
        ScopeUpdateScope scopeUpdateScope = composerImpl.endRestartGroup();
        // A non-null scope means this call can be restarted alone; the lambda repeats it with the
        // same arguments and changed | 1, which forces the body to run.
        if (scopeUpdateScope != null) {
            Modifier restartModifier = currentModifier;
            scopeUpdateScope.updateScope((restartComposer, flags) -> {
                HistoryContent(onGoToDetails, onGoToPremium, restartModifier, restartComposer, changed | 1, defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Entry point for the history destination: it resolves HistoryViewModel when omitted (defaults
     * bit 32), turns its flows into state, wraps callbacks in remembered objects and delegates to
     * HistoryScreen. It then shows an info dialog driven by messageState. The slots in changed
     * follow parameter order: 14, 112, 896, 7168, 57344 and 458752 for the six non-composer
     * arguments.
     */
    public static final void HistoryRoute(Function1 onGoToDetails, Function0 onGoToPremium, Function0 onShowNavMenu, Function0 onShowUser, Modifier modifier, HistoryViewModel historyViewModel, Composer composer, int changed, int defaults) {
        int dirty;
        Composer composerImpl = composer.startRestartGroup(-1062870435);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else {
            dirty = changed;
            if ((changed & 14) == 0) {
                dirty |= composerImpl.changedInstance(onGoToDetails) ? 4 : 2;
            }
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerImpl.changedInstance(onGoToPremium) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composerImpl.changedInstance(onShowNavMenu) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= composerImpl.changedInstance(onShowUser) ? 2048 : 1024;
        }
        int modifierDefault = defaults & 16;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 24576;
            currentModifier = modifier;
        } else if ((57344 & changed) == 0) {
            currentModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 16384 : 8192;
        } else {
            currentModifier = modifier;
        }
        int viewModelDefault = defaults & 32;
        // An omitted view model starts as same (65536 in the sixth slot), so it does not block
        // skipping.
        int dirtyWithModel = viewModelDefault != 0 ? dirty | 65536 : dirty;
        HistoryViewModel currentViewModel;
        // Skipping is possible only when the view model was omitted and all six slots read same.
        // 74898 = 2 + 16 + 128 + 1024 + 8192 + 65536, and 374491 keeps the force bit and the
        // lowest and highest bit of each slot.
        if (viewModelDefault == 32 && (374491 & dirtyWithModel) == 74898 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            currentViewModel = historyViewModel;
        } else {
            // Default values are computed between startDefaults and endDefaults so that a restart
            // can reuse the ones chosen last time.
            composerImpl.startDefaults();
            HistoryViewModel viewModel;
            // Bit 0 in changed marks a restart; unless defaults were invalidated, the arguments
            // resolved before, including the captured view model, are reused instead of being
            // looked up again.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if (viewModelDefault != 0) {
                    // -458753 is ~458752, clearing the sixth slot so that the resolved view model
                    // carries no change marker.
                    dirtyWithModel &= -458753;
                }
                viewModel = historyViewModel;
            } else {
                if (modifierDefault != 0) {
                    currentModifier = ModifierCompanion.INSTANCE;
                }
                if (viewModelDefault != 0) {
                    composerImpl.startReplaceableGroup(1890788296);
                    // The view model is scoped to the nearest ViewModelStoreOwner; without one,
                    // composition fails with IllegalStateException.
                    ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, LocalViewModelStoreOwner.$stable);
                    if (current == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                    }
                    // The Hilt factory creates the instance, and creation extras come from the
                    // owner's defaults when it has them, otherwise they are empty.
                    // ViewModelProvider returns the existing instance for the same owner and
                    // class.
                    ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(current, composerImpl, 8);
                    composerImpl.startReplaceableGroup(1729797275);
                    CreationExtras extras = current instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    viewModel = (HistoryViewModel) ViewModelKt.viewModel(HistoryViewModel.class, current, null, factory, extras, composerImpl, 36936, 0);
                    composerImpl.endReplaceableGroup();
                    composerImpl.endReplaceableGroup();
                    dirtyWithModel &= -458753;
                } else {
                    viewModel = historyViewModel;
                }
            }
            composerImpl.endDefaults();
            // The context is read during composition because the effect below runs outside it.
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Both flows are collected into state only while the lifecycle is active; flags 7
            // leave owner, minimum state and coroutine context at their defaults.
            State user = FlowExtKt.collectAsStateWithLifecycle(viewModel.getUser(), (LifecycleOwner) null, null, null, composerImpl, 8, 7);
            State syncState = FlowExtKt.collectAsStateWithLifecycle(viewModel.getSyncState(), (LifecycleOwner) null, null, null, composerImpl, 8, 7);
            composerImpl.startReplaceGroup(691844824);
            Object message = composerImpl.rememberedValue();
            Object emptyValue = Composer.Companion.getEmpty();
            if (message == emptyValue) {
                // This holds the pending message for the info dialog, and null means no dialog.
                message = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(message);
            }
            MutableState messageState = (MutableState) message;
            composerImpl.endReplaceGroup();
            User currentUser = (User) user.getValue();
            composerImpl.startReplaceGroup(691848647);
            // Slot value 4 means the caller passed a different onGoToDetails. Only then, or on
            // first composition, is the wrapper rebuilt, so HistoryScreen otherwise gets the same
            // instance.
            int detailsChanged = (dirtyWithModel & 14) == 4 ? 1 : 0;
            Object detailsCallback = composerImpl.rememberedValue();
            if (detailsChanged != 0
                    || detailsCallback == emptyValue) {
                detailsCallback = new HistoryRouteUserClick(onGoToDetails);
                composerImpl.updateRememberedValue(detailsCallback);
            }
            Function1 onDetails = (Function1) detailsCallback;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(691853445);
            // The same rule applies to onGoToPremium, whose different marker is 32.
            int premiumChanged = (dirtyWithModel & 112) == 32 ? 1 : 0;
            Object premiumCallback = composerImpl.rememberedValue();
            if (premiumChanged != 0
                    || premiumCallback == emptyValue) {
                premiumCallback = new HistoryRouteGoToPremiumClick(onGoToPremium);
                composerImpl.updateRememberedValue(premiumCallback);
            }
            Function0 onPremium = (Function0) premiumCallback;
            composerImpl.endReplaceGroup();
            // The import wrappers hold the view model and are built anew on every pass.
            Function1 onImportGpx = new HistoryRouteImportGpx(viewModel);
            Function1 onImportKml = new HistoryRouteImportKml(viewModel);
            composerImpl.startReplaceGroup(691868031);
            // onShowUser is the fourth argument, so its different marker is 2048.
            int userChanged = (dirtyWithModel & 7168) == 2048 ? 1 : 0;
            Object userCallback = composerImpl.rememberedValue();
            if (userChanged != 0
                    || userCallback == emptyValue) {
                userCallback = new HistoryRouteShowUserClick(onShowUser);
                composerImpl.updateRememberedValue(userCallback);
            }
            Function0 onUser = (Function0) userCallback;
            composerImpl.endReplaceGroup();
            // Shifting by 9 moves each slot three parameters up to line up with HistoryScreen.
            // onShowNavMenu (896 here) lands under 458752, HistoryScreen's sixth slot, and
            // modifier (57344) lands under 29360128, its eighth. Other slots are masked off, and 8
            // sets the unknown marker in the user slot.
            int shiftedFlags = dirtyWithModel << 9;
            HistoryScreen(currentUser, onDetails, onPremium, onImportGpx, onImportKml, onShowNavMenu, onUser, currentModifier, composerImpl, (shiftedFlags & 29360128) | ((shiftedFlags & 458752) | 8), 0);
            // This effect is keyed on the current sync state value: each change cancels the
            // running effect and starts HistoryRouteImportResult again with the state, the context
            // and messageState.
            EffectsKt.LaunchedEffect(syncState.getValue(), (scope, continuation) -> HistoryRouteImportResultKt.HistoryRouteImportResult(syncState, context, messageState, (Continuation) continuation), composerImpl, 0);
            String messageText = (String) messageState.getValue();
            // A null message becomes empty text and hides the dialog; any non-null text, even an
            // empty one, shows it.
            String dialogText = messageText == null ? "" : messageText;
            boolean shouldShow = (String) messageState.getValue() != null;
            currentViewModel = viewModel;
            // Dismissal is handed both the view model and messageState.
            DialogKt.showSimpleInfoDialog(dialogText, shouldShow, new HistoryRouteDismissImport(currentViewModel, messageState), composerImpl, 0);
        }
        ScopeUpdateScope scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope != null) {
            Modifier restartModifier = currentModifier;
            HistoryViewModel restartModel = currentViewModel;
            scopeUpdateScope.updateScope((restartComposer, flags) -> {
                HistoryRoute(onGoToDetails, onGoToPremium, onShowNavMenu, onShowUser, restartModifier, restartModel, restartComposer, changed | 1, defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Lays out the history scaffold and the import dialog, and owns the picker launcher. It has no
     * skip check, so every call runs the whole body; the only default it handles is the modifier,
     * bit 128 for the eighth parameter.
     */
    public static final void HistoryScreen(User user, Function1 onGoToDetails, Function0 onGoToPremium, Function1 onImportGpx, Function1 onImportKml, Function0 onShowNavMenu, Function0 onShowUser, Modifier modifier, Composer composer, int changed, int defaults) {
        Composer composerImpl = composer.startRestartGroup(-510208393);
        if ((defaults & 128) != 0) {
            modifier = ModifierCompanion.INSTANCE;
        }
        composerImpl.startReplaceGroup(-447269064);
        Object dialogVisible = composerImpl.rememberedValue();
        Object emptyValue = Composer.Companion.getEmpty();
        if (dialogVisible == emptyValue) {
            // Import dialog visibility starts as false; the top bar and the dismiss action below
            // both receive it.
            dialogVisible = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            composerImpl.updateRememberedValue(dialogVisible);
        }
        MutableState showImportDialog = (MutableState) dialogVisible;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(-447266665);
        Object importType = composerImpl.rememberedValue();
        if (importType == emptyValue) {
            // A flag that starts as true and is shared by the result handler and both picker
            // actions.
            importType = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
            composerImpl.updateRememberedValue(importType);
        }
        MutableState importTypeState = (MutableState) importType;
        composerImpl.endReplaceGroup();
        // GetContent asks the system for content of a given MIME type and returns its Uri, or null
        // when the user cancels.
        ActivityResultContracts.GetContent contract = new ActivityResultContracts.GetContent();
        composerImpl.startReplaceGroup(-447261446);
        // XOR with 3072 maps the fourth slot so that only uncertain (0 to 3072) and unknown (4096
        // to 7168) exceed 2048 and need composer.changed. A different marker (2048) counts
        // directly, while same and static do not. HistoryRoute leaves this slot at 0, so the
        // handler is compared on each pass.
        int gpxChanged = ((changed & 7168) ^ 3072) > 2048 && composerImpl.changed(onImportGpx) || (changed & 3072) == 2048 ? 1 : 0;
        // The same test runs on the fifth slot (57344, 24576, 16384) for onImportKml, and a change
        // to either rebuilds the handler.
        int callbacksChanged = (((57344 & changed) ^ 24576) > 16384 && composerImpl.changed(onImportKml) || (changed & 24576) == 16384 ? 1 : 0) | gpxChanged;
        Object launcherCallback = composerImpl.rememberedValue();
        if (callbacksChanged != 0 || launcherCallback == emptyValue) {
            launcherCallback = new PickFileResultHandler(onImportGpx, onImportKml, importTypeState);
            composerImpl.updateRememberedValue(launcherCallback);
        }
        Function1 onFilePicked = (Function1) launcherCallback;
        composerImpl.endReplaceGroup();
        // The launcher is registered for this call site and delivers the picked result to
        // onFilePicked.
        ManagedActivityResultLauncher pickFileLauncher = ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, onFilePicked, composerImpl, 8);
        HistoryScreenTopBar topBar = new HistoryScreenTopBar(user, onShowUser, onShowNavMenu, showImportDialog);
        HistoryScreenScaffold body = new HistoryScreenScaffold(modifier, onGoToDetails, onGoToPremium);
        // Both composable lambdas are remembered under fixed keys so the scaffold gets stable slot
        // contents, while the top bar and body objects they call are rebuilt on every pass.
        Scaffolds.scaffold(null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1365137613, true, (Function2) (bar, barFlags) -> {
            topBar.invoke((Composer) bar, 0);
            return Unit.INSTANCE;
        }, composerImpl, 54), null, null, null, 0, 0L, 0L, null, (Function3) ComposableLambdaKt.rememberComposableLambda(1576853896, true, (Function3) (padding, content, contentFlags) -> {
            body.invoke((PaddingValues) padding, (Composer) content, 0);
            return Unit.INSTANCE;
        }, composerImpl, 54), composerImpl, 805306416, 509);
        boolean dialogShown = (Boolean) showImportDialog.getValue();
        // Both picker actions get the launcher and the shared flag, and they are rebuilt on each
        // pass.
        Function0 onGpx = new OpenFilePickerAction(pickFileLauncher, importTypeState);
        Function0 onKml = new OpenFilePickerClearAction(pickFileLauncher, importTypeState);
        composerImpl.startReplaceGroup(-447189632);
        Object dialog = composerImpl.rememberedValue();
        if (dialog == emptyValue) {
            // Dismissal only needs the visibility state, so it is remembered once.
            dialog = new HideImportDialogAction(showImportDialog);
            composerImpl.updateRememberedValue(dialog);
        }
        Function0 onDismiss = (Function0) dialog;
        composerImpl.endReplaceGroup();
        // 3072 marks onDismiss as static, since the remembered action never changes.
        ImportDialog(dialogShown, onGpx, onKml, onDismiss, composerImpl, 3072);
        ScopeUpdateScope scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope != null) {
            Modifier restartModifier = modifier;
            scopeUpdateScope.updateScope((restartComposer, flags) -> {
                HistoryScreen(user, onGoToDetails, onGoToPremium, onImportGpx, onImportKml, onShowNavMenu, onShowUser, restartModifier, restartComposer, changed | 1, defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Shows an alert dialog with the two import formats and a cancel button, or nothing when
     * visible is false. All four arguments are tracked in changed.
     */
    public static final void ImportDialog(boolean visible, Function0 onGpx, Function0 onKml, Function0 onDismiss, Composer composer, int changed) {
        int dirty;
        Composer composerImpl = composer.startRestartGroup(198471730);
        if ((changed & 14) == 0) {
            // The visible flag is compared by value and the callbacks by instance.
            dirty = (composerImpl.changed(visible) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composerImpl.changedInstance(onGpx) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composerImpl.changedInstance(onKml) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= composerImpl.changedInstance(onDismiss) ? 2048 : 1024;
        }
        // 1170 = 2 + 16 + 128 + 1024, meaning every slot is same; 5851 keeps the force bit and the
        // lowest and highest bit of each of the four slots.
        if ((dirty & 5851) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The early return still ends the restart group and registers the restart. Without
            // that, the group opened above would stay open and the dialog could not reappear when
            // visible flips.
            if (!visible) {
                ScopeUpdateScope hiddenScope = composerImpl.endRestartGroup();
                if (hiddenScope != null) {
                    hiddenScope.updateScope((restartComposer, flags) -> {
                        ImportDialog(visible, onGpx, onKml, onDismiss, restartComposer, changed | 1);
                        return Unit.INSTANCE;
                    });
                }
                return;
            }
            composerImpl.startReplaceGroup(-240486236);
            // The request wrapper is rebuilt only when onDismiss is marked different (2048);
            // HistoryScreen passes 3072, so there it is built once.
            int dismissChanged = (dirty & 7168) == 2048 ? 1 : 0;
            Object dismissCallback = composerImpl.rememberedValue();
            if (dismissChanged != 0 || dismissCallback == Composer.Companion.getEmpty()) {
                dismissCallback = new ImportDialogNoOp(onDismiss);
                composerImpl.updateRememberedValue(dismissCallback);
            }
            Function0 onDismissRequest = (Function0) dismissCallback;
            composerImpl.endReplaceGroup();
            // Cancel uses onDismiss, and the format buttons also get onGpx, onKml and onDismiss.
            ImportDialogTextButton cancelButton = new ImportDialogTextButton(onDismiss);
            ImportDialogButtons formatButtons = new ImportDialogButtons(onGpx, onDismiss, onKml);
            // Two fixed composable singletons and two remembered lambdas fill the dialog's slots,
            // and the fixed lambda keys let the same content be reused across passes.
            Dialogs.alertDialog(onDismissRequest, ImportDialogLambda1Kt.getImportDialogLambda1(), null, (Function2) ComposableLambdaKt.rememberComposableLambda(2106397820, true, (Function2) (button, buttonFlags) -> {
                cancelButton.invoke((Composer) button, 0);
                return Unit.INSTANCE;
            }, composerImpl, 54), null, ImportDialogLambda3Kt.getImportDialogLambda3(), (Function2) ComposableLambdaKt.rememberComposableLambda(-2084097665, true, (Function2) (text, textFlags) -> {
                formatButtons.invoke((Composer) text, 0);
                return Unit.INSTANCE;
            }, composerImpl, 54), null, 0L, 0L, 0L, 0L, 0.0f, null, composerImpl, 1772592, 0, 16276);
        }
        ScopeUpdateScope scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope((restartComposer, flags) -> {
                ImportDialog(visible, onGpx, onKml, onDismiss, restartComposer, changed | 1);
                return Unit.INSTANCE;
            });
        }
    }
}
