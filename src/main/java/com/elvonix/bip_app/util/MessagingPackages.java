package com.elvonix.bip_app.util;

import java.util.ArrayList;

/**
 * The messaging Category.
 */
final class MessagingPackages extends ArrayList<String> {
    {
        add("sms");
        add("mms");
        add("telegram");
        add("securesms");
        add("message");
        add("messaging");
        add("whatsapp");
        add("viber");
        add("kik");
        add("facebook.mlite"); // Messenger Lite
        add("facebook.orca");
        add("naver.line");
        add("tencent.mm");
        add("google.android.talk");
        add("android.apps.messaging");
        add("playstation.mobilemessenger"); // PlayStation Messages (can be considered as either a gaming app or a messaging app)
        add("azarlive"); // Azar
        add("freefastmessenger"); // Free Fast messenger
        add("snapchat");
        add("messenger.social.chat.apps"); // Messengers
        add("sgiggle.production"); // tango
    }
}
