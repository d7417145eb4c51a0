/*
 * Holds one public, mutable text field, set by the sole constructor.
 */
package com.elvonix.bip_app.c.b;

public class TextValue {
    public String text;

    public TextValue(String text) {
        this.text = text;
    }
}
