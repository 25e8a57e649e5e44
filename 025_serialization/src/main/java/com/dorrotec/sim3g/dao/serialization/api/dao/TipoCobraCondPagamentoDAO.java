/*
 * Data access object that binds the PocketDAO base to TipoCobraCondPagamento entities.
 * getAcessedClass tells the inherited operations which entity class to handle, and getValidador
 * builds a new TipoCobraCondPagamentoValidacao on every call, so callers never share a validator
 * instance.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoCobraCondPagamentoDAO;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.TipoCobraCondPagamento;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.validation.api.entity.TipoCobraCondPagamentoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class TipoCobraCondPagamentoDAO extends PocketDAO implements ITipoCobraCondPagamentoDAO {

    @Override
    public EntityValidator getValidador() {
        return new TipoCobraCondPagamentoValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return TipoCobraCondPagamento.class;
    }

    @Override
    public TipoCobraCondPagamento busca(TipoCobranca tc, CondicaoPagamento cp) {
        return null;
    }
    
}
