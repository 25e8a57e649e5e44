/*
 * Holds the editing state of one lead for one logged-in user and turns UI calls into aggregate,
 * repository and listener calls. selecionarLead loads the lead into an aggregate built by
 * LeadAggregateFactory. The edit, history, attachment and logo methods then work on that held
 * aggregate, and confirmarLead validates it and saves it through LeadEntityRepository. Most
 * results go out through five listener objects rather than as return values, such as the state
 * list after a country change. The methods that read aggregate need selecionarLead to have run
 * first, and again after removerItemTemporario drops it.
 */
package com.dorrotec.sim3g.modulo.lead.logic.api.lead.and;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.service.IDadoPessoalAcessoLoggerService;
import com.dorrotec.sim3g.entity.api.model.Lead;
import com.dorrotec.sim3g.entity.api.model.TipoIdentificacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums.EWsLGPDEntidade;
import com.dorrotec.sim3g.modulo.lead.api.camposdinamicos.ICamposDinamicosFacade;
import com.dorrotec.sim3g.modulo.lead.api.lead.DadosIniciaisLeadTO;
import com.dorrotec.sim3g.modulo.lead.api.lead.LeadAnexoTO;
import com.dorrotec.sim3g.modulo.lead.api.lead.LeadTO;
import com.dorrotec.sim3g.modulo.lead.api.lead.and.ILeadAggregate;
import com.dorrotec.sim3g.modulo.lead.api.lead.and.ILeadAnexoListener;
import com.dorrotec.sim3g.modulo.lead.api.lead.and.ILeadFacadeAnd;
import com.dorrotec.sim3g.modulo.lead.api.lead.and.ILeadHistoricoListener;
import com.dorrotec.sim3g.modulo.lead.api.lead.and.ILeadListagemListener;
import com.dorrotec.sim3g.modulo.lead.api.lead.and.ILeadListener;
import com.dorrotec.sim3g.modulo.lead.api.lead.and.ILeadLogoListener;
import com.dorrotec.sim3g.modulo.lead.api.leadetapahistorico.LeadHistoricoTO;
import com.dorrotec.sim3g.modulo.lead.logic.api.lead.LeadEntityRepository;
import com.dorrotec.sim3g.modulo.lead.logic.api.lead.aggregate.LeadAggregateFactory;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.helper.ObservarAlteracoes;
import com.dorrotec.util.api.to.ComboTO;

import java.io.File;
import java.util.List;
import java.util.Set;

public class LeadFacadeAnd implements ILeadFacadeAnd {

	/**
	 * The lead being edited. It is null until selecionarLead runs and again after
	 * removerItemTemporario, and it is replaced only when a different or null lead id is selected.
	 */
	private ILeadAggregate aggregate;
	/**
	 * Optional and set from outside through setCamposDinamicosFacade; when it is null,
	 * confirmarLead skips saving dynamic fields.
	 */
	private ICamposDinamicosFacade camposDinamicosFacade;
	/**
	 * Id of the user this facade works for; it goes to the aggregate factory and into the
	 * personal-data access log.
	 */
	private long idUsuarioLogado;
	private LeadAggregateFactory aggregateFactory;
	private LeadEntityRepository repository;
	
	// Listeners
	private ILeadListagemListener listenerListagem;
	private ILeadHistoricoListener listenerHistorico;
	private ILeadAnexoListener listenerAnexo;
	private ILeadLogoListener listenerLogo;
	private ILeadListener listener;

	// ***************************************************************************************************************
	// CONSTRUTOR
	// ***************************************************************************************************************
	public LeadFacadeAnd(long idUsuarioLogado) {
		this.idUsuarioLogado = idUsuarioLogado;
		aggregateFactory = new LeadAggregateFactory();
		repository = new LeadEntityRepository();
		
		// Each listener field holds an object from createEventDelegator. This class calls the
		// listener methods on that object to notify, and the getters below return the same object
		// cast to IEventDelegator.
		this.listenerListagem = EventDelegatorFactory.createEventDelegator(ILeadListagemListener.class);
		this.listenerHistorico = EventDelegatorFactory.createEventDelegator(ILeadHistoricoListener.class);
		this.listenerAnexo = EventDelegatorFactory.createEventDelegator(ILeadAnexoListener.class);
		this.listenerLogo = EventDelegatorFactory.createEventDelegator(ILeadLogoListener.class);
		this.listener = EventDelegatorFactory.createEventDelegator(ILeadListener.class);
	}

	// ***************************************************************************************************************
	// LISTENERS
	// ***************************************************************************************************************
	@Override
	public EventDelegatorFactory.IEventDelegator<ILeadListagemListener> getEventDelegatorListagem() {
		return (EventDelegatorFactory.IEventDelegator<ILeadListagemListener>) listenerListagem;
	}
	
	@Override
	public EventDelegatorFactory.IEventDelegator<ILeadHistoricoListener> getEventDelegatorHistorico() {
		return (EventDelegatorFactory.IEventDelegator<ILeadHistoricoListener>) listenerHistorico;
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<ILeadAnexoListener> getEventDelegatorAnexo() {
		return (EventDelegatorFactory.IEventDelegator<ILeadAnexoListener>) listenerAnexo;
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<ILeadLogoListener> getEventDelegatorLogo() {
		return (EventDelegatorFactory.IEventDelegator<ILeadLogoListener>) listenerLogo;
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<ILeadListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<ILeadListener>) listener;
	}
	
	// ***************************************************************************************************************
	// SELECAO E CONFIRMACAO LEAD
	// ***************************************************************************************************************
	@Override
	public void getLeadList(long idUsuario) {
		// The user id comes from the argument, not from idUsuarioLogado, and the list is pushed to
		// the listagem listeners instead of being returned.
		List<LeadTO> list = repository.getLeadListAnd(idUsuario);
		listenerListagem.atualizarLeadList(list);
	}
	
	@Override
	public void selecionarLead(Long idLead) throws WSException {
		// A new aggregate is built when none is held or the held one is of another lead; the same
		// id keeps the held aggregate.
		if (aggregate == null || idLead == null || Long.compare(aggregate.getIdLead(), idLead) != 0) {
			// The aggregate is replaced before the access log is written, so a failure while
			// logging still leaves the new aggregate held while WSException is thrown.
			aggregate = aggregateFactory.create(idUsuarioLogado, idLead);
			try {
				// Only a lead whose idnPessoaFisica is 1 gets an access record. The record names
				// the logged user as a Usuario carrying only its key, the LEAD entity name and the
				// lead id.
				if (aggregate.getLead().getIdnPessoaFisica() == 1 ) {
					Usuario usuarioLogado = new Usuario();
					usuarioLogado.setPK(Long.valueOf(idUsuarioLogado));
					getDadoPessoalAcessoLoggerService().gravarAcessoLog(usuarioLogado, EWsLGPDEntidade.LEAD.getNomeEntidade(), idLead);
				}
			} catch (Exception e) {
				// Any exception from reading the lead or writing the log is wrapped, so callers
				// handle WSException alone.
				throw new WSException(e);
			}
		}
		
	}
	
	@Override
	public DadosIniciaisLeadTO getDadosIniciais() {
		return aggregate.getDadosIniciais();
	}
	
	@Override
	public ObservarAlteracoes.IObservarAlteracoes getObservarAlteracoes() {
		// Returns the aggregate itself through a cast, so it must implement IObservarAlteracoes;
		// with no lead selected the result is null.
		return (ObservarAlteracoes.IObservarAlteracoes) aggregate;
	}

	@Override
	public void removerItemTemporario() {
		// Dropping the reference discards unsaved edits, and the next selecionarLead builds a
		// fresh aggregate even for the same id.
		aggregate = null;
	}
	
	/**
	 * Validation runs first, so nothing is saved when required data is missing. Changes are
	 * cleared only after both saves, so if a save throws, the aggregate still holds its pending
	 * changes. The listing is refreshed last.
	 */
	@Override
	public void confirmarLead() throws Exception {
		// Validar dados obrigatorios
		aggregate.validarDadosObrigatorios();
		
		// Gravar Lead
		repository.gravarLead(aggregate);
		
		// Gravar campos dinamicos
		if (camposDinamicosFacade != null) {
			// Links the dynamic fields to this lead before saving them; the id is read after
			// gravarLead has run.
			camposDinamicosFacade.setIdLocalOrigem(aggregate.getIdLead());
			camposDinamicosFacade.save();
		}
		
		// Limpa alteracoes
		aggregate.limparAlteracoes();
		
		listenerListagem.atualizarLead(aggregate.toLeadListagemTO());
	}
	
	@Override
	public void removerLead(Long idLead) {
		// The listagem listeners hear of the removal only when the repository reports success; a
		// false result sends nothing.
		boolean removed = repository.removerLead(idLead);
		
		if (removed) {
			listenerListagem.removerLead(idLead);
		}
	}
	
	// ***************************************************************************************************************
	// ATUALIZACOES
	// ***************************************************************************************************************
	@Override
	public void adicionarComentario(String comentario) {
		aggregate.adicionarComentario(comentario);		
	}
	
	@Override
	public void adicionarContatoRealizado(String descricao, String contato) {
		aggregate.adicionarContatoRealizado(descricao, contato);		
	}
	
	@Override
	public void alterarPais(Long idSelected) {
		// The aggregate takes the new country first, then the listeners get that country's states
		// for the next combo; alterarEstado does the same for cities.
		aggregate.alterarPais(idSelected);
		
		// Estado
		List<ComboTO> estados = repository.getEstadoList(idSelected);
		listener.atualizarEstados(estados);
	}
	
	@Override
	public void alterarEstado(Long idSelected) {
		aggregate.alterarEstado(idSelected);
		
		// Cidade
		List<ComboTO> cidades = repository.getCidadesList(idSelected);
		listener.atualizarCidades(cidades);
	}
	
	@Override
	public void alterarCidade(Long idSelected) {
		// Changing the city sends no list refresh, unlike a country or state change.
		aggregate.alterarCidade(idSelected);
	}
	
	@Override
	public void alterarUsuarioResponsavel(Long idSelected) {
		aggregate.alterarUsuarioResponsavel(idSelected);
	}
	
	@Override
	public void alterarLeadEtapa(Long idSelected) {
		aggregate.alterarLeadEtapa(idSelected);
	}
	
	// ***************************************************************************************************************
	// HISTORICO
	// ***************************************************************************************************************
	@Override
	public void buscarLeadHistoricoList() {
		// History comes from the held aggregate and is pushed to the history listeners, not
		// returned.
		List<LeadHistoricoTO> list = aggregate.getLeadHistoricoList();
		listenerHistorico.atualizarLeadHistoricoList(list);
	}
	
	// ***************************************************************************************************************
	// ANEXO
	// ***************************************************************************************************************
	@Override
	public void buscarLeadAnexoList() {
		List<LeadAnexoTO> list = aggregate.getLeadAnexoList();
		listenerAnexo.atualizaLeadAnexoList(list);
	}
	
	@Override
	public void adicionarAnexo(File file) throws Exception {
		// The aggregate builds the attachment record from the file, and only that new record, not
		// the whole list, goes to the listeners.
		LeadAnexoTO to = aggregate.adicionarAnexo(file);
		listenerAnexo.atualizarOportunidadeAnexo(to);
	}
	
	@Override
	public void removerAnexos(Set<Long> idsAnexosSelecionados) {
		// The same id set goes to the aggregate and to the listeners, so both get the same ids.
		aggregate.removerAnexosSelecionados(idsAnexosSelecionados);
		listenerAnexo.removerAnexos(idsAnexosSelecionados);
	}
	
	// ***************************************************************************************************************
	// LEAD
	// ***************************************************************************************************************
	@Override
	public Lead atualizaDados(LeadTO to) {
		return aggregate.atualizaDados(to);
	}
	
	@Override
	public void gerarHistoricoNovoLead() {
		aggregate.gerarHistoricoNovoLead();
	}
	
	@Override
	public byte[] getLogoLead() {	
		return aggregate.getLogoLead();
	}
	
	@Override
	public void getLogoLead(Long idLead) {
		byte[] logo = aggregate.getLogoLead();
		// The logo is read from the held aggregate and pushed to the logo listeners.
		listenerLogo.atualizaLogo(logo);
	}
	
	@Override
	public void alterarLogo(byte[] img) {
		aggregate.alterarLogo(img);
		// The listeners receive the same array that was handed to the aggregate.
		listenerLogo.atualizaLogo(img);
	}
	
	// ***************************************************************************************************************
	// UTIL
	// ***************************************************************************************************************
	@Deprecated
	@Override
	public boolean verificarEtapas() {
		// True when the repository returns at least one lead stage.
		return repository.getLeadEtapaList().size() > 0;
	}

	@Override
	public ICamposDinamicosFacade getCamposDinamicosFacade() {
		return camposDinamicosFacade;
	}
	
	@Override
	public void setCamposDinamicosFacade(ICamposDinamicosFacade camposDinamicosLogic) {
		this.camposDinamicosFacade = camposDinamicosLogic;
	}
	
	@Override
	public boolean isLeadConvertido() throws Exception {
			return aggregate.isLeadConvertido();
		}
	
	@Override
	public void getLeadList() {
		
	}

	@Override
	public ComboTO getLeadTipoIdentificacao(Byte idnPessoaFisica) {
		TipoIdentificacao tipoIdentificacao = repository.buscarTipoIdentificacao(idnPessoaFisica);
		// Returns null when no identification type is found for the flag; otherwise the type's key
		// and description form the combo entry.
		return (tipoIdentificacao != null) ? new ComboTO(tipoIdentificacao.getPK(), tipoIdentificacao.getDescricao()) : null;
	}
	
	@Override
	public ComboTO getUsuarioLogadoComboTO() {
		return aggregate.getUsuarioLogadoComboTO();
	}
	
	@SuppressWarnings("unchecked")
	private IDadoPessoalAcessoLoggerService getDadoPessoalAcessoLoggerService(){
		// Looked up from ServiceManager on each call rather than held in a field.
		return ServiceManager.get(IDadoPessoalAcessoLoggerService.class);
	}

}
