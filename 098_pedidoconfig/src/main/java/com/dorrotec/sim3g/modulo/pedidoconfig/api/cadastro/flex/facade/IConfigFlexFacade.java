/*
 * Declares the operations on flex configuration records carried as ConfigFlexTO. Every operation
 * returns void, so the only outbound channel the interface itself offers is getEventDelegator,
 * typed to IConfigFlexListener.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.flex.facade;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.flex.listener.IConfigFlexListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.flex.to.ConfigFlexTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.Date;

public interface IConfigFlexFacade
{
	void addFlex(ConfigFlexTO flex) throws Exception;

	void cancelar(Long[] ids) throws WSException;

	void getList() throws Exception;

	void save(Long[] ids) throws Exception;

	void getList(String descricao, Date dataInicial, Date dataFinal, int firstResult, int maxsult) throws Exception;

	public EventDelegatorFactory.IEventDelegator<IConfigFlexListener> getEventDelegator();

}
