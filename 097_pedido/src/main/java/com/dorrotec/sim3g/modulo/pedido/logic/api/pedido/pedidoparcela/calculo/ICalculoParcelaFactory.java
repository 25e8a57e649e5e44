/*
 * Contract for building an installment calculator from a payment condition, given the loaded
 * entity or its identity. Lookup failures surface as RepositoryException.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.calculo;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoEntity;

public interface ICalculoParcelaFactory {

	
	public ICalculoParcelaStrategy create(Identity<CondicaoPagamentoEntity> condicaoPagamento) throws RepositoryException;

	public ICalculoParcelaStrategy create(CondicaoPagamentoEntity condicaoPagamento) throws RepositoryException;
	
	
}
