/*
 * Registers Icone with PocketDAO through its class and validator. The count and the paged list
 * return 0 and null without reading their arguments.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IIconeDAO;
import com.dorrotec.sim3g.entity.api.model.Icone;
import com.dorrotec.sim3g.validation.api.entity.IconeValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class IconeDAO extends PocketDAO implements IIconeDAO {

    /**
     * A DAOException thrown while constructing propagates to whoever creates the DAO.
     */
    public IconeDAO() throws DAOException {
        super();
    }

    @Override
    public EntityValidator getValidador() {
        return new IconeValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return Icone.class;
    }

    @Override
    public int getCount(String nome, String nomeS, String nomeDiv, Byte[] ativo) {
        return 0;
    }

    @Override
    public List getList(String termo, String nome, String tag, Byte[] ativo, int first, int rowsPg, Class classTO) {
        // Returns null for any termo, paging window or classTO.
        return null;
    }
}
