/*
 * Empty class declaring no fields, methods or constructors of its own.
 */
package com.elvonix.bip_app.c.b;

public class TextPlaceholder {
}
