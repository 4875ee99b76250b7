/*
 * Feeds MotionLayout's interpolation from one of two stop engines. getInterpolation, getVelocity
 * and isStopped all forward to whichever engine activeInterpolator points at, and each setup
 * method configures one engine and makes it the active one. The last setup call decides which
 * engine answers, so a caller must run setupSpring or setupCustom before the motion starts if it
 * wants configured values.
 */
package app.motion;

import androidx.constraintlayout.motion.widget.MotionInterpolator;

import androidx.constraintlayout.core.motion.utils.SpringStopEngine;
import androidx.constraintlayout.core.motion.utils.StopEngine;

public class CustomMotionInterpolator extends MotionInterpolator {

    /**
     * Stays null until the first setupCustom call creates it; later calls reconfigure that same
     * instance.
     */
    private  SpringStopEngine customInterpolator;
    private androidx.constraintlayout.core.motion.utils.StopLogicEngine springInterpolator = new androidx.constraintlayout.core.motion.utils.StopLogicEngine();
    /**
     * Starts on the StopLogicEngine, so until a setup method runs, every call reaches that engine
     * unconfigured.
     */
    private StopEngine activeInterpolator = springInterpolator;

    @Override
    public float getInterpolation(float input) {
        return activeInterpolator.getInterpolation(input);
    }

    @Override
    public float getVelocity() {
        return activeInterpolator.getVelocity();
    }

    public void setupSpring(float fromPosition,
                            float toPosition,
                            float velocity,
                            float stiffness,
                            float damping,
                            float stopThreshold) {
        springInterpolator.config(fromPosition,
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

    public void setupCustom(float t1, float st, float at, float t2, float s2, float a2, float max_velocity, int path) {
        if (customInterpolator == null) {
            customInterpolator = new SpringStopEngine();
        }
        customInterpolator.springConfig(t1, st, at, t2, s2, a2, max_velocity, path);
        activeInterpolator = customInterpolator;
    }
}
