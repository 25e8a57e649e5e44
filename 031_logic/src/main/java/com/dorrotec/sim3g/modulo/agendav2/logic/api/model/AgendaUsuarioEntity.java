package com.dorrotec.sim3g.modulo.agendav2.logic.api.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

/**
 * Links an agenda, by identity, to an AgendaUsuario row whose key is pk.
 */
public class AgendaUsuarioEntity implements IEntity<AgendaUsuarioEntity> {

    Identity<AgendaEntity> agenda;
    long pk;

    public AgendaUsuarioEntity() {
    }

    public Identity<AgendaUsuarioEntity> getId() {
        // Builds a new Identity from pk on each call. A pk of zero is what the repository treats
        // as not yet stored.
        return new Identity<AgendaUsuarioEntity>(pk);
    }

    /**
     * @return long return the pk
     */
    public long getPk() {
        return pk;
    }

    /**
     * @param pk the pk to set
     */
    public void setPk(long pk) {
        this.pk = pk;
    }

    /**
     * @return the agenda
     */
    public Identity<AgendaEntity> getAgenda() {
        return agenda;
    }

    /**
     * @param agenda the agenda to set
     */
    public void setAgenda(Identity<AgendaEntity> agenda) {
        this.agenda = agenda;
    }
}
