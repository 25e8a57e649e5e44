/*
 * Declares the calls a client makes to list, page, add, save, cancel and remove departments and to
 * fetch user lists. Every method except getEventDelegator returns void, so their results are not
 * handed back directly. getEventDelegator exposes a delegator typed on IDepartamentoListener,
 * whose callbacks receive DepartamentoTO rows and ComboTO lists.
 */
package com.dorrotec.sim3g.modulo.usuario.api.usuario.facade.departamento;

import com.dorrotec.sim3g.modulo.usuario.api.usuario.listener.departamento.IDepartamentoListener;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.departamento.DepartamentoTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IDepartamentoFacade {

	void cancelar(Long[] selectedId) throws Exception;

	void remove(Long pk) throws Exception;

	/**
	 * Takes paging values as well as both selected ids and selected levels.
	 */
	void getList(String chave, String filter, String name, String id, Long[] selectedId, Byte[] selectedLevel, int pageNumber, int i) throws Exception;

	EventDelegatorFactory.IEventDelegator<IDepartamentoListener> getEventDelegator();

	void getDepartamentoList(String name, String chave, int inicio, int length) throws WSException;

	void save(Long[] selectedId) throws Exception;

	void addDepartamento(DepartamentoTO depto) throws Exception;

	void getUsuarioList(String chave, int inicio, int length) throws Exception;

	void getList() throws Exception;
}
