/*
 * Repository for OcorrenciaDegenerativaEntity that pairs the row class OcorrenciaDegenerativa with
 * its factory and leaves all behaviour to the EntityRepository base.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciadegenerativa;

import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;

public class OcorrenciaDegenerativaEntityRepository
	extends EntityRepository<OcorrenciaDegenerativaEntity>
	implements IRepository<OcorrenciaDegenerativaEntity> {

	public OcorrenciaDegenerativaEntityRepository() throws RepositoryException {
		// Each repository instance gets its own new factory.
		super(OcorrenciaDegenerativa.class, new OcorrenciaDegenerativaEntityFactory());
	}
}
