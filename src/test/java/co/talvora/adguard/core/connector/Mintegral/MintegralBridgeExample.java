/*
 * Runs as a JUnit test so Maven can start it. One printing RecordingListener is given to each
 * bridge as both the game's listener and its tracker. The full interstitial sequence and then the
 * full reward sequence are replayed, each under a printed heading.
 */
package co.talvora.adguard.core.connector.Mintegral;

import java.util.Arrays;

import org.junit.Test;

// Plays the Mintegral SDK: calls each bridge's callbacks in both forms on a listener and a tracker
// that print what reaches them. Run: mvn -q test -Dtest=MintegralBridgeExample -DplacementId=...
public class MintegralBridgeExample {

    @Test
    public void run() {
        // Each value falls back to a default when its property is not given; rewardAmount must
        // parse as a float, since playReward passes it through Float.parseFloat.
        String placementId = System.getProperty("placementId", "placement-1");
        String unitId = System.getProperty("unitId", "unit-1");
        String rewardName = System.getProperty("rewardName", "coins");
        String rewardAmount = System.getProperty("rewardAmount", "10");
        // Overriding log sends every call to standard output instead of the calls list, which
        // stays empty.
        RecordingListener game = new RecordingListener() {
            @Override
            void log(String name, Object... args) {
                System.out.println(name + Arrays.toString(args));
            }
        };
        System.out.println("-- interstitial video");
        RecordingListener.playInterstitial(new MintegralBridgeInterstitialVideoListener(game, game),
                placementId, unitId, rewardName, rewardAmount);
        System.out.println("-- reward video");
        RecordingListener.playReward(new MintegralBridgeRewardVideoListener(game, game),
                placementId, unitId, rewardName, rewardAmount);
    }
}
