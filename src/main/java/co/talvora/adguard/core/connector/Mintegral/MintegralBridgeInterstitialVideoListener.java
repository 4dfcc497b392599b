/*
 * Wraps an interstitial-video listener so the ad SDK can call this object while the real listener
 * receives the same events. Every callback checks that a delegate is present, finds the method
 * with the same name and parameter types on the delegate's runtime class through j.a, and invokes
 * it with the arguments it was given. The two onAdClose overloads call tracker.c() and the two
 * onVideoAdClicked overloads call tracker.b() before anything is forwarded. No other callback
 * touches the tracker, and no callback returns a value or reports a failure.
 */
package co.talvora.adguard.core.connector.Mintegral;

import a.a.a.c.g.b;
import a.a.a.c.i.j;

import com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

import java.lang.reflect.Method;

// Forwards each callback to the wrapped listener by reflection, so overloads it lacks are skipped.
public class MintegralBridgeInterstitialVideoListener implements InterstitialVideoListener {

    /**
     * Set once by the constructor and may be null; each callback then forwards nothing, although
     * the close and click callbacks still reach the tracker.
     */
    private InterstitialVideoListener delegate;
    /**
     * Used only by the onAdClose and onVideoAdClicked overloads. Those calls sit outside both the
     * null check and the try block, so this field must be non-null whenever those callbacks can
     * fire.
     */
    private b tracker;

    /**
     * Both references are stored as given, with no null checks.
     */
    public MintegralBridgeInterstitialVideoListener(InterstitialVideoListener delegate, b tracker) {
        this.delegate = delegate;
        this.tracker = tracker;
    }

    public void onLoadSuccess(MBridgeIds mBridgeIds) {
        if(delegate != null) {
            // Any exception from the lookup or from invoke is caught and dropped here. That
            // includes one thrown inside the delegate's own method, which arrives wrapped in
            // InvocationTargetException, so it never reaches the SDK caller.
            try {
                Method method = j.a(delegate.getClass(), "onLoadSuccess", MBridgeIds.class);
                if (method != null) {
                    method.invoke(delegate, mBridgeIds);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onLoadSuccess(String placementId, String unitId) {
        if(delegate != null) {
            try {
                // Only a two-String method matches here. The delegate's MBridgeIds variant is
                // never tried as a fallback, and the reverse holds for the other overload.
                Method method = j.a(delegate.getClass(), "onLoadSuccess", String.class, String.class);
                if (method != null) {
                    method.invoke(delegate, placementId, unitId);
                }
            } catch (Exception e) {
            }
        }
    }

    public void onVideoLoadSuccess(MBridgeIds mBridgeIds) {
        if(delegate != null) {
            try {
                Method method = j.a(delegate.getClass(), "onVideoLoadSuccess", MBridgeIds.class);
                if (method != null) {
                    method.invoke(delegate, mBridgeIds);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onVideoLoadSuccess(String placementId, String unitId) {
        if(delegate != null) {
            try {
                Method method = j.a(delegate.getClass(), "onVideoLoadSuccess", String.class, String.class);
                if (method != null) {
                    method.invoke(delegate, placementId, unitId);
                }
            } catch (Exception e) {
            }
        }
    }

    public void onVideoLoadFail(MBridgeIds mBridgeIds, String message) {
        if(delegate != null) {
            try {
                // The parameter classes are listed in the same order as the arguments passed to
                // invoke. If that order changes in one place but not the other, the lookup will
                // miss or invoke will fail, and the catch will hide it.
                Method method = j.a(delegate.getClass(), "onVideoLoadFail", MBridgeIds.class, String.class);
                if (method != null) {
                    method.invoke(delegate, mBridgeIds, message);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onVideoLoadFail(String message) {
        if(delegate != null) {
            try {
                Method method = j.a(delegate.getClass(), "onVideoLoadFail", String.class);
                if (method != null) {
                    method.invoke(delegate, message);
                }
            } catch (Exception e) {
            }
        }
    }

    public void onAdShow(MBridgeIds mBridgeIds) {
        if(delegate != null) {
            try {
                Method method = j.a(delegate.getClass(), "onAdShow", MBridgeIds.class);
                if (method != null) {
                    method.invoke(delegate, mBridgeIds);
                }
            } catch (Exception e) {
            }
        }
    }

    public void onShowFail(MBridgeIds mBridgeIds, String message) {
        if(delegate != null) {
            try {
                Method method = j.a(delegate.getClass(), "onShowFail", MBridgeIds.class, String.class);
                if (method != null) {
                    method.invoke(delegate, mBridgeIds, message);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onShowFail(String message) {
        if(delegate != null) {
            try {
                Method method = j.a(delegate.getClass(), "onShowFail", String.class);
                if (method != null) {
                    method.invoke(delegate, message);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onAdShow() {
        if(delegate != null) {
            try {
                // With no parameter classes, the lookup asks for the zero-argument onAdShow.
                Method method = j.a(delegate.getClass(), "onAdShow");
                if (method != null) {
                    method.invoke(delegate);
                }
            } catch (Exception e) {
            }
        }
    }

    public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
        // tracker.c() runs before the delegate check, so the tracker is notified even when there
        // is no delegate. Because the call is outside the try block, an exception from it
        // propagates and skips the forwarding.
        tracker.c();
        if(delegate != null) {
            try {
                Method method = j.a(delegate.getClass(), "onAdClose", MBridgeIds.class, RewardInfo.class);
                if (method != null) {
                    method.invoke(delegate, mBridgeIds, rewardInfo);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onAdClose(boolean isCompleteView) {
        // Same tracker step as the MBridgeIds overload, so either close path reaches tracker.c()
        // exactly once per callback.
        tracker.c();
        if(delegate != null) {
            try {
                // The lookup names the primitive boolean.class. invoke autoboxes isCompleteView to
                // Boolean, and reflection unboxes it again for the primitive parameter.
                Method method = j.a(delegate.getClass(), "onAdClose", boolean.class);
                if (method != null) {
                    method.invoke(delegate, isCompleteView);
                }
            } catch (Exception e) {
            }
        }
    }

    public void onVideoComplete(MBridgeIds mBridgeIds) {
        if(delegate != null) {
            try {
                Method method = j.a(delegate.getClass(), "onVideoComplete", MBridgeIds.class);
                if (method != null) {
                    method.invoke(delegate, mBridgeIds);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onVideoComplete(String placementId, String unitId) {
        if(delegate != null) {
            try {
                Method method = j.a(delegate.getClass(), "onVideoComplete", String.class, String.class);
                if (method != null) {
                    method.invoke(delegate, placementId, unitId);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * This reward-close callback does not call the tracker. Only the onAdClose overloads call
     * tracker.c().
     */
    public void onAdCloseWithIVReward(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
        if(delegate != null) {
            try {
                Method method = j.a(delegate.getClass(), "onAdCloseWithIVReward", MBridgeIds.class, RewardInfo.class);
                if (method != null) {
                    method.invoke(delegate, mBridgeIds, rewardInfo);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onAdCloseWithIVReward(boolean isComplete, int rewardAlertStatus) {
        if(delegate != null) {
            try {
                // Both parameters are primitives, so the lookup uses boolean.class and int.class.
                // For example, (true, 2) is boxed to Boolean.TRUE and Integer 2 on invoke, then
                // unboxed for the delegate.
                Method method = j.a(delegate.getClass(), "onAdCloseWithIVReward", boolean.class, int.class);
                if (method != null) {
                    method.invoke(delegate, isComplete, rewardAlertStatus);
                }
            } catch (Exception e) {
            }
        }
    }

    public void onEndcardShow(MBridgeIds mBridgeIds) {
        if(delegate != null) {
            try {
                Method method = j.a(delegate.getClass(), "onEndcardShow", MBridgeIds.class);
                if (method != null) {
                    method.invoke(delegate, mBridgeIds);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onEndcardShow(String placementId, String unitId) {
        if(delegate != null) {
            try {
                Method method = j.a(delegate.getClass(), "onEndcardShow", String.class, String.class);
                if (method != null) {
                    method.invoke(delegate, placementId, unitId);
                }
            } catch (Exception e) {
            }
        }
    }

    public void onVideoAdClicked(MBridgeIds mBridgeIds) {
        // The click is reported to tracker.b() before the delegate check and outside the try
        // block, just as closes are reported to tracker.c().
        tracker.b();
        if(delegate != null) {
            try {
                Method method = j.a(delegate.getClass(), "onVideoAdClicked", MBridgeIds.class);
                if (method != null) {
                    method.invoke(delegate, mBridgeIds);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onVideoAdClicked(String placementId, String unitId) {
        // Same tracker step as the MBridgeIds click overload, so both click paths notify the
        // tracker.
        tracker.b();
        if(delegate != null) {
            try {
                Method method = j.a(delegate.getClass(), "onVideoAdClicked", String.class, String.class);
                if (method != null) {
                    method.invoke(delegate, placementId, unitId);
                }
            } catch (Exception e) {
            }
        }
    }
}
