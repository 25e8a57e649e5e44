/*
 * Ties this DAO to the PedidoClassificacao class and a PedidoClassificacaoValidacao through two
 * overrides; all other behaviour comes from the PocketDAO base.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IPedidoClassificacaoDAO;
import com.dorrotec.sim3g.entity.api.model.PedidoClassificacao;
import com.dorrotec.sim3g.validation.api.entity.PedidoClassificacaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

/**
 * Data Access Object da Superclasse PedidoClassificacao - Camada DAO
 */
public class PedidoClassificacaoDAO extends PocketDAO implements IPedidoClassificacaoDAO {

    @Override
    @SuppressWarnings("unchecked")
    public Class getAcessedClass() {
        return PedidoClassificacao.class;
    }

    @Override
    public EntityValidator getValidador() {
        // Each call returns a newly built validator.
        return new PedidoClassificacaoValidacao();
    }

}
