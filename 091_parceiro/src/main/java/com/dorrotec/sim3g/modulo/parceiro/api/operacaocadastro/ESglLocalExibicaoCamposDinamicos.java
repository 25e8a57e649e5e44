/*
 * Display places whose toString gives a code. Only VISITA's code, "VST", differs from its constant
 * name, so name() and toString() agree for every other constant and valueOf("VST") throws
 * IllegalArgumentException.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.operacaocadastro;

public enum ESglLocalExibicaoCamposDinamicos {

    VISITA{
        @Override
        public String toString(){
            return "VST";
        }
    },
    LOCAL{
        @Override
        public String toString(){
            return "LOCAL";
        }
    },
    CLIENTE {
        @Override
        public String toString(){
            return "CLIENTE";
        }
    },
    CONTATO {
        @Override
        public String toString(){
            return "CONTATO";
        }
    },
    LEAD {
        @Override
        public String toString(){
            return "LEAD";
        }
    };
}
