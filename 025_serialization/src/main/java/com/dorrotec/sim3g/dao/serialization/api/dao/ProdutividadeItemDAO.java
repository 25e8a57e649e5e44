/*
 * Data access object for ProdutividadeItem records on PocketDAO. It names the entity class and
 * supplies a new ProdutividadeItemValidacao on each call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IProdutividadeItemDAO;
import com.dorrotec.sim3g.entity.api.model.ProdutividadeItem;
import com.dorrotec.sim3g.validation.api.entity.ProdutividadeItemValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class ProdutividadeItemDAO extends PocketDAO implements IProdutividadeItemDAO{

    public ProdutividadeItemDAO() {
        super();
    }

    public Class getAcessedClass() {
        return ProdutividadeItem.class;
    }

    public EntityValidator getValidador() {
        // Each call builds its own validator, so no instance is shared between callers.
        return new ProdutividadeItemValidacao();
    }
    
}
