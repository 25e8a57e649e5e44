/*
 * Finds an Indexador by description with a case-insensitive linear scan over the full list from
 * the inherited getList().
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IIndexadorDAO;
import com.dorrotec.sim3g.entity.api.model.Indexador;
import com.dorrotec.sim3g.validation.api.entity.IndexadorValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Iterator;
import java.util.List;

public class IndexadorDAO extends PocketDAO implements IIndexadorDAO {

    @Override
    public Class getAcessedClass() {
        return Indexador.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new IndexadorValidacao();
    }

    @Override
    public Indexador busca(String descricao) throws DAOException {
        Indexador ind = null;
        List itens = getList();
        // Upper-casing both sides makes "abc" match "ABC". A null descricao throws a
        // NullPointerException here.
        descricao = descricao.toUpperCase();
        Iterator it = itens.iterator();

        while (it.hasNext()) {
            ind = (Indexador) it.next();
            if (ind.getDescricao().toUpperCase().equals(descricao)) {
                break;
            }
            // Clearing ind after each miss means the loop ends with null when nothing matched. On
            // duplicate descriptions the first match wins.
            ind = null;
        }
        return ind;
    }
}
