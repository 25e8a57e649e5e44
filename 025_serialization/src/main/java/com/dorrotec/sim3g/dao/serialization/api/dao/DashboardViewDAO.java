/*
 * Maps DashboardView to a PocketDAO subclass with a DashboardViewValidacao. Each query declared by
 * IDashboardViewDAO throws UnsupportedOperationException, which is unchecked, so callers are not
 * forced to catch it.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IDashboardViewDAO;
import com.dorrotec.sim3g.entity.api.model.DashboardView;
import com.dorrotec.sim3g.validation.api.entity.DashboardViewValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;
import java.util.Set;

public class DashboardViewDAO extends PocketDAO implements IDashboardViewDAO{
    
    /**
     * The empty body runs PocketDAO's no-argument constructor, and any DAOException from it
     * propagates.
     */
    public DashboardViewDAO() throws DAOException {
    }

    @Override
    public Class getAcessedClass() {
        return DashboardView.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new DashboardViewValidacao();
    }

    @Override
    public List<DashboardView> buscaDashboardViewList(Long id_dashboard) {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }
    
    @Override
    public List<Long> getIdsDashboardViewPorDashboardView(Long id_dashboard_view) {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }

    @Override
    public Set<Long> getIdsIndicadorPorDashboardView(List<Long> idsDashboardView) {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }
}
