/*
 * Runs on the background executor. It builds the device's default emoji config from the loader's
 * context, hands that executor to the config's metadata loader, and starts loading with a callback
 * that wraps the caller's callback and executor. Every failure, whether a missing config, a wrong
 * loader type or an exception from load itself, reaches the single catch, which reports it and
 * shuts the executor down.
 */
package androidx.emoji2.text;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Loads fonts in background if default config is used.
 */
public final class BackgroundFontLoadTask implements Runnable {
    public final EmojiCompatInitializer.BackgroundDefaultLoader loader;
    public final EmojiCompat.MetadataRepoLoaderCallback callback;
    public final ThreadPoolExecutor executor;

    public BackgroundFontLoadTask(EmojiCompatInitializer.BackgroundDefaultLoader loader, EmojiCompat.MetadataRepoLoaderCallback callback, ThreadPoolExecutor executor) {
        this.loader = loader;
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public final void run() {
        EmojiCompatInitializer.BackgroundDefaultLoader loader = this.loader;
        EmojiCompat.MetadataRepoLoaderCallback callback = this.callback;
        ThreadPoolExecutor executor = this.executor;
        try {
            // A null config is turned into an exception, so the catch reports it through onFailed
            // and shuts the executor down.
            EmojiCompat.Config config = DefaultEmojiCompatConfig.create(loader.mContext);
            if (config == null) {
                throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }
            // Assumes the default config uses a FontRequestMetadataLoader; any other type throws
            // ClassCastException, which also ends in the catch.
            FontRequestEmojiCompatConfig.FontRequestMetadataLoader metadataLoader = (FontRequestEmojiCompatConfig.FontRequestMetadataLoader) config.mMetadataLoader;
            // The executor is set under the loader's own lock, before load is called.
            synchronized (metadataLoader.mLock) {
                metadataLoader.mExecutor = executor;
            }
            // load is called on the same loader object that received the executor just above.
            config.mMetadataLoader.load(new EmojiCompatInitializer$BackgroundDefaultLoader$1(callback, executor));
        } catch (Throwable th) {
            // Catching Throwable means Errors are reported to the callback too, not only
            // exceptions.
            callback.onFailed(th);
            // After a failure the executor is shut down, so no further work can be queued on it.
            executor.shutdown();
        }
    }
}
