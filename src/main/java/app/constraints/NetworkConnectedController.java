/*
 * Marks work whose constraints require a CONNECTED network and reports that work as constrained
 * until the tracked network state is both connected and validated. matchesState picks the work,
 * and isConstrained judges each NetworkState from the tracker passed to the superclass
 * constructor.
 */
package app.constraints;

import android.content.Context;

import androidx.work.NetworkType;

import androidx.work.impl.constraints.NetworkState;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import androidx.work.impl.constraints.trackers.Trackers;

import androidx.work.impl.model.WorkSpec;

/**
 * Tracks whether the network connection is present and usable.
 */
public class NetworkConnectedController extends ConstraintController<NetworkState> {
    public NetworkConnectedController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    boolean matchesState(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
    }

    @Override
    boolean isConstrained(NetworkState state) {
        // A network that is connected but not validated still counts as constrained.
        return !state.isConnected() || !state.isValidated();
    }
}
