/*
 * Declares operations on GrupoUsuarioTO records; the void methods can surface results only through
 * the IGrupoUsuarioListener delegator.
 */
package com.dorrotec.sim3g.modulo.usuario.api.grupousuario.facade;

import com.dorrotec.sim3g.modulo.usuario.api.grupousuario.listener.IGrupoUsuarioListener;
import com.dorrotec.sim3g.modulo.usuario.api.grupousuario.to.GrupoUsuarioTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IGrupoUsuarioFacade {

	EventDelegatorFactory.IEventDelegator<IGrupoUsuarioListener> getEventDelegator();

	void getList() throws Exception;

	void add(GrupoUsuarioTO to) throws WSException;

	/**
	 * Paged overload of getList taking two strings, a Byte[] named showall, and a pageIndex with
	 * pageSize.
	 */
	void getList(String msgPesquisa, String filtro, Byte[] showall, int pageIndex, int pageSize) throws Exception;

	void save(Long[] pks) throws Exception;

	void cancelar(Long[] pks) throws WSException;

}
