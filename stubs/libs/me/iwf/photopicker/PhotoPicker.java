// Stand-in for PhotoPicker (me.iwf.photopicker): opens PhotoPickerActivity, which lets the user
// choose pictures with the system chooser and returns their paths in the extra "SELECTED_PHOTOS".
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

public class PhotoPicker {
    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder {
        private int photoCount;

        public PhotoPickerBuilder setPhotoCount(int count) {
            this.photoCount = count;
            return this;
        }

        public PhotoPickerBuilder setShowCamera(boolean show) {
            return this;
        }

        public PhotoPickerBuilder setShowGif(boolean show) {
            return this;
        }

        public PhotoPickerBuilder setPreviewEnabled(boolean enabled) {
            return this;
        }

        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(new Intent(activity, PhotoPickerActivity.class)
                    .putExtra("MAX_COUNT", photoCount), requestCode);
        }
    }
}
