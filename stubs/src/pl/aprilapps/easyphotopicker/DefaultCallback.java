// Stand-in for the EasyImage picture picker (pl.aprilapps.easyphotopicker), which no registry
// serves: the callback EasyImage.handleActivityResult reports the picked picture to.
package pl.aprilapps.easyphotopicker;

import java.io.File;

public abstract class DefaultCallback {

    /**
     * @param imageFile the picture, as a file the app may keep
     * @param type      the value given to EasyImage.openChooserWithGallery
     */
    public abstract void onImagePicked(File imageFile, EasyImage.ImageSource source, int type);

    public abstract void onImagePickerError(Exception e, EasyImage.ImageSource source, int type);
}
