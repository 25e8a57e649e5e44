/*
 * Registers attribute checks for an EventoImagem. After casting the target, configure attaches
 * validators to five keys, wrapping the id and ordem in new Long objects. The evento and imagem
 * values are passed exactly as the getters return them.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.EventoImagem;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 *
 * Validacao de atributos da entidade EventoImagem
 *
 */
public class EventoImagemValidacao extends EntityValidatorTemplate {

    protected void configure (Object target) {
        // A target of any other type makes this cast throw ClassCastException.
        EventoImagem eventoimagem = (EventoImagem)target;

        get ("idEventoImagem")
        .add (new NotNullValidator())
        .value (new Long (eventoimagem.getIdEventoImagem()));


        // descricao is only length-capped at 80, so an empty description gets no check here.
        get ("descricao")
        .add (new LengthValidator() .max (80))
        .value (eventoimagem.getDescricao());


        get ("ordem")
        .add (new NotNullValidator())
        .value (new Long (eventoimagem.getOrdem()));


        get ("evento")
        .add (new NotNullValidator())
        .value (eventoimagem.getEvento());


        // imagem combines a length cap of 5242880 with a null check.
        get ("imagem")
        .add (new LengthValidator() .max (5242880))
        .add (new NotNullValidator())
        .value (eventoimagem.getImagem());

    }

}
