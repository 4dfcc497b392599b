package com.mbridge.msdk.out;

// Stand-in for the Mintegral ad SDK's reward of a closed ad, as a plain class.
public class RewardInfo {
    private final String rewardName;
    private final String rewardAmount;

    public RewardInfo(String rewardName, String rewardAmount) {
        this.rewardName = rewardName;
        this.rewardAmount = rewardAmount;
    }

    @Override
    public String toString() {
        return "RewardInfo(" + rewardName + ", " + rewardAmount + ")";
    }
}
