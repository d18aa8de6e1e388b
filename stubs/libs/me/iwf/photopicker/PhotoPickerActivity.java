// Stand-in for PhotoPicker's picking screen: asks the system chooser for pictures, copies each
// chosen picture into the cache folder (at most MAX_COUNT) and returns their paths under the extra
// "SELECTED_PHOTOS", which is where the callers read them.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PhotoPickerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra("MAX_COUNT", 9) > 1);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Uri> uris = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    uris.add(data.getClipData().getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        ArrayList<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            // The system chooser cannot cap how many pictures are picked, so any beyond MAX_COUNT
            // are dropped here; the real picker stops the selection at the limit.
            if (paths.size() == getIntent().getIntExtra("MAX_COUNT", 9)) break;
            // Each picture is copied into the cache folder and the copy's path is returned, where
            // the real picker returns the paths of the chosen pictures in storage.
            File file = new File(getCacheDir(), "pick_" + System.currentTimeMillis() + "_" + paths.size() + ".jpg");
            try (InputStream in = getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                paths.add(file.getAbsolutePath());
            } catch (IOException e) {
                android.util.Log.w("PhotoPicker", "cannot read " + uri, e);
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", paths));
        }
        finish();
    }
}
