/*
 * Builds and saves the approval rows of a quotation (cota) that belongs to an order. getList reads
 * each approval of an order, picks its newest observation through getLastObservacaoAprovacao and
 * fills a grid row. save writes the modified grid rows and their new observations in one DAO
 * transaction, then calls reabrirCotacao when any row is rejected, or contestarCota when a row is
 * contested. Those two methods clear the quota's active movements and post a matching pair of
 * movements against the origin quota. The conversation helpers only act when IConversaService is
 * present and enables conversations for the quotation-approval origin.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.aprovacao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IControleCotaMovimentoDAO;
import com.dorrotec.sim3g.dao.api.IConversaDAO;
import com.dorrotec.sim3g.dao.api.ICotaDAO;
import com.dorrotec.sim3g.dao.api.IObservacaoAprovacaoDAO;
import com.dorrotec.sim3g.dao.api.IPedidoAprovacaoDAO;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.ControleCotaMovimento;
import com.dorrotec.sim3g.entity.api.model.Conversa;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.ObservacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.aprovacao.logic.api.tiposituacaoaprovacao.query.TipoSituacaoAprovacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.facade.ESglOrigemConversa;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.facade.ESglTipoMensagem;
import com.dorrotec.sim3g.modulo.notificacao.logic.api.conversa.repository.ConversaRepository;
import com.dorrotec.sim3g.modulo.notificacao.logic.api.conversa.repository.MensagemRepository;
import com.dorrotec.sim3g.modulo.pedido.api.to.ObservacaoAprovacaoTO;
import com.dorrotec.sim3g.modulo.pedido.api.to.PedidoAprovacaoSlickGridKeyTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controller.ObservacaoAprovacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoaprovacao.PedidoAprovacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipoaprovacao.TipoAprovacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipoaprovacao.TipoAprovacaoUsuarioQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioHierarquiaQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IConversaService;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stateful only through the situation cache, so a single instance keeps lookups it has already
 * made; the map is a plain HashMap with no synchronization or eviction.
 */
public class CotacaoAprovacaoAggregateRepository {
   
   /**
    * Maps a situation code to the TipoSituacaoAprovacao entity found for it; filled lazily by
    * getSituacaoAprovacao.
    */
   private Map<String, TipoSituacaoAprovacao> situacaoAprovacaoMap = new HashMap<String, TipoSituacaoAprovacao>();

   /**
    * Returns true when at least one TipoAprovacaoUsuario row links the given approval type to the
    * given user, judged by the query's count rather than by loading rows.
    */
   public boolean possuiPermissao(long idTipoAprovacao, long idUsuario) throws Exception {
      TipoAprovacaoUsuarioQueryBuilder query = TipoAprovacaoUsuarioQueryBuilder.and();
      query.tipoAprovacao(idTipoAprovacao);
      query.usuario(idUsuario, true);
      return query.getCount().intValue() > 0 ;
   }
   
   /**
    * Returns the cached entity for the code, or queries it and caches the first match. A code with
    * no match returns null and is not stored, so every later call for that code queries again.
    */
   public TipoSituacaoAprovacao getSituacaoAprovacao(String sglSituacaoAprovacao) throws Exception {
      TipoSituacaoAprovacao tipoSituacaoAprovacao = null;
      if(situacaoAprovacaoMap.containsKey(sglSituacaoAprovacao) ) {
         tipoSituacaoAprovacao = situacaoAprovacaoMap.get(sglSituacaoAprovacao);
      } else {
         TipoSituacaoAprovacaoQueryBuilder query = new TipoSituacaoAprovacaoQueryBuilder();
         query.sglTipoSituacaoAprovacao(sglSituacaoAprovacao);
         List<IPrimaryKey> lista = query.getLista();
         if(!ModelUtil.listIsEmpty(lista)) {
            tipoSituacaoAprovacao = (TipoSituacaoAprovacao) lista.get(0);
            situacaoAprovacaoMap.put(sglSituacaoAprovacao, tipoSituacaoAprovacao);
         }
      }
      return tipoSituacaoAprovacao;
   }
   
   public Usuario getUsuario(long idUsuario) throws Exception {
      return (Usuario) DAOFactory.getDao(Usuario.class).findByPk(idUsuario);
   }
   
   /**
    * Converts every observation of the approval into a TO and sorts them with the TO's own natural
    * ordering; with no observations the result is an empty, modifiable list, never null.
    */
   public List<ObservacaoAprovacaoTO> getObservacaoAprovacaoTOList (long idPedidoAprovacao) throws DAOException {
      List<ObservacaoAprovacaoTO> retorno = new ArrayList<ObservacaoAprovacaoTO>(0);
      ObservacaoAprovacaoQueryBuilder query = new ObservacaoAprovacaoQueryBuilder();
      query.pedidoAprovacao(idPedidoAprovacao);
      final List<ObservacaoAprovacao> lista = query.getLista();
      if(ModelUtil.listNotEmpty(lista)) {
         for(ObservacaoAprovacao observacaoAprovacao : lista) {
            retorno.add(ObservacaoAprovacaoTO.createFrom(observacaoAprovacao));
         }
      }
      
      Collections.sort(retorno);
      
      return retorno;
   }
   
   /**
    * Returns one grid row per approval of the order that has a TipoAprovacao; approvals without a
    * type are skipped. Date, hour, last text, user and situation come from the newest observation
    * and stay unset when the approval has none.
    */
   @SuppressWarnings("unchecked")
   public List<PedidoAprovacaoSlickGridKeyTO> getList(long idPedido) throws Exception {
      Identity<IPedidoAggregate> pedido = Identity.createFrom(idPedido);
      List<PedidoAprovacaoSlickGridKeyTO> retorno = new ArrayList<PedidoAprovacaoSlickGridKeyTO>(0);
      PedidoAprovacaoQueryBuilder query = PedidoAprovacaoQueryBuilder.and();
      query.pedido(pedido);
      List<PedidoAprovacao> pedidoAprovacaoList = query.getLista();
      
      if(!ModelUtil.listIsEmpty(pedidoAprovacaoList)) {
         for(PedidoAprovacao pedidoAprovacao : pedidoAprovacaoList) {
            TipoAprovacao tipoAprovacao = pedidoAprovacao.getTipoAprovacao();
            if(tipoAprovacao != null){
               PedidoAprovacaoSlickGridKeyTO to = new PedidoAprovacaoSlickGridKeyTO();
               to.setId(pedidoAprovacao.getIdPedidoAprovacao());
               
               TipoAprovacao tipoAprovacaoSuperior = tipoAprovacao.getTipoAprovacaoSuperior();
               // The superior type is optional, so the superior id is only set when one exists.
               if(tipoAprovacaoSuperior != null) {
                  to.setIdTipoAprovacaoSuperior(tipoAprovacaoSuperior.getIdTipoAprovacao());
               }
               to.setIdTipoAprovacao(tipoAprovacao.getIdTipoAprovacao());
               to.setDescricaoTipoAprovacao(tipoAprovacao.getDescricao());
               // This call sorts the approval's observation list in place, so later reads of
               // getObservacaoAprovacaoList see it newest first.
               ObservacaoAprovacao observacaoAprovacao = getLastObservacaoAprovacao(pedidoAprovacao);
               if(observacaoAprovacao != null) {
                  to.setDataCadastro(observacaoAprovacao.getDataCadastro());
                  to.setHoraCadastro(observacaoAprovacao.getHoraCadastro());
                  to.setUltimaObservacao(observacaoAprovacao.getObservacao());
                  Usuario usuario = observacaoAprovacao.getUsuario();
                  to.setUsuario(usuario);
                  TipoSituacaoAprovacao tipoSituacaoAprovacao = observacaoAprovacao.getTipoSituacaoAprovacao();
                  to.setTipoSituacaoAprovacao(tipoSituacaoAprovacao);
               }
               retorno.add(to);
            }
         }
      }
      return retorno;
   }
   
   /**
    * Returns null for an empty or null list; otherwise sorts the list newest first and returns
    * element 0.
    */
   private ObservacaoAprovacao getLastObservacaoAprovacao(PedidoAprovacao pedidoAprovacao) {
      final List<ObservacaoAprovacao> observacaoAprovacaoList = pedidoAprovacao.getObservacaoAprovacaoList();
      ObservacaoAprovacao aprovacao;
      if(ModelUtil.listIsEmpty(observacaoAprovacaoList)) {
         aprovacao = null;
      } else {
         Collections.sort(observacaoAprovacaoList, new Comparator<ObservacaoAprovacao>() {
            @Override
            public int compare(ObservacaoAprovacao o1, ObservacaoAprovacao o2) {
               // Orders by date descending, then by hour string descending, then by id ascending.
               // Example: same date with hours "09:30:00" and "10:00:00" puts "10:00:00" first;
               // two rows with the same date and hour "10:00:00" and ids 7 and 4 put id 4 first,
               // so 4 is returned.
               return 
                  o1.getDataCadastro().after(o2.getDataCadastro()) ? -1 :
                  o1.getDataCadastro().before(o2.getDataCadastro()) ? 1 :
                  getString(o1.getHoraCadastro()).compareTo(getString(o2.getHoraCadastro())) == 0 ? 
                  Long.valueOf(o1.getIdObservacaoAprovacao()).compareTo(Long.valueOf(o2.getIdObservacaoAprovacao())) :
                  getString(o1.getHoraCadastro()).compareTo(getString(o2.getHoraCadastro())) * -1;
            }

            // A null hour is treated as an empty string, which sorts below any real hour and
            // therefore after it in this descending order.
            private String getString(String s) {
               return s == null ? "" : s;
            }
         });
         aprovacao = observacaoAprovacaoList.get(0);
      }
      return aprovacao;
   }
   
   /**
    * With idPedidoAprovacao other than 0 only that grid row is taken from the modified rows; with
    * 0 every modified row is saved. Nothing happens, and no transaction is opened, when there are
    * no modified rows.
    */
   @SuppressWarnings("unchecked")
   public void save(SlickGridComponent<PedidoAprovacaoSlickGridKeyTO> slickGrid, final long idCota, 
   				    final long idPedidoAprovacao) throws Exception {
      final List<PedidoAprovacaoSlickGridKeyTO> list;
      boolean possuiReprovacao, possuiContestacao;
      
      if(idPedidoAprovacao != 0){
    	  Long[] ids = new Long[]{idPedidoAprovacao};
    	  list = slickGrid.getModificados(ids);
      } else {
      	list = slickGrid.getModificados();
      }
      
      if(!ModelUtil.listIsEmpty(list)) {
         possuiReprovacao = false;
         possuiContestacao = false;
         // All persists for the rows and any quota adjustment share this transaction, so a failure
         // in any step rolls back every row saved so far.
         DAOFactory.getFactory().beginTransaction();
         try {
            for (PedidoAprovacaoSlickGridKeyTO to : list) {
               // The approval is written before its observation, and postPersist runs only after
               // both succeed for that row.
               persistPedidoAprovacao(to);
               persistObservacaoAprovacao(to);
               slickGrid.postPersist(to);

               // A row that is both rejected and contested counts only as rejected because of the
               // else-if.
               if(to.isReprovado()) {
                  possuiReprovacao = true;
               } else if(to.isConstestado()) {
                  possuiContestacao = true;
               }
            }
            // Rejection wins: if any row was rejected the quota is reopened and contestation is
            // not applied, even when other rows were contested.
            if(possuiReprovacao) {
            	reabrirCotacao(idCota);
            } else if(possuiContestacao) {
               contestarCota(idCota);
            }
            DAOFactory.getFactory().commitTransaction();
         } catch (Exception e) {
            DAOFactory.getFactory().rollBackTransaction();
            throw e;
         }
      }
   }
   
   /**
    * Loads the stored approval by the row id and lets the TO merge its values onto it before
    * persisting.
    */
   private void persistPedidoAprovacao(PedidoAprovacaoSlickGridKeyTO to) throws Exception {
      final IPedidoAprovacaoDAO dao = (IPedidoAprovacaoDAO) DAOFactory.getDao(PedidoAprovacao.class);
      PedidoAprovacao pedidoAprovacao = to.toEntity(dao.findByPk(to.getId()));
      dao.persist(pedidoAprovacao);
      
      IConversaDAO conversaDAO = (IConversaDAO) DAOFactory.getDao(Conversa.class);
      // The conversation is looked up with the approval id as its origin id.
      Conversa conversa = conversaDAO.findByIdOrigem(pedidoAprovacao.getIdPedidoAprovacao());
      if(conversa != null && conversa.getChaveAprovacao() != null){
    	  // When the saved approval no longer has a key but its conversation still has one, the
    	  // conversation's approval key is cleared so both stay in step.
    	  if(pedidoAprovacao.getChave()==null){
    		  conversa.setChaveAprovacao(null);
    		  conversaDAO.persist(conversa);
    	  }
      }
   }
   
   /**
    * Each save adds the observation built from the row; nothing here checks whether an equal
    * observation already exists.
    */
   private void persistObservacaoAprovacao(PedidoAprovacaoSlickGridKeyTO to) throws Exception {
      final IObservacaoAprovacaoDAO dao = (IObservacaoAprovacaoDAO) DAOFactory.getDao(ObservacaoAprovacao.class);
      ObservacaoAprovacao observacaoAprovacao = to.toObservacaoAprovacao();
      dao.persist(observacaoAprovacao);
   }
   
   /**
    * Marks the quota as not finalized (0) and, when it has an origin quota, moves the active
    * quantity of each of its control entries to the origin's first control entry.
    */
   private void reabrirCotacao(long idCota) throws Exception {
      ICotaDAO cotaDAO = (ICotaDAO) DAOFactory.getDao(Cota.class);
      IControleCotaMovimentoDAO ccmDAO = (IControleCotaMovimentoDAO) DAOFactory.getDao(ControleCotaMovimento.class);
      
      Cota cota = (Cota) cotaDAO.findByPk(idCota);
      cota.setIdnFinalizado((byte) 0);
      cotaDAO.persist(cota);
      
      Cota cotaOrigem = cota.getCotaOrigem();
      if(cotaOrigem != null) {                          
         List<ControleCota> controleCotaList = cotaOrigem.getControleCotaList();
         // The origin's first control entry is used as the limit entry for every item; the loop
         // needs the origin to have at least one entry.
         ControleCota controleCotaLimite = controleCotaList.get(0);
         List<ControleCota> itensSalvos = cota.getControleCotaList();
         for(ControleCota controleCota : itensSalvos) {
            //Credita o item no pai
            List<ControleCotaMovimento> controleCotaMovimentoList = controleCota.getControleCotaMovimentoList();
            BigDecimal quantidadeTotal = BigDecimal.ZERO;
            // Sums only active movements and deactivates each one it sums. Example: active 5 and 3
            // plus an inactive 2 give a total of 8, and only the 5 and 3 rows become inactive.
            for(ControleCotaMovimento ccm : controleCotaMovimentoList) {
               if(ccm.getIdnAtivo() == 1) { 
                  quantidadeTotal = DecimalUtils.somar(quantidadeTotal, ccm.getQuantidade());
                  ccm.setIdnAtivo((byte) 0);
                  ccmDAO.persist(ccm);
               }
            }
            
            // Posts +total on the origin's limit entry; with the example above this is 8.
            ControleCotaMovimento ccmCreditoLimite = new ControleCotaMovimento();
            ccmCreditoLimite.setControleCota(controleCotaLimite);
            ccmCreditoLimite.setQuantidade(quantidadeTotal);
            Date dataCadastro = new java.util.Date();
            ccmCreditoLimite.setDataMovimento(dataCadastro);
            // The hour is stored as a 24-hour HH:mm:ss string taken from the same Date as the
            // movement date, so both fields agree.
            ccmCreditoLimite.setHoraCadastro(new SimpleDateFormat("HH:mm:ss").format(dataCadastro));
            ccmCreditoLimite.setIdnAtivo((byte)1);
            ccmCreditoLimite.setIdnProcessado((byte) 1);
            // CADRP marks movements created by a rejection; contestarCota uses CADCT instead.
            ccmCreditoLimite.setSglOrigem("CADRP"); 
            ccmCreditoLimite.setUsuarioConsumidor(controleCota.getUsuario());
            ccmCreditoLimite.setObservacao("Crédito gerado automaticamente. Cotação (" + cota.getNumeroCota()+
                     "). Produto (" + cota.getDescricao() +"). [Reprovação]");
            ccmDAO.persist(ccmCreditoLimite);
            
            //Debita o item neste
            ControleCotaMovimento ccmCredito = new ControleCotaMovimento();
            ccmCredito.setControleCota(controleCota);
            ccmCredito.setQuantidade(quantidadeTotal.negate());
            Date dataCadastro1 = new java.util.Date();
            ccmCredito.setDataMovimento(dataCadastro1);
            ccmCredito.setHoraCadastro(new SimpleDateFormat("HH:mm:ss").format(dataCadastro1));
            ccmCredito.setIdnAtivo((byte)1);
            ccmCredito.setIdnProcessado((byte) 1);
            ccmCredito.setSglOrigem("CADRP"); 
            ccmCredito.setUsuarioConsumidor(controleCota.getUsuario());
            ccmCredito.setObservacao("Débito gerado automaticamente. Cotação (" + cota.getNumeroCota()+
                     "). Produto (" + cota.getDescricao() +"). [Reprovação]");
            ccmDAO.persist(ccmCredito);
         }
      }
   }
   
   /**
    * Acts only when no approval of this quota has situation RP. It then marks the quota finalized
    * (1) and posts the same pair of signed movements as reabrirCotacao, tagged CADCT and with
    * contestation texts.
    */
   private void contestarCota(long idCota) throws Exception {
      PedidoAprovacaoQueryBuilder query = PedidoAprovacaoQueryBuilder.and();
      // The filter uses the path cota.idCota directly, since the query builder offers no dedicated
      // method for it here.
      query.field("cota.idCota", Long.valueOf(idCota));
      query.sglTipoSituacaoAprovacao("RP");
      //Só contesta a cota caso não exista nenhum pedidoAprovacao com situacao REPROVADO.
      if(query.getCount().intValue() == 0) {
         ICotaDAO dao = (ICotaDAO) DAOFactory.getDao(Cota.class);
         IControleCotaMovimentoDAO ccmDAO = (IControleCotaMovimentoDAO) DAOFactory.getDao(ControleCotaMovimento.class);
         
         Cota cota = (Cota) dao.findByPk(idCota);
         cota.setIdnFinalizado((byte) 1);
         dao.persist(cota);
         
         Cota cotaOrigem = cota.getCotaOrigem();
         if(cotaOrigem != null) {
            List<ControleCota> controleCotaList = cotaOrigem.getControleCotaList();
            // As in reabrirCotacao, every item posts against the origin quota's first control
            // entry.
            ControleCota controleCotaLimite = controleCotaList.get(0);
            List<ControleCota> itensSalvos = cota.getControleCotaList();
            for(ControleCota controleCota : itensSalvos) {
               //Debita o item no pai
               List<ControleCotaMovimento> controleCotaMovimentoList = controleCota.getControleCotaMovimentoList();
               BigDecimal quantidadeTotal = BigDecimal.ZERO;
               // Same summing rule: only active movements count, and each counted one is
               // deactivated and persisted.
               for(ControleCotaMovimento ccm : controleCotaMovimentoList) {
                  if(ccm.getIdnAtivo() == 1) { 
                     quantidadeTotal = DecimalUtils.somar(quantidadeTotal, ccm.getQuantidade());
                     ccm.setIdnAtivo((byte) 0);
                     ccmDAO.persist(ccm);
                  }
               }
               
               // Positive total on the origin's limit entry, built the same way as the rejection
               // movement apart from origin code and text.
               ControleCotaMovimento ccmDebitoLimite = new ControleCotaMovimento();
               ccmDebitoLimite.setControleCota(controleCotaLimite);
               ccmDebitoLimite.setQuantidade(quantidadeTotal);
               Date dataCadastro = new java.util.Date();
               ccmDebitoLimite.setDataMovimento(dataCadastro);
               ccmDebitoLimite.setHoraCadastro(new SimpleDateFormat("HH:mm:ss").format(dataCadastro));
               ccmDebitoLimite.setIdnAtivo((byte)1);
               ccmDebitoLimite.setIdnProcessado((byte) 1);
               ccmDebitoLimite.setSglOrigem("CADCT"); 
               ccmDebitoLimite.setUsuarioConsumidor(controleCota.getUsuario());
               ccmDebitoLimite.setObservacao("Débito gerado automaticamente. Cotação (" + cota.getNumeroCota()+
                        "). Produto (" + cota.getDescricao() +"). [Contestação]");
               ccmDAO.persist(ccmDebitoLimite);
               
               //Credita o item neste
               ControleCotaMovimento ccmCredito = new ControleCotaMovimento();
               ccmCredito.setControleCota(controleCota);
               ccmCredito.setQuantidade(quantidadeTotal.negate());
               Date dataCadastro1 = new java.util.Date();
               ccmCredito.setDataMovimento(dataCadastro1);
               ccmCredito.setHoraCadastro(new SimpleDateFormat("HH:mm:ss").format(dataCadastro1));
               ccmCredito.setIdnAtivo((byte)1);
               ccmCredito.setIdnProcessado((byte)1);
               ccmCredito.setSglOrigem("CADCT"); 
               ccmCredito.setUsuarioConsumidor(controleCota.getUsuario());
               ccmCredito.setObservacao("Crédito gerado automaticamente. Cotação (" + cota.getNumeroCota()+
                        "). Produto (" + cota.getDescricao() +"). [Contestação]");
               ccmDAO.persist(ccmCredito);
            }
         }
      }
   }
   
   /**
    * Adds notification recipients to the conversation whose origin id is idOrigem; does nothing
    * when the service is missing, disabled for quotation approval, or no conversation exists.
    */
   public void adicionarUsuario(long idOrigem, final long idUsuarioGerador, long idTipoAprovacaoSuperior) throws Exception {
      IConversaService service = ServiceManager.get(IConversaService.class, false);
      boolean adicionarConversa = false;
      if(service != null) {
         adicionarConversa = service.habilitaAdicionarConversa(ESglOrigemConversa.APROVACAO_COTACAO.getSgl());
      }
      if(adicionarConversa) {
         IConversaDAO dao = (IConversaDAO) DAOFactory.getDao(Conversa.class);
         Conversa conversa = dao.findByIdOrigem(idOrigem);
         if(conversa != null) {
            // Nested queries: take the superiors, flagged for notification, of the generating user
            // from UsuarioHierarquia. Keep those linked in TipoAprovacaoUsuario to approval type
            // idTipoAprovacaoSuperior, then collect their user ids.
            Set<Long> destinatarios = UsuarioQueryBuilder.and().usuarioIN(
                  TipoAprovacaoUsuarioQueryBuilder.and().addProjection("usuario").usuario(
                        (QueryBuilder) UsuarioHierarquiaQueryBuilder.and().addProjection("usuarioSuperior").usuario(idUsuarioGerador).idnUsuarioNotificacao(true)
                        ).tipoAprovacao( 
                           TipoAprovacaoQueryBuilder.and().idTipoAprovacao(idTipoAprovacaoSuperior))
                  ).getIds();
            
            if(!destinatarios.isEmpty()){
               new ConversaRepository().adicionarDestinatario(conversa, idUsuarioGerador, destinatarios);
            } else {
               // With no matching approver nothing is added; the case is only written to standard
               // output and no exception is raised.
               System.out.println("PedidoAprovacao:: Alterado a alçada de aprovação, não foi encontrado um aprovador responsavel(UsuarioHierarquia) pelo usuario logado [idUsuarioLogado="+idUsuarioGerador+"] na tabela TipoAprovacaoUsuario para o tipo de aprovação [" + idTipoAprovacaoSuperior + "]");
            }
            
         }
      }
   }
   
   /**
    * Posts a message from the logged user to the conversation of idOrigem under the same service
    * and conversation checks as adicionarUsuario; usuarioLogado is only read once those checks
    * pass.
    */
   public void gerarMensagem(long idOrigem, Usuario usuarioLogado, String mensagem, ESglTipoMensagem sglTipoMensagem) throws Exception{
      IConversaService service = ServiceManager.get(IConversaService.class, false);
      boolean adicionarConversa = false;
      if(service != null) {
         adicionarConversa = service.habilitaAdicionarConversa(ESglOrigemConversa.APROVACAO_COTACAO.getSgl());
      }
      if(adicionarConversa) {
         final long idUsuarioLogado = usuarioLogado.getIdUsuario();
         IConversaDAO dao = (IConversaDAO) DAOFactory.getDao(Conversa.class);
         Conversa conversa = dao.findByIdOrigem(idOrigem);
         if(conversa != null) {
            // A WSException from posting is printed and swallowed, so the caller goes on as if the
            // message had been added; other exceptions still propagate.
            try {
               new MensagemRepository().adicionarMensagem(idUsuarioLogado, Long.valueOf(conversa.getIdConversa()), null, mensagem, false, sglTipoMensagem);
            } catch (WSException e) {
               e.printStackTrace();
            }
         }
      }
   }
}
