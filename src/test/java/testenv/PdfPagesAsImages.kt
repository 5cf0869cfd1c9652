package testenv

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import com.lowagie.text.Document
import com.lowagie.text.Image
import com.lowagie.text.Rectangle
import com.lowagie.text.pdf.PdfWriter
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.ByteArrayOutputStream
import java.io.OutputStream

/**
 * android.graphics.pdf.PdfDocument writes through Skia's native PDF backend, which Robolectric's native runtime lacks
 * (a new document reads as closed). Here each page is drawn on a bitmap of the page's size, and writeTo puts the pages
 * into a PDF through OpenPDF, one full-page image each. For tests that check an exported PDF:
 * `@Config(shadows = [PdfPagesAsImages::class])`.
 */
@Implements(PdfDocument::class)
class PdfPagesAsImages {
    private val pages = mutableListOf<Pair<PdfDocument.PageInfo, Bitmap>>()
    private var current: Pair<PdfDocument.Page, Bitmap>? = null

    @Implementation
    fun startPage(pageInfo: PdfDocument.PageInfo): PdfDocument.Page {
        check(current == null) { "current page not finished!" }
        val bitmap = Bitmap.createBitmap(pageInfo.pageWidth, pageInfo.pageHeight, Bitmap.Config.ARGB_8888)
        val page = ReflectionHelpers.callConstructor(PdfDocument.Page::class.java,
            ClassParameter.from(Canvas::class.java, Canvas(bitmap)), ClassParameter.from(PdfDocument.PageInfo::class.java, pageInfo))
        current = page to bitmap
        return page
    }

    @Implementation
    fun finishPage(page: PdfDocument.Page) {
        val (started, bitmap) = checkNotNull(current) { "no current page" }
        check(started === page) { "invalid page" }
        pages += page.info to bitmap
        current = null
    }

    @Implementation
    fun writeTo(out: OutputStream) {
        check(current == null) { "current page not finished!" }
        val doc = Document()
        PdfWriter.getInstance(doc, out)
        pages.forEachIndexed { i, (info, bitmap) ->
            val w = info.pageWidth.toFloat()
            val h = info.pageHeight.toFloat()
            doc.setPageSize(Rectangle(w, h))
            doc.setMargins(0f, 0f, 0f, 0f)
            if (i == 0) doc.open() else doc.newPage()
            val png = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
            doc.add(Image.getInstance(png).apply { scaleAbsolute(w, h); setAbsolutePosition(0f, 0f) })
        }
        if (pages.isNotEmpty()) doc.close()
    }

    @Implementation
    fun getPages(): List<PdfDocument.PageInfo> = pages.map { it.first }

    @Implementation
    fun close() {
        pages.clear()
        current = null
    }
}
