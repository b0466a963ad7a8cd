/*
 * Holds one lazily created client that builds and caches the Retrofit ApiService, with Gson
 * conversion, RxJava support and long timeouts. Callers go through getInstance, then
 * getApiService, which builds the service on first use and returns the same proxy afterwards.
 * createMultipartBody writes every MultipartPart into one in-memory byte array framed by a fixed
 * boundary, and the Content-Type it declares repeats that boundary.
 */
package com.j365.module.network;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.GsonConverterFactory;
import retrofit2.Retrofit;
import retrofit2.RxJavaCallAdapterFactory;

public class HttpClient {
    private static final String TAG = HttpClient.class.getSimpleName();
    private static HttpClient instance;
    private ApiService apiService;
    private  Gson gson = new Gson();

    private HttpClient(){
    }

    /**
     * Only 0 counts as success; any other code, negative values included, is a server-reported
     * failure.
     */
    public static boolean isSuccessCode(int code){
        return code ==0;
    }

    /**
     * The outer check skips the lock once the instance exists; the inner check stops two threads
     * that both saw null from creating two clients.
     */
    public static HttpClient getInstance(){
        if(instance==null){
            synchronized (HttpClient.class){
                if(instance == null){
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }

    public ApiService getApiService(){
        if(apiService == null){
            synchronized (ApiService.class){
                if(apiService == null){
                    Retrofit.Builder builder = new Retrofit.Builder();
                    // The system property j365.server.url overrides the base URL; without it, the
                    // built-in default is used.
                    builder.baseUrl(System.getProperty("j365.server.url", "http://www.service.example:8365"));
                    builder.addConverterFactory(GsonConverterFactory.create(gson));
                    builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                    // Connect and read time out after 60 s (60000 ms), and writes after 30 min
                    // (1800000 ms), which leaves time for large upload bodies.
                    builder.client(clientBuilder.connectTimeout(60000L, TimeUnit.MILLISECONDS).readTimeout(60000L, TimeUnit.MILLISECONDS).writeTimeout(1800000L, TimeUnit.MILLISECONDS).build());
                    Retrofit retrofit = builder.build();
                    apiService = retrofit.create(ApiService.class);
                }
            }
        }
        return apiService;
    }

    /**
     * Each part opens with two dashes plus the boundary, then its headers, a blank line, its
     * content and a CRLF. After all parts, the boundary wrapped in two dashes on each side closes
     * the body, so with no parts only that delimiter is written.
     */
    private static byte[] writeMultipartBytes(MultipartPart... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for(int i = 0; i < parts.length; ++i) {
            MultipartPart part = parts[i];
            // Text parts use only name and value; fileName, file and isImage are ignored.
            if(part.isText){
                StringBuffer textPart = new StringBuffer();
                textPart.append("--").append("----WebKitFormBoundary7MA4YWxkTrZu0gW").append("\r\n");
                textPart.append(String.format("Content-Disposition: form-data; name=\"%s\"", part.name)).append("\r\n");
                textPart.append("\r\n").append(part.value).append("\r\n");

                try {
                    out.write(textPart.toString().getBytes("utf-8"));
                    out.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }else{
                StringBuilder header = new StringBuilder();
                header.append("--").append("----WebKitFormBoundary7MA4YWxkTrZu0gW").append("\r\n");
                header.append("Content-Disposition: form-data; name=\"").append(part.name).append("\"; filename=\"").append(part.fileName).append("\"").append("\r\n");
                // Images are labelled image/png whatever their source format because they are
                // re-encoded below; other files take ApiClient.getMimeType's answer.
                header.append("Content-Type:").append(part.isImage ? "image/png" : ApiClient.getMimeType(part.file)).append("\r\n").append("\r\n");
                FileInputStream fileIn = null;
                BufferedInputStream bufferedIn = null;
                ByteArrayOutputStream imageOut = null;

                try {
                    out.write(header.toString().getBytes("utf-8"));
                    if(part.isImage) {
                        // Downscale wide images to maxWidth and re-encode them as PNG
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(part.file.getAbsolutePath(), options);
                        if(options.outWidth > part.maxWidth) {
                            // Truncating division: outWidth 2000 and maxWidth 800 give 2.5, cast
                            // to 2, which halves the width. An outWidth of 1000 gives 1, so the
                            // image is not shrunk.
                            options.inSampleSize = (int)((float)options.outWidth / (float)part.maxWidth);
                        }

                        options.inJustDecodeBounds = false;
                        Bitmap bitmap = BitmapFactory.decodeFile(part.file.getAbsolutePath(), options);
                        if(bitmap == null) {
                            // An undecodable image raises an IOException, which the catch below
                            // turns into a RuntimeException that aborts the whole body.
                            throw new IOException("cannot decode " + part.file);
                        }
                        imageOut = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, imageOut);
                        out.write(imageOut.toByteArray());
                        out.flush();
                    } else {
                        fileIn = new FileInputStream(part.file);
                        bufferedIn = new BufferedInputStream(fileIn);

                        int read;
                        for(byte[] buffer = new byte[1024]; (read = bufferedIn.read(buffer, 0, 1024)) != -1; out.flush()) {
                            out.write(buffer, 0, read);
                        }
                    }

                    out.write("\r\n".getBytes());
                } catch (IOException e) {
                    e.printStackTrace();
                    // File-part failures propagate instead of being skipped as text-part write
                    // errors are, so a partial body is not returned.
                    throw new RuntimeException(e);
                } finally {
                    ApiClient.closeQuietly(bufferedIn);
                    ApiClient.closeQuietly(fileIn);
                    ApiClient.closeQuietly(imageOut);
                }
            }
        }

        try {
            out.write("------WebKitFormBoundary7MA4YWxkTrZu0gW--\r\n".getBytes());
            out.flush();
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            ApiClient.closeQuietly(out);
        }

        // Reached only if writing the closing delimiter fails; the caller then gets an empty body.
        return new byte[0];
    }

    public static RequestBody createMultipartBody(MultipartPart... parts){
        // This boundary must match the one writeMultipartBytes writes, or the receiver cannot
        // split the parts.
        return RequestBody.create(MediaType.parse("multipart/form-data;boundary=----WebKitFormBoundary7MA4YWxkTrZu0gW"),writeMultipartBytes(parts));
    }
}
