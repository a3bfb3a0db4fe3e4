// Small replacement for afinal's FinalHttp, written for this project: GET and POST with
// HttpURLConnection on a background thread, the parameters as a UTF-8 query string (GET), a
// form-encoded body (POST), or multipart/form-data when the AjaxParams hold a file; the
// callbacks run on the main thread.
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class FinalHttp {

    private static final String CHARSET = "UTF-8";

    private static final Executor EXECUTOR = Executors.newFixedThreadPool(5, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "FinalHttp");
            t.setDaemon(true);
            return t;
        }
    });

    private int timeout = 10 * 1000;

    public FinalHttp() {
    }

    /** Connect and read timeout in ms. */
    public void configTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void get(String url, AjaxCallBack<String> callBack) {
        get(url, null, callBack);
    }

    public void get(String url, AjaxParams params, AjaxCallBack<String> callBack) {
        String query = params == null ? "" : params.getParamString();
        if (query.length() > 0) {
            url = url + (url.indexOf('?') >= 0 ? "&" : "?") + query;
        }
        send("GET", url, null, callBack);
    }

    public void post(String url, AjaxCallBack<String> callBack) {
        post(url, null, callBack);
    }

    public void post(String url, AjaxParams params, AjaxCallBack<String> callBack) {
        send("POST", url, params == null ? new AjaxParams() : params, callBack);
    }

    private void send(final String method, final String url, final AjaxParams params,
                      final AjaxCallBack<String> callBack) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onStart();
                }
            }
        });
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(timeout);
                    conn.setReadTimeout(timeout);
                    conn.setRequestMethod(method);
                    conn.setRequestProperty("Accept-Charset", CHARSET);
                    if (params != null) {
                        writeBody(conn, params, main, callBack);
                    }
                    final int status = conn.getResponseCode();
                    InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
                    final String body = in == null ? "" : read(in, conn.getContentLength(), main, callBack);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callBack == null) {
                                return;
                            }
                            if (status >= 400) {
                                String msg = body.length() > 0 ? body : "HTTP " + status;
                                callBack.onFailure(new IOException("HTTP " + status + " " + url),
                                        status, msg);
                            } else {
                                callBack.onSuccess(body);
                            }
                        }
                    });
                } catch (final IOException | RuntimeException e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callBack != null) {
                                callBack.onFailure(e, 0,
                                        e.getMessage() != null ? e.getMessage() : e.toString());
                            }
                        }
                    });
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
    }

    private static void writeBody(HttpURLConnection conn, AjaxParams params, Handler main,
                                  AjaxCallBack<String> callBack) throws IOException {
        conn.setDoOutput(true);
        if (params.getFileParams().isEmpty()) {
            byte[] form = params.getParamString().getBytes(CHARSET);
            conn.setRequestProperty("Content-Type",
                    "application/x-www-form-urlencoded; charset=" + CHARSET);
            conn.setFixedLengthStreamingMode(form.length);
            OutputStream out = conn.getOutputStream();
            try {
                out.write(form);
            } finally {
                out.close();
            }
            return;
        }
        String boundary = "----FinalHttp" + UUID.randomUUID().toString().replace("-", "");
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : params.getUrlParams().entrySet()) {
            text.append("--").append(boundary).append("\r\n")
                    .append("Content-Disposition: form-data; name=\"").append(e.getKey()).append("\"\r\n")
                    .append("Content-Type: text/plain; charset=").append(CHARSET).append("\r\n\r\n")
                    .append(e.getValue()).append("\r\n");
        }
        byte[] head = text.toString().getBytes(CHARSET);
        long total = head.length;
        byte[][] fileHeads = new byte[params.getFileParams().size()][];
        int i = 0;
        for (Map.Entry<String, File> e : params.getFileParams().entrySet()) {
            File file = e.getValue();
            String type = URLConnection.guessContentTypeFromName(file.getName());
            fileHeads[i] = ("--" + boundary + "\r\n"
                    + "Content-Disposition: form-data; name=\"" + e.getKey()
                    + "\"; filename=\"" + file.getName() + "\"\r\n"
                    + "Content-Type: " + (type == null ? "application/octet-stream" : type)
                    + "\r\n\r\n").getBytes(CHARSET);
            total += fileHeads[i].length + file.length() + 2;
            i++;
        }
        byte[] tail = ("--" + boundary + "--\r\n").getBytes(CHARSET);
        total += tail.length;
        conn.setFixedLengthStreamingMode(total);
        Progress progress = new Progress(main, callBack, total);
        OutputStream out = conn.getOutputStream();
        try {
            out.write(head);
            progress.add(head.length);
            i = 0;
            byte[] buf = new byte[8192];
            for (File file : params.getFileParams().values()) {
                out.write(fileHeads[i]);
                progress.add(fileHeads[i].length);
                InputStream in = new FileInputStream(file);
                try {
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        progress.add(n);
                    }
                } finally {
                    in.close();
                }
                out.write("\r\n".getBytes(CHARSET));
                progress.add(2);
                i++;
            }
            out.write(tail);
            progress.add(tail.length);
            progress.done();
        } finally {
            out.close();
        }
    }

    private static String read(InputStream in, long length, Handler main,
                               AjaxCallBack<String> callBack) throws IOException {
        Progress progress = new Progress(main, callBack, length);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                bytes.write(buf, 0, n);
                progress.add(n);
            }
        } finally {
            in.close();
        }
        progress.done();
        return new String(bytes.toByteArray(), CHARSET);
    }

    /** Posts onLoading(count, current) to the main thread, at most once per the callback's rate. */
    private static class Progress {
        private final Handler main;
        private final AjaxCallBack<String> callBack;
        private final long count;
        private long current;
        private long last;

        Progress(Handler main, AjaxCallBack<String> callBack, long count) {
            this.main = main;
            this.callBack = callBack;
            this.count = count;
        }

        void add(long n) {
            current += n;
            long now = System.currentTimeMillis();
            if (callBack != null && callBack.isProgress() && now - last >= callBack.getRate()) {
                last = now;
                post();
            }
        }

        void done() {
            if (callBack != null && callBack.isProgress()) {
                post();
            }
        }

        private void post() {
            final long c = current;
            main.post(new Runnable() {
                @Override
                public void run() {
                    callBack.onLoading(count, c);
                }
            });
        }
    }
}
