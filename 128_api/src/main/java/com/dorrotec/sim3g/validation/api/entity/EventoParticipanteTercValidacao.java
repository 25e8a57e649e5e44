/*
 * Registers null checks for the three attributes of an EventoParticipanteTerc: the id, wrapped in
 * a new Long, and the contatoPessoa and evento objects as returned.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.EventoParticipanteTerc;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 *
 * Validacao de atributos da entidade EventoParticipanteTerc
 *
 */
public class EventoParticipanteTercValidacao extends EntityValidatorTemplate {

    protected void configure (Object target) {
        // Any other target type throws ClassCastException here, and a null target fails at the
        // first getter call.
        EventoParticipanteTerc eventoparticipanteterc = (EventoParticipanteTerc)target;

        get ("idEventoParticipanteTerc")
        .add (new NotNullValidator())
        .value (new Long (eventoparticipanteterc.getIdEventoParticipanteTerc()));


        get ("contatoPessoa")
        .add (new NotNullValidator())
        .value (eventoparticipanteterc.getContatoPessoa());


        get ("evento")
        .add (new NotNullValidator())
        .value (eventoparticipanteterc.getEvento());

    }

}
