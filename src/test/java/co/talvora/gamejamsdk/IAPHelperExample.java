/*
 * Drives IAPHelper in the order a game would: the key, then Initialize on a Robolectric-built
 * UnityPlayerActivity, then product setup, one purchase and a resume. With the stub BillingClient
 * the purchase always ends cancelled, and resume yields only heldPurchases, empty here.
 */
package co.talvora.gamejamsdk;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// Plays Unity: calls IAPHelper as the game would and prints the "IAB" log and the messages that
// reach the game. Run: mvn -q test -Dtest=IAPHelperExample -Dkey=... -Dproducts=a,b -Dbuy=a
@RunWith(RobolectricTestRunner.class)
public class IAPHelperExample {

  @Test
  public void run() {
    // Sends Robolectric's captured Log output to standard output, so the "IAB" lines show.
    ShadowLog.stream = System.out;
    IAPHelper helper = new IAPHelper();
    helper.SetPublicKey(System.getProperty("key", ""));
    helper.Initialize(Robolectric.buildActivity(UnityPlayerActivity.class).create().get());
    helper.SetupProducts(System.getProperty("products", "gem,coin").split(","));
    helper.BuyItem(System.getProperty("buy", "gem"));
    System.out.println("-- OnResume: restored purchases follow");
    helper.OnResume();
  }
}
