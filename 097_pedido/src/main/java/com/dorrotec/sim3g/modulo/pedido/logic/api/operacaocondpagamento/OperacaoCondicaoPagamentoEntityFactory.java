/*
 * Converts a persisted OperacaoCondiPagamento into the domain entity. It copies the key, the
 * linked operation's sigla, the value, minimum, maximum and base-calculation percentage, and the
 * validity dates. A null record yields null, and a record without an operation gets a null sigla.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.operacaocondpagamento;

import com.dorrotec.model.api.vo.OperacaoValorVO;
import com.dorrotec.model.api.vo.VigenciaVO;
import com.dorrotec.sim3g.entity.api.model.OperacaoCondiPagamento;

public class OperacaoCondicaoPagamentoEntityFactory{

	public OperacaoCondicaoPagamentoEntity createFrom(OperacaoCondiPagamento operacao){

		OperacaoCondicaoPagamentoEntity entity = null;

         if(operacao!=null) {
             String sglOperacao = operacao.getOperacao()!=null?operacao.getOperacao().getSglOperacao():null;
             OperacaoValorVO valores = new OperacaoValorVO(operacao.getValor(), operacao.getValorMinimo(),
                     operacao.getValorMaximo(), operacao.getPercentualBaseCalculo());
             VigenciaVO vigencia = new VigenciaVO(operacao.getDataInicioVigencia(), operacao.getDataFimVigencia());

             entity = new OperacaoCondicaoPagamentoEntity(operacao.getPK(), sglOperacao, valores, vigencia);
         }

         return entity;
	}
}
