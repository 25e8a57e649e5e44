/*
 * Declares a facade over TipoSituacaoAtividadeTO records: add, save and cancel by id arrays,
 * filtered listing, and reordering. Every operation besides getEventDelegator returns void and may
 * throw any Exception.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.tiposituacaoatividade;

import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface ITipoSituacaoAtividadeFacade {

	public EventDelegatorFactory.IEventDelegator<ITipoSituacaoAtividadeListener> getEventDelegator();
	
	public void addTipoSituacaoAtividade(TipoSituacaoAtividadeTO tipoSituacaoAtividade) throws Exception;
	
	public void save(Long[] ids) throws Exception;

	public void cancelar(Long[] ids) throws Exception;

	public void getList() throws Exception;
	
	public void getList(String descricao, String orderType, Byte[] idnAtivo, int registroInicio, int registrosPorPagina) throws Exception;
	
	/**
	 * Takes primitive longs, unlike the Long arrays of save and cancelar.
	 */
	public void alterarOrdem(long[] ordens) throws Exception;
	
}
