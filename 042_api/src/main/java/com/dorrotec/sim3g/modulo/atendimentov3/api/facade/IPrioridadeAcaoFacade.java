/*
 * Manages priority actions and their access-profile links. It exposes two delegators, one for
 * action-grid listeners and one for access-profile-grid listeners. Searches take filter, orderBy,
 * Byte option flags, limit and offset, and return void. getList also has a no-argument overload.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade;

import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.PrioridadeAcaoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IPrioridadeAcaoFacade {

	EventDelegatorFactory.IEventDelegator<IPrioridadeAcaoListener> getEventDelegator();

	EventDelegatorFactory.IEventDelegator<IPrioridadeAcaoPerfilAcessoListener> getEventDelegatorPerfilAcesso();

	void getList() throws Exception;
	
	void getList(String filter, String orderBy, Byte[] options, int limit, int offset) throws Exception;

	void save(Long[] index) throws Exception;

	void cancelar(Long[] index) throws Exception;

	void remove(Long index) throws Exception;

	void addAcao(PrioridadeAcaoTO acao) throws Exception;

	void ordenarAcao(Long[] index) throws Exception;

	void savePerfilAcesso(Long[] index) throws Exception;

	void addPerfilAcesso(Long[] index) throws Exception;

	void searchPerfilAcessoVinculadaList(String filter,String orderBy, Byte[] options, int limit, int offset) throws Exception;

	void removerPerfilAcesso(Long[] index) throws Exception;

	void dialogPerfilAcesso() throws Exception;

	void searchPerfilAcessoDesvinculadaList(String filter,String orderBy, Byte[] options, int limit, int offset) throws Exception;

	/**
	 * The profile methods take only index arrays or search arguments, never an action id. This
	 * setter is the only member that accepts one.
	 */
	void setIdPrioridadeAcao(Long index);
}
