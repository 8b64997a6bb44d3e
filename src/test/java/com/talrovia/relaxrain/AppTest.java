/*
 * Robolectric tests that launch the app's launcher activity through its controller, tap its views,
 * and idle the main looper so posted work runs. The tests then check the static player, timer
 * count and checkmark row that MainActivity and TimerActivity share, along with the intents each
 * screen starts. Setup clears those statics before every launch so that no earlier test's player
 * or timer carries over.
 */
package com.talrovia.relaxrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private Application app;
    /**
     * Later tests drive this controller through leave and return steps; they do not create a new
     * activity.
     */
    private ActivityController<MainActivity> main;
    private MainActivity activity;

    @Before
    public void launch() {
        // The host's media setting: every sound lasts an hour, so no loop ends within a test (the
        // host piles up its loop events as they end).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
        // Statics outlive an activity instance, so they are reset here before the launch creates a
        // fresh player.
        MainActivity.mp = null;
        MainActivity.timeCnt = 0;
        TimerActivity.checkmark_pos = 0;
        app = RuntimeEnvironment.getApplication();
        // Starting from the package's launch intent also proves that the manifest names
        // MainActivity as the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs create, start and resume, so the first sound is already playing when each
        // test begins.
        main = Robolectric.buildActivity(MainActivity.class, launch).setup();
        activity = main.get();
    }

    /**
     * Idling after the click lets any work posted by the click finish before the test asserts.
     */
    private void tap(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertPlaying(int sound) {
        assertTrue(MainActivity.mp.isPlaying());
        assertTrue(MainActivity.mp.isLooping());
        // The shadow records the raw resource the player was created from, which tells which sound
        // is loaded.
        assertEquals(sound, shadowOf(MainActivity.mp).getSourceResId());
    }

    /**
     * Returns the drawable resource the image view shows, read through its Robolectric shadow.
     */
    private int shownImage(int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void startPlaysFirstPageLoudly() {
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(8, pager.getAdapter().getCount());
        assertPlaying(R.raw.forest_rain);
        AudioManager audio = app.getSystemService(AudioManager.class);
        // The launch sets music volume two steps below the maximum. For example, a maximum of 15
        // is expected to give 13.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) - 2,
                audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void arrowsAndSwipesChangeSound() {
        ViewPager pager = activity.findViewById(R.id.pager);
        tap(R.id.imgnxtrel);
        // The next arrow moves to page 1, and the previous arrow then appears; returning to page 0
        // hides it again.
        assertEquals(1, pager.getCurrentItem());
        assertPlaying(R.raw.heavy_rain);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgprevrel).getVisibility());
        tap(R.id.imgprevrel);
        assertPlaying(R.raw.forest_rain);
        assertEquals(View.GONE, activity.findViewById(R.id.imgprevrel).getVisibility());

        // Setting the page directly stands in for a swipe. It must still switch the sound, here to
        // the last of the eight pages.
        pager.setCurrentItem(7);
        assertPlaying(R.raw.wind_rain);
        assertEquals(View.GONE, activity.findViewById(R.id.imgnxtrel).getVisibility());
        MediaPlayer last = MainActivity.mp;
        // The click fires even though the arrow is gone. The page stays at 7, but the player is
        // replaced by a new one for the same sound.
        tap(R.id.imgnxtrel);
        assertEquals(7, pager.getCurrentItem());
        assertNotSame(last, MainActivity.mp);
        assertPlaying(R.raw.wind_rain);
    }

    @Test
    public void playPauseTogglesSoundAndImage() {
        tap(R.id.imageButton1);
        assertFalse(MainActivity.mp.isPlaying());
        // After the first tap pauses playback, the button shows the pause drawable. A second tap
        // restarts the sound and shows the play drawable.
        assertEquals(R.drawable.pause, shownImage(R.id.imageButton1));
        tap(R.id.imageButton1);
        assertTrue(MainActivity.mp.isPlaying());
        assertEquals(R.drawable.play, shownImage(R.id.imageButton1));
    }

    @Test
    public void shareOffersPlainTextWithPackageName() {
        tap(R.id.share);
        // Sharing starts a chooser that wraps a plain-text send whose text ends with the package
        // name.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(app.getPackageName()));
    }

    @Test
    public void backReleasesPlayerAndGoesHome() {
        MediaPlayer player = MainActivity.mp;
        // A 10-minute timer (600000 ms) is set so the test can show that back clears it.
        MainActivity.timeCnt = 600000;
        activity.onBackPressed();
        assertNull(MainActivity.mp);
        // The old player reaches END, which means it was released, not just stopped.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertEquals(0, MainActivity.timeCnt);
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeAndBackKeepsPlayer() {
        MediaPlayer player = MainActivity.mp;
        // This sequence stands in for pressing home and coming back. The same player must survive
        // it and keep playing.
        main.userLeaving().pause().stop().restart().start().resume();
        assertSame(player, MainActivity.mp);
        assertTrue(player.isPlaying());
    }

    /** Opens the timer screen from the clock button, as the main screen leaves for it. */
    private TimerActivity openTimer() {
        tap(R.id.clock);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TimerActivity.class.getName(), started.getComponent().getClassName());
        // Resolving the intent proves that TimerActivity is declared in the manifest.
        assertNotNull(app.getPackageManager().resolveActivity(started, 0));
        // Moves the main screen to stopped, as real navigation would, so a later restart resumes
        // it.
        main.userLeaving().pause().stop();
        return Robolectric.buildActivity(TimerActivity.class, started).setup().get();
    }

    private void pickRow(TimerActivity timer, int row) {
        ListView list = timer.findViewById(R.id.listView1);
        // Builds the row's view from the adapter and clicks it with an id of 0, as a user tap
        // would.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
    }

    @Test
    public void tenMinutesCountDownThenPause() {
        TimerActivity timer = openTimer();
        // Row 1 sets 600000 ms, which is ten minutes.
        pickRow(timer, 1);
        assertEquals(600000, MainActivity.timeCnt);
        ListView list = timer.findViewById(R.id.listView1);
        ImageView rowZero = list.getAdapter().getView(0, null, list).findViewById(R.id.iv_checkmark);
        ImageView rowOne = list.getAdapter().getView(1, null, list).findViewById(R.id.iv_checkmark);
        // The checkmark moves from row 0 to row 1, following the picked row.
        assertNull(rowZero.getDrawable());
        assertNotNull(rowOne.getDrawable());
        timer.findViewById(R.id.button1).performClick();
        assertTrue(timer.isFinishing());

        // Returning to the main screen starts the countdown. One second later the label reads 9
        // min and between 50 and 59 sec.
        main.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView countdown = activity.findViewById(R.id.textView2);
        assertEquals(View.VISIBLE, countdown.getVisibility());
        assertTrue(countdown.getText().toString().matches("Time Remaining : 9 min, 5\\d sec"));
        assertTrue(MainActivity.mp.isPlaying());
        // Once the full ten minutes have passed, the sound is paused and the countdown label is
        // hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertFalse(MainActivity.mp.isPlaying());
        assertEquals(View.INVISIBLE, countdown.getVisibility());
    }

    @Test
    public void timerOffResetsLabel() {
        // A 20-minute timer (1200000 ms) is preset. Picking row 0 clears it and puts the label
        // back to "Timer".
        MainActivity.timeCnt = 1200000;
        pickRow(openTimer(), 0);
        assertEquals(0, MainActivity.timeCnt);
        assertEquals("Timer", ((TextView) activity.findViewById(R.id.textView2)).getText().toString());
    }

    @Test
    public void callsPauseAndResumeSound() {
        // The phone-state broadcast is delivered and the looper idled before any call state is
        // set.
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        TelephonyManager phone = app.getSystemService(TelephonyManager.class);
        // Ringing and off-hook both pause the sound, and idle resumes it.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertFalse(MainActivity.mp.isPlaying());
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertTrue(MainActivity.mp.isPlaying());
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        assertFalse(MainActivity.mp.isPlaying());
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        // Once the user has paused the sound, a call that rings and ends leaves it paused.
        tap(R.id.imageButton1);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertFalse(MainActivity.mp.isPlaying());
    }
}
