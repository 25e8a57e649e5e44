/*
 * Holds the filters for a quota search. The @SearchType annotations give each filter its match
 * type and alias: the description uses a case-insensitive ILIKE match and the price table id uses
 * equality.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.facade;

import com.dorrotec.sim3g.dao.api.searchparams.ICotaSearchParams;
import com.dorrotec.util.api.to.ESearchType;
import com.dorrotec.util.api.to.SearchParams;
import com.dorrotec.util.api.to.SearchType;

public class CotaSearchParams extends SearchParams implements ICotaSearchParams {

    @SearchType(value = ESearchType.ILIKE, alias = "SEC")
    public String descricao;

    @SearchType(value = ESearchType.EQ, alias = "MAIN")
    private Long idTabelaPreco;

    /**
     * @return the descricao
     */
    public String getDescricao() {
        return descricao;
    }

    /**
     * @param descricao
     *            the descricao to set
     */
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * @return the idTabelaPreco
     */
    public Long getIdTabelaPreco() {
        return idTabelaPreco;
    }

    /**
     * @param idTabelaPreco
     *            the idTabelaPreco to set
     */
    @Override
    public void setIdTabelaPreco(Long idTabelaPreco) {
        // Overrides the ICotaSearchParams setter, which TabelaPrecoCotaFacade.removeAll calls to
        // tie a batch removal to its own table.
        this.idTabelaPreco = idTabelaPreco;
    }
}
