/*
 * Streams a URL into a file on a worker thread and reports back through a Handler bound to the
 * main looper, because views must only be touched on the UI thread. The worker sends message 0
 * with the percent in arg1, 1 when done, and 2 with the error text in obj. handleMessage applies
 * each message to the bar, the text, the image or a toast. Call start rather than run, so the bar
 * is made visible before the thread begins.
 */
package tasks;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import app.ui.BaseListActivity;

/**
 * Downloads a movie (kind 1) or an episode (kind 2) into the app's own files, as m_ID.ext or
 * s_ID.ext, on a thread of its own per start(). The bar (and the text, when given) show the
 * percentage; the image turns to the done icon at the end; a failure removes the partial file and
 * shows a toast.
 */
public final class DownloadTask implements Runnable, Handler.Callback {
    public final BaseListActivity activity;
    public final String name;
    public final String extension;
    public final String url;
    public final int id;
    public final int kind;
    public final ImageView image;
    public final TextView progressText;
    public final ProgressBar progressBar;
    public final File file;
    /**
     * Built with the main looper and this object as its callback, so messages sent by the worker
     * run handleMessage on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), this);

    public DownloadTask(BaseListActivity activity, String name, String extension, String url, int id, int kind,
                        ImageView image, TextView progressText, ProgressBar progressBar) {
        this.activity = activity;
        this.name = name;
        this.extension = extension;
        this.url = url;
        this.id = id;
        this.kind = kind;
        this.image = image;
        this.progressText = progressText;
        this.progressBar = progressBar;
        // For kind 1, id 42 and extension mkv the file is m_42.mkv; every other kind gets the s_
        // prefix.
        this.file = new File(activity.getFilesDir(), (kind == 1 ? "m_" : "s_") + id + "." + extension);
    }

    public final void start() {
        // The movie screen's bar is hidden until a download runs; the episode cell's always shows.
        progressBar.setVisibility(View.VISIBLE);
        new Thread(this).start();
    }

    @Override
    public final void run() {
        try {
            URLConnection connection = new URL(url).openConnection();
            // Returns -1 when the server sends no length; percent then stays 0 for the whole
            // download.
            long total = connection.getContentLengthLong();
            // try-with-resources closes both streams before message 1 is sent, so the file is
            // complete by the time the icon changes.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int read;
                // Starts at -1, so the first chunk always posts a message, even at 0 percent.
                int shown = -1;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                    done += read;
                    // The multiplication is done in long, so large files cannot overflow it: 300
                    // MB done of 600 MB gives 50.
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    // One message per percent step, not per buffer.
                    if (percent != shown) handler.obtainMessage(0, shown = percent, 0).sendToTarget();
                }
            }
            handler.obtainMessage(1).sendToTarget();
        } catch (IOException e) {
            // Any IOException, whether opening the connection, reading or writing, removes the
            // partial file before the error is reported.
            file.delete();
            handler.obtainMessage(2, e.toString()).sendToTarget();
        }
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (message.what) {
            case 0:
                progressBar.setProgress(message.arg1);
                if (progressText != null) progressText.setText(message.arg1 + "%");
                return true;
            case 1:
                progressBar.setProgress(100);
                image.setImageResource(android.R.drawable.stat_sys_download_done);
                return true;
            // Covers message 2: the bar resets to 0 and the toast shows the name, then the
            // exception's toString, which includes its class name.
            default:
                progressBar.setProgress(0);
                Toast.makeText(activity, name + ": " + message.obj, Toast.LENGTH_LONG).show();
                return true;
        }
    }
}
