/*
 * Lists the four origins a flex movement can come from, each with a numeric value, a dotted name
 * string and a short code. The static lookups follow the same pattern as the flex model enum. Two
 * of them match on the code and return the constant or its value as text. One matches the value as
 * text and returns the code.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.controleflexmovimento;

public enum EOrigemControleFlexMovimento {
    /**
     * Each constant overrides toString to return a literal that currently equals its sglOrigem, so
     * printing ANDROID yields SIM3GAND rather than the constant name.
     */
    ANDROID(1, "standard.pedido.origem.sim3gand", "SIM3GAND") {
        @Override
        public String toString() {
            return "SIM3GAND";
        }
    },
    ERP(2, "standard.pedido.origem.erp", "ERP") {
        @Override
        public String toString() {
            return "ERP";
        }
    },
    WEB(3, "standard.pedido.origem.sim3gweb", "SIM3GWEB") {
        @Override
        public String toString() {
            return "SIM3GWEB";
        }
    },
    CADASTRO(4, "standard.pedido.origem.sim3gcadastro", "SIM3GCAD") {
        @Override
        public String toString() {
            return "SIM3GCAD";
        }
    };

    private int valor;
    private String nome;
    private String sglOrigem;

    EOrigemControleFlexMovimento(int valor, String nome, String sgl) {
        this.valor = valor;
        this.nome = nome;
        this.sglOrigem = sgl;
    }

    public int getValor() {
        return valor;
    }

    public String getNome() {
        return nome;
    }

    public String getSglOrigem() {
        return sglOrigem;
    }

    /**
     * Unknown or null codes return null. Matching is exact and case-sensitive, so "erp" finds
     * nothing.
     */
    public static EOrigemControleFlexMovimento getEOrigem(String sglOrigem) {
        EOrigemControleFlexMovimento[] origens;
        int length = (origens = values()).length;

        for(int i = 0; i < length; ++i) {
            EOrigemControleFlexMovimento e = origens[i];
            if (e.getSglOrigem().equals(sglOrigem)) {
                return e;
            }
        }

        return null;
    }

    public static String getValor(String sglOrigem) {
        EOrigemControleFlexMovimento[] origens;
        int length = (origens = values()).length;

        for(int i = 0; i < length; ++i) {
            EOrigemControleFlexMovimento e = origens[i];
            if (e.getSglOrigem().equals(sglOrigem)) {
                return String.valueOf(e.getValor());
            }
        }

        return "";
    }

    /**
     * "3" returns SIM3GWEB. Any text that is not exactly one of "1" to "4" returns an empty
     * string.
     */
    public static String getSglOrigemPedido(String idOrigemPedido) {
        EOrigemControleFlexMovimento[] origens;
        int length = (origens = values()).length;

        for(int i = 0; i < length; ++i) {
            EOrigemControleFlexMovimento valor = origens[i];
            String str = String.valueOf(valor.getValor());
            if (str.equals(idOrigemPedido)) {
                return valor.getSglOrigem();
            }
        }

        return "";
    }

}
