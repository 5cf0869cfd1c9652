// Stand-in for iText 5's com.itextpdf.text.PageSize (iText is AGPL and not used here): OpenPDF's page sizes.
package com.itextpdf.text;

public final class PageSize {
    public static final Rectangle A4 = new Rectangle(com.lowagie.text.PageSize.A4);

    private PageSize() {
    }
}
