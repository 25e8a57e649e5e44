/*
 * Handles user-group links for a working schedule and reports to IGrupoUsuHorLaboralListener
 * through the event delegator. Groups are listed freely or as linked, filtered by name, code and
 * status bytes. They are added, edited, removed or saved in id batches, and cancelar is also
 * available.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.facade.horariolaboral;

import com.dorrotec.sim3g.modulo.agendav2.api.to.GrupoUsuHorLaboralTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IGrupoUsuHorLaboralFacade {

    void getGrupoUsuarioList(String nome, String codigo, Byte[] situacao) throws Exception;

    void getGrupoUsuarioListVinculados(String nome, String codigo, Byte[] situacao) throws Exception;

    void add(Long[] ids) throws Exception;

    void alterarItemGrupoUsuHorLab(GrupoUsuHorLaboralTO grupoUsuHorLaboralTO) throws Exception;

    EventDelegatorFactory.IEventDelegator<IGrupoUsuHorLaboralListener> getEventDelegator();

    void gravarGrupoUsuaHorLaboral(Long[] ids) throws Exception;

    void cancelar() throws Exception;

    void removerGrupoUsuHorLaboral(Long[] ids) throws Exception;
}
