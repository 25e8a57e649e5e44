/*
 * Binds DashboardViewIndicador to a PocketDAO subclass and supplies a new
 * DashboardViewIndicadorValidacao on each call. Its drill-down and lookup queries throw
 * UnsupportedOperationException.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IDashboardViewIndicadorDAO;
import com.dorrotec.sim3g.entity.api.model.DashboardViewIndicador;
import com.dorrotec.sim3g.validation.api.entity.DashboardViewIndicadorValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;
import java.util.Set;

public class DashboardViewIndicadorDAO extends PocketDAO implements IDashboardViewIndicadorDAO{
    
    /**
     * Passes straight to PocketDAO's no-argument constructor and declares its DAOException.
     */
    public DashboardViewIndicadorDAO() throws DAOException {
    }

    @Override
    public Class getAcessedClass() {
        return DashboardViewIndicador.class;
    }
    
    @Override
    public EntityValidator getValidador(){
        return new DashboardViewIndicadorValidacao();
    }

    @Override
    public Object getIndicadorDrillDownTO(Long idDashViewIndicador, Class IndicadorDrillDownTOClass) {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }

    @Override
    public List getIndicadorFilhoDrillDownTO(Long idDashViewIndicador, Class IndicadorDrillDownTOClass) {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }

    @Override
    public List getDashboardViewIndicador(Set<Long> idsIndicador, List<Long> idsDashboardView) {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }
}
