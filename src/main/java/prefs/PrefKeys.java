package prefs;

/**
 * Preference keys named through a constant rather than a literal.
 */
public class PrefKeys {

    // Set once the discount alarm of the running discount period is scheduled (PaketlerFragment).
    public static final String DISCOUNT_SHOWN = "is_discount_shown";
}
