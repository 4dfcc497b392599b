/*
 * Implements both Mintegral listener interfaces and the tracker interface b at once, so one
 * instance can fill both bridge roles, and its calls list shows forwarding and tracking
 * interleaved. The two static play methods drive a bridge from the other end. They invoke every
 * callback in a fixed order, the MBridgeIds form first and the older form second, and the expected
 * lists in MintegralBridgeTest copy that order entry for entry.
 */
package co.talvora.adguard.core.connector.Mintegral;

import a.a.a.c.g.b;

import com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// The game's side of the bridges, listener and tracker in one, logging each call with its
// arguments; and the SDK's side, calling each bridge callback in both its forms.
class RecordingListener implements InterstitialVideoListener, RewardVideoListener, b {
    /**
     * Package-private and mutable so tests compare it directly; each test makes its own instance,
     * so nothing carries between tests.
     */
    final List<String> calls = new ArrayList<>();

    /**
     * Produces entries such as "onVideoLoadFail[MBridgeIds(p, u), load failed]", or "click[]" with
     * no arguments. It is not final, so MintegralBridgeExample overrides it to print instead.
     */
    void log(String name, Object... args) {
        calls.add(name + Arrays.toString(args));
    }

    /**
     * The tracker's two methods log as click and close, the names the expected lists look for.
     */
    public void b() { log("click"); }
    public void c() { log("close"); }
    /**
     * Neither listener interface declares the MBridgeIds forms, so these are plain public methods
     * here, reachable through this class's type or by reflection on it.
     */
    public void onLoadSuccess(MBridgeIds ids) { log("onLoadSuccess", ids); }
    public void onLoadSuccess(String placementId, String unitId) { log("onLoadSuccess", placementId, unitId); }
    public void onVideoLoadSuccess(MBridgeIds ids) { log("onVideoLoadSuccess", ids); }
    public void onVideoLoadSuccess(String placementId, String unitId) { log("onVideoLoadSuccess", placementId, unitId); }
    public void onVideoLoadFail(MBridgeIds ids, String message) { log("onVideoLoadFail", ids, message); }
    public void onVideoLoadFail(String message) { log("onVideoLoadFail", message); }
    public void onAdShow(MBridgeIds ids) { log("onAdShow", ids); }
    public void onAdShow() { log("onAdShow"); }
    public void onShowFail(MBridgeIds ids, String message) { log("onShowFail", ids, message); }
    public void onShowFail(String message) { log("onShowFail", message); }
    public void onVideoComplete(MBridgeIds ids) { log("onVideoComplete", ids); }
    public void onVideoComplete(String placementId, String unitId) { log("onVideoComplete", placementId, unitId); }
    public void onEndcardShow(MBridgeIds ids) { log("onEndcardShow", ids); }
    public void onEndcardShow(String placementId, String unitId) { log("onEndcardShow", placementId, unitId); }
    public void onVideoAdClicked(MBridgeIds ids) { log("onVideoAdClicked", ids); }
    public void onVideoAdClicked(String placementId, String unitId) { log("onVideoAdClicked", placementId, unitId); }
    public void onAdCloseWithIVReward(MBridgeIds ids, RewardInfo reward) { log("onAdCloseWithIVReward", ids, reward); }
    public void onAdCloseWithIVReward(boolean isComplete, int rewardAlertStatus) { log("onAdCloseWithIVReward", isComplete, rewardAlertStatus); }
    public void onAdClose(MBridgeIds ids, RewardInfo reward) { log("onAdClose", ids, reward); }
    public void onAdClose(boolean isCompleteView) { log("onAdClose", isCompleteView); }
    /**
     * A float amount parsed from "5" logs as 5.0, unlike the string kept in RewardInfo.
     */
    public void onAdClose(boolean isCompleteView, String rewardName, float rewardAmount) { log("onAdClose", isCompleteView, rewardName, rewardAmount); }

    /**
     * Calls every interstitial callback twice, first with MBridgeIds and then in the older form,
     * always in this order; each RewardInfo is built fresh from the raw strings.
     */
    static void playInterstitial(MintegralBridgeInterstitialVideoListener bridge, String placementId, String unitId,
                                 String rewardName, String rewardAmount) {
        MBridgeIds ids = new MBridgeIds(placementId, unitId);
        bridge.onLoadSuccess(ids);
        bridge.onLoadSuccess(placementId, unitId);
        bridge.onVideoLoadSuccess(ids);
        bridge.onVideoLoadSuccess(placementId, unitId);
        bridge.onVideoLoadFail(ids, "load failed");
        bridge.onVideoLoadFail("load failed");
        bridge.onAdShow(ids);
        bridge.onAdShow();
        bridge.onShowFail(ids, "show failed");
        bridge.onShowFail("show failed");
        bridge.onVideoComplete(ids);
        bridge.onVideoComplete(placementId, unitId);
        bridge.onEndcardShow(ids);
        bridge.onEndcardShow(placementId, unitId);
        bridge.onVideoAdClicked(ids);
        bridge.onVideoAdClicked(placementId, unitId);
        // RewardInfo keeps the amount as the given string, so "5" prints unchanged.
        bridge.onAdCloseWithIVReward(ids, new RewardInfo(rewardName, rewardAmount));
        // Fixed values, independent of the arguments, logged as "[true, 2]".
        bridge.onAdCloseWithIVReward(true, 2);
        bridge.onAdClose(ids, new RewardInfo(rewardName, rewardAmount));
        bridge.onAdClose(true);
    }

    /**
     * Same order as playInterstitial minus onAdCloseWithIVReward, which the reward listener lacks.
     * Its older close form carries the reward name and amount itself.
     */
    static void playReward(MintegralBridgeRewardVideoListener bridge, String placementId, String unitId,
                           String rewardName, String rewardAmount) {
        MBridgeIds ids = new MBridgeIds(placementId, unitId);
        bridge.onLoadSuccess(ids);
        bridge.onLoadSuccess(placementId, unitId);
        bridge.onVideoLoadSuccess(ids);
        bridge.onVideoLoadSuccess(placementId, unitId);
        bridge.onVideoLoadFail(ids, "load failed");
        bridge.onVideoLoadFail("load failed");
        bridge.onAdShow(ids);
        bridge.onAdShow();
        bridge.onShowFail(ids, "show failed");
        bridge.onShowFail("show failed");
        bridge.onVideoComplete(ids);
        bridge.onVideoComplete(placementId, unitId);
        bridge.onEndcardShow(ids);
        bridge.onEndcardShow(placementId, unitId);
        bridge.onVideoAdClicked(ids);
        bridge.onVideoAdClicked(placementId, unitId);
        bridge.onAdClose(ids, new RewardInfo(rewardName, rewardAmount));
        // Float.parseFloat throws NumberFormatException for an amount that is not a number, which
        // ends the sequence before this last callback.
        bridge.onAdClose(true, rewardName, Float.parseFloat(rewardAmount));
    }
}
