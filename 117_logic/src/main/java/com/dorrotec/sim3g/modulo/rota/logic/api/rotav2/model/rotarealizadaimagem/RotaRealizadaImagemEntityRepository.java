/*
 * Repository for RotaRealizadaImagemEntity that hands the generic EntityRepository the persisted
 * class and the factory it uses to turn loaded rows into entities; construction can throw
 * RepositoryException.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.rotav2.model.rotarealizadaimagem;

import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.entity.api.model.RotaRealizadaImagem;

public class RotaRealizadaImagemEntityRepository extends EntityRepository<RotaRealizadaImagemEntity> implements IRepository<RotaRealizadaImagemEntity> {
	public RotaRealizadaImagemEntityRepository() throws RepositoryException {
		super(RotaRealizadaImagem.class, new RotaRealizadaImagemEntityFactory());
	}
}
