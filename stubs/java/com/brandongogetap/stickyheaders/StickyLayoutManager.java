// Stand-in for com.brandongogetap:stickyheaders (StickyLayoutManager), which no registry serves:
// a vertical LinearLayoutManager; header rows scroll with the list instead of sticking.
package com.brandongogetap.stickyheaders;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler;

public class StickyLayoutManager extends LinearLayoutManager {
    public StickyLayoutManager(Context context, StickyHeaderHandler headerHandler) {
        super(context, VERTICAL, false);
    }
}
