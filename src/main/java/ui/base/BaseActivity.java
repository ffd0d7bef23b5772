/*
 * Provides a common base for the app's activities. onCreate applies the locale, builds an
 * ActivityLayout as the window content, sets fullscreen and keep-screen-on flags, loads the remote
 * config, sets a fade enter transition, starts AppCenter and adds one to the shared
 * AppConstants.interstitialCount. Subclasses then call setContentView(int), which inflates their
 * layout into the sub_layout frame of that outer layout instead of replacing the whole window.
 * scheduleFocusCheck and onDestroy share one RxJava Disposable, so at most one delayed focus log
 * is pending and none outlives the activity.
 */
package ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.transition.Fade;
import android.transition.TransitionInflater;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;
import com.mthree.two.seven.R;
import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.models.RemoteConfigModel;
import com.ixsalin.iptv.android.utils.UtilMethods;

import ads.AdLoader;
import ads.InterstitialAd;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import util.constants.AppConstants;
import util.constants.LocaleHelper;
import util.constants.ReportHelper;
import views.ActivityLayout;

public abstract class BaseActivity extends AppCompatActivity {
    public static final String TAG = "BaseActivity";
    /**
     * Set only by setContentView(int), and null until a subclass first calls it.
     */
    public FrameLayout contentFrame;
    public ActivityLayout activityLayout;
    /**
     * Self reference, assigned at the start of onCreate.
     */
    public BaseActivity activity;
    public RemoteConfigModel remoteConfig;
    public InterstitialAd interstitialAd;
    public AdLoader adLoader;
    /**
     * Holds the pending timer from scheduleFocusCheck. It is null when no check is scheduled and
     * after onDestroy.
     */
    public Disposable disposable;

    /**
     * Declared to throw Exception so it fits the RxJava consumer in scheduleFocusCheck. A null
     * context logs nothing, and a context that is not an Activity fails the cast, which the catch
     * below absorbs after printing the stack trace.
     */
    public static void logCurrentFocus(Context context, Long tick) throws Exception {
        if (context != null) {
            try {
                Log.e(context.getClass().getSimpleName(), "checking curr focus: " + ((Activity) context).getCurrentFocus());
                UtilMethods.log("checking curr focus:", "" + ((Activity) context).getCurrentFocus());
                UtilMethods.log("checking curr focus:", "" + ((Activity) context).getTaskId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The base context first passes through LocaleHelper.applyLocale, so this activity's
        // resources resolve from the context that call returns.
        super.attachBaseContext(LocaleHelper.applyLocale(newBase));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);

        UtilMethods.log("app1234_treeUri", "onActivityResult");
        // Save the URI returned for request code 3 in the preferences.
        if (requestCode == 3 && resultData != null) {
            // This runs for any result code. A null Intent or a null data URI leaves the stored
            // preference unchanged.
            Uri treeUri = resultData.getData();
            if (treeUri != null) {
                UtilMethods.log("app1234_treeUri", treeUri.toString());
                MyApplication.getInstance().getPrefManager().setExternalStorageUri(treeUri.toString());
            }
        }
    }

    @Override
    public void onBackPressed() {
        UtilMethods.log("adsfs123_showAds", "onBackPressed");
        UtilMethods.log("adsfs123_mInterstitialAd", String.valueOf(AppConstants.interstitialCount));
        // The branch only logs. With the counter at 6 and an ad set, 6 % 3 == 0 passes; at 0 the
        // nonzero check stops it, since 0 % 3 is also 0.
        if (AppConstants.interstitialCount != 0 && AppConstants.interstitialCount % 3 == 0 && interstitialAd != null) {
            UtilMethods.log("adsfs123_mInterstitialAd", "ifff");
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before the ActivityLayout on the next lines is built from this field.
        this.activity = this;
        LocaleHelper.applyLocale(this);
        activityLayout = new ActivityLayout(activity);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        remoteConfig = MyApplication.getRemoteConfig();
        // Subclasses must call their setContentView(int) only after super.onCreate, because its
        // lookup of sub_layout needs this layout to be in the window already.
        setContentView(activityLayout.getContentLayout());
        Fade fade = (Fade) TransitionInflater.from(this).inflateTransition(R.transition.activity_fade);
        getWindow().setEnterTransition(fade);
        AppCenter.start(getApplication(), "YOUR_APP_CENTER_SECRET", Analytics.class, Crashes.class);
        // The counter is static, so every activity created in the process adds one, and
        // onBackPressed in any activity sees the running total.
        AppConstants.interstitialCount++;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            // Stops a pending focus check so its callback does not run against a destroyed
            // activity.
            disposable.dispose();
            disposable = null;
        }
    }

    public ActivityLayout getActivityLayout() {
        return activityLayout;
    }

    public ImageView getImageView()
    {
        return activityLayout.imageView;
    }
    @Override
    public void setContentView(int layoutResID) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Locate the frame that hosts the subview
        contentFrame = findViewById(R.id.sub_layout);
        UtilMethods.log("view1234_frame", String.valueOf(contentFrame));
        // With a null parent, the root layout parameters from the XML are not applied, and the
        // view gets default ones when it is added to the frame.
        View subView = inflater.inflate(layoutResID, null);
        // Clear existing views from contentFrame
        contentFrame.removeAllViews();
        // Add the subview into the parent
        contentFrame.addView(subView);
    }

    public void scheduleFocusCheck(Context context) {
        // Disposing first keeps only one timer pending, so a second call within 3 seconds restarts
        // the wait.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        // Logs the focused view once after a 3 second delay
        disposable = Observable.timer(3000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> logCurrentFocus(context, aLong));
    }

    public void showReportDialog(String categoryKey) {
        // Passes this activity to ReportHelper along with the category key.
        ReportHelper.showReport(categoryKey, this);
    }

}
