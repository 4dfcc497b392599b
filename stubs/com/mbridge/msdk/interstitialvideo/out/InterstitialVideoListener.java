package com.mbridge.msdk.interstitialvideo.out;

// Stand-in for the Mintegral ad SDK's interstitial-video listener: the callbacks the bridge overrides.
public interface InterstitialVideoListener {
    void onLoadSuccess(String placementId, String unitId);
    void onVideoLoadSuccess(String placementId, String unitId);
    void onVideoLoadFail(String message);
    void onAdShow();
    void onShowFail(String message);
    void onAdClose(boolean isCompleteView);
    void onVideoComplete(String placementId, String unitId);
    void onAdCloseWithIVReward(boolean isComplete, int rewardAlertStatus);
    void onEndcardShow(String placementId, String unitId);
    void onVideoAdClicked(String placementId, String unitId);
}
