/*
 * Commemorative-date type operations. Search filters by description and by byte codes for date
 * kind and status, and results reach ITipoDataComemorativaListener through the event delegator
 * instead of return values.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.facade;

import com.dorrotec.sim3g.modulo.usuario.api.tipodatacomemorativa.to.TipoDataComemorativaTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface ITipoDataComemorativaFacade {

	void carregaTipoDataComemorativa() throws Exception;

	void pesquisar(String descricao, byte tipoData, byte situacao) throws Exception;

	void gravar(TipoDataComemorativaTO tipoDataComemorativaTO) throws Exception;

	EventDelegatorFactory.IEventDelegator<ITipoDataComemorativaListener> getEventDelegator();
}
