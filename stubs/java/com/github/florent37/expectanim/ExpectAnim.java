/*
 * Replacement for the ExpectAnim library (not served): animates views to the places they are
 * expected to be (here: aligned to the top or bottom of another view, with a margin), as one
 * animation with a duration, an interpolator and end listeners. Positions are worked out when the
 * animation starts, so the views must be laid out by then.
 */
package com.github.florent37.expectanim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Interpolator;

import com.github.florent37.expectanim.core.position.PositionAnimExpectation;
import com.github.florent37.expectanim.listener.AnimationEndListener;

import java.util.ArrayList;
import java.util.List;

public class ExpectAnim {
    private final List<ViewExpectation> expectations = new ArrayList<>();
    private final List<AnimationEndListener> endListeners = new ArrayList<>();
    private long duration = 300;
    private Interpolator interpolator;
    private boolean playing;

    public ViewExpectation expect(View view) {
        ViewExpectation expectation = new ViewExpectation(this, view);
        expectations.add(expectation);
        return expectation;
    }

    public ExpectAnim setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public ExpectAnim setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public ExpectAnim addEndListener(AnimationEndListener listener) {
        endListeners.add(listener);
        return this;
    }

    public boolean isPlaying() {
        return playing;
    }

    public ExpectAnim start() {
        List<Animator> animators = new ArrayList<>();
        for (ViewExpectation e : expectations)
            for (PositionAnimExpectation position : e.positions)
                animators.add(ObjectAnimator.ofFloat(e.view, View.TRANSLATION_Y, position.getTranslationY(e.view)));
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(duration);
        if (interpolator != null) set.setInterpolator(interpolator);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                playing = false;
                for (AnimationEndListener l : new ArrayList<>(endListeners)) l.onAnimationEnd(ExpectAnim.this);
            }
        });
        playing = true;
        set.start();
        return this;
    }

    /** What one view is expected to become. */
    public static class ViewExpectation {
        private final ExpectAnim anim;
        private final View view;
        private final List<PositionAnimExpectation> positions = new ArrayList<>();

        ViewExpectation(ExpectAnim anim, View view) {
            this.anim = anim;
            this.view = view;
        }

        public ViewExpectation toBe(PositionAnimExpectation... expectations) {
            for (PositionAnimExpectation e : expectations) positions.add(e);
            return this;
        }

        public ExpectAnim toAnimation() {
            return anim;
        }
    }
}
