package com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.facade.cadastro;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IIndicadorColunaDAO;
import com.dorrotec.sim3g.dao.api.IIndicadorDAO;
import com.dorrotec.sim3g.dao.api.executesql.to.ResultPreparedStatementTO;
import com.dorrotec.sim3g.entity.api.model.Consulta;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisa;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.entity.api.model.IndicadorAgrupamento;
import com.dorrotec.sim3g.entity.api.model.IndicadorColuna;
import com.dorrotec.sim3g.entity.api.model.IndicadorMapaCategoria;
import com.dorrotec.sim3g.entity.api.model.IndicadorMapaIntervalo;
import com.dorrotec.sim3g.entity.api.model.IndicadorParametro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.dashboard.api.consulta.listener.IConsultaListener;
import com.dorrotec.sim3g.modulo.dashboard.api.consulta.to.ConsultaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.enumeration.ECampoUsuarioLogado;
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
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.DadosIniciaisIndicadorTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.FiltroCorTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.FiltroPesquisaGlobalTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.FiltroPesquisaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorAgrupamentoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorGraficoTabelaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorMapaCategoriaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorMapaIntervaloTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorParametroTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorTabelaTotalTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorTextoFormatacaoTO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisa.model.FiltroPesquisaEntity;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IIndicadorAggregate;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IndicadorAggregateRepository;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.sequence.ISequenceGenerator;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Editing facade for one indicator aggregate. It keeps the grid components, the working maps taken
 * from the aggregate, the last SQL results and the column header lists for that one instance.
 */
public class IndicadorFacade implements IIndicadorFacade {

    private static final Class Conexao = null;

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

    private String seqGenGraficoTabelaKey;
    private String seqGenTextoFormatacaoKey;
    private String tabelaColunaTemp;
    private String textoColunaTemp;
    private String tabelaTotalColunaTemp;
    private Map<String, Map<Long, IndicadorTextoFormatacaoTO>> textoFormatacaoMapTemp;
    private Map<String, String> textoValorVazioMapTemp;
    private Map<String, Map<Long, IndicadorTextoFormatacaoTO>> tabelaFormatacaoMapTemp;
    private Map<String, Map<Long, IndicadorTabelaTotalTO>> tabelaTotalMapTemp;

    private FiltroPesquisaEntity filtroPesquisaTemp;
    private FiltroPesquisaEntity filtroPesquisaOriginal;
    private Map<String, IndicadorGraficoTabelaTO> graficoTabelaListTemp;
    private Map<String, IndicadorAgrupamentoTO> agrupamentoListTemp;

    private ResultPreparedStatementTO executeSql;
    private ResultPreparedStatementTO executeSqlFiltro;

    private List<String> headerColumnUpdated;
    private List<String> headerColumnNumeric;
    private List<String> headerColumnLocal;
    private List<String> headerColumnNumericLocal;
    private List<String> headerColumnDateLocal;
    private List<String> headerColumnDate;
    private String SglNumeric = "NUMERIC";
    private String SglTexto = "TEXTO";
    private String SglDate = "DATE";

    private Map<String, Class> sqlResultHeaderTypes;

    private String nomeParamUL = "";
    private Map<String, ComboTO> textoColunaMap;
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
    private boolean valid;
    private boolean changed = false;
    private boolean confirmou = false;
    private boolean isNovo = true;

    private ISequenceGenerator sequence = null;

    private IGetParam getParams;

    /**
     * The aggregate is read here to fill the category and interval grids and the four formatting
     * and total maps. Later changes to the aggregate are not pulled into the grids by this
     * constructor.
     */
    public IndicadorFacade(IIndicadorAggregate indicador) throws WSException {
        this.indicador = indicador;
        // Each listener field holds the delegator made by EventDelegatorFactory. The getters below
        // cast these same objects to IEventDelegator so that callers can register listeners on
        // them.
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
        // Sequence keys get the creation time in milliseconds as a suffix. Two facades created in
        // different milliseconds therefore draw from different sequences. Two created in the same
        // millisecond share a key.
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

        // These four maps are the ones the aggregate returns, kept as the working copies for text
        // formatting, empty-value text, table formatting and table totals.
        textoFormatacaoMapTemp = indicador.getIndicadorTextoFormatacaoTOMap();
        textoValorVazioMapTemp = indicador.getIndicadorTextoValorVazioTOMap();

        tabelaFormatacaoMapTemp = indicador.getIndicadorTabelaFormatacaoTOMap();
        tabelaTotalMapTemp = indicador.getIndicadorTabelaTotalTOMap();

        getParams = (IGetParam) ServiceManager.get(IGetParam.class);
        // Every new facade clears the parameter caches, so a value read later through getParams is
        // fetched again.
        getParams.clearCaches();
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<IIndicadorFacadeListener> getEventDelegator() {
        // The cast only succeeds if the delegator from createEventDelegator also implements
        // IEventDelegator; otherwise it throws ClassCastException. The same holds for every getter
        // below.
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
     * Builds the data that opens the indicator editor. An indicator flagged as inconsistent has
     * its SQL run again before the column lists are loaded.
     */
    public DadosIniciaisIndicadorTO getDadosIniciaisIndicadorTO(Usuario logado) throws WSException {
        DadosIniciaisIndicadorTO dados = new DadosIniciaisIndicadorTO();
        dados.setIndicador(getIndicadorTO());
        dados.setTipoGraficoList(getTipoGraficoTOList());
        dados.setFiltroPesquisaList(getFiltroPesquisaTOList());

        if (dados.getIndicador().getIdnInconsistente() == 1) {
            String nomeParametro = dados.getIndicador().getNomeParametro();
            // A null parameter name becomes "" only for alteraNomeParametroUL. executarSql below
            // still receives the value straight from the TO, which may be null.
            if (nomeParametro == null)
                nomeParametro = "";

            alteraNomeParametroUL(nomeParametro);

            try {
                // The IDUSUARIO constant carries the logged user into executarSql. Because it is
                // an enum constant, the user set here stays on the shared constant after the call.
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

        getSqlColumnsLocal(logado);
        // Only the lists filled by a SQL run are reset here. The Local lists read from stored
        // columns keep their contents for this facade.
        headerColumnUpdated = null;
        headerColumnNumeric = null;
        headerColumnDate = null;

        return dados;
    }

    /**
     * Fills headerColumnLocal, headerColumnNumericLocal and headerColumnDateLocal from the columns
     * stored for this indicator. Each list is created lazily and stays null when no matching
     * column exists.
     */
    private void getSqlColumnsLocal(Usuario logado) {

        try {
            IIndicadorColunaDAO indColDao = DAOFactory.getDao(IndicadorColuna.class);
            List<IndicadorColuna> listaIndCol = indColDao.getListByIndicador(indicador.getId(), IndicadorColuna.class);
            // When no stored columns exist, the indicator SQL is run instead. The loop below then
            // does nothing, so the Local lists keep whatever they held before.
            if (listaIndCol.size() == 0)
                getSQlColumns(logado);

            for (IndicadorColuna indicadorColuna : listaIndCol) {
                if (headerColumnLocal == null)
                    headerColumnLocal = new ArrayList<>();

                // Repeated calls on the same facade append to the same lists. Skipping names
                // already present keeps each list free of duplicates.
                addIfNotContains(headerColumnLocal, indicadorColuna.getColuna());

                // Only the NUMERIC and DATE tags get their own list. A column of any other type
                // goes only into headerColumnLocal.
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

    /**
     * Membership is checked with equals by a linear scan. The raw List type lets this one helper
     * serve every header list.
     */
    private void addIfNotContains(List list, Object object) {
        if (!list.contains(object))
            list.add(object);
    }

    /**
     * Runs the indicator SQL for the logged user and keeps the result in executeSql. A null or
     * empty SQL runs nothing and leaves executeSql as it was.
     */
    private void getSQlColumns(Usuario logado) {

        if (indicador.getSql() != null) {
            int length = indicador.getSql().length;

            try {
                if (length > 0) {
                    IIndicadorDAO indicadorDAO = DAOFactory.getDao(Indicador.class);

                    String nomeCampo = null;
                    Object campoValue = null;

                    // The stored field name is upper-cased and looked up with valueOf. An unknown
                    // name throws IllegalArgumentException, which the final catch absorbs, so no
                    // SQL runs.
                    if (indicador.getCampoUsuarioLogado() != null) {
                        ECampoUsuarioLogado campoUsuarioLogado = ECampoUsuarioLogado
                                .valueOf(indicador.getCampoUsuarioLogado().toUpperCase());
                        campoUsuarioLogado.setUsuarioLogado(logado);
                        nomeCampo = campoUsuarioLogado.getCampoName();
                        campoValue = campoUsuarioLogado.getCampoValue();
                    } else {
                        // Without a configured field, the query is filtered by idUsuario with the
                        // logged user's id.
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

}
