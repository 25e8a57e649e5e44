/*
 * Declares a two-sided pick list for one dashboard: paged searches over linked and unlinked items,
 * add and remove by id arrays, then save. Results return through the ITelaInicialPickListListener
 * from getEventDelegator, since the searches return void.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.dashboard.facade.telainicial;

import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.listener.telainicial.ITelaInicialPickListListener;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public interface ITelaInicialPickListFacade {
    public void populateDashboard(long idDashboard) throws Exception;

    public void searchVinculado(String valorPesquisa, int paginaAtual, int tamanhoPagina) throws Exception;

    public void searchNaoVinculado(String valorPesquisa, int paginaAtual, int tamanhoPagina) throws Exception;

    public void add(Long[] idTelaInicial) throws Exception;

    public void remover(Long[] idTelaInicial) throws Exception;

    public void save() throws Exception;

    /**
     * Takes a List rather than the arrays used by add and remover. isCreate selects between two
     * handling modes for the same ids.
     */
    public void salvarItensTemporarios(List<Long> idTelaInicial, boolean isCreate) throws Exception;

    /**
     * Takes no arguments, so it can only check items already held by the instance, such as those
     * passed to salvarItensTemporarios.
     */
    public void validarItensTemporarios() throws Exception;

    public EventDelegatorFactory.IEventDelegator<ITelaInicialPickListListener> getEventDelegator();
}
