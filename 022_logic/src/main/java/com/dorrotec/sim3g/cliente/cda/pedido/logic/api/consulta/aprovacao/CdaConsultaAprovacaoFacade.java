/*
 * Backs the approval screen of a CDA pedido. It loads the pedido's approval rows into a
 * SlickGridComponent and changes them in memory when the user approves, reproves, contests or
 * raises the approval level, telling the registered listener about each change. Actions read and
 * write rows through the grid, so buscaPedidoAprovacao or buscaAprovacoesPorPedidoAprovacao must
 * run before any action that looks up a row by id. The grid's changes reach
 * CdaConsultaAprovacaoRepository.save only through confirmarAprovacao, while each action sends its
 * chat messages and chat users to the repository at once. Scaled-discount approvals are checked by
 * a CdaAprovacaoDescontoLogic kept per loaded pedido instead of the per-level permission check.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.consulta.aprovacao;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.cliente.cda.consulta.aprovacao.api.facade.ICdaConsultaAprovacaoFacade;
import com.dorrotec.sim3g.cliente.cda.consulta.aprovacao.api.facade.ICdaConsultaAprovacaoListener;
import com.dorrotec.sim3g.cliente.cda.consulta.aprovacao.api.to.CdaConsultaAprovacaoTO;
import com.dorrotec.sim3g.cliente.cda.consulta.aprovacao.api.to.CdaObservacaoAprovacaoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.enums.ESglPedidoCda;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aprovacao.CdaAprovacaoDescontoLogic;
import com.dorrotec.sim3g.dao.api.IPedidoAprovacaoDAO;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.facade.ESglTipoMensagem;
import com.dorrotec.sim3g.modulo.pedido.api.to.ObservacaoAprovacaoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.exception.UsuarioSemPermissaoAprovacaoException;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CdaConsultaAprovacaoFacade implements ICdaConsultaAprovacaoFacade {

  /**
   * This is created on the first scaled-discount approval or reproval and reused until another
   * pedido is loaded. It can still be null when confirmarAprovacao passes it
   * to save.
   */
  private CdaAprovacaoDescontoLogic descontoEscalonadoLogic;

  /**
   * Does the lookups, permission checks, chat messages and final save for this facade.
   */
  private CdaConsultaAprovacaoRepository repository;

  /**
   * Event delegator created for the listener interface; every grid change is pushed through it so
   * the view follows the grid.
   */
  private ICdaConsultaAprovacaoListener listener;

  /**
   * In-memory rows for the loaded pedido, looked up by PedidoAprovacao id; actions change rows
   * here and confirmarAprovacao passes the grid to the repository.
   */
  private SlickGridComponent<CdaConsultaAprovacaoTO> slickGrid;

  @SuppressWarnings("unchecked")
  public CdaConsultaAprovacaoFacade() {

    repository = new CdaConsultaAprovacaoRepository();
    listener = EventDelegatorFactory.createEventDelegator(ICdaConsultaAprovacaoListener.class);

    // The grid is built for PedidoAprovacao rows through the raw constructor, which is why the
    // constructor suppresses unchecked warnings.
    slickGrid = new SlickGridComponent(PedidoAprovacao.class);
  }

  @SuppressWarnings("unchecked")
  public EventDelegatorFactory.IEventDelegator<ICdaConsultaAprovacaoListener> getListener() {

    // Casts the delegator built in the constructor back to its delegator type; getEventDelegator
    // returns the same object.
    return (EventDelegatorFactory.IEventDelegator<ICdaConsultaAprovacaoListener>) listener;
  }

  @SuppressWarnings("unchecked")
  public EventDelegatorFactory.IEventDelegator<ICdaConsultaAprovacaoListener> getEventDelegator() {

    return (EventDelegatorFactory.IEventDelegator<ICdaConsultaAprovacaoListener>) listener;
  }

  public void buscaAprovacoesPorPedidoAprovacao(long idPedidoAprovacao) throws WSException {

    // Resolves the approval to its pedido and reloads every approval row of that pedido, not only
    // the one asked for.
    PedidoAprovacao pedidoAprovacao = repository.buscarPedidoAprovacao(idPedidoAprovacao);
    long idPedido = pedidoAprovacao.getPedido().getIdPedido();

    buscaPedidoAprovacao(idPedido);
  }

  /**
   * Atualiza o slickgrid
   * 
   * @param pedido
   * @throws WSException
   */
  @Override
  public void buscaPedidoAprovacao(long pedido) throws WSException {

    List<CdaConsultaAprovacaoTO> listAprovacaoPedido = repository.getListAprovacaoPedido(pedido);
    // Dropping the discount logic here makes the next scaled-discount action build a new one for
    // the newly loaded pedido.
    descontoEscalonadoLogic = null;

    // Atualiza o slick grid
    slickGrid.addItens(listAprovacaoPedido);

    // The listener gets the full list and then its size, so 3 rows give atualizaCount(3).
    listener.atualizaItems(listAprovacaoPedido);
    listener.atualizaCount(listAprovacaoPedido.size());
  }

  public List<ObservacaoAprovacaoTO> getObservacaoAprovacaoTOList(long idPedidoAprovacao) throws Exception {

    // Reads the observations straight from the repository and leaves the grid untouched.
    return repository.getObservacaoAprovacaoTOList(idPedidoAprovacao);
  }

  /**
   * Efetua a aprovacao do pedido
   * 
   * @param idPedidoAprovacao
   * @param usuario
   * @param observacao
   * @throws UsuarioSemPermissaoAprovacaoException
   * @throws Exception
   */
  @Override
  public void aprovar(long idPedidoAprovacao, Usuario usuario, String observacao) throws Exception {

    // The entity is read from the database to get the pedido and its approval type, while the
    // change itself is made on the grid row in alterarSituacao.
    IPedidoAprovacaoDAO pedidoAprovacaoDAO = DAOFactory.getDao(PedidoAprovacao.class);
    PedidoAprovacao pedidoAprovacao = pedidoAprovacaoDAO.findByPk(idPedidoAprovacao);
    Pedido pedido = pedidoAprovacao.getPedido();
    TipoAprovacao tipoAprovacao = pedidoAprovacao.getTipoAprovacao();

    String mensagem;
    boolean validarPermissao = true;

    String sgl = tipoAprovacao.getSglTipoAprovacao();
    // Only the scaled-discount type, matched by sigla ignoring case, goes through the discount
    // logic. That logic validates the user itself, so the level permission check in
    // alterarSituacao is turned off.
    if (StringUtils.equalsIgnoreCase(sgl, ESglPedidoCda.SGL_TIPO_APROVACAO_DESCONTO_ESCALONADO.getSgl())) {

      // The instance is built once per loaded pedido.
      if (descontoEscalonadoLogic == null) {
        descontoEscalonadoLogic = new CdaAprovacaoDescontoLogic(pedido);
      }

      descontoEscalonadoLogic.validarAprovacao(pedidoAprovacao, usuario);
      validarPermissao = false;
    }

    // A null, empty or whitespace-only observation is replaced by a default text with the pedido
    // number.
    if (StringUtils.isBlank(observacao)) {
      mensagem = "O pedido nº" + pedido.getNumeroPedido() + " foi aprovado";
    }
    else {
      mensagem = observacao;
    }

    // When the check is on and the user lacks permission for the row's level, this throws
    // UsuarioSemPermissaoAprovacaoException before any chat message is written.
    alterarSituacao(idPedidoAprovacao, usuario, mensagem, "AP", validarPermissao);

    // Adiciona item no chat
    repository.gerarMensagem(pedido.getIdPedido(), usuario, mensagem, ESglTipoMensagem.APROVADO);
  }

  /**
   * Este metodo sobe a alcada de aprovacao de um pedido. Dependendo da alcada a efetuar aprovacao
   * consequentemente o proximo passo do pedido muda
   * 
   * @param idPedidoAprovacao
   * @param usuarioLogado
   * @param observacao
   * @throws Exception
   */
  @Override
  public void subirAlcadaAprovacao(long idPedidoAprovacao, Usuario usuarioLogado, String observacao) throws Exception {

    // The row must already be in the grid from buscaPedidoAprovacao, and its superior level id
    // decides whether the level can be raised.
    CdaConsultaAprovacaoTO item = slickGrid.getItem(idPedidoAprovacao);

    String tipoAprovacaoAnterior = item.getDescricaoTipoAprovacao();
    Long idTipoAprovacaoSuperior = item.getIdTipoAprovacaoSuperior();

    if (idTipoAprovacaoSuperior == null) {
      throw new UsuarioSemPermissaoAprovacaoException("Alçada superior nao existe");
    }

    // The superior level must exist both on the row and in the database; a missing one in either
    // place gives the same exception.
    TipoAprovacao tipoAprovacaoSuperior = DAOFactory.getDao(TipoAprovacao.class).findByPk(idTipoAprovacaoSuperior);
    if (tipoAprovacaoSuperior == null) {
      throw new UsuarioSemPermissaoAprovacaoException("Alçada superior nao existe");
    }

    IPedidoAprovacaoDAO pedidoAprovacaoDAO = DAOFactory.getDao(PedidoAprovacao.class);
    PedidoAprovacao pedidoAprovacao = pedidoAprovacaoDAO.findByPk(idPedidoAprovacao);
    Pedido pedido = pedidoAprovacao.getPedido();

    String mensagem;
    if (StringUtils.isBlank(observacao)) {
      mensagem = "Alterada a alçada de aprovação do pedido nº" + pedido.getNumeroPedido() + " de " + tipoAprovacaoAnterior + " para " + tipoAprovacaoSuperior.getDescricao();
    }
    else {
      mensagem = observacao;
    }

    // After the superior id is cleared, the row shows no further level until it is reloaded.
    // Because permiteAprovarReprovar is set to false, aprovarTodos and reprovarTodos skip this
    // row.
    item.setIdTipoAprovacaoSuperior(null);
    item.setIdTipoAprovacao(tipoAprovacaoSuperior.getIdTipoAprovacao());
    item.setDescricaoTipoAprovacao(tipoAprovacaoSuperior.getDescricao());
    item.setPermiteAprovarReprovar(false);
    item.setUsuario(usuarioLogado);
    item.setUsuarioAprovador(usuarioLogado);
    item.setDataHoraCadastro(new Date());
    item.setUltimaObservacao(mensagem);

    // Atualiza o slick grid
    slickGrid.addItem(item);

    listener.atualizaItem(item);
    listener.atualizaObservacaoAprovacao(CdaObservacaoAprovacaoTO.createFrom(item));

    // Adds the user's superiors registered on the higher approval level to the pedido's chat.
    repository.adicionarUsuario(pedido.getIdPedido(), usuarioLogado.getIdUsuario(), tipoAprovacaoSuperior.getIdTipoAprovacao());

    // Adiciona item no chat
    repository.gerarMensagem(pedido.getIdPedido(), usuarioLogado, mensagem, ESglTipoMensagem.MENSAGEM);
  }

  /**
   * Efetua a reprovacao do pedido
   * 
   * @param idPedidoAprovacao
   * @param usuarioLogado
   * @param observacao
   * @throws Exception
   */
  @Override
  public void reprovar(long idPedidoAprovacao, Usuario usuarioLogado, String observacao) throws Exception {

    IPedidoAprovacaoDAO pedidoAprovacaoDAO = DAOFactory.getDao(PedidoAprovacao.class);
    PedidoAprovacao pedidoAprovacao = pedidoAprovacaoDAO.findByPk(idPedidoAprovacao);
    Pedido pedido = pedidoAprovacao.getPedido();
    TipoAprovacao tipoAprovacao = pedidoAprovacao.getTipoAprovacao();

    String mensagem;
    boolean validarPermissao = true;

    String sgl = tipoAprovacao.getSglTipoAprovacao();
    // Same scaled-discount branch as aprovar, and it shares the same cached discount logic, so
    // approving and reproving rows of one pedido both validate through one instance.
    if (StringUtils.equalsIgnoreCase(sgl, ESglPedidoCda.SGL_TIPO_APROVACAO_DESCONTO_ESCALONADO.getSgl())) {

      if (descontoEscalonadoLogic == null) {
        descontoEscalonadoLogic = new CdaAprovacaoDescontoLogic(pedido);
      }

      descontoEscalonadoLogic.validarAprovacao(pedidoAprovacao, usuarioLogado);
      validarPermissao = false;
    }

    if (StringUtils.isBlank(observacao)) {
      mensagem = "O pedido nº" + pedido.getNumeroPedido() + " foi reprovado";
    }
    else {
      mensagem = observacao;
    }

    // The sigla 'RP' is turned into a situation through the repository inside alterarSituacao.
    alterarSituacao(idPedidoAprovacao, usuarioLogado, mensagem, "RP", validarPermissao);

    // Adiciona item no chat
    repository.gerarMensagem(pedido.getIdPedido(), usuarioLogado, mensagem, ESglTipoMensagem.REPROVADO);
  }

  /**
   * Efetua a contestacao do pedido
   * 
   * @param idPedidoAprovacao
   * @param usuario
   * @param observacao
   * @throws Exception
   */
  @Override
  public void contestar(long idPedidoAprovacao, Usuario usuario, String observacao) throws Exception {

    IPedidoAprovacaoDAO pedidoAprovacaoDAO = DAOFactory.getDao(PedidoAprovacao.class);
    PedidoAprovacao pedidoAprovacao = pedidoAprovacaoDAO.findByPk(idPedidoAprovacao);
    Pedido pedido = pedidoAprovacao.getPedido();

    String mensagem;
    if (StringUtils.isBlank(observacao)) {
      mensagem = "O pedido nº" + pedido.getNumeroPedido() + " foi contestado e está pendente de aprovação";
    }
    else {
      mensagem = observacao;
    }

    // Efetua a contestacao do pedido
    alterarSituacao(idPedidoAprovacao, usuario, mensagem, "CT", true);

    // Adiciona item no chat
    repository.gerarMensagem(pedido.getIdPedido(), usuario, mensagem, ESglTipoMensagem.CONTESTADO);
  }

  /**
   * Muda o status de aprovacao do pedido
   * 
   * @param idPedidoAprovacao
   * @param usuario
   * @param observacao
   * @param sgl
   * @param validarPermissao
   * @throws Exception
   */
  private void alterarSituacao(long idPedidoAprovacao, Usuario usuario, String observacao, String sgl, boolean validarPermissao) throws Exception {

    // The grid row is changed, not the database entity.
    CdaConsultaAprovacaoTO item = slickGrid.getItem(idPedidoAprovacao);

    if (validarPermissao) {
      // Contesting ('CT') skips the permission check even when validarPermissao is true.
      if (!"CT".equals(sgl) && !this.possuiPermissao(item.getIdTipoAprovacao(), usuario.getIdUsuario())) {
        throw new UsuarioSemPermissaoAprovacaoException();
      }
    }

    // The row is marked with the new situation, user, time and observation, and it is excluded
    // from bulk actions by setting permiteAprovarReprovar to false.
    item.setTipoSituacaoAprovacao(this.getSituacaoAprovacao(sgl));
    item.setUsuario(usuario);
    item.setUsuarioAprovador(usuario);
    item.setDataHoraCadastro(new Date());
    item.setUltimaObservacao(observacao);
    item.setPermiteAprovarReprovar(false);

    // Putting the row back into the grid keeps the changed row for the later save.
    slickGrid.addItem(item);

    // Atualiza a grid
    listener.atualizaItem(item);

    listener.atualizaObservacaoAprovacao(CdaObservacaoAprovacaoTO.createFrom(item));
  }

  public void contestar(long idPedidoAprovacao, long idUsuario, String observacao) throws Exception {

    // Loads the user by id and delegates to the Usuario overload.
    Usuario usuario = repository.getUsuario(idUsuario);
    this.contestar(idPedidoAprovacao, usuario, observacao);
  }

  /**
   * Aprova todos os pedidos de aprovacao, validando se o usuario possui permissao para aprovar o
   * pedido
   * 
   * @param usuario
   * @throws Exception
   * @throws UsuarioSemPermissaoAprovacaoException
   */
  public void aprovarTodos(Usuario usuario) throws Exception, UsuarioSemPermissaoAprovacaoException {

    this.aprovarReprovarTodos(usuario, "AP");
  }

  /**
   * Reprova todos os pedidos de aprovacao, validando se o usuario possui permissao para aprovar o
   * pedido
   * 
   * @param usuario
   * @throws Exception
   * @throws UsuarioSemPermissaoAprovacaoException
   */
  public void reprovarTodos(Usuario usuario) throws Exception, UsuarioSemPermissaoAprovacaoException {

    this.aprovarReprovarTodos(usuario, "RP");
  }

  private void aprovarReprovarTodos(Usuario usuario, String sgl) throws Exception, UsuarioSemPermissaoAprovacaoException {

    // Only 'AP' and 'RP' reach this method, so one of these flags is always true and the filter
    // below always applies.
    boolean isAprovar = "AP".equals(sgl);
    boolean isReprovar = "RP".equals(sgl);

    boolean isException = false;
    StringBuilder tiposException = new StringBuilder();

    List<CdaConsultaAprovacaoTO> itens = slickGrid.getItens();

    for (CdaConsultaAprovacaoTO item : itens) {
      if (isAprovar || isReprovar) {
        if (!item.isPermiteAprovarReprovar()) {
          continue;
        }
      }

      // Rows the user may not act on are skipped and their level descriptions collected, so the
      // other rows are still processed before the exception is thrown.
      if (!this.possuiPermissao(item.getIdTipoAprovacao(), usuario.getIdUsuario())) {
        tiposException.append(item.getDescricaoTipoAprovacao()).append(", ");
        isException = true;
        continue;
      }

      long idPedidoAprovacao = item.getId();

      if (isAprovar) {
        // A null observation makes aprovar use its default message. Unless the row is
        // scaled-discount, aprovar checks permission again in alterarSituacao.
        this.aprovar(idPedidoAprovacao, usuario, null);
      }
      else if (isReprovar) {
        this.reprovar(idPedidoAprovacao, usuario, null);
      }
    }

    // Sent after the loop, so the listener receives every row once more, whether it changed or
    // not.
    listener.atualizaItems(slickGrid.getItens());

    if (isException) {
      // Removes the last comma of the collected list, so 'A, B, ' becomes 'A, B ' with its
      // trailing space kept.
      tiposException.deleteCharAt(tiposException.lastIndexOf(","));
      throw new UsuarioSemPermissaoAprovacaoException(tiposException.toString());
    }
  }

  /**
   * Ao confirmar as aprovacoes dos pedidos, as alteracoes sao gravadas no banco
   * 
   * @throws Exception
   */
  @Override
  public void confirmarAprovacao(long idPedido, long idPedidoAprovacao, Usuario usuario) throws Exception {

    // The discount logic passed here is null unless a scaled-discount approval or reproval ran for
    // the loaded pedido.
    repository.save(slickGrid, idPedido, idPedidoAprovacao, usuario, descontoEscalonadoLogic);
  }

  /**
   * @throws Exception
   */
  public void confirmarAprovacao(long idPedido, long idPedidoAprovacao) throws Exception {

    // This overload saves with no user and no discount logic.
    repository.save(slickGrid, idPedido, idPedidoAprovacao);
  }

  private boolean possuiPermissao(long idTipoAprovacao, long idUsuario) throws Exception {

    // Permission is granted per approval level and user.
    return repository.possuiPermissao(idTipoAprovacao, idUsuario);
  }

  private TipoSituacaoAprovacao getSituacaoAprovacao(String sglSituacaoAprovacao) throws Exception {

    // Turns a sigla such as 'AP' into its TipoSituacaoAprovacao through the repository.
    return repository.getSituacaoAprovacao(sglSituacaoAprovacao);
  }
}
