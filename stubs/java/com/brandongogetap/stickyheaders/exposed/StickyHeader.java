// Stand-in for com.brandongogetap:stickyheaders (StickyHeader), which no registry serves.
package com.brandongogetap.stickyheaders.exposed;

/** Marks the adapter rows that are section headers. */
public interface StickyHeader {
}
