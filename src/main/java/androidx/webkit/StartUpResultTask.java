/*
 * Runnable built around one WebView startup callback. Each run creates a fresh
 * NullReturningWebViewStartUpResult, so running it again notifies the callback again with a new
 * object.
 */
package androidx.webkit;

/**
 * Posts a startup result to the held callback when run on whatever thread executes it.
 */
public final class StartUpResultTask implements Runnable {

    public final WebViewCompat.WebViewStartUpCallback callback;

    public StartUpResultTask(WebViewCompat.WebViewStartUpCallback callback) {
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean flag = WebViewCompat.obUOU;
        WebViewCompat.NullReturningWebViewStartUpResult nullReturningWebViewStartUpResult = new WebViewCompat.NullReturningWebViewStartUpResult();
        // Always reports success with a NullReturningWebViewStartUpResult; no failure path reaches
        // the callback.
        this.callback.onSuccess(nullReturningWebViewStartUpResult);
    }
}
