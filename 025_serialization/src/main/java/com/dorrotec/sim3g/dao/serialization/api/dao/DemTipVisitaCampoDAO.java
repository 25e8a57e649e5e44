/*
 * Declares DemTipVisitaCampo as the entity class for this PocketDAO subclass and builds a new
 * DemTipVisitaCampoValidacao each time getValidador is called; there are no other members.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IDemTipVisitaCampoDAO;
import com.dorrotec.sim3g.entity.api.model.DemTipVisitaCampo;
import com.dorrotec.sim3g.validation.api.entity.DemTipVisitaCampoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class DemTipVisitaCampoDAO extends PocketDAO implements IDemTipVisitaCampoDAO {

    @Override
    public EntityValidator getValidador() {
        return new DemTipVisitaCampoValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return DemTipVisitaCampo.class;
    }
}
