/*
 * Holds app-wide constants and mutable static state shared across screens: integer codes, intent
 * and bundle keys, report keys, player names, plugin and YouTube package names, and two parallel
 * arrays that pair profile types with icons. Several fields are plain mutable statics.
 * interstitialCount is increased in BaseActivity.onCreate and read in onBackPressed, and
 * columnCount is computed once when the class loads. Because loading the class calls
 * computeColumnCount, MyApplication must be able to supply a context before AppConstants is first
 * touched.
 */
package util.constants;

import com.mthree.two.seven.R;
import com.ixsalin.iptv.android.MyApplication;

import helpers.DateFormatProvider;

public class AppConstants {

	/**
	 * CODE_C to CODE_H take 0 to 5 and reuse values from later groups; CODE_D and CODE_N are both
	 * 1, for example, so codes from different groups can compare equal.
	 */
	public static final int CODE_C = 0;
	public static final int CODE_D = 1;
	public static final int CODE_E = 2;
	public static final int CODE_F = 3;
	public static final int CODE_G = 4;
	public static final int CODE_H = 5;
	public static final int DELAY_SHORT_MS = 300;
	public static final int DELAY_LONG_MS = 2000;
	public static final String CHANNEL_REPORT = "channel_report";
	public static final String VOD_REQUEST = "vod_request";
	public static final String APP_BUG_REPORT = "app_bug_report";
	public static final int CODE_N = 1;
	public static final int CODE_O = 2;
	public static final int CODE_P = 3;
	public static final int CODE_Q = 4;
	public static final int CODE_R = 5;
	/**
	 * Declaration order is not numeric order here: CODE_S is 7 and CODE_T is 6.
	 */
	public static final int CODE_S = 7;
	public static final int CODE_T = 6;
	public static final int CODE_U = 8;
	public static final int CODE_V = 9;
	public static final int CODE_W = 10;
	public static final int CODE_X = 11;
	public static final int CODE_Y = 12;
	public static final int CODE_Z = 13;
	public static final String TAG = "UtilConstant";
	public static final int CODE_A0 = 14;
	/**
	 * Starts at 0 when the class loads, and each BaseActivity.onCreate adds one, so it counts
	 * activity creations for the life of the process.
	 */
	public static int interstitialCount = 0;
	public static final int CODE_B0 = 101;
	public static int currentIndex = -1;
	public static final int CODE_C0 = 0;
	public static String currentLabel;
	public static final int CODE_D0 = 1;
	public static int defaultSpan = 2;
	public static final int CODE_E0 = 2;
	public static String selectedTitle;
	public static String lastUrl;
	/** The connected cast device, null while none is connected. */
	public static cast.CastContext castContext;
	public static final String NOT_AVAILABLE = "N/A";
	public static boolean adsEnabled = false;

	public static String PACKAGE_RECORD_PLUGIN = "com.purple.video.record.plugin";
	public static String PACKAGE_MX_PLAYER_PLUGIN = "com.purple.mxplayer.plugin";

	public static final String START_OVER = "startover";
	public static final String RESUME = "resume";

	public static final String GENDER_BOY = "boy";
	public static final String GENDER_GIRL = "girl";
	public static final String GENDER_MAN = "man";
	public static final String GENDER_WOMAN = "woman";
	public static final String GENDER_KIDS = "kids";

	public static String []YOUTUBE_PACKAGES = {"com.google.android.youtube.tv", "com.google.android.youtube", "com.amazon.firetv.youtube"};

	public static String BUNDLE_REQ_TYPE_KEY = "bundlereqtype";
	public static String INTENT_KEY_INSERT = "intentkeyinsert";
	public static String INTENT_REQ_TYPE = "intentreqtype";
	public static String INSERT_AND_SC = "insertandsc";
	public static String DIRECT_RECORD = "directrecord";

	public static int INVALID_ID = -1;
	/**
	 * Evaluated once during class initialization, so a later change in screen size does not update
	 * it unless something assigns the field again.
	 */
	public static int columnCount = computeColumnCount();

	/**
	 * Indexed in step with PROFILE_TYPES. Index 0 pairs the man icon with GENDER_MAN and index 4
	 * pairs the kids icon with GENDER_KIDS, so the two arrays must be reordered together.
	 */
	public static final int PROFILE_ICONS[] = {
			R.drawable.ic_subprofile_man,
			R.drawable.ic_subprofile_woman,
			R.drawable.ic_subprofile_boy,
			R.drawable.ic_subprofile_girl,
			R.drawable.ic_subprofile_kids,
	};

	public static final String[] PROFILE_TYPES = {
			GENDER_MAN,
			GENDER_WOMAN,
			GENDER_BOY,
			GENDER_GIRL,
			GENDER_KIDS
	};

	/**
	 * Names shown in the player lists. The three built-in player names hold no "." so that they
	 * never read as the package name of an external player.
	 */
	public static final String DEFAULT_PLAYER = "Default Player";
	public static final String SYSTEM_PLAYER = "System Player";
	public static final String BUILTIN_PLAYER = "Built-in Player";
	/** The req_name that opens the plugins page of SettingsFragmentActivity. */
	public static final String SETTINGS_PLUGINS = "plugins";

	/**
	 * Returns 6 when DateFormatProvider.isLargeScreen reports a large screen for the application
	 * context, and 4 otherwise.
	 */
	public static int computeColumnCount() {
		return DateFormatProvider.isLargeScreen(MyApplication.getContext()) ? 6 :
				4;
	}
}
