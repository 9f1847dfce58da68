/*
 * A mutable tag; volatile so a write from update is seen by other threads.
 */
package com.telriren;

public final class TaggedValue {
    public volatile String tag;

    public final void update(String tag) {
        this.tag = tag;
    }
}
