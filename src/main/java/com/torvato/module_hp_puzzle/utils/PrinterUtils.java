/*
 * Prints a single PDF or PNG/JPEG file through the Android print framework, optionally in grey.
 * initPrintService must run first: it stores the PrintManager, the color attributes and a
 * PrintDocumentAdapter bound to the given file in static fields, and later calls do nothing until
 * reset clears them. startPrinting then hands that adapter to PrintManager.print, and the
 * framework calls onLayout for the page count and onWrite for the content. onWrite rebuilds the
 * content as a new PdfDocument, drawing each PDF page or the whole image as a bitmap onto a page
 * of the same size.
 */
package com.torvato.module_hp_puzzle.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintManager;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class PrinterUtils {
    private static PrintManager printManager;
    private static PrintDocumentAdapter printAdapter;
    private static Bitmap image;
    /**
     * Makes initPrintService a one-time setup: after the first call, the file and color mode stay
     * fixed until reset, even if later calls pass different ones.
     */
    private static boolean isInitialized = false;

    private static PrintAttributes currentPrintAttributes;

    public static void initPrintService(Context context, String filePath, File file, boolean isColor) {
        if (isInitialized) {
            return;
        }

        printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);

        PrintAttributes.Builder builder = new PrintAttributes.Builder();
        if (isColor) {
            builder.setColorMode(PrintAttributes.COLOR_MODE_COLOR);
        } else {
            builder.setColorMode(PrintAttributes.COLOR_MODE_MONOCHROME);
        }
        // print() starts the job with these attributes, and a monochrome job is drawn in grey.
        currentPrintAttributes = builder.build();

        printAdapter = new PrintDocumentAdapter() {
            @Override
            public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle metadata) {
                // Extensions are compared in lower case. A file matching neither fails the layout.
                if (file.getName().toLowerCase().endsWith(".pdf")) {
                    // A PDF's page count is left unknown because pages are only counted when
                    // onWrite opens the renderer; an image always prints as one page. The true
                    // argument tells the framework the layout changed, so it asks for a new write.
                    callback.onLayoutFinished(new PrintDocumentInfo.Builder(file.getName())
                            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                            .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
                            .build(), true);
                } else if (isImageFile(file)) {
                    callback.onLayoutFinished(new PrintDocumentInfo.Builder(file.getName())
                            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                            .setPageCount(1)
                            .build(), true);
                } else {
                    callback.onLayoutFailed("not a PDF or image file");
                }
            }


            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
                Log.d("lzq", "onWrite: " + currentPrintAttributes.getColorMode());

                // The file type is checked again with the same tests as onLayout. The pages
                // argument is not consulted, and success is always reported as ALL_PAGES.
                if (file.getName().toLowerCase().endsWith(".pdf")) {
                    writePdfFile(file, destination, callback);
                } else if (isImageFile(file)) {
                    writeImageFile(file, destination, callback, 0, 0);
                }

            }
        };

        isInitialized = true;
    }

    /**
     * Draws the original into a new ARGB_8888 bitmap of the same size through a color matrix with
     * saturation 0, which maps each pixel's color to its luminance while keeping alpha. The
     * original bitmap is left unchanged.
     */
    private static Bitmap convertToBlackAndWhite(Bitmap original) {
        Bitmap bw = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bw);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(f);
        c.drawBitmap(original, 0, 0, paint);
        return bw;
    }

    /**
     * Reads the attributes stored by initPrintService, not those passed to onLayout, so the
     * isColor argument decides how pages are drawn.
     */
    private static boolean isMonochrome() {
        return currentPrintAttributes.getColorMode() == PrintAttributes.COLOR_MODE_MONOCHROME;
    }

    private static boolean isImageFile(File file) {
        String fileName = file.getName().toLowerCase();
        return fileName.endsWith(".png") || fileName.endsWith(".jpg") || fileName.endsWith(".jpeg");
    }

    private static void writePdfFile(File file, ParcelFileDescriptor destination, PrintDocumentAdapter.WriteResultCallback callback) {
        PdfDocument document = new PdfDocument();
        try (FileInputStream in = new FileInputStream(file)) {
            PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
            int pageCount = renderer.getPageCount();
            for (int i = 0; i < pageCount; i++) {
                PdfRenderer.Page rendererPage = renderer.openPage(i);
                int rendererPageWidth = rendererPage.getWidth();
                int rendererPageHeight = rendererPage.getHeight();
                // PdfRenderer sizes are in points, so each output page matches its source page and
                // the bitmap has one pixel per point. For example, a 612 by 792 point Letter page
                // becomes a 612 by 792 pixel bitmap.
                PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(rendererPageWidth, rendererPageHeight, i).create();
                PdfDocument.Page documentPage = document.startPage(pageInfo);
                Canvas canvas = documentPage.getCanvas();
                Paint paint = new Paint();
                Bitmap bitmap = Bitmap.createBitmap(rendererPageWidth, rendererPageHeight, Bitmap.Config.ARGB_8888);
                rendererPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                canvas.drawBitmap(isMonochrome() ? convertToBlackAndWhite(bitmap) : bitmap, 0, 0, paint);
                document.finishPage(documentPage);
                // Each page must be closed before the next openPage, because PdfRenderer allows
                // only one open page at a time.
                rendererPage.close();
            }
            // Closing the renderer closes its file descriptor too.
            renderer.close();
        } catch (IOException e) {
            e.printStackTrace();
            // The partly built document is closed here because the second try block, whose finally
            // also closes it, is never reached on this path.
            document.close();
            callback.onWriteFailed(e.getMessage());
            return;
        }
        try {
            document.writeTo(new FileOutputStream(destination.getFileDescriptor()));
        } catch (IOException e) {
            e.printStackTrace();
            callback.onWriteFailed(e.getMessage());
            return;
        } finally {
            document.close();
        }
        callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
    }

    private static void writeImageFile(File file, ParcelFileDescriptor destination, PrintDocumentAdapter.WriteResultCallback callback, float x, float y) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        PdfDocument document = new PdfDocument();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The single page is sized to the image's pixel dimensions. For example, a 1080 by 1920
        // image gives a 1080 by 1920 point page, which drawing at the 0, 0 offset passed by
        // onWrite fills exactly.
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(width, height, 0).create();
        PdfDocument.Page page = document.startPage(pageInfo);
        Canvas canvas = page.getCanvas();
        Paint paint = new Paint();
        canvas.drawBitmap(isMonochrome() ? convertToBlackAndWhite(bitmap) : bitmap, x, y, paint);
        document.finishPage(page);
        try {
            document.writeTo(new FileOutputStream(destination.getFileDescriptor()));
        } catch (IOException e) {
            e.printStackTrace();
            callback.onWriteFailed(e.getMessage());
            return;
        } finally {
            document.close();
        }
        callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
    }


    public interface PrinterFoundCallback {
        void onPrinterFound(PrintJob printJob);
    }


    public interface PrinterNotFoundCallback {
        void onPrinterNotFound();
    }

    /**
     * filePath only names the job shown by the print system; the file printed is the one bound in
     * initPrintService. Either callback runs before this method returns.
     */
    public static void startPrinting(String filePath, PrinterFoundCallback printerFoundCallback, PrinterNotFoundCallback notFoundCallback) {
        if (printManager != null && printAdapter != null) {
            // print() returns at once, with a job that waits for the user in the print dialog, or
            // with none when the print service is unavailable. A job that has not failed or been
            // cancelled counts as found.
            PrintJob job = printManager.print(filePath, printAdapter, currentPrintAttributes);
            if (job != null && !job.isFailed() && !job.isCancelled()) {
                printerFoundCallback.onPrinterFound(job);
            } else {
                notFoundCallback.onPrinterNotFound();
            }
        } else {
            throw new IllegalStateException("Print service is not initialized. Call initPrintService() first.");
        }
    }


    /**
     * Clearing these lets the next initPrintService call build a new adapter, for example for
     * another file or color mode. currentPrintAttributes is left set until that call rebuilds it.
     */
    public static void reset() {
        printManager = null;
        printAdapter = null;
        isInitialized = false;
    }

}
