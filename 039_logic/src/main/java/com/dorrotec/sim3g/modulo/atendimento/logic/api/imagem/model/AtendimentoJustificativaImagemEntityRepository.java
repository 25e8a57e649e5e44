/*
 * Repository for justification image entities. It binds EntityRepository to the
 * AtendimentoJusImagem type and to the factory that turns each such record into an
 * AtendimentoJustificativaImagemEntity.
 */
package com.dorrotec.sim3g.modulo.atendimento.logic.api.imagem.model;

import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.entity.api.model.AtendimentoJusImagem;

public class AtendimentoJustificativaImagemEntityRepository extends EntityRepository<AtendimentoJustificativaImagemEntity> implements IRepository<AtendimentoJustificativaImagemEntity> {

	public AtendimentoJustificativaImagemEntityRepository() throws RepositoryException {
		super(AtendimentoJusImagem.class, new AtendimentoJustificativaImagemEntityFactory());
	}

}
