/*
 * Test stand-in for the Play Store's billing service, which this host lacks (the real client finds no
 * store and reports the service disconnected). It shadows the builder of the billing client that the
 * app builds (Robolectric cannot instrument the client's own class), which hands out a client with
 * the members that the app's billing code calls: it connects at once; it answers a product details
 * query with the subscriptions given to addSubscription, of those asked for; it answers that no
 * purchase is held; and it answers a purchase flow as a user who leaves the store's sheet does
 * (USER_CANCELED, to the purchases listener that the app gave the builder). It sells nothing, so the
 * app stays unpaid. Tests use it with @Config(shadows = ShadowBillingClient.class,
 * instrumentedPackages = "com.android.billingclient.api.BillingClient$Builder").
 */
package playservices;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.*;

import java.lang.reflect.Constructor;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(BillingClient.Builder.class)
public class ShadowBillingClient {
    private static final Map<String, String> subscriptions = new LinkedHashMap<>();

    /** The purchase flows that the app launched, in order. */
    public static final List<BillingFlowParams> launchedFlows = new ArrayList<>();

    @RealObject private BillingClient.Builder builder;
    private PurchasesUpdatedListener purchasesListener;

    /** Offers the subscription [productId] with one base plan of [price] in [currency] for each [billingPeriod] (ISO 8601, as P1M). */
    public static void addSubscription(String productId, double price, String currency, String billingPeriod) {
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
        format.setCurrency(Currency.getInstance(currency));
        try {
            JSONObject phase = new JSONObject().put("priceAmountMicros", Math.round(price * 1_000_000)).put("priceCurrencyCode", currency)
                    .put("formattedPrice", format.format(price)).put("billingPeriod", billingPeriod).put("recurrenceMode", 1);
            JSONObject offer = new JSONObject().put("basePlanId", productId).put("offerIdToken", productId + "-offer")
                    .put("pricingPhases", new JSONArray().put(phase));
            subscriptions.put(productId, new JSONObject().put("productId", productId).put("type", BillingClient.ProductType.SUBS)
                    .put("title", productId).put("name", productId).put("subscriptionOfferDetails", new JSONArray().put(offer)).toString());
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Implementation
    protected BillingClient.Builder setListener(PurchasesUpdatedListener listener) {
        purchasesListener = listener;
        return reflector(BuilderReflector.class, builder).setListener(listener);
    }

    @Implementation
    protected BillingClient build() {
        return new Store(purchasesListener);
    }

    @ForType(BillingClient.Builder.class)
    interface BuilderReflector {
        @Direct
        BillingClient.Builder setListener(PurchasesUpdatedListener listener);
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    /** The client over the stand-in store; what the app does not call is not offered. */
    private static class Store extends BillingClient {
        private final Handler main = new Handler(Looper.getMainLooper());
        private final PurchasesUpdatedListener purchasesListener;
        private boolean connected;

        Store(PurchasesUpdatedListener purchasesListener) {
            this.purchasesListener = purchasesListener;
        }

        @Override
        public boolean isReady() {
            return connected;
        }

        @Override
        public int getConnectionState() {
            return connected ? ConnectionState.CONNECTED : ConnectionState.DISCONNECTED;
        }

        @Override
        public void startConnection(BillingClientStateListener listener) {
            connected = true;
            main.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK)));
        }

        @Override
        public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
            List<ProductDetails> details = new ArrayList<>();
            try {
                Constructor<ProductDetails> fromJson = ProductDetails.class.getDeclaredConstructor(String.class);
                fromJson.setAccessible(true);
                // zza(): the asked products, and each one's id (the library's accessors, unnamed in its build).
                for (Object product : params.zza()) {
                    String json = subscriptions.get(((QueryProductDetailsParams.Product) product).zza());
                    if (json != null) details.add(fromJson.newInstance(json));
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            main.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK), details));
        }

        @Override
        public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
            main.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), Collections.emptyList()));
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            launchedFlows.add(params);
            System.out.println("billing: purchase flow launched over " + activity.getClass().getName() + "; the user leaves the store's sheet");
            main.post(() -> purchasesListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null));
            return result(BillingResponseCode.OK);
        }

        private static UnsupportedOperationException notOffered() {
            return new UnsupportedOperationException("not offered by the store's stand-in");
        }

        @Override public BillingResult isFeatureSupported(String feature) { throw notOffered(); }
        @Override public BillingResult showAlternativeBillingOnlyInformationDialog(Activity activity, AlternativeBillingOnlyInformationDialogListener listener) { throw notOffered(); }
        @Override public BillingResult showExternalOfferInformationDialog(Activity activity, ExternalOfferInformationDialogListener listener) { throw notOffered(); }
        @Override public BillingResult showInAppMessages(Activity activity, InAppMessageParams params, InAppMessageResponseListener listener) { throw notOffered(); }
        @Override public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) { throw notOffered(); }
        @Override public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) { throw notOffered(); }
        @Override public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener listener) { throw notOffered(); }
        @Override public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener listener) { throw notOffered(); }
        @Override public void endConnection() { connected = false; }
        @Override public void getBillingConfigAsync(GetBillingConfigParams params, BillingConfigResponseListener listener) { throw notOffered(); }
        @Override public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener listener) { throw notOffered(); }
        @Override public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener listener) { throw notOffered(); }
        @Override public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener listener) { throw notOffered(); }
        @Override public void queryPurchaseHistoryAsync(String type, PurchaseHistoryResponseListener listener) { throw notOffered(); }
        @Override public void queryPurchasesAsync(String type, PurchasesResponseListener listener) { throw notOffered(); }
        @Override public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) { throw notOffered(); }
    }
}
