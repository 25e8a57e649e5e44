/*
 * Declares the operations on units of measure: plain and filtered paged listing, adding,
 * cancelling and saving rows by key ids, and loading the unit-type combo options. Only
 * getTipoUnidadeMedidaList returns data directly. The other operations return void, and
 * getEventDelegator exposes the delegator typed to IUnidadeMedidaListener.
 */
package com.dorrotec.sim3g.modulo.produto.api.unidademedida.facade;

import com.dorrotec.sim3g.modulo.produto.api.unidademedida.to.UnidadeMedidaTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IUnidadeMedidaFacade {

	public abstract void getList() throws WSException;
	
	public abstract void add(UnidadeMedidaTO unidadeMedidaTO)  throws Exception;

	public abstract void cancelar(Long[] keyIds) throws WSException;
	
	public abstract EventDelegatorFactory.IEventDelegator<IUnidadeMedidaListener> getEventDelegator();

	public abstract List<ComboTO> getTipoUnidadeMedidaList() throws Exception;

	public abstract void save(Long[] keyIds) throws Exception;

	public abstract void getList(String sglUnidadeMedida, 	String descricao, String sgTipoUnidadeMedida, String codigo, 
			Byte[] idnDisponivelParaCota, Byte[] idnAtivo, String disponivelParaCotaOrdenacao, int first, int quantiParaFetch) throws WSException;
	
}
