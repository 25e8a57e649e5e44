/*
 * Declares operations on ResponsavelSincTO records; the list, cancel, remove and getResponsavel
 * methods declare WSException, while addReponsavel and save declare plain Exception, so callers
 * must handle both.
 */
package com.dorrotec.sim3g.modulo.usuario.api.facade;

import com.dorrotec.sim3g.dao.api.searchparams.IResponsavelSincSearchParams;
import com.dorrotec.sim3g.modulo.usuario.api.listener.IResponsavelSincListener;
import com.dorrotec.sim3g.modulo.usuario.api.to.ResponsavelSincTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IResponsavelSincFacade {

	void getList() throws WSException;

	void addReponsavel(ResponsavelSincTO to) throws Exception;

	void cancelar(Long[] pks) throws WSException;

	void save(Long[] pk) throws Exception;

	EventDelegatorFactory.IEventDelegator<IResponsavelSincListener> getEventDelegator();

	/**
	 * Hands back one IResponsavelSincListener directly, alongside the listeners reached through
	 * getEventDelegator.
	 */
	IResponsavelSincListener getListener();

	void remove(Long pk) throws WSException;

	/**
	 * Overload of getList that takes its criteria as an IResponsavelSincSearchParams object
	 * instead of loose arguments.
	 */
	void getList(IResponsavelSincSearchParams searchParams) throws WSException;

	void getResponsavel() throws WSException;

}
