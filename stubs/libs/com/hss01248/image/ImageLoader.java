// Stand-in for hss01248 ImageLoader: loads a picture into a view. A local file is decoded at once
// (scaled down towards widthHeight); an http(s) address is fetched on a background thread and set on
// the main thread. The placeholder is set first. asCircle is accepted and not drawn.
package com.hss01248.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {
    private static final ExecutorService POOL = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    // The last address asked for each view, so a recycled row does not get an older picture.
    private static final Map<View, String> WANTED = new WeakHashMap<>();

    public static Builder with(Context context) {
        return new Builder();
    }

    public static class Builder {
        private String url;
        private String file;
        private int width;
        private int height;
        private int placeHolder;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder file(String file) {
            this.file = file;
            return this;
        }

        public Builder widthHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder asCircle(int colorRes) {
            return this;
        }

        public Builder placeHolder(int drawableRes, boolean reuse) {
            this.placeHolder = drawableRes;
            return this;
        }

        public void into(final View view) {
            if (placeHolder != 0 && view instanceof ImageView) {
                ((ImageView) view).setImageResource(placeHolder);
            }
            final String address = file != null ? file : url;
            synchronized (WANTED) {
                WANTED.put(view, address);
            }
            if (file != null) {
                show(view, decodeFile(file, width, height));
            } else if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                // Each request fetches the address again, with no memory or disk cache. The
                // library loads through an image engine that has caching.
                POOL.execute(new Runnable() {
                    @Override
                    public void run() {
                        final Bitmap bitmap = fetch(address);
                        MAIN.post(new Runnable() {
                            @Override
                            public void run() {
                                String wanted;
                                synchronized (WANTED) {
                                    wanted = WANTED.get(view);
                                }
                                if (address.equals(wanted)) {
                                    show(view, bitmap);
                                }
                            }
                        });
                    }
                });
            }
        }
    }

    private static Bitmap decodeFile(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (width > 0 && height > 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int sample = 1;
            while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
        }
        return BitmapFactory.decodeFile(path, options);
    }

    private static Bitmap fetch(String address) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            InputStream in = connection.getInputStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void show(View view, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        if (view instanceof ImageView) {
            ((ImageView) view).setImageBitmap(bitmap);
        } else {
            view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
        }
    }
}
