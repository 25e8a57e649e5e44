/*
 * Ties the generic EntityRepository to ProdutividadeMetrica, so records of that class come back as
 * ProdutividadeMetricaEntity objects built by the factory given to the superclass.
 */
package com.dorrotec.sim3g.modulo.produtividade.logic.api.model.metrica;

import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.entity.api.model.ProdutividadeMetrica;

public class ProdutividadeMetricaEntityRepository extends EntityRepository<ProdutividadeMetricaEntity> implements
        IRepository<ProdutividadeMetricaEntity> {

    public ProdutividadeMetricaEntityRepository()
            throws RepositoryException {
        // Construction can fail with RepositoryException, and each repository gets its own factory
        // instance.
        super(ProdutividadeMetrica.class, new ProdutividadeMetricaEntityFactory());
    }

}
