/*
 * Groups the product groups and subgroups as ComboTO entries, the product rows as CotacaoItemTO,
 * and one boolean option, all behind plain accessors.
 */
package com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to;

import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

/** Responsável por armazenar os dados iniciais de produtos */
public class CotacaoDadosIniciaisProdutoTO {

    /**
     * This is the same ComboTO list type that buscarGrupoProdutoList and buscarSubGrupoProdutoList
     * return; each list stays null until set.
     */
    private List<ComboTO> grupoProdutoList;
    private List<ComboTO> subGrupoProdutoList;
    /**
     * The rows are CotacaoItemTO entries, not ProdutoTO.
     */
    private List<CotacaoItemTO> produtoList;
    /**
     * This is a primitive boolean, so it stays false until set to true.
     */
    private boolean somenteComLimite;

    public List<ComboTO> getGrupoProdutoList() {
        return grupoProdutoList;
    }

    public void setGrupoProdutoList(List<ComboTO> grupoProdutoList) {
        this.grupoProdutoList = grupoProdutoList;
    }

    public List<ComboTO> getSubGrupoProdutoList() {
        return subGrupoProdutoList;
    }

    public void setSubGrupoProdutoList(List<ComboTO> subGrupoProdutoList) {
        this.subGrupoProdutoList = subGrupoProdutoList;
    }

    public List<CotacaoItemTO> getProdutoList() {
        return produtoList;
    }

    public void setProdutoList(List<CotacaoItemTO> produtoList) {
        this.produtoList = produtoList;
    }

    public boolean isSomenteComLimite() {
        return somenteComLimite;
    }

    public void setSomenteComLimite(boolean somenteComLimite) {
        this.somenteComLimite = somenteComLimite;
    }
}
