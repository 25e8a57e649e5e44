/*
 * Works on the ANS tied to a working schedule. It lists ANS either freely or as linked to a
 * schedule id, and takes batches of ids to add, remove or save. It reports through
 * IANSHorarioLaboralListener.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.facade.horariolaboral;

import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IANSHorarioLaboralFacade {

    void getANSList(String nome, String codigo) throws Exception;

    void getANSListVinculados(long horarioId, String nome, String codigo) throws Exception;

    void add(Long[] ids) throws Exception;

    void cancelar() throws Exception;

    EventDelegatorFactory.IEventDelegator<IANSHorarioLaboralListener> getEventDelegator();

    void removerANS(Long[] ids) throws Exception;

    void gravarANS(Long[] ids) throws Exception;
}
