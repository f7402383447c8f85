/*
 * Splits a path on "/" and drops empty segments, so "/users/abc/" gives users and abc; a path with
 * "//" is rejected, as in Firestore.
 */
package com.google.firebase.firestore.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a Firestore path (Firestore is not served): its segments, split on "/". */
public final class ResourcePath {
    private final List<String> segments;

    private ResourcePath(List<String> segments) {
        this.segments = segments;
    }

    public static ResourcePath fromString(String path) {
        if (path.contains("//")) {
            throw new IllegalArgumentException("Invalid path (" + path + "). Paths must not contain // in them.");
        }
        List<String> segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        return new ResourcePath(segments);
    }

    public int length() {
        return segments.size();
    }

    public String getLastSegment() {
        return segments.get(segments.size() - 1);
    }

    public String canonicalString() {
        return String.join("/", segments);
    }

    @Override
    public String toString() {
        return canonicalString();
    }
}
