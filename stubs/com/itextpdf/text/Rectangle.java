// Stand-in for iText 5's com.itextpdf.text.Rectangle (iText is AGPL and not used here): a page size, handed on to
// OpenPDF's com.lowagie.text.Rectangle.
package com.itextpdf.text;

public class Rectangle {
    final com.lowagie.text.Rectangle target;

    Rectangle(com.lowagie.text.Rectangle target) {
        this.target = target;
    }
}
