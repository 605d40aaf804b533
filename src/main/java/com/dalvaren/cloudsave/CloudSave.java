/*
 * Singleton bridge that a Unity host calls for cloud-save snapshot work and a few Android UI
 * helpers. Save requests are queued on a single-thread executor, so runSaveToCloud runs off the
 * caller's thread, one request at a time. The completion and error handlers all clear
 * mCloudSyncInProgress. registerCallback creates a Handler on the calling thread, so that thread
 * needs a Looper. The static helpers act on UnityPlayer.currentActivity, so they need a live
 * activity.
 */
package com.dalvaren.cloudsave;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.tasks.Task;
import com.unity3d.player.UnityPlayer;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class CloudSave {
	private static final String TAG = "CloudSave";
	/**
	 * Every completion and error handler here resets this to false.
	 */
	private boolean mCloudSyncInProgress = false;
	private SnapshotsClient mSnapshotsClient = null;
	/**
	 * With one worker thread, queued saves execute in submission order and never overlap.
	 */
	private Executor mExecutor = Executors.newSingleThreadExecutor();
	private static CloudSaveCallback cloudSaveCallback = null;
	private static Handler unityMainThreadHandler = null;
	private static CloudSave instance = null;

	/**
	 * Creates the shared instance on the first call and returns that same object on every later
	 * call.
	 */
	public static CloudSave getInstance() {
		if(instance == null) {
			instance = new CloudSave();
		}
		return instance;
	}

	private SnapshotsClient getSnapshotsClient() {
		return mSnapshotsClient;
	}

	/**
	 * Replaces any earlier callback. The Handler is built only once and binds to the Looper of the
	 * thread that makes the first call.
	 */
	public static void registerCallback(CloudSaveCallback callback) {
		cloudSaveCallback = callback;
		if(unityMainThreadHandler == null) {
			unityMainThreadHandler = new Handler();
		}
	}

	public interface CloudSaveCallback {
		public void onSuccessLoad();
	}

	public void loadCloudSave(String saveName, String changes) {

	}

	public void onLoadComplete(Task task) {
		mCloudSyncInProgress = false;
		Log.d(TAG, "Load snapshot completed.");
	}

	/**
	 * Returns at once. The final arguments are captured and handed to runSaveToCloud on the
	 * executor thread.
	 */
	public void saveToCloud(final String saveName, final String savePath, final int progress) {
		mExecutor.execute(new Runnable() {
			@Override
			public void run() {
				runSaveToCloud(saveName, savePath, progress);
			}
		});
	}

	// Runs on the executor thread.
	public void runSaveToCloud(String saveName, String savePath, int progress) {

	}

	public void onSaveProgress(final int progress, final Task task) {
		Log.d(TAG, "Completed saving Snapshot with progress " + progress);
		mCloudSyncInProgress = false;
	}

	/**
	 * Logs the exception with its stack trace and ends the sync state.
	 */
	public void onOpenSnapshotError(final Exception e) {
		Log.e(TAG, "Error while opening Snapshot.", e);
		mCloudSyncInProgress = false;
	}

	/**
	 * Replaces the current primary clip with plain text under the label "text".
	 */
	public static void copyToClipboard(String text) {
		UnityPlayer.currentActivity.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("text", text));
	}

	public static void showReview() {
		Activity activity = UnityPlayer.currentActivity;
		// Builds the store details URI from this app's own package name and opens it with an
		// ACTION_VIEW intent.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
	}

	public static void showDialog(final String title, final String body, final String okBtnText) {
		final Activity activity = UnityPlayer.currentActivity;
		// Dialogs must be built on the UI thread. The button has a null listener, so tapping it
		// only dismisses the dialog.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(activity).setTitle(title).setMessage(body).setPositiveButton(okBtnText, null).show();
			}
		});
	}
}
