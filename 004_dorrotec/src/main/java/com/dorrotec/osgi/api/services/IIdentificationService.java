package com.dorrotec.osgi.api.services;

public interface IIdentificationService extends IService {

    /**
     * These are compile-time String constants, which Java inlines into callers, so changing a
     * value requires recompiling the code that uses it.
     */
    public static class SglModulo {
        /**
         * Sigla do Modulo Atendimento Web
         **/
        public static final String ATENDIMENTO_WEB = "MATWEB";
        /**
         * Sigla do Modulo Chamado Web
         **/
        public static final String CHAMADO_WEB = "MCHAWEB";
        /**
         * Sigla do Modulo Viagem Web
         **/
        public static final String VIAGEM_WEB = "MVIAWEB";

        /**
         * Sigla do Modulo Vendas Web
         **/
        public static final String VENDA_WEB = "MVNDWEB";

        /**
         * Sigla do Modulo Agenda Web
         **/
        public static final String AGENDA_WEB = "MAGEWEB";

        /**
         * Sigla do Modulo Pedido Win
         **/
        public static final String PEDIDO_WIN = "MODPEDWIN";

        /**
         * Sigla do Modulo Agricola And
         **/
        public static final String AGRICOLA_AND = "MODAGRAND";

        /**
         * Sigla do Modulo Agricola Win
         **/
        public static final String AGRICOLA_WIN = "MODAGRWIN";

        /**
         * Sigla do Modulo Agricola Web
         **/
        public static final String AGRICOLA_WEB = "MAGRWWEV";

    }

    /**
     * Returns the service's module abbreviation as a plain String.
     */
    public String getSglService();
}
