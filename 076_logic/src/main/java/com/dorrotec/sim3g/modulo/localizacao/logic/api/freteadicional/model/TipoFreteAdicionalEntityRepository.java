/*
 * Repository for TipoFreteAdicionalEntity, binding the TipoFreteAdicional persistence class to
 * TipoFreteAdicionalEntityFactory through EntityRepository. Its constructor passes on any
 * RepositoryException from the superclass.
 */
package com.dorrotec.sim3g.modulo.localizacao.logic.api.freteadicional.model;

import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.entity.api.model.TipoFreteAdicional;

public class TipoFreteAdicionalEntityRepository extends EntityRepository<TipoFreteAdicionalEntity> implements IRepository<TipoFreteAdicionalEntity> {
	public TipoFreteAdicionalEntityRepository() throws RepositoryException {
		super(TipoFreteAdicional.class, new TipoFreteAdicionalEntityFactory());
	}
}
