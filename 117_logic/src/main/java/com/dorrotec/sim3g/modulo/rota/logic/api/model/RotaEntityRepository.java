/*
 * Persists and queries routes. add copies a RotaEntity onto a new or loaded Rota row and saves it,
 * while getByPk and get load a row and convert it with RotaEntityFactory. The query methods run a
 * RotaQueryBuilder through the Rota DAO. They turn the results into combo items, per-user route
 * summaries with a count of distinct partners, or a configuration TO read from the route row. DAO
 * failures reach callers as RepositoryException, except in getComboTOList, which lets them
 * propagate.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IRotaDAO;
import com.dorrotec.sim3g.dao.api.IRotaLocalDAO;
import com.dorrotec.sim3g.entity.api.model.Rota;
import com.dorrotec.sim3g.entity.api.model.RotaLocal;
import com.dorrotec.sim3g.entity.api.model.TipoFrequencia;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.rota.api.to.ConfiguracaoRotaTO;
import com.dorrotec.sim3g.modulo.rota.api.to.RotaTO;
import com.dorrotec.sim3g.modulo.rota.logic.api.query.RotaLocalQueryBuilder;
import com.dorrotec.sim3g.modulo.rota.logic.api.query.RotaQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RotaEntityRepository implements IRepository<RotaEntity> {


    /**
     * Writes the entity's package-visible fields straight onto the row; on success e.pk holds the
     * stored key, so a second call updates instead of inserting.
     */
    public void add(RotaEntity e)
            throws RepositoryException, LogicException {
        try {
            IRotaDAO dao = (IRotaDAO) DAOFactory.getDao(Rota.class);
            Rota r = null;
            // pk 0 inserts a new Rota; otherwise the existing row is loaded and updated in place.
            if (e.pk == 0) {
                r = new Rota();
            } else {
                r = (Rota) dao.findByPk(e.pk);
            }

            Usuario u = null;

            // Only the user id is set on a detached Usuario for the link; a null usuario results
            // in a null creating user on the row, also for an existing route.
            if (e.usuario != null) {
                u = new Usuario();
                u.setIdUsuario(e.usuario.longValue());
            }

            r.setCodigo(e.codigo);
            r.setUsuarioGerador(u);
            r.setDataCadastro(e.dataCadastro);
            r.setBaseData(e.dataBase);
            r.setIdnOrdemObrigatoria(e.idnOrdemObrigatoria);

            if (e.tipoFrequencia != null) {
                TipoFrequencia tf = new TipoFrequencia();
                tf.setIdTipoFrequencia(e.tipoFrequencia.longValue());
            }
            r.setDescricao(e.descricao);

            r.setDataInicioVigencia(e.dataInicioVigencia);
            r.setDataFimVigencia(e.dataFimVigencia);
            dao.persist(r);
            // Copies the generated key back so the caller's entity now identifies the stored row.
            e.pk = r.getPK();

        } catch (DAOException ee) {
            throw new RepositoryException(ee);
        } catch (ValidationException ee) {
            throw new RepositoryException(ee);
        }
    }

    public void remove(RotaEntity e)
            throws RepositoryException {
        throw new RepositoryException("Não implementado.");
    }

    /**
     * Creates a new factory on each call; if the lookup yields no row, create returns null and so
     * does this method. A LogicException from the factory is wrapped just like a DAO failure.
     */
    public RotaEntity getByPk(long pk)
            throws RepositoryException {
        try {
            Rota r = (Rota) DAOFactory.getDao(Rota.class).findByPk(pk);

            return new RotaEntityFactory().create(r);
        } catch (DAOException e) {
            throw new RepositoryException(e);
        } catch (LogicException e) {
            throw new RepositoryException(e);

        }
    }

    /**
     * A null identity returns null without touching the database.
     */
    public RotaEntity get(Identity<RotaEntity> idEntity) throws RepositoryException {
        RotaEntity retorno = null;
        if (idEntity != null) {
            retorno = getByPk(idEntity.longValue());
        }
        return retorno;
    }


    public List<RotaTO> buscaRotas(RotaQueryBuilder query) throws RepositoryException {
        try {
            List<Rota> rotas = (List<Rota>) DAOFactory.getDao(Rota.class).execute(query.getQueryObject());
            List<RotaTO> retorno = new ArrayList();
            for (Rota rota : rotas) {
            }
            return retorno;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    public List<RotaTO> getRotaERotaUsuario(RotaQueryBuilder query) throws RepositoryException {
        try {
            List<Rota> rotas = (List<Rota>) DAOFactory.getDao(Rota.class).execute(query.getQueryObject());
            List<RotaTO> retorno = new ArrayList();
            for (Rota rota : rotas) {
            }
            return retorno;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    public com.dorrotec.sim3g.modulo.rota.api.rotav2.to.RotaTO buscaRota(long idRota) throws RepositoryException {
        try {
            Rota rota = (Rota) DAOFactory.getDao(Rota.class).findByPk(idRota);
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
        return null;
    }

    /**
     * Each route becomes one ComboTO of key and description, in the order the query returns them;
     * exceptions are not wrapped.
     */
    public List<ComboTO> getComboTOList(RotaQueryBuilder query) throws Exception {
        List<ComboTO> retorno = new ArrayList();
        List<Rota> rotas = (List<Rota>) DAOFactory.getDao(Rota.class).execute(query.getQueryObject());
        for (Rota rota : rotas) {
            retorno.add(new ComboTO(rota.getPK(), rota.getDescricao()));
        }
        return retorno;
    }

    /**
     * Runs one RotaLocal query per route found for the user, so the cost grows with the number of
     * routes. Each result TO pairs the Rota with the number of distinct partners among its locals.
     */
    public List<com.dorrotec.sim3g.modulo.rota.api.rotav2.to.RotaTO> buscarRotaPorUsuario(Identity<UsuarioEntity> idUsuario)
            throws RepositoryException {
        try {
            IRotaDAO dao = (IRotaDAO) DAOFactory.getDao(Rota.class);
            IRotaLocalDAO daoRL = (IRotaLocalDAO) DAOFactory.getDao(RotaLocal.class);
            RotaQueryBuilder query = RotaQueryBuilder.and().usuario(idUsuario.longValue());
            List<Rota> lista = dao.execute(query.getQueryObject());
            List<com.dorrotec.sim3g.modulo.rota.api.rotav2.to.RotaTO> retorno = new ArrayList();
            for (Rota rota : lista) {
                RotaLocalQueryBuilder rlQB = RotaLocalQueryBuilder.and().rota(rota.getIdRota());
                List<RotaLocal> locais = daoRL.execute(rlQB.getQueryObject());

                // distinct partners served by this route
                Set<Long> idsParceiros = new HashSet();
                // Keys by partner PK so a partner with several locals on the route counts once:
                // locals of partners 5, 5 and 9 give a set of size 2.
                for (RotaLocal l : locais) {
                    idsParceiros.add(l.getParceiro().getPK());
                }

                long clientesNaRota = idsParceiros.size();
                com.dorrotec.sim3g.modulo.rota.api.rotav2.to.RotaTO to =
                        new com.dorrotec.sim3g.modulo.rota.api.rotav2.to.RotaTO(rota, clientesNaRota);
                retorno.add(to);
            }
            return retorno;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * Reads only the first route of the query result and returns null when there is none. The
     * configuration values come from columns of the Rota row itself, not from a ConfiguracaoRota
     * row.
     */
    public ConfiguracaoRotaTO buscarConfiguracaoRota(RotaQueryBuilder query) throws RepositoryException {
        ConfiguracaoRotaTO to = null;
        try {
            IRotaDAO dao = (IRotaDAO) DAOFactory.getDao(Rota.class);
            List<Rota> list = dao.execute(query.getQueryObject());
            if (ModelUtil.listNotEmpty(list)) {
                Rota rota = list.get(0);
                to = new ConfiguracaoRotaTO();
                to.setIdRota(rota.getPK());
                to.setDistancia(rota.getDistancia().longValue());
                // Each flag is true only when the stored value is 1.
                to.setIdnConsiderarArea(rota.getIdnConsiderarArea() == 1);
                to.setIdnConsiderarPontoSede(rota.getIdnConsiderarPontoSede() == 1);
                to.setIdnConsiderarSubArea(rota.getIdnConsiderarSubArea() == 1);

            }
            return to;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }
}
