package com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.facade.cadastro;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IFiltroPesquisaDAO;
import com.dorrotec.sim3g.dao.api.IIndicadorColunaDAO;
import com.dorrotec.sim3g.dao.api.IIndicadorDAO;
import com.dorrotec.sim3g.dao.api.executesql.to.ResultPreparedStatementTO;
import com.dorrotec.sim3g.entity.api.enums.ENomeTabelaOrigem;
import com.dorrotec.sim3g.entity.api.enums.ESglTipoFiltro;
import com.dorrotec.sim3g.entity.api.model.Conexao;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisa;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.entity.api.model.IndicadorColuna;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.enumeration.ECampoUsuarioLogado;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.exception.TodasColunasCongeladasException;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacade;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacadeListener;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.FiltroPesquisaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorGraficoTabelaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorParametroPreVisualizacaoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorParametroTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorSerieTO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisa.model.FiltroPesquisaEntity;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisa.model.FiltroPesquisaEntityFactory;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisa.model.FiltroPesquisaEntityRepository;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisa.util.FiltroPesquisaUtil;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisaopcao.FiltroPesquisaOpcaoEntity;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IIndicadorAggregate;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IndicadorAggregateRepository;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.CompareStringValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class IndicadorFacade implements IIndicadorFacade
{
    /** The Class Conexao. */
    private static final Class Conexao = null;

    /** The indicador repository. */
    private IndicadorAggregateRepository indicadorRepository;

    private IIndicadorAggregate indicador;

    /** The filtro pesquisa temp. */
    private FiltroPesquisaEntity filtroPesquisaTemp;

    /** HashMap de gráficos/tabelas temporário. */
    private Map<String, IndicadorGraficoTabelaTO> graficoTabelaListTemp;

    /** Parâmetros atuais do indicador em pré-visualização. */
    private SlickGridComponent<IndicadorParametroTO> slickGridIndicadorParametro;

    private IIndicadorFacadeListener listener;

    private boolean changed = false;

    /** Tipos das colunas provenientes do SQL do indicador. */
    private Map<String, Class> sqlResultHeaderTypes;

    /** Flag marcada ao executar um SQL e desmarcada ao gravar o indicador. */
    private boolean confirmou = false;

    private String SglNumeric = "NUMERIC";

    private String SglTexto = "TEXTO";

    private String SglDate = "DATE";

    private ResultPreparedStatementTO executeSql;

    private ResultPreparedStatementTO executeSqlFiltro;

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

        // A view filter takes its whole definition from the global filter it points to. That
        // global filter is loaded by key, and every field read below comes from it, not from the
        // entity passed in.
        if (fpe.isIdnFiltroVisao())
        {
            IFiltroPesquisaDAO dao = (IFiltroPesquisaDAO) DAOFactory.getDao(FiltroPesquisa.class);
            FiltroPesquisa f = (FiltroPesquisa) dao.findByPk(fpe.getFiltroPesquisaGlobal());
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

            // The result is kept in executeSqlFiltro and passed back in as the previous result.
            // Each SQL filter converted overwrites the one before it.
            executeSqlFiltro = executeSql(sql, isDadosUsuario, nomeParametro, false, null, campoUsuarioLogado, null, executeSqlFiltro, fpe.getConexao());

            if (fpe.getSglTipoComponente().equals("TX"))
            {
                List<Map<String, Object>> result = executeSqlFiltro.getResult();
                // For a text field, the default is the first value that the first row's map
                // yields. It is only unambiguous when the query returns a single column. No rows,
                // or an empty first row, leaves the default unset.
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
                        // The German locale formats with a comma as the decimal separator and a
                        // period for grouping. For example, 1234.5 becomes "1.234,5". The value
                        // must be parseable by BigDecimal, or a NumberFormatException is thrown.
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
                        FiltroPesquisaOpcaoEntity opcao = new FiltroPesquisaOpcaoEntity();
                        Object o = map.get(fpe.getCampoChave());
                        Object descricao = map.get(fpe.getCampoDescricao());

                        if (o != null && descricao != null)
                        {
                            // Date keys are turned into strings before the default-value
                            // comparison, so a stored default must use the same DateUtil string
                            // form to match.
                            if (o instanceof Date)
                                o = DateUtil.dateToString((Date) o);

                            opcao.alterarValor(o.toString());
                            opcao.alterarDescricao(descricao.toString());

                            // The default is matched by exact string equality against the key's
                            // string form. Several options can be flagged if keys repeat.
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
            // A fixed numeric default is reformatted in the German style. A null or empty default
            // leaves the value unset.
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
                // The dynamic range is returned as [start, end]. The frequency value is cast to
                // int, so any fraction or high bits are dropped.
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

        // A non-empty table name must match an ENomeTabelaOrigem value. The entity name sent to
        // the view is that enum's table class name.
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
        // Only rows with both key and description present are checked. The first repeated key
        // throws, and in that case the listener is not updated.
        List<ComboTO> listTO = new ArrayList<ComboTO>();
        Set<Object> indexResult = new HashSet<Object>();

        if (result != null)
        {
            for (Map<String, Object> map : result)
            {
                Object chave = map.get(fpe.getCampoChave());
                Object descricao = map.get(fpe.getCampoDescricao());
                if (chave != null && descricao != null)
                {
                    if (indexResult.contains(chave))
                        throw new WSException(AppMessages.get("standard.dashboard.msg.consulta.campo.nao.unico", fpe.getCampoChave()));
                    indexResult.add(chave);
                    listTO.add(new ComboTO(chave.toString(), descricao.toString()));
                }
            }
        }
        // The listener must already be set before this is called.
        listener.atualizarSQLFiltroResult(listTO);

        return listTO;
    }

    public List<Map<String, Object>> getDadosGrafico(String sql, boolean isDadosUsuario, String nomeParametro, Boolean ignorarParams, Integer maxResults, ECampoUsuarioLogado campoUsuarioLogado,
            List<IndicadorParametroPreVisualizacaoTO> parametroList) throws ValidationException, WSException, Exception
    {

        // The SQL is stored as bytes in the platform default charset. It is replaced only when it
        // differs after trimming, so whitespace-only edits are not saved.
        if (!sql.trim().equals(new String(indicador.getSql()).trim()))
        {
            indicador.alterarSql(sql.getBytes());
        }

        validarDadosSql(sql, isDadosUsuario, nomeParametro);

        // The executeSql field must be assigned before updateHeaderTypes, because that method
        // reads the field rather than only its argument.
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

        // An empty header is accepted as long as a result list exists. Only the combination of no
        // header and no result is reported as an error.
        if (executeSql.getHeader() == null || executeSql.getHeader().size() == 0)
        {
            if (executeSql.getResult() == null)
            {
                throw new WSException("ERROR: syntax error at or near \"from\"");
            }
        }

        // dataType is declared outside the loop. A chart column that is missing from the header
        // keeps the type set for the previous column, or null if it is the first.
        String dataType = null;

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

        // The stored types are copied from the current executeSql field.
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

        // Drill-down filters are added after the regular ones, so on a shared parameter name the
        // drill-down filter wins.
        List<FiltroPesquisaTO> fpTOList = getFiltroPesquisaTOList();
        fpTOList.addAll(getFiltroPesquisaTODrilldownList());
        for (FiltroPesquisaTO fto : fpTOList)
        {
            // A filter can declare several parameter names separated by commas. Each name maps to
            // the same filter.
            String nomeParametros[] = fto.getNomeParametro().split(",");
            for (String parametro : nomeParametros)
            {
                original.put(parametro, fto);
            }
        }

        // Grid parameters take the component and data type of their filter. Parameters without a
        // matching filter keep their own types and send getValor.
        for (IndicadorParametroPreVisualizacaoTO to : parametroList)
        {
            FiltroPesquisaTO fpTO = original.get(to.getNome());
            if (fpTO != null)
            {
                to.setSglTipoComponente(fpTO.getSglTipoComponente());
                to.setSglTipoDado(fpTO.getSglTipoDado());
            }
            // "PS" components send their selected ids as the long array instead of the plain
            // value.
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

        // The indicator owner's id is only the fallback when no logged-user field is given.
        long idUsuarioLogado = indicador.getUsuario();

        IIndicadorDAO indicadorDAO = (IIndicadorDAO) DAOFactory.getDao(Indicador.class);

        Object o = null;
        String nomeCampo = null;
        // When user data is requested, the bound value comes from the logged-user field if one is
        // set. Otherwise it is the owner id under the name "idUsuario".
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

        // The filters' WHERE clauses are passed only when sql is null. Given SQL text runs without
        // them.
        ResultPreparedStatementTO to1 = indicadorDAO.executeSql(sql, isDadosUsuario, nomeParamDadosUsuario, o, nomeCampo, paramsMap, sql != null ? null : getInstrucaoWhereList(), ignorarParams,
                maxResults, conexao);
        // Set after every execution and cleared only by gravarIndicador. It marks that a query was
        // run since the last save.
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

        // If the parameter grid is empty, the parent parameter list is loaded first. A WSException
        // there is only logged, and validation continues.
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

        // The logged-user key name is compared with every grid parameter name. The message marks
        // the key as invalid.
        for (IndicadorParametroTO indicadorParametroTo : slickGridIndicadorParametro.getItens())
        {
            val.get("nomeParametro").add(new CompareStringValidator(AppMessages.get("standard.dashboard.indicador.chave.usuario.logado.invalida")).toCompare(indicadorParametroTo.getNome()))
                    .value(nomeParametro);
        }

        // Checks added above are collected and only evaluated here.
        val.isValid();
    }

    /**
     * Método para validar os campos: nome Tipo, SQL e Nome.
     * 
     * @throws ValidationException
     */
    private void validarDadosSqlFiltro(String sql, boolean isDadosUsuario, String nomeParametro) throws ValidationException
    {
        EmptyEntityValidator val = new EmptyEntityValidator();

        // Unlike validarDadosSql, this checks the raw strings without trimming and never consults
        // the parameter grid.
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
        // Returns null rather than an empty list, both when there is no filter list and when no
        // filter has a non-blank WHERE clause.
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

    public void gravarIndicador() throws Exception
    {
        try
        {
            DAOFactory.getPersistenceFrameworkAccess().beginTransaction();

            indicadorRepository.add(indicador);

            DAOFactory.getPersistenceFrameworkAccess().commitTransaction();
            // The flags are cleared only after the commit succeeds, so a failed save leaves them
            // set.
            confirmou = false;
            changed = false;

            // Series are rebuilt and pushed to the listener only after the commit.
            List<IndicadorSerieTO> indicadorSerieList = getIndicadorSerieList();
            listener.atualizarIndicadoresSeries(indicadorSerieList);
        }
        catch (Exception e)
        {
            DAOFactory.getPersistenceFrameworkAccess().rollBackTransaction();
            throw e;
        }
    }

    public void gravarFiltroPesquisaGlobal() throws Exception
    {
        try
        {
            DAOFactory.getPersistenceFrameworkAccess().beginTransaction();

            FiltroPesquisaEntityRepository filtroPesquisaRepository = new FiltroPesquisaEntityRepository();
            // Persists the global filter currently held in filtroPesquisaTemp inside its own
            // transaction.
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
        try
        {
            // Nothing is written until a query has run in this facade. The column list always
            // reflects the last executed indicator SQL.
            if (executeSql != null)
            {
                Map<String, Class> headerTypes = executeSql.getHeaderTypes();

                // BUSCA COLUNAS CADASTRADAS E APAGA DO BD

                IIndicadorColunaDAO indColDao = (IIndicadorColunaDAO) DAOFactory.getDao(IndicadorColuna.class);
                // Existing columns are removed first and then recreated from the header, so the
                // stored set matches the result exactly.
                List<IndicadorColuna> listaIndCol = indColDao.getListByIndicador(indicador.getId(), IndicadorColuna.class);
                for (IndicadorColuna indicadorColuna : listaIndCol)
                {
                    indColDao.remove(indicadorColuna);
                }

                // CADASTRA COLUNAS
                for (Map.Entry<String, Class> entry : headerTypes.entrySet())
                {
                    IndicadorColuna indicadorColuna = new IndicadorColuna();
                    indicadorColuna.setColuna((String) entry.getKey());
                    // The empty-cell text is looked up per column name, so it must be known before
                    // the row is persisted.
                    indicadorColuna.setValorSeVazio(getTextoValorVazioValue(entry.getKey()));
                    // Numeric classes map to NUMERIC, Date subclasses to DATE, and every other
                    // type to TEXTO.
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
                    IIndicadorDAO indDao = (IIndicadorDAO) DAOFactory.getDao(Indicador.class);

                    // The indicator is reloaded by id for every column so each new column
                    // references a managed entity.
                    Indicador ind = (Indicador) indDao.findByPk(indicador.getId());
                    indicadorColuna.setIndicador(ind);
                    indColDao.persist(indicadorColuna);
                }
            }
        }
        catch (Exception e)
        {
            // Errors are printed and not propagated, so callers get no signal that some columns
            // may be missing.
            e.printStackTrace();
        }
    }

    public void validarColunasCongeladas() throws TodasColunasCongeladasException
    {
        // Thrown only when every column is frozen.
        if (indicador.isAllColumnsFreeze())
            throw new TodasColunasCongeladasException();
    }
}
