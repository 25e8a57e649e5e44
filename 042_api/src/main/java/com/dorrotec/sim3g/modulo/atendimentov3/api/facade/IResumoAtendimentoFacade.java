/*
 * Facade that loads a ResumoAtendimentoTO for an idLoja and idAtendimento and exposes an
 * IResumoAtendimentoListener delegator. Both ids are boxed Longs, so the signature itself allows
 * null.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.ResumoAtendimentoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IResumoAtendimentoFacade {

	public EventDelegatorFactory.IEventDelegator<IResumoAtendimentoListener> getEventDelegator();

	public ResumoAtendimentoTO getResumo(Long idLoja, Long idAtendimento) throws DAOException; 

}
