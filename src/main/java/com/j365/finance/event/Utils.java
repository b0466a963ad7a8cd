/*
 * Groups unrelated static helpers with no shared state: reading the Wi-Fi IPv4 address as text,
 * loading an image into a Fresco view at a density-scaled size, testing a list for null or empty,
 * and encoding a bitmap as PNG bytes.
 */
package com.j365.finance.event;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.DisplayMetrics;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class Utils {
    public static final String TAG = Utils.class.getSimpleName();

    /**
     * The int holds the first octet in its lowest byte, so 0x0100A8C0 becomes 192.168.0.1.
     */
    private static String intToIp(int intIP) {
        return (intIP & 0xFF) + "." + (intIP >> 8 & 0xFF) + "." + (intIP >> 16 & 0xFF)
                + "." + (intIP >> 24 & 0xFF);
    }

    public static String getWifiIp(Context context) {
        String strIP = null;
        if (context != null) {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // Wi-Fi is switched on if it is off before the connection info is read; a zero address
            // comes back as 0.0.0.0.
            if (!wifiManager.isWifiEnabled()) {
                wifiManager.setWifiEnabled(true);
            }
            WifiInfo wifiinfo = wifiManager.getConnectionInfo();
            strIP = intToIp(wifiinfo.getIpAddress());
        }
        return strIP;
    }

    public static void loadImage(SimpleDraweeView simpleDraweeView, String url, int width, int height) {
        if (url != null) {
            DisplayMetrics dm = simpleDraweeView.getContext().getResources().getDisplayMetrics();

            // Width and height are in dp and are scaled to pixels, so 100 by 50 at density 2.0
            // asks Fresco to decode at 200 by 100.
            ResizeOptions resizeOptions = new ResizeOptions((int) (dm.density * width),
                    (int) (dm.density * height));
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                    .setResizeOptions(resizeOptions).build();
            // Passing the old controller lets Fresco reuse it; a null url leaves the view
            // unchanged.
            simpleDraweeView.setController(Fresco.newDraweeControllerBuilder()
                    .setOldController(simpleDraweeView.getController()).setImageRequest(request).build());
        }
    }

    public static boolean isListEmpty(List list) {
        return list == null || list.isEmpty();
    }

    public static byte[] bitmapToBytes(Bitmap image, boolean isRecycle) {
        byte[] bytes;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);
        // Recycling happens after compression, and when isRecycle is true the caller must not draw
        // the bitmap afterwards.
        if (isRecycle) {
            image.recycle();
        }
        bytes = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }
}
