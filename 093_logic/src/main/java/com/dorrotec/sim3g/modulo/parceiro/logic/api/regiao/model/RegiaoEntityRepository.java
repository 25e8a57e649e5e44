/*
 * Repository of RegiaoEntity over the Regiao table, whose base is given RegiaoEntityFactory to
 * turn Regiao rows into entities.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.regiao.model;

import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.entity.api.model.Regiao;

public class RegiaoEntityRepository extends EntityRepository<RegiaoEntity> implements IRepository<RegiaoEntity> {

	public RegiaoEntityRepository() throws RepositoryException {
		super(Regiao.class, new RegiaoEntityFactory());
	}
}
