/*
 * Writes the authorization and approval records of an order from the keys, flags and lock lists
 * held by an IBloqueioEntity. add handles authorization first, then approval. For each phase that
 * has both a key and a counter-key, processaAutorizacao reuses the order's PedidoAutorizacao for
 * that stage or builds a new one. processaAprovacao reuses or builds a PEDIDO_BLOQUEIO approval,
 * giving a new one a "PD" situation, observation text and an ObservacaoAprovacao entry. A
 * ValidationException from a persist is rethrown as a DAOException carrying a message for the
 * user.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.impl.pedido;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.ITipoAprovacaoDAO;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoAprovacaoDAO;
import com.dorrotec.sim3g.entity.api.enums.ESglPedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.ObservacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.PedidoAutorizacao;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.parceiro.api.bloqueio.IBloqueioEntity;
import com.dorrotec.sim3g.modulo.parceiro.api.to.BloqueioTO;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.validation.api.exception.ValidationException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PedidoBloqueioRepository {
	
	/**
	 * Resolved once in the constructor; every lookup and persist in this class goes through it.
	 */
	private IDAOFactoryService daoFactory = null;
	
	public PedidoBloqueioRepository(){
		daoFactory = ServiceManager.get(IDAOFactoryService.class);
	}
	
	/**
	 * Adiciona os dados de aprovação e autorização dada informações do bloqueio
	 * @param aggregate o componente de bloqueio
	 * @param pedido o pedido que o bloqueio está associado
	 * @throws DAOException caso não consiga realizar a operação
	 * @throws ValidationException caso os dados sejam incompletos
	 */
	public void add(IBloqueioEntity aggregate, Pedido pedido) throws DAOException, ValidationException
	{
		// The two steps are independent: authorization records are written even when no approval
		// is accepted, and the reverse.
		addAutorizacao(aggregate, pedido);
		addAprovacao(aggregate, pedido);
	}
	/**
	 * Adiciona dados relacionados a autorização de um Pedido caso sejam necessário
	 * 
	 * @param pedido
	 * @throws DAOException
	 */
	private void addAutorizacao(IBloqueioEntity aggregate, Pedido pedido) throws DAOException, ValidationException
	{
		String chaveInicio = aggregate.getChaveInicio();
		String chaveFim = aggregate.getChaveFim();
		String contraChaveInicio = aggregate.getContraChaveInicio();
		String contraChaveFim = aggregate.getContraChaveFim();
		
		boolean autorizacaoInicio = false;
		boolean autorizacaoFim = false;
		boolean contraAutorizacaoInicio = false;
		boolean contraAutorizacaoFim = false;
		// Keys are tested on their raw length but counter-keys are trimmed, so a key of "   "
		// counts as present while a counter-key of "   " counts as absent.
		if(chaveInicio != null && chaveInicio.length() > 0)
			autorizacaoInicio = true;
		if(chaveFim != null && chaveFim.length() > 0)
			autorizacaoFim = true;
		if(contraChaveInicio != null && contraChaveInicio.trim().length() > 0)
			contraAutorizacaoInicio = true;
		if(contraChaveFim != null && contraChaveFim.trim().length() > 0)
			contraAutorizacaoFim = true;
		
		// A phase is processed only when both its key and its counter-key are present; a key
		// without a counter-key writes nothing.
		if(autorizacaoInicio || autorizacaoFim){
			if(autorizacaoInicio && contraAutorizacaoInicio){
				processaAutorizacao(aggregate, pedido, chaveInicio, contraChaveInicio, true);
			}
			if(autorizacaoFim && contraAutorizacaoFim){
				processaAutorizacao(aggregate, pedido, chaveFim, contraChaveFim, false);
			}
		}
	}
	
	/**
	 * Takes the first entry in the order's list whose stage equals "INICIO" or "FIM" for this
	 * phase. A found entry is persisted unchanged; only a newly built one receives the user, keys,
	 * date, time and observation.
	 */
	private void processaAutorizacao(IBloqueioEntity aggregate, Pedido pedido, String chave, String contraChave, boolean isInicio) throws DAOException, ValidationException{
		
		List<PedidoAutorizacao> pedidoAutorizacaoList = pedido.getPedidoAutorizacaoList();
		PedidoAutorizacao pedidoAutorizacao = null;
		if (pedidoAutorizacaoList != null && pedidoAutorizacaoList.size() > 0)
		{
			for (PedidoAutorizacao pa : pedidoAutorizacaoList) {
				String sglFase = pa.getEtapaAutorizacao();
				if (isInicio) {
					if (sglFase != null && sglFase.equals("INICIO")) {
						pedidoAutorizacao = pa;
						break;
					}
				} else {
					if (sglFase != null && sglFase.equals("FIM")) {
						pedidoAutorizacao = pa;
						break;
					}
				}
			}
		}
		if (pedidoAutorizacao == null)
		{
			pedidoAutorizacao = new PedidoAutorizacao();
			pedidoAutorizacao.setPedido(pedido);
			pedidoAutorizacao.setEtapaAutorizacao(isInicio ? "INICIO" : "FIM");
			// The lock component must be a PedidoBloqueioComponent; any other implementation makes
			// this cast throw ClassCastException.
			PedidoBloqueioComponent bloqueioComponent = (PedidoBloqueioComponent)aggregate.getBloqueioComponent();
			String usuarioAutorizador = null;
			Date dataAutorizacao = null;
			String horaAutorizacao = null;
			if(isInicio){
				usuarioAutorizador = bloqueioComponent.getUsuarioAutorizadorInicio();
				dataAutorizacao = bloqueioComponent.getDataAutorizacaoInicio();
				horaAutorizacao = bloqueioComponent.getHoraAutorizacaoInicio();
			} else {
				usuarioAutorizador = bloqueioComponent.getUsuarioAutorizadorFim();
				dataAutorizacao = bloqueioComponent.getDataAutorizacaoFim();
				horaAutorizacao = bloqueioComponent.getHoraAutorizacaoFim();
			}
			// Usuário autorizador
			if (usuarioAutorizador != null && usuarioAutorizador.length() > 0)
			{
				Usuario usuario = new Usuario();
				// The user id is the primary key as text, the same form PedidoBloqueioFactory
				// writes with String.valueOf; a non-numeric value throws NumberFormatException
				// here.
				usuario.setPK(Long.valueOf(usuarioAutorizador));
				pedidoAutorizacao.setUsuarioAutorizador(usuario);						
			}
			// Chaves
			pedidoAutorizacao.setChave(chave);
			pedidoAutorizacao.setContraChave(contraChave);
			// Data de autorização
			if (dataAutorizacao != null && pedidoAutorizacao.getDataAutorizacao() == null)
			{
				// Date and time are copied only when the component has them; an empty time string
				// is skipped.
				pedidoAutorizacao.setDataAutorizacao(dataAutorizacao);
			}
			// Hora de Autorização
			if (horaAutorizacao != null && horaAutorizacao.length() > 0 && pedidoAutorizacao.getHoraAutorizacao() == null)
			{
				pedidoAutorizacao.setHoraAutorizacao(horaAutorizacao);
			}
			// Observação
			pedidoAutorizacao.setObservacao(geraObservacaoAutorizacao(aggregate, pedidoAutorizacao.getObservacao(), chave, isInicio));
		}
		try
		{
			// Persists both new and existing entries, so calling this twice for the same phase
			// saves the found entry again instead of adding a second one.
			daoFactory.getDaoByEntity(PedidoAutorizacao.class).persist(pedidoAutorizacao);
		} 
		catch (ValidationException ve)
		{
			throw new DAOException("Você deve obter autorização gerencial para completar o pedido.", ve);
		}
	}
	
	/**
	 * Builds one line per non-null lock description from the phase's list, each ending in a
	 * newline; an empty key yields an empty text. Merge: with previous "A\n" and new "B\n" the
	 * result is "A\n - B\n". If previous already contains the new text, the new text alone is
	 * returned. An empty new text returns the previous value, including null.
	 */
	private String geraObservacaoAutorizacao(IBloqueioEntity aggregate, String observacaoAnterior, String chave, boolean isInicio) throws NumberFormatException, DAOException {
		boolean necessitaAutorizacao =(chave != null && chave.length() > 0); 
		String observacao = "";
		if(necessitaAutorizacao){
			List<BloqueioTO> bloqueioToList = new ArrayList<BloqueioTO>(0);
			if(isInicio)
				bloqueioToList = aggregate.getBloqueioQueNecessitaAutorizacaoNoInicioList();
			else
				bloqueioToList = aggregate.getBloqueioQueNecessitaAutorizacaoNoFimList();
			for (BloqueioTO iBloqueioTO : bloqueioToList) {
				if(iBloqueioTO != null) {
					String descricaoBloqueio = iBloqueioTO.getDescricaoTipoBloqueio();
					observacao += descricaoBloqueio + "\n";
				}
			}
		}
		observacao += "";
		if (observacaoAnterior != null && observacaoAnterior.length() > 0 && !observacaoAnterior.contains(observacao))
		{
			observacao = observacaoAnterior + " - " + observacao;
		}
		else if (observacao.length() == 0)
			observacao = observacaoAnterior;
		return observacao;
	}
	
	/**
	 * Adiciona dados relacionados a aprovação de um Pedido caso sejam necessário
	 * 
	 * @param pedido
	 * @throws DAOException
	 */
	private void addAprovacao(IBloqueioEntity aggregate, Pedido pedido) throws DAOException, ValidationException
	{
		// Accepting at the start also counts as accepting at the end, so only the end flag can be
		// widened here.
		boolean necessitaAprovacaoInicio = aggregate.isNecessitaAprovacaoInicio();
		boolean necessitaAprovacaoFim = aggregate.isNecessitaAprovacaoFim();
		boolean aceitaAprovacaoInicio = aggregate.isAceitaAprovacaoInicio();
		boolean aceitaAprovacaoFim = aggregate.isAceitaAprovacaoFim();
		// aceitar a aprovação no início implica aceitar também no fim
		if(!aceitaAprovacaoFim && aceitaAprovacaoInicio){
			aceitaAprovacaoFim = true;
		}
		// These warnings only log; they neither stop the flow nor throw.
		if(necessitaAprovacaoInicio && !aceitaAprovacaoInicio) {
			Log.getLogger(getClass()).warn("Necessita de aprovação para iniciar pedido mas o usuário não aceitou a aprovação!");
		}
		if(necessitaAprovacaoFim && !aceitaAprovacaoFim) {
			Log.getLogger(getClass()).warn("Necessita de aprovação para finalizar pedido mas o usuário não aceitou a aprovação!");
		}
		// Approval records are touched only when at least one phase is accepted.
		if(aceitaAprovacaoInicio || aceitaAprovacaoFim){
			processaAprovacao(aggregate, pedido);
		}
	}
	
	/**
	 * Public, so callers other than addAprovacao reach it. Accepting either phase forces both
	 * flags true. The removal branch below therefore runs only when both flags come in false,
	 * which addAprovacao never passes.
	 */
	public void processaAprovacao(IBloqueioEntity aggregate, Pedido pedido) throws DAOException, ValidationException
	{
		List<PedidoAprovacao> pedidoAprovacaoList = pedido.getPedidoAprovacaoList();
		boolean aceitaAprovacaoInicio = aggregate.isAceitaAprovacaoInicio();
		boolean aceitaAprovacaoFim = aggregate.isAceitaAprovacaoFim();
		// aceitar a aprovação em uma fase implica aceitar nas duas
		if(aceitaAprovacaoInicio || aceitaAprovacaoFim){
			aceitaAprovacaoInicio = true;
			aceitaAprovacaoFim = true;
		}
		PedidoAprovacao pedidoAprovacao = null;
		if (pedidoAprovacaoList != null && pedidoAprovacaoList.size() > 0)
		{
			// Once a PEDIDO_BLOQUEIO entry has been seen, any later entry whose stage contains an
			// accepted phase is taken and the loop stops. With no such match, the last
			// PEDIDO_BLOQUEIO entry seen is kept.
			for (PedidoAprovacao pa : pedidoAprovacaoList) {
				String sglTipoAprovacao = pa.getSglTipoAprovacao();
				// pega a existente
				if(ESglPedidoAprovacao.PEDIDO_BLOQUEIO.toString().equals(sglTipoAprovacao))
					pedidoAprovacao = pa;
				if(pedidoAprovacao != null){
					String sglFase = pa.getEtapaAprovacao();
					
					if (sglFase != null) { 
						if (aceitaAprovacaoInicio && sglFase.contains("INICIO")) {
							pedidoAprovacao = pa;
							break;
						} else if (aceitaAprovacaoFim && sglFase.contains("FIM")){
							pedidoAprovacao = pa;
							break;
						}
					}
				}
			}
		}
		if (pedidoAprovacao == null)
		{
			pedidoAprovacao = new PedidoAprovacao();
			pedidoAprovacao.setPedido(pedido);
			// With both flags true the stage becomes "INICIO,FIM"; PedidoBloqueioFactory reads
			// stages with contains, so both of its start and end flags are set when this record is
			// loaded back.
			String sglFase = "";
			if(aceitaAprovacaoInicio)
				sglFase += "INICIO";
			if(aceitaAprovacaoInicio && aceitaAprovacaoFim)
				sglFase += ",";
			if(aceitaAprovacaoFim)
				sglFase += "FIM";
			pedidoAprovacao.setEtapaAprovacao(sglFase);
			// Key made of the order's primary key, a hyphen and the current epoch milliseconds;
			// for order 42 it is "42-" followed by that count.
			pedidoAprovacao.setChave(pedido.getPK()+"-"+new java.util.Date().getTime());
			ITipoSituacaoAprovacaoDAO dao = (ITipoSituacaoAprovacaoDAO) daoFactory.getDaoByEntity(TipoSituacaoAprovacao.class);
			TipoSituacaoAprovacao tsa = dao.buscaPorSigla("PD");
			pedidoAprovacao.setTipoSituacaoAprovacao(tsa);
			// informações para fins de recomposição
			pedidoAprovacao.setSglOrigemAprovacao(aggregate.getSglOrigemBloqueio());
			// dados de notificacao
			PedidoBloqueioComponent bloqueioComponent = (PedidoBloqueioComponent)aggregate.getBloqueioComponent();
			Date dataNotificacao = bloqueioComponent.getDataNotificacaoBloqueio();
			String horaNotificacao = bloqueioComponent.getHoraNotificacaoBloqueio();
			// Data de notificação
			if (dataNotificacao != null && pedidoAprovacao.getDataNotificacao() == null)
			{
				pedidoAprovacao.setDataNotificacao(dataNotificacao);
			}
			// Hora de notificação
			if (horaNotificacao != null && horaNotificacao.length() > 0 && pedidoAprovacao.getHoraNotificacao() == null)
			{
				pedidoAprovacao.setHoraNotificacao(horaNotificacao);
			}
			// Observação
			pedidoAprovacao.setObservacao(geraObservacaoAprovacao(aggregate, pedidoAprovacao.getObservacao()));
			// registra a observação com o usuário logado
			Usuario usuarioLogado = Sim3gThreadLocal.getUsuario();
			// Must run after the observation text and the situation are set, because the new
			// ObservacaoAprovacao copies both from the approval at this point.
			geraObservacaoAprovacao(pedidoAprovacao, usuarioLogado);
			pedidoAprovacao.setSglTipoAprovacao(ESglPedidoAprovacao.PEDIDO_BLOQUEIO.toString());
			ITipoAprovacaoDAO daoTA = (ITipoAprovacaoDAO) daoFactory.getDaoByEntity(TipoAprovacao.class);
			TipoAprovacao ta = daoTA.buscaPorSigla(ESglPedidoAprovacao.PEDIDO_BLOQUEIO.toString());
			pedidoAprovacao.setTipoAprovacao(ta);
		}
		try
		{
			// Read after the new-record block so that it holds the entry just added by
			// geraObservacaoAprovacao.
			List<ObservacaoAprovacao> observacaoAprovacaoList = pedidoAprovacao.getObservacaoAprovacaoList();
			if(!aceitaAprovacaoInicio && !aceitaAprovacaoFim){
				// só remove se já foi persistido
				if(pedidoAprovacao.getPK() != 0L){
					if(ModelUtil.listNotEmpty(observacaoAprovacaoList)){
						for (ObservacaoAprovacao oa : observacaoAprovacaoList) {
							this.daoFactory.getDaoByEntity(ObservacaoAprovacao.class).remove(oa);
						}
					}
					// Observations are removed before the approval that they reference.
					this.daoFactory.getDaoByEntity(PedidoAprovacao.class).remove(pedidoAprovacao);
				}
			} else {
				// The approval is persisted before its observations, which point to it through
				// setPedidoAprovacao.
				daoFactory.getDaoByEntity(PedidoAprovacao.class).persist(pedidoAprovacao);
				if(ModelUtil.listNotEmpty(observacaoAprovacaoList)){
					for (ObservacaoAprovacao oa : observacaoAprovacaoList) {
						this.daoFactory.getDaoByEntity(ObservacaoAprovacao.class).persist(oa);
					}
				}
			}
		}
		catch (ValidationException ve)
		{
			// Same conversion as for authorization, with a message asking for approval.
			throw new DAOException("Você deve obter aprovação para completar o pedido.", ve);
		}
	}
	
	/**
	 * Joins descriptions from the start and end lists into one text, one per line. A description
	 * is skipped when it already occurs as a substring, so "Credito" is dropped if "Credito
	 * vencido" was added first. Merging follows the authorization rule, except that a null
	 * previous value with an empty new text returns "" rather than null.
	 */
	private String geraObservacaoAprovacao(IBloqueioEntity aggregate, String observacaoAnterior) throws NumberFormatException, DAOException {
		String observacao = "";
		List<BloqueioTO> bloqueioToNoInicioList = aggregate.getBloqueioQueNecessitaAprovacaoNoInicioList();
		List<BloqueioTO> bloqueioToNoFimList = aggregate.getBloqueioQueNecessitaAprovacaoNoFimList();
		String descricaoBloqueio = null;
		if(bloqueioToNoInicioList != null){
			for (BloqueioTO iBloqueioTO : bloqueioToNoInicioList) {
				if(iBloqueioTO != null) {
					descricaoBloqueio = iBloqueioTO.getDescricaoTipoBloqueio();
					if(descricaoBloqueio != null && !observacao.contains(descricaoBloqueio))
						observacao += descricaoBloqueio + "\n";
				}
			}
		}
		if(bloqueioToNoFimList != null){
			for (BloqueioTO iBloqueioTO : bloqueioToNoFimList) {
				if(iBloqueioTO != null) {
					descricaoBloqueio = iBloqueioTO.getDescricaoTipoBloqueio();
					if(descricaoBloqueio != null && !observacao.contains(descricaoBloqueio))
						observacao += descricaoBloqueio + "\n";
				}
			}
		}
		observacao += "";
		if (observacaoAnterior != null && observacaoAnterior.length() > 0 && !observacaoAnterior.contains(observacao))
		{
			observacao = observacaoAnterior + " - " + observacao;
		}
		else if (observacao.length() == 0 && observacaoAnterior != null)
			observacao = observacaoAnterior;
		return observacao;
	}
	
	/**
	 * Appends an observation entry stamped with the current date and a 24-hour time such as
	 * "14:05:09", creating the list when the approval has none.
	 */
	private void geraObservacaoAprovacao(PedidoAprovacao pa, Usuario usuarioLogado)
	{
		ObservacaoAprovacao oa = new ObservacaoAprovacao();
		Date dataCadastro = new Date();
		oa.setPedidoAprovacao(pa);
		oa.setObservacao(pa.getObservacao());
		oa.setDataCadastro(dataCadastro);
		oa.setHoraCadastro(new SimpleDateFormat("HH:mm:ss").format(dataCadastro));
		oa.setTipoSituacaoAprovacao(pa.getTipoSituacaoAprovacao()); // usa a situação da própria aprovação
		oa.setUsuario(usuarioLogado);
		List<ObservacaoAprovacao> observacoes = pa.getObservacaoAprovacaoList();
		if ( observacoes==null )
		{
			observacoes = new ArrayList<ObservacaoAprovacao>( 0 );
		}
		observacoes.add( oa );
		pa.setObservacaoAprovacaoList( observacoes );
	}
}
