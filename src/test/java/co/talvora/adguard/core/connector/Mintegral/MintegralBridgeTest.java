/*
 * Checks the bridges against the callback order RecordingListener plays. One RecordingListener
 * serves as both listener and tracker, so a single calls list shows forwarding and tracking
 * interleaved in the order they happened. The first two tests pin exact sequences. The last two
 * check that a listener which throws, or a null one, does not stop the sequence or the tracking.
 */
package co.talvora.adguard.core.connector.Mintegral;

import static org.junit.Assert.assertEquals;

import com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mbridge.msdk.out.RewardVideoListener;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class MintegralBridgeTest {
    /**
     * Shared head of both expected sequences: each of the first seven callbacks, in both forms,
     * reaches the listener and never the tracker. Each entry is the method name plus
     * Arrays.toString of its arguments, so the no-argument onAdShow reads "onAdShow[]".
     */
    private static final List<String> SHOWN = Arrays.asList(
            "onLoadSuccess[MBridgeIds(p, u)]", "onLoadSuccess[p, u]",
            "onVideoLoadSuccess[MBridgeIds(p, u)]", "onVideoLoadSuccess[p, u]",
            "onVideoLoadFail[MBridgeIds(p, u), load failed]", "onVideoLoadFail[load failed]",
            "onAdShow[MBridgeIds(p, u)]", "onAdShow[]",
            "onShowFail[MBridgeIds(p, u), show failed]", "onShowFail[show failed]",
            "onVideoComplete[MBridgeIds(p, u)]", "onVideoComplete[p, u]",
            "onEndcardShow[MBridgeIds(p, u)]", "onEndcardShow[p, u]");

    @Test
    public void interstitialForwardsEveryCallbackAndTracksBothClicksAndBothCloses() {
        RecordingListener game = new RecordingListener();
        RecordingListener.playInterstitial(new MintegralBridgeInterstitialVideoListener(game, game), "p", "u", "coins", "5");
        List<String> expected = new ArrayList<>(SHOWN);
        // Both click forms call the tracker before the listener, so "click[]" precedes each
        // onVideoAdClicked. onAdCloseWithIVReward is forwarded untracked, and both onAdClose forms
        // log "close[]" first.
        expected.addAll(Arrays.asList(
                "click[]", "onVideoAdClicked[MBridgeIds(p, u)]", "click[]", "onVideoAdClicked[p, u]",
                "onAdCloseWithIVReward[MBridgeIds(p, u), RewardInfo(coins, 5)]", "onAdCloseWithIVReward[true, 2]",
                "close[]", "onAdClose[MBridgeIds(p, u), RewardInfo(coins, 5)]", "close[]", "onAdClose[true]"));
        assertEquals(expected, game.calls);
    }

    @Test
    public void rewardForwardsEveryCallbackAndTracksOnlyTheOldClickAndClose() {
        RecordingListener game = new RecordingListener();
        RecordingListener.playReward(new MintegralBridgeRewardVideoListener(game, game), "p", "u", "coins", "5");
        List<String> expected = new ArrayList<>(SHOWN);
        // Here the MBridgeIds click and close forms are forwarded untracked; only the older forms
        // track, again before forwarding. The float parsed from "5" prints as 5.0.
        expected.addAll(Arrays.asList(
                "onVideoAdClicked[MBridgeIds(p, u)]", "click[]", "onVideoAdClicked[p, u]",
                "onAdClose[MBridgeIds(p, u), RewardInfo(coins, 5)]", "close[]", "onAdClose[true, coins, 5.0]"));
        assertEquals(expected, game.calls);
    }

    @Test
    public void listenerLackingTheIdsFormsOrThrowingIsPassedOver() {
        List<String> reached = new ArrayList<>();
        // The proxy answers only the two interfaces' methods, which lack the MBridgeIds forms, and
        // throws from every one. So reached expects one name per callback pair in play order, ten
        // for interstitial and nine for reward. Getting to the assertion at all shows no exception
        // left the bridges.
        Object listener = Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {InterstitialVideoListener.class, RewardVideoListener.class}, (proxy, method, args) -> {
                    reached.add(method.getName());
                    throw new IllegalStateException("listener failed");
                });
        RecordingListener tracker = new RecordingListener();
        RecordingListener.playInterstitial(new MintegralBridgeInterstitialVideoListener((InterstitialVideoListener) listener, tracker), "p", "u", "coins", "5");
        RecordingListener.playReward(new MintegralBridgeRewardVideoListener((RewardVideoListener) listener, tracker), "p", "u", "coins", "5");
        assertEquals(Arrays.asList("onLoadSuccess", "onVideoLoadSuccess", "onVideoLoadFail", "onAdShow", "onShowFail",
                "onVideoComplete", "onEndcardShow", "onVideoAdClicked", "onAdCloseWithIVReward", "onAdClose",
                "onLoadSuccess", "onVideoLoadSuccess", "onVideoLoadFail", "onAdShow", "onShowFail",
                "onVideoComplete", "onEndcardShow", "onVideoAdClicked", "onAdClose"), reached);
    }

    @Test
    public void nullListenerStillReachesTheTracker() {
        RecordingListener tracker = new RecordingListener();
        RecordingListener.playInterstitial(new MintegralBridgeInterstitialVideoListener(null, tracker), "p", "u", "coins", "5");
        RecordingListener.playReward(new MintegralBridgeRewardVideoListener(null, tracker), "p", "u", "coins", "5");
        // With no listener the tracker still sees every tracked event: two clicks and two closes
        // from the interstitial, then one of each from the reward bridge, the same counts as in
        // the first two tests.
        assertEquals(Arrays.asList("click[]", "click[]", "close[]", "close[]", "click[]", "close[]"), tracker.calls);
    }
}
