/*
 * Declares the TipoRegistroPontoTO grid operations: add, plain or filtered paged listing, save and
 * cancelar over id arrays, and a single-row remove. Each returns void, so results can only come
 * back through the ITipoRegistroPontoListener exposed by getEventDelegator.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade.cadastro.tiporegistroponto;

import com.dorrotec.sim3g.modulo.atendimentov3.api.to.TipoRegistroPontoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface ITipoRegistroPontoFacade
{
	void addTipoRegistroPonto(TipoRegistroPontoTO tipoRegistroPonto) throws Exception;

	void cancelar(Long[] ids) throws Exception;

	EventDelegatorFactory.IEventDelegator<ITipoRegistroPontoListener> getEventDelegator();

	void getList() throws Exception;

	void getList(String nomeB, String descricaoB, Byte[] situacoesB, Byte[] tiposB, int startRecord, int pageRecords) throws Exception;

	/**
	 * Unlike save and cancelar, which take id arrays, this takes a single Long id.
	 */
	void remove(Long id) throws Exception;

	void save(Long[] ids) throws Exception;

}
