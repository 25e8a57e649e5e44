/*
 * Keeps an in-memory selection of payment condition ids. altera() toggles ids on and off from
 * string input, and removeTodas() empties the selection. The map stores each id as both key and
 * value. getCondicoesPagamento() returns that same map, so callers see later toggles.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento;

import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.modulo.parceiro.api.local.componente.ILocalCondicaoPagamentoComponente;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class LocalCondicaoPagamentoComponente implements ILocalCondicaoPagamentoComponente{
	
	private boolean carregaLocais; 
	private Map <Long, Long> condicoes;
	private Set <Long> removidos;
	
	public LocalCondicaoPagamentoComponente() {
		carregaLocais = true;
		condicoes = new HashMap<Long, Long>();
		removidos = new HashSet<Long>();
	}
	
	public void altera(final String idCondicaoPagamento) throws LogicException {
		
		// null and "0" are ignored, while any other non-numeric string makes the Long constructor
		// throw NumberFormatException.
		if (idCondicaoPagamento == null || idCondicaoPagamento.equals("0")) {
			return; 
		}
		
		Long pk = new Long(idCondicaoPagamento);
		
		// toggles the payment condition: removes it if present, adds it otherwise
		if (condicoes.containsKey(pk)) {
			condicoes.remove(pk);
		}
		else {
			condicoes.put(pk, pk);
		}
	}
	
	public void removeTodas() {
		condicoes.clear();
	}
	
	public Map <Long, Long> getCondicoesPagamento() {
		return condicoes;
	}

	
}
