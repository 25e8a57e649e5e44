/*
 * Serialization DAO for WAgrPedidoOperacao. The PocketDAO base does the storage work, and this
 * class only names the entity class and the validator to use for it.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IWAgrPedidoOperacaoDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrPedidoOperacao;
import com.dorrotec.sim3g.validation.api.entity.WAgrPedidoOperacaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class WAgrPedidoOperacaoDAO extends PocketDAO implements IWAgrPedidoOperacaoDAO {

    public WAgrPedidoOperacaoDAO() throws DAOException {
        super();
    }

    @Override
    public Class getAcessedClass() {
        return WAgrPedidoOperacao.class;
    }

    @Override
    public EntityValidator getValidador() {
        // Each invocation constructs its own WAgrPedidoOperacaoValidacao, so no validator instance
        // is shared.
        return new WAgrPedidoOperacaoValidacao();
    }
}
