/*
 * Facade that manages the partners linked to a control-flex record. It lists them, saves one
 * link's values, refreshes a partner's values and runs lookups for partners, branches and users.
 * Each result goes back through IFlexParceiroListener callbacks.
 */
package com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro;

import com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro.to.ControleFlexTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IFlexParceiroFacade {

    public void parceirosFlexVinculados(Long idControleFlex) throws Exception;

    /**
     * Same listing as parceirosFlexVinculados, but with filters for partner code and name.
     */
    public void parceirosFlexVinculadosHibernate(Long idControleFlex, String clieCodigo, String clieNome) throws Exception;

    public void gravar(Long idControleFlex, ControleFlexTO controleFlex) throws Exception;

    public void atualizaValores(Long idControleFlex, Long idParceiro) throws Exception;
    
    public void pesquisaParceirosLocal(Long idControleFlex, String clieCodigo, String clieNome) throws Exception;

    /**
     * The operacao argument is a primitive long, so it can never be null, unlike the Long ids.
     */
    public void pesquisaFiliais(Long idControleFlex, long operacao, String clieCodigo) throws Exception;

    public void pesquisaUsuarios(Long idControleFlex, String usuaCodigo) throws Exception;
    
    public EventDelegatorFactory.IEventDelegator<IFlexParceiroListener> getEventDelegator();

}
