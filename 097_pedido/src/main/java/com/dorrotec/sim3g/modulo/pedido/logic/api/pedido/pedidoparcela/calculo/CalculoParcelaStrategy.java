/*
 * Splits an order total into installments, asking the three strategies fixed at construction for
 * each installment's amount, due date and amount with surcharge, in that order.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.calculo;

import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.ValoresPedidoParcelaVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.calculo.acrescimo.ICalculoAcrescimoParcelaStrategy;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.calculo.data.ICalculoDataParcelaStrategy;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.calculo.valor.ICalculoValorParcelaStrategy;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CalculoParcelaStrategy implements ICalculoParcelaStrategy {

	private ICalculoValorParcelaStrategy calculoValor;
	
	private ICalculoDataParcelaStrategy calculoData;
	
	private ICalculoAcrescimoParcelaStrategy calculoAcrescimo;
	
	public CalculoParcelaStrategy(ICalculoValorParcelaStrategy calculoValor,
			ICalculoDataParcelaStrategy calculoData, ICalculoAcrescimoParcelaStrategy calculoAcrescimo) {
		this.calculoValor = calculoValor;
		this.calculoData = calculoData;
		this.calculoAcrescimo = calculoAcrescimo;
	}

	@Override
	public List<ValoresPedidoParcelaVO> calcula(int qtdParcelas, Date dataBase, BigDecimal valorTotal) throws LogicException {
		BigDecimal restante = valorTotal;
		// A qtdParcelas of zero yields an empty list. A negative count makes the ArrayList
		// constructor throw IllegalArgumentException.
		List<ValoresPedidoParcelaVO> valores = new ArrayList<ValoresPedidoParcelaVO>(qtdParcelas);
		for (int numParcela = 0; numParcela < qtdParcelas; numParcela++) {
			BigDecimal valor;
			// The last installment takes the remainder rather than a computed share, so the
			// amounts sum to valorTotal exactly. If calculoValor gave 33.33 for each of three
			// installments of 100, the third would be 100 - 66.66 = 33.34.
			if (numParcela == qtdParcelas - 1) {
				valor = restante;
			}
			else{
				valor = calculoValor.calcula(numParcela, qtdParcelas, valorTotal);
			}
			// The due date comes first because the surcharge depends on it. Null is passed as
			// parcelamento, so the date strategy supplied must work without one.
			Date dataVencimento = calculoData.calculaData(numParcela, dataBase, null);
			BigDecimal valorComJuros = calculoAcrescimo.calcula(valor, dataVencimento, dataBase);
			valores.add(new ValoresPedidoParcelaVO(dataVencimento, valor, valorComJuros));
			restante = restante.subtract(valor);
		}
		return valores;
	}

}
