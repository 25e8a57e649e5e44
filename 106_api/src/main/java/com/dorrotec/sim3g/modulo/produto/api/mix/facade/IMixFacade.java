/*
 * Mix counterpart of the brand facade: two list queries, adding a MixTO, and saving or cancelling
 * by arrays of ids. Each method returns void, and mix data can come back only through the
 * IMixListener delegator.
 */
package com.dorrotec.sim3g.modulo.produto.api.mix.facade;

import com.dorrotec.sim3g.modulo.produto.api.mix.listener.IMixListener;
import com.dorrotec.sim3g.modulo.produto.api.mix.to.MixTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.Date;

public interface IMixFacade {

	void getList() throws Exception;

	void addMix(MixTO mix) throws Exception;

	/**
	 * The text and Date filters are objects and may be null, while first and count are plain ints
	 * and must always be given.
	 */
	void getList(String codigo, String descricao, Date dtAtivacao, Date dtInativacao, int first, int count) throws Exception;

	EventDelegatorFactory.IEventDelegator<IMixListener> getEventDelegator();

	void save(Long[] ids) throws Exception;

	void cancelar(Long[] ids) throws Exception;
}
