/*
 * Persists dashboard indicators and reads them back as transfer objects. add copies an
 * IndicadorAggregate onto an Indicador row and rewrites its child rows (dimensions, series, goal
 * levels, table columns with their formats and totals, text, filters, map categories and
 * intervals). importar inserts an indicator graph taken from elsewhere, swapping chart type, mask,
 * unit and similar lookup rows for local ones matched by sigla or description, and recursing into
 * child indicators. Import state lives in two instance fields, so every import run through one
 * repository instance shares id mappings and global filters, and that state carries over to later
 * imports on the same instance. The buscar methods run a query builder through the matching DAO
 * and convert each entity into its TO, mostly sorted by the TO's natural order.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.dao.api.IConexaoDAO;
import com.dorrotec.sim3g.dao.api.IFiltroPesquisaDAO;
import com.dorrotec.sim3g.dao.api.IIndicadorAgrupamentoDAO;
import com.dorrotec.sim3g.dao.api.IIndicadorDAO;
import com.dorrotec.sim3g.dao.api.IIndicadorDimensaoDAO;
import com.dorrotec.sim3g.dao.api.IIndicadorGraficoTabelaDAO;
import com.dorrotec.sim3g.dao.api.IIndicadorMapaCategoriaDAO;
import com.dorrotec.sim3g.dao.api.IIndicadorMapaIntervaloDAO;
import com.dorrotec.sim3g.dao.api.IIndicadorMetaNivelDAO;
import com.dorrotec.sim3g.dao.api.IIndicadorPermissaoDAO;
import com.dorrotec.sim3g.dao.api.IIndicadorSerieDAO;
import com.dorrotec.sim3g.dao.api.IIndicadorTabelaFormatDAO;
import com.dorrotec.sim3g.dao.api.IIndicadorTabelaTotalDAO;
import com.dorrotec.sim3g.dao.api.IIndicadorTextoDAO;
import com.dorrotec.sim3g.dao.api.IIndicadorTextoFormatacaoDAO;
import com.dorrotec.sim3g.dao.api.IMascaraDAO;
import com.dorrotec.sim3g.dao.api.IUnidadeMedidaDAO;
import com.dorrotec.sim3g.entity.api.enums.ESglFrequenciaTimeout;
import com.dorrotec.sim3g.entity.api.enums.ESglTipoGrafico;
import com.dorrotec.sim3g.entity.api.model.Conexao;
import com.dorrotec.sim3g.entity.api.model.Consulta;
import com.dorrotec.sim3g.entity.api.model.DashboardViewIndicador;
import com.dorrotec.sim3g.entity.api.model.FiltroPesqTipoComponente;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisa;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisaOpcao;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisaTipoDado;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.entity.api.model.IndicadorAgrupamento;
import com.dorrotec.sim3g.entity.api.model.IndicadorColuna;
import com.dorrotec.sim3g.entity.api.model.IndicadorDimensao;
import com.dorrotec.sim3g.entity.api.model.IndicadorGraficoTabela;
import com.dorrotec.sim3g.entity.api.model.IndicadorMapaCategoria;
import com.dorrotec.sim3g.entity.api.model.IndicadorMapaIntervalo;
import com.dorrotec.sim3g.entity.api.model.IndicadorMetaNivel;
import com.dorrotec.sim3g.entity.api.model.IndicadorParametro;
import com.dorrotec.sim3g.entity.api.model.IndicadorPermissao;
import com.dorrotec.sim3g.entity.api.model.IndicadorSerie;
import com.dorrotec.sim3g.entity.api.model.IndicadorSerieParam;
import com.dorrotec.sim3g.entity.api.model.IndicadorTabelaFormat;
import com.dorrotec.sim3g.entity.api.model.IndicadorTabelaTotal;
import com.dorrotec.sim3g.entity.api.model.IndicadorTexto;
import com.dorrotec.sim3g.entity.api.model.IndicadorTextoFormatacao;
import com.dorrotec.sim3g.entity.api.model.MarcadorCategoria;
import com.dorrotec.sim3g.entity.api.model.MarcadorIcone;
import com.dorrotec.sim3g.entity.api.model.Mascara;
import com.dorrotec.sim3g.entity.api.model.TipoGrafico;
import com.dorrotec.sim3g.entity.api.model.TipoMascara;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.enumeration.EAlinhamento;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.enumeration.EFonte;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.enumeration.EFuncaoTabelaTotal;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.enumeration.ETamanho;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorAgrupamentoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorDimensaoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorGraficoTabelaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorMapaCategoriaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorMapaIntervaloTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorMetaNivelTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorParametroTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorSerieParamTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorSerieTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorTabelaTotalTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorTextoFormatacaoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorTextoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.listagem.to.IndicadorListagemTO;
import com.dorrotec.sim3g.modulo.dashboard.api.tipomascara.to.TipoMascaraTO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisa.model.FiltroPesquisaEntity;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisa.model.FiltroPesquisaEntityRepository;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisa.query.FiltroPesquisaQueryBuilder;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.query.IndicadorQueryBuilder;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadoragrupamento.IndicadorAgrupamentoQueryBuilder;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadordimensao.query.IndicadorDimensaoQueryBuilder;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadorserie.model.IndicadorSerieParamVO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadorserie.model.IndicadorSerieParamVOFactory;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadorserie.query.IndicadorSerieQueryBuilder;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadortabelatotal.IndicadorTabelaTotalQueryBuilder;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadortextoformatacao.query.IndicadorTabelaFormatacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadortextoformatacao.query.IndicadorTextoFormatacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.mapacategoria.query.IndicadorMapaCategoriaQueryBuilder;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.mapaintervalo.query.IndicadorMapaIntervaloQueryBuilder;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.metanivel.query.IndicadorMetaNivelQueryBuilder;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.tabela.query.IndicadorGraficoTabelaQueryBuilder;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.texto.query.IndicadorTextoQueryBuilder;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.tipografico.query.TipoGraficoQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.conexao.query.ConexaoQueryBuilder;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Repository for indicator aggregates with Indicador as its entity class; besides the inherited
 * operations it keeps per-instance import state and offers lookups that turn entities into TOs and
 * combos.
 */
public class IndicadorAggregateRepository extends EntityRepository<IIndicadorAggregate>{

	/**
	 * Source indicator id mapped to the PK the copy received here. importar checks it before
	 * inserting, so an indicator reached twice, for example as a child and again on its own, is
	 * written once and later visits are pointed at the stored row. Nothing in this class clears
	 * it, so it grows for the life of the instance.
	 */
	private Map<Long, Long> indicadoresImportados = new HashMap<Long, Long>(0);
	
	/**
	 * Global filters inserted by importar through this instance. A later filter whose global has
	 * the same nomeParametro is linked to the first match here instead of inserting another global
	 * row.
	 */
	private List<FiltroPesquisa> filtroPesquisaImportadoList = new ArrayList<FiltroPesquisa>();
	
	/**
	 * Binds the inherited repository to Indicador and to IndicadorAggregateFactory; a
	 * RepositoryException comes from the superclass constructor.
	 */
	public IndicadorAggregateRepository() throws RepositoryException {
		super(Indicador.class, new IndicadorAggregateFactory());
	}

	/**
	 * Saves an aggregate as insert or update. The indicator is loaded by aggregate.pk or created,
	 * receives every scalar setting, and is persisted once early when new so the children have a
	 * PK to point at. Each child type then follows two steps: the rows returned by the aggregate's
	 * matching to... converter are removed, and every row in the entity's own list is re-linked to
	 * the indicator and persisted. A final persist writes the indicator again and copies its PK
	 * back into aggregate.pk.
	 */
	@Override
	public void add(IIndicadorAggregate iAggregate)
			throws ValidationException, WSException {

		// All DAOs are fetched before any write; the casts expose the typed interfaces registered
		// for each entity class.
		IIndicadorDAO indicadorDAO = (IIndicadorDAO) DAOFactory.getDao(Indicador.class);
		IIndicadorDimensaoDAO dimensaoDAO = (IIndicadorDimensaoDAO) DAOFactory.getDao(IndicadorDimensao.class);
		IIndicadorSerieDAO serieDAO = (IIndicadorSerieDAO) DAOFactory.getDao(IndicadorSerie.class);
		IIndicadorMetaNivelDAO indicadorMetaDAO = (IIndicadorMetaNivelDAO) DAOFactory.getDao(IndicadorMetaNivel.class);
		IIndicadorGraficoTabelaDAO indicadorTabelaDAO = (IIndicadorGraficoTabelaDAO) DAOFactory.getDao(IndicadorGraficoTabela.class);
		IIndicadorMapaCategoriaDAO indicadorMapaCategoriaDAO = (IIndicadorMapaCategoriaDAO) DAOFactory.getDao(IndicadorMapaCategoria.class);
		IIndicadorMapaIntervaloDAO indicadorMapaIntervaloDAO = (IIndicadorMapaIntervaloDAO) DAOFactory.getDao(IndicadorMapaIntervalo.class);
		IIndicadorTextoDAO indicadorTextoDAO = (IIndicadorTextoDAO) DAOFactory.getDao(IndicadorTexto.class);
		IIndicadorTextoFormatacaoDAO indicadorTextoFormatacaoDAO = (IIndicadorTextoFormatacaoDAO) DAOFactory.getDao(IndicadorTextoFormatacao.class);
		IIndicadorTabelaFormatDAO indicadorTabelaFormatDAO = (IIndicadorTabelaFormatDAO) DAOFactory.getDao(IndicadorTabelaFormat.class);
		IIndicadorTabelaTotalDAO indicadorTabelaTotalDAO = (IIndicadorTabelaTotalDAO) DAOFactory.getDao(IndicadorTabelaTotal.class);
		IIndicadorPermissaoDAO indicadorPermissaoDAO = (IIndicadorPermissaoDAO) DAOFactory.getDao(IndicadorPermissao.class);
		
		// The cast requires an IndicadorAggregate; any other IIndicadorAggregate implementation
		// fails here with ClassCastException before anything is written.
		IndicadorAggregate aggregate = (IndicadorAggregate) iAggregate;
		
		// A null result is treated as a new indicator, created with the aggregate's pk already set
		// on it.
		Indicador indicador = (Indicador) indicadorDAO.findByPk(aggregate.pk);
		// isNew decides whether the early insert runs; for an existing row the persist at the very
		// end is the only write of the indicator itself.
		boolean isNew = false;
		
		if(indicador == null){
			indicador    = new Indicador();
			indicador.setPK(aggregate.pk);
			
			isNew = true;
		}
		
		// Booleans are stored as byte flags, 1 for true and 0 for false; converter turns most of
		// them back with == 1, so any other stored value reads as false.
		indicador.setIdnAtivo(aggregate.ativo ? (byte)1 : (byte)0);
		indicador.setDescricao(aggregate.descricao);
		indicador.setSql(aggregate.sql);
		indicador.setIdnDadosUsuarioLogado(aggregate.dadosUsuarioLogado ? (byte)1 : (byte)0);
		indicador.setNomeParametro(aggregate.nomeParametro);
		
		// Creation date and time are stamped only when both are missing, so an update keeps the
		// original stamp and a new row gets the current one.
		if(indicador.getDataCriacao() == null && indicador.getHoraCriacao() == null){
			indicador.setDataCriacao(DateUtil.newDate());
			indicador.setHoraCriacao(TimeUtils.newTime());
		}
		
		// Related rows are set as references built from the aggregate's identities rather than as
		// loaded entities.
		indicador.setTipoGrafico(ModelUtil.fromIdentity(aggregate.tipoGrafico, TipoGrafico.class));
		indicador.setUsuario(ModelUtil.fromIdentity(aggregate.usuario, Usuario.class));
		indicador.setIndicadorSuperior(ModelUtil.fromIdentity(aggregate.indicadorSuperior, Indicador.class));
		indicador.setDisposicao(aggregate.disposicao);
		indicador.setIdnEstilo3D(aggregate.estilo3D);
		indicador.setIdnExibirPercentual(aggregate.exibirPercentual ? (byte)1 : (byte)0);
		indicador.setIdnExibirLinhasGrade(aggregate.exibirLinhasGrade ? (byte)1 : (byte)0);
		indicador.setIdnExibirLinhasVerticais(aggregate.isExibirLinhasVerticais() ? (byte)1 : (byte)0);
		indicador.setIdnOcultarPontos(aggregate.isIdnOcultarPontos() ? (byte)1 : (byte)0);
		indicador.setIdnExibirRotuloDados(aggregate.exibirRotuloDados ? (byte)1 : (byte)0);
		indicador.setIdnExibirLegenda(aggregate.exibirLegenda ? (byte)1 : (byte)0);
		indicador.setIdnExibirTitulo(aggregate.exibirTitulo ? (byte)1 : (byte)0);
		indicador.setTitulo(aggregate.titulo);
		indicador.setIdnNegritoTitulo(aggregate.negritoTitulo ? (byte)1 : (byte)0);
		indicador.setCorFonteTitulo(aggregate.corFonteTitulo);
		indicador.setTamanhoFonteTitulo(aggregate.tamanhoFonteTinulo);
		indicador.setIdnLimiteInferiorFixo(aggregate.limiteInferiorFixo ? (byte)1 : (byte)0);
		indicador.setIdnLimiteSuperioFixo(aggregate.limiteSuperiorFixo ? (byte)1 : (byte)0);
		// A null limit is stored as 0, so after a round trip a missing limit and a limit of zero
		// look the same.
		indicador.setLimiteInferior(aggregate.limiteInferior != null ? aggregate.limiteInferior.longValue() : 0L);
		indicador.setLimiteSuperior(aggregate.limiteSuperior != null ? aggregate.limiteSuperior.longValue() : 0L);
		indicador.setIdnLimiteInferiorFixoDir(aggregate.limiteInferiorFixoDir ? (byte)1 : (byte)0);
		indicador.setIdnLimiteSuperioFixoDir(aggregate.limiteSuperiorFixoDir ? (byte)1 : (byte)0);
		// The right-axis limits follow the same null-to-0 rule as the left ones.
		indicador.setLimiteInferiorDireito(aggregate.limiteInferiorDir != null ? aggregate.limiteInferiorDir.longValue() : 0L);
		indicador.setLimiteSuperiorDireito(aggregate.limiteSuperiorDir != null ? aggregate.limiteSuperiorDir.longValue() : 0L);
		indicador.setIdnNegritoTituloColunas(aggregate.isNegritoTituloColunas() ? (byte)1 : (byte)0);
		indicador.setIdnNegritoDemaisLinhas(aggregate.isNegritoDemaisLinhas() ? (byte)1 : (byte)0);
		indicador.setIdnItalicoTituloColunas(aggregate.isItalicoTituloColunas() ? (byte)1 : (byte)0);
		indicador.setIdnItalicoDemaisLinhas(aggregate.isItalicoDemaisLinhas() ? (byte)1 : (byte)0);
		indicador.setIdnSublinhadoTituloColunas(aggregate.isSublinhadoTituloColunas() ? (byte)1 : (byte)0);
		indicador.setIdnSublinadoDemaisColunas(aggregate.isSublinhadoDemaisLinhas() ? (byte)1 : (byte)0);
		indicador.setAlinhamentoTituloColunas(aggregate.alinhamentoTituloColunas);
		indicador.setAlinhamentoDemaisLinhas(aggregate.alinhamentoDemaisLinhas);
		indicador.setCorFonteTituloColunas(aggregate.corFonteTituloColunas);
		indicador.setCorFonteDemaisColunas(aggregate.corFonteDemaisLinhas);
		indicador.setCorFundoTituloColunas(aggregate.corFundoTituloColunas);
		indicador.setCorFundoDemaisColunas(aggregate.corFundoDemaisLinhas);
		indicador.setIdnFixarPrimeiraLinha(aggregate.isIdnFixarPrimeiraLinha() ? (byte)1 : (byte)0);
		indicador.setIdnFixarUltimaLinha(aggregate.isIdnFixarUltimaLinha() ? (byte)1 : (byte)0);
		indicador.setIdnLinhasTiras(aggregate.isIdnLinhasTiras() ? (byte)1 : (byte)0);
		indicador.setIdnValorAtualManual(aggregate.isValorAtualManual ? (byte)1 : (byte)0);
		indicador.setColunaValorAtual(aggregate.colunaValorAtual);
		indicador.setValorAtual(aggregate.valorAtual);
		indicador.setIdnMetaManual(aggregate.isMetaManual ? (byte)1 : (byte)0);
		indicador.setColunaMeta(aggregate.colunaMeta);
		indicador.setValorMeta(aggregate.valorMeta);
		indicador.setMapaLatitude(aggregate.latitude);
		indicador.setMapaLongitude(aggregate.longitude);
		indicador.setMapaMarcador(aggregate.marcador);
		indicador.setIdnMapaCategoria(aggregate.isCategoria ? (byte)1 : (byte)0);
		indicador.setMapaCategoria(aggregate.categoria);
		indicador.setMapaIntervalo(aggregate.intervalo);
		indicador.setMapaQuantidadeIntervalos(aggregate.quantidadeIntervalos);
		// The map view enum is stored by its string form; null stays null.
		indicador.setSglVisualizacaoMapa(aggregate.sglVisualizacaoMapa != null ? aggregate.sglVisualizacaoMapa.toString() : null);
		indicador.setMapaOrdemPontos(aggregate.ordemPontos);
		indicador.setMapaIdentificacaoArea(aggregate.identificacaoArea);
		indicador.setMapaDescricaoArea(aggregate.descricaoArea);
		indicador.setMapaCorArea(aggregate.corArea);
		indicador.setIdnAgruparPontos(aggregate.isAgruparPontos ? (byte)1 : (byte)0);
		indicador.setIntensidade(aggregate.intensidade);
		indicador.setSglAgruparDados(aggregate.sglAgruparDados);
		indicador.setPercentualMinimoRotulo(aggregate.percentualMinimoRotulo);
		indicador.setRotuloAgrupamento(aggregate.rotuloAgrupamento);
		// indicadorConexaoVO is dereferenced without a check, so the aggregate must carry a
		// non-null one here.
		indicador.setConexao(aggregate.indicadorConexaoVO.getConexao());
		indicador.setAlinhamentoLegenda(aggregate.getAlinhamentoLegenda());
		indicador.setPosicaoLegenda(aggregate.getPosicaoLegenda());
		indicador.setValorAnguloRotulos(aggregate.getValorAnguloRotulos());
		indicador.setValorAnguloRotulosDados(aggregate.getValorAnguloRotulosDados());
		indicador.setCampoUsuarioLogado(aggregate.getCampoUsuarioLogado());
		indicador.setAlturaFunil(aggregate.getAlturaFunil());
		indicador.setLarguraFunil(aggregate.getLarguraFunil());
		indicador.setTextoAjuda(aggregate.getTextoAjuda());
		// The advanced help text is stored as UTF-8 bytes, which converter decodes with the same
		// charset; the aggregate's value must be non-null because getBytes is called on it
		// directly.
		indicador.setTextoAjudaAvancada(aggregate.getTextoAjudaAvancada().getBytes(Charset.forName("UTF-8")));
		indicador.setMapaDescricaoRota( aggregate.getMapaDescricaoRota());
		indicador.setMapaDescricaoPonto(aggregate.getMapaDescricaoPonto()); 
		indicador.setMapaIdentificacaoRota(aggregate.getMapaIdentificacaoRota());
		indicador.setImagemRota(aggregate.getImagemRota());
		indicador.setMapaCorRota(aggregate.getMapaCorRota());
		indicador.setMapaSglCorRota(aggregate.getMapaSglCorRota());
		indicador.setMapaDataPonto(aggregate.getDataPonto());
		indicador.setMapaHoraPonto(aggregate.getHoraPonto());
		indicador.setSglRotuloPizza("EXIBE");
		indicador.setSglRotuloPizza(aggregate.getSglRotuloPizza());
		indicador.setIdnExibirRotulosFatia(aggregate.getIdnExibirRotulosFatia());
		indicador.setIdnTabelaPaginacao(aggregate.getIdnTabelaPaginacao());
		indicador.setIdnTabelaAgrupamento(aggregate.getIdnTabelaAgrupamento());
		indicador.setIdnTabelaFiltros(aggregate.getIdnTabelaFiltros());
		indicador.setIdnPercentualPorDimensao(aggregate.getIdnPercentualPorDimensao());
		indicador.setGanttAgruparPor(aggregate.ganttAgruparPor);
		indicador.setGanttDescricao(aggregate.ganttDescricao);
		indicador.setGanttCor(aggregate.ganttCor);
		indicador.setGanttInicio(aggregate.ganttInicio);
		indicador.setGanttFim(aggregate.ganttFim);
		indicador.setIdnGanttAplicarBrilho(aggregate.isGanttAplicarBrilho ? (byte)1 : (byte)0);
		indicador.setIdnTimeoutSQL(aggregate.isIdnTimeoutSQL() ? (byte)1 : (byte)0);
		indicador.setIdnBloqueado(aggregate.isIdnBloqueado() ? (byte)1 : (byte)0);
		indicador.setIdnExibirFiltros(aggregate.isIdnExibirFiltros() ? (byte)1 : (byte)0);
		indicador.setSglFrequencia(aggregate.getSglFrequencia());
		indicador.setSglDistribuicaoValores(aggregate.getSglDistribuicaoValores());
		// Saving through this method clears the inconsistency flag that importar sets to 1, so an
		// imported indicator stops being marked inconsistent once it is saved here.
		indicador.setIdnInconsistente((byte)0);
		indicador.setQtdRegistrosExibir(aggregate.getQtdRegistrosExibir());
		
		// Timeout convertido para minutos conforme a frequencia
		if(aggregate.getSglFrequencia() != null){
			// Example: a timeout of 3 with HORAS becomes 3 * 60 = 180 minutes, and with DIAS 3 *
			// 24 * 60 = 4320. A null or unrecognised frequency leaves timeoutSql as it was, which
			// on an update is the previously stored value.
			if(aggregate.getSglFrequencia().equals(ESglFrequenciaTimeout.MINUTOS.name())){
				indicador.setTimeoutSql(aggregate.getTimeoutSql());
			}else if(aggregate.getSglFrequencia().equals(ESglFrequenciaTimeout.HORAS.name())){
				indicador.setTimeoutSql(aggregate.getTimeoutSql() * 60L);
			}else if(aggregate.getSglFrequencia().equals(ESglFrequenciaTimeout.DIAS.name())){
				indicador.setTimeoutSql(aggregate.getTimeoutSql() * 24L * 60L);
			}
		}
			
		Mascara mascara = null;
		
		// Only the id is carried over and a mask reference is built from it. Without an id the
		// mask is set to null, which clears any mask the stored indicator had.
		if(aggregate.mascara != null && aggregate.mascara.getId() != null){
			mascara = new Mascara();
			mascara.setPK(aggregate.mascara.getIdLong());
		}
		
		indicador.setMascara(mascara);
		
		UnidadeMedida unidadeMedida = null;
		
		// Same rule as the mask: no id clears the stored unit.
		if(aggregate.unidadeMedida != null && aggregate.unidadeMedida.getId() != null){
			unidadeMedida = new UnidadeMedida();
			unidadeMedida.setPK(aggregate.unidadeMedida.getIdLong());
		}
		
		indicador.setUnidadeMedida(unidadeMedida);
		
		ComboTO consultaTO = aggregate.getConsulta();
		
		// The query link is only set for a non-zero id; unlike mask and unit, a missing query does
		// not clear a link already stored on an existing indicator.
		if(consultaTO != null && consultaTO.getIdLong() != 0){			
			Consulta consulta = new Consulta();
			consulta.setIdConsulta(consultaTO.getIdLong());
			indicador.setConsulta(consulta);
		}
		
		// New indicators are inserted before their children so dimensions, series and the rest can
		// reference a real PK; aggregate.pk is updated right away.
		if(isNew){
			indicadorDAO.persist(indicador);
			aggregate.pk = indicador.getPK();
		}
		
		// Dimensao
		List<IndicadorDimensao> indicadorDimesaoList = aggregate.toIndicadorDimensao(indicador);
		
		// Rows returned by the converter are deleted one by one; a null or empty list removes
		// nothing.
		if(indicadorDimesaoList != null && indicadorDimesaoList.size() > 0){
			for (Iterator<IndicadorDimensao> iterator = indicadorDimesaoList.iterator(); iterator.hasNext();) {
				IndicadorDimensao dimensao = iterator.next();
				dimensaoDAO.remove(dimensao);
			}
		}
		
		// The list is read again from the entity, and each dimension in it is pointed at this
		// indicator before being persisted.
		indicadorDimesaoList = indicador.getIndicadorDimesaoList();
		
		if(indicadorDimesaoList != null && indicadorDimesaoList.size() > 0){
			for (Iterator<IndicadorDimensao> iterator = indicadorDimesaoList.iterator(); iterator.hasNext();) {
				IndicadorDimensao dimensao = iterator.next();
				
				dimensao.setIndicador(indicador);
				dimensaoDAO.persist(dimensao);
			}
		}
		
		// Serie
		
		List<IndicadorSerie> indicadorSerieList = aggregate.toIndicadorSerie(indicador);
		
		// Series parameters are deleted before their series, so no parameter row is left behind
		// referring to a removed series; the parameter DAO is fetched through DAOFactory for each
		// parameter.
		if(indicadorSerieList != null && indicadorSerieList.size() > 0){
			for (Iterator<IndicadorSerie> iterator = indicadorSerieList.iterator(); iterator.hasNext();) {
				IndicadorSerie serie = iterator.next();
				
				List<IndicadorSerieParam> indicadorSerieParamList = serie.getIndicadorSerieParamList();
				if (indicadorSerieParamList != null && !indicadorSerieParamList.isEmpty()) {
					for (IndicadorSerieParam indicadorSerieParam : indicadorSerieParamList) {
						DAOFactory.getDao(IndicadorSerieParam.class).remove(indicadorSerieParam);
					}
				}
				
				serieDAO.remove(serie);
			}
		}
		
		indicadorSerieList = indicador.getIndicadorSerieList();
		
		// Current series are re-linked and persisted; this loop writes the series rows only, not
		// their parameter lists.
		if(indicadorSerieList != null && indicadorSerieList.size() > 0){
			for (Iterator<IndicadorSerie> iterator = indicadorSerieList.iterator(); iterator.hasNext();) {
				IndicadorSerie serie = iterator.next();
				
				serie.setIndicador(indicador);
				serieDAO.persist(serie);
			}
		}
		
		// Indicador Meta Nivel
		List<IndicadorMetaNivel> indicadorMetaNivelList = aggregate.toIndicadorMetaNivel(indicador);
		
		// Goal levels use the plain remove-then-persist pattern, with no nested rows.
		if(indicadorMetaNivelList != null && indicadorMetaNivelList.size() > 0){
			for (Iterator<IndicadorMetaNivel> iterator = indicadorMetaNivelList.iterator(); iterator.hasNext();) {
				IndicadorMetaNivel metaNivel = iterator.next();
				indicadorMetaDAO.remove(metaNivel);
			}
		}
		
		indicadorMetaNivelList = indicador.getIndicadorMetaNivelList();
		
		if(indicadorMetaNivelList != null && indicadorMetaNivelList.size() > 0){
			for (Iterator<IndicadorMetaNivel> iterator = indicadorMetaNivelList.iterator(); iterator.hasNext();) {
				IndicadorMetaNivel metaNivel = iterator.next();
				
				metaNivel.setIndicador(indicador);
				indicadorMetaDAO.persist(metaNivel);
			}
		}
		
		// Indicador Tabela 
		List<IndicadorGraficoTabela> indicadorTabelaList = aggregate.toIndicadorGraficoTabela(indicador);
		
		// For each table column being removed, its formats, permissions and totals are deleted
		// first so none of them is left referring to the removed column.
		if(indicadorTabelaList != null && indicadorTabelaList.size() > 0){
			for (Iterator<IndicadorGraficoTabela> iterator = indicadorTabelaList.iterator(); iterator.hasNext();) {
				IndicadorGraficoTabela graficoTabela = iterator.next();
				List<IndicadorTabelaFormat> indicadorTabelaFormatList = graficoTabela.getIndicadorTabelaFormatList();
				if (indicadorTabelaFormatList != null && indicadorTabelaFormatList.size() > 0) {
					for (IndicadorTabelaFormat indicadorTabelaFormat : indicadorTabelaFormatList) {
						indicadorTabelaFormatDAO.remove(indicadorTabelaFormat);
					}
				}
				
				List<IndicadorPermissao> indicadorPermissaoList = graficoTabela.getIndicadorPermissaoList();
				if (indicadorPermissaoList != null && !indicadorPermissaoList.isEmpty()) {
					for (IndicadorPermissao indicadorPermissao : indicadorPermissaoList) {
						indicadorPermissaoDAO.remove(indicadorPermissao);
					}
				}
				
				List<IndicadorTabelaTotal> indicadorTabelaTotalList = graficoTabela.getIndicadorTabelaTotalList();
				if (indicadorTabelaTotalList != null && !indicadorTabelaTotalList.isEmpty()) {
					for (IndicadorTabelaTotal indicadorTabelaTotal : indicadorTabelaTotalList) {
						indicadorTabelaTotalDAO.remove(indicadorTabelaTotal);
					}
				}
				
				indicadorTabelaDAO.remove(graficoTabela);
			}
		}
		
		indicadorTabelaList = indicador.getIndicadorGraficoTabelaList();
		
		// Each current table column is persisted before its formats and totals, because those rows
		// are linked to the column through setIndicadorGraficoTabela.
		if(indicadorTabelaList != null && indicadorTabelaList.size() > 0){
			for (Iterator<IndicadorGraficoTabela> iterator = indicadorTabelaList.iterator(); iterator.hasNext();) {
				IndicadorGraficoTabela graficoTabela = iterator.next();
				
				graficoTabela.setIndicador(indicador);
				indicadorTabelaDAO.persist(graficoTabela);
				
				// formatação para persistir
				List<IndicadorTabelaFormat> indicadorTabelaFormatList = aggregate.toIndicadorTabelaFormat(graficoTabela);
				
				// Formats and totals repeat the remove-then-persist pattern per column, using the
				// aggregate converters that take the column instead of the indicator.
				if(indicadorTabelaFormatList != null && indicadorTabelaFormatList.size() > 0){
					for (IndicadorTabelaFormat indicadorTabelaFormat : indicadorTabelaFormatList) {
						indicadorTabelaFormatDAO.remove(indicadorTabelaFormat);
					}
				}
				
				indicadorTabelaFormatList = graficoTabela.getIndicadorTabelaFormatList();
				
				if(indicadorTabelaFormatList != null && indicadorTabelaFormatList.size() > 0){
					for (IndicadorTabelaFormat indicadorTabelaFormat : indicadorTabelaFormatList) {
						// Each format is re-pointed at the column just persisted before its own
						// persist; totals below do the same.
						indicadorTabelaFormat.setIndicadorGraficoTabela(graficoTabela);
						indicadorTabelaFormatDAO.persist(indicadorTabelaFormat);
					}
				}
				
				// totais para persistir
				List<IndicadorTabelaTotal> indicadorTabelaTotalList = aggregate.toIndicadorTabelaTotal(graficoTabela);
				
				if(indicadorTabelaTotalList != null && indicadorTabelaTotalList.size() > 0){
					for (IndicadorTabelaTotal indicadorTabelaTotal : indicadorTabelaTotalList) {
						indicadorTabelaTotalDAO.remove(indicadorTabelaTotal);
					}
				}
				
				indicadorTabelaTotalList = graficoTabela.getIndicadorTabelaTotalList();
				
				if(indicadorTabelaTotalList != null && indicadorTabelaTotalList.size() > 0){
					for (IndicadorTabelaTotal indicadorTabelaTotal : indicadorTabelaTotalList) {
						indicadorTabelaTotal.setIndicadorGraficoTabela(graficoTabela);
						indicadorTabelaTotalDAO.persist(indicadorTabelaTotal);
					}
				}
			}
		}
		
		// Texto do Indicador
		List<IndicadorTexto> indicadorTextoList = indicador.getIndicadorTextoList();
		
		// Text is handled only when the aggregate carries one; otherwise the texts already stored
		// for the indicator are left as they are.
		if(aggregate.getIndicadorTexto() != null){

			IndicadorTexto texto = null;
			
			// Stored texts are compared by PK with the aggregate's text: the match is kept for
			// update and every other text is deleted, so the indicator ends with the single text
			// the aggregate describes.
			if(indicadorTextoList != null){
				// Primeiro procura entre os textos existentes, pelo texto do iaggregate
				for (IndicadorTexto indicadorTexto : indicadorTextoList) {
					// Encontrou o texto do iaggregate entre a lista, entao utiliza para atualizar
					if(aggregate.getIndicadorTexto().getPk() == indicadorTexto.getPK()){
						texto = indicadorTexto;
					}else{
						// Nao encontrou, entao remove o texto
						indicadorTextoDAO.remove(indicadorTexto);
					}
				}
				
			}else{
				// When the entity has no text list yet, an empty one is created so the text can be
				// added to it.
				indicadorTextoList = new ArrayList<IndicadorTexto>(0);
			}
			
			// Caso nao seja encontrado nenhum texto entao cria uma novo
			if(texto == null){
				// With no match, or no stored text at all, a new text row is created and filled
				// from the aggregate.
				texto = new IndicadorTexto();
			}
			
			// The aggregate's text TO writes its values into the entity, whether it was found or
			// just created.
			aggregate.getIndicadorTexto().toIndicadorTexto(texto);
			
			texto.setIndicador(indicador);
			
			indicadorTextoList.add(texto);
			
			indicador.setIndicadorTextoList(indicadorTextoList);
			
			// The text is persisted before its formatting rows, which are linked to it through
			// setIndicadorTexto.
			indicadorTextoDAO.persist(texto);
			// formatação para persistir
			List<IndicadorTextoFormatacao> indicadorTextoFormatacaoList = aggregate.toIndicadorTextoFormatacao(texto);
			
			// Formatting rows follow the same remove-then-persist pattern as the table formats.
			if(indicadorTextoFormatacaoList != null && indicadorTextoFormatacaoList.size() > 0){
				for (Iterator<IndicadorTextoFormatacao> iterator = indicadorTextoFormatacaoList.iterator(); iterator.hasNext();) {
					IndicadorTextoFormatacao textoFormatacao = iterator.next();
					indicadorTextoFormatacaoDAO.remove(textoFormatacao);
				}
			}
			
			indicadorTextoFormatacaoList = texto.getIndicadorTextoFormatacaoList();
			
			if(indicadorTextoFormatacaoList != null && indicadorTextoFormatacaoList.size() > 0){
				for (Iterator<IndicadorTextoFormatacao> iterator = indicadorTextoFormatacaoList.iterator(); iterator.hasNext();) {
					IndicadorTextoFormatacao textoFormatacao = iterator.next();
					textoFormatacao.setIndicadorTexto(texto);
					indicadorTextoFormatacaoDAO.persist(textoFormatacao);
				}
			}
			
		}
		
		
		
		// Stored filters whose PK the aggregate does not report through isFiltroPesquisa are
		// deleted; the filter DAO is looked up only when at least one stored filter exists.
		List<FiltroPesquisa> filtroPesquisaList = indicador.getFiltroPesquisaList();
		
		if(filtroPesquisaList != null && filtroPesquisaList.size() > 0){
			
			IFiltroPesquisaDAO filtroPesquisaDAO = (IFiltroPesquisaDAO) DAOFactory.getDao(FiltroPesquisa.class);
			
			for (Iterator<FiltroPesquisa> iterator = filtroPesquisaList.iterator(); iterator.hasNext();) {
				FiltroPesquisa fp = iterator.next();
				if(!aggregate.isFiltroPesquisa(fp.getPK())){
					filtroPesquisaDAO.remove(fp);
				}
			}
		}
		
		// Filters are handed to FiltroPesquisaEntityRepository together with this indicator rather
		// than persisted directly; a null or empty map skips this step.
		if(aggregate.filtroPesquisaMap != null && aggregate.filtroPesquisaMap.size() > 0){
			// Analisa e persiste novos e atualiza antigos
			FiltroPesquisaEntityRepository filtroPesquisaRepository = new FiltroPesquisaEntityRepository();
			
			for (Iterator<FiltroPesquisaEntity> iterator = aggregate.filtroPesquisaMap.values().iterator(); iterator.hasNext();) {
				FiltroPesquisaEntity fpe = iterator.next();
				filtroPesquisaRepository.add(fpe, indicador);
			}
		}
		
		// Mapa Categoria
		List<IndicadorMapaCategoria> indicadorMapaCategoriaList = aggregate.toIndicadorMapaCategoria(indicador);
		
		// Map categories and intervals use the same remove-then-persist pattern as dimensions.
		if(indicadorMapaCategoriaList != null && indicadorMapaCategoriaList.size() > 0){
			for (Iterator<IndicadorMapaCategoria> iterator = indicadorMapaCategoriaList.iterator(); iterator.hasNext();) {
				IndicadorMapaCategoria mapaCategoria = iterator.next();
				indicadorMapaCategoriaDAO.remove(mapaCategoria);
			}
		}
		
		indicadorMapaCategoriaList = indicador.getIndicadorMapaCategoriaList();
		
		if(indicadorMapaCategoriaList != null && indicadorMapaCategoriaList.size() > 0){
			
			for (Iterator<IndicadorMapaCategoria> iterator = indicadorMapaCategoriaList.iterator(); iterator.hasNext();) {
				IndicadorMapaCategoria mapaCategoria = iterator.next();
				mapaCategoria.setIndicador(indicador);
				indicadorMapaCategoriaDAO.persist(mapaCategoria);
			}
		}
		
		
		
		// Mapa Intervalo
		List<IndicadorMapaIntervalo> indicadorMapaIntervaloList = aggregate.toIndicadorMapaIntervalo(indicador);
		
		if(indicadorMapaIntervaloList != null && indicadorMapaIntervaloList.size() > 0){
			for (Iterator<IndicadorMapaIntervalo> iterator = indicadorMapaIntervaloList.iterator(); iterator.hasNext();) {
				IndicadorMapaIntervalo mapaIntervalo = iterator.next();
				indicadorMapaIntervaloDAO.remove(mapaIntervalo);
			}
		}
		
		indicadorMapaIntervaloList = indicador.getIndicadorMapaIntervaloList();
		
		if(indicadorMapaIntervaloList != null && indicadorMapaIntervaloList.size() > 0){
			for (Iterator<IndicadorMapaIntervalo> iterator = indicadorMapaIntervaloList.iterator(); iterator.hasNext();) {
				IndicadorMapaIntervalo mapaIntervalo = iterator.next();
				mapaIntervalo.setIndicador(indicador);
				indicadorMapaIntervaloDAO.persist(mapaIntervalo);
			}
		}
		
		// Start and end angles are set after all children, just before the final persist that
		// writes them.
		indicador.setAnguloInicial(aggregate.getAnguloInicial());
		indicador.setAnguloFinal(aggregate.getAnguloFinal());
		
		// This persist writes every scalar change; for an existing indicator it is the only write
		// of the indicator row, and for a new one it updates the row inserted earlier.
		indicadorDAO.persist(indicador);
		aggregate.pk = indicador.getPK();
	}
		
	/**
	 * Imports an indicator without attaching it to a dashboard view; see the three-argument form.
	 */
	public void importar(Indicador indicador, Usuario usuario) throws Exception{
		importar(indicador, usuario, null);
	}
	
	/**
	 * Imports one indicator and, on its first visit, the rows hanging from it. The indicator gets
	 * the importing user, the inconsistency flag 1 and the current date and time; its chart type,
	 * mask and unit are swapped for local rows matched by sigla or description. When
	 * indicadoresImportados already knows the source id, the indicator is pointed at the stored
	 * copy instead of being inserted again, and its children are not imported a second time.
	 */
	public void importar(Indicador indicador, Usuario usuario, DashboardViewIndicador dashboardViewIndicador) throws Exception{
		
		// The source PK is kept before it is overwritten, because it is the key recorded in
		// indicadoresImportados.
		long originalId = indicador.getPK();
		
        indicador.setUsuario(usuario);
        indicador.setIdnInconsistente((byte)1);
        indicador.setDataCriacao(new Date());
        indicador.setHoraCriacao(TimeUtils.newTime());
        
        // Procurar relações por descrição
        TipoGrafico tipoGrafico = getTipoGraficoBySgl(indicador.getTipoGrafico());
        // The sigla lookups return the local row when one matches and the incoming object
        // otherwise; a PK of 0 afterwards means the row still has to be inserted.
        Mascara mascara = getMascaraByDescricao(indicador.getMascara());
        UnidadeMedida unidadeMedida = getUnidadeMedidaBySgl(indicador.getUnidadeMedida());
        
        // Criar mascara caso não exista
        if(mascara != null && mascara.getPK() == 0){
       	 
	       	 // A mask that is not stored yet needs its TipoMascara first: the type is matched by
	       	 // description, inserted if still new, and only then is the mask inserted with a
	       	 // reference to it.
	       	 TipoMascara tipoMascara = getTipoMascaraByDescricao(mascara.getTipoMascara());
	       	 
	       	 mascara.setTipoMascara(tipoMascara);
	       	 
	       	 // importar skips a type that already has a PK and inserts one with PK 0, so the mask
	       	 // insert on the next line can reference it.
	       	 importar(tipoMascara);
	       	 importar(mascara);
        
        }
        
        indicador.setMascara(mascara);
        indicador.setUnidadeMedida(unidadeMedida);
        indicador.setTipoGrafico(tipoGrafico);
       
        // importar inserts unit and chart type only if the lookups left them with PK 0; rows with
        // a PK are not written, and a null unit is skipped.
        importar(unidadeMedida);
        importar(tipoGrafico);
        
        // Reuse branch: this source indicator was already inserted during this instance's imports,
        // so the copy takes the stored PK.
        if(indicadoresImportados.containsKey(indicador.getPK())){
        	
        	Long newPk = indicadoresImportados.get(indicador.getPK());
        	
        	indicador.setPK(newPk);
        	
        	// With a dashboard view, the stored indicator is reloaded and attached to the view,
        	// and nothing is written for the indicator itself.
        	if(dashboardViewIndicador != null){
        	
        		IDAO indicadorDAO = DAOFactory.getDao(Indicador.class);
	        	
        		// findByPk uses the PK from the mapping, so the view receives the stored row
        		// rather than the incoming copy.
        		Indicador retrieved = (Indicador) indicadorDAO.findByPk(newPk);
        		
        		dashboardViewIndicador.setIndicador(retrieved);
        		
        	}else{
        	
        		// Without a view, the copy is persisted with canUpdate true, overwriting the
        		// stored row with this copy's values; its children are not walked again.
        		importar(indicador, true);
        	
        	}
        }else{
        	// Importa o indicador
	        indicador.setPK(0); 
	        // PK 0 makes importar insert a fresh row, after which the new PK can be read from the
	        // entity.
	        importar(indicador);
	        
	        // The mapping is recorded before any child is walked, so if the recursion meets this
	        // source id again it takes the reuse branch instead of inserting a second copy.
	        indicadoresImportados.put(originalId, indicador.getPK());
	        
	        // getList turns missing collections into empty lists, so the loops below need no null
	        // checks.
	        List<Indicador> indicadorList = getList(indicador.getIndicadorList());
			List<IndicadorTexto> indicadorTextoList = getList(indicador.getIndicadorTextoList());
			List<IndicadorColuna> indicadorColunaList = getList(indicador.getIndicadorColunaList());
			List<IndicadorDimensao> indicadorDimensaoList = getList(indicador.getIndicadorDimesaoList());
			List<IndicadorSerie> indicadorSerieList = getList(indicador.getIndicadorSerieList());
			List<IndicadorMetaNivel> indicadorMetaNivelList = getList(indicador.getIndicadorMetaNivelList());
			List<IndicadorGraficoTabela> indicadorGraficoTabelaList = getList(indicador.getIndicadorGraficoTabelaList());
			List<FiltroPesquisa> filtroPesquisaList = getList(indicador.getFiltroPesquisaList());
			List<IndicadorMapaCategoria> indicadorMapaCategoriaList = getList(indicador.getIndicadorMapaCategoriaList());
			List<IndicadorMapaIntervalo> indicadorMapaIntervaloList = getList(indicador.getIndicadorMapaIntervaloList());
			List<IndicadorParametro> indicadorParametroList = getList(indicador.getIndicadorParametroList());
			List<IndicadorAgrupamento> indicadorAgrupamentoList = getList(indicador.getIndicadorAgrupamentoList());
			
			// Importa indicadores filhos
	        for (Iterator<Indicador> iterator = indicadorList.iterator(); iterator.hasNext();) {
	        	
				// Child indicators are re-parented to the new row and imported recursively with
				// the same user, sharing this instance's mappings; they are handled before the
				// parameters, texts and other rows of this indicator.
				Indicador child = iterator.next();
				
				child.setIndicadorSuperior(indicador);
				importar(child, usuario);
			
	        }
			
			// Parâmetros
			Map<Long, IndicadorParametro> parametrosImportados = new HashMap<Long, IndicadorParametro>();
			
	        // Parameters get new rows, and the map built here keeps old id to new entity so series
	        // parameters can be re-pointed further down.
	        for (Iterator<IndicadorParametro> iterator = indicadorParametroList.iterator(); iterator.hasNext();) {
				IndicadorParametro indicadorParametro = iterator.next();
				long oldId = indicadorParametro.getIdIndicadorParametro();
				// Resetting the PK to 0 makes importar insert the parameter even though it arrived
				// with its source id.
				indicadorParametro.setPK(0);
				indicadorParametro.setIndicador(indicador);
				importar(indicadorParametro);
				parametrosImportados.put(oldId, indicadorParametro);
			}
	        
	        
	        // Agrupamento
	        Map<Long, IndicadorAgrupamento> agrupamentosImportados = new HashMap<Long, IndicadorAgrupamento>();
			
	        // Groupings follow the same reset-and-insert pattern as parameters.
	        for (Iterator<IndicadorAgrupamento> iterator = indicadorAgrupamentoList.iterator(); iterator.hasNext();) {
	        	IndicadorAgrupamento indicadorAgrupamento = iterator.next();
				long oldId = indicadorAgrupamento.getIdIndicadorAgrupamento();
				indicadorAgrupamento.setPK(0);
				indicadorAgrupamento.setIndicador(indicador);
				importar(indicadorAgrupamento);
				agrupamentosImportados.put(oldId, indicadorAgrupamento);
			}
			
			// Textos
			for (Iterator<IndicadorTexto> iterator = indicadorTextoList.iterator(); iterator.hasNext();) {
				// Texts, columns, dimensions, goal levels and the other child rows are not reset
				// to 0 here: importar inserts them only when they already arrive with PK 0 and
				// skips them otherwise.
				IndicadorTexto indicadorTexto = iterator.next();
				indicadorTexto.setIndicador(indicador);
				importar(indicadorTexto);
				
				List<IndicadorTextoFormatacao> indicadorTextoFormatacaoList = getList(indicadorTexto.getIndicadorTextoFormatacaoList());
				
				for (Iterator<IndicadorTextoFormatacao> iterator2 = indicadorTextoFormatacaoList.iterator(); iterator2.hasNext();) {
					IndicadorTextoFormatacao indicadorTextoFormatacao = iterator2.next();
					indicadorTextoFormatacao.setIndicadorTexto(indicadorTexto);
					// Each formatting row is linked to the text just imported before its own
					// insert.
					importar(indicadorTextoFormatacao);
				}
				
				
			}
			
			// Coluna
			for (Iterator<IndicadorColuna> iterator = indicadorColunaList.iterator(); iterator.hasNext();) {
				IndicadorColuna indicadorColuna = iterator.next();
				indicadorColuna.setIndicador(indicador);
				importar(indicadorColuna);
			}
			
			// Dimensao
			for (Iterator<IndicadorDimensao> iterator = indicadorDimensaoList.iterator(); iterator.hasNext();) {
				IndicadorDimensao indicadorDimensao = iterator.next();
				indicadorDimensao.setIndicador(indicador);
				importar(indicadorDimensao);
			}
			
			// Serie
			for (Iterator<IndicadorSerie> iterator = indicadorSerieList.iterator(); iterator.hasNext();) {
				// Series resolve their own mask and unit the way the indicator does, including
				// inserting a new TipoMascara and mask when no local match exists.
				IndicadorSerie indicadorSerie = iterator.next();
				indicadorSerie.setIndicador(indicador);
				
				// Procurar relações por descrição
		        mascara = getMascaraByDescricao(indicadorSerie.getMascara());
		        unidadeMedida = getUnidadeMedidaBySgl(indicadorSerie.getUnidadeMedida());
		        
		        // Criar mascara caso não exista
		        if(mascara != null && mascara.getPK() == 0){
		       	 
			       	 TipoMascara tipoMascara = getTipoMascaraByDescricao(mascara.getTipoMascara());
			       	 
			       	 mascara.setTipoMascara(tipoMascara);
			       	 
			       	 importar(tipoMascara);
			       	 importar(mascara);
		        
		        }
		        
		        // The resolved mask and unit replace the incoming ones before the series is
		        // inserted, so it refers to local rows.
		        indicadorSerie.setMascara(mascara);
		        indicadorSerie.setUnidadeMedida(unidadeMedida);
		       
		        importar(unidadeMedida);
		        
				// The series is inserted before its parameters so they can reference it.
				importar(indicadorSerie);
				
				List<IndicadorSerieParam> indicadorSerieParamList = getList(indicadorSerie.getIndicadorSerieParamList());
		        
				for (Iterator<IndicadorSerieParam> iterator2 = indicadorSerieParamList.iterator(); iterator2.hasNext();) {
					IndicadorSerieParam indicadorSerieParam = iterator2.next();
					// The parameter's old PK is read before re-linking; the map lookup then swaps
					// in the newly inserted parameter, and a PK that was not among this
					// indicator's parameters yields null.
					long oldParamId = indicadorSerieParam.getIndicadorParametro().getPK();
					indicadorSerieParam.setIndicadorSerie(indicadorSerie);
					indicadorSerieParam.setIndicadorParametro(parametrosImportados.get(oldParamId));
					importar(indicadorSerieParam);
				}
				
			}
			
			// Meta nivel
			for (Iterator<IndicadorMetaNivel> iterator = indicadorMetaNivelList.iterator(); iterator.hasNext();) {
				IndicadorMetaNivel indicadorMetaNivel = iterator.next();
				indicadorMetaNivel.setIndicador(indicador);
				importar(indicadorMetaNivel);
			}
			
			// Tabela
			for (Iterator<IndicadorGraficoTabela> iterator = indicadorGraficoTabelaList.iterator(); iterator.hasNext();) {
				// Table columns resolve mask and unit like series do, then insert the column, its
				// formats and its totals in that order.
				IndicadorGraficoTabela indicadorGraficoTabela = iterator.next();
				indicadorGraficoTabela.setIndicador(indicador);
				
				// Procurar relações por descrição
		        mascara = getMascaraByDescricao(indicadorGraficoTabela.getMascara());
		        unidadeMedida = getUnidadeMedidaBySgl(indicadorGraficoTabela.getUnidadeMedida());
		        
		        // Criar mascara caso não exista
		        if(mascara != null && mascara.getPK() == 0){
		       	 
			       	 TipoMascara tipoMascara = getTipoMascaraByDescricao(mascara.getTipoMascara());
			       	 
			       	 mascara.setTipoMascara(tipoMascara);
			       	 
			       	 importar(tipoMascara);
			       	 importar(mascara);
		        
		        }
		        
		        indicadorGraficoTabela.setMascara(mascara);
		        indicadorGraficoTabela.setUnidadeMedida(unidadeMedida);
		       
		        importar(unidadeMedida);
		       
				importar(indicadorGraficoTabela);
			
				List<IndicadorTabelaFormat> indicadorTabelaFormatList = getList(indicadorGraficoTabela.getIndicadorTabelaFormatList());
				
				for (Iterator<IndicadorTabelaFormat> iterator2 = indicadorTabelaFormatList.iterator(); iterator2.hasNext();) {
					IndicadorTabelaFormat indicadorTabelaFormat = iterator2.next();
					indicadorTabelaFormat.setIndicadorGraficoTabela(indicadorGraficoTabela);
					importar(indicadorTabelaFormat);
				}

				List<IndicadorTabelaTotal> indicadorTabelaTotalList = getList(indicadorGraficoTabela.getIndicadorTabelaTotalList());
				for (Iterator<IndicadorTabelaTotal> iterator2 = indicadorTabelaTotalList.iterator(); iterator2.hasNext();) {
					IndicadorTabelaTotal indicadorTabelaTotal = iterator2.next();
					indicadorTabelaTotal.setIndicadorGraficoTabela(indicadorGraficoTabela);
					importar(indicadorTabelaTotal);
				}
			
			}
			
			// FiltroPesquisa
			for (Iterator<FiltroPesquisa> iterator = filtroPesquisaList.iterator(); iterator.hasNext();) {
				// Filters that reference a global filter collapse into one global row per
				// nomeParametro across this instance's imports, plus a FIXO filter per indicator
				// that points to that global.
				FiltroPesquisa filtroPesquisa = iterator.next();
				
				Boolean existeFiltroGlobal = (filtroPesquisa.getFiltroPesquisaGlobal() != null);
				Boolean filtroGlobalJaImportado = false;
				
				// Se ja existir um filtro global referente ao indicador
				if(existeFiltroGlobal){
					// Already imported globals are searched by nomeParametro alone; the first one
					// with an equal name wins.
					FiltroPesquisa filtroGlobal = null;
					// Procura pelo filtro na lista de filtros já existentes
					for (FiltroPesquisa filtro : filtroPesquisaImportadoList) {
						// Procura o filtro pelo nome do parametro
						if(filtroPesquisa.getNomeParametro().equals(filtro.getNomeParametro())){
							filtroGlobal = filtro;
							break;
						}
					}
					// Achou
					if(filtroGlobal != null){
						// Atualiza o indicador atual para usar o filtro global encontrado
						// Em seguina, não importa o filtro duplicado
						filtroPesquisa.setFiltroPesquisaGlobal(filtroGlobal);
						// Match found: the filter is pointed at the stored global and linked to
						// this indicator, and filtroGlobalJaImportado stops a second global and
						// its FIXO filter from being created below.
						filtroPesquisa.setIndicador(indicador);
						filtroGlobalJaImportado = true;
					}else{
						// não achou, então importa o filtroPesquisa referente ao filtro global
						// e não o proprio filtro atual
						filtroPesquisa = filtroPesquisa.getFiltroPesquisaGlobal();
						// No match: the global filter object itself replaces the current filter,
						// with its own global link cleared, so it is the global that gets inserted
						// and it is not linked to this indicator.
						filtroPesquisa.setFiltroPesquisaGlobal(null);
					}
				}else{
					// A filter without a global is simply linked to this indicator.
					filtroPesquisa.setIndicador(indicador);
				}
				
				// Procurar relações por descrição
				FiltroPesquisaTipoDado filtroPesquisaTipoDado = getFiltroPesquisaTipoDadoBySgl(filtroPesquisa.getFiltroPesquisaTipoDado());
				FiltroPesqTipoComponente filtroPesqTipoComponente = getFiltroPesqTipoComponenteBySgl(filtroPesquisa.getFiltroPesqTipoComponente());
				
				filtroPesquisa.setFiltroPesquisaTipoDado(filtroPesquisaTipoDado);
				filtroPesquisa.setFiltroPesqTipoComponente(filtroPesqTipoComponente);
				
				importar(filtroPesqTipoComponente);
				importar(filtroPesquisaTipoDado);
				
				// The filter is inserted only when its PK is 0, as with the other rows.
				importar(filtroPesquisa);
				
				if(existeFiltroGlobal && !filtroGlobalJaImportado){
					
					// Recording the newly inserted global here lets later indicators imported
					// through this instance reuse it.
					filtroPesquisaImportadoList.add(filtroPesquisa);
					
					// The per-indicator filter ties this indicator to the global: FIXO type, empty
					// where clause, multi-selection off, view flag 1, the global as its link, and
					// the remaining settings copied from the global.
					FiltroPesquisa filtroPesquisaIndicador = new FiltroPesquisa();
					
					filtroPesquisaIndicador.setDescricao(filtroPesquisa.getDescricao());
					filtroPesquisaIndicador.setNomeParametro(filtroPesquisa.getNomeParametro());
					filtroPesquisaIndicador.setInstrucaoWhere("");
					filtroPesquisaIndicador.setOrdem(filtroPesquisa.getOrdem());
					filtroPesquisaIndicador.setIdnUtilizarDataCorrente(filtroPesquisa.getIdnUtilizarDataCorrente());
					filtroPesquisaIndicador.setIdnObrigatorio(filtroPesquisa.getIdnObrigatorio());
					filtroPesquisaIndicador.setIdnMultiSelecao((byte)0);
					filtroPesquisaIndicador.setIdnAtivo(filtroPesquisa.getIdnAtivo());
					filtroPesquisaIndicador.setIdnDrillDown(filtroPesquisa.getIdnDrillDown());
					filtroPesquisaIndicador.setIndicador(indicador);
					filtroPesquisaIndicador.setSglTipoFiltro("FIXO");
					filtroPesquisaIndicador.setIdnDadosUsuarioLogado(filtroPesquisa.getIdnDadosUsuarioLogado());
					filtroPesquisaIndicador.setFiltroPesquisaGlobal(filtroPesquisa);
					filtroPesquisaIndicador.setIdnFiltroVisao((byte)1);
					filtroPesquisaIndicador.setIdnPeriodoAteData(filtroPesquisa.getIdnPeriodoAteData());
					filtroPesquisaIndicador.setValorFrequencia(filtroPesquisa.getValorFrequencia());
					filtroPesquisaIndicador.setIdnConfirmado(filtroPesquisa.getIdnConfirmado());
					
					importar(filtroPesquisaIndicador);
				}
				
				// Options attach to whichever filter was inserted above, so in the no-match case
				// they belong to the global filter.
				List<FiltroPesquisaOpcao> filtroPesquisaOpcaoList = getList(filtroPesquisa.getFiltroPesquisaOpcaoList());
				
				for (Iterator<FiltroPesquisaOpcao> iterator2 = filtroPesquisaOpcaoList.iterator(); iterator2.hasNext();) {
					FiltroPesquisaOpcao filtroPesquisaOpcao = iterator2.next();
					filtroPesquisaOpcao.setFiltroPesquisa(filtroPesquisa);
					importar(filtroPesquisaOpcao);
				}
				
			}
			
			// MapaCategoria
			for (Iterator<IndicadorMapaCategoria> iterator = indicadorMapaCategoriaList.iterator(); iterator.hasNext();) {
				// Map categories bring a marker icon whose category is matched by description and
				// inserted if new before the icon; a category without an icon passes because
				// importar ignores null.
				IndicadorMapaCategoria indicadorMapaCategoria = iterator.next();
				indicadorMapaCategoria.setIndicador(indicador);
				
				MarcadorIcone marcadorIcone = indicadorMapaCategoria.getMarcadorIcone();
				
				if(marcadorIcone != null){
					// The category is resolved and inserted before the icon is re-pointed at it,
					// so the icon refers to a local category.
					MarcadorCategoria marcadorCategoria = getMarcadorCategoriaByDescricao(marcadorIcone.getMarcadorCategoria());
					importar(marcadorCategoria);
					marcadorIcone.setMarcadorCategoria(marcadorCategoria);
				}
				
				importar(marcadorIcone);
				
				importar(indicadorMapaCategoria);
			}
			
			// MapaIntervalo
			for (Iterator<IndicadorMapaIntervalo> iterator = indicadorMapaIntervaloList.iterator(); iterator.hasNext();) {
				// Map intervals handle their marker icon exactly like map categories.
				IndicadorMapaIntervalo indicadorMapaIntervalo = iterator.next();
				
				indicadorMapaIntervalo.setIndicador(indicador);
				
				MarcadorIcone marcadorIcone = indicadorMapaIntervalo.getMarcadorIcone();
				
				if(marcadorIcone != null){
					MarcadorCategoria marcadorCategoria = getMarcadorCategoriaByDescricao(marcadorIcone.getMarcadorCategoria());
					importar(marcadorCategoria);
					marcadorIcone.setMarcadorCategoria(marcadorCategoria);
				}
				
				importar(marcadorIcone);
				
				importar(indicadorMapaIntervalo);
			}
        }
	}
	
	/**
	 * Synchronises series parameter rows: entries equal in both lists are left alone, entries only
	 * in newOnes are inserted and get their PK set on the VO, and entries only in oldOnes are
	 * deleted. Equality is IndicadorSerieParamVO.equals. The caller's oldOnes list is modified.
	 * Example: new [A, B], old [B, C] inserts A, deletes C, leaves oldOnes as [B] and returns [A,
	 * B].
	 */
	public List<IndicadorSerieParamVO> saveSerieParam(List<IndicadorSerieParamVO> newOnes, List<IndicadorSerieParamVO> oldOnes) throws Exception {

		// Working copies: added starts as all new entries and removed as all old ones; matching
		// pairs are struck from both.
		List<IndicadorSerieParamVO> added   = new ArrayList<IndicadorSerieParamVO>(newOnes);
		List<IndicadorSerieParamVO> removed = new ArrayList<IndicadorSerieParamVO>(oldOnes);
		
		/**************************************************************
		 * Primeiramente, compara a lista de novos com a lista de     *	
		 * antigos.                                                   *
		 *                                                            *
		 * Remove tanto em uma lista quanto em outra os objetos que   *
		 * são iguais pela igualdade de Serie e Parametro              *
		 **************************************************************/
		for(IndicadorSerieParamVO newOne : newOnes){

			// oldOnes itself is not shrunk during this loop, so two equal new entries both cancel
			// against one old entry: new [A, A], old [A] leaves added and removed empty and
			// returns [A].
			for(IndicadorSerieParamVO oldOne : oldOnes){
				if(oldOne.equals(newOne)){
					
					/**************************************************************
					 * Remove da lista de removidos, e também já remove da lista  *
					 * de adicionados, pois o objeto já existe e não precisa ser  *
					 * persistido nem removido.                                   *
					 **************************************************************/
					removed.remove(oldOne); 
					added.remove(newOne);
					break;
				}
			}
		}

		IDAO dao = DAOFactory.getDao(IndicadorSerieParam.class);

		// Each inserted VO is converted into a fresh entity and then receives the PK assigned by
		// persist, so the returned VOs carry their stored keys.
		for(IndicadorSerieParamVO vo : added){
			IndicadorSerieParam indicadorSerieParam = new IndicadorSerieParam();
			vo.toIndicadorSerieParam(indicadorSerieParam);
			dao.persist(indicadorSerieParam);
			vo.setPk(indicadorSerieParam.getPK());
		}
		
		// Deletion goes through a fresh entity filled from the VO, not one loaded from the
		// database.
		for(IndicadorSerieParamVO vo : removed){
			IndicadorSerieParam indicadorSerieParam = new IndicadorSerieParam();
			vo.toIndicadorSerieParam(indicadorSerieParam);
			dao.remove(indicadorSerieParam);
		}

		/**************************************************************
		 * Remove da lista de antigos todos os elementos que foram    *	
		 * removidos previamente.                                     *
		 **************************************************************/
		oldOnes.removeAll(removed);

		/**************************************************************
		 * Por fim, adiciona na lista de adicionados os elementos     *	
		 * antigos que foram mantidos.                                *
		 **************************************************************/
		added.addAll(oldOnes);
		
		// Inserted entries come first, followed by the old entries that were kept.
		return added;
	}
	
	/**
	 * Null becomes an empty list; a non-null list is returned as is, so it is the entity's own
	 * collection. The raw parameter makes the element type unchecked.
	 */
	private <T extends IPrimaryKey> List<T> getList(List list){
		return list == null ? new ArrayList<T>(0) : list;
	}
	
	/**
	 * Insert-only form: an entity that already has a PK is left alone.
	 */
	private void importar(IPrimaryKey entity) throws Exception{
		importar(entity, false);
	}
	
	/**
	 * Persists only non-null entities, and only when updating is allowed or the PK is 0; the DAO
	 * is picked by the entity's runtime class, and null does nothing.
	 */
	private void importar(IPrimaryKey entity, boolean canUpdate) throws Exception{
		if(entity != null && (canUpdate || entity.getPK() == 0)){
	    	DAOFactory.getDao(entity.getClass()).persist(entity);
	    }
	}
	
	/**
	 * Matches a mask type by description. Null gives null, and no match returns the argument
	 * itself unchanged.
	 */
	private TipoMascara getTipoMascaraByDescricao(TipoMascara tipoMascara) throws WSException{
		
		TipoMascara uniqueResult = null;
		
		if(tipoMascara != null){
			
			String descricao = tipoMascara.getDescricao();
			
			QueryBuilder query = new QueryBuilder(TipoMascara.class);
			
			query.fieldEQ("descricao", descricao);
			
			uniqueResult = (TipoMascara) query.getUniqueResult(false, true, true);
			
			if(uniqueResult == null){
				uniqueResult = tipoMascara;
			}
		}
		
		return uniqueResult;
	}
	
	/**
	 * Delegates to the mask DAO's findByDescricaoAndTipoMascaraDescricao with the whole mask; null
	 * gives null and the DAO's result is returned as it is.
	 */
	private Mascara getMascaraByDescricao(Mascara mascara) throws WSException{
		
		Mascara mascara1 = null;
		
		if(mascara != null){
	       	IMascaraDAO dao = (IMascaraDAO) DAOFactory.getDao(Mascara.class);
	        mascara1 = dao.findByDescricaoAndTipoMascaraDescricao(mascara);
		}
		
		return mascara1;
	}
	
	/**
	 * Units are matched by sglUnidadeMedida, with the same null and no-match rules as the mask
	 * type lookup.
	 */
	private UnidadeMedida getUnidadeMedidaBySgl(UnidadeMedida unidadeMedida) throws WSException{
		
		UnidadeMedida uniqueResult = null;
		
		if(unidadeMedida != null){
			
			String sglUnidadeMedida = unidadeMedida.getSglUnidadeMedida();
			
			QueryBuilder query = new QueryBuilder(UnidadeMedida.class);
			
			query.fieldEQ("sglUnidadeMedida", sglUnidadeMedida);
			
			uniqueResult = (UnidadeMedida) query.getUniqueResult(false, true, true);
			
			if(uniqueResult == null){
				uniqueResult = unidadeMedida;
			}
		}
		
		return uniqueResult;
	}
	
	/**
	 * Filter data types are matched by sglTipoDado, with the same null and no-match rules.
	 */
	private FiltroPesquisaTipoDado getFiltroPesquisaTipoDadoBySgl(FiltroPesquisaTipoDado filtroPesquisaTipoDado) throws WSException{
		
		FiltroPesquisaTipoDado uniqueResult = null;
		
		if(filtroPesquisaTipoDado != null){
			
			String sglTipoDado = filtroPesquisaTipoDado.getSglTipoDado();
			
			QueryBuilder query = new QueryBuilder(FiltroPesquisaTipoDado.class);
			
			query.fieldEQ("sglTipoDado", sglTipoDado);
			
			uniqueResult = (FiltroPesquisaTipoDado) query.getUniqueResult(false, true, true);
			
			if(uniqueResult == null){
				uniqueResult = filtroPesquisaTipoDado;
			}
		}
		
		return uniqueResult;
	}
	
	/**
	 * Component types are matched on a field named sglTipoDado read from the component entity,
	 * with the same null and no-match rules.
	 */
	private FiltroPesqTipoComponente getFiltroPesqTipoComponenteBySgl(FiltroPesqTipoComponente filtroPesqTipoComponente) throws WSException{
		
		FiltroPesqTipoComponente uniqueResult = null;
		
		if(filtroPesqTipoComponente != null){
			
			String sglTipoDado = filtroPesqTipoComponente.getSglTipoDado();
			
			QueryBuilder query = new QueryBuilder(FiltroPesqTipoComponente.class);
			
			query.fieldEQ("sglTipoDado", sglTipoDado);
			
			uniqueResult = (FiltroPesqTipoComponente) query.getUniqueResult(false, true, true);
			
			if(uniqueResult == null){
				uniqueResult = filtroPesqTipoComponente;
			}
		}
		
		return uniqueResult;
	}
	
	/**
	 * Marker categories are matched by description, with the same null and no-match rules.
	 */
	private MarcadorCategoria getMarcadorCategoriaByDescricao(MarcadorCategoria marcadorCategoria) throws WSException{
		
		MarcadorCategoria uniqueResult = null;
		
		if(marcadorCategoria != null){
			
			QueryBuilder query = new QueryBuilder(MarcadorCategoria.class);
			query.fieldEQ("descricao", marcadorCategoria.getDescricao());
			uniqueResult = (MarcadorCategoria) query.getUniqueResult(false, true, true);
			
			if(uniqueResult == null){
				uniqueResult = marcadorCategoria;
			}
		}
		
		return uniqueResult;
	}
	
	/**
	 * Chart types are matched by sglTipoGrafico through TipoGraficoQueryBuilder, with the same
	 * null and no-match rules.
	 */
	private TipoGrafico getTipoGraficoBySgl(TipoGrafico tipoGrafico) throws WSException {
		
		TipoGrafico uniqueResult = null;
		
		if(tipoGrafico != null){
			String sglTipoGrafico = tipoGrafico.getSglTipoGrafico();
			
			TipoGraficoQueryBuilder query = TipoGraficoQueryBuilder.and();
			
			query.fieldEQ("sglTipoGrafico", sglTipoGrafico);
			
			uniqueResult = (TipoGrafico) query.getUniqueResult(false, true, true);
			
			if(uniqueResult == null){
				uniqueResult = tipoGrafico;
			}
		}
		
		return uniqueResult;
	}
	
	/**
	 * Runs the query for a single indicator and converts it; no match returns null.
	 */
	public IndicadorTO buscarIndicadorTO(IndicadorQueryBuilder query) throws WSException {
		IndicadorTO to = null;
		Indicador indicador = (Indicador) query.getUniqueResult(false, true, false);
		
		if(indicador != null){
			to = converter(indicador);
		}
		
		return to;
	}
	
	/**
	 * Converts every indicator found and marks whether it has global filters, which costs one
	 * extra count query per indicator; a null DAO result gives an empty list.
	 */
	public List<IndicadorTO> buscarIndicadorTOList(IndicadorQueryBuilder query) throws WSException {
		IIndicadorDAO dao = (IIndicadorDAO) getDao();
		List<Indicador> result = dao.execute(query.getQueryObject());
		List<IndicadorTO> indicadores = new ArrayList<IndicadorTO>();
		if(result != null){
			for(Indicador indicador : result){
				IndicadorTO indicadorTO = converter(indicador);
				boolean isPossuiFiltros = isIndicadorPossuiFiltros(indicador.getIdIndicador());
				indicadorTO.setPossuiFiltroGlobal(isPossuiFiltros);
				indicadores.add(indicadorTO);
			}
		}
		return indicadores;
	}
	
	/**
	 * True when at least one global filter is linked to the indicator, counted through
	 * FiltroPesquisaQueryBuilder.
	 */
	public boolean isIndicadorPossuiFiltros(long idIndicador) throws DAOException{
		FiltroPesquisaQueryBuilder fpQB = new FiltroPesquisaQueryBuilder();
		fpQB.indicador(idIndicador);
		fpQB.somenteGlobais();
		
		if(fpQB.count().intValue() > 0){
			return true;
		}
		
		return false;
	}
	
	/**
	 * Builds an IndicadorTO from an indicator entity. The chart type must be present, since both
	 * its sigla and its PK are read without a check; most byte flags become booleans with == 1,
	 * while some are passed through as bytes.
	 */
	public IndicadorTO converter(Indicador indicador) {
		
		ESglTipoGrafico sglTipoGrafico =  ESglTipoGrafico.getInstance(indicador.getTipoGrafico().getSglTipoGrafico());
		String   texto = null;
		ComboTO  mascara = null;
		String   exemploMascara = null;
		ComboTO  unidadeMedida = null;
		List<IndicadorParametroTO>   parametroList = null;
		List<IndicadorAgrupamentoTO> agrupamentoList = null;
		
		// Only text chart types carry a text, taken from the first entry of the text list; new
		// String on its bytes uses the platform default charset.
		if(sglTipoGrafico.isTexto() && !indicador.getIndicadorTextoList().isEmpty()){
			texto = new String(((IndicadorTexto) indicador.getIndicadorTextoList().get(0)).getTexto());
		}
		
		// Mask and its example both stay null when the indicator has no mask.
		if(indicador.getMascara() != null) {
			mascara = ModelUtil.iDescricaoToComboTO(indicador.getMascara());
			exemploMascara = indicador.getMascara().getExemplo(); 
		}
		
		if(indicador.getUnidadeMedida() != null) {
			// The unit combo uses the sigla as its label.
			unidadeMedida = new ComboTO(indicador.getUnidadeMedida().getPK(), indicador.getUnidadeMedida().getSglUnidadeMedida());
		}
		
		// A null parameter list stays null in the TO rather than becoming an empty list; groupings
		// follow the same rule.
		if(indicador.getIndicadorParametroList() != null) { 
			parametroList = new LinkedList<IndicadorParametroTO>();
			// The cast re-types the raw list returned by the entity.
			for(IndicadorParametro ip : (List<IndicadorParametro>) indicador.getIndicadorParametroList()) {
				parametroList.add(IndicadorParametroTO.createFrom(ip)); 
			}
		}
		
		if(indicador.getIndicadorAgrupamentoList() != null) {
			agrupamentoList = new LinkedList<IndicadorAgrupamentoTO>();
			for(IndicadorAgrupamento ip : (List<IndicadorAgrupamento>) indicador.getIndicadorAgrupamentoList()) {
				agrupamentoList.add(IndicadorAgrupamentoTO.createFrom(ip));
			}
		}
		
		String textoAjudaAvancada;
		
		// Advanced help is decoded as UTF-8, matching how add stores it; null stays null.
		if(indicador.getTextoAjudaAvancada() == null){
			
			textoAjudaAvancada = null;
			
		}else{
			
			textoAjudaAvancada = new String(
					
					indicador.getTextoAjudaAvancada(), Charset.forName("UTF-8"));
		}
		
		ComboTO consulta = null;
		
		if(indicador.getConsulta() != null){
			// Only the query id is carried; the label is left empty.
			consulta = new ComboTO(indicador.getConsulta().getIdConsulta(), "");
		}
		
		// Arguments are positional, so their order must match IndicadorTO's constructor exactly;
		// the connection id falls back to 0 when there is no connection, and an empty ComboTO list
		// and a null fill two slots this method does not populate.
		IndicadorTO to = new IndicadorTO(
				indicador.getIdIndicador(), 
				indicador.getIdnAtivo(), 
				indicador.getDescricao(), 
				indicador.getSql() != null ? new String(indicador.getSql()) : null,
						indicador.getIdnDadosUsuarioLogado() == 1, 
				indicador.getNomeParametro(), 
				String.valueOf(indicador.getTipoGrafico().getPK()),
				sglTipoGrafico,
				indicador.getDisposicao(), 
				indicador.getIdnEstilo3D(), 
				indicador.getIdnExibirLinhasGrade() == 1, 
				indicador.getIdnExibirRotuloDados() == 1, 
				indicador.getIdnExibirLegenda() == 1, 
				indicador.getIdnExibirTitulo() == 1, 
				indicador.getTitulo(),
				indicador.getIdnNegritoTitulo()==1,
				indicador.getCorFonteTitulo(),
				indicador.getTamanhoFonteTitulo(),
				indicador.getIdnLimiteInferiorFixo(),
				indicador.getIdnLimiteSuperioFixo(),
				indicador.getLimiteInferior(),
				indicador.getLimiteSuperior(),
				indicador.getIdnLimiteInferiorFixoDir(),
				indicador.getIdnLimiteSuperioFixoDir(),
				indicador.getLimiteInferiorDireito(),
				indicador.getLimiteSuperiorDireito(),
				indicador.getIdnValorAtualManual(),
				indicador.getColunaValorAtual(),
				indicador.getValorAtual(),
				indicador.getIdnMetaManual(),
				indicador.getColunaMeta(),
				indicador.getValorMeta(),
				indicador.getIdnNegritoTituloColunas() == 1,
				indicador.getIdnNegritoDemaisLinhas() == 1,
				indicador.getIdnItalicoTituloColunas() == 1,
				indicador.getIdnItalicoDemaisLinhas() == 1,
				indicador.getIdnSublinhadoTituloColunas() == 1,
				indicador.getIdnSublinadoDemaisColunas() == 1,
				indicador.getAlinhamentoTituloColunas(),
				indicador.getAlinhamentoDemaisLinhas(),
				indicador.getCorFonteTituloColunas(),
				indicador.getCorFonteDemaisColunas(),
				indicador.getCorFundoTituloColunas(),
				indicador.getCorFundoDemaisColunas(),
				indicador.getMapaLatitude(),
				indicador.getMapaLongitude(),
				indicador.getMapaMarcador(),
				indicador.getIdnMapaCategoria() == 1,
				indicador.getMapaIntervalo(),
				indicador.getMapaCategoria(),
				indicador.getMapaQuantidadeIntervalos(),
				indicador.getSglVisualizacaoMapa(),
				indicador.getMapaOrdemPontos(),
				indicador.getMapaIdentificacaoArea(),
				indicador.getMapaDescricaoArea(),
				indicador.getMapaCorArea(),
				indicador.getIdnAgruparPontos() == 1,
				texto,
				indicador.getSglAgruparDados(),
				indicador.getPercentualMinimoRotulo(),
				indicador.getRotuloAgrupamento(),
				mascara,
				exemploMascara,
				unidadeMedida,
				indicador.getConexao() != null ? indicador.getConexao().getIdConexao() : 0L,
				new ArrayList<ComboTO>(0),
				null,
				indicador.getAlinhamentoLegenda(),
				indicador.getPosicaoLegenda(),
				indicador.getValorAnguloRotulos(),
				indicador.getValorAnguloRotulosDados(),
				indicador.getAnguloInicial(),
				indicador.getAnguloFinal(),
				indicador.getCampoUsuarioLogado(),
				parametroList,
				agrupamentoList, indicador.getAlturaFunil(), indicador.getLarguraFunil(), 
				indicador.getTimeoutSql(),
				indicador.getIdnTimeoutSQL(), 
				indicador.getSglFrequencia(), 
				indicador.getIdnExibirPercentual() == 1,
				indicador.getIdnBloqueado(), 
				indicador.getIdnExibirFiltros() == 1, 
				indicador.getIdnFixarPrimeiraLinha() == 1, 
				indicador.getIdnFixarUltimaLinha() == 1, 
				indicador.getIdnLinhasTiras() == 1, 
				indicador.getIdnExibirLinhasVerticais() == 1, 
				indicador.getIdnOcultarPontos() == 1,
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
				indicador.getMapaDataPonto(),
				indicador.getMapaHoraPonto(),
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
				indicador.getIdnGanttAplicarBrilho() == 1,
				indicador.getQtdRegistrosExibir(),
				consulta,
				textoAjudaAvancada
			);
		
		// The parent id is set after construction and left unset for top-level indicators.
		if(indicador.getIndicadorSuperior() != null){
			to.setIdIndicadorSuperior(indicador.getIndicadorSuperior().getIdIndicador());
		}
		
		return to;
	}
	
	/**
	 * Converts dimensions to TOs with id, column, description and order, then sorts them by the
	 * TO's natural ordering.
	 */
	public List<IndicadorDimensaoTO> buscarIndicadorDimensaoTOList(IndicadorDimensaoQueryBuilder query
	   ) throws WSException {
		
		IIndicadorDimensaoDAO dao = (IIndicadorDimensaoDAO) DAOFactory.getDao(IndicadorDimensao.class);
		List<IndicadorDimensao> result = dao.execute(query.getQueryObject());
		
		List<IndicadorDimensaoTO> retorno = new ArrayList<IndicadorDimensaoTO>();
		
		if(result != null){
			for(IndicadorDimensao dimensao : result){
				IndicadorDimensaoTO to = new IndicadorDimensaoTO();
				to.setIdIndicadorDimensao(dimensao.getPK());
				to.setColuna(dimensao.getColuna());
				to.setDescricao(dimensao.getDescricao());
				to.setOrdem(dimensao.getOrdem());
				retorno.add(to);
			}
		}
		
		Collections.sort(retorno);
		return retorno;
	}
	
	/**
	 * Converts series including mask, mask example, unit, value axis and parameters, sorted by the
	 * TO's natural ordering.
	 */
	public List<IndicadorSerieTO> buscarIndicadorSerieTOList(IndicadorSerieQueryBuilder query
    ) throws WSException {
	
		IIndicadorSerieDAO dao = (IIndicadorSerieDAO) DAOFactory.getDao(IndicadorSerie.class);
		List<IndicadorSerie> result = dao.execute(query.getQueryObject());
		
		List<IndicadorSerieTO> retorno = new ArrayList<IndicadorSerieTO>();
		
		if(result != null){
			for(IndicadorSerie serie : result){
				Mascara 		mascara 		= serie.getMascara();
				UnidadeMedida unidadeMedida = serie.getUnidadeMedida();
				IndicadorSerieTO to = new IndicadorSerieTO();
				to.setIdIndicadorSerie(serie.getPK());
				to.setColuna(serie.getColuna());
				to.setDescricao(serie.getDescricao());
				to.setCor(serie.getCor());
				to.setOrdem(serie.getOrdem());
				to.setSglTipoSerie(serie.getSglTipoSerie());
				to.setSglEixoDeValor(serie.getSglEixoDeValor());
				to.setIndicadorSerieParamList(convertoToIndicadorSerieParamTO(serie.getIndicadorSerieParamList()));
				
				if(mascara != null){
					to.setMascara(new ComboTO(mascara));
					to.setExemploMascara(mascara.getExemplo());
				}
				if(unidadeMedida != null){
					to.setUnidadeMedida(new ComboTO(unidadeMedida));
				}
				retorno.add(to);
			}
		}
		
		Collections.sort(retorno);
		return retorno;
	}
	
	/**
	 * Each parameter goes through IndicadorSerieParamVOFactory and the resulting VO produces the
	 * TO; null or empty input gives an empty list.
	 */
	private List<IndicadorSerieParamTO> convertoToIndicadorSerieParamTO(
			List<IndicadorSerieParam> list) {
		List<IndicadorSerieParamTO> result = new ArrayList<IndicadorSerieParamTO>(0);
		
		if(list != null && !list.isEmpty()){
			IndicadorSerieParamVOFactory factory = new IndicadorSerieParamVOFactory();
			for (IndicadorSerieParam indicadorSerieParam : list) {
				result.add(factory.createFrom(indicadorSerieParam).toIndicadorSerieParamTO());
			}
		}
		return result;
	}
	
	/**
	 * Converts goal levels to TOs and sorts them.
	 */
	public List<IndicadorMetaNivelTO> buscarIndicadorMetaNivelTOList(IndicadorMetaNivelQueryBuilder query
    ) throws WSException {
	
		IIndicadorMetaNivelDAO dao = (IIndicadorMetaNivelDAO) DAOFactory.getDao(IndicadorMetaNivel.class);
		List<IndicadorMetaNivel> result = dao.execute(query.getQueryObject());
		
		List<IndicadorMetaNivelTO> retorno = new ArrayList<IndicadorMetaNivelTO>();
		
		if(result != null){
			for(IndicadorMetaNivel nivel : result){
				IndicadorMetaNivelTO to = new IndicadorMetaNivelTO();
				to.setIdMetaNivel(nivel.getPK());
				to.setDescricao(nivel.getDescricao());
				to.setPercentual(nivel.getPercentual());
				to.setCor(nivel.getCor());
				to.setOrdem(nivel.getOrdem());
				retorno.add(to);
			}
		}
		
		Collections.sort(retorno);
		return retorno;
	}
	
	/**
	 * Converts table columns through indicadorGraficoTabelaToTO and sorts them.
	 */
	public List<IndicadorGraficoTabelaTO> buscarIndicadorGraficoTabelaTOList(IndicadorGraficoTabelaQueryBuilder query
    ) throws WSException {
	
		IIndicadorGraficoTabelaDAO dao = (IIndicadorGraficoTabelaDAO) DAOFactory.getDao(IndicadorGraficoTabela.class);
		List<IndicadorGraficoTabela> result = dao.execute(query.getQueryObject());
		
		List<IndicadorGraficoTabelaTO> retorno = new ArrayList<IndicadorGraficoTabelaTO>();
		
		if(result != null){
			for(IndicadorGraficoTabela tabela : result){
				
				IndicadorGraficoTabelaTO to = indicadorGraficoTabelaToTO(tabela);
				retorno.add(to);
			}
		}
		
		Collections.sort(retorno);
		return retorno;
	}
	
	/**
	 * Converts groupings through IndicadorAgrupamentoToTO and sorts them.
	 */
	public List<IndicadorAgrupamentoTO> buscarIndicadorAgrupamentoTOList(IndicadorAgrupamentoQueryBuilder query) throws WSException {

		IIndicadorAgrupamentoDAO dao = (IIndicadorAgrupamentoDAO) DAOFactory.getDao(IndicadorAgrupamento.class);
		List<IndicadorAgrupamento> result = dao.execute(query.getQueryObject());
		
		List<IndicadorAgrupamentoTO> retorno = new ArrayList<IndicadorAgrupamentoTO>();
		
		if(result != null){
			for (IndicadorAgrupamento group : result) {
				IndicadorAgrupamentoTO to = IndicadorAgrupamentoToTO(group);
				retorno.add(to);
			}
		}
		
		Collections.sort(retorno);
		return retorno;
	}
	
	/**
	 * Maps one table column to its TO; the key is the column's PK as a string.
	 */
	public IndicadorGraficoTabelaTO indicadorGraficoTabelaToTO(IndicadorGraficoTabela tabela){
		
		IndicadorGraficoTabelaTO to = new IndicadorGraficoTabelaTO();
		to.setIdGraficoTabela(tabela.getPK());
		to.setChave(String.valueOf(tabela.getPK()));
		to.setExibir(tabela.getIdnExibir() == 1);
		to.setNomeColuna(tabela.getNomeColuna());
		to.setNomeExibicao(tabela.getNomeExibicao());
		to.setOrdem(tabela.getOrdem());
		// 0 stands for no destination view.
		to.setIdDashboardViewDestino(tabela.getDashboardViewDestino() != null ? tabela.getDashboardViewDestino().getPK() : 0);
		to.setIdnNegrito(tabela.getIdnNegrito());
		to.setIdnSublinhado(tabela.getIdnSublinhado());
		to.setIdnItalico(tabela.getIdnItalico());
		to.setAlinhamento(tabela.getAlinhamento());
		to.setCorFonte(tabela.getCorFonte());
		to.setCorFundo(tabela.getCorFundo());
		to.setPosicaoLinha(tabela.getPosicaoLinha());
		to.setPosicaoColuna(tabela.getPosicaoColuna());
		to.setValor(tabela.getValor());
		// Mascara 
		to.setMascara(ModelUtil.iDescricaoToComboTO(tabela.getMascara()));
		// Unidade de Medida
		if (tabela.getUnidadeMedida() != null) {
			// The unit combo is built only when a unit exists; otherwise the TO keeps its default.
			UnidadeMedida um = tabela.getUnidadeMedida();
			ComboTO unidadeMedidaTO = new ComboTO(um.getPK(), um.getSglUnidadeMedida());
			to.setUnidadeMedida(unidadeMedidaTO);
		}
		to.setSglOperacao(tabela.getSglOperacao());
		// congelar is true only for a stored flag of 1.
		to.setCongelar(tabela.getIdnCongelar() == 1 ? true : false);
		to.setTipoDado(tabela.getTipoDado());
		to.setLargura(tabela.getLargura());
		return to;
	}
	
	/**
	 * The indicator is carried as an id-only combo with a null label.
	 */
	public IndicadorAgrupamentoTO IndicadorAgrupamentoToTO(IndicadorAgrupamento group){
		IndicadorAgrupamentoTO to = new IndicadorAgrupamentoTO();
		to.setId(group.getIdIndicadorAgrupamento());
		to.setIndicador(new ComboTO(group.getIndicador().getIdIndicador(), null));
		to.setColuna(group.getColuna());
		to.setOrdem(group.getOrdem());
		return to;
	}
	
	/**
	 * Texts are returned in query order without sorting; each text's bytes are decoded with the
	 * platform default charset.
	 */
	public List<IndicadorTextoTO> buscarIndicadorTextoTOList(IndicadorTextoQueryBuilder query
	) throws WSException {

		IIndicadorTextoDAO dao = (IIndicadorTextoDAO) DAOFactory.getDao(IndicadorTexto.class);
		List<IndicadorTexto> result = dao.execute(query.getQueryObject());
		
		List<IndicadorTextoTO> retorno = new ArrayList<IndicadorTextoTO>();
		
		if(result != null){
			for(IndicadorTexto item : result){
				IndicadorTextoTO to = new IndicadorTextoTO();
				to.setIdIndicadorTexto(item.getPK());
				to.setTexto(new String(item.getTexto()));
				retorno.add(to);
			}
		}
		
		return retorno;
	}
	
	/**
	 * idnPersistido true marks these TOs as loaded from storage; idIcone is null when no marker
	 * icon is linked.
	 */
	public List<IndicadorMapaCategoriaTO> buscarIndicadorMapaCategoriaTOList(IndicadorMapaCategoriaQueryBuilder query
	) throws WSException {

		IIndicadorMapaCategoriaDAO dao = (IIndicadorMapaCategoriaDAO) DAOFactory.getDao(IndicadorMapaCategoria.class);
		List<IndicadorMapaCategoria> result = dao.execute(query.getQueryObject());

		List<IndicadorMapaCategoriaTO> retorno = new ArrayList<IndicadorMapaCategoriaTO>();
		
		if(result != null){
			for(IndicadorMapaCategoria mapaCategoria : result){
				IndicadorMapaCategoriaTO to = new IndicadorMapaCategoriaTO();
				to.setId(mapaCategoria.getPK());
				to.setCategoria(mapaCategoria.getDescricao());
				to.setIcone(mapaCategoria.getIcone());
				to.setIdIcone(mapaCategoria.getMarcadorIcone() != null ? Long.valueOf(mapaCategoria.getMarcadorIcone().getPK()) : null);
				to.setIdnPersistido(true);
				to.setRgb(mapaCategoria.getRgb());
				retorno.add(to);
			}
		}
		
		Collections.sort(retorno);
		return retorno;
	}
	
	/**
	 * Same mapping as map categories, with the interval value in place of the description.
	 */
	public List<IndicadorMapaIntervaloTO> buscarIndicadorMapaIntervaloTOList(IndicadorMapaIntervaloQueryBuilder query
	) throws WSException {

		IIndicadorMapaIntervaloDAO dao = (IIndicadorMapaIntervaloDAO) DAOFactory.getDao(IndicadorMapaIntervalo.class);
		List<IndicadorMapaIntervalo> result = dao.execute(query.getQueryObject());

		List<IndicadorMapaIntervaloTO> retorno = new ArrayList<IndicadorMapaIntervaloTO>();
		
		if(result != null){
			for(IndicadorMapaIntervalo mapaIntervalo : result){
				IndicadorMapaIntervaloTO to = new IndicadorMapaIntervaloTO();
				to.setId(mapaIntervalo.getPK());
				to.setIntervalo(mapaIntervalo.getIntervalo());
				to.setIcone(mapaIntervalo.getIcone());
				to.setIdIcone(mapaIntervalo.getMarcadorIcone() != null ? Long.valueOf(mapaIntervalo.getMarcadorIcone().getPK()) : null);
				to.setIdnPersistido(true);
				to.setRgb(mapaIntervalo.getRgb());
				retorno.add(to);
			}
		}
		
		Collections.sort(retorno);
		return retorno;
	}
	
	/**
	 * Groups text formatting rows by column name; each group is re-sorted after every insert, so
	 * it ends sorted. Font and size become combos through EFonte and ETamanho, and the last two
	 * constructor slots are null here.
	 */
	public Map<String, List<IndicadorTextoFormatacaoTO>> buscarIndicadorTextoFormatacaoTOMap(IndicadorTextoFormatacaoQueryBuilder query
	) throws WSException {

		IIndicadorTextoFormatacaoDAO dao = (IIndicadorTextoFormatacaoDAO) DAOFactory.getDao(IndicadorTextoFormatacao.class);
		List<IndicadorTextoFormatacao> result = dao.execute(query.getQueryObject());

		Map<String, List<IndicadorTextoFormatacaoTO>> retorno = new HashMap<String, List<IndicadorTextoFormatacaoTO>>();
		
		if(result != null){
			for(IndicadorTextoFormatacao textoFormatacao : result){
				// A new column name starts an empty list; later rows with the same name append to
				// it.
				if(!retorno.containsKey(textoFormatacao.getColuna())){
					retorno.put(textoFormatacao.getColuna(), new ArrayList<IndicadorTextoFormatacaoTO>());
				}
				List<IndicadorTextoFormatacaoTO> list = retorno.get(textoFormatacao.getColuna());

				list.add(new IndicadorTextoFormatacaoTO(
					textoFormatacao.getPK(),
					true,
					textoFormatacao.getSglTipoCondicao(),
					textoFormatacao.getColuna(),
					textoFormatacao.getValorPrimeiraCondicao(),
					textoFormatacao.getValorSegundaCondicao(),
					textoFormatacao.getColunaPrimeiraCondicao(),
					textoFormatacao.getColunaSegundaCondicao(),
					textoFormatacao.getIdnPrimeiraCondicaoManual(),
					textoFormatacao.getIdnSegundaCondicaoManual(),
					textoFormatacao.getIdnNegrito(),
					textoFormatacao.getIdnItalico(),
					textoFormatacao.getIdnSublinhado(),
					textoFormatacao.getCorFonte(),
					textoFormatacao.getCorFundo(),
					EFonte.getInstanceByFonte(textoFormatacao.getFonte()).getComboTO(),
					ETamanho.getInstanceByTamanho(textoFormatacao.getTamanho()).getComboTO(),
					textoFormatacao.getOrdem(),
					null,
					null
				));
				// Ordena a lista 
	    	    Collections.sort(list);
			}
		}
		
		return retorno;
	}
	
	/**
	 * Groups table formatting rows by the table column's id as a string, which is also passed as
	 * the TO's last argument; a missing alignment defaults to CENTRALIZADO.
	 */
	public Map<String, List<IndicadorTextoFormatacaoTO>> buscarIndicadorTabelaFormatacaoTOMap(IndicadorTabelaFormatacaoQueryBuilder query
	) throws WSException {

		IIndicadorTabelaFormatDAO dao = (IIndicadorTabelaFormatDAO) DAOFactory.getDao(IndicadorTabelaFormat.class);
		List<IndicadorTabelaFormat> result = dao.execute(query.getQueryObject());

		Map<String, List<IndicadorTextoFormatacaoTO>> retorno = new HashMap<String, List<IndicadorTextoFormatacaoTO>>();
		
		if(result != null){
			for(IndicadorTabelaFormat textoFormatacao : result){
				String idChave = String.valueOf(textoFormatacao.getIndicadorGraficoTabela().getIdIndicadorGraficoTabela());
				if(!retorno.containsKey(idChave)){
					retorno.put(idChave, new ArrayList<IndicadorTextoFormatacaoTO>());
				}
				List<IndicadorTextoFormatacaoTO> list = retorno.get(idChave);

				list.add(new IndicadorTextoFormatacaoTO(
					textoFormatacao.getPK(),
					true,
					textoFormatacao.getSglTipoCondicao(),
					textoFormatacao.getColuna(),
					textoFormatacao.getValorPrimeiraCondicao(),
					textoFormatacao.getValorSegundaCondicao(),
					textoFormatacao.getColunaPrimeiraCondicao(),
					textoFormatacao.getColunaSegundaCondicao(),
					textoFormatacao.getIdnPrimeiraCondicaoManual(),
					textoFormatacao.getIdnSegundaCondicaoManual(),
					textoFormatacao.getIdnNegrito(),
					textoFormatacao.getIdnItalico(),
					textoFormatacao.getIdnSublinhado(),
					textoFormatacao.getCorFonte(),
					textoFormatacao.getCorFundo(),
					EFonte.getInstanceByFonte(textoFormatacao.getFonte()).getComboTO(),
					ETamanho.getInstanceByTamanho(textoFormatacao.getTamanho()).getComboTO(),
					textoFormatacao.getOrdem(),
					textoFormatacao.getAlinhamento() != null ? EAlinhamento.getInstanceByAlinhamento(textoFormatacao.getAlinhamento()).getComboTO() : new ComboTO(EAlinhamento.CENTRALIZADO.getIdx(), EAlinhamento.CENTRALIZADO.getAlinhamento()),
					idChave
				));
				
				// Ordena a lista 
	    	    Collections.sort(list);
			}
		}
		
		return retorno;
	}
	
	/**
	 * Groups totals by the table column's id as a string; the function combo is null when no sigla
	 * is stored, and the TO key is the total's own PK as a string.
	 */
	public Map<String, List<IndicadorTabelaTotalTO>> buscarIndicadorTabelaTotalTOMap(IndicadorTabelaTotalQueryBuilder query
	) throws WSException {

		IIndicadorTabelaTotalDAO dao = (IIndicadorTabelaTotalDAO) DAOFactory.getDao(IndicadorTabelaTotal.class);
		List<IndicadorTabelaTotal> result = dao.execute(query.getQueryObject());

		query.getLista();
		
		Map<String, List<IndicadorTabelaTotalTO>> retorno = new HashMap<String, List<IndicadorTabelaTotalTO>>();
		
		if(result != null){
			for(IndicadorTabelaTotal tabelaTotal : result){
				String idChave = String.valueOf(tabelaTotal.getIndicadorGraficoTabela().getIdIndicadorGraficoTabela());
				if(!retorno.containsKey(idChave)){
					retorno.put(idChave, new ArrayList<IndicadorTabelaTotalTO>());
				}
				List<IndicadorTabelaTotalTO> list = retorno.get(idChave);

				list.add(new IndicadorTabelaTotalTO(
					tabelaTotal.getPK(),
					true,
					"",
					String.valueOf(tabelaTotal.getPK()),
					tabelaTotal.getSglFuncao() != null ? EFuncaoTabelaTotal.getInstanceBySigla(tabelaTotal.getSglFuncao()).getComboTO() : null,
					tabelaTotal.getIdnExibirAgrupamento(),
					tabelaTotal.getIdnUltimaLinha(),
					null,
					Long.valueOf(tabelaTotal.getIndicadorGraficoTabela().getIdIndicadorGraficoTabela())
				));
				
				// Ordena a lista 
	    	    Collections.sort(list);
			}
		}
		
		return retorno;
	}
	
	/**
	 * Returns one page of listing rows from the indicator DAO; first and rowsPg select the page.
	 */
	public List<IndicadorListagemTO> getList(String termo, Long idUsuario, Date dataInicio, Date dataFinal, String descricao, String titulo, Long idTipoGrafico, Byte[] idnAtivo, Byte[] idnInconsistente, Boolean indicadorAndroid, Long idIndicadorSuperior, int first, int rowsPg, Class clazz) throws WSException {
		IIndicadorDAO dao = (IIndicadorDAO) DAOFactory.getDao(Indicador.class);
		return dao.getList(termo, idUsuario, dataInicio, dataFinal, descricao, titulo, idTipoGrafico, idnAtivo, idnInconsistente, indicadorAndroid, idIndicadorSuperior, first, rowsPg, clazz);
	}
	
	/**
	 * Counts rows for the same filters as getList, so the count matches the pages it returns.
	 */
	public int getListCount(String termo, Long idUsuario, Date dataInicio, Date dataFinal, String descricao, String titulo, Long idTipoGrafico, Byte[] idnAtivo, Byte[] idnInconsistente, Boolean indicadorAndroid, Long idIndicadorSuperior) throws WSException {
		IIndicadorDAO dao = (IIndicadorDAO) DAOFactory.getDao(Indicador.class);
		return dao.getCount(termo, idUsuario, dataInicio, dataFinal, descricao, titulo, idTipoGrafico, idnAtivo, idnInconsistente, indicadorAndroid, idIndicadorSuperior);
	}
	
	/**
	 * Static lookup by PK through DAOFactory, usable without a repository instance.
	 */
	public static Indicador getById(long idIndicador) throws WSException{
		return (Indicador) DAOFactory.getDao(Indicador.class).findByPk(idIndicador);
	}
	
	/**
	 * Returns null when the id is missing or new; otherwise loads the mask and converts its
	 * TipoMascara, so the id must refer to an existing mask.
	 */
	public TipoMascaraTO buscarTipoMascaraTO(Identity idMascara) throws WSException {
		TipoMascaraTO to;
		TipoMascara tm = null;
    	QueryBuilder query;
    	
		if(idMascara == null || idMascara.isNew()){
			query = new QueryBuilder(TipoMascara.class);
			query.fieldByObject("idnData", (byte)0);
			query.idnPadrao((byte)1);
			query.somenteAtivos();
			
			to = null;
		}else{
			IMascaraDAO dao = (IMascaraDAO) DAOFactory.getDao(Mascara.class);
			Mascara m = (Mascara) dao.findByPk(idMascara.longValue());
			
			tm = m.getTipoMascara();
			
			to = convertToTipoMascaraTO(tm);
		}
		return to;
	}

	/**
	 * Converted types are marked as persisted.
	 */
	private TipoMascaraTO convertToTipoMascaraTO(TipoMascara tm) {
		TipoMascaraTO to = new TipoMascaraTO();
		
		to.setId(tm.getPK());
		to.setDescricao(tm.getDescricao());
		to.setIdnUnidadeMedida(tm.getIdnUnidadeMedida());
		to.setIdnIndexador(tm.getIdnIndexador());
		to.setIdnPadrao(tm.getIdnPadrao());
		to.setIdnAtivo(tm.getIdnAtivo());
		to.setIdnPersistido(true);
		return to;
	}
            
	/**
	 * data true restricts to date types; ativo false restricts to inactive types with idnAtivo 0
	 * rather than returning all of them.
	 */
	public List<TipoMascaraTO> buscarTipoMascaraTOList(boolean ativo, boolean data) throws WSException {
		List<TipoMascaraTO> retorno = new ArrayList<TipoMascaraTO>(0);
		QueryBuilder query = new QueryBuilder(TipoMascara.class);
		
        if(data){
			query.fieldByObject("idnData", (byte)1);
        }
		
		if(ativo){
			query.somenteAtivos();		
		}else{
			query.idnAtivo((byte) 0);
        }
		
		List<TipoMascara> lista = query.getLista();
		
		if(lista != null){
			for(TipoMascara tm : lista){
				retorno.add(convertToTipoMascaraTO(tm));
			}
		}
		return retorno;
	}
	
	/**
	 * The default mask is the active mask flagged padrão whose type is among the active, padrão,
	 * non-date mask types; the query expects a single result.
	 */
	public Mascara buscarMascaraPadrao() throws WSException {
		QueryBuilder subQuery = new QueryBuilder(TipoMascara.class);
		subQuery.fieldByObject("idnData", (byte)0);
		subQuery.idnPadrao((byte)1);
		subQuery.somenteAtivos();
		
		QueryBuilder query = new QueryBuilder(Mascara.class);
		query.in("tipoMascara.idTipoMascara", subQuery);
		query.idnPadrao((byte)1);
		query.somenteAtivos();
		
		return (Mascara) query.getUniqueResult();
	}
	
	/**
	 * Loads the series of one indicator by its identity; unlike buscarIndicadorSerieTOList it does
	 * not fill the value axis.
	 */
	public List<IndicadorSerieTO> buscarSerieList(Identity< IndicadorAggregate > indicador) throws DAOException {
	    
		IndicadorSerieQueryBuilder querySerie = IndicadorSerieQueryBuilder.and()
	    		.indicador(indicador);
	    
	    IIndicadorSerieDAO dao = (IIndicadorSerieDAO) DAOFactory.getDao(IndicadorSerie.class);
	    List<IndicadorSerie> result = dao.execute(querySerie.getQueryObject());
	    
	    List<IndicadorSerieTO> retorno = new ArrayList<IndicadorSerieTO>();
	    
	    if(result != null){
	    	for(IndicadorSerie serie : result){
	    		Mascara 		mascara 		= serie.getMascara();
	    		UnidadeMedida unidadeMedida = serie.getUnidadeMedida();
	    		IndicadorSerieTO to = new IndicadorSerieTO();
	    		to.setIdIndicadorSerie(serie.getPK());
	    		to.setColuna(serie.getColuna());
	    		to.setDescricao(serie.getDescricao());
	    		to.setCor(serie.getCor());
	    		to.setOrdem(serie.getOrdem());
	    		to.setSglTipoSerie(serie.getSglTipoSerie());
	    		to.setIndicadorSerieParamList(convertoToIndicadorSerieParamTO(serie.getIndicadorSerieParamList()));
	    		
	    		if(mascara != null){
	    			to.setMascara(new ComboTO(mascara));
	    			to.setExemploMascara(mascara.getExemplo());
	    		}
	    		if(unidadeMedida != null){
	    			to.setUnidadeMedida(new ComboTO(unidadeMedida));
	    		}
	    		retorno.add(to);
	    	}
	    }
	    
	    Collections.sort(retorno);
	    return retorno;
	}
	
	/**
	 * Active masks of one type as combos labelled with the mask's example.
	 */
	public List<ComboTO> buscarMascaraListPorTipoMascara(long idTipoMascara) throws DAOException{
		
		QueryBuilder query = new QueryBuilder(Mascara.class);
		query.field("tipoMascara.idTipoMascara", Long.valueOf(idTipoMascara));
		query.somenteAtivos();
		
		List<Mascara> mascList = query.getLista();
		List<ComboTO> list = new ArrayList<ComboTO>();
		
		for (Mascara mascara : mascList) {
			list.add(new ComboTO(mascara.getIdMascara(), mascara.getExemplo()));
		}
		
		return list;
		
	}
	
	/**
	 * Returns null when no default mask exists.
	 */
	public ComboTO buscarMascaraPadraoComboTO() throws WSException{
		Mascara mascaraPadrao = buscarMascaraPadrao();
		return (mascaraPadrao != null) ? ModelUtil.iDescricaoToComboTO(mascaraPadrao) : null;
	}
	
	/**
	 * An id of 0 gives null without a query.
	 */
	public ComboTO buscarMascaraComboTO(long idMascara) throws WSException{
		ComboTO to;
		
		if(idMascara != 0){
			IMascaraDAO dao = (IMascaraDAO) DAOFactory.getDao(Mascara.class);
			Mascara mascara = (Mascara) dao.findByPk(idMascara);
			to = ModelUtil.iDescricaoToComboTO(mascara);
		}else{
			to = null;
		}
		return to;
	}
	
	/**
	 * An id of 0 gives null without a query.
	 */
	public Mascara buscarMascara(long idMascara) throws WSException{
		Mascara mascara;
		
		if(idMascara != 0){
			IMascaraDAO dao = (IMascaraDAO) DAOFactory.getDao(Mascara.class);
			mascara = (Mascara) dao.findByPk(idMascara);
		}else{
			mascara = null;
		}
		return mascara;
	}
	
	/**
	 * An id of 0 gives null; a non-zero id must exist because the loaded unit is dereferenced.
	 */
	public ComboTO buscarUnidadeMedidaComboTO(long idUnidadeMedida) throws WSException{
		ComboTO to;
		
		if(idUnidadeMedida != 0){
			IUnidadeMedidaDAO dao = (IUnidadeMedidaDAO) DAOFactory.getDao(UnidadeMedida.class);
			UnidadeMedida unidadeMedida = (UnidadeMedida) dao.findByPk(idUnidadeMedida);
			to = new ComboTO(unidadeMedida.getPK(), unidadeMedida.getSglUnidadeMedida());
		}else{
			to = null;
		}
		
		return to;
	}
	
	/**
	 * Active connections keyed by their id.
	 */
	public Map<Long, Conexao> buscarConexoes() throws WSException {
		Map<Long, Conexao> map = new HashMap<Long, Conexao>(0);
		
		IConexaoDAO dao = (IConexaoDAO) DAOFactory.getDao(Conexao.class);
		ConexaoQueryBuilder query = ConexaoQueryBuilder.and().somenteAtivos();
		
		List<Conexao> list = dao.execute(query.getQueryObject());
		
		if(ModelUtil.listNotEmpty(list)){
			for (Conexao c : list) {
				map.put(c.getIdConexao(), c);
			}
		}
		
		return map;
	}
	
	/**
	 * Maps each column of the indicator to its value-if-empty text; a duplicate column name keeps
	 * the last value, and a DAOException is printed while whatever was collected so far is
	 * returned.
	 */
	public Map<String, String> getTextoValorVazioMap(Long pk) {
		Map<String, String> map = new HashMap<String, String>();
		try {
			QueryBuilder queryIndicadorColuna = new QueryBuilder(IndicadorColuna.class);
			queryIndicadorColuna.field("indicador.idIndicador", pk);
			List<IndicadorColuna> listaIndicadorColuna = queryIndicadorColuna.getLista();
			for (IndicadorColuna entity : listaIndicadorColuna) {
				map.put(entity.getColuna(), entity.getValorSeVazio());
			}
		} catch (DAOException e) {
			e.printStackTrace();
		}
		return map;
	}

}
