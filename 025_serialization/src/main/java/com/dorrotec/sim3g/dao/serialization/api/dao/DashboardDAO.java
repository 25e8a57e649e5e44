/*
 * Binds the Dashboard entity to a PocketDAO subclass. getAcessedClass names Dashboard as the
 * handled type and getValidador supplies a DashboardValidacao. The IDashboardDAO query methods do
 * not read their arguments: each returns null, and the count returns 0.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IDashboardDAO;
import com.dorrotec.sim3g.entity.api.model.Dashboard;
import com.dorrotec.sim3g.validation.api.entity.DashboardValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class DashboardDAO extends PocketDAO implements IDashboardDAO{

    /**
     * The empty body still runs PocketDAO's no-argument constructor, and declaring DAOException
     * lets a failure there reach whoever creates this DAO.
     */
    public DashboardDAO() throws DAOException {
    }

    @Override
    public Class getAcessedClass() {
        return Dashboard.class;
    }

    @Override
    public EntityValidator getValidador(){
        return new DashboardValidacao();
    }
    
    @Override
    public List pesquisarDashboard(String condNomeLike, String condDescricaoLike, String condModuloLike, Byte[] condIdnAtivoIn, Byte[] condIdnInconsistenteIn, Long condIdUsuarioIn, Integer first, Integer rowsPg, Class clazz) {
        return null;
    }
    
    @Override
    public List listarDashboard(Long condIdUsuarioIn, Integer first, Integer rowsPg, Class clazz) {
        return null;
    }

    @Override
    public int getCountDashboard(String condNomeLike, String condDescricaoLike, String condModuloLike, Byte[] condIdnAtivoIn, Byte[] condIdnInconsistenteIn, Long condIdUsuarioIn) {
        return 0;
    }

    @Override
    public Object[] getDashboardTelaInicial() {
        return null;
    }

    @Override
    public Long getDashboardPadrao() {
        return null;
    }

    @Override
    public Dashboard findByDashViewIndicador(Long idDashboardViewIndicador) {
        return null;
    }

    @Override
    public Long findByIdDashViewIndicador(Long idDashboardViewIndicador) {
        return null;
    }

    @Override
    public <T> List<T> getIndicadoresInconsistentes(long idDashboard, Class<T> clazz) {
        return null;
    }

    @Override
    public List<String> getModuloList(long idUsuario) {
        return null;
    }
}
