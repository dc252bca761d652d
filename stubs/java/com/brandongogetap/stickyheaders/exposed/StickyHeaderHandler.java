// Stand-in for com.brandongogetap:stickyheaders (StickyHeaderHandler), which no registry serves.
package com.brandongogetap.stickyheaders.exposed;

import java.util.List;

/** Gives the layout manager the adapter's rows, so it can tell the header rows. */
public interface StickyHeaderHandler {
    List<?> getAdapterData();
}
