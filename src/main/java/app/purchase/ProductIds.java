/*
 * Holds the product id strings for the premium unlock, the lifetime upgrade and the subscriptions,
 * along with their discounted variants.
 */
package app.purchase;

public final class ProductIds {
    public static String premiumId                                = "vocab_builder_premium1";

    public static String premiumDiscount20Id                      = "premium_discount_20";
    public static String premiumDiscount50Id                      = "premium_discount_50";

    public static String lifetimeUpgradeId                        = "vocab_builder_lifetime_upgrade_1";
    public static String lifetimeUpgradeDiscount20Id              = "vocab_builder_lifetime_upgrade_discount_20_1";
    /**
     * Subscription ids for one, six and twelve months. The twelve-month plan also has a separate
     * discounted id below.
     */
    public static String subscription1MonthId                     = "vocab_builder_subscription_1_month_1";
    public static String subscription6MonthId                     = "vocab_builder_subscription_6_month_1";
    public static String subscription12MonthId                    = "vocab_builder_subscription_12_month";
    public static String subscription12MonthDiscount25Id          = "vocab_builder_sub_12month_discount_25";
}
