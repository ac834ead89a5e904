/*
 * Stand-in for pdfium, the native PDF renderer that android-pdf-viewer drives (a renderer, not
 * rebuilt here; its native library has no build for this JVM). A document opens from the file, its
 * page count and page sizes are read from the PDF's page objects, and pages draw blank.
 */
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PdfiumCore {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private static final Pattern MEDIA_BOX = Pattern.compile(
            "/MediaBox\\s*\\[\\s*(-?[\\d.]+)\\s+(-?[\\d.]+)\\s+(-?[\\d.]+)\\s+(-?[\\d.]+)\\s*\\]");
    /** US Letter, in points, for a page that names no MediaBox. */
    private static final Size DEFAULT_SIZE = new Size(612, 792);

    public PdfiumCore(Context context) {
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        try (InputStream in = new FileInputStream(fd.getFileDescriptor())) {
            return newDocument(readAll(in), password);
        }
    }

    /**
     * The password is ignored here, whereas pdfium uses it to open protected files.
     */
    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        String text = new String(data, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) {
            throw new IOException("File is not a PDF");
        }
        Matcher inherited = MEDIA_BOX.matcher(text);
        Size fallback = inherited.find() ? toSize(inherited) : DEFAULT_SIZE;
        List<Size> sizes = new ArrayList<>();
        Matcher page = PAGE.matcher(text);
        while (page.find()) {
            int start = text.lastIndexOf("obj", page.start());
            int end = text.indexOf("endobj", page.end());
            Matcher box = MEDIA_BOX.matcher(text.substring(Math.max(start, 0),
                    end < 0 ? text.length() : end));
            sizes.add(box.find() ? toSize(box) : fallback);
        }
        if (sizes.isEmpty()) {
            throw new IOException("PDF has no pages");
        }
        return new PdfDocument(sizes);
    }

    public int getPageCount(PdfDocument doc) {
        return doc.pageSizes.size();
    }

    /**
     * Returns the index, unlike pdfium, which opens the page natively and returns its handle.
     */
    public long openPage(PdfDocument doc, int pageIndex) {
        return pageIndex;
    }

    public Size getPageSize(PdfDocument doc, int index) {
        return doc.pageSizes.get(index);
    }

    /** Pages draw blank: the bitmap is filled white. */
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX,
                                 int startY, int drawSizeX, int drawSizeY, boolean renderAnnot) {
        bitmap.eraseColor(Color.WHITE);
    }

    /**
     * Does nothing here, whereas pdfium frees the document's native memory.
     */
    public void closeDocument(PdfDocument doc) {
    }

    public PdfDocument.Meta getDocumentMeta(PdfDocument doc) {
        return new PdfDocument.Meta();
    }

    /**
     * Empty here, unlike pdfium, which returns the document's bookmarks.
     */
    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument doc) {
        return Collections.emptyList();
    }

    /**
     * Empty here, unlike pdfium, which returns the page's link annotations.
     */
    public List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
        return Collections.emptyList();
    }

    /**
     * The rotate argument is ignored here, whereas pdfium's mapping honours it.
     */
    public RectF mapRectToDevice(PdfDocument doc, int pageIndex, int startX, int startY, int sizeX,
                                 int sizeY, int rotate, RectF coords) {
        Size page = doc.pageSizes.get(pageIndex);
        float scaleX = sizeX / (float) page.getWidth();
        float scaleY = sizeY / (float) page.getHeight();
        return new RectF(startX + coords.left * scaleX, startY + (page.getHeight() - coords.top) * scaleY,
                startX + coords.right * scaleX, startY + (page.getHeight() - coords.bottom) * scaleY);
    }

    private static Size toSize(Matcher box) {
        float width = Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1));
        float height = Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2));
        return new Size(Math.round(Math.abs(width)), Math.round(Math.abs(height)));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
