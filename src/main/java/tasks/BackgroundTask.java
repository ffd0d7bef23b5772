package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * AsyncTask-shaped work: onPreExecute on the caller's thread, doInBackground on a worker thread,
 * then onPostExecute with its result on the main thread.
 */
public abstract class BackgroundTask<P, R> {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected void onPreExecute() {
    }

    protected abstract R doInBackground(P... params);

    protected void onPostExecute(R result) {
    }

    @SafeVarargs
    public final void execute(P... params) {
        onPreExecute();
        EXECUTOR.execute(() -> {
            R result = doInBackground(params);
            MAIN.post(() -> onPostExecute(result));
        });
    }
}
