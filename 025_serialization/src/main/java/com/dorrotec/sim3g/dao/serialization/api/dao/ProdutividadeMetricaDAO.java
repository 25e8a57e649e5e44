/*
 * Data access object for ProdutividadeMetrica records on PocketDAO. It names the entity class and
 * supplies a new ProdutividadeMetricaValidacao on each call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IProdutividadeMetricaDAO;
import com.dorrotec.sim3g.entity.api.model.ProdutividadeMetrica;
import com.dorrotec.sim3g.validation.api.entity.ProdutividadeMetricaValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class ProdutividadeMetricaDAO extends PocketDAO implements IProdutividadeMetricaDAO{

    public ProdutividadeMetricaDAO() {
    }

    public Class getAcessedClass() {
        return ProdutividadeMetrica.class;
    }

    public EntityValidator getValidador() {
        // A new validator per call means no validation state is shared between callers.
        return new ProdutividadeMetricaValidacao();
    }
    
}
