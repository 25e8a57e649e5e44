/*
 * Maps component kinds to short codes through toString, while name() still returns the constant
 * name, so ESglTipoComponente.valueOf("RB") throws IllegalArgumentException. DATEPICKER, EDITTEXT,
 * EDITTEXTNUMERICO and EDITTEXTDECIMAL share the TB# prefix and differ only after the hash.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.operacaocadastro;

public enum ESglTipoComponente {

    RADIOGROUP {
        @Override
        public String toString(){
            return "RB";
        }
    },
    CHECKBOX {
        @Override
        public String toString(){
            return "CX";
        }
    },
    COMBOBOX {
        @Override
        public String toString() {
            return "CB";
        }
    },
    DATEPICKER {
        @Override
        public String toString(){
            return "TB#DT";
        }
    },
    EDITTEXT {
        @Override
        public String toString() {
            return "TB#AF";
        }
    },
    EDITTEXTNUMERICO {
        @Override
        public String toString() {
            return "TB#NI";
        }
    },
    EDITTEXTDECIMAL {
        @Override
        public String toString(){
            return "TB#NF";
        }
    };
}
