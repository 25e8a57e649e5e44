/*
 * Repository for nomenclature entities that binds the DadoNomenclatura persistent class to
 * DadoNomenclaturaEntityFactory. Loaded records therefore arrive already converted into
 * DadoNomenclaturaEntity.
 */
package com.dorrotec.sim3g.modulo.relatoriodinamico.logic.api.dadonomenclatura.model;

import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.entity.api.model.DadoNomenclatura;

public class DadoNomenclaturaEntityRepository extends EntityRepository<DadoNomenclaturaEntity> implements IRepository<DadoNomenclaturaEntity>
{

	public DadoNomenclaturaEntityRepository() throws RepositoryException
	{
		super( DadoNomenclatura.class, new DadoNomenclaturaEntityFactory() );
	}

}
