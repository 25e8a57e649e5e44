/*
 * Stores and deletes financed project areas and keeps each owning ProjetoAgricolaArea's list of
 * financed areas in step. add saves the record first, then appends it to the owning area's list
 * and saves the area. remove detaches the record from that list before deleting it. Both methods
 * look the record up by the entity's key through the repository's own DAO.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrareafinanciada;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrArFinanciada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.EntityRepositoryAgricola;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.IRepositoryAgricola;
import com.dorrotec.util.api.EntityListUtils;
import com.dorrotec.util.api.exception.UtilsException;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;

public class ProjetoAgrArFinanciadaEntityRepository extends EntityRepositoryAgricola<ProjetoAgrArFinanciadaEntity, ProjetoAgrArFinanciada> implements IRepositoryAgricola<ProjetoAgrArFinanciadaEntity, ProjetoAgrArFinanciada> {

    public ProjetoAgrArFinanciadaEntityRepository() throws RepositoryException {
        super(ProjetoAgrArFinanciada.class, new ProjetoAgrArFinanciadaEntityFactory());
    }

    @Override
    public void add(ProjetoAgrArFinanciadaEntity entity) throws ValidationException, WSException {
        IDAO dao = getDao();
        // Works as an upsert: a stored record with this key is overwritten, and if there is none a
        // fresh one is created before the entity's fields are copied in.
        ProjetoAgrArFinanciada areaFinancidaPersist = (ProjetoAgrArFinanciada) dao.findByPk(entity.getId().longValue());
        if (areaFinancidaPersist == null) {
            areaFinancidaPersist = new ProjetoAgrArFinanciada();
        }
        entity.toProjetoAgrAreFinanciada(areaFinancidaPersist);
        // The ERP export flag is reset to 0 on every save, whether the record is new or updated.
        areaFinancidaPersist.setIdnExportadoERP((byte) 0);
        dao.persist(areaFinancidaPersist);
        // The key is read back after persist so that the caller's entity carries the key of the
        // stored record.
        entity.pk = areaFinancidaPersist.getPK();

        dao = DAOFactory.getDao(ProjetoAgricolaArea.class);
        ProjetoAgricolaArea area = areaFinancidaPersist.getProjetoAgricolaArea();
        ProjetoAgricolaArea projetoAgricolaArea = (ProjetoAgricolaArea) dao.findByPk(area.getPK());
        // The area's list may not be set yet, so an empty one is created before the record is
        // appended.
        if (projetoAgricolaArea.getProjetoAgrArFinanciadaList() == null) {
            projetoAgricolaArea.setProjetoAgrArFinanciadaList(new ArrayList<ProjetoAgrArFinanciada>());
        }
        projetoAgricolaArea.getProjetoAgrArFinanciadaList().add(areaFinancidaPersist);
        dao.persist(projetoAgricolaArea);
    }

    @Override
    public void remove(ProjetoAgrArFinanciadaEntity entity) throws RepositoryException {

        if (entity == null) {
            return;
        }

        try {
            IDAO dao = getDao();
            ProjetoAgrArFinanciada areaFinancidaPersist = (ProjetoAgrArFinanciada) dao.findByPk(entity.getId().longValue());
            if (areaFinancidaPersist != null) {
                dao = DAOFactory.getDao(ProjetoAgricolaArea.class);
                ProjetoAgricolaArea area = areaFinancidaPersist.getProjetoAgricolaArea();
                // The record leaves the owning area's list first and is then deleted through this
                // repository's DAO; DAO failures and list-utility failures both surface as
                // RepositoryException.
                EntityListUtils.removeEntityFromList(areaFinancidaPersist, area.getProjetoAgrArFinanciadaList());

                this.getDao().remove(areaFinancidaPersist);
            }
        } catch (DAOException ex) {
            throw new RepositoryException(ex);
        } catch (UtilsException ex) {
            throw new RepositoryException(ex);
        }
    }
}
