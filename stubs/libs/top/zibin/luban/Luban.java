// Stand-in for Luban (top.zibin.luban): writes a smaller JPEG of each picture into the cache dir
// (decoded with an inSampleSize that brings the long side near 1280 px, quality 80), one after another
// in the order given, on one background thread; files under ignoreBy KB are passed back as they are.
// Callbacks run on the main thread, onStart then onSuccess or onError for each input path.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int ignoreKb;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(List<String> paths) {
            this.paths.addAll(paths);
            return this;
        }

        public Builder ignoreBy(int kb) {
            this.ignoreKb = kb;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            final File dir = context.getCacheDir();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (final String path : paths) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onStart();
                            }
                        });
                        try {
                            final File out = compress(new File(path), dir, ignoreKb);
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onSuccess(out);
                                }
                            });
                        } catch (final IOException e) {
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onError(e);
                                }
                            });
                        }
                    }
                }
            }).start();
        }
    }

    static File compress(File in, File dir, int ignoreKb) throws IOException {
        if (!in.isFile()) {
            throw new IOException("no such picture: " + in);
        }
        if (in.length() < ignoreKb * 1024L) {
            return in;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(in.getPath(), options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= 1280) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(in.getPath(), options);
        if (bitmap == null) {
            throw new IOException("not a picture: " + in);
        }
        File out = new File(dir, "luban_" + System.nanoTime() + ".jpg");
        FileOutputStream stream = new FileOutputStream(out);
        try {
            // The source's EXIF orientation is neither copied nor applied, so a picture stored
            // sideways comes out sideways; real Luban turns JPEGs by that tag.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        } finally {
            stream.close();
            bitmap.recycle();
        }
        return out;
    }
}
