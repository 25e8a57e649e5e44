/*
 * Declares list-level operations over many dashboards: paged search, add, batch save and cancel by
 * id arrays, single removal, and icon handling. Listing and search return void, so their rows
 * reach callers only through the IDashboardBIFacadeListener obtained from getEventDelegator.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.dashboard.facade.bi;

import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to.DashboardTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IDashboardBIFacade {
    public void save(Long[] idDashboard) throws Exception;

    public void getList() throws Exception;

    /**
     * The two context bounds are boxed Byte arrays, so either they or their elements may be null.
     */
    public void pesquisarDashboard(String nome, String descricao, String modulo, Byte[] contextoInicial, Byte[] contextoFinal,
            int paginaAtual, int tamanhoPagina) throws Exception;

    public void add(DashboardTO dashboard) throws Exception;

    public void cancel(Long[] idDashboard) throws Exception;

    public void remove(Long idDashboard) throws Exception;

    public EventDelegatorFactory.IEventDelegator<IDashboardBIFacadeListener> getEventDelegator();

    public List<ComboTO> getModulos();

    /**
     * alterarIcone takes no dashboard id while gravarIcone takes one, so any link between the
     * bytes and a dashboard has to come from instance state between these calls.
     */
    public void alterarIcone(byte[] icone);

    public String gravarIcone(long idDashboard) throws Exception;

    public Boolean verificaTemIcone(long idDashboard) throws Exception;

    public byte[] buscaIconeDashboard(long idDashboard) throws Exception;
}
