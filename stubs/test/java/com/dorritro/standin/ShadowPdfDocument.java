/*
 * Each document is a list of page sizes in a static map under an increasing id; nativeStartPage
 * adds to it, nativeWriteTo writes a copy out as PDF and nativeClose drops it.
 */
package com.dorritro.standin;

import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the platform's PDF engine behind android.graphics.pdf.PdfDocument (native Skia code,
 * which Robolectric does not have). It keeps each document's pages (their sizes) and writes them
 * out as a valid PDF file of that many pages of those sizes; what was drawn on a page goes to
 * Robolectric's canvas and is not in the file.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    private static long nextId = 1;
    private static final Map<Long, List<int[]>> documents = new HashMap<>();

    @Implementation
    protected long nativeCreateDocument() {
        synchronized (documents) {
            long id = nextId++;
            documents.put(id, new ArrayList<>());
            return id;
        }
    }

    @Implementation
    protected static long nativeStartPage(long document, int pageWidth, int pageHeight,
            int contentLeft, int contentTop, int contentRight, int contentBottom) {
        synchronized (documents) {
            documents.get(document).add(new int[] {pageWidth, pageHeight});
        }
        // a canvas of Robolectric's, which takes the drawing
        return ReflectionHelpers.callStaticMethod(Canvas.class, "nInitRaster", ReflectionHelpers.ClassParameter.from(long.class, 0L));
    }

    /**
     * The platform ends the page's recording here; this stub does nothing.
     */
    @Implementation
    protected void nativeFinishPage(long document) {
    }

    /**
     * Unlike the platform, which writes each page's drawing, this writes only empty pages with
     * their MediaBox and leaves chunk unused.
     */
    @Implementation
    protected void nativeWriteTo(long document, OutputStream out, byte[] chunk) throws IOException {
        List<int[]> pages;
        synchronized (documents) {
            pages = new ArrayList<>(documents.get(document));
        }
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(pdf, "%PDF-1.4\n");
        offsets.add(pdf.size());
        write(pdf, "1 0 obj\n<< /Type /Catalog /Pages 2 0 R >>\nendobj\n");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) {
            kids.append(3 + i).append(" 0 R ");
        }
        offsets.add(pdf.size());
        write(pdf, "2 0 obj\n<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>\nendobj\n");
        for (int i = 0; i < pages.size(); i++) {
            offsets.add(pdf.size());
            write(pdf, (3 + i) + " 0 obj\n<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + pages.get(i)[0] + " "
                    + pages.get(i)[1] + "] >>\nendobj\n");
        }
        int xref = pdf.size();
        StringBuilder table = new StringBuilder("xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            table.append(String.format("%010d 00000 n \n", offset));
        }
        write(pdf, table + "trailer\n<< /Size " + (offsets.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
        out.write(pdf.toByteArray());
    }

    @Implementation
    protected void nativeClose(long document) {
        synchronized (documents) {
            documents.remove(document);
        }
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        out.write(bytes, 0, bytes.length);
    }
}
