/*
 * Contract for competitor actions. It lists them either all at once or filtered by text, start
 * date and action situations with skip and limit paging. It also saves, adds, removes, cancels and
 * orders them by id. Methods return void, and listeners register through getEventDelegator.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade;

import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AcaoConcorrenciaTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IAcaoConcorrenciaFacade {
    
    EventDelegatorFactory.IEventDelegator<IAcaoConcorrenciaListener> getEventDelegator();

    void getList() throws Exception;

	void getList(String filtro, String dataInicio, Byte[] situacoesAcao, int skip, int limit) throws Exception;
	
	void save(Long[] idAcao) throws Exception;
	
	void addAcao(AcaoConcorrenciaTO acao) throws Exception; 

	void remove(Long idAcao) throws Exception;

	void cancelar(Long[] idsAcao) throws Exception;

	void ordenarAcao(Long[] idAcao) throws Exception;

}
