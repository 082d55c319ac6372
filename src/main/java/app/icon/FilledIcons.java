/*
 * Builds a set of filled vector icons once, when the class is initialized, and exposes them
 * through public static final fields. For each icon the static initializer reads a static cache
 * field on another class; if it is null it describes the outline with a path builder, turns that
 * into a vector through VectorBuilder, and writes the result back to the cache. Some icons are
 * only written to their cache and get no field here. After the icons, the same initializer runs a
 * fixed chain of helper calls and stores several of their results in the remaining fields.
 */
package app.icon;

import arrows.ArrowForwardCache;

import async.AsyncHelper;

import billing.BillingHelper;

import binding.TextBindingAdapters;

import checks.Preconditions;

import com.facebook.internal.k0_2;
import com.google.android.gms.internal.play_billing.t_2;

import app.util.CommonUtils;
import app.util.FlowBuilders;

import coroutines.CoroutineScopeFactory;

import dispatch.StateFlowFactory;

import app.editor.EditorInfoKt;

import graphics.ColorValues;
import graphics.SolidColor;

import groups.GroupHelper;

import java.util.ArrayList;

import keyboard.ArrowDownCache;

import kotlin.collections.EmptyList;

import labels.DataItemLabels;

import lifecycle.AppUtils;
import app.trips.CoroutineBuilders;
import lifecycle.LifecycleHolder;

import lists.FilterCache;
import lists.ListHelper;
import lists.MeasureFormatter;

import menu.MenuOpenCache;

import modifier.ModifierCompanion;

import navgraph.LayoutUtils;
import navgraph.NavGraphExtensions;

import navigation.ArrowBackCache;

import paths.ProductListBuilder;

import providers.DispatcherProvider;

import app.packages.QueryRunner;

import screen.FitScreenCache;

import security.RootDetector;

import session.SessionHelper;

import setup.SetupHelper;

import shapes.PathFactory;

import state.StateHolder;

import tracking.TrackingHelper;

import app.util3.BinaryUtils;
import app.util3.ByteFormatter;
import utils.ParcelHelper;
import utils.SearchIcons;

import vector.AccessibilityNodeCache;
import vector.Defaults;
import vector.VectorBuilder;

/**
 * Declared abstract and holding only static members, so it is used through its fields and never
 * through an instance. If anything in the static initializer throws, the JVM reports an
 * ExceptionInInitializerError, and later uses of the class fail with NoClassDefFoundError.
 */
public abstract class FilledIcons {
    /**
     * Every field here is static final, so Java requires the static block to assign each one
     * exactly once. Reordering or removing an assignment there stops the file from compiling.
     */
    public static final AccessibilityNodeCache arrowBackIos;
    public static final AccessibilityNodeCache arrowForwardIos;
    public static final AccessibilityNodeCache arrowBack;
    public static final AccessibilityNodeCache menuOpen;
    public static final AccessibilityNodeCache dragHandle;
    public static final AccessibilityNodeCache search;
    public static final AccessibilityNodeCache close;
    /**
     * Holds the result of the second StateHolder.initialize() call in the static block. The first
     * call's result is discarded.
     */
    public static final AccessibilityNodeCache stateIcon;
    public static final AccessibilityNodeCache saveAlt;
    /**
     * Holds the result of the first DispatcherProvider.defaultDispatcher() call. The static block
     * calls it a second time later and drops that result.
     */
    public static final AccessibilityNodeCache dispatcherIcon;
    public static final AccessibilityNodeCache myLocation;
    public static final AccessibilityNodeCache fitScreen;
    public static final AccessibilityNodeCache filterList;
    /**
     * Each of the fields from here to the end of the list takes the return value of a helper call
     * in the tail of the static block. None of them is built from a path in this file.
     */
    public static final AccessibilityNodeCache asyncIcon;
    public static final AccessibilityNodeCache screenIcon;
    public static final AccessibilityNodeCache coroutineIcon;
    public static final AccessibilityNodeCache lifecycleIcon;
    public static final AccessibilityNodeCache asyncFetchedIcon;
    public static final AccessibilityNodeCache groupIcon;
    public static final AccessibilityNodeCache parcelIcon;
    public static final AccessibilityNodeCache trackingIcon;
    public static final AccessibilityNodeCache queryIcon;
    public static final AccessibilityNodeCache labelsIcon;

    // Each icon is built once and cached in its holder's static field.
    static {
        // Each icon block follows one pattern: read the cache, build only when it is null, store
        // the new vector back, then copy the local into the final field. When another class has
        // already filled the cache, that object is reused and the path below is never run, so the
        // field holds whatever shape got there first.
        AccessibilityNodeCache arrowBackIosIcon = t_2.c;
        if (arrowBackIosIcon == null) {
            // Apart from the name string, every icon block passes identical constructor arguments.
            // A change to those shared values has to be repeated in each block.
            VectorBuilder vectorBuilder = new VectorBuilder("Filled.ArrowBackIos", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            EmptyList emptyPath = Defaults.emptyPath;
            SolidColor solidColor = new SolidColor(ColorValues.Black);
            // Every builder is sized with 16, the same value the PathFactory.start calls pass.
            // Every coordinate used in this file lies between 0 and 24.
            ProductListBuilder productListBuilder = new ProductListBuilder(16);
            // Traced points: (11.67,3.87) to (9.9,2.1) to (0,12), then relative moves to
            // (9.9,21.9) and (11.67,20.13), then to (3.54,12). The close goes back to
            // (11.67,3.87), giving a left-pointing chevron whose tip touches x = 0.
            productListBuilder.moveTo(11.67f, 3.87f);
            productListBuilder.lineTo(9.9f, 2.1f);
            productListBuilder.lineTo(0.0f, 12.0f);
            productListBuilder.relativeLineTo(9.9f, 9.9f);
            productListBuilder.relativeLineTo(1.77f, -1.77f);
            productListBuilder.lineTo(3.54f, 12.0f);
            productListBuilder.close();
            // The cast requires the builder's nodes to be an ArrayList at runtime, otherwise a
            // ClassCastException aborts class initialization. Each icon adds a single path painted
            // with a SolidColor of ColorValues.Black.
            VectorBuilder.addPath(vectorBuilder, (ArrayList) productListBuilder.nodes, solidColor);
            arrowBackIosIcon = vectorBuilder.build();
            // Writing the built vector back means any later reader of t_2.c gets this same object
            // instead of building a second copy.
            t_2.c = arrowBackIosIcon;
        }
        // The field takes the local reference, so it keeps this vector even if t_2.c is reassigned
        // later.
        arrowBackIos = arrowBackIosIcon;
        AccessibilityNodeCache arrowForwardIosIcon = ArrowForwardCache.cache;
        if (arrowForwardIosIcon == null) {
            VectorBuilder vectorBuilder = new VectorBuilder("Filled.ArrowForwardIos", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            EmptyList emptyPath = Defaults.emptyPath;
            SolidColor solidColor = new SolidColor(ColorValues.Black);
            ProductListBuilder productListBuilder = new ProductListBuilder(16);
            // Traced points: (6.23,20.23) to (8,22) to (18,12) to (8,2) to (6.23,3.77) to
            // (14.46,12), then close. This is the chevron pointing right with its tip at x = 18.
            productListBuilder.moveTo(6.23f, 20.23f);
            productListBuilder.relativeLineTo(1.77f, 1.77f);
            productListBuilder.relativeLineTo(10.0f, -10.0f);
            productListBuilder.relativeLineTo(-10.0f, -10.0f);
            productListBuilder.relativeLineTo(-1.77f, 1.77f);
            productListBuilder.relativeLineTo(8.23f, 8.23f);
            productListBuilder.close();
            VectorBuilder.addPath(vectorBuilder, (ArrayList) productListBuilder.nodes, solidColor);
            arrowForwardIosIcon = vectorBuilder.build();
            // The field's copy is taken before ArrowForwardCache.warmUp() runs in the tail of the
            // static block, so arrowForwardIos always holds the reference captured here.
            ArrowForwardCache.cache = arrowForwardIosIcon;
        }
        arrowForwardIos = arrowForwardIosIcon;
        AccessibilityNodeCache arrowBackIcon = ArrowBackCache.cache;
        if (arrowBackIcon == null) {
            VectorBuilder vectorBuilder = new VectorBuilder("Filled.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            EmptyList emptyPath = Defaults.emptyPath;
            SolidColor solidColor = new SolidColor(ColorValues.Black);
            ProductListBuilder productListBuilder = new ProductListBuilder(16);
            // Traced: start (20,11), left to (7.83,11), relative to (13.42,5.41), to (12,4), then
            // (4,12), (12,20) and (13.41,18.59), back to (7.83,13), right to (20,13). The final
            // relative move of −2 in y lands on (20,11), so the close adds no extra edge.
            productListBuilder.moveTo(20.0f, 11.0f);
            productListBuilder.horizontalLineTo(7.83f);
            productListBuilder.relativeLineTo(5.59f, -5.59f);
            productListBuilder.lineTo(12.0f, 4.0f);
            productListBuilder.relativeLineTo(-8.0f, 8.0f);
            productListBuilder.relativeLineTo(8.0f, 8.0f);
            productListBuilder.relativeLineTo(1.41f, -1.41f);
            productListBuilder.lineTo(7.83f, 13.0f);
            productListBuilder.horizontalLineTo(20.0f);
            productListBuilder.verticalLineToRelative(-2.0f);
            productListBuilder.close();
            VectorBuilder.addPath(vectorBuilder, (ArrayList) productListBuilder.nodes, solidColor);
            arrowBackIcon = vectorBuilder.build();
            ArrowBackCache.cache = arrowBackIcon;
        }
        arrowBack = arrowBackIcon;
        AccessibilityNodeCache menuOpenIcon = MenuOpenCache.cachedHelper;
        if (menuOpenIcon == null) {
            VectorBuilder vectorBuilder = new VectorBuilder("Filled.MenuOpen", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            EmptyList emptyPath = Defaults.emptyPath;
            SolidColor solidColor = new SolidColor(ColorValues.Black);
            ProductListBuilder productListBuilder = new ProductListBuilder(16);
            // First of three bars: (3,18) to (16,18) to (16,16) to (3,16) to (3,18), a 13×2
            // rectangle. The next bar is 10 wide at y 11–13, and the third is again 13 wide at y
            // 6–8.
            productListBuilder.moveTo(3.0f, 18.0f);
            productListBuilder.horizontalLineToRelative(13.0f);
            productListBuilder.verticalLineToRelative(-2.0f);
            productListBuilder.lineTo(3.0f, 16.0f);
            productListBuilder.verticalLineToRelative(2.0f);
            productListBuilder.close();
            productListBuilder.moveTo(3.0f, 13.0f);
            productListBuilder.horizontalLineToRelative(10.0f);
            productListBuilder.verticalLineToRelative(-2.0f);
            productListBuilder.lineTo(3.0f, 11.0f);
            productListBuilder.verticalLineToRelative(2.0f);
            productListBuilder.close();
            productListBuilder.moveTo(3.0f, 6.0f);
            productListBuilder.verticalLineToRelative(2.0f);
            productListBuilder.horizontalLineToRelative(13.0f);
            productListBuilder.lineTo(16.0f, 6.0f);
            productListBuilder.lineTo(3.0f, 6.0f);
            productListBuilder.close();
            // Fourth contour, a left-pointing chevron: (21,15.59) to (17.42,12) to (21,8.41) to
            // (19.59,7), then relative to (14.59,12) and (19.59,17), and back to (21,15.59).
            productListBuilder.moveTo(21.0f, 15.59f);
            productListBuilder.lineTo(17.42f, 12.0f);
            productListBuilder.lineTo(21.0f, 8.41f);
            productListBuilder.lineTo(19.59f, 7.0f);
            productListBuilder.relativeLineTo(-5.0f, 5.0f);
            productListBuilder.relativeLineTo(5.0f, 5.0f);
            productListBuilder.lineTo(21.0f, 15.59f);
            productListBuilder.close();
            VectorBuilder.addPath(vectorBuilder, (ArrayList) productListBuilder.nodes, solidColor);
            menuOpenIcon = vectorBuilder.build();
            MenuOpenCache.cachedHelper = menuOpenIcon;
        }
        menuOpen = menuOpenIcon;
        // This icon's result goes only to ModifierCompanion.cachedArrowBackIosNew; no field in
        // this class receives it. The block exists so that the cache is filled as a side effect of
        // loading this class.
        if (ModifierCompanion.cachedArrowBackIosNew == null) {
            VectorBuilder vectorBuilder = new VectorBuilder("Filled.ArrowBackIosNew", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            EmptyList emptyPath = Defaults.emptyPath;
            SolidColor solidColor = new SolidColor(ColorValues.Black);
            ProductListBuilder productListBuilder = new ProductListBuilder(16);
            // Traced: (17.77,3.77) to (16,2) to (6,12) to (16,22) to (17.77,20.23) to (9.54,12).
            // Each x equals 24 minus the matching x of the forward chevron above (6.23→17.77,
            // 18→6), so this path is that one mirrored about x = 12.
            productListBuilder.moveTo(17.77f, 3.77f);
            productListBuilder.relativeLineTo(-1.77f, -1.77f);
            productListBuilder.relativeLineTo(-10.0f, 10.0f);
            productListBuilder.relativeLineTo(10.0f, 10.0f);
            productListBuilder.relativeLineTo(1.77f, -1.77f);
            productListBuilder.relativeLineTo(-8.23f, -8.23f);
            productListBuilder.close();
            VectorBuilder.addPath(vectorBuilder, (ArrayList) productListBuilder.nodes, solidColor);
            ModifierCompanion.cachedArrowBackIosNew = vectorBuilder.build();
        }
        // The dragHandle vector is cached in CoroutineScopeFactory.cache. dragHandle copies it
        // before CoroutineScopeFactory.initialize() runs near the end of the block, so that later
        // call cannot change the field.
        AccessibilityNodeCache dragHandleIcon = CoroutineScopeFactory.cache;
        if (dragHandleIcon == null) {
            VectorBuilder vectorBuilder = new VectorBuilder("Filled.DragHandle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            EmptyList emptyPath = Defaults.emptyPath;
            SolidColor solidColor = new SolidColor(ColorValues.Black);
            ProductListBuilder productListBuilder = new ProductListBuilder(16);
            // Two 16×2 bars: (20,9) to (4,9) to (4,11) to (20,11) to (20,9), and then the same
            // shape between y 13 and 15.
            productListBuilder.moveTo(20.0f, 9.0f);
            productListBuilder.horizontalLineTo(4.0f);
            productListBuilder.verticalLineToRelative(2.0f);
            productListBuilder.horizontalLineToRelative(16.0f);
            productListBuilder.verticalLineTo(9.0f);
            productListBuilder.close();
            productListBuilder.moveTo(4.0f, 15.0f);
            productListBuilder.horizontalLineToRelative(16.0f);
            productListBuilder.verticalLineToRelative(-2.0f);
            productListBuilder.horizontalLineTo(4.0f);
            productListBuilder.verticalLineTo(15.0f);
            productListBuilder.close();
            VectorBuilder.addPath(vectorBuilder, (ArrayList) productListBuilder.nodes, solidColor);
            dragHandleIcon = vectorBuilder.build();
            CoroutineScopeFactory.cache = dragHandleIcon;
        }
        dragHandle = dragHandleIcon;
        // Like ArrowBackIosNew, this vector is stored only in EditorInfoKt.cachedComposer and
        // never in a field of this class.
        if (EditorInfoKt.cachedComposer == null) {
            VectorBuilder vectorBuilder = new VectorBuilder("Filled.ImportContacts", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            EmptyList emptyPath = Defaults.emptyPath;
            SolidColor solidColor = new SolidColor(ColorValues.Black);
            // The outer contour opens at the point passed to PathFactory.start, (17.5,4.5). Its
            // last curveTo ends on that same point before close.
            ProductListBuilder productListBuilder = PathFactory.start(16, 17.5f, 4.5f);
            productListBuilder.curveToRelative(-1.95f, 0.0f, -4.05f, 0.4f, -5.5f, 1.5f);
            productListBuilder.curveToRelative(-1.45f, -1.1f, -3.55f, -1.5f, -5.5f, -1.5f);
            productListBuilder.reflectiveCurveTo(2.45f, 4.9f, 1.0f, 6.0f);
            productListBuilder.verticalLineToRelative(14.65f);
            productListBuilder.curveToRelative(0.0f, 0.65f, 0.73f, 0.45f, 0.75f, 0.45f);
            productListBuilder.curveTo(3.1f, 20.45f, 5.05f, 20.0f, 6.5f, 20.0f);
            productListBuilder.curveToRelative(1.95f, 0.0f, 4.05f, 0.4f, 5.5f, 1.5f);
            productListBuilder.curveToRelative(1.35f, -0.85f, 3.8f, -1.5f, 5.5f, -1.5f);
            productListBuilder.curveToRelative(1.65f, 0.0f, 3.35f, 0.3f, 4.75f, 1.05f);
            productListBuilder.curveTo(22.66f, 21.26f, 23.0f, 20.86f, 23.0f, 20.6f);
            productListBuilder.verticalLineTo(6.0f);
            productListBuilder.curveTo(21.51f, 4.88f, 19.37f, 4.5f, 17.5f, 4.5f);
            productListBuilder.close();
            // Inner contour: (21,18.5) curves by (−3.5,−0.5) to (17.5,18) and by (−5.5,1.5) to
            // (12,19.5). It then runs straight up x = 12 to (12,8), curves to (17.5,6.5) and
            // (21,7), and drops to (21,18.5).
            productListBuilder.moveTo(21.0f, 18.5f);
            productListBuilder.curveToRelative(-1.1f, -0.35f, -2.3f, -0.5f, -3.5f, -0.5f);
            productListBuilder.curveToRelative(-1.7f, 0.0f, -4.15f, 0.65f, -5.5f, 1.5f);
            productListBuilder.verticalLineTo(8.0f);
            productListBuilder.curveToRelative(1.35f, -0.85f, 3.8f, -1.5f, 5.5f, -1.5f);
            productListBuilder.curveToRelative(1.2f, 0.0f, 2.4f, 0.15f, 3.5f, 0.5f);
            productListBuilder.verticalLineTo(18.5f);
            productListBuilder.close();
            VectorBuilder.addPath(vectorBuilder, (ArrayList) productListBuilder.nodes, solidColor);
            EditorInfoKt.cachedComposer = vectorBuilder.build();
        }
        // Built only for the side effect of filling ArrowDownCache.cache; no field here holds it.
        if (ArrowDownCache.cache == null) {
            VectorBuilder vectorBuilder = new VectorBuilder("Filled.KeyboardArrowDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            EmptyList emptyPath = Defaults.emptyPath;
            SolidColor solidColor = new SolidColor(ColorValues.Black);
            ProductListBuilder productListBuilder = new ProductListBuilder(16);
            // Traced: (7.41,8.59) to (12,13.17), relative to (16.59,8.59), to (18,10), then
            // relative to (12,16), (6,10) and (7.41,8.59). The last point equals the start, so the
            // close adds no edge. The result is a downward chevron whose tip is at (12,16).
            productListBuilder.moveTo(7.41f, 8.59f);
            productListBuilder.lineTo(12.0f, 13.17f);
            productListBuilder.relativeLineTo(4.59f, -4.58f);
            productListBuilder.lineTo(18.0f, 10.0f);
            productListBuilder.relativeLineTo(-6.0f, 6.0f);
            productListBuilder.relativeLineTo(-6.0f, -6.0f);
            productListBuilder.relativeLineTo(1.41f, -1.41f);
            productListBuilder.close();
            VectorBuilder.addPath(vectorBuilder, (ArrayList) productListBuilder.nodes, solidColor);
            ArrowDownCache.cache = vectorBuilder.build();
        }
        AccessibilityNodeCache searchIcon = SearchIcons.cache;
        if (searchIcon == null) {
            VectorBuilder vectorBuilder = new VectorBuilder("Filled.Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            EmptyList emptyPath = Defaults.emptyPath;
            SolidColor solidColor = new SolidColor(ColorValues.Black);
            ProductListBuilder productListBuilder = new ProductListBuilder(16);
            // The outer contour traces a ring of radius 6.5 around (9.5,9.5), passing (16,9.5),
            // (9.5,3), (3,9.5) and (9.5,16). It leaves through the stub at (14.71,14) and runs out
            // to the handle's end at (20.49,19).
            productListBuilder.moveTo(15.5f, 14.0f);
            productListBuilder.horizontalLineToRelative(-0.79f);
            productListBuilder.relativeLineTo(-0.28f, -0.27f);
            productListBuilder.curveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f);
            productListBuilder.curveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f);
            productListBuilder.reflectiveCurveTo(3.0f, 5.91f, 3.0f, 9.5f);
            productListBuilder.reflectiveCurveTo(5.91f, 16.0f, 9.5f, 16.0f);
            productListBuilder.curveToRelative(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f);
            productListBuilder.relativeLineTo(0.27f, 0.28f);
            productListBuilder.verticalLineToRelative(0.79f);
            productListBuilder.relativeLineTo(5.0f, 4.99f);
            productListBuilder.lineTo(20.49f, 19.0f);
            productListBuilder.relativeLineTo(-4.99f, -5.0f);
            productListBuilder.close();
            // The second contour is the hole: a circle of radius 4.5 around the same centre
            // (9.5,9.5), through (9.5,14), (5,9.5), (9.5,5) and (14,9.5).
            productListBuilder.moveTo(9.5f, 14.0f);
            productListBuilder.curveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f);
            productListBuilder.reflectiveCurveTo(7.01f, 5.0f, 9.5f, 5.0f);
            productListBuilder.reflectiveCurveTo(14.0f, 7.01f, 14.0f, 9.5f);
            productListBuilder.reflectiveCurveTo(11.99f, 14.0f, 9.5f, 14.0f);
            productListBuilder.close();
            VectorBuilder.addPath(vectorBuilder, (ArrayList) productListBuilder.nodes, solidColor);
            searchIcon = vectorBuilder.build();
            SearchIcons.cache = searchIcon;
        }
        search = searchIcon;
        // Builds the vector only to fill AppUtils.cachedInfo; no field in this class holds it.
        if (AppUtils.cachedInfo == null) {
            VectorBuilder vectorBuilder = new VectorBuilder("Filled.Notifications", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            EmptyList emptyPath = Defaults.emptyPath;
            SolidColor solidColor = new SolidColor(ColorValues.Black);
            // The first contour starts at (12,22). It curves by (2,−2) to (14,20), moves left 4 to
            // (10,20) and curves by (2,2) back to (12,22), forming the small shape under the bell.
            ProductListBuilder productListBuilder = PathFactory.start(16, 12.0f, 22.0f);
            productListBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
            productListBuilder.horizontalLineToRelative(-4.0f);
            productListBuilder.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
            productListBuilder.close();
            productListBuilder.moveTo(18.0f, 16.0f);
            productListBuilder.verticalLineToRelative(-5.0f);
            productListBuilder.curveToRelative(0.0f, -3.07f, -1.64f, -5.64f, -4.5f, -6.32f);
            productListBuilder.lineTo(13.5f, 4.0f);
            productListBuilder.curveToRelative(0.0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f);
            productListBuilder.reflectiveCurveToRelative(-1.5f, 0.67f, -1.5f, 1.5f);
            productListBuilder.verticalLineToRelative(0.68f);
            productListBuilder.curveTo(7.63f, 5.36f, 6.0f, 7.92f, 6.0f, 11.0f);
            productListBuilder.verticalLineToRelative(5.0f);
            productListBuilder.relativeLineTo(-2.0f, 2.0f);
            productListBuilder.verticalLineToRelative(1.0f);
            productListBuilder.horizontalLineToRelative(16.0f);
            productListBuilder.verticalLineToRelative(-1.0f);
            productListBuilder.relativeLineTo(-2.0f, -2.0f);
            productListBuilder.close();
            VectorBuilder.addPath(vectorBuilder, (ArrayList) productListBuilder.nodes, solidColor);
            AppUtils.cachedInfo = vectorBuilder.build();
        }
        // The return value of this first StateHolder.initialize() call is dropped. The stateIcon
        // field takes the result of a second call made just after Close is built.
        StateHolder.initialize();
        AccessibilityNodeCache closeIcon = CommonUtils.cachedIconAlt;
        if (closeIcon == null) {
            VectorBuilder vectorBuilder = new VectorBuilder("Filled.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            EmptyList emptyPath = Defaults.emptyPath;
            SolidColor solidColor = new SolidColor(ColorValues.Black);
            ProductListBuilder productListBuilder = new ProductListBuilder(16);
            // Twelve straight points trace an X whose arms are about 1.41 thick. For example,
            // (19,6.41) to (17.59,5) to (12,10.59) to (6.41,5) cuts the top notch down to the
            // centre gap around (12,12).
            productListBuilder.moveTo(19.0f, 6.41f);
            productListBuilder.lineTo(17.59f, 5.0f);
            productListBuilder.lineTo(12.0f, 10.59f);
            productListBuilder.lineTo(6.41f, 5.0f);
            productListBuilder.lineTo(5.0f, 6.41f);
            productListBuilder.lineTo(10.59f, 12.0f);
            productListBuilder.lineTo(5.0f, 17.59f);
            productListBuilder.lineTo(6.41f, 19.0f);
            productListBuilder.lineTo(12.0f, 13.41f);
            productListBuilder.lineTo(17.59f, 19.0f);
            productListBuilder.lineTo(19.0f, 17.59f);
            productListBuilder.lineTo(13.41f, 12.0f);
            productListBuilder.close();
            VectorBuilder.addPath(vectorBuilder, (ArrayList) productListBuilder.nodes, solidColor);
            closeIcon = vectorBuilder.build();
            CommonUtils.cachedIconAlt = closeIcon;
        }
        close = closeIcon;
        // Second StateHolder.initialize() call; only this result is kept, in stateIcon.
        stateIcon = StateHolder.initialize();
        // The saveAlt vector is cached in ByteFormatter.cache.
        AccessibilityNodeCache saveAltIcon = ByteFormatter.cache;
        if (saveAltIcon == null) {
            VectorBuilder vectorBuilder = new VectorBuilder("Filled.SaveAlt", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            EmptyList emptyPath = Defaults.emptyPath;
            SolidColor solidColor = new SolidColor(ColorValues.Black);
            ProductListBuilder productListBuilder = new ProductListBuilder(16);
            // Tray contour: from (19,12) down to (19,19), across to (5,19), up to (5,12), out to
            // (3,12). It then runs down with a rounded corner to (5,21), across 14 and round to
            // (21,19), up to (21,12) and left 2 to the start.
            productListBuilder.moveTo(19.0f, 12.0f);
            productListBuilder.verticalLineToRelative(7.0f);
            productListBuilder.lineTo(5.0f, 19.0f);
            productListBuilder.verticalLineToRelative(-7.0f);
            productListBuilder.lineTo(3.0f, 12.0f);
            productListBuilder.verticalLineToRelative(7.0f);
            productListBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
            productListBuilder.horizontalLineToRelative(14.0f);
            productListBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
            productListBuilder.verticalLineToRelative(-7.0f);
            productListBuilder.horizontalLineToRelative(-2.0f);
            productListBuilder.close();
            // Arrow contour: (13,12.67) to (15.59,10.09) to (17,11.5), then to the tip at
            // (12,16.5) and out to (7,11.5), (8.41,10.09) and (11,12.67). The shaft rises to
            // (11,3), shifts to (13,3), and the close drops back down the shaft.
            productListBuilder.moveTo(13.0f, 12.67f);
            productListBuilder.relativeLineTo(2.59f, -2.58f);
            productListBuilder.lineTo(17.0f, 11.5f);
            productListBuilder.relativeLineTo(-5.0f, 5.0f);
            productListBuilder.relativeLineTo(-5.0f, -5.0f);
            productListBuilder.relativeLineTo(1.41f, -1.41f);
            productListBuilder.lineTo(11.0f, 12.67f);
            productListBuilder.lineTo(11.0f, 3.0f);
            productListBuilder.horizontalLineToRelative(2.0f);
            productListBuilder.close();
            VectorBuilder.addPath(vectorBuilder, (ArrayList) productListBuilder.nodes, solidColor);
            saveAltIcon = vectorBuilder.build();
            ByteFormatter.cache = saveAltIcon;
        }
        saveAlt = saveAltIcon;
        // The result of this call is kept in dispatcherIcon. The same call is made again in the
        // tail of the block, where its result is discarded.
        dispatcherIcon = DispatcherProvider.defaultDispatcher();
        AccessibilityNodeCache myLocationIcon = StateFlowFactory.cache;
        if (myLocationIcon == null) {
            VectorBuilder vectorBuilder = new VectorBuilder("Filled.MyLocation", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            EmptyList emptyPath = Defaults.emptyPath;
            SolidColor solidColor = new SolidColor(ColorValues.Black);
            // The first contour is a circle of radius 4 around (12,12). From (12,8) it curves to
            // (8,12), then through (12,16) and (16,12), and returns to (12,8).
            ProductListBuilder productListBuilder = PathFactory.start(16, 12.0f, 8.0f);
            productListBuilder.curveToRelative(-2.21f, 0.0f, -4.0f, 1.79f, -4.0f, 4.0f);
            productListBuilder.reflectiveCurveToRelative(1.79f, 4.0f, 4.0f, 4.0f);
            productListBuilder.reflectiveCurveToRelative(4.0f, -1.79f, 4.0f, -4.0f);
            productListBuilder.reflectiveCurveToRelative(-1.79f, -4.0f, -4.0f, -4.0f);
            productListBuilder.close();
            // The second contour is a ring with four ticks, each 2 wide and reaching 1 unit from
            // the edge. The top tick, for example, runs from (13,3.06) up to (13,1), across to
            // (11,1) and down to (11,3.06).
            productListBuilder.moveTo(20.94f, 11.0f);
            productListBuilder.curveToRelative(-0.46f, -4.17f, -3.77f, -7.48f, -7.94f, -7.94f);
            productListBuilder.lineTo(13.0f, 1.0f);
            productListBuilder.horizontalLineToRelative(-2.0f);
            productListBuilder.verticalLineToRelative(2.06f);
            productListBuilder.curveTo(6.83f, 3.52f, 3.52f, 6.83f, 3.06f, 11.0f);
            productListBuilder.lineTo(1.0f, 11.0f);
            productListBuilder.verticalLineToRelative(2.0f);
            productListBuilder.horizontalLineToRelative(2.06f);
            productListBuilder.curveToRelative(0.46f, 4.17f, 3.77f, 7.48f, 7.94f, 7.94f);
            productListBuilder.lineTo(11.0f, 23.0f);
            productListBuilder.horizontalLineToRelative(2.0f);
            productListBuilder.verticalLineToRelative(-2.06f);
            productListBuilder.curveToRelative(4.17f, -0.46f, 7.48f, -3.77f, 7.94f, -7.94f);
            productListBuilder.lineTo(23.0f, 13.0f);
            productListBuilder.verticalLineToRelative(-2.0f);
            productListBuilder.horizontalLineToRelative(-2.06f);
            productListBuilder.close();
            // The third contour, a circle of radius 7 around (12,12) through (12,19), (5,12),
            // (12,5) and (19,12), cuts the inside of that ring.
            productListBuilder.moveTo(12.0f, 19.0f);
            productListBuilder.curveToRelative(-3.87f, 0.0f, -7.0f, -3.13f, -7.0f, -7.0f);
            productListBuilder.reflectiveCurveToRelative(3.13f, -7.0f, 7.0f, -7.0f);
            productListBuilder.reflectiveCurveToRelative(7.0f, 3.13f, 7.0f, 7.0f);
            productListBuilder.reflectiveCurveToRelative(-3.13f, 7.0f, -7.0f, 7.0f);
            productListBuilder.close();
            VectorBuilder.addPath(vectorBuilder, (ArrayList) productListBuilder.nodes, solidColor);
            myLocationIcon = vectorBuilder.build();
            StateFlowFactory.cache = myLocationIcon;
        }
        myLocation = myLocationIcon;
        // FitScreenCache.fetch() is called near the end of the block, and its result goes to
        // screenIcon, not to fitScreen. fitScreen keeps the reference captured here.
        AccessibilityNodeCache fitScreenIcon = FitScreenCache.cache;
        if (fitScreenIcon == null) {
            VectorBuilder vectorBuilder = new VectorBuilder("Filled.FitScreen", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            EmptyList emptyPath = Defaults.emptyPath;
            SolidColor solidColor = new SolidColor(ColorValues.Black);
            ProductListBuilder productListBuilder = new ProductListBuilder(16);
            // Four corner brackets come first. The top-right one runs from (17,4), 3 right, round
            // the corner down to (22,8), 2 left to (20,8), up to (20,6), left to (17,6) and back
            // up to (17,4).
            productListBuilder.moveTo(17.0f, 4.0f);
            productListBuilder.horizontalLineToRelative(3.0f);
            productListBuilder.curveToRelative(1.1f, 0.0f, 2.0f, 0.9f, 2.0f, 2.0f);
            productListBuilder.verticalLineToRelative(2.0f);
            productListBuilder.horizontalLineToRelative(-2.0f);
            productListBuilder.lineTo(20.0f, 6.0f);
            productListBuilder.horizontalLineToRelative(-3.0f);
            productListBuilder.lineTo(17.0f, 4.0f);
            productListBuilder.close();
            productListBuilder.moveTo(4.0f, 8.0f);
            productListBuilder.lineTo(4.0f, 6.0f);
            productListBuilder.horizontalLineToRelative(3.0f);
            productListBuilder.lineTo(7.0f, 4.0f);
            productListBuilder.lineTo(4.0f, 4.0f);
            productListBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
            productListBuilder.verticalLineToRelative(2.0f);
            productListBuilder.horizontalLineToRelative(2.0f);
            productListBuilder.close();
            productListBuilder.moveTo(20.0f, 16.0f);
            productListBuilder.verticalLineToRelative(2.0f);
            productListBuilder.horizontalLineToRelative(-3.0f);
            productListBuilder.verticalLineToRelative(2.0f);
            productListBuilder.horizontalLineToRelative(3.0f);
            productListBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
            productListBuilder.verticalLineToRelative(-2.0f);
            productListBuilder.horizontalLineToRelative(-2.0f);
            productListBuilder.close();
            productListBuilder.moveTo(7.0f, 18.0f);
            productListBuilder.lineTo(4.0f, 18.0f);
            productListBuilder.verticalLineToRelative(-2.0f);
            productListBuilder.lineTo(2.0f, 16.0f);
            productListBuilder.verticalLineToRelative(2.0f);
            productListBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
            productListBuilder.horizontalLineToRelative(3.0f);
            productListBuilder.verticalLineToRelative(-2.0f);
            productListBuilder.close();
            // The final contour is the centre rectangle (6,8) to (18,16), 12 wide by 8 high.
            productListBuilder.moveTo(18.0f, 8.0f);
            productListBuilder.lineTo(6.0f, 8.0f);
            productListBuilder.verticalLineToRelative(8.0f);
            productListBuilder.horizontalLineToRelative(12.0f);
            productListBuilder.lineTo(18.0f, 8.0f);
            productListBuilder.close();
            VectorBuilder.addPath(vectorBuilder, (ArrayList) productListBuilder.nodes, solidColor);
            fitScreenIcon = vectorBuilder.build();
            FitScreenCache.cache = fitScreenIcon;
        }
        fitScreen = fitScreenIcon;
        // filterList copies this reference before FilterCache.clearCache() runs in the tail of the
        // block. Whatever that call does to FilterCache.cache, the field keeps this vector.
        AccessibilityNodeCache filterListIcon = FilterCache.cache;
        if (filterListIcon == null) {
            VectorBuilder vectorBuilder = new VectorBuilder("Filled.FilterList", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            EmptyList emptyPath = Defaults.emptyPath;
            SolidColor solidColor = new SolidColor(ColorValues.Black);
            ProductListBuilder productListBuilder = new ProductListBuilder(16);
            // Three 2-high bars, each centred on x = 12: 4 wide at x 10–14 and y 16–18, 18 wide at
            // x 3–21 and y 6–8, and 12 wide at x 6–18 and y 11–13.
            productListBuilder.moveTo(10.0f, 18.0f);
            productListBuilder.horizontalLineToRelative(4.0f);
            productListBuilder.verticalLineToRelative(-2.0f);
            productListBuilder.horizontalLineToRelative(-4.0f);
            productListBuilder.verticalLineToRelative(2.0f);
            productListBuilder.close();
            productListBuilder.moveTo(3.0f, 6.0f);
            productListBuilder.verticalLineToRelative(2.0f);
            productListBuilder.horizontalLineToRelative(18.0f);
            productListBuilder.lineTo(21.0f, 6.0f);
            productListBuilder.lineTo(3.0f, 6.0f);
            productListBuilder.close();
            productListBuilder.moveTo(6.0f, 13.0f);
            productListBuilder.horizontalLineToRelative(12.0f);
            productListBuilder.verticalLineToRelative(-2.0f);
            productListBuilder.lineTo(6.0f, 11.0f);
            productListBuilder.verticalLineToRelative(2.0f);
            productListBuilder.close();
            VectorBuilder.addPath(vectorBuilder, (ArrayList) productListBuilder.nodes, solidColor);
            filterListIcon = vectorBuilder.build();
            FilterCache.cache = filterListIcon;
        }
        filterList = filterListIcon;
        // From here on, the static block runs a fixed series of helper calls once, in the order
        // written, during class initialization. Several calls form pairs that appear in this
        // order: buildGraph before clearGraph, measureAll before layoutAll, prepare before flush
        // or fetchAll, init before fetch, run before execute, and checkInitialized before
        // checkReady.
        NavGraphExtensions.buildGraph();
        LayoutUtils.measureAll();
        CommonUtils.buildOutlinedIcon();
        ListHelper.prepare();
        GroupHelper.prepare();
        DispatcherProvider.defaultDispatcher();
        FlowBuilders.buildFlow();
        MeasureFormatter.prepareMeasure();
        DataItemLabels.loadLabels();
        SetupHelper.setup();
        // This call comes after filterList has already taken its reference.
        FilterCache.clearCache();
        SessionHelper.prepare();
        // asyncIcon takes AsyncHelper.init()'s result; AsyncHelper.fetch() is called later and
        // stored separately in asyncFetchedIcon.
        asyncIcon = AsyncHelper.init();
        RootDetector.check();
        BillingHelper.setup();
        LayoutUtils.layoutAll();
        NavGraphExtensions.clearGraph();
        // screenIcon is filled from FitScreenCache.fetch(), after fitScreen was taken from
        // FitScreenCache.cache earlier in the block.
        screenIcon = FitScreenCache.fetch();
        ListHelper.flush();
        MeasureFormatter.applyMeasure();
        // arrowForwardIos already holds its reference when this runs.
        ArrowForwardCache.warmUp();
        // TrackingHelper.start() is called here with its result dropped, TrackingHelper.stop()
        // follows a few calls later, and a second start() supplies trackingIcon.
        TrackingHelper.start();
        coroutineIcon = CoroutineBuilders.create();
        lifecycleIcon = LifecycleHolder.create();
        TextBindingAdapters.bindText();
        asyncFetchedIcon = AsyncHelper.fetch();
        // groupIcon is filled after GroupHelper.prepare() has run earlier in the block.
        groupIcon = GroupHelper.fetchAll();
        k0_2.s();
        TrackingHelper.stop();
        BinaryUtils.ensureRemoveCircleIcon();
        parcelIcon = ParcelHelper.getDefault();
        Preconditions.checkInitialized();
        // Only this second start() result is kept; it is assigned after the stop() call above.
        trackingIcon = TrackingHelper.start();
        Preconditions.checkReady();
        QueryRunner.run();
        // Runs after dragHandle has been copied from CoroutineScopeFactory.cache, so that field is
        // unaffected by anything this call does.
        CoroutineScopeFactory.initialize();
        // queryIcon takes QueryRunner.execute()'s result, after QueryRunner.run() has been called
        // with its result dropped.
        queryIcon = QueryRunner.execute();
        // The last assignment. DataItemLabels.loadLabels() ran earlier in the block, and
        // getLabels() supplies labelsIcon.
        labelsIcon = DataItemLabels.getLabels();
    }
}
