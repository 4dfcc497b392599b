/*
 * Wraps a reward-video listener so each SDK callback is passed on to the real listener when that
 * listener has a method of matching name and parameter types. Each method checks for a delegate,
 * finds the target on its runtime class through j.a, and invokes it, silently dropping any
 * exception from the lookup or the call. Only two callbacks use the tracker: the three-argument
 * onAdClose calls tracker.c() and the two-String onVideoAdClicked calls tracker.b(), both before
 * forwarding. The MBridgeIds variants of close and click forward without touching the tracker.
 */
package co.talvora.adguard.core.connector.Mintegral;

import a.a.a.c.g.b;
import a.a.a.c.i.j;

import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;

import java.lang.reflect.Method;

// Forwards each callback to the wrapped listener by reflection, so overloads it lacks are skipped.
public class MintegralBridgeRewardVideoListener implements RewardVideoListener {

    /**
     * May be null; then every callback forwards nothing, but the two tracker-calling callbacks
     * still reach the tracker.
     */
    private RewardVideoListener delegate;
    /**
     * Must be non-null whenever the three-argument onAdClose or the two-String onVideoAdClicked
     * can fire, since those calls are outside any null check or try block.
     */
    private b tracker;
    /**
     * Stores both references unchecked.
     */
    public MintegralBridgeRewardVideoListener(RewardVideoListener delegate, b tracker) {
        this.delegate = delegate;
        this.tracker = tracker;
    }

    public void onLoadSuccess(MBridgeIds mBridgeIds) {
        if(delegate != null) {
            // Exceptions from the lookup, from access, or thrown by the delegate itself (wrapped
            // in InvocationTargetException) all end in the empty catch and never reach the caller.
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
                // The lookup requires two String parameters. A delegate that implements only the
                // MBridgeIds form receives nothing here.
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
                // The lookup passes no parameter classes, so it asks for the zero-argument
                // onAdShow.
                Method method = j.a(delegate.getClass(), "onAdShow");
                if (method != null) {
                    method.invoke(delegate);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Unlike the three-argument onAdClose, this overload never calls tracker.c(), so a close
     * delivered through this path is not passed to the tracker.
     */
    public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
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
    public void onAdClose(boolean isCompleteView, String rewardName, float rewardAmount) {
        // Called before the delegate check, so it runs even without a delegate. An exception from
        // it propagates and prevents the forwarding.
        tracker.c();
        if(delegate != null) {
            try {
                // The lookup uses primitive boolean.class and float.class. On invoke,
                // isCompleteView and rewardAmount are boxed to Boolean and Float and then unboxed,
                // so a call such as (true, "coins", 10.0f) reaches the delegate unchanged.
                Method method = j.a(delegate.getClass(), "onAdClose", boolean.class, String.class, float.class);
                if (method != null) {
                    method.invoke(delegate, isCompleteView, rewardName, rewardAmount);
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

    /**
     * This click overload forwards without calling tracker.b(). Only the two-String variant below
     * reports clicks to the tracker.
     */
    public void onVideoAdClicked(MBridgeIds mBridgeIds) {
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
        // Same ordering as the close path: tracker.b() comes first and outside the try block, then
        // the forwarding, which may be skipped.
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
