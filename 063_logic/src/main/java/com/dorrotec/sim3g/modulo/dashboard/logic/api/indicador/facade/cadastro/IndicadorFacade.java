/*
 * Backs the indicator editing screen: it wraps the IIndicadorAggregate under edit and keeps
 * pending working state beside it: grid components, formatting and total maps per column, the
 * table column map, and the filter being edited. Every change is pushed to the screen through
 * event-delegator listeners. A typical session loads initial data and runs the indicator SQL with
 * executarSql, whose header in executeSql drives column lists and table or text columns. The user
 * then edits columns, filters, parameters and groupings. alterarIndicador copies the screen TO
 * into the aggregate by chart type, and gravarIndicador persists it in one transaction.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.facade.cadastro;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.entity.api.IRetornaLong;
import com.dorrotec.entity.util.api.comparator.ComparaLongs;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IConexaoDAO;
import com.dorrotec.sim3g.dao.api.IConsultaDAO;
import com.dorrotec.sim3g.dao.api.IFiltroPesquisaDAO;
import com.dorrotec.sim3g.dao.api.IFiltroPesquisaOpcaoDAO;
import com.dorrotec.sim3g.dao.api.IIndicadorAgrupamentoDAO;
import com.dorrotec.sim3g.dao.api.IIndicadorColunaDAO;
import com.dorrotec.sim3g.dao.api.IIndicadorDAO;
import com.dorrotec.sim3g.dao.api.IIndicadorParametroDAO;
import com.dorrotec.sim3g.dao.api.IMarcadorIconeDAO;
import com.dorrotec.sim3g.dao.api.executesql.execption.PreparedStatementException;
import com.dorrotec.sim3g.dao.api.executesql.to.ResultPreparedStatementTO;
import com.dorrotec.sim3g.entity.api.enums.ENomeTabelaOrigem;
import com.dorrotec.sim3g.entity.api.enums.ESglTipoCondicao;
import com.dorrotec.sim3g.entity.api.enums.ESglTipoFiltro;
import com.dorrotec.sim3g.entity.api.enums.ESglTipoGrafico;
import com.dorrotec.sim3g.entity.api.enums.ESglVisualizacaoMapa;
import com.dorrotec.sim3g.entity.api.model.Conexao;
import com.dorrotec.sim3g.entity.api.model.Consulta;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisa;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisaOpcao;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.entity.api.model.IndicadorAgrupamento;
import com.dorrotec.sim3g.entity.api.model.IndicadorColuna;
import com.dorrotec.sim3g.entity.api.model.IndicadorMapaCategoria;
import com.dorrotec.sim3g.entity.api.model.IndicadorMapaIntervalo;
import com.dorrotec.sim3g.entity.api.model.IndicadorParametro;
import com.dorrotec.sim3g.entity.api.model.IndicadorTabelaFormat;
import com.dorrotec.sim3g.entity.api.model.IndicadorTextoFormatacao;
import com.dorrotec.sim3g.entity.api.model.MarcadorIcone;
import com.dorrotec.sim3g.entity.api.model.Mascara;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.dashboard.api.consulta.listener.IConsultaListener;
import com.dorrotec.sim3g.modulo.dashboard.api.consulta.to.ConsultaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.enumeration.EAlinhamento;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.enumeration.ECampoUsuarioLogado;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.enumeration.EFonte;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.enumeration.EFuncaoTabelaTotal;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.enumeration.ETamanho;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.exception.TodasColunasCongeladasException;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorAgrupamentoListener;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacade;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacadeListener;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFiltroCorListener;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFiltroPesquisaListener;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorMapaCategoriaListener;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorMapaIntervaloListener;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorParametroListener;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorTabelaTotalListener;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorTextoFormatacaoListener;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.DadosGraficoDimensaoSerieTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.DadosGraficoMetaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.DadosIniciaisFiltroPesquisaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.DadosIniciaisIndicadorTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.DadosIniciaisMascaraTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.DadosObrigatoriosConfigAvancadaIndicadorTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.DadosObrigatoriosFiltroPesquisaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.DadosObrigatoriosIndicadorTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.FiltroCorTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.FiltroPesquisaGlobalTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.FiltroPesquisaOpcaoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.FiltroPesquisaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.FiltroPesquisaTipoDadoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorAgrupamentoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorDimensaoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorGraficoTabelaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorMapaCategoriaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorMapaIntervaloTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorMetaNivelTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorParametroPreVisualizacaoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorParametroTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorSerieParamTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorSerieTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorTabelaTotalTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorTextoFormatacaoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.validacao.DadosObrigConfAvanIndicadorValidacaoLogica;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.validacao.DadosObrigatoriosFiltroPesquisaValidacaoLogica;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.validacao.DadosObrigatoriosIndicadorValidacaoLogica;
import com.dorrotec.sim3g.modulo.dashboard.api.marcadoricone.to.MarcadorIconeTO;
import com.dorrotec.sim3g.modulo.dashboard.api.tipografico.TipoGraficoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.tipomascara.to.TipoMascaraTO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisa.model.FiltroPesquisaEntity;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisa.model.FiltroPesquisaEntityFactory;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisa.model.FiltroPesquisaEntityRepository;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisa.util.FiltroPesquisaUtil;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisaopcao.FiltroPesquisaOpcaoEntity;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisaopcao.FiltroPesquisaOpcaoEntityFactory;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisatipocomponente.model.FiltroPesqTipoComponenteEntity;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisatipodado.model.FiltroPesquisaTipoDadoEntity;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.facade.cadastro.griddao.FiltroPesquisaGlobalGridDAO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.facade.enums.EDataPeriodo;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.facade.permissaoacesso.griddao.IndicadorFiltroCorGridDAO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IIndicadorAggregate;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IndicadorAggregateRepository;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadoragrupamento.IndicadorAgrupamentoGridDAO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadordimensao.model.IndicadorDimensaoVO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadorserie.IndicadorParametroGridDAO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadorserie.model.IndicadorSerieParamVO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadorserie.model.IndicadorSerieParamVOFactory;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadorserie.model.IndicadorSerieVO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.mapacategoria.model.IndicadorMapaCategoriaEntity;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.mapacategoria.model.IndicadorMapaCategoriaEntityFactory;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.mapaintervalo.model.IndicadorMapaIntervaloEntity;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.mapaintervalo.model.IndicadorMapaIntervaloEntityFactory;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.metanivel.model.IndicadorMetaNivelVO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.tabela.model.IndicadorGraficoTabelaVO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.tipografico.model.TipoGraficoEntity;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.tipografico.model.TipoGraficoEntityRepository;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.tipografico.query.TipoGraficoQueryBuilder;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridSaveCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.usuario.logic.api.conexao.query.ConexaoQueryBuilder;
import com.dorrotec.sim3g.validation.api.entity.IndicadorAgrupamentoValidacaoLogica;
import com.dorrotec.sim3g.validation.api.entity.IndicadorParametroValidacaoLogica;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.sequence.ISequenceGenerator;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.CompareStringValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.thoughtworks.xstream.XStream;
import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import org.apache.commons.lang3.exception.ExceptionUtils;

public class IndicadorFacade implements IIndicadorFacade {

    private static final Class Conexao = null;

    /**
     * One event delegator per screen area. Each is created in the constructor and exposed through
     * its get*EventDelegator method, so the screen can register listeners on the same object that
     * the facade calls to push items, counts, errors and combos.
     */
    private IIndicadorMapaCategoriaListener mapaCatListener;
    private IIndicadorFiltroPesquisaListener filtroPesquisaListener;
    private IIndicadorMapaIntervaloListener mapaInterListener;
    private IIndicadorTextoFormatacaoListener textoFormatacaoListener;
    private IIndicadorTabelaTotalListener indicadorTabelaTotalListener;
    private IIndicadorParametroListener indicadorParametroListener;
    private IIndicadorAgrupamentoListener indicadorAgrupamentoListener;
    private IConsultaListener consultaListener;
    private IIndicadorFiltroCorListener indicadorFiltroCorListener;
    private IndicadorAggregateRepository indicadorRepository;

    /**
     * Grid components hold the rows shown in each screen grid, together with their modified and
     * removed rows, until a confirm, save or cancel call applies or drops them.
     */
    private SlickGridComponent<IndicadorMapaCategoriaTO> slickGridCategoria;
    private SlickGridComponent<IndicadorMapaIntervaloTO> slickGridIntervalo;
    private SlickGridComponent<FiltroPesquisaTO> slickGridFiltroPesquisa;
    private SlickGridComponent<IndicadorParametroTO> slickGridIndicadorParametro;
    private SlickGridComponent<IndicadorAgrupamentoTO> slickGridIndicadorAgrupamento;
    private SlickGridComponent<FiltroPesquisaGlobalTO> slickGridFiltroPesquisaGlobal;
    private SlickGridComponent<FiltroCorTO> slickGridFiltroCor;
    private SlickGridComponent<ConsultaTO> slickGridConsulta;
    private SlickGridComponent<IndicadorTextoFormatacaoTO> slickGridTextoFormatacao;
    private SlickGridComponent<IndicadorTextoFormatacaoTO> slickGridTabelaFormatacao;
    private SlickGridComponent<IndicadorTabelaTotalTO> slickGridTabelaTotal;

    /**
     * Sequence keys passed to sequence.next; they hand out the chaves that identify table columns
     * and text columns before those have database ids.
     */
    private String seqGenGraficoTabelaKey;
    private String seqGenTextoFormatacaoKey;
    /**
     * Column currently open in the text formatting, table formatting and table total editors. The
     * get* opener methods set them; the add, condition and confirm methods read them, so an opener
     * must run first. For the table editors the value is a column chave of graficoTabelaListTemp;
     * for text it is a column name.
     */
    private String tabelaColunaTemp;
    private String textoColunaTemp;
    private String tabelaTotalColunaTemp;
    /**
     * Pending formatting per column: the outer key is the column (a name for text, a table column
     * chave for tables) and the inner key is the entry id. They are taken from the aggregate in
     * the constructor, changed by the confirm methods and written back by alterarIndicador.
     */
    private Map<String, Map<Long, IndicadorTextoFormatacaoTO>> textoFormatacaoMapTemp;
    private Map<String, String> textoValorVazioMapTemp;
    private Map<String, Map<Long, IndicadorTextoFormatacaoTO>> tabelaFormatacaoMapTemp;
    private Map<String, Map<Long, IndicadorTabelaTotalTO>> tabelaTotalMapTemp;

    /**
     * Working filter being edited. filtroPesquisaOriginal is a second copy of a loaded global
     * filter, compared against by validarAlteracoesFiltroPesquisaGlobal to detect changes that
     * would affect other indicators.
     */
    private FiltroPesquisaEntity filtroPesquisaTemp;
    private FiltroPesquisaEntity filtroPesquisaOriginal;
    /**
     * Table columns under edit, keyed by their chave. The map stays null until a table chart type
     * is chosen or a run result is synced, and several methods check for that.
     */
    private Map<String, IndicadorGraficoTabelaTO> graficoTabelaListTemp;
    private Map<String, IndicadorAgrupamentoTO> agrupamentoListTemp;

    /**
     * Last result of the indicator SQL and of a filter SQL. The first feeds column lists,
     * categories and table columns. The second only feeds filter options and textbox checks.
     */
    private ResultPreparedStatementTO executeSql;
    private ResultPreparedStatementTO executeSqlFiltro;

    /**
     * Column names from the last executarSql run (Updated, Numeric, Date) and from the columns
     * saved in the database (the Local lists). Getters choose between them by which lists are set.
     * getDadosIniciaisIndicadorTO nulls the run lists so that, right after opening, the saved ones
     * are used.
     */
    private List<String> headerColumnUpdated;
    private List<String> headerColumnNumeric;
    private List<String> headerColumnLocal;
    private List<String> headerColumnNumericLocal;
    private List<String> headerColumnDateLocal;
    private List<String> headerColumnDate;
    /**
     * Type codes written to and read from the saved indicator columns by gravarIndicadorColuna and
     * getSqlColumnsLocal.
     */
    private String SglNumeric = "NUMERIC";
    private String SglTexto = "TEXTO";
    private String SglDate = "DATE";

    /**
     * Java type of each result column of the last main SQL run, replaced on every run by
     * updateHeaderTypes and exposed by getSqlResultHeaderTypes.
     */
    private Map<String, Class> sqlResultHeaderTypes;

    /**
     * Logged-user parameter name typed on screen; validaParametrosConsulta treats it as a known
     * parameter once it is not empty.
     */
    private String nomeParamUL = "";
    /**
     * Text columns offered for text formatting, keyed by a sequence id with the column name as
     * description; rebuilt by atualizarColunaIndicadorTextoFormatacaoTOListTemp.
     */
    private Map<String, ComboTO> textoColunaMap;
    /**
     * Last search criteria of the global filter list, stored by getFiltroPesquisaGlobalList and
     * used again by alterarOrdemFiltroGlobal to fetch the same page.
     */
    private String filtroPesquisaNomeParametro;
    private String filtroPesquisaDescricao;
    private Byte[] filtroPesquisaIdnAtivo;
    private Byte[] filtroPesquisaIdnConfirmado;
    private Long filtroPesquisaConexao;
    private String filtroPesquisaTermo;
    private int filtroPesquisaFirst;
    private int filtroPesquisaRowsPg;
    private IIndicadorAggregate indicador;
    private IIndicadorFacadeListener listener;
    /**
     * Outcome of the last addAgrupamento column check; gravarAgrupamento reloads the grouping list
     * only when it is true.
     */
    private boolean valid;
    /**
     * changed marks edits that still need saving and is cleared by gravarIndicador. confirmou is
     * set after any SQL run and cleared by a save or by setChanged. isNovo can only move from true
     * to false.
     */
    private boolean changed = false;
    private boolean confirmou = false;
    private boolean isNovo = true;

    private ISequenceGenerator sequence = null;

    /**
     * Parameter service; its caches are cleared on construction, so a freshly opened editor reads
     * current parameter values.
     */
    private IGetParam getParams;

    /**
     * Builds the facade around an aggregate loaded or created by the caller. All listener
     * delegators are created here. The category and interval grids are seeded from the aggregate;
     * the other grids start empty and are filled by their load methods. The pending formatting,
     * empty-value and total maps are taken from the aggregate as the starting pending state.
     */
    public IndicadorFacade(IIndicadorAggregate indicador) throws WSException {
        this.indicador = indicador;
        listener = EventDelegatorFactory.createEventDelegator(IIndicadorFacadeListener.class);
        mapaCatListener = EventDelegatorFactory.createEventDelegator(IIndicadorMapaCategoriaListener.class);
        filtroPesquisaListener = EventDelegatorFactory.createEventDelegator(IIndicadorFiltroPesquisaListener.class);
        mapaInterListener = EventDelegatorFactory.createEventDelegator(IIndicadorMapaIntervaloListener.class);
        textoFormatacaoListener = EventDelegatorFactory.createEventDelegator(IIndicadorTextoFormatacaoListener.class);
        indicadorTabelaTotalListener = EventDelegatorFactory.createEventDelegator(IIndicadorTabelaTotalListener.class);
        indicadorParametroListener = EventDelegatorFactory.createEventDelegator(IIndicadorParametroListener.class);
        indicadorAgrupamentoListener = EventDelegatorFactory.createEventDelegator(IIndicadorAgrupamentoListener.class);
        consultaListener = EventDelegatorFactory.createEventDelegator(IConsultaListener.class);
        indicadorFiltroCorListener = EventDelegatorFactory.createEventDelegator(IIndicadorFiltroCorListener.class);

        indicadorRepository = new IndicadorAggregateRepository();

        sequence = ServiceManager.get(ISequenceGenerator.class);
        // The creation time is appended to both sequence keys, so each facade draws its chaves
        // from a key of its own.
        seqGenGraficoTabelaKey = "indicador_grafico_tabela_" + System.currentTimeMillis();
        seqGenTextoFormatacaoKey = "indicador_texto_formatacao" + System.currentTimeMillis();

        slickGridCategoria = new SlickGridComponent<>(IndicadorMapaCategoria.class,
                IndicadorMapaCategoriaTO.class);
        slickGridCategoria.addItens(indicador.getIndicadorMapaCategoriaTOList());

        slickGridIntervalo = new SlickGridComponent<IndicadorMapaIntervaloTO>(
                IndicadorMapaIntervalo.class);
        slickGridIntervalo.addItens(indicador.getIndicadorMapaIntervaloTOList());

        slickGridFiltroPesquisa = new SlickGridComponent<FiltroPesquisaTO>(
                FiltroPesquisa.class);

        slickGridIndicadorParametro = new SlickGridComponent<IndicadorParametroTO>(
                IndicadorParametro.class, IndicadorParametroTO.class);

        slickGridIndicadorAgrupamento = new SlickGridComponent<IndicadorAgrupamentoTO>(
                IndicadorAgrupamento.class, IndicadorAgrupamentoTO.class);

        slickGridFiltroPesquisaGlobal = new SlickGridComponent<FiltroPesquisaGlobalTO>(
                FiltroPesquisa.class, FiltroPesquisaGlobalTO.class);

        slickGridFiltroCor = new SlickGridComponent<FiltroCorTO>(
                Indicador.class, FiltroCorTO.class);

        slickGridConsulta = new SlickGridComponent<ConsultaTO>(
                Consulta.class,
                ConsultaTO.class);

        textoFormatacaoMapTemp = indicador.getIndicadorTextoFormatacaoTOMap();
        textoValorVazioMapTemp = indicador.getIndicadorTextoValorVazioTOMap();

        tabelaFormatacaoMapTemp = indicador.getIndicadorTabelaFormatacaoTOMap();
        tabelaTotalMapTemp = indicador.getIndicadorTabelaTotalTOMap();

        getParams = ServiceManager.get(IGetParam.class);
        getParams.clearCaches();
    }

    /**
     * Each delegator was created by EventDelegatorFactory for its listener interface. The cast
     * hands the screen the registration side of the same object the facade calls, and the other
     * getters below follow the same pattern.
     */
    @Override
    public EventDelegatorFactory.IEventDelegator<IIndicadorFacadeListener> getEventDelegator() {
        return (EventDelegatorFactory.IEventDelegator<IIndicadorFacadeListener>) listener;
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<IIndicadorMapaCategoriaListener> getMapaCategoriaEventDelegator() {
        return (EventDelegatorFactory.IEventDelegator<IIndicadorMapaCategoriaListener>) mapaCatListener;
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<IIndicadorFiltroPesquisaListener> getIndicadorFiltroPesquisaEventDelegator() {
        return (EventDelegatorFactory.IEventDelegator<IIndicadorFiltroPesquisaListener>) filtroPesquisaListener;
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<IIndicadorMapaIntervaloListener> getMapaIntervaloEventDelegator() {
        return (EventDelegatorFactory.IEventDelegator<IIndicadorMapaIntervaloListener>) mapaInterListener;
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<IIndicadorTextoFormatacaoListener> getTextoFormatacaoEventDelegator() {
        return (EventDelegatorFactory.IEventDelegator<IIndicadorTextoFormatacaoListener>) textoFormatacaoListener;
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<IIndicadorParametroListener> getIndicadorParametroEventDelegator() {
        return (EventDelegatorFactory.IEventDelegator<IIndicadorParametroListener>) indicadorParametroListener;
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<IIndicadorAgrupamentoListener> getIndicadorAgrupamentoEventDelegator() {
        return (EventDelegatorFactory.IEventDelegator<IIndicadorAgrupamentoListener>) indicadorAgrupamentoListener;
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<IIndicadorFiltroCorListener> getIndicadorFiltroCorEventDelegator() {
        return (EventDelegatorFactory.IEventDelegator<IIndicadorFiltroCorListener>) indicadorFiltroCorListener;
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<IIndicadorTabelaTotalListener> getTabelaTotalEventDelegator() {
        return (EventDelegatorFactory.IEventDelegator<IIndicadorTabelaTotalListener>) indicadorTabelaTotalListener;
    }

    /**
     * Gathers what the editor needs on opening: the indicator TO, the active chart types and the
     * local filters. An inconsistent indicator is re-run first, and the saved columns are loaded
     * afterwards.
     */
    public DadosIniciaisIndicadorTO getDadosIniciaisIndicadorTO(Usuario logado) throws WSException {
        DadosIniciaisIndicadorTO dados = new DadosIniciaisIndicadorTO();
        dados.setIndicador(getIndicadorTO());
        dados.setTipoGraficoList(getTipoGraficoTOList());
        dados.setFiltroPesquisaList(getFiltroPesquisaTOList());

        // An indicator flagged inconsistent is run once with parameters ignored, a one-row limit
        // and no result display, so the run headers get refreshed. Any failure is only printed and
        // loading goes on.
        if (dados.getIndicador().getIdnInconsistente() == 1) {
            String nomeParametro = dados.getIndicador().getNomeParametro();
            if (nomeParametro == null)
                nomeParametro = "";

            alteraNomeParametroUL(nomeParametro);

            try {
                // The shared IDUSUARIO constant is given the logged user before the run so it can
                // supply the user value.
                ECampoUsuarioLogado campoUsuarioLogado = ECampoUsuarioLogado.IDUSUARIO;
                campoUsuarioLogado.setUsuarioLogado(logado);
                executarSql(dados.getIndicador().getSql(), dados.getIndicador().isDadosUsuarioLogado(),
                        dados.getIndicador().getNomeParametro(), true, 1, false, campoUsuarioLogado);
            } catch (ValidationException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Saved columns are loaded next. The run lists are then cleared so the column getters fall
        // back to the saved columns instead of the headers of the check run above.
        getSqlColumnsLocal(logado);
        headerColumnUpdated = null;
        headerColumnNumeric = null;
        headerColumnDate = null;

        return dados;
    }

    /**
     * Fills the Local column lists from the columns saved for the indicator. With no saved column
     * the indicator SQL is run instead, so executeSql can supply the header. A DAO error is only
     * printed.
     */
    private void getSqlColumnsLocal(Usuario logado) {

        try {
            IIndicadorColunaDAO indColDao = DAOFactory.getDao(IndicadorColuna.class);
            List<IndicadorColuna> listaIndCol = indColDao.getListByIndicador(indicador.getId().longValue(), IndicadorColuna.class);
            if (listaIndCol.size() == 0)
                getSQlColumns(logado);

            for (IndicadorColuna indicadorColuna : listaIndCol) {
                if (headerColumnLocal == null)
                    headerColumnLocal = new ArrayList<>();

                addIfNotContains(headerColumnLocal, indicadorColuna.getColuna());

                // Columns typed NUMERIC or DATE also go to their own list; any other type only
                // goes to the full list. addIfNotContains keeps repeated calls from listing a name
                // twice.
                if (indicadorColuna.getTipo().equals(SglNumeric)) {
                    if (headerColumnNumericLocal == null)
                        headerColumnNumericLocal = new ArrayList<>();

                    addIfNotContains(headerColumnNumericLocal, indicadorColuna.getColuna());
                } else if (indicadorColuna.getTipo().equals(SglDate)) {
                    if (headerColumnDateLocal == null)
                        headerColumnDateLocal = new ArrayList<>();

                    addIfNotContains(headerColumnDateLocal, indicadorColuna.getColuna());
                }

            }
        } catch (DAOException e) {
            e.printStackTrace();
        }

    }

    private void addIfNotContains(List list, Object object) {
        if (!list.contains(object))
            list.add(object);
    }

    /**
     * Runs the stored SQL, kept as bytes, on the indicator's connection. It passes the filters'
     * WHERE clauses and 0 as the row limit, and stores the outcome in executeSql. An empty or null
     * SQL does nothing. Any exception is swallowed, leaving executeSql as it was.
     */
    private void getSQlColumns(Usuario logado) {

        if (indicador.getSql() != null) {
            int length = indicador.getSql().length;

            try {
                if (length > 0) {
                    IIndicadorDAO indicadorDAO = DAOFactory.getDao(Indicador.class);

                    String nomeCampo = null;
                    Object campoValue = null;

                    // The configured field name is upper-cased to match an ECampoUsuarioLogado
                    // constant; an unknown name fails and is swallowed by the catch below. With no
                    // field configured, idUsuario of the logged user is bound.
                    if (indicador.getCampoUsuarioLogado() != null) {
                        ECampoUsuarioLogado campoUsuarioLogado = ECampoUsuarioLogado
                                .valueOf(indicador.getCampoUsuarioLogado().toUpperCase());
                        campoUsuarioLogado.setUsuarioLogado(logado);
                        nomeCampo = campoUsuarioLogado.getCampoName();
                        campoValue = campoUsuarioLogado.getCampoValue();
                    } else {
                        nomeCampo = "idUsuario";
                        campoValue = logado.getIdUsuario();
                    }

                    executeSql = indicadorDAO.executeSql(new String(indicador.getSql()), indicador.isDadosUsuarioLogado(),
                            indicador.getNomeParametro(), campoValue, nomeCampo, null, getInstrucaoWhereList(),
                            true, 0, indicador.getIndicadorConexaoVO().getConexao());

                }
            } catch (WSException e) {
            } catch (Exception e) {
            }
        }
    }

	
	
	
	
	
	
	
	
	/**
	 * Flattens the aggregate into the screen TO. The SQL bytes become a String, empty when null,
	 * and a missing map view falls back to ROADMAP. The argument order has to match the
	 * IndicadorTO constructor exactly, since most arguments share types.
	 */
	@Override
	public IndicadorTO getIndicadorTO() {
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
		// Only active chart types are listed, sorted by the TO's natural order.
		TipoGraficoQueryBuilder query = new TipoGraficoQueryBuilder().somenteAtivos();
		TipoGraficoEntityRepository repository = new TipoGraficoEntityRepository();
		List<TipoGraficoTO> tipoGraficoTOList = repository.getTipoGraficoTOList(query);
		Collections.sort(tipoGraficoTOList);
		return tipoGraficoTOList;
	}
	
	//(!)AUXILIARES
	private List<FiltroPesquisaTO> getFiltroPesquisaTOList(){
		// The aggregate's own filter list is sorted in place by natural order before conversion,
		// so the aggregate list is reordered as a side effect.
		List<FiltroPesquisaTO> retorno = new ArrayList<FiltroPesquisaTO>();
		List<FiltroPesquisaEntity> filtros = indicador.getFiltroPesquisaList();
		Collections.sort(filtros);
		for(Iterator<FiltroPesquisaEntity> it = filtros.iterator(); it.hasNext();) {
			FiltroPesquisaEntity filtro = it.next();			
			retorno.add(filtro.toFiltroPesquisaTO());
		}
		return retorno;
	}

	@Override
	public List<FiltroPesquisaTO> getFiltroGlobalTOList() throws WSException {
		// For each local filter linked to a global filter, the global one is looked up by id. It
		// is returned, with id and description only, when its idnConfirmado is 0. Filters without
		// a global link are skipped.
		IFiltroPesquisaDAO dao = (IFiltroPesquisaDAO) DAOFactory.getDao(FiltroPesquisa.class);		
		List<FiltroPesquisaTO> retorno = new ArrayList<FiltroPesquisaTO>();
		List<FiltroPesquisaEntity> filtros = indicador.getFiltroPesquisaList();
		for(Iterator<FiltroPesquisaEntity> it = filtros.iterator(); it.hasNext();) {
			FiltroPesquisaEntity filtro = it.next();
			if(filtro.getFiltroPesquisaGlobal() != null){
				QueryBuilder query = new QueryBuilder(FiltroPesquisa.class);
				query.field("idFiltroPesquisa", Long.valueOf(filtro.getFiltroPesquisaGlobal().longValue()));				
				
				FiltroPesquisa filtroGlobal = (FiltroPesquisa) query.getUniqueResult(false, true, false);
				if(filtroGlobal != null){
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

	/**
	 * Collects every filter of each ancestor, not only drill-down ones, walking up the superior
	 * links until an ancestor has no superior. A null or 0 superior id returns an empty list.
	 */
	private List<FiltroPesquisaTO> getFiltroPesquisaTODrilldownList() throws Exception{
		List<FiltroPesquisaTO> result = new LinkedList<FiltroPesquisaTO>();
		IIndicadorDAO indDao = (IIndicadorDAO) DAOFactory.getDao(Indicador.class);
		FiltroPesquisaEntityFactory factory = new FiltroPesquisaEntityFactory();
		
		if(indicador.getIndicadorSuperior()!=null && indicador.getIndicadorSuperior().longValue()!=0L){
			//busca os filtros dos indicadores pais, subindo a hierarquia
			Long idIndicadorSuperior = indicador.getIndicadorSuperior().longValue();
			boolean isFilho = true;
			
			while(isFilho){
				Indicador i = (Indicador) indDao.findByPk(idIndicadorSuperior);
				for(FiltroPesquisa fp : (List<FiltroPesquisa>) i.getFiltroPesquisaList()){
					FiltroPesquisaTO to = factory.createFrom(fp).toFiltroPesquisaTO();
					result.add(to);
				}
				if(i.getIndicadorSuperior()!=null){
					isFilho = true;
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
		// Filters the local filters by a case-insensitive substring of the description, cuts a
		// slice, adds it to the grid and sends the slice and the filtered total to the listener. A
		// null or empty term keeps every filter.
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
		// get list on correct bounds
		int i = rowsPg > lista.size() ? lista.size() : rowsPg;
		List<FiltroPesquisaTO> l = lista.subList(first > lista.size() ? 0 : first, i);
		
		slickGridFiltroPesquisa.addItens(l);
		filtroPesquisaListener.atualizaItems(l);
		// The count sent is the filtered total, not the size of the slice.
		filtroPesquisaListener.atualizaCount(lista.size());		
		return l;
	}	
	
	@Override
	public int getCountFiltroPesquisaList(String termo, int first, int rowsPg) throws WSException{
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
		// Mask types are fetched twice, active and inactive; both are restricted to date masks
		// when the chart is Gantt. An id of 0 means none, so the selected mask type stays null and
		// that id is not set on the result.
		TipoMascaraTO tipoMascaraTO=null;
		boolean isData = indicador.getSglTipoGrafico().isGantt();		
		List<TipoMascaraTO> tipoMascaraTOList = indicadorRepository.buscarTipoMascaraTOList(true, isData);
		List<TipoMascaraTO> tipoMascaraInativoTOList = indicadorRepository.buscarTipoMascaraTOList(false, isData);
		DadosIniciaisMascaraTO to = new DadosIniciaisMascaraTO();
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
		// idx is a table column chave that graficoTabelaListTemp must already hold; the column's
		// own mask and unit, when set, fill the ids instead of arguments.
		IndicadorGraficoTabelaTO tabelaTO = graficoTabelaListTemp.get(idx);
		TipoMascaraTO tipoMascaraTO=null;
		boolean isData = indicador.getSglTipoGrafico().isGantt();		
		List<TipoMascaraTO> tipoMascaraTOList = indicadorRepository.buscarTipoMascaraTOList(true, isData);
		List<TipoMascaraTO> tipoMascaraInativoTOList = indicadorRepository.buscarTipoMascaraTOList(false, isData);
		DadosIniciaisMascaraTO to = new DadosIniciaisMascaraTO();		
		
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
		// An id of 0 means no mask chosen and gives null without a lookup; the unit lookup below
		// follows the same rule.
		return idMascara != 0 ? indicadorRepository.buscarMascaraComboTO(idMascara) : null;
	}

	
	@Override
	public ComboTO getUnidadeMedidaComboTO(long idUnidadeMedida) throws WSException {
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
	
	/**
	 * Returns clones grouped per column. Setting fields on the returned entries leaves the pending
	 * ones unchanged. Columns whose inner map is null are left out, and the list order follows the
	 * inner map's iteration.
	 */
	@SuppressWarnings("unchecked")
	private Map<String,List<IndicadorTextoFormatacaoTO>> getIndicadorFormatacaoMap(Map<String,Map<Long,IndicadorTextoFormatacaoTO>> formatacaoMapTemp) throws Exception{
		Map<String,List<IndicadorTextoFormatacaoTO>> retorno = new HashMap<String, List<IndicadorTextoFormatacaoTO>>(); 
		for (Map.Entry<String, Map<Long,IndicadorTextoFormatacaoTO>> entry : formatacaoMapTemp.entrySet()) {
			Map<Long,IndicadorTextoFormatacaoTO> map = entry.getValue();
			if(map != null){				
				List<IndicadorTextoFormatacaoTO> list = new ArrayList<IndicadorTextoFormatacaoTO>();				
				for(Iterator<IndicadorTextoFormatacaoTO> it = map.values().iterator();it.hasNext();){
					IndicadorTextoFormatacaoTO to = it.next();
					list.add((IndicadorTextoFormatacaoTO) to.clone());					
				}
				retorno.put(entry.getKey(), list);				
			}	
		}
		return retorno;
	}
	
	/**
	 * Same copy rule for total rows: each entry is cloned and null inner maps are skipped.
	 */
	@SuppressWarnings("unchecked")	
	public Map<String,List<IndicadorTabelaTotalTO>> getIndicadorTabelaTotalMap(Map<String,Map<Long,IndicadorTabelaTotalTO>> totalizadoresMapTemp) throws Exception{
		Map<String,List<IndicadorTabelaTotalTO>> retorno = new HashMap<String, List<IndicadorTabelaTotalTO>>(); 
		for (Map.Entry<String, Map<Long,IndicadorTabelaTotalTO>> entry : totalizadoresMapTemp.entrySet()) {
			Map<Long,IndicadorTabelaTotalTO> map = entry.getValue();
			if(map != null){				
				List<IndicadorTabelaTotalTO> list = new ArrayList<IndicadorTabelaTotalTO>();				
				for(Iterator<IndicadorTabelaTotalTO> it = map.values().iterator();it.hasNext();){
					IndicadorTabelaTotalTO to = it.next();
					list.add((IndicadorTabelaTotalTO) to.clone());					
				}
				retorno.put(entry.getKey(), list);				
			}	
		}
		return retorno;
	}	
	
	
	//(!) LISTA - IIndicadorFacade
	public List<IndicadorAgrupamentoTO> getIndicadorTabelaGroupMap() throws Exception{
		// Reads the groupings straight from the database, so rows only edited in the grid are not
		// part of the result.
		IIndicadorAgrupamentoDAO dao = (IIndicadorAgrupamentoDAO) DAOFactory.getDao(IndicadorAgrupamento.class);
		List<IndicadorAgrupamentoTO> list = dao.getListByIndicador(indicador.getId().longValue(), null, IndicadorAgrupamentoTO.class);
		return list;
	}
	
	
	//(!) GRID - IIndicadorFacade
	@Override
	public void getIndicadorTextoFormatacao(String coluna) throws Exception{
		// Opens formatting for one text column. The column is remembered as current and the grid
		// is replaced by a new one holding that column's pending entries, so unconfirmed edits
		// made for a previous column are dropped. The listener always gets the grid content, which
		// is empty for a column without entries.
		this.textoColunaTemp = coluna;
		this.slickGridTextoFormatacao = new SlickGridComponent<IndicadorTextoFormatacaoTO>(IndicadorTextoFormatacao.class, IndicadorTextoFormatacaoTO.class);
		if(textoFormatacaoMapTemp.containsKey(coluna)){
			Map<Long,IndicadorTextoFormatacaoTO> textoFormatacaoMap = textoFormatacaoMapTemp.get(coluna);
			List<IndicadorTextoFormatacaoTO> items = new ArrayList<IndicadorTextoFormatacaoTO>(textoFormatacaoMap.values());
			slickGridTextoFormatacao.addItens(items);
		}
		this.textoFormatacaoListener.atualizaItems(slickGridTextoFormatacao.getItens());
	}
	
	@Override
	public void getIndicadorTabelaFormatacao(String coluna) throws Exception{
		// Same opener for table formatting; coluna here is the chave of a table column, the key
		// under which table formatting is stored.
		this.tabelaColunaTemp = coluna;
		this.slickGridTabelaFormatacao = new SlickGridComponent<IndicadorTextoFormatacaoTO>(IndicadorTabelaFormat.class, IndicadorTextoFormatacaoTO.class);
		if(tabelaFormatacaoMapTemp.containsKey(coluna)){
			Map<Long,IndicadorTextoFormatacaoTO> textoFormatacaoMap = tabelaFormatacaoMapTemp.get(coluna);
			List<IndicadorTextoFormatacaoTO> items = new ArrayList<IndicadorTextoFormatacaoTO>(textoFormatacaoMap.values());
			slickGridTabelaFormatacao.addItens(items);
		}
		this.textoFormatacaoListener.atualizaItems(slickGridTabelaFormatacao.getItens());		
	}		

	






	/**
	 * Same opener for the total rows of a table column; the key is the column chave and the grid
	 * starts from that column's pending totals.
	 */
	public void getIndicadorTabelaTotal(final String key) throws Exception {
		this.tabelaTotalColunaTemp = key;

		this.slickGridTabelaTotal = new SlickGridComponent<>(IndicadorTabelaFormat.class,
				IndicadorTabelaTotalTO.class);

		if (this.tabelaTotalMapTemp.containsKey(key)) {
			final Map<Long, IndicadorTabelaTotalTO> indicadorTabelaTotalTOMap = this.tabelaTotalMapTemp.get(key);

			final List<IndicadorTabelaTotalTO> indicadorTabelaTotalTOList = new ArrayList<>(
					indicadorTabelaTotalTOMap.values());

			this.slickGridTabelaTotal.addItens(indicadorTabelaTotalTOList);
		}

		this.indicadorTabelaTotalListener.atualizaItems(this.slickGridTabelaTotal.getItens());
	}

	public IndicadorTextoFormatacaoTO getIndicadorTextoFormatacao(final Long uniqueId) throws Exception {
		// Reads from the grid opened by getIndicadorTextoFormatacao; without an open grid the call
		// fails.
		return this.slickGridTextoFormatacao.getItem(uniqueId);
	}

	public IndicadorTextoFormatacaoTO getIndicadorTabelaFormatacao(final Long uniqueId) throws Exception {
		return this.slickGridTabelaFormatacao.getItem(uniqueId);
	}

	public void getTextoFormatacaoFonte() {
		this.textoFormatacaoListener.atualizaComboTO(EFonte.getComboTOList());
	}

	public void getTextoFormatacaoTamanho() {
		this.textoFormatacaoListener.atualizaComboTO(ETamanho.getComboTOList());
	}

	/**
	 * Copies the screen TO into the aggregate. Common fields are set first. The Gantt fields are
	 * then cleared and only the Gantt branch refills them. The new chart type is stored before
	 * alterarDadosIndicadorAggregate, which reads it back from the aggregate to choose its branch,
	 * so this order must stay.
	 */
	public void alterarIndicador(final IndicadorTO indicadorTO, final List<IndicadorDimensaoTO> dimensaoTOList,
			final List<IndicadorSerieTO> serieTOList, final List<IndicadorMetaNivelTO> metaNivelList) throws Exception {

		this.indicador.alterarAtivo((indicadorTO.getIdnAtivo() == 1));
		this.indicador.alterarDescricao(indicadorTO.getDescricao());
		// The SQL text is stored as bytes using the platform default charset of String.getBytes().
		this.indicador.alterarSql(indicadorTO.getSql().getBytes());
		this.indicador.alterarDadosUsuarioLogado(indicadorTO.isDadosUsuarioLogado());
		this.indicador.alterarNomeParametro(indicadorTO.getNomeParametro());

		Identity<TipoGraficoEntity> identity = Identity.createFrom(indicadorTO.getIdTipoGrafico());
		this.indicador.alterarTipoGrafico(identity);

		this.indicador.alterarExibirTitulo(indicadorTO.isExibirTitulo());
		this.indicador.alterarTitulo(indicadorTO.getTitulo());
		this.indicador.alterarNegritoTitulo(indicadorTO.isNegritoTitulo());
		this.indicador.alterarCorFonteTitulo(indicadorTO.getCorFonteTitulo());
		this.indicador.alterarTamanhoFonteTinulo(indicadorTO.getTamanhoFonteTitulo());
		this.indicador.getIndicadorConexaoVO().alterarIdIndicadorConexao(indicadorTO.getIdIndicadorConexao());

		this.indicador.alterarAlinhamentoLegenda(indicadorTO.getAlinhamentoLegenda());
		this.indicador.alterarPosicaoLegenda(indicadorTO.getPosicaoLegenda());
		this.indicador.alterarValorAnguloRotulos(indicadorTO.getValorAnguloRotulos());
		this.indicador.alterarValorAnguloRotulosDados(indicadorTO.getValorAnguloRotulosDados());
		this.indicador.alterarCampoUsuarioLogado(indicadorTO.getCampoUsuarioLogado());
		this.indicador.setTimeoutSql(indicadorTO.getTimeoutSql());
		this.indicador.setIdnTimeoutSQL(indicadorTO.getIdnTimeoutSQL() == 1);
		this.indicador.setSglFrequencia(indicadorTO.getSglFrequencia());
		this.indicador.setIdnExibirFiltros(indicadorTO.getIdnExibirFiltros());
		this.indicador.alterartextoAjuda(indicadorTO.getTextoAjuda());
		this.indicador.alterarTextoAjudaAvancada(indicadorTO.getTextoAjudaAvancada());
		this.indicador.setIdnInconsistente(indicadorTO.getIdnInconsistente());
		this.indicador.alterarSglDistribuicaoValores(indicadorTO.getSglDistribuicaoValores());
		this.indicador.alterarPercentualPorDimensao(indicadorTO.getIdnPercentualPorDimensao());
		this.indicador.setQtdRegistrosExibir(indicadorTO.getQtdRegistrosExibir());

		this.indicador.confirmarFiltroPesquisa();

		// A null query combo leaves the aggregate's current query untouched.
		ComboTO consultaComboTO = indicadorTO.getConsulta();
		if (consultaComboTO != null) {
			this.indicador.alterarConsulta(consultaComboTO.getIdLong(), consultaComboTO.getDescricao());
		}

		this.alterarGantt();

		this.alterarDadosIndicadorAggregate(indicadorTO, dimensaoTOList, serieTOList, metaNivelList);

	}

	/**
	 * Each branch handles one family of chart types. It sets the fields that family uses from the
	 * TO and resets the others to null or false. It also replaces the child lists, passing null
	 * for lists the family does not use, which removes them from the aggregate. A type outside
	 * every family changes nothing here.
	 */
	private void alterarDadosIndicadorAggregate(IndicadorTO indicadorTO, List<IndicadorDimensaoTO> dimensaoTOList,
			List<IndicadorSerieTO> serieTOList, List<IndicadorMetaNivelTO> metaNivelList) throws Exception {

		ESglTipoGrafico sglTipoGrafico = this.indicador.getSglTipoGrafico();

		if (sglTipoGrafico.isDimensaoSerie()) {

			this.indicador.alterarDisposicao(indicadorTO.getDisposicao());
			this.indicador.alterarEstilo3D(indicadorTO.getIdnEstilo3D());
			this.indicador.alterarExibirLinhasGrade(indicadorTO.isExibirLinhasGrade());
			this.indicador.setExibirPercentual(indicadorTO.isExibirPercentual());
			this.indicador.alterarExibirRotuloDados(indicadorTO.isExibirRotuloDados());
			this.indicador.alterarExibirLegenda(indicadorTO.isExibirLegenda());
			this.indicador.alterarLimiteInferiorFixo(indicadorTO.getIdnLimiteInferiorFixo() == 1);
			this.indicador.alterarLimiteInferior(indicadorTO.getLimiteInferior());
			this.indicador.alterarLimiteSuperiorFixo(indicadorTO.getIdnLimiteSuperiorFixo() == 1);
			this.indicador.alterarLimiteSuperior(indicadorTO.getLimiteSuperior());
			this.indicador.alterarLimiteInferiorFixoDir(indicadorTO.getIdnLimiteInferiorFixoDir() == 1);
			this.indicador.alterarLimiteInferiorDir(indicadorTO.getLimiteInferiorDir());
			this.indicador.alterarLimiteSuperiorFixoDir(indicadorTO.getIdnLimiteSuperiorFixoDir() == 1);
			this.indicador.alterarLimiteSuperiorDir(indicadorTO.getLimiteSuperiorDir());
			this.indicador.alterarSglAgruparDados(indicadorTO.getSglAgruparDados());
			// The TO must carry a mask combo; only its id is kept and looked up again, and an id
			// of 0 gives null.
			this.indicador.alterarMascara(this.getMascaraComboTO(indicadorTO.getMascara().getIdLong()));
			this.indicador.alterarExemploMascara(indicadorTO.getExemploMascara());
			this.indicador.alterarUnidadeMedida(indicadorTO.getUnidadeMedida());

			// alterarRotulo clears the label threshold and text.
			// alterarDadosTipoGraficoDimensaoSerie below sets them again for pie and funnel
			// charts, so it has to run after this reset.
			this.indicador.alterarIndicadorTexto(null);
			this.alterarRotulo();
			this.alterarEstiloFonte();
			this.alterarMapStuff();
			this.alterarValores();

			this.alterarDadosTipoGraficoDimensaoSerie(indicadorTO, sglTipoGrafico);

			this.alterarDimensoes(dimensaoTOList);
			this.alterarSeries(serieTOList);
			this.alterarMetas(null);
			this.alterarTabela(null);
			this.alterarTextoFormatacao(null);
			this.alterarTabelaFormatacao(null);

		} else if (sglTipoGrafico.isMeta()) {

			// Some goal chart types store a layout and the others are saved without one.
			if (sglTipoGrafico.isDisposicao()) {
				this.indicador.alterarDisposicao(indicadorTO.getDisposicao());
			} else {
				this.indicador.alterarDisposicao(null);
			}

			this.indicador.alterarExibirLinhasGrade(false);

			this.indicador.alterarIndicadorTexto(null);
			this.alterarEstiloFonte();
			this.alterarLimites();
			this.alterarRotulo();
			this.alterarMapStuff();

			this.indicador.alterarExemploMascara(indicadorTO.getExemploMascara());
			this.indicador.alterarExibirRotuloDados(indicadorTO.isExibirRotuloDados());
			this.indicador.alterarExibirLegenda(indicadorTO.isExibirLegenda());
			this.indicador.alterarMascara(this.getMascaraComboTO(indicadorTO.getMascara().getIdLong()));
			this.indicador.alterarSglAgruparDados(indicadorTO.getSglAgruparDados());
			this.indicador.alterarUnidadeMedida(indicadorTO.getUnidadeMedida());

			this.alterarMeta(indicadorTO);
			this.alterarValorAtual(indicadorTO);

			this.alterarDimensoes(null);
			this.alterarSeries(null);
			this.alterarMetas(metaNivelList);
			this.alterarTabela(null);
			this.alterarTextoFormatacao(null);
			this.alterarTabelaFormatacao(null);

		} else if (sglTipoGrafico.isTabela()) {

			this.alterarDadosTipoGrafico();
			this.alterarLimites();
			this.alterarMapStuff();
			this.alterarRotulo();
			this.alterarValores();

			this.indicador.alterarExibirLegenda(false);
			this.indicador.alterarIndicadorTexto(null);

			this.indicador.alterarSglAgruparDados(indicadorTO.getSglAgruparDados());

			this.alterarEstiloFonte(indicadorTO);
			this.alterarIdns(indicadorTO);

			this.alterarDimensoes(null);
			this.alterarSeries(null);
			this.alterarMetas(null);

			List<IndicadorGraficoTabelaTO> indicadorGraficoTabelaTOList;

			// Table types write the pending columns into the aggregate. alterarTabela copies the
			// returned column ids onto the pending formatting and total entries before the
			// formatting map is stored, so the formatting points at the right columns.
			if (this.graficoTabelaListTemp != null) {
				indicadorGraficoTabelaTOList = new ArrayList<>(this.graficoTabelaListTemp.values());
			} else {
				indicadorGraficoTabelaTOList = new ArrayList<>();
			}

			this.alterarTabela(indicadorGraficoTabelaTOList);
			this.alterarTextoFormatacao(null);
			this.alterarTabelaFormatacao(this.tabelaFormatacaoMapTemp);

			// The column map is then rebuilt from the updated aggregate and sent to the screen.
			this.atualizarGraficoTabelaListTemp();
			this.atualizarIndicadorTabelaTOList();

		} else if (sglTipoGrafico.isMapa()) {

			this.alterarDadosTipoGrafico();
			this.alterarEstiloFonte();
			this.alterarLimites();
			this.alterarRotulo();
			this.alterarValores();

			this.indicador.alterarIndicadorTexto(null);

			this.indicador.alterarExibirLegenda(indicadorTO.isExibirLegenda());
			this.indicador.alterarLatitude(indicadorTO.getLatitude());
			this.indicador.alterarLongitude(indicadorTO.getLongitude());
			this.indicador.alterarSglVisualizacaoMapa(ESglVisualizacaoMapa.getInstance(indicadorTO
					.getSglVisualizacaoMapa()));

			this.alterarTipoMapa(indicadorTO, sglTipoGrafico);

			this.indicador.alterarSglAgruparDados(indicadorTO.getSglAgruparDados());

			this.alterarDimensoes(null);
			this.alterarSeries(null);
			this.alterarMetas(null);
			this.alterarTabela(null);
			this.alterarTextoFormatacao(null);
			this.alterarTabelaFormatacao(null);

		} else if (sglTipoGrafico.isTexto()) {

			this.alterarDadosTipoGrafico();
			this.alterarEstiloFonte();
			this.alterarLimites();
			this.alterarMapStuff();
			this.alterarRotulo();
			this.alterarValores();

			this.indicador.alterarExibirLegenda(false);

			// Inside the text family, funnel height and width are kept only when the type is FUN.
			if (ESglTipoGrafico.FUN.equals(sglTipoGrafico)) {
				this.indicador.setAlturaFunil(indicadorTO.getAlturaFunil());
				this.indicador.setLarguraFunil(indicadorTO.getLarguraFunil());
			}

			this.indicador.alterarIndicadorTexto(indicadorTO.getTexto());
			this.indicador.alterarSglAgruparDados(indicadorTO.getSglAgruparDados());
			this.alterarDimensoes(null);
			this.alterarSeries(null);
			this.alterarMetas(null);
			this.alterarTabela(null);
			// Text charts keep the pending formatting and empty-value maps; all other branches
			// remove text formatting.
			this.alterarTextoFormatacao(this.textoFormatacaoMapTemp);
			this.alterarTextoValorVazio(this.textoValorVazioMapTemp);
			this.alterarTabelaFormatacao(null);

		} else if (sglTipoGrafico.isVelocimetroSolido()) {

			this.alterarDadosTipoGrafico();
			this.alterarEstiloFonte();
			this.alterarLimites();
			this.alterarMapStuff();
			this.alterarRotulo();
			// The current value is cleared here (manual off, value and column null), while the
			// goal comes from the TO below and the series list is kept.
			this.alterarValorAtual();
			this.setIdns();

			this.indicador.alterarColunaValorAtual(null);
			this.indicador.alterarIndicadorTexto(null);
			this.indicador.alterarAnguloInicial(indicadorTO.getAnguloInicial());
			this.indicador.alterarAnguloFinal(indicadorTO.getAnguloFinal());
			this.indicador.alterarSglAgruparDados(indicadorTO.getSglAgruparDados());
			this.indicador.alterarExibirLegenda(indicadorTO.isExibirLegenda());

			this.alterarMeta(indicadorTO);
			this.alterarDimensoes(null);
			this.alterarSeries(serieTOList);
			this.alterarMetas(null);
			this.alterarTabela(null);
			this.alterarTextoFormatacao(null);
			this.alterarTabelaFormatacao(null);

		} else if (sglTipoGrafico.isTabelaAvancada()) {

			this.alterarDadosTipoGrafico();
			this.alterarLimites();
			this.alterarMapStuff();
			this.alterarRotulo();
			this.alterarValores();

			this.indicador.alterarExibirLegenda(false);
			this.indicador.alterarIndicadorTexto(null);

			this.indicador.alterarSglAgruparDados(indicadorTO.getSglAgruparDados());

			this.alterarEstiloFonte(indicadorTO);
			this.alterarIdns(indicadorTO);

			this.alterarDimensoes(null);
			this.alterarSeries(null);
			this.alterarMetas(null);

			this.indicador.alterarTabelaPaginacao(indicadorTO.getIdnTabelaPaginacao());
			this.indicador.alterarTabelaAgrupamento(indicadorTO.getIdnTabelaAgrupamento());
			this.indicador.alterarTabelaFiltros(indicadorTO.getIdnTabelaFiltros());

			List<IndicadorGraficoTabelaTO> indicadorGraficoTabelaTOList;

			if (this.graficoTabelaListTemp != null) {
				indicadorGraficoTabelaTOList = new ArrayList<>(this.graficoTabelaListTemp.values());
			} else {
				indicadorGraficoTabelaTOList = new ArrayList<>();
			}

			this.alterarTabela(indicadorGraficoTabelaTOList);
			this.alterarTextoFormatacao(null);
			this.alterarTabelaFormatacao(this.tabelaFormatacaoMapTemp);
			// Advanced tables also store the pending total rows; an empty map removes them from
			// the aggregate.
			this.alterarTabelaAvancada(this.tabelaTotalMapTemp);

			this.atualizarGraficoTabelaListTemp();
			this.atualizarIndicadorTabelaTOList();

		} else if (sglTipoGrafico.isGantt()) {

			this.indicador.alterarIndicadorTexto(null);
			this.indicador.setIdnOcultarPontos(false);

			this.alterarRotulo();
			this.alterarEstiloFonte();
			// Gantt charts reset funnel and slice-label fields and always use horizontal layout
			// without 3D; their zoom limits go into the lower and upper limit fields.
			this.alterarGraficoFunil();
			this.alterarMapStuff();
			this.alterarValores();

			this.indicador.alterarDisposicao("HOR");
			this.indicador.alterarEstilo3D((byte) 0);
			this.indicador.alterarExibirLinhasGrade(indicadorTO.isExibirLinhasGrade());
			this.indicador.setExibirPercentual(indicadorTO.isExibirPercentual());
			this.indicador.alterarExibirRotuloDados(indicadorTO.isExibirRotuloDados());
			this.indicador.alterarExibirLegenda(indicadorTO.isExibirLegenda());

			this.alterarGantt(indicadorTO);
			this.alterarLimites(indicadorTO);

			this.indicador.alterarSglAgruparDados(indicadorTO.getSglAgruparDados());
			this.indicador.alterarUnidadeMedida(indicadorTO.getUnidadeMedida());

			this.indicador.setExibirLinhasVerticais(indicadorTO.isExibirLinhasVerticais());

			this.alterarDimensoes(null);
			this.alterarSeries(null);
			this.alterarMetas(null);
			this.alterarTabela(null);
			this.alterarTextoFormatacao(null);
			this.alterarTabelaFormatacao(null);
		}
	}

	/**
	 * Type-specific part for dimension/series charts. LNHA drops layout and 3D and keeps vertical
	 * lines and point hiding. PZA and FUN store the label threshold from the grouping code
	 * (AGRUPADO uses the grouping percentage and label, SEMROTULOS the hiding percentage) and drop
	 * layout, grid lines and limits. Other types keep what the caller set.
	 */
	private void alterarDadosTipoGraficoDimensaoSerie(IndicadorTO indicadorTO, ESglTipoGrafico sglTipoGrafico) {
		if (ESglTipoGrafico.LNHA.equals(sglTipoGrafico)) {

			this.indicador.alterarDisposicao(null);
			this.indicador.alterarEstilo3D((byte) 0);

			this.indicador.setExibirLinhasVerticais(indicadorTO.isExibirLinhasVerticais());

			this.indicador.setIdnOcultarPontos(indicadorTO.isIdnOcultarPontos());

		} else if (ESglTipoGrafico.PZA.equals(sglTipoGrafico)) {
			if ("AGRUPADO".equals(indicadorTO.getSglAgruparDados())) {
				this.indicador.alterarPercentualMinimoRotulo(indicadorTO.getPercentAgrupamento());
				this.indicador.alterarRotuloAgrupamento(indicadorTO.getRotuloAgrupamento());
			} else if ("SEMROTULOS".equals(indicadorTO.getSglAgruparDados())) {
				this.indicador.alterarPercentualMinimoRotulo(indicadorTO.getPercentOcultamento());
			}

			this.indicador.setSglRotuloPizza(indicadorTO.getSglRotuloPizza());
			this.indicador.setIdnExibirRotulosFatia(indicadorTO.getIdnExibirRotulosFatia());

			this.indicador.alterarDisposicao(null);
			this.indicador.alterarExibirLinhasGrade(false);
			this.alterarLimites();

		} else if (ESglTipoGrafico.FUN.equals(sglTipoGrafico)) {
			if ("AGRUPADO".equals(indicadorTO.getSglAgruparDados())) {
				this.indicador.alterarPercentualMinimoRotulo(indicadorTO.getPercentAgrupamento());
				this.indicador.alterarRotuloAgrupamento(indicadorTO.getRotuloAgrupamento());
			} else if ("SEMROTULOS".equals(indicadorTO.getSglAgruparDados())) {
				this.indicador.alterarPercentualMinimoRotulo(indicadorTO.getPercentOcultamento());
			}

			this.indicador.setAlturaFunil(indicadorTO.getAlturaFunil());
			this.indicador.setLarguraFunil(indicadorTO.getLarguraFunil());

			this.indicador.alterarDisposicao(null);
			this.indicador.alterarExibirLinhasGrade(false);
			this.alterarLimites();
		}
	}

	/**
	 * Clears the display fields that only dimension/series and goal charts use: layout, mask,
	 * sample mask, unit, grid lines and data labels.
	 */
	private void alterarDadosTipoGrafico() {
		this.indicador.alterarDisposicao(null);
		this.indicador.alterarExemploMascara(null);
		this.indicador.alterarExibirLinhasGrade(false);
		this.indicador.alterarExibirRotuloDados(false);
		this.indicador.alterarMascara(null);
		this.indicador.alterarUnidadeMedida(null);
	}

	private void alterarRotulo() {
		this.indicador.alterarPercentualMinimoRotulo(null);
		this.indicador.alterarRotuloAgrupamento(null);
	}

	/**
	 * Turns off the three row flags that only table charts use.
	 */
	private void setIdns() {
		this.indicador.setIdnFixarPrimeiraLinha(false);
		this.indicador.setIdnFixarUltimaLinha(false);
		this.indicador.setIdnLinhasTiras(false);
	}

	private void alterarValorAtual() {
		this.indicador.alterarValorAtualManual(false);
		this.indicador.alterarValorAtual(null);
	}

	

	
	


	/**
	 * Stores only the fields of the chosen map type and clears the rest. Categories and intervals
	 * exclude each other, so choosing one removes the other's list from the aggregate. Area maps
	 * always use categories and heat maps neither. Route maps only set their own fields and leave
	 * the others as they were.
	 */
	private void alterarTipoMapa(IndicadorTO to, ESglTipoGrafico sglTipoGrafico) {
		if(sglTipoGrafico.isMapaPontos()) {
			indicador.alterarOrdemPontos(null);
			indicador.alterarIdentificacaoArea(null);
			indicador.alterarDescricaoArea(null);
			indicador.alterarCorArea(null);

			indicador.alterarAgruparPontos(to.isAgruparPontos());
			indicador.alterarMarcador(to.getMarcador());
			indicador.alterarIsCategoria(to.isIdnCategoria());
			if(to.isIdnCategoria()) {
				indicador.alterarCategoria(to.getCategoria());
				indicador.alterarIntervalo(null);
				indicador.alterarQuantidadeIntervalos(0L);
				indicador.removerIndicadorMapaIntervaloList();
			} else {
				indicador.alterarCategoria(null);
				indicador.alterarIntervalo(to.getIntervalo());
				indicador.alterarQuantidadeIntervalos(to.getQuantidadeIntervalos());
				indicador.removerIndicadorMapaCategoriaList();
			}
		} else if(sglTipoGrafico.isMapaAreas()) {
			indicador.alterarOrdemPontos(to.getOrdemPontos());
			indicador.alterarIdentificacaoArea(to.getIdentificacaoArea());
			indicador.alterarDescricaoArea(to.getDescricaoArea());
			indicador.alterarCorArea(to.getCorArea());

			indicador.alterarAgruparPontos(false);
			indicador.alterarMarcador(null);
			indicador.alterarIsCategoria(true);
			indicador.alterarCategoria(to.getCategoria());
			indicador.alterarIntervalo(null);
			indicador.alterarQuantidadeIntervalos(0L);
			indicador.removerIndicadorMapaIntervaloList();
		} else if(sglTipoGrafico.isMapaCalor()) {
			indicador.alterarOrdemPontos(to.getOrdemPontos());
			indicador.alterarIdentificacaoArea(null);
			indicador.alterarDescricaoArea(null);
			indicador.alterarCorArea(null);

			indicador.alterarIntensidade(to.getIntensidade());

			indicador.alterarAgruparPontos(false);
			indicador.alterarMarcador(null);
			indicador.alterarIsCategoria(false);
			indicador.alterarCategoria(null);
			indicador.alterarIntervalo(null);
			indicador.alterarQuantidadeIntervalos(0L);
			indicador.removerIndicadorMapaCategoriaList();
			indicador.removerIndicadorMapaIntervaloList();
		} else if(sglTipoGrafico.isMapaRota()) {
			indicador.alterarMapaDescricaoRota(to.getDescricaoRota());
			indicador.alterarMapaDescricaoPonto(to.getDescricaoPonto());
			indicador.alterarMapaIdentificacaoRota(to.getIdentificadorRota());
			indicador.alterarImagemRota(to.getImagem());
			indicador.alterarMapaCorRota(to.getMapaCorRota());
			indicador.alterarMapaSglCorRota(to.getMapaSglCorRota());
			indicador.alterarOrdemPontos(to.getOrdemPontos());
			indicador.alterarDataPonto(to.getDataPonto());
			indicador.alterarHoraPonto(to.getHoraPonto());
		}
	}
	
	private void alterarIdns(IndicadorTO to) {
		indicador.setIdnFixarPrimeiraLinha(to.isIdnFixarPrimeiraLinha());
		indicador.setIdnFixarUltimaLinha(to.isIdnFixarUltimaLinha());
		indicador.setIdnLinhasTiras(to.isIdnLinhasTiras());
	}
	
	/**
	 * Used only by the Gantt branch: the zoom start and end flags and values of the TO fill the
	 * aggregate's lower and upper limit fields.
	 */
	private void alterarLimites(IndicadorTO to) {
		indicador.alterarLimiteInferiorFixo(to.isIdnLimiteInicioZoom());
		indicador.alterarLimiteInferior(to.getLimiteInicioZoom());
		indicador.alterarLimiteSuperiorFixo(to.isIdnLimiteFimZoom());
		indicador.alterarLimiteSuperior(to.getLimiteFimZoom());
	}
	
	private void alterarGraficoFunil() {
		indicador.setIdnExibirRotulosFatia((byte)0);
		indicador.setAlturaFunil(0L);
		indicador.setLarguraFunil(0L);
	}
	
	private void alterarEstiloFonte(IndicadorTO to) {		
		indicador.alterarNegritoTituloColunas(to.isNegritoTituloColunas());
		indicador.alterarNegritoDemaisLinhas(to.isNegritoDemaisLinhas());
		indicador.alterarItalicoTituloColunas(to.isItalicoTituloColunas());
		indicador.alterarItalicoDemaisLinhas(to.isItalicoDemaisLinhas());
		indicador.alterarSublinhadoTituloColunas(to.isSublinhadoTituloColunas());
		indicador.alterarSublinhadoDemaisLinhas(to.isSublinhadoDemaisLinhas());
		indicador.alterarAlinhamentoTituloColunas(to.getAlinhamentoTituloColunas());
		indicador.alterarAlinhamentoDemaisLinhas(to.getAlinhamentoDemaisLinhas());
		indicador.alterarCorFonteTituloColunas(to.getCorFonteTituloColunas());
		indicador.alterarCorFonteDemaisLinhas(to.getCorFonteDemaisLinhas());
		indicador.alterarCorFundoTituloColunas(to.getCorFundoTituloColunas());
		indicador.alterarCorFundoDemaisLinhas(to.getCorFundoDemaisLinhas());
	}
	
	private void alterarGantt(IndicadorTO to) {
		indicador.alterarGanttAgruparPor(to.getGanttAgruparPor());
		indicador.alterarGanttDescricao(to.getGanttDescricao());
		indicador.alterarGanttCor(to.getGanttCor());
		indicador.alterarGanttInicio(to.getGanttInicio());
		indicador.alterarGanttFim(to.getGanttFim());
		indicador.alterarGanttAplicarBrilho(to.isGanttAplicarBrilho());
	}
	
	private void alterarValorAtual(IndicadorTO to) {
		indicador.alterarValorAtualManual(to.getIdnValorAtualManual() == 1);
		indicador.alterarColunaValorAtual(to.getColunaValorAtual());
		indicador.alterarValorAtual(to.getValorAtual());
	}
	
	private void alterarMeta(IndicadorTO to) {
		indicador.alterarMetaManual(to.getIdnMetaManual() == 1);
		indicador.alterarColunaMeta(to.getColunaMeta());
		indicador.alterarValorMeta(to.getValorMeta());
	}
	
	/**
	 * Clears every Gantt field. alterarIndicador calls it for all types before branching, so only
	 * the Gantt branch leaves them set.
	 */
	private void alterarGantt() {
		indicador.alterarGanttAgruparPor(null);
		indicador.alterarGanttDescricao(null);
		indicador.alterarGanttCor(null);
		indicador.alterarGanttInicio(null);
		indicador.alterarGanttFim(null);
		indicador.alterarGanttAplicarBrilho(false);
	}
	
	private void alterarLimites() {
		indicador.alterarLimiteInferiorFixo(false);
		indicador.alterarLimiteInferior(null);
		indicador.alterarLimiteSuperiorFixo(false);
		indicador.alterarLimiteSuperior(null);
	}
	
	/**
	 * Resets every map field; the category flag goes back to true and the interval count to 0.
	 */
	private void alterarMapStuff() {
		indicador.alterarLatitude(null);
		indicador.alterarLongitude(null);
		indicador.alterarMarcador(null);
		indicador.alterarIsCategoria(true);
		indicador.alterarIntervalo(null);
		indicador.alterarCategoria(null);
		indicador.alterarQuantidadeIntervalos(0L);
		indicador.alterarSglVisualizacaoMapa(null);
		indicador.alterarAgruparPontos(false);
	}
	
	/**
	 * Clears current value and goal: both manual flags off, columns and values null.
	 */
	private void alterarValores() {
		alterarValorAtual();
		indicador.alterarColunaValorAtual(null);
		indicador.alterarMetaManual(false);
		indicador.alterarColunaMeta(null);
		indicador.alterarValorMeta(null);
	}
	
	private void alterarEstiloFonte() {
		indicador.alterarNegritoTituloColunas(false);
		indicador.alterarNegritoDemaisLinhas(false);
		indicador.alterarItalicoTituloColunas(false);
		indicador.alterarItalicoDemaisLinhas(false);
		indicador.alterarSublinhadoTituloColunas(false);
		indicador.alterarSublinhadoDemaisLinhas(false);
		indicador.alterarAlinhamentoTituloColunas(null);
		indicador.alterarAlinhamentoDemaisLinhas(null);
		indicador.alterarCorFonteTituloColunas(null);
		indicador.alterarCorFonteDemaisLinhas(null);
		indicador.alterarCorFundoTituloColunas(null);
		indicador.alterarCorFundoDemaisLinhas(null);
	}
	
	/**
	 * A null or empty map removes all text formatting from the aggregate. Otherwise entries for
	 * columns no longer offered are dropped before the map is stored.
	 */
	private void alterarTextoFormatacao(Map<String, Map<Long, IndicadorTextoFormatacaoTO>> textoFormatacaoMap) throws Exception {
		if(textoFormatacaoMap != null && textoFormatacaoMap.size() > 0) {
			alterarFormatacaoMap(textoFormatacaoMap);
			indicador.atualizarIndicadorTextoFormatacaoMap(textoFormatacaoMap);
		} else {
			indicador.removerIndicadorTextoFormatacaoMap();
		}
	}
	
	/**
	 * Same rule for the empty-value texts, without the column check.
	 */
	private void alterarTextoValorVazio(Map<String, String> map) throws Exception {
		if(map != null && map.size() > 0) {
			indicador.atualizarIndicadorTextoValorVazioMap(map);
		} else {
			indicador.removerIndicadorTextoValorVazioMap();
		}
	}
	
	private void alterarTabelaFormatacao(Map<String, Map<Long, IndicadorTextoFormatacaoTO>> textoFormatacaoMap) throws Exception {
		if(textoFormatacaoMap != null && textoFormatacaoMap.size() > 0) {
			alterarFormatacaoMap(textoFormatacaoMap);
			indicador.atualizarIndicadorTabelaFormatacaoMap(textoFormatacaoMap);
		} else {
			indicador.removerIndicadorTabelaFormatacaoMap();
		}
	}
	
	// Removes formatting entries whose column is no longer among the current text columns
	private void alterarFormatacaoMap(Map<String, Map<Long, IndicadorTextoFormatacaoTO>> textoFormatacaoMap) {
		if(textoColunaMap != null) {
			Set<String> colunas = new HashSet<>(textoFormatacaoMap.keySet());
			Set<String> colunasAtuais = new HashSet<>();
			for(Iterator it = textoColunaMap.values().iterator(); it.hasNext();) {
				ComboTO cmbTO = (ComboTO) it.next();
				colunasAtuais.add(cmbTO.getDescricao());
			}
			for(Iterator it = colunas.iterator(); it.hasNext();) {
				String coluna = (String) it.next();
				if(!colunasAtuais.contains(coluna)) {
					textoFormatacaoMap.remove(coluna);
				}
			}
		}
	}
	
	/**
	 * A null or empty map removes the total rows; otherwise the whole pending map is stored.
	 */
	private void alterarTabelaAvancada(Map<String, Map<Long, IndicadorTabelaTotalTO>> tabelaTotalMap) throws Exception {
		if(tabelaTotalMap != null && tabelaTotalMap.size() > 0) {
			indicador.atualizarIndicadorTabelaTotalMap(tabelaTotalMap);
		} else {
			indicador.removerIndicadorTabelaTotalMap();
		}
	}
	
	/**
	 * The aggregate returns the stored column TOs with their table ids. Those ids are pushed to
	 * the pending formatting and total entries so they reference the stored columns. A null or
	 * empty list removes all table columns.
	 */
	private void alterarTabela(List<IndicadorGraficoTabelaTO> indicadorGraficoTabelaTOList) throws WSException {
		if(indicadorGraficoTabelaTOList != null && indicadorGraficoTabelaTOList.size() > 0) {
			List<IndicadorGraficoTabelaTO> aggregateUpdatedTO = new ArrayList<IndicadorGraficoTabelaTO>();
			aggregateUpdatedTO.addAll(indicador.atualizarIndicadorTabelaList(indicadorGraficoTabelaTOList));
			atualizarTabelasIds(aggregateUpdatedTO);
		}else {
			indicador.removerIndicadorTabelaList();
		}
	}
	
	// Propagates the table ids assigned by the aggregate to the pending formatting and total entries
	private void atualizarTabelasIds(List<IndicadorGraficoTabelaTO> indicadorGraficoTabelaTOList) {
		Map<String, Long> chavePK = new HashMap<>();
		for(Iterator<IndicadorGraficoTabelaTO> it = indicadorGraficoTabelaTOList.iterator(); it.hasNext();) {
			IndicadorGraficoTabelaTO gtTO = it.next();
			chavePK.put(gtTO.getChave(), gtTO.getIdGraficoTabela());
		}
		
		// Each pending entry is looked up again through its chave (the table column key) and its
		// id and receives the id of that column. A chave without a stored column gives null.
		if(tabelaFormatacaoMapTemp != null && tabelaFormatacaoMapTemp.size() > 0) {
			for(Iterator<Map<Long, IndicadorTextoFormatacaoTO>> itMapFormat = tabelaFormatacaoMapTemp.values().iterator(); itMapFormat.hasNext();) {
				Map<Long, IndicadorTextoFormatacaoTO> tfTOMap = (HashMap)itMapFormat.next();
				for(Iterator<IndicadorTextoFormatacaoTO> itFormat = tfTOMap.values().iterator(); itFormat.hasNext();) {
					IndicadorTextoFormatacaoTO tfTO = itFormat.next();
					tabelaFormatacaoMapTemp.get(tfTO.getChave()).get(tfTO.getId()).setIdGraficoTabela(chavePK.get(tfTO.getChave()));
				}
			}
		}
		
		if(tabelaTotalMapTemp != null && tabelaTotalMapTemp.size() > 0) {
			for(Iterator<Map<Long, IndicadorTabelaTotalTO>> itMapTotal = tabelaTotalMapTemp.values().iterator(); itMapTotal.hasNext();) {
				Map<Long, IndicadorTabelaTotalTO> ttTOMap = (HashMap)itMapTotal.next();
				for(Iterator<IndicadorTabelaTotalTO> itTotal = ttTOMap.values().iterator(); itTotal.hasNext();) {
					IndicadorTabelaTotalTO ttTO = itTotal.next();
					tabelaTotalMapTemp.get(ttTO.getChave()).get(ttTO.getId()).setIdGraficoTabela(chavePK.get(ttTO.getChave()));
				}
			}
		}
	}
	
	/**
	 * The last level's percentage is always overwritten with DecimalUtils.cem() before storing,
	 * whatever the screen sent. A null or empty list removes every level.
	 */
	private void alterarMetas(List<IndicadorMetaNivelTO> indicadorMetaNivelTOList) throws WSException  {
		if(indicadorMetaNivelTOList != null && indicadorMetaNivelTOList.size() > 0) {
			indicadorMetaNivelTOList.get(indicadorMetaNivelTOList.size() - 1).setPercentual(DecimalUtils.cem());
			indicador.atualizarIndicadorMetaNivelList(indicadorMetaNivelTOList);
		} else {
			indicador.removerIndicadorMetaNivelList();
		}
	}
	
	private void alterarDimensoes(List<IndicadorDimensaoTO> dimensaoTOList) throws WSException {
		if(dimensaoTOList != null && dimensaoTOList.size() > 0) {
			indicador.atualizarIndicadorDimensaoList(dimensaoTOList);
		} else {
			indicador.removerIndicadorDimensaoList();
		}
	}
	
	private void alterarSeries(List<IndicadorSerieTO> serieTOList) throws WSException {
		if(serieTOList != null && serieTOList.size() > 0) {
			indicador.atualizarIndicadorSerieList(serieTOList);
		} else {
			indicador.removerIndicadorSerieList();
		}
	}
	
	/**
	 * True when the indicator has at least one map category.
	 */
	public boolean verificaParametro() throws WSException {		
		return (indicador.getIndicadorMapaCategoriaList().size() > 0);
	}
	
	/**
	 * Stores the new type and drops the pending table and text column state. It then tells the
	 * screen, and rebuilds the columns that table or text types need from the last run result or
	 * from the saved columns. A type code that resolves to null skips the notification and
	 * rebuild.
	 */
	public void alterarTipoGrafico(String idTipoGrafico) throws WSException {
		Identity<TipoGraficoEntity> tipoGrafico = Identity.createFrom(idTipoGrafico);
		indicador.alterarTipoGrafico(tipoGrafico);
		
		ESglTipoGrafico sglTipoGrafico = indicador.getSglTipoGrafico();
		
		graficoTabelaListTemp = null;
		textoColunaTemp = null;
		textoColunaMap = null;
		
		tabelaTotalColunaTemp = null;
		tabelaColunaTemp = null;
		if(sglTipoGrafico != null) {
			listener.atualizarConfigTipoGrafico(sglTipoGrafico, indicador.getDescricaoTipoGrafico());
			if(sglTipoGrafico.isTabela() || sglTipoGrafico.isTabelaAvancada()) {
				atualizarGraficoTabelaListTemp();
			}
			if(sglTipoGrafico.isTexto()) {
				atualizarColunaIndicadorTextoFormatacaoTOListTemp();
			}
		}
	}


	// Syncs the text columns with the query header: keeps known columns, adds new ones and drops the missing ones
	private void atualizarColunaIndicadorTextoFormatacaoTOListTemp() throws WSException {
		if(textoColunaMap == null) {
			textoColunaMap = new HashMap<>();
		}
		
		try {
			
			// With a run result, each header column is matched against three sources: columns
			// already listed, columns with stored formatting (given fresh ids) and new ones.
			// Example: listed {A}, formatted {B}, header A, B, C keeps A, adds B and adds C with a
			// new id. A listed column missing from the header is removed afterwards.
			if(executeSql != null) {
				Set<String> colunasTextoFormatacaoSet = indicador.getColunaIndicadorTextoFormatacaoSet();
				
				Map<String, ComboTO> columnsTextoMap = new HashMap<>();
				
				if(colunasTextoFormatacaoSet != null) {
					for(Iterator<String> it = colunasTextoFormatacaoSet.iterator(); it.hasNext();) {
						String coluna = it.next();
						ComboTO to = new ComboTO(sequence.next(seqGenTextoFormatacaoKey), coluna);
						columnsTextoMap.put(coluna, to);
					}
				}
				
				Map<String, String> columnsKeyMap = new HashMap<>();
				
				for(Iterator it = textoColunaMap.values().iterator(); it.hasNext();) {
					ComboTO to = (ComboTO)it.next();
					columnsKeyMap.put(to.getDescricao(), to.getId());
				}
				
				List<String> header = executeSql.getHeader();
				Set<String> keys = new HashSet<>(textoColunaMap.keySet());

				if(header != null) {
					for(Iterator it = header.iterator(); it.hasNext();) {
						String column = (String)it.next();
						if(columnsKeyMap.containsKey(column)) {
							keys.remove(columnsKeyMap.get(column));
						} else 
							if(columnsTextoMap.containsKey(column)) {
							ComboTO to = columnsTextoMap.get(column);
							
							if(!keys.remove(to.getId())) {
								textoColunaMap.put(to.getId(), to);
							}
						} else {
							ComboTO to = new ComboTO(sequence.next(seqGenTextoFormatacaoKey), column);
							textoColunaMap.put(to.getId(), to);
						}
					}
					
					for(Iterator it = keys.iterator(); it.hasNext();) {
						String key = (String)it.next();
						ComboTO to = textoColunaMap.remove(key);
					}
				}
			} else if(headerColumnLocal != null) {
				for(String column : headerColumnLocal) {
					ComboTO to = new ComboTO(sequence.next(seqGenTextoFormatacaoKey), column);
					textoColunaMap.put(to.getId(), to);
				}
			}
		} catch (Exception e) {
			// Any failure, including one from the sequence generator, reaches the caller wrapped
			// in a WSException.
			throw new WSException(e);
		}
	}
	
	
	public void adicionarIndicadorTextoFormatacao() throws Exception {
		// New rows take the current grid size as order and default styling. The column is the open
		// text column, and the last argument records the open table column key.
		long ordem = slickGridTextoFormatacao.getItens().size();

		IndicadorTextoFormatacaoTO to = new IndicadorTextoFormatacaoTO(0L, false, ESglTipoCondicao.EQUAL.toString(), textoColunaTemp, DecimalUtils.zero(), DecimalUtils.zero(), null, null, (byte)1, (byte)1, (byte)0, (byte)0, (byte)0, "#000000", "#ffffff", EFonte.ARIAL.getComboTO(), ETamanho.T_12.getComboTO(), ordem, null, tabelaColunaTemp);
		slickGridTextoFormatacao.addItem(to);
		textoFormatacaoListener.atualizaItem(to);
	}
	
	

    /**
     * Metodo que adiciona uma nova linha de formatacao da tabela.
     * 
     * @throws Exception
     *             Caso alguma excecao ocorra.
     */
    public void adicionarIndicadorTabelaFormatacao() throws Exception {
        String nomeColuna = "";

        // ordem eh o tamanho da lista.
        long ordem = slickGridTabelaFormatacao.getItens().size();
        // The chave of the open table column gives the column name; when it is not in
        // graficoTabelaListTemp the new row keeps an empty name.
        IndicadorGraficoTabelaTO graficoTabelaTO = graficoTabelaListTemp.get(tabelaColunaTemp.toString());
        if (graficoTabelaTO != null) {
            nomeColuna = graficoTabelaTO.getNomeColuna();
        }
        IndicadorTextoFormatacaoTO to = new IndicadorTextoFormatacaoTO(0L, false, ESglTipoCondicao.EQUAL.toString(), nomeColuna, DecimalUtils.zero(), DecimalUtils.zero(), null, null,
                (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0, "#000000", "#ffffff", EFonte.ARIAL.getComboTO(), ETamanho.T_12.getComboTO(), ordem, EAlinhamento.CENTRALIZADO.getComboTO(),
                tabelaColunaTemp);
        slickGridTabelaFormatacao.addItem(to);
        textoFormatacaoListener.atualizaItem(to);
    }

    /**
     * Metodo que adiciona uma nova linha de indicador de tabela total.
     * 
     * @throws Exception
     *             Caso alguma excecao ocorra.
     */
    public void adicionarIndicadorTabelaTotal() throws Exception {
        String nomeColuna = "";

        // ordem eh o tamanho da lista.
        long ordem = slickGridTabelaTotal.getItens().size();
        // Same lookup with the open total column key; new total rows default to the SOMA function
        // and start with both display flags set.
        IndicadorGraficoTabelaTO graficoTabelaTO = graficoTabelaListTemp.get(tabelaTotalColunaTemp.toString());
        if (graficoTabelaTO != null) {
            nomeColuna = graficoTabelaTO.getNomeColuna();
        }
        IndicadorTabelaTotalTO to = new IndicadorTabelaTotalTO(0L, false, nomeColuna, tabelaTotalColunaTemp, EFuncaoTabelaTotal.SOMA.getComboTO(), (byte) 1, (byte) 1, ordem, null);
        slickGridTabelaTotal.addItem(to);
        indicadorTabelaTotalListener.atualizaItem(to);
    }

    /**
     * Metodo que cancela um indicador de tabela total.
     * 
     * @param ids
     *            IDs dos indicadores tabela total.
     * @throws Exception
     *             Caso alguma excecao ocorra.
     */
    public void cancelarIndicadorTabelaTotal(final Long[] ids) throws Exception {
        if ((ids != null) && (ids.length > 0)) {
            slickGridTabelaTotal.cancelar(ids, new SlickGridCancelCommand(indicadorTabelaTotalListener));
        } else {
            // cancela tudo.
            slickGridTabelaTotal.cancelar(null, new SlickGridCancelCommand(indicadorTabelaTotalListener));
        }
    }

    /**
     * Metodo que atualiza um indicador de tabela total.
     * 
     * @param tabelaTotalTO
     *            IndicadorTabelaTotalTO a ser atualizado.
     * @throws Exception
     *             Caso alguma excecao ocorra.
     */
    public void alterarIndicadorTabelaTotal(IndicadorTabelaTotalTO tabelaTotalTO) throws Exception {
        // Validation runs on the incoming TO. Only the two display flags and the function are
        // copied onto a clone of the grid row, so every other field keeps its grid value. The
        // function is normalised through EFuncaoTabelaTotal by its index.
        validarIndicadorTabelaTotalSemCondicao(tabelaTotalTO);

        IndicadorTabelaTotalTO to = (IndicadorTabelaTotalTO) slickGridTabelaTotal.getItem(tabelaTotalTO.getId()).clone();
        to.setIdnExibirAgrupamento(tabelaTotalTO.getIdnExibirAgrupamento());
        to.setIdnUltimaLinha(tabelaTotalTO.getIdnUltimaLinha());
        to.setFuncao(EFuncaoTabelaTotal.getInstanceByIdx(tabelaTotalTO.getFuncao().getIdLong()).getComboTO());

        slickGridTabelaTotal.addItem(to);
        indicadorTabelaTotalListener.atualizaItem(to);
    }

    /**
     * Metodo que valida um IndicadorTabelaTotalTO.
     * 
     * @param to
     *            IndicadorTabelaTotalTO a ser validado.
     * @throws Exception
     *             Caso alguma excecao ocorra.
     */
    private void validarIndicadorTabelaTotalSemCondicao(IndicadorTabelaTotalTO to) throws Exception {
        // The field names registered here are the keys under which validation errors are reported.
        // isValid raises the collected failures.
        EmptyEntityValidator val = new EmptyEntityValidator();
        val.get("idnExibirAgrupamento").add(new NotNullValidator()).value(new Byte(to.getIdnExibirAgrupamento()));
        val.get("getIdnUltimaLinha").add(new NotNullValidator()).value(new Byte(to.getIdnUltimaLinha()));
        // A missing function maps to null, which fails the not-empty check.
        String sglFuncao = to.getFuncao() != null ? EFuncaoTabelaTotal.getInstanceByIdx(to.getFuncao().getIdLong()).getSglFuncao() : null;
        val.get("funcao").add(new NotEmptyStringValidator()).value(sglFuncao);
        val.isValid();
    }

    /**
     * Metodo que atualiza um indicador de formatacao de texto.
     * 
     * @param textoFormatacaoTO
     *            IndicadorTextoFormatacaoTO a ser atualizado.
     * @throws Exception
     *             Caso alguma excecao ocorra.
     */
    public void alterarIndicadorTextoFormatacao(IndicadorTextoFormatacaoTO textoFormatacaoTO) throws Exception {
        validarIndicadorTextoFormatacaoSemCondicao(textoFormatacaoTO);

        // Only style fields change here; condition fields change through
        // alterarCondicaoIndicadorTextoFormatacao. Font and size are looked up again by their ids,
        // so the stored combos come from the enums and not from the screen.
        IndicadorTextoFormatacaoTO to = (IndicadorTextoFormatacaoTO) slickGridTextoFormatacao.getItem(textoFormatacaoTO.getId()).clone();
        to.setCorFonte(textoFormatacaoTO.getCorFonte());
        to.setCorFundo(textoFormatacaoTO.getCorFundo());
        to.setFonte(EFonte.getInstanceByIdx(textoFormatacaoTO.getFonte().getIdLong()).getComboTO());
        to.setIdnItalico(textoFormatacaoTO.getIdnItalico());
        to.setIdnNegrito(textoFormatacaoTO.getIdnNegrito());
        to.setIdnSublinhado(textoFormatacaoTO.getIdnSublinhado());
        to.setTamanho(ETamanho.getInstanceByTamanho(textoFormatacaoTO.getTamanho().getIdLong()).getComboTO());

        slickGridTextoFormatacao.addItem(to);
        textoFormatacaoListener.atualizaItem(to);
    }

    /**
     * Metodo que atualiza um indicador de formatacao de tabela.
     * 
     * @param textoFormatacaoTO
     *            IndicadorTextoFormatacaoTO a ser atualizado.
     * @throws Exception
     *             Caso alguma excecao ocorra.
     */
    public void alterarIndicadorTabelaFormatacao(IndicadorTextoFormatacaoTO textoFormatacaoTO) throws Exception {
        validarIndicadorTextoFormatacaoSemCondicao(textoFormatacaoTO);

        IndicadorTextoFormatacaoTO to = (IndicadorTextoFormatacaoTO) slickGridTabelaFormatacao.getItem(textoFormatacaoTO.getId()).clone();
        to.setCorFonte(textoFormatacaoTO.getCorFonte());
        to.setCorFundo(textoFormatacaoTO.getCorFundo());
        to.setFonte(EFonte.getInstanceByIdx(textoFormatacaoTO.getFonte().getIdLong()).getComboTO());
        to.setIdnItalico(textoFormatacaoTO.getIdnItalico());
        to.setIdnNegrito(textoFormatacaoTO.getIdnNegrito());
        to.setIdnSublinhado(textoFormatacaoTO.getIdnSublinhado());
        to.setTamanho(ETamanho.getInstanceByTamanho(textoFormatacaoTO.getTamanho().getIdLong()).getComboTO());
        // Table formatting also carries an alignment, looked up the same way by its index.
        to.setAlinhamento(EAlinhamento.getInstanceByIdx(textoFormatacaoTO.getAlinhamento().getIdLong()).getComboTO());

        slickGridTabelaFormatacao.addItem(to);
        textoFormatacaoListener.atualizaItem(to);
    }

    /**
     * Metodo que valida um IndicadorTextoFormatacaoTO.
     * 
     * @param to
     *            IndicadorTextoFormatacaoTO a ser validado.
     * @throws Exception
     *             Caso alguma excecao ocorra.
     */
    private void validarIndicadorTextoFormatacaoSemCondicao(IndicadorTextoFormatacaoTO to) throws Exception {
        EmptyEntityValidator val = new EmptyEntityValidator();
        val.get("idnNegrito").add(new NotNullValidator()).value(new Byte(to.getIdnNegrito()));
        val.get("idnItalico").add(new NotNullValidator()).value(new Byte(to.getIdnItalico()));
        val.get("idnSublinhado").add(new NotNullValidator()).value(new Byte(to.getIdnSublinhado()));
        val.get("corFonte").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(to.getCorFonte());
        val.get("corFundo").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(to.getCorFundo());
        // The font comes from EFonte by index and the size stays as its id. A null combo therefore
        // fails the not-empty or not-null check instead of failing on a lookup.
        String fonte = to.getFonte() != null ? EFonte.getInstanceByIdx(to.getFonte().getIdLong()).getFonte() : null;
        val.get("fonte").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(fonte);
        Long idTamanho = to.getTamanho() != null ? Long.valueOf(to.getTamanho().getIdLong()) : null;
        val.get("tamanho").add(new NotNullValidator()).value(idTamanho);
        val.isValid();
    }

    /**
     * Metodo que atualiza a condicao de um indicador de formatacao de texto.
     * 
     * @param textoFormatacaoTO
     *            IndicadorTextoFormatacaoTO a ser atualizado.
     * @throws Exception
     *             Caso alguma excecao ocorra.
     */
    public void alterarCondicaoIndicadorTextoFormatacao(IndicadorTextoFormatacaoTO textoFormatacaoTO) throws Exception {
        // Works on the pending map entry of the open column, not on the grid row, so the change
        // applies at once without a confirm step. The entry must already have been confirmed into
        // the map.
        IndicadorTextoFormatacaoTO to = textoFormatacaoMapTemp.get(textoColunaTemp).get(textoFormatacaoTO.getId());
        alterarCondicaoIndicadorFormatacao(textoFormatacaoTO, to);
    }

    /**
     * Metodo que atualiza a condicao de um indicador de formatacao de tabela.
     * 
     * @param textoFormatacaoTO
     *            IndicadorTextoFormatacaoTO a ser atualizado.
     * @throws Exception
     *             Caso alguma excecao ocorra.
     */
    public void alterarCondicaoIndicadorTabelaFormatacao(IndicadorTextoFormatacaoTO textoFormatacaoTO) throws Exception {
        IndicadorTextoFormatacaoTO to = tabelaFormatacaoMapTemp.get(tabelaColunaTemp).get(textoFormatacaoTO.getId());
        alterarCondicaoIndicadorFormatacao(textoFormatacaoTO, to);
    }

    /**
     * Metodo que atualiza a condicao de um indicador de formatacao.
     * 
     * @param textoFormatacaoTO
     *            IndicadorTextoFormatacaoTO com os novos dados da condicao.
     * @param to
     *            IndicadorTextoFormatacaoTO a ser atualizado.
     * @throws Exception
     *             Caso alguma excecao ocorra.
     */
    public void alterarCondicaoIndicadorFormatacao(IndicadorTextoFormatacaoTO textoFormatacaoTO, IndicadorTextoFormatacaoTO to) throws Exception {
        validarCondicaoIndicadorTextoFormatacao(textoFormatacaoTO);
        to.setSglTipoCondicao(textoFormatacaoTO.getSglTipoCondicao());
        to.setIdnPrimeiraCondicaoManual(textoFormatacaoTO.getIdnPrimeiraCondicaoManual());
        to.setValorPrimeiraCondicao(textoFormatacaoTO.getValorPrimeiraCondicao());
        to.setColunaPrimeiraCondicao(textoFormatacaoTO.getColunaPrimeiraCondicao());
        to.setIdnSegundaCondicaoManual(textoFormatacaoTO.getIdnSegundaCondicaoManual());
        to.setValorSegundaCondicao(textoFormatacaoTO.getValorSegundaCondicao());
        to.setColunaSegundaCondicao(textoFormatacaoTO.getColunaSegundaCondicao());

        // Only one source per condition is kept: a manual flag of 0 keeps the column and clears
        // the value, and any other flag keeps the value and clears the column.
        if (to.getIdnPrimeiraCondicaoManual() == 0) {
            to.setValorPrimeiraCondicao(null);
        } else {
            to.setColunaPrimeiraCondicao(null);
        }

        if (to.getIdnSegundaCondicaoManual() == 0) {
            to.setValorSegundaCondicao(null);
        } else {
            to.setColunaSegundaCondicao(null);
        }
    }

    /**
     * Metodo que valida a condicao de um IndicadorTextoFormatacaoTO.
     * 
     * @param entity
     *            IndicadorTextoFormatacaoTO a ser validado.
     * @throws ValidationException
     *             Caso a validacao falhe.
     */
    private void validarCondicaoIndicadorTextoFormatacao(IndicadorTextoFormatacaoTO entity) throws ValidationException {
        EmptyEntityValidator val = new EmptyEntityValidator();
        val.get("sglTipoCondicao").add(new LengthValidator().max(10L)).add(new NotEmptyStringValidator()).value(entity.getSglTipoCondicao());
        val.get("idnPrimeiraCondicaoManual").add(new NotNullValidator()).value(new Byte(entity.getIdnPrimeiraCondicaoManual()));
        val.get("idnSegundaCondicaoManual").add(new NotNullValidator()).value(new Byte(entity.getIdnSegundaCondicaoManual()));

        // Validation mirrors that rule: when not manual, a column of at most 80 characters; when
        // manual, a non-null value.
        if (entity.getIdnPrimeiraCondicaoManual() == 0) {
            val.get("colunaPrimeiraCondicao").add(new LengthValidator().max(80L)).value(entity.getColunaPrimeiraCondicao());
        } else {
            val.get("valorPrimeiraCondicao").add(new NotNullValidator()).value(entity.getValorPrimeiraCondicao());
        }

        if (entity.getIdnSegundaCondicaoManual() == 0) {
            val.get("colunaSegundaCondicao").add(new LengthValidator().max(80L)).value(entity.getColunaSegundaCondicao());
        } else {
            val.get("valorSegundaCondicao").add(new NotNullValidator()).value(entity.getValorSegundaCondicao());
        }
        val.isValid();
    }

    /**
     * Metodo que cancela um indicador de formatacao de texto.
     * 
     * @param ids
     *            IDs dos indicadores de formatacao.
     * @throws Exception
     *             Caso alguma excecao ocorra.
     */
    public void cancelarIndicadorTextoFormatacao(final Long[] ids) throws Exception {
        // A null or empty id list is passed on as null, which cancels every pending change in the
        // grid, as for the total rows.
        if ((ids != null) && (ids.length > 0)) {
            slickGridTextoFormatacao.cancelar(ids, new SlickGridCancelCommand(textoFormatacaoListener));
        } else {
            slickGridTextoFormatacao.cancelar(null, new SlickGridCancelCommand(textoFormatacaoListener));
        }
    }

    /**
     * Metodo que cancela um indicador de formatacao de tabela.
     * 
     * @param ids
     *            IDs dos indicadores de formatacao.
     * @throws Exception
     *             Caso alguma excecao ocorra.
     */
    public void cancelarIndicadorTabelaFormatacao(final Long[] ids) throws Exception {
        if ((ids != null) && (ids.length > 0)) {
            slickGridTabelaFormatacao.cancelar(ids, new SlickGridCancelCommand(textoFormatacaoListener));
        } else {
            slickGridTabelaFormatacao.cancelar(null, new SlickGridCancelCommand(textoFormatacaoListener));
        }
    }

    /**
     * Metodo que remove um indicador de formatacao de texto.
     * 
     * @param id
     *            ID do indicador de formatacao.
     * @throws Exception
     *             Caso alguma excecao ocorra.
     */
    public void removerIndicadorTextoFormatacao(Long id) throws Exception {
        // Marks the row removed in the grid; the pending map loses it only when the change is
        // confirmed.
        slickGridTextoFormatacao.remove(id);
    }

    /**
     * Metodo que remove um indicador de formatacao de tabela.
     * 
     * @param id
     *            ID do indicador de formatacao.
     * @throws Exception
     *             Caso alguma excecao ocorra.
     */
    public void removerIndicadorTabelaFormatacao(Long id) throws Exception {
        slickGridTabelaFormatacao.remove(id);
    }

    /**
     * Metodo que remove um indicador de tabela total do indicador.
     * 
     * @param id
     *            ID do indicador tabela total.
     * @throws Exception
     *             Caso alguma excecao ocorra.
     */
    public void removerIndicadorTabelaTotal(Long id) throws Exception {
        slickGridTabelaTotal.remove(id);
    }

    /**
     * Metodo que ordena os indicadores de formatacao de texto.
     * 
     * @param ids
     *            IDs dos indicadores de formatacao na nova ordem.
     * @throws Exception
     *             Caso alguma excecao ocorra.
     */
    public void ordenarIndicadorTextoFormatacao(final Long[] ids) throws Exception {
        // The position in the array becomes the order, starting at 0. Example: ids {7, 3} give row
        // 7 order 0 and row 3 order 1. A null array does nothing and sends nothing.
        if (ids != null) {
            for (int i = 0; i < ids.length; i++) {
                Long id = ids[i];
                IndicadorTextoFormatacaoTO to = slickGridTextoFormatacao.getItem(id);
                to.setOrdem(i);
                slickGridTextoFormatacao.addItem(to);
            }
            textoFormatacaoListener.atualizaItems(slickGridTextoFormatacao.getItens());
        }
    }

    /**
     * Metodo que ordena os indicadores de formatacao de tabela.
     * 
     * @param ids
     *            IDs dos indicadores de formatacao na nova ordem.
     * @throws Exception
     *             Caso alguma excecao ocorra.
     */
    public void ordenarIndicadorTabelaFormatacao(final Long[] ids) throws Exception {
        if (ids != null) {
            for (int i = 0; i < ids.length; i++) {
                Long id = ids[i];
                IndicadorTextoFormatacaoTO to = slickGridTabelaFormatacao.getItem(id);
                to.setOrdem(i);
                slickGridTabelaFormatacao.addItem(to);
            }
            textoFormatacaoListener.atualizaItems(slickGridTabelaFormatacao.getItens());
        }
    }

    /**
     * Metodo que limpa o textoColunaTemp.
     */
    public void clearTextoFormatacaoTemp() {
        // Closing the editor drops the grid; the add, alter, order and confirm calls then need a
        // new getIndicadorTextoFormatacao first.
        textoColunaTemp = null;
        slickGridTextoFormatacao = null;
    }

    /**
     * Metodo que limpa o tabelaColunaTemp.
     */
    public void clearTabelaFormatacaoTemp() {
        tabelaColunaTemp = null;
        slickGridTabelaFormatacao = null;
    }

    /**
     * Metodo que limpa o tabelaTotalColunaTemp.
     */
    public void clearTabelaTotalTemp() {
        tabelaTotalColunaTemp = null;
        slickGridTabelaTotal = null;
    }

    /**
     * Metodo que confirma as alteracoes nos indicadores de formatacao.
     * 
     * @param ids
     *            IDs dos indicadores de formatacao.
     * @throws Exception
     *             Caso alguma excecao ocorra.
     */
    public void confirmarAlteracaoIndicadorTextoFormatacao(final Long[] ids) throws Exception {
        // Applies the grid to the pending map of the open column. Rows listed in ids are put by
        // id, removed rows are deleted, and the grid is told both are done. The screen then gets
        // an empty error map, the removed rows and the column's full list.
        List<IndicadorTextoFormatacaoTO> modificados = slickGridTextoFormatacao.getModificados(ids);
        Long[] idRemovidos = slickGridTextoFormatacao.getIdRemovidos();
        Arrays.sort(idRemovidos);
        List<IndicadorTextoFormatacaoTO> removidos = slickGridTextoFormatacao.getItensRemovidos(idRemovidos);
        Map<Long, IndicadorTextoFormatacaoTO> map = textoFormatacaoMapTemp.get(textoColunaTemp);

        if (map == null) {
            map = new HashMap<Long, IndicadorTextoFormatacaoTO>();
            // The first confirm for a column creates its inner map.
            textoFormatacaoMapTemp.put(textoColunaTemp, map);
        }

        for (IndicadorTextoFormatacaoTO to : modificados) {
            // Adiciona ou atualiza o item no map.
            map.put(to.getId(), to);
            slickGridTextoFormatacao.postPersist(to);
        }

        for (IndicadorTextoFormatacaoTO to : removidos) {
            // Remove do map somente o item que realmente possui o id.
            map.remove(to.getId());
            slickGridTextoFormatacao.postRemove(to.getId());
        }

        textoFormatacaoMapTemp.put(textoColunaTemp, map);
        textoFormatacaoListener.atualizaItemsError(new HashMap<>());
        textoFormatacaoListener.atualizaItemsRemovidos(removidos);
        textoFormatacaoListener.atualizaItems(new ArrayList<IndicadorTextoFormatacaoTO>(map.values()));
    }

    /**
     * Metodo que confirma as alteracoes nos indicadores de formatacao de tabela.
     * 
     * @param ids
     *            IDs dos indicadores de formatacao.
     * @throws Exception
     *             Caso alguma excecao ocorra.
     */
    public void confirmarAlteracaoIndicadorTabelaFormatacao(final Long[] ids) throws Exception {
        List<IndicadorTextoFormatacaoTO> modificados = slickGridTabelaFormatacao.getModificados(ids);
        Long[] idRemovidos = slickGridTabelaFormatacao.getIdRemovidos();
        Arrays.sort(idRemovidos);
        List<IndicadorTextoFormatacaoTO> removidos = slickGridTabelaFormatacao.getItensRemovidos(idRemovidos);
        Map<Long, IndicadorTextoFormatacaoTO> map = tabelaFormatacaoMapTemp.get(tabelaColunaTemp);

        if (map == null) {
            map = new HashMap<Long, IndicadorTextoFormatacaoTO>();
            tabelaFormatacaoMapTemp.put(tabelaColunaTemp, map);
        }

        for (IndicadorTextoFormatacaoTO to : modificados) {
            // Adiciona ou atualiza o item no map.
            // Seta a coluna do indicador.
            to.setColuna(graficoTabelaListTemp.get(to.getChave()).getNomeColuna());
            graficoTabelaListTemp.get(to.getChave()).addTabelaFormatacaoList(to);
            map.put(to.getId(), to);
            slickGridTabelaFormatacao.postPersist(to);
        }

        for (IndicadorTextoFormatacaoTO to : removidos) {
            // Remove do map somente o item que realmente possui o id.
            map.remove(to.getId());
            graficoTabelaListTemp.get(to.getChave()).removeTabelaFormatacaoList(to);
            slickGridTabelaFormatacao.postRemove(to.getId());
        }

        tabelaFormatacaoMapTemp.put(tabelaColunaTemp, map);
        textoFormatacaoListener.atualizaItemsError(new HashMap<>());
        textoFormatacaoListener.atualizaItemsRemovidos(removidos);
        textoFormatacaoListener.atualizaItems(new ArrayList<IndicadorTextoFormatacaoTO>(map.values()));
    }

    /**
     * Metodo confirma alteracoes no indicador de tabela total.
     * 
     * @param ids
     *            IDs dos indicadores de tabela total para confirmar.
     * @throws Exception
     *             Caso alguma excecao ocorra.
     */
    public void confirmarAlteracaoIndicadorTabelaTotal(final Long[] ids) throws Exception {
        List<IndicadorTabelaTotalTO> modificados = slickGridTabelaTotal.getModificados(ids);
        Long[] idRemovidos = slickGridTabelaTotal.getIdRemovidos();
        Arrays.sort(idRemovidos);
        List<IndicadorTabelaTotalTO> removidos = slickGridTabelaTotal.getItensRemovidos(idRemovidos);
        // Same flow for the total rows of the open total column; the key is stored as a String.
        Map<Long, IndicadorTabelaTotalTO> map = tabelaTotalMapTemp.get(tabelaTotalColunaTemp);

        if (map == null) {
            map = new HashMap<Long, IndicadorTabelaTotalTO>();
            tabelaTotalMapTemp.put(tabelaTotalColunaTemp.toString(), map);
        }

        for (IndicadorTabelaTotalTO to : modificados) {
            // Adiciona ou atualiza o item no map.
            map.put(to.getId(), to);
            slickGridTabelaTotal.postPersist(to);
        }

        for (IndicadorTabelaTotalTO to : removidos) {
            // Remove do map somente o item que realmente possui o id.
            map.remove(to.getId());
            slickGridTabelaTotal.postRemove(to.getId());
        }

        tabelaTotalMapTemp.put(tabelaTotalColunaTemp.toString(), map);
        indicadorTabelaTotalListener.atualizaItemsError(new HashMap<>());
        indicadorTabelaTotalListener.atualizaItemsRemovidos(removidos);
        indicadorTabelaTotalListener.atualizaItems(new ArrayList<IndicadorTabelaTotalTO>(map.values()));
    }


    /**
     * Rebuilds graficoTabelaListTemp. With a run result the header decides which columns exist:
     * listed columns stay, saved columns return with their settings, new ones get defaults, and
     * columns not in the header are dropped. Without a run result the map is filled from the saved
     * columns, and numeric flags come from the saved column types.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    private void atualizarGraficoTabelaListTemp() throws WSException {

        if (graficoTabelaListTemp == null) {
            graficoTabelaListTemp = new HashMap<String, IndicadorGraficoTabelaTO>();
        }

        try {

            Map<String, IndicadorGraficoTabelaTO> tabelaListTemp = new HashMap<String, IndicadorGraficoTabelaTO>();

            // Insere as colunas que ja foram salvas
            for (Iterator iterator = indicador.getIndicadorTabelaList().iterator(); iterator.hasNext();) {
                IndicadorGraficoTabelaVO vo = (IndicadorGraficoTabelaVO) iterator.next();
                // Saved columns get a fresh chave on every call and are indexed by column name for
                // the header lookup below.
                String chave = sequence.next(seqGenGraficoTabelaKey);
                tabelaListTemp.put(vo.getNomeColuna(), vo.toIndicadorGraficoTabelaTO(chave));
            }

            Map<String, String> columnsKeyMap = new HashMap<String, String>();

            for (Iterator iterator = graficoTabelaListTemp.values().iterator(); iterator.hasNext();) {
                IndicadorGraficoTabelaTO to = (IndicadorGraficoTabelaTO) iterator.next();
                columnsKeyMap.put(to.getNomeColuna(), to.getChave());
            }

            // Sincroniza com as colunas do resultado do sql executado
            if (executeSql != null) {

                List<String> headerTypeNumeric = getTypeNumerics(executeSql.getHeaderTypes());
                List<String> header = executeSql.getHeader();

                Set<String> keys = new HashSet<String>(graficoTabelaListTemp.keySet());
                /** Máscara padrão. */
                ComboTO mascaraPadrao = null;
                boolean isMascaraPadrao = true;

                if (header != null) {
                    // Atualiza as informacoes de acordo com o resultado da
                    // consulta sql
                    for (Iterator iterator = header.iterator(); iterator.hasNext();) {
                        String column = (String) iterator.next();

                        if (columnsKeyMap.containsKey(column)) {
                            String key = columnsKeyMap.get(column);
                            keys.remove(key);
                        } else if (tabelaListTemp.containsKey(column)) {
                            IndicadorGraficoTabelaTO to = tabelaListTemp.get(column);

                            // A saved column whose chave is already listed is skipped. Otherwise
                            // it is added with its numeric flag taken from the Java types of the
                            // result.
                            if (!keys.remove(to.getChave())) {
                                to.setNumeric(headerTypeNumeric.contains(column));
                                graficoTabelaListTemp.put(to.getChave(), to);
                            }

                        } else {
                            boolean isNumeric = executeSql.getHeaderTypeNumeric().contains(column);
                            // The default mask is loaded once, at the first new numeric column,
                            // and reused for the following ones; non-numeric columns get no mask.
                            if (isMascaraPadrao && isNumeric) {
                                mascaraPadrao = indicadorRepository.buscarMascaraPadraoComboTO();
                                isMascaraPadrao = false;
                            }

                            String chave = sequence.next(seqGenGraficoTabelaKey);
                            IndicadorGraficoTabelaTO to = new IndicadorGraficoTabelaTO();
                            to.setIdGraficoTabela(0L);
                            to.setChave(chave);
                            to.setExibir(true);
                            to.setNomeColuna(column);
                            to.setNomeExibicao(column);
                            to.setNumeric(isNumeric);
                            to.setMascara(isNumeric ? mascaraPadrao : null);
                            to.setUnidadeMedida(null);
                            to.setCongelar(false);
                            to.setTipoDado(null);

                            // Order follows the current map size, so new columns go to the end.
                            // Example: three listed columns give the first new one order 4 and the
                            // next order 5. Removals only happen after the loop.
                            to.setOrdem(graficoTabelaListTemp.size() + 1);
                            // Adiciona uma nova coluna
                            graficoTabelaListTemp.put(chave, to);
                        }
                    }

                    // Keys still in the set belong to listed columns that the new header no longer
                    // has.
                    for (Iterator iterator = keys.iterator(); iterator.hasNext();) {
                        String key = (String) iterator.next();
                        graficoTabelaListTemp.remove(key);
                    }
                }

            } else {
                // Atualiza as informacoes a partir das colunas salvas do indicador
                for (IndicadorGraficoTabelaVO temp : indicador.getIndicadorTabelaList()) {
                    String chave;

                    // Unsaved columns (pk 0 or less) get a sequence chave, while saved ones use
                    // their pk as chave.
                    if (temp.getPk() <= 0L) {
                        chave = sequence.next(seqGenGraficoTabelaKey);
                    } else {
                        chave = String.valueOf(temp.getPk());
                    }

                    boolean isNumeric = false;
                    if (headerColumnNumericLocal != null) {
                        for (String coluna : headerColumnNumericLocal) {
                            if (coluna.equals(temp.getNomeColuna())) {
                                isNumeric = true;
                                break;
                            }
                        }
                    }

                    // A saved column without a data type marks the indicator as changed, so it
                    // gets saved again with types.
                    if (temp.getTipoDado() == null) {
                        changed = true;
                    }

                    graficoTabelaListTemp.put(chave, temp.toIndicadorGraficoTabelaTO(chave, isNumeric));
                }
            }

        } catch (Exception e) {
            throw new WSException(e);
        }
    }

    /**
     * Names of columns whose Java type is Number or a subclass, such as Integer or BigDecimal.
     * Null or empty input gives an empty list.
     */
    @SuppressWarnings("unchecked")
    private List<String> getTypeNumerics(Map<String, Class> mapTypes) {
        List<String> retorno = new ArrayList<String>();
        if (mapTypes != null && mapTypes.size() > 0) {

            for (Iterator<Map.Entry<String, Class>> iterator = mapTypes.entrySet().iterator(); iterator.hasNext();) {
                Class<Number> c = Number.class;
                Map.Entry<String, Class> entry = iterator.next();
                if (c.isAssignableFrom(entry.getValue())) {
                    retorno.add(entry.getKey());
                }
            }
        }
        return retorno;

    }

    /**
     * idx is a column chave; an unknown key or a missing column map is ignored.
     */
    public void alterarGraficoTabelaNomeExibicao(String idx, String nomeExibicao) {
        if (graficoTabelaListTemp != null && graficoTabelaListTemp.containsKey(idx)) {
            graficoTabelaListTemp.get(idx).setNomeExibicao(nomeExibicao);
        }
    }

    /**
     * A width above 0 and below 20 is not stored, and the column TO is returned instead. Any other
     * width, including 0 or a negative one, is stored and null is returned. Example: 15 returns
     * the TO unchanged, 120 sets the width. An unknown key returns null.
     */
    public IndicadorGraficoTabelaTO alterarGraficoTabelaLargura(String idx, Long largura) throws WSException {
        IndicadorGraficoTabelaTO igto = null;
        if (graficoTabelaListTemp != null && graficoTabelaListTemp.containsKey(idx)) {
            if (largura > 0 && largura < 20) {
                igto = graficoTabelaListTemp.get(idx);
            } else {
                graficoTabelaListTemp.get(idx).setLargura(largura);
            }
        }

        return igto;
    }

    public void alterarGraficoTabelaExibir(String idx, boolean exibir) {
        if (graficoTabelaListTemp != null && graficoTabelaListTemp.containsKey(idx)) {
            graficoTabelaListTemp.get(idx).setExibir(exibir);
        }
    }

    /**
     * Both ids go through the repository lookups whatever their value, and the results replace the
     * column's mask and unit.
     */
    public void alterarGraficoTabelaMascara(String idx, long idMascara, long idUnidadeMedida) throws WSException {
        if (graficoTabelaListTemp != null && graficoTabelaListTemp.containsKey(idx)) {
            IndicadorGraficoTabelaTO to = graficoTabelaListTemp.get(idx);
            ComboTO mascara = indicadorRepository.buscarMascaraComboTO(idMascara);
            to.setMascara(mascara);

            ComboTO unidadeMedida = indicadorRepository.buscarUnidadeMedidaComboTO(idUnidadeMedida);
            to.setUnidadeMedida(unidadeMedida);

        }
    }

    public void alterarGraficoTabelaCongelar(String idx, boolean congelar) {
        if (graficoTabelaListTemp != null && graficoTabelaListTemp.containsKey(idx)) {
            graficoTabelaListTemp.get(idx).setCongelar(congelar);
        }
    }

    /**
     * Positions in the list become orders starting at 1. Each id must be a current chave,
     * otherwise the lookup gives null and the call fails.
     */
    public void alterarOrdemGraficoTabela(List<String> ordemIds) {
        if (ordemIds != null && ordemIds.size() > 0) {
            IndicadorGraficoTabelaTO to;
            String id;

            for (int i = 0; i < ordemIds.size(); i++) {
                id = ordemIds.get(i);
                to = graficoTabelaListTemp.get(id);
                to.setOrdem(i + 1);
            }
        }
    }

    /**
     * Re-reads the last global filter page with the stored criteria. ids[i] takes the page's i-th
     * order, bumped when it does not grow. Example: page orders 3, 3, 5 give 3, 4, 5; orders 2, 2,
     * 2 give 2, 3, 4. Each filter is then saved through alterarFiltroPesquisa. ids needs at least
     * as many entries as the page has rows.
     */
    public void alterarOrdemFiltroGlobal(Long[] ids) throws Exception {
        if (ids != null && ids.length > 0) {
            IFiltroPesquisaDAO dao = (IFiltroPesquisaDAO) DAOFactory.getDao(FiltroPesquisa.class);
            SearchReturn sr = dao.getFiltroPesquisaGlobalList(filtroPesquisaDescricao, filtroPesquisaConexao, filtroPesquisaNomeParametro, filtroPesquisaIdnAtivo,
                    filtroPesquisaTermo, filtroPesquisaIdnConfirmado, filtroPesquisaFirst, filtroPesquisaRowsPg, FiltroPesquisaGlobalTO.class);

            List<FiltroPesquisaGlobalTO> toList = sr.getList();
            List auxList = new ArrayList();
            int n = toList.size();

            Long ordem = null;
            for (int i = 0; i < n; i++) {
                FiltroPesquisa fpDb = (FiltroPesquisa) dao.findByPk(ids[i]);

                if (ordem == null) {
                    ordem = toList.get(i).getOrdem();
                } else {
                    if (toList.get(i).getOrdem() <= ordem) {
                        ordem = ordem + 1;
                    } else {
                        ordem = toList.get(i).getOrdem();
                    }
                }
                fpDb.setOrdem(ordem);
                FiltroPesquisaEntityFactory factory = new FiltroPesquisaEntityFactory();
                FiltroPesquisaEntity fpe = factory.createFrom(fpDb);
                filtroPesquisaTemp = fpe;
                // filtroPesquisaTemp must point at the reordered filter before
                // alterarFiltroPesquisa, which reads and writes it.
                alterarFiltroPesquisa(fpe.toFiltroPesquisaTO());

            }

            filtroPesquisaListener.atualizaItems(auxList);
        }
    }

    /**
     * Runs the indicator SQL and refreshes what depends on its result. It checks that every :name
     * is known, lifts the row limit for MPTO, loads the connection, checks required fields and
     * runs the query. It then updates types, headers, and parameter and grouping checks, sends
     * results and combos, and rebuilds table or text columns. Errors with a root cause are
     * rethrown as WSException carrying only the root message.
     */
    public void executarSql(String sql, boolean isDadosUsuario, String nomeParamDadosUsuario, Boolean ignorarParams, Integer maxResults, boolean exibirResults,
            ECampoUsuarioLogado campoUsuarioLogado) throws WSException, ValidationException, Exception {
        try {

            // Validando parametros da query
            validaParametrosConsulta(sql);

            if (indicador.getSglTipoGrafico().equals(ESglTipoGrafico.MPTO)) {
                // Zera o limite de resultados para graficos do tipo MPTO
                maxResults = 0;
            }
            Conexao conexao = null;
            // A connection id of 0 leaves conexao null, so the query runs on the default
            // connection.
            if (indicador.getIdIndicadorConexao() != 0) {
                IConexaoDAO cDAO = (IConexaoDAO) DAOFactory.getDao(Conexao.class);
                conexao = (Conexao) cDAO.findByPk(indicador.getIdIndicadorConexao());
            }

            // Validando sql
            validarDadosSql(sql, isDadosUsuario, nomeParamDadosUsuario);

            // Executando sql
            executeSql = executeSql(sql, isDadosUsuario, nomeParamDadosUsuario, ignorarParams, maxResults, campoUsuarioLogado, null, null, conexao);

            // Obtendo cabecalho e resultado da consulta sql
            List<String> header = executeSql.getHeader();
            List<Map<String, Object>> result = executeSql.getResult();

            // Atualizando os tipos das colunas do resultado
            updateHeaderTypes(executeSql.getHeaderTypes());

            headerColumnUpdated = header;
            headerColumnNumeric = executeSql.getHeaderTypeNumeric();
            headerColumnDate = executeSql.getHeaderTypeDate();
            getIndicadorParametroList(null, null, null, null, null);
            // A parameter or grouping whose column, lower-cased, is missing from the new header
            // flags its list on screen. Each check stops at the first missing column.
            for (IndicadorParametroTO indicadorParametroTo : slickGridIndicadorParametro.getItens()) {
                if (headerColumnUpdated != null && (!headerColumnUpdated.contains(indicadorParametroTo.getColuna().toLowerCase()))) {
                    listener.atualizaErroParametroList();
                    break;
                }
            }
            getIndicadorAgrupamentoList(null, null, null, null, null);
            for (IndicadorAgrupamentoTO indicadorAgrupamentoTO : slickGridIndicadorAgrupamento.getItens()) {
                if (headerColumnUpdated != null && (!headerColumnUpdated.contains(indicadorAgrupamentoTO.getColuna().toLowerCase()))) {
                    listener.atualizaErroAgrupamentoList();
                    break;
                }
            }

            // Rows go to the screen only when asked for. The column combos for all, numeric and
            // date columns below are always sent.
            if (exibirResults) {
                listener.atualizarResultSql(header, result);
            }

            // ColumnNames
            listener.atualizarSQLColumns(ModelUtil.configureComboToList(criarColumnComboTO(header), true, true));
            listener.atualizarNumericSQLColumns(ModelUtil.configureComboToList(criarColumnComboTO(executeSql.getHeaderTypeNumeric()), true, true));
            listener.atualizarDateSQLColumns(ModelUtil.configureComboToList(criarColumnComboTO(executeSql.getHeaderTypeDate()), true, true));

            if (indicador.getSglTipoGrafico().isTabela() || indicador.getSglTipoGrafico().isTabelaAvancada()) {
                atualizarGraficoTabelaListTemp();
                atualizarIndicadorTabelaTOList();
            } else if (indicador.getSglTipoGrafico().isTexto()) {
                atualizarColunaIndicadorTextoFormatacaoTOListTemp();
                atualizarColunaIndicadorTextoFormatacaoTOList();
            }

            confirmou = true;
        } catch (WSException e) {
            Throwable t = ExceptionUtils.getRootCause(e);
            if (t == null) {
                throw e;
            }

            throw new WSException(t.getMessage());
        }
    }

    /**
     * Reloads parameters and returns false, after flagging the screen, when one refers to a column
     * missing from the last run header. With no run header every parameter passes, and any error
     * is printed and counts as valid.
     */
    public boolean verificarParametrosSql() {

        try {
            getIndicadorParametroList(null, null, null, null, null);
            boolean msgErroParams = false;
            for (IndicadorParametroTO indicadorParametroTo : slickGridIndicadorParametro.getItens()) {
                if (headerColumnUpdated != null && (!headerColumnUpdated.contains(indicadorParametroTo.getColuna().toLowerCase()))) {
                    msgErroParams = true;
                    break;
                }
            }
            if (msgErroParams) {
                listener.atualizaErroParametroList();
                return false;
            } else {
                listener.atualizaRemoverErroParametroList();
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return true;

        }
    }

    public ESglTipoGrafico getSglTipoGrafico() {
        return indicador.getSglTipoGrafico();
    }

    public String getDescricaoTipoGrafico() {
        return indicador.getDescricaoTipoGrafico();
    }

    /**
     * Builds the preview parameter list. Own filters come first, then each ancestor's parameters
     * and its drill-down filters (idnDrillDown 1), walking up until an ancestor has no superior.
     * The whole list is finally sorted by order.
     */
    public List<IndicadorParametroPreVisualizacaoTO> getParametroList(Usuario usuarioLogado) throws Exception {

        List<IndicadorParametroPreVisualizacaoTO> list = new LinkedList<IndicadorParametroPreVisualizacaoTO>();

        Long idIndicadorSuperior = null;
        boolean isFilho = true;
        if (indicador.getIndicadorSuperior() != null) {
            idIndicadorSuperior = indicador.getIndicadorSuperior().longValue();
        }

        for (FiltroPesquisaEntity fpe : indicador.getFiltroPesquisaList()) {
            list.add(convertFiltroPesquisaEntityToTO(usuarioLogado, fpe));
        }

        IIndicadorParametroDAO daoIndParam = (IIndicadorParametroDAO) DAOFactory.getDao(IndicadorParametro.class);
        IIndicadorDAO indDao = (IIndicadorDAO) DAOFactory.getDao(Indicador.class);

        // Percorre a cadeia de indicadores superiores
        do {

            // A null or 0 superior id ends the walk; the loop body always runs at least once.
            if (idIndicadorSuperior != null && idIndicadorSuperior != 0) {

                Indicador i = (Indicador) indDao.findByPk(idIndicadorSuperior);
                list.addAll(daoIndParam.getListByIndicador(idIndicadorSuperior.longValue(), "", null, null, null, null, IndicadorParametroPreVisualizacaoTO.class));

                for (FiltroPesquisa fp : (List<FiltroPesquisa>) i.getFiltroPesquisaList()) {
                    if (fp.getIdnDrillDown() == 1) {
                        FiltroPesquisaEntity fpe = new FiltroPesquisaEntityFactory().createFrom(fp);
                        list.add(convertFiltroPesquisaEntityToTO(usuarioLogado, fpe));
                    }
                }

                if (i.getIndicadorSuperior() != null) {
                    idIndicadorSuperior = i.getIndicadorSuperior().getIdIndicador();
                } else {
                    idIndicadorSuperior = null;
                }
            } else {
                isFilho = false;
            }

        } while (isFilho);

        // ComparaLongs sorts by the long returned from getLong, which here is each item's order.
        Collections.sort(list, new ComparaLongs(new IRetornaLong() {

            @Override
            public long getLong(Object objeto) {
                return ((IndicadorParametroPreVisualizacaoTO) objeto).getOrdem();
            }
        }));

        return list;
    }
















    /**
     * Método para transformar entidade FiltroPesquisaEntity em IndicadorParametroPreVisualizacaoTO.
     * 
     * @param usuarioLogado
     *            - usuário logado.
     * @param entity
     *            - objeto a ser convertido.
     * @return - objeto IndicadorParametroPreVisualizacaoTO.
     */
    private IndicadorParametroPreVisualizacaoTO convertFiltroPesquisaEntityToTO(Usuario usuarioLogado, FiltroPesquisaEntity entity) throws ValidationException, WSException, Exception
    {
        FiltroPesquisaEntity fpe = entity;

        // A view filter takes all of its settings from the global filter it points to.
        if (fpe.isIdnFiltroVisao())
        {
            IFiltroPesquisaDAO dao = (IFiltroPesquisaDAO) DAOFactory.getDao(FiltroPesquisa.class);
            FiltroPesquisa f = (FiltroPesquisa) dao.findByPk(fpe.getFiltroPesquisaGlobal().longValue());
            fpe = new FiltroPesquisaEntityFactory().createFrom(f);
        }

        String tipoFiltro = fpe.getSglTipoFiltro();

        IndicadorParametroPreVisualizacaoTO to = new IndicadorParametroPreVisualizacaoTO();
        to.setNome(fpe.getNomeParametro());
        to.setDescricao(fpe.getDescricao());
        to.setSglTipoDado(fpe.getSglTipoDado());
        to.setSglTipoComponente(fpe.getSglTipoComponente());
        to.setDataInicioPadrao(fpe.getDataInicioPadrao());
        to.setDataFimPadrao(fpe.getDataFimPadrao());
        to.setNomeTabelaOrigem(fpe.getNomeTabelaOrigem());
        to.setOrdem(fpe.getOrdem());
        to.setSglTipoFiltro(tipoFiltro);

        // SQL filters run their query now to get the default value or the option list; other
        // filters use the values stored on the entity.
        if (tipoFiltro != null && ESglTipoFiltro.SQL.getValue().equals(tipoFiltro))
        {
            ECampoUsuarioLogado campoUsuarioLogado = null;
            if (fpe.getCampoUsuarioLogado() != null)
            {
                campoUsuarioLogado = ECampoUsuarioLogado.valueOf(fpe.getCampoUsuarioLogado().toUpperCase());
                campoUsuarioLogado.setUsuarioLogado(usuarioLogado);
            }

            String sql = fpe.getSql();
            boolean isDadosUsuario = fpe.isDadosUsuarioLogado();
            String nomeParametro = fpe.getNomeParametroUsuario();

            validarDadosSql(sql, isDadosUsuario, nomeParametro);

            executeSqlFiltro = executeSql(sql, isDadosUsuario, nomeParametro, false, null, campoUsuarioLogado, null, executeSqlFiltro, fpe.getConexao());

            // For TX the first value of the first row becomes the default. Dates are formatted by
            // DateUtil after the time correction, and NF values use the German locale (1234.5
            // becomes "1.234,5"). Anything else uses toString.
            if (fpe.getSglTipoComponente().equals("TX"))
            {
                List<Map<String, Object>> result = executeSqlFiltro.getResult();
                Object valorPadrao = result != null && !result.isEmpty() && !result.get(0).isEmpty() ? result.get(0).values().iterator().next() : null;

                if (valorPadrao != null)
                {
                    if ("DT".equals(fpe.getSglTipoDado()))
                    {
                        Date date = DateUtil.corrigeHorario((Date) valorPadrao);
                        if (date != null)
                            to.setValorPadrao(DateUtil.dateToString(date));
                    }
                    else if ("NF".equals(fpe.getSglTipoDado()))
                    {
                        NumberFormat nf = NumberFormat.getNumberInstance(Locale.GERMAN);
                        DecimalFormat df = (DecimalFormat) nf;
                        to.setValorPadrao(df.format(new BigDecimal(valorPadrao.toString())));
                    }
                    else
                    {
                        to.setValorPadrao(valorPadrao.toString());
                    }
                }
            }
            else
            {
                // Se fpe.SglTipoFiltro == 'SQL' verifica o resultado do result set para montar as opções do filtro.
                List<FiltroPesquisaOpcaoEntity> opcoes = new ArrayList<FiltroPesquisaOpcaoEntity>();
                List<Map<String, Object>> result = executeSqlFiltro.getResult();

                if (result != null)
                {
                    for (Map<String, Object> map : result)
                    {
                        // Rows lacking key or description are skipped, and date keys are turned
                        // into strings. An option whose value equals the stored default string is
                        // marked as default.
                        FiltroPesquisaOpcaoEntity opcao = new FiltroPesquisaOpcaoEntity();
                        Object o = map.get(fpe.getCampoChave());
                        Object descricao = map.get(fpe.getCampoDescricao());

                        if (o != null && descricao != null)
                        {
                            if (o instanceof Date)
                                o = DateUtil.dateToString((Date) o);

                            opcao.alterarValor(o.toString());
                            opcao.alterarDescricao(descricao.toString());

                            if (fpe.getValorPadrao() != null && fpe.getValorPadrao().equals(o.toString()))
                            {
                                opcao.alterarPadrao(true);
                            }

                            opcoes.add(opcao);
                        }
                    }
                }
                to.setFiltroOpcaoList(opcoes);
                to.setValorPadrao(fpe.getValorPadrao());
            }

        }
        else
        {
            // NF defaults get the same German formatting; an empty default is left unset.
            if (fpe.getSglTipoDado() != null && fpe.getSglTipoDado().equals("NF"))
            {
                NumberFormat nf = NumberFormat.getNumberInstance(Locale.GERMAN);
                DecimalFormat df = (DecimalFormat) nf;

                if (fpe.getValorPadrao() != null && !fpe.getValorPadrao().equals(""))
                {
                    to.setValorPadrao(df.format(new BigDecimal(fpe.getValorPadrao())));
                }
            }
            else if (fpe.getSglTipoComponente().equals("DD"))
            {
                // DD filters compute their start and end dates at call time from frequency,
                // period, amount, start date and the until-date flag.
                Date[] dataInicioEFim = FiltroPesquisaUtil.geraDataDinamica(fpe.getSglFrequencia(), fpe.getSglPeriodo(), (int) fpe.getValorFrequencia(), fpe.getDataInicial(),
                        fpe.isIdnPeriodoAteData());
                to.setDataInicioPadrao(dataInicioEFim[0]);
                to.setDataFimPadrao(dataInicioEFim[1]);
            }
            else
            {
                to.setValorPadrao(fpe.getValorPadrao());
            }

            to.setFiltroOpcaoList(fpe.getFiltroPesquisaOpcaoList());
        }

        to.setMultiSelecao(fpe.isMultiSelecao());

        // A source table name is mapped through ENomeTabelaOrigem to its entity class name for the
        // screen.
        if (to.getNomeTabelaOrigem() != null && !to.getNomeTabelaOrigem().equals(""))
        {
            ENomeTabelaOrigem nomeTabela = ENomeTabelaOrigem.getENomeTabelaOrigemPorValor(to.getNomeTabelaOrigem());
            to.setEntityName(nomeTabela.getTableClass().getName());
        }

        return to;
    }

    /**
     * 
     * Método para validar se o resultado da Consulta SQL possui campos sem valores únicos.
     * 
     * @param result
     *            - resultado da Consulta SQL com campos chave e descrição.
     * @param fpe
     *            - filtro de pesquisa que define os campos Chave e Descrição do resultado.
     * @return - Retorna lista de ComboTO com chave e descricao.
     * @throws WSException
     *             - será lançada uma exceção caso seja detectado campos (Chave) sem valores únicos.
     */
    public List<ComboTO> validaChavesDuplicadas(List<Map<String, Object>> result, FiltroPesquisaEntity fpe) throws Exception
    {
        List<ComboTO> listTO = new ArrayList<ComboTO>();
        Set<Object> indexResult = new HashSet<Object>();

        if (result != null)
        {
            for (Map<String, Object> map : result)
            {
                Object chave = map.get(fpe.getCampoChave());
                Object descricao = map.get(fpe.getCampoDescricao());
                // Rows with a null key or description are skipped rather than rejected. Example:
                // keys 1, 2, 1 throw at the third row; keys 1, null, 2 give two combos.
                if (chave != null && descricao != null)
                {
                    if (indexResult.contains(chave))
                        throw new WSException(AppMessages.get("standard.dashboard.msg.consulta.campo.nao.unico", fpe.getCampoChave()));
                    indexResult.add(chave);
                    listTO.add(new ComboTO(chave.toString(), descricao.toString()));
                }
            }
        }
        // The screen gets the list only when no duplicate was found.
        listener.atualizarSQLFiltroResult(listTO);

        return listTO;
    }

    /**
     * Runs a preview with the screen's parameter values. The SQL is written back to the aggregate
     * when it differs, ignoring surrounding spaces. The previous result is handed to the DAO, and
     * the new one replaces executeSql and the type map.
     */
    public List<Map<String, Object>> getDadosGrafico(String sql, boolean isDadosUsuario, String nomeParametro, Boolean ignorarParams, Integer maxResults, ECampoUsuarioLogado campoUsuarioLogado,
            List<IndicadorParametroPreVisualizacaoTO> parametroList) throws ValidationException, WSException, Exception
    {

        if (!sql.trim().equals(new String(indicador.getSql()).trim()))
        {
            indicador.alterarSql(sql.getBytes());
        }

        validarDadosSql(sql, isDadosUsuario, nomeParametro);

        executeSql = executeSql(sql, isDadosUsuario, nomeParametro, ignorarParams, maxResults, campoUsuarioLogado, convertParametroToMap(parametroList), executeSql, indicador
                .getIndicadorConexaoVO().getConexao());
        updateHeaderTypes(executeSql.getHeaderTypes());

        List<Map<String, Object>> list = executeSql.getResult();
        return list;
    }

    /**
     * Atualiza objeto HashMap com os tipos identificados no resultado da consulta SQL de acordo com suas colunas.
     * 
     * @param resultHeaderTypes
     */
    private void updateHeaderTypes(Map<String, Class> resultHeaderTypes) throws WSException
    {
        if (this.sqlResultHeaderTypes != null)
        {
            this.sqlResultHeaderTypes.clear();
        }
        else
        {
            this.sqlResultHeaderTypes = new HashMap<String, Class>();
        }

        // An empty header together with a missing result is reported as an SQL syntax error.
        if (executeSql.getHeader() == null || executeSql.getHeader().size() == 0)
        {
            if (executeSql.getResult() == null)
            {
                throw new WSException("ERROR: syntax error at or near \"from\"");
            }
        }

        String dataType = null;

        // Table columns present in the result get number, date or string from their Java type.
        if (graficoTabelaListTemp != null)
        {
            Iterator<IndicadorGraficoTabelaTO> it = this.graficoTabelaListTemp.values().iterator();
            while (it.hasNext())
            {
                IndicadorGraficoTabelaTO to = it.next();
                Class c = resultHeaderTypes.get(to.getNomeColuna());
                if (c != null)
                {
                    if (Number.class.isAssignableFrom(c))
                    {
                        dataType = "number";
                    }
                    else if (Date.class.isAssignableFrom(c))
                    {
                        dataType = "date";
                    }
                    else
                    {
                        dataType = "string";
                    }
                }

                to.setTipoDado(dataType);
            }
        }

        // The stored type map is taken from executeSql rather than from the argument.
        this.sqlResultHeaderTypes.putAll(executeSql.getHeaderTypes());
    }

    /**
     * Método que converte a lista de Parâmetros(TO) da Tabela de parâmetros para um HashMap<String, Object> de acordo
     * com o valor (chave e valor).
     * 
     * @param parametroList
     * @return HashMap<String, Object>
     */
    private HashMap<String, Object> convertParametroToMap(List<IndicadorParametroPreVisualizacaoTO> parametroList) throws Exception
    {
        HashMap<String, Object> result = new HashMap<String, Object>();
        HashMap<String, FiltroPesquisaTO> original = new HashMap<String, FiltroPesquisaTO>();

        // Own filters and all ancestor filters are indexed under each name of their
        // comma-separated parameter list. Example: a filter named "ini,fim" is found under both
        // names.
        List<FiltroPesquisaTO> fpTOList = getFiltroPesquisaTOList();
        fpTOList.addAll(getFiltroPesquisaTODrilldownList());
        for (FiltroPesquisaTO fto : fpTOList)
        {
            String nomeParametros[] = fto.getNomeParametro().split(",");
            for (String parametro : nomeParametros)
            {
                original.put(parametro, fto);
            }
        }

        for (IndicadorParametroPreVisualizacaoTO to : parametroList)
        {
            FiltroPesquisaTO fpTO = original.get(to.getNome());
            if (fpTO != null)
            {
                to.setSglTipoComponente(fpTO.getSglTipoComponente());
                to.setSglTipoDado(fpTO.getSglTipoDado());
            }
            // PS filters send the search selection as a long array; everything else sends the
            // plain value. Names without a matching filter keep the TO's own component and type.
            if (fpTO != null && fpTO.getSglTipoComponente() != null && fpTO.getSglTipoComponente().equals("PS"))
            {
                result.put(to.getNome(), to.getValorLongArraySearch());
            }
            else
            {
                result.put(to.getNome(), to.getValor());
            }
        }

        return result;
    }

    /**
     * Método para executar uma SQL adicionando o id do usuário logado para cada SQL gerada.
     * 
     * @param sql
     *            - SQL para executar o gráfico/tabela (Sem dados do Usuário Logado).
     * @param isDadosUsuario
     *            - Identifica se na SQL possui Chave para Usuário Logado.
     * @param nomeParamDadosUsuario
     *            - Identifica o nome do parâmetro a ser trocado pelo Id Usuário.
     * @param ignorarParams
     *            - São serão utilizados apenas os parâmetros.
     * @param campoUsuarioLogado
     * @throws WSException
     * @throws Exception
     * @throws ValidationException
     */
    private ResultPreparedStatementTO executeSql(String sql, boolean isDadosUsuario, String nomeParamDadosUsuario, Boolean ignorarParams, Integer maxResults,
            ECampoUsuarioLogado campoUsuarioLogado, HashMap<String, Object> paramsMap, ResultPreparedStatementTO to, Conexao conexao) throws ValidationException, WSException, Exception
            {
        if (paramsMap == null)
        {
            paramsMap = new HashMap<String, Object>();
        }

        long idUsuarioLogado = indicador.getUsuario().longValue();

        IIndicadorDAO indicadorDAO = (IIndicadorDAO) DAOFactory.getDao(Indicador.class);

        // The user value is bound only when isDadosUsuario is set. It is the chosen field's value
        // and name, or the indicator's user id under idUsuario when no field is chosen.
        Object o = null;
        String nomeCampo = null;
        if (isDadosUsuario)
        {
            o = campoUsuarioLogado != null ? campoUsuarioLogado.getCampoValue() : idUsuarioLogado;
            if (campoUsuarioLogado != null)
            {
                nomeCampo = campoUsuarioLogado.getCampoName();
            }
            else
            {
                nomeCampo = "idUsuario";
            }
        }

        // Filter WHERE clauses are sent only when sql is null; for a given SQL the list passed is
        // null.
        ResultPreparedStatementTO to1 = indicadorDAO.executeSql(sql, isDadosUsuario, nomeParamDadosUsuario, o, nomeCampo, paramsMap, sql != null ? null : getInstrucaoWhereList(), ignorarParams,
                maxResults, conexao);
        confirmou = true;

        return to1;
    }

    /**
     * Método para validar os campos: nome Tipo, SQL e Nome.
     * 
     * @throws ValidationException
     */
    private void validarDadosSql(String sql, boolean isDadosUsuario, String nomeParametro) throws ValidationException
    {
        EmptyEntityValidator val = new EmptyEntityValidator();

        val.get("sql").add(new NotNullValidator()).value(sql);
        val.get("sql").add(new NotEmptyStringValidator()).value(sql.trim());

        if (isDadosUsuario)
        {
            val.get("nomeParametro").add(new NotNullValidator()).value(nomeParametro);
            val.get("nomeParametro").add(new NotEmptyStringValidator()).value(nomeParametro.trim());
        }

        // With no parameters in the grid, the ancestors' parameters are loaded first so the name
        // check below covers them. A loading error is only logged.
        if (slickGridIndicadorParametro == null || slickGridIndicadorParametro.getItens().isEmpty())
        {
            try
            {
                this.getIndicadorParametroParentList();
            }
            catch (WSException e)
            {
                Log.getLogger(this.getClass()).info(new Throwable().getStackTrace()[0].getMethodName() + " : " + e.getMessage());
            }
        }

        // Each parameter name adds a comparison against the logged-user parameter name, reported
        // with the invalid-key message.
        for (IndicadorParametroTO indicadorParametroTo : slickGridIndicadorParametro.getItens())
        {
            val.get("nomeParametro").add(new CompareStringValidator(AppMessages.get("standard.dashboard.indicador.chave.usuario.logado.invalida")).toCompare(indicadorParametroTo.getNome()))
                    .value(nomeParametro);
        }

        val.isValid();
    }

    /**
     * Método para validar os campos: nome Tipo, SQL e Nome.
     * 
     * @throws ValidationException
     */
    private void validarDadosSqlFiltro(String sql, boolean isDadosUsuario, String nomeParametro) throws ValidationException
    {
        // Lighter check for filter SQL: it must not be empty, and a parameter name is required
        // when user data is used.
        EmptyEntityValidator val = new EmptyEntityValidator();

        val.get("sqlfiltro").add(new NotEmptyStringValidator()).value(sql);

        if (isDadosUsuario)
            val.get("sqlnomeParametro").add(new NotEmptyStringValidator()).value(nomeParametro);

        val.isValid();
    }

    /**
     * Recebe a lista de Filtro de Pesquisa do Indicador e cria um array com as Instruções Where de cada um para que
     * possam ser injetadas no SQL do Indicador.
     * 
     * @return List<String>
     */
    private List<String> getInstrucaoWhereList()
    {
        List<String> list = null;

        // Verifica se há lista de Filtros de Pesquisa do Indicador
        if (indicador.getFiltroPesquisaList() != null)
        {
            list = new ArrayList<String>();

            // Percorre a lista de Filtros de Pesquisa do Indicador
            for (FiltroPesquisaEntity filtro : indicador.getFiltroPesquisaList())
            {
                // Adiciona o Filtro de pesquisa na lista somente se ele
                // tiver uma Instrução Where definida
                if (filtro.getInstrucaoWhere() != null && filtro.getInstrucaoWhere().trim().length() > 0)
                    list.add(filtro.getInstrucaoWhere());
            }

            // Se a lista não tiver itens adicionados ela retorna null
            if (list.size() <= 0)
                list = null;
        }

        return list;
    }

    /**
     * Saves the whole aggregate in one transaction and rolls back and rethrows on any failure.
     * After the commit both flags are reset and the screen gets the series list again.
     */
    public void gravarIndicador() throws Exception
    {
        try
        {
            DAOFactory.getPersistenceFrameworkAccess().beginTransaction();

            indicadorRepository.add(indicador);

            DAOFactory.getPersistenceFrameworkAccess().commitTransaction();
            confirmou = false;
            changed = false;

            List<IndicadorSerieTO> indicadorSerieList = getIndicadorSerieList();
            listener.atualizarIndicadoresSeries(indicadorSerieList);
        }
        catch (Exception e)
        {
            DAOFactory.getPersistenceFrameworkAccess().rollBackTransaction();
            throw e;
        }
    }

    /**
     * Saves filtroPesquisaTemp on its own in a separate transaction, outside the indicator save;
     * the working filter must be set.
     */
    public void gravarFiltroPesquisaGlobal() throws Exception
    {
        try
        {
            DAOFactory.getPersistenceFrameworkAccess().beginTransaction();

            FiltroPesquisaEntityRepository filtroPesquisaRepository = new FiltroPesquisaEntityRepository();
            filtroPesquisaRepository.add(filtroPesquisaTemp, null);

            DAOFactory.getPersistenceFrameworkAccess().commitTransaction();
        }
        catch (Exception e)
        {
            DAOFactory.getPersistenceFrameworkAccess().rollBackTransaction();
            throw e;
        }
    }

    /** Grava colunas bem como tipos no BD. */
    public void gravarIndicadorColuna()
    {
        // Replaces the saved columns with those of the last run. Old rows are removed, then one
        // row per result column is written with its type code (NUMERIC, DATE or TEXTO) and that
        // column's empty-value text. Nothing happens without a run result, and any error is only
        // printed.
        try
        {
            if (executeSql != null)
            {
                Map<String, Class> headerTypes = executeSql.getHeaderTypes();

                // BUSCA COLUNAS CADASTRADAS E APAGA DO BD

                IIndicadorColunaDAO indColDao = (IIndicadorColunaDAO) DAOFactory.getDao(IndicadorColuna.class);
                List<IndicadorColuna> listaIndCol = indColDao.getListByIndicador(indicador.getId().longValue(), IndicadorColuna.class);
                for (IndicadorColuna indicadorColuna : listaIndCol)
                {
                    indColDao.remove(indicadorColuna);
                }

                // CADASTRA COLUNAS
                for (Map.Entry<String, Class> entry : headerTypes.entrySet())
                {
                    IndicadorColuna indicadorColuna = new IndicadorColuna();
                    indicadorColuna.setColuna(entry.getKey());
                    indicadorColuna.setValorSeVazio(getTextoValorVazioValue(entry.getKey()));
                    if (Number.class.isAssignableFrom(entry.getValue()))
                    {
                        indicadorColuna.setTipo(SglNumeric);
                    }
                    else if (Date.class.isAssignableFrom(entry.getValue()))
                    {
                        indicadorColuna.setTipo(SglDate);
                    }
                    else
                    {
                        indicadorColuna.setTipo(SglTexto);
                    }
                    // The indicator entity is loaded again for each column row written.
                    IIndicadorDAO indDao = (IIndicadorDAO) DAOFactory.getDao(Indicador.class);

                    Indicador ind = (Indicador) indDao.findByPk(indicador.getId().longValue());
                    indicadorColuna.setIndicador(ind);
                    indColDao.persist(indicadorColuna);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void validarColunasCongeladas() throws TodasColunasCongeladasException
    {
        if (indicador.isAllColumnsFreeze())
            throw new TodasColunasCongeladasException();
    }





  /**
   * Collects the stored state that DadosObrigatoriosIndicadorValidacaoLogica checks, adding only
   * the fields of the current chart family, and lets the validator throw ValidationException.
   */
  public void validarDadosObrigatorios() throws ValidationException
  {

    DadosObrigatoriosIndicadorTO to = new DadosObrigatoriosIndicadorTO();

    to.setDescricao(this.indicador.getDescricao());
    to.setSql(this.indicador.getSql());
    to.setDadosUsuarioLogado(this.indicador.isDadosUsuarioLogado());
    to.setNomeParametro(this.indicador.getNomeParametro());
    to.setTitulo(this.indicador.getTitulo());
    to.setSglFrequencia(this.indicador.getSglFrequencia());
    to.setTimeoutSql(this.indicador.getTimeoutSql());
    to.setIdnTimeoutSql(this.indicador.isIdnTimeoutSQL());

    // A missing or new type identity leaves the type id and code unset on the TO.
    if (this.indicador.getTipoGrafico() != null && !this.indicador.getTipoGrafico().isNew())
    {
      to.setIdTipoGrafico(this.indicador.getTipoGrafico().toString());
      to.setSglTipoGrafico(this.indicador.getSglTipoGrafico());
    }

    if (this.indicador.getSglTipoGrafico().isDimensaoSerie())
    {
      to.setDimensaoList(getIndicadorDimensaoList());
      to.setSerieList(getIndicadorSerieList());
    }

    if (this.indicador.getSglTipoGrafico().isMeta())
    {
      to.setValorAtualManual(this.indicador.isValorAtualManual());
      to.setMetaManual(this.indicador.isMetaManual());
      to.setValorAtual(this.indicador.getValorAtual());
      to.setValorMeta(this.indicador.getValorMeta());
      to.setColunaValorAtual(this.indicador.getColunaValorAtual());
      to.setColunaMeta(this.indicador.getColunaMeta());
      to.setMetaNivelList(getIndicadorMetaNivelList());
    }

    if (this.indicador.getSglTipoGrafico().isTabela() || this.indicador.getSglTipoGrafico().isTabelaAvancada())
    {
      to.setTabelaList(getIndicadorGraficoTabelaTOList());
    }

    if (this.indicador.getSglTipoGrafico().isMapa())
    {
      to.setLatitude(this.indicador.getLatitude());
      to.setLongitude(this.indicador.getLongitude());
      to.setMarcador(this.indicador.getMarcador());
      to.setIdnCategoria(this.indicador.isCategoria());
      to.setCategoria(this.indicador.getCategoria());
      to.setIntervalo(this.indicador.getIntervalo());
      to.setQuantidadeIntervalos(this.indicador.getQuantidadeIntervalos());
      to.setSglVisualizacaoMapa(this.indicador.getSglVisualizacaoMapa());
      to.setOrdemPontos(this.indicador.getOrdemPontos());
      to.setIdentificacaoArea(this.indicador.getIdentificacaoArea());
      to.setDescricaoArea(this.indicador.getDescricaoArea());
      to.setCorArea(this.indicador.getCorArea());
      if (this.indicador.getSglTipoGrafico().isMapaRota())
      {
        to.setMapaSglCorRota(this.indicador.getMapaSglCorRota());
      }
    }

    if (this.indicador.getSglTipoGrafico().isTexto())
    {
      to.setTexto(this.indicador.getIndicadorTexto() != null ? this.indicador.getIndicadorTexto().getTexto().getBytes()
          : null);
    }

    if (this.indicador.getSglTipoGrafico().isVelocimetroSolido())
    {
      to.setMetaManual(this.indicador.isMetaManual());
      to.setValorMeta(this.indicador.getValorMeta());
      to.setColunaMeta(this.indicador.getColunaMeta());
      to.setAnguloInicial(this.indicador.getAnguloInicial());
      to.setAnguloFinal(this.indicador.getAnguloFinal());
    }

    if (this.indicador.getSglTipoGrafico().isGantt())
    {
      to.setGanttAgruparPor(this.indicador.getGanttAgruparPor());
      to.setGanttDescricao(this.indicador.getGanttDescricao());
      to.setGanttInicio(this.indicador.getGanttInicio());
      to.setGanttFim(this.indicador.getGanttFim());
    }

    to.setLimiteInferiorFixo(this.indicador.isLimiteInferiorFixo());
    to.setLimiteInferior(this.indicador.getLimiteInferior());
    to.setLimiteSuperiorFixo(this.indicador.isLimiteSuperiorFixo());
    to.setLimiteSuperior(this.indicador.getLimiteSuperior());
    to.setSglAgruparDado(this.indicador.getSglAgruparDados());
    to.setPercentualMinimoRotulo(this.indicador.getPercentualMinimoRotulo());
    to.setRotuloAgrupamento(this.indicador.getRotuloAgrupamento());

    DadosObrigatoriosIndicadorValidacaoLogica val = new DadosObrigatoriosIndicadorValidacaoLogica();
    val.isValid(to);

  }

  public void validarDadosObrigatoriosConfAvancada() throws ValidationException
  {

    DadosObrigatoriosConfigAvancadaIndicadorTO to = new DadosObrigatoriosConfigAvancadaIndicadorTO();

    to.setSglTipoGrafico(this.indicador.getSglTipoGrafico());
    to.setSglFrequencia(this.indicador.getSglFrequencia());
    to.setTimeoutSql(this.indicador.getTimeoutSql());
    to.setIdnTimeoutSql(this.indicador.isIdnTimeoutSQL());
    to.setLimiteInferiorFixo(this.indicador.isLimiteInferiorFixo());
    to.setLimiteInferior(this.indicador.getLimiteInferior());
    to.setLimiteSuperiorFixo(this.indicador.isLimiteSuperiorFixo());
    to.setLimiteSuperior(this.indicador.getLimiteSuperior());
    to.setAnguloInicial(this.indicador.getAnguloInicial());
    to.setAnguloFinal(this.indicador.getAnguloFinal());

    DadosObrigConfAvanIndicadorValidacaoLogica val = new DadosObrigConfAvanIndicadorValidacaoLogica();
    val.isValid(to);

  }

  /**
   * Same required-field validation on screen data before a preview, so unsaved edits are checked;
   * the description gets the suffix _preVisualizacao.
   */
  public void validarDadosObrigatoriosPreVisualizacao(
      IndicadorTO indicador,
      ESglTipoGrafico sglTipoGrafico,
      List<IndicadorDimensaoTO> indicadorDimensaoList,
      List<IndicadorSerieTO> indicadorSerieList,
      List<IndicadorMetaNivelTO> indicadorMetaNivelList,
      List<IndicadorGraficoTabelaTO> indicadorGraficoTabelaTOList)
      throws ValidationException, TodasColunasCongeladasException
  {

    DadosObrigatoriosIndicadorTO to = new DadosObrigatoriosIndicadorTO();

    to.setDescricao(indicador.getDescricao() + "_preVisualizacao");
    to.setSql(indicador.getSql().getBytes());
    to.setDadosUsuarioLogado(indicador.isDadosUsuarioLogado());
    to.setNomeParametro(indicador.getNomeParametro());
    to.setTitulo(indicador.getTitulo());

    Identity<TipoGraficoEntity> tipoGrafico = Identity.createFrom(indicador.getIdTipoGrafico());

    if (tipoGrafico != null && !tipoGrafico.isNew())
    {
      to.setIdTipoGrafico(indicador.getIdTipoGrafico());
      to.setSglTipoGrafico(sglTipoGrafico);
    }

    if (sglTipoGrafico.isDimensaoSerie())
    {
      to.setDimensaoList(indicadorDimensaoList);
      to.setSerieList(indicadorSerieList);
    }

    if (sglTipoGrafico.isMeta())
    {
      to.setValorAtualManual(indicador.getIdnValorAtualManual() == 1);
      to.setMetaManual(indicador.getIdnMetaManual() == 1);
      to.setValorAtual(indicador.getValorAtual());
      to.setValorMeta(indicador.getValorMeta());
      to.setColunaValorAtual(indicador.getColunaValorAtual());
      to.setColunaMeta(indicador.getColunaMeta());
      to.setMetaNivelList(indicadorMetaNivelList);
    }

    if (sglTipoGrafico.isTabela())
    {
      to.setTabelaList(indicadorGraficoTabelaTOList);
    }

    if (sglTipoGrafico.isTabelaAvancada())
    {
      // Advanced tables reject a preview where every column is frozen; an empty column list counts
      // as all frozen and throws too.
      boolean allColumnsLock = true;
      for (IndicadorGraficoTabelaTO t : indicadorGraficoTabelaTOList)
      {
        allColumnsLock = allColumnsLock & t.isCongelar();

      }
      if (allColumnsLock)
      {
        throw new TodasColunasCongeladasException();
      }
    }

    if (sglTipoGrafico.isMapa())
    {
      to.setLatitude(indicador.getLatitude());
      to.setLongitude(indicador.getLongitude());
      to.setMarcador(indicador.getMarcador());
      to.setIdnCategoria(indicador.isIdnCategoria());
      to.setCategoria(indicador.getCategoria());
      to.setIntervalo(indicador.getIntervalo());
      to.setQuantidadeIntervalos(indicador.getQuantidadeIntervalos());
      to.setSglVisualizacaoMapa(ESglVisualizacaoMapa.getInstance(indicador.getSglVisualizacaoMapa()));
      to.setOrdemPontos(indicador.getOrdemPontos());
      to.setIdentificacaoArea(indicador.getIdentificacaoArea());
      to.setDescricaoArea(indicador.getDescricaoArea());
      to.setCorArea(indicador.getCorArea());
      to.setMapaSglCorRota(indicador.getMapaSglCorRota());
    }

    if (sglTipoGrafico.isVelocimetroSolido())
    {
      to.setMetaManual(indicador.getIdnMetaManual() == 1);
      to.setValorMeta(indicador.getValorMeta());
      to.setColunaMeta(indicador.getColunaMeta());
      to.setSerieList(indicadorSerieList);

      to.setAnguloInicial(indicador.getAnguloInicial());
      to.setAnguloFinal(indicador.getAnguloFinal());
    }

    if (sglTipoGrafico.isTexto())
    {
      to.setTexto(indicador.getTexto().getBytes());
    }

    if (sglTipoGrafico.isGantt())
    {
      to.setGanttAgruparPor(indicador.getGanttAgruparPor());
      to.setGanttDescricao(indicador.getGanttDescricao());
      to.setGanttInicio(indicador.getGanttInicio());
      to.setGanttFim(indicador.getGanttFim());
      to.setLimiteInferiorFixo(indicador.isIdnLimiteInicioZoom());
      to.setLimiteInferior(indicador.getLimiteInicioZoom());
      to.setLimiteSuperiorFixo(indicador.isIdnLimiteFimZoom());
      to.setLimiteSuperior(indicador.getLimiteFimZoom());
    }

    to.setLimiteInferiorFixo(indicador.getIdnLimiteInferiorFixo() == 1);
    to.setLimiteInferior(indicador.getLimiteInferior());
    to.setLimiteSuperiorFixo(indicador.getIdnLimiteSuperiorFixo() == 1);
    to.setLimiteSuperior(indicador.getLimiteSuperior());
    to.setSglAgruparDado(indicador.getSglAgruparDados());
    // The label threshold depends on the grouping code: AGRUPADO uses the grouping percentage and
    // label, SEMROTULOS the hiding percentage.
    if ("AGRUPADO".equals(to.getSglAgruparDado()))
    {
      to.setPercentualMinimoRotulo(indicador.getPercentAgrupamento());
      to.setRotuloAgrupamento(indicador.getRotuloAgrupamento());
    }
    else if ("SEMROTULOS".equals(to.getSglAgruparDado()))
    {
      to.setPercentualMinimoRotulo(indicador.getPercentOcultamento());
    }

    DadosObrigatoriosIndicadorValidacaoLogica val = new DadosObrigatoriosIndicadorValidacaoLogica();
    val.isValid(to);

  }

  /**
   * Lists come from the aggregate only when idTipoGrafico equals the stored type. Otherwise empty
   * lists are returned with the multi flags of the current type, and a null current type gives
   * false flags.
   */
  public DadosGraficoDimensaoSerieTO getDadosGraficoDimensaoSerie(String idTipoGrafico) throws WSException
  {

    boolean multiDimensao = false;
    boolean multiSerie = false;
    List<IndicadorDimensaoTO> list = null;
    List<IndicadorSerieTO> list1 = null;

    ESglTipoGrafico sglTipoGrafico = this.indicador.getSglTipoGrafico();
    if (sglTipoGrafico != null)
    {
      multiDimensao = sglTipoGrafico.isVariasDimensoes();
      multiSerie = sglTipoGrafico.isVariasSeries();
      Identity<TipoGraficoEntity> tipoGrafico = Identity.createFrom(idTipoGrafico);
      if (this.indicador.getTipoGrafico().equals(tipoGrafico))
      {
        list = getIndicadorDimensaoList();
        list1 = getIndicadorSerieList();
      }

      // Only the first dimension/series is kept when the chart type does not allow several
      if (!multiDimensao && list != null)
      {
        // Example: dimensions ordered 1, 2 and 3 on a single-dimension type leave only order 1.
        Iterator<IndicadorDimensaoTO> it = list.iterator();
        while (it.hasNext())
        {
          IndicadorDimensaoTO to = it.next();
          if (to.getOrdem() > 1)
          {
            it.remove();
          }
        }
      }

      if (!multiSerie && list1 != null)
      {
        Iterator<IndicadorSerieTO> it = list1.iterator();
        while (it.hasNext())
        {
          IndicadorSerieTO to = it.next();
          if (to.getOrdem() > 1)
          {
            it.remove();
          }
        }
      }
    }

    DadosGraficoDimensaoSerieTO to = new DadosGraficoDimensaoSerieTO();
    to.setIndicadorDimensaoList(list == null ? new ArrayList<IndicadorDimensaoTO>() : list);
    to.setMultiDimensao(multiDimensao);
    to.setIndicadorSerieList(list1 == null ? new ArrayList<IndicadorSerieTO>() : list1);
    to.setMultiSerie(multiSerie);

    return to;
  }

  /**
   * Sorted TO copies of the aggregate's dimensions; the series and goal level lists below follow
   * the same pattern.
   */
  private List<IndicadorDimensaoTO> getIndicadorDimensaoList()
  {
    List<IndicadorDimensaoTO> retorno = new ArrayList<IndicadorDimensaoTO>();
    List<IndicadorDimensaoVO> list = this.indicador.getIndicadorDimensaoList();
    Iterator<IndicadorDimensaoVO> it = list.iterator();
    while (it.hasNext())
    {
      final IndicadorDimensaoVO dimensao = it.next();
      retorno.add(dimensao.toIndicadorDimensaoTO());
    }
    Collections.sort(retorno);
    return retorno;
  }

  private List<IndicadorSerieTO> getIndicadorSerieList()
  {
    List<IndicadorSerieTO> retorno = new ArrayList<IndicadorSerieTO>();
    List<IndicadorSerieVO> list = this.indicador.getIndicadorSerieList();
    Iterator<IndicadorSerieVO> it = list.iterator();
    while (it.hasNext())
    {
      final IndicadorSerieVO serie = it.next();
      retorno.add(serie.toIndicadorSerieTO());
    }
    Collections.sort(retorno);
    return retorno;

  }

  /**
   * Manual flags go out as bytes: 1 for true, 0 for false.
   */
  public DadosGraficoMetaTO getDadosGraficoMeta()
  {
    DadosGraficoMetaTO to = new DadosGraficoMetaTO();
    to.setIdnValorAtualManual(this.indicador.isValorAtualManual() ? (byte) 1 : (byte) 0);
    to.setValorAtual(this.indicador.getValorAtual());
    to.setColunaValorAtual(this.indicador.getColunaValorAtual());
    to.setIdnMetaManual((!this.indicador.isMetaManual()) ? (byte) 0 : (byte) 1);
    to.setValorMeta(this.indicador.getValorMeta());
    to.setColunaMeta(this.indicador.getColunaMeta());

    to.setMetaNivelList(getIndicadorMetaNivelList());

    return to;
  }

  private List<IndicadorMetaNivelTO> getIndicadorMetaNivelList()
  {
    List<IndicadorMetaNivelTO> retorno = new ArrayList<IndicadorMetaNivelTO>();
    List<IndicadorMetaNivelVO> list = this.indicador.getIndicadorMetaNivelList();
    Iterator<IndicadorMetaNivelVO> it = list.iterator();
    while (it.hasNext())
    {
      final IndicadorMetaNivelVO serie = it.next();
      retorno.add(serie.toIndicadorMetaNivelTO());
    }
    Collections.sort(retorno);
    return retorno;
  }

  /**
   * Atualiza a apresentação da IndicadorTabelaTOList.
   */
  public void atualizarIndicadorTabelaTOList()
  {
    this.listener.atualizarIndicadorGraficoTabelaList(getIndicadorGraficoTabelaTOList());
  }

  /**
   * Columns sorted by the TO's natural order; the list is empty while no column map exists.
   */
  public List<IndicadorGraficoTabelaTO> getIndicadorGraficoTabelaTOList()
  {

    List<IndicadorGraficoTabelaTO> retorno = new ArrayList<IndicadorGraficoTabelaTO>();

    if (this.graficoTabelaListTemp != null)
    {
      retorno.addAll(this.graficoTabelaListTemp.values());
      Collections.sort(retorno);
    }

    return retorno;
  }

  public void atualizarColunaIndicadorTextoFormatacaoTOList()
  {
    this.listener.atualizarColunaIndicadorTextoFormatacaoList(getColunaIndicadorTextoFormatacaoTOList());
  }

  /**
   * Text columns sorted by the combo's natural order; the list is empty while no map exists.
   */
  private List<ComboTO> getColunaIndicadorTextoFormatacaoTOList()
  {

    List<ComboTO> retorno = new ArrayList<ComboTO>();

    if (this.textoColunaMap != null)
    {
      retorno.addAll(this.textoColunaMap.values());
      Collections.sort(retorno);
    }

    return retorno;
  }

  /**
   * Envia a categoria do indicador para a tela.
   */
  public void getCategoria()
  {

    this.listener.atualizarCategoria(this.indicador.getCategoria());

  }


	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacade#getCategorias(java.lang.String)
	 */
	@Override
	public synchronized void getCategorias(String colunaCategoria) throws WSException {
		// Reconciles map categories with the distinct values of colunaCategoria in the last
		// result. Found categories stay, new values become categories with a random color, and
		// absent ones are removed from the aggregate and the grid. Example: saved A, B and values
		// A, C, A keep A, add C and remove B. Without a result every saved category is removed.
		final List<IndicadorMapaCategoriaEntity> categorias = indicador.getIndicadorMapaCategoriaList();
		final Map<String, IndicadorMapaCategoriaEntity> categoriasMap = new HashMap<String, IndicadorMapaCategoriaEntity>(0);
		// categoriaSet makes each distinct value count once, however many rows carry it.
		final Set<String> categoriaSet = new HashSet<String>();
		for (final IndicadorMapaCategoriaEntity entity : categorias) {
			categoriasMap.put(entity.getDescricao(), entity);
		}
		if (this.executeSql != null && !colunaCategoria.trim().isEmpty()) {
			final List<Map<String, Object>> result = this.executeSql.getResult();
			if (result != null) {
				final IndicadorMapaCategoriaEntityFactory factory = new IndicadorMapaCategoriaEntityFactory();
				for (final Map<String, Object> line : result) {
					if (line.containsKey(colunaCategoria) && line.get(colunaCategoria) != null) {
						final Object val = line.get(colunaCategoria);
						final String categoria = val.toString();
						if (categoriasMap.containsKey(categoria)) {
							if (!categoriaSet.contains(categoria)) {
								categoriaSet.add(categoria);
								final IndicadorMapaCategoriaEntity entity = categoriasMap.remove(categoria);
								this.slickGridCategoria.addItem(entity.toTO());
							}
						} else {
							if (!categoriaSet.contains(categoria)) {
								categoriaSet.add(categoria);
								final IndicadorMapaCategoriaEntity entity = factory.createNew(this.indicador.getId());
								entity.altearrDescricao(categoria);
								entity.alterarRgb(getRandomColor());
								this.indicador.atualizarIndicadorMapaCategoria(entity);
								this.slickGridCategoria.addItem(entity.toTO());
							}
						}
					}
				}
			}
		}
		if (categoriasMap.size() > 0) {
			for (final IndicadorMapaCategoriaEntity entity : categoriasMap.values()) {
				this.indicador.removerIndicadorMapaCategoria(entity.getId().longValue());
				this.slickGridCategoria.remove(entity.getId().longValue());
			}
		}
		this.mapaCatListener.atualizaItems(this.slickGridCategoria.getItens());
	}

	/**
	 * Three random bytes, each as two lowercase hex digits with a leading zero below 16. Example:
	 * 10, 200 and 5 give "#0ac805".
	 */
	private String getRandomColor() {
		String color = "#";
		int i = (int) (Math.random() * 256);
		color += (i < 16 ? "0" : "") + Integer.toHexString(i);
		i = (int) (Math.random() * 256);
		color += (i < 16 ? "0" : "") + Integer.toHexString(i);
		i = (int) (Math.random() * 256);
		color += (i < 16 ? "0" : "") + Integer.toHexString(i);
		return color;
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacade#getDadosGraficoMapaPontos()
	 */
	@Override
	public void getDadosGraficoMapaPontos() {
		this.mapaCatListener.atualizaItems(this.slickGridCategoria.getItens());
		this.mapaInterListener.atualizaItems(this.slickGridIntervalo.getItens());
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacade#getDadosGraficoMapaCalor()
	 */
	@Override
	public void getDadosGraficoMapaCalor() {
		this.mapaCatListener.atualizaItems(this.slickGridCategoria.getItens());
		this.mapaInterListener.atualizaItems(this.slickGridIntervalo.getItens());
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacade#alterarIconeMapaCategoria(java.lang.Long, java.lang.Long, java.lang.String, java.lang.String)
	 */
	@Override
	public void alterarIconeMapaCategoria(final Long idIndicadorMapaCategoria, final Long idIcone, final String icone, final String rgb) throws WSException {
		// An unknown category id is ignored and nothing is sent.
		final IndicadorMapaCategoriaEntity mCat = this.indicador.getIndicadorMapaCategoria(idIndicadorMapaCategoria);
		if (mCat != null) {
			mCat.alterarIdIcone(idIcone);
			mCat.alterarIcone(icone);
			mCat.alterarRgb(rgb);
			this.indicador.atualizarIndicadorMapaCategoria(mCat);
			this.slickGridCategoria.addItem(mCat.toTO());
			this.mapaCatListener.atualizaItems(this.slickGridCategoria.getItens());
		}
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacade#getIndicadorMapaCategoriaTOList()
	 */
	@Override
	public List<IndicadorMapaCategoriaTO> getIndicadorMapaCategoriaTOList() {
		return this.slickGridCategoria.getItens();
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacade#getIntervalo()
	 */
	@Override
	public void getIntervalo() {
		this.listener.atualizarIntervalo(this.indicador.getIntervalo());
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacade#getIntervalos(int)
	 */
	@Override
	public void getIntervalos(final int qtdeIntervalos) throws WSException {
		// Grows or shrinks the interval list to qtdeIntervalos. New intervals are numbered from
		// the current count plus one and get a random color; extra ones are removed from the end.
		// Example: 3 current and 5 wanted add intervals 4 and 5; 1 wanted removes the third, then
		// the second.
		final List<IndicadorMapaIntervaloEntity> intervalos = this.indicador.getIndicadorMapaIntervaloList();
		int qtdeAtual = intervalos.size();
		if (qtdeIntervalos > qtdeAtual) {
			final IndicadorMapaIntervaloEntityFactory factory = new IndicadorMapaIntervaloEntityFactory();
			for (int i = qtdeAtual; i < qtdeIntervalos; i++) {
				final IndicadorMapaIntervaloEntity entity = factory.createNew(this.indicador.getId());
				entity.alterarIntervalo(i + 1);
				entity.alterarRgb(getRandomColor());
				this.indicador.atualizarIndicadorMapaIntervalo(entity);
				this.slickGridIntervalo.addItem(entity.toTO());
			}
		} else if (qtdeIntervalos < qtdeAtual) {
			for (int i = qtdeAtual; i > qtdeIntervalos; i--) {
				final IndicadorMapaIntervaloEntity entity = intervalos.get(i - 1);
				this.indicador.removerIndicadorMapaIntervalo(entity.getId().longValue());
				this.slickGridIntervalo.remove(entity.getId().longValue());
			}
		}
		this.mapaInterListener.atualizaItems(this.slickGridIntervalo.getItens());
	}
	
	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacade#getIndicadorMapaIntervaloTOList()
	 */
	@Override
	public List<IndicadorMapaIntervaloTO> getIndicadorMapaIntervaloTOList() {
		return this.slickGridIntervalo.getItens();
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacade#alterarIconeMapaIntervalo(java.lang.Long, java.lang.Long, java.lang.String, java.lang.String)
	 */
	@Override
	public void alterarIconeMapaIntervalo(final Long idIndicadorMapaIntervalo, final Long idIcone, final String icone, final String rgb) throws WSException {
		final IndicadorMapaIntervaloEntity mInter = this.indicador.getIndicadorMapaIntervalo(idIndicadorMapaIntervalo);
		if (mInter != null) {
			mInter.alterarIdIcone(idIcone);
			mInter.alterarIcone(icone);
			mInter.alterarRgb(rgb);
			this.indicador.atualizarIndicadorMapaIntervalo(mInter);
			this.slickGridIntervalo.addItem(mInter.toTO());
			this.mapaInterListener.atualizaItems(this.slickGridIntervalo.getItens());
		}
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacade#getImagemIcone(java.lang.Long)
	 */
	@Override
	public MarcadorIconeTO getImagemIcone(final Long id) throws WSException {
		// The icon must exist; an unknown id fails on the lookup result.
		final IMarcadorIconeDAO dao = (IMarcadorIconeDAO) DAOFactory.getDao(MarcadorIcone.class);
		final MarcadorIcone icone = (MarcadorIcone) dao.findByPk(id);
		final MarcadorIconeTO to = new MarcadorIconeTO();
		to.setIdMarcadorIcone(icone.getPK());
		to.setDescricao(icone.getDescricao());
		to.setImagem(icone.getImagem());
		return to;
	}
	
	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacade#getAllColunaList()
	 */
	@Override
	public List<ComboTO> getAllColunaList() {
		List<String> columns;
		// Saved columns win, and the run header is used only when no saved list exists.
		if (this.headerColumnLocal == null && this.executeSql != null) {
			columns = this.executeSql.getHeader();
		} else {
			columns = this.headerColumnLocal;
		}
		return ModelUtil.configureComboToList(criarColumnComboTO(columns), true, false);
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacade#getNumericColunaList()
	 */
	@Override
	public List<ComboTO> getNumericColunaList() {
		List<String> columns;
		// A run list wins, then the last run result when no saved list exists, then the saved
		// list.
		if (this.headerColumnNumeric != null) {
			columns = this.headerColumnNumeric;
		} else if (this.headerColumnNumericLocal == null && this.executeSql != null) {
			columns = this.executeSql.getHeaderTypeNumeric();
		} else {
			columns = this.headerColumnNumericLocal;
		}
		return ModelUtil.configureComboToList(criarColumnComboTO(columns), true, false);
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacade#getDateColunaList()
	 */
	@Override
	public List<ComboTO> getDateColunaList() {
		List<String> columns;
		if (this.headerColumnDate != null) {
			columns = this.headerColumnDate;
		} else if (this.headerColumnDateLocal == null && this.executeSql != null) {
			columns = this.executeSql.getHeaderTypeNumeric();
		} else {
			columns = this.headerColumnDateLocal;
		}
		return ModelUtil.configureComboToList(criarColumnComboTO(columns), true, false);
	}

	/**
	 * Each column name becomes both id and description of its combo; null or empty input gives an
	 * empty list.
	 */
	private List<ComboTO> criarColumnComboTO(final List<String> columns) {
		final List<ComboTO> retorno = new ArrayList<ComboTO>();
		if (columns != null && columns.size() > 0) {
			for (final String column : columns) {
				retorno.add(new ComboTO(column, column));
			}
		}
		return retorno;
	}

@Override
	public DadosIniciaisFiltroPesquisaTO getDadosIniciaisFiltroPesquisa(
			Long idFiltroPesquisa) throws WSException {

		// Prepares filtroPesquisaTemp: a new filter placed after the existing ones, or a clone of
		// the chosen one, so edits stay off the aggregate until alterarFiltroPesquisa. A filter
		// linked to a global one shows the global id as its id.
		final DadosIniciaisFiltroPesquisaTO dados = new DadosIniciaisFiltroPesquisaTO();
		
		this.filtroPesquisaTemp = this.indicador.getFiltroPesquisa(idFiltroPesquisa);
		if (this.filtroPesquisaTemp == null) {
			this.filtroPesquisaTemp = new FiltroPesquisaEntityFactory().createNew(this.indicador.getId());
			// Example: with 4 filters in the aggregate the new one gets order 5.
			this.filtroPesquisaTemp.alterarOrdem(this.indicador.getFiltroPesquisaSize() + 1);
		}
		else {
			this.filtroPesquisaTemp = new FiltroPesquisaEntityFactory().clonar(this.filtroPesquisaTemp);
		}
		
		final FiltroPesquisaTO filtroPesquisaTO = filtroPesquisaTemp.toFiltroPesquisaTO();
		if(this.filtroPesquisaTemp.getFiltroPesquisaGlobal() != null &&
			   this.filtroPesquisaTemp.getFiltroPesquisaGlobal().longValue() != 0L	){
			filtroPesquisaTO.setIdFiltroPesquisa(this.filtroPesquisaTemp.getFiltroPesquisaGlobal().longValue());
			filtroPesquisaTO.setId(this.filtroPesquisaTemp.getFiltroPesquisaGlobal().longValue());
		}
		dados.setFiltroPesquisa(filtroPesquisaTO);
		dados.setFiltroPesquisaTipoComponenteList(this.getFiltroPesquisaSglTipoCompoente());
		dados.setFiltroPesquisaSglPeriodoList(this.getDataDinamicaPeriodos());
		dados.setFiltroPesquisaTipoDadoList(this.getFiltroPesquisaTipoDadoList());
		
		return dados;
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacade#getDadosIniciaisFiltroPesquisaGlobal(java.lang.Long)
	 */
	@Override
	public DadosIniciaisFiltroPesquisaTO getDadosIniciaisFiltroPesquisaGlobal(
			final Long idFiltroPesquisa) throws WSException {

		// Loads a global filter from the database into filtroPesquisaTemp and keeps a second clone
		// in filtroPesquisaOriginal, which validarAlteracoesFiltroPesquisaGlobal compares against.
		final DadosIniciaisFiltroPesquisaTO dados = new DadosIniciaisFiltroPesquisaTO();
		
		final IFiltroPesquisaDAO dao = (IFiltroPesquisaDAO) DAOFactory.getDao(FiltroPesquisa.class);
		final FiltroPesquisa filtroPesquisa = (FiltroPesquisa) dao.findByPk(idFiltroPesquisa);
		final FiltroPesquisaEntityFactory factory = new FiltroPesquisaEntityFactory();
		this.filtroPesquisaTemp = factory.createFrom(filtroPesquisa);
		this.filtroPesquisaTemp = factory.clonar(this.filtroPesquisaTemp);
		this.filtroPesquisaOriginal = factory.clonar(this.filtroPesquisaTemp);
		
		dados.setFiltroPesquisa(this.filtroPesquisaTemp.toFiltroPesquisaTO());
		dados.setFiltroPesquisaTipoComponenteList(this.getFiltroPesquisaSglTipoCompoente());
		dados.setFiltroPesquisaTipoDadoList(getFiltroPesquisaTipoDadoList());
		dados.setFiltroPesquisaSglPeriodoList(getDataDinamicaPeriodos());
		
		return dados;
	}

	private List<ComboTO> getFiltroPesquisaSglTipoCompoente() throws WSException {

		final FiltroPesquisaEntityRepository repositorio = new FiltroPesquisaEntityRepository();
		return repositorio.buscarSglTipoComponenteList();
	}
	
	private List<ComboTO> getDataDinamicaPeriodos() {
		
		return EDataPeriodo.getComboTOList();
	}

	private List<FiltroPesquisaTipoDadoTO> getFiltroPesquisaTipoDadoList() throws WSException {

		final FiltroPesquisaEntityRepository fpRepository = new FiltroPesquisaEntityRepository();
		final List<FiltroPesquisaTipoDadoTO> tipoDadosList = fpRepository.buscarFiltroPesquisaTipoDadoTOList();
		Collections.sort(tipoDadosList);
		return tipoDadosList;
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacade#getFiltroPesquisaValorPadrao()
	 */
	@Override
	public String getFiltroPesquisaValorPadrao() {
		return this.filtroPesquisaTemp.getValorPadrao();
	}
	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacade#atualizarDadosIniciaisFiltroPesquisa()
	 */
	@Override
	public void atualizarDadosIniciaisFiltroPesquisa() {

		// The screen gets the component id only when a stored component is set, and the options
		// only when there are some.
		if (this.filtroPesquisaTemp.getTipoComponente() != null && !this.filtroPesquisaTemp.getTipoComponente().isNew()) {
			this.listener.atualizarFiltroPesquisaTipoCompoenten(this.filtroPesquisaTemp.getTipoComponente().longValue());
		}
		if (this.filtroPesquisaTemp.getFiltroPesquisaOpcaoSize() > 0) {
			this.listener.atualizarFiltroPesquisaOpcaoList(getFiltroPesquisaOpcaoTOList());
		}
	}

	private List<FiltroPesquisaOpcaoTO> getFiltroPesquisaOpcaoTOList() {
		final List<FiltroPesquisaOpcaoTO> retorno = new ArrayList<FiltroPesquisaOpcaoTO>();
		final List<FiltroPesquisaOpcaoEntity> opcoes = this.filtroPesquisaTemp.getFiltroPesquisaOpcaoList();
		// The working filter's own option list is sorted in place before conversion.
		Collections.sort(opcoes);
		for (final FiltroPesquisaOpcaoEntity opcao : opcoes) {
			retorno.add(opcao.toFiltroPesquisaOpcaoTO());
		}
		return retorno;
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacade#alterarFiltroPesquisaTipoComponente(java.lang.String, boolean)
	 */
	@Override
	public void alterarFiltroPesquisaTipoComponente(final String idTipoComponente, final boolean isFixo) throws Exception {
		final Identity<FiltroPesqTipoComponenteEntity> tipoComponente = Identity.createFrom(idTipoComponente);
		this.filtroPesquisaTemp.alterarTipoComponente(tipoComponente, isFixo);
		this.listener.atualizarFiltroPesquisaOpcaoList(getFiltroPesquisaOpcaoTOList());
	}
	
    
	/**
	 * Copies the edited filter TO into filtroPesquisaTemp, validates it and, when allowed, puts it
	 * into the aggregate. FIXO filters keep a WHERE clause and clear what their component code
	 * does not use; SQL filters clear the WHERE clause and store query, key and description
	 * columns, connection and user settings. Nothing happens without a working filter.
	 */
	public void alterarFiltroPesquisa(FiltroPesquisaTO to) throws Exception {
        if (filtroPesquisaTemp != null) {
        
            // The TO's id is forced to the working filter's id.
            to.setId(filtroPesquisaTemp.getId().longValue());
            
            filtroPesquisaTemp.alterarDescricao(to.getDescricao());
            filtroPesquisaTemp.alterarNomeParametro(to.getNomeParametro());
            // View filters never drill down, and they take description and parameter name from
            // their global filter.
            if (!to.isIdnFiltroVisao()) {
                filtroPesquisaTemp.alterarIdnDrillDown(to.isIdnDrillDown());
            } else {
                filtroPesquisaTemp.alterarIdnDrillDown(false);
            }
            filtroPesquisaTemp.alterarIdnConfirmado(true);
            filtroPesquisaTemp.alterarIdnFiltroVisao(to.isIdnFiltroVisao());
            
            //atualizar dados do global
            filtroPesquisaTemp.setIdnFiltroGlobal(to.isIdnFiltroGlobal());
            
            if (to.isIdnFiltroVisao() && to.getIdFiltroPesquisaGlobal() != null) {            
                IFiltroPesquisaDAO dao = (IFiltroPesquisaDAO) DAOFactory.getDao(FiltroPesquisa.class);
                FiltroPesquisa fpGlobal = (FiltroPesquisa) dao.findByPk(to.getIdFiltroPesquisaGlobal());                
                filtroPesquisaTemp.alterarDescricao(fpGlobal.getDescricao());
                filtroPesquisaTemp.alterarNomeParametro(fpGlobal.getNomeParametro());
            }
            
            Identity<FiltroPesquisaEntity> filtroGlobal = Identity.createFrom(to.getIdFiltroPesquisaGlobal());
            filtroPesquisaTemp.alterarFiltroPesquisaGlobal(filtroGlobal);
            
            // An unknown type code fails here, before any component-specific change is made.
            ESglTipoFiltro tipoFiltro = ESglTipoFiltro.valueOf(to.getSglTipoFiltro());
            filtroPesquisaTemp.alterarSglTipoFiltro(to.getSglTipoFiltro());
            
            String sglTipoComponente = filtroPesquisaTemp.getSglTipoComponente();
            /*
             * Se o filtro é fixo, então ele aproveita a maioria dos atributos.
             * Se não é fixo, então indica que se trata de um valor vindo de um sql.
             */
            if (tipoFiltro == ESglTipoFiltro.FIXO) {
                /*
                 * Verificar se a cláusula Where foi alterada
                 */
                if (filtroPesquisaTemp.getInstrucaoWhere() != null && !filtroPesquisaTemp.getInstrucaoWhere().equals(to.getInstrucaoWhere())) {
                    // A WHERE clause that existed and differs from the new one marks the indicator
                    // as changed.
                    this.changed = true;
                }
    
    
                filtroPesquisaTemp.alterarInstrucaoWhere(to.getInstrucaoWhere());
                filtroPesquisaTemp.alterarSql(null);
    
                // For CH, CB and RB the options are kept and every typed or ranged field is
                // cleared.
                if ("CH".equals(sglTipoComponente) || "CB".equals(sglTipoComponente) || "RB".equals(sglTipoComponente)) {
                    filtroPesquisaTemp.alterarLimiteFaixaParametro(null);
                    filtroPesquisaTemp.alterarNomeTabelaOrigem(null);
                    filtroPesquisaTemp.alterarInstrucaoParametro(null);
                    filtroPesquisaTemp.alterarNomeColunaOrigem(null);
                    filtroPesquisaTemp.alterarDataInicioPadrao(null);                    
                    filtroPesquisaTemp.alterarDataFimPadrao(null);
                    filtroPesquisaTemp.alterarValorPadrao(null);
                    filtroPesquisaTemp.alterarUtilizarDataCorrente(false);
                    filtroPesquisaTemp.alterarMultiSelecao(false);
                    filtroPesquisaTemp.alterarTipoDado(null);
                } else if ("TX".equals(sglTipoComponente)) {
                    filtroPesquisaTemp.alterarLimiteFaixaParametro(null);
                    filtroPesquisaTemp.alterarNomeTabelaOrigem(null);
                    filtroPesquisaTemp.alterarInstrucaoParametro(null);
                    filtroPesquisaTemp.alterarNomeColunaOrigem(null);
                    filtroPesquisaTemp.alterarDataInicioPadrao(null);                    
                    filtroPesquisaTemp.alterarDataFimPadrao(null);
                    filtroPesquisaTemp.alterarUtilizarDataCorrente(false);
                    filtroPesquisaTemp.alterarMultiSelecao(false);
                    filtroPesquisaTemp.removerTodosFiltroPesquisaOpcao();
                    
                    // For TX the default comes from the TO field that matches the data type code:
                    // AF text, DT a formatted date plus the current-date flag, NF a decimal, NI an
                    // integer. Null numbers give a null default.
                    Identity<FiltroPesquisaTipoDadoEntity> tipoDado = Identity.createFrom(to.getIdFiltroPesquisaTipoDado());
                    filtroPesquisaTemp.alterarTipoDado(tipoDado);
                    if ("AF".equals(filtroPesquisaTemp.getSglTipoDado()))
                        filtroPesquisaTemp.alterarValorPadrao(to.getValorPadraoText());
                    else if ("DT".equals(filtroPesquisaTemp.getSglTipoDado())) {
                        filtroPesquisaTemp.alterarValorPadrao(DateUtil.dateToString(to.getValorPadraoData()));
                        filtroPesquisaTemp.alterarUtilizarDataCorrente(to.isUtilizarDataCorrente());
                    } else if ("NF".equals(filtroPesquisaTemp.getSglTipoDado()))
                        filtroPesquisaTemp.alterarValorPadrao(to.getValorPadraoDecimal() != null ? to.getValorPadraoDecimal().toString() : null);
                    else if ("NI".equals(filtroPesquisaTemp.getSglTipoDado()))
                        filtroPesquisaTemp.alterarValorPadrao(to.getValorPadraoInteiro() != null ? to.getValorPadraoInteiro().toString() : null);
                    
                } else if ("PS".equals(sglTipoComponente)) {
                    // PS keeps source table, multi-selection and the table default; options are
                    // removed.
                    filtroPesquisaTemp.alterarLimiteFaixaParametro(null);                    
                    filtroPesquisaTemp.alterarInstrucaoParametro(null);
                    filtroPesquisaTemp.alterarNomeColunaOrigem(null);                    
                    filtroPesquisaTemp.alterarDataInicioPadrao(null);
                    filtroPesquisaTemp.alterarDataFimPadrao(null);
                    filtroPesquisaTemp.alterarUtilizarDataCorrente(false);
                    Identity<FiltroPesquisaTipoDadoEntity> tipoDado = Identity.createFrom(to.getIdFiltroPesquisaTipoDado());
                    filtroPesquisaTemp.alterarTipoDado(tipoDado);
                    filtroPesquisaTemp.removerTodosFiltroPesquisaOpcao();
                    filtroPesquisaTemp.alterarMultiSelecao(to.isMultiSelecao());
                    filtroPesquisaTemp.alterarNomeTabelaOrigem(to.getNomeTabelaOrigem());
                    filtroPesquisaTemp.alterarValorPadrao(to.getValorPadraoTabelaOrigem());
                } else if ("FD".equals(sglTipoComponente)) {
                    // FD keeps only the default date range.
                    filtroPesquisaTemp.alterarLimiteFaixaParametro(null);
                    filtroPesquisaTemp.alterarNomeTabelaOrigem(null);
                    filtroPesquisaTemp.alterarInstrucaoParametro(null);
                    filtroPesquisaTemp.alterarNomeColunaOrigem(null);
                    filtroPesquisaTemp.alterarDataInicioPadrao(to.getFaixaDatade());
                    filtroPesquisaTemp.alterarDataFimPadrao(to.getFaixaDataate());
                    filtroPesquisaTemp.alterarValorPadrao(null);
                    filtroPesquisaTemp.alterarUtilizarDataCorrente(false);
                    filtroPesquisaTemp.alterarMultiSelecao(false);
                    filtroPesquisaTemp.alterarTipoDado(null);
                    filtroPesquisaTemp.removerTodosFiltroPesquisaOpcao();
                } else if ("DD".equals(sglTipoComponente)) {
                    // DD keeps only period, frequency, amount, start date and the until-date flag.
                    filtroPesquisaTemp.alterarLimiteFaixaParametro(null);
                    filtroPesquisaTemp.alterarNomeTabelaOrigem(null);
                    filtroPesquisaTemp.alterarInstrucaoParametro(null);
                    filtroPesquisaTemp.alterarNomeColunaOrigem(null);
                    filtroPesquisaTemp.alterarDataInicioPadrao(null);                    
                    filtroPesquisaTemp.alterarDataFimPadrao(null);
                    filtroPesquisaTemp.alterarValorPadrao(null);
                    filtroPesquisaTemp.alterarUtilizarDataCorrente(false);
                    filtroPesquisaTemp.alterarMultiSelecao(false);
                    filtroPesquisaTemp.alterarTipoDado(null);
                    filtroPesquisaTemp.alterarSglPeriodo(to.getSglPeriodo());
                    filtroPesquisaTemp.alterarSglFrequencia(to.getSglFrequencia());
                    filtroPesquisaTemp.alterarValorFrequencia(to.getValorFrequencia());
                    filtroPesquisaTemp.alterarDataInicial(to.getDataInicial());
                    filtroPesquisaTemp.alterarIdnPeriodoAteData(to.isIdnPeriodoAteData());
                    filtroPesquisaTemp.removerTodosFiltroPesquisaOpcao();
                }
            
            } else {
                filtroPesquisaTemp.alterarInstrucaoWhere(null);
                if ("PS".equals(sglTipoComponente)) {
                    filtroPesquisaTemp.alterarMultiSelecao(to.isMultiSelecao());
                }
                Identity<FiltroPesquisaTipoDadoEntity> tipoDado = Identity.createFrom(to.getIdFiltroPesquisaTipoDado());
                
                filtroPesquisaTemp.alterarSql(to.getConsultaSql());
                filtroPesquisaTemp.alterarTipoDado(tipoDado);
                
                // Atualizar campos adicionais
                filtroPesquisaTemp.alterarCampoChave(to.getCampoChave());
                filtroPesquisaTemp.alterarCampoDescricao(to.getCampoDescricao());
                filtroPesquisaTemp.alterarValorPadrao(to.getValorPadrao());
                
                // A connection id of null or 0 means the default connection.
                if (to.getConexao() != null && to.getConexao().longValue() != 0L) {
                    IConexaoDAO dao = (IConexaoDAO) DAOFactory.getDao(Conexao.class);
                    Conexao conexao = (Conexao) dao.findByPk(to.getConexao());
                    filtroPesquisaTemp.alterarConexao(conexao);
                } else {
                    filtroPesquisaTemp.alterarConexao(null);
                }
                filtroPesquisaTemp.setDadosUsuarioLogado(to.isDadosUsuarioLogado());  
                filtroPesquisaTemp.setNomeParametroUsuario(to.getNomeParametroUsuario());
                filtroPesquisaTemp.setCampoUsuarioLogado(to.getCampoUsuarioLogado());
            }
    
            // Validation throws before the aggregate is touched, so a rejected edit leaves only
            // the working filter changed.
            validarDadosObrigatoriosFiltroPesquisa();
            //verificar se era chave
            if ((to.getCampoChave() != "")||(validarAlteracoesFiltroPesquisaGlobal())){
                //Modificar Regras de Negocio
                indicador.alterarFiltroPesquisa(filtroPesquisaTemp);            
                // A global filter is detached from the indicator and saved on its own, and the
                // screen gets a confirmed global TO built from it; others are announced as local
                // filters.
                if (to.isIdnFiltroGlobal()) {
                    filtroPesquisaTemp.alterarIndicador(null);
                    gravarFiltroPesquisaGlobal();
                    FiltroPesquisa filtroPesquisa = new FiltroPesquisa();
                    filtroPesquisa.setIdnConfirmado((byte)1);
                    filtroPesquisaTemp.toFiltroPesquisa(filtroPesquisa);
                    FiltroPesquisaGlobalTO filtroTO = new FiltroPesquisaGlobalTO(filtroPesquisa);
                    listener.atualizarFiltroPesquisaGlobal(filtroTO);
                } else {
                    listener.atualizarFiltroPesquisa(filtroPesquisaTemp.toFiltroPesquisaTO());
                }
            }
        }
    }
    
    /**
     * Checks only a stored global filter loaded through getDadosIniciaisFiltroPesquisaGlobal. A
     * change of parameter name, component code or data type code is refused when other indicators
     * use the original: the screen gets their list with the matching message and false is
     * returned. Otherwise the result is true.
     */
    private boolean validarAlteracoesFiltroPesquisaGlobal() throws Exception{
    	
		if (filtroPesquisaOriginal!=null && filtroPesquisaOriginal.getId().longValue() != 0L){
		    // verificar se uma alteracao em um filtro global afetara os demais indicadores
		    IIndicadorDAO dao = (IIndicadorDAO) DAOFactory.getDao(Indicador.class);
		    boolean nameChanged;
		    boolean tipoComponenteChanged;
		    boolean tipoDadoChanged;
		    
		    if (!filtroPesquisaOriginal.getNomeParametro().equals(filtroPesquisaTemp.getNomeParametro())){
		    	nameChanged = true;
		    } else {
		    	nameChanged = false;
		    }
		    
		    if (!filtroPesquisaOriginal.getSglTipoComponente().equals(filtroPesquisaTemp.getSglTipoComponente())){
		    	tipoComponenteChanged = true;
		    } else {
		    	tipoComponenteChanged = false;
		    }
		    
	
		    tipoDadoChanged = false;
		    boolean _dadoOriginalNull = (filtroPesquisaOriginal.getSglTipoDado() == null) ? true : false;
		    boolean _dadoTempNull = (filtroPesquisaTemp.getSglTipoDado() == null) ? true : false;
		    
		    // Null against set counts as a change. Example: original NF and new null is a change;
		    // both null, or both NF, is not.
		    if ((_dadoOriginalNull && _dadoTempNull) || (!_dadoOriginalNull && !_dadoTempNull)){
		    	if (!_dadoOriginalNull && !filtroPesquisaOriginal.getSglTipoDado().equals(filtroPesquisaTemp.getSglTipoDado())){
		    		tipoDadoChanged = true;
		    	}
		    } else {
		    	tipoDadoChanged = true;
		    }
		    
		
		    if (nameChanged || tipoComponenteChanged || tipoDadoChanged) {
		    	FiltroPesquisa fp = new FiltroPesquisa();
		    	filtroPesquisaOriginal.toFiltroPesquisa(fp);
		        List<ComboTO> lista = dao.buscarIndicadorPorFiltroGlobal(fp, ComboTO.class);
		        
			    if (lista.size() > 0 ) {
			    	if (nameChanged){
                        listener.atualizarErroFiltroPesquisaGlobal(lista, AppMessages.get("standard.dashboard.filtropesquisa.global.msg.nomeparametro"));
                        return false;
			    	}
			    	
			    	if (tipoComponenteChanged){
                        listener.atualizarErroFiltroPesquisaGlobal(lista, AppMessages.get("standard.dashboard.filtropesquisa.global.msg.componente"));
                        return false;
			    	}
			    	
			    	if (tipoDadoChanged){
                        listener.atualizarErroFiltroPesquisaGlobal(lista, AppMessages.get("standard.dashboard.filtropesquisa.global.msg.componente"));
			    	}
			    	return false;
			    }
		    }
		}
		return true;
    }  
    
    /**
     * Removal is refused, and the screen gets the list of users, when any indicator uses the
     * filter.
     */
    private boolean validarDeleteFiltroPesquisaGlobal(Long id) throws Exception{
    	
	    IIndicadorDAO dao = (IIndicadorDAO) DAOFactory.getDao(Indicador.class);
	    FiltroPesquisa fp = new FiltroPesquisa();
	    fp.setIdFiltroPesquisa(id);
	    
        List<ComboTO> lista = dao.buscarIndicadorPorFiltroGlobal(fp, ComboTO.class);
        
	    if (lista.size() > 0 ) {
	    	// Informar erro de que não e possivel remover mais notificar indicadores que utilizam
	        listener.atualizarErroFiltroPesquisaGlobal(lista, AppMessages.get("standard.dashboard.filtropesquisa.global.msg.nao.remover"));
	    	return false;
	    }
	    return true;
    }
    
    /**
     * Fills the validation TO from the working filter, with flags derived from the component code:
     * CH, CB and RB set multi-selection, TX the textbox flag, PS the search flag, DD and FD the
     * range flag. The parameter name uniqueness check runs after the rule check.
     */
    private void validarDadosObrigatoriosFiltroPesquisa() throws ValidationException, DAOException {
        DadosObrigatoriosFiltroPesquisaTO to = new DadosObrigatoriosFiltroPesquisaTO();
        to.setDescricao(filtroPesquisaTemp.getDescricao());
        to.setNomeParametro(filtroPesquisaTemp.getNomeParametro());
        to.setValorPadrao(filtroPesquisaTemp.getValorPadrao());
        to.setNomeTabelaOrigem(filtroPesquisaTemp.getNomeTabelaOrigem());
        to.setDataInicioPadrao(filtroPesquisaTemp.getDataInicioPadrao());        
        to.setDataFimPadrao(filtroPesquisaTemp.getDataFimPadrao());
        
        Identity<FiltroPesqTipoComponenteEntity> tipoComponente = filtroPesquisaTemp.getTipoComponente();
        to.setIdTipoComponente(tipoComponente  != null ? tipoComponente.toString() : null);
        
        Identity<FiltroPesquisaTipoDadoEntity> tipoDado = filtroPesquisaTemp.getTipoDado();
        to.setIdTipoDado(tipoDado != null ? tipoDado.toString() : null);
        to.setSglTipoDado(filtroPesquisaTemp.getSglTipoDado());
        
        to.setFiltroOpcaoSize(filtroPesquisaTemp.getFiltroPesquisaOpcaoSize());
        to.setFiltroOpcaoPadraoSize(filtroPesquisaTemp.getFiltroPesquisaOpcaoPadraoSize());
        to.setFiltroOpcaoDescPreenchido(filtroPesquisaTemp.getFiltroPesquisaOpcaoDescPreenchido());
        to.setFiltroOpcaoValorPreenchido(filtroPesquisaTemp.getFiltroPesquisaOpcaoValorPreenchido());
        to.setFiltroOpcaoPadraoPreenchido(filtroPesquisaTemp.getFiltroPesquisaOpcaoPadraoPreenchido());
        String sglTipoComponente = filtroPesquisaTemp.getSglTipoComponente();
        to.setMultSelecao("CH".equals(sglTipoComponente) || "CB".equals(sglTipoComponente) || "RB".equals(sglTipoComponente));
        
        to.setUtilizarDataCorrente(filtroPesquisaTemp.isUtilizarDataCorrente()); 
        to.setTextBox("TX".equals(sglTipoComponente));
        to.setPesquisa("PS".equals(sglTipoComponente));
        if("DD".equals(sglTipoComponente))
        	to.setFaixaDada(true);
        else if("FD".equals(sglTipoComponente))
        	to.setFaixaDada(true);
        else
        	to.setFaixaDada(false);
        
        to.setSql(filtroPesquisaTemp.getSql());
        to.setCampoChave(filtroPesquisaTemp.getCampoChave());
        to.setCampoDescricao(filtroPesquisaTemp.getCampoDescricao());
        to.setTipoFiltro(ESglTipoFiltro.valueOf(filtroPesquisaTemp.getSglTipoFiltro()));
        
        to.setIdnFiltroVisao(filtroPesquisaTemp.isIdnFiltroVisao());
        
        if (filtroPesquisaTemp.getFiltroPesquisaGlobal() != null) {
            to.setIdFiltroPesquisaGlobal(filtroPesquisaTemp.getFiltroPesquisaGlobal().longValue());
        }
               
        DadosObrigatoriosFiltroPesquisaValidacaoLogica val = new DadosObrigatoriosFiltroPesquisaValidacaoLogica();
        
        val.isValid(to);
        validateNomeParametro();
    }
       
    /**
     * Rejects a parameter name already used by another filter, excluding the working filter's own
     * id. Global filters are checked through the DAO; local ones among the indicator's filters,
     * ignoring case. A DAO error is only printed and the check passes.
     */
    private void validateNomeParametro() throws ValidationException {
        try{
            IFiltroPesquisaDAO dao = (IFiltroPesquisaDAO) DAOFactory.getDao(FiltroPesquisa.class);
            List<FiltroPesquisa> result = new ArrayList<FiltroPesquisa>();
            String msg;
            
            if (filtroPesquisaTemp.isIdnFiltroGlobal()){
            	msg = "standard.dashboard.filtropesquisa.msg.nomeduplicado.global";
                result = retrieveFiltroPesquisaGlobal(filtroPesquisaTemp.getNomeParametro(), filtroPesquisaTemp.getId().longValue() );
            } else {
            	msg = "standard.dashboard.filtropesquisa.msg.nomeduplicado";
                result = retrieveFiltroPesquisaLocal(filtroPesquisaTemp.getNomeParametro(), filtroPesquisaTemp.getId().longValue() );
            }
            
            EmptyEntityValidator eev = new EmptyEntityValidator();
            final String message = msg;
            
            // The validator receives the duplicate flag and throws with the chosen message when it
            // is true.
            eev.get("filtroNomeParametro").add(new FieldValidator(){
                public void isValid(Object value) throws FieldValidationException {
                    Boolean flag = (Boolean) value;
                    if (flag) {
                        throw new FieldValidationException(message, null);
                    }
                }
            }).value(result.size() > 0);
            
            eev.isValid();
        }
        catch (DAOException e) {
            e.printStackTrace();
        }
    }
    
    
    
    
    
	
	
	
	

	
	/**
	 * Example: a working filter named FIM matches an existing fim with another id, while the
	 * working filter itself is skipped by its id.
	 */
	private List retrieveFiltroPesquisaLocal(String nomeParametro, Long idNotIn){
		List result = new LinkedList<>();
		for (FiltroPesquisaEntity fpe : this.indicador.getFiltroPesquisaList()) {
			if(fpe.getNomeParametro().toLowerCase().equals(nomeParametro.toLowerCase())){
				if(fpe.getId().longValue() != idNotIn.longValue()){
					result.add(fpe);
				}
			}
		}
		return result;
	}
	
	private List retrieveFiltroPesquisaGlobal(String nomeParametro, Long idNotIn) throws DAOException{
    	IFiltroPesquisaDAO dao = (IFiltroPesquisaDAO) DAOFactory.getDao(FiltroPesquisa.class);
		return dao.getFiltroGlobalByNameNotId(nomeParametro, idNotIn);
	}

	@Override
	public void limparFiltroPesquisaTemporario() {
		this.filtroPesquisaTemp = null;
	}
	
	@Override
	public void alterarOrdemFiltroPesquisa(List<Long> ordemIds) {
		this.indicador.reordenarFiltroPesquisa(ordemIds);
	}
	
	@Override
	public void removerFiltroPesquisa(String id) {
		// The filter is fetched before removal so the screen can be told which one went; an
		// unknown id sends null.
		long idFiltroPesquisa = Long.parseLong(id);
		
		FiltroPesquisaEntity filtroPesquisa = this.indicador.getFiltroPesquisa(idFiltroPesquisa);
		this.indicador.removerFiltroPesquisa(idFiltroPesquisa);
		
		this.listener.removerFiltroPesquisa(filtroPesquisa != null ? filtroPesquisa.toFiltroPesquisaTO() : null);
	}
	
	@Override
	public void removerFiltroPesquisaGlobal(Long id) throws Exception{
		if(this.validarDeleteFiltroPesquisaGlobal(id)){
			this.slickGridFiltroPesquisaGlobal.remove(id);
		}else{
			this.listener.atualizarRemoverError();
		}
	}	

	@Override
	public void adicionarFiltroPesquisaOpcao() throws Exception {
		FiltroPesquisaOpcaoEntityFactory factory = new FiltroPesquisaOpcaoEntityFactory();
		FiltroPesquisaOpcaoEntity filtroPesquisaOpcao = factory.createNew(this.filtroPesquisaTemp.getId());

		// The first option becomes the default unless the component is CH or CB.
		if (this.filtroPesquisaTemp.getFiltroPesquisaOpcaoList().size() == 0 && 
				!this.filtroPesquisaTemp.getSglTipoComponente().equals("CH") && 
				!this.filtroPesquisaTemp.getSglTipoComponente().equals("CB")) {
			
			filtroPesquisaOpcao.alterarPadrao(true);
		}
		
		this.filtroPesquisaTemp.alterarFiltroPesquisaOpcao(filtroPesquisaOpcao);
		
		this.listener.atualizarFiltroPesquisaOpcao(filtroPesquisaOpcao.toFiltroPesquisaOpcaoTO());
	}
	
	@Override
	public void alterarFiltroPesquisaOpcaoPadrao(String id, boolean padrao) {
		FiltroPesquisaOpcaoEntity filtroPesquisaOpcao = this.filtroPesquisaTemp.getFiltroPesquisaOpcao(Long.parseLong(id));
		filtroPesquisaOpcao.alterarPadrao(padrao);
		
		this.filtroPesquisaTemp.alterarFiltroPesquisaOpcao(filtroPesquisaOpcao);
		
		String sglTipoComponente =  this.filtroPesquisaTemp.getSglTipoComponente();
		// For CB and RB the whole option list is sent again; for other components only the changed
		// option.
		if ("CB".equals(sglTipoComponente) || "RB".equals(sglTipoComponente))
			this.listener.atualizarFiltroPesquisaOpcaoList(this.getFiltroPesquisaOpcaoTOList());
		else
			this.listener.atualizarFiltroPesquisaOpcao(filtroPesquisaOpcao.toFiltroPesquisaOpcaoTO());
	}
	
	@Override
	public void alterarFiltroPesquisaOpcaoDescricao(String id, String descricao) throws Exception {
		FiltroPesquisaOpcaoEntity filtroPesquisaOpcao = this.filtroPesquisaTemp.getFiltroPesquisaOpcao(Long.parseLong(id));
		
		//-------------------------------------
		//RN
		//-------------------------------------
		final EmptyEntityValidator val = new EmptyEntityValidator();

		// The description must be present and hold at most 80 characters; the option value below
		// follows the same rule.
		val.get("filtroDescricaoGrid").
			add(new NotNullValidator()).
			add(new NotEmptyStringValidator()).
			add(new LengthValidator().max(80L)).
			value(descricao);

		val.isValid();
		
		filtroPesquisaOpcao.alterarDescricao(descricao);
		
		this.filtroPesquisaTemp.alterarFiltroPesquisaOpcao(filtroPesquisaOpcao);
		
		this.listener.atualizarFiltroPesquisaOpcao(filtroPesquisaOpcao.toFiltroPesquisaOpcaoTO());
	}
	@Override
	public void alterarFiltroPesquisaOpcaoValor(String id, String valor) throws Exception {
		FiltroPesquisaOpcaoEntity filtroPesquisaOpcao = this.filtroPesquisaTemp.getFiltroPesquisaOpcao(Long.parseLong(id));
		
		//-------------------------------------
		//RN
		//-------------------------------------
		final EmptyEntityValidator val = new EmptyEntityValidator();

		val.get("valor").
			add(new NotNullValidator()).
			add(new NotEmptyStringValidator()).
			add(new LengthValidator().max(80L)).
			value(valor);

		val.isValid();
		
		filtroPesquisaOpcao.alterarValor(valor);
		
		this.filtroPesquisaTemp.alterarFiltroPesquisaOpcao(filtroPesquisaOpcao);
		
		this.listener.atualizarFiltroPesquisaOpcao(filtroPesquisaOpcao.toFiltroPesquisaOpcaoTO());
	}
	
	@Override
	public void alterarOrdemFiltroPesquisaOpcao(List<Long> ordemIds) {
		this.filtroPesquisaTemp.reordenarFiltroPesquisaOpcao(ordemIds);
	}
	
	@Override
	public void removerFiltroPesquisaOpcao(String id) {
		long idFiltroPesquisaOpcao = Long.parseLong(id);
		
		FiltroPesquisaOpcaoEntity filtroPesquisaOpcao = this.filtroPesquisaTemp.getFiltroPesquisaOpcao(idFiltroPesquisaOpcao);
		this.filtroPesquisaTemp.removerFiltroPesquisaOpcao(idFiltroPesquisaOpcao);
		
		this.listener.removerFiltroPesquisaOpcao(filtroPesquisaOpcao != null ? filtroPesquisaOpcao.toFiltroPesquisaOpcaoTO() : null);
	}
	
	@Override
	public void alterarIdConexaoBaseDeDados(String idConexao) {
		// A null or empty id means 0; a non-numeric text fails on the Long conversion.
		long l = (idConexao != null && !idConexao.isEmpty() ? new Long(idConexao).longValue() : 0L);
		
		this.indicador.alterarIndicadorConexaoBaseDeDados(l);
		
		this.listener.atualizarConexaoBaseDeDados(this.indicador.getIdIndicadorConexao());
	}

	@Override
	public void getIndicadorAgrupamentoList() throws WSException {
		// Reloads groupings, then sends the column choices (run header when present, otherwise
		// saved columns) and whether the type allows several series.
		getIndicadorAgrupamentoList(null, null, null, null, null);
		
		List<String> lista;
		if (headerColumnUpdated == null)
			lista = headerColumnLocal;
		else
			lista = headerColumnUpdated;

		indicadorAgrupamentoListener.retrieveColunaListContext(ModelUtil.configureComboToList(criarColumnComboTO(lista), true, false));
		
		indicadorAgrupamentoListener.isVariasSeries(this.indicador.getSglTipoGrafico().isVariasSeries());
	}

	public void getIndicadorAgrupamentoList(String termo, String descricao,	String nome, String coluna, String colunaDescricao) throws WSException {
		// The grid content is replaced by the list read from the database.
		IIndicadorAgrupamentoDAO dao = (IIndicadorAgrupamentoDAO) DAOFactory.getDao(IndicadorAgrupamento.class);
		List<IndicadorAgrupamentoTO> list = dao.getListByIndicador(this.indicador.getId().longValue(), termo, IndicadorAgrupamentoTO.class);
		slickGridIndicadorAgrupamento.clearItens();
		slickGridIndicadorAgrupamento.addItens(list);
		
		indicadorAgrupamentoListener.atualizaItems(list);
	}

	@Override
	public void addAgrupamento(IndicadorAgrupamentoTO to) throws WSException, ValidationException {

		// The order is one past the highest order of the rows not removed, or 0 for the first row.
		// Example: orders 0, 1 and 2 give 3.
		List<IndicadorAgrupamentoTO> list = slickGridIndicadorAgrupamento.getItens();
		
		list.removeAll(slickGridIndicadorAgrupamento.getItensRemovidos());
		
		Collections.sort(list);

		Long ordem = (list != null && !list.isEmpty() ? 
				list.get(list.size()-1).getOrdem() + 1L : 
				0L);
		
		to.setOrdem(ordem.byteValue());
		to.setIndicador(new ComboTO(this.indicador.getId().longValue(), null));

		boolean valid = true;
		List<IndicadorAgrupamentoTO> itens = slickGridIndicadorAgrupamento.getItens();
		List<IndicadorAgrupamentoTO> modificados = slickGridIndicadorAgrupamento.getModificados();
		
		// a column may only be used by one grouping
		if (to.getColuna() != null) {
			String colunaTO = (to.getColuna() != null ? to.getColuna() : "");

			if (itens.size() > 0) {
				for (IndicadorAgrupamentoTO indicadorAgrupamento : itens) {
					String s = (indicadorAgrupamento.getColuna() != null ? 
							indicadorAgrupamento.getColuna() : "");

					if (to.getId() != indicadorAgrupamento.getId() && colunaTO.equals(s)) {
						valid = false;
						break;
					}
				}
			}

			if (modificados.size() > 0 && valid) {
				for (IndicadorAgrupamentoTO indicadorAgrupamento : modificados) {
					String s = (indicadorAgrupamento.getColuna() != null ? 
							indicadorAgrupamento.getColuna() : "");

					if (to.getId() != indicadorAgrupamento.getId() && colunaTO.equals(s)) {
						valid = false;
						break;
					}
				}
			}

		}

		// A duplicate column is not added: the row's column is cleared and the grouping validator
		// runs on it instead, and the valid field records the outcome for gravarAgrupamento.
		if (valid) {
			this.valid = true;
			this.slickGridIndicadorAgrupamento.addItem(to);
			indicadorAgrupamentoListener.atualizaItem(to);
		} else {
			this.valid = false;
			to.setColuna(null);
			IndicadorAgrupamentoValidacaoLogica validator = new IndicadorAgrupamentoValidacaoLogica(true);
			validator.isValid(to.toEntity());
		}

	}

	@Override
	public void gravarAgrupamento(Long[] ids) throws Exception {
		// Saves the grid rows in ids through the grid DAO; the list is reloaded only when the last
		// addAgrupamento check passed.
		IndicadorAgrupamentoGridDAO dao = new IndicadorAgrupamentoGridDAO(IndicadorAgrupamento.class, this.slickGridIndicadorAgrupamento);
	
		List<IndicadorAgrupamentoTO> modificados = slickGridIndicadorAgrupamento.getModificados(ids);
		
		List<Long> idsNovos = new ArrayList<Long>();
		for (IndicadorAgrupamentoTO indicadorAgrupamentoTO : modificados) {
			if(!indicadorAgrupamentoTO.isIdnPersistido()) idsNovos.add(indicadorAgrupamentoTO.getId());
		}
		dao.save(ids, new SlickGridSaveCommand(indicadorAgrupamentoListener));
		dao.getSavedSuccessList();
		
		if(valid){
			this.getIndicadorAgrupamentoList(null, null, null, null, null);
		}
	}

	/**
	 * Same order rule as alterarOrdemFiltroGlobal, applied to the stored groupings: ids[i] takes
	 * the i-th stored order, bumped when it does not grow. Each row is persisted and the
	 * transaction committed; the screen gets the list as it was read before the change.
	 */
	@Override
	public void alterarOrdemAgrupamento(Long[] ids) throws Exception {
		if (ids != null && ids.length > 0) {

			IIndicadorAgrupamentoDAO dao = (IIndicadorAgrupamentoDAO) DAOFactory.getDao(IndicadorAgrupamento.class);

			List<IndicadorAgrupamentoTO> toList = dao.getListByIndicador(	this.indicador.getId().longValue(), null, IndicadorAgrupamentoTO.class);

			IndicadorAgrupamento iaDb;
			Long ordem = null;

			for (int i = 0; i < toList.size(); i++) {
				iaDb = (IndicadorAgrupamento) dao.findByPk(ids[i]);

				if (ordem == null) {
					ordem = toList.get(i).getOrdem();

				} else if (toList.get(i).getOrdem() <= ordem) {
					ordem++;

				} else {
					ordem = toList.get(i).getOrdem();

				}
				iaDb.setOrdem(ordem.byteValue());

				dao.persist(iaDb);
			}
			DAOFactory.getFactory().commitTransaction();

			indicadorAgrupamentoListener.atualizaItems(toList);
		}
	}

	@Override
	public void cancelarAgrupamento(Long[] ids) throws WSException {
		slickGridIndicadorAgrupamento.cancelar(ids, new SlickGridCancelCommand(indicadorAgrupamentoListener));
	}

	@Override
	public void removeAgrupamento(Long id) throws WSException {
		slickGridIndicadorAgrupamento.remove(id);
	}
	
	/**
	 * Drops pending grouping edits and reloads. It returns false, after flagging the screen, when
	 * a grouping column is missing from the last run header. Errors are printed and count as
	 * valid.
	 */
	@Override
	public boolean verificarAgrupamentosSql() {
		boolean z;
		
		try{
			this.cancelarAgrupamento(null);
			this.getIndicadorAgrupamentoList(null, null, null, null, null);
			boolean msgErroParams = false;
			 List<IndicadorAgrupamentoTO> itens = slickGridIndicadorAgrupamento.getItens();
			 for(IndicadorAgrupamentoTO indicadorAgrupamentoTo : itens){
				 if(headerColumnUpdated != null && !(headerColumnUpdated.contains(indicadorAgrupamentoTo.getColuna().toLowerCase()))){
					 msgErroParams = true;
					 break;
				 }
			 }
			if(msgErroParams){
				 listener.atualizaErroAgrupamentoList();
				 return false;
			 }else{
				 listener.atualizaRemoverErroAgrupamentoList();
				 return true;
			 }
		}catch(Exception e){
			e.printStackTrace();
			z = true;
		}
		return z;
	}
	
	
	@Override
	public void addParametro(IndicadorParametroTO to) throws WSException, ValidationException {
		
		// Rows are validated before they enter the grid, unlike groupings, whose check only looks
		// at column reuse.
		to.setIndicador(new ComboTO(this.indicador.getId().longValue(), null));
		IndicadorParametroValidacaoLogica validator = new IndicadorParametroValidacaoLogica();
		validator.isValid(to.toEntity());
		slickGridIndicadorParametro.addItem(to);
		indicadorParametroListener.atualizaItem(to);
	}
	
	@Override
	public void gravarParametro(Long[] ids) throws Exception {
		IndicadorParametroGridDAO dao = new IndicadorParametroGridDAO(IndicadorParametro.class, this.slickGridIndicadorParametro);
		
		// Rows not yet persisted are collected before the save; after it they get linked to the
		// series.
		List<IndicadorParametroTO> modificados = slickGridIndicadorParametro.getModificados(ids);
		
		List<Long> idsNovos = new ArrayList<Long>();
		for (IndicadorParametroTO indicadorParamTO : modificados) {
			if(!indicadorParamTO.isIdnPersistido()) idsNovos.add(indicadorParamTO.getId());
		}
		dao.save(ids, new SlickGridSaveCommand(indicadorParametroListener));
		List<IndicadorParametroTO> savedSuccessList = dao.getSavedSuccessList();
		this.slickGridIndicadorParametro.addItens(savedSuccessList);		
		
		// new parameters get linked to every series of the indicator
		if(idsNovos.size() > 0){
			// The series list is rebuilt from the aggregate on each access in this loop and gives
			// the series ids.
			Long[] series = new Long[this.getIndicadorSerieList().size()];
			for(int i = 0;i < this.getIndicadorSerieList().size(); i++){
				series[i] = this.getIndicadorSerieList().get(i).getIdIndicadorSerie();
			}
			
			// Every link for every new parameter is written in a single transaction.
			DAOFactory.getFactory().beginTransaction();
			for (Long id : idsNovos) {
				gravarSerieParam(series, id);	
			}
			DAOFactory.getFactory().commitTransaction();
		}
	}
	
	@Override
	public void getIndicadorParametroList() throws WSException {
		getIndicadorParametroList(null, null, null, null, null);
		
		List<String> lista;
		if (headerColumnUpdated == null)
			lista = headerColumnLocal;
		else
			lista = headerColumnUpdated;

		indicadorParametroListener.retrieveColunaListContext(ModelUtil.configureComboToList(criarColumnComboTO(lista), true, false));
		
		indicadorParametroListener.isVariasSeries(this.indicador.getSglTipoGrafico().isVariasSeries());
	}
	
	@Override
	public void getIndicadorSerie(ComboTO indicadorParametro, List<IndicadorSerieTO> indicadorSerieList) {
		// Builds one row per saved series, checked when the parameter is already linked to it.
		// Series with id 0 are skipped and reported through the unsaved flag.
		Set<Long> addedSeries = indicador.getAddedSerieParam(indicadorParametro.getIdLong());
		List<IndicadorSerieParamTO> indicadorSerieParamList = new ArrayList<IndicadorSerieParamTO>(0);
		boolean isUnsavedSeries = false;
		for (IndicadorSerieTO indicadorSerieTO : indicadorSerieList) {
			if (indicadorSerieTO.getIdIndicadorSerie() == 0L) {
				isUnsavedSeries = true;
				continue;
			}
			IndicadorSerieParamTO to = new IndicadorSerieParamTO();
			ComboTO indicadorSerie = new ComboTO(indicadorSerieTO.getIdIndicadorSerie(), indicadorSerieTO.getDescricao());
			to.setIndicadorParametro(indicadorParametro);
			to.setIndicadorSerie(indicadorSerie);
			to.setOrdem(indicadorSerieTO.getOrdem());
			to.setChecked(addedSeries.contains(to.getId()));
			indicadorSerieParamList.add(to);
		}
		
		indicadorParametroListener.atualizaSerieParamList(indicadorSerieParamList, isUnsavedSeries);
	}
	
	/**
	 * The repository compares the wanted links with the current ones and returns the links it
	 * added, which the aggregate then records for the parameter.
	 */
	@Override
	public void gravarSerieParam(Long[] idsIndicadorSerie, Long idParam) throws Exception {
		List<IndicadorSerieParamVO> newOnes = convertToVO(idsIndicadorSerie, idParam);
		List<IndicadorSerieParamVO> oldOnes = indicador.getIndicadorSerieParamVO(idParam);
		
		List<IndicadorSerieParamVO> added = indicadorRepository.saveSerieParam(newOnes, oldOnes);
		indicador.setSerieParam(added, idParam);
	}
	
	private List<IndicadorSerieParamVO> convertToVO(Long[] idsIndicadorSerie, Long idParam){
    	IndicadorSerieParamVOFactory factory;
    	List<IndicadorSerieParamVO> voList = new ArrayList<IndicadorSerieParamVO>(0);
		// Null or empty series ids give an empty list.
		if (idsIndicadorSerie != null && idsIndicadorSerie.length>0) {
	    	factory = new IndicadorSerieParamVOFactory();
			for (Long idIndicadorSerie : idsIndicadorSerie) {
				voList.add(factory.create(idIndicadorSerie, idParam));
			}
		}
		return voList;
    }

    @Override
    public void getIndicadorParametroList(final String termo, final String descricao, final String nome, final String coluna,
                                          final String colunaDescricao) throws WSException {
        final IIndicadorParametroDAO dao = (IIndicadorParametroDAO) DAOFactory.getDao(IndicadorParametro.class);
        final List<IndicadorParametroTO> list = dao.getListByIndicador(indicador.getId().longValue(), termo, descricao, nome,
                coluna, colunaDescricao, IndicadorParametroTO.class);
        slickGridIndicadorParametro.clearItens();
        slickGridIndicadorParametro.addItens(list);
        indicadorParametroListener.atualizaItems(list);
    }

    @Override
    public void cancelarParametro(final Long[] ids) throws WSException {
        slickGridIndicadorParametro.cancelar(ids, new SlickGridCancelCommand(indicadorParametroListener));
    }

    @Override
    public void removeParametro(final Long id) throws WSException {
        slickGridIndicadorParametro.remove(id);
    }

    @Override
    public void getIndicadorParametroParentList() throws WSException {
        getIndicadorParametroParentList(null, null, null, null);
    }

    /**
     * Runs the filter SQL of filtroPesquisaTemp and returns its columns as combos for choosing key
     * and description. Duplicate keys are checked except while the popup opens, and TX results
     * must hold one value of the right type. A PreparedStatementException root is turned into an
     * SQLException with its message; a null SQL sends an empty list.
     */
    @Override
    public List executarSqlFiltro(final String sql, final Usuario usuarioLogado, final boolean isAberturaPopup) throws Exception {
        try {
            List<ComboTO> headerTO = new ArrayList<ComboTO>();
            if (sql != null) {
                ECampoUsuarioLogado campoUsuarioLogado = null;
                if (filtroPesquisaTemp.getCampoUsuarioLogado() != null) {
                    campoUsuarioLogado = ECampoUsuarioLogado.valueOf(filtroPesquisaTemp.getCampoUsuarioLogado().toUpperCase());
                    campoUsuarioLogado.setUsuarioLogado(usuarioLogado);
                }
                final String nomeParametro = filtroPesquisaTemp.getNomeParametroUsuario();
                final boolean isDadosUsuario = filtroPesquisaTemp.isDadosUsuarioLogado();
                validarDadosSqlFiltro(sql, isDadosUsuario, nomeParametro);
                executeSqlFiltro = executeSql(sql, isDadosUsuario, nomeParametro, false, null, campoUsuarioLogado, null, executeSqlFiltro,
                        filtroPesquisaTemp.getConexao());
                if (!isAberturaPopup) {
                    validaChavesDuplicadas(executeSqlFiltro.getResult(), filtroPesquisaTemp);
                }
                final List<String> header = executeSqlFiltro.getHeader();
                headerTO = criarColumnComboTO(header);
                validResultSetForTextbox();
            }
            headerTO = ModelUtil.configureComboToList(headerTO, true, true);
            listener.atualizarSQLFiltroColumns(headerTO);
            return headerTO;
        } catch (final WSException e) {
            final Throwable t = ExceptionUtils.getRootCause(e);
            if ((t != null) && (Object) e instanceof PreparedStatementException) {
                throw new SQLException(t.getMessage());
            }
            throw e;
        }
    }

    @Override
    public boolean isSqlFiltersValid(final Usuario usuarioLogado) {
        // Runs every filter SQL, pointing filtroPesquisaTemp at each filter in turn because
        // executarSqlFiltro reads it, and clears it afterwards. Failures are collected by filter
        // id, with the SQL message appended for SQLException. The screen gets the map, and true
        // means none failed.
        final List<FiltroPesquisaEntity> filtroPesquisaList = indicador.getFiltroPesquisaList();
        final Map<Long, String> invalidFilters = new HashMap<Long, String>();
        for (final FiltroPesquisaEntity filtro : filtroPesquisaList) {
            filtroPesquisaTemp = filtro;
            final String sql = filtro.getSql();
            if ((sql != null) && !sql.isEmpty()) {
                try {
                    executarSqlFiltro(sql, usuarioLogado, false);
                } catch (final Exception e) {
                    String msg = AppMessages.get("standard.dashboard.sql.invalida");
                    if (e instanceof SQLException) {
                        msg += "(" + e.getMessage() + ")";
                    }
                    invalidFilters.put(filtro.getId().longValue(), msg);
                }
            }
        }
        limparFiltroPesquisaTemporario();
        listener.atualizaFiltrosInvalidos(invalidFilters);
        return invalidFilters.isEmpty();
    }

    @Override
    public boolean isChildrenValid() throws WSException {
        // Asks the DAO for inconsistent child indicators, sends them to the screen and returns
        // true when there are none.
        final IIndicadorDAO dao = (IIndicadorDAO) DAOFactory.getDao(Indicador.class);
        final List<IndicadorTO> indicadoresFilhos = dao.getIndicadoresFilhosInconsistentes(indicador.getId().longValue(), IndicadorTO.class);
        listener.atualizaIndicadoresFilhosInvalids(indicadoresFilhos);
        return indicadoresFilhos.isEmpty();
    }

    /**
     * For TX filters the result must be a single column with at most one row, and the value must
     * fit the type code. DT accepts date types or a parsable string; NF accepts BigDecimal or
     * digits with an optional point ("12.5" passes, "-3" and "1,5" fail); NI accepts Long or
     * digits only.
     */
    private void validResultSetForTextbox() throws WSException {
        final List<String> header = executeSqlFiltro.getHeader();
        final List<Map<String, Object>> res = executeSqlFiltro.getResult();
        final String sglTipoComponente = filtroPesquisaTemp.getSglTipoComponente();
        if ("TX".equals(sglTipoComponente)) {
            if ((header == null) || (res == null)) {
                throw new WSException("standard.dashboard.msg.consultasql.textbox.sem.valor");
            }
            if ((header.size() > 1) || (res.size() > 1)) {
                throw new WSException("standard.dashboard.msg.consultasql.textbox");
            }
            final Class<?> type = (Class<?>) executeSqlFiltro.getHeaderTypes().get(header.get(0));
            final String sglTipoDado = filtroPesquisaTemp.getSglTipoDado();
            final Object valor = res.get(0).values().iterator().next();
            if ("DT".equals(sglTipoDado)) {
                if (!type.equals(Date.class) && !type.equals(java.sql.Date.class)) {
                    Date date = null;
                    if (valor != null) {
                        date = DateUtil.stringToDate(valor.toString());
                    }
                    if (date == null) {
                        throw new WSException("standard.dashboard.msg.consulta.data.invalida");
                    }
                }
            } else if ("NF".equals(sglTipoDado)) {
                if (!type.equals(BigDecimal.class)) {
                    if ((valor == null) || !valor.toString().matches("^[0-9]+[.]?[0-9]*")) {
                        throw new WSException(AppMessages.get("standard.dashboard.msg.consulta.numero.invalido"));
                    }
                }
            } else if ("NI".equals(sglTipoDado)) {
                if (!type.equals(Long.class)) {
                    if ((valor == null) || !valor.toString().matches("[0-9]+")) {
                        throw new WSException(AppMessages.get("standard.dashboard.msg.consulta.numero.invalido"));
                    }
                }
            }
        }
    }

    @Override
    public List<ComboTO> executarSqlFiltroValues(final String sql, final Usuario usuarioLogado) throws Exception {
        try {
            List<ComboTO> listTO = new ArrayList<ComboTO>();
            if (!StringUtil.isEmpty(sql)) {
                ECampoUsuarioLogado campoUsuarioLogado = null;
                if (filtroPesquisaTemp.getCampoUsuarioLogado() != null) {
                    campoUsuarioLogado = ECampoUsuarioLogado.valueOf(filtroPesquisaTemp.getCampoUsuarioLogado().toUpperCase());
                    campoUsuarioLogado.setUsuarioLogado(usuarioLogado);
                }
                final String nomeParametro = filtroPesquisaTemp.getNomeParametroUsuario();
                final boolean isDadosUsuario = filtroPesquisaTemp.isDadosUsuarioLogado();
                validarDadosSqlFiltro(sql, isDadosUsuario, nomeParametro);
                executeSqlFiltro = executeSql(sql, isDadosUsuario, nomeParametro, false, null, campoUsuarioLogado, null, executeSqlFiltro,
                        filtroPesquisaTemp.getConexao());
                final List<Map<String, Object>> result = executeSqlFiltro.getResult();
                listTO = validaChavesDuplicadas(result, filtroPesquisaTemp);
            }
            return listTO;
        } catch (final WSException e) {
            final Throwable t = ExceptionUtils.getRootCause(e);
            if (t == null) {
                throw e;
            }
            throw new WSException(t.getMessage());
        }
    }

    @Override
    public void getIndicadorParametroParentList(final String termo, final String descricao, final String nome, final String coluna)
            throws WSException {
        // Collects the parameters of every ancestor. The parent comes from the stored indicator,
        // or from the aggregate's superior id when the indicator is not stored. The results are
        // added to the grid without clearing it.
        final IIndicadorDAO indicadorDAO = (IIndicadorDAO) DAOFactory.getDao(Indicador.class);
        final IIndicadorParametroDAO dao = (IIndicadorParametroDAO) DAOFactory.getDao(IndicadorParametro.class);
        Indicador parent;
        final Indicador indicador = (Indicador) indicadorDAO.findByPk(this.indicador.getId().longValue());
        if (indicador == null) {
            parent = (Indicador) indicadorDAO.findByPk(this.indicador.getIndicadorSuperior().longValue());
        } else {
            parent = indicador.getIndicadorSuperior();
        }
        final List<IndicadorParametroTO> list = new ArrayList<IndicadorParametroTO>();
        while (parent != null) {
            final long idParent = parent.getIdIndicador();
            list.addAll(dao.getListByIndicador(idParent, termo, descricao, nome, coluna, null, IndicadorParametroTO.class));
            parent = parent.getIndicadorSuperior();
        }
        slickGridIndicadorParametro.addItens(list);
        indicadorParametroListener.atualizaItems(list);
    }

    @Override
    public boolean isChanged() {
        return changed;
    }

    @Override
    public void setChanged(final boolean changed) {
        // Any explicit change of the flag also resets the confirmation flag.
        this.changed = changed;
        confirmou = false;
    }

    @Override
    public boolean isConfirmou() {
        return confirmou;
    }

    @Override
    public void alteraNomeParametroUL(final String nomeParametro) {
        nomeParamUL = nomeParametro;
    }

    /**
     * Checks that every :name in sql is known. Known names are the filter names (a view uses its
     * global filter's name, comma lists split), every ancestor's parameters, the logged-user name
     * set on screen, and the names of the ancestors' drill-down filters. Missing names are
     * reported together in one WSException.
     */
    @Override
    public void validaParametrosConsulta(final String sql) throws WSException, ValidationException, Exception {
        try {
            final Map<String, int[]> parametros = retornaParametros(sql);
            // capturar os parametros dos filtros
            final List<String> nomeParamFiltros = new ArrayList<String>();
            if (indicador.getFiltroPesquisaList() != null) {
                final Iterator<FiltroPesquisaEntity> it = indicador.getFiltroPesquisaList().iterator();
                while (it.hasNext()) {
                    final FiltroPesquisaEntity filtro = it.next();
                    // A filter name already listed is skipped, so shared names are added once.
                    if (nomeParamFiltros.indexOf(filtro.getNomeParametro()) == -1) {
                        final String param;
                        if (filtro.isIdnFiltroVisao()) {
                            final IFiltroPesquisaDAO dao = (IFiltroPesquisaDAO) DAOFactory.getDao(FiltroPesquisa.class);
                            final FiltroPesquisa global = (FiltroPesquisa) dao.findByPk(filtro.getFiltroPesquisaGlobal().longValue());
                            param = global.getNomeParametro();
                        } else {
                            param = filtro.getNomeParametro();
                        }
                        final String[] nomeParametro = param.split(",");
                        if (nomeParametro.length > 1) {
                            for (final String string : nomeParametro) {
                                nomeParamFiltros.add(string);
                            }
                        } else {
                            nomeParamFiltros.add(param);
                        }
                    }
                }
            }
            // obter parametros dos niveis superiores
            final IIndicadorParametroDAO daoIndParam = (IIndicadorParametroDAO) DAOFactory.getDao(IndicadorParametro.class);
            if (indicador.getIndicadorSuperior() != null) {
                boolean filho = true;
                final IIndicadorDAO indDao = (IIndicadorDAO) DAOFactory.getDao(Indicador.class);
                Long idIndicadorSuperior = indicador.getIndicadorSuperior().longValue();
                while (filho) {
                    final Indicador ind = (Indicador) indDao.findByPk(idIndicadorSuperior);
                    final List<IndicadorParametroTO> listIndParams = daoIndParam.getListByIndicador(idIndicadorSuperior, "",
                            null, null, null, null, IndicadorParametroTO.class);
                    for (final IndicadorParametroTO indicadorParametroTO : listIndParams) {
                        if (nomeParamFiltros.indexOf(indicadorParametroTO.getNome()) == -1) {
                            nomeParamFiltros.add(indicadorParametroTO.getNome());
                        }
                    }
                    if (ind != null) {
                        if (ind.getIndicadorSuperior() != null) {
                            idIndicadorSuperior = ind.getIndicadorSuperior().getIdIndicador();
                        } else {
                            filho = false;
                        }
                    } else {
                        filho = false;
                    }
                }
            }
            // obter parametros do user logado
            if (indicador.getNomeParametro() != null) {
                // The screen name nomeParamUL is added whenever it is set, whether or not the
                // indicator has a stored name.
                if (!nomeParamUL.isEmpty()) {
                    if (nomeParamFiltros.indexOf(nomeParamUL) == -1) {
                        nomeParamFiltros.add(nomeParamUL);
                    }
                } else if (!indicador.getNomeParametro().isEmpty()) {
                    if (indicador.getNomeParametro().equals(nomeParamUL)) {
                        if (nomeParamFiltros.indexOf(indicador.getNomeParametro()) == -1) {
                            nomeParamFiltros.add(indicador.getNomeParametro());
                        }
                    }
                }
            } else {
                if (!nomeParamUL.isEmpty()) {
                    if (!nomeParamUL.isEmpty()) {
                        if (nomeParamFiltros.indexOf(nomeParamUL) == -1) {
                            nomeParamFiltros.add(nomeParamUL);
                        }
                    }
                }
            }
            // obter filtros de drillDowns dos pais
            if (indicador.getIndicadorSuperior() != null) {
                final IIndicadorDAO indDao = (IIndicadorDAO) DAOFactory.getDao(Indicador.class);
                Long idIndicadorSuperior = indicador.getIndicadorSuperior().longValue();
                boolean filho = true;
                while (filho) {
                    final Indicador ind = (Indicador) indDao.findByPk(idIndicadorSuperior);
                    if (ind != null) {
                        final List<FiltroPesquisa> listaFP = ind.getFiltroPesquisaList();
                        for (final FiltroPesquisa filtroPesquisa : listaFP) {
                            if (filtroPesquisa.getIdnDrillDown() == 1) {
                                if (nomeParamFiltros.indexOf(filtroPesquisa.getNomeParametro()) == -1) {
                                    final String[] nomesParametro = filtroPesquisa.getNomeParametro().split(",");
                                    for (final String string : nomesParametro) {
                                        nomeParamFiltros.add(string);
                                    }
                                }
                            }
                        }
                        if (ind.getIndicadorSuperior() != null) {
                            idIndicadorSuperior = ind.getIndicadorSuperior().getIdIndicador();
                        } else {
                            filho = false;
                        }
                    } else {
                        filho = false;
                    }
                }
            }
            final List<String> nomeParametrosSql = new ArrayList<String>();
            for (final Map.Entry<String, int[]> entry : parametros.entrySet()) {
                nomeParametrosSql.add(entry.getKey());
            }
            // verificar se todos os parâmetros do SQL estão cadastrados
            final List<String> parametrosFaltantes = new ArrayList<String>();
            for (final String nomeParamSql : nomeParametrosSql) {
                boolean achou = false;
                for (final String nomeParamFiltro : nomeParamFiltros) {
                    if (nomeParamSql.equals(nomeParamFiltro)) {
                        achou = true;
                        break;
                    }
                }
                if (!achou) {
                    parametrosFaltantes.add(nomeParamSql);
                }
            }
            // Missing names are joined with " ,": missing a and b give "a ,b" after the message.
            if (parametrosFaltantes.size() > 0) {
                final StringBuilder sb = new StringBuilder();
                final Iterator<String> iterator = parametrosFaltantes.iterator();
                while (iterator.hasNext()) {
                    final String string = iterator.next();
                    if (iterator.hasNext()) {
                        sb.append(string + " ,");
                    } else {
                        sb.append(string);
                    }
                }
                throw new WSException(AppMessages.get("standard.dashboard.sql.erro.parametro") + sb.toString());
            }
        } catch (final WSException e) {
            final Throwable t = ExceptionUtils.getRootCause(e);
            if (t == null) {
                throw e;
            }
            throw new WSException(t.getMessage());
        }
    }

    /**
     * Returns the named parameters (":name") of the SQL statement, each mapped
     * to the 1-based positions where it occurs. Text inside single or double
     * quotes is ignored.
     *
     * @param   query       an SQL statement string
     *
     * @return   a map from parameter name to its positions in the statement
     */
    public static Map<String, int[]> retornaParametros(final String query) {
        final int length = query.length();
        final Map<String, int[]> paramMap = new HashMap<String, int[]>();
        final StringBuffer parsedQuery = new StringBuffer(length);
        boolean inSingleQuote = false;
        boolean inDoubleQuote = false;
        final Map<String, List<Integer>> params = new HashMap<String, List<Integer>>();
        int index = 1;

        char c;
        for (int i = 0; i < length; i++) {
            c = query.charAt(i);
            if (inSingleQuote) {
                if (c == '\'') {
                    inSingleQuote = false;
                }
            } else if (inDoubleQuote) {
                if (c == '"') {
                    inDoubleQuote = false;
                }
            } else {
                if (c == '\'') {
                    inSingleQuote = true;
                } else if (c == '"') {
                    inDoubleQuote = true;
                } else if (c == ':' && i + 1 < length &&
                    Character.isJavaIdentifierStart(query.charAt(i + 1))) {
                    // A colon counts only when followed by a Java identifier start, and the name
                    // runs over identifier characters. Example: "where a = :id and b = ':x' or c =
                    // :id2" gives id and id2 only, because the quoted :x is skipped.
                    int j = i + 2;
                    while (j < length && Character.isJavaIdentifierPart(query.charAt(j))) {
                        j++;
                    }
                    final String name = query.substring(i + 1, j);
                    c = '?'; // replace the parameter with a question mark
                    i += name.length(); // skip past the end of the parameter

                    List<Integer> indexList = params.get(name);
                    if (indexList == null) {
                        indexList = new LinkedList<Integer>();
                        params.put(name, indexList);
                    }
                    // Positions count occurrences across all names, so a repeated name gets
                    // several. Example: ":a, :b, :a" gives a at 1 and 3, b at 2.
                    indexList.add(Integer.valueOf(index));

                    index++;
                }
            }
            parsedQuery.append(c);
        }
        // replace the lists of Integer objects with arrays of ints
        Iterator<Map.Entry<String, List<Integer>>> itr = params.entrySet().iterator();
        while (itr.hasNext()) {
            final Map.Entry<String, List<Integer>> entry = itr.next();
            final List<Integer> list = entry.getValue();
            final int[] indexs = new int[list.size()];
            for (int i = 0; i < list.size(); i++) {
                indexs[i] = list.get(i).intValue();
            }
            paramMap.put(entry.getKey(), indexs);
        }
        return paramMap;
    }

    public void fixFiltroPesquisa() throws Exception {
        // For a stored indicator, replaces the aggregate's filters with those freshly loaded from
        // the database; an unsaved indicator is left as it is.
        final Identity<IIndicadorAggregate> idIA = indicador.getId();
        if (!idIA.isNew()) {
            final IndicadorAggregateRepository indicadorRepository = new IndicadorAggregateRepository();
            final IIndicadorAggregate iTemp = indicadorRepository.getByPk(idIA.longValue());
            if (iTemp != null) {
                indicador.setFiltroPesquisaMap(iTemp.getFiltroPesquisaMap());
            }
        }

    }


    @Override
    public boolean isNovo() {
        return isNovo;
    }

    @Override
    public void setNovo(final boolean isNovo) {
        // Only false is taken, so the flag can't go back to new.
        if (!isNovo) {
            this.isNovo = isNovo;
        }
    }

    @Override
    public void alterarCampoDescricao(final String campoDescricao) {
        filtroPesquisaTemp.alterarCampoDescricao(campoDescricao);
        listener.atualizaCampo(campoDescricao);
    }

    @Override
    public void alterarCampoChave(final String campoChave) {
        filtroPesquisaTemp.alterarCampoChave(campoChave);
        listener.atualizaCampo(campoChave);
    }

    @Override
    public void alterarTipoDado(final Long tipoDado, final String sgl) throws WSException {
        if (tipoDado != null) {
            filtroPesquisaTemp.alterarTipoDado(new Identity(tipoDado));
        }
    }

    @Override
    public void alteraUsaParamUserFiltro(final boolean usaParam) {
        filtroPesquisaTemp.setDadosUsuarioLogado(usaParam);
    }

    @Override
    public void alterarNomeParametroUsuario(final String nomeParamentro) {
        filtroPesquisaTemp.setNomeParametroUsuario(nomeParamentro);
        listener.atualizaCampo(nomeParamentro);

    }

    @Override
    public void alterarCampoParametroUsuario(final String campoUsuario) {
        filtroPesquisaTemp.setCampoUsuarioLogado(campoUsuario);
        listener.atualizaCampo(campoUsuario);
    }
    
    @Override
    public void alterarConexao(Long idConexao) throws WSException {
        Conexao conexao = null;
        ComboTO conexaoTO = null;
        // A null or 0 id clears the working filter's connection, and the screen then gets null.
        if (idConexao != null && idConexao != 0) {
            final IConexaoDAO dao = (IConexaoDAO) DAOFactory.getDao(Conexao.class);
            conexao = (Conexao) dao.findByPk(idConexao);
            conexaoTO = new ComboTO(conexao.getPK(), conexao.getDescricao());
        }
        filtroPesquisaTemp.alterarConexao(conexao);
        listener.atualizaConexao(conexaoTO);
        
    }








	
	
	
	
	
	/**
	 * Fills in descriptions for masks and units that arrive with only an id, on the indicator TO
	 * and on each series, by loading their entities.
	 */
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

	/**
	 * A combo needs loading when it has an id but no description.
	 */
	private boolean isValidTO(ComboTO to){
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
		// First page of 25 rows with no search criteria.
		getFiltroPesquisaGlobalList(null, null, null, null, null, null, 0, 25); //pega de 25 em 25 da lista (PÁGINA 0)			
	}
	
	
	@Override
	public void getFiltroPesquisaGlobalList(String descricao, Long conexao, String nomeParametro, Byte[] idnAtivo, String termo, Byte[] idnConfirmado, int first, int rowsPg) throws WSException {
		// The criteria are kept so alterarOrdemFiltroGlobal can fetch the same page again.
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
			
			
			// SQL filters without a named connection are shown with id 0 and the default
			// connection label.
			if(ESglTipoFiltro.SQL.toString().equals(to.getSglTipoFiltro()) && (to.getConexao() == null || to.getConexao().getDescricao() == null)){
				
				to.setConexao(new ComboTO(Long.valueOf(0), AppMessages.get("cubo.base.dados.padrao")));
			}
			
			FiltroPesquisa fpDb  = (FiltroPesquisa)dao.findByPk(to.getId());
			
			FiltroPesquisaEntityFactory factory = new FiltroPesquisaEntityFactory();
			FiltroPesquisaEntity fpe = factory.createFrom(fpDb);
			
			filtroPesquisaMap.put(to.getId(), fpe);
			
		}
		
		filtroPesquisaListener.atualizaItems(list);
		filtroPesquisaListener.atualizaCount(sr.getCount().intValue());
		
	}
	
	public List<ComboTO> getConexaoList() throws WSException {
		// The default connection entry, id 0, comes first, followed by the active connections.
		List<ComboTO> listTO = new ArrayList<ComboTO>(); 
		IConexaoDAO dao = (IConexaoDAO) DAOFactory.getDao(Conexao.class);
		ConexaoQueryBuilder query = ConexaoQueryBuilder.and().somenteAtivos();
		
		List<Conexao> list = dao.execute(query.getQueryObject());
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
		listener.atualizaNomeParemetro(nomeParam);
		
	}
	
	/**
	 * True when the selected connection id is among the connections offered for the indicator.
	 */
	public boolean validaDadoConexaoAtiva() {
		boolean ativa = false;
		for (int i = 0; i < indicador.getIndicadorConexaoVO().getConexoesTOList().size(); i++) {
			long id = Long.parseLong((indicador.getIndicadorConexaoVO().getConexoesTOList().get(i)).getId());
			if(id == indicador.getIndicadorConexaoVO().getIdIndicadorConexao()) {
				ativa = true;
				break;
			}
		}
		return ativa;
	}
		
	@Override
	public void getFiltroCorList() throws WSException {
		// Rebuilds the color grid from the stored comma-separated list: position j gets id j and
		// order j+1. Example: "#ff0000,#00ff00," gives two rows with ids 0 and 1 and orders 1 and
		// 2, since split drops the trailing empty entry.
		List<FiltroCorTO> listTO = new ArrayList<FiltroCorTO>(); 
		slickGridFiltroCor = new SlickGridComponent<FiltroCorTO>(Indicador.class, FiltroCorTO.class);
		
		String corOrdenada = getCorOrdenada(indicador.getId().longValue());
		
		if(corOrdenada != null && !corOrdenada.isEmpty()){
			String[] corOrdenadaArray = corOrdenada.split(",");
			
			for (int j = 0; j < corOrdenadaArray.length; j++) {
				FiltroCorTO filtroCorTO = new FiltroCorTO();
				filtroCorTO.setCorHexadecimal(corOrdenadaArray[j]);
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
		
		// A new color gets an id equal to the current count and order count+1, while an existing
		// one keeps its id and order. The list is stored after every add.
		List<FiltroCorTO> corList = slickGridFiltroCor.getItens();
		
		FiltroCorTO itemTO = slickGridFiltroCor.getItem(to.getId());
		if(itemTO == null){
			to.setId(Long.valueOf(corList.size()));
			to.setOrdem(corList.size() + 1);
		} else {
			to.setId(itemTO.getId());
			to.setOrdem(itemTO.getOrdem());
		}
		
		slickGridFiltroCor.addItem(to);
		indicadorFiltroCorListener.atualizaItem(to);
		
		saveCor(null);
	}
	
	@Override
	public void saveCor(Long[] ids) throws WSException{
		if(indicador != null){
			
			// Sorts the grid colors by order and stores them with a comma after each, e.g.
			// "#ff0000,#00ff00,", which is the form getFiltroCorList reads back.
			List<FiltroCorTO> corList = slickGridFiltroCor.getItens();
			
			StringBuilder sb = new StringBuilder();
			
			if(corList != null){
				Collections.sort( corList, new ComparaLongs(new IRetornaLong() {
		 			public long getLong(Object objeto) {
		 				return ((FiltroCorTO) objeto).getOrdem();
		 			}
	 			}));
			}
			
			for (FiltroCorTO filtroCorTO : corList) {
				sb.append(filtroCorTO.getCorHexadecimal());
				sb.append(",");
			}
			IndicadorFiltroCorGridDAO dao = new IndicadorFiltroCorGridDAO(indicador, slickGridFiltroCor);
		
			dao.save(sb.toString(), Long.valueOf(indicador.getId().longValue()));

		}
	}
	
	@Override
	public void ordenarCor(Long[] ids) throws Exception {
		
		// ids lists the grid ids in their new order; the i-th gets order i, starting at 0. The
		// list is stored after each row, and ids needs as many entries as the grid.
		List<FiltroCorTO> toList = slickGridFiltroCor.getItens();
		
		List<FiltroCorTO> auxList = new ArrayList<FiltroCorTO>();
		
		for(int i = 0; i < toList.size(); i++){			
			FiltroCorTO to = slickGridFiltroCor.getItem(ids[i]);
			to.setOrdem(i);
			to.setId(Long.valueOf(ids[i]));
			auxList.add(to);
			slickGridFiltroCor.addItem(to);
			saveCor(null);
		}
		
		indicadorFiltroCorListener.atualizaItems(auxList);
		
	}
	
	public String getCorOrdenada(Long idIndicador) throws WSException {
		IIndicadorDAO indDao = (IIndicadorDAO) DAOFactory.getDao(Indicador.class);
		Indicador i = (Indicador) indDao.findByPk(indicador.getId().longValue());
		
		String corOrdenada = null;
		
		if(i != null){
			corOrdenada = i.getCorOrdenada();
		}
		
		return corOrdenada;
	}

	@Override
	public void removerCor(Long id) throws WSException {
		FiltroCorTO item = slickGridFiltroCor.getItem(id);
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
		
		listener.atualizaPreviewDataDinamica(dataInicioEFim[0], dataInicioEFim[1]);
	}
	
	@Override
	public Map<String, Class> getSqlResultHeaderTypes() {
		return this.sqlResultHeaderTypes;
	}
	
	public String getParametroTema() {
		// The theme name comes from the parameter service in lower case; it is empty when the
		// lookup fails.
		String tema = "";
		try {
			tema = getParams.getString("sim3gm.dashboard.tematabela");
		} catch (WSException e) {
			e.printStackTrace();
		}
		return tema.toLowerCase();
	}
	
	public String exportarFiltroPesquisaGlobalXML(Long id) {
		// Writes the global filter as XStream XML into the system temp directory, named exportado_
		// plus the description without accents or special characters, and returns the path. On any
		// failure the error is printed and the temp directory's own path is returned.
		String pathExport = System.getProperty("java.io.tmpdir");
		File file = new File(pathExport);
		try {
			IFiltroPesquisaDAO daoFP = (IFiltroPesquisaDAO) DAOFactory.getDao(FiltroPesquisa.class);
			FiltroPesquisa filtroPesquisa = (FiltroPesquisa) daoFP.findByPk(id);
			System.out.println("");
			FiltroPesquisaTO to = new FiltroPesquisaTO().parseTO(filtroPesquisa);
			XStream xstream = new XStream();
			String xml = xstream.toXML(to);
			byte[] dataToWrite = xml.toString().getBytes();
			file =  new File(pathExport,"exportado_" + StringUtil.retiraAcentoCarEspeciais(to.getDescricao()) + ".xml"); 
			FileOutputStream out = new FileOutputStream(file);
			out.write(dataToWrite);
			out.flush();
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return file.getAbsolutePath();
	}
	
	public void gravarfiltropesquisaGlobal(FiltroPesquisa entity) throws WSException {
		// Persists a global filter, then each of its options pointed back to it, in one
		// transaction, and refreshes the entity afterwards. A ValidationException is logged and
		// rethrown as WSException.
		try {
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
			dao.refresh(entity);
		} catch (ValidationException e) {

			Log.getLogger(this.getClass()).error("erro ao persistir filtro global");
			throw new WSException(e);
		}
	}

	public String getQtdRegistrosExibir() {
		return indicador.getQtdRegistrosExibir();
	}

	public EventDelegatorFactory.IEventDelegator<IConsultaListener> getEventDelegatorConsulta() {
		return (EventDelegatorFactory.IEventDelegator) consultaListener; 
	}
	public void getListConsulta(String termo, String descricao, Long base, 
			int first, int rowsPg) throws Exception {
		IConsultaDAO dao = (IConsultaDAO) DAOFactory.getDao(Consulta.class);
		// The same one-element array is passed for both flag arguments of the query search.
		Byte[] idn  = {1};
		SearchReturn sr = dao.getList(termo, descricao, idn, idn, base,first, 
				rowsPg, ConsultaTO.class);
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
		// Saved numeric columns take precedence over those of the last run; with neither list set
		// the answer is false.
		boolean contains = false;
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
		return textoValorVazioMapTemp.get(descricao);
	}

	public void changeTextoValorVazioValue(String coluna, String valor)
			throws ValidationException {
	 
			// texto de valor vazio limitado a 80 caracteres
			EntityValidatorTemplate val = new EmptyEntityValidator(
					AppMessages.get("validation.string.tamanhomaximoexcedido",
							Integer.valueOf(80))
					);
			// Empty-value texts may hold at most 80 characters; a valid one is stored for the
			// column, replacing any earlier value.
			val.get("quandovazio").add(
					new LengthValidator().max(80L)
					).value(valor);
			val.isValid(null);
		
		textoValorVazioMapTemp.put(coluna, valor);
	}

	public Map<String, String> getTextoValorVazioMap() {
		return textoValorVazioMapTemp;
	}
}
