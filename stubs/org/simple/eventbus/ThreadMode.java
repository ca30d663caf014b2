// Stand-in for AndroidEventBus (org.simple.eventbus), which is not served on Maven Central.
package org.simple.eventbus;

/** Where a subscriber runs: the main looper, the posting thread, or a background thread. */
public enum ThreadMode {
    MAIN, POST, ASYNC
}
