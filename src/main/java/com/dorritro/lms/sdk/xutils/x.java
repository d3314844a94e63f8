/*
 * Exposes two process-wide singletons: an image binder that turns options into a Glide request,
 * and an HTTP helper that runs GET requests on an executor and reports back on the main thread.
 * Each request becomes a Task that is both the Runnable given to the executor and the Cancelable
 * handed to the caller, the two sides sharing one volatile flag. The task builds the URL and
 * headers, then either reads the body as text or streams it into the save file with optional
 * resume, and posts the outcome followed by onFinished through one main-thread Handler.
 */
package com.dorritro.lms.sdk.xutils;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dorritro.lms.sdk.xutils.common.Callback;
import com.dorritro.lms.sdk.xutils.http.RequestParams;
import com.dorritro.lms.sdk.xutils.image.ImageOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The entry to the small HTTP (file download) and image helpers.
 */
public final class x {
    private x() {
    }

    public static HttpManager http() {
        return HttpManager.INSTANCE;
    }

    public static ImageManager image() {
        return ImageManager.INSTANCE;
    }

    public static final class ImageManager {
        static final ImageManager INSTANCE = new ImageManager();

        /**
         * Maps each option onto Glide: the loading and failure drawables become placeholder and
         * error, memory caching is skipped when useMemCache is false, and disk caching is left to
         * Glide's automatic strategy.
         */
        public void bind(ImageView view, String url, ImageOptions options) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(options.getLoadingDrawableId())
                    .error(options.getFailureDrawableId())
                    .skipMemoryCache(!options.isUseMemCache());
            if (options.isCircular()) {
                requestOptions = requestOptions.circleCrop();
            }
            // With ignoreGif the request is made asBitmap, so an animated source shows as a still
            // frame; otherwise Glide picks the decoded type itself.
            RequestBuilder<?> builder = options.isIgnoreGif()
                    ? Glide.with(view).asBitmap().load(url) : Glide.with(view).load(url);
            builder.apply(requestOptions.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(view);
        }

        public void bind(ImageView view, String url) {
            Glide.with(view).load(url).into(view);
        }
    }

    /**
     * GET requests. With a save path the answer is written to that file (continued where a
     * partial file ends when auto-resume is set) and the callback receives the file; otherwise it
     * receives the body's text.
     */
    public static final class HttpManager {
        static final HttpManager INSTANCE = new HttpManager();
        /**
         * Used by every request whose params give no executor of their own.
         */
        private static final ExecutorService DEFAULT_EXECUTOR = Executors.newCachedThreadPool();
        private final OkHttpClient client = new OkHttpClient();
        /**
         * Every callback except onWaiting is posted here, so listeners run on the main thread in
         * the order the worker posted them.
         */
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        @SuppressWarnings("unchecked")
        public <T> Callback.Cancelable get(RequestParams params, Callback.CommonCallback<T> callback) {
            Task<T> task = new Task<>(params, callback);
            if (callback instanceof Callback.ProgressCallback) {
                ((Callback.ProgressCallback<T>) callback).onWaiting();
            }
            (params.getExecutor() != null ? params.getExecutor() : DEFAULT_EXECUTOR).execute(task);
            return task;
        }

        private final class Task<T> implements Runnable, Callback.Cancelable {
            private final RequestParams params;
            private final Callback.CommonCallback<T> callback;
            /**
             * Written by cancel() on any thread and read by the worker, hence volatile; it is
             * checked only before the call, once per read chunk and after the response.
             */
            private volatile boolean cancelled;

            Task(RequestParams params, Callback.CommonCallback<T> callback) {
                this.params = params;
                this.callback = callback;
            }

            @Override
            public void cancel() {
                cancelled = true;
            }

            @Override
            public boolean isCancelled() {
                return cancelled;
            }

            @SuppressWarnings("unchecked")
            @Override
            public void run() {
                Callback.ProgressCallback<T> progress = callback instanceof Callback.ProgressCallback
                        ? (Callback.ProgressCallback<T>) callback : null;
                if (progress != null) {
                    // Posted before any work, so onStarted reaches the main thread ahead of
                    // progress and the result.
                    mainHandler.post(progress::onStarted);
                }
                try {
                    // Query params and body params both go into the URL, body values through
                    // String.valueOf, because the request is built as a GET.
                    HttpUrl.Builder url = HttpUrl.get(params.getUri()).newBuilder();
                    for (Map.Entry<String, String> e : params.getQueryParams().entrySet()) {
                        url.addQueryParameter(e.getKey(), e.getValue());
                    }
                    for (Map.Entry<String, Object> e : params.getBodyParams().entrySet()) {
                        url.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
                    }
                    Request.Builder request = new Request.Builder().url(url.build());
                    for (Map.Entry<String, String> e : params.getHeaders().entrySet()) {
                        request.header(e.getKey(), e.getValue());
                    }
                    Object result;
                    String savePath = params.getSaveFilePath();
                    File file = savePath == null ? null : new File(savePath);
                    // Resumes only when a save path is set, auto-resume is on and the file already
                    // has bytes; 1000 bytes on disk sends "Range: bytes=1000-".
                    long have = file != null && params.isAutoResume() && file.exists() ? file.length() : 0;
                    if (have > 0) {
                        request.header("Range", "bytes=" + have + "-");
                    }
                    if (cancelled) {
                        throw new Callback.CancelledException("cancelled");
                    }
                    // The response is closed by try-with-resources on every path out of the block;
                    // a non-2xx code or a missing body becomes an IOException and reaches onError.
                    try (Response response = client.newCall(request.build()).execute()) {
                        ResponseBody body = response.body();
                        if (!response.isSuccessful() || body == null) {
                            throw new IOException("HTTP " + response.code() + " " + response.message());
                        }
                        if (file == null) {
                            result = body.string();
                        } else {
                            // Appending needs both a partial file and a 206 answer; a 200 means
                            // the whole file came back, so it is rewritten from zero. With 1000
                            // bytes kept and a 206 body of 500, done starts at 1000 and total is
                            // 1500.
                            boolean append = have > 0 && response.code() == 206;
                            long done = append ? have : 0;
                            // An unknown length keeps total at -1, and progress then reports the
                            // bytes so far as the total.
                            long total = body.contentLength() < 0 ? -1 : body.contentLength() + done;
                            File parent = file.getParentFile();
                            if (parent != null) {
                                parent.mkdirs();
                            }
                            // A cancel inside the loop throws after the file stream is open, and
                            // the bytes already written stay in the file.
                            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                                byte[] buffer = new byte[8192];
                                int n;
                                while ((n = in.read(buffer)) != -1) {
                                    if (cancelled) {
                                        throw new Callback.CancelledException("cancelled");
                                    }
                                    out.write(buffer, 0, n);
                                    done += n;
                                    if (progress != null) {
                                        // Copied into a final local because done keeps growing
                                        // while the posted lambda waits to run.
                                        final long current = done;
                                        mainHandler.post(() -> progress.onLoading(total < 0 ? current : total, current, true));
                                    }
                                }
                            }
                            result = file;
                        }
                    }
                    if (cancelled) {
                        throw new Callback.CancelledException("cancelled");
                    }
                    // The callback's type must match the result: String without a save path, File
                    // with one.
                    final T value = (T) result;
                    mainHandler.post(() -> {
                        callback.onSuccess(value);
                        callback.onFinished();
                    });
                } catch (Callback.CancelledException e) {
                    mainHandler.post(() -> {
                        callback.onCancelled(e);
                        callback.onFinished();
                    });
                } catch (Exception e) {
                    mainHandler.post(() -> {
                        // Every other failure, including a malformed URI or an I/O error, goes to
                        // onError with false as its second argument.
                        callback.onError(e, false);
                        callback.onFinished();
                    });
                }
            }
        }
    }
}
