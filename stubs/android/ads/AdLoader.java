package ads;

/**
 * Stand-in for an ad SDK's ad loader type. Ads are not rebuilt here: BaseActivity only declares a
 * field of this type and never creates one.
 */
public class AdLoader {
}
