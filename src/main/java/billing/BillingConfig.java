package billing;

import android.content.Context;

import com.valvidor.vocabbuilder.R;

/**
 * The app's licence key for Play Billing, from the resources.
 */
public class BillingConfig {

    private final Context context;

    public BillingConfig(Context context) {
        this.context = context;
    }

    public String getKey() {
        return context.getString(R.string.billing_public_key);
    }
}
