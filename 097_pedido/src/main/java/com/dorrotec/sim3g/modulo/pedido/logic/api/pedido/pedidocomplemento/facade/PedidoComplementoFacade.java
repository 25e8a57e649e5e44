/*
 * Edits the complement data of an order held in an IPedidoAggregate by keeping a working copy,
 * complementoVOTemporario, built from the aggregate's current complement. The per-field setters
 * replace that copy and mark the aggregate as changed, and confirmarAlteracoesVOTemporario
 * validates the copy and writes it back. alterarComplemento instead builds a new value from a
 * transfer object and applies it directly. Field settings (visible, required, editable) are loaded
 * lazily into dadosCadastro and drive validarDadosPedidoComplemento. Each committed change is
 * pushed to listeners through an event delegator, and a working copy must exist, normally via
 * getDadosIniciaisPedidoComplementoTO or criarVOTemporario, before any setter has an effect.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidocomplemento.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.parceiro.api.to.DadosCadastroTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.configentidade.ConfigEntidadeEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.configentidade.ConfigEntidadeEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.pedido.api.pedidocomplemento.facade.EPedidoComplementoCampos;
import com.dorrotec.sim3g.modulo.pedido.api.pedidocomplemento.facade.IPedidoComplementoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedidocomplemento.facade.IPedidoComplementoFacadeListener;
import com.dorrotec.sim3g.modulo.pedido.api.pedidocomplemento.to.DadosIniciaisPedidoComplementoTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedidocomplemento.to.PedidoComplementoTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedidocomplemento.validacao.DadosObrigatoriosPedidoComplementoTOValidacaoLogica;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidocomplemento.model.PedidoComplementoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidocomplemento.model.PedidoComplementoVOFactory;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.to.CamposTO;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang.Validate;

/**
* Fachada de modificações de complemento de um pedido.
*/

public class PedidoComplementoFacade implements IPedidoComplementoFacade {
	/**
	 * Proxy built by EventDelegatorFactory in the constructor; getEventDelegatorPedidoComplemento
	 * casts this same object to IEventDelegator, so it must stay the factory-created instance.
	 */
	protected IPedidoComplementoFacadeListener listener;
	protected IPedidoAggregate pedidoAggregate;
	/**
	 * Null until criarVOTemporario runs. Each altera call on it returns a value that is assigned
	 * back here, so unconfirmed edits live only in this field until
	 * confirmarAlteracoesVOTemporario hands it to the aggregate.
	 */
	protected PedidoComplementoVO complementoVOTemporario;

	/**
	 * Limits received as long but exposed through int getters by a narrowing cast; they also feed
	 * the logical validator built in validarDadosPedidoComplemento.
	 */
	protected long qtdeMaxObservacaoPedido;
	protected long qtdeMaxObservacaoNotaFiscal;
	protected long qtdeMaxObservacaoExpedicao;
	protected long qtdeMaxObservacaoSituacao;
	protected long qtdeMaxObservacaoCondicao;
	/**
	 * A negative value turns off the maximum due-date check in validarDadosPedidoComplemento,
	 * because that check runs only when the limit is greater than -1.
	 */
	protected long diasMaxVencimentoPedido;
	protected long qtdeMaxNumeroPedido;
	protected long qtdeMaxNumeroPedidoCliente;
	protected boolean finalizado;
	protected String sglOrigemPedido;
	/**
	 * Optional. When null, validarDadosPedidoComplemento may build a date-based validator and
	 * store it here, after which later validations use that stored validator.
	 */
	protected EntityValidatorTemplate validator;

	/**
	 * Starts with an empty map, which getDadosIniciaisPedidoComplementoTO treats as "not loaded
	 * yet" and replaces with the configuration map.
	 */
	private DadosCadastroTO dadosCadastro;
	/**
	 * Key used both to fetch the configuration entity and to look up each field in dadosCadastro;
	 * it also prefixes validation keys as entidade_nomeCampo.
	 */
	private String entidade;

	@SuppressWarnings("unchecked")
	public PedidoComplementoFacade(IPedidoAggregate pedidoAggregate, long qtdeMaxObservacaoPedido, long qtdeMaxObservacaoNotaFiscal, long qtdeMaxObservacaoExpedicao, long qtdeMaxObservacaoSituacao, long qtdeMaxObservacaoCondicao,
		long diasMaxVencimentoPedido, long qtdeMaxNumeroPedido, long qtdeMaxNumeroPedidoCliente, boolean finalizado, String sglOrigemPedido, EntityValidatorTemplate validator) {

		// Listeners are reached only through this delegator; callers register on the object
		// returned by getEventDelegatorPedidoComplemento.
		this.listener = EventDelegatorFactory.createEventDelegator(IPedidoComplementoFacadeListener.class);
		this.pedidoAggregate = pedidoAggregate;

		this.qtdeMaxObservacaoPedido = qtdeMaxObservacaoPedido;
		this.qtdeMaxObservacaoNotaFiscal = qtdeMaxObservacaoNotaFiscal;
		this.qtdeMaxObservacaoExpedicao = qtdeMaxObservacaoExpedicao;
		this.qtdeMaxObservacaoSituacao = qtdeMaxObservacaoSituacao;
		this.qtdeMaxObservacaoCondicao = qtdeMaxObservacaoCondicao;
		this.diasMaxVencimentoPedido = diasMaxVencimentoPedido;
		this.qtdeMaxNumeroPedido = qtdeMaxNumeroPedido;
		this.qtdeMaxNumeroPedidoCliente = qtdeMaxNumeroPedidoCliente;
		this.finalizado = finalizado;
		this.sglOrigemPedido = sglOrigemPedido;
		this.validator = validator;
		
		// Empty configuration on purpose, so the first call to getDadosIniciaisPedidoComplementoTO
		// triggers the load.
		dadosCadastro = new DadosCadastroTO(new HashMap<String, CamposTO>());
		entidade = EPedidoComplementoCampos.WSCONFIGENTIDADE.getValor();
	}

	/**
	 * Busca os dados de configuração a respeito de complemento de documentos do
	 * pedido e transforma tais dados em um mapa.
	 * 
	 * @return o mapa de variáveis de configuração.
	 */
	private HashMap<String, CamposTO> carregaDadosCadastro() {
		// Empty map is the fallback result for every path that cannot produce configuration.
		HashMap<String, CamposTO> campos = new HashMap<String, CamposTO>();		
		
		try {
			ConfigEntidadeEntityRepository repository = new ConfigEntidadeEntityRepository();
			ConfigEntidadeEntity configEntity = repository.getEntity(entidade);

			// Configuration is returned only when the entity exists and a working copy is already
			// present; the caller runs criarVOTemporario first so the second condition holds
			// there.
			if (configEntity != null && complementoVOTemporario != null) {
				campos = configEntity.getCamposTO(true);					
			}
		} catch (Exception e) {
			// Any failure is logged and swallowed, returning an empty map so the caller keeps an
			// unloaded state and retries on its next call.
			Log.getLogger(this.getClass()).error("Erro ao carregar campos: " + e.getMessage());
			campos = new HashMap<String, CamposTO>();
		}

		return campos;
	}	
	
	public DadosCadastroTO getDadosCadastro() {
		return dadosCadastro;
	}	
	
	@Override
	public String getDataHoraFinalizacao() throws Exception {
		// Returns an empty string when the order has no finalization date; otherwise the formatted
		// date, two spaces and the finalization hour.
		StringBuffer sb = new StringBuffer();
		Date data = pedidoAggregate.getSituacao().getDataFinalizado();

		if (data != null) {
			sb.append(DateUtil.dateToString(data));
			sb.append("  ");
			sb.append(pedidoAggregate.getSituacao().getHoraFinalizado());
		}
		return sb.toString();
	}

	@Override
	public int getQtdeMaximaCaracteresObservacaoPedido() {
		// Narrowing cast: a configured value above Integer.MAX_VALUE would wrap to a negative int.
		return (int) qtdeMaxObservacaoPedido;
	}

	@Override
	public int getQtdeMaximaCaracteresObservacaoNotaFiscal() {
		return (int) qtdeMaxObservacaoNotaFiscal;
	}

	@Override
	public int getQtdeMaximaCaracteresObservacaoExpedicao() {
		return (int) qtdeMaxObservacaoExpedicao;
	}

	@Override
	public int getQtdeMaximaCaracteresNumeroPedido() {
		return (int) qtdeMaxNumeroPedido;
	}

	@Override
	public int getQtdeMaximaCaracteresObservacaoSituacao() {
		return (int) qtdeMaxObservacaoSituacao;
	}


	@Override
	public int getQtdeMaximaCaracteresNumeroPedidoCliente() {
		return (int) qtdeMaxNumeroPedidoCliente;
	}

	@Override
	public int getDiasMaximoVencimentoPedido() {
		return (int) diasMaxVencimentoPedido;
	}

	/**
	 * Reads the aggregate's current state rather than the finalizado value given to the
	 * constructor.
	 */
	public boolean isFinalizado() {
		return pedidoAggregate.isFinalizado();
	}

	@Override
	public String getSglOrigemPedido() {
		return sglOrigemPedido;
	}

	@Override
	public DadosIniciaisPedidoComplementoTO getDadosIniciaisPedidoComplementoTO() throws Exception {
		// Rebuilds the working copy from the aggregate without the default-branch lookup,
		// discarding any unconfirmed edits made through the setters.
		criarVOTemporario(false);
		
		// Loads only while the map is empty; if loading yields an empty map, the next call tries
		// again.
		if (dadosCadastro.getDados().isEmpty()) {
			dadosCadastro = new DadosCadastroTO(carregaDadosCadastro());
		}
		
		DadosIniciaisPedidoComplementoTO to = new DadosIniciaisPedidoComplementoTO();
		to.setFilialRetiradaList(getFilialRetiradaList());
		to.setFilialFaturamentoList(getFilialFaturamentoList());
		to.setComplemento(complementoVOTemporario.toPedidoComplementoTO());
		to.setDataPedido(pedidoAggregate.getIdentificacao().getDataPedido());
		to.setHoraPedido(pedidoAggregate.getIdentificacao().getHoraPedido());
		to.setDataFinalizacaoPedido(pedidoAggregate.getSituacao().getDataFinalizado());
		to.setHoraFinalizacaoPedido(pedidoAggregate.getSituacao().getHoraFinalizado());

		// Looked up before the check below so the editable flag of the due-date field can be
		// copied into the result.
		CamposTO campo = dadosCadastro.getDado(entidade, EPedidoComplementoCampos.CAMPO_DATAVENCIMENTO.getValor());
		
		IAmbienteService servico = ServiceManager.get(IAmbienteService.class);
		// A null source code becomes an empty string so the equals call below always gets a
		// non-null argument.
		String s = servico.getSglAmbienteOrigem() != null ? servico.getSglAmbienteOrigem() : "";
			
		// The due date is offered as editable only for orders that are not finalized and came from
		// this environment's own origin; otherwise the flag keeps the TO's default.
		if (!pedidoAggregate.isFinalizado() && sglOrigemPedido.equals(s)) {
			to.setPermiteAlterarDataVencimento(campo.isEditavel());
		}	
			
		return to;
	}
	
	@Override
	public void alterarComplemento(PedidoComplementoTO to) throws Exception {
		
		// Full validation (validarTodos true) runs before anything is built, so a
		// ValidationException leaves the aggregate unchanged.
		validarDadosPedidoComplemento(to, true);
		
		Identity<FilialEntity> filialRetirada = Identity.createFrom(to.getIdFilialRetirada());
		Identity<FilialEntity> filialFaturamento = Identity.createFrom(to.getIdFilialFaturamento());
		// The billing date is carried over from the current complement; the incoming TO does not
		// supply it.
		Date dataFaturamento = pedidoAggregate.getComplemento().getDataFaturamento();
		
		PedidoComplementoVO complementoVO = new PedidoComplementoVO(
				filialRetirada,
				filialFaturamento,
				to.getNumeroPedidoCliente(),
				to.getNumeroPedidoERP(),
				to.getDataVencimentoPedido(),
				dataFaturamento,
				to.getObservacaoPedido(),
				to.getObservacaoNotaFiscal(),
				to.getObservacaoExpedicao(),
				to.getObservacaoEntrega(), 	
				to.getObservacaoSituacao(),	
				to.getObservacaoCondicao());

		// Applied straight to the aggregate, bypassing complementoVOTemporario, which keeps
		// whatever it held before.
		pedidoAggregate.alteraComplemento(complementoVO);

		// Re-read after applying so listeners receive the complement as the aggregate stores it,
		// not the locally built value.
		complementoVO = pedidoAggregate.getComplemento();
		listener.atualizaPedidoComplemento(complementoVO.toPedidoComplementoTO());
	}
	
	public void alterarValidator(EntityValidatorTemplate validator) {
		this.validator = validator;
	}
	
	@Override
	public void confirmarAlteracoesVOTemporario() throws Exception {
		
		// Only the second validation stage runs here (validarTodos false): the configured
		// validator, or the date checks when none is set.
		validarDadosPedidoComplemento(complementoVOTemporario.toPedidoComplementoTO(), false);
		pedidoAggregate.alteraComplemento(complementoVOTemporario);

		// The working copy is replaced by the aggregate's stored complement so later edits start
		// from the committed state.
		complementoVOTemporario = pedidoAggregate.getComplemento();
		listener.atualizaPedidoComplemento(complementoVOTemporario.toPedidoComplementoTO());		
	}

	@Override
	public void alterarFilialRetirada(String idFilialRetirada, boolean validar) throws ValidationException {
		// Unlike the other setters, which silently do nothing without a working copy, this one
		// throws IllegalArgumentException from commons-lang Validate.
		Validate.notNull(complementoVOTemporario, "Selecione um complemento a ser editado.");

		// Validation runs on a TO copy carrying the new value; if isValid throws, the working copy
		// is never updated.
		if (validar && validator != null) {
			PedidoComplementoTO to = complementoVOTemporario.toPedidoComplementoTO();
			to.setIdFilialRetirada(idFilialRetirada);
			validator.isValid(to);
		}
		
		// A null id clears the pickup branch instead of creating an identity.
		Identity<FilialEntity> filialRetirada = null;
		if (idFilialRetirada != null) {
			filialRetirada = Identity.createFrom(idFilialRetirada);
		}
		
		complementoVOTemporario = complementoVOTemporario.alteraFilialRetirada(filialRetirada);
		// The aggregate is flagged as changed even though the new value reaches it only when the
		// working copy is confirmed.
		pedidoAggregate.setComplementoAlterado();
	}

	@Override
	public void alterarFilialFaturamento(String idFilialFaturamento, boolean validar) throws ValidationException {

		// Same contract as alterarFilialRetirada: an exception when no working copy exists.
		Validate.notNull(complementoVOTemporario, "Selecione um complemento a ser editado.");
		
		if (validar && validator != null) {
			PedidoComplementoTO to = complementoVOTemporario.toPedidoComplementoTO();
			to.setIdFilialFaturamento(idFilialFaturamento);
			validator.isValid(to);
		}
		
		// A null id clears the billing branch.
		Identity<FilialEntity> filialFaturamento = null;
		if (idFilialFaturamento != null) {
			filialFaturamento = Identity.createFrom(idFilialFaturamento);
		}
		
		complementoVOTemporario = complementoVOTemporario.alteraFilialFaturamento(filialFaturamento);
		pedidoAggregate.setComplementoAlterado();
	}

	@Override
	public void alterarNumeroPedidoCliente(String numeroPedidoCliente, boolean validar) throws ValidationException {
		// No working copy means the call is a no-op, with no validation and no change flag.
		if (complementoVOTemporario != null) {

			if (validar && validator != null) {
				PedidoComplementoTO to = complementoVOTemporario.toPedidoComplementoTO();
				to.setNumeroPedidoCliente(numeroPedidoCliente);
				validator.isValid(to);
			}
			
			complementoVOTemporario = complementoVOTemporario.alteraNumeroPedidoCliente(numeroPedidoCliente);
			pedidoAggregate.setComplementoAlterado();
		}
	}

	@Override
	public void alterarDataVencimentoPedido(Date vencimentoPedido, boolean validar) throws ValidationException {
		// Same validate-then-replace pattern as alterarNumeroPedidoCliente; a null date is passed
		// through to the working copy unchanged.
		if (complementoVOTemporario != null) {

			if (validar && validator != null) {
				PedidoComplementoTO to = complementoVOTemporario.toPedidoComplementoTO();
				to.setDataVencimentoPedido(vencimentoPedido);
				validator.isValid(to);
			}
			
			complementoVOTemporario = complementoVOTemporario.alteraDataVencimentoPedido(vencimentoPedido);
			pedidoAggregate.setComplementoAlterado();
		}
	}

	@Override
	public void alterarObservacaoPedido(String observacaoPedido, boolean validar) throws ValidationException {
		if (complementoVOTemporario != null) {

			if (validar && validator != null) {
				PedidoComplementoTO to = complementoVOTemporario.toPedidoComplementoTO();
				to.setObservacaoPedido(observacaoPedido);
				validator.isValid(to);
			}

			complementoVOTemporario = complementoVOTemporario.alteraObservacaoPedido(observacaoPedido);
			pedidoAggregate.setComplementoAlterado();
		}
	}

	@Override
	public void alterarObservacaoNotaFiscal(String observacaoNotaFiscal, boolean validar) throws ValidationException {
		if (complementoVOTemporario != null) {

			if (validar && validator != null) {
				PedidoComplementoTO to = complementoVOTemporario.toPedidoComplementoTO();
				to.setObservacaoNotaFiscal(observacaoNotaFiscal);
				validator.isValid(to);
			}

			complementoVOTemporario = complementoVOTemporario.alteraObservacaoNotaFiscal(observacaoNotaFiscal);
			pedidoAggregate.setComplementoAlterado();
		}
	}

	@Override
	public void alterarObservacaoExpedicao(String observacaoExpedicao, boolean validar) throws ValidationException {
		if (complementoVOTemporario != null) {

			if (validar && validator != null) {
				PedidoComplementoTO to = complementoVOTemporario.toPedidoComplementoTO();
				to.setObservacaoExpedicao(observacaoExpedicao);
				validator.isValid(to);
			}

			complementoVOTemporario = complementoVOTemporario.alteraObservacaoExpedicao(observacaoExpedicao);
			pedidoAggregate.setComplementoAlterado();
		}
	}

	@Override
	public void alterarObservacaoSituacao(String observacaoSituacao, boolean validar) throws ValidationException {
		if (complementoVOTemporario != null) {

			if (validar && validator != null) {
				PedidoComplementoTO to = complementoVOTemporario.toPedidoComplementoTO();
				to.setObservacaoSituacao(observacaoSituacao);
				validator.isValid(to);
			}

			complementoVOTemporario = complementoVOTemporario.alteraObservacaoSituacao(observacaoSituacao);
			pedidoAggregate.setComplementoAlterado();
		}
	}

	@Override
	public void alterarFilialRetiradaEFaturamentoList() throws Exception {
		
		// Branch lists are refreshed and published first, then the working copy is rebuilt with
		// the default-branch lookup and committed at once, so the published selections reflect the
		// committed complement.
		List<ComboTO> filialRetiradaList = getFilialRetiradaList();
		listener.atualizaUnidadeRetiradaList(filialRetiradaList);
		
		List<ComboTO> filialFaturamentoList = getFilialFaturamentoList();
		listener.atualizaUnidadeFaturamentoList(filialFaturamentoList);
		
		// Passing true asks the factory for default branches; any edits not yet confirmed are lost
		// here.
		criarVOTemporario(true);
		confirmarAlteracoesVOTemporario();
		
		Identity<FilialEntity> idFilialRetirada = complementoVOTemporario.getFilialRetirada();
		// A missing identity is sent to the listener as null rather than as a string.
		listener.atualizaUnidadeRetirada(idFilialRetirada == null ? null : idFilialRetirada.toString());
		
		Identity<FilialEntity> idFilialFaturamento = complementoVOTemporario.getFilialFaturamento();
		listener.atualizaUnidadeFaturamento(idFilialFaturamento != null ? idFilialFaturamento.toString() : null);
	}	
	
	/**
	 * Two stages. When validarTodos is set, every field that is both visible and required gets a
	 * not-null check keyed entidade_nomeCampo and the collected checks are fired together. Then
	 * the configured validator runs, or, if none is set, date rules apply when the due-date field
	 * is visible and required. Each dadosCadastro.getDado result is used directly, so the
	 * configuration should be loaded first.
	 */
	public void validarDadosPedidoComplemento(PedidoComplementoTO to, boolean validarTodos) throws ValidationException {
		EntityValidatorTemplate val = new EmptyEntityValidator();
		CamposTO campoTO;
		

		if (validarTodos) {
			campoTO = dadosCadastro.getDado(entidade, EPedidoComplementoCampos.CAMPO_UNIDADERETIRADA.getValor());
			StringBuffer sb = new StringBuffer();
			if (campoTO.isVisivel() && campoTO.isObrigatorio()) {
				sb.append(entidade).append("_").append(campoTO.getNomeCampo());
				// Branch ids get both a not-null and a not-empty-string check, so null and "" are
				// each rejected.
				val.get(sb.toString()).add(new NotNullValidator()).value(to.getIdFilialRetirada());
				val.get(sb.toString()).add(new NotEmptyStringValidator()).value(to.getIdFilialRetirada());
			}
	
			campoTO = dadosCadastro.getDado(entidade, EPedidoComplementoCampos.CAMPO_UNIDADEFATURAMENTO.getValor());
			if (campoTO.isVisivel() && campoTO.isObrigatorio()) {
				StringBuffer sb1 = new StringBuffer();
				sb1.append(entidade).append("_").append(campoTO.getNomeCampo());				
				val.get(sb1.toString()).add(new NotNullValidator()).value(to.getIdFilialFaturamento());
				val.get(sb1.toString()).add(new NotEmptyStringValidator()).value(to.getIdFilialFaturamento());
			}
	
			campoTO = dadosCadastro.getDado(entidade, EPedidoComplementoCampos.CAMPO_NUMEROPEDIDO.getValor());
			if (campoTO.isVisivel() && campoTO.isObrigatorio()) {
				// Empty strings are mapped to null so the single not-null check also rejects them:
				// "" becomes null and fails, while "123" passes unchanged.
				String s = to.getNumeroPedidoCliente() == null ? null : (to.getNumeroPedidoCliente().length() > 0 ? to.getNumeroPedidoCliente() : null);
				StringBuffer sb1 = new StringBuffer();
				sb1.append(entidade).append("_").append(campoTO.getNomeCampo());	
				val.get(sb1.toString()).add(new NotNullValidator()).value(s);
			}
	
			campoTO = dadosCadastro.getDado(entidade, EPedidoComplementoCampos.CAMPO_NUMEROPEDIDOERP.getValor());
			if (campoTO.isVisivel() && campoTO.isObrigatorio()) {
				String s = to.getNumeroPedidoERP() == null ? null : (to.getNumeroPedidoERP().length() > 0 ? to.getNumeroPedidoERP() : null);	
				StringBuffer sb1 = new StringBuffer();
				sb1.append(entidade).append("_").append(campoTO.getNomeCampo());
				val.get(sb1.toString()).add(new NotNullValidator()).value(s);
			}
	
			campoTO = dadosCadastro.getDado(entidade, EPedidoComplementoCampos.CAMPO_DATAVENCIMENTO.getValor());
			if (campoTO.isVisivel() && campoTO.isObrigatorio()) {
				StringBuffer sb1 = new StringBuffer();
				sb1.append(entidade).append("_").append(campoTO.getNomeCampo());
				// Only presence is checked in this stage; range rules for the date come from the
				// second stage.
				val.get(sb1.toString()).add(new NotNullValidator()).value(to.getDataVencimentoPedido());
			}
	
			campoTO = dadosCadastro.getDado(entidade, EPedidoComplementoCampos.CAMPO_OBSERVACAOPEDIDO.getValor());
			if (campoTO.isVisivel() && campoTO.isObrigatorio()) {
				String s = to.getObservacaoPedido() == null ? null : (to.getObservacaoPedido().length() > 0 ? to.getObservacaoPedido() : null);
				StringBuffer sb1 = new StringBuffer();
				sb1.append(entidade).append("_").append(campoTO.getNomeCampo());
				val.get(sb1.toString()).add(new NotNullValidator()).value(s);
			}		
	
			campoTO = dadosCadastro.getDado(entidade, EPedidoComplementoCampos.CAMPO_OBSERVACAONOTAFISCAL.getValor());
			if (campoTO.isVisivel() && campoTO.isObrigatorio()) {
				String s = to.getObservacaoNotaFiscal() == null ? null : (to.getObservacaoNotaFiscal().length() > 0 ? to.getObservacaoNotaFiscal() : null);
				StringBuffer sb1 = new StringBuffer();
				sb1.append(entidade).append("_").append(campoTO.getNomeCampo());
				val.get(sb1.toString()).add(new NotNullValidator()).value(s);
			}		
	
			campoTO = dadosCadastro.getDado(entidade, EPedidoComplementoCampos.CAMPO_OBSERVACAOEXPEDICAO.getValor());
			if (campoTO.isVisivel() && campoTO.isObrigatorio()) {	
				String s = to.getObservacaoExpedicao() == null ? null : (to.getObservacaoExpedicao().length() > 0 ? to.getObservacaoExpedicao() : null);
				StringBuffer sb1 = new StringBuffer();
				sb1.append(entidade).append("_").append(campoTO.getNomeCampo());
				val.get(sb1.toString()).add(new NotNullValidator()).value(s);
			}
	
			campoTO = dadosCadastro.getDado(entidade, EPedidoComplementoCampos.CAMPO_OBSERVACAOENTREGA.getValor());
			if (campoTO.isVisivel() && campoTO.isObrigatorio()) {
				String s = to.getObservacaoEntrega() == null ? null : (to.getObservacaoEntrega().length() > 0 ? to.getObservacaoEntrega() : null);
				StringBuffer sb1 = new StringBuffer();
				sb1.append(entidade).append("_").append(campoTO.getNomeCampo());
				val.get(sb1.toString()).add(new NotNullValidator()).value(s);
			}
	
			campoTO = dadosCadastro.getDado(entidade, EPedidoComplementoCampos.CAMPO_OBSERVACAOSITUACAO.getValor());
			if (campoTO.isVisivel() && campoTO.isObrigatorio()) {
				String s = to.getObservacaoSituacao() == null ? null : (to.getObservacaoSituacao().length() > 0 ? to.getObservacaoSituacao() : null);
				StringBuffer sb1 = new StringBuffer();
				sb1.append(entidade).append("_").append(campoTO.getNomeCampo());
				val.get(sb1.toString()).add(new NotNullValidator()).value(s);
			}
			
			
			
			// Evaluates all checks registered above on val at once; the argument is not used to
			// feed them since each check already holds its value.
			val.isValid(null);  // dispara excecao			
		}

		// A configured validator takes over entirely, and the date rules in the else branch are
		// skipped.
		if(validator != null) {
			validator.isValid(to);
			
		}
		else {
			campoTO = dadosCadastro.getDado(entidade, EPedidoComplementoCampos.CAMPO_DATAVENCIMENTO.getValor());
			if(campoTO.isVisivel() && campoTO.isObrigatorio()) {
				// Reference date is today, or the order date when the order is finalized, so
				// finalized orders are checked against when they were placed.
				Date dtHoje = DateUtil.newDate();
	
				if(pedidoAggregate.isFinalizado()) {				
					dtHoje = pedidoAggregate.getIdentificacao().getDataPedido();
				}
	
				// For example, with a limit of 30 the maximum is DateUtil.add applied to the
				// reference date and 30; a limit of -1 skips this check.
				if(this.getDiasMaximoVencimentoPedido() > -1) {
					Date dataMaxima = DateUtil.add(dtHoje, this.getDiasMaximoVencimentoPedido());
					// Assigned to the field, not a local, so later calls find validator non-null
					// and reuse this one with these reference dates fixed.
					validator = new DadosObrigatoriosPedidoComplementoTOValidacaoLogica(dtHoje, dataMaxima, qtdeMaxObservacaoPedido, qtdeMaxObservacaoNotaFiscal, qtdeMaxObservacaoExpedicao, qtdeMaxNumeroPedidoCliente);
					validator.isValid(to);
				}
		
				// A due date earlier than the order date is checked again with the order date as
				// minimum and no maximum.
				if(to.getDataVencimentoPedido() != null && to.getDataVencimentoPedido().compareTo(pedidoAggregate.getIdentificacao().getDataPedido()) < 0) {
					Date dataPedido = pedidoAggregate.getIdentificacao().getDataPedido();
					validator = new DadosObrigatoriosPedidoComplementoTOValidacaoLogica(dataPedido, null, qtdeMaxObservacaoPedido, qtdeMaxObservacaoNotaFiscal, qtdeMaxObservacaoExpedicao, qtdeMaxNumeroPedidoCliente);
					validator.isValid(to);
				}
	
			}
		}
	}	
	
	@Override
	@SuppressWarnings("unchecked")
	public EventDelegatorFactory.IEventDelegator<IPedidoComplementoFacadeListener> getEventDelegatorPedidoComplemento() {
		// Safe only because listener was created by EventDelegatorFactory in the constructor.
		return (EventDelegatorFactory.IEventDelegator<IPedidoComplementoFacadeListener>) listener;
	}
	
	private List<ComboTO> getFilialRetiradaList() throws Exception {
		// Pickup branches ("RET") for the client's location and the order's user; the faturamento
		// list below differs only in the "FAT" code.
		List<ComboTO> filialRetiradaList = new FilialEntityRepository().buscaFiliaisParaPedidoComplemento("RET", pedidoAggregate.getIdentificacao().getClienteVO().getLocal(), pedidoAggregate.getIdentificacao().getUsuario(), "sim3g.pedido.complemento.modelo.unidadeempresa");
		return ModelUtil.configureComboToList(filialRetiradaList, true, true);
	}
	
	private List<ComboTO> getFilialFaturamentoList() throws Exception {
		List<ComboTO> filialFaturamentoList = new FilialEntityRepository().buscaFiliaisParaPedidoComplemento("FAT", pedidoAggregate.getIdentificacao().getClienteVO().getLocal(), pedidoAggregate.getIdentificacao().getUsuario(), "sim3g.pedido.complemento.modelo.unidadeempresa");
		return ModelUtil.configureComboToList(filialFaturamentoList, true, true);
	}	
	
	/**
	 * Copies every field of the aggregate's current complement into a new working copy built by
	 * PedidoComplementoVOFactory, which also receives the client location, the user and
	 * buscarFilialPadrao. The result replaces complementoVOTemporario unconditionally.
	 */
	public void criarVOTemporario(boolean buscarFilialPadrao) throws Exception {
		Identity<LocalAggregate> local = pedidoAggregate.getIdentificacao().getClienteVO().getLocal();
		Identity<UsuarioEntity> usuario = pedidoAggregate.getIdentificacao().getUsuario();
		
		PedidoComplementoVO complementoVO = pedidoAggregate.getComplemento();
		
		// Current branch selections are handed to the factory together with the flag, so the
		// factory decides whether they are kept or looked up again.
		Identity<FilialEntity> filialRetirada = complementoVO.getFilialRetirada();
		Identity<FilialEntity> filialFaturamento = complementoVO.getFilialFaturamento();

		String numeroPedidoCliente = complementoVO.getNumeroPedidoCliente();
		String numeroPedidoERP = complementoVO.getNumeroPedidoERP();
		Date vencimentoPedido = complementoVO.getDataVencimento();
		Date faturamentoPedido = complementoVO.getDataFaturamento();
		String obsPedido = complementoVO.getObservacaoPedido();
		String obsNotaFiscal = complementoVO.getObservacaoNotaFiscal();
		String obsExpedicao = complementoVO.getObservacaoExpedicao();
		String obsEntrega = complementoVO.getObservacaoEntrega();
		String obsSituacao = complementoVO.getObservacaoSituacao();
		String obsCondicao = complementoVO.getObservacaoCondicao(); 
		
		PedidoComplementoVOFactory complementoFactory = new PedidoComplementoVOFactory();
		complementoVOTemporario = complementoFactory.create(
				local, 
				usuario,  
				numeroPedidoCliente,
				numeroPedidoERP, 
				vencimentoPedido,
				faturamentoPedido,
				obsPedido, 
				obsNotaFiscal, 
				obsExpedicao, 
				obsEntrega, 
				obsSituacao,
				obsCondicao,
				filialRetirada, 
				filialFaturamento, 
				buscarFilialPadrao);		 
	}

	@Override
	public void alterarObservacaoCondicao(String observacaoCondicao, boolean validar) throws ValidationException {
		// Same pattern as the other observation setters: a no-op without a working copy, and the
		// working copy is untouched if validation throws.
		if (complementoVOTemporario != null) {

			if (validar && validator != null) {
				PedidoComplementoTO to = complementoVOTemporario.toPedidoComplementoTO();
				to.setObservacaoCondicao(observacaoCondicao);
				validator.isValid(to);
			}

			complementoVOTemporario = complementoVOTemporario.alteraObservacaoCondicao(observacaoCondicao);
			pedidoAggregate.setComplementoAlterado();
		}
	}

	@Override
	public int getQtdeMaximaCaracteresObservacaoCondicao() {
		// Narrowing cast of the configured condition-observation limit, like the other limit
		// getters.
		return (int) qtdeMaxObservacaoCondicao;
	}
}
