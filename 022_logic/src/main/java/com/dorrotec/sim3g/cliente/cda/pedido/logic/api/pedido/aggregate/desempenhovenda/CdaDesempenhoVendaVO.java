/*
 * Works out which sales-performance band an order falls in and builds a display TO from a fixed
 * template of bands and visibility flags. The caller passes a performance amount and the order
 * total. The class turns them into a percentage, flags the matching band in fresh copies of every
 * band and remembers that band for getFaixaAtual. The toString output is JSON only when a debug
 * system property is set.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.desempenhovenda;

import com.google.gson.GsonBuilder;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigDesempenhoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigDesempenhoVendaFaixaTO;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CdaDesempenhoVendaVO {
	/**
	 * This is the template from the factory. It is only read, so each call starts from the same
	 * bands and flags.
	 */
	private final PedidoConfigDesempenhoTO desempenhoTO;
	/**
	 * Overwritten on every toDesempenhoTO call.
	 */
	private PedidoConfigDesempenhoVendaFaixaTO faixaAtual;

	public CdaDesempenhoVendaVO(PedidoConfigDesempenhoTO desempenhoTO) {
		this.desempenhoTO = desempenhoTO;
	}

	/**
	 * Null until toDesempenhoTO finds a matching band, and again after a call that finds none.
	 */
	public PedidoConfigDesempenhoVendaFaixaTO getFaixaAtual() {
		return faixaAtual;
	}

	/**
	 * The percentage is valorDesempenho * 100 / valorTotal, so 25 out of a total of 200 gives
	 * 12.5. When valorDesempenho is not greater than zero, both the percentage and the value stay
	 * zero.
	 */
	public PedidoConfigDesempenhoTO toDesempenhoTO(BigDecimal valorDesempenho, BigDecimal valorTotal) {

		BigDecimal percentualDesempenhoVenda = BigDecimal.ZERO;
		BigDecimal valorDesempenhoVenda = BigDecimal.ZERO;

		if (DecimalUtils.maiorQueZero(valorDesempenho)) {
			valorDesempenhoVenda = valorDesempenho;

			percentualDesempenhoVenda = DecimalUtils.div(DecimalUtils.mul(valorDesempenho, DecimalUtils.cem()),
					valorTotal);
		}

		List<PedidoConfigDesempenhoVendaFaixaTO> faixasDesempenhoVendaList = desempenhoTO.getFaixas();

		List<PedidoConfigDesempenhoVendaFaixaTO> faixas = new ArrayList<>();

		// Reset before the loop so that a result from an earlier call does not survive a call with
		// no matching band.
		this.faixaAtual = null;

		boolean permiteVisualizarPercentual = desempenhoTO.isPermiteVisualizarPercentual();

		boolean permiteVisualizarValor = desempenhoTO.isPermiteVisualizarValor();

		for (PedidoConfigDesempenhoVendaFaixaTO dvfTO : faixasDesempenhoVendaList) {

			// Every band that matches gets flagged. If several match, faixaAtual ends up as the
			// last match in template order, before sorting.
			boolean isFaixaAtual = dvfTO.isFaixaAtual(percentualDesempenhoVenda);

			// Builds a new band instead of changing the template. The percentage and value are
			// filled only on the matching band and are null on all the others.
			PedidoConfigDesempenhoVendaFaixaTO to = new PedidoConfigDesempenhoVendaFaixaTO.Builder()
					.cor(dvfTO.getCor()).descricao(dvfTO.getDescricao())
					.percentualInicial(dvfTO.getPercentualInicial()).percentualFinal(dvfTO.getPercentualFinal())
					.isRequerAprovacao(dvfTO.isRequerAprovacao())
					.isPermiteFinalizarPedido(dvfTO.isPermiteFinalizarPedido()).ordem(dvfTO.getOrdem())
					.isFaixaAtual(isFaixaAtual).permiteVisualizarPercentual(permiteVisualizarPercentual)
					.permiteVisualizarValor(permiteVisualizarValor)
					.percentualDesempenho(!isFaixaAtual ? null : percentualDesempenhoVenda)
					.valorDesempenho(!isFaixaAtual ? null : valorDesempenhoVenda)
					.isProdutoRequerAprovacao(dvfTO.isProdutoRequerAprovacao()).build();

			if (isFaixaAtual) {
				this.faixaAtual = to;
			}

			faixas.add(to);
		}

		// Sorts by the band TO's natural ordering, after the current band has already been picked.
		Collections.sort(faixas);

		return new PedidoConfigDesempenhoTO.Builder()
				.permiteVisualizarIndicador(desempenhoTO.isPermiteVisualizarIndicador())
				.permiteVisualizarPercentual(permiteVisualizarPercentual).permiteVisualizarValor(permiteVisualizarValor)
				.faixaAtual(faixaAtual).faixas(faixas).build();
	}

	/**
	 * Any value of the sim3g.debug property turns on pretty-printed JSON with nulls included.
	 * Without the property, Object's default string is used.
	 */
	@Override
	public String toString() {
		return System.getProperty("sim3g.debug") == null ? super.toString()
				: new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().serializeNulls()
						.serializeSpecialFloatingPointValues().create().toJson(this);
	}

}
