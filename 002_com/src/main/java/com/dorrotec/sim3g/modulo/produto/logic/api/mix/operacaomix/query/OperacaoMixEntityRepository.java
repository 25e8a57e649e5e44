/*
 * Gives a repository for OperacaoMix records by handing the base EntityRepository the OperacaoMix
 * class and a fresh OperacaoMixEntityFactory, which turns loaded rows into OperacaoMixEntity
 * objects; building it can throw RepositoryException.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.mix.operacaomix.query;

import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.entity.api.model.OperacaoMix;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.operacaomix.model.OperacaoMixEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.operacaomix.model.OperacaoMixEntityFactory;

public class OperacaoMixEntityRepository extends EntityRepository<OperacaoMixEntity> {

	public OperacaoMixEntityRepository() throws RepositoryException {
		super(OperacaoMix.class, new OperacaoMixEntityFactory());
	}

}
