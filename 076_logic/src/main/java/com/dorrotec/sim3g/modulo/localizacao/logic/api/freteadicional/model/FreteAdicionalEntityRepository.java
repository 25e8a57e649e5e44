/*
 * Repository for FreteAdicionalEntity that pairs the FreteAdicional persistence class with
 * FreteAdicionalEntityFactory through the EntityRepository superclass. Construction can fail with
 * a RepositoryException raised by that superclass.
 */
package com.dorrotec.sim3g.modulo.localizacao.logic.api.freteadicional.model;

import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.entity.api.model.FreteAdicional;

public class FreteAdicionalEntityRepository extends EntityRepository<FreteAdicionalEntity> implements IRepository<FreteAdicionalEntity> {
	public FreteAdicionalEntityRepository() throws RepositoryException {
		super(FreteAdicional.class, new FreteAdicionalEntityFactory());
	}
}
