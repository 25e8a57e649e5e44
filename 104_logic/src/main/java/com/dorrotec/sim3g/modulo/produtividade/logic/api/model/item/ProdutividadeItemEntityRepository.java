/*
 * Repository of productivity item entities: the base repository gets the stored item class plus
 * the factory that turns each record into an item entity.
 */
package com.dorrotec.sim3g.modulo.produtividade.logic.api.model.item;

import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.entity.api.model.ProdutividadeItem;

public class ProdutividadeItemEntityRepository extends EntityRepository<ProdutividadeItemEntity> implements IRepository<ProdutividadeItemEntity> {

    public ProdutividadeItemEntityRepository() throws RepositoryException {
        super(ProdutividadeItem.class, new ProdutividadeItemEntityFactory());
    }

}
