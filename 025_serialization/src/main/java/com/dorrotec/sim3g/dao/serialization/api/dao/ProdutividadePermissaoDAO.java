/*
 * Data access object for ProdutividadePermissao records on PocketDAO. It names the entity class
 * and supplies a new ProdutividadePermissaoValidacao on each call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IProdutividadePermissaoDAO;
import com.dorrotec.sim3g.entity.api.model.ProdutividadePermissao;
import com.dorrotec.sim3g.validation.api.entity.ProdutividadePermissaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class ProdutividadePermissaoDAO extends PocketDAO implements IProdutividadePermissaoDAO{

    public ProdutividadePermissaoDAO() {
    }

    public Class getAcessedClass() {
        return ProdutividadePermissao.class;
    }

    public EntityValidator getValidador() {
        // A new validator per call means no validation state is shared between callers.
        return new ProdutividadePermissaoValidacao();
    }
    
}
