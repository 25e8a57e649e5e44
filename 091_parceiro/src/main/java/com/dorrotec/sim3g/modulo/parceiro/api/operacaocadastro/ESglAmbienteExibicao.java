/*
 * Two display environments whose toString returns a code that differs from the constant name, so
 * valueOf must be given the name, not the code.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.operacaocadastro;

public enum ESglAmbienteExibicao {

    ANDROID{
        @Override
        public String toString(){
            return "SIM3GAND";
        }
    },
    WEB {
        @Override
        public String toString(){
            return "SIM3GWEB";
        }
    };
}
