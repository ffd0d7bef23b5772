package ads;

/**
 * Stand-in for an ad SDK's interstitial ad type. Ads are not rebuilt here: BaseActivity only
 * declares a field of this type and never creates one.
 */
public class InterstitialAd {
}
