/*
 * Shows a feedback screen whose title and description are filled in with the app name, and shares
 * a numbered list of questions as text when its button is clicked. The list starts with the
 * app-specific questions from RecommendationManager.instance, or none if that is null, followed by
 * nine feature questions read from string resources. Each entry point reads
 * LifecycleManagerImpl.instance and throws when it is null. Creating the sheet also builds a
 * FeedbackManager, which needs the same instance.
 */
package com.quanoria.android.apps.recommendation.lib.android.feedback;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.quanoria.android.apps.base.ui.lib.android.sheet.BaseSheet;
import com.quanoria.android.apps.base.ui.lib.android.util.ExtensionsKt;
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl;
import com.quanoria.android.apps.recommendation.lib.android.RecommendationManager;
import com.quanoria.android.apps.skipal.R;

import analytics.Analytics;
import analytics.AnalyticsProvider;

import app.adview.state.CallbackDispatcher;
import app.prompt.ObserverRegistry;
import common.EventLogger;
import app.util.FlowBuilders;

import checks.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.EmptyList;
import kotlin.collections.builders.ListBuilder;
import kotlin.collections.CollectionsKt;

import lists.ListBuilders;

import util.CollectionUtils;

public final class FeedbackSheet extends BaseSheet {
    public static final int DEFAULT_FLAG = 0;
    public final String sheetTag = "FeedbackSheet";
    public final FeedbackManager feedbackManager = new FeedbackManager();

    @Override
    public final String getScreenName() {
        return sheetTag;
    }

    @Override
    public final void onClickId(final int i) {
        // Clicks from any other view are ignored, so only the button wired in onViewCreated leads
        // to logging and sharing.
        if (i == R.id.button) {
            Analytics.PROVIDER.getClass();
            // The click is logged as "FeedbackSendClick" before the question list is built.
            EventLogger.logEvent(AnalyticsProvider.current, "FeedbackSendClick");
            final LifecycleManagerImpl manager = LifecycleManagerImpl.instance;
            if (manager == null)
                throw new IllegalArgumentException("Required value was null.".toString());
            final Context context = manager.context;
            final List featureQuestions = FlowBuilders
                    .listOf(context.getString(R.string.questionFeature1),
                            context.getString(R.string.questionFeature2),
                            context.getString(R.string.questionFeature3),
                            context.getString(R.string.questionFeature4),
                            context.getString(R.string.questionFeature5),
                            context.getString(R.string.questionFeature6),
                            context.getString(R.string.questionFeature7),
                            context.getString(R.string.questionFeature8),
                            context.getString(R.string.questionFeature9));
            final RecommendationManager recommendationManager = RecommendationManager.instance;
            final List feedbackQuestions;
            // A missing manager or question list falls back to an empty list, so the shared text
            // then holds only the nine feature questions, numbered 1 to 9.
            if (recommendationManager != null && recommendationManager.feedbackQuestions != null) {
                feedbackQuestions = recommendationManager.feedbackQuestions;
            } else {
                feedbackQuestions = EmptyList.INSTANCE;
            }
            ListBuilder builder = ListBuilders.create();
            // Order matters: the app-specific questions come first and get the lowest numbers, and
            // the feature questions follow them.
            builder.addAll(feedbackQuestions);
            builder.addAll(featureQuestions);
            final ListBuilder build = ListBuilders.build(builder);
            // Number the questions starting at 1
            final ArrayList numbered = new ArrayList(CollectionUtils.collectionSizeOrDefault(build, 10));
            int index = 0;
            final ListIterator iterator = build.listIterator(0);
            while (true) {
                final ListIterator cursor = iterator;
                if (!cursor.hasNext())
                    break;
                final Object item = cursor.next();
                final int nextIndex = index + 1;
                // index only goes negative if the int counter wraps past its maximum, and that
                // case is reported as an index overflow rather than producing negative numbers.
                if (index < 0) {
                    FlowBuilders.throwIndexOverflow();
                    throw null;
                }
                // Every element is cast to String, so the app-specific list must hold only strings
                // or this cast throws ClassCastException.
                final String string = (String) item;
                // With questions A and B, this yields "1. A" and then "2. B".
                numbered.add(nextIndex + ". " + string);
                index = nextIndex;
            }
            // Entries are joined with three newlines, a limit of -1 means nothing is truncated,
            // and two newlines are appended, so A and B become "1. A\n\n\n2. B\n\n".
            ExtensionsKt.shareText(this,
                    CollectionsKt.joinToString(numbered, "\n\n\n", "", "", -1, "...", null).concat("\n\n"),
                    new CallbackDispatcher(this, 14));
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        Preconditions.checkNotNullParameter(inflater, "inflater");
        final View view = inflater.inflate(R.layout.recommendation_fragment_feedback, container, false);
        Preconditions.checkNotNullExpressionValue(view, "inflate(...)");
        return view;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        Preconditions.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        final LifecycleManagerImpl manager = LifecycleManagerImpl.instance;
        if (manager == null)
            throw new IllegalArgumentException("Required value was null.".toString());
        // The view lifecycle owner is used rather than the sheet itself, so the registration
        // follows the view's lifetime.
        final LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Preconditions.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        final ObserverRegistry registry = manager.cancellations;
        registry.getClass();
        // The registry is attached as an observer only when observers.add reports a change, so an
        // owner already present is not attached a second time.
        if (registry.observers.add(viewLifecycleOwner)) {
            viewLifecycleOwner.getLifecycle().addObserver(registry);
        }
        // The title uses appName once, and the description passes it for two format arguments.
        // Both strings are resolved through the view's context.
        final LifecycleManagerImpl manager1 = LifecycleManagerImpl.instance;
        if (manager1 == null)
            throw new IllegalArgumentException("Required value was null.".toString());
        ((TextView) view.findViewById(R.id.title))
                .setText((CharSequence) view.getContext()
                        .getString(R.string.feedbackTitle, new Object[]{manager1.appName}));
        ((TextView) view.findViewById(R.id.description))
                .setText((CharSequence) view.getContext()
                        .getString(R.string.feedbackDesc,
                                new Object[]{manager1.appName, manager1.appName}));
        ((TextView) view.findViewById(R.id.button)).setOnClickListener(this);
    }
}
