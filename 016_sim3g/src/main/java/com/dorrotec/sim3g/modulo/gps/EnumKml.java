/*
 * Maps each constant to the text a KML writer needs through toString. This covers element and
 * attribute names, the ".kml" file extension, and the literal XML declaration with the kml root
 * opening and closing tags. Callers must use toString rather than name(), since name() gives the
 * upper-case constant name, e.g. STYLEURL instead of "styleUrl".
 */
package com.dorrotec.sim3g.modulo.gps;

public enum EnumKml {
    /**
     * Because each constant has its own body, each one is an anonymous subclass. getClass() on a
     * constant is therefore not EnumKml.class, and getDeclaringClass() gives the enum type.
     */
    STYLE(){
        public String toString(){
            return "Style";
        }
    },
    DOCUMENT(){
        public String toString(){
            return "Document";
        }
    },
    KML(){
        public String toString(){
            return "kml";
        }
    },
    /**
     * The returned text already starts with the dot, so it can follow a base file name without
     * adding one.
     */
    KML_EXTENTION(){
        public String toString(){
            return ".kml";
        }
    },
    NAME(){
        public String toString(){
            return "name";
        }
    },
    FOLDER(){
        public String toString(){
            return "Folder";
        }
    },
    PLACEMARK(){
        public String toString(){
            return "Placemark";
        }
    },
    STYLEURL(){
        public String toString(){
            return "styleUrl";
        }
    },
    KEY(){
        public String toString(){
            return "key";
        }
    },
    ID(){
        public String toString(){
            return "id";
        }
    },
    POLYSTYLE(){
        public String toString(){
            return "PolyStyle";
        }
    },
    COLOR(){
        public String toString(){
            return "color";
        }
    },
    LINESTYLE(){
        public String toString(){
            return "LineStyle";
        }
    },
    WIDTH(){
        public String toString(){
            return "width";
        }
    },
    FILL(){
        public String toString(){
            return "fill";
        }
    },
    OUTLINE(){
        public String toString(){
            return "outline";
        }
    },
    STYLEMAP(){
        public String toString(){
            return "StyleMap";
        }
    },
    PAIR(){
        public String toString(){
            return "Pair";
        }
    },
    COORDINATES(){
        public String toString(){
            return "coordinates";
        }
    },
    TESSELLATE(){
        public String toString(){
            return "tessellate";
        }
    },
    LINEARRING(){
        public String toString(){
            return "LinearRing";
        }
    },
    OUTERBOUNDARYIS(){
        public String toString(){
            return "outerBoundaryIs";
        }
    },
    POLYGON(){
        public String toString(){
            return "Polygon";
        }
    },
    OPEN(){
        public String toString(){
            return "open";
        }
    },
    DESCRIPTION() {
    	public String toString() {
    		return "description";
    	}
    },
    /**
     * This and the next two constants return complete markup, including angle brackets and
     * attributes, unlike the bare names above.
     */
    XML_TAG() {
		public String toString() {
			return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
        }
    },
    KML_OPEN_TAG() {
		public String toString() {
			return "<kml xmlns=\"http://www.opengis.net/kml/2.2\">";
        }
    },
    KML_CLOSE_TAG() {
		public String toString() {
			return "</kml>";
        }
    };
    private EnumKml(){}; 
}
