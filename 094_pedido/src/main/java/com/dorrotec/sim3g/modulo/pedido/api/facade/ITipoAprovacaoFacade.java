/*
 * Declares business operations on approval types and on the professionals linked to them. Two
 * event delegators are exposed, one for approval-type listeners and one for approval-type-user
 * listeners. Every other method, including listing and searching, returns void, so these
 * delegators are the interface's only outward channel. Paging is given as a start index and a row
 * count.
 */
package com.dorrotec.sim3g.modulo.pedido.api.facade;

import com.dorrotec.sim3g.modulo.pedido.api.listener.ITipoAprovacaoListener;
import com.dorrotec.sim3g.modulo.pedido.api.listener.ITipoAprovacaoUsuarioListener;
import com.dorrotec.sim3g.modulo.pedido.api.to.TipoAprovacaoTO;
import com.dorrotec.sim3g.modulo.pedido.api.to.TipoAprovacaoUsuarioTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

/**
 * Interface que representa as operações de negócio sobre as instâncias de TipoAprovacao.
 */
public interface ITipoAprovacaoFacade
{

  public EventDelegatorFactory.IEventDelegator<ITipoAprovacaoListener> getEventDelegator();

  public EventDelegatorFactory.IEventDelegator<ITipoAprovacaoUsuarioListener> getEventDelegatorUsuario();

  public void addTipoAprovacao( TipoAprovacaoTO tipoCobranca )
    throws Exception;

  public void alterarTipoAprovacaoUsuario( TipoAprovacaoUsuarioTO tipoAprovUsuTO )
    throws Exception;

  public void removerProfissional( Long ids[] )
    throws Exception;

  /**
   * Links the professionals in ids to approval type idTipoAprovacao; removerProfissional takes
   * only ids.
   */
  public void addProfissional( long idTipoAprovacao, Long[] ids )
    throws Exception;

  public void save( Long[] ids )
    throws Exception;

  public void cancelar( Long[] ids )
    throws Exception;

  public void getList()
    throws Exception;

  public void getList( String nome, String codigo, Byte[] idnAtivo, int inicio, int quantidade )
    throws Exception;

  /**
   * Receives the ids as an ordered List, unlike the array-based batch methods.
   */
  public void alteraOrdem( List<Long> ids )
    throws Exception;

  public void getTipoAprovacaoList( long id, String nome )
    throws WSException;

  /**
   * Searches professionals not linked to the approval type, filtered by name, category, user code
   * and active flags, paged by first and rowsPg.
   */
  public void searchProfissionalNaoVinculado( String nomeProfissional, long idCategoria, long idTipoAprovacao, String usuario_codigo, Byte[] validValit_idn_ativoItens, int first, int rowsPg )
    throws Exception;

  /**
   * Counterpart search over professionals already linked to the approval type, without the
   * category filter.
   */
  public void searchProfissionalVinculado( long idTipoAprovacao, String nomeProfissional, String usuario_codigo, Byte[] validValit_idn_ativoItens, int first, int rowsPg )
    throws Exception;

  public void gravarTipoAprovacaoUsuario( long id )
    throws Exception;
}
