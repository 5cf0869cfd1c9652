package testenv

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import com.lowagie.text.pdf.PdfReader
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.FileInputStream

/**
 * The host's stand-in for Android's native PDF renderer (pdfium), which Robolectric's native runtime lacks: the page count
 * is read from the PDF file through OpenPDF, and a page renders blank (white) into the given bitmap. Registered for the
 * start and every test in robolectric.properties, with its page, [BlankPdfRenderer.BlankPage].
 */
@Implements(PdfRenderer::class)
class BlankPdfRenderer {
    @RealObject
    private lateinit var renderer: PdfRenderer
    private lateinit var input: ParcelFileDescriptor
    private var pages = 0

    @Implementation
    fun __constructor__(input: ParcelFileDescriptor) {
        this.input = input
        pages = PdfReader(FileInputStream(input.fileDescriptor)).run { numberOfPages.also { close() } }
    }

    @Implementation
    fun getPageCount() = pages

    @Implementation
    fun openPage(index: Int): PdfRenderer.Page = ReflectionHelpers.callConstructor(PdfRenderer.Page::class.java,
        ClassParameter.from(PdfRenderer::class.java, renderer), ClassParameter.from(Int::class.javaPrimitiveType, index))

    @Implementation
    fun close() = input.close()

    @Implements(PdfRenderer.Page::class)
    class BlankPage {
        @Implementation
        fun __constructor__(renderer: PdfRenderer, index: Int) {}

        @Implementation
        fun render(destination: Bitmap, destClip: Rect?, transform: Matrix?, renderMode: Int) = destination.eraseColor(Color.WHITE)

        @Implementation
        fun close() {}
    }
}
