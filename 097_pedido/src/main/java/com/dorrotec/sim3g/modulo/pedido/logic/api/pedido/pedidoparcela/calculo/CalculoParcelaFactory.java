/*
 * Assembles an installment calculator for a payment condition by combining a fixed value strategy,
 * a simple-interest surcharge built from the condition's "AJ" operation value, and a date strategy
 * from criaCalculoData. The identity overload loads the condition through a new repository and
 * then takes the same path as the entity overload, so both yield calculators built the same way.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.calculo;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.vo.OperacaoValorVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoEntityRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.ParcelamentoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.calculo.acrescimo.ICalculoAcrescimoParcelaStrategy;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.calculo.acrescimo.JuroSimplesCalculoAcrescimoParcela;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.calculo.data.ICalculoDataParcelaStrategy;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.calculo.valor.DefaultCalculoValorParcela;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.calculo.valor.ICalculoValorParcelaStrategy;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public class CalculoParcelaFactory implements ICalculoParcelaFactory {

	@Override
	public ICalculoParcelaStrategy create(CondicaoPagamentoEntity condicaoPagamento) throws RepositoryException {
		ICalculoValorParcelaStrategy calcValor = new DefaultCalculoValorParcela();
		// The "AJ" operation value becomes the monthly rate handed to the surcharge strategy. When
		// the condition has no such operation the rate falls back to zero, so installments then
		// carry no surcharge beyond rounding.
		String sglJuros = "AJ";
		OperacaoValorVO valorOperacao = condicaoPagamento.getValorOperacao(sglJuros);
		BigDecimal decimal = valorOperacao != null ? valorOperacao.getValor() : DecimalUtils.zero();
		ICalculoAcrescimoParcelaStrategy calcAcrescimo = new JuroSimplesCalculoAcrescimoParcela(decimal);
		// Whatever criaCalculoData returns is stored as is in the calculator and consulted once
		// for every installment.
		ICalculoDataParcelaStrategy calcData = criaCalculoData(condicaoPagamento);
		return new CalculoParcelaStrategy(calcValor, calcData, calcAcrescimo);
	}

	private ICalculoDataParcelaStrategy criaCalculoData(CondicaoPagamentoEntity cp) throws RepositoryException {
		ParcelamentoVO parcelamento = cp.getDadosParcelamento();
		// No date strategy is selected for either kind of parcelamento yet
		if (parcelamento.hasDiaFixo()) {
		}
		else if (parcelamento.hasDiaFixoEntreParcelas()) {
		}

		return null;
	}

	@Override
	public ICalculoParcelaStrategy create(Identity<CondicaoPagamentoEntity> condicaoPagamentoIdentity)
			throws RepositoryException {
		// A fresh repository is created on each call. A RepositoryException from the lookup
		// propagates to the caller before any calculator is built.
		CondicaoPagamentoEntity condicaoPagamentoEntity = new CondicaoPagamentoEntityRepository()
				.get(condicaoPagamentoIdentity);
		return create(condicaoPagamentoEntity);
	}

}
