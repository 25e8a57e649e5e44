/*
 * Read-only repository over the Tipologia DAO. It fetches rows and turns them into TipologiaEntity
 * objects through TipologiaEntityFactory, or into ComboTO and TipologiaTO lists for the caller.
 * add and remove always throw. Each DAOException is rethrown wrapped in a RepositoryException.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.dao.api.consulta.ITipologiaConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.TipologiaTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class TipologiaEntityRepository extends EntityRepository<TipologiaEntity> {

    public TipologiaEntityRepository() {
        super(Tipologia.class, new TipologiaEntityFactory());
    }

    @Override
    public void add(TipologiaEntity entity) throws RepositoryException {
        throw new RepositoryException("Não implementado.");
    }

    @Override
    public void remove(TipologiaEntity entity) throws RepositoryException {
        throw new RepositoryException("Não implementado.");
    }

    @Override
    public TipologiaEntity getByPk(long pk) throws RepositoryException {
        try {
            // If the DAO yields null for an unknown key, the factory turns that into a null result
            // instead of an exception.
            Tipologia tipologia = DAOFactory.getDao(Tipologia.class).findByPk(pk);
            return new TipologiaEntityFactory().createFrom(tipologia);
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    @Override
    public TipologiaEntity get(Identity<TipologiaEntity> idEntity) throws RepositoryException {
        // A null identity short-circuits to null; otherwise the identity's long value goes through
        // getByPk.
        return idEntity == null ? null : getByPk(idEntity.longValue());
    }

    public List<TipologiaEntity> buscaTipologiasAtivasDeLocal(long pkLocal) throws RepositoryException {
        try {
            // The Local must be loaded first because the consulta filters by the Local object
            // itself, not by its key.
            Local local = DAOFactory.getDao(Local.class).findByPk(pkLocal);

            // The cast requires that the Tipologia DAO's consulta implements ITipologiaConsulta;
            // if it does not, a ClassCastException is thrown here.
            ITipologiaConsulta consulta = ((ITipologiaConsulta) DAOFactory.getDao(Tipologia.class).criaConsulta());
            consulta.local(local);
            consulta.somenteAtivos();

            List<Tipologia> tipologias = consulta.list();
            List<TipologiaEntity> retorno = new ArrayList<>();
            for (Tipologia tipologia : tipologias){
                retorno.add(new TipologiaEntityFactory().createFrom(tipologia));
            }
            return retorno;

        }catch (DAOException e){
            throw new RepositoryException(e);
        }
    }


    public List<ComboTO> get(TipologiaQueryBuilder query) throws RepositoryException {
        try {
            // Each matching row becomes a ComboTO of PK and descricao; an empty result gives an
            // empty list.
            List<Tipologia> lista = DAOFactory.getDao(Tipologia.class).execute(query.getQueryObject());
            List<ComboTO> retorno = new ArrayList<>(0);

            for(Tipologia tipologia : lista)
                retorno.add(new ComboTO(tipologia.getPK(), tipologia.getDescricao()));

            return retorno;

        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    public List<TipologiaTO> buscaTipologias(TipologiaQueryBuilder query) throws RepositoryException {
        try {
            List<Tipologia> lista = DAOFactory.getDao(Tipologia.class).execute(query.getQueryObject());
            List<TipologiaTO> retorno = new ArrayList<>(0);

            for(Tipologia tipologia : lista)
                retorno.add(new TipologiaTO(new Integer(String.valueOf(tipologia.getPK())), tipologia.getDescricao(), tipologia.getCodigo(), ""));

            return retorno;

        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }
}
