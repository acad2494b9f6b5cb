// Stand-in for the EasyImage picture picker (pl.aprilapps.easyphotopicker), which no registry
// serves: opens a chooser offering the gallery and the camera apps, and turns the result into
// a picture file inside the configured folder. The picker's state (the caller's type and the
// camera's output file) is kept in SharedPreferences, so it survives the app's process being
// killed while the picker is open.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class EasyImage {

    public enum ImageSource { GALLERY, CAMERA }

    // Fragment.startActivityForResult only accepts request codes that fit in 16 bits.
    private static final int REQUEST_PICK_PICTURE = 0x3A7C;

    private static final String PREFS = "pl.aprilapps.easyphotopicker.standin";
    private static final String KEY_FOLDER = "folder_name";
    private static final String KEY_IN_ROOT_PICTURES = "in_root_pictures";
    private static final String KEY_COPY_PICKED = "copy_picked";
    private static final String KEY_TYPE = "type";
    private static final String KEY_CAMERA_FILE = "camera_file";
    private static final String KEY_CAMERA_URI = "camera_uri";
    private static final String DEFAULT_FOLDER = "EasyImage";
    private static final int GRANTS = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;

    private EasyImage() {
    }

    public static Configuration configuration(Context context) {
        return new Configuration(context);
    }

    /**
     * Where pictures go: a folder (setImagesFolderName) inside either the shared Pictures
     * directory or the app's own external Pictures directory, whichever was set last. Camera
     * pictures are always written there; pictures picked from the gallery are copied there
     * when setCopyExistingPicturesToPublicLocation(true), otherwise into the app's cache.
     */
    public static final class Configuration {

        private final SharedPreferences prefs;

        private Configuration(Context context) {
            prefs = prefs(context);
        }

        public Configuration setImagesFolderName(String folderName) {
            prefs.edit().putString(KEY_FOLDER, folderName).apply();
            return this;
        }

        public Configuration saveInRootPicturesDirectory() {
            prefs.edit().putBoolean(KEY_IN_ROOT_PICTURES, true).apply();
            return this;
        }

        public Configuration saveInAppExternalFilesDir() {
            prefs.edit().putBoolean(KEY_IN_ROOT_PICTURES, false).apply();
            return this;
        }

        public Configuration setCopyExistingPicturesToPublicLocation(boolean copy) {
            prefs.edit().putBoolean(KEY_COPY_PICKED, copy).apply();
            return this;
        }
    }

    /**
     * Starts, for the fragment's result, a chooser with the gallery and every camera app. The
     * outcome must be passed to handleActivityResult, which hands type back unchanged.
     */
    public static void openChooserWithGallery(Fragment fragment, String chooserTitle, int type) {
        Context context = fragment.requireContext();
        SharedPreferences prefs = prefs(context);
        SharedPreferences.Editor editor = prefs.edit()
                .putInt(KEY_TYPE, type)
                .remove(KEY_CAMERA_FILE)
                .remove(KEY_CAMERA_URI);

        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT);
        gallery.setType("image/*");
        gallery.addCategory(Intent.CATEGORY_OPENABLE);
        Intent chooser = Intent.createChooser(gallery, chooserTitle);

        String authority = fileProviderAuthority(context);
        if (authority != null) {
            File cameraFile = null;
            try {
                cameraFile = newFile(pictureFolder(context, prefs), ".jpg");
                Uri output = FileProvider.getUriForFile(context, authority, cameraFile);
                List<Intent> cameras = cameraIntents(context, output);
                if (cameras.isEmpty()) {
                    cameraFile.delete();
                } else {
                    chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameras.toArray(new Intent[0]));
                    editor.putString(KEY_CAMERA_FILE, cameraFile.getAbsolutePath())
                            .putString(KEY_CAMERA_URI, output.toString());
                }
            } catch (IOException | IllegalArgumentException e) {
                // No folder the FileProvider can share: only the gallery is offered.
                deleteIfEmpty(cameraFile);
            }
        }
        // Written at once: the process may be killed while the picker is in front.
        editor.commit();
        fragment.startActivityForResult(chooser, REQUEST_PICK_PICTURE);
    }

    /**
     * Handles the result of openChooserWithGallery; any other request code is ignored. On
     * success calls onImagePicked with the picture's file; if no picture could be obtained,
     * onImagePickerError. A cancelled picker calls neither.
     */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, DefaultCallback callback) {
        if (requestCode != REQUEST_PICK_PICTURE) {
            return;
        }
        SharedPreferences prefs = prefs(activity);
        int type = prefs.getInt(KEY_TYPE, 0);
        String cameraPath = prefs.getString(KEY_CAMERA_FILE, null);
        String cameraUri = prefs.getString(KEY_CAMERA_URI, null);
        prefs.edit().remove(KEY_TYPE).remove(KEY_CAMERA_FILE).remove(KEY_CAMERA_URI).apply();

        File cameraFile = cameraPath != null ? new File(cameraPath) : null;
        Uri picked = data != null ? data.getData() : null;
        if (picked == null && data != null && data.getClipData() != null && data.getClipData().getItemCount() > 0) {
            picked = data.getClipData().getItemAt(0).getUri();
        }
        // Camera apps usually return no Uri; some return the output Uri they were given.
        boolean fromCamera = picked == null || picked.toString().equals(cameraUri);
        ImageSource source = fromCamera ? ImageSource.CAMERA : ImageSource.GALLERY;

        if (resultCode == Activity.RESULT_CANCELED) {
            deleteIfEmpty(cameraFile);
            return;
        }
        File image;
        try {
            if (resultCode != Activity.RESULT_OK) {
                throw new IOException("The picker finished with result code " + resultCode);
            }
            if (fromCamera) {
                if (cameraFile == null || cameraFile.length() == 0) {
                    throw new IOException("No picture was taken or picked");
                }
                image = cameraFile;
            } else {
                deleteIfEmpty(cameraFile);
                image = copyPicked(activity, prefs, picked);
            }
        } catch (IOException | SecurityException e) {
            deleteIfEmpty(cameraFile);
            callback.onImagePickerError(e, source, type);
            return;
        }
        callback.onImagePicked(image, source, type);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The configured folder, falling back to the app's own directories if it is not writable. */
    private static File pictureFolder(Context context, SharedPreferences prefs) throws IOException {
        String name = prefs.getString(KEY_FOLDER, DEFAULT_FOLDER);
        List<File> bases = new ArrayList<>();
        if (prefs.getBoolean(KEY_IN_ROOT_PICTURES, false)) {
            bases.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        }
        bases.add(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        bases.add(new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES));
        for (File base : bases) {
            if (base != null) {
                File folder = new File(base, name);
                if (folder.isDirectory() || folder.mkdirs()) {
                    return folder;
                }
            }
        }
        throw new IOException("No folder to save pictures in");
    }

    private static File newFile(File folder, String extension) throws IOException {
        return File.createTempFile("IMG_" + System.currentTimeMillis() + "_", extension, folder);
    }

    /** The authority of this app's androidx FileProvider, or null if the manifest has none. */
    private static String fileProviderAuthority(Context context) {
        try {
            ProviderInfo[] providers = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            if (providers != null) {
                for (ProviderInfo provider : providers) {
                    if (FileProvider.class.getName().equals(provider.name)) {
                        return provider.authority.split(";")[0];
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Cannot happen for the app's own package.
        }
        return null;
    }

    /** One capture intent per camera app, each allowed to write the picture to output. */
    private static List<Intent> cameraIntents(Context context, Uri output) {
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        List<Intent> intents = new ArrayList<>();
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(capture, 0)) {
            String packageName = info.activityInfo.packageName;
            Intent intent = new Intent(capture);
            intent.setComponent(new ComponentName(packageName, info.activityInfo.name));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
            intent.addFlags(GRANTS);
            context.grantUriPermission(packageName, output, GRANTS);
            intents.add(intent);
        }
        return intents;
    }

    private static File copyPicked(Context context, SharedPreferences prefs, Uri picked) throws IOException {
        ContentResolver resolver = context.getContentResolver();
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(picked));
        File folder;
        if (prefs.getBoolean(KEY_COPY_PICKED, false)) {
            folder = pictureFolder(context, prefs);
        } else {
            folder = new File(context.getCacheDir(), prefs.getString(KEY_FOLDER, DEFAULT_FOLDER));
            if (!folder.isDirectory() && !folder.mkdirs()) {
                throw new IOException("Cannot create " + folder);
            }
        }
        File copy = newFile(folder, "." + (extension != null ? extension : "jpg"));
        InputStream in = resolver.openInputStream(picked);
        if (in == null) {
            copy.delete();
            throw new FileNotFoundException("Cannot open " + picked);
        }
        try (InputStream input = in; OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            copy.delete();
            throw e;
        }
        return copy;
    }

    private static void deleteIfEmpty(File file) {
        if (file != null && file.length() == 0) {
            file.delete();
        }
    }
}
