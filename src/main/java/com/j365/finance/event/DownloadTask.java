/*
 * Downloads the update APK on a background thread and shows its progress in a notification, then
 * hands over to the checker's install step. UpdateClickListener creates it with the target file
 * and starts it. The URL comes from the listener's version info, and the context and progress text
 * format come from its VersionChecker. Whatever happens, the outer finally clears the checker's
 * downloading flag, so later version checks are no longer skipped.
 */
package com.j365.finance.event;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.RemoteViews;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.j365.finance.R;
import com.j365.module.network.ApiClient;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

class DownloadTask implements Runnable {
    final UpdateClickListener listener;
    final File targetFile;

    DownloadTask(UpdateClickListener updateClickListener, File file) {
        this.listener = updateClickListener;
        this.targetFile = file;
    }

    @Override
    public void run () {
        try {
            NotificationManager nm = (NotificationManager) this.listener.checker.context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification = new Notification(R.mipmap.ic_launcher, "update soft", System.currentTimeMillis());
            RemoteViews remoteView = new RemoteViews(this.listener.checker.context.getPackageName(), R.layout.update_soft);
            notification.contentView = remoteView;
            remoteView.setTextViewText(R.id.download_indicator, String.format(this.listener.checker.downloadFormat, 0));
            // Id 0 is used for every notify and cancel call, so each update replaces the same
            // notification.
            nm.notify(0, notification);
            Request req = new Request.Builder().url(this.listener.info.data.downloadurl).build();
            Call call = new OkHttpClient().newCall(req);
            BufferedOutputStream bos = null;
            FileOutputStream os = null;
            BufferedInputStream bis = null;
            ResponseBody rb = null;
            try {
                os = new FileOutputStream(targetFile);
                bos = new BufferedOutputStream(os);
                Response response = call.execute();
                rb = response.body();
                InputStream inputStream = rb.byteStream();
                // The total size comes from the content-length header and is the denominator of
                // the percentage.
                long length = Long.parseLong(response.headers().get("content-length"));
                bis = new BufferedInputStream(inputStream);
                byte[] bytes = new byte[1024];
                long downloaded = 0;
                int progress = 0;
                int read;
                while ((read = bis.read(bytes)) != -1) {
                    bos.write(bytes, 0, read);
                    bos.flush();
                    downloaded += read;
                    // For example, 1024000 of 2048000 bytes gives 1024000 * 100 / 2048000 = 50.
                    int newProgress = (int) (downloaded * 100.0F / length);
                    // only refresh the notification when the percentage changes
                    if (progress != newProgress) {
                        progress = newProgress;
                        remoteView.setProgressBar(R.id.progress, 100, progress, false);
                        remoteView.setTextViewText(R.id.download_indicator, String.format(this.listener.checker.downloadFormat, progress));
                        nm.notify(0, notification);
                    }
                }
                // Install runs only after the stream reaches its end. An IOException skips the
                // install; the notification is cancelled and the partial file deleted.
                nm.cancel(0);
                this.listener.checker.installApk();
            } catch (IOException e) {
                e.printStackTrace();
                nm.cancel(0);
                targetFile.delete();
            } finally {
                // The streams are closed here so they are released whether the copy finished or
                // failed.
                ApiClient.closeQuietly(bos);
                ApiClient.closeQuietly(os);
                ApiClient.closeQuietly(bis);
                if (rb != null) {
                    rb.close();
                }
            }
        } catch (Exception e) {
            // Exceptions other than IOException, such as a NumberFormatException from parsing the
            // length header, arrive here after the inner finally has run and are only printed.
            e.printStackTrace();
        } finally {
            // Clearing the flag here lets VersionChecker.checkVersion run again after success or
            // after any failure.
            this.listener.checker.downloading = false;
        }
    }
}
