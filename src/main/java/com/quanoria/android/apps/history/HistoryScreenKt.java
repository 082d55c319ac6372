package com.quanoria.android.apps.history;

import alignment.Alignments;

import android.content.Context;

import androidx.compose.foundation.layout.h_2;
import androidx.compose.foundation.layout.q_2;
import androidx.compose.runtime.d_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.j1_2;

import kotlin.jvm.internal.Intrinsics;

import com.quanoria.android.apps.activities.ActivitiesScreenKt;
import com.quanoria.android.apps.progress.ProgressScreenKt;
import com.quanoria.android.apps.skipal.R;
import com.quanoria.android.apps.webcam.coredesignsystem.component.ComponentsKt;
import com.google.android.gms.internal.play_billing.t_2;

import composition.EmptyValue;

import contracts.ActivityContract;

import dispatch.DispatcherProvider;

import errors.ComposeErrors;

import extras.CreationExtras;
import extras.EmptyCreationExtras;

import format.Formatter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import hashing.HashCombiner;

import java.util.List;

import launcher.ActivityLauncher;

import layout.ColumnLayout;

import nav.LayoutUtils;
import nav.NavGraphExtensions;

import app.profile.ProfileFetcher;

import runtime.Applier;
import runtime.Composer;
import runtime.CompositionLocalMap;
import runtime.MutableIntState;
import runtime.MutableState;
import runtime.RecomposeScope;
import runtime.RotationSetter;
import runtime.State;

import ui.Modifier;
import ui.ModifierCompanion;

import updater.Updater;

import app.user.data.User;

import app.util.FlowBuilders;

import viewmodel.ViewModelFactory;

public abstract class HistoryScreenKt {

    /**
     * History tab host: a column with a two-tab selector and the selected tab's route below it.
     * The selected tab index starts at 0 and is kept across passes.
     */
    public static final void HistoryContent(Function1 onGoToDetails, Function0 onGoToPremium, Modifier modifier, Composer composer, int changed, int defaults) {
        int dirty;
        d_2 composerImpl = (d_2) composer;
        composerImpl.X(47898971);
        // Bit 1 of defaults marks onGoToDetails as omitted. Its field in dirty (mask 14) is then
        // forced to 6, so it is not checked.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else {
            dirty = changed;
            // A zero field means the caller gave no change info, so it is filled here with 4 or 2.
            // Fields 112 and 896 get the same treatment with 32/16 and 256/128.
            if ((changed & 14) == 0) {
                dirty |= composerImpl.i(onGoToDetails) ? 4 : 2;
            }
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerImpl.i(onGoToPremium) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 384;
            currentModifier = modifier;
        } else if ((changed & 896) == 0) {
            currentModifier = modifier;
            dirty |= composerImpl.g(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        // Skip test: 146 = 2 + 16 + 128, the second value of each of the three fields, with bit 0
        // clear. Any other combination runs the body.
        if ((dirty & 731) == 146 && composerImpl.A()) {
            composerImpl.P();
        } else {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // The default modifier is applied only on the run path. The restart block passes the
            // original defaults, so it is applied again on the next pass.
            if (modifierDefault != 0) {
                currentModifier = companion;
            }
            composerImpl.V(-1517355576);
            Object rememberedTab = composerImpl.K();
            EmptyValue emptyValue = ProfileFetcher.scheduler;
            if (rememberedTab == emptyValue) {
                rememberedTab = NavGraphExtensions.intStateOf(0);
                composerImpl.f0(rememberedTab);
            }
            MutableIntState selectedTab = (MutableIntState) rememberedTab;
            composerImpl.r(false);
            Modifier filledModifier = q_2.d(currentModifier);
            h_2 columnMeasurePolicy = ColumnLayout.columnMeasurePolicy(androidx.compose.foundation.layout.a_2.c, Alignments.START, composerImpl, 0);
            int compositeKeyHash = composerImpl.P;
            CompositionLocalMap localMap = composerImpl.n();
            Modifier materialized = androidx.compose.ui.b_2.e(composerImpl, filledModifier);
            Function0 nodeFactory = androidx.compose.ui.node.d_2.b;
            // Any other applier type stops composition here.
            if (!(composerImpl.a instanceof Applier)) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            composerImpl.Z();
            if (composerImpl.O) {
                composerImpl.m(nodeFactory);
            } else {
                composerImpl.i0();
            }
            Updater.set(composerImpl, columnMeasurePolicy, androidx.compose.ui.node.d_2.f);
            Updater.set(composerImpl, localMap, androidx.compose.ui.node.d_2.e);
            Function2 setCompositeKeyHash = androidx.compose.ui.node.d_2.i;
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.K(), compositeKeyHash)) {
                HashCombiner.applyCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
            }
            Updater.set(composerImpl, materialized, androidx.compose.ui.node.d_2.c);
            RotationSetter tabState = (RotationSetter) selectedTab;
            int savedTabIndex = tabState.getIntValue();
            // Title order must match the switch below: index 0 is Activities, index 1 is Progress.
            List tabTitles = FlowBuilders.listOf(new String[]{LayoutUtils.stringResource(R.string.activities, composerImpl), LayoutUtils.stringResource(R.string.progress, composerImpl)});
            composerImpl.V(323974698);
            Object tabIndex = composerImpl.K();
            if (tabIndex == emptyValue) {
                tabIndex = new HistoryScreenKt$HistoryContent$1$1$1(selectedTab);
                composerImpl.f0(tabIndex);
            }
            Function1 onTabSelected = (Function1) tabIndex;
            composerImpl.r(false);
            Modifier tabModifier = androidx.compose.foundation.layout.b_2.p(androidx.compose.foundation.layout.b_2.p(companion, 12, 0.0f, 2), 0.0f, 6, 1);
            ComponentsKt.TabSelector(savedTabIndex, tabTitles, onTabSelected, tabModifier, composerImpl, 3456, 0);
            // Any index other than 0 or 1 shows only the selector, with no content below it.
            switch (tabState.getIntValue()) {
                case 0:
                    composerImpl.V(1453609121);
                    // Both callbacks sit in the first two positions of ActivitiesRoute, so their
                    // fields (14 and 112) pass through unchanged.
                    ActivitiesScreenKt.ActivitiesRoute(onGoToDetails, onGoToPremium, null, null, composerImpl, (dirty & 14) | (dirty & 112), 12);
                    break;
                case 1:
                    composerImpl.V(1453788921);
                    ProgressScreenKt.ProgressRoute(null, null, composerImpl, 0, 3);
                    break;
                default:
                    composerImpl.V(1453844008);
                    break;
            }
            composerImpl.r(false);
            composerImpl.r(true);
        }
        // The restart block captures the original changed and defaults, not dirty, so the next
        // pass recomputes every field.
        RecomposeScope scopeUpdateScope = composerImpl.t();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new HistoryScreenKt$HistoryContent$2(onGoToDetails, onGoToPremium, currentModifier, changed, defaults);
        }
    }

    /**
     * Connects HistoryViewModel to HistoryScreen: collects user and sync state, keeps the
     * callbacks stable, and shows a single-message info dialog.
     */
    public static final void HistoryRoute(Function1 onGoToDetails, Function0 onGoToPremium, Function0 onShowNavMenu, Function0 onShowUser, Modifier modifier, HistoryViewModel historyViewModel, Composer composer, int changed, int defaults) {
        int dirty;
        d_2 composerImpl = (d_2) composer;
        composerImpl.X(-1062870435);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else {
            dirty = changed;
            if ((changed & 14) == 0) {
                dirty |= composerImpl.i(onGoToDetails) ? 4 : 2;
            }
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerImpl.i(onGoToPremium) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composerImpl.i(onShowNavMenu) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= composerImpl.i(onShowUser) ? 2048 : 1024;
        }
        int modifierDefault = defaults & 16;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 24576;
            currentModifier = modifier;
        } else if ((57344 & changed) == 0) {
            currentModifier = modifier;
            dirty |= composerImpl.g(modifier) ? 16384 : 8192;
        } else {
            currentModifier = modifier;
        }
        // Bit 32 of defaults means the view model is resolved here; 65536 sets its field in dirty.
        int viewModelDefault = defaults & 32;
        int dirtyWithModel = viewModelDefault != 0 ? dirty | 65536 : dirty;
        HistoryViewModel currentViewModel;
        // Skip only when the view model was omitted and every field shows no change: 74898 = 65536
        // + 2 + 16 + 128 + 1024 + 8192.
        if (viewModelDefault == 32 && (374491 & dirtyWithModel) == 74898 && composerImpl.A()) {
            composerImpl.P();
            currentViewModel = historyViewModel;
        } else {
            composerImpl.R();
            HistoryViewModel viewModel;
            // In this branch the passed view model is used as is. Its field is then cleared from
            // dirtyWithModel, since -458753 is the bitwise inverse of 458752.
            if ((changed & 1) != 0 && !composerImpl.z()) {
                composerImpl.P();
                if (viewModelDefault != 0) {
                    dirtyWithModel &= -458753;
                }
                viewModel = historyViewModel;
            } else {
                if (modifierDefault != 0) {
                    currentModifier = ModifierCompanion.INSTANCE;
                }
                if (viewModelDefault != 0) {
                    composerImpl.W(1890788296);
                    j1_2 current = androidx.lifecycle.viewmodel.compose.a_2.a(composerImpl);
                    // Without a ViewModelStoreOwner the view model cannot be obtained, so this
                    // fails at once.
                    if (current == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                    }
                    ViewModelFactory factory = LayoutUtils.viewModelFactory(current, composerImpl);
                    composerImpl.W(1729797275);
                    // Uses the owner's default creation extras when it offers them, otherwise
                    // empty extras.
                    CreationExtras extras = current instanceof androidx.lifecycle.j_2 ? ((androidx.lifecycle.j_2) current).getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
                    viewModel = (HistoryViewModel) Formatter.viewModel(HistoryViewModel.class, current, factory, extras, composerImpl, false, false);
                    dirtyWithModel &= -458753;
                } else {
                    viewModel = historyViewModel;
                }
            }
            composerImpl.s();
            Context context = (Context) composerImpl.l(AndroidCompositionLocals_androidKt.b);
            State user = androidx.lifecycle.compose.a_2.b(viewModel.user, composerImpl);
            State syncState = androidx.lifecycle.compose.a_2.b(viewModel.syncState, composerImpl);
            composerImpl.V(691844824);
            Object message = composerImpl.K();
            EmptyValue emptyValue = ProfileFetcher.scheduler;
            // A null message means no dialog. The message state is built only when the slot yields
            // the empty marker; otherwise the stored object is reused.
            if (message == emptyValue) {
                message = DispatcherProvider.mutableStateOf(null);
                composerImpl.f0(message);
            }
            MutableState messageState = (MutableState) message;
            composerImpl.r(false);
            User currentUser = (User) user.getValue();
            composerImpl.V(691848647);
            // Rebuilt only when onGoToDetails's field reads 4 or nothing is stored yet. Otherwise
            // HistoryScreen keeps receiving the same callback object.
            int detailsChanged = (dirtyWithModel & 14) == 4 ? 1 : 0;
            Object detailsCallback = composerImpl.K();
            if (detailsChanged != 0
                    || detailsCallback == emptyValue) {
                detailsCallback = new HistoryScreenKt$HistoryRoute$1$1(onGoToDetails);
                composerImpl.f0(detailsCallback);
            }
            Function1 onDetails = (Function1) detailsCallback;
            composerImpl.r(false);
            composerImpl.V(691853445);
            int premiumChanged = (dirtyWithModel & 112) == 32 ? 1 : 0;
            Object premiumCallback = composerImpl.K();
            if (premiumChanged != 0
                    || premiumCallback == emptyValue) {
                premiumCallback = new HistoryScreenKt$HistoryRoute$2$1(onGoToPremium);
                composerImpl.f0(premiumCallback);
            }
            Function0 onPremium = (Function0) premiumCallback;
            composerImpl.r(false);
            // The import handlers are new objects on every pass, unlike the stored callbacks
            // around them.
            HistoryScreenKt$HistoryRoute$3 onImportGpx = new HistoryScreenKt$HistoryRoute$3(viewModel);
            HistoryScreenKt$HistoryRoute$4 onImportKml = new HistoryScreenKt$HistoryRoute$4(viewModel);
            composerImpl.V(691868031);
            int userChanged = (dirtyWithModel & 7168) == 2048 ? 1 : 0;
            Object userCallback = composerImpl.K();
            if (userChanged != 0
                    || userCallback == emptyValue) {
                userCallback = new HistoryScreenKt$HistoryRoute$5$1(onShowUser);
                composerImpl.f0(userCallback);
            }
            Function0 onUser = (Function0) userCallback;
            composerImpl.r(false);
            // Shifting by 9 moves onShowNavMenu's field (896) to 458752 and modifier's field
            // (57344) to 29360128. These are the 6th and 8th parameter fields of HistoryScreen.
            int shiftedFlags = dirtyWithModel << 9;
            HistoryScreen(currentUser, onDetails, onPremium, onImportGpx, onImportKml, onShowNavMenu, onUser, currentModifier, composerImpl, (shiftedFlags & 29360128) | ((shiftedFlags & 458752) | 8), 0);
            t_2.e(syncState.getValue(), new HistoryScreenKt$HistoryRoute$6(syncState, context, messageState, null), composerImpl);
            String messageText = (String) messageState.getValue();
            // The text falls back to empty, but visibility depends only on whether the message is
            // null. An empty message therefore still shows the dialog.
            String dialogText = messageText == null ? "" : messageText;
            boolean shouldShow = (String) messageState.getValue() != null;
            currentViewModel = viewModel;
            ComponentsKt.showSimpleInfoDialog(dialogText, shouldShow, new HistoryScreenKt$HistoryRoute$7(currentViewModel, messageState), composerImpl, 0);
        }
        RecomposeScope scopeUpdateScope = composerImpl.t();
        if (scopeUpdateScope != null) {
            // The restart block passes the resolved view model together with the original
            // defaults.
            scopeUpdateScope.block = new HistoryScreenKt$HistoryRoute$8(onGoToDetails, onGoToPremium, onShowNavMenu, onShowUser, currentModifier, currentViewModel, changed, defaults);
        }
    }

    /**
     * Scaffold with the top bar and history content, plus the import dialog and a file-picker
     * launcher. The picker callback receives both import handlers and importTypeState, which
     * starts at TRUE.
     */
    public static final void HistoryScreen(User user, Function1 onGoToDetails, Function0 onGoToPremium, Function1 onImportGpx, Function1 onImportKml, Function0 onShowNavMenu, Function0 onShowUser, Modifier modifier, Composer composer, int changed, int defaults) {
        d_2 composerImpl = (d_2) composer;
        composerImpl.X(-510208393);
        // Bit 128 of defaults stands for modifier, the 8th parameter.
        if ((defaults & 128) != 0) {
            modifier = ModifierCompanion.INSTANCE;
        }
        composerImpl.V(-447269064);
        Object dialogVisible = composerImpl.K();
        EmptyValue emptyValue = ProfileFetcher.scheduler;
        if (dialogVisible == emptyValue) {
            // The import dialog starts hidden. Its state is shared between the top bar content and
            // the dismiss handler.
            dialogVisible = DispatcherProvider.mutableStateOf(Boolean.FALSE);
            composerImpl.f0(dialogVisible);
        }
        MutableState showImportDialog = (MutableState) dialogVisible;
        Object importType = Formatter.restartReplaceGroup(composerImpl, false, -447266665);
        if (importType == emptyValue) {
            importType = DispatcherProvider.mutableStateOf(Boolean.TRUE);
            composerImpl.f0(importType);
        }
        MutableState importTypeState = (MutableState) importType;
        composerImpl.r(false);
        ActivityContract contract = new ActivityContract(0);
        composerImpl.V(-447261446);
        // Field 7168 belongs to onImportGpx. A value of 2048 forces a rebuild. Values of 0 or 4096
        // and above are checked directly, for example 0 ^ 3072 = 3072 > 2048. Values of 1024 and
        // 3072 are not checked. Field 57344 works the same way for onImportKml.
        int gpxChanged = ((changed & 7168) ^ 3072) > 2048 && composerImpl.g(onImportGpx) || (changed & 3072) == 2048 ? 1 : 0;
        int callbacksChanged = (((57344 & changed) ^ 24576) > 16384 && composerImpl.g(onImportKml) || (changed & 24576) == 16384 ? 1 : 0) | gpxChanged;
        Object launcherCallback = composerImpl.K();
        if (callbacksChanged != 0 || launcherCallback == emptyValue) {
            launcherCallback = new HistoryScreenKt$HistoryScreen$pickFileLauncher$1$1(onImportGpx, onImportKml, importTypeState);
            composerImpl.f0(launcherCallback);
        }
        Function1 onFilePicked = (Function1) launcherCallback;
        composerImpl.r(false);
        ActivityLauncher pickFileLauncher = androidx.activity.compose.a_2.c(contract, onFilePicked, composerImpl, 8);
        androidx.compose.material3.g0_2.a(null, LayoutUtils.composableLambda(-1365137613, new HistoryScreenKt$HistoryScreen$1(user, onShowUser, onShowNavMenu, showImportDialog), composerImpl), null, null, null, 0, 0L, 0L, null, LayoutUtils.composableLambda(1576853896, new HistoryScreenKt$HistoryScreen$2(modifier, onGoToPremium, onGoToDetails), composerImpl), composerImpl, 805306416, 509);
        boolean dialogShown = (Boolean) showImportDialog.getValue();
        // The GPX and KML choices share one launcher and importTypeState.
        HistoryScreenKt$HistoryScreen$3 onGpx = new HistoryScreenKt$HistoryScreen$3(pickFileLauncher, importTypeState);
        HistoryScreenKt$HistoryScreen$4 onKml = new HistoryScreenKt$HistoryScreen$4(pickFileLauncher, importTypeState);
        composerImpl.V(-447189632);
        Object dialog = composerImpl.K();
        // The dismiss handler is built once, since its only input is the stored dialog state.
        if (dialog == emptyValue) {
            dialog = new HistoryScreenKt$HistoryScreen$5$1(showImportDialog);
            composerImpl.f0(dialog);
        }
        Function0 onDismiss = (Function0) dialog;
        composerImpl.r(false);
        // 3072 fills onDismiss's field. ImportDialog then neither checks it nor sees 2048, so it
        // keeps its stored dismiss callback.
        ImportDialog(dialogShown, onGpx, onKml, onDismiss, composerImpl, 3072);
        RecomposeScope scopeUpdateScope = composerImpl.t();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new HistoryScreenKt$HistoryScreen$6(user, onGoToDetails, onGoToPremium, onImportGpx, onImportKml, onShowNavMenu, onShowUser, modifier, changed, defaults);
        }
    }

    /**
     * Shows nothing while visible is false. That path still registers a restart block, so a later
     * change to visible runs this again.
     */
    public static final void ImportDialog(boolean visible, Function0 onGpx, Function0 onKml, Function0 onDismiss, Composer composer, int changed) {
        int dirty;
        d_2 composerImpl = (d_2) composer;
        composerImpl.X(198471730);
        if ((changed & 14) == 0) {
            dirty = (composerImpl.h(visible) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composerImpl.i(onGpx) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composerImpl.i(onKml) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= composerImpl.i(onDismiss) ? 2048 : 1024;
        }
        // 1170 = 2 + 16 + 128 + 1024, meaning all four fields show no change.
        if ((dirty & 5851) == 1170 && composerImpl.A()) {
            composerImpl.P();
        } else {
            if (!visible) {
                RecomposeScope hiddenScope = composerImpl.t();
                if (hiddenScope != null) {
                    hiddenScope.block = new ImportDialogKt$ImportDialog$1(visible, onGpx, onKml, onDismiss, changed);
                }
                return;
            }
            composerImpl.V(-240486236);
            // The dismiss callback is rebuilt only when onDismiss's field reads 2048 or nothing is
            // stored yet.
            int dismissChanged = (dirty & 7168) == 2048 ? 1 : 0;
            Object dismissCallback = composerImpl.K();
            if (dismissChanged != 0 || dismissCallback == ProfileFetcher.scheduler) {
                dismissCallback = new ImportDialogKt$ImportDialog$2$1(onDismiss);
                composerImpl.f0(dismissCallback);
            }
            Function0 onDismissRequest = (Function0) dismissCallback;
            composerImpl.r(false);
            androidx.compose.material3.c_2.a(onDismissRequest, ImportDialogComposables.lambda_1, null, LayoutUtils.composableLambda(2106397820, new ImportDialogKt$ImportDialog$3(onDismiss), composerImpl), null, ImportDialogComposables.lambda_3, LayoutUtils.composableLambda(-2084097665, new ImportDialogKt$ImportDialog$4(onGpx, onDismiss, onKml), composerImpl), null, 0L, 0L, 0L, 0L, 0.0f, null, composerImpl, 1772592, 0, 16276);
        }
        RecomposeScope scopeUpdateScope = composerImpl.t();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new ImportDialogKt$ImportDialog$5(visible, onGpx, onKml, onDismiss, changed);
        }
    }
}
