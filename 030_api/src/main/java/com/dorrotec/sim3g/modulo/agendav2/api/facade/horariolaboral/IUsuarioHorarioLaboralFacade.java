/*
 * Handles user links for a working schedule and reports to IUsuarioHorarioLaboralListener through
 * the event delegator. Users are listed freely or as linked, filtered by name, user type, code and
 * groups. They are then added, edited, removed or saved in id batches, or cancelar is called.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.facade.horariolaboral;

import com.dorrotec.sim3g.modulo.agendav2.api.to.UsuarioHorarioLaboralTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.Set;

public interface IUsuarioHorarioLaboralFacade {

    void getUsuarioList(String nome, String tipoUsuario, String codigo, Long[] gruposUsuario) throws Exception;

    /**
     * The linked listing takes the group filter as a Set, while getUsuarioList takes an array, so
     * callers convert between the two.
     */
    void getUsuarioListVinculados(String nome, String tipoUsuario, String codigo, Set<Long> gruposUsuario) throws Exception;

    void add(Long[] ids) throws Exception;

    void alterarItem(UsuarioHorarioLaboralTO usuarioHorarioLaboralTO) throws Exception;

    EventDelegatorFactory.IEventDelegator<IUsuarioHorarioLaboralListener> getEventDelegator();

    void gravarUsuarioHorarioLaboral(Long[] ids) throws Exception;

    void cancelar() throws Exception;

    void removerUsuarioHorarioLaboral(Long[] ids) throws Exception;
}
