/*
 * Data access object for WsDadoAcessoId records. PocketDAO supplies the storage operations, and
 * this subclass tells it which entity class it stores and which validator checks those entities.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IWsDadoAcessoIdDAO;
import com.dorrotec.sim3g.entity.api.model.WsDadoAcessoId;
import com.dorrotec.sim3g.validation.api.entity.WsDadoAcessoIdValidacao;
import com.dorrotec.validation.api.EntityValidator;

@SuppressWarnings("squid:S00101")
public class WsDadoAcessoIdDAO extends PocketDAO implements IWsDadoAcessoIdDAO {

    public WsDadoAcessoIdDAO() throws DAOException{
        super();
    }

    @Override
    public Class getAcessedClass() {
        return WsDadoAcessoId.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new WsDadoAcessoIdValidacao();
    }
}
