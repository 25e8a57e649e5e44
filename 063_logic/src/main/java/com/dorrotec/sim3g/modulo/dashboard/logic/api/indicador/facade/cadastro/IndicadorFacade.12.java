package com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.facade.cadastro;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IConexaoDAO;
import com.dorrotec.sim3g.dao.api.IFiltroPesquisaDAO;
import com.dorrotec.sim3g.dao.api.IIndicadorDAO;
import com.dorrotec.sim3g.dao.api.IIndicadorParametroDAO;
import com.dorrotec.sim3g.dao.api.executesql.execption.PreparedStatementException;
import com.dorrotec.sim3g.dao.api.executesql.to.ResultPreparedStatementTO;
import com.dorrotec.sim3g.entity.api.model.Conexao;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisa;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.entity.api.model.IndicadorParametro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.enumeration.ECampoUsuarioLogado;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacade;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacadeListener;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorParametroListener;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorParametroTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorTO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisa.model.FiltroPesquisaEntity;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IIndicadorAggregate;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IndicadorAggregateRepository;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.exception.ExceptionUtils;

public class IndicadorFacade implements IIndicadorFacade {
    private static final Class Conexao = null;
    private ResultPreparedStatementTO executeSql;
    private ResultPreparedStatementTO executeSqlFiltro;
    private FiltroPesquisaEntity filtroPesquisaTemp;
    private boolean changed = false;
    private boolean confirmou = false;
    private String nomeParamUL = "";
    private IIndicadorAggregate indicador;
    private IIndicadorFacadeListener listener;
    private IIndicadorParametroListener indicadorParametroListener;
    private IndicadorAggregateRepository indicadorRepository;
    private SlickGridComponent<IndicadorParametroTO> slickGridIndicadorParametro;

    @Override
    public void getIndicadorParametroList(final String termo, final String descricao, final String nome, final String coluna,
                                          final String colunaDescricao) throws WSException {
        final IIndicadorParametroDAO dao = (IIndicadorParametroDAO) DAOFactory.getDao(IndicadorParametro.class);
        final List<IndicadorParametroTO> list = dao.getListByIndicador(indicador.getId().longValue(), termo, descricao, nome,
                coluna, colunaDescricao, IndicadorParametroTO.class);
        // The grid is cleared before adding, so it then holds only this indicator's parameters
        // that match the filter arguments.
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
     * This reads its settings from filtroPesquisaTemp, which must be set first. A null SQL still
     * notifies the listener with the configured, otherwise empty, column list.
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
                // When opening the popup, the duplicate-key check is skipped and only the columns
                // are refreshed.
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

    /**
     * filtroPesquisaTemp is pointed at each filter in turn because executarSqlFiltro reads its
     * settings from there. It is cleared at the end.
     */
    @Override
    public boolean isSqlFiltersValid(final Usuario usuarioLogado) {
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
        // True only when no filter failed.
        return invalidFilters.isEmpty();
    }

    @Override
    public boolean isChildrenValid() throws WSException {
        final IIndicadorDAO dao = (IIndicadorDAO) DAOFactory.getDao(Indicador.class);
        final List<IndicadorTO> indicadoresFilhos = dao.getIndicadoresFilhosInconsistentes(indicador.getId().longValue(), IndicadorTO.class);
        listener.atualizaIndicadoresFilhosInvalids(indicadoresFilhos);
        return indicadoresFilhos.isEmpty();
    }

    /**
     * A textbox ("TX") filter must yield exactly one column and at most one row, and its single
     * value must fit the filter's data type. Other component types pass unchecked.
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
                // When the column type is already a date, no parsing is needed. Any other type
                // must hold text that DateUtil can turn into a date.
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
                    // The whole value must be digits, optionally followed by a dot and more
                    // digits. "12.5" and "12." pass; "-1", ".5" and "1e3" fail.
                    if ((valor == null) || !valor.toString().matches("^[0-9]+[.]?[0-9]*")) {
                        throw new WSException(AppMessages.get("standard.dashboard.msg.consulta.numero.invalido"));
                    }
                }
            } else if ("NI".equals(sglTipoDado)) {
                if (!type.equals(Long.class)) {
                    // The whole value must be digits only, so a sign or a decimal point fails.
                    if ((valor == null) || !valor.toString().matches("[0-9]+")) {
                        throw new WSException(AppMessages.get("standard.dashboard.msg.consulta.numero.invalido"));
                    }
                }
            }
        }
    }

    /**
     * This runs the filter SQL and returns its rows as combo entries after the duplicate-key
     * check. Empty or null SQL returns an empty list.
     */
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
        final IIndicadorDAO indicadorDAO = (IIndicadorDAO) DAOFactory.getDao(Indicador.class);
        final IIndicadorParametroDAO dao = (IIndicadorParametroDAO) DAOFactory.getDao(IndicadorParametro.class);
        Indicador parent;
        // If the indicator is not stored yet, the walk starts from the superior id held by the
        // aggregate. Otherwise it starts from the stored record's superior.
        final Indicador indicador = (Indicador) indicadorDAO.findByPk(this.indicador.getId().longValue());
        if (indicador == null) {
            parent = (Indicador) indicadorDAO.findByPk(this.indicador.getIndicadorSuperior().longValue());
        } else {
            parent = indicador.getIndicadorSuperior();
        }
        final List<IndicadorParametroTO> list = new ArrayList<IndicadorParametroTO>();
        // Parameters of every ancestor are gathered, nearest first. The loop ends only when an
        // ancestor has no superior.
        while (parent != null) {
            final long idParent = parent.getIdIndicador();
            list.addAll(dao.getListByIndicador(idParent, termo, descricao, nome, coluna, null, IndicadorParametroTO.class));
            parent = parent.getIndicadorSuperior();
        }
        // Items are appended without clearing the grid, so ancestor parameters sit alongside those
        // already shown.
        slickGridIndicadorParametro.addItens(list);
        indicadorParametroListener.atualizaItems(list);
    }

    @Override
    public boolean isChanged() {
        return changed;
    }

    /**
     * Any change to the changed flag also resets the confirmation flag to false.
     */
    @Override
    public void setChanged(final boolean changed) {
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
     * Every ":name" in the SQL must appear among the known names. These come from the indicator's
     * filters, its ancestors' parameters, the logged-user parameter and the drill-down filters of
     * its ancestors. Otherwise a WSException lists the missing names.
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
                    if (nomeParamFiltros.indexOf(filtro.getNomeParametro()) == -1) {
                        final String param;
                        // A view filter takes its parameter name from the global filter it points
                        // to, not from itself.
                        if (filtro.isIdnFiltroVisao()) {
                            final IFiltroPesquisaDAO dao = (IFiltroPesquisaDAO) DAOFactory.getDao(FiltroPesquisa.class);
                            final FiltroPesquisa global = (FiltroPesquisa) dao.findByPk(filtro.getFiltroPesquisaGlobal().longValue());
                            param = global.getNomeParametro();
                        } else {
                            param = filtro.getNomeParametro();
                        }
                        // One filter may declare several comma-separated names, for example
                        // "ini,fim", and each counts as its own parameter.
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
                // This walks up the superior chain until an ancestor has no superior or can no
                // longer be found, collecting each level's parameter names.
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
                            // Only ancestor filters marked as drill-down (flag 1) contribute names
                            // here.
                            if (filtroPesquisa.getIdnDrillDown() == 1) {
                                if (nomeParamFiltros.indexOf(filtroPesquisa.getNomeParametro()) == -1) {
                                    final String[] valores = filtroPesquisa.getNomeParametro().split(",");
                                    for (final String string : valores) {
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
            if (parametrosFaltantes.size() > 0) {
                final StringBuilder sb = new StringBuilder();
                final Iterator<String> iterator = parametrosFaltantes.iterator();
                while (iterator.hasNext()) {
                    final String string = iterator.next();
                    if (iterator.hasNext()) {
                        // Names are joined with " ,", so missing "a" and "b" read "a ,b" after the
                        // message prefix.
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
                    int j = i + 2;
                    while (j < length && Character.isJavaIdentifierPart(query.charAt(j))) {
                        j++;
                    }
                    final String name = query.substring(i + 1, j);
                    c = '?'; // replace the parameter with a question mark
                    // This moves past the name so the loop's own increment lands on the first
                    // character after it. The name's characters are then neither copied nor
                    // scanned again.
                    i += name.length(); // skip past the end of the parameter

                    List<Integer> indexList = params.get(name);
                    if (indexList == null) {
                        indexList = new LinkedList<Integer>();
                        params.put(name, indexList);
                    }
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

    /**
     * For an indicator already stored, the filter map is replaced with the one loaded from
     * storage. New indicators and ones not found keep their current map.
     */
    public void fixFiltroPesquisa() throws Exception {
        final Identity<IIndicadorAggregate> idIA = indicador.getId();
        if (!idIA.isNew()) {
            final IndicadorAggregateRepository indicadorRepository = new IndicadorAggregateRepository();
            final IIndicadorAggregate iTemp = (IIndicadorAggregate) indicadorRepository.getByPk(idIA.longValue());
            if (iTemp != null) {
                indicador.setFiltroPesquisaMap(iTemp.getFiltroPesquisaMap());
            }
        }

    }

    private boolean isNovo = true;

    @Override
    public boolean isNovo() {
        return isNovo;
    }

    /**
     * The flag only moves from true to false. Once false, passing true again has no effect.
     */
    @Override
    public void setNovo(final boolean isNovo) {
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
        // A null type id leaves the filter's data type unchanged.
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
    
    /**
     * A null or zero id clears the filter's connection and sends a null entry to the listener.
     */
    @Override
    public void alterarConexao(Long idConexao) throws WSException {
        Conexao conexao = null;
        ComboTO conexaoTO = null;
        if (idConexao != null && idConexao != 0) {
            final IConexaoDAO dao = (IConexaoDAO) DAOFactory.getDao(Conexao.class);
            conexao = (Conexao) dao.findByPk(idConexao);
            conexaoTO = new ComboTO(conexao.getPK(), conexao.getDescricao());
        }
        filtroPesquisaTemp.alterarConexao(conexao);
        listener.atualizaConexao(conexaoTO);
        
    }
}
