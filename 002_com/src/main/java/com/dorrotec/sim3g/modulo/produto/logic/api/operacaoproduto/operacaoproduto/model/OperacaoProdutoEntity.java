package com.dorrotec.sim3g.modulo.produto.logic.api.operacaoproduto.operacaoproduto.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.vo.OperacaoValorVO;
import com.dorrotec.model.api.vo.VigenciaVO;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

/**
 * Entidade de operação_produto.
 */
public class OperacaoProdutoEntity implements IEntity<OperacaoProdutoEntity> {
  /**
   * Fields are package-private, so code in this package can read them directly.
   */
  long pk;
  String sglOperacao;
  OperacaoValorVO valor;
  VigenciaVO vigencia;
  Identity<ProdutoAggregate> produto;
  private String descricao;

  /**
   * With no description given, the operation code is stored as the description too, so
   * getDescricao() is never null just because the description was left out.
   */
  OperacaoProdutoEntity(long pk, String sglOperacao, OperacaoValorVO valor, VigenciaVO vigencia, Identity<ProdutoAggregate> produto) {
    this(pk, sglOperacao, sglOperacao, valor, vigencia, produto);
  }

  /**
   * Constructors are package-private; entities come from the factory in this package.
   */
  OperacaoProdutoEntity(long pk, String sglOperacao, String descricao, OperacaoValorVO valor, VigenciaVO vigencia, Identity<ProdutoAggregate> produto) {
    this.pk = pk;
    this.sglOperacao = sglOperacao;
    this.valor = valor;
    this.vigencia = vigencia;
    this.produto = produto;
    this.descricao = descricao;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Identity<OperacaoProdutoEntity> getId() {
    return new Identity<OperacaoProdutoEntity>(this.pk);
  }

  /**
   * Retorna Sigla da Operação.
   *
   * @return Sigla da Operação.
   */
  public String getSglOperacao() {
    return sglOperacao;
  }

  /**
   * Retorna o Valor da operação.
   *
   * @return OperacaoValorVO Valor da operação.
   */
  public OperacaoValorVO getValor() {
    return valor;
  }

  /**
   * Retorna de vigência da operação.
   *
   * @return VigenciaVO Vigência da operação.
   */
  public VigenciaVO getVigencia() {
    return vigencia;
  }

  /**
   * Retorna o produto vinculado a operação.
   *
   * @return Identity do Produto vinculado a operação.
   */
  public Identity<ProdutoAggregate> getProduto() {
    return produto;
  }

  /**
   * Holds the operation's description when built by the factory, which may differ from the code.
   */
  public String getDescricao() {
    return descricao;
  }

}
