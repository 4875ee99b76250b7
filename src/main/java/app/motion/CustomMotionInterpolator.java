package app.motion;

import androidx.constraintlayout.motion.widget.n_2;

import s.k_2;
import s.m_2;

/**
 * Delegates every call to whichever interpolator was set up last; it starts as the spring one.
 */
public class CustomMotionInterpolator extends n_2 {

    private  k_2 customInterpolator;
    private s.n_2 springInterpolator = new s.n_2();
    private m_2 activeInterpolator = springInterpolator;

    @Override
    public float getInterpolation(float input) {
        return activeInterpolator.getInterpolation(input);
    }

    @Override
    public float a() {
        return activeInterpolator.a();
    }

    /**
     * Reconfigures the shared spring instance and makes it active again, even after a custom
     * setup.
     */
    public void setupSpring(float fromPosition,
                            float toPosition,
                            float velocity,
                            float stiffness,
                            float damping,
                            float stopThreshold) {
        springInterpolator.c(fromPosition,
                toPosition,
                velocity,
                stiffness,
                damping,
                stopThreshold);
        activeInterpolator = springInterpolator;
    }

    public boolean isStopped(){
        return activeInterpolator.isStopped();
    }

    /**
     * The custom instance is created on first use and reused afterwards, so later calls
     * reconfigure it.
     */
    public void setupCustom(float t1, float st, float at, float t2, float s2, float a2, float max_velocity, int path) {
        if (customInterpolator == null) {
            customInterpolator = new k_2();
        }
        customInterpolator.c(t1, st, at, t2, s2, a2, max_velocity, path);
        activeInterpolator = customInterpolator;
    }
}
