/*
 * Holds typed references to the views of the fragment_sixteen_dashboard layout, so callers can
 * reach each child without their own id lookups. A caller either passes a layout inflater to
 * inflate, which builds the view tree and hands its root to bind, or passes an already inflated
 * root straight to bind. bind searches the tree for every required id in a fixed order. It stops
 * at the first id that is absent and throws with that id's resource name; otherwise it passes all
 * found views plus the root to the constructor. Every field is final and set once there, so a
 * binding always refers to the one tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.libsdk.utils.SkyRoundCornerLayout;
import com.mthree.two.seven.R;
import com.ixsalin.iptv.android.views.MarqueeView;

/**
 * Implements ViewBinding, whose single method is getRoot; everything else here is a field of this
 * class or a static factory for it.
 */
public final class SixteenDashboardBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts it to ConstraintLayout only after every child lookup
   * succeeded, so a layout whose top element has another type fails with ClassCastException at
   * that point rather than with the missing-view error.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from R.id.app_logo, the first id bind looks up, so it is the one reported when the tree
   * lacks every required view.
   */
  @NonNull
  public final ImageView appLogo;

  /**
   * Bound from R.id.clBottomLayout; like the other ConstraintLayout fields below the root, it is a
   * descendant found by id, not the root itself.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Bound from R.id.clNavigation.
   */
  @NonNull
  public final ConstraintLayout navigationLayout;

  /**
   * Bound from R.id.clVod; separate from vodContainerLayout, which comes from R.id.llvod.
   */
  @NonNull
  public final ConstraintLayout vodLayout;

  /**
   * Bound from R.id.fl_menulayout, the only FrameLayout in the binding.
   */
  @NonNull
  public final FrameLayout menuLayout;

  /**
   * This field and the ImageView fields after it, through wifiIcon, come from ids with the iv_
   * prefix, looked up by bind in the same order they are declared here.
   */
  @NonNull
  public final ImageView appListIcon;

  @NonNull
  public final ImageView backgroundManagerIcon;

  @NonNull
  public final ImageView lockAppListIcon;

  @NonNull
  public final ImageView logoutIcon;

  @NonNull
  public final ImageView radioIcon;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final ImageView reminderListIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final ImageView switchAccountIcon;

  @NonNull
  public final ImageView wifiIcon;

  /**
   * This field and the LinearLayout fields after it, through vpnLayout, come from ids with the ll_
   * prefix, in declaration order; seriesGroupLayout is the exception.
   */
  @NonNull
  public final LinearLayout catchUpLayout;

  @NonNull
  public final LinearLayout epgLayout;

  @NonNull
  public final LinearLayout favouriteLayout;

  @NonNull
  public final LinearLayout liveTvLayout;

  @NonNull
  public final LinearLayout moviesLayout;

  @NonNull
  public final LinearLayout multiScreenLayout;

  @NonNull
  public final LinearLayout recentLayout;

  @NonNull
  public final LinearLayout recordingLayout;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * Bound from R.id.ll_series, while seriesGroupLayout comes from R.id.llSeries; the two ids
   * differ only in the underscore and letter case, so changing one in the layout does not affect
   * the other.
   */
  @NonNull
  public final LinearLayout seriesLayout;

  /**
   * Bound from R.id.llSeries and looked up right after ll_series.
   */
  @NonNull
  public final LinearLayout seriesGroupLayout;

  @NonNull
  public final LinearLayout settingsLayout;

  @NonNull
  public final LinearLayout tickerInfoLayout;

  @NonNull
  public final LinearLayout timeLayout;

  /**
   * Bound from R.id.ll_upgrade_to_premium.
   */
  @NonNull
  public final LinearLayout upgradeLayout;

  @NonNull
  public final LinearLayout vpnLayout;

  /**
   * Bound from R.id.llvod, the last LinearLayout looked up.
   */
  @NonNull
  public final LinearLayout vodContainerLayout;

  /**
   * Bound from R.id.progressLoadingSeries.
   */
  @NonNull
  public final ProgressBar seriesProgress;

  /**
   * Bound from R.id.progressLoadingVodSeries.
   */
  @NonNull
  public final ProgressBar vodSeriesProgress;

  /**
   * Bound from R.id.recycler_connections. Its type comes from this declaration, not from the id,
   * because the lookup result is cast to the declared type.
   */
  @NonNull
  public final HorizontalGridView connectionsGrid;

  /**
   * Bound from R.id.rl_tickerinfo, separate from tickerInfoLayout, which comes from
   * R.id.ll_tickerinfo.
   */
  @NonNull
  public final RelativeLayout tickerRelativeLayout;

  /**
   * Bound from R.id.seriesHG.
   */
  @NonNull
  public final HorizontalGridView seriesGrid;

  /**
   * Bound from R.id.skyRoundCorner.
   */
  @NonNull
  public final SkyRoundCornerLayout roundCornerLayout;

  /**
   * Bound from R.id.tv_account_name.
   */
  @NonNull
  public final TextView accountNameText;

  /**
   * Bound from R.id.tv_expire_date.
   */
  @NonNull
  public final TextView expireDateText;

  /**
   * Bound from R.id.txtFav but typed as ImageView. Here, as with playIcon and trailerIcon, the txt
   * prefix of the id does not decide the view class.
   */
  @NonNull
  public final ImageView favIcon;

  /**
   * Bound from R.id.txtImdb.
   */
  @NonNull
  public final TextView imdbText;

  /**
   * This field and the TextView label fields after it, through vpnLabel, come from ids with the
   * txt_lable_ prefix, written exactly that way in R.id.
   */
  @NonNull
  public final TextView catchupLabel;

  @NonNull
  public final TextView epgLabel;

  @NonNull
  public final TextView favLabel;

  /**
   * Bound from R.id.txt_lable_his.
   */
  @NonNull
  public final TextView historyLabel;

  @NonNull
  public final TextView liveTvLabel;

  @NonNull
  public final TextView multiScreenLabel;

  @NonNull
  public final TextView recordingLabel;

  @NonNull
  public final TextView searchLabel;

  @NonNull
  public final TextView seriesLabel;

  @NonNull
  public final TextView settingLabel;

  @NonNull
  public final TextView vodLabel;

  @NonNull
  public final TextView vpnLabel;

  /**
   * Bound from R.id.txtName.
   */
  @NonNull
  public final TextView nameText;

  /**
   * Bound from R.id.txtPlay and typed as ImageView.
   */
  @NonNull
  public final ImageView playIcon;

  /**
   * Bound from R.id.txtRating.
   */
  @NonNull
  public final TextView ratingText;

  /**
   * Bound from R.id.txtRecentlyMovies.
   */
  @NonNull
  public final TextView recentlyMoviesText;

  /**
   * Bound from R.id.txtRecentlySeries.
   */
  @NonNull
  public final TextView recentlySeriesText;

  /**
   * Bound from R.id.txtSeriesNoData.
   */
  @NonNull
  public final TextView seriesNoDataText;

  /**
   * Bound from R.id.txt_tickertitle.
   */
  @NonNull
  public final TextView tickerTitleText;

  /**
   * Bound from R.id.txtTrailer and typed as ImageView.
   */
  @NonNull
  public final ImageView trailerIcon;

  /**
   * Bound from R.id.txtVodNoData.
   */
  @NonNull
  public final TextView vodNoDataText;

  /**
   * Bound from R.id.txttickertext; the view found under that id must be a MarqueeView, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MarqueeView tickerMarquee;

  /**
   * Bound from R.id.vodserieshg, the last id bind checks, so it is reported only when every other
   * view is present.
   */
  @NonNull
  public final HorizontalGridView vodSeriesGrid;

  /**
   * Stores each argument unchanged in the field of the same name and checks nothing itself. A
   * direct caller must supply matching views; bind only reaches this constructor after every
   * lookup returned non-null. Parameter order matches the field order and the argument list in
   * bind, so a new view must be added in all three places.
   */
  public SixteenDashboardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appLogo,
      @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout navigationLayout,
      @NonNull ConstraintLayout vodLayout, @NonNull FrameLayout menuLayout,
      @NonNull ImageView appListIcon, @NonNull ImageView backgroundManagerIcon,
      @NonNull ImageView lockAppListIcon, @NonNull ImageView logoutIcon,
      @NonNull ImageView radioIcon, @NonNull ImageView refreshIcon,
      @NonNull ImageView reminderListIcon, @NonNull ImageView searchIcon,
      @NonNull ImageView settingIcon, @NonNull ImageView switchAccountIcon,
      @NonNull ImageView wifiIcon, @NonNull LinearLayout catchUpLayout,
      @NonNull LinearLayout epgLayout, @NonNull LinearLayout favouriteLayout,
      @NonNull LinearLayout liveTvLayout, @NonNull LinearLayout moviesLayout,
      @NonNull LinearLayout multiScreenLayout, @NonNull LinearLayout recentLayout,
      @NonNull LinearLayout recordingLayout, @NonNull LinearLayout searchLayout,
      @NonNull LinearLayout seriesLayout, @NonNull LinearLayout seriesGroupLayout,
      @NonNull LinearLayout settingsLayout, @NonNull LinearLayout tickerInfoLayout,
      @NonNull LinearLayout timeLayout, @NonNull LinearLayout upgradeLayout,
      @NonNull LinearLayout vpnLayout, @NonNull LinearLayout vodContainerLayout,
      @NonNull ProgressBar seriesProgress, @NonNull ProgressBar vodSeriesProgress,
      @NonNull HorizontalGridView connectionsGrid, @NonNull RelativeLayout tickerRelativeLayout,
      @NonNull HorizontalGridView seriesGrid, @NonNull SkyRoundCornerLayout roundCornerLayout,
      @NonNull TextView accountNameText, @NonNull TextView expireDateText,
      @NonNull ImageView favIcon, @NonNull TextView imdbText, @NonNull TextView catchupLabel,
      @NonNull TextView epgLabel, @NonNull TextView favLabel, @NonNull TextView historyLabel,
      @NonNull TextView liveTvLabel, @NonNull TextView multiScreenLabel,
      @NonNull TextView recordingLabel, @NonNull TextView searchLabel,
      @NonNull TextView seriesLabel, @NonNull TextView settingLabel, @NonNull TextView vodLabel,
      @NonNull TextView vpnLabel, @NonNull TextView nameText, @NonNull ImageView playIcon,
      @NonNull TextView ratingText, @NonNull TextView recentlyMoviesText,
      @NonNull TextView recentlySeriesText, @NonNull TextView seriesNoDataText,
      @NonNull TextView tickerTitleText, @NonNull ImageView trailerIcon,
      @NonNull TextView vodNoDataText, @NonNull MarqueeView tickerMarquee,
      @NonNull HorizontalGridView vodSeriesGrid) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.bottomLayout = bottomLayout;
    this.navigationLayout = navigationLayout;
    this.vodLayout = vodLayout;
    this.menuLayout = menuLayout;
    this.appListIcon = appListIcon;
    this.backgroundManagerIcon = backgroundManagerIcon;
    this.lockAppListIcon = lockAppListIcon;
    this.logoutIcon = logoutIcon;
    this.radioIcon = radioIcon;
    this.refreshIcon = refreshIcon;
    this.reminderListIcon = reminderListIcon;
    this.searchIcon = searchIcon;
    this.settingIcon = settingIcon;
    this.switchAccountIcon = switchAccountIcon;
    this.wifiIcon = wifiIcon;
    this.catchUpLayout = catchUpLayout;
    this.epgLayout = epgLayout;
    this.favouriteLayout = favouriteLayout;
    this.liveTvLayout = liveTvLayout;
    this.moviesLayout = moviesLayout;
    this.multiScreenLayout = multiScreenLayout;
    this.recentLayout = recentLayout;
    this.recordingLayout = recordingLayout;
    this.searchLayout = searchLayout;
    this.seriesLayout = seriesLayout;
    this.seriesGroupLayout = seriesGroupLayout;
    this.settingsLayout = settingsLayout;
    this.tickerInfoLayout = tickerInfoLayout;
    this.timeLayout = timeLayout;
    this.upgradeLayout = upgradeLayout;
    this.vpnLayout = vpnLayout;
    this.vodContainerLayout = vodContainerLayout;
    this.seriesProgress = seriesProgress;
    this.vodSeriesProgress = vodSeriesProgress;
    this.connectionsGrid = connectionsGrid;
    this.tickerRelativeLayout = tickerRelativeLayout;
    this.seriesGrid = seriesGrid;
    this.roundCornerLayout = roundCornerLayout;
    this.accountNameText = accountNameText;
    this.expireDateText = expireDateText;
    this.favIcon = favIcon;
    this.imdbText = imdbText;
    this.catchupLabel = catchupLabel;
    this.epgLabel = epgLabel;
    this.favLabel = favLabel;
    this.historyLabel = historyLabel;
    this.liveTvLabel = liveTvLabel;
    this.multiScreenLabel = multiScreenLabel;
    this.recordingLabel = recordingLabel;
    this.searchLabel = searchLabel;
    this.seriesLabel = seriesLabel;
    this.settingLabel = settingLabel;
    this.vodLabel = vodLabel;
    this.vpnLabel = vpnLabel;
    this.nameText = nameText;
    this.playIcon = playIcon;
    this.ratingText = ratingText;
    this.recentlyMoviesText = recentlyMoviesText;
    this.recentlySeriesText = recentlySeriesText;
    this.seriesNoDataText = seriesNoDataText;
    this.tickerTitleText = tickerTitleText;
    this.trailerIcon = trailerIcon;
    this.vodNoDataText = vodNoDataText;
    this.tickerMarquee = tickerMarquee;
    this.vodSeriesGrid = vodSeriesGrid;
  }

  /**
   * Returns the view that was passed to bind, typed as ConstraintLayout, without any new lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With no parent to generate layout params,
   * layout attributes on the layout's root are not applied, so the caller must attach the returned
   * root to a container itself.
   */
  @NonNull
  public static SixteenDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater so it can build layout params for the root, but always with
   * attachToRoot false. The caller's flag only decides whether root is added to parent afterwards.
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static SixteenDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sixteen_dashboard, parent, false);
    if (attachToParent) {
      // Adding by hand keeps root as the value handed to bind. Had the inflater attached it,
      // inflate would return parent, and bind would search and cast the wrong view.
      parent.addView(root);
    }
    // bind runs the same checks whether or not root was attached to a parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree, not only ones built by inflate. For example, if the tree
   * has every id except iv_logout, the ten lookups before it succeed, iv_logout yields null, the
   * break leaves the block and the message names iv_logout; later ids such as iv_radio are never
   * checked.
   */
  @NonNull
  public static SixteenDashboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A labeled block rather than early returns: each break skips the constructor call and lands
    // just after the block with id still holding the failed lookup.
    missingId: {
      id = R.id.app_logo;
      // findChildViewById is generic, so the returned View is cast to the local's declared type at
      // this assignment; a view of another class under this id throws ClassCastException here, not
      // the missing-view error. The search covers the root's descendants.
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.clBottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.clNavigation;
      ConstraintLayout navigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationLayout == null) {
        break missingId;
      }

      id = R.id.clVod;
      ConstraintLayout vodLayout = ViewBindings.findChildViewById(rootView, id);
      if (vodLayout == null) {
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

      // Same layout-order dependency as the other checks: a missing llSeries is reported only if
      // every earlier id, including ll_series, was found.
      id = R.id.llSeries;
      LinearLayout seriesGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (seriesGroupLayout == null) {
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
      LinearLayout upgradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (upgradeLayout == null) {
        break missingId;
      }

      id = R.id.ll_vpn;
      LinearLayout vpnLayout = ViewBindings.findChildViewById(rootView, id);
      if (vpnLayout == null) {
        break missingId;
      }

      id = R.id.llvod;
      LinearLayout vodContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (vodContainerLayout == null) {
        break missingId;
      }

      id = R.id.progressLoadingSeries;
      ProgressBar seriesProgress = ViewBindings.findChildViewById(rootView, id);
      if (seriesProgress == null) {
        break missingId;
      }

      id = R.id.progressLoadingVodSeries;
      ProgressBar vodSeriesProgress = ViewBindings.findChildViewById(rootView, id);
      if (vodSeriesProgress == null) {
        break missingId;
      }

      id = R.id.recycler_connections;
      HorizontalGridView connectionsGrid = ViewBindings.findChildViewById(rootView, id);
      if (connectionsGrid == null) {
        break missingId;
      }

      id = R.id.rl_tickerinfo;
      RelativeLayout tickerRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tickerRelativeLayout == null) {
        break missingId;
      }

      id = R.id.seriesHG;
      HorizontalGridView seriesGrid = ViewBindings.findChildViewById(rootView, id);
      if (seriesGrid == null) {
        break missingId;
      }

      id = R.id.skyRoundCorner;
      SkyRoundCornerLayout roundCornerLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundCornerLayout == null) {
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

      id = R.id.txtFav;
      // The lookup result is cast to ImageView here even though the id uses the txt prefix.
      ImageView favIcon = ViewBindings.findChildViewById(rootView, id);
      if (favIcon == null) {
        break missingId;
      }

      id = R.id.txtImdb;
      TextView imdbText = ViewBindings.findChildViewById(rootView, id);
      if (imdbText == null) {
        break missingId;
      }

      id = R.id.txt_lable_catchup;
      TextView catchupLabel = ViewBindings.findChildViewById(rootView, id);
      if (catchupLabel == null) {
        break missingId;
      }

      id = R.id.txt_lable_epg;
      TextView epgLabel = ViewBindings.findChildViewById(rootView, id);
      if (epgLabel == null) {
        break missingId;
      }

      id = R.id.txt_lable_fav;
      TextView favLabel = ViewBindings.findChildViewById(rootView, id);
      if (favLabel == null) {
        break missingId;
      }

      id = R.id.txt_lable_his;
      TextView historyLabel = ViewBindings.findChildViewById(rootView, id);
      if (historyLabel == null) {
        break missingId;
      }

      id = R.id.txt_lable_livetv;
      TextView liveTvLabel = ViewBindings.findChildViewById(rootView, id);
      if (liveTvLabel == null) {
        break missingId;
      }

      id = R.id.txt_lable_multiscreen;
      TextView multiScreenLabel = ViewBindings.findChildViewById(rootView, id);
      if (multiScreenLabel == null) {
        break missingId;
      }

      id = R.id.txt_lable_recording;
      TextView recordingLabel = ViewBindings.findChildViewById(rootView, id);
      if (recordingLabel == null) {
        break missingId;
      }

      id = R.id.txt_lable_search;
      TextView searchLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchLabel == null) {
        break missingId;
      }

      id = R.id.txt_lable_series;
      TextView seriesLabel = ViewBindings.findChildViewById(rootView, id);
      if (seriesLabel == null) {
        break missingId;
      }

      id = R.id.txt_lable_setting;
      TextView settingLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingLabel == null) {
        break missingId;
      }

      id = R.id.txt_lable_vod;
      TextView vodLabel = ViewBindings.findChildViewById(rootView, id);
      if (vodLabel == null) {
        break missingId;
      }

      id = R.id.txt_lable_vpn;
      TextView vpnLabel = ViewBindings.findChildViewById(rootView, id);
      if (vpnLabel == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.txtPlay;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.txtRating;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.txtRecentlyMovies;
      TextView recentlyMoviesText = ViewBindings.findChildViewById(rootView, id);
      if (recentlyMoviesText == null) {
        break missingId;
      }

      id = R.id.txtRecentlySeries;
      TextView recentlySeriesText = ViewBindings.findChildViewById(rootView, id);
      if (recentlySeriesText == null) {
        break missingId;
      }

      id = R.id.txtSeriesNoData;
      TextView seriesNoDataText = ViewBindings.findChildViewById(rootView, id);
      if (seriesNoDataText == null) {
        break missingId;
      }

      id = R.id.txt_tickertitle;
      TextView tickerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tickerTitleText == null) {
        break missingId;
      }

      id = R.id.txtTrailer;
      ImageView trailerIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailerIcon == null) {
        break missingId;
      }

      id = R.id.txtVodNoData;
      TextView vodNoDataText = ViewBindings.findChildViewById(rootView, id);
      if (vodNoDataText == null) {
        break missingId;
      }

      id = R.id.txttickertext;
      // The cast to MarqueeView happens at this assignment, so a plain TextView under this id
      // fails here.
      MarqueeView tickerMarquee = ViewBindings.findChildViewById(rootView, id);
      if (tickerMarquee == null) {
        break missingId;
      }

      id = R.id.vodserieshg;
      HorizontalGridView vodSeriesGrid = ViewBindings.findChildViewById(rootView, id);
      if (vodSeriesGrid == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is cast here, after all
      // children were found, so a root of the wrong type is noticed only when the children are all
      // present.
      return new SixteenDashboardBinding((ConstraintLayout) rootView, appLogo, bottomLayout,
          navigationLayout, vodLayout, menuLayout, appListIcon, backgroundManagerIcon,
          lockAppListIcon, logoutIcon, radioIcon, refreshIcon, reminderListIcon, searchIcon,
          settingIcon, switchAccountIcon, wifiIcon, catchUpLayout, epgLayout, favouriteLayout,
          liveTvLayout, moviesLayout, multiScreenLayout, recentLayout, recordingLayout, searchLayout,
          seriesLayout, seriesGroupLayout, settingsLayout, tickerInfoLayout, timeLayout,
          upgradeLayout, vpnLayout, vodContainerLayout, seriesProgress, vodSeriesProgress,
          connectionsGrid, tickerRelativeLayout, seriesGrid, roundCornerLayout, accountNameText,
          expireDateText, favIcon, imdbText, catchupLabel, epgLabel, favLabel, historyLabel,
          liveTvLabel, multiScreenLabel, recordingLabel, searchLabel, seriesLabel, settingLabel,
          vodLabel, vpnLabel, nameText, playIcon, ratingText, recentlyMoviesText, recentlySeriesText,
          seriesNoDataText, tickerTitleText, trailerIcon, vodNoDataText, tickerMarquee,
          vodSeriesGrid);
    }
    // id holds the first absent view's id. getResourceName turns it into the full
    // package:type/entry form, and throws Resources.NotFoundException instead if the id has no
    // name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is raised as a NullPointerException whose message ends with the resolved resource
    // name, so the log shows which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
