/*
 * Sets up the field checks for a TipoAgenda. configure receives the object as a plain Object and
 * casts it. For each of seven fields it calls get with the field name, chains one or more
 * validators through add, and ends the chain with value carrying that field's content.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoAgenda;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoAgendaValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object objeto) {
        // The cast throws ClassCastException for any other type. The id and flag getters are
        // wrapped in new Long or new Byte, so value receives an object. The imagem bound 5 * 1024
        // * 1024l is computed as 5 * 1024 = 5120 in int, then times the long 1024, giving 5242880
        // as a long for max.
        TipoAgenda tipoAgenda = (TipoAgenda) objeto;
        get("idTipoAgenda").add(new NotNullValidator()).value(new Long(tipoAgenda.getIdTipoAgenda()));
        get("descricao").add(new LengthValidator().max(80l)).add(new NotEmptyStringValidator()).value(tipoAgenda.getDescricao());
        get("imagem").add(new LengthValidator().max(5 * 1024 * 1024l)).value(tipoAgenda.getImagem());
        get("idnSistema").add(new NotNullValidator()).value(new Byte(tipoAgenda.getIdnSistema()));
        get("cor").add(new LengthValidator().max(20l)).add(new NotEmptyStringValidator()).value(tipoAgenda.getCor());
        get("sglTipoAgenda").add(new LengthValidator().max(10l)).value(tipoAgenda.getSglTipoAgenda());
        get("idnAtivo").add(new IdnValidator()).value(new Byte(tipoAgenda.getIdnAtivo()));
    }
}
