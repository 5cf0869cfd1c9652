// Stand-in for iText 5's com.itextpdf.text.Document (iText is AGPL and not used here): hands on to OpenPDF's
// com.lowagie.text.Document, so the exported PDFs are real files.
package com.itextpdf.text;

public class Document {
    /** The OpenPDF document this one hands on to. */
    public final com.lowagie.text.Document target;

    public Document(Rectangle pageSize, float marginLeft, float marginRight, float marginTop, float marginBottom) {
        target = new com.lowagie.text.Document(pageSize.target, marginLeft, marginRight, marginTop, marginBottom);
    }

    public void open() {
        target.open();
    }

    public boolean add(Image image) throws DocumentException {
        try {
            return target.add(image.target);
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e.getMessage());
        }
    }

    public boolean newPage() {
        return target.newPage();
    }

    public void close() {
        target.close();
    }
}
