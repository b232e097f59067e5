/*
 * Static bridge that a Unity game calls to request ads from the com.qq.e SDK and that sends SDK
 * events back to Unity. InitGDT must run first: it captures the current Unity activity, stores the
 * ad ids in the public static fields and sets up the native-express and banner helpers. Legacy
 * interstitials and reward videos are built fresh on each call and shown as soon as the SDK
 * reports them loaded, and every one of their callbacks is forwarded through GDT2Unity as a
 * "Listener#event" string. The unified interstitial is one lazily built instance shared by its
 * load, show and load-and-show methods. Its events are only logged, except for the
 * haveInterstitialAdV2 flag.
 */
package com.velvolor.ads;

import android.app.Activity;
import android.util.Log;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.ads.interstitial.InterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.unity3d.player.UnityPlayer;

public class GDTAds {

	/**
	 * Null until InitGDT runs, so any method that posts work through curActivity.runOnUiThread
	 * throws NullPointerException if it is called first.
	 */
	private   static Activity curActivity;
	
	/**
	 * Overwritten by InitGDT; APPID goes to every ad object built here, and each position id
	 * selects the placement that a load requests.
	 */
	public static String APPID = "";
	public static String RewardVideoPosId = "";
	public static String BannerPosID = "";
	public static String BannerPosIDV2 = "";
	public static String InterteristalPosID = "";
	public static String InterteristalPosIDV2 = "";
	public static String SplashAdPosID = "";
	public static String NativeExpressAdId = "";
	
	public static void InitGDT(String appid,String bannerposid,String bannerposidV2,String interteristalposid,String interteristalposidV2,String rewardvideoposid,String splashadposid,String nativeexpressadid)
	{
		curActivity = UnityPlayer.currentActivity;
		APPID = appid;
		BannerPosID = bannerposid;
		InterteristalPosID = interteristalposid;
		RewardVideoPosId = rewardvideoposid;
		BannerPosIDV2 = bannerposidV2;
		InterteristalPosIDV2 = interteristalposidV2;
		SplashAdPosID =  splashadposid;
		NativeExpressAdId = nativeexpressadid;

		// Both helpers inflate their layouts and attach them over the activity in a posted
		// UI-thread runnable, so their containers exist only after that runnable has run.
		NativeExpressActivity.Init(APPID,NativeExpressAdId);
		UnifiedBanner.Init(APPID,BannerPosIDV2);
	}
	
	public static  void ShowInterstitialAD()
	{	
		// Creation, loading and showing all happen on the UI thread, and each call builds a new
		// InterstitialAD, so repeated calls start independent requests that each show themselves
		// when received.
		curActivity.runOnUiThread(new Runnable() {
		    @Override
		    public void run() {
		       final  InterstitialAD iad = new InterstitialAD(curActivity, APPID, InterteristalPosID);
		       Log.d("Unity", "ShowInterstitialAD----------new iad");
			   iad.setADListener(new InterstitialADListener() {
			    
				@Override
				public void onNoAD(AdError arg0) {
					 Log.d("Unity", "ShowInterstitialAD----------onNoAD");
					 GDT2Unity("InterstitialADListener","onNoAD");
				}
				
				@Override
				public void onADReceive() {
					 Log.d("Unity", "ShowInterstitialAD----------onADReceive");
					 iad.show();
					 GDT2Unity("InterstitialADListener","onADReceive");
				}
				
				@Override
				public void onADOpened() {
					 Log.d("Unity", "ShowInterstitialAD----------onADOpened");
					 GDT2Unity("InterstitialADListener","onADOpened");
				}
				
				@Override
				public void onADLeftApplication() {
					 Log.d("Unity", "ShowInterstitialAD----------onADLeftApplication");
					 GDT2Unity("InterstitialADListener","onADLeftApplication");
				}
				
				@Override
				public void onADExposure() {
					 Log.d("Unity", "ShowInterstitialAD----------onADExposure");
					 GDT2Unity("InterstitialADListener","onADExposure");
				}
				
				@Override
				public void onADClosed() {
					 Log.d("Unity", "ShowInterstitialAD----------onADClosed");
					 GDT2Unity("InterstitialADListener","onADClosed");
				}
				
				@Override
				public void onADClicked() {
					 Log.d("Unity", "ShowInterstitialAD----------onADClicked");
					 GDT2Unity("InterstitialADListener","onADClicked");
				}
			    });

			    iad.loadAD();
		       Log.d("Unity", "ShowInterstitialAD----------iad.loadAD()");

		    }
		    });
	}
    
    /**
     * Replaced on each LoadRewardVideoAd call; each listener shows the ad it was created with.
     */
    private  static RewardVideoAD rewardVideoAD;
	/**
	 * Unlike the interstitial methods, this is not posted to the UI thread, so the ad is created
	 * and loaded on whatever thread Unity calls from.
	 */
	public static void LoadRewardVideoAd( ) {
	    Log.d("Unity", "----------LoadRewardVideoAd");
		// The listener is built inside the initializer of the variable it needs, so it cannot
		// capture a plain local; the one-element array is effectively final and is filled before
		// loadAD below can fire onADLoad.
		final RewardVideoAD[] loadingAD = new RewardVideoAD[1];
		rewardVideoAD = loadingAD[0] = new RewardVideoAD(curActivity, APPID , RewardVideoPosId, new RewardVideoADListener() {
			    @Override
			    public void onVideoComplete() {
			    	
			        Log.d("Unity", "----------onVideoComplete");
			        GDT2Unity("RewardVideoADListener","onVideoComplete");
			    }
			    
			    @Override
			    public void onVideoCached() {
			        Log.d("Unity", "----------onVideoCached");
			        GDT2Unity("RewardVideoADListener","onVideoCached");
			    }
			    
			    @Override
			    public void onReward() {
			        Log.d("Unity", "----------onVideoReward");
			        // The names sent to Unity differ from the callback names (onReward is sent as
			        // onVideoReward, onADLoad as onVideoADLoad, onError as onVideoError), so the
			        // Unity side must match these strings.
			        GDT2Unity("RewardVideoADListener","onVideoReward");
			    }
			    
			    @Override
			    public void onError(AdError error) {
			        Log.d("Unity", "----------onVideoError");
			        GDT2Unity("RewardVideoADListener","onVideoError");
			    }
			    
			    @Override
			    public void onADShow() {
			        Log.d("Unity", "----------onVideoADShow");
			        GDT2Unity("RewardVideoADListener","onVideoADShow");
			    }
			    
			    @Override
			    public void onADLoad() {
			        Log.d("Unity", "----------onVideoADLoad");
			        GDT2Unity("RewardVideoADListener","onVideoADLoad");
					loadingAD[0].showAD();
			    }
			    
			    @Override
			    public void onADExpose() {
			        Log.d("Unity", "----------onVideoADExpose");
			        GDT2Unity("RewardVideoADListener","onVideoADExpose");
			    }
			    
			    @Override
			    public void onADClose() {
			        Log.d("Unity", "----------onVideoADClose");
			        GDT2Unity("RewardVideoADListener","onVideoADClose");
			    }
			    
			    @Override
			    public void onADClick() {
			        Log.d("Unity", "----------onVideoADClick");
			        GDT2Unity("RewardVideoADListener","onVideoADClick");
			    }
			});

		rewardVideoAD.loadAD();
	}

	/**
	 * Invokes the GDT2Unity method on the Unity GameObject named GadSDK with one string; for
	 * example, GDT2Unity("InterstitialADListener","onADClosed") delivers
	 * "InterstitialADListener#onADClosed".
	 */
	public static void GDT2Unity(String listener,String msg)
	{
		UnityPlayer.UnitySendMessage("GadSDK","GDT2Unity",listener+"#"+msg);
	}

	/**
	 * Set to false at the start of LoadInterstitialAdV2 and set to true by onADReceive; nothing
	 * here clears it after the ad is shown or closed.
	 */
	public static boolean haveInterstitialAdV2 = false;

	/**
	 * Built once by whichever of LoadInterstitialAdV2 or LoadAndShowInterstitialAdV2 runs first,
	 * then reused, so its listener is fixed from then on; if LoadInterstitialAdV2 built it, a
	 * later LoadAndShowInterstitialAdV2 reloads but does not show on receipt.
	 */
	private static UnifiedInterstitialAD interstitialAdV2;

	/**
	 * Runs on the calling thread, and on each call it re-applies the video options and media
	 * listener before loadAD.
	 */
	public static void LoadInterstitialAdV2() {
		haveInterstitialAdV2 = false;
		Log.d("Unity", "----------LoadInterstitialAdV2");
		if(interstitialAdV2 == null)
		{
			Log.d("Unity", "----------new UnifiedInterstitialAD");
			interstitialAdV2 = new UnifiedInterstitialAD(curActivity, APPID, InterteristalPosIDV2, new UnifiedInterstitialADListener() {
				@Override public void onADReceive() {
					haveInterstitialAdV2 = true;
					Log.d("Unity", "----------onADReceive");}
				@Override public void onVideoCached() { Log.d("Unity", "----------onVideoCached"); }
				@Override public void onNoAD(AdError error) { Log.d("Unity", "----------onNoAD");}
				@Override public void onADOpened() { Log.d("Unity", "----------onADOpened"); }
				@Override public void onADExposure() { Log.d("Unity", "----------onADExposure"); }
				@Override public void onADClicked() { Log.d("Unity", "----------onADClicked"); }
				@Override public void onADLeftApplication() { Log.d("Unity", "----------onADLeftApplication"); }
				@Override public void onADClosed() { Log.d("Unity", "----------onADClosed"); }
			});
		}

		setVideoOption();
		interstitialAdV2.setMediaListener(uimLister);

		interstitialAdV2.loadAD();
		Log.d("Unity", "----------interstitialAdV2.loadAD");

		curActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
			}
		});
	}

	// 视频选项需在 loadAD 前设置
	private static void setVideoOption() {
		// Unmuted autoplay under the ALWAYS policy, unlike the native-express ad, which autoplays
		// only on WIFI; interstitialAdV2 must be non-null here, which LoadInterstitialAdV2
		// guarantees before calling.
		VideoOption.Builder builder = new VideoOption.Builder();
		VideoOption videoOption = builder
				.setAutoPlayMuted(false)
				.setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS)
				.build();
		interstitialAdV2.setVideoOption(videoOption);
	}

	public static void ShowInterstitialAdV2() {
		curActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// haveInterstitialAdV2 is not checked, so showing before an ad was received leaves
				// the outcome to the SDK.
				if(interstitialAdV2!=null)
				{
					Log.d("Unity", "----------ShowInterstitialAdV2");
					interstitialAdV2.show(curActivity);
				}
				else
				{
					Log.d("Unity", "----------interstitialAdV2 is null");
				}

			}
		});
	}

	public static void LoadAndShowInterstitialAdV2()
	{
		// When this path creates the instance, it sets no video option and no media listener, and
		// it never resets haveInterstitialAdV2.
		curActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.d("Unity", "----------LoadAndShowInterstitialAdV2");
				if(interstitialAdV2 == null)
				{
					Log.d("Unity", "----------new UnifiedInterstitialAD");
					interstitialAdV2 = new UnifiedInterstitialAD(curActivity, APPID, InterteristalPosIDV2, new UnifiedInterstitialADListener() {
						@Override public void onADReceive() { interstitialAdV2.show();haveInterstitialAdV2 = true;Log.d("Unity", "----------onADReceive");}
						@Override public void onVideoCached() { Log.d("Unity", "----------onVideoCached"); }
						@Override public void onNoAD(AdError error) { Log.d("Unity", "----------onNoAD"); }
						@Override public void onADOpened() { Log.d("Unity", "----------onADOpened"); }
						@Override public void onADExposure() { Log.d("Unity", "----------onADExposure");}
						@Override public void onADClicked() { Log.d("Unity", "----------onADClicked");}
						@Override public void onADLeftApplication() { Log.d("Unity", "----------onADLeftApplication");}
						@Override public void onADClosed() { Log.d("Unity", "----------onADClosed");}
					});
				}
				interstitialAdV2.loadAD();
				Log.d("Unity", "----------interstitialAdV2.loadAD");
			}
		});
	}


	/**
	 * Registered only by LoadInterstitialAdV2; every callback is empty, so interstitial video
	 * progress is neither logged nor sent to Unity.
	 */
	static UnifiedInterstitialMediaListener uimLister= new UnifiedInterstitialMediaListener()
	{
		@Override
		public void onVideoInit() { }	// 视频素材初始化完成
		@Override
		public void onVideoLoading() {  }//视频文件正在加载
		@Override
		public void onVideoReady(long l) {}
		@Override
		public void onVideoStart() {}
		@Override
		public void onVideoPause() {}
		@Override
		public void onVideoComplete() {}
		@Override
		public void onVideoError(AdError adError) {}
		@Override
		public void onVideoPageOpen() {}
		@Override
		public void onVideoPageClose() {}
	};
	
	
	
	
}
