// Stand-in for iText 5's com.itextpdf.text.Image (iText is AGPL and not used here): hands on to OpenPDF's
// com.lowagie.text.Image.
package com.itextpdf.text;

import java.io.IOException;

public class Image {
    final com.lowagie.text.Image target;

    private Image(com.lowagie.text.Image target) {
        this.target = target;
    }

    public static Image getInstance(byte[] imgb) throws BadElementException, IOException {
        try {
            return new Image(com.lowagie.text.Image.getInstance(imgb));
        } catch (com.lowagie.text.BadElementException e) {
            throw new BadElementException(e.getMessage());
        }
    }

    public void scalePercent(float percent) {
        target.scalePercent(percent);
    }
}
