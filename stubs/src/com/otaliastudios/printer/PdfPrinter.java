// Stand-in for the ViewPrinter library (com.otaliastudios.printer), which no registry serves:
// prints what a DocumentView shows, each text's lines as the screen laid them out, at their places,
// onto A4 pages of a PDF file that it writes itself (Robolectric, the host here, has no native part
// for android.graphics.pdf).
package com.otaliastudios.printer;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class PdfPrinter {

    // A4 in points (1/72 inch).
    private static final int PAGE_WIDTH = 595;
    private static final int PAGE_HEIGHT = 842;

    private final DocumentView view;
    private final PrintCallback callback;

    public PdfPrinter(DocumentView view, PrintCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    /**
     * Writes the document to new File(directory, fileName) and calls onPrint, or onPrintFailed if
     * anything goes wrong. The content is laid out at the view's width (the page width before its
     * first layout) with no height limit, so lists show every row, and scaled to the page width;
     * what is taller than a page goes on to the next pages.
     */
    public void print(String documentName, File directory, String fileName) {
        File file = new File(directory, fileName);
        try {
            int width = view.getWidth() > 0 ? view.getWidth() : PAGE_WIDTH;
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(view.getLeft(), view.getTop(), view.getLeft() + width, view.getTop() + view.getMeasuredHeight());
            List<StringBuilder> pages = new ArrayList<>();
            pages.add(new StringBuilder());
            List<Paint> fonts = new ArrayList<>();
            addTexts(view, 0, 0, (float) PAGE_WIDTH / width, pages, fonts);
            if (!directory.isDirectory() && !directory.mkdirs()) {
                throw new IOException("Cannot create " + directory);
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(toPdf(pages, fonts));
            }
        } catch (Exception e) {
            callback.onPrintFailed(documentName, e);
            return;
        } finally {
            view.requestLayout();
        }
        callback.onPrint(documentName, file);
    }

    /**
     * Adds every shown text under the view, line by line as its TextView has laid it out, each line
     * at its own place on the page that its place falls on.
     */
    private static void addTexts(View child, float left, float top, float scale, List<StringBuilder> pages, List<Paint> fonts) {
        if (child.getVisibility() != View.VISIBLE) {
            return;
        }
        if (child instanceof TextView) {
            TextView text = (TextView) child;
            Layout layout = text.getLayout();
            float size = text.getTextSize() * scale;
            int font = fontOf(text.getPaint(), fonts);
            for (int i = 0; i < layout.getLineCount(); i++) {
                String line = layout.getText().subSequence(layout.getLineStart(i), layout.getLineVisibleEnd(i)).toString();
                float x = (left + text.getCompoundPaddingLeft() + layout.getLineLeft(i)) * scale;
                float y = (top + text.getBaseline() + layout.getLineBaseline(i) - layout.getLineBaseline(0)) * scale;
                int page = (int) (y / PAGE_HEIGHT);
                while (pages.size() <= page) {
                    pages.add(new StringBuilder());
                }
                pages.get(page).append(String.format(Locale.US, "BT /F%d %.1f Tf %.1f %.1f Td (%s) Tj ET\n",
                        font + 1, size, x, PAGE_HEIGHT - y % PAGE_HEIGHT, escape(line)));
            }
        } else if (child instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) child;
            for (int i = 0; i < group.getChildCount(); i++) {
                View inner = group.getChildAt(i);
                addTexts(inner, left + inner.getLeft(), top + inner.getTop(), scale, pages, fonts);
            }
        }
    }

    /** The index of the PDF font for the paint's typeface, added on its first use. */
    private static int fontOf(Paint paint, List<Paint> fonts) {
        for (int i = 0; i < fonts.size(); i++) {
            if (Objects.equals(fonts.get(i).getTypeface(), paint.getTypeface())
                    && fonts.get(i).isFakeBoldText() == paint.isFakeBoldText()) {
                return i;
            }
        }
        Paint font = new Paint(paint);
        font.setTextSize(1000);
        fonts.add(font);
        return fonts.size() - 1;
    }

    /**
     * Helvetica, bold where the typeface is, with the glyph widths of the typeface that the screen
     * measured its lines with, so that each printed line is as wide as its laid out line.
     */
    private static String fontObject(Paint font) {
        Typeface typeface = font.getTypeface();
        boolean bold = font.isFakeBoldText() || typeface != null && typeface.getWeight() >= 600;
        StringBuilder widths = new StringBuilder();
        for (char c = 32; c < 256; c++) {
            widths.append(Math.round(font.measureText(String.valueOf(c)))).append(' ');
        }
        return "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica" + (bold ? "-Bold" : "")
                + " /Encoding /WinAnsiEncoding /FirstChar 32 /LastChar 255 /Widths [" + widths + "] >>";
    }

    private static String escape(String line) {
        StringBuilder out = new StringBuilder();
        for (char c : line.toCharArray()) {
            if (c == '\\' || c == '(' || c == ')') {
                out.append('\\');
            }
            // Helvetica with WinAnsiEncoding holds Latin-1; other characters print as '?'.
            out.append(c < 256 ? c : '?');
        }
        return out.toString();
    }

    /** The objects: 1 catalog, 2 page tree, then the fonts, then a page and its content for each page. */
    private static byte[] toPdf(List<StringBuilder> pages, List<Paint> fonts) throws IOException {
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        StringBuilder fontNames = new StringBuilder();
        int firstPage = 3 + fonts.size();
        for (int i = 0; i < pages.size(); i++) {
            kids.append(firstPage + 2 * i).append(" 0 R ");
        }
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
        for (int i = 0; i < fonts.size(); i++) {
            objects.add(fontObject(fonts.get(i)));
            fontNames.append("/F").append(i + 1).append(' ').append(3 + i).append(" 0 R ");
        }
        for (int i = 0; i < pages.size(); i++) {
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + PAGE_WIDTH + " " + PAGE_HEIGHT
                    + "] /Resources << /Font << " + fontNames + ">> >> /Contents " + (firstPage + 1 + 2 * i) + " 0 R >>");
            String content = pages.get(i).toString();
            objects.add("<< /Length " + content.getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + content + "endstream");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        out.write("%PDF-1.4\n".getBytes(StandardCharsets.ISO_8859_1));
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.size());
            out.write(((i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n").getBytes(StandardCharsets.ISO_8859_1));
        }
        int xref = out.size();
        StringBuilder trailer = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            trailer.append(String.format(Locale.US, "%010d 00000 n \n", offset));
        }
        trailer.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        out.write(trailer.toString().getBytes(StandardCharsets.ISO_8859_1));
        return out.toByteArray();
    }
}
