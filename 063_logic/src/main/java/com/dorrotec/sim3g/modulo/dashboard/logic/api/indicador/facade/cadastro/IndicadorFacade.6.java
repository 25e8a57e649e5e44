package com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.facade.cadastro;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IRetornaLong;
import com.dorrotec.entity.util.api.comparator.ComparaLongs;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IConexaoDAO;
import com.dorrotec.sim3g.dao.api.IFiltroPesquisaDAO;
import com.dorrotec.sim3g.dao.api.IIndicadorDAO;
import com.dorrotec.sim3g.dao.api.IIndicadorParametroDAO;
import com.dorrotec.sim3g.dao.api.executesql.to.ResultPreparedStatementTO;
import com.dorrotec.sim3g.entity.api.enums.ESglTipoGrafico;
import com.dorrotec.sim3g.entity.api.model.Conexao;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisa;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.entity.api.model.IndicadorParametro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.enumeration.ECampoUsuarioLogado;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacade;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacadeListener;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFiltroPesquisaListener;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.FiltroPesquisaGlobalTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorAgrupamentoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorGraficoTabelaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorParametroPreVisualizacaoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorParametroTO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisa.model.FiltroPesquisaEntity;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisa.model.FiltroPesquisaEntityFactory;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IIndicadorAggregate;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IndicadorAggregateRepository;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.tabela.model.IndicadorGraficoTabelaVO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.sequence.ISequenceGenerator;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.exception.ExceptionUtils;

public class IndicadorFacade implements IIndicadorFacade {

    private static final Class Conexao = null;
    /**
     * sequence.
     */
    private ISequenceGenerator sequence = null;
    /**
     * indicador.
     */
    private IIndicadorAggregate indicador;
    /**
     * indicadorRepository.
     */
    private IndicadorAggregateRepository indicadorRepository;
    /**
     * seqGenGraficoTabelaKey.
     */
    private String seqGenGraficoTabelaKey;
    /**
     * graficoTabelaListTemp.
     */
    private Map<String, IndicadorGraficoTabelaTO> graficoTabelaListTemp;
    /**
     * executeSql.
     */
    private ResultPreparedStatementTO executeSql;
    /**
     * headerColumnDate.
     */
    private List<String> headerColumnDate;
    /**
     * headerColumnNumeric.
     */
    private List<String> headerColumnNumeric;
    /**
     * headerColumnNumericLocal.
     */
    private List<String> headerColumnNumericLocal;
    /**
     * headerColumnUpdated.
     */
    private List<String> headerColumnUpdated;
    /**
     * changed.
     */
    private boolean changed = false;
    /**
     * confirmou.
     */
    private boolean confirmou = false;
    /**
     * slickGridIndicadorParametro.
     */
    private SlickGridComponent<IndicadorParametroTO> slickGridIndicadorParametro;
    /**
     * slickGridIndicadorAgrupamento.
     */
    private SlickGridComponent<IndicadorAgrupamentoTO> slickGridIndicadorAgrupamento;
    /**
     * listener.
     */
    private IIndicadorFacadeListener listener;
    /**
     * filtroPesquisaTemp.
     */
    private FiltroPesquisaEntity filtroPesquisaTemp;
    /**
     * filtroPesquisaListener.
     */
    private IIndicadorFiltroPesquisaListener filtroPesquisaListener;
    /**
     * filtroPesquisaDescricao.
     */
    private String filtroPesquisaDescricao;
    /**
     * filtroPesquisaConexao.
     */
    private Long filtroPesquisaConexao;
    /**
     * filtroPesquisaNomeParametro.
     */
    private String filtroPesquisaNomeParametro;
    /**
     * filtroPesquisaIdnAtivo.
     */
    private Byte[] filtroPesquisaIdnAtivo;
    /**
     * filtroPesquisaTermo.
     */
    private String filtroPesquisaTermo;
    /**
     * filtroPesquisaIdnConfirmado.
     */
    private Byte[] filtroPesquisaIdnConfirmado;
    /**
     * filtroPesquisaFirst.
     */
    private int filtroPesquisaFirst;
    /**
     * filtroPesquisaRowsPg.
     */
    private int filtroPesquisaRowsPg;

    /**
     * Rebuilds the working column list, keyed by chave. With an executed result it follows the
     * result header: existing columns keep their key and settings, saved columns not yet listed
     * are brought back, unknown columns are appended with defaults, and columns absent from the
     * header are dropped. Without a result it is refilled from the saved columns only. Any
     * failure, WSException included, is rewrapped in a new WSException.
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

                // Starts with every key already listed. Each result column that is kept takes its
                // key out, so the keys left at the end belong to columns the new result no longer
                // has, and they are removed below. Restored and new columns are added after this
                // copy is made, so they are never removed.
                Set<String> keys = new HashSet<String>(graficoTabelaListTemp.keySet());
                /** Máscara padrão. */
                ComboTO mascaraPadrao = null;
                boolean isMascaraPadrao = true;

                // A null header leaves the list untouched: nothing is added and nothing is
                // removed.
                if (header != null) {
                    // Atualiza as informacoes de acordo com o resultado da
                    // consulta sql
                    for (Iterator iterator = header.iterator(); iterator.hasNext();) {
                        String column = (String) iterator.next();

                        // Matching is by exact column name, so a column renamed in the SQL is
                        // treated as a removed column plus a new one, and its display settings are
                        // lost.
                        if (columnsKeyMap.containsKey(column)) {
                            String key = columnsKeyMap.get(column);
                            keys.remove(key);
                        } else if (tabelaListTemp.containsKey(column)) {
                            IndicadorGraficoTabelaTO to = tabelaListTemp.get(column);

                            // The numeric flag here comes from the Java types of the result
                            // (Number and subclasses). New columns below take it from
                            // getHeaderTypeNumeric instead.
                            if (!keys.remove(to.getChave())) {
                                to.setNumeric(headerTypeNumeric.contains(column));
                                graficoTabelaListTemp.put(to.getChave(), to);
                            }

                        } else {
                            boolean isNumeric = executeSql.getHeaderTypeNumeric().contains(column);
                            // The default mask is looked up at most once per call, and only when a
                            // numeric new column appears. Non-numeric columns get no mask.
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

                            // Appended after the current entries: with 4 columns listed, the new
                            // one gets ordem 5. This counts entries, not the highest ordem, so
                            // with ordens 1, 2, 5 the new column gets 4.
                            to.setOrdem(graficoTabelaListTemp.size() + 1);
                            // Adiciona uma nova coluna
                            graficoTabelaListTemp.put(chave, to);
                        }
                    }

                    for (Iterator iterator = keys.iterator(); iterator.hasNext();) {
                        String key = (String) iterator.next();
                        graficoTabelaListTemp.remove(key);
                    }
                }

            } else {
                // Atualiza as informacoes a partir das colunas salvas do indicador
                for (IndicadorGraficoTabelaVO temp : indicador.getIndicadorTabelaList()) {
                    String chave;

                    // Saved columns reuse their primary key as chave, so their keys stay stable
                    // across calls. Unsaved ones (pk 0 or less) get a new sequence value each
                    // time. Entries already in the list are overwritten by key but never removed
                    // here.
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

                    // A saved column with no data type marks the indicator as changed.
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
     * Returns the names whose declared class is Number or a subtype, in map iteration order. A
     * null or empty map gives an empty list. A null class value makes isAssignableFrom throw
     * NullPointerException.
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

    public void alterarGraficoTabelaNomeExibicao(String idx, String nomeExibicao) {
        if (graficoTabelaListTemp != null && graficoTabelaListTemp.containsKey(idx)) {
            graficoTabelaListTemp.get(idx).setNomeExibicao(nomeExibicao);
        }
    }

    /**
     * Widths from 1 to 19 are not applied. The entry is returned unchanged so the caller can
     * react, and null is returned otherwise. Zero, negative widths and widths of 20 or more are
     * stored as given. A null largura for a listed key fails on unboxing.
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
     * ordemIds gives the new display order, 1-based by position: ["b", "a"] sets b to 1 and a to
     * 2. Every id must be a key of the working list, or the lookup returns null and setOrdem
     * throws. Columns not named keep their old ordem.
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
     * Re-reads the current page of global filters with the stored search fields and renumbers them
     * in the order of ids. ids[i] takes the position of the i-th row of that page, so ids needs at
     * least as many entries as the page has rows.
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
            // Keeps the order strictly increasing while reusing existing values where possible.
            // Page ordens 3, 3, 5 become 3, 4, 5, and 2, 2, 2 become 2, 3, 4.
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
                alterarFiltroPesquisa(fpe.toFiltroPesquisaTO());

            }

            filtroPesquisaListener.atualizaItems(auxList);
        }
    }

    /**
     * Validates and runs the SQL, then stores the result for later calls. It flags parameters and
     * groupings whose column is missing from the result, and pushes the header, data and column
     * combos to the listener. confirmou is set only if every step completes.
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
            // An id of 0 means no own connection, and null is then passed to executeSql.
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
            for (IndicadorParametroTO indicadorParametroTo : slickGridIndicadorParametro.getItens()) {
                // Parameter columns are lower-cased before the lookup, so they only match header
                // names that are themselves lower case. The error is raised once, at the first
                // missing column.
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

            if (exibirResults) {
                listener.atualizarResultSql(header, result);
            }

            // ColumnNames
            listener.atualizarSQLColumns(ModelUtil.configureComboToList(criarColumnComboTO(header), true, true));
            listener.atualizarNumericSQLColumns(ModelUtil.configureComboToList(criarColumnComboTO(executeSql.getHeaderTypeNumeric()), true, true));
            listener.atualizarDateSQLColumns(ModelUtil.configureComboToList(criarColumnComboTO(executeSql.getHeaderTypeDate()), true, true));

            // Only table and text chart types rebuild per-column settings. Other types finish
            // after the column combos.
            if (indicador.getSglTipoGrafico().isTabela() || indicador.getSglTipoGrafico().isTabelaAvancada()) {
                atualizarGraficoTabelaListTemp();
                atualizarIndicadorTabelaTOList();
            } else if (indicador.getSglTipoGrafico().isTexto()) {
                atualizarColunaIndicadorTextoFormatacaoTOListTemp();
                atualizarColunaIndicadorTextoFormatacaoTOList();
            }

            confirmou = true;
        } catch (WSException e) {
            // A WSException with a root cause is replaced by one carrying only the root cause's
            // message, so the wrapper chain and stack trace are dropped. Other exception types
            // propagate unchanged.
            Throwable t = ExceptionUtils.getRootCause(e);
            if (t == null) {
                throw e;
            }

            throw new WSException(t.getMessage());
        }
    }

    /**
     * Returns false only when a parameter column is missing from the last executed header. Before
     * any SQL has run there is no header, and it returns true. A failure during the check is
     * printed and also reported as true.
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
     * Collects this indicator's filters, then walks up the chain of superior indicators. For each
     * one it adds its parameters and its drill-down filters (idnDrillDown 1). The walk stops at a
     * null or 0 id, so the chain must not loop back on itself.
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

            if (idIndicadorSuperior != null && idIndicadorSuperior != 0) {

                Indicador i = (Indicador) indDao.findByPk(idIndicadorSuperior);
                list.addAll(daoIndParam.getListByIndicador(idIndicadorSuperior.longValue(), "", null, null, null, null, IndicadorParametroPreVisualizacaoTO.class));

                for (FiltroPesquisa fp : i.getFiltroPesquisaList()) {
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

        // Sorted by getOrdem. Collections.sort is stable, so entries with equal ordem keep
        // collection order: own filters first, then nearer superiors before farther ones.
        Collections.sort(list, new ComparaLongs(new IRetornaLong() {

            @Override
            public long getLong(Object objeto) {
                return ((IndicadorParametroPreVisualizacaoTO) objeto).getOrdem();
            }
        }));

        return list;
    }

}
