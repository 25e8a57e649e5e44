/*
 * Registers attribute checks for an Evento. Only the id, wrapped in a new Long, gets a null check;
 * the other three keys are text fields that carry length caps alone.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Evento;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 *
 * Validacao de atributos da entidade Evento
 *
 */
public class EventoValidacao extends EntityValidatorTemplate {

    protected void configure (Object target) {
        // The target must be an Evento, or the cast throws ClassCastException.
        Evento evento = (Evento)target;

        get ("idEvento")
        .add (new NotNullValidator())
        .value (new Long (evento.getIdEvento()));


        get ("nomePromotorTerceiro")
        .add (new LengthValidator() .max (80))
        .value (evento.getNomePromotorTerceiro());


        get ("descricaoLocal")
        .add (new LengthValidator() .max (80))
        .value (evento.getDescricaoLocal());


        // relatorioEvento allows up to 4000 characters, against 80 for the two fields above.
        get ("relatorioEvento")
        .add (new LengthValidator() .max (4000))
        .value (evento.getRelatorioEvento());

    }

}
