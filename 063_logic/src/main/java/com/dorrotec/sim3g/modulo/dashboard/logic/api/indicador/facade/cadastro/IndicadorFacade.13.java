package com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.facade.cadastro;

import com.thoughtworks.xstream.XStream;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IRetornaLong;
import com.dorrotec.entity.util.api.comparator.ComparaLongs;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IConexaoDAO;
import com.dorrotec.sim3g.dao.api.IConsultaDAO;
import com.dorrotec.sim3g.dao.api.IFiltroPesquisaDAO;
import com.dorrotec.sim3g.dao.api.IFiltroPesquisaOpcaoDAO;
import com.dorrotec.sim3g.dao.api.IIndicadorDAO;
import com.dorrotec.sim3g.entity.api.enums.ESglTipoFiltro;
import com.dorrotec.sim3g.entity.api.model.Conexao;
import com.dorrotec.sim3g.entity.api.model.Consulta;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisa;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisaOpcao;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.entity.api.model.Mascara;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.modulo.dashboard.api.consulta.listener.IConsultaListener;
import com.dorrotec.sim3g.modulo.dashboard.api.consulta.to.ConsultaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacade;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacadeListener;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFiltroCorListener;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFiltroPesquisaListener;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.FiltroCorTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.FiltroPesquisaGlobalTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.FiltroPesquisaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorSerieTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorTO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisa.model.FiltroPesquisaEntity;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisa.model.FiltroPesquisaEntityFactory;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisa.util.FiltroPesquisaUtil;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.facade.cadastro.griddao.FiltroPesquisaGlobalGridDAO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.facade.permissaoacesso.griddao.IndicadorFiltroCorGridDAO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IIndicadorAggregate;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridSaveCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.usuario.logic.api.conexao.query.ConexaoQueryBuilder;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.LengthValidator;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Facade do cadastro de indicadores: mascaras e unidades de medida, filtro de
 * pesquisa global, conexoes, filtro de cores, consultas e textos de valor vazio.
 */
public class IndicadorFacade implements IIndicadorFacade{
	/**
	 * Interface que contem o aggregate root Indicador
	 */
	private IIndicadorAggregate indicador;

	private IIndicadorFacadeListener listener;

	private IIndicadorFiltroPesquisaListener filtroPesquisaListener;

	private IConsultaListener consultaListener;

	private IIndicadorFiltroCorListener indicadorFiltroCorListener;

	private List<String> headerColumnNumeric;

	private List<String> headerColumnNumericLocal;

	private Map<String, Class> sqlResultHeaderTypes;

	/**
	 * Classe que possui o grid de filtro global
	 */
	private SlickGridComponent<FiltroPesquisaGlobalTO> slickGridFiltroPesquisaGlobal;
	
	/**
	 * Classe que possui o grid de seleção de cores
	 */
	private SlickGridComponent<FiltroCorTO> slickGridFiltroCor;
	
	/**
	 * Classe que possui o grid de consulta
	 */
	private SlickGridComponent<ConsultaTO> slickGridConsulta;
	
	/**
	 * Map temporario para armazenar os itens que serão processados localmente no próprio objeto e inserido na view quando for necessario apenas
	 */
	private Map<String, String> textoValorVazioMapTemp;
	
	private IGetParam getParams;
	
	@Override
	public void atualizarMascaras(IndicadorTO indicador, List<IndicadorSerieTO> indicadorSerie) throws DAOException{

		ComboTO mascaraTO = indicador.getMascara();
		ComboTO unidadeMedida = indicador.getUnidadeMedida(); 

		if(isValidTO(mascaraTO)){  
			indicador.setMascara(getMascaraTO(mascaraTO));
		}

		if(isValidTO(unidadeMedida)){
			indicador.setUnidadeMedida(getUnidadeMedidaTO(unidadeMedida));
		}

		if(indicadorSerie != null && !indicadorSerie.isEmpty()){
			for (IndicadorSerieTO to : indicadorSerie) {

				ComboTO mascaraSerieTO = to.getMascara();
				ComboTO unidadeMedidaSerieTO = to.getUnidadeMedida();

				if(isValidTO(mascaraSerieTO)){  
					to.setMascara(getMascaraTO(mascaraSerieTO));
				}

				if(isValidTO(unidadeMedidaSerieTO)){
					to.setUnidadeMedida(getUnidadeMedidaTO(unidadeMedidaSerieTO));
				}
			}
		}

	}

	private boolean isValidTO(ComboTO to){
		// True only for a combo that carries an id but no description, meaning it still has to be
		// loaded from the database. A combo that already has a description is left as it is.
		return to != null && to.getId() != null && to.getDescricao() == null;
	}

	private ComboTO getMascaraTO(ComboTO mascaraTO) throws DAOException {

		Mascara mascara = (Mascara) DAOFactory.getDao(Mascara.class).findByPk(mascaraTO.getIdLong());
		ComboTO mascaraTO1 = new ComboTO(mascara);

		return mascaraTO1;
	}

	private ComboTO getUnidadeMedidaTO(ComboTO unidadeMedidaTO) throws DAOException {
		UnidadeMedida unidadeMedidaSerie = (UnidadeMedida) DAOFactory.getDao(UnidadeMedida.class).findByPk(unidadeMedidaTO.getIdLong());
		ComboTO unidadeMedidaTO1 = new ComboTO(unidadeMedidaSerie);

		return unidadeMedidaTO1;
	}
	
	@Override
	public void getFiltroPesquisaGlobalList() throws WSException{
		// Page 0 with 25 rows and no filters.
		getFiltroPesquisaGlobalList(null, null, null, null, null, null, 0, 25); //pega de 25 em 25 da lista (PÁGINA 0)			
	}
	
	private Long filtroPesquisaConexao;
	private String filtroPesquisaDescricao;
	private int filtroPesquisaFirst;
	private Byte[] filtroPesquisaIdnAtivo;
	private Byte[] filtroPesquisaIdnConfirmado;
	private String filtroPesquisaNomeParametro;
	private int filtroPesquisaRowsPg;
	private FiltroPesquisaEntity filtroPesquisaTemp;
	private String filtroPesquisaTermo;
	
	@Override
	public void getFiltroPesquisaGlobalList(String descricao, Long conexao, String nomeParametro, Byte[] idnAtivo, String termo, Byte[] idnConfirmado, int first, int rowsPg) throws WSException {
		// The last search criteria are kept in fields so that the same page can be requested again
		// later.
		this.filtroPesquisaDescricao = descricao;
		this.filtroPesquisaConexao = conexao;
		this.filtroPesquisaNomeParametro = nomeParametro;
		this.filtroPesquisaIdnAtivo = idnAtivo;
		this.filtroPesquisaIdnConfirmado = idnConfirmado;
		this.filtroPesquisaTermo = termo;
		this.filtroPesquisaFirst = first;
		this.filtroPesquisaRowsPg = rowsPg;
		IFiltroPesquisaDAO dao = (IFiltroPesquisaDAO) DAOFactory.getDao(FiltroPesquisa.class);
		SearchReturn sr = dao.getFiltroPesquisaGlobalList(descricao, conexao, nomeParametro, idnAtivo, termo, idnConfirmado,first, rowsPg, FiltroPesquisaGlobalTO.class);
		
		List list = sr.getList();
		Map<Long, FiltroPesquisaEntity> filtroPesquisaMap  = new HashMap<Long, FiltroPesquisaEntity>();     
		for (FiltroPesquisaGlobalTO to : (List<FiltroPesquisaGlobalTO>)list) {
			
			
			if(ESglTipoFiltro.SQL.toString().equals(to.getSglTipoFiltro()) && (to.getConexao() == null || to.getConexao().getDescricao() == null)){
				
				// SQL filters with no connection, or with a connection lacking a description, are
				// shown with id 0 and the default database label. This is the same id 0 entry that
				// getConexaoList puts first.
				to.setConexao(new ComboTO(Long.valueOf(0), AppMessages.get("cubo.base.dados.padrao")));
			}
			
			FiltroPesquisa fpDb  = (FiltroPesquisa)dao.findByPk(to.getId());
			
			FiltroPesquisaEntityFactory factory = new FiltroPesquisaEntityFactory();
			FiltroPesquisaEntity fpe = factory.createFrom(fpDb);
			
			filtroPesquisaMap.put(to.getId(), fpe);
			
		}
		
		filtroPesquisaListener.atualizaItems(list);
		// The count is the total from the search, not the size of the current page.
		filtroPesquisaListener.atualizaCount(sr.getCount().intValue());
		
	}
	
	public List<ComboTO> getConexaoList() throws WSException {
		List<ComboTO> listTO = new ArrayList<ComboTO>(); 
		IConexaoDAO dao = (IConexaoDAO) (IConexaoDAO) DAOFactory.getDao(Conexao.class);
		ConexaoQueryBuilder query = (ConexaoQueryBuilder) ConexaoQueryBuilder.and().somenteAtivos();
		
		List<Conexao> list = dao.execute(query.getQueryObject());
		// The default database entry with id 0 is always first, even when no active connection
		// exists.
		ComboTO padrao = new ComboTO(Long.valueOf(0), AppMessages.get("cubo.base.dados.padrao"));
		listTO.add(padrao);
		if (ModelUtil.listNotEmpty(list)) {
			
			for(Conexao conexao: list) {
				listTO.add(new ComboTO(conexao.getPK(), conexao.getDescricao()));
			}
			
		}
		return listTO;
	}
	
	@Override
	public void cancelarFiltroPesquisaGlobal(Long[] id) throws WSException{
		slickGridFiltroPesquisaGlobal.cancelar(id, new SlickGridCancelCommand(this.filtroPesquisaListener)); 	
	}
	
	@Override
	public void gravarFiltroPesquisaGlobal(Long[] id) throws Exception {
		FiltroPesquisaGlobalGridDAO dao = new FiltroPesquisaGlobalGridDAO(slickGridFiltroPesquisaGlobal);
		dao.save(id, new SlickGridSaveCommand(filtroPesquisaListener));
	}

	@Override
	public void getNomeParametroFiltroGlobal(Long idFiltroPesquisa)
			throws WSException {
		
		String nomeParam = null;
		if(idFiltroPesquisa != null){
			IFiltroPesquisaDAO dao = (IFiltroPesquisaDAO) DAOFactory.getDao(FiltroPesquisa.class);
			FiltroPesquisa fp = (FiltroPesquisa) dao.findByPk(idFiltroPesquisa);
			
			nomeParam = fp.getNomeParametro();
		}
		// The listener receives null when no filter id is given.
		listener.atualizaNomeParemetro(nomeParam);
		
	}
	
	public boolean validaDadoConexaoAtiva() {
		boolean ativa = false;
		for (int i = 0; i < indicador.getIndicadorConexaoVO().getConexoesTOList().size(); i++) {
			// Connection ids are held as strings and parsed here. A non-numeric id throws
			// NumberFormatException.
			long id = Long.parseLong((indicador.getIndicadorConexaoVO().getConexoesTOList().get(i)).getId());
			// Returns true as soon as the indicator's selected connection is found in the list.
			if(id == indicador.getIndicadorConexaoVO().getIdIndicadorConexao()) {
				ativa = true;
				break;
			}
		}
		return ativa;
	}
		
	@Override
	public void getFiltroCorList() throws WSException {
		List<FiltroCorTO> listTO = new ArrayList<FiltroCorTO>(); 
		// A new grid is built on every call, so any unsaved state from the previous grid is lost.
		slickGridFiltroCor = new SlickGridComponent<FiltroCorTO>(Indicador.class, FiltroCorTO.class);
		
		String corOrdenada = getCorOrdenada(indicador.getId().longValue());
		
		if(corOrdenada != null && !corOrdenada.isEmpty()){
			// The colours are stored as one comma-separated string with a trailing comma, as
			// written by saveCor. String.split drops the trailing empty piece, so "a,b," yields
			// two colours.
			String[] corOrdenadaArray = corOrdenada.split(",");
			
			for (int j = 0; j < corOrdenadaArray.length; j++) {
				FiltroCorTO filtroCorTO = new FiltroCorTO();
				filtroCorTO.setCorHexadecimal(corOrdenadaArray[j]);
				// Ordem is one-based while the id is zero-based. The first colour gets ordem 1 and
				// id 0.
				filtroCorTO.setOrdem(j+1);
				filtroCorTO.setId(Long.valueOf(j));
				listTO.add(filtroCorTO);
			}
		}
		
		slickGridFiltroCor.addItens(listTO);
		indicadorFiltroCorListener.atualizaItems(listTO);
		indicadorFiltroCorListener.atualizaCount(listTO.size());	
	}
	
	@Override
	public void addCor(FiltroCorTO to) throws Exception{		
		
		List<FiltroCorTO> corList = slickGridFiltroCor.getItens();
		
		FiltroCorTO itemTO = slickGridFiltroCor.getItem(to.getId());
		if(itemTO == null){
			// A new colour gets id equal to the current count and ordem one past it. With 3
			// colours it gets id 3 and ordem 4.
			to.setId(Long.valueOf(corList.size()));
			to.setOrdem(corList.size() + 1);
		} else {
			// An existing colour keeps its id and position, so editing never reorders the list.
			to.setId(itemTO.getId());
			to.setOrdem(itemTO.getOrdem());
		}
		
		slickGridFiltroCor.addItem(to);
		indicadorFiltroCorListener.atualizaItem(to);
		
		// Every add is persisted immediately.
		saveCor(null);
	}
	
	@Override
	public void saveCor(Long[] ids) throws WSException{
		// Nothing is saved while no indicator is loaded. The ids argument is not read.
		if(indicador != null){
			
			List<FiltroCorTO> corList = slickGridFiltroCor.getItens();
			
			StringBuilder sb = new StringBuilder();
			
			if(corList != null){
				// The grid is sorted by ordem before joining, so the stored string follows the
				// display order and not the insertion order.
				Collections.sort( corList, new ComparaLongs(new IRetornaLong() {
		 			public long getLong(Object objeto) {
		 				return ((FiltroCorTO) objeto).getOrdem();
		 			}
	 			}));
			}
			
			for (FiltroCorTO filtroCorTO : corList) {
				sb.append(filtroCorTO.getCorHexadecimal());
				// Each colour is followed by a comma, so the saved string always ends with one,
				// for example "a,b,".
				sb.append(",");
			}
			IndicadorFiltroCorGridDAO dao = new IndicadorFiltroCorGridDAO(indicador, slickGridFiltroCor);
		
			dao.save(sb.toString(), Long.valueOf(indicador.getId().longValue()));

		}
	}
	
	@Override
	public void ordenarCor(Long[] ids) throws Exception {
		
		List<FiltroCorTO> toList = slickGridFiltroCor.getItens();
		
		List<FiltroCorTO> auxList = new ArrayList<FiltroCorTO>();
		
		// The ids array must have one entry per grid item, in the new order. saveCor only sorts by
		// ordem, so the zero-based values set here order the same way as the one-based values set
		// elsewhere.
		for(int i = 0; i < toList.size(); i++){			
			FiltroCorTO to = slickGridFiltroCor.getItem(ids[i]);
			to.setOrdem(i);
			to.setId(Long.valueOf(ids[i]));
			auxList.add(to);
			slickGridFiltroCor.addItem(to);
			// The colour string is saved after each reposition, not once at the end.
			saveCor(null);
		}
		
		indicadorFiltroCorListener.atualizaItems(auxList);
		
	}
	
	public String getCorOrdenada(Long idIndicador) throws WSException {
		IIndicadorDAO indDao = (IIndicadorDAO) DAOFactory.getDao(Indicador.class);
		Indicador i = (Indicador) indDao.findByPk(indicador.getId().longValue());
		
		String corOrdenada = null;
		
		// Returns null when the indicator is not found in the database.
		if(i != null){
			corOrdenada = i.getCorOrdenada();
		}
		
		return corOrdenada;
	}

	@Override
	public void removerCor(Long id) throws WSException {
		FiltroCorTO item = slickGridFiltroCor.getItem(id);
		// The remaining colours keep their ordem values, and the gap left behind does not change
		// their sorted order.
		slickGridFiltroCor.remove(id);
		
		saveCor(null);
	}
	
	@Override
	public void gerenciarCacheFiltroPesquisaOpcao(boolean isFixo) {
		filtroPesquisaTemp.realizarCacheFiltroPesquisaOpcao(isFixo);
	} 
	
	@Override
	public void alterarDataPeriodo(String periodo) {
		
		filtroPesquisaTemp.alterarSglPeriodo(periodo);
		listener.atualizaCampo(periodo);
	}
	
	@Override
	public void gerarDataDinamica(int valorFrequencia, String sglFrequencia, String sglPeriodo, Date dataInicial, boolean isPeriodoAteData) {
		Date[] dataInicioEFim = FiltroPesquisaUtil.geraDataDinamica(sglFrequencia, sglPeriodo, valorFrequencia, dataInicial, isPeriodoAteData);
		
		// The array holds the start date at index 0 and the end date at index 1.
		listener.atualizaPreviewDataDinamica(dataInicioEFim[0], dataInicioEFim[1]);
	}
	
	@Override
	public Map<String, Class> getSqlResultHeaderTypes() {
		return this.sqlResultHeaderTypes;
	}
	
	public String getParametroTema() {
		String tema = "";
		try {
			// If reading the parameter fails, the theme falls back to an empty string.
			tema = getParams.getString("sim3gm.dashboard.tematabela");
		} catch (WSException e) {
			e.printStackTrace();
		}
		return tema.toLowerCase();
	}
	
	public String exportarFiltroPesquisaGlobalXML(Long id) {
		String pathExport = System.getProperty("java.io.tmpdir");
		File file = new File(pathExport);
		try {
			IFiltroPesquisaDAO daoFP = (IFiltroPesquisaDAO) DAOFactory.getDao(FiltroPesquisa.class);
			FiltroPesquisa filtroPesquisa = (FiltroPesquisa) daoFP.findByPk(id);
			System.out.println("");
			FiltroPesquisaTO to = new FiltroPesquisaTO().parseTO(filtroPesquisa);
			XStream xstream = new XStream();
			String xml = xstream.toXML(to);
			// getBytes() uses the platform default charset.
			byte[] dataToWrite = xml.toString().getBytes();
			// The file is written to the system temp directory as "exportado_" plus the
			// description, with accents and special characters removed, plus ".xml".
			file =  new File(pathExport,"exportado_" + StringUtil.retiraAcentoCarEspeciais(to.getDescricao()) + ".xml"); 
			FileOutputStream out = new FileOutputStream(file);
			out.write(dataToWrite);
			out.flush();
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Failures are only printed. If the failure happens before the file name is set, the
		// returned path is the temp directory itself.
		return file.getAbsolutePath();
	}
	
	public void gravarfiltropesquisaGlobal(FiltroPesquisa entity) throws WSException {
		try {
			// The parent filter is persisted first so that each option can point to it before
			// being persisted in the same transaction.
			DAOFactory.getFactory().beginTransaction();
			IFiltroPesquisaDAO dao = (IFiltroPesquisaDAO) DAOFactory.getDao(FiltroPesquisa.class);
			IFiltroPesquisaOpcaoDAO daoPO = (IFiltroPesquisaOpcaoDAO) DAOFactory.getDao(FiltroPesquisaOpcao.class);
			dao.persist(entity);
			
			
				
				List<FiltroPesquisaOpcao> list = entity.getFiltroPesquisaOpcaoList();
				FiltroPesquisa filtro = new FiltroPesquisa();
				filtro.setIdFiltroPesquisa(entity.getIdFiltroPesquisa());
				if (list != null && list.size() > 0) {
					for (FiltroPesquisaOpcao filtroPesquisaOpcao : list) {
						filtroPesquisaOpcao.setFiltroPesquisa(entity);
						daoPO.persist(filtroPesquisaOpcao);
					}
				}
			DAOFactory.getFactory().commitTransaction();
			// The entity is refreshed after the commit so that it reflects the stored state,
			// including the option list.
			dao.refresh(entity);
		} catch (ValidationException e) {

			// Only ValidationException is wrapped in WSException here. Other exceptions propagate
			// unchanged.
			Log.getLogger(this.getClass()).error("erro ao persistir filtro global");
			throw new WSException(e);
		}
	}

	public String getQtdRegistrosExibir() {
		return indicador.getQtdRegistrosExibir();
	}

	public EventDelegatorFactory.IEventDelegator<IConsultaListener> getEventDelegatorConsulta() {
		// Works only when consultaListener is an event delegator. Otherwise the cast fails at run
		// time.
		return (EventDelegatorFactory.IEventDelegator) consultaListener; 
	}
	public void getListConsulta(String termo, String descricao, Long base, 
			int first, int rowsPg) throws Exception {
		IConsultaDAO dao = (IConsultaDAO) DAOFactory.getDao(Consulta.class);
		// The same single-value array {1} is passed for both flag filters.
		Byte[] idn  = {1};
		SearchReturn sr = dao.getList(termo, descricao, idn, idn, base,first, 
				rowsPg, ConsultaTO.class);
		// Results are added to the consulta grid and then pushed to the listener, with the total
		// count taken from the search and not the page size.
		slickGridConsulta.addItens(sr.getList());
		consultaListener.atualizaItems(sr.getList());
		consultaListener.atualizaCount(sr.getCount().intValue());	
		
	}
	public void getQueryConsulta(Long idConsulta) throws DAOException {
		IConsultaDAO dao = (IConsultaDAO) DAOFactory.getDao(Consulta.class);
		Consulta consulta = (Consulta) dao.findByPk(idConsulta);
		consultaListener.atualizaQueryConsulta(consulta.getConsultaSql());
		
	}
	
	public List<ComboTO> getBaseDadosList() {
		return indicador.getIndicadorConexaoVO().getConexoesTOList();
	}
	
	@Override
	public boolean isNumeric(String coluna) {
		boolean contains = false;
		// A non-null local list wins even when it is empty. When both lists are null, no column is
		// numeric.
		if(headerColumnNumericLocal!= null){
			contains = headerColumnNumericLocal.contains(coluna);
		} else {
			if(headerColumnNumeric != null){
				contains = headerColumnNumeric.contains(coluna);
			}
		}
	
		return contains;
	}

	public Consulta getConsultaDados(Long idConsulta) throws Exception {
		IConsultaDAO dao = (IConsultaDAO) DAOFactory.getDao(Consulta.class);
		return (Consulta) dao.findByPk(idConsulta);
	}

	public String getTextoValorVazioValue(String descricao) {
		// Returns null for a column that has no empty-value text.
		return textoValorVazioMapTemp.get(descricao);
	}

	public void changeTextoValorVazioValue(String coluna, String valor)
			throws ValidationException {
	 
			// texto de valor vazio limitado a 80 caracteres
			EntityValidatorTemplate val = new EmptyEntityValidator(
					AppMessages.get("validation.string.tamanhomaximoexcedido",
							Integer.valueOf(80))
					);
			val.get("quandovazio").add(
					new LengthValidator().max(80L)
					).value(valor);
			val.isValid(null);
		
		// The value reaches the map only after validation passes, because isValid throws first for
		// text longer than 80 characters.
		textoValorVazioMapTemp.put(coluna, valor);
	}

	public Map<String, String> getTextoValorVazioMap() {
		return textoValorVazioMapTemp;
	}
}
