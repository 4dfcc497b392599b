/*
 * Runs IAPHelper on Robolectric against the stub billing client and checks two outputs: the
 * messages UnityPlayer recorded for the game, and the lines logged under the "IAB" tag. The
 * messages list and heldPurchases are static, so setUp empties both and adds back one purchase of
 * gem.
 */
package co.talvora.gamejamsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class IAPHelperTest {
  private final IAPHelper helper = new IAPHelper();

  @Before
  public void setUp() throws Exception {
    // Static lists outlive each test, so clearing here keeps one test's messages and purchases
    // from leaking into the next.
    UnityPlayer.messages.clear();
    BillingClient.heldPurchases.clear();
    // The tests expect this signature not to verify; the JSON gives getSku the id gem.
    BillingClient.heldPurchases.add(new Purchase("{\"productId\":\"gem\"}", "bm90IHNpZ25lZA=="));
  }

  private void initialize() {
    helper.Initialize(Robolectric.buildActivity(UnityPlayerActivity.class).create().get());
  }

  private static List<String> iabLog() {
    List<String> lines = new ArrayList<>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("IAB")) {
      lines.add(item.msg);
    }
    return lines;
  }

  @Test
  public void setupProductsSendsEachProductsDetailsToTheGame() {
    initialize();
    // Each message is the JSON the billing client built for one id, in the order given, with
    // whatever type the query carried.
    helper.SetupProducts(new String[] {"gem", "coin"});
    assertEquals(Arrays.asList(
        "IAPHelper.OnProductDetails: {\"productId\":\"gem\",\"type\":\"inapp\"}",
        "IAPHelper.OnProductDetails: {\"productId\":\"coin\",\"type\":\"inapp\"}"), UnityPlayer.messages);
  }

  @Test
  public void buyItemUnpaidEndsInALogLine() {
    initialize();
    helper.BuyItem("gem");
    assertTrue(UnityPlayer.messages.isEmpty());
    // The stub flow cancels at once with USER_CANCELED, which is 1, so BillingManager logs the
    // second line and sends nothing.
    assertEquals(Arrays.asList("Buy Item gem", "No purchase, response code: 1"), iabLog());
  }

  @Test
  public void onResumeDropsAHeldPurchaseWhoseSignatureDoesNotVerify() {
    // isSignatureValid returns false whether the key fails to parse or the signature fails to
    // match, so the purchase is only named in the log.
    helper.SetPublicKey("bm90IGEga2V5");
    initialize();
    helper.OnResume();
    assertTrue(UnityPlayer.messages.isEmpty());
    assertTrue(iabLog().contains("Purchase signature not verified: gem"));
  }

  @Test
  public void buyItemAndOnResumeBeforeInitializeDoNothing() {
    // Only the "Buy Item gem" line is expected: neither call sends a message or logs a billing
    // response.
    helper.BuyItem("gem");
    helper.OnResume();
    assertTrue(UnityPlayer.messages.isEmpty());
    assertEquals(Arrays.asList("Buy Item gem"), iabLog());
  }
}
