/*
 * Lists the screen fields that can drive a refresh, with a membership test over varargs and a
 * case-insensitive lookup by constant name.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro.facade;

public enum EAtualizarTela {
    PROFISSIONAL, SEGMENTO, FILIAL, GRUPOPRODUTO, SUBGRUPOPRODUTO, PRODUTO, TABELAPRECO, CLIENTE, LOCAL;

    /**
     * Null entries in the arguments are skipped, and an empty argument list yields false.
     */
    public boolean in(EAtualizarTela... telas) {
        boolean b = false;
        for (EAtualizarTela tela : telas) {
            if (tela != null && tela.equals(this)) {
                b = true;
                break;
            }
        }
        return b;
    }

    /**
     * Returns null when no constant matches; for example "filial" yields FILIAL, and a null name
     * matches nothing.
     */
    public static EAtualizarTela get(String fieldName) {
        EAtualizarTela f = null;
        for (EAtualizarTela efield : EAtualizarTela.values()) {
            if (efield.name().equalsIgnoreCase(fieldName)) {
                f = efield;
                break;
            }
        }
        return f;
    }
}
