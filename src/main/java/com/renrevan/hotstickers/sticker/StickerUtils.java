/*
 * Exports a sticker drawable to a cache file and offers it for sending, and builds simple choice
 * dialogs. shareSticker calls exportToCache, wraps the returned file in a FileProvider URI, and
 * shows a five-item dialog whose click is handled by ShareClickListener. exportToCache and
 * getCacheDirPath work through MainActivity.instance, so that static must be set before any
 * export. Every export writes the same file, so a new export replaces the previous one.
 */
package com.renrevan.hotstickers.sticker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.renrevan.hotstickers.EventTracker;
import com.renrevan.hotstickers.MainActivity;
import com.renrevan.hotstickers.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StickerUtils {

    /**
     * Any failure in exporting ends the call without a dialog: a null file is logged through
     * EventTracker, and a thrown exception, such as a missing cache folder from getCacheDirPath,
     * is printed.
     */
    public static void shareSticker(Context context, int resourceId, String stickerName) {

        File imagePath = null;
        try {
            imagePath = exportToCache(resourceId);
            if (imagePath == null) {
                EventTracker.logEvent(context, "Exception", "clickToSend ",
                        "imagename is null,return,nothing to do");
                return;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }

        Intent i = new Intent(Intent.ACTION_SEND);
        // The authority must match a FileProvider declared for the app, and the cache folder must
        // be among the paths it serves, or getUriForFile throws.
        Uri imageUri = FileProvider.getUriForFile(context, "com.renrevan.hotstickers.fileprovider",
                imagePath);
        i.setType("image/*");
        i.putExtra(Intent.EXTRA_STREAM, imageUri);
        // Lets the receiving app read the content URI without needing file access of its own.
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Item order is the contract with ShareClickListener, which switches on indices 0 to 3;
        // the fifth item leaves the intent without a package.
        String[] choice = new String[]{
                context.getString(R.string.whatsapp),
                context.getString(R.string.fbmessenger),
                context.getString(R.string.facebook),
                context.getString(R.string.sms),
                context.getString(R.string.send_to_other)
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.send_dialog_title);
        builder.setItems(choice, new ShareClickListener(i, context));
        builder.show();
    }

    /**
     * Returns false without showing anything when context is null or is an Activity that is
     * finishing; otherwise shows the dialog and returns true. Only the first two choices reach a
     * listener, through DualClickListener.
     */
    public static boolean showChoiceDialog(Context context,
                                           String title, String choices[],
                                           DialogInterface.OnClickListener first,
                                           DialogInterface.OnClickListener second) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {

                return false;
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setItems(choices, new DualClickListener(first, second));
        AlertDialog alert = builder.create();
        alert.show();

        return true;
    }

    /**
     * Convenience method, which is equivalent to
     * {@code context.getResources().getIdentifier(name, "drawable", context.getPackageName())}
     */
    public static int getDrawableId(Context context, String drawableName) {
        // getIdentifier yields 0 when no drawable has that name; callers keep that 0 in
        // StickerItem.
        int id = context.getResources().getIdentifier(drawableName,
                "drawable", context.getPackageName());

        return id;
    }

    public static File exportToCache(int resId) throws Exception {

        // A fixed name, so each export overwrites the file sent last time.
        String fileName = "hot.jpg";
        String pathSlash = getCacheDirPath();
        File dir = new File(pathSlash);
        if (!dir.exists())
            dir.mkdirs();
        // Failures in getting the path, here and at the folder check, happen outside the try, so
        // they are thrown to the caller rather than turned into null.
        String filePath = getCacheDirPath() + fileName;
        File file = new File(filePath);
        if (file.exists())
            file.delete();
        InputStream is = null;
        OutputStream os = null;
        try {
            is = MainActivity.instance.getResources().openRawResource(resId);
            file.createNewFile();
            os = new FileOutputStream(filePath);
            byte[] buff = new byte[1024];
            int len;
            // Copies in 1024-byte chunks until read returns -1 at end of stream.
            while ((len = is.read(buff)) != -1) {
                os.write(buff, 0, len);
            }
            // Streams are set to null after closing, so the finally block does not close them a
            // second time.
            is.close();
            is = null;
            os.flush();
            os.close();
            os = null;
            return file;
        } catch (Exception ex) {
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Returns the path of the app's cache folder.
     */
    public static String getCacheDirPath() throws Exception {
        File cacheDir = MainActivity.instance.getCacheDir();
        // A missing cache folder is reported as a bare Exception, which shareSticker catches.
        if (cacheDir == null || !cacheDir.exists()) {
            throw new Exception();
        }
        // The trailing slash lets callers append a file name directly, as exportToCache does with
        // hot.jpg.
        return cacheDir.getAbsolutePath() + "/";
    }
}
