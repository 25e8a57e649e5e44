package com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.facade.cadastro;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.dao.api.IFiltroPesquisaDAO;
import com.dorrotec.sim3g.dao.api.IIndicadorAgrupamentoDAO;
import com.dorrotec.sim3g.dao.api.IIndicadorDAO;
import com.dorrotec.sim3g.entity.api.enums.ESglVisualizacaoMapa;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisa;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.entity.api.model.IndicadorAgrupamento;
import com.dorrotec.sim3g.entity.api.model.IndicadorTabelaFormat;
import com.dorrotec.sim3g.entity.api.model.IndicadorTextoFormatacao;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacade;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFiltroPesquisaListener;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorTextoFormatacaoListener;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.DadosIniciaisMascaraTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.FiltroPesquisaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorAgrupamentoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorGraficoTabelaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorTabelaTotalTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorTextoFormatacaoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.tipografico.TipoGraficoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.tipomascara.to.TipoMascaraTO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisa.model.FiltroPesquisaEntity;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisa.model.FiltroPesquisaEntityFactory;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IIndicadorAggregate;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IndicadorAggregateRepository;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.tipografico.model.TipoGraficoEntityRepository;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.tipografico.query.TipoGraficoQueryBuilder;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Facade over one indicator aggregate plus per-column working maps. Every method reads these
 * fields, so they must be populated before any call.
 */
public class IndicadorFacade implements IIndicadorFacade {
	
	private IndicadorAggregateRepository indicadorRepository;
	private IIndicadorAggregate indicador;
	
	//(!) VARIÁVEIS PARA MANUTENÇÃO
	private String tabelaColunaTemp;
	private String textoColunaTemp;	
	
	//(!) ELEMENTOS DE INTERFACE
	private SlickGridComponent<IndicadorTextoFormatacaoTO> slickGridTextoFormatacao;
	private SlickGridComponent<IndicadorTextoFormatacaoTO> slickGridTabelaFormatacao;
	private SlickGridComponent<FiltroPesquisaTO> slickGridFiltroPesquisa;
	
	private IIndicadorFiltroPesquisaListener filtroPesquisaListener;
	private IIndicadorTextoFormatacaoListener textoFormatacaoListener;	
	
	//(!) VARIÁVEIS TEMPORÁRIAS
	private Map<String, IndicadorGraficoTabelaTO> graficoTabelaListTemp;
	private Map<String,Map<Long,IndicadorTextoFormatacaoTO>> textoFormatacaoMapTemp;
	private Map<String,Map<Long,IndicadorTextoFormatacaoTO>> tabelaFormatacaoMapTemp;	
	private Map<String,Map<Long,IndicadorTabelaTotalTO>> tabelaTotalMapTemp;
	
	
	
	@Override
	public IndicadorTO getIndicadorTO() {
		// Arguments are passed by position, and many neighbours share a type, so a swapped pair
		// still compiles; keep this order aligned with the constructor. A null SQL becomes an
		// empty string, a null map view becomes ROADMAP, and the connection object is dereferenced
		// unchecked, so it must not be null.
		return new IndicadorTO(
				indicador.getId().longValue(),
				indicador.isAtivo(),
				indicador.getDescricao(),
				indicador.getSql() != null ? new String(indicador.getSql()) : "",
				indicador.isDadosUsuarioLogado(),
				indicador.getNomeParametro(),
				indicador.getTipoGrafico() != null ? indicador.getTipoGrafico().toString() : null,
				indicador.getSglTipoGrafico(),
				indicador.getDisposicao(),
				indicador.getEstilo3D(),
				indicador.isExibirLinhasGrade(),
				indicador.isExibirRotuloDados(),
				indicador.isExibirLegenda(),
				indicador.isExibirTitulo(),
				indicador.getTitulo(),
				indicador.isNegritoTitulo(),
				indicador.getCorFonteTitulo(),
				indicador.getTamanhoFonteTinulo(),
				indicador.isLimiteInferiorFixo(),
				indicador.isLimiteSuperiorFixo(),
				indicador.getLimiteInferior(),
				indicador.getLimiteSuperior(),
				indicador.isLimiteInferiorFixoDir(),
				indicador.isLimiteSuperiorFixoDir(),
				indicador.getLimiteInferiorDir(),
				indicador.getLimiteSuperiorDir(),
				indicador.isValorAtualManual(),
				indicador.getColunaValorAtual(),
				indicador.getValorAtual(),
				indicador.isMetaManual(),
				indicador.getColunaMeta(),
				indicador.getValorMeta(),
				indicador.isNegritoTituloColunas(),
				indicador.isNegritoDemaisLinhas(),
				indicador.isItalicoTituloColunas(),
				indicador.isItalicoDemaisLinhas(),
				indicador.isSublinhadoTituloColunas(),
				indicador.isSublinhadoDemaisLinhas(),
				indicador.getAlinhamentoTituloColunas(),
				indicador.getAlinhamentoDemaisLinhas(),
				indicador.getCorFonteTituloColunas(),
				indicador.getCorFonteDemaisLinhas(),
				indicador.getCorFundoTituloColunas(),
				indicador.getCorFundoDemaisLinhas(),
				indicador.getLatitude(),
				indicador.getLongitude(),
				indicador.getMarcador(),
				indicador.isCategoria(),
				indicador.getIntervalo(),
				indicador.getCategoria(),
				indicador.getQuantidadeIntervalos(),
				indicador.getSglVisualizacaoMapa() != null ? indicador.getSglVisualizacaoMapa().toString() : ESglVisualizacaoMapa.ROADMAP.toString(),
				indicador.getOrdemPontos(),
				indicador.getIdentificacaoArea(),
				indicador.getDescricaoArea(),
				indicador.getCorArea(),
				indicador.isAgruparPontos(),
				indicador.getIndicadorTexto() != null ? indicador.getIndicadorTexto().getTexto() : null,
				indicador.getSglAgruparDados(),
				indicador.getPercentualMinimoRotulo(),
				indicador.getRotuloAgrupamento(),
				indicador.getMascara(),
				indicador.getExemploMascara(),
				indicador.getUnidadeMedida(),
				indicador.getIndicadorConexaoVO().getIdIndicadorConexao(),
				indicador.getIndicadorConexaoVO().getConexoesTOList(),
				indicador.getPathParent(),
				indicador.getAlinhamentoLegenda(),
				indicador.getPosicaoLegenda(),
				indicador.getValorAnguloRotulos(),
				indicador.getValorAnguloRotulosDados(),
				indicador.getAnguloInicial(),
				indicador.getAnguloFinal(),
				indicador.getCampoUsuarioLogado(),
				indicador.getIndicadorParametroList(),
				indicador.getIndicadorAgrupamentoList(),
				indicador.getAlturaFunil(), 
				indicador.getLarguraFunil(), 
				indicador.getTimeoutSql(), 
				indicador.isIdnTimeoutSQL(), 
				indicador.getSglFrequencia(),
				indicador.isExibirPercentual(),
				indicador.isIdnBloqueado(),
				indicador.isIdnExibirFiltros(),
				indicador.isIdnFixarPrimeiraLinha(),
				indicador.isIdnFixarUltimaLinha(),
				indicador.isIdnLinhasTiras(),
				indicador.isExibirLinhasVerticais(),
				indicador.isIdnOcultarPontos(), 
				indicador.getCorOrdenada(), 
				indicador.getTextoAjuda(),
				indicador.getIdnInconsistente(), 
				indicador.getIntensidade(),
				indicador.getMapaDescricaoRota(),
				indicador.getMapaIdentificacaoRota(),
				indicador.getMapaDescricaoPonto(),
				indicador.getImagemRota(),
				indicador.getMapaCorRota(),
				indicador.getMapaSglCorRota(),
				indicador.getDataPonto(),
				indicador.getHoraPonto(),
				indicador.getSglDistribuicaoValores(),
				indicador.getSglRotuloPizza(),
				indicador.getIdnExibirRotulosFatia(),
				indicador.getIdnTabelaPaginacao(),
				indicador.getIdnTabelaAgrupamento(),
				indicador.getIdnTabelaFiltros(),
				indicador.getIdnPercentualPorDimensao(),
				indicador.getGanttAgruparPor(),
				indicador.getGanttDescricao(),
				indicador.getGanttCor(),
				indicador.getGanttInicio(),
				indicador.getGanttFim(),
				indicador.isGanttAplicarBrilho(),
				indicador.getQtdRegistrosExibir(),
				indicador.getConsulta(),
				indicador.getTextoAjudaAvancada()
		);
	}
	
	
	//(!) BANCO
	private List<TipoGraficoTO> getTipoGraficoTOList() throws WSException {
		// Only active chart types are loaded, then sorted by the natural order of TipoGraficoTO.
		TipoGraficoQueryBuilder query = (TipoGraficoQueryBuilder) new TipoGraficoQueryBuilder().somenteAtivos();
		TipoGraficoEntityRepository repository = new TipoGraficoEntityRepository();
		List<TipoGraficoTO> tipoGraficoTOList = repository.getTipoGraficoTOList(query);
		Collections.sort(tipoGraficoTOList);
		return tipoGraficoTOList;
	}
	
	//(!)AUXILIARES
	private List<FiltroPesquisaTO> getFiltroPesquisaTOList(){
		List<FiltroPesquisaTO> retorno = new ArrayList<FiltroPesquisaTO>();
		List<FiltroPesquisaEntity> filtros = indicador.getFiltroPesquisaList();
		// This sorts the list returned by the aggregate in place, so the aggregate's own order may
		// change as a side effect.
		Collections.sort(filtros);
		for(Iterator<FiltroPesquisaEntity> it = filtros.iterator(); it.hasNext();) {
			FiltroPesquisaEntity filtro = it.next();			
			retorno.add(filtro.toFiltroPesquisaTO());
		}
		return retorno;
	}

	@Override
	public List<FiltroPesquisaTO> getFiltroGlobalTOList() throws WSException {
		IFiltroPesquisaDAO dao = (IFiltroPesquisaDAO) DAOFactory.getDao(FiltroPesquisa.class);		
		List<FiltroPesquisaTO> retorno = new ArrayList<FiltroPesquisaTO>();
		List<FiltroPesquisaEntity> filtros = indicador.getFiltroPesquisaList();
		for(Iterator<FiltroPesquisaEntity> it = filtros.iterator(); it.hasNext();) {
			FiltroPesquisaEntity filtro = it.next();
			// Only filters linked to a global filter are considered, with one query per linked
			// filter.
			if(filtro.getFiltroPesquisaGlobal() != null){
				QueryBuilder query = new QueryBuilder(FiltroPesquisa.class);
				query.field("idFiltroPesquisa", Long.valueOf(filtro.getFiltroPesquisaGlobal().longValue()));				
				
				FiltroPesquisa filtroGlobal = (FiltroPesquisa) query.getUniqueResult(false, true, false);
				if(filtroGlobal != null){
					// Only globals whose confirmation flag is 0 are returned, and the TO carries
					// just id and description.
					if(filtroGlobal.getIdnConfirmado()==0){
						FiltroPesquisaTO fitroGlobalTO = new FiltroPesquisaTO();
						fitroGlobalTO.setId(filtroGlobal.getIdFiltroPesquisa());
						fitroGlobalTO.setDescricao(filtroGlobal.getDescricao());
						retorno.add(fitroGlobalTO);
					}
				}
			}			
		}
		return retorno;
	}

	private List<FiltroPesquisaTO> getFiltroPesquisaTODrilldownList() throws Exception{
		List<FiltroPesquisaTO> result = new LinkedList<FiltroPesquisaTO>();
		IIndicadorDAO indDao = (IIndicadorDAO) DAOFactory.getDao(Indicador.class);
		FiltroPesquisaEntityFactory factory = new FiltroPesquisaEntityFactory();
		
		// A parent id of 0 is treated the same as no parent.
		if(indicador.getIndicadorSuperior()!=null && indicador.getIndicadorSuperior().longValue()!=0L){
			//busca os filtros dos indicadores pais, subindo a hierarquia
			Long idIndicadorSuperior = indicador.getIndicadorSuperior().longValue();
			boolean isFilho = true;
			
			// Walks up the hierarchy until an ancestor has no parent, appending the nearest
			// parent's filters first.
			while(isFilho){
				Indicador i = (Indicador) indDao.findByPk(idIndicadorSuperior);
				for(FiltroPesquisa fp : i.getFiltroPesquisaList()){
					FiltroPesquisaTO to = factory.createFrom(fp).toFiltroPesquisaTO();
					result.add(to);
				}
				if(i.getIndicadorSuperior()!=null){
					isFilho = true;
					// The next id comes from the related parent entity, not from the aggregate.
					idIndicadorSuperior=i.getIndicadorSuperior().getIdIndicador();
				}else{
					isFilho = false;
				}				
			}			
		}
		
		return result;		
	}	
	
	//(!) List - LISTENER	
	@Override
	public List<FiltroPesquisaTO> getFiltroPesquisaList(String termo, int first, int rowsPg) throws WSException{		
		// The list is rebuilt on every call, so removals below affect only this copy.
		List<FiltroPesquisaTO> lista = getFiltroPesquisaTOList();
		//aplica filtro da tela
		if (termo == null || termo.equalsIgnoreCase("")) {					
		} else {
			Iterator<FiltroPesquisaTO> iterator = lista.iterator();
			while (iterator.hasNext()) {
				FiltroPesquisaTO filtroPesquisaTO = iterator.next();
				// Matching is case-insensitive substring containment on the description.
				if (!filtroPesquisaTO.getDescricao().toUpperCase().contains(termo.toUpperCase())) {
					iterator.remove();
				}
			}	
		}
		// get list on correct bounds
		int i = rowsPg > lista.size() ? lista.size() : rowsPg;
		// A start beyond the size falls back to 0. With 10 items, first=12 and rowsPg=20 give
		// subList(0,10); first=3 and rowsPg=5 give items 3 and 4.
		List<FiltroPesquisaTO> l = lista.subList(first > lista.size() ? 0 : first, i);
		
		slickGridFiltroPesquisa.addItens(l);
		filtroPesquisaListener.atualizaItems(l);
		// The count is the filtered total before paging, so the grid can size its pager.
		filtroPesquisaListener.atualizaCount(lista.size());		
		return l;
	}	
	
	@Override
	public int getCountFiltroPesquisaList(String termo, int first, int rowsPg) throws WSException{
		// This repeats the filtering in getFiltroPesquisaList; keep both in step or the count will
		// not match the pages.
		List<FiltroPesquisaTO> lista = getFiltroPesquisaTOList();
		//aplica filtro da tela
		if (termo == null || termo.equalsIgnoreCase("")) {					
		} else {
			Iterator<FiltroPesquisaTO> iterator = lista.iterator();
			while (iterator.hasNext()) {
				FiltroPesquisaTO filtroPesquisaTO = iterator.next();
				if (!filtroPesquisaTO.getDescricao().toUpperCase().contains(termo.toUpperCase())) {
					iterator.remove();
				}
			}	
		}
		
		return lista.size();
	}	
	
	
	//(!) MÁSCARA - IIndicadorFacade
	@Override
	public DadosIniciaisMascaraTO getDadosIniciaisMascara(long idMascara, long idUnidadeMedida) throws WSException {
		TipoMascaraTO tipoMascaraTO=null;
		// Gantt chart types ask the repository for date masks instead of numeric ones.
		boolean isData = indicador.getSglTipoGrafico().isGantt();		
		List<TipoMascaraTO> tipoMascaraTOList = indicadorRepository.buscarTipoMascaraTOList(true, isData);
		List<TipoMascaraTO> tipoMascaraInativoTOList = indicadorRepository.buscarTipoMascaraTOList(false, isData);
		DadosIniciaisMascaraTO to = new DadosIniciaisMascaraTO();
		// An id of 0 means nothing is selected; the mask TO stays null and no ids are set.
		if (idMascara != 0) {
			tipoMascaraTO = indicadorRepository.buscarTipoMascaraTO(Identity.createFrom(idMascara));
			to.setIdMascara(idMascara);
		}
		if (idUnidadeMedida != 0) {
			to.setIdUnidadeMedida(idUnidadeMedida);
		}
		to.setTipoMascaraTO(tipoMascaraTO);
	
		to.setTipoMascaraTOList(tipoMascaraTOList);
		to.setTipoMascaraInativoTOList(tipoMascaraInativoTOList);
		return to;
	}
	
	
	@Override
	public DadosIniciaisMascaraTO getDadosIniciaisTabelaMascara(String idx) throws WSException{
		// idx is the key of the table column in graficoTabelaListTemp.
		IndicadorGraficoTabelaTO tabelaTO = graficoTabelaListTemp.get(idx);
		TipoMascaraTO tipoMascaraTO=null;
		boolean isData = indicador.getSglTipoGrafico().isGantt();		
		List<TipoMascaraTO> tipoMascaraTOList = indicadorRepository.buscarTipoMascaraTOList(true, isData);
		List<TipoMascaraTO> tipoMascaraInativoTOList = indicadorRepository.buscarTipoMascaraTOList(false, isData);
		DadosIniciaisMascaraTO to = new DadosIniciaisMascaraTO();		
		
		// A column without a mask or unit leaves the matching id unset in the result.
		if (tabelaTO.getMascara() != null) {
			tipoMascaraTO = indicadorRepository.buscarTipoMascaraTO(Identity.createFrom(tabelaTO.getMascara().getIdLong()));
			to.setIdMascara(tabelaTO.getMascara().getIdLong());
		}
		if (tabelaTO.getUnidadeMedida() != null) {
			to.setIdUnidadeMedida(tabelaTO.getUnidadeMedida().getIdLong());
		}
		to.setTipoMascaraTO(tipoMascaraTO);
	
		to.setTipoMascaraTOList(tipoMascaraTOList);
		to.setTipoMascaraInativoTOList(tipoMascaraInativoTOList);
		return to;
	}
	
	@Override
	public ComboTO getMascaraComboTO(long idMascara) throws WSException {
		// An id of 0 returns null without touching the repository.
		return idMascara != 0 ? indicadorRepository.buscarMascaraComboTO(idMascara) : null;
	}

	
	@Override
	public ComboTO getUnidadeMedidaComboTO(long idUnidadeMedida) throws WSException {
		// An id of 0 returns null without touching the repository.
		return idUnidadeMedida != 0 ? indicadorRepository.buscarUnidadeMedidaComboTO(idUnidadeMedida) : null;
	}	

	
	
	//(!) MAP - IIndicadorFacade
	@Override
	public Map<String,List<IndicadorTextoFormatacaoTO>> getIndicadorTextoFormatacaoMap() throws Exception{
		return getIndicadorFormatacaoMap(textoFormatacaoMapTemp);
	}
	
	@Override
	public Map<String,List<IndicadorTextoFormatacaoTO>> getIndicadorTabelaFormatacaoMap() throws Exception{
		return getIndicadorFormatacaoMap(tabelaFormatacaoMapTemp);
	}	
	
	@Override
	public Map<String,List<IndicadorTabelaTotalTO>> getIndicadorTabelaTotalMap() throws Exception{
		return getIndicadorTabelaTotalMap(tabelaTotalMapTemp);
	}
	
	@SuppressWarnings("unchecked")
	private Map<String,List<IndicadorTextoFormatacaoTO>> getIndicadorFormatacaoMap(Map<String,Map<Long,IndicadorTextoFormatacaoTO>> formatacaoMapTemp) throws Exception{
		Map<String,List<IndicadorTextoFormatacaoTO>> retorno = new HashMap<String, List<IndicadorTextoFormatacaoTO>>(); 
		// Columns whose inner map is null are left out of the result entirely.
		for (Map.Entry<String, Map<Long,IndicadorTextoFormatacaoTO>> entry : formatacaoMapTemp.entrySet()) {
			Map<Long,IndicadorTextoFormatacaoTO> map = entry.getValue();
			if(map != null){				
				List<IndicadorTextoFormatacaoTO> list = new ArrayList<IndicadorTextoFormatacaoTO>();				
				for(Iterator<IndicadorTextoFormatacaoTO> it = map.values().iterator();it.hasNext();){
					IndicadorTextoFormatacaoTO to = it.next();
					// Each item is cloned so callers can change the lists without altering the
					// working maps; list order follows the inner map's iteration order.
					list.add((IndicadorTextoFormatacaoTO) to.clone());					
				}
				retorno.put(entry.getKey(), list);				
			}	
		}
		return retorno;
	}
	
	@SuppressWarnings("unchecked")	
	public Map<String,List<IndicadorTabelaTotalTO>> getIndicadorTabelaTotalMap(Map<String,Map<Long,IndicadorTabelaTotalTO>> totalizadoresMapTemp) throws Exception{
		Map<String,List<IndicadorTabelaTotalTO>> retorno = new HashMap<String, List<IndicadorTabelaTotalTO>>(); 
		for (Map.Entry<String, Map<Long,IndicadorTabelaTotalTO>> entry : totalizadoresMapTemp.entrySet()) {
			Map<Long,IndicadorTabelaTotalTO> map = entry.getValue();
			// Columns whose inner map is null are left out of the result entirely.
			if(map != null){				
				List<IndicadorTabelaTotalTO> list = new ArrayList<IndicadorTabelaTotalTO>();				
				for(Iterator<IndicadorTabelaTotalTO> it = map.values().iterator();it.hasNext();){
					IndicadorTabelaTotalTO to = it.next();
					// Items are cloned for the same reason as the formatting lists.
					list.add((IndicadorTabelaTotalTO) to.clone());					
				}
				retorno.put(entry.getKey(), list);				
			}	
		}
		return retorno;
	}	
	
	
	//(!) LISTA - IIndicadorFacade
	public List<IndicadorAgrupamentoTO> getIndicadorTabelaGroupMap() throws Exception{
		IIndicadorAgrupamentoDAO dao = (IIndicadorAgrupamentoDAO) DAOFactory.getDao(IndicadorAgrupamento.class);
		// Groupings are read from the database for the current indicator id, not from the working
		// maps.
		List<IndicadorAgrupamentoTO> list = dao.getListByIndicador(indicador.getId().longValue(), null, IndicadorAgrupamentoTO.class);
		return list;
	}
	
	
	//(!) GRID - IIndicadorFacade
	@Override
	public void getIndicadorTextoFormatacao(String coluna) throws Exception{
		// The column is remembered so later edits in this grid apply to the right entry.
		this.textoColunaTemp = coluna;
		// The grid is recreated on each call, which drops items from the previously shown column.
		this.slickGridTextoFormatacao = new SlickGridComponent<IndicadorTextoFormatacaoTO>(IndicadorTextoFormatacao.class, IndicadorTextoFormatacaoTO.class);
		// A column with no entry still notifies the listener, with an empty item list.
		if(textoFormatacaoMapTemp.containsKey(coluna)){
			Map<Long,IndicadorTextoFormatacaoTO> textoFormatacaoMap = textoFormatacaoMapTemp.get(coluna);
			List<IndicadorTextoFormatacaoTO> items = new ArrayList<IndicadorTextoFormatacaoTO>(textoFormatacaoMap.values());
			slickGridTextoFormatacao.addItens(items);
		}
		this.textoFormatacaoListener.atualizaItems(slickGridTextoFormatacao.getItens());
	}
	
	@Override
	public void getIndicadorTabelaFormatacao(String coluna) throws Exception{
		// The column is remembered so later edits in the table grid apply to the right entry.
		this.tabelaColunaTemp = coluna;
		// Recreated per call like the text grid, but bound to IndicadorTabelaFormat.
		this.slickGridTabelaFormatacao = new SlickGridComponent<IndicadorTextoFormatacaoTO>(IndicadorTabelaFormat.class, IndicadorTextoFormatacaoTO.class);
		if(tabelaFormatacaoMapTemp.containsKey(coluna)){
			Map<Long,IndicadorTextoFormatacaoTO> textoFormatacaoMap = tabelaFormatacaoMapTemp.get(coluna);
			List<IndicadorTextoFormatacaoTO> items = new ArrayList<IndicadorTextoFormatacaoTO>(textoFormatacaoMap.values());
			slickGridTabelaFormatacao.addItens(items);
		}
		this.textoFormatacaoListener.atualizaItems(slickGridTabelaFormatacao.getItens());		
	}		

	
}
