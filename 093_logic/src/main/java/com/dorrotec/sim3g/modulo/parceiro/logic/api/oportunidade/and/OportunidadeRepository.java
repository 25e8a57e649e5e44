/*
 * Reads and writes sales opportunities and their child rows (contacts, users, attachments and
 * history) through the DAO layer, and supplies the lookup lists used to edit them. Saving goes
 * through gravarOportunidade, which opens one transaction, persists the opportunity and optionally
 * enforces the approval flow. It then lets the four child save methods each reload the opportunity
 * by id and apply the add/remove diff that the aggregate computes, before committing. Approval
 * checks reduce the status codes of all of an opportunity's approvals to one code, where a
 * rejection outranks a pending entry. After the commit, an opportunity that sits on the last stage
 * of its type's ordered stage list gets one Email record per active send configuration.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.and;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IEmailDAO;
import com.dorrotec.sim3g.dao.api.IOportEtapaHistoricoDAO;
import com.dorrotec.sim3g.dao.api.IOportunidadeAnexoDAO;
import com.dorrotec.sim3g.dao.api.IOportunidadeComentarioDAO;
import com.dorrotec.sim3g.dao.api.IOportunidadeContatoDAO;
import com.dorrotec.sim3g.dao.api.IOportunidadeDAO;
import com.dorrotec.sim3g.dao.api.IOportunidadeHistoricoDAO;
import com.dorrotec.sim3g.dao.api.IOportunidadeUsuarioDAO;
import com.dorrotec.sim3g.entity.api.enums.ECondicaoEnvio;
import com.dorrotec.sim3g.entity.api.enums.EContextoEmail;
import com.dorrotec.sim3g.entity.api.model.ConfiguracaoEnvio;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Email;
import com.dorrotec.sim3g.entity.api.model.Etapa;
import com.dorrotec.sim3g.entity.api.model.Lead;
import com.dorrotec.sim3g.entity.api.model.OportEtapaHistorico;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.OportunidadeAnexo;
import com.dorrotec.sim3g.entity.api.model.OportunidadeAprovacao;
import com.dorrotec.sim3g.entity.api.model.OportunidadeComentario;
import com.dorrotec.sim3g.entity.api.model.OportunidadeContato;
import com.dorrotec.sim3g.entity.api.model.OportunidadeHistorico;
import com.dorrotec.sim3g.entity.api.model.OportunidadeUsuario;
import com.dorrotec.sim3g.entity.api.model.TipoOportunidade;
import com.dorrotec.sim3g.entity.api.model.TipoOportunidadeEtapa;
import com.dorrotec.sim3g.modulo.configuracao.logic.api.facade.querybuilder.ConfiguracaoEnvioQueryBuilder;
import com.dorrotec.sim3g.modulo.lead.logic.api.lead.query.LeadQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.IOportunidadeAggregate;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.to.OportunidadeListagemTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.querybuilder.ContatoQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.OportunidadeEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.OportunidadeEntityFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.OportunidadeEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.aprovacao.query.OportunidadeAprovacaoComponent;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.aprovacao.query.OportunidadeAprovacaoVO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.query.OportunidadeQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidadeanexo.query.OportunidadeAnexoQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidadecontato.query.OportunidadeContatoQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidadehistorico.OportunidadeHistoricoQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidadeusuario.OportunidadeUsuarioQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.ClienteQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipooportunidadeetapa.query.TipoOportunidadeEtapaQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.sim3g.validation.api.entity.OportunidadeValidacao;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.time.CronometroTempoUtils;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.ToPersist;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds no fields, so every call builds fresh DAO and query-builder objects. Transaction state
 * lives in the shared DAOFactory, so the child save methods run inside whatever transaction
 * gravarOportunidade has opened there.
 */
@SuppressWarnings("unchecked")
public class OportunidadeRepository {
	
	/**
	 * Saves the aggregate's opportunity and its children as one unit. Email generation happens
	 * only after the commit succeeds. Does nothing at all when the aggregate carries no
	 * opportunity.
	 */
	public void gravarOportunidade(IOportunidadeAggregate aggregate, boolean gerarEmail, boolean isCliente) throws Exception {
		Oportunidade oportunidade 	= aggregate.getOportunidade();
		
		if (oportunidade != null) {			
			// A client opportunity keeps parceiro and local and drops the lead. A non-client one
			// keeps the lead and drops parceiro and local, so only one kind of counterpart is ever
			// stored.
			if (isCliente) {
				oportunidade.setLead(null);
			}else {
				oportunidade.setParceiro(null);
				oportunidade.setLocal(null);
			}
			
			// Everything up to the commit, including validation and the approval check, shares
			// this transaction. A failure at any step, such as a WSException for a pending
			// approval, undoes the first persist as well.
			DAOFactory.getFactory().beginTransaction();
			try {
			new OportunidadeValidacao().isValid(oportunidade);
			IOportunidadeDAO oportunidadeDAO = (IOportunidadeDAO) DAOFactory.getDao(Oportunidade.class);
			oportunidadeDAO.persist(oportunidade);
			
			OportunidadeEntityRepository repository = new OportunidadeEntityRepository();
			// Approval handling is off unless the parameter is set. When it is on,
			// gerarAprovacaoOportunidade either supplies a new approval component, returns null,
			// or throws to block the save.
			boolean paramOportunidadeAprovacao = ServiceManager.get(IGetParam.class).getBoolean("sim3gm.oportunidade.aprovacao", false);
			if (paramOportunidadeAprovacao) {
				OportunidadeAprovacaoComponent oportunidadeAprovacaoComponent = gerarAprovacaoOportunidade(oportunidade);
				OportunidadeEntity ent = (OportunidadeEntity) new OportunidadeEntityFactory().createFrom(oportunidade);	
				repository.add(ent, oportunidadeAprovacaoComponent);
			}
			
			// Each child method looks the opportunity up again through
			// aggregate.getIdOportunidade() rather than using the instance persisted above. When
			// that id is null or 0, the child method does nothing.
			gravarAnexo(aggregate);
			gravarContato(aggregate);
			gravarHistorico(aggregate);
			gravarUsuario(aggregate);
				
			// Persists the opportunity again after the children have been written and their lists
			// reattached to the reloaded instances.
			oportunidadeDAO.persist(oportunidade);
			DAOFactory.getFactory().commitTransaction();
			} catch (Exception e) {
				DAOFactory.getFactory().rollBackTransaction();
				throw e;
			}
			
			// Runs outside the save transaction. gravarEmails opens and commits its own, so an
			// email failure does not undo the saved opportunity.
			if (gerarEmail) {
				List<ComboTO> etapas = buscarEtapaList(oportunidade.getTipoOportunidade().getIdTipoOportunidade());
				// The stage list is ordered by ordem, so its last entry is treated as the final
				// stage. For stages ordered [10, 20, 30], only an opportunity on stage 30 triggers
				// the emails. An empty stage list throws IndexOutOfBoundsException here.
				long etapaFinal = etapas.get(etapas.size()-1).getIdLong();
				long etapaAtual = oportunidade.getEtapa().getIdEtapa();
				if (etapaFinal == etapaAtual) {
					gravarEmails(ECondicaoEnvio.OPORTUNIDADE_FINALIZADA.getSigla(),  oportunidade); 
				}
			}
		}
	}      
	
	/**
	 * Decides the approval step for a save. An opportunity with no approvals yet gets a new
	 * component holding an "OPORTUNIDADE_ETAPA" VO. One whose combined status is rejected or
	 * pending makes the save fail with the pending-approval message key. One whose approvals all
	 * resolve to approved gets null.
	 */
	private OportunidadeAprovacaoComponent gerarAprovacaoOportunidade(Oportunidade oportunidade) throws WSException {
		OportunidadeAprovacaoComponent component = null;
		boolean itPermiteGerarNovaAprovacao = validarPermiteGerarNovaAprovacao(oportunidade);
		if (itPermiteGerarNovaAprovacao) {
			component = OportunidadeAprovacaoComponent.createNew();
			OportunidadeAprovacaoVO vo = OportunidadeAprovacaoVO.createNew("OPORTUNIDADE_ETAPA");
			component.alterar(vo);
		}else {
			boolean itExisteAprovacaoPendente = validarAprovacaoOportunidade(oportunidade.getIdOportunidade());
			if(itExisteAprovacaoPendente) {
				throw new WSException("standard.oportunidade.msg.oportunidade.pendente.aprovacao");
			}
		}
		return component;
	}
	
    /**
     * Returns true only when the opportunity has no approval records yet, as read from the
     * single-entry map that buscarAprovacoesOportunidade builds.
     */
    private boolean validarPermiteGerarNovaAprovacao(Oportunidade oportunidade) throws DAOException {
    	boolean itPermiteGerarNovaAprovacao = false;

		Long idOportunidade=oportunidade.getIdOportunidade();
		BigDecimal valorTotal=oportunidade.getValorTotal();
		
		//busca todas as aprovaçoes da oportunidade
		Map<Long, List<String>> oportunidadeAprovacaoMap= buscarAprovacoesOportunidade(idOportunidade);
		
		if(oportunidadeAprovacaoMap!=null) { //verifica se tem aprovaçoes cadastradas
			List<String> aprovacoesList = oportunidadeAprovacaoMap.get(idOportunidade);					
			itPermiteGerarNovaAprovacao=ModelUtil.listIsEmpty(aprovacoesList); //verifica se ainda nao foi cadastrada aprovaçao para a oportunidade
		}else {
			if( DecimalUtils.igualZero(valorTotal) ) {//se o valor total for igual a zero ja pode liberar a oportunidade
				itPermiteGerarNovaAprovacao=true;
			}
		}
		
		return itPermiteGerarNovaAprovacao;
	}
	
    /**
     * Returns true when at least one approval exists and the combined status is not "AP". With
     * ["AP", "PD"] the combined code is "PD", so the result is true and the save is blocked.
     */
    private boolean validarAprovacaoOportunidade(Long idOportunidade) throws DAOException {
    	boolean itExisteAprovacao = false;
    	//busca todas as aprovaçoes da oportunidade
    	Map<Long, List<String>> oportunidadeAprovacaoMap= buscarAprovacoesOportunidade(idOportunidade);
    	if(oportunidadeAprovacaoMap!=null) { //verifica se tem aprovaçoes cadastradas
			List<String> aprovacoesList = oportunidadeAprovacaoMap.get(idOportunidade);
			if(ModelUtil.listNotEmpty(aprovacoesList)) {
				String sglAprovacaoAtualOportunidade = validarSGLAprovacoes(aprovacoesList);
				if("AP".compareTo(sglAprovacaoAtualOportunidade) != 0) {
					itExisteAprovacao= true;
				}
			}
    	}
    	
    	return itExisteAprovacao;
	}
	
	/**
	 * Loads the opportunity by id and collects the situation code of every approval into a map
	 * with one key, idOportunidade. The opportunity must exist and must have a non-null approval
	 * list, or the loop fails with a NullPointerException.
	 */
	private Map<Long, List<String>> buscarAprovacoesOportunidade(Long idOportunidade) throws DAOException{			
		OportunidadeQueryBuilder query = new OportunidadeQueryBuilder();	
		query.idOportunidade(idOportunidade);
		Oportunidade oportunidade = (Oportunidade) query.getUniqueResult(true, false, true);
		List<OportunidadeAprovacao> oportunidadeAprovacaoList = oportunidade.getOportunidadeAprovacaoList();
		
		Map<Long, List<String>> retornoMap= new HashMap<Long, List<String>>();
		List<String> oportunidadeListSGL=new ArrayList<String>();		
		for (OportunidadeAprovacao oportunidadeAprovacao : oportunidadeAprovacaoList) {
			oportunidadeListSGL.add(oportunidadeAprovacao.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao());
		}
		retornoMap.put(idOportunidade, oportunidadeListSGL);
		return retornoMap;
	}
	
	/**
	 * Folds approval codes into one status, where "RP" outranks "PD" and everything else counts as
	 * "AP". ["AP", "PD", "RP"] gives "RP". ["AP", "PD"] gives "PD". ["AP", "XX"] gives "AP". An
	 * empty or null list gives "".
	 */
	private String validarSGLAprovacoes(List<String> aprovacoes) {
		boolean isReprovada=false;
		boolean isPendente=false;
		String situacao="AP";
		if (ModelUtil.listNotEmpty(aprovacoes)) {
			for(String aprovacao : aprovacoes) {				
				if(aprovacao.equals("RP")) {
					 isReprovada=true;
				}else if(aprovacao.equals("PD")) {
					isPendente=true;
				}
			}
		}else {
			situacao="";
		}
		        
		if(isReprovada) {
			 situacao="RP"; 
		}else if(isPendente) {
			situacao="PD";
		}								
		return situacao;
	}
	
	/**
	 * Deletes an opportunity together with its six child collections. Returns false without
	 * opening a transaction when the id matches no row. Any failure is wrapped in
	 * WSRuntimeException after a rollback attempt.
	 */
	public boolean removerOportunidade(long idOportunidade) {
		try {
			boolean removido = false;
			IDAO oportuniadeDao = (IOportunidadeDAO) DAOFactory.getDao(Oportunidade.class);
			Oportunidade oportunidade = (Oportunidade) oportuniadeDao.findByPk(idOportunidade);
			if(oportunidade != null) {
				// The transaction starts only after the lookup has found the row, and every child
				// removal below shares it with the parent removal.
				DAOFactory.getFactory().beginTransaction();
				//fk ao pai
				//Deletar as dependencias que a classe possui
				List<OportunidadeUsuario> usuarios = oportunidade.getOportunidadeUsuarioList(); 
				if (usuarios != null && !usuarios.isEmpty()) {
					IOportunidadeUsuarioDAO dao = (IOportunidadeUsuarioDAO) DAOFactory.getDao(OportunidadeUsuario.class);
					for(OportunidadeUsuario usuario : usuarios) {
						dao.remove(usuario);
					}
				}
				List<OportunidadeContato> contatos = oportunidade.getOportunidadeContatoList();
				if (contatos != null && !contatos.isEmpty()) {
					IOportunidadeContatoDAO dao = (IOportunidadeContatoDAO) DAOFactory.getDao(OportunidadeContato.class);
					for(OportunidadeContato contato : contatos) {
						dao.remove(contato);
					}
				}
				List<OportunidadeAnexo> anexos = oportunidade.getOportunidadeAnexoList();
				if (anexos != null && !anexos.isEmpty()) {
					IOportunidadeAnexoDAO dao = (IOportunidadeAnexoDAO) DAOFactory.getDao(OportunidadeAnexo.class);
					for(OportunidadeAnexo anexo : anexos) {
						dao.remove(anexo);
					}
				}
				List<OportunidadeHistorico> historicos = oportunidade.getOportunidadeHistoricoList();
				if (historicos != null && !historicos.isEmpty()) {
					IOportunidadeHistoricoDAO dao = (IOportunidadeHistoricoDAO) DAOFactory.getDao(OportunidadeHistorico.class);
					for(OportunidadeHistorico historico : historicos) {
						dao.remove(historico);
					}
				}
				List<OportunidadeComentario> comentarios = oportunidade.getOportunidadeComentarioList();
				if (comentarios != null && !comentarios.isEmpty()) {
					IOportunidadeComentarioDAO dao = (IOportunidadeComentarioDAO) DAOFactory.getDao(OportunidadeComentario.class);
					for(OportunidadeComentario comentario : comentarios) {
						dao.remove(comentario);
					}
				}
				List<OportEtapaHistorico> etapaHistoricos = oportunidade.getOportEtapaHistoricoList();
				if (etapaHistoricos != null && !etapaHistoricos.isEmpty()) {
					IOportEtapaHistoricoDAO dao = (IOportEtapaHistoricoDAO) DAOFactory.getDao(OportEtapaHistorico.class);
					for(OportEtapaHistorico etapaHistorico : etapaHistoricos) {
						dao.remove(etapaHistorico);
					}
				}
				// The parent is removed last because the child rows reference it, so removing it
				// first would leave them pointing at a missing row.
				oportuniadeDao.remove(oportunidade);
				DAOFactory.getFactory().commitTransaction();
				removido = true;
			}
			return removido;
		}catch (Exception e) {
			// If the rollback itself fails, that DAOException is thrown in place of the original
			// exception.
			try {
				DAOFactory.getFactory().rollBackTransaction();
			} catch (DAOException e1) {
				throw new WSRuntimeException(e1);
			}
			throw new WSRuntimeException(e);
		}
	}
	
	/**
	 * Syncs the opportunity's contacts with the aggregate. It loads the stored rows, asks the
	 * aggregate for the removed and current sets, deletes the removed ones, and persists each
	 * current one linked to the reloaded opportunity. It opens no transaction of its own.
	 */
	public void gravarContato(IOportunidadeAggregate aggregate) throws Exception {
		Oportunidade oportunidade = buscarOportunidade(aggregate.getIdOportunidade());		
		if (oportunidade != null) {			
			new OportunidadeValidacao().isValid(oportunidade);
			
			//gravar dados da oportunidade
			IOportunidadeDAO oportunidadeDAO = (IOportunidadeDAO) DAOFactory.getDao(Oportunidade.class);
			long idOportunidade = oportunidade.getIdOportunidade();
						
			//gravar o contato
			IOportunidadeContatoDAO contatoDAO = (IOportunidadeContatoDAO) DAOFactory.getDao(OportunidadeContato.class);
			List<OportunidadeContato> contatoList = getOportunidadeContatoList(idOportunidade);
			// The aggregate compares the stored rows with its own state. The caller only acts on
			// getRemovidos and getAtuais and never decides membership itself.
			ToPersist<OportunidadeContato> toContato = aggregate.toOportunidadeContato(contatoList);
			
			List<OportunidadeContato> ocRemovidos = toContato.getRemovidos();
			for (OportunidadeContato oc : ocRemovidos) {
				contatoDAO.remove(oc);
			}
			
			List<OportunidadeContato> ocList = toContato.getAtuais();
			for (OportunidadeContato oportunidadeContato : ocList) {
				// Each current row is pointed at the reloaded opportunity before persisting, so
				// rows that are new in the aggregate get their foreign key set.
				oportunidadeContato.setOportunidade(oportunidade);
				contatoDAO.persist(oportunidadeContato);
			}
			// The parent's list is replaced with exactly the current set, so the persist below
			// matches what was just written.
			oportunidade.setOportunidadeContatoList(ocList);					
			oportunidadeDAO.persist(oportunidade);
		}
	}
	
	/**
	 * Same diff-and-persist sequence as gravarContato, applied to OportunidadeUsuario rows. The
	 * variables named contato here hold user links.
	 */
	public void gravarUsuario(IOportunidadeAggregate aggregate) throws Exception {
		Oportunidade oportunidade = buscarOportunidade(aggregate.getIdOportunidade());		
		if (oportunidade != null) {			
			new OportunidadeValidacao().isValid(oportunidade);
			
			//gravar dados da oportunidade
			IOportunidadeDAO oportunidadeDAO = (IOportunidadeDAO) DAOFactory.getDao(Oportunidade.class);
			long idOportunidade = oportunidade.getIdOportunidade();
						
			//gravar o OportunidadeUsuario
			IOportunidadeUsuarioDAO contatoDAO = (IOportunidadeUsuarioDAO) DAOFactory.getDao(OportunidadeUsuario.class);
			List<OportunidadeUsuario> contatoList = getOportunidadeUsuarioList(idOportunidade);
			ToPersist<OportunidadeUsuario> toUsuario = aggregate.toOportunidadeUsuario(contatoList);
			
			List<OportunidadeUsuario> ocRemovidos = toUsuario.getRemovidos();
			for (OportunidadeUsuario oc : ocRemovidos) {
				contatoDAO.remove(oc);
			}
			
			List<OportunidadeUsuario> ocList = toUsuario.getAtuais();
			for (OportunidadeUsuario oportunidadeUsuario : ocList) {
				oportunidadeUsuario.setOportunidade(oportunidade);
				contatoDAO.persist(oportunidadeUsuario);
			}
			oportunidade.setOportunidadeUsuarioList(ocList);					
			oportunidadeDAO.persist(oportunidade);
		}
	}
	
	/**
	 * Same diff-and-persist sequence as gravarContato, applied to OportunidadeAnexo rows of the
	 * reloaded opportunity.
	 */
	public void gravarAnexo(IOportunidadeAggregate aggregate) throws Exception {
		Oportunidade oportunidade = buscarOportunidade(aggregate.getIdOportunidade());		
		if (oportunidade != null) {			
			new OportunidadeValidacao().isValid(oportunidade);
			
			//gravar dados da oportunidade
			IOportunidadeDAO oportunidadeDAO = (IOportunidadeDAO) DAOFactory.getDao(Oportunidade.class);
			long idOportunidade = oportunidade.getIdOportunidade();
						
			//gravar o anexo
			IOportunidadeAnexoDAO anexoDAO = (IOportunidadeAnexoDAO) DAOFactory.getDao(OportunidadeAnexo.class);
			List<OportunidadeAnexo> anexoList = getOportunidadeAnexoList(idOportunidade);
			ToPersist<OportunidadeAnexo> toAnexo = aggregate.toOportunidadeAnexo(anexoList);
			
			List<OportunidadeAnexo> oaRemovidos = toAnexo.getRemovidos();
			for (OportunidadeAnexo oa : oaRemovidos) {
				anexoDAO.remove(oa);
			}
			
			List<OportunidadeAnexo> oaList = toAnexo.getAtuais();
			for (OportunidadeAnexo oportunidadeAnexo : oaList) {
				oportunidadeAnexo.setOportunidade(oportunidade);
				anexoDAO.persist(oportunidadeAnexo);
			}
			oportunidade.setOportunidadeAnexoList(oaList);					
			oportunidadeDAO.persist(oportunidade);
		}
	}
	
	/**
	 * Same diff-and-persist sequence as gravarContato, applied to OportunidadeHistorico rows.
	 */
	public void gravarHistorico(IOportunidadeAggregate aggregate) throws Exception {
		Oportunidade oportunidade = buscarOportunidade(aggregate.getIdOportunidade());		
		if (oportunidade != null) {			
			new OportunidadeValidacao().isValid(oportunidade);
			
			//gravar dados da oportunidade
			IOportunidadeDAO oportunidadeDAO = (IOportunidadeDAO) DAOFactory.getDao(Oportunidade.class);
			long idOportunidade = oportunidade.getIdOportunidade();
						
			//gravar o historico
			IOportunidadeHistoricoDAO historicoDAO = (IOportunidadeHistoricoDAO) DAOFactory.getDao(OportunidadeHistorico.class);
			List<OportunidadeHistorico> historicoList = getOportunidadeHistoricoList(idOportunidade);
			ToPersist<OportunidadeHistorico> toHistorico = aggregate.toOportunidadeHistorico(historicoList);
			
			List<OportunidadeHistorico> ohRemovidos = toHistorico.getRemovidos();
			for (OportunidadeHistorico oh : ohRemovidos) {
				historicoDAO.remove(oh);
			}
			
			List<OportunidadeHistorico> ohList = toHistorico.getAtuais();
			for (OportunidadeHistorico oh : ohList) {
				oh.setOportunidade(oportunidade);
				historicoDAO.persist(oh);
			}
			oportunidade.setOportunidadeHistoricoList(ohList);					
			oportunidadeDAO.persist(oportunidade);
		}
	}
	
	/**
	 * Returns the stored history rows of one opportunity. The raw list from the query builder is
	 * assigned to the typed list unchecked, and a DAOException becomes a WSRuntimeException.
	 */
	protected List<OportunidadeHistorico> getOportunidadeHistoricoList(long idOportunidade){
		List resultado;
		try{
			OportunidadeHistoricoQueryBuilder query = OportunidadeHistoricoQueryBuilder.and();
			query.oportunidade(idOportunidade);
			resultado = query.getLista();
		}catch (DAOException e){
			throw new WSRuntimeException(e);
		}
		List<OportunidadeHistorico> lista  = resultado;
		
		return lista;
	}
	
	/**
	 * Returns the stored attachment rows of one opportunity, with the same unchecked assignment
	 * and exception wrapping as the history lookup.
	 */
	protected List<OportunidadeAnexo> getOportunidadeAnexoList(long idOportunidade){
		List resultado;
		try{
			OportunidadeAnexoQueryBuilder query = OportunidadeAnexoQueryBuilder.and();
			query.oportunidade(idOportunidade);
			resultado = query.getLista();
		}catch (DAOException e){
			throw new WSRuntimeException(e);
		}
		List<OportunidadeAnexo> lista  = resultado;
		
		return lista;
	}
	
	/**
	 * Returns the stored contact rows of one opportunity, which serve as the baseline that
	 * gravarContato diffs against.
	 */
	protected List<OportunidadeContato> getOportunidadeContatoList(long idOportunidade){
		List resultado;
		try{
			OportunidadeContatoQueryBuilder query = OportunidadeContatoQueryBuilder.and();
			query.oportunidade(idOportunidade);
			resultado = query.getLista();
		}catch (DAOException e){
			throw new WSRuntimeException(e);
		}
		List<OportunidadeContato> lista  = resultado;
		
		return lista;
	}
	
	/**
	 * Returns the stored user-link rows of one opportunity, which serve as the baseline for
	 * gravarUsuario.
	 */
	protected List<OportunidadeUsuario> getOportunidadeUsuarioList(long idOportunidade){
		List resultado;
		try{		
			OportunidadeUsuarioQueryBuilder query = OportunidadeUsuarioQueryBuilder.and();
			query.oportunidade(idOportunidade);
			resultado = query.getLista();
		}catch (DAOException e){
			throw new WSRuntimeException(e);
		}
		List<OportunidadeUsuario> lista  = resultado;
		
		return lista;
	}
	
	/**
	 * Lists the opportunities visible to the logged-in user. The result is (client filter) AND
	 * (local filter) AND (one of four visibility conditions), and each row is returned as a
	 * listing TO carrying its stage colour.
	 */
	public List<OportunidadeListagemTO> buscarOportunidadeList(Long idUsuarioLogado, Long idCliente, Long idLocal){
		try{
			List<OportunidadeListagemTO> retorno = new ArrayList<OportunidadeListagemTO>();
			
			OportunidadeQueryBuilder query = OportunidadeQueryBuilder.and();
			// A null or 0 client or local id means no filter on that field rather than a match on
			// 0.
			if (idCliente != null && idCliente != 0) {
				query.cliente(idCliente);
			}
			if (idLocal != null && idLocal != 0) {
				query.local(idLocal);
			}
			
			// The user sees an opportunity they registered or are responsible for, one that passes
			// the privacy check below, or one they are linked to through OportunidadeUsuario.
			OportunidadeQueryBuilder queryOR = OportunidadeQueryBuilder.or();
			queryOR.usuarioCadastro(idUsuarioLogado, true);
			queryOR.usuarioResponsavel(idUsuarioLogado, true);

			// Privacy value 1 opens the opportunity to users tied to its local. alterarPrivacidade
			// is what sets this flag.
			OportunidadeQueryBuilder query_1 = OportunidadeQueryBuilder.and();
			query_1.idnPrivacidade((byte)1);
			query_1.usuarioLocal(idUsuarioLogado, true);
			queryOR.addQuery(query_1);
			
			// Runs a separate query first that projects the ids of opportunities linked to the
			// user, and then matches them with an IN clause.
			OportunidadeQueryBuilder queryIn = OportunidadeQueryBuilder.and();
			OportunidadeUsuarioQueryBuilder query_2 = new OportunidadeUsuarioQueryBuilder();
			query_2.addProjection("oportunidade");
			query_2.usuario(idUsuarioLogado, true);
			Set<Long> ids = query_2.getIds();
			queryIn.in("idOportunidade", ids);
			queryOR.addQuery(queryIn);
			
			query.addQuery(queryOR);
			List<Oportunidade> lista = query.getLista();
			
			// Each row triggers its own colour query through buscarCor. A missing type or stage
			// passes null there, which yields the default colour.
			for (Oportunidade oportunidade : lista) {
				OportunidadeListagemTO to = new OportunidadeListagemTO(oportunidade);
			
				TipoOportunidade tipoOportunidade = oportunidade.getTipoOportunidade();
				Long idTipoOportunidade = null;
				if (tipoOportunidade != null) {
					idTipoOportunidade = tipoOportunidade.getIdTipoOportunidade();
				}
				Etapa etapa = oportunidade.getEtapa();
				String cor = buscarCor(idTipoOportunidade, etapa != null ? etapa.getIdEtapa() : null);
				to.setCor(cor);
				retorno.add(to);
			}
			return retorno;
		}catch (DAOException e){
			throw new WSRuntimeException(e);
		}
	}
	
	/**
	 * Fetches one opportunity by id. A null or 0 id returns null without querying, which is how
	 * the child save methods skip aggregates that have no id.
	 */
	public Oportunidade buscarOportunidade(Long idOportunidade){
		try{
			if (idOportunidade != null && idOportunidade != 0) {
				OportunidadeQueryBuilder query = new OportunidadeQueryBuilder();
				query.idOportunidade(idOportunidade);
				Oportunidade oportunidade = (Oportunidade)query.getUniqueResult(false, true, false);
				
				return oportunidade;
			}
			return null;
		}catch (DAOException e){
			throw new WSRuntimeException(e);
		}
	}
	
	/**
	 * Returns the active clients filtered by the given user as combo entries. The stopwatch only
	 * measures and prints the elapsed time.
	 */
	public List<ComboTO> buscarParceiroList(Long idUsuario) {
		try{
			CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
			
			List<ComboTO> retorno = new ArrayList<ComboTO>();
			
			ClienteQueryBuilder query = ClienteQueryBuilder.and();
			query.usuario(idUsuario, true);
			query.somenteAtivos();
			retorno = query.getComboList();
			
			c.pararEImprimirMillisegundos();
			return retorno;
		}catch (DAOException e){
			throw new WSRuntimeException(e);
		}

	}
	
	/**
	 * Returns the active locals of a client, narrowed to the user when the user id is non-zero. A
	 * null or 0 client id yields an empty list without querying.
	 */
	public List<ComboTO> buscarLocalList(Long idUsuario, Long idCliente) {
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		try{
			CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
			
			if (idCliente != null && idCliente != 0) {
				LocalQueryBuilder query = LocalQueryBuilder.and();
				if (idUsuario != null && idUsuario != 0) {
					query.usuario(idUsuario, true);
				}
				query.cliente(idCliente);
				query.somenteAtivos();
				retorno = query.getComboList();
			}			
			c.pararEImprimirMillisegundos();
			return retorno;
		}catch (DAOException e){
			throw new WSRuntimeException(e);
		}
	}
	
	/**
	 * Builds combo entries for all active leads. The label joins name and trade name with " - "
	 * only when both are non-empty.
	 */
	public List<ComboTO> buscarLeadList() {
		try{
			CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
			
			List<ComboTO> retorno = new ArrayList<ComboTO>();
			
			List<Lead> lista = new ArrayList<Lead>();
			LeadQueryBuilder query = new LeadQueryBuilder(Lead.class);
			query.somenteAtivos();
			lista = query.getLista();
			
			for (Lead lead : lista) {
				String fullName = "";
				if (lead.getNome() != null) {
					fullName = lead.getNome();					
				}
				String nomeFantasia = "";
				if (lead.getNomeFantasia() != null) {
					nomeFantasia = lead.getNomeFantasia(); 
				}
				// For example, name "Nome" with trade name "Fantasia" gives "Nome - Fantasia".
				// Name "Nome" with a null trade name gives just "Nome", and two empty values give
				// "".
				if (!StringUtil.isEmpty(fullName) && !StringUtil.isEmpty(nomeFantasia)) {
					fullName += " - ";
				}		
				fullName += nomeFantasia;
				
				retorno.add(new ComboTO(lead.getPK(), fullName));
			}

			c.pararEImprimirMillisegundos();
			return retorno;
		}catch (DAOException e){
			throw new WSRuntimeException(e);
		}

	}
	
	/**
	 * Returns active users in the hierarchy of the logged-in user. A null id short-circuits to an
	 * empty list before the stopwatch starts.
	 */
	public List<ComboTO> buscarUsuarioResponsavelList(Long idUsuarioLogado){
		try{
			List<ComboTO> retorno = new ArrayList<ComboTO>();
			if (idUsuarioLogado == null) {
				return retorno;
			}
			CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
			
			UsuarioQueryBuilder query = UsuarioQueryBuilder.and();
			query.hierarquia(idUsuarioLogado);
			query.somenteAtivos();
			retorno = query.getComboList();
			
			c.pararEImprimirMillisegundos();
			return retorno;
		}catch (DAOException e){
			throw new WSRuntimeException(e);
		}

	}
	
	/**
	 * Lists active opportunity types from all type-stage links. A type appears once, positioned by
	 * the smallest ordem among its links. Links (T2, 1), (T1, 2), (T2, 3) give [T2, T1].
	 */
	public List<ComboTO> buscarTipoOportunidadeList() {
		try{
			CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
			
			List<ComboTO> retorno = new ArrayList<ComboTO>();
			
			TipoOportunidadeEtapaQueryBuilder query = TipoOportunidadeEtapaQueryBuilder.and();
			List<TipoOportunidadeEtapa> lista = query.getLista();
			Collections.sort(lista, new Comparator<TipoOportunidadeEtapa>() {
				public int compare(TipoOportunidadeEtapa o1, TipoOportunidadeEtapa o2) {
					return  Long.valueOf(o1.getOrdem()).compareTo(o2.getOrdem());
				}
			});
			
			for (TipoOportunidadeEtapa toe : lista) {
				TipoOportunidade to = toe.getTipoOportunidade();
				if (to.getIdnAtivo() == 1) {
					ComboTO comboTO = new ComboTO(to.getIdTipoOportunidade(), to.getDescricao());
					// Duplicates are dropped through List.contains, so this depends on ComboTO
					// equality treating entries for the same type as equal.
					if (!retorno.contains(comboTO)) {
						retorno.add(comboTO);
					}
				}
			}

			c.pararEImprimirMillisegundos();
			return retorno;
		}catch (DAOException e){
			throw new WSRuntimeException(e);
		}
	}
	
	/**
	 * Returns the stages of one type sorted by ordem ascending. gravarOportunidade relies on this
	 * ordering to treat the last entry as the final stage. A null or 0 type id yields an empty
	 * list.
	 */
	public List<ComboTO> buscarEtapaList(Long idTipoOportunidade) {
		try{
			CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
			
			List<ComboTO> retorno = new ArrayList<ComboTO>();
			if (idTipoOportunidade != null && idTipoOportunidade != 0) {
				TipoOportunidadeEtapaQueryBuilder queryTOE = TipoOportunidadeEtapaQueryBuilder.and();
				queryTOE.tipoOportunidade(idTipoOportunidade);
				List<TipoOportunidadeEtapa> lista = queryTOE.getLista();
				Collections.sort(lista, new Comparator<TipoOportunidadeEtapa>() {
					public int compare(TipoOportunidadeEtapa o1, TipoOportunidadeEtapa o2) {
						return  Long.valueOf(o1.getOrdem()).compareTo(o2.getOrdem());
					}
				});
				for (TipoOportunidadeEtapa toe : lista) {
					Etapa etapa = toe.getEtapa();
					long idEtapa = etapa.getIdEtapa();
					String descricao = etapa.getDescricao();
					ComboTO to = new ComboTO(idEtapa, descricao, false, true);
					retorno.add(to);
				}
			}			
			c.pararEImprimirMillisegundos();
			return retorno;
		}catch (DAOException e){
			throw new WSRuntimeException(e);
		}
	}

	/**
	 * Returns the id of the stage with the lowest ordem for the type, which serves as the starting
	 * stage. It returns null when the type id is null or 0, or when the type has no stages.
	 */
	public Long buscarEtapaPadrao(Long idTipoOportunidade) {
		try {
			CronometroTempoUtils c = new CronometroTempoUtils().iniciar();

			if(idTipoOportunidade != null && idTipoOportunidade != 0) {
				TipoOportunidadeEtapaQueryBuilder queryTOE = TipoOportunidadeEtapaQueryBuilder.and();
				queryTOE.tipoOportunidade(idTipoOportunidade);
				List<TipoOportunidadeEtapa> retorno = queryTOE.getLista();

				if(retorno != null && retorno.size() > 0) {
					Collections.sort(retorno , new Comparator<TipoOportunidadeEtapa>() {
						public int compare(TipoOportunidadeEtapa o1, TipoOportunidadeEtapa o2) {
							return Long.compare( o1.getOrdem() , o2.getOrdem() );
						}
					});

					TipoOportunidadeEtapa tipoOportunidadeEtapa = retorno.get(0);
					if (tipoOportunidadeEtapa != null) {
						return tipoOportunidadeEtapa.getEtapa().getIdEtapa();
					}
				}
			}
			c.pararEImprimirMillisegundos();
			return null;

		} catch ( DAOException e) {
			throw new WSRuntimeException(e);
		}
	}
	
	/**
	 * Looks up the colour configured for one type-stage pair. A null id, a missing link, or a
	 * query failure (printed but not rethrown) all fall back to the fixed default. A link whose
	 * colour is null returns null.
	 */
	public String buscarCor(Long idTipoOportunidade, Long idEtapa) {
		if (idTipoOportunidade != null && idEtapa != null) {
			TipoOportunidadeEtapaQueryBuilder queryTOE = TipoOportunidadeEtapaQueryBuilder.and();
			queryTOE.tipoOportunidade(idTipoOportunidade);
			queryTOE.etapa((idEtapa));
			try {
				TipoOportunidadeEtapa tipoOportunidadeEtapa = (TipoOportunidadeEtapa) queryTOE.getUniqueResult(false, true, false);
				if (tipoOportunidadeEtapa != null) {
					return tipoOportunidadeEtapa.getCor();
				}
			} catch (DAOException e) {
				e.printStackTrace();
			}
		}
		return "#546f7a";
	}
	
	/**
	 * Returns the contacts of a client, either tied to the given local or tied to no local at all,
	 * as id/name combo entries. The deprecation warning is suppressed for the Identity and builder
	 * calls below.
	 */
	@SuppressWarnings("deprecation")
	public List<ComboTO> buscarContatoPessoaList(Long idParceiro, Long idLocal) {
		try {
			List<ComboTO> retorno = new ArrayList<ComboTO>();
			
			Identity<ClienteEntity> idCliente 			= Identity.createFrom(idParceiro);
			Identity<LocalAggregate> local = Identity.createFrom(idLocal);
			
			// The two branches are combined with OR. When no local is set, the first branch
			// matches every contact of the client.
			ContatoQueryBuilder queryOr 				= ContatoQueryBuilder.or();
			ContatoQueryBuilder queryPorCliente 		= ContatoQueryBuilder.and();
			ContatoQueryBuilder queryPorClienteELocal 	= ContatoQueryBuilder.and();
	
			if (idCliente != null) {
				queryPorClienteELocal.cliente(idCliente);
				if (local != null) {
					queryPorClienteELocal.local(local);	
				}
				queryPorCliente.cliente(idCliente);
				queryPorCliente.semLocal();
				queryOr.addQuery(queryPorClienteELocal);
				queryOr.addQuery(queryPorCliente);
				List<ContatoPessoa> result = queryOr.getLista();
				
				for (ContatoPessoa cp : result) {
					retorno.add(new ComboTO(cp.getPK(), cp.getNome()));
				}
			}
			return retorno;
		} catch (DAOException e) {
			e.printStackTrace();
			throw new WSRuntimeException(e);
		}
	}

	 
	/**
	 * Returns the combo entry for the one user whose id matches, used to show who registered the
	 * opportunity.
	 */
	public List<ComboTO> buscarProfissionalCadastroList(Long idUsuarioCadastro) {
		List<ComboTO> list;
		try{
			UsuarioQueryBuilder query = UsuarioQueryBuilder.and();
			query.idUsuario(idUsuarioCadastro);
			list = query.getComboList();
		}catch (DAOException e){
			e.printStackTrace();
			throw new WSRuntimeException(e);
		}return list;

	}
	
	/**
	 * Returns users in the hierarchy of the given user whose active flag is 1, the pool from which
	 * a professional can be picked.
	 */
	public List<ComboTO> buscarProfissionalList(Long idUsuarioCadastro) {
		List<ComboTO> list;
		try{
			UsuarioQueryBuilder query = UsuarioQueryBuilder.and();
			query.hierarquia(idUsuarioCadastro);
			query.idnAtivo((byte)1);
			list = query.getComboList();
			
		}catch (DAOException e){
			e.printStackTrace();
			throw new WSRuntimeException(e);
		}
		return list;
	} 
	
	/**
	 * Maps a set of contact ids to their names. Result order follows the query rather than the
	 * set, and a null result list yields an empty list.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public List<String> buscarContatoPessoaList(Set<Long> idsContatosSelecionadas){
		try {
			List<String> nomeContatos = new ArrayList();
			
			QueryBuilder<IQueryBuilder> query = new QueryBuilder(ContatoPessoa.class);
			query.in("idContatoPessoa", idsContatosSelecionadas);
			List<ContatoPessoa> contatos =  query.getLista();
			if (contatos != null) {
				for (ContatoPessoa contatoPessoa : contatos) {
					nomeContatos.add(contatoPessoa.getNome());
				}
			}
			return nomeContatos;
		} catch (DAOException e) {
			e.printStackTrace();
			throw new WSRuntimeException(e);
		}
	}
	
	/**
	 * Loads a stage by primary key through the generic DAO, returning whatever findByPk returns
	 * for an unknown id.
	 */
	public Etapa buscarEtapa(long idEtapa) {
		try{
			Etapa etapa = (Etapa)DAOFactory.getDao(Etapa.class).findByPk(idEtapa);
			return etapa;
		}catch (DAOException e){
			throw new WSRuntimeException(e);
		}
	}
	
	/**
	 * Sets the privacy flag and persists the opportunity. An unknown or null id does nothing, and
	 * no transaction is opened here.
	 */
	public void alterarPrivacidade(Long idOportunidade, byte idnPrivacidade) {
		Oportunidade oportunidade = buscarOportunidade(idOportunidade);
		
		
		try {
			IDAO oportuniadeDao = (IOportunidadeDAO) DAOFactory.getDao(Oportunidade.class);
			if (oportunidade != null) {
				oportunidade.setIdnPrivacidade(idnPrivacidade);
				oportuniadeDao.persist(oportunidade);
			}
		}catch (Exception e) {
			throw new WSRuntimeException(e);
		}
	
	}
	
	/**
	 * Queues one Email record per active send configuration that matches the opportunity context
	 * and the given condition. Zero matching configurations commit an empty transaction.
	 */
	public void gravarEmails(String condEnvio, Oportunidade oportunidade ) {
        try{
           ConfiguracaoEnvioQueryBuilder query = new ConfiguracaoEnvioQueryBuilder();
           query.sglContexto(EContextoEmail.OPORTUNIDADE.getDescricao());
           query.sglCondicaoParaEnvio(condEnvio);
           query.somenteAtivos();
           List<ConfiguracaoEnvio> configs = query.getLista();

           // The configuration query runs before the transaction opens, so only the Email inserts
           // share it. A failure on any insert rolls back all of them.
           DAOFactory.getFactory().beginTransaction();
           IEmailDAO dao = (IEmailDAO) DAOFactory.getDao(Email.class);
           Email email;
           // One timestamp is taken for the whole batch, so every Email created in this call
           // carries the same date and time string.
           Date data = new Date();
           for (ConfiguracaoEnvio configEnvio : configs) {
                 email = new Email();
                 email.setDataCadastro(data);
                 email.setHoraCadastro(TimeUtils.timeToString(data));
                 email.setConfiguracaoEnvio(configEnvio);
                 email.setOportunidade(oportunidade);
                 dao.persist(email);
           }
           DAOFactory.getFactory().commitTransaction();
        } catch (Exception e) {
              try {
                 DAOFactory.getFactory().rollBackTransaction();
              } catch (DAOException e1) {
                 throw new WSRuntimeException(e1);
              }
              throw new WSRuntimeException(e);
        }
    }
}
