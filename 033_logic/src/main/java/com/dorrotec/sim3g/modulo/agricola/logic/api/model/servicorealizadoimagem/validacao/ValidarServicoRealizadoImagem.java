/*
 * Checks a ServicoRealizadoImagemEntity: configure casts the object and registers not-null rules
 * for its image and its description, under the field names imagem and descricao.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.servicorealizadoimagem.validacao;

import com.dorrotec.sim3g.modulo.agricola.logic.api.model.servicorealizadoimagem.ServicoRealizadoImagemEntity;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ValidarServicoRealizadoImagem extends EntityValidatorTemplate {

    @Override
    protected void configure(Object obj) {
        // Any object of another type fails here with a ClassCastException.
        ServicoRealizadoImagemEntity imagem = (ServicoRealizadoImagemEntity) obj;

        get("imagem").add(new NotNullValidator()).value(imagem.getImagem());
        get("descricao").add(new NotNullValidator()).value(imagem.getDescricao());
    }
}
