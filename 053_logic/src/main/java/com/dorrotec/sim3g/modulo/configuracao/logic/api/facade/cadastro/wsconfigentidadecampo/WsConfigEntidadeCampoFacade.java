/*
 * Backs a grid screen that configures per-field web-service settings for the single entity whose
 * name is given to the constructor, and it returns its results by pushing them to a listener. Rows
 * are read through the WsConfigEntidadeCampo DAO, limited to the field set of that entity's
 * EWsLGPDEntidade constant, and each row is tagged with anonymizable and component-change flags.
 * Edits gather in one shared SlickGridComponent: add puts rows there, save writes them and
 * cancelar reverts them. Further methods manage the personal-data configuration
 * (ConfigDadoPessoal) linked to a field, the comma-separated validation codes stored on a field,
 * the components a field may use, and the field display order.
 */
package com.dorrotec.sim3g.modulo.configuracao.logic.api.facade.cadastro.wsconfigentidadecampo;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IEntidadeVinculoAnonimizavelDAO;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.dao.api.ICidadeDAO;
import com.dorrotec.sim3g.dao.api.IClassificacaoParceiroDAO;
import com.dorrotec.sim3g.dao.api.ICondicaoPagamentoDAO;
import com.dorrotec.sim3g.dao.api.IConfigDadoPessoalDAO;
import com.dorrotec.sim3g.dao.api.IDepartamentoDAO;
import com.dorrotec.sim3g.dao.api.IEscolaridadeDAO;
import com.dorrotec.sim3g.dao.api.IEstadoCivilDAO;
import com.dorrotec.sim3g.dao.api.IGrupoParceiroDAO;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.dao.api.IPerfilAcessoDAO;
import com.dorrotec.sim3g.dao.api.ISegmentoDAO;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoDAO;
import com.dorrotec.sim3g.dao.api.ITipoCobrancaDAO;
import com.dorrotec.sim3g.dao.api.ITipoContatoDAO;
import com.dorrotec.sim3g.dao.api.ITipoLocalDAO;
import com.dorrotec.sim3g.dao.api.ITipoParceiroDAO;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoCadastroDAO;
import com.dorrotec.sim3g.dao.api.ITipologiaDAO;
import com.dorrotec.sim3g.dao.api.IUnidadeFederativaDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.dao.api.IWsConfigEntidadeCampoDAO;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.ClasseDadoPessoal;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.ConfigDadoPessoal;
import com.dorrotec.sim3g.entity.api.model.Departamento;
import com.dorrotec.sim3g.entity.api.model.Escolaridade;
import com.dorrotec.sim3g.entity.api.model.EstadoCivil;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.entity.api.model.TipoContato;
import com.dorrotec.sim3g.entity.api.model.TipoLocal;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoCadastro;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidadeCampo;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums.ECadastroCampoValidacao;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums.ESglComponente;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums.ESglComponenteCampo;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums.EWsConfigEntidade;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums.EWsLGPDEntidade;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums.IWsLGPDEntidadeCampo;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.wsconfigentidadecampo.facade.IWsConfigEntidadeCampoFacade;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.wsconfigentidadecampo.listener.IWsConfigEntidadeCampoListener;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.wsconfigentidadecampo.to.ComboAnonimizacaoTO;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.wsconfigentidadecampo.to.WsConfigEntidadeCampoTO;
import com.dorrotec.sim3g.modulo.configuracao.api.to.ConfigDadoPessoalTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;

public class WsConfigEntidadeCampoFacade implements IWsConfigEntidadeCampoFacade {
	/**
	 * Row type handed to getListTO so the DAO builds WsConfigEntidadeCampoTO objects directly.
	 */
	private Class clazz = WsConfigEntidadeCampoTO.class;
	/**
	 * Page size used by the no-argument getList, so the first call returns rows 0 to 24.
	 */
	private int defaultRowsPg = 25;
	private final transient Logger logger = Log.getLogger(WsConfigEntidadeCampoFacade.class);
	/**
	 * Every result of this facade goes out through this delegator, and getEventDelegator hands out
	 * the same object.
	 */
	private IWsConfigEntidadeCampoListener listener = EventDelegatorFactory.createEventDelegator(IWsConfigEntidadeCampoListener.class);
	/**
	 * Holds pending edits between calls for the life of this facade: add stores rows here, save
	 * passes the whole grid to the slick-grid DAO, and cancelar reverts rows by id.
	 */
	private SlickGridComponent<WsConfigEntidadeCampoTO> slickGrid = new SlickGridComponent(WsConfigEntidadeCampo.class);
	/**
	 * Key for EWsLGPDEntidade.getEntidade and the EWsConfigEntidade lookup, and the entity filter
	 * passed to the DAO queries.
	 */
	private String nomeEntidade;
	
	
	public WsConfigEntidadeCampoFacade(String nomeEntidade) {
		this.nomeEntidade = nomeEntidade;
	}
	
	@Override
	public void getList() throws Exception {
		// First page with every filter null.
		getList(null, null, null, null, null, null, null, 0, defaultRowsPg);
	}
	
    @Override
	public void getList(String termo, String nomeCampo, String labelCampo, Byte[] idnPermiteVisualizar, Byte[] idnPermiteEditar, Byte[] idnPermiteCadastrar, Byte[] idnObrigatorio, int first, int rowsPg) throws Exception {
		EWsLGPDEntidade entidade = EWsLGPDEntidade.getEntidade(nomeEntidade);
		// Only the first element of getCampos() is used, both here for the allowed field names and
		// below for the anonymizable ones.
		Set<String> campos = entidade.getCampos()[0].getCampos();
		IWsConfigEntidadeCampoDAO dao = ((IWsConfigEntidadeCampoDAO) DAOFactory.getDao(WsConfigEntidadeCampo.class));
		List<WsConfigEntidadeCampoTO> list = dao.getListTO(nomeEntidade, termo, nomeCampo, labelCampo, idnPermiteVisualizar, idnPermiteEditar, idnPermiteCadastrar, idnObrigatorio, campos, first, rowsPg, clazz);
		Set<String> camposAnonimizaveis = entidade.getCampos()[0].getCamposAnonimizaveis();
		for (WsConfigEntidadeCampoTO to : list) {
			// A row is anonymizable exactly when its field name appears in camposAnonimizaveis, so
			// it is set true and reset to false when absent.
			to.setAnonimizavel(true);
			if (!camposAnonimizaveis.contains(to.getNomeCampo())) {
				to.setAnonimizavel(false);
			}
			if (to.getSglComponente()!=null) {
				ComboTO sglComponente = to.getSglComponente();
				// In listed rows the component key arrives in descricao, so it is copied into
				// idString before descricao is replaced by its translated message; add and save
				// read the key from getId instead.
				sglComponente.setIdString(sglComponente.getDescricao());
				sglComponente.setDescricao(AppMessages.get(sglComponente.getDescricao()));
				to.setSglComponente(sglComponente);
				try {
					// valueOf looks for a constant named entity name, underscore, field name
					// (entity "X" with field "y" looks for "X_y"); when none exists it throws, and
					// the catch turns that into false, so changeComponente is true only for pairs
					// the enum defines.
					ESglComponenteCampo eSglComponenteCampo = ESglComponenteCampo.valueOf(entidade.getNomeEntidade()+"_"+to.getNomeCampo());
					to.setChangeComponente(eSglComponenteCampo!=null);
				} catch (Exception e) {
					to.setChangeComponente(false);
				}
			}
		}
		// The count uses the same filters without first and rowsPg, giving the total across all
		// pages; it is sent before the page items.
		listener.atualizaCount(dao.getCount(nomeEntidade, termo, nomeCampo, labelCampo, idnPermiteVisualizar, idnPermiteEditar, idnPermiteCadastrar, idnObrigatorio, campos));
		listener.atualizaItems(list);
	}

	@Override
	public void add(WsConfigEntidadeCampoTO to) throws Exception {
		// Always true, so the flag set below ends up equal to whether the constant exists.
		boolean alteraComponente = true;
		EWsLGPDEntidade entidade = EWsLGPDEntidade.getEntidade(nomeEntidade);
		Set<String> camposAnonimizaveis = entidade.getCampos()[0].getCamposAnonimizaveis();
		to.setAnonimizavel(true);
		if (!camposAnonimizaveis.contains(to.getNomeCampo())) {
			to.setAnonimizavel(false);
		}
		if (to.getSglComponente()!=null) {
			ComboTO sglComponente = to.getSglComponente();
			// Here the key is taken from getId, since a row coming from the screen carries the key
			// there.
			sglComponente.setIdString(sglComponente.getId());
			sglComponente.setDescricao(AppMessages.get(sglComponente.getId()));
			to.setSglComponente(sglComponente);
			try {
				ESglComponenteCampo eSglComponenteCampo = ESglComponenteCampo.valueOf(entidade.getNomeEntidade()+"_"+to.getNomeCampo());
				to.setChangeComponente(eSglComponenteCampo==null?false:alteraComponente);
			} catch (Exception e) {
				to.setChangeComponente(false);
			}
		}
		// The row only joins the pending grid; nothing reaches the database until save.
		slickGrid.addItem(to);
		listener.atualizaItem(to);
	}

	@Override
	public void save(Long[] ids) throws Exception {
		// The DAO wraps the shared grid, so it writes the grid rows matching the given ids.
		WsConfigEntidadeCampoSlickGridDAO dao = new WsConfigEntidadeCampoSlickGridDAO(slickGrid);
		dao.save(ids);
		// Rows that were written or deleted without error; only the written ones get the flags
		// recomputed before they are sent.
		List<WsConfigEntidadeCampoTO> listTO = dao.getSavedSuccessList();
		List<WsConfigEntidadeCampoTO> removidos = dao.getDeletedSuccessList();
		EWsLGPDEntidade entidade = EWsLGPDEntidade.getEntidade(nomeEntidade);
		Set<String> camposAnonimizaveis = entidade.getCampos()[0].getCamposAnonimizaveis();
		for (WsConfigEntidadeCampoTO to : listTO) {
			to.setAnonimizavel(true);
			if (!camposAnonimizaveis.contains(to.getNomeCampo())) {
				to.setAnonimizavel(false);
			}
			if (to.getSglComponente()!=null) {
				ComboTO sglComponente = to.getSglComponente();
				sglComponente.setIdString(sglComponente.getId());
				sglComponente.setDescricao(AppMessages.get(sglComponente.getId()));
				to.setSglComponente(sglComponente);
				try {
					ESglComponenteCampo eSglComponenteCampo = ESglComponenteCampo.valueOf(entidade.getNomeEntidade()+"_"+to.getNomeCampo());
					to.setChangeComponente(eSglComponenteCampo!=null);
				} catch (Exception e) {
					to.setChangeComponente(false);
				}
			}
		}
		// Rows the grid marked as failed are reported first, then removals, then the saved rows.
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}

	@Override
	public void cancelar(Long[] ids) throws Exception {
		// The cancel command gets the listener so reverted rows can be pushed back to the screen.
		slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
	}

	@Override
	public void alteraOrdemCampo(Long[] idsGrid) throws Exception{
		List<WsConfigEntidadeCampoTO> itemAtualizados = new ArrayList<WsConfigEntidadeCampoTO>();
		
		// A null or empty array returns before any DAO call.
		if (idsGrid == null || idsGrid.length == 0) return;
		
		IWsConfigEntidadeCampoDAO dao = ((IWsConfigEntidadeCampoDAO) DAOFactory.getDao(WsConfigEntidadeCampo.class));
		
		List<WsConfigEntidadeCampo> list = dao.getListById(idsGrid);
		
		// Indexing by primary key lets the loop below visit the rows in the order of idsGrid,
		// whatever order getListById returns.
		Map<Long, WsConfigEntidadeCampo> map = new HashMap<Long, WsConfigEntidadeCampo>();
		
		for (WsConfigEntidadeCampo entity: list){
			map.put(entity.getPK(), entity);
		}
		
		for (int i = 0; i < idsGrid.length; i++) {
			WsConfigEntidadeCampo entity = map.get(idsGrid[i]);
			
			// The array position becomes the order: ids [7, 3] give row 7 order 0 and row 3 order
			// 1. Each id must match an existing row, because map.get returns null for an unknown
			// id and setOrdem then throws.
			entity.setOrdem(i);
			
			dao.persist(entity);
		}
				
		slickGrid.addItens(itemAtualizados);
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<IWsConfigEntidadeCampoListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IWsConfigEntidadeCampoListener>) listener;
	}
	
	//Dados Pessoais
	@Override
	public void editDadosPessoais(Long idWsConfigEntidadeCampo, String sk) throws Exception{
		IConfigDadoPessoalDAO dao = (IConfigDadoPessoalDAO) DAOFactory.getDao(ConfigDadoPessoal.class);
		IWsConfigEntidadeCampoDAO wscdao = (IWsConfigEntidadeCampoDAO) DAOFactory.getDao(WsConfigEntidadeCampo.class);
		// The personal-data configuration and the field row are both looked up by the same field
		// id.
		ConfigDadoPessoal cdp = dao.buscaPorWsConfigEntidadeCampo(idWsConfigEntidadeCampo);
		WsConfigEntidadeCampo cec = (WsConfigEntidadeCampo) wscdao.findByPk(idWsConfigEntidadeCampo);
		List<ComboTO> classeDadoPessoalList = new QueryBuilder(ClasseDadoPessoal.class).getComboList();
		ConfigDadoPessoalTO to = new ConfigDadoPessoalTO(cdp);
		to.setClasseDadoPessoalList(classeDadoPessoalList);
		to.setIdWsConfigEntidadeCampo(idWsConfigEntidadeCampo);
		// The field name of the row selects the enum entry that says which entity supplies
		// replacement values and whether a null replacement is allowed.
		IWsLGPDEntidadeCampo campoEnum = EWsLGPDEntidade.getEntidade(nomeEntidade).getCampos()[0].getCampoEnum(cec.getNomeCampo());
		Class clazz = campoEnum.getEntidadeVinculo();
		// The simple class name is stored because getDAOEntidadeAnonimizavel later matches on that
		// name.
		to.setEntidade(clazz != null?clazz.getSimpleName():null);
		to.setPermiteEntidadeNula(campoEnum.isPermiteEntidadeNula());
		// The description of the chosen replacement is fetched only when an id is set and not
		// zero; otherwise the TO keeps no description.
		if (to.getIdEntidadeAnonimizacao() != null && to.getIdEntidadeAnonimizacao() != 0) {
			IEntidadeVinculoAnonimizavelDAO daoEntidade = getDAOEntidadeAnonimizavel(to.getEntidade());
			ComboAnonimizacaoTO toAnonimizado = (ComboAnonimizacaoTO) daoEntidade.buscaEntidadeAnonima(to.getIdEntidadeAnonimizacao(), ComboAnonimizacaoTO.class);
			toAnonimizado.setEntidade(to.getEntidade());
			to.setEntidadeAnonimizacaoDescricao(toAnonimizado.toString());
		}
		// The listener receives the TO, the field name, the capitalized EWsConfigEntidade label,
		// the entity name and sk passed through unchanged.
		listener.editDadosPessoais(to, cec.getNomeCampo(), StringUtils.capitalize(EWsConfigEntidade.searchEnumByEntidade(nomeEntidade).toString()), nomeEntidade, sk);
	}

    @Override
	public void saveDadosPessoais(ConfigDadoPessoalTO to) throws Exception{
    	IConfigDadoPessoalDAO dao = (IConfigDadoPessoalDAO) DAOFactory.getDao(ConfigDadoPessoal.class);
    	// The stored configuration is loaded and then overwritten with the values from the TO by
    	// toEntity.
    	ConfigDadoPessoal cdp = dao.buscaPorWsConfigEntidadeCampo(to.getIdWsConfigEntidadeCampo());
    	cdp = to.toEntity(cdp);
    	IWsConfigEntidadeCampoDAO wscdao = (IWsConfigEntidadeCampoDAO) DAOFactory.getDao(WsConfigEntidadeCampo.class);
		WsConfigEntidadeCampo cec = (WsConfigEntidadeCampo) wscdao.findByPk(to.getIdWsConfigEntidadeCampo());
		EWsLGPDEntidade entidadeEnum = EWsLGPDEntidade.getEntidade(nomeEntidade);
		IWsLGPDEntidadeCampo campoEnum = entidadeEnum.getCampos()[0].getCampoEnum(cec.getNomeCampo());
		
		// Turning anonymization on (flag 1) with no replacement entity is rejected unless the
		// field enum allows a null replacement.
		if (to.getIdnPermiteAnonimizar() == 1 && to.getIdEntidadeAnonimizacao() == null && !campoEnum.isPermiteEntidadeNula()) {
			throw new  WSException("standard.configuracao.entidade.nao.permite.nulo.anonimizar");
		}
		// Classification must be present and the justification must be non-empty with at most 400
		// characters; the classification is read from the TO and the justification from the merged
		// entity, and these checks run before persist.
		EmptyEntityValidator val = new EmptyEntityValidator();
		val.get("classificacao").add(new NotNullValidator()).value(to.getIdClasseDadoPessoal());
		val.get("justificativa").add(new LengthValidator().max(400L)).add(new NotEmptyStringValidator()).value(cdp.getJustificativa());
		val.isValid();
		dao.persist(cdp);
    }    
    
    @Override
	public void removerDadosPessoais(Long idWsConfigEntidadeCampo) throws Exception{
		IConfigDadoPessoalDAO dao = (IConfigDadoPessoalDAO) DAOFactory.getDao(ConfigDadoPessoal.class);
		// Removes whichever configuration is linked to the field id.
		ConfigDadoPessoal cdp = dao.buscaPorWsConfigEntidadeCampo(idWsConfigEntidadeCampo);
		dao.remove(cdp);
	}

    @Override
	public void buscarEntidadeAnonimizacao(String termo, String entidade) throws Exception {
    	// An entity name with no matching DAO yields null, and then the listener is not called at
    	// all.
    	IEntidadeVinculoAnonimizavelDAO dao = getDAOEntidadeAnonimizavel(entidade);
    	if (dao != null) {
    		// At most 25 matches for the term are requested and sent back with the entity name.
    		listener.buscarEntidadeAnonimizacao(dao.buscaValoresParaAnonimizacao(termo, 25, ComboAnonimizacaoTO.class), entidade);
    	}
	}

    
	
	@SuppressWarnings("unchecked")
	private IEntidadeVinculoAnonimizavelDAO getDAOEntidadeAnonimizavel(String entidade) throws DAOException {
		Object o = null;
		if (entidade != null) {
			if (entidade.equalsIgnoreCase(Cidade.class.getSimpleName())) {
				o =   (ICidadeDAO) DAOFactory.getDao(Cidade.class);
			} else if (entidade.equalsIgnoreCase(Escolaridade.class.getSimpleName())) {
				o =  (IEscolaridadeDAO) DAOFactory.getDao(Escolaridade.class);
			} else if (entidade.equalsIgnoreCase(TipoContato.class.getSimpleName())) {
				o =  (ITipoContatoDAO) DAOFactory.getDao(TipoContato.class);
			} else if (entidade.equalsIgnoreCase(UnidadeFederativa.class.getSimpleName())) {
				o =  (IUnidadeFederativaDAO) DAOFactory.getDao(UnidadeFederativa.class);
			} else if (entidade.equalsIgnoreCase(EstadoCivil.class.getSimpleName())) {
				o =  (IEstadoCivilDAO) DAOFactory.getDao(EstadoCivil.class);
			} else if (entidade.equalsIgnoreCase(Departamento.class.getSimpleName())) {
				o =  (IDepartamentoDAO) DAOFactory.getDao(Departamento.class);
			} else if (entidade.equalsIgnoreCase(PerfilAcesso.class.getSimpleName())) {
				o =  (IPerfilAcessoDAO) DAOFactory.getDao(PerfilAcesso.class);
			} else if (entidade.equalsIgnoreCase(Local.class.getSimpleName())) {
				o =  (ILocalDAO) DAOFactory.getDao(Local.class);
			} else if (entidade.equalsIgnoreCase(Segmento.class.getSimpleName())) {
				o =  (ISegmentoDAO) DAOFactory.getDao(Segmento.class);
			} else if (entidade.equalsIgnoreCase(Tipologia.class.getSimpleName())) {
				o =  (ITipologiaDAO) DAOFactory.getDao(Tipologia.class);
			} else if (entidade.equalsIgnoreCase(TipoLocal.class.getSimpleName())) {
				o =  (ITipoLocalDAO) DAOFactory.getDao(TipoLocal.class);
			} else if (entidade.equalsIgnoreCase(Usuario.class.getSimpleName())) {
				o =  (IUsuarioDAO) DAOFactory.getDao(Usuario.class);
			} else if (entidade.equalsIgnoreCase(TabelaPreco.class.getSimpleName())) {
				o =  (ITabelaPrecoDAO) DAOFactory.getDao(TabelaPreco.class);
			} else if (entidade.equalsIgnoreCase(CondicaoPagamento.class.getSimpleName())) {
				o =  (ICondicaoPagamentoDAO) DAOFactory.getDao(CondicaoPagamento.class);
			} else if (entidade.equalsIgnoreCase(TipoCobranca.class.getSimpleName())) {
				o =  (ITipoCobrancaDAO) DAOFactory.getDao(TipoCobranca.class);
			} else if (entidade.equalsIgnoreCase(ClassificacaoParceiro.class.getSimpleName())) {
				o =  (IClassificacaoParceiroDAO) DAOFactory.getDao(ClassificacaoParceiro.class);
			} else if (entidade.equalsIgnoreCase(TipoParceiro.class.getSimpleName())) {
				o =  (ITipoParceiroDAO) DAOFactory.getDao(TipoParceiro.class);
			} else if (entidade.equalsIgnoreCase(GrupoParceiro.class.getSimpleName())) {
				o =  (IGrupoParceiroDAO) DAOFactory.getDao(GrupoParceiro.class);
			} else if (entidade.equalsIgnoreCase(TipoSituacaoCadastro.class.getSimpleName())) {
				o =  (ITipoSituacaoCadastroDAO) DAOFactory.getDao(TipoSituacaoCadastro.class);
			} else if (entidade.equalsIgnoreCase(Parceiro.class.getSimpleName())) {
				o =  (IParceiroDAO) DAOFactory.getDao(Parceiro.class);
			}
		}
		return (IEntidadeVinculoAnonimizavelDAO) o;
	}

	@Override
	public Set<String> getValidacaoList(Long idWsConfigEntidadeCampo) throws WSException {
		IWsConfigEntidadeCampoDAO dao = (IWsConfigEntidadeCampoDAO) DAOFactory.getDao(WsConfigEntidadeCampo.class);
		WsConfigEntidadeCampo wsConfigEntidadeCampo = (WsConfigEntidadeCampo) dao.findByPk(idWsConfigEntidadeCampo);
		// An unknown id raises WSException carrying the id.
		if (wsConfigEntidadeCampo == null) {
			throw new WSException("WsConfigEntidadeCampo não localizada: "+idWsConfigEntidadeCampo);
		}
		Set<String> retorno = new HashSet<String>();
		String sglComponenteValidacao = wsConfigEntidadeCampo.getSglComponenteValidacao();
		if (!StringUtils.isEmpty(sglComponenteValidacao)) {
			// The stored value is split on commas, and each token must equal an
			// ECadastroCampoValidacao constant name; tokens that do not are logged and skipped, so
			// the result holds only recognised values.
			String[] validacaoList = sglComponenteValidacao.split(",");
			for (String validacao : validacaoList) {
				try {
					ECadastroCampoValidacao e = ECadastroCampoValidacao.valueOf(validacao);
					retorno.add(e.getValue());
				} catch (Exception e) {
					logger.warn("Validação com valor não reconhecido: "+validacao);
				}
			}
		}
		// Also pushes the full option list to the listener, so one call gives the screen both the
		// options and the selected set.
		getCamposValidacao();
		return retorno;
	}

	@Override
	public void getCamposValidacao() {
		List<ComboTO> validacaoList = new ArrayList<ComboTO>();
		for (ECadastroCampoValidacao e : ECadastroCampoValidacao.values()) {
			// Each combo pairs the enum value as id with its label.
			validacaoList.add(new ComboTO(e.getValue(), e.getLabel()));
		}
		listener.atualizaItemsValidacao(validacaoList, "listTO");
	}

	@Override
	public void gravarSglValidacao(Long idWsConfigEntidadeCampo, String[] validacaoList) throws WSException,ValidationException {
		IWsConfigEntidadeCampoDAO dao = (IWsConfigEntidadeCampoDAO) DAOFactory.getDao(WsConfigEntidadeCampo.class);
		WsConfigEntidadeCampo wsConfigEntidadeCampo = (WsConfigEntidadeCampo) dao.findByPk(idWsConfigEntidadeCampo);
		if (wsConfigEntidadeCampo == null) {
			throw new WSException("WsConfigEntidadeCampo não localizada: "+idWsConfigEntidadeCampo);
		}
		StringBuffer sglComponenteValidacao = new StringBuffer();
		// Values are joined with commas placed only between entries: ["A", "ZZ", "B"] with ZZ
		// unknown stores the value of A, a comma, then the value of B. A null or empty array
		// stores an empty string, which clears the field's validations.
		if (validacaoList != null && validacaoList.length > 0) {
			for (String validacao : validacaoList) {
				try {
					ECadastroCampoValidacao e = ECadastroCampoValidacao.valueOf(validacao);
					if (sglComponenteValidacao.length()>0) {
						sglComponenteValidacao.append(",");
					}
					sglComponenteValidacao.append(e.getValue());
				} catch (Exception e) {
					logger.warn("Validação com valor não reconhecido: "+validacao);
				}
			}
		}
		wsConfigEntidadeCampo.setSglComponenteValidacao(sglComponenteValidacao.toString());
		dao.persist(wsConfigEntidadeCampo);
	}


	@Override
	public void getComponenteList(String term, String nomeCampo) {
		List<ComboTO> componenteList = new ArrayList<ComboTO>();
		try {
			// Here nomeCampo must already be the full constant name (entity name, underscore,
			// field name), as getList builds it; when no constant matches, the catch logs it and
			// an empty list is still sent.
			ESglComponenteCampo eSglCompoenteCampo = ESglComponenteCampo.valueOf(nomeCampo);
			for (ESglComponente e : eSglCompoenteCampo.getComponentes()) {
				componenteList.add(new ComboTO(e.getValue(), e.getLabel()));
			}
			
		} catch (Exception e) {
			logger.info("Não foram encontrados componentes para o campo: "+nomeCampo);
			
		}
		// The same listener method and "listTO" key as getCamposValidacao are reused to deliver
		// the component choices.
		listener.atualizaItemsValidacao(componenteList, "listTO");
	}
	

	
}
