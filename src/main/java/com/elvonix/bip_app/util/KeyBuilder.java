/*
 * Builds namespaced action and key strings under a fixed package prefix.
 */
package com.elvonix.bip_app.util;

public class KeyBuilder {

  /**
   * For example, actionName("sync", "START") gives "com.elvonix.bip_app.sync.ACTION_START".
   */
  public static String actionName(String prefixName, String actionName) {
    return packageName()+"."+prefixName+".ACTION_"+actionName;
  }

  /**
   * For example, keyName("sync", "id") gives "com.elvonix.bip_app.sync.key_id".
   */
  public static String keyName(String prefixName, String keyName) {
    return packageName()+"."+prefixName+".key_"+keyName;
  }

  public static String packageName() {
    return "com.elvonix.bip_app";
  }
}
