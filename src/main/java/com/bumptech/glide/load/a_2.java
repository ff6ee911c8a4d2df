/*
 * Asks an ordered list of ImageHeaderParser instances for an image's orientation or type, and
 * takes the first answer that is not the "don't know" value: -1 for orientation, ImageType.UNKNOWN
 * for type. Each public entry point turns one source (a ParcelFileDescriptorRewinder, an
 * InputStream or a ByteBuffer) into a small callback, f_2 or g_2, that runs one parser against
 * that source. c or g then walks the list and calls the callback for each parser. Stream sources
 * are marked once and reset after every parser attempt, so each parser starts reading at the same
 * position.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import i2.b_2;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import o2.v_2;

public final class a_2 {
    /**
     * For each parser, wraps a new FileInputStream over the descriptor returned by rewinder.a() in
     * v_2 and calls getOrientation. Returns -1 when no parser answers.
     */
    public static int a(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder, final b_2 byteArrayPool) throws IOException {
        return c(parsers, new f_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                InputStream is = null;
                try {
                    is = new v_2(
                            new FileInputStream(rewinder.a().getFileDescriptor()), byteArrayPool);
                    return parser.getOrientation(is, byteArrayPool);
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            // Ignored
                        }
                    }
                    rewinder.a();
                }
            }
        });
    }

    /**
     * A null stream gives -1 without calling any parser. After the loop, the stream is left reset
     * to the mark set below.
     */
    public static int b(List<ImageHeaderParser> parsers, InputStream is, final b_2 byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        }

        // A stream that cannot mark is wrapped in v_2 with the pool before marking, and from then
        // on the parsers read that wrapper.
        if (!is.markSupported()) {
            is = new v_2(is, byteArrayPool);
        }

        // The mark is restored after each parser attempt.
        is.mark(5242880);
        final InputStream finalIs = is;
        return c(parsers, new f_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(finalIs, byteArrayPool);
                } finally {
                    // The reset is in finally, so a parser that throws still leaves the stream
                    // rewound; its exception still propagates out of c.
                    finalIs.reset();
                }
            }
        });
    }

    /**
     * Tries parsers in list order and returns the first result other than -1. For example, results
     * -1 then 6 give 6, and no third parser is called. An empty list, or -1 from every parser,
     * yields -1, and an IOException stops the loop.
     */
    public static int c(List<ImageHeaderParser> parsers, f_2 operation) throws IOException {
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            int result = operation.a(parser);
            if (result != -1) {
                return result;
            }
        }

        return -1;
    }

    /**
     * Same flow as a, but each parser is asked for getType, which receives only the stream and not
     * the pool.
     */
    public static ImageHeaderParser.ImageType d(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder, final b_2 byteArrayPool) throws IOException {
        return g(parsers, new g_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                InputStream is = null;
                try {
                    is = new v_2(
                            new FileInputStream(rewinder.a().getFileDescriptor()), byteArrayPool);
                    return parser.getType(is);
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            // Ignored.
                        }
                    }
                    rewinder.a();
                }
            }
        });
    }

    /**
     * Type counterpart of b: a null stream gives UNKNOWN, and otherwise the stream is wrapped if
     * needed, marked with the same 5 MiB limit and reset after each parser.
     */
    public static ImageHeaderParser.ImageType e(List<ImageHeaderParser> parsers, InputStream is, final b_2 byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        if (!is.markSupported()) {
            is = new v_2(is, byteArrayPool);
        }

        is.mark(5242880);
        final InputStream finalIs = is;
        return g(parsers, new g_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(finalIs);
                } finally {
                    finalIs.reset();
                }
            }
        });
    }

    /**
     * Every parser receives the same ByteBuffer object. A null buffer gives UNKNOWN without any
     * parser being called.
     */
    public static ImageHeaderParser.ImageType f(List<ImageHeaderParser> parsers, final ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return g(parsers, new g_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                return parser.getType(byteBuffer);
            }
        });
    }

    /**
     * Type counterpart of c: the first result other than UNKNOWN wins, and an empty list gives
     * UNKNOWN.
     */
    public static ImageHeaderParser.ImageType g(List<ImageHeaderParser> parsers, g_2 operation) throws IOException {
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType type = operation.a(parser);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * One orientation lookup against a single parser; returning -1 tells c to try the next parser.
     */
    public interface f_2 {
        int a(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * One type lookup against a single parser; returning UNKNOWN tells g to move on.
     */
    public interface g_2 {
        ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
    }
}
