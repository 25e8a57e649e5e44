/*
 * Enumerates ten flex control models, each with a numeric value, a display label and a four-letter
 * code, and each answering four flags: whether the model splits by user, branch, partner or
 * location. Each constant overrides all four abstract flag methods in its own body, so the flag
 * combination is fixed per constant and not derived from the fields. Three static lookups scan the
 * constants in declaration order to translate between the code, the numeric value and the constant
 * itself. They keep no state of their own.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.controleflexmovimento;

public enum EModeloFlex {

    /**
     * The flags match the label: only isPorUsuario is true here. A new constant has to supply its
     * own body overriding all four abstract methods, or the enum will not compile.
     */
    FLEX_USUARIO(1, "Usuario", "USUA") {
        @Override
        public boolean isPorUsuario() {
            return true;
        }

        @Override
        public boolean isPorFilial() {
            return false;
        }

        @Override
        public boolean isPorParceiro() {
            return false;
        }

        @Override
        public boolean isPorLocal() {
            return false;
        }
    },
    FLEX_USUARIO_FILIAL(2, "Usuario e filial", "USFI") {
        @Override
        public boolean isPorUsuario() {
            return true;
        }

        @Override
        public boolean isPorFilial() {
            return true;
        }

        @Override
        public boolean isPorParceiro() {
            return false;
        }

        @Override
        public boolean isPorLocal() {
            return false;
        }
    },
    FLEX_PARCEIRO(3, "Parceiro", "PARC") {
        @Override
        public boolean isPorUsuario() {
            return false;
        }

        @Override
        public boolean isPorFilial() {
            return false;
        }

        @Override
        public boolean isPorParceiro() {
            return true;
        }

        @Override
        public boolean isPorLocal() {
            return false;
        }
    },
    FLEX_PARCEIRO_FILIAL(4, "Parceiro e filial", "PAFI") {
        @Override
        public boolean isPorUsuario() {
            return false;
        }

        @Override
        public boolean isPorFilial() {
            return true;
        }

        @Override
        public boolean isPorParceiro() {
            return true;
        }

        @Override
        public boolean isPorLocal() {
            return false;
        }
    },
    FLEX_PARCEIRO_USUARIO(5, "Parceiro e usuario", "PAUS") {
        @Override
        public boolean isPorUsuario() {
            return true;
        }

        @Override
        public boolean isPorFilial() {
            return false;
        }

        @Override
        public boolean isPorParceiro() {
            return true;
        }

        @Override
        public boolean isPorLocal() {
            return false;
        }
    },
    FLEX_PARCEIRO_FILIAL_USUARIO(6, "Parceiro, filial e usuario", "PFUS") {
        @Override
        public boolean isPorUsuario() {
            return true;
        }

        @Override
        public boolean isPorFilial() {
            return true;
        }

        @Override
        public boolean isPorParceiro() {
            return true;
        }

        @Override
        public boolean isPorLocal() {
            return false;
        }
    },
    FLEX_LOCAL_PARCEIRO(7, "Local e parceiro", "LOPA") {
        @Override
        public boolean isPorUsuario() {
            return false;
        }

        @Override
        public boolean isPorFilial() {
            return false;
        }

        @Override
        public boolean isPorParceiro() {
            return true;
        }

        @Override
        public boolean isPorLocal() {
            return true;
        }
    },
    FLEX_LOCAL_PARCEIRO_FILIAL(8, "Local, parceiro e filial", "LPFI") {
        @Override
        public boolean isPorUsuario() {
            return false;
        }

        @Override
        public boolean isPorFilial() {
            return true;
        }

        @Override
        public boolean isPorParceiro() {
            return true;
        }

        @Override
        public boolean isPorLocal() {
            return true;
        }
    },
    FLEX_LOCAL_PARCEIRO_USUARIO(9, "Local, parceiro e usuario", "LPUS") {
        @Override
        public boolean isPorUsuario() {
            return true;
        }

        @Override
        public boolean isPorFilial() {
            return false;
        }

        @Override
        public boolean isPorParceiro() {
            return true;
        }

        @Override
        public boolean isPorLocal() {
            return true;
        }
    },
    /**
     * This is the only constant with all four flags true.
     */
    FLEX_LOCAL_PARCEIRO_FILIAL_USUARIO(10, "Local, parceiro, filial e usuario", "LPFU") {
        @Override
        public boolean isPorUsuario() {
            return true;
        }

        @Override
        public boolean isPorFilial() {
            return true;
        }

        @Override
        public boolean isPorParceiro() {
            return true;
        }

        @Override
        public boolean isPorLocal() {
            return true;
        }
    };

    /**
     * These are set once by the constructor and read only through getters. valor is the number
     * that getSglModeloFlex compares as text, and sglOrigem is the code the other two lookups
     * compare.
     */
    private int valor;
    private String nome;
    private String sglOrigem;

    EModeloFlex(int valor, String nome, String sgl) {
        this.valor = valor;
        this.nome = nome;
        this.sglOrigem = sgl;
    }

    /**
     * The constant bodies above answer each of these flags. The constants with Local in their name
     * are the only ones returning true for isPorLocal.
     */
    public abstract boolean isPorUsuario();

    public abstract boolean isPorFilial();

    public abstract boolean isPorParceiro();

    public abstract boolean isPorLocal();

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
     * Linear scan in declaration order with a case-sensitive equals, so the first match wins and
     * codes have to stay unique. Returns null for an unknown code, and also for a null argument,
     * since equals(null) is false for every constant.
     */
    public static EModeloFlex getModeloFlex(String sglOrigem) {
        EModeloFlex[] modelos;
        int length = (modelos = values()).length;

        for(int i = 0; i < length; ++i) {
            EModeloFlex e = modelos[i];
            if (e.getSglOrigem().equals(sglOrigem)) {
                return e;
            }
        }

        return null;
    }

    /**
     * Same scan as getModeloFlex, but it returns the numeric value as a decimal string: PFUS gives
     * "6". An unknown or null code gives an empty string instead of null.
     */
    public static String getValor(String sglOrigem) {
        EModeloFlex[] modelos;
        int length = (modelos = values()).length;

        for(int i = 0; i < length; ++i) {
            EModeloFlex e = modelos[i];
            if (e.getSglOrigem().equals(sglOrigem)) {
                return String.valueOf(e.getValor());
            }
        }

        return "";
    }

    /**
     * Reverse of getValor. Each constant's value is turned into text and compared exactly, so "8"
     * yields LPFI, while "08" or " 8" match nothing and give an empty string.
     */
    public static String getSglModeloFlex(String idModeloFlex) {
        EModeloFlex[] modelos;
        int length = (modelos = values()).length;

        for(int i = 0; i < length; ++i) {
            EModeloFlex valor = modelos[i];
            String str = String.valueOf(valor.getValor());
            if (str.equals(idModeloFlex)) {
                return valor.getSglOrigem();
            }
        }

        return "";
    }

}
