/*
 * Bridges the entity model to the DAO layer for federative units. Each method fetches the DAO from
 * DAOFactory on every call. It then runs a key lookup or a query built by
 * UnidadeFederativaQueryBuilder, and converts the rows into entities, identities or combo items.
 * Most methods wrap DAO failures in RepositoryException, while the getList and getListCount
 * overloads let DAOException through unchanged. The repository keeps no state between calls.
 */
package com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.IUnidadeFederativaDAO;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.modulo.localizacao.api.to.UnidadeFederativaTO;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.querybuilder.UnidadeFederativaQueryBuilder;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnidadeFederativaEntityRepository implements IRepository<UnidadeFederativaEntity> {
    @Override
    public void add(UnidadeFederativaEntity entity) throws RepositoryException {
        try {
            IUnidadeFederativaDAO dao = (IUnidadeFederativaDAO) DAOFactory.getDao(UnidadeFederativa.class);
            // The row is reloaded by the entity's key and that loaded object is persisted; none of
            // the entity's own field values are copied onto it.
            UnidadeFederativa uf = (UnidadeFederativa) dao.findByPk(entity.getId().longValue());
            dao.persist(uf);
        } catch (DAOException e) {
            throw new RepositoryException(e);
        } catch (ValidationException e) {
            // Validation failures from persist are wrapped too, so callers deal with a single
            // exception type.
            throw new RepositoryException(e);
        }

    }

    @Override
    public void remove(UnidadeFederativaEntity entity) throws RepositoryException {
        try {
            IUnidadeFederativaDAO dao = (IUnidadeFederativaDAO) DAOFactory.getDao(UnidadeFederativa.class);
            // The row is looked up by key first, so the DAO receives its own persistence object
            // rather than the entity.
            UnidadeFederativa uf = (UnidadeFederativa) dao.findByPk(entity.getId().longValue());
            dao.remove(uf);
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    @Override
    public UnidadeFederativaEntity getByPk(long pk) throws RepositoryException {

        try {
            UnidadeFederativa uf = (UnidadeFederativa) DAOFactory.getDao(UnidadeFederativa.class).findByPk(pk);
            return new UnidadeFederativaEntityFactory().create(uf);
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    @Override
    public UnidadeFederativaEntity get(Identity<UnidadeFederativaEntity> idEntity) throws RepositoryException {
        // A null identity returns null without touching the DAO; otherwise the lookup goes through
        // getByPk and shares its exception wrapping.
        return idEntity == null ? null : getByPk(idEntity.longValue());
    }

    public Identity<UnidadeFederativaEntity> getIdentity(UnidadeFederativaQueryBuilder query) throws RepositoryException {
        try {
            List<UnidadeFederativa> ufList = DAOFactory.getDao(UnidadeFederativa.class).execute(query.getQueryObject());
            // An identity comes back only when the query matches exactly one row. Zero rows and
            // several rows both give null, for example two units sharing a filtered prefix.
            // Callers therefore cannot tell an ambiguous match from no match.
            return ufList.size() > 0 && ufList.size() == 1 ? Identity.createFrom(ufList.get(0)) : null;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    public List<ComboTO> getComboTOList(UnidadeFederativaQueryBuilder query) throws RepositoryException {
        try {
            List<UnidadeFederativa> lista = DAOFactory.getDao(UnidadeFederativa.class).execute(query.getQueryObject());
            // With no matching rows the loop adds nothing and an empty list is returned.
            List<ComboTO> retorno = new ArrayList<>(0);
            for(UnidadeFederativa uf : lista)
                retorno.add(new ComboTO(uf.getPK(), uf.getDescricao()));
            // The result follows ComboTO's natural ordering, not the order in which the query
            // returned rows.
            Collections.sort(retorno);
            return retorno;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    public List<UnidadeFederativaTO> getList(String termo, String sigla, String descricao, Byte[] idnAtivo, Long[] pais, int first, int rowsPg, Class clazz) throws DAOException {
        // Forwards null as cidade, so this gives the same result as the wider overload called
        // without a city list.
        return getList(termo, sigla, descricao, idnAtivo, pais, null, first, rowsPg, clazz);
    }

    public List<UnidadeFederativaTO> getList(String termo, String sigla, String descricao, Byte[] idnAtivo, Long[] pais, Long[] cidade, int first, int rowsPg, Class clazz) throws DAOException {
        IUnidadeFederativaDAO dao = (IUnidadeFederativaDAO) DAOFactory.getDao(UnidadeFederativa.class);
        // first, rowsPg and clazz are handed to the DAO unchanged.
        return dao.getList(termo, sigla, descricao, idnAtivo, pais, cidade, first, rowsPg, clazz);
    }

    public int getListCount(String termo, String sigla, String descricao, Byte[] idnAtivo, Long[] pais) throws DAOException {
        // Mirrors the getList overload with null cidade, so a count and a page from matching
        // overloads use the same filters.
        return getListCount(termo, sigla, descricao, idnAtivo, pais, null);
    }

    public int getListCount(String termo, String sigla, String descricao, Byte[] idnAtivo, Long[] pais, Long[] cidade) throws DAOException {
        IUnidadeFederativaDAO dao = (IUnidadeFederativaDAO) DAOFactory.getDao(UnidadeFederativa.class);
        return dao.getCount(termo, sigla, descricao, idnAtivo, pais, cidade);
    }
}
