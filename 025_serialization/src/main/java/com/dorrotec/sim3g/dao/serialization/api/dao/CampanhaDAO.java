/*
 * Connects the PocketDAO base to the Campanha entity by returning its class and a
 * CampanhaValidacao. It also declares a paged search and a count, and both throw
 * UnsupportedOperationException on every call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ICampanhaDAO;
import com.dorrotec.sim3g.entity.api.model.Campanha;
import com.dorrotec.sim3g.validation.api.entity.CampanhaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class CampanhaDAO extends PocketDAO implements ICampanhaDAO {

    /**
     * Construtor Padrão.
     *
     * @throws DAOException em caso de falhas.
     */

    public CampanhaDAO() throws DAOException {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public EntityValidator getValidador() {
        // Builds a new validator on every call, so no validator instance is shared between
        // callers.
        return new CampanhaValidacao();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Class getAcessedClass() {
        return Campanha.class;
    }

    /**
     * Every argument set ends in the same unchecked exception before any argument is read. That
     * includes null filters, a null idnAtivo array and rowsPg of zero.
     */
    public List getList(String termo, String codigo, String descricao,
                        Byte[] idnAtivo, int first, int rowsPg, Class clazz) {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }

    public int getCount(String termo, String codigo, String descricao, Byte[] idnAtivo) {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }
}
