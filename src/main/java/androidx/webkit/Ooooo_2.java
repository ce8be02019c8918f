package androidx.webkit;

/**
 * Posts a startup result to the held callback when run on whatever thread executes it.
 */
public final class Ooooo_2 implements Runnable {

    public final WebViewCompat.WebViewStartUpCallback OPUO;

    public Ooooo_2(WebViewCompat.WebViewStartUpCallback callback) {
        this.OPUO = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean flag = WebViewCompat.obUOU;
        WebViewCompat.NullReturningWebViewStartUpResult nullReturningWebViewStartUpResult = new WebViewCompat.NullReturningWebViewStartUpResult();
        // Always reports success with a NullReturningWebViewStartUpResult; no failure path reaches
        // the callback.
        this.OPUO.onSuccess(nullReturningWebViewStartUpResult);
    }
}
