/*
 * Repository for the justification image entity that ties the AtendimentoJusImagem persistent
 * class to AtendimentoJustificativaImagemEntityFactory, so each stored record is turned into an
 * AtendimentoJustificativaImagemEntity by that factory.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.imagem.model;

import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.entity.api.model.AtendimentoJusImagem;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.imagem.model.AtendimentoJustificativaImagemEntity;

public class AtendimentoJustificativaImagemEntityRepository extends EntityRepository<AtendimentoJustificativaImagemEntity> implements IRepository<AtendimentoJustificativaImagemEntity> {

    public AtendimentoJustificativaImagemEntityRepository() throws RepositoryException {
        // The base constructor may throw RepositoryException, which is passed on to whoever
        // creates this repository.
        super(AtendimentoJusImagem.class, new AtendimentoJustificativaImagemEntityFactory());
    }


}
