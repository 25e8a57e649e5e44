/*
 * Declares the operations that bind locais to one condicao de pagamento. They search a cliente's
 * locais or search by text, list the bound locais, users and unidades, save or remove a binding,
 * and manage which binding is the default. Every method but getEventDelegator returns void, so
 * results reach ILocalCondicaoPagamentoListener instances.
 */
package com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.facade.cadastro;

import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.to.LocalCondicaoPagamentoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

@SuppressWarnings("PMD.TooManyMethods")
public interface ILocalCondicaoPagamentoFacade {
    void pesquisaLocaisCliente(Long idCliente) throws Exception;

    void listaLocaisVinculados() throws Exception;

    void listaUsuarios() throws Exception;

    void listaUnidades() throws Exception;

    void gravar(LocalCondicaoPagamentoTO local) throws Exception;

    void pesquisaLocais(String stringBusca) throws Exception;

    void remover(Long local) throws Exception;

    void listaLocalVinculadoPadrao() throws Exception;

    EventDelegatorFactory.IEventDelegator<ILocalCondicaoPagamentoListener> getEventDelegator();

    void exibeCondicaoPagamento() throws Exception;

	/**
	 * Marks the binding with this id as the default, and listaLocalVinculadoPadrao reports the
	 * current default.
	 */
	void definePadrao(Long id) throws Exception;
}
