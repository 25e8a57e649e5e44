/*
 * Keeps a set of selected charge-type ids as a map whose keys equal their values. altera toggles
 * an id in or out, removeTodas empties it, and getTiposCobranca returns the live map itself, so
 * callers see and can change later state.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tipocobranca;

import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.modulo.parceiro.api.local.componente.ILocalTipoCobrancaComponente;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class LocalTipoCobrancaComponente implements ILocalTipoCobrancaComponente {
	
	private boolean carregaLocais = true;
	private Map<Long, Long> condicoes = new HashMap<Long, Long>();
	private Set<Long> removidos = new HashSet<Long>();
	
	public void altera(String idTipoCobranca) throws LogicException {
		// Null and "0" are ignored, so "0" is never stored; any other non-numeric text makes the
		// Long constructor throw NumberFormatException.
		if (idTipoCobranca != null && !idTipoCobranca.equals("0")){
			Long pk = new Long(idTipoCobranca);
			if (condicoes.containsKey(pk)){
				condicoes.remove(pk);
			} else {
				condicoes.put(pk, pk);
			}
		}
	}
	
	public void removeTodas() {
		condicoes.clear();
	}
	
	public Map<Long, Long> getTiposCobranca() {
		return condicoes;
	}
	
	
}
