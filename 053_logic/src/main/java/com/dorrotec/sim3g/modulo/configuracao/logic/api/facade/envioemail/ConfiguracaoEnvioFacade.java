/*
 * Manages email-sending configurations: it lists them for a grid, loads one for editing, saves one
 * together with its recipient rows, and fills search combos for conditions, recipients, approval
 * types and fields. The instance keeps state between calls: ctxEmail from updateContextoEmail, the
 * selected condition, recipient and approval id sets from updateEnumLists, and the report file or
 * bytes with its name from updateRelatorioFile or buscaDadosCadastroTO. save runs five steps in a
 * fixed order: refresh the id sets, build the TO, validate it, persist the main record, then sync
 * the recipient rows. getList and the search methods return nothing; they push their results to
 * the listener.
 */
package com.dorrotec.sim3g.modulo.configuracao.logic.api.facade.envioemail;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IConexaoDAO;
import com.dorrotec.sim3g.dao.api.IConfiguracaoEnvioDAO;
import com.dorrotec.sim3g.dao.api.IConfiguracaoEnvioEmailDAO;
import com.dorrotec.sim3g.dao.api.IEmailDAO;
import com.dorrotec.sim3g.dao.api.ITipoAprovacaoDAO;
import com.dorrotec.sim3g.entity.api.enums.ECampoEnvio;
import com.dorrotec.sim3g.entity.api.enums.ECondicaoEnvio;
import com.dorrotec.sim3g.entity.api.enums.EContextoEmail;
import com.dorrotec.sim3g.entity.api.enums.EEnviarPara;
import com.dorrotec.sim3g.entity.api.model.Conexao;
import com.dorrotec.sim3g.entity.api.model.ConfiguracaoEnvio;
import com.dorrotec.sim3g.entity.api.model.ConfiguracaoEnvioEmail;
import com.dorrotec.sim3g.entity.api.model.Email;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.configuracao.api.envioemail.facade.IConfiguracaoEnvioFacade;
import com.dorrotec.sim3g.modulo.configuracao.api.envioemail.listener.IConfiguracaoEnvioListener;
import com.dorrotec.sim3g.modulo.configuracao.api.envioemail.to.ConfiguracaoEnvioTO;
import com.dorrotec.sim3g.modulo.configuracao.logic.api.facade.relatorio.ConfiguracaoRelatorio;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.lang.Validate;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.NotSetEmptyValidator;

import java.io.File;
import java.io.FileInputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfiguracaoEnvioFacade implements IConfiguracaoEnvioFacade {
	/**
	 * Field keys for the validator. DATA_INICIO_FIM gets two validators in context 2, a null check
	 * and an ordering check.
	 */
	private static final String CONDICAO = "condicao";
	private static final String DATA_INICIO_FIM = "dataInicioFim";
	private static final String FAKE_INPUT = "fakeInput";
	/**
	 * Set by updateContextoEmail, and null when the id matched no context. save dereferences it
	 * while building and validating the TO, so it must be set before save is called.
	 */
	private EContextoEmail ctxEmail;
	/**
	 * Page size used by the no-argument getList.
	 */
	private int defaultRowsPg = 25;
	/**
	 * These three sets hold the ids picked on the form. updateEnumLists replaces them on every
	 * save, and the getSiglas methods turn them into the stored sigla strings.
	 */
	private Set<Long> listCondicao = new HashSet<Long>();
	private Set<Long> listEnviarPara = new HashSet<Long>();
	private Set<Long> listTipoAprovacao = new HashSet<Long>();
	/**
	 * An uploaded report file. readRelatorioAndSetTo prefers it over relatorioBytes, which holds
	 * the report loaded from an existing record.
	 */
	private File relatorio;
	private byte[] relatorioBytes;
	private String nomeArquivo;
	/**
	 * Set by buscaDadosCadastroTO. downloadRelatorio reads it, so a record must be loaded before a
	 * download.
	 */
	private Long idConfiguracao;
	private SlickGridComponent<ConfiguracaoEnvioTO> slickGrid = new SlickGridComponent(ConfiguracaoEnvio.class);
	private IConfiguracaoEnvioListener listener;

	public ConfiguracaoEnvioFacade() throws Exception {
		// The same object is called here as IConfiguracaoEnvioListener and is returned by
		// getEventDelegator as an IEventDelegator, so the factory's result must implement both.
		listener = EventDelegatorFactory.createEventDelegator(IConfiguracaoEnvioListener.class);
	}

	public EventDelegatorFactory.IEventDelegator<IConfiguracaoEnvioListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator) listener;
	}

	public void getList() throws Exception {
		// Loads the first page with no filters.
		getList(null, null, null, null, null, null, null, 0, defaultRowsPg);
	}

	public void getList(String termo, String descricao, Long searchContexto, Long[] searchCondicao,
			Long searchEnviarPara, Long searchConta, Byte[] idnSituacao, int first, int rowsPg) throws Exception {
		// Form ids become the strings the DAO filters on. The recipient becomes one upper-case
		// sigla, the conditions become upper-case siglas joined by " - ", and the context becomes
		// its upper-case description. The recipient and the context are null when no id is given.
		String enviarPara = getSiglaEnviarPara(searchEnviarPara);
		String condicao = getSiglaCondicao(searchCondicao);
		String contexto = getSiglaContexto(searchContexto);
		IConfiguracaoEnvioDAO dao = DAOFactory.getDao(ConfiguracaoEnvio.class);

		SearchReturn sr = dao.getList(termo, descricao, contexto, condicao, enviarPara, searchConta, idnSituacao, first,
				rowsPg, ConfiguracaoEnvioTO.class);

		@SuppressWarnings("unchecked")
		List<ConfiguracaoEnvioTO> list = sr.getList();
		// Rows come back with raw siglas and are rewritten for display before they reach the grid
		// and the listener. The count sent afterwards is the DAO's total, not the size of the
		// page.
		changeSiglaToDescricao(list);
		slickGrid.addItens(list);
		listener.atualizaItems(list);
		listener.atualizaCount(sr.getCount().intValue());
	}

	public void save(IParams params) throws Exception {
		// Must run first, because createConfiguracaoEnvioTO reads the three id sets through the
		// getSiglas methods.
		updateEnumLists(params);
		ConfiguracaoEnvioTO to = createConfiguracaoEnvioTO(params);
		// Validation happens before any database write. saveConfiguracaoEnvio then writes the
		// persisted PK into to, and createListEnvioEmail needs that id to bind the recipient rows.
		validarConfiguracaoEnvio(to);
		saveConfiguracaoEnvio(to);
		List<ConfiguracaoEnvioEmail> envioEmailList = createListEnvioEmail(to);
		// Trims envioEmailList in place so that only new rows are persisted. Removal and
		// persistence each run in their own transaction, separate from the main record's.
		List<ConfiguracaoEnvioEmail> removeList = manipulaListEnvioEmail(envioEmailList, to.getId());
		removeConfiguracaoEnvioEmail(removeList);
		saveConfiguracaoEnvioEmail(envioEmailList);
	}

	// retira da lista os registros ja salvos e retorna os que devem ser removidos do banco
	private List<ConfiguracaoEnvioEmail> manipulaListEnvioEmail(List<ConfiguracaoEnvioEmail> envioEmailList, Long idEnvio)
			throws Exception {
		// Stored rows are read by passing an empty type string, and then compared with the screen
		// rows by PK. Example: stored PKs {10, 11}, screen PKs {11, null}. Row 10 is returned for
		// removal, the screen entity with PK 11 is dropped from the list, and the entity with a
		// null PK stays to be persisted.
		IConfiguracaoEnvioEmailDAO dao = DAOFactory.getDao(ConfiguracaoEnvioEmail.class);
		List<ConfiguracaoEnvioEmail> savedList = new ArrayList<ConfiguracaoEnvioEmail>();
		List<Long> idsSaved = dao.getIdsUsuario("", idEnvio);
		List<Long> idsTela = getListIds(envioEmailList);
		List<ConfiguracaoEnvioEmail> removeList = new ArrayList<ConfiguracaoEnvioEmail>();
		List<Long> pksSaved = new ArrayList<Long>();
		for (ConfiguracaoEnvioEmail stored : dao.getListConfiguracaoEnvioEmail(idEnvio, idsSaved, "")) {
			pksSaved.add(stored.getPK());
			if (!idsTela.contains(stored.getPK())) {
				removeList.add(stored);
			}
		}
		for (ConfiguracaoEnvioEmail entity : envioEmailList) {
			if (pksSaved.contains(entity.getPK())) {
				savedList.add(entity);
			}
		}
		// Mutates the caller's list. save then persists only what is left.
		envioEmailList.removeAll(savedList);
		return removeList;
	}

	private List<Long> getListIds(List<ConfiguracaoEnvioEmail> envioEmailList) {
		// Keeps list order and includes null PKs for entities not yet stored.
		List<Long> ids = new ArrayList<Long>();
		for (ConfiguracaoEnvioEmail configuracaoEnvioEmail : envioEmailList) {
			ids.add(configuracaoEnvioEmail.getPK());
		}
		return ids;
	}

	private void validarConfiguracaoEnvio(final ConfiguracaoEnvioTO to) throws ValidationException {
		EntityValidatorTemplate val = new EmptyEntityValidator();
		// The rules depend on the numeric context id 1 to 5. Any other id adds no context rule,
		// and only the common rules below apply.
		switch ((int) ctxEmail.getId()) {
		case 1:
			val.get(CONDICAO).add(new NotNullValidator()).add(new NotEmptyStringValidator())
					.value(to.getCondicaoEnvio());
			break;
		case 2:
			val.get("condicaoRelatorio").add(new NotNullValidator()).add(new NotEmptyStringValidator())
					.value(to.getCondicaoEnvio());
			val.get("horariosRow").add(new NotNullValidator()).add(new NotEmptyStringValidator())
					.value(to.getHorarios());
			val.get(DATA_INICIO_FIM).add(new NotNullValidator()).value(to.getDataInicio());
			// Fails when the start date is null or falls after the end date. Example: start on the
			// 10th and end on the 5th gives compareTo > 0, so the check throws. Equal dates pass,
			// and a null end date passes.
			val.get(DATA_INICIO_FIM).add(new FieldValidator() {
				public void isValid(Object value) throws FieldValidationException {
					if (to.getDataInicio() == null
							|| ((to.getDataInicio() != null) && (to.getDataFim() != null)
									&& to.getDataInicio().compareTo(to.getDataFim()) > 0)) {
						throw new FieldValidationException("agenda.resumo.datafimmenor", value);
					}
				}
			});
			// The required days field key depends on the condition: the calendar for MENSAL, the
			// checkboxes for SEMANAL. Any other condition requires no days.
			if (checkCondicao(to, ECondicaoEnvio.MENSAL)) {
				val.get("diasCalendario").add(new NotNullValidator()).add(new NotEmptyStringValidator())
						.value(to.getDias());
			} else if (checkCondicao(to, ECondicaoEnvio.SEMANAL)) {
				val.get("diasCheckbox").add(new NotNullValidator()).add(new NotEmptyStringValidator())
						.value(to.getDias());
			}
			// A report is required. It can be the uploaded file, or the bytes that
			// readRelatorioAndSetTo has already put on the TO.
			val.get(FAKE_INPUT).add(new NotNullValidator()).value(relatorio != null ? relatorio : to.getRelatorio());
			break;
		case 3:
			val.get(CONDICAO).add(new NotNullValidator()).add(new NotEmptyStringValidator())
					.value(to.getCondicaoEnvio());
			val.get(FAKE_INPUT).add(new NotNullValidator()).value(relatorio != null ? relatorio : to.getRelatorio());
			break;
		case 4:
			val.get(CONDICAO).add(new NotNullValidator()).add(new NotEmptyStringValidator())
					.value(to.getCondicaoEnvio());
			break;
		case 5:
			val.get(CONDICAO).add(new NotNullValidator()).add(new NotEmptyStringValidator())
					.value(to.getCondicaoEnvio());
			val.get("tipoAprovacao").add(new NotNullValidator()).add(new NotEmptyStringValidator())
					.value(to.getTipoAprovacao());
			break;

		default:
			break;
		}
		// TODOS CAMPOS OBRIGATORIOS DE TODOS OS CONTEXTOS
		val.get("descricao").add(new NotNullValidator()).value(to.getDescricao());
		val.get("situacao").add(new NotNullValidator()).value(to.getIdnAtivo());
		val.get("contexto").add(new NotNullValidator()).add(new NotEmptyStringValidator()).value(to.getSglContexto());
		val.get("conta").add(new NotNullValidator()).value(to.getContaEmail());
		val.get("cabecalho").add(new NotNullValidator()).add(new NotEmptyStringValidator()).value(to.getCabecalho());

		// The stored bytes are turned back into a String with the default charset, the same
		// charset getBytes used in createConfiguracaoEnvioTO.
		val.get("corpo").add(new NotNullValidator()).add(new NotEmptyStringValidator())
				.value(to.getCorpo() != null ? new String(to.getCorpo()) : null);

		val.get("rodape").add(new NotNullValidator()).add(new NotEmptyStringValidator())
				.value(to.getRodape() != null ? new String(to.getRodape()) : null);

		// The "to" key checks the usuarios set, not the To recipients. createConfiguracaoEnvioTO
		// never leaves that set null, so the emptiness check is the one that decides.
		val.get("to").add(new NotNullValidator()).add(new NotSetEmptyValidator("lead.preencher.um.campo"))
				.value(to.getUsuarios());

		// Runs the checks registered above. A ValidationException thrown here ends save before
		// anything is written.
		val.isValid(null);

	}

	private void updateEnumLists(IParams params) {
		Long[] arrayCondicao = params.getLongArray("condicao[]");
		// Each set is rebuilt on every call so that selections from an earlier save don't carry
		// over. A missing parameter leaves its set empty.
		listCondicao = new HashSet<Long>();
		if (arrayCondicao != null) {
			listCondicao.addAll(Arrays.asList(arrayCondicao));
		}
		Long[] arrayEnviar = params.getLongArray("enviarPara[]");
		listEnviarPara = new HashSet<Long>();
		if (arrayEnviar != null) {
			listEnviarPara.addAll(Arrays.asList(arrayEnviar));
		}
		Long[] arrayTipoAprovacao = params.getLongArray("tipoAprovacao[]");
		listTipoAprovacao = new HashSet<Long>();
		if (arrayTipoAprovacao != null) {
			listTipoAprovacao.addAll(Arrays.asList(arrayTipoAprovacao));
		}
	}

	private void saveConfiguracaoEnvioEmail(List<ConfiguracaoEnvioEmail> envioEmailList) throws DAOException {
		try {
			// All rows are persisted in one transaction. On any exception the transaction is
			// rolled back and the stack trace is printed, but the exception is not rethrown, so
			// save still returns normally.
			DAOFactory.getFactory().beginTransaction();
			IConfiguracaoEnvioEmailDAO dao = DAOFactory.getDao(ConfiguracaoEnvioEmail.class);
			// Fazendo uma copia para modificar a original
			List<ConfiguracaoEnvioEmail> lista = new ArrayList<ConfiguracaoEnvioEmail>(envioEmailList);
			for (ConfiguracaoEnvioEmail entity : lista) {
				dao.persist(entity);
			}

			DAOFactory.getFactory().commitTransaction();
		} catch (Exception e) {
			DAOFactory.getFactory().rollBackTransaction();
			e.printStackTrace();
		}
	}

	private void removeConfiguracaoEnvioEmail(List<ConfiguracaoEnvioEmail> removeList) throws DAOException {
		try {
			// All removals share one transaction. An exception rolls it back and is swallowed
			// without being logged or rethrown.
			DAOFactory.getFactory().beginTransaction();
			IConfiguracaoEnvioEmailDAO dao = DAOFactory.getDao(ConfiguracaoEnvioEmail.class);
			// Fazendo uma copia para modificar a original
			List<ConfiguracaoEnvioEmail> lista = new ArrayList<ConfiguracaoEnvioEmail>(removeList);
			for (ConfiguracaoEnvioEmail entity : lista) {
				dao.remove(entity);
			}
			DAOFactory.getFactory().commitTransaction();
		} catch (Exception e) {
			DAOFactory.getFactory().rollBackTransaction();
		}
	}

	private List<ConfiguracaoEnvioEmail> createListEnvioEmail(ConfiguracaoEnvioTO to) throws Exception {
		// These sets are never null, because createConfiguracaoEnvioTO always builds them. A user
		// present in two sets gets one entity per type. HashSet order makes the entity order
		// arbitrary.
		Set<Long> para = to.getTo();
		Set<Long> cc = to.getCc();
		Set<Long> cco = to.getCco();
		List<ConfiguracaoEnvioEmail> entityList = new ArrayList<ConfiguracaoEnvioEmail>();
		Long idEnvio = to.getId();
		for (Long idUsuario : para) {
			entityList.add(toConfiguracaoEnvioEmail(idEnvio, idUsuario, "PARA"));
		}
		for (Long idUsuario : cc) {
			entityList.add(toConfiguracaoEnvioEmail(idEnvio, idUsuario, "COPIA"));
		}
		for (Long idUsuario : cco) {
			entityList.add(toConfiguracaoEnvioEmail(idEnvio, idUsuario, "OCULTA"));
		}
		return entityList;
	}

	public ConfiguracaoEnvioEmail toConfiguracaoEnvioEmail(Long idEnvio, Long idUsuario, String tipo) throws Exception {
		IConfiguracaoEnvioEmailDAO dao = DAOFactory.getDao(ConfiguracaoEnvioEmail.class);
		// The DAO must return a non-null entity, because its setters are called right away. The
		// configuration and the user are then rebound as new objects that carry only their PKs.
		ConfiguracaoEnvioEmail entity = dao.getConfiguracaoEnvioEmail(tipo, idUsuario, idEnvio);
		ConfiguracaoEnvio configuracaoEnvio = new ConfiguracaoEnvio();
		configuracaoEnvio.setPK(idEnvio);
		entity.setConfiguracaoEnvio(configuracaoEnvio);
		Usuario user = new Usuario();
		user.setPK(idUsuario);
		entity.setUsuario(user);
		entity.setSglTipoEnvio(tipo);
		return entity;
	}

	private void saveConfiguracaoEnvio(ConfiguracaoEnvioTO to) throws Exception {
		DAOFactory.getFactory().beginTransaction();
		IConfiguracaoEnvioDAO dao = DAOFactory.getDao(ConfiguracaoEnvio.class);
		ConfiguracaoEnvio persistedEntity = dao.persist(to.toEntity());
		ConfiguracaoEnvio configuracaoEnvio = persistedEntity; // usado para
																// gerar o email
																// associado ao
																// configuracaoEnvio
		if (to.getSglContexto().equalsIgnoreCase(EContextoEmail.RELATORIO.getDescricao())) {
			gerarEmailContextoRelatorio(configuracaoEnvio);
		}
		DAOFactory.getFactory().commitTransaction();
		// The id reaches the TO only after the commit. createListEnvioEmail reads it next.
		to.setId(persistedEntity.getPK());
	}

	private void gerarEmailContextoRelatorio(ConfiguracaoEnvio configuracaoEnvio) throws DAOException, ValidationException {
		IEmailDAO daoEmail = DAOFactory.getDao(Email.class);
		List<Email> emails = daoEmail.buscaPorConfiguracaoEnvio(configuracaoEnvio);
		// An Email is created only when none is linked yet, so saving again does not add
		// duplicates. It is stamped with the current date and time, with the recurrence flag set
		// to 1.
		if (emails.isEmpty()) {
			Date data = new Date();
			Email email = new Email();
			email.setDataCadastro(data);
			email.setHoraCadastro(TimeUtils.timeToString(data));
			email.setConfiguracaoEnvio(configuracaoEnvio);
			email.setIdnRecorrencia((byte) 1);
			daoEmail.persist(email);
		}
	}

	private ConfiguracaoEnvioTO createConfiguracaoEnvioTO(IParams params) throws Exception {
		ConfiguracaoEnvioTO to = new ConfiguracaoEnvioTO();
		to.setDescricao(params.getString("descricao"));
		// The condition string is set before setDiasSelecionados, because checkCondicao reads it
		// there.
		to.setSglContexto(ctxEmail.getDescricao().toUpperCase());
		to.setCondicaoEnvio(getSiglasCondicao().toUpperCase());
		List<EContextoEmail> listaContextos = EContextoEmail.contextoCondicoes();
		// Contexts listed by contextoCondicoes get recipient and approval siglas. All other
		// contexts get the schedule fields instead: days, times and the start and end dates.
		if (listaContextos.contains(ctxEmail)) {
			to.setEnviarPara(getSiglasEnviarPara().toUpperCase());
			to.setTipoAprovacao(getSiglasTipoAprovacao().toUpperCase());
		} else {
			setDiasSelecionados(params, to);
			to.setHorarios(params.getString("horarios"));
			to.setDataInicio(params.getDate("dataInicio"));
			to.setDataFim(params.getDate("dataFim"));
		}
		to.setNomeArquivo(params.getString("nomeArquivo"));
		Long conexao = params.getLong("conexao");
		if (conexao != null) {
			to.setConexaoId(conexao);
		}
		// Must run after the connection id is set, because that id is passed into alteraConexao.
		readRelatorioAndSetTo(to);

		Long idConta = params.getLong("conta");
		if (idConta != null) {
			to.setContaEmail(new ComboTO(idConta.longValue(), ""));
		}
		String cabecalho = params.getString("cabecalho");
		String corpo = params.getString("corpo");
		String rodape = params.getString("rodape");
		String assunto = params.getString("assunto");
		// Text fields are stored as bytes in the default charset. A missing field stays null, and
		// validation then rejects it.
		to.setCabecalho(cabecalho != null ? cabecalho.getBytes() : null);
		to.setCorpo(corpo != null ? corpo.getBytes() : null);
		to.setRodape(rodape != null ? rodape.getBytes() : null);
		to.setAssunto(assunto);

		Long[] toArray = params.getLongArray("to[]");
		Long[] ccArray = params.getLongArray("cc[]");
		Long[] ccoArray = params.getLongArray("cco[]");
		Long[] userArray = params.getLongArray("usuarios[]");

		to.setTo(transformToSet(toArray));
		to.setCc(transformToSet(ccArray));
		to.setCco(transformToSet(ccoArray));
		to.setUsuarios(transformToSet(userArray));

		to.setIdnAtivo(params.getByte("situacao"));
		Long id = params.getLong("id");
		// A missing id becomes 0L.
		to.setId(id != null ? id.longValue() : 0L);

		return to;
	}

	private void setDiasSelecionados(IParams params, ConfiguracaoEnvioTO to) {
		// Stays empty when the condition is neither MENSAL nor SEMANAL.
		String dias = "";
		if (checkCondicao(to, ECondicaoEnvio.MENSAL)) {
			dias = params.getString("diasCalendario");
		} else if (checkCondicao(to, ECondicaoEnvio.SEMANAL)) {
			dias = params.getString("diasCheck");
		}
		to.setDias(dias);
	}

	private boolean checkCondicao(ConfiguracaoEnvioTO to, ECondicaoEnvio condicao) {
		// True only when the TO's condition string equals this enum's description, ignoring case.
		// Several conditions joined by "#" never match.
		return condicao.getDescricao().equalsIgnoreCase(to.getCondicaoEnvio());
	}

	private void readRelatorioAndSetTo(ConfiguracaoEnvioTO to) throws Exception {
		ConfiguracaoRelatorio configRelatorio = new ConfiguracaoRelatorio();
		// An uploaded file takes priority over bytes loaded from an existing record. Either source
		// passes through alteraConexao with the chosen connection id. When neither is present, the
		// TO's report stays null, and validation then rejects contexts 2 and 3.
		if (relatorio != null) {
			FileInputStream fileInputSteam = null;
			try {
				fileInputSteam = new FileInputStream(relatorio);
				// The array is sized from the file length and filled by a single read call. The
				// finally block closes the stream.
				byte[] bytes = new byte[(int) relatorio.length()];
				fileInputSteam.read(bytes);
				to.setRelatorio(configRelatorio.alteraConexao(bytes, to.getConexaoId()));
				to.setNomeArquivo(nomeArquivo);
			} finally {
				if (fileInputSteam != null) {
					fileInputSteam.close();
				}
			}
		} else if (relatorioBytes != null) {
			to.setRelatorio(configRelatorio.alteraConexao(relatorioBytes, to.getConexaoId()));
			to.setNomeArquivo(nomeArquivo);
		}
	}

	private Set<Long> transformToSet(Long[] array) {
		// A null array gives an empty set, and duplicate ids collapse.
		Set<Long> list = new HashSet<Long>();
		if (array != null) {
			list.addAll(Arrays.asList(array));
		}
		return list;
	}

	public List<ComboTO> getContextoEmailList(boolean selecione) throws Exception {
		List<ComboTO> list = new ArrayList<ComboTO>();
		for (EContextoEmail contexto : EContextoEmail.values()) {
			list.add(new ComboTO(contexto.getId(), contexto.getDescricao()));
		}
		// Builds one entry per context in enum order. ModelUtil adjusts the list according to the
		// selecione flag.
		return ModelUtil.configureComboToList(list, true, selecione);
	}

	public void updateContextoEmail(long idContextoEmail) throws Exception {
		// An unknown id sets ctxEmail to null.
		ctxEmail = encontrarContextoPorId(idContextoEmail);
	}

	private EContextoEmail encontrarContextoPorId(long idContextoEmail) {
		for (EContextoEmail eContexto : EContextoEmail.values()) {
			if (eContexto.getId() == idContextoEmail) {
				return eContexto;
			}
		}
		return null;
	}

	public String getSiglasEnviarPara() {
		// Joins the siglas of the selected ids with "#", in enum declaration order and not
		// selection order. With nothing selected the result is "".
		String siglas = "";
		for (EEnviarPara eEnviar : EEnviarPara.values()) {
			if (listEnviarPara.contains(eEnviar.getId())) {
				if (!siglas.isEmpty()) {
					siglas += "#";
				}
				siglas += eEnviar.getSigla();
			}
		}
		return siglas;
	}

	public String getSiglasTipoAprovacao() throws DAOException {
		// Matches the selected ids against DAO PKs and joins the siglas with "|", in DAO list
		// order. createTipoAprovacao splits this format back apart.
		String siglas = "";
		ITipoAprovacaoDAO dao = DAOFactory.getDao(TipoAprovacao.class);
		List<TipoAprovacao> list = dao.getList();
		for (TipoAprovacao tipoAprovacao : list) {
			if (listTipoAprovacao.contains(tipoAprovacao.getPK())) {
				if (!siglas.isEmpty()) {
					siglas += "|";
				}
				String sglTipoAprovacao = tipoAprovacao.getSglTipoAprovacao();
				siglas += sglTipoAprovacao;
			}
		}
		return siglas;
	}

	public String getSiglasCondicao() {
		String siglas = "";
		for (ECondicaoEnvio eCondicao : ECondicaoEnvio.values()) {
			if (listCondicao.contains(eCondicao.getId())) {
				if (!siglas.isEmpty()) {
					siglas += "#";
				}
				siglas += eCondicao.getSigla();
			}
		}
		return siglas;
	}

	/**
	 * Reads the id, condition, context, recipient and approval strings from the incoming TO rather
	 * than from the record. The TO must therefore come from getList, already rewritten by
	 * changeSiglaToDescricao. The report bytes and name are cached so that a later save or
	 * download can use them.
	 */
	public void buscaDadosCadastroTO(ConfiguracaoEnvioTO to) throws Exception {
		IConfiguracaoEnvioDAO dao = DAOFactory.getDao(ConfiguracaoEnvio.class);
		ConfiguracaoEnvio config = dao.findByPk(to.getId());
		idConfiguracao = to.getId();
		if (config.getDescricao() != null) {
			// Re-decodes the description as UTF-8 from its default-charset bytes.
			to.setDescricao(new String(config.getDescricao().getBytes(), "UTF-8"));
		}
		to.setCabecalho(config.getCabecalho());
		to.setCorpo(config.getCorpo());
		to.setRodape(config.getRodape());
		// The record must have an email account, because its PK is read directly.
		to.setContaEmail(new ComboTO(config.getContaEmail().getPK(), ""));
		// Parses the " - "-joined descriptions produced by setDescricaoCondicao after URL-decoding
		// them.
		to.setCondicao(createListCondicao(URLDecoder.decode(to.getCondicaoEnvio(), "UTF-8")));
		long idContextoEmail = to.getContexto().getIdLong();
		// An unknown context id yields null, which Validate.notNull in createEnviarPara rejects.
		to.setEnviar(createEnviarPara(to.getEnviarPara(), encontrarContextoPorId(idContextoEmail)));
		to.setAprovacao(createTipoAprovacao(to.getTipoAprovacao()));
		to.setAssunto(config.getAssunto());
		to.setDataFim(config.getDataFim());
		to.setDataInicio(config.getDataInicio());
		to.setRelatorio(config.getRelatorio());
		relatorioBytes = config.getRelatorio();
		nomeArquivo = config.getNomeArquivo();
		to.setDias(config.getDias());
		to.setDiaSemana(createCheckMap(config.getDias(), to));
		to.setNomeArquivo(config.getNomeArquivo());
		to.setHorarios(config.getHorarios());
		if (config.getConexao() != null) {
			to.setConexaoId(config.getConexao().getIdConexao());
		}
		IConfiguracaoEnvioEmailDAO daoEnvioEmail = DAOFactory.getDao(ConfiguracaoEnvioEmail.class);
		// Rebuilds the three recipient sets by type from the stored rows.
		List<Long> paraIds = daoEnvioEmail.getIdsUsuario("PARA", to.getId());
		List<Long> ccIds = daoEnvioEmail.getIdsUsuario("COPIA", to.getId());
		List<Long> ccoIds = daoEnvioEmail.getIdsUsuario("OCULTA", to.getId());
		to.setTo(new HashSet<Long>(paraIds));
		to.setCc(new HashSet<Long>(ccIds));
		to.setCco(new HashSet<Long>(ccoIds));

	}

	public void buscaConexoes(ConfiguracaoEnvioTO to) throws Exception {
		IConexaoDAO daoConexao = DAOFactory.getDao(Conexao.class);
		List<Conexao> conexoes = daoConexao.getList();
		List<ComboTO> listConexoesTO = new ArrayList<ComboTO>();
		// The first option has a null id and is labelled with the default-database message. Each
		// stored connection follows.
		listConexoesTO.add(new ComboTO(null, AppMessages.get("cubo.base.dados.padrao")));
		if (conexoes != null && conexoes.size() > 0) {
			for (Conexao conexao : conexoes) {
				listConexoesTO.add(new ComboTO(conexao.getPK(), conexao.getDescricao()));
			}
		}
		to.setConexoes(listConexoesTO);
	}

	private Map<String, String> createCheckMap(String dias, ConfiguracaoEnvioTO to) {
		// Splits the stored days on "#" and marks each one "checked". Null days give an empty map.
		Map<String, String> allDays = new HashMap<String, String>();
		if (dias != null) {
			String[] diasCheck = dias.split("#");
			String checked = "checked";
			for (String dia : diasCheck) {
				allDays.put(dia, checked);
			}
		}
		return allDays;
	}

	private void createComboTOContexto(ConfiguracaoEnvioTO to) {
		for (EContextoEmail eContexto : EContextoEmail.values()) {
			// Compares against the raw sglContexto, so it must run before setDescricaoContexto
			// replaces that value with a translated label.
			if (eContexto.getDescricao().equalsIgnoreCase(to.getSglContexto())) {
				to.setContexto(new ComboTO(eContexto.getId(), ""));
			}
		}
	}

	private Set<Long> createListCondicao(String condicoes) {
		Set<Long> list = new HashSet<Long>();
		// Matches each " - " part exactly, case included, against the condition descriptions.
		// Unmatched parts are skipped. Example: "X - Y" adds the ids of the descriptions X and Y.
		for (String condicao : condicoes.split(" - ")) {
			for (ECondicaoEnvio eCondicao : ECondicaoEnvio.values()) {
				if (condicao.equals(eCondicao.getDescricao())) {
					list.add(eCondicao.getId());
					break;
				}
			}
		}
		return list;
	}

	private Set<Long> createEnviarPara(String enviar, EContextoEmail contexto) {
		Validate.notNull(contexto);
		Set<Long> list = new HashSet<Long>();
		// Splits on "#" and keeps only siglas that belong to the given context's recipient values.
		for (String enviarPara : enviar.split("#")) {
			List<EEnviarPara> contextValues = EEnviarPara.getAllValues(contexto);
			for (EEnviarPara eEnviar : contextValues) {
				if (enviarPara.equals(eEnviar.getSigla())) {
					list.add(eEnviar.getId());
				}
			}
		}
		return list;
	}

	private Set<Long> createTipoAprovacao(String tipoAprovacao) throws DAOException {
		Set<Long> list = new HashSet<Long>();
		ITipoAprovacaoDAO dao = DAOFactory.getDao(TipoAprovacao.class);
		List<TipoAprovacao> listTipoAprov = dao.getList();
		// The pipe is escaped because split takes a regex. Each token is matched on sigla and
		// contributes getIdTipoAprovacao.
		for (String Aprovacao : tipoAprovacao.split("\\|")) {
			for (TipoAprovacao tipoAprov : listTipoAprov) {
				if (Aprovacao.equals(tipoAprov.getSglTipoAprovacao())) {
					list.add(tipoAprov.getIdTipoAprovacao());
				}
			}
		}
		return list;
	}

	private String getSiglaEnviarPara(Long id) {
		// Returns null when the id is null or matches no recipient.
		if (id != null) {
			for (EEnviarPara eEnviar : EEnviarPara.values()) {
				if (eEnviar.getId() == id.longValue()) {
					return eEnviar.getSigla().toUpperCase();
				}
			}
		}
		return null;
	}

	private String getSiglaCondicao(Long[] searchCondicao) {
		// Returns an empty string, not null, when no ids are given. Matches are joined in enum
		// order.
		String descricao = "";
		if (searchCondicao != null) {
			Set<Long> ids = new HashSet<Long>(Arrays.asList(searchCondicao));
			for (ECondicaoEnvio eCondicao : ECondicaoEnvio.values()) {
				if (ids.contains(eCondicao.getId())) {
					if (!descricao.isEmpty()) {
						descricao += " - ";
					}
					descricao += eCondicao.getSigla().toUpperCase();
				}
			}
		}
		return descricao;
	}

	private String getSiglaContexto(Long id) {
		if (id != null) {
			for (EContextoEmail eContexto : EContextoEmail.values()) {
				if (eContexto.getId() == id.longValue()) {
					return eContexto.getDescricao().toUpperCase();
				}
			}
		}
		return null;
	}

	private void changeSiglaToDescricao(List<ConfiguracaoEnvioTO> list) {
		// The order matters. The context combo and the condition text are built from the raw
		// context sigla, and only then is the sigla replaced by its translated label.
		for (ConfiguracaoEnvioTO to : list) {
			createComboTOContexto(to);
			setDescricaoCondicao(to);
			setDescricaoContexto(to);
		}
	}

	private void setDescricaoCondicao(ConfiguracaoEnvioTO to) {
		// Turns the stored "#"-joined siglas into " - "-joined descriptions. Only conditions of
		// the row's own context are kept, and sigla matching is case-sensitive. Example: "A#B",
		// where both belong to the context, becomes "descA - descB". That is the format
		// createListCondicao parses back.
		List<String> condicoes = Arrays.asList(to.getCondicaoEnvio().split("#"));
		String contexto = to.getSglContexto();
		String condicaoEnvio = "";
		for (ECondicaoEnvio eCondicao : ECondicaoEnvio.values()) {
			if (contexto.equalsIgnoreCase(eCondicao.getContexto().getDescricao())
					&& condicoes.contains(eCondicao.getSigla())) {
				if (!condicaoEnvio.isEmpty()) {
					condicaoEnvio += " - ";
				}
				condicaoEnvio += eCondicao.getDescricao();
			}
		}
		to.setCondicaoEnvio(condicaoEnvio);
	}

	private void setDescricaoContexto(ConfiguracaoEnvioTO to) {
		String sglContexto = to.getSglContexto();
		for (EContextoEmail contexto : EContextoEmail.values()) {
			// When the sigla equals a context description, it is replaced by the message found
			// under its lower-case form.
			if (contexto.getDescricao().equalsIgnoreCase(sglContexto)) {
				to.setSglContexto(AppMessages.get(sglContexto.toLowerCase()));
			}
		}
	}

	public void updateRelatorioFile(File file) {
		// A null file clears the upload but keeps the current nomeArquivo.
		relatorio = file;
		if (file != null) {
			nomeArquivo = relatorio.getName();
		}
	}

	public Map<String, Object> downloadRelatorio() throws DAOException {
		IConfiguracaoEnvioDAO dao = DAOFactory.getDao(ConfiguracaoEnvio.class);
		// Uses the id cached by the last buscaDadosCadastroTO. The map carries the keys
		// "nomeArquivo" and "file".
		ConfiguracaoEnvio config = dao.getRelatorio(idConfiguracao);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("nomeArquivo", config.getNomeArquivo());
		map.put("file", config.getRelatorio());
		return map;
	}

	public void searchCondicao(IParams params) throws Exception {
		// Each search refreshes the current context's values, filters them by the typed term, and
		// hands the result to processListReturn.
		fillEContextoValues();
		List<ComboTO> listCombo = filterCondicaoEnvio(params);
		processListReturn(params, listCombo);
	}

	public void searchTipoAprovacao(IParams params) throws Exception {
		ITipoAprovacaoDAO dao = DAOFactory.getDao(TipoAprovacao.class);
		// Lists only active approval types. Ids come from getIdTipoAprovacao.
		List<TipoAprovacao> list = dao.getListAtivos();
		List<ComboTO> listCombo = new ArrayList<ComboTO>();
		for (TipoAprovacao tipoAprovacao : list) {
			listCombo.add(new ComboTO(tipoAprovacao.getIdTipoAprovacao(), tipoAprovacao.getDescricao()));
		}
		processListReturn(params, listCombo);
	}

	private List<ComboTO> filterCondicaoEnvio(IParams params) {
		String term = params.getString("term");
		List<ComboTO> listCombo = new ArrayList<ComboTO>();
		for (ECondicaoEnvio condicao : ECondicaoEnvio.getAllValues(this.ctxEmail)) {
			// Only the term is lower-cased, so a description containing upper-case letters can
			// miss a match. A null term returns every condition of the context.
			if (term == null || condicao.getDescricao().indexOf(term.toLowerCase()) > -1) {
				listCombo.add(new ComboTO(condicao.getId(), condicao.getDescricao()));
			}
		}
		return listCombo;
	}

	public void searchEnviarPara(IParams params) throws Exception {
		fillEContextoValues();
		List<ComboTO> listCombo = filterEnviarPara(params);
		processListReturn(params, listCombo);
	}

	public void searchCamposEnvio(IParams params) throws Exception {
		fillEContextoValues();
		List<ComboTO> listCombo = filterCamposEnvio(params);
		processListReturn(params, listCombo);
	}

	private List<ComboTO> filterEnviarPara(IParams params) {
		String term = params.getString("term");
		List<ComboTO> listCombo = new ArrayList<ComboTO>();
		for (EEnviarPara condicao : EEnviarPara.getAllValues(ctxEmail)) {
			// Uses the same term rule as filterCondicaoEnvio, applied to the context's recipient
			// values.
			if (term == null || condicao.getDescricao().indexOf(term.toLowerCase()) > -1) {
				listCombo.add(new ComboTO(condicao.getId(), condicao.getDescricao()));
			}
		}
		return listCombo;
	}

	private List<ComboTO> filterCamposEnvio(IParams params) {
		String term = params.getString("term");
		List<ComboTO> listCombo = new ArrayList<ComboTO>();
		for (ECampoEnvio condicao : ECampoEnvio.getAllValues(ctxEmail)) {
			if (term == null || condicao.getDescricao().indexOf(term.toLowerCase()) > -1) {
				ComboTO cmb = new ComboTO();
				cmb.setId(condicao.getId());
				cmb.setDescricao(condicao.getDescricao());
				// The sigla goes into subDescricao, so a grid can show it as its own column.
				cmb.setSubDescricao(condicao.getSigla());
				listCombo.add(cmb);
			}
		}
		return listCombo;
	}

	private void processListReturn(IParams params, List<ComboTO> listCombo) throws Exception {

		// Missing field arrays become empty lists. An empty grid field list gives rows with no
		// columns.
		List<String> listFieldsSearch = Arrays
				.asList(params.getStringArray("fieldsSearch[]") == null ? new String[0] : params.getStringArray("fieldsSearch[]"));
		List<String> listFieldsGrid = Arrays
				.asList(params.getStringArray("fieldsGrid[]") == null ? new String[0] : params.getStringArray("fieldsGrid[]"));

		List<TableTO> toList = new ArrayList<TableTO>();
		ConfiguracaoEnvioFacade.createToList(listCombo, toList, listFieldsGrid, listFieldsSearch, params);

		// The searchShortcut flag chooses the output. Shortcut serialization gets only the rows;
		// grid serialization also gets the field names and the match count.
		boolean searchShortcut = params.getBoolean("searchShortcut");
		if (searchShortcut) {
			listener.serializeSearchShortcut(toList);
		} else {
			listener.serializeSearchGrid(toList, listFieldsGrid, listCombo.size());
		}
	}

	private void fillEContextoValues() {
		// Skipped when no context is set.
		if (ctxEmail != null) {
			ctxEmail.updateValues(ctxEmail);
		}
	}

	private static void createToList(List<ComboTO> resultsQuery, List<TableTO> toList, List<String> fieldGridList,
			List<String> fieldList, IParams params) {
		int qtdColunas = fieldGridList.size();
		// Called with selecione false before the rows are built from the list.
		ModelUtil.configureComboToList(resultsQuery, true, false);
		Iterator<ComboTO> iterator = resultsQuery.iterator();

		while (iterator.hasNext()) {
			ComboTO to = iterator.next();
			String[] colunas = new String[qtdColunas];
			for (int i = 0; i < qtdColunas; i++) {
				// Builds one column per requested grid field. Only "id", "descricao" and
				// "subDescricao" are filled, and any other name leaves that column null.
				if (fieldGridList.get(i).equals("id"))
					colunas[i] = to.getId();
				else if (fieldGridList.get(i).equals("descricao"))
					colunas[i] = to.getDescricao();
				else if (fieldGridList.get(i).equals("subDescricao"))
					colunas[i] = to.getSubDescricao();
			}
			toList.add(new TableTO(to.getId(), colunas));
		}
	}

	public void removeRelatorio() {
		// Clears the upload and the loaded bytes together. A later save in context 2 or 3 then
		// fails the report check unless a new file is uploaded.
		this.nomeArquivo = null;
		this.relatorio = null;
		this.relatorioBytes = null;

	}

}
