/*
 * Pairs DashboardViewFiltroDado with a PocketDAO subclass and a DashboardViewFiltroDadoValidacao.
 * The four getDadosFiltro overloads are picked at compile time from the argument types. Each of
 * them throws UnsupportedOperationException.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IDashboardViewFiltroDadoDAO;
import com.dorrotec.sim3g.entity.api.model.DashboardViewFiltroDado;
import com.dorrotec.sim3g.validation.api.entity.DashboardViewFiltroDadoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;
import java.util.Set;

public class DashboardViewFiltroDadoDAO extends PocketDAO implements IDashboardViewFiltroDadoDAO{

    /**
     * The body is empty apart from the implicit call to PocketDAO's constructor, whose
     * DAOException is declared.
     */
    public DashboardViewFiltroDadoDAO() throws DAOException {
    }

    @Override
    public Class getAcessedClass() {
        return DashboardViewFiltroDado.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new DashboardViewFiltroDadoValidacao();
    }
    
    @Override
    public List getDadosFiltro(List<Long> idsDashboardView, Set<Long> idsIndicador, Long idUsuario, boolean isTelaInicial) {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }

    @Override
    public List getDadosFiltro(Long idDashboardViewIndicador) {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }

    @Override
    public List getDadosFiltro(List<Long> idDashboardViewIndicadorList) {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }

    @Override
    public List getDadosFiltro(Long idDashboardViewIndicador, Long idUsuario, byte idnDadoVinculadoUsuario) {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }
}
