/*
 * Sends one OnPurchase message to the IAPHelper object for each purchase, in list order, carrying
 * only its product id; an empty list sends nothing.
 */
package co.talvora.gamejamsdk;

import com.android.billingclient.api.Purchase;
import com.unity3d.player.UnityPlayer;

import java.util.List;

// Hands each verified purchase's product id to the game.
public class UpdateListener {

  public void onPurchasesUpdated(List<Purchase> purchases) {
    for (Purchase purchase : purchases) {
      UnityPlayer.UnitySendMessage("IAPHelper", "OnPurchase", purchase.getSku());
    }
  }
}
