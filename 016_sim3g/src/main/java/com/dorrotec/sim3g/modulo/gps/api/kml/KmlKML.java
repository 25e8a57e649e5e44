/*
 * Concatenates EnumKml.XML_TAG, the root open text, the rendered document and the root close text.
 * document must not be null, because toString calls it unconditionally.
 */
package com.dorrotec.sim3g.modulo.gps.api.kml;

import com.dorrotec.sim3g.modulo.gps.EnumKml;

public class KmlKML {

    private DocumentKML document;

    public KmlKML(DocumentKML document) {
        this.document = document;
    }

    @Override
    public String toString() {
        return EnumKml.XML_TAG.toString() + EnumKml.KML_OPEN_TAG.toString() + this.document.toString() + EnumKml.KML_CLOSE_TAG.toString();
    }

}
