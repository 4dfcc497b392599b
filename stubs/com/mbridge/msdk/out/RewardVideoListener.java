package com.mbridge.msdk.out;

// Stand-in for the Mintegral ad SDK's reward-video listener: the callbacks the bridge overrides.
public interface RewardVideoListener {
    void onLoadSuccess(String placementId, String unitId);
    void onVideoLoadSuccess(String placementId, String unitId);
    void onVideoLoadFail(String message);
    void onAdShow();
    void onShowFail(String message);
    void onAdClose(boolean isCompleteView, String rewardName, float rewardAmount);
    void onVideoComplete(String placementId, String unitId);
    void onEndcardShow(String placementId, String unitId);
    void onVideoAdClicked(String placementId, String unitId);
}
