/*
 * Runs a list of image header parsers in order against one image source and returns the first
 * orientation other than -1, or the first type other than UNKNOWN. The source can be an
 * InputStream, a ByteBuffer or a rewindable file descriptor. Each public method wraps its
 * source-specific call in a small callback and hands it to tryIntParsers or tryTypeParsers, which
 * own the loop and the stop condition. Between parsers a marked stream is reset, a descriptor is
 * rewound and reopened, and a buffer is passed on as it is. A null stream or buffer returns -1 or
 * UNKNOWN at once, without calling any parser.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import pool.ArrayPool;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ImageHeaderParserUtils {
  /**
   * Lets tryIntParsers call getOrientation on any kind of source through one loop. A result of -1
   * means this parser could not tell the orientation.
   */
  private interface IntParserFunction {
    int parse(ImageHeaderParser parser) throws IOException;
  }

  /**
   * Counterpart for image types, where UNKNOWN plays the part that -1 plays for orientation.
   */
  private interface ImageTypeParserFunction {
    ImageHeaderParser.ImageType parseType(ImageHeaderParser parser) throws IOException;
  }

  public static int getOrientation(@NonNull final List<ImageHeaderParser> parsers, @Nullable InputStream is,
      @NonNull final ArrayPool byteArrayPool) throws IOException {
    if (is == null) {
      return -1;
    }

    // The mark and reset calls below need mark support, so a plain stream is wrapped in a buffered
    // stream backed by the shared array pool.
    if (!is.markSupported()) {
        is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }

    // Up to 5 MB may be read before the stream is reset.
    is.mark(5242880);

    // The anonymous class can capture only an effectively final local, and is may have been
    // reassigned to the wrapper above.
    final InputStream finalIs = is;
    return tryIntParsers(parsers, new IntParserFunction() {
      @Override
      public int parse(ImageHeaderParser parser) throws IOException {
          try {
              return parser.getOrientation(finalIs, byteArrayPool);
        } finally {
          // Runs even when the parser throws, so the next parser, and the caller after return,
          // start again from the marked position.
          finalIs.reset();
        }
      }
    });
  }

  private static int tryIntParsers(@NonNull List<ImageHeaderParser> parsers,
      IntParserFunction parserFunction) throws IOException {
    final int size = parsers.size();
    // List order is priority: for results -1, 6, 3 the loop returns 6 and never calls the third
    // parser. An empty list, or one where every parser returns -1, yields -1. An IOException from
    // any parser ends the loop and propagates.
    for (int i = 0; i < size; i++) {
      final ImageHeaderParser parser = parsers.get(i);
      final int result = parserFunction.parse(parser);
      if (result != -1) {
        return result;
      }
    }

    return -1;
  }

  @NonNull
  public static ImageHeaderParser.ImageType getImageType(@NonNull final List<ImageHeaderParser> parsers,
      @Nullable InputStream is, @NonNull final ArrayPool byteArrayPool) throws IOException {
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    if (!is.markSupported()) {
        is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }

    is.mark(5242880);
    final InputStream finalIs = is;
    return tryTypeParsers(parsers, new ImageTypeParserFunction() {
      @Override
      public ImageHeaderParser.ImageType parseType(ImageHeaderParser parser) throws IOException {
        try {
          // Unlike getOrientation, type detection here takes no array pool.
          return parser.getType(finalIs);
        } finally {
          finalIs.reset();
        }
      }
    });
  }

  @NonNull
  public static ImageHeaderParser.ImageType getImageTypeFromBuffer(
      @NonNull final List<ImageHeaderParser> parsers, @Nullable final ByteBuffer buffer) throws IOException {
    if (buffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }
    // There is no mark or reset here: every parser gets the same ByteBuffer object, so any
    // position change one parser leaves behind is seen by the next.
    return tryTypeParsers(parsers, new ImageTypeParserFunction() {
      @Override
      public ImageHeaderParser.ImageType parseType(ImageHeaderParser parser)
          throws IOException {
        return parser.getType(buffer);
      }
    });
  }

  @NonNull
  private static ImageHeaderParser.ImageType tryTypeParsers(@NonNull List<ImageHeaderParser> parsers,
      ImageTypeParserFunction parserFunction) throws IOException {
    final int size = parsers.size();
    for (int i = 0; i < size; i++) {
      final ImageHeaderParser parser = parsers.get(i);
      final ImageHeaderParser.ImageType result = parserFunction.parseType(parser);
      // The first type other than UNKNOWN wins and later parsers are skipped.
      if (result != ImageHeaderParser.ImageType.UNKNOWN) {
        return result;
      }
    }

    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  @RequiresApi(21)
  public static int getOrientationFromDescriptor(@NonNull final List<ImageHeaderParser> parsers,
      @NonNull final ParcelFileDescriptorRewinder rewinder, @NonNull final ArrayPool byteArrayPool)
      throws IOException {
    return tryIntParsers(parsers, new IntParserFunction() {
      @Override
      public int parse(ImageHeaderParser parser) throws IOException {
        InputStream is = null;
        // Each parser gets its own fresh stream over the rewound descriptor, so the stream never
        // needs a mark or a mark limit.
        try {
          is = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()),
              byteArrayPool);
          return parser.getOrientation(is, byteArrayPool);
        } finally {
          // is stays null if opening the stream failed, leaving nothing to close. A failed close
          // is swallowed so it cannot replace the parser's result or exception.
          if (is != null) {
            try {
              is.close();
            } catch (IOException e) {
              // Do nothing.
            }
          }
          // Rewind the descriptor after every parser.
            rewinder.rewindAndGet();
        }
      }
    });
  }

  public static int getOrientationFromBuffer(@NonNull final List<ImageHeaderParser> parsers,
      @Nullable final ByteBuffer buffer, @NonNull final ArrayPool byteArrayPool) throws IOException {
    if (buffer == null) {
      return -1;
    }

    return tryIntParsers(parsers, new IntParserFunction() {
      @Override
      public int parse(ImageHeaderParser parser) throws IOException {
        // Same buffer-sharing rule as in getImageTypeFromBuffer.
        return parser.getOrientation(buffer, byteArrayPool);
      }
    });
  }

  @NonNull
  @RequiresApi(21)
  public static ImageHeaderParser.ImageType getImageTypeFromDescriptor(@NonNull final List<ImageHeaderParser> parsers,
      @NonNull final ParcelFileDescriptorRewinder rewinder, @NonNull final ArrayPool byteArrayPool)
      throws IOException {

    return tryTypeParsers(parsers, new ImageTypeParserFunction() {
      @Override
      public ImageHeaderParser.ImageType parseType(ImageHeaderParser parser) throws IOException {
        // Mirror of getOrientationFromDescriptor that asks for the type instead of the
        // orientation.
        InputStream is = null;
        try {
          is = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()),
              byteArrayPool);
          return parser.getType(is);
        } finally {
          if (is != null) {
            try {
              is.close();
            } catch (IOException e) {
              // Do nothing.
            }
          }
          // Rewind the descriptor after every parser.
            rewinder.rewindAndGet();
        }
      }
    });
  }
}
