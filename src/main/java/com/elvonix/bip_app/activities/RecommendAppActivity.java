/*
 * Opens a share chooser with a subject and a text ending in the Play Store link for this package,
 * and once the chooser returns it logs a share event to Answers and finishes.
 */
package com.elvonix.bip_app.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ShareEvent;
import com.elvonix.bip_app.R;

/**
 * Follow-up of the "recommend app" info card: offers the same share as the drawer's share item
 * and closes once the chooser returns.
 */
public class RecommendAppActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation; after recreation the chooser was already started, and starting
        // it again would show a second one.
        if (savedInstanceState == null) {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.recommend_subject));
            String shareBody = getString(R.string.recommend_text) + "https://play.google.com/store/apps/details?id=" + getPackageName();
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            // onActivityResult recognises the chooser by this request code, 4693.
            startActivityForResult(Intent.createChooser(sendIntent, getString(R.string.recommend_chooser)), 4693);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share is logged for any result code, a cancelled chooser included, and the activity
        // closes either way.
        if (requestCode == 4693) {
            Answers.getInstance().logShare(new ShareEvent()
                    .putMethod("Shared via Info Card")
                    .putContentName("Shared App via Info Card")
                    .putContentType("share")
                    .putContentId("2"));
            finish();
        }
    }
}
