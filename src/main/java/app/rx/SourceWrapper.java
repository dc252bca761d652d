package app.rx;

import reactive.StreamBase;
import reactive.StreamSource;

/**
 * Holds a source as a {@link StreamBase}.
 */
public final class SourceWrapper<T> extends StreamBase<T> {

    /**
     * Stored as given; a null source is not rejected here.
     */
    final StreamSource<T> source;

    public SourceWrapper(StreamSource<T> source) {
        this.source = source;
    }

}
