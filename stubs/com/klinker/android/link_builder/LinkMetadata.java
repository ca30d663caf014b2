// Stand-in for link_builder (com.klinker.android.link_builder): the served jar has no LinkMetadata,
// so all of its called members are written here instead.
package com.klinker.android.link_builder;

/** Passed to a link's click listener; the callers read nothing from it. */
public final class LinkMetadata {
}
