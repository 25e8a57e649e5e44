/*
 * Lists the catalog's configuration keys. Each constant pairs a key string with a default color in
 * #RRGGBB form, or null where the key holds no color. get maps a stored key string back to its
 * constant, and toString gives the key itself, so the constant can be written wherever the key
 * string is expected.
 */
package com.dorrotec.sim3g.modulo.catalogo.api.facade;

import com.dorrotec.util.api.logging.Log;

/**
 * The keys fall into groups by prefix: edicao, listagem and grid keys carry a default color, while
 * the desabilitar keys all have a null color.
 */
public enum ECatalogoChave {
    CATALOGO_EDICAO_DESCRICAO("#000000", "catalogo.edicao.descricao"),
    CATALOGO_EDICAO_CODIGO("#000000", "catalogo.edicao.codigo"),
    CATALOGO_EDICAO_FABRICANTE("#000000", "catalogo.edicao.fabricante"),
    CATALOGO_EDICAO_CODIGOADICIONAL("#000000", "catalogo.edicao.codigoadicional"),
    CATALOGO_EDICAO_COMPLEMENTO("#000000", "catalogo.edicao.complemento"),
    CATALOGO_EDICAO_OBSERVACAO("#000000", "catalogo.edicao.observacao"),
    /**
     * This is the only edicao key whose default color is null.
     */
    CATALOGO_EDICAO_GRIDCORES(null, "catalogo.edicao.gridcores"),
    CATALOGO_EDICAO_GRIDTAMANHOS("#000000", "catalogo.edicao.gridtamanhos"),
    CATALOGO_EDICAO_GRUPOPRODUTODESCRICAO("#000000", "catalogo.edicao.grupoprodutodescricao"),

    CATALOGO_LISTAGEM_VIGENCIA("#000000", "catalogo.listagem.vigencia"),
    CATALOGO_LISTAGEM_TITULO("#000000", "catalogo.listagem.titulo"),
    CATALOGO_LISTAGEM_DESCRICAO("#000000", "catalogo.listagem.descricao"),
    CATALOGO_LISTAGEM_CORFUNDO("#FFFFFF", "catalogo.listagem.corfundo"),

    CATALOGO_GRID_DESCRICAO("#000000", "catalogo.grid.descricao"),
    CATALOGO_GRID_CORFUNDODESCRICAO("#FFFFFF", "catalogo.grid.corfundodescricao"),
    CATALOGO_GRID_CORFUNDO("#FFFFFF", "catalogo.grid.corfundo"),

    CATALOGO_DESABILITAR_COMPARTILHAMENTO(null, "catalogo.desabilitar.compartilhamento"),
    CATALOGO_DESABILITAR_PRECO_TABELA(null, "catalogo.desabilitar.preco.tabela"),
    CATALOGO_DESABILITAR_PRECO_VENDA(null, "catalogo.desabilitar.preco.venda"),
    CATALOGO_DESABILITAR_DESCONTO(null, "catalogo.desabilitar.desconto"),
    CATALOGO_DESABILITAR_VALOR_TOTAL(null, "catalogo.desabilitar.valor.total");

    /**
     * BRANCO and PRETO are the same values as the white and black defaults given to the constants
     * above.
     */
    public static final String BRANCO = "#FFFFFF";
    public static final String PRETO = "#000000";

    protected final String corPadrao;
    protected final String chave;

    private ECatalogoChave(final String corPadrao, final String chave) {
        this.corPadrao = corPadrao;
        this.chave = chave;
    }

    public String getCorPadrao() {
        return corPadrao;
    }

    public String getChave() {
        return chave;
    }

    /**
     * Returns the key string rather than the constant name. For example, CATALOGO_GRID_CORFUNDO
     * prints as catalogo.grid.corfundo.
     */
    @Override
    public String toString() {
        return getChave();
    }

    /**
     * Linear search over every constant, compared ignoring case: get("CATALOGO.GRID.CORFUNDO")
     * returns CATALOGO_GRID_CORFUNDO. An unknown key or a null key matches nothing, so it logs at
     * info level and returns null, and callers must check for null.
     */
    public static ECatalogoChave get(final String chave) {
        for (final ECatalogoChave item : ECatalogoChave.values()) {
            if (item.chave.equalsIgnoreCase(chave)) {
                return item;
            }
        }
        Log.getLogger(ECatalogoChave.class).info("Não encontrado ECatalogoChave para a chave " + chave);
        return null;
    }

}
