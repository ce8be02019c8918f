/*
 * Holds one value per thread, produced on demand by the factory given to the constructor; that
 * single factory is shared by all threads, so its get may run on several threads at once.
 */
package androidx.emoji2.text.flatbuffer;

/**
 * A wrapper that effects ThreadLocal of the form {@code ThreadLocal<T>} by
 * using the factory to dynamically produce instances of type T.
 */
public final class FactoryThreadLocal extends ThreadLocal {
    public final obUOU factory;

    public FactoryThreadLocal(obUOU factory) {
        this.factory = factory;
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        // Called on a thread's first get unless set came first, and again after remove, so each
        // thread gets its own instance from factory.
        return this.factory.get();
    }
}
