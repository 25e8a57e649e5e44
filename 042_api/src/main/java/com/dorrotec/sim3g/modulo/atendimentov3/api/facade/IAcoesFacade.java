/*
 * Updates priority and competition action items for a set of collaborator ids. Priority items are
 * keyed by a type id and competition items by an attendance id, and each call takes the item list
 * and the ids of deleted actions. Separate event delegators serve priority and competition
 * listeners.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade;

import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoConcorrenciaTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoPrioridadeTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public interface IAcoesFacade {
    
    EventDelegatorFactory.IEventDelegator<IPrioridadeAcaoListener> getEventDelegatorPrioridade();

    EventDelegatorFactory.IEventDelegator<IAcaoConcorrenciaListener> getEventDelegatorConcorrencia();

	void updatePrioridade(Long[] idsColaboradores, Long idTipoAtendimento, List<AtendimentoPrioridadeTO> itens, Long[] idsAcoesDeletadas) throws Exception;

	void updateConcorrencia(Long[] idsColaboradores, Long idAtendimento, List<AtendimentoConcorrenciaTO> itens, Long[] idsAcoesDeletadas) throws Exception;

}
