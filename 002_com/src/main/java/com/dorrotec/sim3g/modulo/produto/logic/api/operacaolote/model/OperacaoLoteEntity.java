package com.dorrotec.sim3g.modulo.produto.logic.api.operacaolote.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.vo.OperacaoValorVO;
import com.dorrotec.model.api.vo.VigenciaVO;
import com.dorrotec.sim3g.modulo.produto.logic.api.lote.model.LoteEntity;

/**
 * Vínculo entre operação e lote.
 */
public class OperacaoLoteEntity implements IEntity<OperacaoLoteEntity> {
  /**
   * Fields hold exactly what the factory passes in, with no checks on null.
   */
  private long pk;
  String sglOperacao;
  OperacaoValorVO valor;
  VigenciaVO vigencia;
  Identity<LoteEntity> lote;

  /**
   * Construtor.
   *
   * @param pk
   * @param sglOperacao
   * @param valor
   * @param vigencia
   * @param lote
   */
  public OperacaoLoteEntity(long pk, String sglOperacao, OperacaoValorVO valor, VigenciaVO vigencia, Identity<LoteEntity> lote) {
    this.pk = pk;
    this.sglOperacao = sglOperacao;
    this.valor = valor;
    this.vigencia = vigencia;
    this.lote = lote;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Identity<OperacaoLoteEntity> getId() {
    // A new Identity is built from the pk on every call.
    return new Identity<OperacaoLoteEntity>(this.pk);
  }

  /**
   * Retorna a Sigla da Operação.
   *
   * @return Sigla da Operação.
   */
  public String getSglOperacao() {
    return sglOperacao;
  }

  /**
   * Retorna valor da OperacaoLote.
   *
   * @return OperacaoValorVO Valor da OperacaoLote.
   */
  public OperacaoValorVO getValor() {
    return valor;
  }

  /**
   * Retorna VigenciaVO.
   *
   * @return VigenciaVO Vigência.
   */
  public VigenciaVO getVigencia() {
    return vigencia;
  }

  /**
   * Retorna Identity<LoteEntity>.
   *
   * @return Identity do Lote.
   */
  public Identity<LoteEntity> getLote() {
    return lote;
  }
}
