package animation;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.LottieFrameInfo;

/**
 * Supplies a value for the current frame; by default it returns the fixed {@link #value}.
 *
 * @param <T> Which type of value you will receive and return in the callback.
 */
public class ValueCallback2<T> {
    @Nullable
    protected T value;
    /**
     * Created once per callback. Every getValue call passes its arguments through this same
     * instance, so an override should not keep the frame info after it returns.
     */
    private final LottieFrameInfo<T> helper = new LottieFrameInfo<>();

    public ValueCallback2() {
        this.value = null;
    }

    public ValueCallback2(@Nullable T value) {
        this.value = value;
    }

    // Subclasses may override this to compute a value from the frame info.
    @Nullable
    public T getValueFromKeyframe(LottieFrameInfo<T> keyframe) {
        return this.value;
    }

    @Nullable
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final T getValue(float linearKeyframeProgress,
                            float interpolatedKeyframeProgress,
                            T startValue,
                            T endValue,
                            float linearProgress,
                            float linearCurrentKeyframeProgress,
                            float linearCurrentKeyframeDuration) {
        // This method is final, so subclasses change the result only by overriding
        // getValueFromKeyframe.
        return getValueFromKeyframe(helper.set(linearKeyframeProgress, interpolatedKeyframeProgress, startValue, endValue, linearProgress,
                linearCurrentKeyframeProgress, linearCurrentKeyframeDuration));
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final void setAnimation(@Nullable BaseKeyframeAnimation<?, ?> animation) {
        this.animation = animation;
    }

    @Nullable
    private BaseKeyframeAnimation<?, ?> animation;
}
