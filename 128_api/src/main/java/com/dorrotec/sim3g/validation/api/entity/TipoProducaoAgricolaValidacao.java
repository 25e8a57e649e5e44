/*
 * Defines the field checks for a TipoProducaoAgricola: a non-null id and ordem, an IdnValidator on
 * idnAtivo, a non-empty descricao capped at 80, and a cap of 10 on sglTipoProducaoAgricola.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.TipoProducaoAgricola;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Uses the same rule set as TipoObservacaoPedidoValidacao, plus a NotEmptyStringValidator on
 * descricao.
 */
public class TipoProducaoAgricolaValidacao extends EntityValidatorTemplate {

    protected void configure(Object pojo) {
        // A null pojo passes the cast and fails at the first getter.
        TipoProducaoAgricola entity = (TipoProducaoAgricola) pojo;

        get("idTipoProducaoAgricola").add(new NotNullValidator()).value(new Long(entity.getIdTipoProducaoAgricola()));
        get("idnAtivo").add(new IdnValidator()).value(new Byte(entity.getIdnAtivo()));
        get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(entity.getDescricao());
        get("sglTipoProducaoAgricola").add(new LengthValidator().max(10)). value(entity.getSglTipoProducaoAgricola());
        get("ordem").add(new NotNullValidator()).value(new Long(entity.getOrdem()));
    }
}
