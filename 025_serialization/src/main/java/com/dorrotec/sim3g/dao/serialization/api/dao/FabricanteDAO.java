/*
 * Supplies the Fabricante entity type and a FabricanteValidacao to PocketDAO, which is the part of
 * this DAO that other code can rely on.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IFabricanteDAO;
import com.dorrotec.sim3g.entity.api.model.Fabricante;
import com.dorrotec.sim3g.validation.api.entity.FabricanteValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class FabricanteDAO extends PocketDAO implements IFabricanteDAO {

    @Override
    public EntityValidator getValidador() {
        // Each call constructs a new FabricanteValidacao rather than reusing one.
        return new FabricanteValidacao();
    }

    @Override
    public Class getAcessedClass() {
        // Reports Fabricante as the entity class; sibling DAOs hand this value to
        // factory.getEntityManager when they search.
        return Fabricante.class;
    }

    @Override
    public List getList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg,
                        Class clazz) {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }

    @Override
    public int getListCount(String termo, String descricao, Byte[] idnAtivo) {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }

}
