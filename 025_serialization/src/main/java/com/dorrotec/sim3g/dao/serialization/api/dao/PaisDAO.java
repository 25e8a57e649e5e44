/*
 * Gives Pais lookups that load every stored Pais through manager.getAll() and filter the result in
 * memory. Each filter pairs a search engine (BuscaByte or BuscaString) with a comparator wrapping
 * a field accessor such as ReturnIdnAtivo or ReturnDescricao. Each lookup costs a full scan of all
 * countries. PersistenceException is wrapped in DAOException carrying the Pais class name; other
 * exceptions pass through unchanged.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.util.api.comparator.ByteComparator;
import com.dorrotec.entity.util.api.comparator.ComparaStringsContains;
import com.dorrotec.entity.util.api.comparator.ComparaStringsEquals;
import com.dorrotec.entity.util.api.engine.BuscaByte;
import com.dorrotec.entity.util.api.engine.BuscaString;
import com.dorrotec.entity.util.api.fieldreturn.ReturnDescricao;
import com.dorrotec.entity.util.api.fieldreturn.ReturnIdnAtivo;
import com.dorrotec.entity.util.api.fieldreturn.ReturnIdnPadrao;
import com.dorrotec.persistence.api.LazyIterator;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.sim3g.dao.api.IPaisDAO;
import com.dorrotec.sim3g.entity.api.field.ReturnPaisSigla;
import com.dorrotec.sim3g.entity.api.model.Pais;
import com.dorrotec.sim3g.validation.api.entity.PaisValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class PaisDAO extends PocketDAO implements IPaisDAO {
    public PaisDAO() throws DAOException {
        super();

    }

    @Override
    public Class getAcessedClass() {
        return Pais.class;
    }

    @Override
    public List findByAtivo(byte idnAtivo) throws DAOException {
        try {
            return BuscaByte.filtraPorCampo(manager.getAll(), idnAtivo, new ByteComparator(new ReturnIdnAtivo()));
        } catch (PersistenceException exp) {
            throw new DAOException("Erro ao recuperar objetos da classe "
                    + Pais.class.getName(), exp);
        }
    }

    @Override
    public List findByDescricaoStartWith(String descricao) throws DAOException {
        try {
            return BuscaString.filtraPorCampo(manager.getAll(), descricao, new ComparaStringsContains(new ReturnDescricao(), true));
        } catch (PersistenceException exp) {
            throw new DAOException("Erro ao recuperar objetos da classe "
                    + Pais.class.getName(), exp);
        }
    }

    @Override
    public List findByDescricao(String descricao) throws DAOException {
        try {
            return BuscaString.filtraPorCampo(manager.getAll(), descricao, new ComparaStringsEquals(new ReturnDescricao()));
        } catch (PersistenceException exp) {
            throw new DAOException("Erro ao recuperar objetos da classe "
                    + Pais.class.getName(), exp);
        }
    }

    @Override
    public List findByPaisPadrao() throws DAOException {
        try {
            return BuscaByte.filtraPorCampo(manager.getAll(), (byte) 1, new ByteComparator(new ReturnIdnPadrao()));
        } catch (PersistenceException exp) {
            throw new DAOException("Erro ao recuperar objetos da classe "
                    + Pais.class.getName(), exp);
        }
    }

    @Override
    public IPrimaryKey findBySigla(String sigla) throws DAOException {
        try {
            // The cast requires manager.getAll() to return a LazyIterator at runtime; any other
            // iterator type raises ClassCastException, which is not converted to DAOException.
            LazyIterator it = (LazyIterator) manager.getAll();
            return (IPrimaryKey) BuscaString.buscaPorCampo(it, sigla, new ComparaStringsEquals(new ReturnPaisSigla()));
        } catch (PersistenceException exp) {
            throw new DAOException("Erro ao recuperar objetos da classe "
                    + Pais.class.getName(), exp);
        }
    }

    @Override
    public EntityValidator getValidador() {
        return new PaisValidacao();
    }

    public List<Pais> getList(String sigla, String pais, String aux, byte idnAtivo) {
        return null;
    }

    public List getList(String termo, String sigla, String descricao, String nacionalidade, Long[] cidade, Byte[] idnAtivo, Byte[] padrao, int first, int rowsPg, Class clazz) {
        throw new UnsupportedOperationException( "Not implemented, yet!" );
    }

    public int getCount(String termo, String sigla, String descricao, String nacionalidade, Long[] capital, Byte[] idnAtivo, Byte[] padrao) {
        throw new UnsupportedOperationException( "Not implemented, yet!" );
    }

    @Override
    public Pais getPaisAnonimizado() {
        throw new UnsupportedOperationException( "Not implemented, yet!" );
    }

}
