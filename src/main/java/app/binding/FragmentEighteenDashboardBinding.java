/*
 * Holds typed references to the child views of the layout resource fragment_eightteen_dashboard,
 * so callers reach each view through a field instead of looking it up again. Callers get an
 * instance through inflate, inflateAndAttach or bind. The first two inflate the layout and pass
 * its root to bind, which looks up every required child by id in a fixed order. It then either
 * builds the binding or throws, naming the first id it could not find. The constructor only copies
 * its arguments into final fields, so a built object never changes and each field points into the
 * tree that getRoot returns. The layout's root element must be a FrameLayout, because bind casts
 * the root view to that type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.libsdk.utils.SkyRoundCornerLayout;
import com.mthree.two.seven.R;
import com.ixsalin.iptv.android.views.MarqueeView;

/**
 * Implements ViewBinding, whose only method here is getRoot. All other access goes through the
 * public final fields, which only the constructor assigns.
 */
public final class FragmentEighteenDashboardBinding implements ViewBinding {
    /**
     * bind finds this under R.id.iv_app_list. Like every view field except rootLayout, it is found
     * by id inside the root's tree.
     */
    @NonNull
    public final ImageView appListIcon;

    @NonNull
    public final ImageView appLogo;

    @NonNull
    public final ImageView backgroundManagerIcon;

    /**
     * Not looked up by id. It is the very view passed to bind, cast to FrameLayout, and it is what
     * getRoot returns.
     */
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final TextView accountNameText;

    @NonNull
    public final TextView catchUpLabelText;

    @NonNull
    public final LinearLayout catchUpLayout;

    /**
     * A leanback VerticalGridView found under R.id.recycler_connections. If the layout has a view
     * of another class at that id, bind fails with ClassCastException rather than the missing-view
     * message.
     */
    @NonNull
    public final VerticalGridView connectionsGrid;

    @NonNull
    public final TextView epgLabelText;

    @NonNull
    public final LinearLayout epgLayout;

    @NonNull
    public final TextView expireDateText;

    @NonNull
    public final TextView favLabelText;

    @NonNull
    public final LinearLayout favouriteLayout;

    @NonNull
    public final TextView favoriteText;

    @NonNull
    public final TextView historyLabelText;

    @NonNull
    public final TextView historyText;

    @NonNull
    public final ImageView lockAppListIcon;

    @NonNull
    public final ImageView logoutIcon;

    /**
     * Looked up under R.id.fl_mainlayout and typed as LinearLayout, so the view at that id in the
     * layout must be a LinearLayout or a subclass of it.
     */
    @NonNull
    public final LinearLayout mainLayout;

    /**
     * A FrameLayout found under R.id.fl_menulayout, the second FrameLayout-typed field besides
     * rootLayout.
     */
    @NonNull
    public final FrameLayout menuLayout;

    @NonNull
    public final TextView liveTvLabelText;

    @NonNull
    public final LinearLayout liveTvLayout;

    @NonNull
    public final TextView liveTvText;

    @NonNull
    public final TextView moviesText;

    @NonNull
    public final LinearLayout moviesLayout;

    @NonNull
    public final TextView multiScreenLabelText;

    @NonNull
    public final LinearLayout multiScreenLayout;

    @NonNull
    public final TextView recordingLabelText;

    @NonNull
    public final LinearLayout recordingLayout;

    @NonNull
    public final LinearLayout recentLayout;

    @NonNull
    public final ImageView radioIcon;

    @NonNull
    public final ImageView refreshIcon;

    @NonNull
    public final ImageView reminderListIcon;

    @NonNull
    public final TextView noDataFoundText;

    @NonNull
    public final TextView searchText;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final TextView searchLabelText;

    @NonNull
    public final LinearLayout searchLayout;

    @NonNull
    public final ImageView settingIcon;

    @NonNull
    public final TextView settingLabelText;

    @NonNull
    public final LinearLayout settingsLayout;

    @NonNull
    public final TextView seriesLabelText;

    @NonNull
    public final LinearLayout seriesLayout;

    @NonNull
    public final TextView seriesText;

    @NonNull
    public final ImageView switchAccountIcon;

    @NonNull
    public final TextView tickerTitleText;

    @NonNull
    public final LinearLayout tickerInfoLayout;

    /**
     * A RelativeLayout found under R.id.rl_tickerinfo. It is a separate view from
     * tickerInfoLayout, which bind finds under R.id.ll_tickerinfo.
     */
    @NonNull
    public final RelativeLayout tickerInfoContainer;

    /**
     * The only field of type MarqueeView, found under R.id.txttickertext. Code that needs
     * MarqueeView methods can use it here without a cast.
     */
    @NonNull
    public final MarqueeView tickerText;

    @NonNull
    public final LinearLayout timeLayout;

    /**
     * Typed as plain View, so any view class at R.id.viewTempBottom passes bind. Only View methods
     * are available without a cast; tempTopView below works the same way.
     */
    @NonNull
    public final View tempBottomView;

    @NonNull
    public final View tempTopView;

    @NonNull
    public final LinearLayout upgradeToPremiumLayout;

    /**
     * A ProgressBar found under R.id.progressLoadingVodSeries.
     */
    @NonNull
    public final ProgressBar vodSeriesProgress;

    /**
     * Typed as the library class SkyRoundCornerLayout and found under R.id.skyRoundCorner.
     */
    @NonNull
    public final SkyRoundCornerLayout skyRoundCorner;

    /**
     * A leanback HorizontalGridView found under R.id.vodserieshg, the last id bind checks.
     */
    @NonNull
    public final HorizontalGridView vodSeriesGrid;

    @NonNull
    public final TextView vodLabelText;

    @NonNull
    public final LinearLayout vodLayout;

    @NonNull
    public final TextView vpnLabelText;

    @NonNull
    public final LinearLayout vpnLayout;

    @NonNull
    public final ImageView wifiIcon;

    public FragmentEighteenDashboardBinding(@NonNull final FrameLayout rootLayout,
            @NonNull final ImageView appLogo, @NonNull final LinearLayout mainLayout,
            @NonNull final FrameLayout menuLayout, @NonNull final ImageView appListIcon,
            @NonNull final ImageView backgroundManagerIcon,
            @NonNull final ImageView lockAppListIcon, @NonNull final ImageView logoutIcon,
            @NonNull final ImageView radioIcon, @NonNull final ImageView refreshIcon,
            @NonNull final ImageView reminderListIcon, @NonNull final ImageView searchIcon,
            @NonNull final ImageView settingIcon, @NonNull final ImageView switchAccountIcon,
            @NonNull final ImageView wifiIcon, @NonNull final LinearLayout catchUpLayout,
            @NonNull final LinearLayout epgLayout, @NonNull final LinearLayout favouriteLayout,
            @NonNull final LinearLayout liveTvLayout, @NonNull final LinearLayout moviesLayout,
            @NonNull final LinearLayout multiScreenLayout,
            @NonNull final LinearLayout recentLayout,
            @NonNull final LinearLayout recordingLayout,
            @NonNull final LinearLayout searchLayout, @NonNull final LinearLayout seriesLayout,
            @NonNull final LinearLayout settingsLayout,
            @NonNull final LinearLayout tickerInfoLayout, @NonNull final LinearLayout timeLayout,
            @NonNull final LinearLayout upgradeToPremiumLayout,
            @NonNull final LinearLayout vpnLayout, @NonNull final LinearLayout vodLayout,
            @NonNull final ProgressBar vodSeriesProgress,
            @NonNull final VerticalGridView connectionsGrid,
            @NonNull final RelativeLayout tickerInfoContainer,
            @NonNull final SkyRoundCornerLayout skyRoundCorner,
            @NonNull final TextView noDataFoundText, @NonNull final TextView accountNameText,
            @NonNull final TextView expireDateText, @NonNull final TextView favoriteText,
            @NonNull final TextView historyText, @NonNull final TextView catchUpLabelText,
            @NonNull final TextView epgLabelText, @NonNull final TextView favLabelText,
            @NonNull final TextView historyLabelText, @NonNull final TextView liveTvLabelText,
            @NonNull final TextView multiScreenLabelText,
            @NonNull final TextView recordingLabelText,
            @NonNull final TextView searchLabelText, @NonNull final TextView seriesLabelText,
            @NonNull final TextView settingLabelText, @NonNull final TextView vodLabelText,
            @NonNull final TextView vpnLabelText, @NonNull final TextView liveTvText,
            @NonNull final TextView moviesText, @NonNull final TextView searchText,
            @NonNull final TextView seriesText, @NonNull final TextView tickerTitleText,
            @NonNull final MarqueeView tickerText, @NonNull final View tempBottomView,
            @NonNull final View tempTopView, @NonNull final HorizontalGridView vodSeriesGrid) {
        // getRoot returns this object, so it must be the top of the tree in which bind found the
        // other views.
        this.rootLayout = rootLayout;
        this.appListIcon = appListIcon;
        this.appLogo = appLogo;
        this.backgroundManagerIcon = backgroundManagerIcon;
        this.accountNameText = accountNameText;
        this.catchUpLabelText = catchUpLabelText;
        this.catchUpLayout = catchUpLayout;
        this.connectionsGrid = connectionsGrid;
        this.epgLabelText = epgLabelText;
        this.epgLayout = epgLayout;
        this.expireDateText = expireDateText;
        this.favLabelText = favLabelText;
        this.favouriteLayout = favouriteLayout;
        this.favoriteText = favoriteText;
        this.historyLabelText = historyLabelText;
        this.historyText = historyText;
        this.lockAppListIcon = lockAppListIcon;
        this.logoutIcon = logoutIcon;
        this.mainLayout = mainLayout;
        this.menuLayout = menuLayout;
        this.liveTvLabelText = liveTvLabelText;
        this.liveTvLayout = liveTvLayout;
        this.liveTvText = liveTvText;
        this.moviesText = moviesText;
        this.moviesLayout = moviesLayout;
        this.multiScreenLabelText = multiScreenLabelText;
        this.multiScreenLayout = multiScreenLayout;
        this.recordingLabelText = recordingLabelText;
        this.recordingLayout = recordingLayout;
        this.recentLayout = recentLayout;
        this.radioIcon = radioIcon;
        this.refreshIcon = refreshIcon;
        this.reminderListIcon = reminderListIcon;
        this.noDataFoundText = noDataFoundText;
        this.searchText = searchText;
        this.searchIcon = searchIcon;
        this.searchLabelText = searchLabelText;
        this.searchLayout = searchLayout;
        this.settingIcon = settingIcon;
        this.settingLabelText = settingLabelText;
        this.settingsLayout = settingsLayout;
        this.seriesLabelText = seriesLabelText;
        this.seriesLayout = seriesLayout;
        this.seriesText = seriesText;
        this.switchAccountIcon = switchAccountIcon;
        this.tickerTitleText = tickerTitleText;
        this.tickerInfoLayout = tickerInfoLayout;
        this.tickerInfoContainer = tickerInfoContainer;
        this.tickerText = tickerText;
        this.timeLayout = timeLayout;
        this.tempBottomView = tempBottomView;
        this.tempTopView = tempTopView;
        this.upgradeToPremiumLayout = upgradeToPremiumLayout;
        this.vodSeriesProgress = vodSeriesProgress;
        this.skyRoundCorner = skyRoundCorner;
        this.vodSeriesGrid = vodSeriesGrid;
        this.vodLabelText = vodLabelText;
        this.vodLayout = vodLayout;
        this.vpnLabelText = vpnLabelText;
        this.vpnLayout = vpnLayout;
        this.wifiIcon = wifiIcon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same FrameLayout instance that was passed to bind. After inflate this is a
        // detached tree. After inflateAndAttach with attachToParent true, it is the child just
        // added to parent.
        return rootLayout;
    }

    @NonNull
    public static FragmentEighteenDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build LayoutParams from. The layout_
        // attributes on the layout's root element are therefore not turned into LayoutParams, and
        // the root stays detached until the caller adds it somewhere.
        return inflateAndAttach(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. The returned binding's root is the
     * inflated FrameLayout in both cases.
     */
    @NonNull
    public static FragmentEighteenDashboardBinding inflateAndAttach(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when the caller asks to attach. With true,
        // LayoutInflater.inflate returns parent instead of the new root, and bind must receive the
        // inflated FrameLayout. parent is still passed so the new root gets LayoutParams that fit
        // the parent's type.
        View root = inflater.inflate(R.layout.fragment_eightteen_dashboard, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true. A null parent then fails here with
            // NullPointerException, before any lookup or binding happens.
            parent.addView(root);
        }
        // bind searches only the tree under root. Views already in parent are never matched, even
        // if they share an id with a view in this layout.
        return bind(root);
    }

    /**
     * Works on any tree built from this layout, including one inflated elsewhere. Each lookup
     * either yields the typed view or leaves the labelled block, so the constructor runs only
     * after every lookup has succeeded.
     */
    @NonNull
    public static FragmentEighteenDashboardBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that after a break it still holds the id whose
        // lookup returned null, which the message at the end reports.
        int id;
        // Any missing view leaves this block and is reported by its resource name below.
        missingId: {
            id = R.id.app_logo;
            // findChildViewById returns null when no view under rootView has the id. Its result is
            // cast to the declared type at this assignment, so a view of the wrong class raises
            // ClassCastException here instead of taking the break.
            ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
            if (appLogo == null) {
                // Example: if the layout has no view with id app_logo, this first check breaks
                // with id still set to R.id.app_logo, and no later id is looked up.
                break missingId;
            }

            // Each later block repeats these steps: set id, look up, null-check. id must be set
            // before the lookup, or a failure would report the previous block's id.
            id = R.id.fl_mainlayout;
            LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.fl_menulayout;
            FrameLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
            if (menuLayout == null) {
                break missingId;
            }

            id = R.id.iv_app_list;
            ImageView appListIcon = ViewBindings.findChildViewById(rootView, id);
            if (appListIcon == null) {
                break missingId;
            }

            id = R.id.iv_backgroundmanager;
            ImageView backgroundManagerIcon = ViewBindings.findChildViewById(rootView, id);
            if (backgroundManagerIcon == null) {
                break missingId;
            }

            id = R.id.iv_lock_app_list;
            ImageView lockAppListIcon = ViewBindings.findChildViewById(rootView, id);
            if (lockAppListIcon == null) {
                break missingId;
            }

            id = R.id.iv_logout;
            ImageView logoutIcon = ViewBindings.findChildViewById(rootView, id);
            if (logoutIcon == null) {
                break missingId;
            }

            // Example: if iv_radio is the first absent id, the seven lookups above succeed and id
            // holds R.id.iv_radio at the break. The message names that resource, and views after
            // it are not checked, so a second absent id shows up only once the first is restored.
            id = R.id.iv_radio;
            ImageView radioIcon = ViewBindings.findChildViewById(rootView, id);
            if (radioIcon == null) {
                break missingId;
            }

            id = R.id.iv_refresh;
            ImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
            if (refreshIcon == null) {
                break missingId;
            }

            id = R.id.iv_reminder_list;
            ImageView reminderListIcon = ViewBindings.findChildViewById(rootView, id);
            if (reminderListIcon == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.id.iv_setting;
            ImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
            if (settingIcon == null) {
                break missingId;
            }

            id = R.id.iv_switch_account;
            ImageView switchAccountIcon = ViewBindings.findChildViewById(rootView, id);
            if (switchAccountIcon == null) {
                break missingId;
            }

            id = R.id.iv_wifi;
            ImageView wifiIcon = ViewBindings.findChildViewById(rootView, id);
            if (wifiIcon == null) {
                break missingId;
            }

            // LinearLayout lookups begin here. If the layout has, for example, a FrameLayout at
            // this id, the assignment fails with ClassCastException rather than producing the
            // missing-view message.
            id = R.id.ll_catch_up;
            LinearLayout catchUpLayout = ViewBindings.findChildViewById(rootView, id);
            if (catchUpLayout == null) {
                break missingId;
            }

            id = R.id.ll_epg;
            LinearLayout epgLayout = ViewBindings.findChildViewById(rootView, id);
            if (epgLayout == null) {
                break missingId;
            }

            id = R.id.ll_favourite;
            LinearLayout favouriteLayout = ViewBindings.findChildViewById(rootView, id);
            if (favouriteLayout == null) {
                break missingId;
            }

            id = R.id.ll_livetv;
            LinearLayout liveTvLayout = ViewBindings.findChildViewById(rootView, id);
            if (liveTvLayout == null) {
                break missingId;
            }

            id = R.id.ll_movies;
            LinearLayout moviesLayout = ViewBindings.findChildViewById(rootView, id);
            if (moviesLayout == null) {
                break missingId;
            }

            id = R.id.ll_multi_screen;
            LinearLayout multiScreenLayout = ViewBindings.findChildViewById(rootView, id);
            if (multiScreenLayout == null) {
                break missingId;
            }

            id = R.id.ll_recent;
            LinearLayout recentLayout = ViewBindings.findChildViewById(rootView, id);
            if (recentLayout == null) {
                break missingId;
            }

            id = R.id.ll_recording;
            LinearLayout recordingLayout = ViewBindings.findChildViewById(rootView, id);
            if (recordingLayout == null) {
                break missingId;
            }

            id = R.id.ll_search;
            LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.ll_series;
            LinearLayout seriesLayout = ViewBindings.findChildViewById(rootView, id);
            if (seriesLayout == null) {
                break missingId;
            }

            id = R.id.ll_settings;
            LinearLayout settingsLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingsLayout == null) {
                break missingId;
            }

            id = R.id.ll_tickerinfo;
            LinearLayout tickerInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (tickerInfoLayout == null) {
                break missingId;
            }

            id = R.id.ll_time;
            LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
            if (timeLayout == null) {
                break missingId;
            }

            id = R.id.ll_upgrade_to_premium;
            LinearLayout upgradeToPremiumLayout = ViewBindings.findChildViewById(rootView, id);
            if (upgradeToPremiumLayout == null) {
                break missingId;
            }

            id = R.id.ll_vpn;
            LinearLayout vpnLayout = ViewBindings.findChildViewById(rootView, id);
            if (vpnLayout == null) {
                break missingId;
            }

            id = R.id.llvod;
            LinearLayout vodLayout = ViewBindings.findChildViewById(rootView, id);
            if (vodLayout == null) {
                break missingId;
            }

            // The only ProgressBar in the binding. It must be a ProgressBar or a subclass at this
            // id.
            id = R.id.progressLoadingVodSeries;
            ProgressBar vodSeriesProgress = ViewBindings.findChildViewById(rootView, id);
            if (vodSeriesProgress == null) {
                break missingId;
            }

            // Requires the leanback VerticalGridView class or a subclass at this id.
            id = R.id.recycler_connections;
            VerticalGridView connectionsGrid = ViewBindings.findChildViewById(rootView, id);
            if (connectionsGrid == null) {
                break missingId;
            }

            id = R.id.rl_tickerinfo;
            RelativeLayout tickerInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (tickerInfoContainer == null) {
                break missingId;
            }

            id = R.id.skyRoundCorner;
            SkyRoundCornerLayout skyRoundCorner = ViewBindings.findChildViewById(rootView, id);
            if (skyRoundCorner == null) {
                break missingId;
            }

            id = R.id.text_no_data_found;
            TextView noDataFoundText = ViewBindings.findChildViewById(rootView, id);
            if (noDataFoundText == null) {
                break missingId;
            }

            id = R.id.tv_account_name;
            TextView accountNameText = ViewBindings.findChildViewById(rootView, id);
            if (accountNameText == null) {
                break missingId;
            }

            id = R.id.tv_expire_date;
            TextView expireDateText = ViewBindings.findChildViewById(rootView, id);
            if (expireDateText == null) {
                break missingId;
            }

            id = R.id.txtFavorite;
            TextView favoriteText = ViewBindings.findChildViewById(rootView, id);
            if (favoriteText == null) {
                break missingId;
            }

            id = R.id.txtHistory;
            TextView historyText = ViewBindings.findChildViewById(rootView, id);
            if (historyText == null) {
                break missingId;
            }

            // The txt_lable ids are used exactly as they appear in the generated R class. Renaming
            // one in the layout breaks compilation here until this reference is updated.
            id = R.id.txt_lable_catchup;
            TextView catchUpLabelText = ViewBindings.findChildViewById(rootView, id);
            if (catchUpLabelText == null) {
                break missingId;
            }

            id = R.id.txt_lable_epg;
            TextView epgLabelText = ViewBindings.findChildViewById(rootView, id);
            if (epgLabelText == null) {
                break missingId;
            }

            id = R.id.txt_lable_fav;
            TextView favLabelText = ViewBindings.findChildViewById(rootView, id);
            if (favLabelText == null) {
                break missingId;
            }

            id = R.id.txt_lable_his;
            TextView historyLabelText = ViewBindings.findChildViewById(rootView, id);
            if (historyLabelText == null) {
                break missingId;
            }

            id = R.id.txt_lable_livetv;
            TextView liveTvLabelText = ViewBindings.findChildViewById(rootView, id);
            if (liveTvLabelText == null) {
                break missingId;
            }

            id = R.id.txt_lable_multiscreen;
            TextView multiScreenLabelText = ViewBindings.findChildViewById(rootView, id);
            if (multiScreenLabelText == null) {
                break missingId;
            }

            id = R.id.txt_lable_recording;
            TextView recordingLabelText = ViewBindings.findChildViewById(rootView, id);
            if (recordingLabelText == null) {
                break missingId;
            }

            id = R.id.txt_lable_search;
            TextView searchLabelText = ViewBindings.findChildViewById(rootView, id);
            if (searchLabelText == null) {
                break missingId;
            }

            id = R.id.txt_lable_series;
            TextView seriesLabelText = ViewBindings.findChildViewById(rootView, id);
            if (seriesLabelText == null) {
                break missingId;
            }

            id = R.id.txt_lable_setting;
            TextView settingLabelText = ViewBindings.findChildViewById(rootView, id);
            if (settingLabelText == null) {
                break missingId;
            }

            id = R.id.txt_lable_vod;
            TextView vodLabelText = ViewBindings.findChildViewById(rootView, id);
            if (vodLabelText == null) {
                break missingId;
            }

            id = R.id.txt_lable_vpn;
            TextView vpnLabelText = ViewBindings.findChildViewById(rootView, id);
            if (vpnLabelText == null) {
                break missingId;
            }

            id = R.id.txtLiveTV;
            TextView liveTvText = ViewBindings.findChildViewById(rootView, id);
            if (liveTvText == null) {
                break missingId;
            }

            id = R.id.txtMovies;
            TextView moviesText = ViewBindings.findChildViewById(rootView, id);
            if (moviesText == null) {
                break missingId;
            }

            id = R.id.txtSearch;
            TextView searchText = ViewBindings.findChildViewById(rootView, id);
            if (searchText == null) {
                break missingId;
            }

            id = R.id.txtSeries;
            TextView seriesText = ViewBindings.findChildViewById(rootView, id);
            if (seriesText == null) {
                break missingId;
            }

            id = R.id.txt_tickertitle;
            TextView tickerTitleText = ViewBindings.findChildViewById(rootView, id);
            if (tickerTitleText == null) {
                break missingId;
            }

            // The declared type is MarqueeView, so a plain TextView at this id fails the cast even
            // though its id is present.
            id = R.id.txttickertext;
            MarqueeView tickerText = ViewBindings.findChildViewById(rootView, id);
            if (tickerText == null) {
                break missingId;
            }

            // Any view class satisfies this lookup, so only a missing id can make it fail.
            id = R.id.viewTempBottom;
            View tempBottomView = ViewBindings.findChildViewById(rootView, id);
            if (tempBottomView == null) {
                break missingId;
            }

            id = R.id.viewTempTop;
            View tempTopView = ViewBindings.findChildViewById(rootView, id);
            if (tempTopView == null) {
                break missingId;
            }

            // The last check. Reaching the return below means all lookups returned non-null views
            // of the declared types.
            id = R.id.vodserieshg;
            HorizontalGridView vodSeriesGrid = ViewBindings.findChildViewById(rootView, id);
            if (vodSeriesGrid == null) {
                break missingId;
            }

            // The cast of rootView assumes the layout's root element is a FrameLayout; any other
            // root class fails here with ClassCastException. The arguments are positional and must
            // line up with the constructor's parameter list.
            return new FragmentEighteenDashboardBinding((FrameLayout) rootView, appLogo,
                    mainLayout, menuLayout, appListIcon, backgroundManagerIcon, lockAppListIcon,
                    logoutIcon, radioIcon, refreshIcon, reminderListIcon, searchIcon, settingIcon,
                    switchAccountIcon, wifiIcon, catchUpLayout, epgLayout, favouriteLayout,
                    liveTvLayout, moviesLayout, multiScreenLayout, recentLayout, recordingLayout,
                    searchLayout, seriesLayout, settingsLayout, tickerInfoLayout, timeLayout,
                    upgradeToPremiumLayout, vpnLayout, vodLayout, vodSeriesProgress,
                    connectionsGrid, tickerInfoContainer, skyRoundCorner, noDataFoundText,
                    accountNameText, expireDateText, favoriteText, historyText, catchUpLabelText,
                    epgLabelText, favLabelText, historyLabelText, liveTvLabelText,
                    multiScreenLabelText, recordingLabelText, searchLabelText, seriesLabelText,
                    settingLabelText, vodLabelText, vpnLabelText, liveTvText, moviesText,
                    searchText, seriesText, tickerTitleText, tickerText, tempBottomView,
                    tempTopView, vodSeriesGrid);
        }
        // Converts the numeric id into its full name in package:type/entry form, so the message
        // identifies the view. id is always the one from the failed lookup, never an earlier one.
        String resourceName = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps bind's @NonNull result true, so callers never
        // receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
