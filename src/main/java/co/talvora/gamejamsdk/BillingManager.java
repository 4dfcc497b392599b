/*
 * Connects to Play Billing as soon as it is built and keeps the last connection response code.
 * Product queries go straight to the client with the caller's listener. Purchases from a purchase
 * flow and from queryPurchases both pass through onPurchasesUpdated. It keeps only those whose
 * signature checks out against the static publicKey and hands them to the UpdateListener in their
 * original order. SetPublicKey must therefore run before any purchase arrives.
 */
package co.talvora.gamejamsdk;

import android.util.Base64;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponse;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.unity3d.player.UnityPlayerActivity;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

// Drives the Play Billing client for the Unity activity. Only purchases whose signature verifies
// against the public key reach the UpdateListener.
public class BillingManager implements PurchasesUpdatedListener {

  /**
   * Static, so one key serves every instance, and it is read at each verification rather than at
   * construction, so a later SetPublicKey applies to purchases checked after it.
   */
  private static String publicKey;

  private final UnityPlayerActivity activity;
  private final UpdateListener listener;
  private final BillingClient billingClient;
  /**
   * Starts as SERVICE_DISCONNECTED and stays so until the setup callback answers.
   */
  private int billingClientResponseCode = BillingResponse.SERVICE_DISCONNECTED;

  public BillingManager(UnityPlayerActivity activity, UpdateListener listener) {
    this.activity = activity;
    this.listener = listener;
    billingClient = BillingClient.newBuilder(activity).setListener(this).build();
    billingClient.startConnection(new BillingClientStateListener() {
      @Override
      public void onBillingSetupFinished(int responseCode) {
        if (responseCode != BillingResponse.OK) {
          Log.w("IAB", "Billing setup failed, response code: " + responseCode);
        }
        // Failing codes are stored too, so getBillingClientResponseCode reports the actual setup
        // result.
        billingClientResponseCode = responseCode;
      }

      @Override
      public void onBillingServiceDisconnected() {
        // Resets to the starting value, so a dropped service reads the same as one never
        // connected.
        billingClientResponseCode = BillingResponse.SERVICE_DISCONNECTED;
      }
    });
  }

  public static void SetPublicKey(String key) {
    publicKey = key;
  }

  public int getBillingClientResponseCode() {
    return billingClientResponseCode;
  }

  public void querySkuDetailsAsync(String itemType, List<String> skuList, ProductsDetailsListener detailsListener) {
    billingClient.querySkuDetailsAsync(
        SkuDetailsParams.newBuilder().setSkusList(skuList).setType(itemType).build(), detailsListener);
  }

  public void initiatePurchaseFlow(String skuId, String billingType) {
    // The returned code only says whether the flow could start; the purchase itself comes through
    // onPurchasesUpdated.
    int responseCode = billingClient.launchBillingFlow(activity,
        BillingFlowParams.newBuilder().setSku(skuId).setType(billingType).build());
    if (responseCode != BillingResponse.OK) {
      Log.w("IAB", "Purchase flow failed, response code: " + responseCode);
    }
  }

  public void queryPurchases() {
    // Only INAPP purchases are asked for, so this method restores in-app items alone.
    Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
    // Routing the held purchases through the same handler gives restored purchases the same
    // signature check as new ones.
    onPurchasesUpdated(result.getResponseCode(), result.getPurchasesList());
  }

  @Override
  public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
    // The list is read only on OK, so a failure or cancel that comes with a null list never
    // reaches the loop.
    if (responseCode != BillingResponse.OK) {
      Log.w("IAB", "No purchase, response code: " + responseCode);
      return;
    }
    List<Purchase> verified = new ArrayList<>();
    for (Purchase purchase : purchases) {
      if (isSignatureValid(purchase)) {
        verified.add(purchase);
      } else {
        Log.w("IAB", "Purchase signature not verified: " + purchase.getSku());
      }
    }
    // Called even when nothing passed, with an empty list.
    listener.onPurchasesUpdated(verified);
  }

  // Play's format: a base64 X.509 RSA public key, and a base64 SHA1withRSA signature over the
  // purchase's original JSON.
  private static boolean isSignatureValid(Purchase purchase) {
    try {
      Signature signature = Signature.getInstance("SHA1withRSA");
      signature.initVerify(KeyFactory.getInstance("RSA")
          .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT))));
      signature.update(purchase.getOriginalJson().getBytes("UTF-8"));
      return signature.verify(Base64.decode(purchase.getSignature(), Base64.DEFAULT));
    } catch (Exception e) {
      return false;
    }
  }
}
