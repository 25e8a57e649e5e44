/*
 * Reads manufacturers through the DAO that DAOFactory supplies for Fabricante. getByPk loads one
 * record and maps it to an entity, while getList and getListCount pass the same filter arguments
 * to the manufacturer DAO, which returns a page of rows and the total count.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.fabricante;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.IFabricanteDAO;
import com.dorrotec.sim3g.entity.api.model.Fabricante;
import com.dorrotec.sim3g.modulo.produto.api.fabricante.FabricanteTO;

import java.util.List;

public class FabricanteEntityRepository {

    /**
     * DAO failures are wrapped in RepositoryException; if findByPk returns null, the factory also
     * returns null.
     */
    public FabricanteEntity getByPk(long pk) throws RepositoryException {
        try {
            Fabricante f = (Fabricante) DAOFactory.getDao(Fabricante.class).findByPk(pk);
            return new FabricanteEntityFactory().create(f);
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }

    }

    /**
     * The cast requires the DAO registered for Fabricante to implement IFabricanteDAO; clazz is
     * passed through unchanged to set the row type.
     */
    public List<FabricanteTO> getList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg, Class clazz) throws DAOException {
        IFabricanteDAO dao = (IFabricanteDAO) DAOFactory.getDao(Fabricante.class);
        return dao.getList(termo, descricao, idnAtivo, first, rowsPg, clazz);
    }

    public int getListCount(String termo, String descricao, Byte[] idnAtivo) throws DAOException {
        IFabricanteDAO dao = (IFabricanteDAO) DAOFactory.getDao(Fabricante.class);
        return dao.getListCount(termo, descricao, idnAtivo);
    }

}
