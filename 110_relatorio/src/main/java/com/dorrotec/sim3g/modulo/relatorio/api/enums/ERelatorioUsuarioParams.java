/*
 * Names the logged-in user values. Each constant overrides toString to give a WS_ key, so string
 * use yields that key, while name() and valueOf still use the constant names.
 */
package com.dorrotec.sim3g.modulo.relatorio.api.enums;

public enum ERelatorioUsuarioParams {

    USUARIO_LOGADO_PARAM {
        @Override
        public String toString() {
            return "WS_USUARIO_LOGADO";
        }
    },
    USUARIO_LOGADO_ERP_PARAM {
        @Override
        public String toString() {
            return "WS_USUARIO_LOGADO_ERP";
        }
    },
    USUARIO_LOGADO_LOGIN_PARAM {
        @Override
        public String toString() {
            return "WS_USUARIO_LOGADO_LOGIN";
        }
    },
    USUARIO_LOGADO_NOME_PARAM {
        @Override
        public String toString() {
            return "WS_USUARIO_LOGADO_NOME";
        }
    },
    /**
     * Unlike the other keys, this one has no LOGADO part: it gives just WS_USUARIO.
     */
    WS_USUARIO_PARAM {
        @Override
        public String toString() {
            return "WS_USUARIO";
        }
    }
}
