package app.billing;

import android.content.Context;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;

import java.util.ArrayList;
import java.util.List;

/**
 * The pakets that come with the user's purchases. HomeRepositoryImpl merges them into the pakets
 * restored from the server after login. Every product the app sells (app.purchase.ProductIds) is
 * premium access or a subscription, none of them a paket, so no purchase brings a paket and the
 * list is empty.
 */
public class BillingManager {

    public BillingManager(Context context) {
    }

    public List<Paket> getPakets() {
        return new ArrayList<>();
    }
}
