/*
 * Loads all active formula configurations into a map from identifier to formula text, timing the
 * query and printing the elapsed milliseconds.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.buscas;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFormula;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.time.CronometroTempoUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CdaBuscaFormula {

	public Map<String,String> buscarFomulas() throws WSException {
		CronometroTempoUtils cronometro = new  CronometroTempoUtils().iniciar();
		Map<String,String> retorno = new HashMap<>();
		QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(WsConfigPedidoFormula.class);
		// Restricts the query to active records, so inactive formulas never appear in the map.
		query.somenteAtivos();
		List<WsConfigPedidoFormula> lista = query.getLista();
		for (WsConfigPedidoFormula formula : lista) {
			// If two formulas share an identifier, the one read later overwrites the earlier one.
			retorno.put(formula.getIdentificador(), formula.getFormula());
		}
		cronometro.pararEImprimirMillisegundos();
		return retorno;
	}
}
