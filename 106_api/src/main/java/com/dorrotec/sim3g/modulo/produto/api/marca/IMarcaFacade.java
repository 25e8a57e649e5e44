/*
 * Contract for working with brands: two list queries, adding a MarcaTO, and saving or cancelling
 * by arrays of ids. Every method returns void, so getEventDelegator, typed to IMarcaListener, is
 * the only path in this interface that carries brand data back to the caller.
 */
package com.dorrotec.sim3g.modulo.produto.api.marca;

import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IMarcaFacade {

	void getList() throws Exception;

	void addMarca(MarcaTO parceiroMarca) throws Exception;

	void getList(final String descricao, final String observacao,
			final String codigo, final Byte[] ativo, final Byte[] interna,
			final int first, final int count) throws Exception;

	EventDelegatorFactory.IEventDelegator<IMarcaListener> getEventDelegator();

	void save(Long[] listaMarcaIds) throws Exception;

	void cancelar(Long[] listaMarcaIds) throws Exception;
}
