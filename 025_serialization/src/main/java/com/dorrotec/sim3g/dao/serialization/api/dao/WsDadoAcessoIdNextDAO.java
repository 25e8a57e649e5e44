/*
 * Data access object for WsDadoAcessoIdNext records. PocketDAO supplies the storage operations,
 * and this subclass names the stored entity class and the validator applied to it.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IWsDadoAcessoIdNextDAO;
import com.dorrotec.sim3g.entity.api.model.WsDadoAcessoIdNext;
import com.dorrotec.sim3g.validation.api.entity.WsDadoAcessoIdNextValidacao;
import com.dorrotec.validation.api.EntityValidator;

@SuppressWarnings("squid:S00101")
public class WsDadoAcessoIdNextDAO extends PocketDAO implements IWsDadoAcessoIdNextDAO {

    public WsDadoAcessoIdNextDAO() throws DAOException{
        super();
    }

    @Override
    public Class getAcessedClass() {
        return WsDadoAcessoIdNext.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new WsDadoAcessoIdNextValidacao();
    }
}
