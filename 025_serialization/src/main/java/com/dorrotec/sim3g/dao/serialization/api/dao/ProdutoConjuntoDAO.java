/*
 * Supplies PocketDAO with ProdutoConjunto as its entity class and a ProdutoConjuntoValidacao as
 * its validator, and declares the IProdutoConjuntoDAO lookups of products by conjunto id.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IProdutoConjuntoDAO;
import com.dorrotec.sim3g.entity.api.model.ProdutoConjunto;
import com.dorrotec.sim3g.validation.api.entity.ProdutoConjuntoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Set;

/**
 * Interface de persistência para a entidade ProdutoConjunto.
 */
public class ProdutoConjuntoDAO extends PocketDAO implements IProdutoConjuntoDAO {

    /**
     * Construtor padrâo
     */
    public ProdutoConjuntoDAO() throws DAOException {
        super();
    }

    /**
     * Identifies ProdutoConjunto as the entity class this DAO handles.
     */
    @Override
    public Class getAcessedClass() {
        return ProdutoConjunto.class;
    }

    /**
     * Builds a new ProdutoConjuntoValidacao on every call rather than reusing one.
     */
    @Override
    public EntityValidator getValidador() {
        return new ProdutoConjuntoValidacao();
    }

    @Override
    public SearchReturn getProdutoConjuntoList(String term, Long idConjunto, Set<Long> idsNotIn, String descricao, int first, int rowsPg, Class classReturn) {
        return null;
    }

    @Override
    public Set<Long> getIdsProdutoConjunto(Long idConjunto) {
        return null;
    }

}
