/*
 * Deprecated contract for a facade over annotation situation types, offering add, cancel and save
 * by id arrays and two list queries. Its filtered query takes the most byte-code filters of these
 * facades. Every call but getEventDelegator returns void, so results go through the listener
 * delegator.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.anotacao.to.TipoSituacaoAnotacaoTO;
import com.dorrotec.sim3g.modulo.parceiro.api.listener.ITipoSituacaoAnotacaoListener;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

@Deprecated
public interface ITipoSituacaoAnotacaoFacade {

	void addTipoSituacaoAnotacao(TipoSituacaoAnotacaoTO tipoSituacaoAnotacao)
	throws Exception;

	void cancelar(Long[] ids)
	throws Exception;

	/**
	 * Three separate byte-code arrays, for situations, types and categories, narrow the result
	 * before the inicio to fim slice applies.
	 */
	void getList(String nome, String descricao, Byte[] situacoes, Byte[] tipos, Byte[] categorias, int inicio, int fim)
	throws Exception;

	void save(Long[] ids)
	throws Exception;

	void getList()
	throws Exception;

	EventDelegatorFactory.IEventDelegator<ITipoSituacaoAnotacaoListener> getEventDelegator();
	
}
