// Stand-in for the PDF viewer view, whose served build draws through native pdfium that the JVM
// can't load: it reads the document, counts its pages and reports them; it draws nothing.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {
    public interface OnLoadCompleteListener { void loadComplete(int pages); }
    public interface OnRenderListener { void onInitiallyRendered(int pages); }

    private int pageCount;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getPageCount() {
        return pageCount;
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    public class Configurator {
        private final InputStream stream;
        private OnLoadCompleteListener onLoad;
        private OnRenderListener onRender;

        Configurator(InputStream stream) {
            this.stream = stream;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) { onLoad = listener; return this; }
        public Configurator onRender(OnRenderListener listener) { onRender = listener; return this; }

        public void load() {
            try (InputStream in = stream) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
                // Pages are counted by regex over the raw bytes, so pages inside compressed object
                // streams count as none, unlike pdfium's parse.
                Matcher pages = Pattern.compile("/Type\\s*/Page(?!s)").matcher(bytes.toString(StandardCharsets.ISO_8859_1.name()));
                pageCount = 0;
                while (pages.find()) pageCount++;
            } catch (IOException e) {
                pageCount = 0;
            }
            // The listeners run inside load(), and a read error still reports zero pages, whereas
            // the library decodes in the background and sends failures to an error listener.
            if (onLoad != null) onLoad.loadComplete(pageCount);
            if (onRender != null) onRender.onInitiallyRendered(pageCount);
        }
    }
}
