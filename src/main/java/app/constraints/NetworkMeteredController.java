/*
 * Marks work whose constraints require a METERED network and reports that work as constrained
 * unless the tracked state is both connected and metered. Its tracker comes from the same
 * Trackers.getNetworkStateTracker call as the connected-network controller's.
 */
package app.constraints;

import android.content.Context;

import androidx.work.Logger;
import androidx.work.NetworkType;

import androidx.work.impl.constraints.NetworkState;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import androidx.work.impl.constraints.trackers.Trackers;

import androidx.work.impl.model.WorkSpec;

/**
 * Constrains work that requires a metered network connection.
 */
public class NetworkMeteredController extends ConstraintController<NetworkState> {

    private static final String TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr");

    public NetworkMeteredController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    boolean matchesState(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.METERED;
    }

    @Override
    boolean isConstrained(NetworkState state) {
        // Validation is not checked here, so a connected, metered but unvalidated network lets the
        // work run.
        return !state.isConnected() || !state.isMetered();
    }
}
