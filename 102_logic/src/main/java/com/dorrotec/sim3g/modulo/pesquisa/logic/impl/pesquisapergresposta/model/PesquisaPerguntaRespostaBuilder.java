/*
 * A GenericBuilder bound to PesquisaPerguntaRespostaEntity over the PesquisaPergResposta record;
 * the constructor hands the entity class to GenericBuilder.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergresposta.model;

import com.dorrotec.model.api.GenericBuilder;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResposta;

public class PesquisaPerguntaRespostaBuilder extends GenericBuilder<PesquisaPerguntaRespostaEntity, PesquisaPergResposta> {

    public PesquisaPerguntaRespostaBuilder() {
        super(PesquisaPerguntaRespostaEntity.class);
    }
}
