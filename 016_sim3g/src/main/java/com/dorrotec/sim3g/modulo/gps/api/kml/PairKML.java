/*
 * Renders one pair entry of a style map: an optional key followed by an optional style URL, each
 * skipped when null. StyleMapKML appends these pairs in list order.
 */
package com.dorrotec.sim3g.modulo.gps.api.kml;

import com.dorrotec.sim3g.modulo.gps.EnumKml;

public class PairKML {

    static final String PAIR_OPEN_TAG = "<" + EnumKml.PAIR.toString() + ">";
    static final String PAIR_CLOSE_TAG = "</" + EnumKml.PAIR.toString() + ">";

    static final String KEY_OPEN_TAG = "<" + EnumKml.KEY.toString() + ">";
    static final String KEY_CLOSE_TAG = "</" + EnumKml.KEY.toString() + ">";

    static final String STYLEURL_OPEN_TAG = "<" + EnumKml.STYLEURL.toString() + ">";
    static final String STYLEURL_CLOSE_TAG = "</" + EnumKml.STYLEURL.toString() + ">";

    private String key;
    /**
     * Inserted as text only; nothing here checks that it names an existing StyleKML id.
     */
    private String styleUrl;

    public PairKML(final String key, final String styleUrl) {
        this.key = key;
        this.styleUrl = styleUrl;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // When both fields are null, the output is just the pair open and close tags.
        sb.append(PAIR_OPEN_TAG);
        if (this.key != null) {
            sb.append(KEY_OPEN_TAG);
            sb.append(this.key);
            sb.append(KEY_CLOSE_TAG);
        }

        if (this.styleUrl != null) {
            sb.append(STYLEURL_OPEN_TAG);
            sb.append(this.styleUrl);
            sb.append(STYLEURL_CLOSE_TAG);
        }
        sb.append(PAIR_CLOSE_TAG);
        return sb.toString();
    }

}
