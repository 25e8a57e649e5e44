/*
 * Declares the summary service for an agricultural project: an event delegator for summary
 * listeners, and getResumo, which builds a ProjetoAgricolaResumoTO from a project id and
 * occurrence ids and may throw DAOException.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.resumo.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.modulo.agricolav2.api.resumo.listener.IProjetoAgricolaResumoListener;
import com.dorrotec.sim3g.modulo.agricolav2.api.resumo.to.ProjetoAgricolaResumoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IProjetoAgricolaResumoFacade {
    
    EventDelegatorFactory.IEventDelegator<IProjetoAgricolaResumoListener> getEventDelegator();
    
    ProjetoAgricolaResumoTO getResumo(Long idProjetoAgricola, Long[] idsOcorrenciaIdentificada) throws DAOException;
}
