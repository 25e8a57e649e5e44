/*
 * Saves price-table–quota links by turning the entity back into a persistent record through the
 * DAO. Reads are left to the base repository, using the factory above.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecocota;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoCotaDAO;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoCota;
import com.dorrotec.validation.api.exception.ValidationException;

public class TabelaPrecoCotaEntityRepository extends EntityRepository<TabelaPrecoCotaEntity> {

    public TabelaPrecoCotaEntityRepository() throws RepositoryException {
        super(TabelaPrecoCota.class, new TabelaPrecoCotaEntityFactory());
    }

    @Override
    public void add(TabelaPrecoCotaEntity entity) throws DAOException, ValidationException {
        ITabelaPrecoCotaDAO dao = (ITabelaPrecoCotaDAO) DAOFactory.getDao(TabelaPrecoCota.class);
        TabelaPrecoCota tabelaPrecoCota;

        // A zero key marks a link that was never saved, so a new record is built. Otherwise the
        // stored record is loaded and updated in place.
        if (entity.getPk() == 0) {
            tabelaPrecoCota = new TabelaPrecoCota();
        } else {
            tabelaPrecoCota = dao.findByPk(entity.pk);
        }

        // Only the key is set on a new related object, which serves as a reference. A null
        // identity leaves the record's existing relation as it was.
        if (entity.tabelaPreco != null) {
            TabelaPreco tabelaPreco = new TabelaPreco();
            tabelaPreco.setIdTabelaPreco(entity.getTabelaPreco().longValue());
            tabelaPrecoCota.setTabelaPreco(tabelaPreco);
        }

        if (entity.cota != null) {
            Cota cota = new Cota();
            cota.setIdCota(entity.getCota().longValue());
            tabelaPrecoCota.setCota(cota);
        }

        dao.persist(tabelaPrecoCota);
        // Copies the key back so that a new link's entity carries the value assigned during
        // persist.
        entity.pk = tabelaPrecoCota.getPK();
    }
}
