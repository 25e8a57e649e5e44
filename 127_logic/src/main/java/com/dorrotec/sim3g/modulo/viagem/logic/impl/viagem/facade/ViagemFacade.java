/*
 * Drives the screens for one trip (viagem) and its advances (adiantamentos), expenses (despesas),
 * routes (percursos) and linked service calls (atendimentos) for a logged user. The trip and
 * whichever child record is being edited are held wrapped by ObservarAlteracoes, so edits
 * accumulate as pending changes until a gravar or remover method saves them inside a DAOFactory
 * transaction and clears them, or a descartar method drops them. Opening a child record for
 * editing first saves the trip whenever it is editable. After each change, totals, counts, balance
 * and lists are pushed to the listeners registered for that screen.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.viagem.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.Repository;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.enums.EnumSglOrigem;
import com.dorrotec.sim3g.entity.api.model.TipoDespesa;
import com.dorrotec.sim3g.entity.api.model.ViagemAdiantamento;
import com.dorrotec.sim3g.entity.api.model.ViagemDespesa;
import com.dorrotec.sim3g.entity.api.model.ViagemPercurso;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query.BuscasAtendimento;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ViagemAtendimentoTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.query.BuscasFilial;
import com.dorrotec.sim3g.modulo.usuario.logic.api.ControleAcesso;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntityRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.query.BuscasUsuario;
import com.dorrotec.sim3g.modulo.viagem.api.facade.INumeroViagemService;
import com.dorrotec.sim3g.modulo.viagem.api.facade.IViagemFacade;
import com.dorrotec.sim3g.modulo.viagem.api.listener.IViagemAdiantamentoListagemListener;
import com.dorrotec.sim3g.modulo.viagem.api.listener.IViagemAdiantamentoListener;
import com.dorrotec.sim3g.modulo.viagem.api.listener.IViagemAtendimentoListener;
import com.dorrotec.sim3g.modulo.viagem.api.listener.IViagemDespesaListagemListener;
import com.dorrotec.sim3g.modulo.viagem.api.listener.IViagemDespesaListener;
import com.dorrotec.sim3g.modulo.viagem.api.listener.IViagemListener;
import com.dorrotec.sim3g.modulo.viagem.api.listener.IViagemPercursoListagemListener;
import com.dorrotec.sim3g.modulo.viagem.api.listener.IViagemPercursoListener;
import com.dorrotec.sim3g.modulo.viagem.api.to.DadosIniciaisViagemAdiantamentoListagemTO;
import com.dorrotec.sim3g.modulo.viagem.api.to.DadosIniciaisViagemAdiantamentoTO;
import com.dorrotec.sim3g.modulo.viagem.api.to.DadosIniciaisViagemAtendimentoTO;
import com.dorrotec.sim3g.modulo.viagem.api.to.DadosIniciaisViagemDespesaListagemTO;
import com.dorrotec.sim3g.modulo.viagem.api.to.DadosIniciaisViagemDespesaTO;
import com.dorrotec.sim3g.modulo.viagem.api.to.DadosIniciaisViagemPercursoListagemTO;
import com.dorrotec.sim3g.modulo.viagem.api.to.DadosIniciaisViagemPercursoTO;
import com.dorrotec.sim3g.modulo.viagem.api.to.DadosIniciaisViagemTO;
import com.dorrotec.sim3g.modulo.viagem.api.to.ViagemAdiantamentoTO;
import com.dorrotec.sim3g.modulo.viagem.api.to.ViagemDespesaTO;
import com.dorrotec.sim3g.modulo.viagem.api.to.ViagemPercursoTO;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.tipocobranca.model.TipoCobrancaEntity;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.tipocobranca.query.BuscasTipoCobranca;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.tipodespesa.model.TipoDespesaEntity;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.tipodespesa.query.BuscasTipoDespesa;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.tipopavimentacao.model.TipoPavimentacaoEntity;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.tipopavimentacao.query.BuscasTipoPavimentacao;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.tipoviagem.model.TipoViagemEntity;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.tipoviagem.query.BuscasTipoViagem;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.veiculo.model.VeiculoEntity;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.veiculo.query.BuscasVeiculo;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagem.model.IViagemEntity;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagem.model.ViagemEntity;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagemadiantamento.model.IViagemAdiantamentoEntity;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagemadiantamento.model.ViagemAdiantamentoBuilder;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagemadiantamento.model.ViagemAdiantamentoEntity;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagemadiantamento.query.BuscasViagemAdiantamento;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagemdespesa.model.IViagemDespesaEntity;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagemdespesa.model.ViagemDespesaBuilder;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagemdespesa.model.ViagemDespesaEntity;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagemdespesa.query.BuscasViagemDespesa;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagempercurso.model.IViagemPercursoEntity;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagempercurso.model.ViagemPercursoBuilder;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagempercurso.model.ViagemPercursoEntity;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagempercurso.query.BuscasViagemPercurso;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.ControleAcessoHorarioLaboral;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.helper.EventDelegatorFactory.IEventDelegator;
import com.dorrotec.util.api.helper.ObservarAlteracoes;
import com.dorrotec.util.api.helper.ObservarAlteracoes.IObservarAlteracoes;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Keeps per-session state: the trip and the one advance, expense and route currently selected,
 * each replaced whenever the matching getDadosIniciais method opens another record.
 */
public class ViagemFacade implements IViagemFacade {

	/**
	 * Identity of the logged user, passed to ControleAcesso for every permission rule checked
	 * here.
	 */
	private Identity<UsuarioEntity> usuarioLogado;
	/**
	 * The trip wrapped by ObservarAlteracoes; the facade casts it to IObservarAlteracoes whenever
	 * it hands it to the repository or to callers.
	 */
	private IViagemEntity viagem;
	/**
	 * Null until getDadosIniciaisAdiantamento runs; the alterarAdiantamento methods and
	 * gravarAdiantamento dereference it without a null check, so that call must come first.
	 */
	private IViagemAdiantamentoEntity adiantamentoSelecionado;
	/**
	 * Null until getDadosIniciaisDespesa runs; every alterarDespesa method and gravarDespesa
	 * depend on it being set.
	 */
	private IViagemDespesaEntity despesaSelecionada;
	/**
	 * Null until getDadosIniciaisPercurso runs; every alterarPercurso method and gravarPercurso
	 * depend on it being set.
	 */
	private IViagemPercursoEntity percursoSelecionado;
	
	/**
	 * Each listener field holds a delegator made by EventDelegatorFactory; the facade raises
	 * events by calling the listener interface on it, and the adicionar/remover methods cast it to
	 * IEventDelegator to register or unregister real listeners.
	 */
	private IViagemListener listenerViagem;
	private IViagemAdiantamentoListener listenerAdiantamento;
	private IViagemDespesaListener listenerDespesa;
	private IViagemPercursoListener listenerPercurso;
	private IViagemAdiantamentoListagemListener listenerAdiantamentoListagem;
	private IViagemDespesaListagemListener listenerDespesaListagem;
	private IViagemAtendimentoListener listenerViagemAtendimento;
	private IViagemPercursoListagemListener listenerPercursoListagem;
	
	/**
	 * Wraps the trip before anything else, so the trip number set below goes through the wrapper.
	 * When the trip has no number, one is taken from INumeroViagemService keyed by the
	 * professional's id; that path needs getUsuarioProfissional to be non-null.
	 */
	public ViagemFacade(ViagemEntity viagem, Identity<UsuarioEntity> usuarioLogado) throws Exception {
		super();
		this.usuarioLogado = usuarioLogado;
		this.viagem = ObservarAlteracoes.criarObservador(IViagemEntity.class, viagem);
		
		if (this.viagem.getNumeroViagem() == null) {
			INumeroViagemService numeroViagemService = ServiceManager.get(INumeroViagemService.class);
			String numeroViagem = numeroViagemService.getProximo(this.viagem.getUsuarioProfissional().longValue());
			this.viagem.setNumeroViagem(numeroViagem);
		}
		
		// The delegators are created after the trip number is assigned, so no events can be raised
		// during construction.
		listenerViagem = EventDelegatorFactory.createEventDelegator(IViagemListener.class);
		listenerAdiantamento = EventDelegatorFactory.createEventDelegator(IViagemAdiantamentoListener.class);
		listenerDespesa = EventDelegatorFactory.createEventDelegator(IViagemDespesaListener.class);
		listenerPercurso = EventDelegatorFactory.createEventDelegator(IViagemPercursoListener.class);
		listenerAdiantamentoListagem = EventDelegatorFactory.createEventDelegator(IViagemAdiantamentoListagemListener.class);
		listenerDespesaListagem = EventDelegatorFactory.createEventDelegator(IViagemDespesaListagemListener.class);
		listenerViagemAtendimento = EventDelegatorFactory.createEventDelegator(IViagemAtendimentoListener.class);
		listenerPercursoListagem = EventDelegatorFactory.createEventDelegator(IViagemPercursoListagemListener.class);
		
	}
	
	@Override
	public long getIdViagem(){
		return this.viagem.getPK();
	}

	@Override
	public IObservarAlteracoes getObservarAlteracoesViagem() {
		// The cast works because the constructor built the field with
		// ObservarAlteracoes.criarObservador.
		return (IObservarAlteracoes) viagem;
	}
	
	@Override
	public DadosIniciaisViagemTO getDadosIniciaisViagem(String sglAmbienteExecucao) throws Exception {
		// Offers active users found by the hierarchy search for the trip's current professional.
		List<ComboTO> profissionais = new UsuarioEntityRepository().getList(BuscasUsuario.buscarPorHierarquiaEAtivos(this.viagem.getUsuarioProfissional()));
		
		// Java evaluates arguments left to right, so buscarUnidadesPorUsuario in the second
		// argument may default the trip's filial before the fourth argument reads getLocalFilial;
		// swapping them would send the value from before that default. Route totals use argument
		// 1, the same one atualizarSomaReembolsos uses.
		return new DadosIniciaisViagemTO(
				ModelUtil.configureComboToList(profissionais, true, true),
				ModelUtil.configureComboToList(buscarUnidadesPorUsuario(sglAmbienteExecucao), true, true),
				ModelUtil.identityToString(this.viagem.getUsuarioProfissional()),
				ModelUtil.identityToString(this.viagem.getLocalFilial()),
				this.viagem.getDataSaida(),
				this.viagem.getDataChegada(),
				this.viagem.getHoraSaida(),
				this.viagem.getHoraChegada(),
				this.viagem.getOrigem(),
				this.viagem.getDestino(),
				this.viagem.getObservacao(),
				this.viagem.getSaldo(),
				this.viagem.getSomaValorDespesas(),
				this.viagem.getSomaValorAdiantamentos(),
				this.viagem.getSomaValorAtendimentos(),
				this.viagem.getSomaValorPercursos((byte) 1),
				this.viagem.getQuantidadeAdiantamentos(),
				this.viagem.getQuantidadeDespesas(),
				this.viagem.getQuantidadeAtendimentos(),
				this.viagem.getSomaKmPercursos((byte) 1),
				permiteEditarViagem(sglAmbienteExecucao),
				this.viagem.isFinalizada(),
				this.viagem.getNumeroViagem()
		);
	}

	/**
	 * Returns an empty list when the trip has no professional, and otherwise the active filiais of
	 * that professional. As a side effect it can set the trip's filial.
	 */
	private List<ComboTO> buscarUnidadesPorUsuario(String sglAmbienteExecucao) throws Exception {
		List<ComboTO> unidadeList = new ArrayList<ComboTO>();
		
		if (this.viagem.getUsuarioProfissional() != null) {
			unidadeList = BuscasFilial.buscarPorUsuarioEAtivos(this.viagem.getUsuarioProfissional(), true).getComboList();
			
			// Fills the filial in only when the trip is editable, none is set yet and exactly one
			// option exists; for example a professional with a single active filial gets it chosen
			// automatically, while one with two gets nothing chosen.
			if (permiteEditarViagem(sglAmbienteExecucao) && this.viagem.getLocalFilial() == null && unidadeList.size() == 1) {
				ComboTO unidade = unidadeList.get(0);
				Identity<FilialEntity> unidadePadrao = Identity.createFrom(unidade.getId());
				this.viagem.setLocalFilial(unidadePadrao);
			}
		}
		
		return unidadeList;
	}
	
	@Override
	public void alterarViagemProfissional(String idProfissional, String sglAmbienteExecucao) throws Exception {
		// The previous filial is not cleared, so when the new professional has a single filial the
		// default only applies if the trip had none.
		Identity<UsuarioEntity> profissional = Identity.createFrom(idProfissional);
		this.viagem.setUsuarioProfissional(profissional);
		List<ComboTO> unidades = buscarUnidadesPorUsuario(sglAmbienteExecucao);
		// Pushes the reloaded filial options and then the current filial, which may have just been
		// defaulted.
		listenerViagem.atualizarUnidadeList(ModelUtil.configureComboToList(unidades, true, true));
		listenerViagem.atualizarUnidade(ModelUtil.identityToString(this.viagem.getLocalFilial()));
	}
	
	@Override
	public void alterarViagemUnidade(String idUnidade) throws Exception {
		Identity<FilialEntity> unidade = Identity.createFrom(idUnidade);
		this.viagem.setLocalFilial(unidade);
	}
	
	@Override
	public void alterarViagemDataSaida(Date dataSaida) throws WSException {
		this.viagem.setDataSaida(dataSaida);
	}

	@Override
	public void alterarViagemDataChegada(Date dataChegada) throws WSException {
		this.viagem.setDataChegada(dataChegada);
	}

	@Override
	public void alterarViagemHoraSaida(String horaSaida) throws WSException {
		this.viagem.setHoraSaida(horaSaida);
	}

	@Override
	public void alterarViagemHoraChegada(String horaChegada) throws WSException {
		this.viagem.setHoraChegada(horaChegada);
	}
	
	@Override
	public void alterarViagemOrigem(String origem) throws WSException {
		this.viagem.setOrigem(origem);
	}

	@Override
	public void alterarViagemDestino(String destino) throws WSException {
		this.viagem.setDestino(destino);
	}

	@Override
	public void alterarViagemObservacao(String observacao) throws WSException {
		this.viagem.setObservacao(observacao);
	}
	
	/**
	 * Verifica se o usuário tem permissão para a regra.
	 * Se a regra não for permitida, gera uma exceção {@link WSException}.
	 * Se a regra for permitida, nada acontece.
	 * @param regra Nome da regra a ser validada.
	 * @throws WSException Exceção lançada caso a regra não seja permitida.
	 */
	private void validarRegraAcesso(String regra) throws WSException {
		ControleAcesso.validarPermissaoUsuarioRegra(usuarioLogado, regra);
	}
	
	/**
	 * Verifica se o usuário tem permissão para a regra.
	 * @param regra Nome da regra a ser validada.
	 * @return Verdadeiro se o usuário tiver permissão, e falso caso contrário.
	 */
	private boolean permiteRegraAcesso(String regra) throws WSException {
		// Only WSException is caught and turned into false; any other exception from
		// ControleAcesso still propagates.
		boolean permitido = false;
		
		try {
			ControleAcesso.validarPermissaoUsuarioRegra(usuarioLogado, regra);
			permitido = true;
		}
		catch(WSException e) {
			// Ignora a exceção e permitido = false.
		}
		
		return permitido;
	}
	
	/**
	 * The permiteVisualizar and permiteAdicionar methods return nothing and throw WSException when
	 * the rule is denied, so callers use them as guards before acting.
	 */
	@Override
	public void permiteVisualizarAdiantamento() throws WSException {
		validarRegraAcesso("regra.acesso.viagem.adiantamento.visualizar");
	}

	@Override
	public void permiteVisualizarDespesa() throws WSException {
		validarRegraAcesso("regra.acesso.viagem.despesa.visualizar");
	}

	@Override
	public void permiteVisualizarPercurso() throws WSException {
		validarRegraAcesso("regra.acesso.viagem.percurso.visualizar");
	}

	@Override
	public void permiteVisualizarAtendimento() throws WSException {
		validarRegraAcesso("regra.acesso.viagem.atendimento.visualizar");
	}

	@Override
	public void permiteAdicionarAdiantamento() throws WSException {
		validarRegraAcesso("regra.acesso.viagem.adiantamento.adicionareditar");
	}

	@Override
	public void permiteAdicionarDespesa() throws WSException {
		validarRegraAcesso("regra.acesso.viagem.despesa.adicionareditar");
	}

	@Override
	public void permiteAdicionarPercurso() throws WSException {
		validarRegraAcesso("regra.acesso.viagem.percurso.adicionareditar");
	}

	@Override
	public void permiteAdicionarAtendimento() throws WSException {
		validarRegraAcesso("regra.acesso.viagem.atendimento.adicionareditar");
	}

	@Override
	public boolean permiteEditarViagem(String sglAmbienteExecucao) throws WSException {
		boolean permitido = false;
		
		if ((this.viagem.getSglOrigem() != null) && !this.viagem.getSglOrigem().equals(EnumSglOrigem.ERP.toString()) 
				&& (this.viagem.isFinalizada() ? (!this.viagem.getSglOrigem().equals(EnumSglOrigem.SIM3G_WEB.toString()) && !this.viagem.isTransmitida())
				: this.viagem.getSglOrigem().equals(sglAmbienteExecucao))) {
			try {
				validarRegraAcesso("regra.acesso.viagem.adicionareditar");
				permitido = true;
			}
			catch(WSException e) {
				// Ignora a exceção e permitido = false.
			}
		}
		
		return permitido;
	}
	
	@Override
	public boolean permiteEditarAdiantamento() throws WSException {
		return permiteRegraAcesso("regra.acesso.viagem.adiantamento.adicionareditar");
	}

	@Override
	public boolean permiteEditarDespesa() throws WSException {
		return permiteRegraAcesso("regra.acesso.viagem.despesa.adicionareditar");
	}

	@Override
	public boolean permiteEditarPercurso() throws WSException {
		return permiteRegraAcesso("regra.acesso.viagem.percurso.adicionareditar");
	}
	
	@Override
	public boolean permiteEditarAtendimento() throws WSException {
		return permiteRegraAcesso("regra.acesso.viagem.atendimento.adicionareditar");
	}
	
	@Override
	public void descartarAlteracoesViagem() throws WSException {
		// Discards only the ViagemEntity repository's pending changes, then clears what the
		// wrapper recorded.
		Repository.get(ViagemEntity.class).descartarAlteracoes();
		viagem.limparAlteracoes();
	}
	
	@Override
	public void gravarViagem() throws Exception {
		// Validation runs before any transaction is opened, so a validation failure leaves the
		// database untouched. getDadosIniciaisAdiantamento, getDadosIniciaisDespesa,
		// getDadosIniciaisPercurso and getDadosIniciaisAtendimento call this method.
		this.viagem.validarGravarViagem();
		
		// Persiste a viagem atual
		persistirViagem();
	}
	
	/**
	 * Same save as gravarViagem, but it carries the ControleAcessoHorarioLaboral annotation and
	 * reports success to the trip listeners.
	 */
	@ControleAcessoHorarioLaboral
	@Override
	public void gravarViagemComConfirmacao() throws Exception {
		this.viagem.validarGravarViagem();
		
		// Persiste a viagem atual
		persistirViagem();
		
		// Notifica sucesso da ação
		listenerViagem.gravarViagem("standard.viagem.gravar.viagem.sucesso");
	}
	
	@Override
	public void validarFinalizarViagem() throws Exception {
		// Any exception is rethrown unchanged, so callers see the same failure the entity raised.
		try{
			this.viagem.validarFinalizarViagem();
		}
		catch(Exception e){
			throw e;
		}
	}
	
	@ControleAcessoHorarioLaboral
	@Override
	public void finalizarViagem() throws Exception {
		this.viagem.finalizarViagem();
		
		// Persiste a viagem atual
		persistirViagem();
		
		// Notifica sucesso da ação
		listenerViagem.finalizarViagem("standard.viagem.finalizar.viagem.sucesso");
	}

	/**
	 * Shared save step for the trip. It stamps the update date and time and resets IdnExportadoErp
	 * to 0 before persisting. Every gravar, remover and atendimento change ends with this call, in
	 * a transaction separate from the one used for the child record.
	 */
	private void persistirViagem() throws Exception {
		// Atualizar Data/Hora da última atualização
		this.viagem.setDataUltimaAtualizacao(DateUtil.newDate());
		this.viagem.setHoraUltimaAtualizacao(TimeUtils.newTime());
		this.viagem.setIdnExportadoErp((byte) 0);
		
		// Persiste a viagem atual
		try{
			DAOFactory.getPersistenceFrameworkAccess().beginTransaction();  	
			Repository.get(ViagemEntity.class).add((IObservarAlteracoes) this.viagem);
			DAOFactory.getPersistenceFrameworkAccess().commitTransaction();
		}
		catch(Exception e){
			DAOFactory.getPersistenceFrameworkAccess().rollBackTransaction();
			throw e;
		}
		
		// Limpa alterações na viagem atual
		this.viagem.limparAlteracoes();
	}
	
	@Override
	public IObservarAlteracoes getObservarAlteracoesAdiantamento() {
		return (IObservarAlteracoes) adiantamentoSelecionado;
	}
	
	@Override
	public DadosIniciaisViagemAdiantamentoListagemTO getDadosIniciaisAdiantamentoListagem(String sglAmbienteExecucao) throws WSException {
		// The list comes from a query by the trip's identity, while the total and count come from
		// the trip entity in memory.
		Identity<ViagemEntity> idViagem = this.viagem.getIdentity();
		
		return new DadosIniciaisViagemAdiantamentoListagemTO(
				this.viagem.getSomaValorAdiantamentos(),
				this.viagem.getQuantidadeAdiantamentos(),
				BuscasViagemAdiantamento.buscarPorViagem(idViagem).getViagemAdiantamentoTOList(),
				permiteEditarViagem(sglAmbienteExecucao)
		);
	}
	
	@Override
	public DadosIniciaisViagemAdiantamentoTO getDadosIniciaisAdiantamento(String idViagemAdiantamento, String sglAmbienteExecucao) throws Exception {
		// Editability is computed before the save below and reused for the returned edit flag.
		boolean viagemEditavel = permiteEditarViagem(sglAmbienteExecucao);
		
		// Saving here means a failing trip validation aborts the call before any advance is
		// selected.
		if (viagemEditavel) {
			// Antes de editar o adiantamento, a viagem deve ser persistida
			gravarViagem();
		}
		
		ViagemAdiantamentoEntity adiantamentoEntity;
		
		// A null id creates a new advance dated with the trip's departure date and attaches it to
		// the trip before it is ever saved.
		if (idViagemAdiantamento == null) {
			ViagemAdiantamentoBuilder adiantamentoBuilder = (ViagemAdiantamentoBuilder) Repository.get(ViagemAdiantamentoEntity.class).createNew();
			adiantamentoEntity = adiantamentoBuilder.data(this.viagem.getDataSaida()).create();
			this.viagem.addViagemAdiantamento(adiantamentoEntity);
		}
		else{
			// Long.parseLong throws NumberFormatException for a non-numeric id.
			adiantamentoEntity = this.viagem.getViagemAdiantamento(Long.parseLong(idViagemAdiantamento));
		}
		
		// Replaces any previously selected advance, so pending edits on it are no longer reachable
		// through this facade.
		adiantamentoSelecionado = ObservarAlteracoes.criarObservador(IViagemAdiantamentoEntity.class, adiantamentoEntity);

		// The advance is editable only when both the trip and the advance rule allow it.
		return new DadosIniciaisViagemAdiantamentoTO(adiantamentoSelecionado.toTO(), viagemEditavel && permiteEditarAdiantamento());
	}

	@Override
	public long getQuantidadeAdiantamentosVigem() {
		return viagem.getQuantidadeAdiantamentos();
	}
	
	@Override
	public void alterarAdiantamentoData(Date data) {
		adiantamentoSelecionado.setData(data);
	}

	@Override
	public void alterarAdiantamentoValor(BigDecimal valor) throws ValidationException {
		// atualizarSomaAdiantamentos sits inside the try, so totals are refreshed only when
		// setValor succeeds; the finally still sends the value the entity actually holds, letting
		// the screen revert a rejected amount.
		try {
			adiantamentoSelecionado.setValor(valor);
			atualizarSomaAdiantamentos();
		}
		finally{
			listenerAdiantamento.atualizarAdiantamentoValor(adiantamentoSelecionado.getValor());
		}
	}

	@Override
	public void descartarAlteracoesAdiantamento() throws WSException {
		// Uses the static descartarTodasAlteracoes instead of the per-class call in
		// descartarAlteracoesViagem. The trip's recorded changes are also cleared, and totals are
		// then refreshed from the trip.
		Repository.descartarTodasAlteracoes();
		viagem.limparAlteracoes();
		
		if (adiantamentoSelecionado != null) {
			adiantamentoSelecionado.limparAlteracoes();
		}
		atualizarSomaAdiantamentos();
	}
	
	@Override
	public void gravarAdiantamento() throws Exception {
		// Validation happens before the transaction, so an invalid advance is never written.
		adiantamentoSelecionado.validarGravarViagemAdiantamento();
		// Persiste o adiantamento atual
		try{
			DAOFactory.getPersistenceFrameworkAccess().beginTransaction();
			Repository.get(ViagemAdiantamentoEntity.class).add((IObservarAlteracoes) adiantamentoSelecionado);
			DAOFactory.getPersistenceFrameworkAccess().commitTransaction();
		}
		catch(Exception e) {
			DAOFactory.getPersistenceFrameworkAccess().rollBackTransaction();
			throw e;
		}
		// Limpa alterações no adiantamento atual
		adiantamentoSelecionado.limparAlteracoes();
		
		// Persiste a viagem atual
		persistirViagem();

		// The list pushed to the listeners is rebuilt from the trip's in-memory advances and
		// sorted with Collections.sort, which relies on ViagemAdiantamentoTO being Comparable.
		List<ViagemAdiantamentoTO> adiantamentosTO = new ArrayList<ViagemAdiantamentoTO>();
		List<ViagemAdiantamentoEntity> adiantamentosEntity = viagem.getViagemAdiantamentoList();

		for(ViagemAdiantamentoEntity viagemAdiantamento : adiantamentosEntity){
			adiantamentosTO.add(viagemAdiantamento.toTO());
		}
		
		Collections.sort(adiantamentosTO);
		atualizarSomaAdiantamentos();
		listenerAdiantamentoListagem.atualizarAdiantamentos(adiantamentosTO);
	}

	@Override
	public void removerAdiantamento(String idViagemAdiantamento) throws Exception {
		// The advance is detached from the trip in memory first and then deleted by primary key. A
		// non-numeric id fails while parsing, before anything changes.
		viagem.removeViagemAdiantamento(Long.parseLong(idViagemAdiantamento));

		Repository<ViagemAdiantamentoEntity, ViagemAdiantamento> repository = Repository.get(ViagemAdiantamentoEntity.class);
		
		try{
			DAOFactory.getPersistenceFrameworkAccess().beginTransaction();
			repository.remove(repository.getByPk(Long.parseLong(idViagemAdiantamento)));
			DAOFactory.getPersistenceFrameworkAccess().commitTransaction();
		}
		catch(Exception e){
			DAOFactory.getPersistenceFrameworkAccess().rollBackTransaction();
			throw e;
		}
		
		// Persiste a viagem atual
		persistirViagem();
		
		atualizarSomaAdiantamentos();
		listenerAdiantamentoListagem.removerViagemAdiantamento(idViagemAdiantamento);
	}

	/**
	 * Sends count, total and trip balance together, because changing an advance can change all
	 * three.
	 */
	private void atualizarSomaAdiantamentos() {
		listenerAdiantamentoListagem.atualizarSomaAdiantamentos(viagem.getQuantidadeAdiantamentos(), viagem.getSomaValorAdiantamentos());
		listenerAdiantamentoListagem.atualizarSaldoViagem(viagem.getSaldo());
	}

	@Override
	public IObservarAlteracoes getObservarAlteracoesDespesa() {
		return (IObservarAlteracoes) despesaSelecionada;
	}
	
	@Override
	public DadosIniciaisViagemDespesaListagemTO getDadosIniciaisDespesaListagem(String sglAmbienteExecucao) throws WSException {
		// The list comes from a query by the trip's identity, while the total and count come from
		// the trip entity in memory.
		Identity<ViagemEntity> idViagem = this.viagem.getIdentity();
		
		return new DadosIniciaisViagemDespesaListagemTO(
				this.viagem.getSomaValorDespesas(),
				this.viagem.getQuantidadeDespesas(),
				BuscasViagemDespesa.buscarPorViagem(idViagem).getViagemDespesaTOList(),
				permiteEditarViagem(sglAmbienteExecucao)
				);
				
	}
	
	@Override
	public DadosIniciaisViagemDespesaTO getDadosIniciaisDespesa(String idViagemDespesa, String sglAmbienteExecucao) throws Exception {
		// Same sequence as the advance: editability first, then a trip save when editable, then
		// select or create the expense.
		boolean viagemEditavel = permiteEditarViagem(sglAmbienteExecucao);
		
		if (viagemEditavel) {
			// Antes de editar a despesa, a viagem deve ser persistida
			gravarViagem();
		}
		
		ViagemDespesaEntity despesaEntity;
		
		// A new expense is dated with the trip's departure date and attached to the trip before
		// being saved.
		if (idViagemDespesa == null) {
			ViagemDespesaBuilder despesaBuilder = (ViagemDespesaBuilder) Repository.get(ViagemDespesaEntity.class).createNew();
			despesaEntity = despesaBuilder.data(this.viagem.getDataSaida()).create();
			this.viagem.addViagemDespesa(despesaEntity);
		}
		else{
			despesaEntity = this.viagem.getViagemDespesa(Long.parseLong(idViagemDespesa));
		}
		
		// Both option lists hold only active records and are sent to the screen along with the
		// expense.
		List<ComboTO> tipoDespesaList = BuscasTipoDespesa.buscarAtivos().getComboList();
		List<ComboTO> tipoCobrancaList = BuscasTipoCobranca.buscarAtivos().getComboList();
		
		// Editability is checked again after the save. When it holds, the expense has no type yet
		// and exactly one active type exists, that type is preselected on the entity before it is
		// wrapped.
		if (permiteEditarViagem(sglAmbienteExecucao) && despesaEntity.getTipoDespesa() == null && tipoDespesaList.size() == 1) {
			Identity<TipoDespesaEntity> tipoDespesa = Identity.createFrom(tipoDespesaList.get(0).getId());
			despesaEntity.setTipoDespesa(tipoDespesa);
		}
		
		despesaSelecionada = ObservarAlteracoes.criarObservador(IViagemDespesaEntity.class, despesaEntity);
		
		// Without an expense type both the limit and the difference stay zero. Both values go
		// through the same setScale arguments as the values computed from the type, so the screen
		// gets the same scale in either case.
		BigDecimal valorLimiteTipoDespesa = DecimalUtils.zero().setScale(DecimalUtils.MODO_ARREDONDAMENTO_MONETARIO, 4);
		BigDecimal diferenca = DecimalUtils.zero().setScale(DecimalUtils.MODO_ARREDONDAMENTO_MONETARIO, 4);
		
		// The limit is read from the TipoDespesa row with the type's primary key, and the
		// difference is computed by DecimalUtils.diminuir with the limit first and the expense
		// value second.
		if(despesaSelecionada.getTipoDespesa() != null){
			TipoDespesa tipoDespesaObj = (TipoDespesa) DAOFactory.getDao(TipoDespesa.class).findByPk(despesaSelecionada.getTipoDespesa().longValue());
			valorLimiteTipoDespesa = tipoDespesaObj.getValorLimite().setScale(DecimalUtils.MODO_ARREDONDAMENTO_MONETARIO, 4);
			diferenca = DecimalUtils.diminuir(valorLimiteTipoDespesa, despesaSelecionada.getValor()).setScale(DecimalUtils.MODO_ARREDONDAMENTO_MONETARIO, 4);
		}
		
		return new DadosIniciaisViagemDespesaTO(
				despesaSelecionada.toTO(), 
				ModelUtil.configureComboToList(tipoDespesaList, true, true), 
				viagemEditavel && permiteEditarDespesa(),
				ModelUtil.configureComboToList(tipoCobrancaList, true, true), 
				diferenca, valorLimiteTipoDespesa, despesaEntity.getIdnReembolsavel());
	}
	
	@Override
	public long getQuantidadeDespesasVigem() {
		return viagem.getQuantidadeDespesas();
	}
	
	@Override
	public void alterarDespesaData(Date data) {
		despesaSelecionada.setData(data);
	}

	@Override
	public void alterarDespesaTipoDespesa(String idTipoDespesa) throws Exception {
		// The type is set even when the id is null; only a non-null id triggers the lookup, so
		// clearing the type leaves the screen's limit and difference unchanged.
		Identity<TipoDespesaEntity> tipoDespesa = Identity.createFrom(idTipoDespesa);
		despesaSelecionada.setTipoDespesa(tipoDespesa);
		
		if(idTipoDespesa != null){
			// The new type's limit and the difference against the current value are pushed to the
			// expense listeners, but unlike alterarDespesaValor the difference is not stored on
			// the expense here.
			TipoDespesa tipoDespesaObj = (TipoDespesa) DAOFactory.getDao(TipoDespesa.class).findByPk(tipoDespesa.longValue());
			listenerDespesa.atualizarValorLimite(tipoDespesaObj.getValorLimite());
			listenerDespesa.atualizarValorDiferenca(DecimalUtils.diminuir(tipoDespesaObj.getValorLimite(), despesaSelecionada.getValor()));
		}
	}

	@Override
	public void alterarDespesaNumeroDocumento(String numeroDocumento) {
		despesaSelecionada.setNumeroDocumento(numeroDocumento);
	}

	@Override
	public void alterarDespesaFornecedor(String fornecedor) {
		despesaSelecionada.setFornecedor(fornecedor);
	}

	@Override
	public void alterarDespesaKm(BigDecimal km) {
		despesaSelecionada.setKm(km);
	}

	@Override
	public void alterarDespesaQuantidade(BigDecimal quantidade) throws Exception {
		// The finally sends the quantity the entity actually holds, even when setQuantidade
		// rejects the input.
		try{
			despesaSelecionada.setQuantidade(quantidade);
		}
		finally{
			listenerDespesa.atualizarDespesaQuantidade(despesaSelecionada.getQuantidade());
		}
	}

	@Override
	public void alterarDespesaValor(BigDecimal valor) throws Exception {
		// Totals refresh only when setValor succeeds.
		try{
			despesaSelecionada.setValor(valor);
			atualizarSomaDespesas();
		}
		finally{
			// The finally block runs even when setValor throws, so the screen gets the kept value
			// and the limit comparison is redone against it.
			listenerDespesa.atualizarDespesaValor(despesaSelecionada.getValor());
			
			// Sem tipo de despesa não há valor limite a comparar
			if (despesaSelecionada.getTipoDespesa() != null) {
				TipoDespesa tipoDespesaObj = (TipoDespesa) DAOFactory.getDao(TipoDespesa.class).findByPk(despesaSelecionada.getTipoDespesa().longValue());
				listenerDespesa.atualizarValorLimite(tipoDespesaObj.getValorLimite());
				listenerDespesa.atualizarValorDiferenca(DecimalUtils.diminuir(tipoDespesaObj.getValorLimite(), despesaSelecionada.getValor()));
				// The difference is also stored on the expense itself, so it is saved with the
				// record.
				despesaSelecionada.setValorDiferenca(DecimalUtils.diminuir(tipoDespesaObj.getValorLimite(), despesaSelecionada.getValor()));
			}
		}
	}

	@Override
	public void alterarDespesaObservacao(String observacao) {
		despesaSelecionada.setObservacao(observacao);
	}
	
	@Override
	public void descartarAlteracoesDespesa() throws WSException {
		// Discards pending changes in every repository, clears the trip's recorded changes and
		// those of the selected expense if there is one, then refreshes the expense totals.
		Repository.descartarTodasAlteracoes();
		viagem.limparAlteracoes();
		
		if (despesaSelecionada != null) {
			despesaSelecionada.limparAlteracoes();
		}
		
		atualizarSomaDespesas();
	}
	
	@Override
	public void gravarDespesa() throws Exception {
		// Validation happens before the transaction, so an invalid expense is never written.
		despesaSelecionada.validarGravarViagemDespesa();
		
		// Persiste a despesa atual
		try {
			DAOFactory.getPersistenceFrameworkAccess().beginTransaction();
			Repository.get(ViagemDespesaEntity.class).add((IObservarAlteracoes) despesaSelecionada);
			DAOFactory.getPersistenceFrameworkAccess().commitTransaction();
		}
		catch(Exception e) {
			DAOFactory.getPersistenceFrameworkAccess().rollBackTransaction();
			throw e;
		}
		// Limpa alterações na despesa atual
		despesaSelecionada.limparAlteracoes();
		
		// Persiste a viagem atual
		persistirViagem();

		// The list is rebuilt from the trip's in-memory expenses and sorted with Collections.sort,
		// which relies on ViagemDespesaTO being Comparable.
		List<ViagemDespesaTO> despesasTO = new ArrayList<ViagemDespesaTO>();
		List<ViagemDespesaEntity> despesasEntity = viagem.getViagemDespesaList();

		for(ViagemDespesaEntity viagemDespesa : despesasEntity){
			despesasTO.add(viagemDespesa.toTO());
		}
		
		Collections.sort(despesasTO);
		atualizarSomaDespesas();
		listenerDespesaListagem.atualizarDespesas(despesasTO);
		// After an expense save, the atendimento listeners also get the trip's current atendimento
		// count and total.
		listenerViagemAtendimento.atualizarSomaAtendimentosViagem(viagem.getQuantidadeAtendimentos(),
				viagem.getSomaValorAtendimentos());
	}

	@Override
	public void removerDespesa(String idViagemDespesa) throws Exception {
		// Detaches the expense from the trip in memory, deletes it by primary key in its own
		// transaction, then saves the trip.
		viagem.removeViagemDespesa(Long.parseLong(idViagemDespesa));

		Repository<ViagemDespesaEntity, ViagemDespesa> repository = Repository.get(ViagemDespesaEntity.class);
		
		try{
			DAOFactory.getPersistenceFrameworkAccess().beginTransaction();
			repository.remove(repository.getByPk(Long.parseLong(idViagemDespesa)));
			DAOFactory.getPersistenceFrameworkAccess().commitTransaction();
		}
		catch(Exception e){
			DAOFactory.getPersistenceFrameworkAccess().rollBackTransaction();
			throw e;
		}
		
		// Persiste a viagem atual
		persistirViagem();
		
		atualizarSomaDespesas();
		listenerDespesaListagem.removerViagemDespesa(idViagemDespesa);
		// After a removal the atendimento totals are pushed too, matching gravarDespesa.
		listenerViagemAtendimento.atualizarSomaAtendimentosViagem(viagem.getQuantidadeAtendimentos(),
				viagem.getSomaValorAtendimentos());
	}
	
	/**
	 * Sends count, total and trip balance, the values an expense change can alter.
	 */
	private void atualizarSomaDespesas() {
		listenerDespesaListagem.atualizarSomaDespesas(viagem.getQuantidadeDespesas(), viagem.getSomaValorDespesas());
		listenerDespesaListagem.atualizarSaldoViagem(viagem.getSaldo());
	}

	@Override
	public DadosIniciaisViagemAtendimentoTO getDadosIniciaisAtendimento(String sglAmbienteExecucao) throws Exception {
		// Editability is computed before the save below and returned as the screen's edit flag.
		boolean viagemEditavel = permiteEditarViagem(sglAmbienteExecucao);
		List<ViagemAtendimentoTO> atendimentosRealizados;
		List<ViagemAtendimentoTO> atendimentosVinculados;
		
		if (viagemEditavel) {
			// Antes de listar os Atendimentos, a viagem deve ser persistida
			gravarViagem();
		}
		
		// The candidates are atendimentos of the trip's professional between the departure and
		// arrival dates that are linked to this trip or to none; the second query returns only
		// those already linked. The first returned number is the candidate count.
		atendimentosRealizados = BuscasAtendimento.buscarPorUsuarioEPeriodoEViagemOuViagemNula(this.viagem.getUsuarioProfissional(), this.viagem.getIdentity(), this.viagem.getDataSaida(), this.viagem.getDataChegada()).getViagemAtendimentoTOList();
		atendimentosVinculados = BuscasAtendimento.buscarPorViagem(this.viagem.getIdentity()).getViagemAtendimentoTOList();
		
		return new DadosIniciaisViagemAtendimentoTO(atendimentosRealizados.size(), this.viagem.getQuantidadeAtendimentos(), this.viagem.getSomaValorAtendimentos(), atendimentosRealizados, atendimentosVinculados, viagemEditavel);
	}

	@Override
	public void adicionarAtendimento(String idAtendimento) throws Exception {
		// Throws WSException and stops before any change when the logged user lacks the
		// atendimento rule.
		permiteAdicionarAtendimento();
		
		long pkAtendimento = Long.parseLong(idAtendimento);
		
		// The link is added to the trip and then saved through persistirViagem.
		this.viagem.addAtendimento(pkAtendimento);
		
		// Persiste a viagem atual
		persistirViagem();
		
		// The atendimento is queried again after the save. When its trip id differs from this
		// trip's primary key string, the id is cleared on the TO before it is sent to the
		// listeners.
		ViagemAtendimentoTO to = BuscasAtendimento.buscarPorPk(pkAtendimento).getViagemAtendimentoTO();
		
		if (!this.viagem.getPkString().equals(to.getIdViagem())) {
			to.setIdViagem(null);
		} 
		
		listenerViagemAtendimento.adicionarViagemAtendimento(to);
		listenerViagemAtendimento.atualizarSomaAtendimentosViagem(viagem.getQuantidadeAtendimentos(), viagem.getSomaValorAtendimentos());
	}

	@Override
	public void removerAtendimento(String idAtendimento) throws Exception {
		long pkAtendimento = Long.parseLong(idAtendimento);
		
		// The link is removed and saved first; the atendimento is queried again afterwards, so the
		// listeners get its state after the removal.
		this.viagem.removeAtendimento(pkAtendimento);
		
		// Persiste a viagem atual
		persistirViagem();
		
		listenerViagemAtendimento.removerViagemAtendimento(BuscasAtendimento.buscarPorPk(pkAtendimento).getViagemAtendimentoTO());
		listenerViagemAtendimento.atualizarSomaAtendimentosViagem(viagem.getQuantidadeAtendimentos(), viagem.getSomaValorAtendimentos());
	}
	
	@Override
	public IObservarAlteracoes getObservarAlteracoesPercurso() {
		return (IObservarAlteracoes) percursoSelecionado;
	}
	
	@Override
	public DadosIniciaisViagemPercursoListagemTO getDadosIniciaisPercursoListagem(String sglAmbienteExecucao) throws WSException {
		Identity<ViagemEntity> idViagem = this.viagem.getIdentity();
		
		// The listing uses argument 0 for the route km and value totals, while
		// atualizarSomaReembolsos uses 1.
		return new DadosIniciaisViagemPercursoListagemTO(
				this.viagem.getSomaValorPercursos((byte) 0),
				this.viagem.getSomaKmPercursos((byte) 0),
				this.viagem.getQuantidadePercursos(),
				BuscasViagemPercurso.buscarPorViagem(idViagem).getViagemPercusoTOList(),
				permiteEditarViagem(sglAmbienteExecucao)
				);
	}
	
	@Override
	public DadosIniciaisViagemPercursoTO getDadosIniciaisPercurso(String idViagemPercurso, String sglAmbienteExecucao) throws Exception {
		// Editability is computed before the save below and reused for the returned edit flag.
		boolean viagemEditavel = permiteEditarViagem(sglAmbienteExecucao);
		
		if (viagemEditavel) {
			// Antes de editar o percurso, a viagem deve ser persistida
			gravarViagem();
		}
		
		ViagemPercursoEntity percursoEntity;
		
		// A new route is built with a reference to this trip and attached to it before being
		// saved.
		if (idViagemPercurso == null) {
			ViagemPercursoBuilder percursoBuilder = (ViagemPercursoBuilder) Repository.get(ViagemPercursoEntity.class).createNew();
			percursoBuilder.viagem(this.viagem);
			percursoEntity = percursoBuilder.create();
			this.viagem.addViagemPercurso(percursoEntity);
		}
		else{
			percursoEntity = this.viagem.getViagemPercurso(Long.parseLong(idViagemPercurso));
		}
		
		// Both settings default to false when the parameter is missing.
		IGetParam getParam = ServiceManager.get(IGetParam.class);
		boolean permiteEditarKmPercurso = getParam.getBoolean("PERMITE_KMPERCURSO_MANUAL", false);
		
		List<ComboTO> veiculoList = new ArrayList<ComboTO>();
		boolean permiteVariosVeiculos = getParam.getBoolean("PERMITE_VARIOS_VEICULOS_POR_VIAGEM", false);
		// When several vehicles per trip are allowed, every active vehicle of the professional is
		// offered. Otherwise the offer is narrowed to the vehicles found for one route of the
		// trip.
		if (permiteVariosVeiculos) {
			veiculoList = BuscasVeiculo.buscarPorUsuarioEAtivos(this.viagem.getUsuarioProfissional()).getComboList();
		}
		else if (this.viagem.getQuantidadePercursos() > 0){
			Identity<ViagemPercursoEntity> viagemPercurso = null;
			// The reference route is the one being edited, or for a new route the first route in
			// the trip other than the new one. For example, with saved route A and new route N,
			// the loop skips N and uses A; if N is the only route, no reference is found and the
			// list stays empty.
			if (idViagemPercurso != null) {
				viagemPercurso = Identity.createFrom(idViagemPercurso);
			}
			else {
				for (ViagemPercursoEntity percurso : this.viagem.getViagemPercursoList()) {
					if (percurso != percursoEntity) {
						viagemPercurso = percurso.getIdentity();
						break;
					}
				}
			}
			if (viagemPercurso != null) {
				veiculoList = BuscasVeiculo.buscarPorViagemPercursoEAtivos(viagemPercurso).getComboList();
			}
		}
		List<ComboTO> tipoViagemList = BuscasTipoViagem.buscarAtivos().getComboList();
		List<ComboTO> tipoPavimentacaoList = BuscasTipoPavimentacao.buscarAtivos().getComboList();
		
		// Checked again after the save. Each default below applies only when the trip is editable,
		// the field is empty and exactly one option exists, and it is set on the entity before the
		// entity is wrapped.
		boolean permiteEditar = permiteEditarViagem(sglAmbienteExecucao);
		
		if (permiteEditar && percursoEntity.getVeiculo() == null && veiculoList.size() == 1) {
			Identity<VeiculoEntity> veiculo = Identity.createFrom(veiculoList.get(0).getId());
			percursoEntity.setVeiculo(veiculo);
		}
		
		if (permiteEditar && percursoEntity.getTipoViagem() == null && tipoViagemList.size() == 1) {
			Identity<TipoViagemEntity> tipoViagem = Identity.createFrom(tipoViagemList.get(0).getId());
			percursoEntity.setTipoViagem(tipoViagem);
		}
		
		if (permiteEditar && percursoEntity.getTipoPavimentacao() == null && tipoPavimentacaoList.size() == 1) {
			Identity<TipoPavimentacaoEntity> tipoPavimentacao = Identity.createFrom(tipoPavimentacaoList.get(0).getId());
			percursoEntity.setTipoPavimentacao(tipoPavimentacao);
		}
		
		// Replaces any previously selected route.
		percursoSelecionado = ObservarAlteracoes.criarObservador(IViagemPercursoEntity.class, percursoEntity);

		// The km flag comes from the parameter alone, while the edit flag needs both the trip and
		// the route rule.
		return new DadosIniciaisViagemPercursoTO(
				permiteEditarKmPercurso, 
				percursoSelecionado.toTO(), 
				ModelUtil.configureComboToList(veiculoList, true, true),
				ModelUtil.configureComboToList(tipoViagemList, true, true), 
				ModelUtil.configureComboToList(tipoPavimentacaoList, true, true), 
				viagemEditavel && permiteEditarPercurso()
		);
	}
	
	@Override
	public long getQuantidadePercursosVigem() {
		return viagem.getQuantidadePercursos();
	}
	
	@Override
	public void alterarPercursoVeiculo(String idVeiculo) throws Exception {
		Identity<VeiculoEntity> veiculo = Identity.createFrom(idVeiculo);
		// Each change to the selected route sends its full TO back, so values derived by the
		// entity reach the screen.
		this.percursoSelecionado.setVeiculo(veiculo);
		listenerPercurso.atualizarViagemPercurso(this.percursoSelecionado.toTO());
	}
	
	@Override
	public void alterarPercursoTipoViagem(String idTipoViagem) throws Exception {
		Identity<TipoViagemEntity> tipoViagem = Identity.createFrom(idTipoViagem);
		this.percursoSelecionado.setTipoViagem(tipoViagem);
		listenerPercurso.atualizarViagemPercurso(this.percursoSelecionado.toTO());
	}

	@Override
	public void alterarPercursoTipoPavimentacao(String idTipoPavimentacao) throws Exception {
		Identity<TipoPavimentacaoEntity> tipoPavimentacao = Identity.createFrom(idTipoPavimentacao);
		this.percursoSelecionado.setTipoPavimentacao(tipoPavimentacao);
		listenerPercurso.atualizarViagemPercurso(this.percursoSelecionado.toTO());
	}
	
	@Override
	public void alterarPercursoKmInicial(long kmInicial) throws Exception {
		this.percursoSelecionado.setKmInicial(kmInicial);
		listenerPercurso.atualizarViagemPercurso(this.percursoSelecionado.toTO());
	}

	@Override
	public void alterarPercursoKmFinal(long kmFinal) throws Exception {
		// The finally sends the route even when setKmFinal rejects the value, so the screen shows
		// what the entity kept.
		try{
			this.percursoSelecionado.setKmFinal(kmFinal);
		}
		finally{
			listenerPercurso.atualizarViagemPercurso(this.percursoSelecionado.toTO());
		}
	}

	@Override
	public void alterarPercursoKmPercorridos(long kmPercorridos) throws Exception {
		// Reimbursement totals refresh before the route is sent, since the km travelled can change
		// them.
		this.percursoSelecionado.setKmPercurso(kmPercorridos, true);
		atualizarSomaReembolsos();
		listenerPercurso.atualizarViagemPercurso(this.percursoSelecionado.toTO());
	}
	
	@Override
	public void alterarPercursoValor(BigDecimal valor) {
		// Only the reimbursement totals are refreshed; the route TO is not sent back here.
		this.percursoSelecionado.setValor(valor);
		atualizarSomaReembolsos();
	}

	@Override
	public void alterarPercursoIdnReembolso(byte idnReembolso) {
		this.percursoSelecionado.setIdnReembolso(idnReembolso);
		atualizarSomaReembolsos();
	}
	
	@Override
	public void descartarAlteracoesPercurso() throws WSException {
		// Discards pending changes in every repository, clears the trip's recorded changes and
		// those of the selected route if there is one, then refreshes the reimbursement totals.
		Repository.descartarTodasAlteracoes();
		viagem.limparAlteracoes();
		
		if (percursoSelecionado != null) {
			percursoSelecionado.limparAlteracoes();
		}
		
		atualizarSomaReembolsos();
	}
	
	@Override
	public void gravarPercurso() throws Exception {
		// Validation happens before the transaction, so an invalid route is never written.
		this.percursoSelecionado.validarGravarViagemPercurso();
		
		// Persiste o percurso atual
		try{
			DAOFactory.getPersistenceFrameworkAccess().beginTransaction();
			Repository.get(ViagemPercursoEntity.class).add((IObservarAlteracoes) percursoSelecionado);
			DAOFactory.getPersistenceFrameworkAccess().commitTransaction();
		}
		catch(Exception e) {
			DAOFactory.getPersistenceFrameworkAccess().rollBackTransaction();
			throw e;
		}
		// Limpa alterações no percurso atual
		percursoSelecionado.limparAlteracoes();
		
		// Persiste a viagem atual
		persistirViagem();

		// The list is rebuilt from the trip's in-memory routes and sorted with Collections.sort,
		// which relies on ViagemPercursoTO being Comparable.
		List<ViagemPercursoTO> percursosTO = new ArrayList<ViagemPercursoTO>();
		List<ViagemPercursoEntity> percursosEntity = viagem.getViagemPercursoList();

		for(ViagemPercursoEntity viagemPercurso : percursosEntity){
			percursosTO.add(viagemPercurso.toTO());
		}
		
		Collections.sort(percursosTO);
		atualizarSomaReembolsos();
		// Both total sets are sent: argument 1 through atualizarSomaReembolsos, and argument 0 for
		// the listing totals.
		listenerPercursoListagem.atualizarSomaPercursos(viagem.getQuantidadePercursos(),
				viagem.getSomaKmPercursos((byte) 0), viagem.getSomaValorPercursos((byte) 0));
		listenerPercurso.atualizarViagemPercurso(percursoSelecionado.toTO());
		listenerPercursoListagem.atualizarPercursos(percursosTO);
	}

	@Override
	public void removerPercurso(String idViagemPercurso) throws Exception {
		// Detaches the route from the trip in memory, deletes it by primary key in its own
		// transaction, then saves the trip and refreshes both total sets.
		viagem.removeViagemPercurso(Long.parseLong(idViagemPercurso));

		Repository<ViagemPercursoEntity, ViagemPercurso> repository = Repository.get(ViagemPercursoEntity.class);
		
		try{
			DAOFactory.getPersistenceFrameworkAccess().beginTransaction();
			repository.remove(repository.getByPk(Long.parseLong(idViagemPercurso)));
			DAOFactory.getPersistenceFrameworkAccess().commitTransaction();
		}
		catch(Exception e) {
			DAOFactory.getPersistenceFrameworkAccess().rollBackTransaction();
			throw e;
		}
		
		// Persiste a viagem atual
		persistirViagem();
		
		atualizarSomaReembolsos();
		listenerPercursoListagem.atualizarSomaPercursos(viagem.getQuantidadePercursos(),
				viagem.getSomaKmPercursos((byte) 0), viagem.getSomaValorPercursos((byte) 0));
		listenerPercursoListagem.removerViagemPercurso(idViagemPercurso);
	}

	/**
	 * Sends the km and value totals computed with argument 1, plus the trip balance.
	 */
	private void atualizarSomaReembolsos() {
		listenerPercursoListagem.atualizarSomaReembolsos(viagem.getSomaKmPercursos((byte) 1),
				viagem.getSomaValorPercursos((byte) 1));
		listenerPercursoListagem.atualizarSaldoViagem(viagem.getSaldo());
	}

	/**
	 * Each adicionar/remover pair registers or unregisters a listener on the matching delegator
	 * field; the cast relies on EventDelegatorFactory having built that field.
	 */
	@Override
	public void adicionarViagemListener(IViagemListener listener) {
		((IEventDelegator) listenerViagem).addListener(listener);		
	}

	@Override
	public void removerViagemListener(IViagemListener listener) {
		((IEventDelegator) listenerViagem).removeListener(listener);	
	}

	@Override
	public void adicionarAdiantamentoListener(IViagemAdiantamentoListener listener) {
		((IEventDelegator) listenerAdiantamento).addListener(listener);		
	}

	@Override
	public void removerAdiantamentoListener(IViagemAdiantamentoListener listener) {
		((IEventDelegator) listenerAdiantamento).removeListener(listener);		
	}

	@Override
	public void adicionarDespesaListener(IViagemDespesaListener listener) {
		((IEventDelegator) listenerDespesa).addListener(listener);		
	}

	@Override
	public void removerDespesaListener(IViagemDespesaListener listener) {
		((IEventDelegator) listenerDespesa).removeListener(listener);			
	}

	@Override
	public void adicionarPercursoListener(IViagemPercursoListener listener) {
		((IEventDelegator) listenerPercurso).addListener(listener);	
	}

	@Override
	public void removerPercursoListener(IViagemPercursoListener listener) {
		((IEventDelegator) listenerPercurso).removeListener(listener);			
	}

	@Override
	public void adicionarAdiantamentoListagemListener(IViagemAdiantamentoListagemListener listener) {
		((IEventDelegator) listenerAdiantamentoListagem).addListener(listener);			
	}

	@Override
	public void removerAdiantamentoListagemListener(IViagemAdiantamentoListagemListener listener) {
		((IEventDelegator) listenerAdiantamentoListagem).removeListener(listener);	
	}

	@Override
	public void adicionarDespesaListagemListener(IViagemDespesaListagemListener listener) {
		((IEventDelegator) listenerDespesaListagem).addListener(listener);	
	}

	@Override
	public void removerDespesaListagemListener(IViagemDespesaListagemListener listener) {
		((IEventDelegator) listenerDespesaListagem).removeListener(listener);
	}
	
	@Override
	public void adicionarAtendimentoListener(IViagemAtendimentoListener listener) {
		((IEventDelegator) listenerViagemAtendimento).addListener(listener);	
	}
	
	@Override
	public void removerAtendimentoListener(IViagemAtendimentoListener listener) {
		((IEventDelegator) listenerViagemAtendimento).removeListener(listener);
	}

	@Override
	public void adicionarPercursoListagemListener(IViagemPercursoListagemListener listener) {
		((IEventDelegator) listenerPercursoListagem).addListener(listener);
	}

	@Override
	public void removerPercursoListagemListener(IViagemPercursoListagemListener listener) {
		((IEventDelegator) listenerPercursoListagem).removeListener(listener);
	}

	@Override
	public void alterarDespesaIdnReembolsavel(byte idnReembolso) {
		// Refreshes the expense totals and trip balance after the reimbursable flag changes.
		despesaSelecionada.setIdnReembolsavel(idnReembolso);
		atualizarSomaDespesas();
	}

	@Override
	public void alterarDespesaTipoCobranca(String idTipoCobranca) throws Exception {
		// The type of charge is set without any lookup or listener update, unlike the expense
		// type.
		Identity<TipoCobrancaEntity> tipoCobranca = Identity.createFrom(idTipoCobranca);
		despesaSelecionada.setTipoCobranca(tipoCobranca);
	}

	@Override
	public void alterarPercursoData(Date data) {
		// Only sets the date on the selected route; no totals are refreshed and no listener is
		// notified.
		percursoSelecionado.setData(data);
	}
	
}
