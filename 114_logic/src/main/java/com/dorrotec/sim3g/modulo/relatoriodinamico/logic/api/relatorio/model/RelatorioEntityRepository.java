/*
 * Binds the generic EntityRepository to the persisted Relatorio class and to a new
 * RelatorioEntityFactory through the superclass constructor, which can throw RepositoryException.
 */
package com.dorrotec.sim3g.modulo.relatoriodinamico.logic.api.relatorio.model;

import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.entity.api.model.Relatorio;

public class RelatorioEntityRepository extends EntityRepository<RelatorioEntity> implements IRepository<RelatorioEntity> {

	public RelatorioEntityRepository() throws RepositoryException {
		super(Relatorio.class, new RelatorioEntityFactory());
	}

}
