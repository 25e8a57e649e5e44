/*
 * Serves the agricultural project listing screen. It queries locations, projects and their areas,
 * builds the combo lists for the edit fields, and pushes every result to a listener proxy instead
 * of returning it. add and remove stage edits in slickGrid, and removal of whole projects is
 * tracked in projetoAgricolaRemovido; nothing is written until save, and cancel drops the staged
 * edits. add validates each row against required fields, the owned/leased split, the mapped GPS
 * size and the culture's varieties before staging it. System parameters read through IGetParam
 * switch much of the behaviour, chiefly the LOC, FIL or USU project model, and a second grid and
 * listener serve the list of projects offered for cloning.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.listagem.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.queryobject.QueryOrder;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IParametroProdutivCustoDAO;
import com.dorrotec.sim3g.dao.api.IParceiroTipoParceiroDAO;
import com.dorrotec.sim3g.dao.api.IPontoGpsAreaDao;
import com.dorrotec.sim3g.dao.api.IPontoGpsDao;
import com.dorrotec.sim3g.dao.api.IProjetoAgrAreaImgDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgrAreaProducaoDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaAreaDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaUsuarioDAO;
import com.dorrotec.sim3g.dao.api.IRelatorioBISistemaDAO;
import com.dorrotec.sim3g.dao.api.ISafraCulturaDAO;
import com.dorrotec.sim3g.dao.api.ITipoParceiroDAO;
import com.dorrotec.sim3g.dao.api.ITipoProducaoAgricolaDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioCulturaDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroTipoParceiro;
import com.dorrotec.sim3g.entity.api.model.RelatorioBISistema;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioFilial;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ParametroProdutivCusto;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaImg;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaUsuario;
import com.dorrotec.sim3g.entity.api.model.agricola.SafraCultura;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoProducaoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.UsuarioCultura;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.ExcluirProjetoAgricolaAreaBO;
import com.dorrotec.sim3g.modulo.agricolav2.api.enums.EParametrosAgricola;
import com.dorrotec.sim3g.modulo.agricolav2.api.listagem.facade.IProjetoAgricolaListagemFacade;
import com.dorrotec.sim3g.modulo.agricolav2.api.listagem.listener.IProjetoAgricolaClonagemListener;
import com.dorrotec.sim3g.modulo.agricolav2.api.listagem.listener.IProjetoAgricolaListagemListener;
import com.dorrotec.sim3g.modulo.agricolav2.api.listagem.to.AgricolaColumnGridTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.listagem.to.ProjetoAgricolaListagemTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.listagem.to.ProjetoAgricolaUsuarioTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.MapeamentoGenericTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.ProjetoAgricolaClonagemTO;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.listagem.model.ProjetoAgricolaListagemEntity;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.listagem.model.ProjetoAgricolaListagemParser;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.logic.EstimativaLogic;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.logic.ProjetoAgricolaLogic;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.logic.TalhaoLogic;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.CulturaQueryBuilder;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.EstagioQueryBuilder;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.NivelTecnologicoQueryBuilder;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.OcorrenciaDegenerativaQueryBuilder;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.OcorrenciaIdentificadaQueryBuilder;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.ProjetoAgricolaAreaQueryBuilder;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.ProjetoAgricolaQueryBuilder;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.SafraQueryBuilder;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.VariedadeQueryBuilder;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.ConfiguracaoCadastro;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.ConfiguracaoCadastroCampoTO;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.search.querybuilder.PontoGpsAreaQueryBuilder;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.search.querybuilder.PontoGpsQueryBuilder;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridSaveCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponentEntity;
import com.dorrotec.sim3g.modulo.parceiro.impl.ConfigParametros;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.UsuarioFilialQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.UsuarioTO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.ERelatorioBISistemaPosicao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.slickgrid.component.SlickGridItemError;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.NotZeroValidator;
import com.dorrotec.validation.api.type.ProjetoAgricolaAreaValidator;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProjetoAgricolaListagemFacade implements IProjetoAgricolaListagemFacade {

	/**
	 * Field settings of the projetoagricola entity, keyed by lowercase field name.
	 * carregarConfigCampos loads them once and they are reused for the life of this facade, so
	 * configuration changes made later are not seen.
	 */
	private Map<String, ConfiguracaoCadastroCampoTO> configCampo;
	/**
	 * Set from the sim3g.agricola.cultura.filtro.porusuario parameter (true when it is 1) at the
	 * start of each culture filtering step, and only read inside the same call that sets it.
	 */
	private boolean isValidaUsuarioCultura;
	/**
	 * Ids of whole projects marked for removal by remove. save passes them to the grid DAO for
	 * deletion; only cancel clears the set.
	 */
	private Set<Long> projetoAgricolaRemovido = new HashSet<Long>();
	/**
	 * User id given at construction. It is the default profissional filter for the clone list, the
	 * user filter for branches and the user checked when an area is removed.
	 */
	private Long idUsuarioLogado;

	/**
	 * Proxy created by EventDelegatorFactory. Query methods publish their results by calling it;
	 * getEventDelegator hands the same object out to callers.
	 */
	private IProjetoAgricolaListagemListener listener;
	/**
	 * Holds the listing rows being edited. Additions, modifications and removals stay here until
	 * save or cancel, and the parser converts between listing entities and TOs.
	 */
	private SlickGridComponentEntity<ProjetoAgricolaListagemEntity, ProjetoAgricolaArea, ProjetoAgricolaListagemTO> slickGrid;
	private IProjetoAgricolaClonagemListener listenerClonar;
	/**
	 * Separate grid for the clone selection list, filled only by listClonar and independent of
	 * slickGrid.
	 */
	private SlickGridComponent<ProjetoAgricolaClonagemTO> slickGridClonar;

	/**
	 * Each instance creates its own delegators and grids, so pending edits are per facade. When
	 * idUsuario is null, getListaFilial does not limit branches to a user.
	 */
	public ProjetoAgricolaListagemFacade(Long idUsuario) {
		this.idUsuarioLogado = idUsuario;
		listener = EventDelegatorFactory.createEventDelegator(IProjetoAgricolaListagemListener.class);
		slickGrid = new SlickGridComponentEntity<ProjetoAgricolaListagemEntity, ProjetoAgricolaArea, ProjetoAgricolaListagemTO>(new ProjetoAgricolaListagemParser());
		listenerClonar = EventDelegatorFactory.createEventDelegator(IProjetoAgricolaClonagemListener.class);
		slickGridClonar = new SlickGridComponent<ProjetoAgricolaClonagemTO>(ProjetoAgricola.class, ProjetoAgricolaClonagemTO.class);
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<IProjetoAgricolaListagemListener> getEventDelegator() {
		// The object from createEventDelegator is cast to IEventDelegator so callers can register
		// on the same proxy this facade calls.
		return (EventDelegatorFactory.IEventDelegator<IProjetoAgricolaListagemListener>) listener;
	}

	/**
	 * Loads the first page of up to 1000 location rows with no filters. It passes null as the user
	 * id, so the profissional default in the full overload becomes an array holding null.
	 */
	public void getList() throws WSException {
		getList(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0, 1000);
	}


	/**
	 * idUsuarioLogado here is a parameter that shadows the field, and every reference in this
	 * method reads the parameter. The built rows go to listener.atualizaItems and the location
	 * count goes to listener.atualizaCount.
	 */
	public void getList(Long[] cliente, Long[] local, Long[] unidadeFederativa, Long[] cidade, Long[] profissional, Long[] safra, Long[] cultura, Long[] parceiroSuperior, String termo, Long[] localComProjeto,
			Long[] estagio, Long usuarioHierarquia, String sglUsuarioOuFilial, Long projetoEncerrado, Long idUsuarioLogado, int first, int rowsPg) throws WSException {
		
		// With no profissional filter, the listing is limited to the given user.
		if (profissional == null || profissional.length == 0) {
			profissional = new Long[1];
			profissional[0] = idUsuarioLogado;
		}

		IProjetoAgricolaAreaDAO paaDAO = DAOFactory.getDao(ProjetoAgricolaArea.class);
		IProjetoAgrAreaProducaoDAO paapDAO = DAOFactory.getDao(ProjetoAgrAreaProducao.class);
		
		List<ProjetoAgricolaListagemTO> retorno = new ArrayList<ProjetoAgricolaListagemTO>();
		Map<String, List<ProjetoAgricolaListagemTO>> projetosAreaPorParceiroLocal = new HashMap<String, List<ProjetoAgricolaListagemTO>>();

		int paramValidaUsuarioCulturaSafra = buscarParametroPermissaoUsuarioCultura();

		// Both parameters are read once and passed to every DAO call below. The two
		// getParceiroLocalList calls differ only in the user argument: the first, with the user,
		// gives the page of locations shown and the total count; the second, with null, only fills
		// setLocaisHierarquia.
		String paramUsuarioOuFilial = this.buscarParametroUsuarioOuFilial();

		// Filtros 2
		SearchReturn searchLocal = paaDAO.getParceiroLocalList(cliente, local, unidadeFederativa, cidade, profissional, safra, cultura, parceiroSuperior, termo, localComProjeto, usuarioHierarquia, projetoEncerrado,
				paramUsuarioOuFilial, idUsuarioLogado, first, rowsPg, ProjetoAgricolaListagemTO.class, paramValidaUsuarioCulturaSafra);

		// Filtros 2 Hierarquia
		SearchReturn searchLocalHierarquia = paaDAO.getParceiroLocalList(cliente, local, unidadeFederativa, cidade, profissional, safra, cultura, parceiroSuperior, termo, localComProjeto, usuarioHierarquia, projetoEncerrado,
				paramUsuarioOuFilial, null, first, rowsPg, ProjetoAgricolaListagemTO.class, paramValidaUsuarioCulturaSafra);

		// Lista parceiro/local 1ª parte Filtro 2
		List<ProjetoAgricolaListagemTO> locais = searchLocal.getList();

		// Collects the ids of the locations on this page; projects are fetched for these ids only.
		// Area values are truncated, not rounded, to 3 decimals, so 12.34567 becomes 12.345.
		Set<Long> setLocais = new HashSet<Long>();
		for (ProjetoAgricolaListagemTO paaTO : locais) {
			setLocais.add(paaTO.getLocal().getIdLong());
			if (paaTO.getAreaArrendada() != null) {
				paaTO.setAreaArrendada(paaTO.getAreaArrendada().setScale(3, RoundingMode.DOWN));
			}
			if (paaTO.getAreaPropria() != null) {
				paaTO.setAreaPropria(paaTO.getAreaPropria().setScale(3, RoundingMode.DOWN));
			}
			if (paaTO.getTamanhoArea() != null) {
				paaTO.setTamanhoArea(paaTO.getTamanhoArea().setScale(3, RoundingMode.DOWN));
			}
		}

		// Lista parceiro/local 1ª parte Filtro 2 Hierarquia
		List<ProjetoAgricolaListagemTO> locaisHerarquia = searchLocalHierarquia.getList();

		// Keys of locations returned without the user restriction. In the assembly loop, a
		// location missing from this set counts as outside the hierarchy.
		Set<String> setLocaisHierarquia = new HashSet<String>();
		
		for (ProjetoAgricolaListagemTO paaTO : locaisHerarquia) {
			setLocaisHierarquia.add(getKey(paaTO));
		}

		Long[] idLocais = setLocais.toArray(new Long[setLocais.size()]);
		
		// Com os locais listados, retorna projetos e areas dos locais encontrados
		List<ProjetoAgricolaListagemTO> projAreaList = paaDAO.getProjetoAgricolaEAreaList(cliente, idLocais, profissional, safra, cultura, estagio, termo, usuarioHierarquia, paramUsuarioOuFilial, projetoEncerrado, 
				paramValidaUsuarioCulturaSafra, idUsuarioLogado, ProjetoAgricolaListagemTO.class);
		
		// Each project/area row is truncated like the location rows and grouped under getKey, so
		// the assembly loop finds a location's areas with one map lookup.
		for (ProjetoAgricolaListagemTO paaTO : projAreaList) {
			if (paaTO.getAreaArrendada() != null) {
				paaTO.setAreaArrendada(paaTO.getAreaArrendada().setScale(3, RoundingMode.DOWN));
			}
			if (paaTO.getAreaPropria() != null) {
				paaTO.setAreaPropria(paaTO.getAreaPropria().setScale(3, RoundingMode.DOWN));
			}
			if (paaTO.getTamanhoArea() != null) {
				paaTO.setTamanhoArea(paaTO.getTamanhoArea().setScale(3, RoundingMode.DOWN));
			}
			
			// Adiciona no mapa os projetos para seus respectivos locais
			if (projetosAreaPorParceiroLocal.get(getKey(paaTO)) == null) {
				// A list is created the first time a parceiro/local key is seen; the row is added
				// to it at the end of the loop body.
				projetosAreaPorParceiroLocal.put(getKey(paaTO), new ArrayList<ProjetoAgricolaListagemTO>());
			}
			
			// Campos extras da grid: investimento e produtividade/producao por tipo
			if(buscarParametroCamposExtras() && paaTO.getIdProjetoAgricolaArea() != null) {	
				// Runs only when exibirCamposExtrasNaGrid is nonzero and the row is an actual
				// area. The parameter and the PV and PO types are fetched again for every row.
				IParametroProdutivCustoDAO ppcDao = DAOFactory.getDao(ParametroProdutivCusto.class);
				
				// Investment needs safra, cultura and nivel tecnologico. The first cost parameter
				// valid today is used, so 10.500 ha × 2000 gives 21000.000, because BigDecimal
				// scales add. With no match, investimento stays unset.
				if(paaTO.getSafra() != null && paaTO.getCultura() != null && paaTO.getNivelTecnologico() != null && paaTO.getNivelTecnologico().getId() != null) {					
					List<ParametroProdutivCusto> ppcList = ppcDao.busca(paaTO.getSafra().getIdLong(), paaTO.getCultura().getIdLong(), paaTO.getNivelTecnologico().getIdLong(), DateUtil.newDate());	
					if(!ppcList.isEmpty()) {
						ParametroProdutivCusto ppc = ppcList.get(0);
						BigDecimal investimento = paaTO.getTamanhoArea().multiply(ppc.getValorCustoMedioArea());
						paaTO.setInvestimento(investimento);
					}										
				}
			
				List<ProjetoAgrAreaProducao> projetoAgrAreaProducaoList = paapDAO.getProjetoAgrAreaProducaoList(paaTO.getIdProjetoAgricolaArea());				
				ITipoProducaoAgricolaDAO tpDAO = DAOFactory.getDao(TipoProducaoAgricola.class);
				
				TipoProducaoAgricola tipoProducaoPV = tpDAO.busca("PV");		
				TipoProducaoAgricola tipoProducaoPO = tpDAO.busca("PO");
				
				if(ModelUtil.listNotEmpty(projetoAgrAreaProducaoList)) {
					List<AgricolaColumnGridTO> listAgriColGridTo = new ArrayList<AgricolaColumnGridTO>();
					// Values are "areaId.tipoId" strings, and containsValue keeps one pair of
					// cells per area and type. With two records for area 77, type 2 ("77.2"), only
					// the first in list order is used.
					Map<Long, String> itensDaLista = new HashMap<Long, String>();
					
					for(ProjetoAgrAreaProducao pa: projetoAgrAreaProducaoList) {		
						if(pa.getProjetoAgricolaArea() != null) {
							// Each PV record yields two cells: productivity (isProdutividade 1) in
							// PV_PRODUTIVIDADE_<tipoId> and production (0) in
							// PV_PRODUCAO_<tipoId>. These match the field names
							// configuraColumnGrid gives the dynamic columns.
							if(pa.getTipoProducaoAgricola().getSglTipoProducaoAgricola().equals(tipoProducaoPV.getSglTipoProducaoAgricola()) && !itensDaLista.containsValue(pa.getProjetoAgricolaArea().getIdProjetoAgricolaArea()+"."+pa.getTipoProducaoAgricola().getIdTipoProducaoAgricola())) {									
								itensDaLista.put(pa.getIdProjetoAgrAreaProducao(), pa.getProjetoAgricolaArea().getIdProjetoAgricolaArea() +"."+ pa.getTipoProducaoAgricola().getIdTipoProducaoAgricola());
								
								AgricolaColumnGridTO agrColGridTo = new AgricolaColumnGridTO();
									agrColGridTo.setField("PV_PRODUTIVIDADE_"+pa.getTipoProducaoAgricola().getIdTipoProducaoAgricola());
									agrColGridTo.setValue(pa.getProdutividade());
									agrColGridTo.setId(pa.getIdProjetoAgrAreaProducao());
									agrColGridTo.setOrdem(pa.getOrdem());
									agrColGridTo.setTipoProdAgr(pa.getTipoProducaoAgricola().getIdTipoProducaoAgricola());
									agrColGridTo.setIsProdutividade((byte)1);
									listAgriColGridTo.add(agrColGridTo);
								
								AgricolaColumnGridTO agrColGridTo1 = new AgricolaColumnGridTO();
									agrColGridTo1.setField("PV_PRODUCAO_"+pa.getTipoProducaoAgricola().getIdTipoProducaoAgricola());
									agrColGridTo1.setValue(pa.getProducao());
									agrColGridTo1.setId(pa.getIdProjetoAgrAreaProducao());
									agrColGridTo1.setOrdem(pa.getOrdem());
									agrColGridTo1.setTipoProdAgr(pa.getTipoProducaoAgricola().getIdTipoProducaoAgricola());
									agrColGridTo1.setIsProdutividade((byte)0);
									listAgriColGridTo.add(agrColGridTo1);
							}
							// Same as the PV branch, with the PO prefix.
							if(pa.getTipoProducaoAgricola().getSglTipoProducaoAgricola().equals(tipoProducaoPO.getSglTipoProducaoAgricola()) && !itensDaLista.containsValue(pa.getProjetoAgricolaArea().getIdProjetoAgricolaArea() + "."+pa.getTipoProducaoAgricola().getIdTipoProducaoAgricola())) {									
								itensDaLista.put(pa.getIdProjetoAgrAreaProducao(), pa.getProjetoAgricolaArea().getIdProjetoAgricolaArea() +"."+ pa.getTipoProducaoAgricola().getIdTipoProducaoAgricola());									
								
								AgricolaColumnGridTO agrColGridTo = new AgricolaColumnGridTO();
									agrColGridTo.setField("PO_PRODUTIVIDADE_"+pa.getTipoProducaoAgricola().getIdTipoProducaoAgricola());
									agrColGridTo.setValue(pa.getProdutividade());
									agrColGridTo.setId(pa.getIdProjetoAgrAreaProducao());
									agrColGridTo.setIsProdutividade((byte)1);
									agrColGridTo.setOrdem(pa.getOrdem());
									agrColGridTo.setTipoProdAgr(pa.getTipoProducaoAgricola().getIdTipoProducaoAgricola());
									listAgriColGridTo.add(agrColGridTo);
								
								AgricolaColumnGridTO agrColGridTo1 = new AgricolaColumnGridTO();
									agrColGridTo1.setField("PO_PRODUCAO_"+pa.getTipoProducaoAgricola().getIdTipoProducaoAgricola());
									agrColGridTo1.setValue(pa.getProducao());
									agrColGridTo1.setId(pa.getIdProjetoAgrAreaProducao());
									agrColGridTo1.setIsProdutividade((byte)0);
									agrColGridTo1.setOrdem(pa.getOrdem());
									agrColGridTo1.setTipoProdAgr(pa.getTipoProducaoAgricola().getIdTipoProducaoAgricola());
									listAgriColGridTo.add(agrColGridTo1);
							}
						}
					}						
					// columnGrid is only set when the area has production records.
					paaTO.setColumnGrid(listAgriColGridTo);
				}											
			}
			
			projetosAreaPorParceiroLocal.get(getKey(paaTO)).add(paaTO);
		}

		// Both flags default to false and stay false if the parameter lookup fails; the failure is
		// only logged.
		boolean visualizarOutrosProfissionais = false;
		boolean desconsiderarCarteira = false;
		try {
			IGetParam getParam = ServiceManager.get(IGetParam.class);
			visualizarOutrosProfissionais = getParam.getBoolean("sim3g.visualizar.registros.outrosprofissionais", false);
			desconsiderarCarteira = getParam.getBoolean("sim3g.visualizar.registros.outrosprofissionais.desconsiderarcarteira", false);
		} catch (WSException e) {
			Log.getLogger(this.getClass()).error(e.getMessage(), e);
		}

		IProjetoAgricolaUsuarioDAO projusu = DAOFactory.getDao(ProjetoAgricolaUsuario.class);
		// Remembers projects already found linked to the user, so later areas of the same project
		// skip the query. A project found unlinked is queried again for each of its areas.
		Set<Long> projetoAgricolaVerificado = new HashSet<Long>();

		// Monta a lista de retorno que será exibida para o usuário
		for (ProjetoAgricolaListagemTO to : locais) {
			// Null when this location has no project rows.
			List<ProjetoAgricolaListagemTO> areas = projetosAreaPorParceiroLocal.get(getKey(to));

			boolean isLocalHierarquia = setLocaisHierarquia.contains(getKey(to));

			// Outside the hierarchy and with both flags on, only areas of projects that have a
			// ProjetoAgricolaUsuario link for the user are shown. A location with no linked
			// project adds nothing, not even its bare row.
			if (!isLocalHierarquia && visualizarOutrosProfissionais && desconsiderarCarteira) {
				if (areas != null) {
					for (ProjetoAgricolaListagemTO area : areas) {

						// Projetos ja verificados nao sao consultados novamente
						if (projetoAgricolaVerificado.contains(area.getIdProjetoAgricola()) || projusu.getByProjetoAgricolaEUsuario(area.getIdProjetoAgricola(), idUsuarioLogado) != null) {
							projetoAgricolaVerificado.add(area.getIdProjetoAgricola());
							retorno.add(area);
						}
					}
				}
			} else {
				if (areas != null) {
					for (ProjetoAgricolaListagemTO area : areas) {
						retorno.add(area);
					}
				} else if (localComProjeto == null || localComProjeto.length != 1 || localComProjeto[0].longValue() != 1L) {
					retorno.add(to);
				}
			}

		}

		// The count is of locations from the first query, not of rows in retorno, which can hold
		// several areas per location or none.
		listener.atualizaItems(retorno);
		listener.atualizaCount(searchLocal.getCount().intValue());
	}

	/**
	 * Key that matches a location row with its project rows: parceiro id and local id joined by
	 * "_", so parceiro 15 and local 8 give "15_8". Both parceiro and local must be set.
	 */
	public String getKey(ProjetoAgricolaListagemTO to) {
		return to.getParceiro().getId() + "_" + to.getLocal().getId();
	}

	/**
	 * The count is taken before paging is applied and is published only when rowsPg > 0. With
	 * rowsPg 0, all matching safras are sent and no count is sent.
	 */
	public void getSafraList(String term, int first, int rowsPg) throws WSException {
		SafraQueryBuilder query = new SafraQueryBuilder();
		query.descricao(term, false);
		query.somenteAtivos();
		query.idnEncerrada(false);
		query.vigente(DateUtil.newDate());
		query.setOrder(new QueryOrder("descricao", true));
		if (rowsPg > 0) {
			Integer count = query.count();
			query.paginacao(first, rowsPg);
			listener.atualizaCount(count);
		}
		List<ComboTO> list = query.getComboList();
		listener.atualizaComboTO(list);
	}

	/**
	 * Publishes one page of the user's active branches, filtered as in buscarFilial.
	 */
	public void getFilialList(String term, int first, int rowsPg) throws WSException {
		List<ComboTO> listUsuarioFilial = buscarFilial(term, first, rowsPg);
		listener.atualizaComboTO(listUsuarioFilial);
	}

	/**
	 * rowsPg 0 turns paging off, so all of the user's branches are returned directly rather than
	 * published.
	 */
	public List<ComboTO> getComboTOFilialList() throws WSException {
		return buscarFilial(null, 0, 0);
	}

	/**
	 * Keeps only active branches (idnAtivo 1), one combo per local id, in query order. The combo
	 * flag is true when the link is the user's default (idnPadrao 1).
	 */
	private List<ComboTO> buscarFilial(String term, int first, int rowsPg) throws DAOException {
		SearchReturn searchReturn = getListaFilial(term, first, rowsPg);
		List<UsuarioFilial> lista = searchReturn.getList();
		List<ComboTO> listUsuarioFilial = new ArrayList<ComboTO>(0);

		List<Long> idsLocalFilial = new ArrayList<Long>(0);
		for (UsuarioFilial uf : lista) {
			Long id = new Long(uf.getLocalFilial().getIdLocal());
			if (uf.getLocalFilial().getIdnAtivo() == 1 && !idsLocalFilial.contains(id)) {
				idsLocalFilial.add(id);
				listUsuarioFilial.add(new ComboTO(uf.getLocalFilial().getIdLocal(), uf.getLocalFilial().getDescricao(), uf.getIdnPadrao() == 1));
			}
		}
		return listUsuarioFilial;
	}

	/**
	 * Without a logged user id, the query is not limited to a user. count stays 0 unless paging is
	 * requested.
	 */
	private SearchReturn getListaFilial(String term, int first, int rowsPg) throws DAOException {
		// Busca local de trabalho
		UsuarioFilialQueryBuilder query = new UsuarioFilialQueryBuilder();
		if (idUsuarioLogado != null) {
			query.usuario(idUsuarioLogado);
		}

		query.descricao(term);

		Integer count = 0;
		query.setOrder(new QueryOrder("localFilial", true));
		if (rowsPg > 0) {
			query.paginacao(first, rowsPg);
			count = query.count();
		}

		List<UsuarioFilial> lista = query.getLista();
		return new SearchReturn(lista, new Long(count.intValue()));
	}

	/**
	 * Builds the culture options for a new project on one location and safra and publishes them
	 * through atualizarCulturaList and atualizaComboTO. With an empty idSafra, an empty list is
	 * published. The query lists active cultures of the safra that match term. A not-in subquery
	 * excludes cultures already used by projects of that location, safra and client.
	 */
	@Override
	public void getCulturaList(String term, String idSafra, String idCliente, String idLocal, String idFilial, String sglUsuarioOuFilial) throws WSException {
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		if (!StringUtil.isEmpty(idSafra)) {
			CulturaQueryBuilder query = new CulturaQueryBuilder();
			query.somenteAtivos();
			long safraLong = Long.parseLong(idSafra);
			query.safra(safraLong);
			query.descricao(term, false);

			ProjetoAgricolaQueryBuilder subquery = new ProjetoAgricolaQueryBuilder();
			subquery.local(Long.parseLong(idLocal));
			subquery.safra(safraLong);
			Identity<ClienteEntity> clienteEnt = Identity.createFrom(idCliente);
			subquery.cliente(clienteEnt);

			// In FIL mode, the subquery is limited to the branch unless idFilial is the literal
			// text "null". In USU mode it is limited to the logged user, and in LOC mode there is
			// no further limit.
			if (isFilial() && !StringUtil.isEmpty(idFilial)) {
				if (!"null".equals(idFilial)) {
					subquery.filial(Long.parseLong(idFilial));
				}
			} else {
				if (isUsuario()) {
					Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuarioLogado);
					subquery.usuario(usuario);
				}
			}

			subquery.addProjection("cultura");

			query.not_in("idCultura", subquery.getQueryObject());

			query.setOrder(new QueryOrder("descricao", true));

			retorno = query.getComboList();

			// A second exclusion list, culturas, is built from saved project areas and from
			// unsaved grid rows, so cultures picked in rows not yet saved are caught too.
			if (idCliente != null && idLocal != null) {
				IProjetoAgricolaAreaDAO paaDAO = DAOFactory.getDao(ProjetoAgricolaArea.class);
				Long[] cliente = new Long[] { new Long(idCliente) };
				Long[] local = new Long[] { new Long(idLocal) };
				Long[] safra = new Long[] { safraLong };
				Long[] usuario = new Long[] { this.idUsuarioLogado };

				List<ProjetoAgricolaListagemTO> projAreaList = paaDAO.getProjetoAgricolaEAreaList(cliente, local, usuario, safra, null, null, null, null, buscarParametroUsuarioOuFilial(), null,
						buscarParametroPermissaoUsuarioCultura(), idUsuarioLogado, ProjetoAgricolaListagemTO.class);

				List<Long> culturas = new ArrayList<Long>(0);

				// USU mode counts a project only when both user fields hold the logged user. LOC
				// counts every project, and FIL counts only projects whose filial id equals
				// idFilial.
				for (ProjetoAgricolaListagemTO projeto : projAreaList) {
					if (isUsuario() && (projeto.getUsuario().getIdLong() == idUsuarioLogado && projeto.getUsuarioProjetoAgricola().getIdLong() == idUsuarioLogado)) {
						culturas.add(projeto.getCultura().getIdLong());
					} else if (isLocal() || (isFilial() && projeto.getFilial().getId().equals(idFilial))) {
						culturas.add(projeto.getCultura().getIdLong());
					}
				}

				// Unsaved rows count only for the same safra and location. The mode here comes
				// from the sglUsuarioOuFilial argument, not from the parameter.
				for (ProjetoAgricolaListagemEntity item : slickGrid.getModificados()) {
					if (item.getSafra().getIdLong() == safraLong && item.getLocal().getIdLong() == Long.parseLong(idLocal)) {
						if (sglUsuarioOuFilial.equals(EParametrosAgricola.FIL.toString()) && !StringUtil.isEmpty(idFilial)) {
							if (item.getFilial().getIdLong() == Long.parseLong(idFilial)) {
								culturas.add(item.getCultura().getIdLong());
							}
						} else if (sglUsuarioOuFilial.equals(EParametrosAgricola.USU.toString())) {
							if (item.getParceiro().getIdLong() == Long.parseLong(idCliente)) {
								culturas.add(item.getCultura().getIdLong());
							}
						} else if (sglUsuarioOuFilial.equals(EParametrosAgricola.LOC.toString())) {
							culturas.add(item.getCultura().getIdLong());
						}
					}
				}

				// In FIL mode with no branch chosen ("null"), no culture is offered.
				if (isFilial()) {
					if (idFilial.equals("null")) {
						retorno = new ArrayList<ComboTO>(0);
					}
				}

				List<Long> culturasPorUsuarioESafra = getCulturasPorUsuarioESafra(idUsuarioLogado, safraLong);

				// The removal below runs only when the per-user parameter is 1. With 0, culturas
				// is built but nothing is removed.
				isValidaUsuarioCultura = (buscarParametroPermissaoUsuarioCultura() == 1);

				// A culture is dropped if it is already used or not assigned to the user for this
				// safra. For options {1, 2, 3}, culturas {2} and user cultures {1, 2}: 2 is used
				// and 3 is not assigned, so only 1 is left.
				if (ModelUtil.listNotEmpty(culturas)) {
					Iterator<ComboTO> iterator = retorno.iterator();
					while (iterator.hasNext()) {
						ComboTO combo = iterator.next();
						if (isValidaUsuarioCultura && (culturas.contains(combo.getIdLong()) || !culturasPorUsuarioESafra.contains(combo.getIdLong()))) {
							iterator.remove();
						}
					}
				} else if (isValidaUsuarioCultura && ModelUtil.listIsEmpty(culturas)) {
					// With no culture in use, only the user assignment test applies.
					Iterator<ComboTO> iterator = retorno.iterator();
					while (iterator.hasNext()) {
						ComboTO combo = iterator.next();
						if (isValidaUsuarioCultura && !culturasPorUsuarioESafra.contains(combo.getIdLong())) {
							iterator.remove();
						}
					}
				}

			}
		}
		listener.atualizarCulturaList(retorno);
		listener.atualizaComboTO(retorno);
	}

	/**
	 * Multi-location form of getCulturaList. The subquery is limited to any of the given
	 * locations, and the cliente ids go to its usuarios filter. idSafra is parsed without an empty
	 * check, so it must hold a number. Only atualizaComboTO is notified.
	 */
	@Override
	public void getCulturaListMulti(String term, String idSafra, Long[] idCliente, Long[] idLocal, String idFilial, String sglUsuarioOuFilial) throws WSException {
		CulturaQueryBuilder query = new CulturaQueryBuilder();
		query.somenteAtivos();
		long safraLong = Long.parseLong(idSafra);
		query.safra(safraLong);
		query.descricao(term, false);

		ProjetoAgricolaQueryBuilder subquery = new ProjetoAgricolaQueryBuilder();
		Set<Long> locais = new HashSet<Long>(Arrays.asList(idLocal));
		subquery.local(locais);
		Set<Long> usuarios = new HashSet<Long>(Arrays.asList(idCliente));
		subquery.usuarios(usuarios);

		subquery.safra(safraLong);

		if (isFilial() && !StringUtil.isEmpty(idFilial)) {
			if (!"null".equals(idFilial)) {
				subquery.filial(Long.parseLong(idFilial));
			}
		} else {
			if (isUsuario()) {
				Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuarioLogado);
				subquery.usuario(usuario);
			}
		}

		subquery.addProjection("cultura");

		query.not_in("idCultura", subquery.getQueryObject());

		query.setOrder(new QueryOrder("descricao", true));

		List<ComboTO> retorno = query.getComboList();

		if (idCliente != null && idLocal != null) {
			IProjetoAgricolaAreaDAO paaDAO = DAOFactory.getDao(ProjetoAgricolaArea.class);
			Long[] safra = new Long[] { safraLong };
			Long[] usuario = new Long[] { new Long(this.idUsuarioLogado) };

			List<ProjetoAgricolaListagemTO> projAreaList = paaDAO.getProjetoAgricolaEAreaList(idCliente, idLocal, usuario, safra, null, null, null, null, buscarParametroUsuarioOuFilial(), null,
					buscarParametroPermissaoUsuarioCultura(), idUsuarioLogado, ProjetoAgricolaListagemTO.class);

			List<Long> culturas = new ArrayList<Long>(0);
			// Same mode rules as getCulturaList; in FIL mode each project's filial id is compared
			// with idFilial.
			for (ProjetoAgricolaListagemTO projeto : projAreaList) {
				if (isUsuario() && (projeto.getUsuario().getIdLong() == idUsuarioLogado && projeto.getUsuarioProjetoAgricola().getIdLong() == idUsuarioLogado)) {
					culturas.add(projeto.getCultura().getIdLong());
				} else if (isLocal()) {
					culturas.add(projeto.getCultura().getIdLong());
				} else if (isFilial()) {
					if (projeto.getFilial().getId().equals(idFilial)) {
						culturas.add(projeto.getCultura().getIdLong());
					}
				}
			}

			// Unsaved rows count when their safra matches and their location is one of idLocal. In
			// FIL mode they also need idFilial to be neither empty nor "null".
			for (ProjetoAgricolaListagemEntity item : slickGrid.getModificados()) {
				if (item.getSafra().getIdLong() == safraLong && Arrays.asList(idLocal).contains(item.getLocal().getIdLong())) {
					if (sglUsuarioOuFilial.equals(EParametrosAgricola.FIL.toString()) && !StringUtil.isEmpty(idFilial) && !"null".equals(idFilial)) {
						if (item.getFilial().getIdLong() == Long.parseLong(idFilial)) {
							culturas.add(item.getCultura().getIdLong());
						}
					} else if (sglUsuarioOuFilial.equals(EParametrosAgricola.USU.toString())) {
						if (Arrays.asList(idCliente).contains(item.getParceiro().getIdLong())) {
							culturas.add(item.getCultura().getIdLong());
						}
					} else if (sglUsuarioOuFilial.equals(EParametrosAgricola.LOC.toString())) {
						culturas.add(item.getCultura().getIdLong());
					}
				}
			}

			if (isFilial()) {
				if (idFilial.equals("null")) {
					retorno = new ArrayList<ComboTO>(0);
				}
			}

			List<Long> culturasPorUsuarioESafra = getCulturasPorUsuarioESafra(idUsuarioLogado, safraLong);

			isValidaUsuarioCultura = (buscarParametroPermissaoUsuarioCultura() == 1);

			// Together, the two tests drop cultures already used or not assigned to the user for
			// this safra, as in getCulturaList.
			if (ModelUtil.listNotEmpty(culturas)) {
				Iterator<ComboTO> iterator = retorno.iterator();
				while (iterator.hasNext()) {
					ComboTO combo = iterator.next();
					if ((isValidaUsuarioCultura && (culturas.contains(combo.getIdLong())))) {
						iterator.remove();
					} else if ((isValidaUsuarioCultura && (!culturasPorUsuarioESafra.contains(combo.getIdLong())))) {
						iterator.remove();
					}
				}
			} else {
				if (isValidaUsuarioCultura && ModelUtil.listIsEmpty(culturas)) {
					Iterator<ComboTO> iterator = retorno.iterator();
					while (iterator.hasNext()) {
						ComboTO combo = iterator.next();
						if (isValidaUsuarioCultura && (!culturasPorUsuarioESafra.contains(combo.getIdLong()))) {
							iterator.remove();
						}
					}
				}
			}
		}
		listener.atualizaComboTO(retorno);
	}

	/**
	 * Active technology levels whose description matches term, ordered by description, with no
	 * paging.
	 */
	public void getNivelTecnologicoList(String term) throws WSException {
		NivelTecnologicoQueryBuilder query = new NivelTecnologicoQueryBuilder();
		query.descricao(term, false);
		query.somenteAtivos();
		query.setOrder(new QueryOrder("descricao", true));
		List<ComboTO> list = query.getComboList();
		listener.atualizaComboTO(list);
	}

	/**
	 * idVariedade 0 means no variety is selected. Otherwise the selected one is moved to the
	 * front, so [5, 9, 12] with 12 selected becomes [12, 5, 9].
	 */
	public void getVariedadeList(String term, long idCultura, long idVariedade) throws WSException {
		VariedadeQueryBuilder query = new VariedadeQueryBuilder();
		query.somenteAtivos();
		query.descricao(term, false);
		query.cultura(idCultura);
		query.setOrder(new QueryOrder("descricao", true));
		List<ComboTO> list = query.getComboList();

		// Move a variedade selecionada para o inicio da lista
		if (idVariedade != 0) {
			for (Iterator<ComboTO> iterator = list.iterator(); iterator.hasNext();) {
				ComboTO comboTO = iterator.next();
				long idLong = comboTO.getIdLong();
				if (idVariedade == idLong) {
					// The loop breaks right after changing the list. Iterating further after a
					// direct remove would make the iterator throw ConcurrentModificationException.
					list.remove(comboTO);
					list.add(0, comboTO);
					break;
				}
			}
		}

		listener.atualizaComboTO(list);
	}

	/**
	 * Validates and stages one row. While the grid stores the TO, its id is set to the area id, or
	 * to 0 for a new area. The id is then restored before the listener is told, so the client gets
	 * back its own row id. The row's user is set to the given logged user.
	 */
	public synchronized void add(ProjetoAgricolaListagemTO to, Usuario usuarioLogado) throws WSException, ValidationException {
		validateItem(to);
		Long idTO = to.getId();
		if (to.getIdProjetoAgricolaArea() != null)
			to.setId(to.getIdProjetoAgricolaArea());
		else
			to.setId(0L);
		to.setUsuario(new ComboTO(usuarioLogado.getIdUsuario(), usuarioLogado.getNome()));
		slickGrid.addItem(to);
		to.setId(idTO);
		listener.atualizaItem(to);
	}

	/**
	 * Rejects the save when any modified row's partner has the PRO partner type and the prospect
	 * parameter is off. A DAOException is only logged and ends the check without an error.
	 */
	public void isProspect(List<ProjetoAgricolaListagemEntity> list) throws ValidationException, WSException {
		try {
			for (ProjetoAgricolaListagemEntity entity : list) {
				IParceiroTipoParceiroDAO dao = DAOFactory.getDao(ParceiroTipoParceiro.class);
				ITipoParceiroDAO tpDAO = DAOFactory.getDao(TipoParceiro.class);
				if (entity.getParceiro() != null) {
					Parceiro parceiro = new Parceiro();
					parceiro.setIdParceiro(entity.getParceiro().getIdLong());
					TipoParceiro tipoParceiro = tpDAO.findBySigla("PRO", false);
					ParceiroTipoParceiro ptp = dao.busca(tipoParceiro, parceiro);
					if (ptp != null && ptp.getTipoParceiro().getSglTipoParceiro().equals("PRO") && !buscarParametroParceiroProspect())
						throw new WSException(AppMessages.get("msg.validacao.projeto.agricola.cadastro.prospect"));
				}
			}
		} catch (DAOException e) {
			Log.getLogger(this.getClass()).error("erro ao recuperar parceiroTipoParceiro");
		}
	}

	/**
	 * The first isValid checks the required fields before the area rules, which call setScale on
	 * tamanhoArea and so need it set. A blank description defaults to "Área".
	 */
	private void validateItem(ProjetoAgricolaListagemTO to) throws ValidationException, WSException {
		EntityValidatorTemplate val = new EmptyEntityValidator();
		
		val.get("safra").add(new NotNullValidator()).value(to.getSafra());
		val.get("cultura").add(new NotNullValidator()).value(to.getCultura());

		if (isFilial()) {
			val.get("filial").add(new NotNullValidator()).value(to.getFilial());
		}

		val.get("tamanhoArea").add(new NotNullValidator()).value(to.getTamanhoArea());
		val.get("tamanhoArea").add(new NotZeroValidator()).value(to.getTamanhoArea());
		val.isValid(null);

		if (StringUtil.isEmpty(to.getDescricao())) {
			to.setDescricao("\u00c1rea");
		}

		this.validarAreaArrendadaPropria(to, val);
		this.validarAreaMapeamento(to.getIdProjetoAgricolaArea(), to.getTamanhoArea());
		this.validarVariedadeCultura(to, val);
	}

	/**
	 * Runs only when both ids are set and the variety is not 0. An invalid pair adds a failing
	 * rule on variedade before isValid.
	 */
	private void validarVariedadeCultura(ProjetoAgricolaListagemTO to, EntityValidatorTemplate val) throws ValidationException, DAOException {
		Long idCultura = to.getCultura() != null ? to.getCultura().getIdLong() : null;
		Long idVariedade = to.getVariedade() != null ? to.getVariedade().getIdLong() : null;
		if (idCultura != null && idVariedade != null && idVariedade != 0) {
			if (!verificaVariedadeCultura(idCultura, idVariedade)) {
				val.get("variedade").add(new ProjetoAgricolaAreaValidator("validation.object.variedade.invalida")).value(null);
			}
			val.isValid(null);
		}
	}

	/**
	 * True when an active variety with this id belongs to the culture.
	 */
	public boolean verificaVariedadeCultura(Long idCultura, Long idVariedade) throws DAOException {
		VariedadeQueryBuilder query = new VariedadeQueryBuilder();
		query.somenteAtivos();
		query.cultura(idCultura);
		query.variedade(idVariedade);
		Integer count = query.getCount();
		return count != null && count > 0;
	}

	/**
	 * Applies only to saved areas (id neither null nor 0) whose mapping has GPS points. The typed
	 * size, truncated and rounded up to the configured decimals, must bracket the stored size
	 * truncated to 3 decimals. With typed 10.456 and 2 decimals the bounds are 10.45 and 10.46: a
	 * stored 10.4589 gives 10.458 and passes, while 10.470 fails.
	 */
	private void validarAreaMapeamento(Long idProjetoAgricolaArea, BigDecimal tamanhoAreaTalhao) throws ValidationException, WSException {
		if (idProjetoAgricolaArea != null && idProjetoAgricolaArea.longValue() != 0) {
			IProjetoAgricolaAreaDAO daoArea = DAOFactory.getDao(ProjetoAgricolaArea.class);
			ProjetoAgricolaArea area = daoArea.findByPk(idProjetoAgricolaArea);
			EntityValidatorTemplate val = new EmptyEntityValidator();
			MapeamentoGenericTO mapeamentoArea = TalhaoLogic.buscaDadosMapeamento(idProjetoAgricolaArea);

			if (mapeamentoArea != null && !mapeamentoArea.getPontoGpsList().isEmpty()) {
				BigDecimal tamanhoAreaValidacaoDown = tamanhoAreaTalhao.setScale(getQuantidadeCasasDecimais(), RoundingMode.DOWN);
				BigDecimal tamanhoAreaValidacaoUp = tamanhoAreaTalhao.setScale(getQuantidadeCasasDecimais(), RoundingMode.UP);
				BigDecimal tamanhoArea = area.getTamanhoArea().setScale(3, RoundingMode.DOWN);
				if (tamanhoAreaValidacaoDown.compareTo(tamanhoArea) > 0 || tamanhoAreaValidacaoUp.compareTo(tamanhoArea) < 0) {
					val.get("tamanhoArea").add(new ProjetoAgricolaAreaValidator("projetoagricola.validacao.mapeamento.area.web")).value(null);
				}
			}

			val.isValid(null);
		}
	}
	
	/**
	 * Decimal places used for size comparisons, from QTD_CASAS_DECIMAIS. It is 2 when the
	 * parameter is unset or the lookup fails.
	 */
	private int getQuantidadeCasasDecimais() {
		int quantidade = 2;
		try {
			quantidade = ServiceManager.get(IGetParam.class).getInt("QTD_CASAS_DECIMAIS", 2);
		} catch (WSException e) {
			Log.getLogger(this.getClass()).error(e.getMessage(), e);
		}
		return quantidade;
	}

	/**
	 * Runs when either field has no configuration, or when both are visible and editable; && binds
	 * tighter than ||. A missing part counts as zero, and both parts are truncated to 3 decimals
	 * and written back to the TO.
	 */
	private void validarAreaArrendadaPropria(ProjetoAgricolaListagemTO to, EntityValidatorTemplate val) throws ValidationException, DAOException {
		
		this.carregarConfigCampos();

		// Valida apenas quando os campos de area propria/arrendada estao visiveis e editaveis
		if (configCampo.get("areapropriaha") == null || configCampo.get("areaarrendadaha") == null
				|| configCampo.get("areapropriaha").isPermiteVisualizar() && configCampo.get("areaarrendadaha").isPermiteVisualizar() && configCampo.get("areapropriaha").isEditavel()
						&& configCampo.get("areaarrendadaha").isEditavel()) {
			BigDecimal areaPropria;
			if (to.getAreaPropria() == null) {
				areaPropria = DecimalUtils.zero();
			} else {
				areaPropria = to.getAreaPropria().setScale(3, RoundingMode.DOWN);
			}

			BigDecimal decimal;
			if (to.getAreaArrendada() == null) {
				decimal = DecimalUtils.zero();
			} else {
				decimal = to.getAreaArrendada().setScale(3, RoundingMode.DOWN);
			}

			BigDecimal tamanhoTotal = to.getTamanhoArea().setScale(3, RoundingMode.DOWN);
			to.setAreaArrendada(decimal);
			to.setAreaPropria(areaPropria);

			// The sum must lie between the total truncated and rounded up to the configured
			// decimals. A total of 100.0049 becomes 100.004, with bounds 100.00 and 100.01: 60 +
			// 40.005 = 100.005 passes, 60 + 40.02 fails, and both fields get the error.
			BigDecimal tamanhoAreaValidacaoDown = tamanhoTotal.setScale(getQuantidadeCasasDecimais(), RoundingMode.DOWN);
			BigDecimal tamanhoAreaValidacaoUp = tamanhoTotal.setScale(getQuantidadeCasasDecimais(), RoundingMode.UP);
			BigDecimal somaDasAreas = DecimalUtils.somar(areaPropria, decimal);
			if (tamanhoAreaValidacaoDown.compareTo(somaDasAreas) > 0 || tamanhoAreaValidacaoUp.compareTo(somaDasAreas) < 0) {
				val.get("areaPropria").add(new ProjetoAgricolaAreaValidator()).value(null);
				val.get("areaArrendada").add(new ProjetoAgricolaAreaValidator()).value(null);
			}

			val.isValid(null);
		}
	}

	/**
	 * The steps run in order. Removed rows' ids are gathered, then the prospect check can abort
	 * before any image or row is deleted. Images are removed next, then extra production records
	 * are persisted and the grid is saved. Whole projects and GPS links are removed after that,
	 * and the results are published last.
	 */
	public void save() throws Exception {
		IProjetoAgricolaAreaDAO servicoDAO = DAOFactory.getDao(ProjetoAgricolaArea.class);
		IProjetoAgrAreaImgDAO imgDAO = DAOFactory.getDao(ProjetoAgrAreaImg.class);
		IProjetoAgricolaDAO daoPA = DAOFactory.getDao(ProjetoAgricola.class);

		List<ProjetoAgricolaListagemTO> ir = slickGrid.getItensRemovidos();
		List<Long> ids = new ArrayList<Long>(0);
		List<Long> idsImg = new ArrayList<Long>(0);

		for (ProjetoAgricolaListagemTO to : ir) {
			if (to != null) {
				// For each removed area, this collects its GPS area id, its image id and its
				// project's image id (the project's only once), and resets the project's image
				// flag to 0.
				ids.add(servicoDAO.getIdPontoGpsArea(to.getIdProjetoAgricolaArea()));
				idsImg.add(imgDAO.getIdImg(to.getIdProjetoAgricolaArea()));
				Long idImg = imgDAO.getIdProjetoAgricola(to.getIdProjetoAgricola());
				if (!idsImg.contains(idImg))
					idsImg.add(idImg);
				daoPA.updateIdnImagemAtualizada(to.getIdProjetoAgricola(), (byte) 0);
			}
		}
		
		List<ProjetoAgricolaListagemEntity> im = slickGrid.getModificados();

		isProspect(im);

		// Images are removed in their own transaction, after the prospect check, so a later
		// failure in save does not bring them back.
		removerVinculoImg(idsImg);
		
		// With extra fields on, production records edited in the grid are persisted directly,
		// apart from the grid DAO save.
		if(this.buscarParametroCamposExtras()) {
		
			IProjetoAgrAreaProducaoDAO paapDAO = DAOFactory.getDao(ProjetoAgrAreaProducao.class);
			for(ProjetoAgricolaListagemEntity entity : im) {
				
				if(ModelUtil.listNotEmpty(entity.getProjetoAgrAreaProducao())) {										
					for(ProjetoAgrAreaProducao pa: entity.getProjetoAgrAreaProducao()) {
						paapDAO.persist(pa);
					}
				}
			}
		}

		
		
		// The grid DAO saves the pending grid changes. Its saved items and successful deletions,
		// together with the grid's per-item errors, are reported through SlickGridSaveCommand.
		ProjetoAgricolaListagemGridDAO dao = new ProjetoAgricolaListagemGridDAO(slickGrid, idUsuarioLogado);
		List<ProjetoAgricolaListagemTO> itensSalvos = dao.save(null);

		if (projetoAgricolaRemovido != null && !projetoAgricolaRemovido.isEmpty()) {
			dao.removeProjetoAgricolaList(projetoAgricolaRemovido);
		}
		
		// GPS links are removed only after the grid save has run.
		if (ids != null && !ids.isEmpty()) {
			removerVinculosPontoGPS(ids);
		}
		List<ProjetoAgricolaListagemTO> itensRemovidos = dao.getDeletedSuccessList();
		Map<Long, SlickGridItemError> itensComErro = slickGrid.getItensComErro();


		new SlickGridSaveCommand(listener).execute(itensComErro, itensRemovidos, itensSalvos);
	}
	
	/**
	 * Deletes the images in one transaction and skips null ids. A WSException rolls the
	 * transaction back and is rethrown.
	 */
	private void removerVinculoImg(List<Long> itensRemovidos) throws WSException {
		try {
			DAOFactory.getFactory().beginTransaction();
			
			IProjetoAgrAreaImgDAO imgDAO =  DAOFactory.getDao(ProjetoAgrAreaImg.class);
			ProjetoAgrAreaImg img;
			
			for(Long id : itensRemovidos) {
				if(id != null) {
					img = imgDAO.findByPk(id);
					imgDAO.remove(img);
				}
			}
			
			DAOFactory.getFactory().commitTransaction();
		} catch (WSException e) {
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
	}

	/**
	 * All steps share one transaction. Child areas are detached and points deleted before the
	 * areas themselves, so nothing left refers to a deleted area, and a WSException rolls all of
	 * it back.
	 */
	private void removerVinculosPontoGPS(List<Long> itensRemovidos) throws WSException, ValidationException {
		try {
			DAOFactory.getFactory().beginTransaction();
			
			IPontoGpsAreaDao areaDAO = DAOFactory.getDao(PontoGpsArea.class);
			IPontoGpsDao gpsDAO = DAOFactory.getDao(PontoGps.class);
			
			HashSet<Long> pontoGpsAreas = new HashSet<Long>(itensRemovidos);
			
			// Ponto GPS Query
			PontoGpsQueryBuilder queryPontoGps = new PontoGpsQueryBuilder();
			queryPontoGps.pontoGpsArea(pontoGpsAreas);
			Set<Long> idsPontoGps = queryPontoGps.getIds();
			
			// Ponto GPS Area Query
			PontoGpsAreaQueryBuilder query = new PontoGpsAreaQueryBuilder();
			query.pontoGpsAreaSuperior(pontoGpsAreas);
			
			PontoGpsArea pga;
			for (IPrimaryKey o:query.getLista()) {
				pga = (PontoGpsArea) o;
				pga.setPontoGpsAreaSuperior(null);
				areaDAO.persist(pga);
			}
			
			gpsDAO.removeByIds(idsPontoGps.toArray(new Long[] {}));
			areaDAO.removeByIds(itensRemovidos.toArray(new Long[] {}));
			DAOFactory.getFactory().commitTransaction();
		} catch (WSException e) {
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}

	}

	/**
	 * Listing row ids begin with a digit that marks the row type; 3 marks project rows.
	 */
	public Long[] getIdProjAgricolaByItems(Long[] ids) {
		final String startWith = "3";

		return getIdsByItems(ids, startWith);
	}

	/**
	 * 4 marks area rows.
	 */
	public Long[] getIdProjAgrAreaByItems(Long[] ids) {
		final String startWith = "4";

		return getIdsByItems(ids, startWith);
	}

	/**
	 * Keeps ids whose text starts with startWith and drops that first digit, so [3125, 4007, 2001]
	 * with "3" gives [125]. A null array gives null.
	 */
	private Long[] getIdsByItems(Long[] ids, final String startWith) {
		Long[] ls = null;
		if (ids != null) {
			List<Long> list = new ArrayList<Long>();
			for (Long id : ids) {
				String sID = id.toString();
				if (sID.startsWith(startWith)) {
					boolean negative = false;
					if (id < 0) {
						negative = true;
						id = id * -1;
					}

					id = new Long(sID.substring(1));
					id = negative ? id * -1 : id;

					list.add(id);
				}
			}
			ls = list.toArray(new Long[] {});
		}
		return ls;
	}

	/**
	 * Synchronized like add, since both change slickGrid.
	 */
	public synchronized void remove(Long id) throws Exception {
		removeItemByTipo(id);
	}

	// O primeiro digito do id indica o tipo da linha da grid
	private void removeItemByTipo(Long id) throws Exception {
		// The sign is set aside, the first digit is stripped and the sign is restored: 3125
		// becomes project 125, and -4007 becomes area -7. Prefixes 2 and 1 are accepted and
		// ignored.
		boolean negative = false;
		if (id < 0) {
			negative = true;
			id = id * -1;
		}

		String sID = id.toString();
		id = new Long(sID.substring(1));
		id = negative ? id * -1 : id;

		// An area is checked by validaRemover before it is removed from the grid.
		if (sID.startsWith("4")) {
			validaRemover(id);
			slickGrid.remove(id);
		} else if (sID.startsWith("3")) {
			// For a project, unsaved grid rows of that project are dropped first. Each stored area
			// is then checked and removed, and the project id is recorded so save deletes the
			// project itself.
			List<ProjetoAgricolaListagemEntity> modificados = slickGrid.getModificados();
			for (ProjetoAgricolaListagemEntity entity : modificados) {
				if (entity.getIdProjetoAgricola().equals(id)) {
					slickGrid.remove(entity.getIdProjetoAgricolaArea());
				}
			}
			List<ProjetoAgricolaArea> list = getAreasByProjeto(id);
			for (ProjetoAgricolaArea area : list) {
				validaRemover(area.getPK());
				slickGrid.remove(area.getPK());
			}
			projetoAgricolaRemovido.add(id);
		} else if (sID.startsWith("2")) {
		} else if (sID.startsWith("1")) {
		}
	}

	/**
	 * Areas not found in the database, such as ones not yet saved, are not checked.
	 */
	private void validaRemover(Long id) throws Exception {
		IProjetoAgricolaAreaDAO dao = DAOFactory.getDao(ProjetoAgricolaArea.class);
		ProjetoAgricolaArea area = dao.findByPk(id);
		Usuario usuario = new Usuario();
		usuario.setPK(this.idUsuarioLogado);
		if (area != null) {
			new ExcluirProjetoAgricolaAreaBO().validaExclusaoArea(area, usuario, "");
		}
	}

	/**
	 * The query argument is a ProjetoAgricola that holds only the primary key.
	 */
	public List<ProjetoAgricolaArea> getAreasByProjeto(Long id) throws DAOException {
		IProjetoAgricolaAreaDAO dao = DAOFactory.getDao(ProjetoAgricolaArea.class);
		ProjetoAgricola projetoAgricola = new ProjetoAgricola();
		projetoAgricola.setPK(id);
		return dao.findByProjetoAgricola(projetoAgricola);
	}

	/**
	 * Pending project removals are cleared along with the grid reset, so a later save does not
	 * delete them.
	 */
	public void cancel() throws WSException {
		projetoAgricolaRemovido.clear();
		slickGrid.cancelar(null, new SlickGridCancelCommand(listener));
	}

	/**
	 * Turns cloned areas into listing rows and publishes them. They are not added to slickGrid, so
	 * they are shown but not staged for save.
	 */
	public void atualizaClone(List<ProjetoAgricolaArea> clone) {
		ProjetoAgricolaArea projetoAgricolaArea;
		ProjetoAgricolaListagemEntity entity;
		List<ProjetoAgricolaListagemTO> listTO = new ArrayList<ProjetoAgricolaListagemTO>(0);
		for (Iterator<ProjetoAgricolaArea> iterator = clone.iterator(); iterator.hasNext();) {
			projetoAgricolaArea = iterator.next();
			entity = new ProjetoAgricolaListagemEntity(projetoAgricolaArea);
			listTO.add(new ProjetoAgricolaListagemParser().parseTO(entity));
		}
		listener.atualizaItems(listTO);
	}

	/**
	 * isFilial, isLocal and isUsuario each read the model parameter on every call.
	 */
	public boolean isFilial() {
		String sgl = buscarParametroUsuarioOuFilial();
		return sgl.equals(EParametrosAgricola.FIL.toString());
	}

	public boolean isLocal() {
		String sgl = buscarParametroUsuarioOuFilial();
		return sgl.equals(EParametrosAgricola.LOC.toString());
	}

	public boolean isUsuario() {
		String sgl = buscarParametroUsuarioOuFilial();
		return sgl.equals(EParametrosAgricola.USU.toString());
	}

	/**
	 * Returns "LOC" when the parameter is unset and null when the lookup throws.
	 */
	public String buscarParametroUsuarioOuFilial() {
		IGetParam getParam = ServiceManager.get(IGetParam.class);
		String sgl = null;
		try {
			sgl = getParam.getString("sim3gm.agricola.projetoagricola.modelo", "LOC");
		} catch (WSException e) {
			Log.getLogger(this.getClass()).error("Erro oao recuperar parametro");
		}
		return sgl;
	}

	/**
	 * Any nonzero value allows projects for prospect partners; an unset parameter or a failed
	 * lookup gives false.
	 */
	public boolean buscarParametroParceiroProspect() {
		IGetParam getParam = ServiceManager.get(IGetParam.class);
		long isProspect = 0L;
		try {
			isProspect = getParam.getLong(ConfigParametros.SIM3G_PARCEIRO_PROSPECT_IDNPERMITEPROJETOAGRICOLA, 0L);
		} catch (WSException e) {
			Log.getLogger(this.getClass()).error("Erro oao recuperar parametro");
		}
		return isProspect == 0L ? false : true;
	}

	/**
	 * Any nonzero value turns the extra grid fields on; an unset parameter or a failed lookup
	 * gives false.
	 */
	public boolean buscarParametroCamposExtras() {
		IGetParam getParam = ServiceManager.get(IGetParam.class);
		long isExibir = 0L;
		try {
			isExibir = getParam.getLong("sim3gm.agricola.projetoagricola.exibirCamposExtrasNaGrid", 0L);
		} catch (WSException e) {
			Log.getLogger(this.getClass()).error("Erro oao recuperar parametro");
		}
		return isExibir == 0L ? false : true;
	}

	/**
	 * Returns true when some occurrence recorded on the project's areas is not among the active
	 * degenerative occurrences of its type for the given culture. It stops at the first such
	 * occurrence, and with no occurrences it returns false.
	 */
	@Override
	public boolean validarVinculoOcorrenciasCultura(Long projetoAgricola, Long cultura) throws DAOException {

		Set<Long> areas = new ProjetoAgricolaAreaQueryBuilder().projeto(projetoAgricola).getIds();

		List<OcorrenciaIdentificada> ocorrencias = new OcorrenciaIdentificadaQueryBuilder().projetoAgricolaAreas(areas).getLista();

		boolean naoExiste = false;
		boolean ocorrenciaNaoExiste;
		Long tipoOcorrencia;
		boolean projetoAgricolaNaoExiste = false;
		List<ComboTO> combos;
		Long idODCultura;
		Long idODOcorrencia;

		for (OcorrenciaIdentificada ocorrencia : ocorrencias) {

			tipoOcorrencia = ocorrencia.getOcorrenciaDegenerativa().getTipoOcorrencia().getPK();

			OcorrenciaDegenerativaQueryBuilder query = new OcorrenciaDegenerativaQueryBuilder();
			query.somenteAtivos().tipoOcorrencia(tipoOcorrencia).cultura(cultura);
			combos = query.getComboList();
			ocorrenciaNaoExiste = true;
			// The combo ids are degenerative occurrence ids. An occurrence whose degenerative id
			// is 14 passes only if 14 is among the combos.
			for (ComboTO comboTO : combos) {
				idODCultura = comboTO.getIdLong();
				idODOcorrencia = ocorrencia.getOcorrenciaDegenerativa().getPK();

				if (idODCultura.compareTo(idODOcorrencia) == 0) {
					ocorrenciaNaoExiste = false;
					break;
				}
			}

			if (ocorrenciaNaoExiste) {
				projetoAgricolaNaoExiste = true;
				break;
			}
		}

		if (projetoAgricolaNaoExiste) {
			naoExiste = true;
		}

		return naoExiste;
	}

	/**
	 * Same test over several projects; a null or empty array gives false.
	 */
	public boolean validarVinculoOcorrenciasCulturaMultiplas(Long[] projetoAgricola, Long cultura) throws DAOException {

		boolean naoExiste = false;
		if (projetoAgricola != null && projetoAgricola.length > 0) {
			Set<Long> ids = new HashSet<Long>(Arrays.asList(projetoAgricola));
			Set<Long> areas = new ProjetoAgricolaAreaQueryBuilder().projetos(ids).getIds();

			List<OcorrenciaIdentificada> ocorrencias = new OcorrenciaIdentificadaQueryBuilder().projetoAgricolaAreas(areas).getLista();

			boolean ocorrenciaNaoExiste;
			Long tipoOcorrencia;
			boolean projetoAgricolaNaoExiste = false;
			List<ComboTO> combos;
			Long idODCultura;
			Long idODOcorrencia;

			for (OcorrenciaIdentificada ocorrencia : ocorrencias) {

				tipoOcorrencia = ocorrencia.getOcorrenciaDegenerativa().getTipoOcorrencia().getPK();

				OcorrenciaDegenerativaQueryBuilder query = new OcorrenciaDegenerativaQueryBuilder();
				query.somenteAtivos().tipoOcorrencia(tipoOcorrencia).cultura(cultura);
				combos = query.getComboList();
				ocorrenciaNaoExiste = true;
				for (ComboTO comboTO : combos) {
					idODCultura = comboTO.getIdLong();
					idODOcorrencia = ocorrencia.getOcorrenciaDegenerativa().getPK();

					if (idODCultura.compareTo(idODOcorrencia) == 0) {
						ocorrenciaNaoExiste = false;
						break;
					}
				}

				if (ocorrenciaNaoExiste) {
					projetoAgricolaNaoExiste = true;
					break;
				}
			}

			if (projetoAgricolaNaoExiste) {
				naoExiste = true;
			}

		}
		return naoExiste;
	}

	/**
	 * Id of the BI report registered for the agricultural list dossier position.
	 */
	@Override
	public Long getIdRelatorioDossie() throws WSException {
		IRelatorioBISistemaDAO dao = DAOFactory.getDao(RelatorioBISistema.class);
		return dao.getIdRelatorioByChavePosicao(ERelatorioBISistemaPosicao.RELATORIO_AGRICOLA_LISTA_DOSSIE.getKey());
	}

	/**
	 * Builds two columns for each active PV or PO type: editable productivity in KG/ha and
	 * read-only production in KG. For a PO type with id 3 and description D, the fields are
	 * PO_PRODUTIVIDADE_3 and PO_PRODUCAO_3, the names getList uses for cell values. Other types
	 * get no columns.
	 */
	@Override
	public List<AgricolaColumnGridTO> configuraColumnGrid() throws DAOException {
		List<AgricolaColumnGridTO> columnsList = new ArrayList<AgricolaColumnGridTO>(0);

		ITipoProducaoAgricolaDAO tipoProDAO = DAOFactory.getDao(TipoProducaoAgricola.class);

		List<TipoProducaoAgricola> tipoProducaoAList = tipoProDAO.getListAtivos();

		for (TipoProducaoAgricola tpa : tipoProducaoAList) {
			if (tpa.getSglTipoProducaoAgricola().equals("PV")) {
				AgricolaColumnGridTO toScHa = new AgricolaColumnGridTO();
				toScHa.setName(tpa.getDescricao().concat(" (KG/ha)"));
				toScHa.setField(tpa.getSglTipoProducaoAgricola() + "_PRODUTIVIDADE_" + tpa.getIdTipoProducaoAgricola());
				toScHa.setEditable(true);
				columnsList.add(toScHa);

				AgricolaColumnGridTO toSc = new AgricolaColumnGridTO();
				toSc.setName(tpa.getDescricao().concat(" (KG)"));
				toSc.setField(tpa.getSglTipoProducaoAgricola() + "_PRODUCAO_" + tpa.getIdTipoProducaoAgricola());
				toSc.setEditable(false);
				columnsList.add(toSc);
			}

			if (tpa.getSglTipoProducaoAgricola().equals("PO")) {
				AgricolaColumnGridTO toScHa = new AgricolaColumnGridTO();
				toScHa.setName(tpa.getDescricao().concat(" (KG/ha)"));
				toScHa.setField(tpa.getSglTipoProducaoAgricola() + "_PRODUTIVIDADE_" + tpa.getIdTipoProducaoAgricola());
				toScHa.setEditable(true);
				columnsList.add(toScHa);

				AgricolaColumnGridTO toSc = new AgricolaColumnGridTO();
				toSc.setName(tpa.getDescricao().concat(" (KG)"));
				toSc.setField(tpa.getSglTipoProducaoAgricola() + "_PRODUCAO_" + tpa.getIdTipoProducaoAgricola());
				toSc.setEditable(false);
				columnsList.add(toSc);
			}
		}

		return columnsList;
	}

	/**
	 * A culture is required: idCultura 0 throws before the query runs. The stages are those of the
	 * culture, filtered by description.
	 */
	@Override
	public void getEstagioList(String term, long idProjetoAgricola, long idCultura, int first, int rowsPg) throws WSException {
		EstagioQueryBuilder query = new EstagioQueryBuilder();
		query.somenteAtivos();
		query.descricao(term, false);

		if (idCultura == 0)
			throw new WSException(AppMessages.get("standard.agricola.mensagem.gerar.projeto.agricola.sem.selecionar.cultura"));

		query.cultura(idCultura);

		query.setOrder(new QueryOrder("descricao", true));
		List<ComboTO> list = query.getComboList();
		listener.atualizaComboTO(list);
	}

	/**
	 * Returns the largest id among active production types, or 0 when there are none; with ids 1,
	 * 2 and 7 it returns 7.
	 */
	@Override
	public long getNumDinamColumns() throws DAOException {
		ITipoProducaoAgricolaDAO tipoProDAO = DAOFactory.getDao(TipoProducaoAgricola.class);
		List<TipoProducaoAgricola> tipoProducaoAList = tipoProDAO.getListAtivos();
		long maior = 0;
		for (TipoProducaoAgricola tipoProducaoAgricola : tipoProducaoAList) {
			if (tipoProducaoAgricola.getIdTipoProducaoAgricola() > maior) {
				maior = tipoProducaoAgricola.getIdTipoProducaoAgricola();
			}
		}

		return maior;
	}

	/* ##########  INICIO CLONAR PROJETOS AGRICOLA  ########## */

	@Override
	public EventDelegatorFactory.IEventDelegator<IProjetoAgricolaClonagemListener> getEventDelegatorClonar() {
		return (EventDelegatorFactory.IEventDelegator<IProjetoAgricolaClonagemListener>) listenerClonar;
	}

	/**
	 * Refills the clone grid with the current page of projects and publishes its rows and total
	 * count. Here the profissional default is the field idUsuarioLogado.
	 */
	@Override
	public void listClonar(String termo, Long[] cliente, Long[] local, Long[] filial, Long[] profissional, Long[] safra, Long[] cultura, Long usuarioHierarquia, Long projetoEncerrado, int first, int rowsPg)
			throws Exception {

		if (profissional == null || profissional.length == 0) {
			profissional = new Long[1];
			profissional[0] = idUsuarioLogado;
		}

		IProjetoAgricolaDAO dao = DAOFactory.getDao(ProjetoAgricola.class);
		SearchReturn sr = dao.getListProjetosAgricolas(termo, cliente, local, filial, profissional, safra, cultura, first, rowsPg, buscarParametroUsuarioOuFilial(), idUsuarioLogado, usuarioHierarquia,
				projetoEncerrado, ProjetoAgricolaClonagemTO.class);

		// The clone grid is cleared first, so it holds only the page just loaded.
		slickGridClonar.clearItens();
		slickGridClonar.addItens(sr.getList());
		listenerClonar.atualizaItems(sr.getList());
		listenerClonar.atualizaCount(sr.getCount().intValue());
	}

	/* ##########  FIM CLONAR PROJETOS AGRICOLA  ########## */

	public void getEstagioColheitaPorCulturaESgl(Long idCultura, String sgl) throws WSException {
		// A culture is required; stages must match it and the exact sigla.
		if (idCultura == null || idCultura.longValue() == 0) {
			throw new WSException(AppMessages.get("standard.agricola.mensagem.gerar.projeto.agricola.sem.selecionar.cultura"));
		}
		EstagioQueryBuilder query = new EstagioQueryBuilder();
		query.somenteAtivos();
		query.cultura(idCultura);
		query.fieldEQ("sglEstagio", sgl);
		List<ComboTO> list = query.getComboList();
		listener.atualizaComboTO(list);
	}

	public boolean isTipoProducao(Long id, String sgl) throws Exception {
		return EstimativaLogic.isTipoProducaoSelecionado(id, sgl);
	}

	/**
	 * Returns an empty string for a null or 0 id and for an unknown stage.
	 */
	@Override
	public String getSglEstagio(Long id) throws DAOException {
		String s;
		if (id == null || id == 0) {
			s = "";
		} else {
			EstagioQueryBuilder query = new EstagioQueryBuilder();
			query.field("idEstagio", id);
			Estagio e = query.getUniqueResult(false, true, false);
			if (e == null) {
				s = "";
			} else {
				s = e.getSglEstagio();
			}
		}
		return s;
	}

	/**
	 * Returns the cultures assigned to the user that are also linked to the safra, without
	 * repeats, in the order the DAO returns them.
	 */
	private List<Long> getCulturasPorUsuarioESafra(Long idUsuario, Long idSafra) throws WSException {
		IUsuarioCulturaDAO ucDao = DAOFactory.getDao(UsuarioCultura.class);
		ISafraCulturaDAO scDao = DAOFactory.getDao(SafraCultura.class);

		List<UsuarioCultura> ucList = ucDao.busca(idUsuario);
		List<Long> culturas = new ArrayList<Long>();

		for (UsuarioCultura usuarioCultura : ucList) {
			culturas.add(usuarioCultura.getCultura().getIdCultura());
		}

		List<SafraCultura> scList = scDao.buscaCulturasPorSafra(culturas, idSafra);

		List<Long> culturas1 = new ArrayList<Long>();

		for (SafraCultura safraCultura : scList) {

			if (culturas1.isEmpty()) {
				culturas1.add(safraCultura.getCultura().getIdCultura());
			} else {
				if (!culturas1.contains(safraCultura.getCultura().getIdCultura())) {
					culturas1.add(safraCultura.getCultura().getIdCultura());
				}
			}
		}
		
		return culturas1;
	}

	/**
	 * A value of 1 turns on the per-user culture filter; the default is 0. Unlike the other
	 * parameter readers, a failed lookup is thrown, not logged.
	 */
	private int buscarParametroPermissaoUsuarioCultura() throws WSException {
		return ServiceManager.get(IGetParam.class).getInt("sim3g.agricola.cultura.filtro.porusuario", 0);
	}

	/**
	 * Publishes the list to the listener and also returns it.
	 */
	public List<UsuarioTO> getUsuariosCarteira(long idLocal) throws DAOException {
		List<UsuarioTO> list = ProjetoAgricolaLogic.getUsuariosCarteira(idLocal);
		listener.serializaUsuarios(list);
		return list;
	}
	
	/**
	 * Wraps each link in a TO and publishes the list; nothing is returned.
	 */
	public void outrosProfissionais(Long idProjetoAgricola) throws DAOException {
		List<ProjetoAgricolaUsuario> list = ProjetoAgricolaLogic.getProjetoAgricolaUsuarioPorProjetoAgricola(idProjetoAgricola);
		List<ProjetoAgricolaUsuarioTO> retorno = new ArrayList<ProjetoAgricolaUsuarioTO>(list.size());
		for (ProjetoAgricolaUsuario pa : list) {
			retorno.add(new ProjetoAgricolaUsuarioTO(pa));
		}
		listener.outrosProfissionais(retorno);
	}

	/**
	 * Makes the project's user links match idUsuarios: links for users missing from the list are
	 * deleted and new users are linked. With links {4, 5} and request [5, 6], 4 is removed, 6 is
	 * added, and the caller's list ends up as [6]. The list must support Iterator.remove; a list
	 * from Arrays.asList would throw.
	 */
	public void saveOutrosProfissionais(Long idProjetoAgricola, List<Long> idUsuarios) throws DAOException, ValidationException {
		IProjetoAgricolaUsuarioDAO projAgrUsuDAO = DAOFactory.getDao(ProjetoAgricolaUsuario.class);
		List<ProjetoAgricolaUsuario> projAgrUsuList = ProjetoAgricolaLogic.getProjetoAgricolaUsuarioPorProjetoAgricola(idProjetoAgricola);

		Map<Long, ProjetoAgricolaUsuario> usuarioMap = new HashMap<Long, ProjetoAgricolaUsuario>();
		for (ProjetoAgricolaUsuario projAgrUsu : projAgrUsuList) {
			usuarioMap.put(projAgrUsu.getUsuario().getPK(), projAgrUsu);
		}

		for (Iterator<Long> it = idUsuarios.iterator(); it.hasNext();) {
			Long idUsu = it.next();
			ProjetoAgricolaUsuario du = usuarioMap.remove(idUsu);
			if (du != null) {
				it.remove();
			}
		}

		for (ProjetoAgricolaUsuario projAgrUsu : usuarioMap.values()) {
			projAgrUsuDAO.remove(projAgrUsu);
		}

		ProjetoAgricola pa = new ProjetoAgricola();
		pa.setIdProjetoAgricola(idProjetoAgricola);

		for (Long idUsu : idUsuarios) {
			ProjetoAgricolaUsuario projAgrUsu = new ProjetoAgricolaUsuario();
			Usuario usuario = new Usuario();
			usuario.setPK(idUsu);
			projAgrUsu.setProjetoAgricola(pa);
			projAgrUsu.setUsuario(usuario);
			projAgrUsuDAO.persist(projAgrUsu);
		}
	}

	public void getUsuariosCarteiraPorProjetoAgricola(Long idProjetoAgricola) throws DAOException {
		listener.serializaUsuarios(ProjetoAgricolaLogic.getUsuariosCarteiraPorProjetoAgricola(idProjetoAgricola));
	}

	/**
	 * Loaded once; later calls reuse the cached map.
	 */
	private void carregarConfigCampos() throws DAOException {
		if (configCampo == null) {
			configCampo = ConfiguracaoCadastro.buscaConfigEntidadeCampos("projetoagricola", true);
		}
	}
}
