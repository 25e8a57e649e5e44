/*
 * Loads ParametroEntity values through the DAO layer by primary key, by query object or by key
 * string. The class holds no fields: each call fetches its DAO from DAOFactory and converts rows
 * with ParametroEntityFactory. Every DAOException is rethrown wrapped in RepositoryException. The
 * three-argument lookup layers ParametroUsuario and ParametroFilial values over the Parametro
 * default when idnEspecializa is 1.
 */
package com.dorrotec.sim3g.modulo.parametro.logic.api.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.IParametroDAO;
import com.dorrotec.sim3g.dao.api.IParametroFilialDAO;
import com.dorrotec.sim3g.dao.api.IParametroUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.sim3g.entity.api.model.ParametroFilial;
import com.dorrotec.sim3g.entity.api.model.ParametroUsuario;
import com.dorrotec.sim3g.modulo.parametro.logic.api.query.ParametroFilialQueryBuilder;
import com.dorrotec.sim3g.modulo.parametro.logic.api.query.ParametroQueryBuilder;
import com.dorrotec.sim3g.modulo.parametro.logic.api.query.ParametroUsuarioQueryBuilder;
import com.dorrotec.util.api.logging.Log;

import java.util.ArrayList;
import java.util.List;

public class ParametroEntityRepository implements IRepository<ParametroEntity> {

    @Override
    public void add(ParametroEntity entity) throws RepositoryException {
        //TODO Não implementado
        throw new RepositoryException("Não implementado.");
    }

    @Override
    public void remove(ParametroEntity entity) throws RepositoryException {
        //TODO Não implementado
        throw new RepositoryException("Não implementado.");
    }

    /**
     * Returns null when findByPk yields null, because createFrom maps null to null.
     */
    @Override
    public ParametroEntity getByPk(long pk) throws RepositoryException {
        try {
            Parametro parametro = (Parametro) DAOFactory.getDao(Parametro.class).findByPk(pk);
            return new ParametroEntityFactory().createFrom(parametro);
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }
    
    /**
     * A null Identity gives null without reaching the DAO.
     */
    @Override
    public ParametroEntity get(Identity<ParametroEntity> idEntity) throws RepositoryException {
        return idEntity == null ? null : getByPk(idEntity.longValue());
    }

    /**
     * Converts each row the query returns, in the same order, into a list that is new on every
     * call. query must not be null, since getQueryObject is called on it.
     */
    public List<ParametroEntity> getEntityList(ParametroQueryBuilder query) throws RepositoryException {
        try {
            ParametroEntityFactory factory = new ParametroEntityFactory();
            List<ParametroEntity> retorno = new ArrayList<ParametroEntity>();
            List<Parametro> parametros = DAOFactory.getDao(Parametro.class).execute(query.getQueryObject());
            for (Parametro parametro:parametros) {
                    retorno.add(factory.createFrom(parametro));
            }
            return retorno;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * Uses the IParametroDAO key lookup directly, with no user or filial values applied. A missing
     * key is logged as a warning and returned as null rather than thrown.
     */
    public ParametroEntity buscaPorChave(String chave) throws RepositoryException {
        try {
            IParametroDAO dao = (IParametroDAO) DAOFactory.getDao(Parametro.class);
            Parametro parametro = dao.buscaPorChave(chave);
            ParametroEntity create = new ParametroEntityFactory().createFrom(parametro); 
            if (create == null) { Log.getLogger(this.getClass()).warn("Acessou um parâmetro inexistente na tabela Parametro: " + chave); }
            return create;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * Resolves a key's value in this order: the user row, then the filial row, then the Parametro
     * default. Example: with idnEspecializa 1, a ParametroUsuario value of "  " makes create
     * return null, so the ParametroFilial row is tried next. If that row is also absent, the
     * default from Parametro is used. A null idUsuario or idFilial skips that level.
     */
    public ParametroEntity buscaPorChave(String chave, Identity idUsuario, Identity idFilial) throws RepositoryException {
        Parametro parametro = null;
        try {
            // Only the first row matching the key is used. A null or empty result leaves parametro
            // null, which leads to the warning below.
            List parametros = DAOFactory.getDao(Parametro.class).execute(new ParametroQueryBuilder().chave(chave).getQueryObject());
            if (parametros!=null && parametros.size()>0) {
                parametro = (Parametro) parametros.get(0);
            }
            
            ParametroEntity create = null;
            if (parametro != null) {
                // Parametro personalizavel: o valor do usuario tem precedencia sobre o da filial, e este sobre o padrao
                if (parametro.getIdnEspecializa() == 1) {
                    // Identity of the Parametro row, shared by both lookups so they match the same
                    // parameter.
                    Identity idParametro = Identity.createFrom(parametro);
                    if (idUsuario != null) {
                        IParametroUsuarioDAO paramUsuarioDAO = (IParametroUsuarioDAO)DAOFactory.getDao(ParametroUsuario.class);
                        List paramUsuarioList = paramUsuarioDAO.execute(new ParametroUsuarioQueryBuilder().parametro(idParametro).usuario(idUsuario).getQueryObject());                    
                        // Only the first matching user row is taken.
                        if (paramUsuarioList!=null && paramUsuarioList.size()>0) {
                            ParametroUsuario param = (ParametroUsuario) paramUsuarioList.get(0);
                            create = new ParametroEntityFactory().create(parametro, param.getValor());
                        }
                    }
                    // Reached only when no usable user value was found, because create is still
                    // null.
                    if (create == null && idFilial != null) {
                        IParametroFilialDAO paramFilialDAO = (IParametroFilialDAO)DAOFactory.getDao(ParametroFilial.class);
                        List paramFilialList = paramFilialDAO.execute(new ParametroFilialQueryBuilder().parametro(idParametro).filial(idFilial).getQueryObject());                    
                        if (paramFilialList!=null && paramFilialList.size()>0) {
                            ParametroFilial param = (ParametroFilial) paramFilialList.get(0);
                            create = new ParametroEntityFactory().create(parametro, param.getValor());
                        }
                    }
                }
                // Covers parameters whose idnEspecializa is not 1, and customizable ones with no
                // usable user or filial value.
                if (create == null) {
                    create = new ParametroEntityFactory().createFrom(parametro);
                }
            }

            // Only a missing Parametro row gets here with null, since the step above always builds
            // an entity when the row exists.
            if (create == null) { Log.getLogger(this.getClass()).warn("Acessou um parâmetro inexistente na tabela Parametro: " + chave); }
            return create;
            
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }
}
