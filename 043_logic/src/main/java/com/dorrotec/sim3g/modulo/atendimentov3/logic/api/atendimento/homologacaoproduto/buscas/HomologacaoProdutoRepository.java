/*
 * Reads and writes product homologations, their visits, the images attached to visits and to
 * homologations, and calendar bookings tied to a partner. Lookups go through query builders, while
 * writes fetch a DAO from DAOFactory on each call and persist or remove entities directly. Saving
 * a homologation has two stages: add merges the aggregate into a HomologacaoProduto row, then
 * addVisitaLogic reconciles the stored visits against the aggregate, deleting removed visits after
 * their images. Image uploads and bookings take the current user from Sim3gThreadLocal, so they
 * need a thread where a user has been set.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.homologacaoproduto.buscas;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IAgendaDAO;
import com.dorrotec.sim3g.dao.api.IAgendaLembreteDAO;
import com.dorrotec.sim3g.dao.api.IAgendaParceiroDAO;
import com.dorrotec.sim3g.dao.api.IAtendimentoDAO;
import com.dorrotec.sim3g.dao.api.IHomologacaoProdutoDAO;
import com.dorrotec.sim3g.dao.api.IHomologacaoProdutoImgDAO;
import com.dorrotec.sim3g.dao.api.IHomologacaoProdutoVisitaDAO;
import com.dorrotec.sim3g.dao.api.IHomologacaoProdutoVisitaImgDAO;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.dao.api.ITipoAgendaDAO;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaLembrete;
import com.dorrotec.sim3g.entity.api.model.AgendaParceiro;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.HomologacaoProduto;
import com.dorrotec.sim3g.entity.api.model.HomologacaoProdutoImg;
import com.dorrotec.sim3g.entity.api.model.HomologacaoProdutoVisita;
import com.dorrotec.sim3g.entity.api.model.HomologacaoProdutoVisitaImg;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TipoAgenda;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.homologacaoproduto.buscas.HomologacaoProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query.AtendimentoQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ETipoSituacaoHomologacao;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.homologacaoproduto.aggregate.HomologacaoProdutoAggregate;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.homologacaoproduto.aggregate.IHomologacaoProdutoAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.querybuilder.ContatoQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.query.ProdutoQueryBuilder;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.ObservarAlteracoes;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

public class HomologacaoProdutoRepository {

	/**
	 * Only add writes to this logger, just before it wraps a failure.
	 */
	Logger logger = Log.getLogger(HomologacaoProdutoRepository.class);
	
	public Atendimento getAtendimento(Long idAtendimento) throws DAOException{
		return AtendimentoQueryBuilder.and()
				.field("idAtendimento", idAtendimento)
				.getUniqueResult(false, true, false);
	}
	
	/**
	 * Pairs each contact's PK with its name for a combo. If the query finds nothing, the combo
	 * list starts empty but still goes through configureComboToList.
	 */
	public List<ComboTO> buscarContatoList(Identity<LocalAggregate> local) throws DAOException {
		List<ContatoPessoa> contatoPessoaList = ContatoQueryBuilder.and()
				.local(local)
				.getLista();
		
		List<ComboTO> list = new ArrayList<ComboTO>();
		if (ModelUtil.listNotEmpty(contatoPessoaList)) {
			for (ContatoPessoa contatoPessoa : contatoPessoaList) {
				list.add(new ComboTO(contatoPessoa.getPK(), contatoPessoa.getNome()));
			}
		}
		
		return ModelUtil.configureComboToList(list, true, true);
	}

	/**
	 * Only active products are offered, and they pass through the same configureComboToList call
	 * as the contact combo.
	 */
	public List<ComboTO> buscarMaterialList() throws DAOException {
		return ModelUtil.configureComboToList(
					ProdutoQueryBuilder.and()
						.somenteAtivos()
						.getComboList(),
					true, 
					true);		
	}
	
	/**
	 * Creates or updates the homologation row keyed by the aggregate's pk, copies the aggregate
	 * plus the given situation and evaluation into it, then reconciles visits. Every exception,
	 * validation ones included, is logged and rethrown as RepositoryException, so callers see a
	 * single exception type.
	 */
	public void add(IHomologacaoProdutoAggregate iAggregate, Long idTipoSituacao, String avaliacao) throws RepositoryException{
		try {
			
			// getMonitorado yields the concrete aggregate behind the interface, whose pk field and
			// conversion methods are used below.
			HomologacaoProdutoAggregate aggregate = (HomologacaoProdutoAggregate)ObservarAlteracoes.getMonitorado(iAggregate);

			IHomologacaoProdutoDAO homologacaoDAO = DAOFactory.getDao(HomologacaoProduto.class);

			// The id comes from the aggregate, not from a generator here. For example, aggregate
			// pk 42 with no stored row makes a new row with PK 42.
			long idHomologacao = aggregate.pk;
			HomologacaoProduto homologacaoProduto = (HomologacaoProduto) homologacaoDAO.findByPk(idHomologacao);

			boolean isNew = false;
					
			if (null == homologacaoProduto) {
				isNew = true;
				homologacaoProduto = new HomologacaoProduto();
				
				homologacaoProduto.setPK(idHomologacao);
			}
			
			// The copy runs before any persist so that a new row is stored with its data already
			// filled in.
			aggregate.toHomologacaoProduto(homologacaoProduto, idTipoSituacao, avaliacao);
			
			if (isNew) {
				homologacaoDAO.persist(homologacaoProduto);
				//atualiza a PK no HomologacaoProdutoAggregate para futuras modificaoes
				aggregate.pk = homologacaoProduto.getPK();
				long pk = aggregate.pk;
			}
			
			homologacaoDAO.persist(homologacaoProduto);
			
			// Writing the PK back lets later saves of the same aggregate find this row through
			// findByPk.
			aggregate.pk = homologacaoProduto.getPK();
			

			// Visits are reconciled only after the parent row is stored, because each visit entity
			// is built against homologacaoProduto.
			addVisitaLogic(aggregate, homologacaoProduto);
			
			
		} catch (ValidationException ve){
			logger.error("Problemas ao validar dados para persistir a homologacaoProduto", ve);
			throw new RepositoryException(ve);
		} catch (Exception e) {
			logger.error("Problemas ao gravar a homologacaoProduto", e);
			throw new RepositoryException(e);
		}
	}
	
	/**
	 * Loads the atendimento and the visits already stored for this homologation. visitasToEntity
	 * then splits them into maps keyed by visit id under "removidos" and "atuais". Removed visits
	 * lose their images first and are then deleted, and the current ones are persisted.
	 */
	public void addVisitaLogic(HomologacaoProdutoAggregate aggregate,  HomologacaoProduto homologacaoProduto) throws ValidationException, RepositoryException, Exception {

		// Persistindo (ou excluindo) as visitas
		IHomologacaoProdutoVisitaDAO VisitaDAO = (IHomologacaoProdutoVisitaDAO) DAOFactory.getDao(HomologacaoProdutoVisita.class);
		IHomologacaoProdutoVisitaImgDAO VisitaImgDAO = (IHomologacaoProdutoVisitaImgDAO) DAOFactory.getDao(HomologacaoProdutoVisitaImg.class);
		
		IAtendimentoDAO atendimentoDAO = DAOFactory.getDao(Atendimento.class);
		long idAtendimento = aggregate.getIdAtendimento();
		// The atendimento is looked up through the id the aggregate holds and is handed to
		// visitasToEntity together with the stored visits.
		Atendimento atendimento = (Atendimento)atendimentoDAO.findByPk(idAtendimento);
		
		List<HomologacaoProdutoVisita> visitasAnteriores = VisitaDAO.buscaPorHomologacaoProduto(homologacaoProduto);
		
		Map<String, Map<Long, HomologacaoProdutoVisita>> visitasMap = aggregate.visitasToEntity(visitasAnteriores, homologacaoProduto, atendimento);
		
		// The keys "removidos" and "atuais" must match the ones visitasToEntity puts into the map.
		Map<Long, HomologacaoProdutoVisita> removidosList = visitasMap.get("removidos");
		// Images are deleted before their visit, so no image row is left pointing at a visit that
		// has been removed.
		for (Long id : removidosList.keySet()) {
			
			List<HomologacaoProdutoVisitaImg> imagens = VisitaImgDAO.getListByIdVisita(id);
			for (HomologacaoProdutoVisitaImg imagem : imagens) {
				VisitaImgDAO.remove(imagem);
			}
			
		}		
		for (HomologacaoProdutoVisita visita : removidosList.values()) {
			VisitaDAO.remove(visita);
		}
		
		// Every visit under "atuais" is persisted, whether it is new or was already stored.
		Map<Long, HomologacaoProdutoVisita> visitasList = visitasMap.get("atuais");
		for (HomologacaoProdutoVisita visita : visitasList.values()) {
			VisitaDAO.persist(visita);
		}
		
	}

	public HomologacaoProduto getHomologacaoProduto(Long idHomologacao) throws DAOException {
		return HomologacaoProdutoQueryBuilder.and()
				.field("idHomologacaoProduto", idHomologacao)
				.getUniqueResult(false, true, false);
	}

	/**
	 * Filters through the parent's id path, homologacaoProduto.idHomologacaoProduto, with the
	 * identity unwrapped by longValue.
	 */
	public List<HomologacaoProdutoVisita> buscarVisitas(Identity<IHomologacaoProdutoAggregate> id) throws DAOException {
		return HomologacaoProdutoVisitaQueryBuilder.and()
				.field("homologacaoProduto.idHomologacaoProduto", id.longValue())
				.getLista();
	}
	
	public Produto buscarProduto(Identity<ProdutoAggregate> idProduto)
			throws DAOException {
		return ProdutoQueryBuilder.and()
				.produto(idProduto)
				.getUniqueResult(false, true, false);
	}
	
	/**
	 * Stores the raw bytes as a new image of visit idVisita, tagged with the origin code, and
	 * returns the PK the row has after persist.
	 */
	public Long adicionarImagemVisita(byte[] bytes, Long idVisita, String sglOrigem) throws DAOException, ValidationException  {
		IHomologacaoProdutoVisitaDAO homologacaoVisitaDAO = (IHomologacaoProdutoVisitaDAO) DAOFactory.getDao(HomologacaoProdutoVisita.class);
		IHomologacaoProdutoVisitaImgDAO imagemDAO = (IHomologacaoProdutoVisitaImgDAO) DAOFactory.getDao(HomologacaoProdutoVisitaImg.class);
		
		HomologacaoProdutoVisita visita = homologacaoVisitaDAO.findByPk(idVisita);
		
	    HomologacaoProdutoVisitaImg imagem = new HomologacaoProdutoVisitaImg();
	    
	    // A fresh Usuario that carries only the current user's PK is attached, instead of the
	    // thread-local instance itself.
	    Usuario usuario = new Usuario();
	    usuario.setPK(Sim3gThreadLocal.getUsuario().getPK());
	    
	    imagem.setImagem(bytes);
	    imagem.setHomologacaoProdutoVisita(visita);
	    imagem.setUsuario(usuario);
	    imagem.setSglOrigemVisita(sglOrigem);
	    imagemDAO.persist(imagem);
	    
	    return imagem.getPK();
	}

	
	/**
	 * Deletes by id without checking origin, unlike removerImagemHomologacao.
	 */
	public void removerImagemVisita(Long id) throws DAOException {
		IHomologacaoProdutoVisitaImgDAO dao = (IHomologacaoProdutoVisitaImgDAO) DAOFactory.getDao(HomologacaoProdutoVisitaImg.class);
		HomologacaoProdutoVisitaImg imagem = dao.findByPk(id);
		dao.remove(imagem);
		
	}
	
	/**
	 * Each ComboTO carries an image id in getIdLong and its caption in getDescricao. Each image is
	 * loaded, given its caption and persisted in turn, and an empty list changes nothing.
	 */
	public void gravarLegendasVisita(List<ComboTO> legendas) throws DAOException, ValidationException {
		IHomologacaoProdutoVisitaImgDAO dao = (IHomologacaoProdutoVisitaImgDAO) DAOFactory.getDao(HomologacaoProdutoVisitaImg.class);
		
		for (ComboTO legenda : legendas) {
			HomologacaoProdutoVisitaImg imagem = dao.findByPk(legenda.getIdLong());
			imagem.setLegenda(legenda.getDescricao());
			dao.persist(imagem);
		}
	}
	
	public String getLegendaImagem(Long id) throws DAOException {
		IHomologacaoProdutoVisitaImgDAO dao = (IHomologacaoProdutoVisitaImgDAO) DAOFactory.getDao(HomologacaoProdutoVisitaImg.class);
		HomologacaoProdutoVisitaImg imagem = dao.findByPk(id);
		
		return imagem.getLegenda();
	}
	
	public void gravarLegendaImagem(Long id, String legenda) throws DAOException, ValidationException {
		IHomologacaoProdutoVisitaImgDAO dao = (IHomologacaoProdutoVisitaImgDAO) DAOFactory.getDao(HomologacaoProdutoVisitaImg.class);
		HomologacaoProdutoVisitaImg imagem = dao.findByPk(id);
		imagem.setLegenda(legenda);
		dao.persist(imagem);
	}

	/**
	 * Reserves an id from the HomologacaoProdutoVisita generator, so a visit can carry its id
	 * before add persists it.
	 */
	public Long getIdNovaVisita() throws LogicException{
		return ModelUtil.generateId(HomologacaoProdutoVisita.class);
	}

	/**
	 * Offers only active situations that have idnFinalizar 1, and excludes the EM_ABERTO one.
	 */
	public List<ComboTO> buscarTipoSituacaoList() throws DAOException {
		return TipoSituacaoHomologacaoQueryBuilder.and()
				.fieldNE("sglTipoSituacaoHomologacao", ETipoSituacaoHomologacao.EM_ABERTO.getSgl())
				.idnFinalizar((byte) 1)
				.somenteAtivos()
				.getComboList();
	}
	


	/**
	 * Lists active agenda types whose idnSistema is 0.
	 */
	public List<ComboTO> buscarTipoAgendaList() throws DAOException {
		return new QueryBuilder(TipoAgenda.class)
				.fieldByObject("idnSistema", (byte) 0)
				.somenteAtivos()
				.getComboList();
	}


	/**
	 * Creates three rows in this order: the Agenda, an AgendaParceiro linking it to the partner,
	 * and an AgendaLembrete reminder. Each row takes its PK from generateId before it is
	 * persisted. The agenda goes first because the other two reference it.
	 */
	public void agendar(
			Long idTipoAgenda,
			Date dataInicio, String horaInicio,
			Date dataFim, String horaFim,
			String observacao, String nomeParceiro, String sglOrigem,
			Identity<ClienteEntity> idParceiro) throws DAOException, ValidationException, LogicException {
		
		IAgendaDAO agendaDAO = DAOFactory.getDao(Agenda.class);
		IAgendaParceiroDAO agendaParceiroDAO = DAOFactory.getDao(AgendaParceiro.class);
		IAgendaLembreteDAO agendaLembreteDAO = DAOFactory.getDao(AgendaLembrete.class);
		ITipoAgendaDAO tipoAgendaDAO = DAOFactory.getDao(TipoAgenda.class);
		IParceiroDAO parceiroDAO = DAOFactory.getDao(Parceiro.class);
		
		Agenda agenda = new Agenda();
		agenda.setPK(ModelUtil.generateId(Agenda.class));
		// data and hora record the moment of creation. The booked window is held separately in
		// dataInicio/horaInicio through dataFim/horaFim.
		agenda.setData(DateUtil.newDate());
		// The partner name fills the message template for the agenda description.
		agenda.setDescricao(AppMessages.get("homologacao.agendamento.descricao", nomeParceiro ));
		agenda.setObservacao(observacao);
		agenda.setHora(TimeUtils.newTime());
		agenda.setSglStatus("NI");
		agenda.setUsuarioGerador(Sim3gThreadLocal.getUsuario());
		agenda.setUsuarioResponsavel(Sim3gThreadLocal.getUsuario());
		agenda.setTipoAgenda(tipoAgendaDAO.findByPk(idTipoAgenda));
		agenda.setDataInicio(dataInicio);
		agenda.setHoraInicio(horaInicio);
		agenda.setDataFim(dataFim);
		agenda.setHoraFim(horaFim);
		agenda.setSglOrigem(sglOrigem);
		agenda.setIdnCancelado((byte) 0);
		agenda.setIdnImportante((byte) 0);
		agenda.setIdnEnviadoOutlook((byte) 0);
		agendaDAO.persist(agenda);
		
		AgendaParceiro agendaParceiro = new AgendaParceiro();
		agendaParceiro.setPK(ModelUtil.generateId(AgendaParceiro.class));
		agendaParceiro.setAgenda(agenda);
		agendaParceiro.setParceiro(parceiroDAO.findByPk(idParceiro.longValue()));
		agendaParceiroDAO.persist(agendaParceiro);
		
		AgendaLembrete agendaLembrete = new AgendaLembrete();
		agendaLembrete.setPK(ModelUtil.generateId(AgendaLembrete.class));
		agendaLembrete.setAgenda(agenda);
		
		// Lembrete fixo 15 minutos antes do inicio
		agendaLembrete.setTempo("15");
		agendaLembrete.setDescricaoTempo(AppMessages.get("homologacao.agendamento.minutos", "15"));
		
		// The reminder time is horaInicio minus 15 minutes, so a start of 09:00 gives 08:45. Only
		// the time part is kept, so a start of 00:10 gives 23:55 while dataLembrete stays
		// dataInicio.
		Date horaLembrete = TimeUtils.stringToTime(horaInicio);
		Calendar c = Calendar.getInstance();
		c.setTime(horaLembrete);
		c.add(Calendar.MINUTE, -15);
		
		agendaLembrete.setHoraLembrete(TimeUtils.timeToString(c.getTime()));
		agendaLembrete.setDataLembrete(dataInicio);
		// With idnEmail 0 and idnMensagem 1, the reminder is flagged for message delivery and not
		// for email.
		agendaLembrete.setIdnEmail((byte) 0);
		agendaLembrete.setIdnMensagem((byte) 1);
		agendaLembrete.setUsuario(Sim3gThreadLocal.getUsuario());
		agendaLembreteDAO.persist(agendaLembrete);
	}

	@SuppressWarnings("unchecked")
	public List<HomologacaoProdutoVisitaImg> getImagensVisita(Long id) throws DAOException {
		return new QueryBuilder(HomologacaoProdutoVisitaImg.class)
				.field("homologacaoProdutoVisita.idHomologacaoProdutoVisita", id).getLista();
	}

	/**
	 * Returns the stored bytes, or null when no image row has that id.
	 */
	public byte[] getImagemVisita(Long id) throws DAOException {
		HomologacaoProdutoVisitaImg visitaImagem = (HomologacaoProdutoVisitaImg) new QueryBuilder(HomologacaoProdutoVisitaImg.class)
				.field("idHomologacaoProdutoVisitaImg", id).getUniqueResult(false, true, false);
		byte[] imagem = null;
		if(visitaImagem != null){
			imagem = visitaImagem.getImagem();
		}
		return imagem;
	}

	@SuppressWarnings("unchecked")
	public List<HomologacaoProdutoImg> getImagensHomologacao(long id) throws DAOException {
		return new QueryBuilder(HomologacaoProdutoImg.class)
						.field("homologacaoProduto.idHomologacaoProduto", id).getLista();	}

	/**
	 * Returns the stored bytes, or null when no homologation image has that id.
	 */
	public byte[] getImagemHomologacao(Long id) throws DAOException {
		HomologacaoProdutoImg homologacaoImagem = (HomologacaoProdutoImg) new QueryBuilder(HomologacaoProdutoImg.class)
				.field("idHomologacaoProdutoImg", id).getUniqueResult(false, true, false);
		byte[] imagem = null;
		if(homologacaoImagem != null){
			imagem = homologacaoImagem.getImagem();
		}
		return imagem;
	}

	/**
	 * Works like adicionarImagemVisita but attaches the image to a homologation: it stamps the
	 * current user's PK and the origin code, then returns the persisted PK.
	 */
	public Long adicionarImagemHomologacao(byte[] bytes, Identity<IHomologacaoProdutoAggregate> id, String sglOrigem) throws DAOException, ValidationException {
		IHomologacaoProdutoDAO homologacaoDAO = DAOFactory.getDao(HomologacaoProduto.class);
		IHomologacaoProdutoImgDAO homologacaoIgmDAO = (IHomologacaoProdutoImgDAO)DAOFactory.getDao(HomologacaoProdutoImg.class);
		
		HomologacaoProduto homologacao = homologacaoDAO.findByPk(id.longValue());
		
	    HomologacaoProdutoImg imagem = new HomologacaoProdutoImg();
	    
	    Usuario usuario = new Usuario();
	    usuario.setPK(Sim3gThreadLocal.getUsuario().getPK());
	    
	    imagem.setImagem(bytes);
	    imagem.setHomologacaoProduto(homologacao);
	    imagem.setUsuario(usuario);
	    imagem.setSglOrigemHomologacaoImagem(sglOrigem);
	    homologacaoIgmDAO.persist(imagem);
	    
	    return imagem.getPK();
	}

	/**
	 * An unknown id throws WSException with that id in the text. An origin code that differs from
	 * the stored one also throws, with a message key, so an image can only be removed through the
	 * origin that added it.
	 */
	public void removerImagemHomologacao(Long id, String sglOrigem) throws WSException {
		IHomologacaoProdutoImgDAO dao = (IHomologacaoProdutoImgDAO) DAOFactory.getDao(HomologacaoProdutoImg.class);
		HomologacaoProdutoImg imagem = dao.findByPk(id);
		
		if (imagem == null) {
			throw new WSException("Imagem ("+ id + ") não encontrada!");
		}
		
		if (!sglOrigem.equals(imagem.getSglOrigemHomologacaoImagem())) {
			throw new WSException("homologacao.msg.error.excluir.imagem.ambiente");			
		}
		
		dao.remove(imagem);		
	}

}
