/*
 * Declares the operations one indicator-editing facade offers: typed event delegators for several
 * listener interfaces, readers of current values such as getIndicadorTO and isChanged, and
 * mutators keyed by ids, column names or whole transfer objects. Many methods return void,
 * including several named get..., so nothing reaches the caller through their return value; the
 * delegators are the other outward path the interface declares. Batches of Long[] ids recur in
 * matching pairs, such as cancelarParametro and gravarParametro, where the cancelar side throws
 * only WSException and the gravar side any Exception. IIndicadorFacadeFactory returns instances of
 * this type.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.entity.api.enums.ESglTipoGrafico;
import com.dorrotec.sim3g.entity.api.model.Consulta;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.dashboard.api.consulta.listener.IConsultaListener;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.enumeration.ECampoUsuarioLogado;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.exception.TodasColunasCongeladasException;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.DadosGraficoDimensaoSerieTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.DadosGraficoMetaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.DadosIniciaisFiltroPesquisaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.DadosIniciaisIndicadorTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.DadosIniciaisMascaraTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.FiltroCorTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.FiltroPesquisaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorAgrupamentoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorDimensaoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorGraficoTabelaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorMapaCategoriaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorMapaIntervaloTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorMetaNivelTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorParametroPreVisualizacaoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorParametroTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorSerieTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorTabelaTotalTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorTextoFormatacaoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.marcadoricone.to.MarcadorIconeTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IIndicadorFacade {

	/**
	 * Each listener type has its own delegator getter, so a listener must be registered on the
	 * delegator whose type parameter matches it; this one serves IIndicadorFacadeListener.
	 */
	EventDelegatorFactory.IEventDelegator<IIndicadorFacadeListener> getEventDelegator();

	/**
	 * Delegator for IConsultaListener, a listener type from the consulta package rather than this
	 * one.
	 */
	EventDelegatorFactory.IEventDelegator<IConsultaListener> getEventDelegatorConsulta();

	/**
	 * Takes a column name and a value and is declared to throw ValidationException, so a caller
	 * must handle a refused value; getTextoValorVazioValue and getTextoValorVazioMap also key by a
	 * String.
	 */
	void changeTextoValorVazioValue(String coluna, String valor) throws ValidationException;

	Map<String, String> getTextoValorVazioMap();

	String getTextoValorVazioValue(String coluna);

	String getDescricaoTipoGrafico();

	/**
	 * Returns nothing despite the get prefix, as does getCategoria below, so a caller has no
	 * return value to read.
	 */
	void getIntervalo();

	void getCategoria();

	EventDelegatorFactory.IEventDelegator<IIndicadorAgrupamentoListener> getIndicadorAgrupamentoEventDelegator();

	EventDelegatorFactory.IEventDelegator<IIndicadorParametroListener> getIndicadorParametroEventDelegator();

	EventDelegatorFactory.IEventDelegator<IIndicadorMapaCategoriaListener> getMapaCategoriaEventDelegator();

	EventDelegatorFactory.IEventDelegator<IIndicadorMapaIntervaloListener> getMapaIntervaloEventDelegator();

	/**
	 * Both mapa getters return void and declare no checked exception.
	 */
	void getDadosGraficoMapaCalor();

	void getDadosGraficoMapaPontos();

	void getTextoFormatacaoFonte();

	void getTextoFormatacaoTamanho();

	EventDelegatorFactory.IEventDelegator<IIndicadorTextoFormatacaoListener> getTextoFormatacaoEventDelegator();

	EventDelegatorFactory.IEventDelegator<IIndicadorTabelaTotalListener> getTabelaTotalEventDelegator();

	/**
	 * Declared to throw Exception, so callers must catch or rethrow any checked exception; this
	 * holds for every formatacao and total method down to removerIndicadorTabelaTotal except the
	 * two clear...Temp methods.
	 */
	void alterarIndicadorTextoFormatacao(IndicadorTextoFormatacaoTO formatacao) throws Exception;

	void alterarCondicaoIndicadorTextoFormatacao(IndicadorTextoFormatacaoTO formatacao) throws Exception;

	void alterarCondicaoIndicadorTabelaFormatacao(IndicadorTextoFormatacaoTO formatacao) throws Exception;

	void alterarIndicadorTabelaTotal(IndicadorTabelaTotalTO total) throws Exception;

	/**
	 * The adicionar methods take no argument, unlike their alterar counterparts, so what is added
	 * cannot come from a parameter.
	 */
	void adicionarIndicadorTextoFormatacao() throws Exception;

	void adicionarIndicadorTabelaFormatacao() throws Exception;

	void adicionarIndicadorTabelaTotal() throws Exception;

	void clearTabelaTotalTemp();

	void clearTextoFormatacaoTemp();

	/**
	 * Removal is by a boxed Long id, so a null id can be passed.
	 */
	void removerIndicadorTextoFormatacao(Long id) throws Exception;

	void removerIndicadorTabelaFormatacao(Long id) throws Exception;

	void removerIndicadorTabelaTotal(Long id) throws Exception;

	void atualizarIndicadorTabelaTOList();

	List<IndicadorGraficoTabelaTO> getIndicadorGraficoTabelaTOList();

	List<IndicadorMapaCategoriaTO> getIndicadorMapaCategoriaTOList();

	List<IndicadorMapaIntervaloTO> getIndicadorMapaIntervaloTOList();

	void setNovo(boolean novo);

	/**
	 * setChanged and isChanged may throw WSException, while setNovo and isNovo declare no checked
	 * exception.
	 */
	void setChanged(boolean changed) throws WSException;

	boolean isChanged() throws WSException;

	boolean isNovo();

	String getParametroTema();

	String getQtdRegistrosExibir();

	ESglTipoGrafico getSglTipoGrafico();

	IndicadorTO getIndicadorTO();

	DadosGraficoMetaTO getDadosGraficoMeta();

	DadosGraficoDimensaoSerieTO getDadosGraficoDimensaoSerie(String campo) throws WSException;

	DadosIniciaisIndicadorTO getDadosIniciaisIndicadorTO(Usuario usuarioLogado) throws WSException;

	boolean verificaParametro() throws WSException;

	/**
	 * The mask and unit ids are primitive long here, so unlike the Long ids elsewhere they cannot
	 * be null; getDadosIniciaisMascara below takes both ids at once.
	 */
	ComboTO getMascaraComboTO(long idMascara) throws WSException;

	ComboTO getUnidadeMedidaComboTO(long idUnidadeMedida) throws WSException;

	DadosIniciaisMascaraTO getDadosIniciaisMascara(long idMascara, long idUnidadeMedida) throws WSException;

	/**
	 * Keyed by column name instead of ids; alterarGraficoTabelaMascara below takes the column
	 * together with both primitive ids.
	 */
	DadosIniciaisMascaraTO getDadosIniciaisTabelaMascara(String coluna) throws WSException;

	void alterarGraficoTabelaMascara(String coluna, long idMascara, long idUnidadeMedida) throws WSException;

	/**
	 * Unlike its neighbours it throws DAOException, and it takes the indicator and series list as
	 * arguments.
	 */
	void atualizarMascaras(IndicadorTO indicador, List<IndicadorSerieTO> indicadorSerieTOList) throws DAOException;

	List<ComboTO> getBaseDadosList();

	List<ComboTO> getConexaoList() throws WSException;

	List<ComboTO> getAllColunaList();

	List<ComboTO> getDateColunaList();

	List<ComboTO> getNumericColunaList();

	/**
	 * Agrupamento edits: removal by a boxed id, addition of a whole TO that may also fail with
	 * ValidationException, and reordering by an id array whose order is the only ordering data
	 * passed.
	 */
	void removeAgrupamento(Long id) throws WSException;

	void addAgrupamento(IndicadorAgrupamentoTO agrupamento) throws WSException, ValidationException;

	void alterarOrdemAgrupamento(Long[] ids) throws Exception;

	/**
	 * Void, so the agrupamento list is not returned here; IIndicadorAgrupamentoListener, reached
	 * through getIndicadorAgrupamentoEventDelegator, is typed to IndicadorAgrupamentoTO rows.
	 */
	void getIndicadorAgrupamentoList() throws WSException;

	void removeParametro(Long id) throws WSException;

	void addParametro(IndicadorParametroTO parametro) throws WSException, ValidationException;

	/**
	 * No-argument form; the overload below adds five String arguments and also returns void.
	 */
	void getIndicadorParametroList() throws WSException;

	void getIndicadorParametroList(String coluna, String ordem, String nome, String campo, String tipo)
			throws WSException;

	/**
	 * Like getIndicadorParametroList, a no-argument form with an overload taking four String
	 * arguments.
	 */
	void getIndicadorParametroParentList() throws WSException;

	void getIndicadorParametroParentList(String coluna, String ordem, String nome, String campo) throws WSException;

	void getCategorias(String nome) throws WSException;

	/**
	 * Takes an int rowCount, so zero or a negative count is accepted by the signature.
	 */
	void getIntervalos(int rowCount) throws WSException;

	void alterarConexao(Long id) throws WSException;

	void alterarIdConexaoBaseDeDados(String idConexao);

	void alterarTipoDado(Long id, String tipoDado) throws WSException;

	void alterarTipoGrafico(String sglTipoGrafico) throws WSException;

	/**
	 * Declares WSException and Exception together; since Exception covers both, any checked
	 * exception can escape. The four arguments carry the indicator and its dimension, series and
	 * meta-level lists in one call.
	 */
	void alterarIndicador(IndicadorTO indicador, List<IndicadorDimensaoTO> dimensoes,
			List<IndicadorSerieTO> indicadorSerieTOList, List<IndicadorMetaNivelTO> indicadorMetaNivelTOList)
			throws WSException, Exception;

	void getIndicadorSerie(ComboTO coluna, List<IndicadorSerieTO> indicadorSerieTOList);

	/**
	 * Reports failure only through TodasColunasCongeladasException; a normal return is the only
	 * success signal.
	 */
	void validarColunasCongeladas() throws TodasColunasCongeladasException;

	void validarDadosObrigatorios() throws ValidationException;

	void alterarOrdemGraficoTabela(List<String> sortedList);

	void alterarGraficoTabelaCongelar(String coluna, boolean selected);

	void validarDadosObrigatoriosConfAvancada() throws ValidationException;

	/**
	 * The only alterarGraficoTabela method here that returns a value, an IndicadorGraficoTabelaTO;
	 * valor is a boxed Long that may be null.
	 */
	IndicadorGraficoTabelaTO alterarGraficoTabelaLargura(String coluna, Long valor) throws WSException;

	void addCor(FiltroCorTO cor) throws Exception;

	void saveCor(Long[] ids) throws Exception;

	void alterarGraficoTabelaNomeExibicao(String coluna, String nomeExibicao);

	void alterarGraficoTabelaExibir(String coluna, boolean selected);

	/**
	 * Both icon setters take the row id and deTabelaId as boxed Longs plus tipoIcone and cor as
	 * Strings.
	 */
	void alterarIconeMapaCategoria(Long id, Long deTabelaId, String tipoIcone, String cor) throws WSException;

	void alterarIconeMapaIntervalo(Long id, Long deTabelaId, String tipoIcone, String cor) throws WSException;

	void cancelarAgrupamento(Long[] ids) throws WSException;

	void gravarAgrupamento(Long[] ids) throws Exception;

	void cancelarParametro(Long[] ids) throws WSException;

	void gravarParametro(Long[] ids) throws Exception;

	void cancelarFiltroPesquisaGlobal(Long[] ids) throws WSException;

	void gravarFiltroPesquisaGlobal(Long[] ids) throws Exception;

	void fixFiltroPesquisa() throws Exception;

	void adicionarFiltroPesquisaOpcao() throws Exception;

	void alterarFiltroPesquisa(FiltroPesquisaTO filtroPesquisa) throws Exception;

	/**
	 * Ordering here comes as a List<Long>, whereas alterarOrdemAgrupamento and
	 * alterarOrdemFiltroGlobal take Long[]; list order is the only ordering information passed.
	 */
	void alterarOrdemFiltroPesquisa(List<Long> bindedList);

	/**
	 * Both opcao setters identify the option by its descricao String rather than by an id.
	 */
	void alterarFiltroPesquisaOpcaoDescricao(String descricao, String novoTexto) throws Exception;

	void alterarFiltroPesquisaOpcaoValor(String descricao, String novoTexto) throws Exception;

	void alterarFiltroPesquisaTipoComponente(String tipospesquisaArray, boolean isChecked) throws Exception;

	void alterarOrdemFiltroPesquisaOpcao(List<Long> bindedList);

	String getFiltroPesquisaValorPadrao();
	
	void getNomeParametroFiltroGlobal(Long id) throws WSException;

	boolean validaDadoConexaoAtiva();

	/**
	 * Returns void; isPeriodo is a String rather than a boolean, and inicioParam may be null since
	 * it is an object reference.
	 */
	void gerarDataDinamica(int typePesquisa, String opcao, String isPeriodo, Date inicioParam, boolean arrendodado);

	void limparFiltroPesquisaTemporario();

	void removerFiltroPesquisaOpcao(String descricao);

	void alterarNomeParametroUsuario(String nome);

	void alterarCampoParametroUsuario(String campo);

	void alterarCampoDescricao(String campo);

	void alterarCampoChave(String campo);

	void alterarDataPeriodo(String dataPeriodo);

	void alterarIndicadorTabelaFormatacao(IndicadorTextoFormatacaoTO formatacao) throws Exception;

	void ordenarIndicadorTabelaFormatacao(Long[] ids) throws Exception;

	void ordenarIndicadorTextoFormatacao(Long[] ids) throws Exception;

	IndicadorTextoFormatacaoTO getIndicadorTextoFormatacao(Long id) throws Exception;

	IndicadorTextoFormatacaoTO getIndicadorTabelaFormatacao(Long id) throws Exception;

	void confirmarAlteracaoIndicadorTextoFormatacao(Long[] ids) throws Exception;

	void confirmarAlteracaoIndicadorTabelaTotal(Long[] ids) throws Exception;

	void cancelarIndicadorTextoFormatacao(Long[] ids) throws Exception;

	void cancelarIndicadorTabelaFormatacao(Long[] ids) throws Exception;

	void cancelarIndicadorTabelaTotal(Long[] ids) throws Exception;

	void gerenciarCacheFiltroPesquisaOpcao(boolean habilitar);

	void removerFiltroPesquisa(String descricao);

	void gravarIndicadorColuna() throws Exception;

	void gravarIndicador() throws Exception;

	/**
	 * Declares no checked exception, so a failure inside can only surface as false or as an
	 * unchecked exception.
	 */
	boolean isSqlFiltersValid(Usuario usuarioLogado);

	Map<String, List<IndicadorTextoFormatacaoTO>> getIndicadorTextoFormatacaoMap() throws Exception;

	Map<String, List<IndicadorTabelaTotalTO>> getIndicadorTabelaTotalMap() throws Exception;

	Map<String, List<IndicadorTextoFormatacaoTO>> getIndicadorTabelaFormatacaoMap() throws Exception;

	/**
	 * Overload taking a String-keyed map whose values map Long ids to IndicadorTabelaTotalTO, and
	 * returning a String-keyed map of lists.
	 */
	Map<String, List<IndicadorTabelaTotalTO>> getIndicadorTabelaTotalMap(
			Map<String, Map<Long, IndicadorTabelaTotalTO>> indicadorTabelaTotalGroupMap) throws Exception;

	List<IndicadorAgrupamentoTO> getIndicadorTabelaGroupMap() throws Exception;

	void alteraUsaParamUserFiltro(boolean selected);

	void atualizarColunaIndicadorTextoFormatacaoTOList();

	/**
	 * Takes the indicator, chart type and all four lists as arguments and can fail with
	 * ValidationException or TodasColunasCongeladasException, the two types thrown separately by
	 * validarDadosObrigatorios and validarColunasCongeladas.
	 */
	void validarDadosObrigatoriosPreVisualizacao(IndicadorTO indicadorTO, ESglTipoGrafico sglTipoGrafico,
			List<IndicadorDimensaoTO> indicadorDimensaoTOList, List<IndicadorSerieTO> indicadorSerieTOList,
			List<IndicadorMetaNivelTO> indicadorMetaNivelTOList,
			List<IndicadorGraficoTabelaTO> indicadorGraficoTabelaTOList)
			throws ValidationException, TodasColunasCongeladasException;

	void clearTabelaFormatacaoTemp();

	void confirmarAlteracaoIndicadorTabelaFormatacao(Long[] seleccionados) throws Exception;

	void ordenarCor(Long[] ids) throws Exception;

	/**
	 * Takes the FiltroPesquisa entity, not a TO, and differs only in letter case from the two
	 * gravarFiltroPesquisaGlobal overloads, which take Long[] ids or nothing.
	 */
	void gravarfiltropesquisaGlobal(FiltroPesquisa filtroPesquisaEntity) throws WSException;

	void removerCor(Long id) throws WSException;

	void alterarFiltroPesquisaOpcaoPadrao(String descricao, boolean padrao);

	/**
	 * Returns a String and declares no checked exception for a boxed id that may be null.
	 */
	String exportarFiltroPesquisaGlobalXML(Long id);

	void gravarSerieParam(Long[] ids, Long parametroId) throws Exception;
	
	boolean verificarAgrupamentosSql();
	
	boolean isConfirmou() throws WSException;
	
	List<IndicadorParametroPreVisualizacaoTO> getParametroList(Usuario usuario) throws Exception;

	boolean isNumeric(String string);

	/**
	 * Returns a raw List, so element types are unchecked and callers must cast;
	 * executarSqlFiltroValues below returns List<ComboTO> instead.
	 */
	List executarSqlFiltro(String sql, Usuario usuario, boolean isPrimeiro) throws Exception;

	void atualizarDadosIniciaisFiltroPesquisa();

	boolean isChildrenValid() throws WSException;

	void getIndicadorTabelaFormatacao(String coluna) throws Exception;

	void getIndicadorTextoFormatacao(String coluna) throws Exception;

	void getIndicadorTabelaTotal(String coluna) throws Exception;

	void removerFiltroPesquisaGlobal(Long id) throws Exception;

	void gravarFiltroPesquisaGlobal() throws Exception;

	/**
	 * getCountFiltroPesquisaList and getFiltroPesquisaList take the same coluna, first and
	 * pageSize arguments, so a paged view can request the count and each page with matching
	 * values.
	 */
	int getCountFiltroPesquisaList(String coluna, int first, int pageSize) throws WSException;

	List<FiltroPesquisaTO> getFiltroPesquisaList(String coluna, int first, int pageSize) throws WSException;

	List<FiltroPesquisaTO> getFiltroGlobalTOList() throws WSException;

	void getFiltroPesquisaGlobalList() throws WSException;

	/**
	 * condicoes and publico are Byte[] of boxed values, so elements may be null; first and
	 * pageSize page the result like the filtro pesquisa list getters.
	 */
	void getFiltroPesquisaGlobalList(String coluna, Long tipoFiltro, String creator, Byte[] condicoes, String usuarioVinculado, Byte[] publico, int first, int pageSize) throws WSException;

	EventDelegatorFactory.IEventDelegator<IIndicadorFiltroPesquisaListener> getIndicadorFiltroPesquisaEventDelegator();

	DadosIniciaisFiltroPesquisaTO getDadosIniciaisFiltroPesquisa(Long id) throws WSException;

	DadosIniciaisFiltroPesquisaTO getDadosIniciaisFiltroPesquisaGlobal(Long idIndicador) throws WSException;

	void getListConsulta(String coluna, String ordem, Long idConsulta, int first, int pageSize) throws Exception;

	void alteraNomeParametroUL(String nome) throws WSException;

	Map<String, Class> getSqlResultHeaderTypes();

	void getQueryConsulta(Long idListConsulta) throws DAOException;

	Consulta getConsultaDados(Long idListConsulta) throws Exception;

	List<ComboTO> executarSqlFiltroValues(String sql, Usuario usuario) throws Exception;

	void alterarOrdemFiltroGlobal(Long[] ids) throws Exception;

	String getCorOrdenada(Long id) throws WSException;

	/**
	 * Listing WSException and ValidationException beside Exception names them, but any checked
	 * exception may still escape.
	 */
	void validaParametrosConsulta(String sql) throws WSException, ValidationException, Exception;

	/**
	 * valueFull and valueSize are boxed, so null is a legal argument, while sqlError and query2
	 * are primitives; groupName takes an ECampoUsuarioLogado.
	 */
	void executarSql(String query, boolean sqlError, String teste, Boolean valueFull, Integer valueSize, boolean query2,
			ECampoUsuarioLogado groupName) throws WSException, ValidationException, Exception;

	/**
	 * Returns rows as String-keyed maps; isTotalizador and value are boxed and may be null, and
	 * the last argument carries a parameter list.
	 */
	List<Map<String, Object>> getDadosGrafico(String query, boolean isSqlError, String parameterTema, Boolean isTotalizador, Integer value, ECampoUsuarioLogado rowCount, List<IndicadorParametroPreVisualizacaoTO> parameterMap) throws ValidationException, WSException, Exception;

	boolean verificarParametrosSql();

	EventDelegatorFactory.IEventDelegator<IIndicadorFiltroCorListener> getIndicadorFiltroCorEventDelegator();

	MarcadorIconeTO getImagemIcone(Long idIcone) throws WSException;

	/**
	 * Void like the other list getters such as getIndicadorAgrupamentoList;
	 * IIndicadorFiltroCorListener, the type of getIndicadorFiltroCorEventDelegator, works on
	 * FiltroCorTO rows.
	 */
	void getFiltroCorList() throws WSException;


}
