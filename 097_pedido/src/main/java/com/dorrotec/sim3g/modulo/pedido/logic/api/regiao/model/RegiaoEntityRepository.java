/*
 * Repository of RegiaoEntity that gives the base EntityRepository the Regiao persistent class and
 * a RegiaoEntityFactory. Construction can throw the RepositoryException declared by the base
 * setup.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.regiao.model;

import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.entity.api.model.Regiao;

@Deprecated
public class RegiaoEntityRepository extends EntityRepository<RegiaoEntity> implements IRepository<RegiaoEntity> {
    public RegiaoEntityRepository() throws RepositoryException {
        super(Regiao.class, new RegiaoEntityFactory());
    }
}
