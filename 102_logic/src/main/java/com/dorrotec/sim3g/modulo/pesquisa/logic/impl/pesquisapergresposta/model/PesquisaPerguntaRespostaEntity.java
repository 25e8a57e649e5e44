/*
 * Wraps a PesquisaPergResposta record in AEntity and implements the interface by delegating each
 * getter to the wrapped dbEntity. The no-argument constructor wraps a new, empty record.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergresposta.model;

import com.dorrotec.model.api.AEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResposta;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;

public class PesquisaPerguntaRespostaEntity extends AEntity<PesquisaPergResposta> implements IPesquisaPerguntaRespostaEntity {

    public PesquisaPerguntaRespostaEntity() {
        super(new PesquisaPergResposta());
    }

    public PesquisaPerguntaRespostaEntity(PesquisaPergResposta dbEntity) {
        super(dbEntity);
    }

    @Override
    public String getDescricao() {
        return dbEntity.getDescricao();
    }

    @Override
    public Identity<PesquisaPergunta> getPesquisaPergunta() {
        // Returns the question as an Identity built from the associated PesquisaPergunta, not as
        // the PesquisaPergunta object itself.
        return Identity.createFrom(dbEntity.getPesquisaPergunta());
    }

    @Override
    public long getOrdem() {
        return dbEntity.getOrdem();
    }

}
