/*
 * Backs the screens that register dynamic order fields and their fixed options: it lists,
 * validates, saves, reorders and removes field configuration rows through the DAO layer and
 * reports results to listeners created as event delegators. The current field, set by getTO or
 * save, is kept in campoTO and scopes the fixed-option methods and the variable list, so getTO or
 * save must run before them. Pending edits live in two SlickGrid components, one for fields and
 * one for options, until gravar or saveWsConfigCampoOpcaoFixo persists them. Calculated fields are
 * checked with exp4j against every known variable name.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.camposdinamicos.cadastro.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ICampoDAO;
import com.dorrotec.sim3g.dao.api.ICampoTipoDAO;
import com.dorrotec.sim3g.dao.api.IWsConfigCampoDAO;
import com.dorrotec.sim3g.dao.api.IWsConfigCampoOpcaoFixoDAO;
import com.dorrotec.sim3g.entity.api.model.Campo;
import com.dorrotec.sim3g.entity.api.model.CampoTipo;
import com.dorrotec.sim3g.entity.api.model.PedidoCabecalhoCampo;
import com.dorrotec.sim3g.entity.api.model.PedidoComplementoCampo;
import com.dorrotec.sim3g.entity.api.model.PedidoEntregaCampo;
import com.dorrotec.sim3g.entity.api.model.PedidoResumoCampo;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WsConfigCampo;
import com.dorrotec.sim3g.entity.api.model.WsConfigCampoOpcaoFixo;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridSaveCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.campo.query.CampoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.facade.IPedidoConfigCampoFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.listener.IPedidoConfigCampoListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.listener.IPedidoConfigCampoOpcaoFixoListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.listener.IPedidoConfigVariavelListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.to.PedidoConfigCampoOpcaoFixoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.to.PedidoConfigCampoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.to.VariavelTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.validacao.PedidoConfigCampoOpcaoFixoValidacaoLogica;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.validacao.PedidoConfigDescricaoCampoDuplicadaValidacaoLogica;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.validacao.PedidoConfigDescricaoCampoOpcaoDuplicadaValidacaoLogica;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.validacao.PedidoConfigIdentificadorCampoDuplicadoValidacaoLogica;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.validacao.PedidoConfigTamanhoMaximoValidacaoLogica;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.validacao.PedidoConfigTipoCampoVinculadoValidacaoLogica;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.enums.EPedidoConfigBuscasCampoDinamico;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.enums.EPedidoConfigCampoDinamicoContexto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.variaveis.EPedidoEntregaCampos;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.variaveis.EPedidoResumoCampos;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.camposdinamicos.wsconfigcampo.query.WsConfigCampoQueryBuilder;
import com.dorrotec.sim3g.validation.api.entity.WsConfigCampoValidacao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.ValidationError;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.objecthunter.exp4j.ExpressionBuilder;
import net.objecthunter.exp4j.tokenizer.UnknownFunctionOrVariableException;

public class PedidoConfigCampoFacade implements IPedidoConfigCampoFacade
{
	// -------------------- Atributos --------------------------
	private PedidoConfigCampoTO campoTO;
	/**
	 * Built-in order variables from the entrega and resumo enums, filled once in the constructor
	 * and appended to every variable list and to the names allowed in expressions.
	 */
	private List<VariavelTO> variaveisPedido = new ArrayList<VariavelTO>(0);
	/**
	 * User stamped as usuarioCadastro on new fields in save; it is only assigned in the
	 * constructor.
	 */
	private Usuario usuarioLogado;

	/**
	 * Holds pending fixed-option rows for the current field; adding, cancelling, removing and
	 * saving options all go through it.
	 */
	private SlickGridComponent<PedidoConfigCampoOpcaoFixoTO> slickGridWsConfigCampoOpcaoFixo;
	/**
	 * Holds field rows for the list screen; gravar reads its modified rows and alteraOrdem pushes
	 * reordered rows back into it.
	 */
	private SlickGridComponent<PedidoConfigCampoTO> slickGrid;

	/**
	 * The facade calls these to push counts and items; the getEventDelegator methods hand them out
	 * as IEventDelegator so callers can attach to them.
	 */
	private IPedidoConfigCampoOpcaoFixoListener listenerWsConfigCampoOpcaoFixo;
	private IPedidoConfigVariavelListener listenerVariaveis;
	private IPedidoConfigCampoListener listenerCampo;

	// -------------------- Construtor --------------------------
	public PedidoConfigCampoFacade(Usuario usuarioLogado)
	{
		this.usuarioLogado = usuarioLogado;
		// The option grid is given both the entity class and the TO class, the field grid only the
		// entity class.
		this.slickGridWsConfigCampoOpcaoFixo = new SlickGridComponent<PedidoConfigCampoOpcaoFixoTO>(WsConfigCampoOpcaoFixo.class, PedidoConfigCampoOpcaoFixoTO.class);
		this.slickGrid = new SlickGridComponent<PedidoConfigCampoTO>(WsConfigCampo.class);

		this.listenerWsConfigCampoOpcaoFixo = EventDelegatorFactory.createEventDelegator(IPedidoConfigCampoOpcaoFixoListener.class);
		this.listenerVariaveis = EventDelegatorFactory.createEventDelegator(IPedidoConfigVariavelListener.class);
		this.listenerCampo = EventDelegatorFactory.createEventDelegator(IPedidoConfigCampoListener.class);

		this.variaveisPedido.addAll(EPedidoEntregaCampos.getList());
		this.variaveisPedido.addAll(EPedidoResumoCampos.getList());
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<IPedidoConfigCampoListener> getEventDelegatorCampo()
	{
		// The delegator made in the constructor is returned as IEventDelegator; the cast holds
		// only if the factory's object implements that interface.
		return (EventDelegatorFactory.IEventDelegator<IPedidoConfigCampoListener>) this.listenerCampo;
	}

	public void getList() throws Exception
	{
		// Unfiltered first page: all nine filters null, starting at row 0 with 25 rows.
		getList(null, null, null, null, null, null, null, null, null, 0, 25);
	}

	public void getList(String termo, String descricao, String contexto, String identificador, Long[] campoTipo, Long[] campo, Byte[] idnObrigatorio, Byte[] idnAtivo, Byte[] idnExibeRelatorio, int first,
		int rowsPg) throws Exception
	{
		IWsConfigCampoDAO dao = (IWsConfigCampoDAO) DAOFactory.getDao(WsConfigCampo.class);
		// Filters and paging are passed straight to the DAO, which maps the rows to
		// PedidoConfigCampoTO.
		SearchReturn sr = dao.getList(termo, descricao, contexto, identificador, campoTipo, campo, idnObrigatorio, idnAtivo, idnExibeRelatorio, first, rowsPg, PedidoConfigCampoTO.class);

		List<PedidoConfigCampoTO> itens = (List<PedidoConfigCampoTO>) sr.getList();
		// The page is loaded into the field grid so that later gravar and alteraOrdem calls work
		// on these rows.
		this.slickGrid.addItens(itens);

		// The total arrives as a Long; it is unboxed, then narrowed to int for the listener.
		this.listenerCampo.atualizaCount((int) (long) sr.getCount());
		this.listenerCampo.atualizaItems(itens);
	}

	public void remove(final long id) throws Exception
	{

		// Zero means no saved field, so nothing is removed; an id with no row, or a row with an
		// empty sglEntidade, is also skipped without error.
		if(id != 0)
		{
			WsConfigCampo cmp = (WsConfigCampo) DAOFactory.getDao(WsConfigCampo.class).findByPk(id);
			if(cmp != null && !StringUtil.isEmpty(cmp.getSglEntidade()))
			{
				removeCampo(cmp);
			}
		}

	}

	private void removeCampo(WsConfigCampo cmp) throws DAOException
	{
		ICampoDAO daoCampo = (ICampoDAO) DAOFactory.getDao(Campo.class);
		IWsConfigCampoOpcaoFixoDAO daoCof = (IWsConfigCampoOpcaoFixoDAO) DAOFactory.getDao(WsConfigCampoOpcaoFixo.class);

		// Options reference the field through wsConfigCampo, so all of them are deleted before the
		// field itself.
		QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(WsConfigCampoOpcaoFixo.class);
		query.field("wsConfigCampo.idWsConfigCampo", cmp.getIdWsConfigCampo());
		List<WsConfigCampoOpcaoFixo> opcoes = query.getLista();
		for(WsConfigCampoOpcaoFixo opcao : opcoes)
		{
			daoCof.remove(opcao);
		}
		daoCampo.remove(cmp);
	}

	@Override
	public boolean permiteEditar(final Long id) throws DAOException
	{
		boolean z = true;
		// A null or zero id is a field not yet saved, which is always editable.
		if(id != null && id != 0)
		{
			// The outer query is built with OR, so each in() below adds an alternative: the field
			// counts as used if its id appears in any of the four order tables.
			IQueryBuilder queryWsconfigCampo = new QueryBuilder<IQueryBuilder>(WsConfigCampo.class, IRestriction.OR);
			queryWsconfigCampo.addProjection("idWsConfigCampo");

			QueryBuilder<IQueryBuilder> queryResumo = new QueryBuilder<IQueryBuilder>(PedidoResumoCampo.class);
			queryResumo.addProjection("wsConfigCampo");
			queryResumo.field("wsConfigCampo.idWsConfigCampo", id);
			queryWsconfigCampo.in("idWsConfigCampo", queryResumo.getQueryObject());

			QueryBuilder<IQueryBuilder> queryComplemento = new QueryBuilder<IQueryBuilder>(PedidoComplementoCampo.class);
			queryComplemento.addProjection("wsConfigCampo");
			queryComplemento.field("wsConfigCampo.idWsConfigCampo", id);
			queryWsconfigCampo.in("idWsConfigCampo", queryComplemento.getQueryObject());

			QueryBuilder<IQueryBuilder> queryEntrega = new QueryBuilder<IQueryBuilder>(PedidoEntregaCampo.class);
			queryEntrega.addProjection("wsConfigCampo");
			queryEntrega.field("wsConfigCampo.idWsConfigCampo", id);
			queryWsconfigCampo.in("idWsConfigCampo", queryEntrega.getQueryObject());

			QueryBuilder<IQueryBuilder> queryCabecalho = new QueryBuilder<IQueryBuilder>(PedidoCabecalhoCampo.class);
			queryCabecalho.addProjection("wsConfigCampo");
			queryCabecalho.field("wsConfigCampo.idWsConfigCampo", id);
			queryWsconfigCampo.in("idWsConfigCampo", queryCabecalho.getQueryObject());

			// Any match locks the field; for example, a field referenced by a single
			// PedidoEntregaCampo row gives a count of 1, and permiteEditar returns false.
			int countCampo = queryWsconfigCampo.getCount();

			if(countCampo != 0)
			{
				z = false;
			}
		}
		return z;
	}

	@Override
	public PedidoConfigCampoTO save(final PedidoConfigCampoTO to) throws Exception
	{
		// The dataCadastro of the same field, when it was the last loaded or saved, is carried over
		// before validation.
		if(this.campoTO != null && this.campoTO.getId() == to.getId())
		{
			to.setDataCadastro(this.campoTO.getDataCadastro());
		}

		// Validation runs before the transaction opens, so a ValidationException leaves no
		// transaction to roll back.
		validarTO(to);
		try
		{
			WsConfigCampo ent;
			DAOFactory.getFactory().beginTransaction();
			IWsConfigCampoDAO dao = (IWsConfigCampoDAO) DAOFactory.getDao(WsConfigCampo.class);

			// Id 0 marks a new field: it gets an order if none was given and is stamped with the
			// logged user. For an existing field, the TO is applied onto the entity loaded by key.
			if(to.getId() == 0)
			{
				setOrdemValida(to);
				ent = (WsConfigCampo) to.toEntity();
				ent.setUsuarioCadastro(this.usuarioLogado);

			}
			else
			{
				WsConfigCampo ent1 = (WsConfigCampo) dao.findByPk(to.getId());
				ent = (WsConfigCampo) to.toEntity(ent1);
			}
			dao.persist(ent);
			// The generated key and the stored dataCadastro are copied back so the caller's TO
			// matches the row.
			to.setId(ent.getPK());
			to.setDataCadastro(ent.getDataCadastro());

			DAOFactory.getFactory().commitTransaction();
		}
		catch(Exception e)
		{
			// Any failure, including one in persist or commit, rolls back and is rethrown
			// unchanged.
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}

		// Only a successful save becomes the current field used by the option and variable
		// methods.
		this.campoTO = to;
		return to;
	}

	private void setOrdemValida(final PedidoConfigCampoTO to) throws DAOException
	{
		IWsConfigCampoDAO dao = (IWsConfigCampoDAO) DAOFactory.getDao(WsConfigCampo.class);
		// Ordem 0 means unset, and the DAO supplies the next value; a non-zero ordem is kept as
		// given.
		if(to.getOrdem() == 0)
		{
			long ultimaOrdemValida = dao.getProximaOrdem();
			to.setOrdem(ultimaOrdemValida);
		}

	}

	private void validarTO(final PedidoConfigCampoTO to) throws Exception
	{
		// Checks run in a fixed order and the first failing one throws: entity rules, duplicate
		// description, duplicate identifier, expression, maximum size, linked field type.
		WsConfigCampo wsConfigCampo = (WsConfigCampo) to.toEntity();
		new WsConfigCampoValidacao().isValid(wsConfigCampo);

		validDescricaoDuplicada(to);
		validIdentificadorDuplicado(to);
		validCampoCalculado(to);
		new PedidoConfigTamanhoMaximoValidacaoLogica().isValid(to);
		new PedidoConfigTipoCampoVinculadoValidacaoLogica().isValid(to);
	}

	private void validCampoCalculado(final PedidoConfigCampoTO to) throws ValidationException
	{
		// Only fields with idnExpressao 1 are calculated; any other value skips all expression
		// checks.
		if(to.getIdnExpressao() == 1)
		{

			EntityValidatorTemplate val = new EmptyEntityValidator();
			// The expression must be non-empty before exp4j parses it; isValid(null) is enough
			// because the value is set on the validator directly.
			val.get("expressao").add(new NotEmptyStringValidator()).value(to.getExpressao());
			val.isValid(null);

			try
			{
				Set<String> variaveis;
				variaveis = getVariaveis();

				// Monta a expressao apenas para verificar se todas as variaveis existem
				new ExpressionBuilder(to.getExpressao()).variables(variaveis).build();
			}
			catch(UnknownFunctionOrVariableException e)
			{
				// An unknown name becomes a field error on expressao carrying the offending token,
				// so an expression using a name missing from the variable set reports that exact
				// name.
				ValidationError validator = new ValidationError(null, "expressao", "standard.pedidoconfig.validacao.variavel.nao.existe", null, new Object[]
				{ e.getToken() });
				throw new ValidationException(AppMessages.get("standard.pedidoconfig.validacao.variavel.nao.existe", e.getToken()), validator);
			}
			catch(Exception e)
			{
				// Other failures, such as an exp4j syntax error or a DAO error while loading
				// variables, are wrapped unchecked rather than reported as validation errors.
				throw new RuntimeException(e);
			}
		}

	}

	private void validDescricaoDuplicada(final PedidoConfigCampoTO to) throws ValidationException, DAOException
	{
		WsConfigCampoQueryBuilder query = new WsConfigCampoQueryBuilder();
		query.fieldEQ("descricao", to.getDescricao());
		// A description must be unique only within the same context, whose sigla comes from the
		// TO's idEntidade; the field's own id is excluded so that saving it again is not a clash.
		query.fieldEQ("sglEntidade", EPedidoConfigCampoDinamicoContexto.getCampoDinamicoContexto(to.getIdEntidade()).getSgl());
		query.fieldNE("idWsConfigCampo", to.getId());

		new PedidoConfigDescricaoCampoDuplicadaValidacaoLogica().isValid(query.getUniqueResult(false, true, false));
	}

	private void validIdentificadorDuplicado(final PedidoConfigCampoTO to) throws ValidationException, DAOException
	{
		WsConfigCampoQueryBuilder query = new WsConfigCampoQueryBuilder();
		// Unlike the description, the identifier is checked across all contexts, with no
		// sglEntidade filter.
		query.fieldEQ("sglIdentificador", to.getIdentificador());
		query.fieldNE("idWsConfigCampo", to.getId());
		new PedidoConfigIdentificadorCampoDuplicadoValidacaoLogica().isValid(query.getUniqueResult(false, true, false));
	}

	public void getListWsConfigCampoOpcaoFixo(final int first, final int rowsPg) throws Exception
	{
		IWsConfigCampoOpcaoFixoDAO dao = (IWsConfigCampoOpcaoFixoDAO) DAOFactory.getDao(WsConfigCampoOpcaoFixo.class);
		SearchReturn sr = new SearchReturn(new ArrayList<Object>(0), 0L);
		// With no saved current field (id 0), listeners get an empty list and a count of 0;
		// campoTO must already have been set by getTO or save.
		if (campoTO.getId()!=0)
		{
			 sr=dao.getList(this.campoTO.getId(), first, rowsPg, PedidoConfigCampoOpcaoFixoTO.class);
		}

		this.listenerWsConfigCampoOpcaoFixo.atualizaCount(sr.getCount().intValue());
		this.listenerWsConfigCampoOpcaoFixo.atualizaItems(sr.getList());
	}

	public PedidoConfigCampoTO getTO(final Long id) throws DAOException
	{
		// The current field is reset first, so a null or zero id leaves a blank TO for a new
		// field.
		this.campoTO = new PedidoConfigCampoTO();
		if(id != null && id != 0)
		{
			WsConfigCampo campo = (WsConfigCampo) DAOFactory.getDao(WsConfigCampo.class).findByPk(id);
			this.campoTO = new PedidoConfigCampoTO(campo);
		}
		return this.campoTO;
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<IPedidoConfigCampoOpcaoFixoListener> getEventDelegatorWsConfigCampoOpcaoFixo()
	{
		return (EventDelegatorFactory.IEventDelegator<IPedidoConfigCampoOpcaoFixoListener>) this.listenerWsConfigCampoOpcaoFixo;
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<IPedidoConfigVariavelListener> getEventDelegatorWsConfigVariaveis()
	{
		return (EventDelegatorFactory.IEventDelegator<IPedidoConfigVariavelListener>) this.listenerVariaveis;
	}

	@Override
	public List<ComboTO> getListCampoTipo() throws Exception
	{
		ICampoTipoDAO daoTipoCampo = (ICampoTipoDAO) DAOFactory.getDao(CampoTipo.class);
		return daoTipoCampo.getListCampoTipo();
	}

	@Override
	public void addWsConfigCampoOpcaoFixo(final PedidoConfigCampoOpcaoFixoTO to) throws Exception
	{
		// The option is tied to the current field before validation, so getTO or save must have
		// set campoTO.
		to.setCampo(this.campoTO.toComboTO());
		new PedidoConfigCampoOpcaoFixoValidacaoLogica().isValid(to.toEntity());

		IWsConfigCampoOpcaoFixoDAO dao = (IWsConfigCampoOpcaoFixoDAO) DAOFactory.getDao(WsConfigCampoOpcaoFixo.class);
		// Database check for another option of this field with the same description, excluding
		// this option's own id.
		WsConfigCampoOpcaoFixo cof = dao.getWsConfigCamposOpcaoFixoDuplicados(to.getId(), this.campoTO.getId(), to.getDescricaoOpcaoFixo());

		if(cof != null)
		{
			new PedidoConfigDescricaoCampoOpcaoDuplicadaValidacaoLogica(to.getDescricaoOpcaoFixo()).isValid(cof);
		}

		WsConfigCampoOpcaoFixo cof1 = (WsConfigCampoOpcaoFixo) to.toEntity();

		// Pending grid edits not yet saved are checked next: each modified option other than this
		// one is validated by description against the new option.
		for(Long id : this.slickGridWsConfigCampoOpcaoFixo.getIdModificados())
		{
			PedidoConfigCampoOpcaoFixoTO item = this.slickGridWsConfigCampoOpcaoFixo.getItem(id);

			if(item.getId() != cof1.getIdWsConfigCampoOpcaoFixo())
			{
				new PedidoConfigDescricaoCampoOpcaoDuplicadaValidacaoLogica(item.getDescricaoOpcaoFixo()).isValid(cof1);
			}
		}

		// Nothing is stored here; the option stays pending in the grid until
		// saveWsConfigCampoOpcaoFixo.
		this.slickGridWsConfigCampoOpcaoFixo.addItem(to);
		this.listenerWsConfigCampoOpcaoFixo.atualizaItem(to);
	}

	@Override
	public void cancelarWsConfigCampoOpcaoFixo(final Long[] ids) throws Exception
	{
		// The cancel command reports the cancelled rows back through the option listener.
		this.slickGridWsConfigCampoOpcaoFixo.cancelar(ids, new SlickGridCancelCommand<PedidoConfigCampoOpcaoFixoTO>(this.listenerWsConfigCampoOpcaoFixo));
	}

	@Override
	public void removeWsConfigCampoOpcaoFixo(final long id) throws Exception
	{
		this.slickGridWsConfigCampoOpcaoFixo.remove(id);
	}

	@Override
	public void saveWsConfigCampoOpcaoFixo(final Long[] ids) throws Exception
	{
		// Persisting the selected grid rows is delegated to SlickGridDAO; the save command reports
		// results to the option listener.
		SlickGridDAO<WsConfigCampoOpcaoFixo, PedidoConfigCampoOpcaoFixoTO> dao = new SlickGridDAO<WsConfigCampoOpcaoFixo, PedidoConfigCampoOpcaoFixoTO>(WsConfigCampoOpcaoFixo.class, this.slickGridWsConfigCampoOpcaoFixo);
		dao.save(ids, new SlickGridSaveCommand<PedidoConfigCampoOpcaoFixoTO>(this.listenerWsConfigCampoOpcaoFixo));
	}

	@SuppressWarnings("unchecked")
	@Override
	public void getListVariaveis(final int first, final int rowsPg) throws WSException
	{
		List<VariavelTO> retorno = new ArrayList<VariavelTO>();
		IWsConfigCampoDAO dao = (IWsConfigCampoDAO) DAOFactory.getDao(WsConfigCampo.class);

		SearchReturn sr = new SearchReturn(new ArrayList<Object>(0), 0L);
		// Only the DAO part is paged; the built-in variables are added in full to every page.
		sr = dao.getListVariaveis(first, rowsPg, this.campoTO.getId(), VariavelTO.class);

		retorno.addAll(sr.getList());

		retorno.addAll(this.variaveisPedido);

		// Ids are positions in the combined, unsorted list, assigned before sorting; with a DAO
		// page of 25 rows, those rows get ids 0 to 24 and the first built-in variable gets 25.
		for(int i = 0; i < retorno.size(); i++)
		{
			retorno.get(i).setId(i);
		}
		Collections.sort(retorno);

		// The count is the size of the combined list, not the DAO's total.
		this.listenerVariaveis.atualizaCount(retorno.size());
		this.listenerVariaveis.atualizaItems(retorno);
	}

	@SuppressWarnings("unchecked")
	private Set<String> getVariaveis() throws DAOException
	{

		Set<String> retorno = new HashSet<String>();
		List<VariavelTO> result = new ArrayList<VariavelTO>();
		IWsConfigCampoDAO dao = (IWsConfigCampoDAO) DAOFactory.getDao(WsConfigCampo.class);

		SearchReturn sr = new SearchReturn(new ArrayList<Object>(0), 0L);
		// Every field variable is loaded, plus every entrega and resumo variable.
		sr = dao.getListVariaveis(0, 25, this.campoTO.getId(), VariavelTO.class);
		// The first call learns the total; if that exceeds the rows returned, the query is
		// repeated with the total as page size, so a count of 40 reloads all 40 rows.
		if(sr.getCount() > sr.getList().size())
		{
			sr = dao.getListVariaveis(0, sr.getCount().intValue(), this.campoTO.getId(), VariavelTO.class);
		}

		result.addAll(sr.getList());

		result.addAll(this.variaveisPedido);

		for(VariavelTO to : result)
		{
			// Only the identificador names go into the set handed to exp4j as allowed variables,
			// and duplicates collapse.
			retorno.add(to.getIdentificador());
		}

		return retorno;
	}

	@Override
	public List<ComboTO> getEntidadesVinculadasAoContexto(final long idContexto)
	{
		return EPedidoConfigBuscasCampoDinamico.getComboToList(idContexto);
	}

	@Override
	public void gravar(final Long[] ids) throws Exception
	{
		// Only the idnAtivo edits from the grid are applied; every other column is reloaded from
		// the database by primary key.
		List<PedidoConfigCampoTO> modificados = this.slickGrid.getModificados();

		Map<Long, Byte> mapModificados = new HashMap<Long, Byte>();
		List<Long> lstPKs = new ArrayList<Long>();
		for(PedidoConfigCampoTO campoTO : modificados)
		{
			lstPKs.add(campoTO.getId());
			mapModificados.put(campoTO.getId(), campoTO.getIdnAtivo());
		}
		IWsConfigCampoDAO dao = (IWsConfigCampoDAO) DAOFactory.getDao(WsConfigCampo.class);
		List<WsConfigCampo> campoList = dao.findByPkList(lstPKs);

		List<PedidoConfigCampoTO> campoTOList = new ArrayList<PedidoConfigCampoTO>();
		for(WsConfigCampo campo : campoList)
		{
			PedidoConfigCampoTO to = new PedidoConfigCampoTO(campo);
			Byte idnAtivo = mapModificados.get(to.getId());
			to.setIdnAtivo(idnAtivo);

			campoTOList.add(to);
		}

		for(PedidoConfigCampoTO campoTO : campoTOList)
		{
			// Each row goes through save, so it is validated and committed in its own transaction;
			// an exception stops the loop and leaves the earlier rows saved. save also leaves
			// campoTO set to the last row saved.
			save(campoTO);
		}

		this.slickGrid.getItens();

		// Listeners get the grid's rows with errors, an empty removed list and the rows just
		// saved.
		this.listenerCampo.atualizaItemsError(this.slickGrid.getItensComErro());
		this.listenerCampo.atualizaItemsRemovidos(new ArrayList<PedidoConfigCampoTO>());
		this.listenerCampo.atualizaItems(campoTOList);
	}

	@Override
	public void add(final PedidoConfigCampoTO to) throws WSException
	{
		// The row is only staged in the grid and echoed to the listener; nothing is persisted
		// here.
		this.slickGrid.addItem(to);
		this.listenerCampo.atualizaItem(to);
	}

	@Override
	public void cancelar(final Long[] ids) throws WSException
	{
		this.slickGrid.cancelar(ids, new SlickGridCancelCommand<PedidoConfigCampoTO>(this.listenerCampo));
	}

	@Override
	public void alteraOrdem(final Long[] idsGrid) throws Exception
	{
		List<PedidoConfigCampoTO> itemAtualizados = new ArrayList<PedidoConfigCampoTO>();

		// Null or empty input does nothing.
		if(idsGrid != null && idsGrid.length != 0)
		{
			IWsConfigCampoDAO dao = (IWsConfigCampoDAO) DAOFactory.getDao(WsConfigCampo.class);
			List<WsConfigCampo> campoList = dao.getCamposById(idsGrid);
			// Ordem values are reused, not renumbered: the k-th id matched in idsGrid receives the
			// ordem of the k-th entity in the order the DAO returned them. With rows returned as
			// A(1), B(2), C(3) and idsGrid [C, A, B], C gets 1, A gets 2 and B gets 3.
			for(int i = 0; i < idsGrid.length; i++)
			{
				for(WsConfigCampo cp : campoList)
				{
					if(cp.getPK() == idsGrid[i])
					{
						PedidoConfigCampoTO e = new PedidoConfigCampoTO(cp);
						e.setOrdem(campoList.get(itemAtualizados.size()).getOrdem());
						itemAtualizados.add(e);
					}
				}
			}

			for(PedidoConfigCampoTO pccTO : itemAtualizados)
			{
				// Rows are persisted one by one through the DAO before the grid is refreshed with
				// them.
				dao.persist(pccTO.toEntity());
			}

			this.slickGrid.addItens(itemAtualizados);
		}
	}

	public ComboTO getCampoVinculado(final Long idCampo) throws DAOException
	{
		CampoQueryBuilder cqb = CampoQueryBuilder.and().field("idCampo", idCampo);
		// Only an active Campo (idnAtivo 1) with that id is looked up.
		cqb.idnAtivo((byte) 1);
		Campo campo = (Campo) cqb.getUniqueResult(false, true, false);
		// The combo is built from the key as text, the description and the chave.
		return new ComboTO(Long.toString(campo.getPK()), campo.getDescricao(), campo.getChave());
	}
}
