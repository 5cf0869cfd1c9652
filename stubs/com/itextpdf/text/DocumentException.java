// Stand-in for iText 5's com.itextpdf.text.DocumentException (iText is AGPL and not used here).
package com.itextpdf.text;

public class DocumentException extends Exception {
    public DocumentException(String message) {
        super(message);
    }
}
