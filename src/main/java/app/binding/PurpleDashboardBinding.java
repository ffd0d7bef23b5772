/*
 * Holds typed references to the views of the fragment_purple_dashboard layout, so callers can
 * reach them without searching by id each time. The inflate methods build the view tree from that
 * layout and pass its top view to bind. bind finds each required child by resource id in a fixed
 * order and hands them all to the constructor. If any lookup returns null, bind stops there and
 * throws a NullPointerException naming that id, so an instance returned by bind has every field
 * set. The fields are final references into that one tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mthree.two.seven.R;
import com.ixsalin.iptv.android.views.MarqueeView;

/**
 * Implements ViewBinding, whose only member is getRoot. Every other view is reached through the
 * public final fields, which the constructor assigns once and nothing here changes afterward.
 */
public final class PurpleDashboardBinding implements ViewBinding {
  /**
   * The top view of the layout, the same object bind was given. bind casts it to FrameLayout only
   * after all child lookups succeed, so a tree with a different top view type fails at that point
   * with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * The fields follow one order, which is also the order of the constructor parameters, the
   * assignments, the lookups in bind and the arguments of its constructor call. Adding a view
   * means changing all five places together.
   */
  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final ImageView appListIcon;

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
   * The LinearLayout containers are looked up after all image views. Several share a topic with a
   * TextView label further down, such as epgLayout and epgLabel, but bind does not link them: each
   * is found separately by its own id.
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

  /**
   * Field names and ids do not always match: recentLayout comes from ll_recent, historyLabel from
   * txt_lable_his and moviesLayout from ll_movies. Search by the resource id when tracing a view
   * in the layout.
   */
  @NonNull
  public final LinearLayout recentLayout;

  @NonNull
  public final LinearLayout recordingLayout;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final LinearLayout seriesLayout;

  @NonNull
  public final LinearLayout settingsLayout;

  @NonNull
  public final LinearLayout tickerInfoLayout;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final LinearLayout upgradeToPremiumLayout;

  @NonNull
  public final LinearLayout vpnLayout;

  /**
   * Comes from rl_tickerinfo, which is a different id from tickerInfoLayout's ll_tickerinfo. They
   * are two separate views, and bind requires both.
   */
  @NonNull
  public final RelativeLayout tickerRelativeLayout;

  @NonNull
  public final TextView accountNameText;

  @NonNull
  public final TextView expireDateText;

  /**
   * The label ids are spelled txt_lable_ in R.id while the fields say Label. Lookups must use the
   * ids exactly as spelled there.
   */
  @NonNull
  public final TextView catchupLabel;

  @NonNull
  public final TextView epgLabel;

  @NonNull
  public final TextView favouriteLabel;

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

  @NonNull
  public final TextView tickerTitleText;

  /**
   * Typed as the custom MarqueeView rather than TextView. findChildViewById is generic, so its
   * result is cast to the type of the variable it is assigned to. A view of another class under
   * txttickertext would therefore throw ClassCastException at that assignment.
   */
  @NonNull
  public final MarqueeView tickerText;

  /**
   * Stores each argument as given, with no checks; the NonNull annotations are hints for tools and
   * are not enforced here. Many parameters share a type, so passing them in a different order
   * still compiles but wires the wrong view to a field.
   */
  public PurpleDashboardBinding(@NonNull FrameLayout rootView, @NonNull ImageView appLogo,
      @NonNull ImageView appListIcon, @NonNull ImageView lockAppListIcon,
      @NonNull ImageView logoutIcon, @NonNull ImageView radioIcon, @NonNull ImageView refreshIcon,
      @NonNull ImageView reminderListIcon, @NonNull ImageView searchIcon,
      @NonNull ImageView settingIcon, @NonNull ImageView switchAccountIcon,
      @NonNull ImageView wifiIcon, @NonNull LinearLayout catchUpLayout,
      @NonNull LinearLayout epgLayout, @NonNull LinearLayout favouriteLayout,
      @NonNull LinearLayout liveTvLayout, @NonNull LinearLayout moviesLayout,
      @NonNull LinearLayout multiScreenLayout, @NonNull LinearLayout recentLayout,
      @NonNull LinearLayout recordingLayout, @NonNull LinearLayout searchLayout,
      @NonNull LinearLayout seriesLayout, @NonNull LinearLayout settingsLayout,
      @NonNull LinearLayout tickerInfoLayout, @NonNull LinearLayout timeLayout,
      @NonNull LinearLayout upgradeToPremiumLayout, @NonNull LinearLayout vpnLayout,
      @NonNull RelativeLayout tickerRelativeLayout, @NonNull TextView accountNameText,
      @NonNull TextView expireDateText, @NonNull TextView catchupLabel,
      @NonNull TextView epgLabel, @NonNull TextView favouriteLabel,
      @NonNull TextView historyLabel, @NonNull TextView liveTvLabel,
      @NonNull TextView multiScreenLabel, @NonNull TextView recordingLabel,
      @NonNull TextView searchLabel, @NonNull TextView seriesLabel,
      @NonNull TextView settingLabel, @NonNull TextView vodLabel, @NonNull TextView vpnLabel,
      @NonNull TextView tickerTitleText, @NonNull MarqueeView tickerText) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.appListIcon = appListIcon;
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
    this.settingsLayout = settingsLayout;
    this.tickerInfoLayout = tickerInfoLayout;
    this.timeLayout = timeLayout;
    this.upgradeToPremiumLayout = upgradeToPremiumLayout;
    this.vpnLayout = vpnLayout;
    this.tickerRelativeLayout = tickerRelativeLayout;
    this.accountNameText = accountNameText;
    this.expireDateText = expireDateText;
    this.catchupLabel = catchupLabel;
    this.epgLabel = epgLabel;
    this.favouriteLabel = favouriteLabel;
    this.historyLabel = historyLabel;
    this.liveTvLabel = liveTvLabel;
    this.multiScreenLabel = multiScreenLabel;
    this.recordingLabel = recordingLabel;
    this.searchLabel = searchLabel;
    this.seriesLabel = seriesLabel;
    this.settingLabel = settingLabel;
    this.vodLabel = vodLabel;
    this.vpnLabel = vpnLabel;
    this.tickerTitleText = tickerTitleText;
    this.tickerText = tickerText;
  }

  /**
   * Returns the top view as a FrameLayout, narrowing the View type that ViewBinding declares, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. Without a parent, LayoutInflater builds no LayoutParams from the top
   * view's layout attributes.
   */
  @NonNull
  public static PurpleDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static PurpleDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. With true, LayoutInflater would return parent instead of
    // the inflated view, and bind needs the layout's own top view. parent still supplies the
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_purple_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree, not only one built by inflate, provided every required id exists below
   * rootView.
   */
  @NonNull
  public static PurpleDashboardBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so when a lookup fails it names exactly the
    // view that was not found.
    int id;
    // The labeled block gives one exit to the error path. Each break skips the constructor call
    // and lands on the throw, while full success returns from inside the block. The first miss
    // stops the rest: if iv_radio and ll_vpn were both absent, only iv_radio would be reported.
    missingId: {
      id = R.id.app_logo;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when no view carries the id.
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.iv_app_list;
      ImageView appListIcon = ViewBindings.findChildViewById(rootView, id);
      if (appListIcon == null) {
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

      id = R.id.rl_tickerinfo;
      RelativeLayout tickerRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tickerRelativeLayout == null) {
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
      TextView favouriteLabel = ViewBindings.findChildViewById(rootView, id);
      if (favouriteLabel == null) {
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

      id = R.id.txt_tickertitle;
      TextView tickerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tickerTitleText == null) {
        break missingId;
      }

      id = R.id.txttickertext;
      MarqueeView tickerText = ViewBindings.findChildViewById(rootView, id);
      if (tickerText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly.
      return new PurpleDashboardBinding((FrameLayout) rootView, appLogo, appListIcon,
          lockAppListIcon, logoutIcon, radioIcon, refreshIcon, reminderListIcon, searchIcon,
          settingIcon, switchAccountIcon, wifiIcon, catchUpLayout, epgLayout, favouriteLayout,
          liveTvLayout, moviesLayout, multiScreenLayout, recentLayout, recordingLayout,
          searchLayout, seriesLayout, settingsLayout, tickerInfoLayout, timeLayout,
          upgradeToPremiumLayout, vpnLayout, tickerRelativeLayout, accountNameText,
          expireDateText, catchupLabel, epgLabel, favouriteLabel, historyLabel, liveTvLabel,
          multiScreenLabel, recordingLabel, searchLabel, seriesLabel, settingLabel, vodLabel,
          vpnLabel, tickerTitleText, tickerText);
    }
    // getResourceName turns the integer id back into its full package:type/entry name for the
    // message. With iv_radio missing, the message ends in id/iv_radio.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object, and a
    // layout that lacks a view fails at the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
