/*
 * Declares getter and setter pairs for two filter values, descricao and idTabelaPreco, extending
 * the base ISearchParams contract.
 */
package com.dorrotec.sim3g.dao.api.searchparams;

import com.dorrotec.util.api.to.ISearchParams;

public interface ICotaSearchParams extends ISearchParams {

    String getDescricao();

    Long getIdTabelaPreco();

    void setDescricao(String descricao);

    void setIdTabelaPreco(Long idTabelaPreco);


}
