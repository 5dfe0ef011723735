/*
 * Runs the system content picker once and copies the chosen stream into a temp file in the cache
 * directory. toBase64Jpeg is the helper that screens apply to the returned path before uploading.
 */
package com.evmelia.velsol.evmelia.Activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Lets the user pick an image, copies it into the app's cache and answers with the copy's path
 * under "image_path". A cancelled pick answers RESULT_CANCELED.
 */
public class ImagePickerActivity extends Activity {
    private static final int REQUEST_GET_CONTENT = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The picker launches only on first creation. A recreated activity waits for the pending
        // result instead of opening a second picker.
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(pick, REQUEST_GET_CONTENT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled is set first, so a failed copy or a missing uri still answers RESULT_CANCELED
        // when finish runs.
        setResult(RESULT_CANCELED);
        if (requestCode == REQUEST_GET_CONTENT && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                File copy = File.createTempFile("picked", ".img", getCacheDir());
                InputStream in = getContentResolver().openInputStream(data.getData());
                OutputStream out = new FileOutputStream(copy);
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read returns no more bytes.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                in.close();
                out.close();
                setResult(RESULT_OK, new Intent().putExtra("image_path", copy.getAbsolutePath()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        finish();
    }

    /**
     * The picked file as Base64 JPEG, the form in which the screens send pictures; null when it
     * can't be decoded.
     */
    public static String toBase64Jpeg(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        // Re-encodes at quality 100, so any decodable image, PNG included, goes out as JPEG.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bout);
        return Base64.encodeToString(bout.toByteArray(), Base64.DEFAULT);
    }
}
