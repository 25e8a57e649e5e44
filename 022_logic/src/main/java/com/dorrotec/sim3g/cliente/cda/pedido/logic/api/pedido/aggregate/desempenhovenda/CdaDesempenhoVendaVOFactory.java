/*
 * Builds the sales-performance value object from the order configuration's permission record and
 * band list. The integer flags become booleans and the bands become sorted TOs. These are wrapped
 * as the template that CdaDesempenhoVendaVO.toDesempenhoTO later evaluates against an order's
 * figures.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.desempenhovenda;

import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.DesempenhoPermissao;
import com.dorrotec.sim3g.entity.api.model.FaixaDesempenhoVenda;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigDesempenhoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigDesempenhoVendaFaixaTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.IPedidoConfigLogic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CdaDesempenhoVendaVOFactory {

	/**
	 * Static factory only; it is never instantiated.
	 */
	private CdaDesempenhoVendaVOFactory() {
	}

	/**
	 * Returns null when there is no permission record or the band list is empty, so callers must
	 * handle null.
	 */
	public static CdaDesempenhoVendaVO createNew(IPedidoConfigLogic configuracao) {

		DesempenhoPermissao dp = configuracao.getDesempenhoPermissao();

		List<FaixaDesempenhoVenda> faixaDesempenhoVendaList = configuracao.getFaixaDesempenhoVendaList();

		CdaDesempenhoVendaVO vo;

		// Both conditions must hold. A missing permission or an empty band list turns the feature
		// off entirely.
		if (dp != null && !ModelUtil.listIsEmpty(faixaDesempenhoVendaList)) {

			List<PedidoConfigDesempenhoVendaFaixaTO> faixaList = new ArrayList<>();

			boolean isPermiteVizualizarIndicador;
			// The flags are integers: 1 means true and any other value means false, and the same
			// rule applies to the per-band flags below.
			if (dp.getIdnVisualizaIndicador() == 1) {
				isPermiteVizualizarIndicador = true;
			} else {
				isPermiteVizualizarIndicador = false;
			}

			boolean isPermiteVizualizarPercentual;
			if (dp.getIdnVisualizaPercentual() == 1) {
				isPermiteVizualizarPercentual = true;
			} else {
				isPermiteVizualizarPercentual = false;
			}

			boolean isPermiteVizualizarValor;
			if (dp.getIdnVisualizaValor() == 1) {
				isPermiteVizualizarValor = true;
			} else {
				isPermiteVizualizarValor = false;
			}

			if (ModelUtil.listNotEmpty(faixaDesempenhoVendaList)) {
				for (FaixaDesempenhoVenda fdv : faixaDesempenhoVendaList) {
					// The band's current-band flag, percentage and value are left unset here.
					// toDesempenhoTO fills them on its copies.
					PedidoConfigDesempenhoVendaFaixaTO to = new PedidoConfigDesempenhoVendaFaixaTO.Builder()
							.cor(fdv.getCor()).descricao(fdv.getDescricao())
							.percentualInicial(fdv.getPercentualInicial()).percentualFinal(fdv.getPercentualFinal())
							.isRequerAprovacao(fdv.getIdnRequerAprovacao() == 1)
							.isPermiteFinalizarPedido(fdv.getIdnPermiteFinalizarPedido() == 1)
							.isProdutoRequerAprovacao(fdv.getIdnProdutoRequerAprovacao() == 1)
							.ordem(fdv.getOrdem()).build();

					faixaList.add(to);
				}

				// Sorted by the band TO's natural ordering. toDesempenhoTO uses this order when it
				// picks the last matching band.
				Collections.sort(faixaList);
			}

			// No current band is set on the template. Each evaluation produces its own.
			PedidoConfigDesempenhoTO desempenhoVendaTO = new PedidoConfigDesempenhoTO.Builder()
					.permiteVisualizarIndicador(isPermiteVizualizarIndicador)
					.permiteVisualizarPercentual(isPermiteVizualizarPercentual)
					.permiteVisualizarValor(isPermiteVizualizarValor).faixas(faixaList).build();

			vo = new CdaDesempenhoVendaVO(desempenhoVendaTO);

		} else {
			vo = null;
		}

		return vo;
	}
}
