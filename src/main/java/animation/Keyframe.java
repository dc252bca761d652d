/*
 * Holds one segment of an animated value: a start and end value over a frame range, plus either
 * one interpolator or separate x and y interpolators. getStartProgress and getEndProgress turn
 * frames into fractions of the composition's duration and cache them. containsProgress tests a
 * progress value against those two bounds. The unboxed float and int getters cast the boxed start
 * or end value on first use and return the stored copy afterwards. The single-value constructor
 * has no composition, so its progress bounds are always 0 and 1.
 */
package animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;

/**
 * Keyframe class containing a start value, end value, start frame, end frame, and optional
 * interpolators.
 *
 * @param <T> type of the animated value
 */

public class Keyframe<T> {
    /**
     * Frame in the composition's timeline; getStartProgress subtracts the composition's start
     * frame from it before dividing by the duration.
     */
    public final float startFrame;
    /**
     * Null means the segment runs to the end, so getEndProgress yields 1. The field is mutable,
     * but once getEndProgress has cached a result, a later change here no longer affects that
     * result.
     */
    @Nullable
    public Float endFrame;
    @Nullable
    public final T startValue;
    /**
     * Mutable like endFrame; after getEndValueFloat or getEndValueInt has cached a value, changing
     * this field does not change what those getters return.
     */
    @Nullable
    public T endValue;
    public PointF startPoint;
    public PointF endPoint;
    /**
     * The public constructors set either this or the x/y pair, never both; isLinear is true only
     * when all three are null.
     */
    @Nullable
    public final Interpolator interpolator;
    @Nullable
    public final Interpolator xInterpolator;
    @Nullable
    public final Interpolator yInterpolator;
    @Nullable
    private final LottieComposition composition;

    // Progress values are computed lazily; Float.MIN_VALUE marks "not computed yet".
    private float cachedStartProgress = Float.MIN_VALUE;

    /**
     * Derived from startFrame, endFrame and the composition, and filled on the first
     * getEndProgress call.
     */
    private float cachedEndProgress = Float.MIN_VALUE;
    // Sentinel values mark the unboxed start/end values as "not cached yet".
    private float cachedStartFloat = -3987645.8f;
    /**
     * Any float that equals the sentinel is cast again on each call, because the check cannot tell
     * it apart from the unfilled state.
     */
    private float cachedEndFloat = -3987645.8f;
    private int cachedStartInt = 784923401;
    private int cachedEndInt = 784923401;

    /**
     * Single-interpolator form: the x and y interpolators stay null.
     */
    public Keyframe(LottieComposition composition, @Nullable T startValue,
                    @Nullable T endValue, @Nullable Interpolator interpolator,
                    float startFrame, @Nullable Float endFrame) {
        this.startPoint = null;
        this.endPoint = null;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Per-axis form: the single interpolator stays null, so interpolation depends on xInterpolator
     * and yInterpolator.
     */
    public Keyframe(LottieComposition composition, @Nullable T startValue,
                    @Nullable T endValue, @Nullable Interpolator xInterpolator,
                    @Nullable Interpolator yInterpolator, float startFrame,
                    @Nullable Float endFrame) {
        this.startPoint = null;
        this.endPoint = null;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Sets all three interpolators as given, for subclasses that need both kinds at once.
     */
    protected Keyframe(
            LottieComposition composition,
            @Nullable T startValue,
            @Nullable T endValue,
            @Nullable Interpolator interpolator,
            @Nullable Interpolator xInterpolator,
            @Nullable Interpolator yInterpolator,
            float startFrame,
            @Nullable Float endFrame) {
        this.startPoint = null;
        this.endPoint = null;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Constant keyframe: start and end hold the same value, and with no composition the progress
     * getters report 0 and 1 instead of using these frame bounds.
     */
    public Keyframe(T value) {
        this.startPoint = null;
        this.endPoint = null;
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public float getStartProgress() {
        if (this.composition == null) {
            return 0f;
        }
        if (this.cachedStartProgress == Float.MIN_VALUE) {
            // Example: composition start frame 0, 100 duration frames, startFrame 25 gives (25 -
            // 0) / 100 = 0.25.
            this.cachedStartProgress = (this.startFrame - this.composition.getStartFrame()) / this.composition.getDurationFrames();
        }
        return this.cachedStartProgress;
    }

    public float getEndProgress() {
        if (this.composition == null) {
            return 1f;
        }
        if (this.cachedEndProgress == Float.MIN_VALUE) {
            if (this.endFrame == null) {
                this.cachedEndProgress = 1f;
            } else {
                // Example with the numbers above: endFrame 75 gives 50 frames, 50 / 100 = 0.5, so
                // the end progress is 0.25 + 0.5 = 0.75.
                float durationFrames = this.endFrame - this.startFrame;
                float durationProgress = durationFrames / this.composition.getDurationFrames();
                this.cachedEndProgress = getStartProgress() + durationProgress;
            }
        }
        return this.cachedEndProgress;
    }

    public float getStartValueFloat() {
        if (this.cachedStartFloat == -3987645.8f) {
            // The cast and unboxing throw ClassCastException if startValue is not a Float, and
            // NullPointerException if it is null.
            this.cachedStartFloat = (Float) this.startValue;
        }
        return this.cachedStartFloat;
    }

    public float getEndValueFloat() {
        if (this.cachedEndFloat == -3987645.8f) {
            this.cachedEndFloat = (Float) this.endValue;
        }
        return this.cachedEndFloat;
    }

    public int getStartValueInt() {
        if (this.cachedStartInt == 784923401) {
            // Same pattern for Integer values: the cast fails for other types and unboxing fails
            // for null.
            this.cachedStartInt = (Integer) this.startValue;
        }
        return this.cachedStartInt;
    }

    public int getEndValueInt() {
        if (this.cachedEndInt == 784923401) {
            this.cachedEndInt = (Integer) this.endValue;
        }
        return this.cachedEndInt;
    }

    /**
     * Whether the given progress lies within this keyframe's start (inclusive) and end (exclusive) progress.
     */
    public boolean containsProgress(@FloatRange(from = 0, to = 1) float progress) {
        // The end bound is exclusive so that adjacent keyframes do not both match. With bounds
        // 0.25 and 0.75, a progress of 0.25 matches and 0.75 does not.
        return progress >= getStartProgress() && progress < getEndProgress();
    }

    public boolean isLinear() {
        // True only when no interpolator of either kind was supplied.
        return this.interpolator == null && this.xInterpolator == null && this.yInterpolator == null;
    }

    @Override
    public String toString() {
        return "Keyframe{" + "startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + '}';
    }
}
