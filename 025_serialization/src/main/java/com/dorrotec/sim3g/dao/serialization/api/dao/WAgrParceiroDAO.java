/*
 * PocketDAO subclass that ties the WAgrParceiro entity to the serialization base while satisfying
 * the IWAgrParceiroDAO contract. Only getAcessedClass and getValidador return values here.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IWAgrParceiroDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WAgrParceiro;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class WAgrParceiroDAO extends PocketDAO implements IWAgrParceiroDAO{

    public WAgrParceiroDAO() throws DAOException {
        super();
    }

    @Override
    public Class getAcessedClass() {
        // The class returned here is WAgrParceiro, not the Parceiro type that one of the
        // getListusuario overloads declares in its element type.
        return WAgrParceiro.class;
    }

    @Override
    public EntityValidator getValidador() {
        // No validator object is supplied for this entity, so callers that use getValidador must
        // cope with a null result.
        return null;
    }

    @Override
    public int getCount(Usuario usuario) {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }

    @Override
    public List getListusuario(Usuario usuario) {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }

    @Override
    public List getListWAgrParceiro() {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }

    @Override
    public List<Parceiro> getListusuario(Usuario usuario, String parceiro) {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }

    @Override
    public List<WAgrParceiro> getListWAgrParceiro(String parceiro) {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }
}
