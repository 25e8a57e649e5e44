/*
 * Declares getter and setter pairs for three filter values, codigo, descricao and idTabelaPreco,
 * on top of the base ISearchParams contract.
 */
package com.dorrotec.sim3g.dao.api.searchparams;

import com.dorrotec.util.api.to.ISearchParams;

public interface ICondicaoPagamentoSearchParams extends ISearchParams {

    String getCodigo();

    String getDescricao();

    Long getIdTabelaPreco();

    void setCodigo(String codigo);

    void setDescricao(String descricao);

    void setIdTabelaPreco(Long idTabelaPreco);


}
