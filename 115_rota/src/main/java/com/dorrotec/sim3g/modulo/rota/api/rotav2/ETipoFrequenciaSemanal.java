/*
 * Enumerates the seven weekdays starting from Sunday. toString yields a code whose digit is the
 * ordinal plus one, as in "1_DOM", and getMessage gives the localized abbreviation.
 */
package com.dorrotec.sim3g.modulo.rota.api.rotav2;

import com.dorrotec.util.api.AppMessages;

public enum ETipoFrequenciaSemanal {

    DOM() {
        @Override
        public String toString() {
            // The leading digit makes these codes sort in weekday order as plain strings.
            return "1_DOM";
        }

        @Override
        public String getMessage() {
            return AppMessages.get("standard.rota.domingo.abreviado");
        }
    },
    SEG() {
        @Override
        public String toString() {
            return "2_SEG";
        }

        @Override
        public String getMessage() {
            return AppMessages.get("standard.rota.segunda.abreviado");
        }
    },
    TER() {
        @Override
        public String toString() {
            return "3_TER";
        }

        @Override
        public String getMessage() {
            return AppMessages.get("standard.rota.terca.abreviado");
        }
    },
    QUA() {
        @Override
        public String toString() {
            return "4_QUA";
        }

        @Override
        public String getMessage() {
            return AppMessages.get("standard.rota.quarta.abreviado");
        }
    },
    QUI() {
        @Override
        public String toString() {
            return "5_QUI";
        }

        @Override
        public String getMessage() {
            return AppMessages.get("standard.rota.quinta.abreviado");
        }
    },
    SEX() {
        @Override
        public String toString() {
            return "6_SEX";
        }

        @Override
        public String getMessage() {
            return AppMessages.get("standard.rota.sexta.abreviado");
        }
    },
    SAB() {
        @Override
        public String toString() {
            return "7_SAB";
        }

        @Override
        public String getMessage() {
            return AppMessages.get("standard.rota.sabado.abreviado");
        }
    };

    /**
     * Matches on the zero-based ordinal, so get(0) is DOM and get(1) is SEG, whose code is
     * "2_SEG". Any value outside 0 to 6 returns null rather than throwing.
     */
    public static ETipoFrequenciaSemanal get(int day) {
        for (ETipoFrequenciaSemanal item : ETipoFrequenciaSemanal.values()) {
            if (item.ordinal() == day) {
                return item;
            }
        }

        return null;
    }

    /**
     * Looked up through AppMessages on every call.
     */
    public abstract String getMessage();
}
