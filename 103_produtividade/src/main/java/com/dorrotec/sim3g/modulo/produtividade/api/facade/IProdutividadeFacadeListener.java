/*
 * Callback receiving a map of productivity metric lists keyed by string, the same shape the
 * facade's initial-data query returns.
 */
package com.dorrotec.sim3g.modulo.produtividade.api.facade;

import com.dorrotec.sim3g.modulo.produtividade.api.to.ProdutividadeItemMetricaTO;

import java.util.List;
import java.util.Map;

public interface IProdutividadeFacadeListener {
	
	public void atualizarDadosIniciaisProdutividadePorPeriodo(Map<String, List<ProdutividadeItemMetricaTO>> mapDadosIniciais);

}
