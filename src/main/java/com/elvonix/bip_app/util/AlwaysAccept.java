/*
 * Overwrite confirmation that always agrees, so copies made through FileUtils replace existing
 * targets.
 */
package com.elvonix.bip_app.util;

final class AlwaysAccept implements FileUtils.Confirmation {
  @Override
  public boolean accept() {
    return true;
  }
}
