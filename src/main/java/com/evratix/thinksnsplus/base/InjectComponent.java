package com.evratix.thinksnsplus.base;

/**
 * A component that injects one type.
 */
public interface InjectComponent<T> {
    void inject(T t);
}
