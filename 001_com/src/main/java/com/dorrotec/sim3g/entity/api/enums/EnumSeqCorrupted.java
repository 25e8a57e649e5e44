/*
 * Sequence names rendered in lower case through toString, so WSPEDIDO prints as "wspedido";
 * valueOf still needs the upper-case constant name.
 */
package com.dorrotec.sim3g.entity.api.enums;

public enum EnumSeqCorrupted {

    WSDVID {
        @Override
        public String toString() {
            return "wsdvid";
        }
    },
    WSPEDIDO {
        @Override
        public String toString() {
            return "wspedido";
        }
    },
    WSVIAGEM {
        @Override
        public String toString() {
            return "wsviagem";
        }
    }

}
