/*
 * Serves Parametro key/value settings from the store behind the inherited manager. Single lookups
 * use a Search on the chave field restricted to active rows, and buscaValorPorChave builds on
 * buscaPorChave. buscaTodos and somentePersonalizaveis scan every stored Parametro and flatten the
 * rows into a chave-to-valor Map. PersistenceException is wrapped in DAOException.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IParametroDAO;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.sim3g.validation.api.entity.ParametroValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ParametroDAO extends PocketDAO implements IParametroDAO {
    @Override
    public Class getAcessedClass() {
        return Parametro.class;
    }

    @Override
    public Parametro buscaPorChaveOptimized(String descricao) throws DAOException {
        return this.buscaPorChave( descricao );
    }

    @Override
    public Parametro buscaPorChave(String descricao) throws DAOException {
        try {
            Search search = manager.createSearch();
            search.add( CriterionUtil.eq( "chave", descricao ) );
            search.add( CriterionUtil.eq( "idnAtivo", (byte) 1 ) );
            // Caps the search at one result before unique() is called, so at most one active row
            // for the key is considered.
            search.setMaxResults( 1 );
            return (Parametro) search.unique();
        } catch (PersistenceException exp) {
            throw new DAOException( "Erro ao buscar Parametro pela Descrição. Descrição: " + descricao, exp );
        }
    }

    @Override
    public String buscaValorPorChave(String descricao) throws DAOException {
        Parametro parametro = buscaPorChave( descricao );
        return parametro != null ? parametro.getValor() : null;
    }

    @Override
    public EntityValidator getValidador() {
        return new ParametroValidacao();
    }

    @Override
    public List findByAtivo() throws DAOException {
        throw new DAOException( "Not implemented, Yet!" );
    }

    @Override
    public Map buscaTodos() throws DAOException {
        try {
            Map parametros = new HashMap();
            Iterator it = manager.getAll();
            while (it.hasNext()) {
                Parametro p = (Parametro) it.next();
                parametros.put( p.getChave(), p.getValor() );
            }
            return parametros;
        } catch (PersistenceException e) {
            throw new DAOException( e );
        }
    }

    @Override
    public void limpaCache(Parametro parametro) throws DAOException {
        throw new DAOException( "Not implemented, Yet!" );
    }

    @Override
    public Map somentePersonalizaveis() throws DAOException {
        try {
            Map parametros = new HashMap();
            Iterator it = manager.getAll();
            while (it.hasNext()) {
                Parametro p = (Parametro) it.next();
                // Only rows with idnEspecializa equal to 1 enter the map; duplicate keys follow
                // the same last-one-wins rule as in buscaTodos.
                if (p.getIdnEspecializa() == 1)
                    parametros.put( p.getChave(), p.getValor() );
            }
            return parametros;
        } catch (PersistenceException e) {
            throw new DAOException( e );
        }
    }

    public SearchReturn getParametroList(String termo, String chave, String descricao, String observacao, String valor, List<String> contexto, List<String> ambiente, List<String> modulo, List<String> modulosDisponiveis, int first, int rowsPg, Class clazz, String language) throws Exception {
        return null;
    }

    public List getContextoList(List<String> vinculosString, String termo, int first, int rowsPg, Class clazz) {
        return null;
    }
}
