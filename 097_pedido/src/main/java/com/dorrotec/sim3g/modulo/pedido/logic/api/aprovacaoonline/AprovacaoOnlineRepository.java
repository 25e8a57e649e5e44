/*
 * Reads approval data for orders (Pedido) and quotes (Cota) and turns it into transfer objects for
 * an online approval screen. The public search and count methods build a PedidoAprovacao query
 * through getPedidoQuery and getCotaQuery, which turn the screen filters into nested sub-queries.
 * The search then runs the query and sends the rows through the private grouping overload. That
 * overload calls getPedidoAprovacaoTO once per row, which in turn calls getLastObservacaoAprovacao
 * and possuiPermissao. The class keeps no fields, so each call stands alone and the methods can be
 * called in any order.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.aprovacaoonline;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.ObservacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.aprovacao.logic.api.tiposituacaoaprovacao.query.TipoSituacaoAprovacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.query.UsuarioLocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.parceirolocal.ParceiroLocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.ParceiroQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.query.SegmentoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.EAprovacaoTipo;
import com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.to.AprovacaoOnlineDadosIniciaisFiltroTO;
import com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.to.AprovacaoOnlineFiltroTO;
import com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.to.AprovacaoOnlineTO;
import com.dorrotec.sim3g.modulo.pedido.api.to.ObservacaoAprovacaoTO;
import com.dorrotec.sim3g.modulo.pedido.api.to.PedidoAprovacaoSlickGridKeyTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.model.ControleCotaQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controller.ObservacaoAprovacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controller.PedidoAggregateQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cota.model.CotaQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoaprovacao.PedidoAprovacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipoaprovacao.TipoAprovacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipoaprovacao.TipoAprovacaoUsuarioQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.time.CronometroTempoUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AprovacaoOnlineRepository {

   /**
    * Loads one user by id through getUniqueResult; the three true flags are passed on to the query
    * builder unchanged.
    */
   public Usuario buscarusuario(long idUsuario) throws WSException {
      return UsuarioQueryBuilder.and()
         .idUsuario(idUsuario)
         .getUniqueResult(true, true, true);
   }

   /**
    * Returns true only when exactly one order has the number, so a count of 0 or of 2 both give
    * false.
    */
   public boolean verificaPedidoExiste(String numeroPedido) throws WSException {
      return PedidoAggregateQueryBuilder.and()
         .numeroPedido(numeroPedido)
         .count().intValue() == 1;
   }

   /**
    * Fills every filter combo the screen shows on opening; the clients, branches and professionals
    * depend on the user, the other lists do not.
    */
   public AprovacaoOnlineDadosIniciaisFiltroTO getAprovacaoOnlineFiltroTO(long idUsuario) throws WSException {

      // The timer is stopped and printed in the finally block, so the elapsed time is also logged
      // when one of the lookups throws.
      final CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
      final AprovacaoOnlineDadosIniciaisFiltroTO to;
      try {
         to = new AprovacaoOnlineDadosIniciaisFiltroTO();

         // The approval-kind combo comes from the EAprovacaoTipo enum rather than from a query,
         // and it is the only combo configured with the second flag set to true.
         to.setAprovacaoTipoList(ModelUtil.configureComboToList(EAprovacaoTipo.getList(), true, true));
         to.setClientes(ModelUtil.configureComboToList(buscarClienteList(idUsuario), true, false));
         to.setSituacoes(ModelUtil.configureComboToList(buscarSituacaoList(), true, false));
         to.setFiliais(ModelUtil.configureComboToList(buscarFilial(idUsuario, true), true, false));
         to.setSegmentos(ModelUtil.configureComboToList(buscarSegmento(idUsuario, true), true, false));
         to.setProfissionais(ModelUtil.configureComboToList(buscarProfissional(idUsuario), true, false));
         to.setTipoAprovacoes(ModelUtil.configureComboToList(buscarTipoAprovacaoList(), true, false));
      } finally {
         c.pararEImprimirMillisegundos();
      }
      return to;
   }

   /**
    * Like verificaPedidoExiste, this is true only for a count of exactly one.
    */
   public boolean verificaCotacaoExiste(String numeroCota) throws WSException {
      return CotaQueryBuilder.and()
         .numeroCota(numeroCota, true)
         .count().intValue() == 1;
   }

   /**
    * Builds a three-level nested query: the locals linked to the user, then the partners of those
    * locals, then the partner combo restricted by somenteAtivos.
    */
   public List<ComboTO> buscarClienteList(long idUsuario) throws WSException {
      final CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
      try {
         final Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuario);
         // The inner builders add projections ("local", "parceiro"), so each level gives an id set
         // for the outer in() rather than whole rows.
         return ParceiroQueryBuilder.and()
            .in("idParceiro", ParceiroLocalQueryBuilder.and()
               .addProjection("parceiro")
               .local(UsuarioLocalQueryBuilder.and()
                  .addProjection("local")
                  .usuario(usuario, true, (byte) 1)
                  .getQueryObject()
               )
            )
         .somenteAtivos()
            .getComboList();
      } finally {
         c.pararEImprimirMillisegundos();
      }
   }

   public List<ComboTO> buscarTipoAprovacaoList() throws WSException {
      return TipoAprovacaoQueryBuilder.and()
         .somenteAtivos()
         .getComboList();
   }

   public List<ComboTO> buscarSituacaoList() throws WSException {
      return TipoSituacaoAprovacaoQueryBuilder.and()
         .somenteAtivos()
         .getComboList();
   }

   /**
    * Branches come from the locals tied to the user, always passed with true whatever the
    * hierarquia argument holds.
    */
   public List<ComboTO> buscarFilial(long idUsuario, boolean hierarquia) throws WSException {
      return LocalQueryBuilder.and()
         .usuarioFilial(idUsuario, true)
         .somenteAtivos()
         .getComboList();
   }

   /**
    * Segments are the same for every user, because neither argument is used in the query.
    */
   public List<ComboTO> buscarSegmento(long idUsuario, boolean hierarquia) throws WSException {
      return SegmentoQueryBuilder.and().somenteAtivos().getComboList();
   }

   /**
    * Professionals are the users returned by the hierarquia filter for this user, restricted by
    * somenteAtivos.
    */
   public List<ComboTO> buscarProfissional(long idUsuario) throws WSException {
      return UsuarioQueryBuilder.and()
         .hierarquia(idUsuario)
         .somenteAtivos().getComboList();
   }

   /**
    * Any matching TipoAprovacaoUsuario row grants permission; hierarquia is passed straight to the
    * usuario filter.
    */
   public boolean possuiPermissao(long idTipoAprovacao, long idUsuario, boolean hierarquia) throws Exception {
      return TipoAprovacaoUsuarioQueryBuilder.and()
         .tipoAprovacao(idTipoAprovacao)
         .usuario(idUsuario, hierarquia)
         .getCount().intValue() > 0;
   }

   /**
    * Counts open approvals on both orders and quotes that the user may act on, optionally narrowed
    * to one client.
    */
   public int buscarQuantidadeAprovacoesPendentes(Long idUsuario, Long idCliente) throws WSException {

      // Only three situation codes count here, while the list search below uses five.
      TipoSituacaoAprovacaoQueryBuilder tasQuery = TipoSituacaoAprovacaoQueryBuilder.or()
         .sglTipoSituacaoAprovacao("PD")
         .sglTipoSituacaoAprovacao("RP")
         .sglTipoSituacaoAprovacao("CT");
      // An empty filter object means getPedidoQuery and getCotaQuery add only the user, client and
      // situation conditions.
      AprovacaoOnlineFiltroTO filtros = new AprovacaoOnlineFiltroTO();

      PedidoAprovacaoQueryBuilder pedidoQuery = getPedidoQuery(idUsuario, idCliente, filtros, tasQuery);
      PedidoAprovacaoQueryBuilder cotaQuery = getCotaQuery(idUsuario, idCliente, filtros, tasQuery);

      // The same sub-query (approval types linked directly to the user, hierarquia false) is
      // attached to both branches, so approvals of types the user cannot act on are left out of
      // the count.
      TipoAprovacaoUsuarioQueryBuilder tauQuery = TipoAprovacaoUsuarioQueryBuilder.and()
         .addProjection("tipoAprovacao")
         .usuario(idUsuario, false);
      pedidoQuery.in("tipoAprovacao.idTipoAprovacao", tauQuery);
      cotaQuery.in("tipoAprovacao.idTipoAprovacao", tauQuery);

      // The OR of the two id conditions counts an approval once if it belongs to a matching order
      // or to a matching quote.
      final Integer qtdeAprovacoes = PedidoAprovacaoQueryBuilder.or()
         .in("pedido.idPedido", PedidoAprovacaoQueryBuilder.or()
            .addProjection("pedido")
            .addQuery(pedidoQuery))
         .in("cota.idCota", PedidoAprovacaoQueryBuilder.or()
            .addProjection("cota")
            .addQuery(cotaQuery)).getCount();

      return qtdeAprovacoes;
   }

   /**
    * Lists every approval that shares the order's number, with each row converted through
    * getPedidoAprovacaoTO.
    */
   public AprovacaoOnlineTO getPedidoAprovacaoOnlineTO(Long idUsuario, Pedido pedido) throws Exception {
      List<PedidoAprovacaoSlickGridKeyTO> retorno = new ArrayList<PedidoAprovacaoSlickGridKeyTO>();
      List<PedidoAprovacao> itens = PedidoAprovacaoQueryBuilder.and()
         .numeroPedido(pedido.getNumeroPedido())
         .getLista();
      for (PedidoAprovacao pa : itens) {
         retorno.add(getPedidoAprovacaoTO(idUsuario, pa));
      }
      return new AprovacaoOnlineTO(pedido, retorno);
   }

   /**
    * Same as the order variant, but the approvals are matched on the quote number.
    */
   public AprovacaoOnlineTO getCotaAprovacaoOnlineTO(Long idUsuario, Cota cota) throws Exception {
      List<PedidoAprovacaoSlickGridKeyTO> retorno = new ArrayList<PedidoAprovacaoSlickGridKeyTO>();
      List<PedidoAprovacao> itens = PedidoAprovacaoQueryBuilder.and()
         .numeroCota(cota.getNumeroCota())
         .getLista();
      for (PedidoAprovacao pa : itens) {
         retorno.add(getPedidoAprovacaoTO(idUsuario, pa));
      }
      return new AprovacaoOnlineTO(cota, retorno);
   }

   /**
    * Search behind the approval grid; returns one AprovacaoOnlineTO per order or quote, each
    * holding its approval rows.
    */
   public List<AprovacaoOnlineTO> getPedidoAprovacaoList(Long idUsuarioLogado, Long idCliente,
      AprovacaoOnlineFiltroTO filtros) throws Exception {

      // With no situation chosen in the filters, these five codes are used as the default
      // situation set.
      TipoSituacaoAprovacaoQueryBuilder tasQuery = TipoSituacaoAprovacaoQueryBuilder.or()
         .sglTipoSituacaoAprovacao("PD")
         .sglTipoSituacaoAprovacao("AP")
         .sglTipoSituacaoAprovacao("RP")
         .sglTipoSituacaoAprovacao("CA")
         .sglTipoSituacaoAprovacao("CT");
      PedidoAprovacaoQueryBuilder pedidoQuery = getPedidoQuery(idUsuarioLogado, idCliente, filtros, tasQuery);
      PedidoAprovacaoQueryBuilder cotaQuery = getCotaQuery(idUsuarioLogado, idCliente, filtros, tasQuery);
      PedidoAprovacaoQueryBuilder paQuery = PedidoAprovacaoQueryBuilder.or();

      // When the filter has no approval kind, getById returns null, so both orders and quotes are
      // searched.
      Long idAprovacaoTipo = filtros.getIdAprovacaoTipo();
      EAprovacaoTipo aprovacaoTipo = EAprovacaoTipo.getById(idAprovacaoTipo);
      if (aprovacaoTipo == null) {
         paQuery.in("pedido.idPedido", PedidoAprovacaoQueryBuilder.and()
            .addProjection("pedido")
            .addQuery(pedidoQuery));
         paQuery.in("cota.idCota", PedidoAprovacaoQueryBuilder.and()
            .addProjection("cota")
            .addQuery(cotaQuery));
      } else {
         // PEDIDO adds only the order condition and COTA only the quote condition, so the OR query
         // then returns one kind.
         if (EAprovacaoTipo.PEDIDO.equals(aprovacaoTipo)) {
            paQuery.in("pedido.idPedido", PedidoAprovacaoQueryBuilder.and()
               .addProjection("pedido")
               .addQuery(pedidoQuery));
         }
         if (EAprovacaoTipo.COTA.equals(aprovacaoTipo)) {
            paQuery.in("cota.idCota", PedidoAprovacaoQueryBuilder.and()
               .addProjection("cota")
               .addQuery(cotaQuery));
         }
      }

      final List<PedidoAprovacao> lista = paQuery.getLista();
      return getPedidoAprovacaoList(idUsuarioLogado, lista);
   }

   /**
    * Groups approvals by owning order and owning quote, then sorts the groups with
    * AprovacaoOnlineTO's natural ordering.
    */
   private List<AprovacaoOnlineTO> getPedidoAprovacaoList(long idUsuarioLogado, List<PedidoAprovacao> lista)
      throws Exception, DAOException {
      List<AprovacaoOnlineTO> retorno = new ArrayList<AprovacaoOnlineTO>();
      Map<Long, AprovacaoOnlineTO> map = new HashMap<Long, AprovacaoOnlineTO>();
      // pedidos and cotas are grouped apart, as their ids may coincide
      Map<Long, AprovacaoOnlineTO> mapCota = new HashMap<Long, AprovacaoOnlineTO>();
      for (PedidoAprovacao pa : lista) {
         Pedido pedido = pa.getPedido();
         if (pedido != null) {
            final long idPedido = pedido.getIdPedido();
            final PedidoAprovacaoSlickGridKeyTO pedidoAprovacaoTO = getPedidoAprovacaoTO(idUsuarioLogado, pa);
            // The group is created on first sight of an id and stored back with put, so later rows
            // with the same order id join it.
            AprovacaoOnlineTO aprovacaoOnlineTO = map.get(idPedido);
            if (aprovacaoOnlineTO == null) {
               aprovacaoOnlineTO = new AprovacaoOnlineTO(pedido, new ArrayList<PedidoAprovacaoSlickGridKeyTO>());
            }
            aprovacaoOnlineTO.addItem(pedidoAprovacaoTO);
            map.put(idPedido, aprovacaoOnlineTO);
         }
         // This is not an else branch: an approval that has both an order and a quote appears in
         // both groups, and its row is built twice.
         Cota cota = pa.getCota();
         if (cota != null) {
            final long idCota = cota.getIdCota();
            final PedidoAprovacaoSlickGridKeyTO pedidoAprovacaoTO = getPedidoAprovacaoTO(idUsuarioLogado, pa);
            AprovacaoOnlineTO aprovacaoOnlineTO = mapCota.get(idCota);
            if (aprovacaoOnlineTO == null) {
               aprovacaoOnlineTO = new AprovacaoOnlineTO(cota, new ArrayList<PedidoAprovacaoSlickGridKeyTO>());
            }
            aprovacaoOnlineTO.addItem(pedidoAprovacaoTO);
            mapCota.put(idCota, aprovacaoOnlineTO);
         }
      }
      // Order groups come first and quote groups after, but the sort below sets the final order.
      retorno = new ArrayList<AprovacaoOnlineTO>(map.values());
      retorno.addAll(mapCota.values());
      Collections.sort(retorno);
      return retorno;
   }

   /**
    * Builds one grid row. Date, time, note, user and situation come from the newest observation if
    * one exists, else from the approval itself.
    */
   private PedidoAprovacaoSlickGridKeyTO getPedidoAprovacaoTO(long idUsuarioLogado, PedidoAprovacao pa)
      throws Exception {
      PedidoAprovacaoSlickGridKeyTO to = new PedidoAprovacaoSlickGridKeyTO();
      to.setId(pa.getIdPedidoAprovacao());
      to.setChaveAprovacao(pa.getChave());
      // Picks the first observation after sorting newest first; null when the approval has no
      // observations.
      ObservacaoAprovacao observacaoAprovacao = getLastObservacaoAprovacao(pa);
      if (observacaoAprovacao != null) {
         to.setDataCadastro(observacaoAprovacao.getDataCadastro());
         to.setHoraCadastro(observacaoAprovacao.getHoraCadastro());
         to.setUltimaObservacao(observacaoAprovacao.getObservacao());
         Usuario user = observacaoAprovacao.getUsuario();
         if (user != null) {
            // The user is read again by primary key, so the row holds the full Usuario rather than
            // the reference held by the observation.
            to.setUsuario(DAOFactory.getDao(Usuario.class).findByPk(user.getIdUsuario()));
         }
         TipoSituacaoAprovacao tipoSituacaoAprovacao = observacaoAprovacao.getTipoSituacaoAprovacao();
         // When an observation exists, its situation is read again by primary key; the else branch
         // uses the approval's situation as it is.
         to.setTipoSituacaoAprovacao(DAOFactory.getDao(TipoSituacaoAprovacao.class).findByPk(tipoSituacaoAprovacao.getIdTipoSituacaoAprovacao()));
      } else {
         to.setDataCadastro(pa.getDataAprovacao());
         to.setHoraCadastro(pa.getHoraAprovacao());
         to.setUltimaObservacao(pa.getObservacao());
         Usuario user = pa.getUsuarioAprovador();
         if (user != null) {
            to.setUsuario(DAOFactory.getDao(Usuario.class).findByPk(user.getIdUsuario()));
         }
         TipoSituacaoAprovacao tipoSituacaoAprovacao = pa.getTipoSituacaoAprovacao();
         to.setTipoSituacaoAprovacao(tipoSituacaoAprovacao);
      }

      final TipoAprovacao tipoAprovacao = pa.getTipoAprovacao();
      if (tipoAprovacao != null) {
         // The approval type is read again by primary key so its description and superior type are
         // available.
         final TipoAprovacao tipoAprovacao1 = DAOFactory.getDao(TipoAprovacao.class)
            .findByPk(tipoAprovacao.getIdTipoAprovacao());
         to.setIdTipoAprovacao(tipoAprovacao1.getIdTipoAprovacao());
         to.setDescricaoTipoAprovacao(((TipoAprovacao) DAOFactory.getDao(TipoAprovacao.class)
            .findByPk(tipoAprovacao1.getIdTipoAprovacao())).getDescricao());
         final TipoAprovacao tipoAprovacaoSuperior = tipoAprovacao1.getTipoAprovacaoSuperior();
         if (tipoAprovacaoSuperior != null) {
            to.setIdTipoAprovacaoSuperior(tipoAprovacaoSuperior.getIdTipoAprovacao());
         }

         // Permission is checked with hierarquia false, so only a direct link between this type
         // and the user counts.
         boolean permiteAprovarReprovar = possuiPermissao(tipoAprovacao1.getIdTipoAprovacao(), idUsuarioLogado, false);
         to.setPermiteAprovarReprovar(permiteAprovarReprovar);
         // Raising to the next level needs both the right to approve or reject and a superior
         // type: permitted with a superior gives true, permitted without one gives false.
         if (permiteAprovarReprovar) {
            to.setPermiteSubirAlcada(tipoAprovacaoSuperior == null ? false : true);
         } else {
            to.setPermiteSubirAlcada(false);
         }
      }

      // The approver id is set from the approval even when the displayed user came from the latest
      // observation.
      final Usuario usuarioAprovador = pa.getUsuarioAprovador();
      if (usuarioAprovador != null) {
         to.setIdUsuarioAprovador(usuarioAprovador.getIdUsuario());
      }

      return to;
   }

   /**
    * Builds the order side of the search. Order-level filters go on a PedidoAggregate sub-query,
    * and the situation filter goes on the outer PedidoAprovacao query.
    */
   private PedidoAprovacaoQueryBuilder
      getPedidoQuery(Long idUsuarioLogado, Long idCliente, AprovacaoOnlineFiltroTO filtros,
         TipoSituacaoAprovacaoQueryBuilder tipoSituacaoAprovacao) throws WSException {

      PedidoAprovacaoQueryBuilder query = PedidoAprovacaoQueryBuilder.and();
      Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuarioLogado);
      //filtros
      Date de = filtros.getDe();
      Date ate = filtros.getAte();
      String numero = filtros.getNumero();
      Set<Long> filiais = filtros.getIdsFiliaisSelecionados();
      Set<Long> segmentos = filtros.getIdsSegmentosSelecionados();
      Set<Long> profissionais = filtros.getIdsProfissionaisSelecionados();
      Set<Long> tipoAprovacoes = filtros.getIdsTipoAprovacoesSelecionados();
      Set<Long> situacoes = filtros.getIdsSituacoesSelecionados();
      Set<Long> clientes = filtros.getIdsClientesSelecionados();

      PedidoAggregateQueryBuilder pedidoQuery = PedidoAggregateQueryBuilder.and();
      // The date range is applied when either end is set, with the other end passed as null.
      if (idUsuarioLogado != null) {
         pedidoQuery.usuario(usuario, true);
      }
      if (de != null || ate != null) {
         pedidoQuery.data(de, ate);
      }
      if (!StringUtil.isEmpty(numero)) {
         pedidoQuery.numeroPedido(numero, true);
      }
      if (profissionais != null && profissionais.size() > 0) {
         pedidoQuery.profissional(profissionais);
      }
      if (filiais != null && filiais.size() > 0) {
         pedidoQuery.in("localFilialVenda.idLocal", filiais);
      }
      // An order matches a segment filter when either its main segment or its additional segment
      // is in the set.
      if (segmentos != null && segmentos.size() > 0) {
         pedidoQuery.in("idPedido", PedidoAggregateQueryBuilder.or()
            .in("segmento.idSegmento", segmentos)
            .in("segmentoAdicional.idSegmento", segmentos));
      }
      // This narrows the orders, not the approvals: an order with any approval of a selected type
      // qualifies, and all of its approvals in the chosen situations are then returned.
      if (tipoAprovacoes != null && tipoAprovacoes.size() > 0) {
         pedidoQuery.in("idPedido", PedidoAprovacaoQueryBuilder.and()
            .addProjection("pedido")
            .in("tipoAprovacao.idTipoAprovacao", tipoAprovacoes));
      }
      // Situations chosen on screen replace the default code set; they are not combined with it.
      if (situacoes != null && situacoes.size() > 0) {
         query.idsTipoSituacaoAprovacao(situacoes);
      } else {
         query.in("tipoSituacaoAprovacao", tipoSituacaoAprovacao);
      }
      // The selected clients and the idCliente argument are both added to the same builder, so
      // when both are given the order must satisfy both conditions.
      if (clientes != null && clientes.size() > 0) {
         pedidoQuery.cliente(clientes);
      }
      if (idCliente != null) {
         final Identity<ClienteEntity> cliente = Identity.createFrom(idCliente);
         pedidoQuery.cliente(cliente);
      }
      // Links the outer approval query to the orders that meet every order condition above.
      query.in("pedido", pedidoQuery);

      return query;
   }

   /**
    * Quote counterpart of getPedidoQuery. User, professional, branch, segment and client filters
    * go on the ControleCota builder, and the date, number and approval-type filters go on the Cota
    * builder.
    */
   private PedidoAprovacaoQueryBuilder
      getCotaQuery(Long idUsuarioLogado, Long idCliente, AprovacaoOnlineFiltroTO filtros,
         TipoSituacaoAprovacaoQueryBuilder tipoSituacaoAprovacao) throws WSException {

      PedidoAprovacaoQueryBuilder query = PedidoAprovacaoQueryBuilder.and();
      //filtros
      Date de = filtros.getDe();
      Date ate = filtros.getAte();
      String numero = filtros.getNumero();
      Set<Long> filiais = filtros.getIdsFiliaisSelecionados();
      Set<Long> segmentos = filtros.getIdsSegmentosSelecionados();
      Set<Long> profissionais = filtros.getIdsProfissionaisSelecionados();
      Set<Long> tipoAprovacoes = filtros.getIdsTipoAprovacoesSelecionados();
      Set<Long> situacoes = filtros.getIdsSituacoesSelecionados();
      Set<Long> clientes = filtros.getIdsClientesSelecionados();

      final ControleCotaQueryBuilder controleCotaQueryBuilder = ControleCotaQueryBuilder.and();
      CotaQueryBuilder cotaQuery = CotaQueryBuilder.and();

      if (idUsuarioLogado != null) {
         final Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuarioLogado);
         controleCotaQueryBuilder.usuario(usuario, true);
      }
      // Quotes are filtered on their registration date through dataCadastro, while orders use the
      // data filter.
      if (de != null || ate != null) {
         cotaQuery.dataCadastro(de, ate);
      }
      if (!StringUtil.isEmpty(numero)) {
         cotaQuery.numeroCota(numero, true);
      }
      if (profissionais != null && profissionais.size() > 0) {
         controleCotaQueryBuilder.profissional(profissionais);
      }
      if (filiais != null && filiais.size() > 0) {
         controleCotaQueryBuilder.in("localFilial.idLocal", filiais);
      }
      // Quotes are matched on a single segment field; there is no additional-segment alternative
      // as there is for orders.
      if (segmentos != null && segmentos.size() > 0) {
         controleCotaQueryBuilder.in("segmento.idSegmento", segmentos);
      }
      if (tipoAprovacoes != null && tipoAprovacoes.size() > 0) {
         cotaQuery.in("idCota", PedidoAprovacaoQueryBuilder.and()
            .addProjection("cota")
            .in("tipoAprovacao.idTipoAprovacao", tipoAprovacoes));
      }
      if (situacoes != null && situacoes.size() > 0) {
         query.idsTipoSituacaoAprovacao(situacoes);
      } else {
         query.in("tipoSituacaoAprovacao", tipoSituacaoAprovacao);
      }
      if (clientes != null && clientes.size() > 0) {
         controleCotaQueryBuilder.cliente(clientes);
      }
      if (idCliente != null) {
         final Identity<ClienteEntity> cliente = Identity.createFrom(idCliente);
         controleCotaQueryBuilder.cliente(cliente);
      }

      // The ControleCota builder is attached to the quote query only here, after every condition
      // has been added to it, and somenteAtivos is applied to the quotes.
      query.in("cota", cotaQuery
         .controleCota(controleCotaQueryBuilder)
         .somenteAtivos());

      return query;
   }

   /**
    * Loads one approval, then every approval sharing its order number, including the approval
    * itself.
    */
   public AprovacaoOnlineTO getPedidoAprovacao(final long idUsuario, final Long idPedidoAprovacao)
      throws Exception {
      final PedidoAprovacao pedidoAprovacao = PedidoAprovacaoQueryBuilder.and()
         .idPedidoAprovacao(idPedidoAprovacao)
         .getUniqueResult(true, true, true);

      final Pedido pedido = pedidoAprovacao.getPedido();
      final List<PedidoAprovacaoSlickGridKeyTO> list = new ArrayList<PedidoAprovacaoSlickGridKeyTO>();
      // An approval without an order gives a result with a null order and an empty list.
      if (pedido != null) {
         final List<PedidoAprovacao> itens = PedidoAprovacaoQueryBuilder.and()
            .numeroPedido(pedido.getNumeroPedido())
            .getLista();
         for (PedidoAprovacao pa : itens) {
            list.add(getPedidoAprovacaoTO(idUsuario, pa));
         }
      }
      return new AprovacaoOnlineTO(pedido, list);
   }

   /**
    * Sorts the list returned by the approval's getter, so callers reading that list afterwards see
    * it in the new order.
    */
   private ObservacaoAprovacao getLastObservacaoAprovacao(PedidoAprovacao pedidoAprovacao) {
      final ObservacaoAprovacao observacaoAprovacao;

      List<ObservacaoAprovacao> observacaoAprovacaoList = pedidoAprovacao.getObservacaoAprovacaoList();
      if (ModelUtil.listIsEmpty(observacaoAprovacaoList)) {
         observacaoAprovacao = null;
      } else {
         Collections.sort(observacaoAprovacaoList, new Comparator<ObservacaoAprovacao>() {
            @Override
            public int compare(ObservacaoAprovacao o1, ObservacaoAprovacao o2) {
               // The comparator starts at -1, so any pair where either date is null compares as -1
               // in both directions.
               int i = -1;
               final Date dt1 = o1.getDataCadastro();
               final Date dt2 = o2.getDataCadastro();
               if (dt1 != null && dt2 != null) {
                  // Later dates sort first. For example, an entry dated one day after another has
                  // dt1.after(dt2) true, gets -1, and comes ahead.
                  if (dt1.after(dt2)) {
                     i = -1;
                  } else if (dt1.before(dt2)) {
                     i = 1;
                  } else {
                     String horaCadastro1 = getString(o1.getHoraCadastro());
                     String horaCadastro2 = getString(o2.getHoraCadastro());
                     // On equal dates, time strings are compared as text and the result is
                     // negated, so "10:15" comes before "09:30". Equal times fall back to
                     // ascending id, so the lower id comes first.
                     i = horaCadastro1.compareTo(horaCadastro2) == 0
                        ? Long.valueOf(o1.getIdObservacaoAprovacao())
                           .compareTo(Long.valueOf(o2.getIdObservacaoAprovacao()))
                        : horaCadastro1.compareTo(horaCadastro2) * -1;
                  }
               }
               return i;
            }

            // A null time becomes the empty string, which sorts after any non-empty time because
            // of the negation.
            private String getString(String s) {
               return s == null ? "" : s;
            }
         });
         observacaoAprovacao = observacaoAprovacaoList.get(0);
      }
      return observacaoAprovacao;

   }

   /**
    * Returns every observation of one approval as transfer objects, sorted by their natural
    * ordering, or an empty list when there are none.
    */
   public List<ObservacaoAprovacaoTO> getObservacaoAprovacaoTOList(final long idPedidoAprovacao) throws DAOException {
      List<ObservacaoAprovacaoTO> retorno = new ArrayList<ObservacaoAprovacaoTO>(0);
      final List<ObservacaoAprovacao> lista = ObservacaoAprovacaoQueryBuilder.and()
         .pedidoAprovacao(idPedidoAprovacao)
         .getLista();

      if (ModelUtil.listNotEmpty(lista)) {
         for (ObservacaoAprovacao observacaoAprovacao : lista) {
            retorno.add(ObservacaoAprovacaoTO.createFrom(observacaoAprovacao));
         }
         Collections.sort(retorno);
      }
      return retorno;
   }
}
