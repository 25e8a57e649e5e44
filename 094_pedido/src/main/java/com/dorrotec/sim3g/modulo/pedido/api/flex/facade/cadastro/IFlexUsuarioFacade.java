/*
 * Facade that manages the users linked to a control-flex record. It mirrors the partner-link
 * facade: it lists, saves, refreshes values and runs lookups. Here the partner and branch lookups
 * take an identity plus a code, and results go to IFlexUsuarioListener.
 */
package com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro;

import com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro.to.ControleFlexTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IFlexUsuarioFacade {

    public void usuariosFlexVinculados(Long idControleFlex) throws Exception;

    /**
     * Listing of linked users with filters for user code and name.
     */
    public void usuariosFlexVinculadosHibernate(Long idControleFlex, String usuaCodigo, String usuaNome) throws Exception;

    public void gravar(Long idControleFlex, ControleFlexTO controleFlex) throws Exception;

    public void atualizaValores(Long idControleFlex, Long idUsuario) throws Exception;

    public void pesquisaUsuarios(Long idControleFlex, String usuaCodigo, String usuaNome) throws Exception;

    /**
     * The partner lookup takes both the partner identity and the partner code.
     */
    public void pesquisaParceiros(Long idControleFlex,  Long clieIdentity,  String clieCodigo) throws Exception;

    public void pesquisaFiliais(Long idControleFlex,  Long infoIdentity,  String infoCodigo) throws Exception;

    public EventDelegatorFactory.IEventDelegator<IFlexUsuarioListener> getEventDelegator();

}
