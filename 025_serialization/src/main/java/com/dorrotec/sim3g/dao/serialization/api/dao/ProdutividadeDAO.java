/*
 * Data access object for Produtividade records on PocketDAO. It names the entity class and
 * supplies a new ProdutividadeValidacao on each call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IProdutividadeDAO;
import com.dorrotec.sim3g.entity.api.model.Produtividade;
import com.dorrotec.sim3g.validation.api.entity.ProdutividadeValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class ProdutividadeDAO extends PocketDAO implements IProdutividadeDAO{

    public ProdutividadeDAO() {
    }

    public Class getAcessedClass() {
        return Produtividade.class;
    }

    public EntityValidator getValidador() {
        // A fresh validator is returned per call, so no instance is shared between callers.
        return new ProdutividadeValidacao();
    }
    
}
