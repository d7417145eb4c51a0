/*
 * Walks an academy lesson from the list to VideoPlayerActivity and back. A tapped row must pass
 * its lesson's URL with FLAG_ACTIVITY_NO_HISTORY. A player built for a local file first reports
 * that file's path. Later builds with the same intent must report another path whose file has the
 * same bytes. Firing the completion listener must start the academy with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.elvonix.bip_app.misc;

import com.elvonix.bip_app.Wait;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.VideoView;
import androidx.recyclerview.widget.RecyclerView;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.activities.BipolarAcademyActivity;
import com.elvonix.bip_app.activities.VideoPlayerActivity;
import com.elvonix.bip_app.b.LessonVideo;
import java.io.File;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.After;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AcademyTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /** A tapped lesson opens the player with its URL; the player plays through the cache; the end returns to the list. */
    @After
    public void drain() throws Exception {
        Wait.drain();
    }

    @Test
    public void lessonPlaysAndReturns() throws Exception {
        BipolarAcademyActivity academy = Robolectric.buildActivity(BipolarAcademyActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = academy.findViewById(R.id.academy_rv_container);
        // A measure spec of 0 is UNSPECIFIED; the layout then gives 1000 by 4000, so child 1
        // exists to click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        list.getChildAt(1).performClick();
        Intent open = shadowOf(academy).getNextStartedActivity();
        assertEquals(LessonVideo.getLessons().get(1).getUrl(), open.getStringExtra(VideoPlayerActivity.IntentExtraKeys.KEY_VIDEO_URL));
        assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0);

        // Three known bytes let the copied file be compared byte for byte.
        File video = tmp.newFile("lesson.mp4");
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        Intent local = new Intent(academy, VideoPlayerActivity.class)
                .putExtra(VideoPlayerActivity.IntentExtraKeys.KEY_VIDEO_URL, Uri.fromFile(video).toString());
        VideoPlayerActivity first = Robolectric.buildActivity(VideoPlayerActivity.class, local).setup().get();
        assertEquals(Uri.fromFile(video).toString(), shadowOf(first.mVideoView).getVideoPath());
        String[] path = new String[1];
        // Keeps building new players until one is given a path other than the source file. The
        // path is recorded in a one-element array because the lambda can only write through
        // effectively final locals.
        Wait.until(() -> !Uri.fromFile(video).toString().equals(path[0] = shadowOf(Robolectric.buildActivity(VideoPlayerActivity.class, local).setup().get().mVideoView).getVideoPath()));
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(Uri.parse(path[0]).getPath()).toPath()));

        // Calling the completion listener as if the video had ended must send the user back to the
        // list.
        shadowOf(first.mVideoView).getOnCompletionListener().onCompletion(null);
        Intent back = shadowOf(first).getNextStartedActivity();
        assertEquals(BipolarAcademyActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
