// Stand-in (not the real SDK) for the smart-camera SDK's DecryptImageView, written from the project's call sites.
package com.tuya.drawee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;

import com.facebook.drawee.view.SimpleDraweeView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** A Fresco view that can also show encrypted pictures. */
public class DecryptImageView extends SimpleDraweeView {
    public DecryptImageView(Context context) {
        super(context);
    }

    public DecryptImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows an encrypted picture, on the next turn of the main thread: the file at url (http(s), file or
     * content) is a 16-byte IV followed by the picture encrypted with AES/CBC/PKCS5Padding under key
     * (16, 24 or 32 bytes). A picture that cannot be read or decrypted leaves the view as it was.
     */
    public void setImageURI(String url, byte[] key) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try (InputStream in = url.startsWith("http") ? new URL(url).openStream()
                    : getContext().getContentResolver().openInputStream(Uri.parse(url))) {
                byte[] data = in.readAllBytes();
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(data, 0, 16));
                byte[] picture = cipher.doFinal(data, 16, data.length - 16);
                Bitmap bitmap = BitmapFactory.decodeByteArray(picture, 0, picture.length);
                if (bitmap != null) {
                    setImageBitmap(bitmap);
                }
            } catch (IOException | GeneralSecurityException e) {
                Log.w("DecryptImageView", "cannot show " + url, e);
            }
        });
    }
}
