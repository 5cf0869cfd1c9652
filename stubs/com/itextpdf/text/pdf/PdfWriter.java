// Stand-in for iText 5's com.itextpdf.text.pdf.PdfWriter (iText is AGPL and not used here): hands on to OpenPDF's
// com.lowagie.text.pdf.PdfWriter, which writes the document to the stream.
package com.itextpdf.text.pdf;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;

import java.io.OutputStream;

public class PdfWriter {
    private PdfWriter() {
    }

    public static PdfWriter getInstance(Document document, OutputStream os) throws DocumentException {
        try {
            com.lowagie.text.pdf.PdfWriter.getInstance(document.target, os);
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e.getMessage());
        }
        return new PdfWriter();
    }
}
