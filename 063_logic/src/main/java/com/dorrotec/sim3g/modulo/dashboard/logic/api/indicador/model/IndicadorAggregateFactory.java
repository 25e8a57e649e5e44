/*
 * Builds the in-memory aggregate for a dashboard indicator, either as a new record with default
 * settings or by copying a persisted Indicador entity and its child lists. createNew validates the
 * owning user, gets a fresh id, and reads a default chart type and a default mask from
 * repositories. createFrom copies each scalar column, turns 0/1 flag columns into booleans, and
 * fills a set of HashMaps keyed by child primary key, column name or a TO key, using one VO or
 * entity factory per child type. createPath walks the parent chain to build a readable location
 * string for the indicator.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.enums.ESglTipoGrafico;
import com.dorrotec.sim3g.entity.api.enums.ESglVisualizacaoMapa;
import com.dorrotec.sim3g.entity.api.model.Consulta;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisa;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.entity.api.model.IndicadorColuna;
import com.dorrotec.sim3g.entity.api.model.IndicadorDimensao;
import com.dorrotec.sim3g.entity.api.model.IndicadorGraficoTabela;
import com.dorrotec.sim3g.entity.api.model.IndicadorMapaCategoria;
import com.dorrotec.sim3g.entity.api.model.IndicadorMapaIntervalo;
import com.dorrotec.sim3g.entity.api.model.IndicadorMetaNivel;
import com.dorrotec.sim3g.entity.api.model.IndicadorParametro;
import com.dorrotec.sim3g.entity.api.model.IndicadorSerie;
import com.dorrotec.sim3g.entity.api.model.IndicadorSerieParam;
import com.dorrotec.sim3g.entity.api.model.IndicadorTabelaFormat;
import com.dorrotec.sim3g.entity.api.model.IndicadorTabelaTotal;
import com.dorrotec.sim3g.entity.api.model.IndicadorTexto;
import com.dorrotec.sim3g.entity.api.model.IndicadorTextoFormatacao;
import com.dorrotec.sim3g.entity.api.model.Mascara;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.enumeration.EAlinhamento;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.enumeration.EFonte;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.enumeration.EFuncaoTabelaTotal;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.enumeration.ETamanho;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorTabelaTotalTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorTextoFormatacaoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.tipografico.TipoGraficoTO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisa.model.FiltroPesquisaEntityFactory;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.conexao.IndicadorConexaoVOFactory;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadordimensao.model.IndicadorDimensaoVOFactory;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadorserie.model.IndicadorSerieParamVO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadorserie.model.IndicadorSerieParamVOFactory;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadorserie.model.IndicadorSerieVOFactory;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadortexto.model.IndicadorTextoVOFactory;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.mapacategoria.model.IndicadorMapaCategoriaEntityFactory;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.mapaintervalo.model.IndicadorMapaIntervaloEntityFactory;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.metanivel.model.IndicadorMetaNivelVOFactory;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.tabela.model.IndicadorGraficoTabelaVOFactory;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.tipografico.model.TipoGraficoEntityRepository;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.tipografico.query.TipoGraficoQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * Stateless factory: each call allocates its own repositories and child factories, so one instance
 * can be reused across calls.
 */
public class IndicadorAggregateFactory implements IFactory<Indicador> {

	/**
	 * Requires a saved user, but indicadorSuperior is neither checked nor required and may be null
	 * for a top-level indicator. Two repository reads, for the default chart type and the default
	 * mask, happen during the call, so it can throw WSException.
	 */
	public IIndicadorAggregate createNew(Identity<UsuarioEntity> usuario, Identity<IndicadorAggregate> indicadorSuperior) throws WSException {
		// Validate throws IllegalArgumentException with the given message, so no id is generated
		// and no repository is queried when the user is missing or unsaved.
		Validate.notNull(usuario, "Indicador: o usuario não pode ser nulo.");
		Validate.isTrue(!usuario.isNew(), "Indicdor: o usuario não pode ser novo.");

		IndicadorAggregate aggregate = new IndicadorAggregate();
		// A new primary key is generated up front, so the returned aggregate already has an id
		// before anything is persisted.
		aggregate.pk = ModelUtil.generateId(Indicador.class);
		aggregate.ativo = true;
		aggregate.descricao = null;
		// The SQL starts as an empty byte array rather than null, so readers of this field get
		// length 0 on a new indicator.
		aggregate.sql = new byte[0];
		aggregate.dadosUsuarioLogado = false;
		aggregate.titulo = null;
		aggregate.negritoTitulo = true;
		aggregate.corFonteTitulo = "#000000";
		aggregate.tamanhoFonteTinulo = 19L;
		aggregate.textoAjuda = null;
		aggregate.textoAjuda = null;
		aggregate.usuario = usuario;
		aggregate.indicadorSuperior = indicadorSuperior;

		// The default chart type is only applied when the lookup finds one. Otherwise tipoGrafico,
		// sglTipoGrafico and descricaoTipoGrafico are not assigned here.
		TipoGraficoTO tgto = getTipoGraficoPadrao();
		if (tgto != null) {
			aggregate.tipoGrafico = Identity.createFrom(tgto.getId());
			aggregate.sglTipoGrafico = tgto.getSglTipoGrafico();
			aggregate.descricaoTipoGrafico = tgto.getDescricao();
		}
		aggregate.disposicao = "VER";
		aggregate.estilo3D = 0;

		aggregate.exibirPercentual = false;
		aggregate.exibirLinhasGrade = false;
		aggregate.exibirLinhasVerticais = true;
		aggregate.idnOcultarPontos = false;

		aggregate.exibirRotuloDados = false;
		aggregate.exibirLegenda = false;
		aggregate.exibirTitulo = false;
		aggregate.titulo = null;

		aggregate.limiteInferiorFixo = false;
		aggregate.limiteSuperiorFixo = false;
		aggregate.limiteInferior = null;
		aggregate.limiteSuperior = null;

		aggregate.negritoTituloColunas = false;
		aggregate.negritoDemaisLinhas = false;
		aggregate.italicoTituloColunas = false;
		aggregate.italicoDemaisLinhas = false;
		aggregate.sublinhadoTituloColunas = false;
		aggregate.sublinhadoDemaisLinhas = false;
		aggregate.alinhamentoTituloColunas = "CEN";
		aggregate.alinhamentoDemaisLinhas = "ESQ";
		aggregate.corFonteTituloColunas = "#000000";
		aggregate.corFonteDemaisLinhas = "#000000";
		aggregate.corFundoTituloColunas = "#ffffff";
		aggregate.corFundoDemaisLinhas = "#ffffff";

		aggregate.isValorAtualManual = true;
		aggregate.colunaValorAtual = null;
		aggregate.valorAtual = null;
		aggregate.isMetaManual = true;
		aggregate.colunaMeta = null;
		aggregate.valorMeta = null;

		aggregate.latitude = null;
		aggregate.longitude = null;
		aggregate.marcador = null;

		aggregate.isCategoria = true;
		aggregate.intervalo = null;
		aggregate.categoria = null;
		aggregate.quantidadeIntervalos = 0L;
		aggregate.sglVisualizacaoMapa = null;
		aggregate.ordemPontos = null;
		aggregate.identificacaoArea = null;
		aggregate.descricaoArea = null;
		aggregate.corArea = null;

		aggregate.isAgruparPontos = true;

		// Every child collection starts as an empty HashMap rather than null, matching the maps
		// that createFrom builds for an entity with no children.
		aggregate.indicadorMetaNivelMap = new HashMap<>();
		aggregate.indicadorDimensaoMap = new HashMap<>();
		aggregate.indicadorSerieMap = new HashMap<>();
		aggregate.indicadorSerieParamMap = new HashMap<>();
		aggregate.indicadorTabelaMap = new HashMap<>();
		aggregate.colunaIndicadorTabelaMap = new HashMap<>();
		aggregate.filtroPesquisaMap = new HashMap<>();
		aggregate.indicadorMapaCategoriaMap = new HashMap<>();
		aggregate.indicadorMapaIntervaloMap = new HashMap<>();
		aggregate.indicadorTextoFormatacaoPorColunaMap = new HashMap<>();
		aggregate.indicadorTabelaFormatacaoPorColunaMap = new HashMap<>();
		aggregate.indicadorTabelaTotalPorColunaMap = new HashMap<>();
		// A new indicator has no text element. createFrom fills this only from the first
		// IndicadorTexto of a stored entity.
		aggregate.indicadorTexto = null;

		aggregate.sglAgruparDados = "NAOAGRUPA";
		aggregate.percentualMinimoRotulo = null;
		aggregate.rotuloAgrupamento = null;
		aggregate.alturaFunil = 0L;
		aggregate.larguraFunil = 0L;
		aggregate.idnTimeoutSQL = false;

		aggregate.idnBloqueado = false;
		aggregate.idnExibirFiltros = false;
		aggregate.timeoutSql = 0L;
		aggregate.sglFrequencia = null;
		// The default mask comes from a repository query. When none is found, exemploMascara is
		// set to null.
		Mascara m = getMascaraPadrao();
		aggregate.mascara = ModelUtil.iDescricaoToComboTO(m);
		aggregate.exemploMascara = m != null ? m.getExemplo() : null;
		aggregate.unidadeMedida = null;
		// The connection settings get their own defaults from the connection VO factory instead of
		// being set field by field here.
		aggregate.indicadorConexaoVO = new IndicadorConexaoVOFactory().createNew();
		
		aggregate.alinhamentoLegenda = null;
		aggregate.posicaoLegenda = null;
		aggregate.valorAnguloRotulos = 0L;
		aggregate.campoUsuarioLogado = null;
		
		aggregate.corOrdenada = null;
		
		aggregate.intensidade = null;
		
		aggregate.sglRotuloPizza = "EXIBE";
		aggregate.idnExibirRotulosFatia = 0;
		
		// These three table flags are ints set to 1 here, while createFrom copies the stored int
		// values unchanged.
		aggregate.idnTabelaAgrupamento = 1;
		aggregate.idnTabelaFiltros = 1;
		aggregate.idnTabelaPaginacao = 1;
		
		aggregate.idnPercentualPorDimensao = 0;
		
		aggregate.ganttAgruparPor = null; 
		aggregate.ganttDescricao = null;
		aggregate.ganttCor = null;
		aggregate.ganttInicio = null; 
		aggregate.ganttFim = null;
		
		aggregate.isGanttAplicarBrilho = false;
		
		return aggregate;
	}

	/**
	 * A new repository is created on every call, and the lookup is delegated to it.
	 */
	private Mascara getMascaraPadrao() throws WSException{
		IndicadorAggregateRepository repository = new IndicadorAggregateRepository();
		return repository.buscarMascaraPadrao();
	}

	/**
	 * Builds an AND query that asks for active chart types whose sglTipoGrafico equals
	 * ESglTipoGrafico.BRUS. An empty result gives null. If several rows match, the first one in
	 * the list the repository returns is used.
	 */
	private TipoGraficoTO getTipoGraficoPadrao() throws WSException{
		TipoGraficoEntityRepository repository = new TipoGraficoEntityRepository();
		TipoGraficoQueryBuilder query = TipoGraficoQueryBuilder.and();
		query.fieldEQ("sglTipoGrafico", ESglTipoGrafico.BRUS.toString());
		query.somenteAtivos();
		List<TipoGraficoTO> list = repository.getTipoGraficoTOList(query);
		return list.size() > 0 ? list.get(0) : null;
	}

	/**
	 * Returns only the ancestors' path, without the indicator's own description. A root indicator
	 * gives "". Example: for C whose parent is B whose parent is A, createPath(A) is "",
	 * createPath(B) is "A", and createPath(C) is "A" + " / " + "B" = "A / B". The recursion goes
	 * one level deeper for each ancestor.
	 */
	public String createPath(Indicador m){
		String retorno = "";
		
		// Builds the ancestors' descriptions joined by " / ", from the root down
		if (m.getIndicadorSuperior() != null) {
			retorno = createPath(m.getIndicadorSuperior());
			// The separator is added only after a non-empty prefix, so a direct child of a root
			// gives "A", not " / A".
			if (retorno.length() > 0) {
				retorno = retorno + " / ";
			}
			retorno = retorno + m.getIndicadorSuperior().getDescricao();
		}
		
		return retorno;
	}
	
	@Override
	public IIndicadorAggregate createFrom(Indicador indicador) {
		IndicadorAggregate aggregate = null;
		if (indicador == null) {
			aggregate = null;
		} else {
			aggregate = new IndicadorAggregate();
			aggregate.pk = indicador.getPK();
			aggregate.ativo = indicador.getIdnAtivo() == 1;
			aggregate.descricao = indicador.getDescricao();
			aggregate.sql = indicador.getSql();
			aggregate.dadosUsuarioLogado = indicador.getIdnDadosUsuarioLogado() == 1;
			aggregate.nomeParametro = indicador.getNomeParametro();
			aggregate.titulo = indicador.getTitulo();
			aggregate.negritoTitulo = indicador.getIdnNegritoTitulo() == 1;
			aggregate.corFonteTitulo = indicador.getCorFonteTitulo();
			aggregate.tamanhoFonteTinulo = indicador.getTamanhoFonteTitulo();
			aggregate.textoAjuda = indicador.getTextoAjuda();
			// The advanced help text is stored as bytes and decoded as UTF-8. A null byte array
			// stays null instead of becoming an empty string.
			aggregate.textoAjudaAvancada = indicador.getTextoAjudaAvancada() == null ? null : new String(indicador.getTextoAjudaAvancada(), Charset.forName("UTF-8"));
			aggregate.usuario = Identity.createFrom(indicador.getUsuario());
			aggregate.indicadorSuperior = Identity.createFrom(indicador.getIndicadorSuperior());
			// pathParent is computed only when a parent exists, so for a root indicator it is not
			// assigned here.
			if (indicador.getIndicadorSuperior() != null) {
				aggregate.pathParent = createPath(indicador);
			}
			aggregate.tipoGrafico = Identity.createFrom(indicador.getTipoGrafico());
			if (indicador.getTipoGrafico() != null) {
				// The stored code is turned into the ESglTipoGrafico enum. The description is read
				// from the same chart type row.
				aggregate.sglTipoGrafico = ESglTipoGrafico.getInstance(indicador.getTipoGrafico().getSglTipoGrafico());
				aggregate.descricaoTipoGrafico = indicador.getTipoGrafico().getDescricao();
			}
			aggregate.disposicao = indicador.getDisposicao();
			aggregate.estilo3D = indicador.getIdnEstilo3D();
			aggregate.exibirPercentual = indicador.getIdnExibirPercentual() == 1;
			aggregate.exibirLinhasGrade = indicador.getIdnExibirLinhasGrade() == 1;
			aggregate.exibirLinhasVerticais = indicador.getIdnExibirLinhasVerticais() == 1;
			aggregate.idnOcultarPontos = indicador.getIdnOcultarPontos() == 1;

			aggregate.exibirRotuloDados = indicador.getIdnExibirRotuloDados() == 1;
			aggregate.exibirLegenda = indicador.getIdnExibirLegenda() == 1;
			aggregate.exibirTitulo = indicador.getIdnExibirTitulo() == 1;
			aggregate.limiteInferiorFixo = indicador.getIdnLimiteInferiorFixo() == 1;
			aggregate.limiteSuperiorFixo = indicador.getIdnLimiteSuperioFixo() == 1;
			aggregate.limiteInferior = indicador.getLimiteInferior();
			aggregate.limiteSuperior = indicador.getLimiteSuperior();
			
			// A second set of lower and upper limits with a Dir suffix, copied the same way as the
			// pair above: fixed flags from 0/1 columns, values unchanged.
			aggregate.limiteInferiorFixoDir = indicador.getIdnLimiteInferiorFixoDir() == 1;
			aggregate.limiteSuperiorFixoDir = indicador.getIdnLimiteSuperioFixoDir() == 1;
			aggregate.limiteInferiorDir = indicador.getLimiteInferiorDireito();
			aggregate.limiteSuperiorDir = indicador.getLimiteSuperiorDireito();
			
			
			aggregate.negritoTituloColunas = indicador.getIdnNegritoTituloColunas() == 1;
			aggregate.negritoDemaisLinhas = indicador.getIdnNegritoDemaisLinhas() == 1;
			aggregate.italicoTituloColunas = indicador.getIdnItalicoTituloColunas() == 1;
			aggregate.italicoDemaisLinhas = indicador.getIdnItalicoDemaisLinhas() == 1;
			aggregate.sublinhadoTituloColunas = indicador.getIdnSublinhadoTituloColunas() == 1;
			aggregate.sublinhadoDemaisLinhas = indicador.getIdnSublinadoDemaisColunas() == 1;
			aggregate.alinhamentoTituloColunas = indicador.getAlinhamentoTituloColunas();
			aggregate.alinhamentoDemaisLinhas = indicador.getAlinhamentoDemaisLinhas();
			aggregate.corFonteTituloColunas = indicador.getCorFonteTituloColunas();
			aggregate.corFonteDemaisLinhas = indicador.getCorFonteDemaisColunas();
			aggregate.corFundoTituloColunas = indicador.getCorFundoTituloColunas();
			aggregate.corFundoDemaisLinhas = indicador.getCorFundoDemaisColunas();

			aggregate.isValorAtualManual = indicador.getIdnValorAtualManual() == 1;
			aggregate.colunaValorAtual = indicador.getColunaValorAtual();
			aggregate.valorAtual = indicador.getValorAtual();
			aggregate.isMetaManual = indicador.getIdnMetaManual() == 1;
			aggregate.colunaMeta = indicador.getColunaMeta();
			aggregate.valorMeta = indicador.getValorMeta();

			aggregate.mapaDescricaoRota = indicador.getMapaDescricaoRota();
			aggregate.mapaDescricaoPonto = indicador.getMapaDescricaoPonto();
			aggregate.mapaIdentificacaoRota = indicador.getMapaIdentificacaoRota();
			aggregate.imagemRota = indicador.getImagemRota();
			aggregate.mapaCorRota = indicador.getMapaCorRota();
			aggregate.mapaSglCorRota = indicador.getMapaSglCorRota();
			aggregate.dataPonto = indicador.getMapaDataPonto();
			aggregate.horaPonto = indicador.getMapaHoraPonto();
			aggregate.latitude = indicador.getMapaLatitude();
			aggregate.longitude = indicador.getMapaLongitude();
			aggregate.marcador = indicador.getMapaMarcador();
			aggregate.isCategoria = indicador.getIdnMapaCategoria() == 1;
			aggregate.intervalo = indicador.getMapaIntervalo();
			aggregate.categoria = indicador.getMapaCategoria();
			aggregate.quantidadeIntervalos = indicador.getMapaQuantidadeIntervalos();
			// The null check comes before the enum lookup, so an indicator with no map view code
			// keeps sglVisualizacaoMapa as null.
			aggregate.sglVisualizacaoMapa = indicador.getSglVisualizacaoMapa() != null ? ESglVisualizacaoMapa.getInstance(indicador.getSglVisualizacaoMapa()) : null;
			aggregate.ordemPontos = indicador.getMapaOrdemPontos();
			aggregate.identificacaoArea = indicador.getMapaIdentificacaoArea();
			aggregate.descricaoArea = indicador.getMapaDescricaoArea();
			aggregate.corArea = indicador.getMapaCorArea();

			aggregate.isAgruparPontos = indicador.getIdnAgruparPontos() == 1;
			
			aggregate.sglAgruparDados = indicador.getSglAgruparDados();
			aggregate.sglDistribuicaoValores = indicador.getSglDistribuicaoValores();
			aggregate.percentualMinimoRotulo = indicador.getPercentualMinimoRotulo();
			aggregate.rotuloAgrupamento = indicador.getRotuloAgrupamento();
			aggregate.alinhamentoLegenda = indicador.getAlinhamentoLegenda();
			aggregate.posicaoLegenda = indicador.getPosicaoLegenda();
			aggregate.valorAnguloRotulos = indicador.getValorAnguloRotulos();
			aggregate.valorAnguloRotulosDados = indicador.getValorAnguloRotulosDados();
			aggregate.campoUsuarioLogado = indicador.getCampoUsuarioLogado();
			aggregate.alturaFunil = indicador.getAlturaFunil();
			aggregate.larguraFunil = indicador.getLarguraFunil();
			aggregate.corOrdenada = indicador.getCorOrdenada();
			// These three flags are written through setters rather than direct field access,
			// unlike the rest of this method.
			aggregate.setIdnFixarPrimeiraLinha(indicador.getIdnFixarPrimeiraLinha() == 1);
			aggregate.setIdnFixarUltimaLinha(indicador.getIdnFixarUltimaLinha() == 1);
			aggregate.setIdnLinhasTiras(indicador.getIdnLinhasTiras() == 1);
			
			aggregate.timeoutSql = indicador.getTimeoutSql();
			aggregate.idnTimeoutSQL = indicador.getIdnTimeoutSQL() == 1;
			aggregate.idnBloqueado = indicador.getIdnBloqueado() == 1;
			aggregate.idnExibirFiltros = indicador.getIdnExibirFiltros() == 1;
			aggregate.sglFrequencia = indicador.getSglFrequencia();
			// idnInconsistente is copied as stored, not converted to a boolean. The same goes for
			// the int flags further down, such as idnExibirRotulosFatia and the table flags.
			aggregate.idnInconsistente = indicador.getIdnInconsistente();

			aggregate.intensidade = indicador.getIntensidade();
			
			aggregate.sglRotuloPizza = indicador.getSglRotuloPizza();
			aggregate.idnExibirRotulosFatia = indicador.getIdnExibirRotulosFatia();
			aggregate.anguloInicial = indicador.getAnguloInicial();
			aggregate.anguloFinal = indicador.getAnguloFinal();
			
			aggregate.idnTabelaPaginacao = indicador.getIdnTabelaPaginacao();
			aggregate.idnTabelaAgrupamento = indicador.getIdnTabelaAgrupamento();
			aggregate.idnTabelaFiltros = indicador.getIdnTabelaFiltros();

			aggregate.idnPercentualPorDimensao = indicador.getIdnPercentualPorDimensao();
			
			aggregate.ganttAgruparPor = indicador.getGanttAgruparPor(); 
			aggregate.ganttDescricao = indicador.getGanttDescricao();
			aggregate.ganttCor = indicador.getGanttCor();
			aggregate.ganttInicio = indicador.getGanttInicio(); 
			aggregate.ganttFim = indicador.getGanttFim();
			
			aggregate.isGanttAplicarBrilho = indicador.getIdnGanttAplicarBrilho() == 1;
			
			aggregate.qtdRegistrosExibir = indicador.getQtdRegistrosExibir();
			
			// Only the first IndicadorTexto in the list is used, and any later entries are
			// ignored. Its formatting rules are grouped first by column, then by rule id.
			List<IndicadorTexto> lista = indicador.getIndicadorTextoList();
			if (lista != null && lista.size() > 0) {
				IndicadorTexto it = lista.get(0);
				
				aggregate.indicadorTexto = new IndicadorTextoVOFactory().crateFrom(it);
				// The per-column text formatting map is replaced only when a text entry exists.
				// Otherwise this field is not assigned in createFrom.
				aggregate.indicadorTextoFormatacaoPorColunaMap = new HashMap<>();
				List<IndicadorTextoFormatacao> list = it.getIndicadorTextoFormatacaoList();
				if (list != null && list.size() > 0) {
					for (IndicadorTextoFormatacao entity : list) {
						// Each rule becomes a TO with true as its second argument and null for the
						// last two arguments. Font and size codes are turned into ComboTOs through
						// the EFonte and ETamanho lookups.
						IndicadorTextoFormatacaoTO to = new IndicadorTextoFormatacaoTO(entity.getPK(), 
								true, entity.getSglTipoCondicao(), entity.getColuna(),
								entity.getValorPrimeiraCondicao(), entity.getValorSegundaCondicao(),
								entity.getColunaPrimeiraCondicao(), entity.getColunaSegundaCondicao(),
								entity.getIdnPrimeiraCondicaoManual(), entity.getIdnSegundaCondicaoManual(), 
								entity.getIdnNegrito(), entity.getIdnItalico(), entity.getIdnSublinhado(),
								entity.getCorFonte(), entity.getCorFundo(), 
								EFonte.getInstanceByFonte(entity.getFonte()).getComboTO(),
								ETamanho.getInstanceByTamanho(entity.getTamanho()).getComboTO(),
								entity.getOrdem(), null, null);
						// The inner map for a column is created the first time that column
						// appears. Example: rules 5 and 7 on column "X" give {"X": {5: to5, 7:
						// to7}}. A repeated id within one column replaces the earlier TO.
						if (!aggregate.indicadorTextoFormatacaoPorColunaMap.containsKey(to.getColuna())) {
							aggregate.indicadorTextoFormatacaoPorColunaMap.put(to.getColuna(), new HashMap<>());
						}
						aggregate.indicadorTextoFormatacaoPorColunaMap.get(to.getColuna()).put(to.getId(), to);
					}
				}
			}
			
			// Values to show for empty cells come from a separate IndicadorColuna query on this
			// indicator's id, rather than from the entity graph. Keys are column names, so a
			// repeated column name keeps the last value read.
			aggregate.indicadorTextoValorVazioPorColunaMap = new HashMap<>();
			try {
				QueryBuilder query = new QueryBuilder(IndicadorColuna.class);
				query.field("indicador.idIndicador", indicador.getPK());
				List<IndicadorColuna> list = query.getLista();
				for (IndicadorColuna entity : list) {
					aggregate.indicadorTextoValorVazioPorColunaMap.put(entity.getColuna(), entity.getValorSeVazio());
				}
			} catch (DAOException e) {
				e.printStackTrace();
			}
			
			// Dimensions are keyed by their entity primary key. A null or empty list leaves the
			// map empty.
			aggregate.indicadorDimensaoMap = new HashMap<>();
			IndicadorDimensaoVOFactory factory = new IndicadorDimensaoVOFactory();
			List<IndicadorDimensao> list = indicador.getIndicadorDimesaoList();
			if (list != null && list.size() > 0) {
				for (IndicadorDimensao entity : list) {
					aggregate.indicadorDimensaoMap.put(entity.getPK(), factory.createFrom(entity));
				}
			}

			aggregate.indicadorSerieMap = new HashMap<>();
			IndicadorSerieVOFactory factorySerie = new IndicadorSerieVOFactory();
			List<IndicadorSerie> listSerie = indicador.getIndicadorSerieList();
			if (listSerie != null && listSerie.size() > 0) {
				for (IndicadorSerie entity : listSerie) {
					aggregate.indicadorSerieMap.put(entity.getPK(), factorySerie.createFrom(entity));
				}
			}
			
			// Series parameters are grouped by the primary key of the owning IndicadorParametro. A
			// parameter whose list is null or empty gets no key at all, not an empty list.
			aggregate.indicadorSerieParamMap = new HashMap<>();
			IndicadorSerieParamVOFactory factorySerieParamVO = new IndicadorSerieParamVOFactory();
			List<IndicadorParametro> indicadorParametroList = indicador.getIndicadorParametroList();
			for (IndicadorParametro indicadorParametro : indicadorParametroList) {
				List<IndicadorSerieParam> indicadorSerieParamList = indicadorParametro.getIndicadorSerieParamList();
				if (indicadorSerieParamList != null && !indicadorSerieParamList.isEmpty()) {
					List<IndicadorSerieParamVO> indicadorSerieParamVOList = new ArrayList<IndicadorSerieParamVO>(0);
					for (IndicadorSerieParam indicadorSerieParam : indicadorSerieParamList) {
						indicadorSerieParamVOList.add(factorySerieParamVO.createFrom(indicadorSerieParam));
					}
					aggregate.indicadorSerieParamMap.put(indicadorParametro.getPK(), indicadorSerieParamVOList);
				}
			}
			
			// The meta-level factory is created only when there is at least one level to convert.
			aggregate.indicadorMetaNivelMap = new HashMap<>();
			List<IndicadorMetaNivel> listMeta = indicador.getIndicadorMetaNivelList();
			if (listMeta != null && listMeta.size() > 0) {
				IndicadorMetaNivelVOFactory factoryMeta = new  IndicadorMetaNivelVOFactory();
				for (IndicadorMetaNivel entity : listMeta) {
					aggregate.indicadorMetaNivelMap.put(entity.getPK(), factoryMeta.createFrom(entity));
				}
			}			
			
			// The four table maps are reset together so they always describe the same set of table
			// columns. colunaIndicadorTabelaMap maps a column name back to its table entry key,
			// and when two entries share a name, the later one wins.
			aggregate.indicadorTabelaMap = new HashMap<>();
			aggregate.colunaIndicadorTabelaMap = new HashMap<>();
			aggregate.indicadorTabelaFormatacaoPorColunaMap = new HashMap<>();
			aggregate.indicadorTabelaTotalPorColunaMap = new HashMap<>();
			List<IndicadorGraficoTabela> listTabela = indicador.getIndicadorGraficoTabelaList();
			if (listTabela != null && listTabela.size() > 0) {
				IndicadorGraficoTabelaVOFactory factoryTabela = new  IndicadorGraficoTabelaVOFactory();
				for (IndicadorGraficoTabela entity : listTabela) {
					aggregate.indicadorTabelaMap.put(entity.getPK(), factoryTabela.createFrom(entity));
					aggregate.colunaIndicadorTabelaMap.put(entity.getNomeColuna(), entity.getPK());

					List<IndicadorTabelaFormat> list2 = entity.getIndicadorTabelaFormatList();
					if (list2 != null && list2.size() > 0) {
						for (IndicadorTabelaFormat entity2 : list2) {
							// Table formatting rules are built like the text rules above. A
							// missing alignment falls back to a ComboTO built from
							// EAlinhamento.CENTRALIZADO, and the last argument is the owning table
							// column id as a string.
							IndicadorTextoFormatacaoTO to = new IndicadorTextoFormatacaoTO(entity2.getPK(), 
									true, entity2.getSglTipoCondicao(), entity2.getColuna(),
									entity2.getValorPrimeiraCondicao(), entity2.getValorSegundaCondicao(),
									entity2.getColunaPrimeiraCondicao(), entity2.getColunaSegundaCondicao(),
									entity2.getIdnPrimeiraCondicaoManual(), entity2.getIdnSegundaCondicaoManual(), 
									entity2.getIdnNegrito(), entity2.getIdnItalico(), entity2.getIdnSublinhado(),
									entity2.getCorFonte(), entity2.getCorFundo(), 
									EFonte.getInstanceByFonte(entity2.getFonte()).getComboTO(),
									ETamanho.getInstanceByTamanho(entity2.getTamanho()).getComboTO(),
									entity2.getOrdem(), 
									entity2.getAlinhamento() != null ? EAlinhamento.getInstanceByAlinhamento(entity2.getAlinhamento()).getComboTO() : new ComboTO(EAlinhamento.CENTRALIZADO.getIdx(), EAlinhamento.CENTRALIZADO.getAlinhamento()),
									String.valueOf(entity2.getIndicadorGraficoTabela().getIdIndicadorGraficoTabela()));
							// Rules are grouped under the key the TO reports through getChave,
							// with the same lazy inner-map creation and the same
							// replace-on-duplicate-id behaviour as for text formatting.
							if (!aggregate.indicadorTabelaFormatacaoPorColunaMap.containsKey(to.getChave())) {
								aggregate.indicadorTabelaFormatacaoPorColunaMap.put(to.getChave(), new HashMap<>());
							}
							aggregate.indicadorTabelaFormatacaoPorColunaMap.get(to.getChave()).put(to.getId(), to);
						}
					}
					List<IndicadorTabelaTotal> listTotal = entity.getIndicadorTabelaTotalList();
					if (listTotal != null && listTotal.size() > 0) {
						for (IndicadorTabelaTotal entity2 : listTotal) {
							// Each total row gets the owning column's name and its primary key,
							// both as a string and as the final argument. The function code is
							// turned into a ComboTO through EFuncaoTabelaTotal, and 0L is passed
							// in a fixed position.
							IndicadorTabelaTotalTO to = new IndicadorTabelaTotalTO(entity2.getPK(), true, 
									entity.getNomeColuna(), String.valueOf(entity.getPK()),
									EFuncaoTabelaTotal.getInstanceBySigla(entity2.getSglFuncao()).getComboTO(), 
									entity2.getIdnExibirAgrupamento(), entity2.getIdnUltimaLinha(), 0L, entity.getPK());
							if (!aggregate.indicadorTabelaTotalPorColunaMap.containsKey(to.getChave())) {
								aggregate.indicadorTabelaTotalPorColunaMap.put(to.getChave(), new HashMap<>());
							}
							aggregate.indicadorTabelaTotalPorColunaMap.get(to.getChave()).put(to.getId(), to);
						}
					}					
				}
			}		
			
			// Search filters are converted by their entity factory and keyed by primary key.
			aggregate.filtroPesquisaMap = new HashMap<>();
			FiltroPesquisaEntityFactory factoryFiltroPesquisa = new FiltroPesquisaEntityFactory();
			List<FiltroPesquisa> listFiltroPesquisa = indicador.getFiltroPesquisaList();
			if (listFiltroPesquisa != null && listFiltroPesquisa.size() > 0) {
				for (FiltroPesquisa entity : listFiltroPesquisa) {
					aggregate.filtroPesquisaMap.put(entity.getPK(), factoryFiltroPesquisa.createFrom(entity));
				}
			}
			
			// Map categories and, below, map intervals follow the same pattern: one factory per
			// type and one entry per entity primary key.
			aggregate.indicadorMapaCategoriaMap = new HashMap<>();
			IndicadorMapaCategoriaEntityFactory factoryMapaCategoria = new IndicadorMapaCategoriaEntityFactory();
			List<IndicadorMapaCategoria> listMapaCategoria = indicador.getIndicadorMapaCategoriaList();
			if (listMapaCategoria != null && listMapaCategoria.size() > 0) {
				for (IndicadorMapaCategoria entity : listMapaCategoria) {
					aggregate.indicadorMapaCategoriaMap.put(entity.getPK(), factoryMapaCategoria.createFrom(entity));
				}
			}
			
			aggregate.indicadorMapaIntervaloMap = new HashMap<>();
			IndicadorMapaIntervaloEntityFactory factoryMapaIntervalo = new IndicadorMapaIntervaloEntityFactory();
			List<IndicadorMapaIntervalo> listMapaIntervalo = indicador.getIndicadorMapaIntervaloList();
			if (listMapaIntervalo != null && listMapaIntervalo.size() > 0) {
				for (IndicadorMapaIntervalo entity : listMapaIntervalo) {
					aggregate.indicadorMapaIntervaloMap.put(entity.getPK(), factoryMapaIntervalo.createFrom(entity));
				}
			}

			// The mask is converted with the same ModelUtil call that createNew uses. The unit of
			// measure becomes a ComboTO of its key and code, or null when none is set.
			Mascara m = indicador.getMascara();
			aggregate.mascara = ModelUtil.iDescricaoToComboTO(m);
			aggregate.exemploMascara = m != null ? m.getExemplo() : null;
			UnidadeMedida um = indicador.getUnidadeMedida();
			aggregate.unidadeMedida = um != null ? new ComboTO(um.getPK(), um.getSglUnidadeMedida()) : null;
			// The connection VO is derived from the whole entity, not from a single child.
			aggregate.indicadorConexaoVO = new IndicadorConexaoVOFactory().createFrom(indicador);
			Consulta c = indicador.getConsulta();
			// consulta is set only when the entity has one, so otherwise this field is not
			// assigned here.
			if (c != null) {
				aggregate.consulta = new ComboTO(c.getIdConsulta(), c.getDescricao());
			}
		}
		return aggregate;
	}

}
