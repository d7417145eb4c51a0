/*
 * Mutable holder for one public text field, with only the default constructor.
 */
package com.elvonix.bip_app.c.b;

public class TextRecord {
    public String text;
}
