package background;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava's io scheduler, under the name the presenters and screens use.
 */
public final class IoSchedulers {

    private IoSchedulers() {
    }

    public static Scheduler io() {
        return Schedulers.io();
    }
}
