/*
 * Declares the operations on IdiomaTO records; every method except getEventDelegator returns void,
 * so the only output channel this interface declares is the IIdiomaListener delegator.
 */
package com.dorrotec.sim3g.modulo.usuario.api.facade;

import com.dorrotec.sim3g.modulo.usuario.api.listener.IIdiomaListener;
import com.dorrotec.sim3g.modulo.usuario.api.to.IdiomaTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IIdiomaFacade {

	EventDelegatorFactory.IEventDelegator<IIdiomaListener> getEventDelegator();

	void getList() throws Exception;

	void addIdioma(IdiomaTO idioma) throws Exception;

	void cancelar(Long[] pks) throws Exception;

	void addIdiomaIcone(IdiomaTO idioma, boolean flush) throws Exception;

	void save(Long[] pks) throws Exception;

	/**
	 * Paged overload of getList taking four strings, a Byte[] of keys, and a pageIndex with
	 * pageSize.
	 */
	void getList(String msgPesquisa, String filtro, String ordenar, String ascDesc, Byte[] pks, int pageIndex, int pageSize) throws Exception;

}
