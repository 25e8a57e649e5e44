package com.dorrotec.sim3g.modulo.produto.logic.api.operacaolote.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.vo.OperacaoValorVO;
import com.dorrotec.model.api.vo.VigenciaVO;
import com.dorrotec.sim3g.entity.api.model.OperacaoLote;
import com.dorrotec.sim3g.modulo.produto.logic.api.lote.model.LoteEntity;
import com.dorrotec.util.api.numberutils.DecimalUtils;

/**
 * Classe responsável por montar uma entidade de operação _ lote.
 */
public class OperacaoLoteEntityFactory {

  /**
   * Cria uma OperacaoLoteEntity com os dados do OperacaoLote.
   *
   * @param operacaoLote OperacaoLote com os dados.
   * @return OperacaoLoteEntity OperacaoLote Entity.
   */
  public OperacaoLoteEntity createFrom(OperacaoLote operacaoLote) {

    // Stays null when the source is null, so callers must handle a null entity.
    OperacaoLoteEntity entity = null;
    if (operacaoLote != null) {
      long pk = operacaoLote.getPK();
      // Requires getOperacao() to be non-null, or this throws.
      String sglOperacao = operacaoLote.getOperacao().getSglOperacao();
      // The base-calculation percentage is always zero for a lot, while the product factory copies
      // it from the source.
      OperacaoValorVO valor = new OperacaoValorVO(operacaoLote.getValor(), operacaoLote.getValorMinimo(), operacaoLote.getValorMaximo(), DecimalUtils.zero());
      VigenciaVO vigencia = new VigenciaVO(operacaoLote.getDataInicioVigencia(), operacaoLote.getDataFimVigencia());
      Identity<LoteEntity> lote = Identity.createFrom(operacaoLote.getLote());
      entity = new OperacaoLoteEntity(pk, sglOperacao, valor, vigencia, lote);
    }

    return entity;
  }
}
