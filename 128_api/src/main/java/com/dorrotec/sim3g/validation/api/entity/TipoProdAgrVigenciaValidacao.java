/*
 * Checks a TipoProdAgrVigencia by requiring non-null values for its id, its tipoProducaoAgricola
 * reference, and both dataInicioVigencia and dataFimVigencia.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.TipoProdAgrVigencia;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoProdAgrVigenciaValidacao extends EntityValidatorTemplate {

    protected void configure(Object pojo) {
        // The two dates are checked only for presence; nothing here compares dataInicioVigencia
        // with dataFimVigencia.
        TipoProdAgrVigencia entity = (TipoProdAgrVigencia) pojo;

        get("idTipoProdAgrVigencia").add(new NotNullValidator()).value(new Long(entity.getIdTipoProdAgrVigencia()));
        get("tipoProducaoAgricola").add(new NotNullValidator()).value(entity.getTipoProducaoAgricola());
        get("dataInicioVigencia").add(new NotNullValidator()).value(entity.getDataInicioVigencia());
        get("dataFimVigencia").add(new NotNullValidator()).value(entity.getDataFimVigencia());
    }
}
