/*
 * Tests CloudSave's static calls the way Unity makes them: each runs on its own thread after
 * UnityPlayer.currentActivity is set, then the main looper is drained so work queued for the UI
 * thread has run before the assertions read the clipboard, the started activity or the latest
 * dialog.
 */
package com.dalvaren.cloudsave;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CloudSaveTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	// Unity's part: it sets the activity and calls from a thread of its own.
	private void callAsUnity(Runnable call) throws Exception {
		UnityPlayer.currentActivity = activity;
		Thread thread = new Thread(call);
		thread.start();
		// Join before draining, or the looper could be idled before the call has posted anything.
		thread.join();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void copyToClipboardKeepsTheLastText() throws Exception {
		callAsUnity(() -> CloudSave.copyToClipboard("code"));
		// The empty second copy shows the clip is replaced rather than left as "code".
		callAsUnity(() -> CloudSave.copyToClipboard(""));
		assertEquals("", activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
	}

	@Test
	public void showReviewViewsTheGamesStorePage() throws Exception {
		callAsUnity(CloudSave::showReview);
		// Checks only the data URI of the intent, not its action or flags.
		assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void showDialogShowsTheThreeTexts() throws Exception {
		callAsUnity(() -> CloudSave.showDialog("Title", "Body", "OK"));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Title", shadowOf(dialog).getTitle());
		assertEquals("Body", shadowOf(dialog).getMessage());
		assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
	}
}
