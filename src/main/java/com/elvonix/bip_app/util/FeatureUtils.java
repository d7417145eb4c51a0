package com.elvonix.bip_app.util;

/**
 * Flags derived from fixed strings: isAlpha, isBeta and isDev are false, while isConsumer is true.
 */
public abstract class FeatureUtils {

  public static boolean isAlpha() {
    return "1.5.13".toLowerCase().contains("alpha");
  }

  public static boolean isBeta() {
    return "1.5.13".toLowerCase().contains("beta");
  }

  public static boolean isPrerelease() {
    return isAlpha() || isBeta();
  }

  public static boolean isConsumer() {
    return "consumerProduction".toLowerCase().contains("consumer");
  }

  public static boolean isDev() {
    return "consumerProduction".toLowerCase().contains("dev");
  }

  /**
   * Debug logging (logcat and stored MLogging rows) only in dev and prerelease builds.
   */
  public static boolean isDebugEnabled() {
    return isDev() || isPrerelease();
  }

  /**
   * The scales and the upload of transitions and logs are on in every build.
   */
  public static boolean isEnabled() {
    return true;
  }

  /**
   * Billing is on in every build, so pairing always needs a purchase.
   */
  public static boolean isBillingDisabled() {
    return false;
  }
}
