/*
 * Builds and drives a drop effect as an AnimatorSet of integer animators for width, height and
 * radius. Each animator's updates are written into one shared DropAnimationValue, which is handed
 * to the listener. Width runs over the whole duration, while height and radius go out in the first
 * half and come back in the second. setValues builds the set, and progress then seeks it by hand
 * to a fraction of animationDuration, so setValues has to run first for progress to do anything.
 */
package com.rd.animation.type;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import controller.ValueController;
import values.DropAnimationValue;

public class DropAnimation extends BaseAnimation<AnimatorSet> {

    /**
     * Tells updateValue which field of the shared value an animator's output is written to.
     */
    private enum AnimationType {
        Width, Height, Radius
    }

    /**
     * The same instance is passed on every update, so a listener that keeps the reference sees
     * later values too.
     */
    private DropAnimationValue value = new DropAnimationValue();

    /**
     * Holds the last values passed to setValues, which hasChanged compares against; all of them
     * start at zero.
     */
    private int startWidth;
    private int endWidth;
    private int startHeight;
    private int endHeight;
    private int radius;

    public DropAnimation(ValueController.UpdateListener listener) {
        super(listener);
    }

    @Override
    public DropAnimation progress(float progress) {
        Animator animator = this.animator;

        if (animator != null) {
            // Converts the fraction to play time; for example, 0.75 of 400 gives 300.
            long playTime = (long) (progress * animationDuration);
            long currentPlay;

            boolean isEnoughTime = false;

            for (Animator anim : ((AnimatorSet) animator).getChildAnimations()) {
                ValueAnimator valueAnimator = (ValueAnimator) anim;
                long duration = valueAnimator.getDuration();

                // Once a child at least as long as the whole duration has been passed, each later
                // child is offset by its own length. With a playTime of 300, a child of length 200
                // seeks to 100, which lands in the second half.
                currentPlay = isEnoughTime ? playTime - duration : playTime;

                // Before the midpoint that offset is negative, so those children are skipped and
                // keep their last value.
                if (currentPlay < 0) {
                    continue;
                }

                // Clamps a child to its own end, so a half-length child in the first group sits at
                // 200 of 200 once playTime is 300.
                currentPlay = currentPlay < duration ? currentPlay : duration;

                // only seek animators that have values set
                if (valueAnimator.getValues() != null && valueAnimator.getValues().length > 0) {
                    valueAnimator.setCurrentPlayTime(currentPlay);
                }

                if (!isEnoughTime) {
                    // The flag only goes from false to true, so the order of getChildAnimations
                    // decides which children are offset.
                    isEnoughTime = duration >= animationDuration;
                }
            }
        }

        return this;
    }

    public DropAnimation setValues(int startWidth, int endWidth, int startHeight, int endHeight, int radius) {
        // The set is rebuilt only when one of the five values differs. A repeated call keeps the
        // current set, and a first call with all zeros leaves the animator as it was.
        if (hasChanged(startWidth, endWidth, startHeight, endHeight, radius)) {
            this.animator = createAnimator();

            this.startWidth = startWidth;
            this.endWidth = endWidth;

            this.startHeight = startHeight;
            this.endHeight = endHeight;

            this.radius = radius;

            // Dividing by 1.5 and casting to int truncates; for example, a radius of 10 gives 6.
            int minRadius = (int) (radius / 1.5);
            // Long division; for example, 400 gives 200 and 401 also gives 200.
            long halfDuration = animationDuration / 2;

            // play() makes the first height animator the anchor, and with() starts the radius
            // shrink and the full-length width animator at the same moment. Both before() calls
            // act on this same builder, so both return animators start together when the anchor
            // ends, not one after the other.
            AnimatorSet.Builder widthToHeightBuilder = ((AnimatorSet) this.animator).play(createValueAnimator(
                    startHeight,
                    endHeight,
                    halfDuration,
                    AnimationType.Height
            )).with(createValueAnimator(radius, minRadius, halfDuration, AnimationType.Radius));

            // put all animations together
            widthToHeightBuilder.with(createValueAnimator(startWidth, endWidth, animationDuration, AnimationType.Width));

            // height and radius go back to their start values after the first half
            widthToHeightBuilder.before(createValueAnimator(
                    endHeight,
                    startHeight,
                    halfDuration,
                    AnimationType.Height
            )).before(createValueAnimator(
                    minRadius,
                    radius,
                    halfDuration,
                    AnimationType.Radius
            ));
        }

        return this;
    }

    public DropAnimation setDuration(final long duration) {
        super.duration(duration);
        return this;
    }

    @Override
    public AnimatorSet createAnimator() {
        AnimatorSet set = new AnimatorSet();
        // Sets the interpolator on the set; each child also gets its own in createValueAnimator.
        set.setInterpolator(new AccelerateDecelerateInterpolator());

        return set;
    }

    private boolean hasChanged(int startWidth, int endWidth, int startHeight, int endHeight, int radius) {
        if (this.startWidth != startWidth) {
            return true;
        }

        if (this.endWidth != endWidth) {
            return true;
        }

        if (this.startHeight != startHeight) {
            return true;
        }

        if (this.endHeight != endHeight) {
            return true;
        }

        // Compares field by field and returns true on the first difference found.
        return this.radius != radius;
    }

    private ValueAnimator createValueAnimator(int start, int end, long duration, final AnimationType type) {
        // ofInt makes getAnimatedValue return an Integer, which updateValue unboxes with its int
        // cast.
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Captures type so that one listener class serves all three kinds of animator.
                updateValue(animation, type);
            }
        });

        return animator;
    }

    private void updateValue(ValueAnimator animation, AnimationType type) {
        int value = (int) animation.getAnimatedValue();

        switch (type) {
            case Width:
                this.value.setWidth(value);
                break;

            case Height:
                this.value.setHeight(value);
                break;

            case Radius:
                this.value.setRadius(value);
                break;
        }

        // The listener may be null; the value is still updated, but nobody is told.
        if (this.listener != null) {
            this.listener.onValueUpdated(this.value);
        }
    }
}
