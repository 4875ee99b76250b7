package xa;

/**
 * The logger a queued log event was recorded for.
 */
public interface LogOwner {

    String getName();
}
