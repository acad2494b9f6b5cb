// Stand-in for the ViewPrinter library (com.otaliastudios.printer), which no registry serves:
// draws a DocumentView's whole content (not only the part on screen) onto A4 pages of an
// android.graphics.pdf.PdfDocument and writes it to a file. Must run on the main thread.
package com.otaliastudios.printer;

import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class PdfPrinter {

    // A4 in PostScript points (1/72 inch), the unit of PdfDocument pages.
    private static final int PAGE_WIDTH = 595;
    private static final int PAGE_HEIGHT = 842;

    private final DocumentView view;
    private final PrintCallback callback;

    public PdfPrinter(DocumentView view, PrintCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    /**
     * Writes the document to new File(directory, fileName), creating directory if needed, and
     * calls onPrint, or onPrintFailed if anything goes wrong. The content keeps the view's
     * current width (the page width if it has not been laid out yet) and is scaled to fit the
     * page width; content taller than a page continues on the next pages.
     */
    public void print(String documentName, File directory, String fileName) {
        File file = new File(directory, fileName);
        PdfDocument document = new PdfDocument();
        PdfDocument.Page page = null;
        try {
            int width = view.getWidth() > 0 ? view.getWidth() : PAGE_WIDTH;
            // Measured with no height limit, so lists inside lay out every row.
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int height = view.getMeasuredHeight();
            view.layout(view.getLeft(), view.getTop(), view.getLeft() + width, view.getTop() + height);

            float scale = (float) PAGE_WIDTH / width;
            float pageHeight = PAGE_HEIGHT / scale;
            int pages = Math.max(1, (int) Math.ceil(height / pageHeight));
            for (int i = 0; i < pages; i++) {
                page = document.startPage(new PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, i + 1).create());
                Canvas canvas = page.getCanvas();
                canvas.scale(scale, scale);
                canvas.translate(0, -i * pageHeight);
                canvas.clipRect(0, i * pageHeight, width, (i + 1) * pageHeight);
                view.draw(canvas);
                document.finishPage(page);
                page = null;
            }

            if (!directory.isDirectory() && !directory.mkdirs()) {
                throw new IOException("Cannot create " + directory);
            }
            try (OutputStream out = new FileOutputStream(file)) {
                document.writeTo(out);
            } catch (IOException e) {
                file.delete();
                throw e;
            }
        } catch (Exception e) {
            callback.onPrintFailed(documentName, e);
            return;
        } finally {
            try {
                if (page != null) {
                    document.finishPage(page);
                }
                document.close();
            } catch (RuntimeException e) {
                // Already failed; the first error is the one reported.
            }
            // Gives the view back its on-screen size.
            view.requestLayout();
        }
        callback.onPrint(documentName, file);
    }
}
