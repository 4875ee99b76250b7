package app.rx2;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;

import io.reactivex.Scheduler;

import java.util.concurrent.Callable;

/**
 * Passes schedulers through optional hook functions.
 */
public final class SchedulerHooks {
  /**
   * Volatile so a hook set on one thread is seen by scheduler creation on others.
   */
  private static volatile Function<Callable<Scheduler>, Scheduler> callableHook;
  private static volatile Function<Scheduler, Scheduler> schedulerHook;

  /**
   * Any Throwable from the hook is rethrown through ExceptionWrapper.wrap.
   */
  static <T, R> R applyFunction(Function<T, R> hookFunction, T value) {
    try {
      return hookFunction.apply(value);
    } catch (Throwable ex) {
      throw Exceptions.propagate(ex);
    }
  }

  static Scheduler applyCallableFunction(Function<Callable<Scheduler>, Scheduler> handler,
                                        Callable<Scheduler> scheduler) {
    Scheduler s = applyFunction(handler, scheduler);
    // A hook returning null is rejected instead of handing on a null scheduler.
    if (s == null) {
      throw new NullPointerException("Scheduler Callable returned null");
    }
    return s;
  }

  static Scheduler callScheduler(Callable<Scheduler> scheduler) {
    try {
      Scheduler d = scheduler.call();
      if (d == null) {
        throw new NullPointerException("Scheduler Callable returned null");
      }
      return d;
    } catch (Throwable ex) {
      throw Exceptions.propagate(ex);
    }
  }

  /**
   * Creates a scheduler from the callable, through the callable hook if one is set.
   * @param scheduler the callable that returns the {@code Scheduler}
   * @return the created scheduler
   */
  public static Scheduler createScheduler(Callable<Scheduler> scheduler) {
    if (scheduler == null) {
      throw new NullPointerException("scheduler == null");
    }
    // Read once into a local so a concurrent change cannot affect the null check and the call
    // differently.
    Function<Callable<Scheduler>, Scheduler> f = callableHook;
    if (f == null) {
      return callScheduler(scheduler);
    }
    return applyCallableFunction(f, scheduler);
  }

  /**
   * Passes the scheduler through the scheduler hook if one is set.
   */
  public static Scheduler decorateScheduler(Scheduler scheduler) {
    if (scheduler == null) {
      throw new NullPointerException("scheduler == null");
    }
    Function<Scheduler, Scheduler> f = schedulerHook;
    // With no hook set, the same scheduler instance is returned.
    if (f == null) {
      return scheduler;
    }
    return applyFunction(f, scheduler);
  }
}
