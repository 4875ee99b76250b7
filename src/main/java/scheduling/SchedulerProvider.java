package scheduling;

import io.reactivex.Scheduler;

/**
 * Supplies the schedulers presenters subscribe and observe on; ui() and mainThread() are the same
 * main-thread scheduler.
 */
public interface SchedulerProvider {

    Scheduler io();

    Scheduler ui();

    Scheduler mainThread();
}
