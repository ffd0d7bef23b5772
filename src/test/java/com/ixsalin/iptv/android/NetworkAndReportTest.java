/*
 * Robolectric tests drive the app's network helpers and report dialog against a local CloudServer,
 * a new one per test. Recorder stands in for every RequestCallback and logs each callback with the
 * thread it ran on, so tests can assert both the order of calls and that they reached the main
 * looper thread. Each test starts asynchronous work, then polls with TestSupport.await until the
 * expected number of entries arrives before asserting.
 */
package com.ixsalin.iptv.android;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.ixsalin.iptv.android.activities.DashBoardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cloud.CloudServer;
import network.RequestCallback;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import tasks.BackgroundTask;
import tasks.HttpRequestTask;
import util.constants.AppConstants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class NetworkAndReportTest {
    private CloudServer cloud;

    @Before
    public void startCloud() throws Exception {
        // A new server per test keeps each test's port and stored reports separate from the
        // others.
        cloud = TestSupport.startCloud();
    }

    @After
    public void stopCloud() {
        cloud.stop();
    }

    /**
     * Stores one entry per callback in calls and the running thread at the same index in threads,
     * so calls.get(i) ran on threads.get(i); onResponse stores the raw body and onError stores
     * "error " plus the code.
     */
    private static class Recorder implements RequestCallback {
        final List<String> calls = new ArrayList<>();
        final List<Thread> threads = new ArrayList<>();

        private void record(String call) {
            calls.add(call);
            threads.add(Thread.currentThread());
        }

        public void onStart() { record("start"); }
        public void onSuccess() { record("success"); }
        public void onError(String message, int code) { record("error " + code); }
        public void onResponse(String response) { record(response); }
        public void onResponseStream(InputStream stream) { record("stream"); }
        /**
         * Form fields ask to add stream s1 to user u1's favorites; the first test expects the
         * server's answer {"favorite":["s1"]}, which shows the body reached it.
         */
        public RequestBody getRequestBody() {
            return new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("user", "u1")
                    .addFormDataPart("type", "favorite").addFormDataPart("stream_id", "s1").addFormDataPart("reqtype", "add").build();
        }
        public HashMap<String, String> getHeaders() {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("X-Test", "1");
            return headers;
        }
    }

    @Test
    public void httpRequestTaskPostsTheBodyAndReportsOnTheMainThread() throws Exception {
        Recorder recorder = new Recorder();
        // The int argument matters for errors: the next test expects it back as onError's code
        // when no connection can be made.
        new HttpRequestTask(RuntimeEnvironment.getApplication(), 1, "http://127.0.0.1:" + cloud.port() + "/sync", null, recorder).execute();
        // Three entries are expected: start, the response body, then success.
        TestSupport.await(() -> recorder.calls.size() == 3);
        assertEquals(List.of("start", "{\"favorite\":[\"s1\"]}", "success"), recorder.calls);
        // Every callback, not only the last, must have run on the main looper's thread.
        for (Thread thread : recorder.threads) assertSame(Looper.getMainLooper().getThread(), thread);
    }

    @Test
    public void httpRequestTaskReportsErrors() throws Exception {
        Recorder missing = new Recorder();
        new HttpRequestTask(RuntimeEnvironment.getApplication(), 7, "http://127.0.0.1:" + cloud.port() + "/none", null, missing).execute();
        // Two entries: start, then the error carrying the HTTP status 404 for the unknown path.
        TestSupport.await(() -> missing.calls.size() == 2);
        assertEquals("error 404", missing.calls.get(1));
        // With the server stopped, the next request targets the same port with nothing listening,
        // and the code passed in (7) is expected as the error code.
        cloud.stop();
        Recorder unreachable = new Recorder();
        new HttpRequestTask(RuntimeEnvironment.getApplication(), 7, "http://127.0.0.1:" + cloud.port() + "/sync", null, unreachable).execute();
        TestSupport.await(() -> unreachable.calls.size() == 2);
        assertEquals("error 7", unreachable.calls.get(1));
    }

    @Test
    public void backgroundTaskWorksOffTheMainThreadThenPostsItsResult() throws Exception {
        List<Object> seen = new ArrayList<>();
        // doInBackground returns its own thread, and onPostExecute records that worker thread
        // followed by its own, so the two can be compared.
        new BackgroundTask<String, Thread>() {
            @Override
            protected Thread doInBackground(String... params) {
                return Thread.currentThread();
            }

            @Override
            protected void onPostExecute(Thread worker) {
                seen.add(worker);
                seen.add(Thread.currentThread());
            }
        }.execute();
        TestSupport.await(() -> seen.size() == 2);
        // The work ran on a thread other than the one that received the result, and that receiver
        // is the main looper's thread.
        assertNotSame(seen.get(1), seen.get(0));
        assertSame(Looper.getMainLooper().getThread(), seen.get(1));
    }

    @Test
    public void reportDialogSendsItsTextToTheCloudServer() throws Exception {
        // setup() takes the activity through create, start and resume, so the dialog has a running
        // window to show in.
        DashBoardActivity activity = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        activity.showReportDialog(AppConstants.VOD_REQUEST);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        findEdit(dialog).setText("Please add Movie X");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The text is sent asynchronously, so the test polls until the server has stored exactly
        // one report with its type and message.
        TestSupport.await(() -> cloud.reports().size() == 1);
        Map<String, String> report = cloud.reports().get(0);
        assertEquals(AppConstants.VOD_REQUEST, report.get("type"));
        assertEquals("Please add Movie X", report.get("message"));
    }

    /**
     * Assumes the report dialog's custom view container holds the text field as its first child.
     */
    private static EditText findEdit(AlertDialog dialog) {
        return (EditText) ((android.view.ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
    }
}
