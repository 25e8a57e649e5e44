/*
 * Stores and reads route configurations. add maps a ConfiguracaoRotaEntity onto a ConfiguracaoRota
 * row and persists it through the inherited DAO. getConfiguracaoRota fetches one entity with a
 * query and copies it into a ConfiguracaoRotaTO. Removal is not supported and always throws.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.entity.api.model.ConfiguracaoRota;
import com.dorrotec.sim3g.entity.api.model.Rota;
import com.dorrotec.sim3g.modulo.rota.api.to.ConfiguracaoRotaTO;
import com.dorrotec.validation.api.exception.ValidationException;

public class ConfiguracaoRotaEntityRepository
        extends EntityRepository<ConfiguracaoRotaEntity> implements IRepository<ConfiguracaoRotaEntity> {

    public ConfiguracaoRotaEntityRepository() throws RepositoryException {
        // Passes the stored type, and the factory that turns its rows into entities, to the
        // inherited EntityRepository.
        super(ConfiguracaoRota.class, new ConfiguracaoRotaEntityFactory());
    }

    @Override
    public void remove(ConfiguracaoRotaEntity e) throws RepositoryException {
        throw new RepositoryException("Não implementado.");
    }

    @Override
    public void add(ConfiguracaoRotaEntity e)
            throws RepositoryException, LogicException {
        try {
            IDAO dao = getDao();

            ConfiguracaoRota cf = null;
            // pk 0 starts a new row; any other value loads the existing row, so columns not set
            // below keep their stored values.
            if (e.pk == 0) {
                cf = new ConfiguracaoRota();
            } else {
                cf = (ConfiguracaoRota) dao.findByPk(e.pk);
            }

            cf.setDistancia(e.getDistancia());
            cf.setDirecionarParaTela(e.getDirecionarParaTela());
            // Booleans are stored as bytes 1 and 0, the values the factory reads back as true and
            // false.
            cf.setIdnConsiderarArea((byte) (e.getIdnConsiderarArea() ? 1 : 0));
            cf.setIdnConsiderarPontoSede((byte) (e.getIdnConsiderarPontoSede() ? 1 : 0));
            cf.setIdnConsiderarSubArea((byte) (e.getIdnConsiderarSubArea() ? 1 : 0));


            // Only the id is set on a detached Rota, which is enough for the link; a null rota
            // keeps whatever route the loaded row already had.
            if (e.rota != null) {
                Rota r = new Rota();
                r.setIdRota(e.getRota().longValue());
                cf.setRota(r);
            }

            dao.persist(cf);
            // Copies the key back so a newly inserted entity can be used for later updates.
            e.pk = cf.getPK();
        } catch (DAOException ee) {
            throw new RepositoryException(ee);
        } catch (ValidationException ee) {
            throw new RepositoryException(ee);
        }
    }

    /**
     * Returns null when the query finds no configuration; a missing route becomes 0 in the TO, the
     * same code toEntity reads as no route.
     */
    public ConfiguracaoRotaTO getConfiguracaoRota(IQueryBuilder query) throws Exception {
        ConfiguracaoRotaTO config = null;
        ConfiguracaoRotaEntity configEntity = getEntity(query);
        if (configEntity != null) {
            config = new ConfiguracaoRotaTO(configEntity.getPk(),
                    configEntity.getRota() != null ? configEntity.getRota().longValue() : 0L, configEntity.getIdnConsiderarPontoSede(),
                    configEntity.getIdnConsiderarArea(), configEntity.getIdnConsiderarSubArea(),
                    configEntity.getDistancia(), configEntity.getDirecionarParaTela());
        }

        return config;
    }

}
