// Stand-in for the PDF viewer library's PDFView (served by no registry we can use). PDF rendering is not rebuilt:
// this is a plain View that takes the file and page it is told to load, readable through getters.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;

public class PDFView extends View {
    private File loadedFile;
    private int loadedPage;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** The file of the last load(), or null. */
    public File getLoadedFile() {
        return loadedFile;
    }

    /** The default page given to the last load(). */
    public int getLoadedPage() {
        return loadedPage;
    }

    public class Configurator {
        private final File file;
        private int defaultPage;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public void load() {
            loadedFile = file;
            loadedPage = defaultPage;
            invalidate();
        }
    }
}
