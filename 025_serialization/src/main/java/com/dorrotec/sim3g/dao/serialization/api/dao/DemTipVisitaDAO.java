/*
 * Declares DemTipVisita as the entity class of this PocketDAO subclass and supplies a new
 * DemTipVisitaValidacao on each getValidador call, with nothing further.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IDemTipVisitaDAO;
import com.dorrotec.sim3g.entity.api.model.DemTipVisita;
import com.dorrotec.sim3g.validation.api.entity.DemTipVisitaValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class DemTipVisitaDAO extends PocketDAO implements IDemTipVisitaDAO {

    @Override
    public EntityValidator getValidador() {
        return new DemTipVisitaValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return DemTipVisita.class;
    }
}
