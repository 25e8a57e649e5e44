/*
 * Declares the operations on the conversions of one unit of measure: plain and paged filtered
 * listing, adding, removing, cancelling and saving by id arrays. Every operation returns void, so
 * callers take no data from the call itself. getEventDelegator exposes the delegator typed to
 * IConversaoUnidadeMedidaListener. gravar may throw any Exception, while the others throw
 * WSException.
 */
package com.dorrotec.sim3g.modulo.produto.api.unidademedida.facade;

import com.dorrotec.sim3g.modulo.produto.api.unidademedida.to.ConversaoUnidadeMedidaTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.math.BigDecimal;

public interface IConversaoUnidadeMedidaFacade {

	public abstract void getList() throws WSException;

	public abstract void pesquisaUnidadeMedida(String descricao, int inicial, int qtdLinhas) throws WSException;

	public abstract void add(ConversaoUnidadeMedidaTO conversaoUnidadeMedidaTO) throws WSException;
	
	public abstract EventDelegatorFactory.IEventDelegator<IConversaoUnidadeMedidaListener> getEventDelegator();
	
	public abstract void remove(Long idConversaoUnidade) throws WSException;

	public abstract void getList(String codigo, Long[] idsUnidadeMedidaDestino, BigDecimal fatorConversao, int inicial, int qtdLinhas) throws WSException;
	
	public abstract void cancelar(Long[] idConversaoUnidade) throws WSException;

	public abstract void gravar(Long[] idConversaoUnidade) throws Exception;
	
}
