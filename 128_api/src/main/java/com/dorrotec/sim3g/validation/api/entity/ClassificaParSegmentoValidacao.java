/*
 * Checks a ClassificaParSegmento by giving NotNullValidator to its id and to the segmento and
 * classificacaoParceiro references.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ClassificaParSegmento;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validação de dados do {@link ClassificaParSegmento}.
 */
public class ClassificaParSegmentoValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object object) {
        // Any other type passed in throws ClassCastException at this cast.
        ClassificaParSegmento entity = (ClassificaParSegmento) object;

        //Validação de todos atributos
        get("idClassificaParSegmento").add(new NotNullValidator()).value(entity.getIdClassificaParSegmento());
        get("segmento").add(new NotNullValidator()).value(entity.getSegmento());
        get("classificacaoParceiro").add(new NotNullValidator()).value(entity.getClassificacaoParceiro());
    }
}
