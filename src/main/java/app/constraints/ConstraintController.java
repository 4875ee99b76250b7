package app.constraints;

import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;

/**
 * Base of the constraint controllers, given the tracker of the state the subclass tests. WorkManager's own
 * ConstraintController keeps its constructor and abstract methods package-private, so it can't be extended here.
 */
public abstract class ConstraintController<T> {

    ConstraintController(ConstraintTracker<T> tracker) {
    }

    /**
     * Whether the work spec has the constraint this controller tracks.
     */
    abstract boolean matchesState(WorkSpec workSpec);

    /**
     * Whether the given state keeps such work from running.
     */
    abstract boolean isConstrained(T state);
}
