// Stand-in for iText 5's com.itextpdf.text.BadElementException (iText is AGPL and not used here).
package com.itextpdf.text;

public class BadElementException extends DocumentException {
    public BadElementException(String message) {
        super(message);
    }
}
