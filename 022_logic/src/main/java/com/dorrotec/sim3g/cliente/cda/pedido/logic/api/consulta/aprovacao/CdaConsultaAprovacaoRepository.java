/*
 * Reads and updates the approval levels (PedidoAprovacao) of an order and their observations, and
 * feeds conversation notifications. The read methods build one CdaConsultaAprovacaoTO per approval
 * and fill it from the newest observation, chosen by getLastObservacaoAprovacao. save takes the
 * rows modified in a SlickGrid and writes each approval and its new observation inside one
 * DAOFactory transaction. In that same transaction it may create a new tiered-discount approval,
 * and it can reopen or contest the order. The conversation methods act only when an
 * IConversaService is registered and enables the order-approval origin. situacaoAprovacaoMap is
 * the only state kept between calls: a per-instance cache of approval situations by code.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.consulta.aprovacao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.cliente.cda.consulta.aprovacao.api.to.CdaConsultaAprovacaoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.enums.ESglPedidoCda;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aprovacao.CdaAprovacaoDescontoLogic;
import com.dorrotec.sim3g.dao.api.IControleCotaMovimentoDAO;
import com.dorrotec.sim3g.dao.api.IConversaDAO;
import com.dorrotec.sim3g.dao.api.IObservacaoAprovacaoDAO;
import com.dorrotec.sim3g.dao.api.IPedidoAprovacaoDAO;
import com.dorrotec.sim3g.dao.api.IPedidoDAO;
import com.dorrotec.sim3g.dao.api.ITipoAprovacaoDAO;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoAprovacaoDAO;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.ControleCotaMovimento;
import com.dorrotec.sim3g.entity.api.model.Conversa;
import com.dorrotec.sim3g.entity.api.model.ObservacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.aprovacao.logic.api.tiposituacaoaprovacao.query.TipoSituacaoAprovacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.facade.ESglOrigemConversa;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.facade.ESglTipoMensagem;
import com.dorrotec.sim3g.modulo.notificacao.logic.api.conversa.repository.ConversaRepository;
import com.dorrotec.sim3g.modulo.notificacao.logic.api.conversa.repository.MensagemRepository;
import com.dorrotec.sim3g.modulo.pedido.api.to.ObservacaoAprovacaoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.model.ControleCotaMovimentoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controller.ObservacaoAprovacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoaprovacao.PedidoAprovacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipoaprovacao.TipoAprovacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipoaprovacao.TipoAprovacaoUsuarioQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioHierarquiaQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IConversaService;
import com.dorrotec.validation.api.exception.ValidationException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;

public class CdaConsultaAprovacaoRepository{
    
	/**
	 * Used only by adicionarUsuario, to warn when no recipient is found.
	 */
	private final transient Logger		logger;
	/**
	 * Per-instance cache of approval situations keyed by their code, filled by
	 * getSituacaoAprovacao; it lives as long as this repository object.
	 */
	private Map< String,TipoSituacaoAprovacao >	situacaoAprovacaoMap;
	
	public CdaConsultaAprovacaoRepository(){
		logger				= Log.getLogger(CdaConsultaAprovacaoRepository.class);
		situacaoAprovacaoMap = new HashMap<String, TipoSituacaoAprovacao>();
	}
	
	/**
	 * Carrega as aprovacoes de um Pedido, cada uma com sua ultima ObservacaoAprovacao
	 * @param idPedido
	 * @return
	 * @throws Exception 
	 */
	@SuppressWarnings("unchecked")
	public List<CdaConsultaAprovacaoTO> getList(long idPedido) throws Exception { 
		// Wraps the raw order id in the typed identity that the query builder's pedido filter
		// expects.
		Identity<IPedidoAggregate> pedido = Identity.createFrom(idPedido);
		List<CdaConsultaAprovacaoTO> retorno = new ArrayList<CdaConsultaAprovacaoTO>(0); 
		PedidoAprovacaoQueryBuilder query = PedidoAprovacaoQueryBuilder.and();
		query.pedido(pedido);
		List<PedidoAprovacao> pedidoAprovacaoList = query.getLista();
		// With no approvals the method returns an empty list rather than null.
		if(!ModelUtil.listIsEmpty(pedidoAprovacaoList)) {
			for(PedidoAprovacao pedidoAprovacao : pedidoAprovacaoList) {
				TipoAprovacao tipoAprovacao = pedidoAprovacao.getTipoAprovacao();
				// Approvals without a TipoAprovacao are left out, so the result can have fewer
				// rows than the query returned.
				if(tipoAprovacao!=null) {
					CdaConsultaAprovacaoTO to = new CdaConsultaAprovacaoTO();
					to.setId(pedidoAprovacao.getIdPedidoAprovacao());
					TipoAprovacao tipoAprovacaoSuperior = tipoAprovacao.getTipoAprovacaoSuperior();
					if(tipoAprovacaoSuperior!=null){
						// idTipoAprovacaoSuperior is set only when the type has a superior;
						// otherwise it keeps the TO's default value.
						to.setIdTipoAprovacaoSuperior(tipoAprovacaoSuperior.getIdTipoAprovacao());
					}
					to.setIdTipoAprovacao(tipoAprovacao.getIdTipoAprovacao());
					to.setDescricaoTipoAprovacao(tipoAprovacao.getDescricao());
					to.setSglTipoAprovacao(tipoAprovacao.getSglTipoAprovacao());
					
					// Date, hour, text, user and situation come from the newest observation; when
					// the approval has no observations these fields stay unset on the TO.
					ObservacaoAprovacao observacaoAprovacao = getLastObservacaoAprovacao(pedidoAprovacao);
					if(observacaoAprovacao!=null) {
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
	 * Retorna a ultima observacao do grupo de observacao para uma boleta aprovacao
	 * @param pedidoAprovacao
	 * @return
	 */
	private ObservacaoAprovacao getLastObservacaoAprovacao(PedidoAprovacao pedidoAprovacao) {
		ObservacaoAprovacao entity = null; 
		// The list belongs to the approval entity and is sorted in place below, so callers see it
		// reordered afterwards.
		List<ObservacaoAprovacao> observacaoAprovacaoList = pedidoAprovacao.getObservacaoAprovacaoList();
		
		if(ModelUtil.listIsEmpty(observacaoAprovacaoList)){
			entity = null;
		}else{
			// Sorts newest first: a later dataCadastro comes first; on equal dates the hour string
			// decides, compared in reverse; on equal hours the lower id comes first. Example: same
			// date, hours "09:00:00" and "10:30:00" gives "10:30:00" first; same date and hour
			// with ids 5 and 7 gives id 5 first.
			Collections.sort(observacaoAprovacaoList, new Comparator<ObservacaoAprovacao>() {
				@Override
				public int compare(ObservacaoAprovacao o1, ObservacaoAprovacao o2) {
					return (
					o1.getDataCadastro().after(o2.getDataCadastro())?
					-1:
					o1.getDataCadastro().before(o2.getDataCadastro())?
					1:
							/* Hora de cadastro nula e tratada como vazia; com a mesma hora,
							 * desempata pelo Id em ordem crescente
							 */
					getString(o1.getHoraCadastro()).compareTo(getString(o2.getHoraCadastro()))==0?
					Long.valueOf(o1.getIdObservacaoAprovacao()).compareTo(Long.valueOf(o2.getIdObservacaoAprovacao())):
					getString(o1.getHoraCadastro()).compareTo(getString(o2.getHoraCadastro())) *-1);
				}
				// Lets a null horaCadastro compare as the empty string, so it sorts after any
				// non-empty hour on the same date.
				private String getString(String s){
					return s == null? "" : s;
				}
			});
			// After the sort, index 0 holds the observation with the latest date and hour.
			entity = observacaoAprovacaoList.get(0);
		}
		return entity;
	}

	/**
	 * Retorna os dados sumarizados dos niveis de aprovacao de um Pedido
	 * @param pedido
	 * @return
	 * @throws WSException 
	 */
	@SuppressWarnings("unchecked")
	public List<CdaConsultaAprovacaoTO> getListAprovacaoPedido(long pedido) throws WSException {
		// Builds the same rows as getList, including the superior type id and last-observation
		// fields; the empty-list guard is not used here.
		List<CdaConsultaAprovacaoTO> retorno		= new ArrayList<CdaConsultaAprovacaoTO>();
		Identity<IPedidoAggregate> idPedido			= Identity.createFrom(pedido);
		// One query returns every approval of the order; approvals with a null TipoAprovacao are
		// skipped in the loop below.
		List<PedidoAprovacao> lista					= PedidoAprovacaoQueryBuilder.and().pedido(idPedido).getLista();
		for(PedidoAprovacao pedidoAprovacao : lista) {
			TipoAprovacao tipoAprovacao = pedidoAprovacao.getTipoAprovacao();
			if(tipoAprovacao!=null) {
				CdaConsultaAprovacaoTO to = new CdaConsultaAprovacaoTO();
				to.setId(pedidoAprovacao.getIdPedidoAprovacao());
				to.setIdTipoAprovacao(tipoAprovacao.getIdTipoAprovacao());
				to.setDescricaoTipoAprovacao(tipoAprovacao.getDescricao());
				to.setSglTipoAprovacao(tipoAprovacao.getSglTipoAprovacao());
				TipoAprovacao tipoAprovacaoSuperior = tipoAprovacao.getTipoAprovacaoSuperior();
				if(tipoAprovacaoSuperior != null){
					to.setIdTipoAprovacaoSuperior(tipoAprovacaoSuperior.getIdTipoAprovacao());					
				}
				ObservacaoAprovacao observacaoAprovacao = getLastObservacaoAprovacao(pedidoAprovacao);
				if(observacaoAprovacao!=null) {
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
		return retorno;
	}

	/**
	 * Retorna uma lista de ObservacaoAprovacao de um PedidoAprovacao
	 * @param idPedidoAprovacao
	 * @return
	 * @throws WSException 
	 */
	public List<ObservacaoAprovacaoTO> getObservacaoAprovacaoTOList(long idPedidoAprovacao) throws WSException {
		List<ObservacaoAprovacaoTO> retorno = new ArrayList<ObservacaoAprovacaoTO>(0);
		ObservacaoAprovacaoQueryBuilder query = new ObservacaoAprovacaoQueryBuilder();
		query.pedidoAprovacao(idPedidoAprovacao);
		// Filters observations by the approval's numeric id, not by a loaded entity.
		List<ObservacaoAprovacao> lista = query.getLista();
		if(ModelUtil.listNotEmpty(lista)){
			for(ObservacaoAprovacao observacaoAprovacao : lista) {
				retorno.add(ObservacaoAprovacaoTO.createFrom(observacaoAprovacao));
			}
		}
		// Ordering comes from ObservacaoAprovacaoTO's own natural order; an empty query result
		// yields an empty sorted list.
		Collections.sort(retorno);
		return retorno;
	}

	/**
	 * Loads one approval by primary key through the DAO.
	 */
	public PedidoAprovacao buscarPedidoAprovacao(long idPedidoAprovacao) throws WSException {
		IPedidoAprovacaoDAO pedidoAprovacaoDAO = (IPedidoAprovacaoDAO)DAOFactory.getDao(PedidoAprovacao.class);
		return (PedidoAprovacao)pedidoAprovacaoDAO.findByPk(idPedidoAprovacao);
	}

	/**
	 * Valida e gera uma nova aprovacao para o usuario caso siga as regras da Logica de Aprovacao de Desconto Escalonado
	 * @param pedidoAprovacao
	 * @param usuario
	 * @param descontoEscalonadoLogic
	 * @throws WSException
	 * @throws ValidationException 
	 */
	private void validarEGerarAprovacaoDescontoEscalonado(PedidoAprovacao pedidoAprovacao,
			Usuario usuario, CdaAprovacaoDescontoLogic descontoEscalonadoLogic) throws WSException, ValidationException {
		
		// The order is taken from the existing approval; the new approval and its observations are
		// attached to the same order.
		Pedido pedido = pedidoAprovacao.getPedido();
		IPedidoAprovacaoDAO pedidoAprovacaoDAO = (IPedidoAprovacaoDAO) DAOFactory.getDao(PedidoAprovacao.class);
		IObservacaoAprovacaoDAO obsDAO = (IObservacaoAprovacaoDAO) DAOFactory.getDao(ObservacaoAprovacao.class);
		
		ITipoSituacaoAprovacaoDAO situacaoAprovacaoDAO = (ITipoSituacaoAprovacaoDAO) DAOFactory.getDao(TipoSituacaoAprovacao.class);
		// Both lookups run before the isGerarNovaAprovacao check, so they happen even when no new
		// approval is created.
		TipoSituacaoAprovacao situacaoPendente = situacaoAprovacaoDAO.buscaPorSigla("PD");
		
		ITipoAprovacaoDAO dao = (ITipoAprovacaoDAO) DAOFactory.getDao(TipoAprovacao.class);
		TipoAprovacao tipoAprovacaoDesconto = dao.buscaPorSigla(ESglPedidoCda.SGL_TIPO_APROVACAO_DESCONTO_ESCALONADO.getSgl());
		
		// The discount logic decides for this user whether a further approval level is needed;
		// when it returns false nothing is written.
		if (descontoEscalonadoLogic.isGerarNovaAprovacao(usuario)) {
			
			long idPedido = pedido.getIdPedido();
			long currentTimeMillis = System.currentTimeMillis();
				
			// GERA A NOVA BOLETA ATUAL (COPIA DE APROVACAO ANT)
			PedidoAprovacao novoPedidoAprovacao = new PedidoAprovacao();
			novoPedidoAprovacao.setPedido(pedido);
			novoPedidoAprovacao.setTipoSituacaoAprovacao(situacaoPendente);
			novoPedidoAprovacao.setTipoAprovacao(tipoAprovacaoDesconto);
			// The key joins the order id and the current time in milliseconds; for order 42 at
			// millisecond 1000 it is "42-1000".
			novoPedidoAprovacao.setChave(idPedido + "-" + currentTimeMillis);
			pedidoAprovacaoDAO.persist(novoPedidoAprovacao);
			
			// INCLUI COM CLONE AS OBSERVACOES ANTERIORES
			List<ObservacaoAprovacao> pedidoAprovacaoList = ObservacaoAprovacaoQueryBuilder.and().field("pedidoAprovacao.idPedidoAprovacao", pedidoAprovacao.getIdPedidoAprovacao()).getLista();
			for (ObservacaoAprovacao obsAprovacao : pedidoAprovacaoList) {
				ObservacaoAprovacao cloneObs = new ObservacaoAprovacao();
				cloneObs.setUsuario(obsAprovacao.getUsuario());
				cloneObs.setDataCadastro(obsAprovacao.getDataCadastro());
				cloneObs.setHoraCadastro(obsAprovacao.getHoraCadastro());
				cloneObs.setPedidoAprovacao(novoPedidoAprovacao);
				cloneObs.setTipoSituacaoAprovacao(obsAprovacao.getTipoSituacaoAprovacao());
				cloneObs.setObservacao(obsAprovacao.getObservacao());
				obsDAO.persist(cloneObs);
			}
			
			// INCLUI A NOVA OBSERVACAO QUE INFORMA A MUDANÇA DE ALCADA
			ObservacaoAprovacao obsAprovacao = new ObservacaoAprovacao();
			// Moving the date one second ahead gives the new observation a date and hour after any
			// observation recorded in the current second. That makes getLastObservacaoAprovacao
			// pick it as the newest.
			Date date = new Date();
			Calendar now = Calendar.getInstance();
			now.setTime(date);
			now.add(Calendar.SECOND, 1);
			date = now.getTime();
			
			obsAprovacao.setDataCadastro(date);
			// The hour is stored as zero-padded "HH:mm:ss" text, which is the form the
			// comparator's string comparison orders correctly.
			obsAprovacao.setHoraCadastro(new SimpleDateFormat("HH:mm:ss").format(date));
			obsAprovacao.setUsuario(usuario);
			obsAprovacao.setPedidoAprovacao(novoPedidoAprovacao);
			obsAprovacao.setTipoSituacaoAprovacao(situacaoPendente);
			obsAprovacao.setObservacao("Percentual desconto para aprovação em nova alçada de aprovação.");
			obsDAO.persist(obsAprovacao);
			
			// GRAVA O USUARIO QUE GEROU A APROVACAO
			descontoEscalonadoLogic.gravarUsuarioAprovador(pedido, usuario.getIdUsuario());
		}
		
	}

	/**
	 * Saves with no user and no discount logic, so no new tiered-discount approval is generated.
	 */
	public void save(SlickGridComponent<CdaConsultaAprovacaoTO> slickGrid, long idPedido, long idPedidoAprovacao) throws DAOException, Exception {
		save(slickGrid, idPedido, idPedidoAprovacao, null, null);
	}
	
	/**
	 * Salva as aprovacoes modificadas no grid e, se informados usuario e logica de desconto,
	 * gera nova aprovacao para a primeira aprovacao de desconto escalonado aprovada
	 * @param slickGrid
	 * @param idPedido
	 * @param idPedidoAprovacao
	 * @param usuario
	 * @param descontoEscalonadoLogic
	 * @throws DAOException
	 * @throws Exception
	 */
	public void save(SlickGridComponent<CdaConsultaAprovacaoTO> slickGrid, long idPedido, long idPedidoAprovacao, Usuario usuario, CdaAprovacaoDescontoLogic descontoEscalonadoLogic) throws DAOException, Exception {
		List<CdaConsultaAprovacaoTO> list	= new ArrayList<CdaConsultaAprovacaoTO>(0);
		// A non-zero idPedidoAprovacao restricts the save to that grid row; zero takes every
		// modified row.
		if(idPedidoAprovacao!=0){
			Long[] ids = {idPedidoAprovacao};
			list = slickGrid.getModificados(ids);
		}else{
			list = slickGrid.getModificados();
		}
		// With no modified rows no transaction is opened and nothing changes.
		if(!ModelUtil.listIsEmpty(list)) {
			boolean possuiReprovacao = false;
			boolean possuiContestacao = false;
			DAOFactory.getFactory().beginTransaction();
			try {
				// For each row the approval is persisted first and then its observation, and only
				// after that does the grid's postPersist run.
				for(CdaConsultaAprovacaoTO to : list) {
					
					persistPedidoAprovacao(to);
					persistObservacaoAprovacao(to);
					
					slickGrid.postPersist(to);
					// If a row is both rejected and contested it counts only as a rejection,
					// because of the else-if.
					if(to.isReprovado()) {
						possuiReprovacao=true;										
					}else if(to.isConstestado()) {
						possuiContestacao=true;										
					}
				}
				
				// At most one new approval is generated per save: the first row whose situation
				// code is "AP" and whose type is tiered discount triggers it, then the loop stops.
				if (usuario != null && descontoEscalonadoLogic != null) {
					for(CdaConsultaAprovacaoTO to : list) {
						boolean isAprovada = StringUtils.equalsIgnoreCase(to.getSglTipoSituacaoAprovacao(), "AP");
						boolean isDescontoEscalonado = StringUtils.equalsIgnoreCase(to.getSglTipoAprovacao(),ESglPedidoCda.SGL_TIPO_APROVACAO_DESCONTO_ESCALONADO.getSgl());
						if (isAprovada && isDescontoEscalonado) {
							IPedidoAprovacaoDAO pedidoAprovacaoDAO = (IPedidoAprovacaoDAO) DAOFactory.getDao(PedidoAprovacao.class);
							// Reloads the approval entity by the TO id, since the generation step
							// needs the persisted approval and its order.
							PedidoAprovacao pedidoAprovacao = (PedidoAprovacao) pedidoAprovacaoDAO.findByPk(to.getId());
							validarEGerarAprovacaoDescontoEscalonado(pedidoAprovacao, usuario, descontoEscalonadoLogic);
							break;
						}
					}
				}
				
				// A rejection takes precedence: the order is reopened and contestation is not
				// applied, even if another row was contested.
				if(possuiReprovacao) {
					reabrirPedido(idPedido);
				}else if(possuiContestacao) {
					contestarPedido(idPedido);
				}
				// All writes made above, including the order-status change, are committed
				// together.
				DAOFactory.getFactory().commitTransaction();
			} catch (Exception e) {
				// Any failure rolls back the whole batch and is rethrown to the caller.
				DAOFactory.getFactory().rollBackTransaction();
				throw e;
			}
		}
		
	}
	
	/**
	 * Salvar a situação da aprovacao selecionada
	 * 
	 * @param to
	 * @throws Exception
	 */
	private void persistPedidoAprovacao(CdaConsultaAprovacaoTO to) throws Exception {
		IPedidoAprovacaoDAO dao = (IPedidoAprovacaoDAO) DAOFactory.getDao(PedidoAprovacao.class);
		// Loads the stored approval, merges the TO's values into it with toEntity, and saves the
		// result.
		PedidoAprovacao pedidoAprovacao = (PedidoAprovacao) to.toEntity(dao.findByPk(to.getId()));
		dao.persist(pedidoAprovacao);
		
		IConversaService service = ServiceManager.get(IConversaService.class, false);
		// The block runs only when the conversation service is registered and enables the
		// order-approval origin.
		if(service != null && (service == null || service.habilitaAdicionarConversa(ESglOrigemConversa.APROVACAO_PEDIDO.getSgl()))){
			// Se ja existe chave de aprovação para a conversa, mas ela foi removida, removemos a chave do model Conversa
			IConversaDAO conversaDAO = (IConversaDAO) DAOFactory.getDao(Conversa.class);
			Conversa conversa = conversaDAO.findByIdOrigem(pedidoAprovacao.getIdPedidoAprovacao());
			// When the approval no longer has a key but the linked conversation still holds one,
			// the conversation's key is cleared so both stay in step.
			if(conversa != null && conversa.getChaveAprovacao() != null && pedidoAprovacao.getChave() == null){
				conversa.setChaveAprovacao(null);
				conversaDAO.persist(conversa);
			}
		}
	}
	
	/**
	 * Salvar o texto da observação digitado
	 * 
	 * @param to
	 * @throws Exception
	 */
	private void persistObservacaoAprovacao(CdaConsultaAprovacaoTO to) throws Exception {
		IObservacaoAprovacaoDAO dao = (IObservacaoAprovacaoDAO) DAOFactory.getDao(ObservacaoAprovacao.class);
		// The TO builds the observation itself; each save therefore writes a new observation for
		// every modified row.
		ObservacaoAprovacao observacaoAprovacao = to.toObservacaoAprovacao();
		dao.persist(observacaoAprovacao);
	}
	
	/**
	 * Coloca o pedido em situação que pode ser alterado em caso de alguma aprovação reprovada
	 * 
	 * @param idPedido
	 * @throws Exception 
	 */
	private void reabrirPedido(long idPedido) throws Exception {
		
		IPedidoDAO dao 				= (IPedidoDAO)DAOFactory.getDao(Pedido.class);
		IControleCotaMovimentoDAO ccmdao = (IControleCotaMovimentoDAO)DAOFactory.getDao(ControleCotaMovimento.class);
		
		Pedido pedido = (Pedido)dao.findByPk(idPedido);
		// Sets the order situation to the one with code "NF", found through getTipoSituacaoPedido.
		pedido.setTipoSituacaoPedido(getTipoSituacaoPedido("NF"));
		
		// Removes every quota-movement row linked to the order; because this runs inside save's
		// transaction, a later failure rolls back these removals too.
		List<ControleCotaMovimento> ccmList = ControleCotaMovimentoQueryBuilder.and().pedido(idPedido).getLista();
		if(ModelUtil.listNotEmpty(ccmList)) {
			for(ControleCotaMovimento ccm : ccmList) {
				ccmdao.remove(ccm);
			}
		}
		
		dao.persist(pedido);
		
	}
	
	/**
	 * Em caso de contestação, coloca o pedido na situação PP se nenhuma aprovação estiver reprovada
	 * 
	 * @param idPedido
	 * @throws Exception 
	 */
	@SuppressWarnings("unchecked")
	private void contestarPedido(long idPedido) throws Exception {
		Identity<IPedidoAggregate> pedido					= Identity.createFrom(idPedido);
		PedidoAprovacaoQueryBuilder	query					= PedidoAprovacaoQueryBuilder.and();
		query.pedido(pedido);
		// Counts the order's approvals whose situation code is "RP"; the order moves to "PP" only
		// when that count is zero.
		query.sglTipoSituacaoAprovacao("RP");
		Number count = query.getCount();
		if(count.intValue()==0) {
			IPedidoDAO dao = (IPedidoDAO)DAOFactory.getDao(Pedido.class);
			Pedido p = (Pedido)dao.findByPk(idPedido);
			p.setTipoSituacaoPedido(getTipoSituacaoPedido("PP"));
			dao.persist(p);
		}
	}
	
	private TipoSituacaoPedido getTipoSituacaoPedido(String sglTipoSituacaoPedido) throws Exception {
		ITipoSituacaoPedidoDAO dao					= (ITipoSituacaoPedidoDAO)DAOFactory.getDao(TipoSituacaoPedido.class);
		// Looks up the order situation by its code on every call; unlike approval situations it is
		// not cached.
		TipoSituacaoPedido tipoSituacaoPedido		= dao.buscaPorSigla(sglTipoSituacaoPedido);
		return tipoSituacaoPedido;		
	}


	/**
	 * Returns true when at least one TipoAprovacaoUsuario row links this approval type to this
	 * user.
	 */
	public boolean possuiPermissao(long idTipoAprovacao, long idUsuario) throws Exception{
		TipoAprovacaoUsuarioQueryBuilder query	= TipoAprovacaoUsuarioQueryBuilder.and();
		query.tipoAprovacao(idTipoAprovacao);
		query.usuario(idUsuario, true);
		return query.getCount().intValue()>0;
	}

	public TipoSituacaoAprovacao getSituacaoAprovacao(String sglSituacaoAprovacao) throws Exception {
		TipoSituacaoAprovacao tipoSituacaoAprovacao = null;
		// A cache hit skips the query; a code that is not found is not cached, so later calls with
		// it query again and return null.
		if(situacaoAprovacaoMap.containsKey(sglSituacaoAprovacao)){
			tipoSituacaoAprovacao = situacaoAprovacaoMap.get(sglSituacaoAprovacao);
		}else{
			TipoSituacaoAprovacaoQueryBuilder query = new TipoSituacaoAprovacaoQueryBuilder();
			query.sglTipoSituacaoAprovacao(sglSituacaoAprovacao);
			List<IPrimaryKey> lista = query.getLista();
			if(!ModelUtil.listIsEmpty(lista)){
				// When several rows share the code, the first one returned is used and cached.
				tipoSituacaoAprovacao = (TipoSituacaoAprovacao) lista.get(0);
				situacaoAprovacaoMap.put(sglSituacaoAprovacao, tipoSituacaoAprovacao);
			}
		}		
		return tipoSituacaoAprovacao;
	}

	/**
	 * Adds recipients to the conversation linked to idOrigem, only when the conversation service
	 * enables the order-approval origin and that conversation exists.
	 */
	public void adicionarUsuario(long idOrigem, long idUsuarioGerador, long idTipoAprovacaoSuperior) throws Exception {

		IConversaService service = ServiceManager.get(IConversaService.class, false);
		if(service != null && (service == null || service.habilitaAdicionarConversa(ESglOrigemConversa.APROVACAO_PEDIDO.getSgl()))){
			IConversaDAO dao = (IConversaDAO) DAOFactory.getDao(Conversa.class);
			Conversa conversa= dao.findByIdOrigem(idOrigem);
			
			if(conversa!=null) {								
				// Superiores do usuario gerador, com notificacao habilitada, cadastrados no tipo de aprovacao superior
				Set<Long> destinatarios = UsuarioQueryBuilder.and()
						.usuarioIN((QueryBuilder) TipoAprovacaoUsuarioQueryBuilder.and()
								.addProjection("usuario")
								.usuario((QueryBuilder) UsuarioHierarquiaQueryBuilder.and()
										.addProjection("usuarioSuperior").usuario(idUsuarioGerador).idnUsuarioNotificacao(true))
								.tipoAprovacao(TipoAprovacaoQueryBuilder.and().idTipoAprovacao(idTipoAprovacaoSuperior)))
						.getIds();
				// With no matching superior nothing is added; only a warning is logged with the
				// user and approval type ids.
				if(!destinatarios.isEmpty()){					
					new ConversaRepository().adicionarDestinatario(conversa, idUsuarioGerador, destinatarios);
				} else {
					logger.warn("PedidoAprovacao:: Alterado a alçada de aprovação, não foi encontrado um aprovador responsavel(UsuarioHierarquia) pelo usuario logado "
							+ "[idUsuarioLogado=" 			+ idUsuarioGerador+"] "
							+ "na tabela TipoAprovacaoUsuario para o tipo de aprovação [" + idTipoAprovacaoSuperior +"]");	
				}
			}
		}
	}
	
	/**
	 * Gera uma mensagem destinada ao usuario informado
	 * @param idOrigem
	 * @param usuarioLogado
	 * @param mensagem
	 * @param sglTipoMensagem 
	 * @throws Exception
	 */
	public void gerarMensagem(long idOrigem, Usuario usuarioLogado, String mensagem,  ESglTipoMensagem sglTipoMensagem) throws Exception {

		IConversaService service = ServiceManager.get(IConversaService.class, false);
		// Runs only when the conversation service is registered and enables the order-approval
		// origin; otherwise the message is not created.
		if(service != null && (service == null || service.habilitaAdicionarConversa(ESglOrigemConversa.APROVACAO_PEDIDO.getSgl()))){
			long idUsuarioLogado = usuarioLogado.getIdUsuario();
			IConversaDAO dao = (IConversaDAO) DAOFactory.getDao(Conversa.class);
			Conversa conversa= dao.findByIdOrigem(idOrigem);
			
			if(conversa!=null) {								
				try {
					// The message is added to the conversation found for idOrigem and sent as the
					// logged user.
					new MensagemRepository().adicionarMensagem(idUsuarioLogado, conversa.getIdConversa(), null, mensagem, false, sglTipoMensagem); 
				} catch (WSException e) {
					// A WSException from adding the message is printed and not rethrown, so the
					// caller carries on; other exceptions still propagate.
					e.printStackTrace();
				}
				}
		}
	}
	
	/**
	 * Loads a user by primary key through the generic DAO lookup.
	 */
	public Usuario getUsuario(long idUsuario) throws Exception{
		return (Usuario)DAOFactory.getDao(Usuario.class).findByPk(idUsuario);
	}
}
