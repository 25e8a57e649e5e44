/*
 * Declares validation for a TipoMaterialNotaFiscal record through the inherited template, each
 * field name taking its validators before the record's value. Both text fields are required:
 * descricao up to 80 characters and sglTipoMaterialNF up to 10. The id is wrapped in a Long and
 * idnAtivo in a Byte.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoMaterialNotaFiscal;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoMaterialNotaFiscalValidacao extends EntityValidatorTemplate {

    protected void configure(Object obj) {
        TipoMaterialNotaFiscal vo = (TipoMaterialNotaFiscal) obj;
        get("idTipoMaterialNotaFiscal").add(new NotNullValidator()).value(new Long(vo.getIdTipoMaterialNotaFiscal()));
        get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(vo.getDescricao());
        get("sglTipoMaterialNF").add(new LengthValidator().max(10)).add(new NotEmptyStringValidator()).value(vo.getSglTipoMaterialNF());
        get("idnAtivo").add(new IdnValidator()).value(new Byte(vo.getIdnAtivo()));
    }
}
