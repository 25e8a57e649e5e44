/*
 * Backs the screens for registering dynamic fields (Campo) and their fixed options, keeping one
 * in-memory SlickGrid for each and pushing every change to event-delegator listeners. The field
 * being edited is held in campoTO. getTO or save sets it, and all option methods read it, so one
 * of those two must run before any option call. Field writes go through save, which validates
 * first and then persists inside a DAO transaction. gravar reuses save for the edited grid rows.
 * Field removal, option removal and the personal-data configuration are handled as separate DAO
 * operations.
 */
package com.dorrotec.sim3g.modulo.camposdinamicos.logic.api.cadastro.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryOrder;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ICampoDAO;
import com.dorrotec.sim3g.dao.api.ICampoOpcaoFixoDAO;
import com.dorrotec.sim3g.dao.api.ICampoTipoDAO;
import com.dorrotec.sim3g.dao.api.IConfigDadoPessoalDAO;
import com.dorrotec.sim3g.dao.api.IVisitaCampoDAO;
import com.dorrotec.sim3g.dao.api.IVisitaConfigCampoDAO;
import com.dorrotec.sim3g.entity.api.model.Campo;
import com.dorrotec.sim3g.entity.api.model.CampoOpcaoFixo;
import com.dorrotec.sim3g.entity.api.model.CampoTipo;
import com.dorrotec.sim3g.entity.api.model.ClasseDadoPessoal;
import com.dorrotec.sim3g.entity.api.model.ConfigDadoPessoal;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.VisitaCampo;
import com.dorrotec.sim3g.entity.api.model.VisitaConfigCampo;
import com.dorrotec.sim3g.modulo.camposdinamicos.api.cadastro.facade.ICampoFacade;
import com.dorrotec.sim3g.modulo.camposdinamicos.api.cadastro.listener.ICampoListener;
import com.dorrotec.sim3g.modulo.camposdinamicos.api.cadastro.listener.ICampoOpcaoFixoListener;
import com.dorrotec.sim3g.modulo.camposdinamicos.api.cadastro.to.CampoOpcaoFixoTO;
import com.dorrotec.sim3g.modulo.camposdinamicos.api.cadastro.to.CampoTO;
import com.dorrotec.sim3g.modulo.camposdinamicos.api.cadastro.validacao.CampoValidacaoLogica;
import com.dorrotec.sim3g.modulo.camposdinamicos.api.cadastro.validacao.ChaveCampoDuplicadaValidacaoLogica;
import com.dorrotec.sim3g.modulo.camposdinamicos.api.cadastro.validacao.DescricaoCampoDuplicadaValidacaoLogica;
import com.dorrotec.sim3g.modulo.camposdinamicos.api.cadastro.validacao.DescricaoCampoOpcaoDuplicadaValidacaoLogica;
import com.dorrotec.sim3g.modulo.camposdinamicos.api.cadastro.validacao.OrdemCampoDuplicadaValidacaoLogica;
import com.dorrotec.sim3g.modulo.camposdinamicos.api.cadastro.validacao.TamanhoMaximoValidacaoLogica;
import com.dorrotec.sim3g.modulo.camposdinamicos.api.enums.EBuscasCampoDinamico;
import com.dorrotec.sim3g.modulo.camposdinamicos.api.enums.ECampoDinamicoContexto;
import com.dorrotec.sim3g.modulo.camposdinamicos.api.to.ConfigDadoPessoalCampoDinamicoTO;
import com.dorrotec.sim3g.modulo.camposdinamicos.logic.api.campo.query.CampoQueryBuilder;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridSaveCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.validation.api.entity.CampoValidacao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.exception.ValidationException;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CampoFacade implements ICampoFacade {

	/**
	 * Current field. It is replaced by each getTO and save call, and the option methods use its id
	 * and type.
	 */
	private CampoTO campoTO;

	private Usuario usuarioLogado;

	/**
	 * Pending, unsaved edits to fixed options. addCampoOpcaoFixo and setPadraoFalse add to it, and
	 * saveCampoOpcaoFixo persists from it.
	 */
	private SlickGridComponent<CampoOpcaoFixoTO> slickGridCampoOpcaoFixo;

	private SlickGridComponent<CampoTO> slickGrid;

	/**
	 * Both listeners are event delegators built once in the constructor. The getters cast them
	 * back to IEventDelegator so callers can attach real listeners.
	 */
	private ICampoOpcaoFixoListener listenerCampoOpcaoFixo;

	private ICampoListener listenerCampo;

	public CampoFacade(final Usuario usuarioLogado) {
		this.usuarioLogado = usuarioLogado;
		this.slickGridCampoOpcaoFixo = new SlickGridComponent<CampoOpcaoFixoTO>(CampoOpcaoFixo.class,
			CampoOpcaoFixoTO.class);
		this.slickGrid = new SlickGridComponent<CampoTO>(Campo.class);
		this.listenerCampoOpcaoFixo =
			EventDelegatorFactory.<ICampoOpcaoFixoListener>createEventDelegator(ICampoOpcaoFixoListener.class);
		this.listenerCampo = EventDelegatorFactory.<ICampoListener>createEventDelegator(ICampoListener.class);
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<ICampoListener> getEventDelegatorCampo() {
		return (EventDelegatorFactory.IEventDelegator<ICampoListener>) listenerCampo;
	}

	@Override
	public void getList() throws Exception {
		// Default page: no filters, starting at row 0 with 25 rows.
		this.getList(null, null, null, null, null, null, null, 0, 25);
	}

	@Override
	public void getList(final String termo, final String descricao, final String chave, final String contexto,
		final Long[] campoTipo, final Byte[] idnObrigatorio, final Byte[] idnAtivo, final int first, final int rowsPg)
			throws Exception {
		final ICampoDAO dao = DAOFactory.getDao(Campo.class);
		SearchReturn sr = dao.getList(termo, descricao, chave, contexto, campoTipo, idnObrigatorio, idnAtivo, first,
			rowsPg, CampoTO.class);
		List<CampoTO> itens = sr.getList();
		// Items are loaded into the grid first, so later edits and gravar can find them by id, and
		// only then announced to the listener.
		slickGrid.addItens(itens);
		listenerCampo.atualizaCount(sr.getCount().intValue());
		listenerCampo.atualizaItems(itens);
	}

	@Override
	public void remove(final long id) throws Exception {
		if (id != 0) {
			Campo cmp = DAOFactory.getDao(Campo.class).findByPk(id);
			// Only fields whose entity sigla matches the VISITA context are removed. Any other id,
			// or an id that finds no field, does nothing.
			if ((cmp != null) && (!StringUtil.isEmpty(cmp.getSglEntidade())
					&& cmp.getSglEntidade().equalsIgnoreCase(ECampoDinamicoContexto.VISITA.getSgl()))) {
				removerVinculoVisita(cmp);
				removeCampo(cmp);
			}
		}
	}

	/**
	 * Removes nothing itself. It throws ValidationException when any VisitaConfigCampo or
	 * VisitaCampo still references the field, so removeCampo only runs when both counts are zero.
	 */
	private void removerVinculoVisita(final Campo cmp) throws DAOException, ValidationException {

		final IVisitaConfigCampoDAO daoConf = DAOFactory.getDao(VisitaConfigCampo.class);
		final Long countVisitaConfig = daoConf.getCountCampoVinculado(cmp.getIdCampo());

		if (countVisitaConfig > 0L) {
			throw new ValidationException(AppMessages.get("standard.demanda.validacao.remover.entidade.visitaconfig"));
		}

		final IVisitaCampoDAO daoVisitaCampo = DAOFactory.getDao(VisitaCampo.class);
		final Long countCampo = daoVisitaCampo.getCountCampo(cmp.getIdCampo());

		if (countCampo > 0L) {
			throw new ValidationException(AppMessages.get("standard.demanda.validacao.remover.campo.cmpd"));
		}
	}

	private void removeCampo(final Campo cmp) throws DAOException {
		final ICampoDAO daoCampo = DAOFactory.getDao(Campo.class);
		final ICampoOpcaoFixoDAO daoCof = DAOFactory.getDao(CampoOpcaoFixo.class);
		final List<CampoOpcaoFixo> opcoes = cmp.getCampoOpcaoFixoList();
		// The field's fixed options are deleted one by one before the field they belong to.
		for (CampoOpcaoFixo opcao : opcoes) {
			daoCof.remove(opcao);
		}
		daoCampo.remove(cmp);
	}

	@Override
	public CampoTO save(final CampoTO to) throws Exception {
		// Validation runs before the transaction opens, so an invalid TO never starts one.
		this.validarTO(to);
		try {
			DAOFactory.getFactory().beginTransaction();
			final ICampoDAO dao = DAOFactory.getDao(Campo.class);
			Campo ent;
			// Id 0 means a new field: the entity is built from the TO and stamped with the
			// logged-in user. Otherwise the stored entity is loaded and the TO is merged into it.
			if (to.getId() == 0) {
				ent = (Campo) to.toEntity();
				ent.setUsuarioCadastro(usuarioLogado);
			} else {
				final Campo entExistente = dao.findByPk(to.getId());
				ent = (Campo) to.toEntity(entExistente);
			}
			dao.persist(ent);
			// The generated key is copied back, so a new TO leaves with its real id.
			to.setId(ent.getPK());
			DAOFactory.getFactory().commitTransaction();
		} catch (final Exception e) {
			// Any failure rolls back and is rethrown, and campoTO is then left unchanged.
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
		campoTO = to;
		return to;
	}

	/**
	 * Each uniqueness check excludes the field's own id, so re-saving a field does not clash with
	 * itself. For a new field the id is 0, so the check runs against every stored field.
	 */
	private void validarTO(final CampoTO to) throws Exception {
		final Campo campo = (Campo) to.toEntity();

		new CampoValidacaoLogica().isValid(campo);
		new CampoValidacao().isValid(campo);
		final CampoQueryBuilder queryDesc = new CampoQueryBuilder();
		queryDesc.fieldEQ("descricao", to.getDescricao());
		queryDesc.fieldNE("idCampo", to.getId());
		new DescricaoCampoDuplicadaValidacaoLogica().isValid(queryDesc.getUniqueResult(false, true, false));

		final CampoQueryBuilder queryChave = new CampoQueryBuilder();
		queryChave.fieldEQ("chave", to.getChave());
		queryChave.fieldNE("idCampo", to.getId());
		new ChaveCampoDuplicadaValidacaoLogica().isValid(queryChave.getUniqueResult(false, true, false));

		new TamanhoMaximoValidacaoLogica().isValid(to);

		final ECampoDinamicoContexto eCampoDinamicoContexto =
			ECampoDinamicoContexto.getCampoDinamicoContexto(to.getIdEntidade());
		// The order check is scoped to the sigla of the field's context. For example, order 3 may
		// exist once for VISITA and once for another context.
		final String s = eCampoDinamicoContexto == null ? "" : eCampoDinamicoContexto.getSgl();

		// Valida duplicidade da ordem para as entidades, validando levando em consideração que a
		// ordem pode estar
		// duplicada para campos de entidades diferentes
		final CampoQueryBuilder queryOrdem = new CampoQueryBuilder();
		queryOrdem.fieldNE("idCampo", to.getId());
		queryOrdem.fieldByObject("ordem", to.getOrdem());
		queryOrdem.sglEntidade(s);
		new OrdemCampoDuplicadaValidacaoLogica().isValid(queryOrdem.getUniqueResult(false, true, false));
	}

	@Override
	public void getListCampoOpcaoFixo(final int first, final int rowsPg) throws Exception {
		final ICampoOpcaoFixoDAO dao = DAOFactory.getDao(CampoOpcaoFixo.class);
		// An unsaved field (id 0) gets an empty result with count 0 and no query is run.
		SearchReturn sr = new SearchReturn(new ArrayList<>(0), 0L);
		if (campoTO.getId() != 0) {
			sr = dao.getList(campoTO.getId(), first, rowsPg, CampoOpcaoFixoTO.class);
		}
		final List<CampoOpcaoFixoTO> itens = sr.getList();
		listenerCampoOpcaoFixo.atualizaCount(sr.getCount().intValue());
		listenerCampoOpcaoFixo.atualizaItems(itens);
		slickGridCampoOpcaoFixo.addItens(itens);
	}

	@Override
	public CampoTO getTO(final Long id) throws DAOException {
		// campoTO is reset on every call. A null or 0 id yields a blank TO that becomes the
		// current field.
		this.campoTO = new CampoTO();
		if ((id == null) || (id == 0)) {
			return this.campoTO;
		}
		Campo campo;
		campo = DAOFactory.getDao(Campo.class).findByPk(id);
		this.campoTO = new CampoTO(campo);
		return this.campoTO;
	}

	public EventDelegatorFactory.IEventDelegator<ICampoOpcaoFixoListener> getEventDelegatorCampoOpcaoFixo() {
		return (EventDelegatorFactory.IEventDelegator<ICampoOpcaoFixoListener>) listenerCampoOpcaoFixo;
	}

	@Override
	public List<ComboTO> getListCampoTipo() throws Exception {
		final ICampoTipoDAO daoTipoCampo = DAOFactory.getDao(CampoTipo.class);
		return daoTipoCampo.getListCampoTipo();
	}

	@Override
	public void addCampoOpcaoFixo(final CampoOpcaoFixoTO to) throws Exception {
		// Only one option may be the default. Marking a new one as default first clears the flag
		// on every option in the grid.
		if (to.getIdnPadrao() == 1) {
			this.setPadraoFalse();
		}
		// The option is tied to the current field before the checks below use campoTO's id.
		to.setCampo(campoTO.toComboTO());
		final ICampoOpcaoFixoDAO dao = DAOFactory.getDao(CampoOpcaoFixo.class);

		// The database check looks for another option of this field with the same description,
		// excluding the option's own id.
		final CampoOpcaoFixo cof =
			dao.getCamposOpcaoFixoDuplicados(to.getId(), campoTO.getId(), to.getDescricaoOpcaoFixo());
		if (cof != null) {
			new DescricaoCampoOpcaoDuplicadaValidacaoLogica(to.getDescricaoOpcaoFixo()).isValid(cof);
		}

		CampoOpcaoFixo cofNovo = (CampoOpcaoFixo) to.toEntity();
		// verifica se já não existe um nome para este campo no grid
		for (final Long id : slickGridCampoOpcaoFixo.getIdModificados()) {
			final CampoOpcaoFixoTO item = slickGridCampoOpcaoFixo.getItem(id);

			if (item.getId() != cofNovo.getIdCampoOpcaoFixo()) {
				new DescricaoCampoOpcaoDuplicadaValidacaoLogica(item.getDescricaoOpcaoFixo()).isValid(cofNovo);
			}
		}

		slickGridCampoOpcaoFixo.addItem(to);
		listenerCampoOpcaoFixo.atualizaItem(to);
	}

	@Override
	public void cancelarCampoOpcaoFixo(final Long[] ids) throws Exception {
		slickGridCampoOpcaoFixo.cancelar(ids, new SlickGridCancelCommand(listenerCampoOpcaoFixo));
	}

	@Override
	public void removeCampoOpcaoFixo(final long id) throws Exception {
		try {
			DAOFactory.getFactory().beginTransaction();
			// The delete uses an entity carrying only the id, inside its own transaction.
			final CampoOpcaoFixo ent = new CampoOpcaoFixo();
			ent.setIdCampoOpcaoFixo(id);
			DAOFactory.getDao(CampoOpcaoFixo.class).remove(ent);
			DAOFactory.getFactory().commitTransaction();
		} catch (final Exception e) {
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
		// The grid item is read before it is removed so the listener can be told about it. An id
		// that is not in the grid is deleted from the database without any notification.
		final CampoOpcaoFixoTO to = slickGridCampoOpcaoFixo.getItem(id);
		slickGridCampoOpcaoFixo.remove(id);
		if (to != null) {
			listenerCampoOpcaoFixo.atualizaItem(to);
		}
	}

	@Override
	public void saveCampoOpcaoFixo(final Long[] ids) throws Exception {
		// The default-option rule is checked against the grid before anything is written.
		this.validaPadrao();

		final SlickGridDAO<CampoOpcaoFixo, CampoOpcaoFixoTO> dao =
			new SlickGridDAO<CampoOpcaoFixo, CampoOpcaoFixoTO>(CampoOpcaoFixo.class, slickGridCampoOpcaoFixo);
		dao.save(ids, new SlickGridSaveCommand(listenerCampoOpcaoFixo));
	}

	/**
	 * Método que monta o combo com os valores das entidades que possuem vínculo com o campo
	 * contexto.
	 */
	@Override
	public List<ComboTO> getEntidadesVinculadasAoContexto(final long idContexto) {

		return EBuscasCampoDinamico.getComboToList(idContexto);

	}

	@Override
	public long getNovaOrdemCampoContexto(final long idContexto) {

		// Unknown context returns 0. Otherwise the result is one more than the order of the first
		// field returned for that context's sigla, sorted by ordem. For example, 7 yields 8, and
		// no fields yields 1.
		long retorno = 0;
		final ECampoDinamicoContexto eCampoDinamicoContexto =
			ECampoDinamicoContexto.getCampoDinamicoContexto(idContexto);

		if (eCampoDinamicoContexto != null) {
			final String sglContexto = eCampoDinamicoContexto.getSgl();
			try {
				final CampoQueryBuilder campoQuery = CampoQueryBuilder.and().sglEntidade(sglContexto);
				campoQuery.setOrder(new QueryOrder("ordem", false));
				final Campo campo = (Campo) campoQuery.getUniqueResult(false, true, false);
				if (campo != null) {
					retorno = campo.getOrdem();
				}
			} catch (final DAOException e) {
				// A DAO failure is only printed. retorno stays 0 and the method returns 1.
				e.printStackTrace();
			}

			retorno += 1;
		}
		return retorno;
	}

	@Override
	public void gravar(final Long[] ids) throws Exception {

		final List<CampoTO> modificados = slickGrid.getModificados();

		final Map<String, List<String>> mapLinhasModificados = new HashMap<String, List<String>>();

		final Map<Long, Long> mapOrdemModificados = new HashMap<Long, Long>();

		List<Long> lstPKs = new ArrayList<Long>();

		final Map<Long, Byte> mapIdnAtivoModificados = new HashMap<Long, Byte>();

		// Only ordem and idnAtivo are taken from the edited rows. If an id occurs twice, the later
		// row's values win in both maps.
		for (final CampoTO campoTO : modificados) {
			lstPKs.add(campoTO.getId());
			mapIdnAtivoModificados.put(campoTO.getId(), campoTO.getIdnAtivo());
			mapOrdemModificados.put(campoTO.getId(), campoTO.getOrdem());
		}

		ICampoDAO dao = DAOFactory.getDao(Campo.class);
		// Fields are reloaded from the database so every other column keeps its stored value and
		// only the two edited values are applied on top.
		final List<Campo> campoList = dao.findByPkList(lstPKs);
		List<CampoTO> campoTOList = new ArrayList<CampoTO>();

		for (final Campo campo : campoList) {
			final CampoTO to = new CampoTO(campo);
			final Byte idnAtivo = mapIdnAtivoModificados.get(to.getId());
			long ordem = mapOrdemModificados.get(to.getId());
			// Atualização da ordem do campo
			to.setOrdem(ordem);
			to.setIdnAtivo(idnAtivo);
			campoTOList.add(to);
		}

		// Chama metodo de gravar, este valida dados
		for (final CampoTO campoTO : campoTOList) {
			this.save(campoTO);
		}

		// The listener receives the grid's error items, an empty removed list and the rebuilt TOs.
		listenerCampo.atualizaItemsError(this.slickGrid.getItensComErro());
		listenerCampo.atualizaItemsRemovidos(new ArrayList<CampoTO>());

		listenerCampo.atualizaItems(campoTOList);

	}

	@Override
	public void add(final CampoTO to) throws WSException {
		slickGrid.addItem(to);
		listenerCampo.atualizaItem(to);
	}

	@Override
	public void cancelar(final Long[] ids) throws WSException {
		slickGrid.cancelar(ids, new SlickGridCancelCommand(listenerCampo));
	}

	/**
	 * Each option that is not already 0 is set to 0 and added back to the grid so the grid holds
	 * the changed value.
	 */
	private void setPadraoFalse() throws Exception {
		final List<CampoOpcaoFixoTO> list = slickGridCampoOpcaoFixo.getItens();
		for (final CampoOpcaoFixoTO opcao : list) {
			if (opcao.getIdnPadrao() != 0) {
				opcao.setIdnPadrao((byte) 0);
				slickGridCampoOpcaoFixo.addItem(opcao);
			}
		}
	}

	/**
	 * Applies only when the current field's type has sigla RDB. That type needs at least one
	 * option with idnPadrao 1 among the grid's items or its modified items, otherwise WSException
	 * is thrown.
	 */
	private void validaPadrao() throws WSException {
		boolean possuiIndPadrao = false;

		// Needs campoTO with a field type set, since the type is loaded by that id.
		long idCampoTipo = campoTO.getCampoTipo().getIdLong();

		CampoTipo campoTipo = DAOFactory.getDao(CampoTipo.class).findByPk(idCampoTipo);

		if (campoTipo.getSglCampoTipo().equals("RDB")) {

			final List<CampoOpcaoFixoTO> lstCampoOpcaoFixo = slickGridCampoOpcaoFixo.getItens();
			for (final CampoOpcaoFixoTO campoOpcaoFixoTO : lstCampoOpcaoFixo) {
				if (campoOpcaoFixoTO.getIdnPadrao() == 1) {
					possuiIndPadrao = true;
					break;
				}
			}

			for (final CampoOpcaoFixoTO campoOpcaoFixoTO : slickGridCampoOpcaoFixo.getModificados()) {
				if (campoOpcaoFixoTO.getIdnPadrao() == 1) {
					possuiIndPadrao = true;
					break;
				}
			}
		}

		if (!possuiIndPadrao && campoTipo.getSglCampoTipo().equals("RDB")) {
			throw new WSException("standard.camposdinamicos.validation.opcoesfixas.padrao");
		}
	}

	@Override
	public void editDadosPessoais(final Long idCampo, final String sk) throws Exception {
		final IConfigDadoPessoalDAO dao = DAOFactory.getDao(ConfigDadoPessoal.class);
		final ICampoDAO campoDao = DAOFactory.getDao(Campo.class);
		final ConfigDadoPessoal cdp = dao.buscaPorCampo(idCampo);
		final Campo campo = campoDao.findByPk(idCampo);

		// The combo list of personal-data classes is sent together with the field's configuration
		// so the editor can offer the classification choices.
		final QueryBuilder<IQueryBuilder> qb = new QueryBuilder<IQueryBuilder>(ClasseDadoPessoal.class);
		final List<ComboTO> classeDadoPessoalList = qb.getComboList();

		final ConfigDadoPessoalCampoDinamicoTO to = new ConfigDadoPessoalCampoDinamicoTO(cdp);
		to.setClasseDadoPessoalList(classeDadoPessoalList);
		to.setIdCampo(idCampo);
		// Nothing is returned. The editor data, the field description and sk go to the listener.
		listenerCampo.editDadosPessoais(to, campo.getDescricao(), sk);
	}

	@Override
	public void saveDadosPessoais(final ConfigDadoPessoalCampoDinamicoTO to) throws Exception {
		final IConfigDadoPessoalDAO dao = DAOFactory.getDao(ConfigDadoPessoal.class);
		ConfigDadoPessoal cdp = dao.buscaPorCampo(to.getIdCampo());
		// The TO is merged onto the configuration already stored for the field.
		cdp = to.toEntity(cdp);

		final EmptyEntityValidator val = new EmptyEntityValidator();
		// The classification must be present, and the justification must be non-empty and at most
		// 400 characters. val.isValid() runs before persist, so a failed check stops the write.
		val.get("classificacao").add(new NotNullValidator()).value(to.getIdClasseDadoPessoal());
		val.get("justificativa").add(new LengthValidator().max(400L)).add(new NotEmptyStringValidator())
			.value(cdp.getJustificativa());
		val.isValid();
		dao.persist(cdp);

	}

	@Override
	public void removerDadosPessoais(final Long idCampo) throws Exception {
		final IConfigDadoPessoalDAO dao = DAOFactory.getDao(ConfigDadoPessoal.class);
		// The configuration is looked up by field id and removed without a transaction of its own.
		final ConfigDadoPessoal cdp = dao.buscaPorCampo(idCampo);
		dao.remove(cdp);
	}

}
