/*
 * Data-access object for ObservacaoPedido entities built on PocketDAO, which receives the handled
 * entity class and a validator from the two methods here.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IObservacaoPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.ObservacaoPedido;
import com.dorrotec.sim3g.validation.api.entity.ObservacaoPedidoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class ObservacaoPedidoDAO extends PocketDAO implements IObservacaoPedidoDAO {

    public ObservacaoPedidoDAO() throws DAOException {
        super();
    }

    public Class getAcessedClass() {
        return ObservacaoPedido.class;
    }

    /**
     * A fresh ObservacaoPedidoValidacao is returned on each call rather than a shared one.
     */
    public EntityValidator getValidador() {
        return new ObservacaoPedidoValidacao();
    }
}
