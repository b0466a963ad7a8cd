package com.j365.finance.event;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.RemoteViews;

import b.ar;
import b.az;
import b.bb;
import b.bg;
import b.bj;
import b.h;

import com.j365.finance.R;
import com.j365.module.api.ApiClient;
import com.j365.module.bean.VersionInfo$Data;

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

    /**
     * The notification id 0 is shared by the initial post, the progress updates and the cancel.
     */
    @Override
    public void run () {
        try {
            NotificationManager nm = (NotificationManager) this.listener.checker.context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification = new Notification(R.mipmap.ic_launcher, "update soft", System.currentTimeMillis());
            RemoteViews remoteView = new RemoteViews(this.listener.checker.context.getPackageName(), R.layout.update_soft);
            notification.contentView = remoteView;
            remoteView.setTextViewText(R.id.download_indicator, String.format(this.listener.checker.downloadFormat, 0));
            nm.notify(0, notification);
            bb reqBuilder = new bb();
            az req = reqBuilder.a(((VersionInfo$Data) this.listener.info.data).downloadurl).a();
            h call = new ar().a(req);
            BufferedOutputStream bos = null;
            FileOutputStream os = null;
            BufferedInputStream bis = null;
            bj rb = null;
            try {
                os = new FileOutputStream(targetFile);
                bos = new BufferedOutputStream(os);
                bg response = call.a();
                rb = response.g();
                InputStream inputStream = rb.byteStream();
                // If the "content-length" value is not a number, parseLong throws
                // NumberFormatException. Only the outer catch handles that, so no install runs.
                long length = Long.parseLong(response.f().a("content-length"));
                bis = new BufferedInputStream(inputStream);
                byte[] bytes = new byte[1024];
                long downloaded = 0;
                int progress = 0;
                int read;
                while ((read = bis.read(bytes)) != -1) {
                    bos.write(bytes, 0, read);
                    bos.flush();
                    downloaded += read;
                    // For example, 524288 bytes downloaded out of 2097152 gives 25.
                    int newProgress = (int) (downloaded * 100.0F / length);
                    // only refresh the notification when the percentage changes
                    if (progress != newProgress) {
                        progress = newProgress;
                        remoteView.setProgressBar(R.id.progress, 100, progress, false);
                        remoteView.setTextViewText(R.id.download_indicator, String.format(this.listener.checker.downloadFormat, progress));
                        nm.notify(0, notification);
                    }
                }
                // Install runs only after the stream reaches its end. An IOException skips both
                // the cancel and the install.
                nm.cancel(0);
                this.listener.checker.installApk();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                ApiClient.closeQuietly(bos);
                ApiClient.closeQuietly(os);
                ApiClient.closeQuietly(bis);
                if (rb != null) {
                    rb.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // This runs on every exit path, so a later checkVersion is never blocked by a failed
            // download.
            this.listener.checker.downloading = false;
        }
    }
}
