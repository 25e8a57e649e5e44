/*
 * Registers null checks for the three attributes of an EventoParticipanteCliente: the id, wrapped
 * in a new Long, and the evento and parceiroCliente objects as returned.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.EventoParticipanteCliente;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 *
 * Validacao de atributos da entidade EventoParticipanteCliente
 *
 */
public class EventoParticipanteClienteValidacao extends EntityValidatorTemplate {

    protected void configure (Object target) {
        // The cast requires an EventoParticipanteCliente; a null target fails at the first getter.
        EventoParticipanteCliente eventoparticipantecliente = (EventoParticipanteCliente)target;

        get ("idEventoParticipanteCliente")
        .add (new NotNullValidator())
        .value (new Long (eventoparticipantecliente.getIdEventoParticipanteCliente()));


        get ("evento")
        .add (new NotNullValidator())
        .value (eventoparticipantecliente.getEvento());


        // A null check is the only rule on both related objects, with no further rule on their
        // contents in this method.
        get ("parceiroCliente")
        .add (new NotNullValidator())
        .value (eventoparticipantecliente.getParceiroCliente());

    }

}
