/*
 * Reads countries through the DAO layer. Single lookups by key or Identity map rows through
 * PaisEntityFactory, combo lists come from a query the caller supplies, and paged listing and
 * counting go to the country-specific IPaisDAO. Key lookups and combos wrap DAOException in
 * RepositoryException, while getList and getListCount let DAOException through unwrapped.
 */
package com.dorrotec.sim3g.modulo.localizacao.logic.api.model.pais;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.IPaisDAO;
import com.dorrotec.sim3g.entity.api.model.Pais;
import com.dorrotec.sim3g.modulo.localizacao.api.to.PaisTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class PaisEntityRepository implements IRepository<PaisEntity> {

    @Override
    public void add(PaisEntity entity) throws RepositoryException {
        throw new RepositoryException("Não implementado.");
    }

    @Override
    public void remove(PaisEntity entity) throws RepositoryException {
        throw new RepositoryException("Não implementado.");
    }

    @Override
    public PaisEntity getByPk(long pk) throws RepositoryException {
        try {
            Pais pais = (Pais) DAOFactory.getDao(Pais.class).findByPk(pk);
            // A null row from the DAO comes back as null, since the factory passes null through.
            return new PaisEntityFactory().create(pais);
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    @Override
    public PaisEntity get(Identity<PaisEntity> idEntity) throws RepositoryException {
        // A null identity returns null without a DAO call; otherwise its long value goes through
        // getByPk.
        return ((idEntity == null)) ? null : this.getByPk(idEntity.longValue());
    }

    public List<ComboTO> getComboTOList(IQueryBuilder query) throws RepositoryException {
        try {
            List<Pais> lista = DAOFactory.getDao(Pais.class).execute(query.getQueryObject());
            // Starts empty and grows one entry per row. Each ComboTO carries the country's key and
            // description, in the DAO's result order.
            List<ComboTO> retorno = new ArrayList<ComboTO>(0);
            for (Pais pais : lista) {
                retorno.add(new ComboTO(pais.getPK(), pais.getDescricao()));
            }
            return retorno;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    public List<PaisTO> getList(String termo, String sigla, String descricao, String nacionalidade, Long[] capital,
            Byte[] idnAtivo, Byte[] padrao, int first, int rowsPg, Class clazz) throws DAOException {
        // The generic DAO is cast to IPaisDAO to reach its filtered list query; every argument,
        // first and rowsPg included, is passed straight through.
        IPaisDAO dao = (IPaisDAO) DAOFactory.getDao(Pais.class);
        return dao.getList(termo, sigla, descricao, nacionalidade, capital, idnAtivo, padrao, first, rowsPg, clazz);
    }

    public int getListCount(String termo, String sigla, String descricao, String nacionalidade, Long[] capital,
                            Byte[] idnAtivo, Byte[] padrao) throws DAOException {
        IPaisDAO dao = (IPaisDAO) DAOFactory.getDao(Pais.class);
        // Takes the same filters as getList but not first, rowsPg or clazz, so callers can pair it
        // with getList when paging.
        return dao.getCount(termo, sigla, descricao, nacionalidade, capital, idnAtivo, padrao);
    }
}
