/*
 * Renders a style map element with an id attribute and one pair entry per PairKML, appended in
 * list order.
 */
package com.dorrotec.sim3g.modulo.gps.api.kml;

import com.dorrotec.sim3g.modulo.gps.EnumKml;

import java.util.List;

public class StyleMapKML {

    static final String STYLE_MAP_OPEN_TAG = "<" + EnumKml.STYLEMAP.toString() + ">";
    static final String STYLE_MAP_CLOSE_TAG = "</" + EnumKml.STYLEMAP.toString() + ">";

    private String id;
    private List<PairKML> pairList;

    public StyleMapKML(final String id, final List<PairKML> pairList) {
        this.id = id;
        this.pairList = pairList;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();

        // reopen the tag so the id attribute can be added
        sb.append(STYLE_MAP_OPEN_TAG.replace(">", " "));
        // As in StyleKML, a null id becomes the literal text null inside the quotes.
        sb.append("id=\"" + this.id + "\">");

        // pairList is iterated with no null check, so it must be non-null. An empty list produces
        // a style map with no pairs.
        for (final PairKML pairKML : this.pairList) {
            sb.append(pairKML.toString());
        }

        sb.append(STYLE_MAP_CLOSE_TAG);
        return sb.toString();
    }
}
