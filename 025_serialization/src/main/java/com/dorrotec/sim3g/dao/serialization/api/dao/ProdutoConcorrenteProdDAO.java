/*
 * Data access object for ProdutoConcorrenteProd records on PocketDAO. It names the entity class
 * and creates a ProdutoConcorrenteProdValidacao on each call, leaving persistence to the inherited
 * class.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IProdutoConcorrenteProdDAO;
import com.dorrotec.sim3g.entity.api.model.ProdutoConcorrenteProd;
import com.dorrotec.sim3g.validation.api.entity.ProdutoConcorrenteProdValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Set;

public class ProdutoConcorrenteProdDAO extends PocketDAO implements IProdutoConcorrenteProdDAO {

    public ProdutoConcorrenteProdDAO() throws DAOException {
        super();
    }

    @Override
    public EntityValidator getValidador() {
        // A new validator per call means no instance is shared between callers.
        return new ProdutoConcorrenteProdValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return ProdutoConcorrenteProd.class;
    }

    @Override
    public SearchReturn getList(String termo, String descricao, Byte[] idnAtivo, long idProduto, int first, int rowsPg, Set<Long> idsNotIn, Class clazz) {
        //não implementado
        return null;
    }

}
