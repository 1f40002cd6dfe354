package com.tuya.smart.ipc.camera.cloudtool.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a cloud file to saveDir/saveName. Written in Java so that Kotlin listeners may take the
 * path as String or String?.
 */
public final class DownloadManager {
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler main = new Handler(Looper.getMainLooper());

    private DownloadManager() {
    }

    /** Heard on the main thread. */
    public interface OnDownloadListener {
        void onDownloadSuccess(String filePath);

        /** Percent, when the server tells the length. */
        void onDownloading(int progress);

        void onDownloadFailed(String message);

        default void onDownloadCancel() {
        }
    }

    /**
     * Starts the download; cancelling the returned call stops it. With a key the file is an
     * encrypted one (a 16-byte IV, then the data in AES/CBC/PKCS5Padding under the key) and is saved
     * decrypted; a wrong key fails the download. A failed or cancelled download leaves no file.
     */
    public static Call download(String url, String saveDir, String saveName, byte[] key, OnDownloadListener listener) {
        Call call = client.newCall(new Request.Builder().url(url).build());
        File file = new File(saveDir, saveName);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(call, file, e.getMessage(), listener);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        failed(call, file, "HTTP " + response.code(), listener);
                        return;
                    }
                    ByteArrayOutputStream data = new ByteArrayOutputStream();
                    try (InputStream in = body.byteStream();
                         OutputStream out = key == null ? new FileOutputStream(file) : data) {
                        long total = body.contentLength();
                        long done = 0;
                        int last = -1;
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            int percent = total > 0 ? (int) (done * 100 / total) : last;
                            if (percent != last) {
                                last = percent;
                                main.post(() -> listener.onDownloading(percent));
                            }
                        }
                    }
                    if (key != null) {
                        byte[] bytes = data.toByteArray();
                        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(bytes, 0, 16));
                        byte[] plain = cipher.doFinal(bytes, 16, bytes.length - 16);
                        try (OutputStream out = new FileOutputStream(file)) {
                            out.write(plain);
                        }
                    }
                    main.post(() -> listener.onDownloadSuccess(file.getAbsolutePath()));
                } catch (IOException | GeneralSecurityException | IllegalArgumentException e) {
                    failed(call, file, e.toString(), listener);
                }
            }
        });
        return call;
    }

    private static void failed(Call call, File file, String message, OnDownloadListener listener) {
        file.delete();
        main.post(() -> {
            if (call.isCanceled()) {
                listener.onDownloadCancel();
            } else {
                listener.onDownloadFailed(message);
            }
        });
    }

    /** The last path segment of the url, e.g. "1.mp4" for "http://host/a/1.mp4?sign=x". */
    public static String getFileName(String url) {
        String path = url.split("[?#]")[0];
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
