/*
 * Declares rules for a ComissaoRelatorio. Only the id gets NotNullValidator. descricao,
 * enderecoLocal and nomeParceiro (max 80) and numeroDocumento (max 20) carry just length maximums,
 * with no emptiness check on any of them.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ComissaoRelatorio;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validação de dados da {@link ComissaoRelatorio}.
 */
public class ComissaoRelatorioValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object object) {
        // The cast fails with ClassCastException for other entity types.
        ComissaoRelatorio entity = (ComissaoRelatorio) object;

        //Validação de todos atributos
        get("idComissaoRelatorio").add(new NotNullValidator()).value(entity.getIdComissaoRelatorio());
        get("descricao").add(new LengthValidator().max(80)).value(entity.getDescricao());
        get("numeroDocumento").add(new LengthValidator().max(20)).value(entity.getNumeroDocumento());
        get("enderecoLocal").add(new LengthValidator().max(80)).value(entity.getEnderecoLocal());
        get("nomeParceiro").add(new LengthValidator().max(80)).value(entity.getNomeParceiro());
    }
}
