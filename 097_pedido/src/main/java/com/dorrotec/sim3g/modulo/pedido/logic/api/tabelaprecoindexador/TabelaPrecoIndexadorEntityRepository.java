/*
 * Reads and writes price-table–indexer links, working mostly with persistent records and transfer
 * objects rather than the entity. Lookups run a TabelaPrecoIndexadorQueryBuilder query through the
 * link DAO. Each row is mapped to a transfer object holding the price table key plus the indexer's
 * key, description and abbreviation. Saving looks for an existing link with the same pair first,
 * so repeated saves reuse one record. Removal goes by the link's own key, and DAO failures surface
 * as RepositoryException.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecoindexador;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.dao.api.IIndexadorDAO;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoDAO;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoIndexadorDAO;
import com.dorrotec.sim3g.entity.api.model.Indexador;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoIndexador;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoIndexadorTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TabelaPrecoIndexadorEntityRepository extends EntityRepository<TabelaPrecoIndexadorEntity> {

    public TabelaPrecoIndexadorEntityRepository() throws RepositoryException {
        super(TabelaPrecoIndexador.class, new TabelaPrecoIndexadorEntityFactory());
    }

    @Override
    public void add(TabelaPrecoIndexadorEntity entity) throws RepositoryException {
        throw new RepositoryException("Não implementado.");
    }

    @Override
    public void remove(TabelaPrecoIndexadorEntity entity) throws RepositoryException {
        throw new RepositoryException("Não implementado.");
    }

    /**
     * Returns the raw persistent records matched by the caller's query, unmapped; a DAO failure is
     * wrapped.
     */
    public List<TabelaPrecoIndexador> buscaListComboTO(final TabelaPrecoIndexadorQueryBuilder query) throws RepositoryException {
        try {
            return DAOFactory.getDao(TabelaPrecoIndexador.class).execute(query.getQueryObject());
        } catch (final DAOException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * If the identity fails the builder's ModelUtil check, no restriction is added and the query
     * has no price table filter. The result is never null: a null or empty DAO result gives an
     * empty list.
     */
    public List<TabelaPrecoIndexadorTO> buscarIndexadoresVinculados(Identity<TabelaPrecoEntity> idTabelaPreco) throws RepositoryException {
        List<TabelaPrecoIndexadorTO> indexadores = new ArrayList<>(0);
        TabelaPrecoIndexadorQueryBuilder query = TabelaPrecoIndexadorQueryBuilder.and();
        query.tabelaPreco(idTabelaPreco);

        try {
            ITabelaPrecoIndexadorDAO dao = (ITabelaPrecoIndexadorDAO) DAOFactory.getDao(TabelaPrecoIndexador.class);
            List<TabelaPrecoIndexador> lista = dao.execute(query.getQueryObject());
            if (lista != null && lista.size() > 0) {
                for (TabelaPrecoIndexador tpi : lista) {
                    indexadores.add(toTabelaPrecoIndexadorTO(tpi));
                }
            }
            return indexadores;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * A null record gives an empty transfer object. Otherwise both relations are read without
     * checks, so they must be set.
     */
    private TabelaPrecoIndexadorTO toTabelaPrecoIndexadorTO(TabelaPrecoIndexador tpi) {
        TabelaPrecoIndexadorTO to = new TabelaPrecoIndexadorTO();
        if (tpi != null) {
            to.setIdTabelaPreco(tpi.getTabelaPreco().getPK());
            // The transfer object's id is the indexer's key, not the link's, so saving finds the
            // link by the pair of keys.
            to.setId(tpi.getIndexador().getPK());
            to.setDescricao(tpi.getIndexador().getDescricao());
            to.setAbreviatura(tpi.getIndexador().getAbreviatura());
        }
        return to;
    }

    public TabelaPrecoIndexadorTO gravarTabelaPrecoIndexador(TabelaPrecoIndexadorTO to) throws RepositoryException {
        try {
            ITabelaPrecoIndexadorDAO dao = (ITabelaPrecoIndexadorDAO) DAOFactory.getDao(TabelaPrecoIndexador.class);
            ITabelaPrecoDAO tpDAO = (ITabelaPrecoDAO) DAOFactory.getDao(TabelaPreco.class);
            IIndexadorDAO iDAO = (IIndexadorDAO) DAOFactory.getDao(Indexador.class);

            TabelaPrecoIndexador tabelaPrecoIndexador = null;
            // The query narrows by price table, and the loop below then matches both keys. This
            // still finds the right pair when the builder added no filter. Objects.equals compares
            // keys that may be null or boxed.
            TabelaPrecoIndexadorQueryBuilder query = TabelaPrecoIndexadorQueryBuilder.and();
            query.tabelaPreco(Identity.<TabelaPrecoEntity>createFrom(to.getIdTabelaPreco()));
            List<TabelaPrecoIndexador> vinculos = dao.execute(query.getQueryObject());
            if (vinculos != null) {
                for (TabelaPrecoIndexador tpi : vinculos) {
                    if (tpi.getTabelaPreco() != null && tpi.getIndexador() != null
                            && Objects.equals(tpi.getTabelaPreco().getPK(), to.getIdTabelaPreco())
                            && Objects.equals(tpi.getIndexador().getPK(), to.getId())) {
                        tabelaPrecoIndexador = tpi;
                        break;
                    }
                }
            }

            // Both related records are loaded in full before being attached, so the returned
            // transfer object can include the indexer's description and abbreviation.
            TabelaPreco tabelaPreco = tpDAO.findByPk(to.getIdTabelaPreco());
            Indexador indexador = iDAO.findByPk(to.getId());

            // With no matching pair a new record is made; otherwise the first match found is
            // reused.
            if (tabelaPrecoIndexador == null) {
                tabelaPrecoIndexador = new TabelaPrecoIndexador();
            }

            tabelaPrecoIndexador.setTabelaPreco(tabelaPreco);
            tabelaPrecoIndexador.setIndexador(indexador);

            dao.persist(tabelaPrecoIndexador);
            return toTabelaPrecoIndexadorTO(tabelaPrecoIndexador);
        } catch (DAOException e) {
            throw new RepositoryException(e);
        } catch (ValidationException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * Deletes by the link's own key; a key with no stored record is ignored without error.
     */
    public void removerTabelaPrecoIndexador(Long idTabelaPrecoIndexador) throws RepositoryException {
        try {
            ITabelaPrecoIndexadorDAO dao = (ITabelaPrecoIndexadorDAO) DAOFactory.getDao(TabelaPrecoIndexador.class);
            TabelaPrecoIndexador tabelaPrecoIndexador = dao.findByPk(idTabelaPrecoIndexador);
            if (tabelaPrecoIndexador != null) {
                dao.remove(tabelaPrecoIndexador);
            }
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }
}
