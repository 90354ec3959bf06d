/*
 * Answers WebView resource requests from files packed in the APK's assets. The constructor
 * registers one handler, SafeAssetsPathHandler, under the "/assets/" prefix.
 * shouldInterceptRequest finds an entry whose authority and path prefix fit the URI, strips the
 * prefix and lets the handler answer. The handler allows only paths under web/, returns 403 for
 * anything else, and serves the gate or client index page when a file under those folders is
 * missing.
 */
package com.evvono.app.webshell;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebResourceResponse;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import androidx.webkit.WebViewAssetLoader.PathHandler;

import androidx.core.util.Pair;

/**
 * Serves shipped `web/` subtrees from APK assets only. No device HTTP server, no real on-disk file paths.
 */
public final class BundledPortalAssetLoader {
    private final Context context;
    private final u1.c_2 assetLoader;

    public BundledPortalAssetLoader(Context context) {
        super();
        this.context = context;

        // Each pair links a path prefix to its handler; the loop turns them into the matcher
        // entries that shouldInterceptRequest walks in order.
        ArrayList<Pair> handlers = new ArrayList<>();
        handlers.add(new Pair("/assets/", new SafeAssetsPathHandler(context)));
        ArrayList<u1.b_2> matchers = new ArrayList<>();
        for (Pair pair : handlers) {
            matchers.add(new u1.b_2((String) pair.first, (PathHandler) pair.second));
        }
        this.assetLoader = new u1.c_2(matchers);
    }

    public final WebResourceResponse shouldInterceptRequest(Uri uri) {
        // Entries are tried in list order and the first non-null response wins; a handler
        // returning null lets the next entry try.
        Iterator iterator = assetLoader.a.iterator();

        while (iterator.hasNext()) {
            u1.b_2 pathHandlerEntry = (u1.b_2) iterator.next();
            PathHandler matched = null;
            // A URI with no scheme throws NullPointerException here.
            boolean isHttp = uri.getScheme().equals("http");
            // Because http is excluded first, only https URIs can match; the authority must equal
            // the entry's a and the path must start with its b.
            if (!isHttp && (uri.getScheme().equals("http") || uri.getScheme().equals("https"))
                    && uri.getAuthority().equals(pathHandlerEntry.a)
                    && uri.getPath().startsWith(pathHandlerEntry.b)) {
                matched = pathHandlerEntry.c;
            }
            if (matched == null) {
                continue;
            }

            String path = uri.getPath();
            // replaceFirst reads the prefix as a regular expression and removes its first match,
            // leaving the path the handler sees.
            String matchedPath = path.replaceFirst(pathHandlerEntry.b, "");

            WebResourceResponse webResourceResponse;

            webResourceResponse = matched.handle(matchedPath);
            if (webResourceResponse != null) {
                return webResourceResponse;
            }
        }

        // Null means no entry matched or every matching handler declined.
        return null;
    }

    public static final class SafeAssetsPathHandler implements PathHandler {
        private final Context context;

        public SafeAssetsPathHandler(Context context) {
            this.context = context;
        }

        private final String guessMimeType(String fileName) {
            // getName keeps only the last path segment, so dots in folder names are ignored:
            // "web/v1.2/readme" gives name "readme", no extension, and so
            // application/octet-stream. The extension is lower-cased, so "MAIN.MJS" maps to
            // application/javascript.
            String extension = StringsKt.substringAfterLast(new File(fileName).getName(), '.', "").toLowerCase(Locale.ROOT);
            switch (extension) {
                case "html":
                case "htm":
                    return "text/html";
                case "js":
                case "mjs":
                    return "application/javascript";
                case "css":
                    return "text/css";
                case "json":
                    return "application/json";
                case "png":
                    return "image/png";
                case "jpg":
                case "jpeg":
                    return "image/jpeg";
                case "svg":
                    return "image/svg+xml";
                case "ttf":
                    return "font/ttf";
                case "woff":
                    return "font/woff";
                case "woff2":
                    return "font/woff2";
                case "ico":
                    return "image/x-icon";
                case "wasm":
                    return "application/wasm";
                case "webp":
                    return "image/webp";
                default:
                    return "application/octet-stream";
            }
        }

        @Override
        public WebResourceResponse handle(String path) {
            SafeAssetsPathHandler safeAssetsPathHandler = this;
            // Drop leading slashes so the path is relative to the assets root.
            int start = 0;
            while (start < path.length() && path.charAt(start) == '/') {
                start++;
            }
            // For example "//web/app.js" becomes "web/app.js".
            String relativeAssetPath = path.substring(start);
            // Any ".." is refused, even inside a name like "a..b.js", as is any backslash; a path
            // must start with "web/", so bare "web" is refused too.
            if (relativeAssetPath.contains("..")
                    || relativeAssetPath.contains("\\")
                    || !relativeAssetPath.startsWith("web/")) {
                String description = "Access Denied: Path restricted to bundled web assets";
                Charset charset = Charsets.UTF_8;
                byte[] bytes = description.getBytes(charset);
                // no-store keeps the refusal from being cached.
                Map headers = Collections.singletonMap("Cache-Control", "no-store");
                return new WebResourceResponse(
                        "text/plain", "UTF-8", 403, "Forbidden", headers, new ByteArrayInputStream(bytes));
            } else {
                try {
                    // Every Exception from open, such as a missing file, goes to the fallback
                    // below.
                    InputStream snapshot = context.getAssets().open(relativeAssetPath);
                    // The charset is given as UTF-8 even for binary types such as images.
                    return new WebResourceResponse(
                            safeAssetsPathHandler.guessMimeType(relativeAssetPath), "UTF-8", snapshot);
                } catch (Exception e) {
                    // A missing file under web/gate or web/client is answered with that folder's
                    // index.html, so a route like "web/client/settings" still loads the client
                    // page.
                    if (!relativeAssetPath.startsWith("web/gate/")
                            && !relativeAssetPath.equals("web/gate")) {
                        if (!relativeAssetPath.startsWith("web/client/")
                                && !relativeAssetPath.equals("web/client")) {
                            // A missing file outside those two folders yields null, handing the
                            // request back to the caller.
                            return null;
                        } else {
                            try {
                                InputStream snapshot = safeAssetsPathHandler
                                        .context
                                        .getAssets()
                                        .open("web/client/index.html");
                                return new WebResourceResponse("text/html", "UTF-8", snapshot);
                            } catch (Exception ignored) {
                                // If the fallback index itself cannot be opened, null is returned
                                // rather than an error page.
                                return null;
                            }
                        }
                    } else {
                        try {
                            InputStream snapshot = safeAssetsPathHandler
                                    .context
                                    .getAssets()
                                    .open("web/gate/index.html");
                            return new WebResourceResponse("text/html", "UTF-8", snapshot);
                        } catch (Exception ignored) {
                            return null;
                        }
                    }
                }
            }
        }
    }
}
