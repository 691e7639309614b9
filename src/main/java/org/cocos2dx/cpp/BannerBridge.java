/*
 * Places native ad views over one Android activity and keeps them in two static maps: Google
 * Mobile Ads banners (AdView and PublisherAdView) keyed by ad unit ID, and AdfurikunLayout panels
 * keyed by app key. Every static method posts its view work to the UI thread through the stored
 * activity. The constructor must run first, because it stores that activity and creates both maps.
 * The instance lifecycle methods record the activity's state in a static field and forward resume,
 * pause or destroy to every tracked view. Views created or reshown later replay that recorded
 * state right after they are set up.
 */
package org.cocos2dx.cpp;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import jp.tjkapp.adfurikunsdk.AdfurikunLayout;

/**
 * All state is static, so every instance shares one activity and one pair of maps, and
 * constructing a new instance replaces them.
 */
public class BannerBridge {

    private static final String LOG_TAG = "Test_Banner";


    /**
     * Set only by the constructor; every static method dereferences it, so calling any of them
     * before construction throws a NullPointerException.
     */
    private static Activity mActivity = null;
    //アドモブのバナーを保持
    private static Map<String, ViewGroup> mAdmobMap = null;
    //パネル広告を保持
    private static Map<String, AdfurikunLayout> mPanelMap = null;

    /**
     * These codes are compared by value against mActivityLifecycleState, which the create and show
     * methods read to replay the activity's last lifecycle step on a view.
     */
    private static int LIFECYCLE_RESUME = 1; // 画面遷移のステート： resume
    private static int LIFECYCLE_PAUSE = 2; // 画面遷移のステート： pause
    private static int LIFECYCLE_DESTROY = 3; // 画面遷移のステート： destroy
    /**
     * Starts at 0, which matches none of the three codes, so a view created before the first
     * lifecycle callback gets no resume, pause or destroy call.
     */
    private static int mActivityLifecycleState; //現在のライフサイクルステート。ライフサイクルのコールバックで入る。


    /**
     * あどふりのバナーを位置と縦横を指定して作成する
     * */
    public static void createNativeAd(final String bannerID, final float x, final float y, final float width, final float height) {

        // The map check and the put both run on the UI thread, so they stay ordered with the other
        // posted show, hide and remove calls.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                log("android広告を表示しまっせーーーー" + bannerID);

                // A panel already stored under this key is left as is, so repeated calls with one
                // ID create only one view.
                if (mPanelMap.get(bannerID) == null){

                    // Size and offset are pixel values truncated by the int cast, so x = 12.7
                    // gives a left margin of 12. Gravity is left unset, so the margins are
                    // measured from the top-left of the content area.
                    FrameLayout.LayoutParams param = new FrameLayout.LayoutParams((int) width, (int) height);
                    param.setMargins((int) x, (int) y, 0, 0);

                    AdfurikunLayout adfurikunView = new AdfurikunLayout(mActivity);
                    adfurikunView.setAdfurikunAppKey(bannerID);
                    adfurikunView.setTransitionType(-2); // アニメーションによる遷移の種類を設定
                    mActivity.addContentView(adfurikunView, param);

                    // Storing the panel under its key is what lets showPanelAd, hidePanelAd and
                    // the lifecycle methods reach it later.
                    mPanelMap.put(bannerID, adfurikunView);

                }
            }
        });
    }

    /**
     * 管理しているパネル広告をstartする
     * */
    public static void showPanelAd(final String bannerID) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                log("android広告を更新しまっせーーーー");

                // Calls from one thread keep their order through runOnUiThread, so calling
                // createNativeAd first from the same thread is enough for this lookup to find the
                // panel.
                AdfurikunLayout adfurikun = mPanelMap.get(bannerID);
                if (adfurikun == null) {
                    log("指定されたIDのパネル広告は作成されていません.これ呼ばれたら異常事態");
                } else {
                    adfurikun.setVisibility(View.VISIBLE );
                    adfurikun.startRotateAd();
                    adfurikun.restartRotateAd();

                    // Replays the activity's last recorded lifecycle step so a reshown panel
                    // matches it. With the initial state 0, none of the branches runs.
                    if (mActivityLifecycleState == LIFECYCLE_RESUME) {
                        adfurikun.onResume();
                    } else if (mActivityLifecycleState == LIFECYCLE_PAUSE) {
                        adfurikun.onPause();
                    } else if (mActivityLifecycleState == LIFECYCLE_DESTROY) {
                        adfurikun.destroy();
                    }
                }
            }
        });

    }

    /**
     * パネル広告を全部隠す
     */
    public static void hideAllPanelAd() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                log("android広告をかくしまっせーーーー");
                // This runs on the UI thread, so each hidePanelAd call runs its runnable at once,
                // inside this loop.
                Set<String> keys = mPanelMap.keySet();
                for (String key : keys) {
                    hidePanelAd(key);
                }
            }
        });
    }

    /***
     * パネル広告をかくす。あどふり専用
     */
    public static void hidePanelAd(final String bannerID) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

            log("android広告をかくしーーー" + bannerID);

                AdfurikunLayout adfurikun = mPanelMap.get(bannerID);
                if (adfurikun == null) {
                    log("指定されたIDのパネル広告は作成されていません。");
                } else {
                    // A panel that is already INVISIBLE is skipped, so a second hide does not call
                    // stopRotateAd again. showPanelAd is the way back to VISIBLE.
                    if (adfurikun.getVisibility() == View.INVISIBLE) {
                        log("すでに表示されていない。");
                    } else {
                        adfurikun.setVisibility(View.INVISIBLE);
                        adfurikun.stopRotateAd();
                    }
                }
            }
        });
    }

    /**
     * あどもぶで使う初期化
     */
    public static void configure(String appId) {
        Log.d(LOG_TAG, "アプリIDは" + appId);
        // Reads the stored activity, so it must follow construction.
        MobileAds.initialize(mActivity, appId);
    }

    //バナーの高さを取得
    public static float getBannerHeight() {
        // Gives the smart banner's height in pixels for this activity's screen, widened to float.
        // Both banner creators use this same size, so a caller can reserve this much space.
        return AdSize.SMART_BANNER.getHeightInPixels(mActivity);
    }

    //あどもぶ
    /**
     * アドモブのバナーを作る
     */
    public static void createAdmob(final String appId, final boolean isBottom, final int tag) {

        // Each call adds FLAG_KEEP_SCREEN_ON to the window, and nothing in this class clears it.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 画面がスリープモードにならないようにする
                mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                //幅を取得
                int width = getDisplaySize(mActivity.getWindowManager().getDefaultDisplay()).x;

                // レイアウトの指定
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        width, FrameLayout.LayoutParams.WRAP_CONTENT);

                //常に下に出す
                    params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;

                // 　広告のIDや設定をここで
                AdView adMobView = new AdView(mActivity);
                // The same ad unit ID becomes the key in mAdmobMap, so removeBanner must receive
                // this exact string. Creating a second banner with the same ID replaces the map
                // entry, and only the newest view is then reachable.
                adMobView.setAdUnitId(appId);

                //各広告に自分のタッグを見れるようにしておく。
                adMobView.setTag(tag);


                //ここで　ディスプレイに合わせたサイズを自動で取ってきてくれる
                adMobView.setAdSize(AdSize.SMART_BANNER);

                adMobView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // バナーのロードが完了した際に呼び出されます。
                        log("バナーのローディング完了");
                    }
                });

                adMobView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        Log.d(LOG_TAG, "広告をロード完了。");
                    }

                    @Override
                    public void onAdClosed() {
                        Log.d(LOG_TAG, "広告を閉じました。");
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.d(LOG_TAG, "ローディング失敗");
                        // A known error code logs one numbered message after the generic failure
                        // line. Any other code logs only the generic line.
                        switch (errorCode) {
                            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                                Log.d(LOG_TAG, "ローディング失敗1");
                                break;

                            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                                Log.d(LOG_TAG, "ローディング失敗2");
                                break;

                            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                                Log.d(LOG_TAG, "ローディング失敗3");
                                break;

                            case AdRequest.ERROR_CODE_NO_FILL:
                                Log.d(LOG_TAG, "ローディング失敗4");
                                break;

                            default:
                                break;
                        }
                    }
                });

                // バナーの追加
                mActivity.addContentView(adMobView, params);

                // The request carries no extra options. The view is added to the activity's
                // content before loadAd is called on it.
                AdRequest adRequest = new AdRequest.Builder().build();
                //背景色の透明にする
                adMobView.setBackgroundColor(Color.TRANSPARENT);

                adMobView.loadAd(adRequest);
                // Brings the new banner into step with the activity. A banner created while paused
                // is paused at once, and one created after onDestroy is destroyed at once.
                if (mActivityLifecycleState == LIFECYCLE_RESUME) adMobView.resume();
                if (mActivityLifecycleState == LIFECYCLE_PAUSE) adMobView.pause();
                if (mActivityLifecycleState == LIFECYCLE_DESTROY) adMobView.destroy();

                //IDをキーにして保持
                mAdmobMap.put(appId,adMobView);

                log(appId + "の広告バナーを追加します。");
            }
        });
    }

    //[ｄｆｐ]
    public static void createAdxBanner(final String appId, final boolean isBottom, final int tag) {

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 画面がスリープモードにならないようにする
                mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                //幅を取得
                int width = getDisplaySize(mActivity.getWindowManager().getDefaultDisplay()).x;

                // レイアウトの指定
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT);

                //上に出すか下に出すか決める
                if (isBottom) {
                    // isBottom picks bottom-center or top-center, and either way the view spans
                    // the full display width.
                    params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                } else {
                    params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                }

                // 　広告のIDや設定をここで
                PublisherAdView dfpadView = new PublisherAdView(mActivity);
                dfpadView.setAdUnitId(appId);
                // Only the smart banner size is offered, which matches the height getBannerHeight
                // reports.
                dfpadView.setAdSizes(AdSize.SMART_BANNER);

                //各広告に自分のタッグを見れるようにしておく。
                dfpadView.setTag(tag);

                dfpadView.setAdListener(new AdListener() {

                    @Override
                    public void onAdLoaded() {
                        // バナーのロードが完了した際に呼び出されます。
                        Log.d(LOG_TAG, "広告をロード完了。");
                    }

                    @Override
                    public void onAdClosed() {
                        Log.d(LOG_TAG, "広告を閉じました。");
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.d(LOG_TAG, "ローディング失敗");
                        switch (errorCode) {
                            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                                Log.d(LOG_TAG, "ローディング失敗1");
                                break;

                            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                                Log.d(LOG_TAG, "ローディング失敗2");
                                break;

                            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                                Log.d(LOG_TAG, "ローディング失敗3");
                                break;

                            case AdRequest.ERROR_CODE_NO_FILL:
                                Log.d(LOG_TAG, "ローディング失敗4");
                                break;

                            default:
                                break;
                        }
                    }

                });
                // バナーの追加
                mActivity.addContentView(dfpadView, params);

                // PublisherAdView loads a PublisherAdRequest rather than an AdRequest; like the
                // other banner path, it is built with no options.
                PublisherAdRequest dfpAdRequest = new PublisherAdRequest.Builder().build();
                dfpadView.loadAd(dfpAdRequest);

                dfpadView.setBackgroundColor(Color.TRANSPARENT);


                // アクティビティライフサイクルを管理する Constant 番号同士を比較することで処理を分け、公開メソッドを呼ぶ
                if (mActivityLifecycleState == LIFECYCLE_RESUME) {
                    log("バナーをりしゅ");
                    dfpadView.resume();
                }
                if (mActivityLifecycleState == LIFECYCLE_PAUSE) {
                    log("バナーをポズ");
                    dfpadView.pause();
                }
                if (mActivityLifecycleState == LIFECYCLE_DESTROY) {
                    log("バナーをです");
                    dfpadView.destroy();
                }

                //IDをキーにして保持
                mAdmobMap.put(appId, dfpadView);

                log(appId + "の広告バナーを追加します。");
            }
        });
    }


    /**
     * アドモブを出しているバナーIDが一致したら消える
     */
    public static void removeBanner(final String appId) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                log("指定した広告IDを削除いたします。" + appId);

                // Only a tracked ID is removed; an unknown or already removed ID just logs.
                if (mAdmobMap.containsKey(appId) == true) {

                    log("バナー広告を削除いたします。");
                    // The container is hidden and emptied, then dropped from the map. It stays
                    // attached to the activity's content view, but the ID is free for a new
                    // banner.
                    mAdmobMap.get(appId).setVisibility(View.INVISIBLE);
                    mAdmobMap.get(appId).removeAllViews();
                    mAdmobMap.remove(appId);

                } else {
                    log("指定されたバナーIDは表示されていません。");
                }
            }
        });
    }

    /**
     * すべて消す
     */
    public static void removeBanner() {

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Deleting through the iterator is needed to remove entries while looping over a
                // HashMap. Unlike the single-ID version, visibility is not changed; each banner
                // only loses its child views.
                Iterator<ViewGroup> banners = mAdmobMap.values().iterator();
                while (banners.hasNext()) {
                    banners.next().removeAllViews();
                    banners.remove();
                }
            }
        });
    }
    //画面サイズをPointで取得
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private static Point getDisplaySize(Display d) {
        Point p;
        // Display.getSize exists from API 13 on. Below that, width and height are read through
        // reflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            p = new Point(0, 0);
            d.getSize(p);
        } else {
            try {
                Method getWidth = Display.class.getMethod("getWidth");
                Method getHeight = Display.class.getMethod("getHeight");
                p = new Point(
                        ((Integer) getWidth.invoke(d, (Object[]) null)).intValue(),
                        ((Integer) getHeight.invoke(d, (Object[]) null)).intValue());
            } catch (NoSuchMethodException e) {
                // Each exception gives a distinct negative point, from (-1, -1) for a missing
                // method to (-4, -4) for a call that threw, so the width the caller gets shows
                // which step failed.
                p = new Point(-1, -1);
            } catch (IllegalArgumentException e) {
                p = new Point(-2, -2);
            } catch (IllegalAccessException e) {
                p = new Point(-3, -3);
            } catch (InvocationTargetException e) {
                p = new Point(-4, -4);
            }

        }
        return p;
    }

    /**
     * コンストラクタ
     *
     * @param activity 広告を表示するアクティビティ
     */
    public BannerBridge( Activity activity) {
        // アクティビティを保持
        mActivity = activity;
        // Both maps are replaced on each construction, so views tracked through an earlier
        // instance can no longer be reached by the static methods.
        mAdmobMap = new HashMap<>();
        mPanelMap = new HashMap<>();

    }


    /** アクティビティライフサイクル【onResume】 */
    public void onResume() {
        log("バナーをリジューム");

        // The state is recorded before the loops, so any banner or panel created or shown
        // afterward also replays resume.
        mActivityLifecycleState = LIFECYCLE_RESUME;
        // Each tracked banner is cast to its concrete type to call resume, and a ViewGroup of
        // neither type is skipped.
        for(ViewGroup banner : mAdmobMap.values()) {
            if (banner instanceof PublisherAdView) {
                ((PublisherAdView)banner).resume();
            } else if (banner instanceof AdView) {
                ((AdView)banner).resume();
            }
        }


//あどふり
        if(mPanelMap != null) {
            Set<String> panels = mPanelMap.keySet();
            for ( String panel : panels ) {
                AdfurikunLayout adfuri = mPanelMap.get(panel);
                if(adfuri  != null) {
                    adfuri.onResume();
                }
            }
        }
    }

    /** アクティビティライフサイクル【onPause】 */
    public void onPause() {
        log("バナーをポーズ");
        // As in onResume, the state is set first, so later creations are paused right after
        // loading.
        mActivityLifecycleState = LIFECYCLE_PAUSE;

        for(ViewGroup banner : mAdmobMap.values()) {
            if (banner instanceof PublisherAdView) {
                ((PublisherAdView)banner).pause();
            } else if (banner instanceof AdView) {
                ((AdView)banner).pause();
            }
        }
//adfuri
        if(mPanelMap != null) {
            Set<String> panels = mPanelMap.keySet();
            for ( String panel : panels ) {
                AdfurikunLayout adfuri = mPanelMap.get(panel);
                if(adfuri  != null) {
                    adfuri.onPause();
                }
            }
        }

    }

    /** アクティビティライフサイクル【onDestroy】 */
    public void onDestroy() {
        log("バナーをデストロイ");

        // Destroyed views stay in both maps; only removeBanner or a new constructor drops banners,
        // and only a new constructor drops panels.
        for(ViewGroup banner : mAdmobMap.values()) {
            if (banner instanceof PublisherAdView) {
                ((PublisherAdView)banner).destroy();
            } else if (banner instanceof AdView) {
                ((AdView)banner).destroy();
            }
        }

        if(mPanelMap != null) {
            Set<String> panels = mPanelMap.keySet();
            for ( String panel : panels ) {
                AdfurikunLayout adfuri = mPanelMap.get(panel);
                if(adfuri  != null) {
                    adfuri.destroy();
                }
            }
        }

        // Set after the loops, unlike in onResume and onPause. Any banner created or panel shown
        // after this is destroyed at once by the replay in the create and show methods.
        mActivityLifecycleState = LIFECYCLE_DESTROY;
    }

    /**
     * ログ出力を行う。
     * ・ログレベルをDebugに設定 ・LOG_TAGをタグとして使用
     *
     * @param text ログ文字列
     */
    public static void log(String text) {
        // Writes at debug level under LOG_TAG, the same tag the listeners and configure pass to
        // Log.d directly.
        Log.d(LOG_TAG, text);
    }


}
