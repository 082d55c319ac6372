/*
 * Test stand-in for the Play Store's in-app review, which this host lacks (the real manager finds no
 * store to ask): the review library's own FakeReviewManager, which answers each request with a
 * review that it shows at once, here keeping the activities it was shown over. Tests use it with
 * @Config(shadows = ShadowReviewManagerFactory.class,
 * instrumentedPackages = "com.google.android.play.core.review.ReviewManagerFactory").
 */
package playservices;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ReviewManagerFactory.class)
public class ShadowReviewManagerFactory {
    /** The activities that a review was shown over, in order. */
    public static final List<Activity> reviewed = new CopyOnWriteArrayList<>();

    @Implementation
    protected static ReviewManager create(Context context) {
        return new FakeReviewManager(context) {
            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                reviewed.add(activity);
                return super.launchReviewFlow(activity, reviewInfo);
            }
        };
    }
}
