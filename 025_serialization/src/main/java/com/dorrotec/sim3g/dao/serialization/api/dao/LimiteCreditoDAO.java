/*
 * Connects LimiteCredito entities to the PocketDAO serialization base: the base class asks
 * getAcessedClass which entity type to handle and getValidador for the rules checked on that type.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ILimiteCreditoDAO;
import com.dorrotec.sim3g.entity.api.model.LimiteCredito;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.LimiteCreditoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class LimiteCreditoDAO extends PocketDAO implements ILimiteCreditoDAO {

    /**
     * Returning the class literal ties every generic PocketDAO operation on this DAO to
     * LimiteCredito.
     */
    public Class getAcessedClass() {
        return LimiteCredito.class;
    }

    /**
     * A new LimiteCreditoValidacao is created per call, so callers never share one validator
     * instance.
     */
    public EntityValidator getValidador() {
        return new LimiteCreditoValidacao();
    }

    public List buscaPorUsuarioESuaHierarquia(Usuario usuario, Byte idnEnviaClient)
        throws DAOException {
        throw new DAOException("Não implementado");
    }

    public List busca(List parceiroList, List localList) throws DAOException {
        throw new DAOException("Não implementado");
    }

}
