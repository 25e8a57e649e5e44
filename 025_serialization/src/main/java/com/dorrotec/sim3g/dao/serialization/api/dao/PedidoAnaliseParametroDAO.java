/*
 * Ties this DAO to the PedidoAnaliseParametro class and a PedidoAnaliseParametroValidacao through
 * two overrides. It adds only a constructor that passes straight to the base.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IPedidoAnaliseParametroDAO;
import com.dorrotec.sim3g.entity.api.model.PedidoAnaliseParametro;
import com.dorrotec.sim3g.validation.api.entity.PedidoAnaliseParametroValidacao;
import com.dorrotec.validation.api.EntityValidator;

/**
 * Data Access Object da Superclasse PedidoAnaliseParametro - Camada DAO
 */
public class PedidoAnaliseParametroDAO extends PocketDAO implements IPedidoAnaliseParametroDAO {

    /**
     * Calls the base constructor and nothing more. Callers must handle the DAOException it
     * declares.
     */
    public PedidoAnaliseParametroDAO() throws DAOException {
        super();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Class getAcessedClass() {
        return PedidoAnaliseParametro.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new PedidoAnaliseParametroValidacao();
    }

}
