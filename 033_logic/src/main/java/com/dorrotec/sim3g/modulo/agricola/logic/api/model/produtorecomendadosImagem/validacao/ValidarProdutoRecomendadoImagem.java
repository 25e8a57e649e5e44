/*
 * Validates a ProdutoRecomendadoImagemEntity by registering a not-null check on its imagem value
 * and on its descricao value.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtorecomendadosImagem.validacao;

import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtorecomendadosImagem.ProdutoRecomendadoImagemEntity;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ValidarProdutoRecomendadoImagem extends EntityValidatorTemplate {

    /**
     * The argument is cast unchecked, so passing any other type throws ClassCastException before
     * any rule is registered.
     */
    protected void configure(Object obj) {
        ProdutoRecomendadoImagemEntity ent = (ProdutoRecomendadoImagemEntity) obj;
        get("imagem").add(new NotNullValidator()).value(ent.getImagem());
        get("descricao").add(new NotNullValidator()).value(ent.getDescricao());
    }
}
