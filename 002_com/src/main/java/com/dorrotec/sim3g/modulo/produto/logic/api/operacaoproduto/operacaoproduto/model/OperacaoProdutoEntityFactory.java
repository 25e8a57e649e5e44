/*
 * Converts an OperacaoProduto record into an OperacaoProdutoEntity, copying the value limits, the
 * validity period, the product identity and the operação's sigla and description; a null record
 * yields null.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.operacaoproduto.operacaoproduto.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.vo.OperacaoValorVO;
import com.dorrotec.model.api.vo.VigenciaVO;
import com.dorrotec.sim3g.entity.api.model.OperacaoProduto;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

/**
 * Factory de operação_produto.
 */
public class OperacaoProdutoEntityFactory {

  /**
   * Cria uma OperacaoProdutoEntity com os dados do OperacaoProduto.
   *
   * @param operacao OperacaoProduto com os dados.
   * @return OperacaoProdutoEntity Operacao Produto Entity.
   */
  public OperacaoProdutoEntity createFrom(OperacaoProduto operacao) {
    OperacaoProdutoEntity entity = null;
    if (operacao != null) {
      // The record's percentual base de cálculo fills the fourth slot, where the lote factory
      // passes zero.
      OperacaoValorVO valor = new OperacaoValorVO(operacao.getValor(), operacao.getValorMinimo(), operacao.getValorMaximo(), operacao.getPercentualBaseCalculo());
      VigenciaVO vigencia = new VigenciaVO(operacao.getDataInicioVigencia(), operacao.getDataFimVigencia());
      Identity<ProdutoAggregate> produto = Identity.createFrom(operacao.getProduto());
      // The six-argument constructor takes the description from the operação; the five-argument
      // one would copy the sigla into the description.
      entity = new OperacaoProdutoEntity(operacao.getPK(), operacao.getOperacao().getSglOperacao(), operacao.getOperacao().getDescricao(), valor, vigencia, produto);
    }

    return entity;
  }
}
