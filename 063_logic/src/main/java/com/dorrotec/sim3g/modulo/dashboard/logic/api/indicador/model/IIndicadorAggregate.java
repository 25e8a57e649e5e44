/*
 * Declares the contract for the Indicador aggregate root, which is itself an IEntity typed on this
 * interface. Most scalar settings are paired as a getter with an alterar or set method, covering
 * the SQL source and connection, title, chart, map, Gantt, table styling and pie options. Child
 * collections such as dimensions, goal levels, tables, series, map categories and intervals, and
 * search filters are read back as VO or entity views. They are replaced from TO lists or maps
 * through atualizar methods and cleared through remover methods. Several of these declare the
 * checked WSException or a plain Exception, so callers must handle failure even on some reads.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.enums.ESglTipoGrafico;
import com.dorrotec.sim3g.entity.api.enums.ESglVisualizacaoMapa;
import com.dorrotec.sim3g.entity.api.model.IndicadorGraficoTabela;
import com.dorrotec.sim3g.entity.api.model.IndicadorTabelaFormat;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorAgrupamentoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorDimensaoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorGraficoTabelaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorMapaCategoriaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorMapaIntervaloTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorMetaNivelTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorParametroTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorSerieTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorTabelaTotalTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorTextoFormatacaoTO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisa.model.FiltroPesquisaEntity;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.conexao.IndicadorConexaoVO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadordimensao.model.IndicadorDimensaoVO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadorserie.model.IndicadorSerieParamVO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadorserie.model.IndicadorSerieVO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadortexto.model.IndicadorTextoVO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.mapacategoria.model.IndicadorMapaCategoriaEntity;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.mapaintervalo.model.IndicadorMapaIntervaloEntity;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.metanivel.model.IndicadorMetaNivelVO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.tabela.model.IndicadorGraficoTabelaVO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.tipografico.model.TipoGraficoEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Raiz do agregado Indicador
 */

public interface IIndicadorAggregate extends IEntity<IIndicadorAggregate>
{
  /**
   * The query is carried as a byte array rather than a String, so turning it into text, and the
   * character set used, is left to whoever reads or writes it.
   */
  byte[] getSql();
  void alterarSql(byte[] sql);

  /**
   * The current value takes three forms here: this boolean, the column name String at 52 and the
   * BigDecimal at 73. Each form has its own setter and none of them takes another's value.
   */
  boolean isValorAtualManual();
  void alterarValorAtualManual(boolean valorAtualManual);

  String getColunaValorAtual();
  void alterarColunaValorAtual(String colunaValorAtual);

  String getExemploMascara();
  void alterarExemploMascara(String exemploMascara);

  String getRotuloAgrupamento();
  void alterarRotuloAgrupamento(String rotuloAgrupamento);

  boolean isDadosUsuarioLogado();
  void alterarDadosUsuarioLogado(boolean dadosUsuarioLogado);

  /**
   * Both label angles are plain long values, and this interface sets no range on them.
   */
  long getValorAnguloRotulos();
  void alterarValorAnguloRotulos(long valorAnguloRotulos);

  long getValorAnguloRotulosDados();
  void alterarValorAnguloRotulosDados(long valorAnguloRotulosDados);

  String getSglRotuloPizza();
  void setSglRotuloPizza(String sglRotuloPizza);

  BigDecimal getValorAtual();
  void alterarValorAtual(BigDecimal valorAtual);

  String getCampoUsuarioLogado();
  void alterarCampoUsuarioLogado(String campoUsuarioLogado);

  String getColunaMeta();
  void alterarColunaMeta(String colunaMeta);

  String getOrdemPontos();
  void alterarOrdemPontos(String ordemPontos);

  boolean isAgruparPontos();
  void alterarAgruparPontos(boolean agruparPontos);

  boolean isExibirRotuloDados();
  void alterarExibirRotuloDados(boolean exibirRotulos);

  /**
   * This getter is declared next to the legend alignment setter, and its own setter is declared
   * with getAlinhamentoLegenda below. The get and set of one property are therefore not always
   * adjacent in this file.
   */
  boolean isIdnOcultarPontos();
  void alterarAlinhamentoLegenda(String alinhamentoLegenda);

  String getAlinhamentoLegenda();
  void setIdnOcultarPontos(boolean idnOcultarPontos);

  String getImagemRota();
  void alterarImagemRota(String imagemRota);

  String getPosicaoLegenda();
  void alterarPosicaoLegenda(String posicaoLegenda);

  String getDisposicao();
  void alterarDisposicao(String disposicao);

  /**
   * Parameters are both read and replaced as lists of IndicadorParametroTO, the transfer type, not
   * an entity or VO.
   */
  List<IndicadorParametroTO> getIndicadorParametroList();
  void alterarIndicadorParametroList(List<IndicadorParametroTO> listaParametros);

  /**
   * Formatting is nested two levels deep, first by a String key and then by a Long key, down to an
   * IndicadorTextoFormatacaoTO. Even this read declares WSException.
   */
  Map<String, Map<Long, IndicadorTextoFormatacaoTO>> getIndicadorTextoFormatacaoTOMap() throws WSException;

  /**
   * Has the same String-keyed shape as the formatting map, but maps each key straight to a String
   * value.
   */
  Map<String, String> getIndicadorTextoValorVazioTOMap() throws WSException;

  /**
   * The update methods for both text maps declare the broad Exception, not WSException, so a
   * caller wrapping them must catch more than the read side needs.
   */
  void atualizarIndicadorTextoFormatacaoMap(Map<String, Map<Long, IndicadorTextoFormatacaoTO>> indicadorTextoFormatacaoMap) throws Exception;

  void atualizarIndicadorTextoValorVazioMap(Map<String, String> indicadorTextoFormatacaoMap) throws Exception;

  void alterarNomeParametro(String nomeParametro);
  String getNomeParametro();

  String getPathParent();

  /**
   * The owner is returned as an Identity of UsuarioEntity, a reference rather than the loaded
   * user.
   */
  Identity<UsuarioEntity> getUsuario();

  /**
   * The chart type can be read three ways: the enum here, a description at 126 and an identity at
   * 128. The only setter, at 130, takes the identity and may throw WSException.
   */
  ESglTipoGrafico getSglTipoGrafico();

  String getDescricaoTipoGrafico();

  Identity<TipoGraficoEntity> getTipoGrafico();

  void alterarTipoGrafico(Identity<TipoGraficoEntity> tipoGrafico) throws WSException;

  /**
   * The parent is typed as an Identity of the concrete IndicadorAggregate class, not of this
   * interface, and can only be read through this contract.
   */
  Identity<IndicadorAggregate> getIndicadorSuperior();

  /**
   * ComboTO is the shape used for the unit of measure here, the mask at 313 and the query at 317.
   */
  ComboTO getUnidadeMedida();

  void alterarUnidadeMedida(ComboTO unidadeMedida);

  BigDecimal getValorMeta();

  void alterarValorMeta(BigDecimal valorMeta);

  boolean isMetaManual();
  void alterarMetaManual(boolean metaManual);

  IndicadorTextoVO getIndicadorTexto();
  /**
   * The text is set from a plain String but read back as an IndicadorTextoVO, and setting it may
   * throw WSException.
   */
  void alterarIndicadorTexto(String indicadorTexto) throws WSException;

  /**
   * Looks up a single table view by a String argument, unlike the Long-id lookups used for map
   * categories and intervals.
   */
  IndicadorGraficoTabelaVO getIndicadorTabela(String tabela);

  /**
   * The connection is read either as a VO or as its long id, and is changed only by id through
   * alterarIndicadorConexaoBaseDeDados.
   */
  IndicadorConexaoVO getIndicadorConexaoVO();

  long getIdIndicadorConexao();

  /**
   * The timeout is a boolean flag plus the long value from getTimeoutSql. The value's setter is
   * declared separately, near the end of the interface.
   */
  boolean isIdnTimeoutSQL();
  void setIdnTimeoutSQL(boolean idnTimeoutSQL);

  long getTimeoutSql();

  void alterarIndicadorConexaoBaseDeDados(long idIndicadorConexao);

  void alterarTitulo(String titulo);

  String getTitulo();

  void alterarExibirTitulo(boolean exibirTitulo);

  boolean isExibirTitulo();

  /**
   * The name is used as declared. The title font size is a long and is paired with
   * getTamanhoFonteTinulo.
   */
  void alterarTamanhoFonteTinulo(long tamanhoFonteTitulo);

  long getTamanhoFonteTinulo();

  void alterarNegritoTitulo(boolean negritoTitulo);

  boolean isNegritoTitulo();

  void alterarCorFonteTitulo(String corTitulo);

  String getCorFonteTitulo();

  void alterartextoAjuda(String textoAjuda);

  String getTextoAjuda();

  void alterarTextoAjudaAvancada(String textoAjudaAvancada);

  String getTextoAjudaAvancada();

  boolean isAtivo();
  void alterarAtivo(boolean ativo);

  /**
   * Map categories come in two views, entities from the first method and TOs from the second.
   * Single-item lookup and removal take a boxed Long id, so null can be passed.
   */
  List<IndicadorMapaCategoriaEntity> getIndicadorMapaCategoriaList();
  List<IndicadorMapaCategoriaTO> getIndicadorMapaCategoriaTOList();

  IndicadorMapaCategoriaEntity getIndicadorMapaCategoria(Long idIndicadorMapaCategoria);
  void removerIndicadorMapaCategoria(Long idIndicadorMapaCategoria);
  void removerIndicadorMapaCategoriaList();
  /**
   * Categories are added or changed one entity at a time, while removerIndicadorMapaCategoriaList
   * clears the whole collection.
   */
  void atualizarIndicadorMapaCategoria(IndicadorMapaCategoriaEntity indicadorMapaCategoria);

  /**
   * Intervals use the same five-method pattern as the categories above: two list views, lookup,
   * removal by id or in bulk, and update from an entity.
   */
  List<IndicadorMapaIntervaloEntity> getIndicadorMapaIntervaloList();
  List<IndicadorMapaIntervaloTO> getIndicadorMapaIntervaloTOList();

  IndicadorMapaIntervaloEntity getIndicadorMapaIntervalo(Long idIndicadorMapaIntervalo);
  void removerIndicadorMapaIntervalo(Long idIndicadorMapaIntervalo);
  void removerIndicadorMapaIntervaloList();
  void atualizarIndicadorMapaIntervalo(IndicadorMapaIntervaloEntity indicadorMapaIntervalo);

  String getCorArea();
  void alterarCorArea(String corArea);

  String getDescricaoArea();
  void alterarDescricaoArea(String descricaoArea);

  String getDescricao();
  void alterarDescricao(String descricao);

  String getLongitude();
  void alterarLongitude(String longitude);

  String getLatitude();
  void alterarLatitude(String latitude);

  String getIdentificacaoArea();
  void alterarIdentificacaoArea(String identificacaoArea);

  void alterarMapaCorRota(String corRota);
  String getMapaCorRota();

  void alterarMapaSglCorRota(String sglCorRota);
  String getMapaSglCorRota();

  String getMapaDescricaoPonto();
  void alterarMapaDescricaoPonto(String descricaoPonto);

  String getMapaDescricaoRota();
  void alterarMapaDescricaoRota(String descricaoRota);

  String getMapaIdentificacaoRota();
  void alterarMapaIdentificacaoRota(String identificacaoRota);

  long getQuantidadeIntervalos();
  void alterarQuantidadeIntervalos(long quantidadeIntervalos);

  ESglVisualizacaoMapa getSglVisualizacaoMapa();
  void alterarSglVisualizacaoMapa(ESglVisualizacaoMapa sglVisualizacaoMapa);

  String getSglDistribuicaoValores();
  void alterarSglDistribuicaoValores(String sglDistribuicaoValores);

  String getIntervalo();
  void alterarIntervalo(String intervalo);

  /**
   * Both limits are boxed Long while their fixed flags are boolean, so a caller unboxing a limit
   * has to allow for null.
   */
  Long getLimiteInferior();
  void alterarLimiteInferior(Long limiteInferior);

  boolean isLimiteInferiorFixo();
  void alterarLimiteInferiorFixo(boolean limiteInferiorFixo);

  Long getLimiteSuperior();
  void alterarLimiteSuperior(Long limiteSuperior);

  boolean isLimiteSuperiorFixo();
  void alterarLimiteSuperiorFixo(boolean limiteSuperiorFixo);

  void alterarMarcador(String marcador);
  String getMarcador();

  void alterarCategoria(String categoria);
  String getCategoria();

  void alterarIsCategoria(boolean categoria);
  boolean isCategoria();

  void alterarIntensidade(String intensidade);
  String getIntensidade();

  void alterarDataPonto(String dataPonto);
  String getDataPonto();

  void alterarHoraPonto(String horaPonto);
  String getHoraPonto();

  /**
   * The Dir variants repeat the four limit members above with the same types, a boxed Long limit
   * plus a boolean fixed flag.
   */
  Long getLimiteSuperiorDir();
  void alterarLimiteSuperiorDir(Long limiteSuperiorDir);

  boolean isLimiteSuperiorFixoDir();
  void alterarLimiteSuperiorFixoDir(boolean limiteSuperiorFixoDir);

  Long getLimiteInferiorDir();
  void alterarLimiteInferiorDir(Long limiteInferiorDir);

  boolean isLimiteInferiorFixoDir();
  void alterarLimiteInferiorFixoDir(boolean limiteInferiorFixoDir);

  /**
   * The Gantt settings are all String values apart from the boolean brightness flag.
   */
  void alterarGanttInicio(String ganttInicio);
  String getGanttInicio();

  void alterarGanttFim(String ganttFim);
  String getGanttFim();

  void alterarGanttDescricao(String ganttDescricao);
  String getGanttDescricao();

  void alterarGanttCor(String ganttCor);
  String getGanttCor();

  String getGanttAgruparPor();
  void alterarGanttAgruparPor(String ganttAgruparPor);

  boolean isGanttAplicarBrilho();
  void alterarGanttAplicarBrilho(boolean ganttAplicarBrilho);

  ComboTO getMascara();
  void alterarMascara(ComboTO mascara);

  /**
   * The query is set from a separate Long id and description, but read back combined into a
   * ComboTO.
   */
  void alterarConsulta(Long consulta, String descricaoConsulta);
  ComboTO getConsulta();

  /****************************************************
               IMPLEMENTAÇÃO DA TO
   ****************************************************/
  void alterarAlinhamentoDemaisLinhas(String alinhamentoDemaisLinhas);
  /**
   * The table styling members below come in matching pairs, one for the column titles and one for
   * the other rows, covering alignment, font and background colour, italic, bold and underline.
   */
  String getAlinhamentoDemaisLinhas();

  void alterarAlinhamentoTituloColunas(String alinhamentoTituloColunas);
  String getAlinhamentoTituloColunas();

  void alterarCorFonteDemaisLinhas(String corFonteDemaisLinhas);
  String getCorFonteDemaisLinhas();

  void alterarCorFonteTituloColunas(String corFonteTituloColunas);
  String getCorFonteTituloColunas();

  void alterarCorFundoDemaisLinhas(String corFundoDemaisLinhas);
  String getCorFundoDemaisLinhas();

  void alterarCorFundoTituloColunas(String CorFundoTituloColunas);
  String getCorFundoTituloColunas();

  void alterarItalicoDemaisLinhas(boolean italicoDemaisLinhas);
  boolean isItalicoDemaisLinhas();

  void alterarItalicoTituloColunas(boolean italicoTituloColunas);
  boolean isItalicoTituloColunas();

  void alterarNegritoDemaisLinhas(boolean negritoDemaisLinhas);
  boolean isNegritoDemaisLinhas();

  void alterarNegritoTituloColunas(boolean negritoTituloColunas);
  boolean isNegritoTituloColunas();

  void alterarSublinhadoDemaisLinhas(boolean sublinhadoDemaisLinhas);
  boolean isSublinhadoDemaisLinhas();

  void alterarSublinhadoTituloColunas(boolean sublinhadoTituloColunas);
  boolean isSublinhadoTituloColunas();

  /**
   * Grouping, filters and paging are held as byte values, not booleans, so a caller may store any
   * value from -128 to 127.
   */
  void alterarTabelaAgrupamento(byte indTabelaAgrupamento);
  byte getIdnTabelaAgrupamento();

  void alterarTabelaFiltros(byte indTabelaFiltros);
  byte getIdnTabelaFiltros();

  void alterarTabelaPaginacao(byte indTabelaPaginacao);
  byte getIdnTabelaPaginacao();

  boolean isIdnLinhasTiras();
  void setIdnLinhasTiras(boolean idnLinhasTiras);

  boolean isIdnExibirFiltros();
  void setIdnExibirFiltros(boolean idnExibirFiltros);

  boolean isIdnFixarPrimeiraLinha();
  void setIdnFixarPrimeiraLinha(boolean idnFixarPrimeiraLinha);

  boolean isIdnFixarUltimaLinha();
  void setIdnFixarUltimaLinha(boolean idnFixarUltimaLinha);

  /**
   * Uses the same byte form as the table flags above, with the set-prefixed setter style.
   */
  byte getIdnInconsistente();
  void setIdnInconsistente(byte idnInconsistente);

  void alterarPercentualPorDimensao(byte idnPercentualPorDimensao);
  byte getIdnPercentualPorDimensao();

  /**
   * Groupings come back as a list of IndicadorAgrupamentoTO, and this interface offers no method
   * to change them.
   */
  List<IndicadorAgrupamentoTO> getIndicadorAgrupamentoList();

  /****************************************************
               IMPLEMENTAÇÃO DA entidade IndicadorDimensaoEntity
   ****************************************************/
  // LISTA
  List<IndicadorDimensaoVO> getIndicadorDimensaoList();
  /**
   * Dimensions are read as VOs but replaced from a list of TOs, and the replacement may throw
   * WSException. The size is an int.
   */
  void removerIndicadorDimensaoList();
  int getIndicadorDimensaoSize();
  void atualizarIndicadorDimensaoList(List<IndicadorDimensaoTO> indicadorDimensaoList) throws WSException;

  /****************************************************
               IMPLEMENTAÇÃO DA entidade IndicadorMetaNivelEntity
   ****************************************************/
  // LISTA
  List<IndicadorMetaNivelVO> getIndicadorMetaNivelList();
  /**
   * Goal levels follow the same VO-out, TO-in pattern as the dimensions.
   */
  void removerIndicadorMetaNivelList();
  int getIndicadorMetaNivelSize();
  void atualizarIndicadorMetaNivelList(List<IndicadorMetaNivelTO> indicadorMetaNivelList) throws WSException;

  /**
   * Table formatting uses the same String then Long nesting as the text formatting map, and also
   * declares WSException on read.
   */
  Map<String, Map<Long, IndicadorTextoFormatacaoTO>> getIndicadorTabelaFormatacaoTOMap() throws WSException;

  /**
   * The three clearing methods declare no checked exception, while the matching update methods
   * declare Exception.
   */
  void removerIndicadorTextoFormatacaoMap();
  void removerIndicadorTextoValorVazioMap();
  void removerIndicadorTabelaFormatacaoMap();

  void atualizarIndicadorTabelaFormatacaoMap(Map<String, Map<Long, IndicadorTextoFormatacaoTO>> indicadorTabelaFormatacaoMap) throws Exception;

  /****************************************************
               IMPLEMENTAÇÃO DA entidade IndicadorGraficoTabela
   ****************************************************/
  // LISTA
  List<IndicadorGraficoTabelaVO> getIndicadorTabelaList();
  /**
   * Like the dimensions, table sizes are an int.
   */
  int getIndicadorTabelaSize();
  void removerIndicadorTabelaList();
  // ATUALIZAR
  List<IndicadorGraficoTabelaTO> atualizarIndicadorTabelaList(List<IndicadorGraficoTabelaTO> indicadorTabelaList) throws WSException;

  /****************************************************
               IMPLEMENTAÇÃO DA entidade IndicadorSerie
   ****************************************************/
  // LISTA
  List<IndicadorSerieVO> getIndicadorSerieList();
  /**
   * Series parameters are read, replaced and tracked one series at a time, keyed by a boxed Long
   * series id. getAddedSerieParam returns a Set of Long ids for that series.
   */
  List<IndicadorSerieParamVO> getIndicadorSerieParamVO(Long idIndicadorSerie);
  int getIndicadorSerieSize();
  void setSerieParam(List<IndicadorSerieParamVO> indicadorSerieParamList, Long idIndicadorSerie);
  Set<Long> getAddedSerieParam(Long idIndicadorSerie);

  void removerIndicadorSerieList();
  // ATUALIZAR
  void atualizarIndicadorSerieList(List<IndicadorSerieTO> indicadorSerieList) throws WSException;

  // TABELA_TOTAL
  Map<String, Map<Long, IndicadorTabelaTotalTO>> getIndicadorTabelaTotalTOMap() throws WSException;
  void removerIndicadorTabelaTotalMap();
  void atualizarIndicadorTabelaTotalMap(Map<String, Map<Long, IndicadorTabelaTotalTO>> indicadorTabelaFormatacaoMap) throws Exception;

  /**
   * The value under each String key is a list of formatting TOs, not a Long-keyed inner map.
   * Reading it declares the broad Exception.
   */
  Map<String, List<IndicadorTextoFormatacaoTO>> getIndicadorTextoFormatacaoTOPorColunaMap() throws Exception;

  /****************************************************
               IMPLEMENTAÇÃO DA IndicadorGraficoEntity
   ****************************************************/
  void alterarAnguloFinal(long anguloFinal);
  /**
   * The start and end angles are both plain long values.
   */
  long getAnguloFinal();

  void alterarAnguloInicial(long anguloInicial);
  long getAnguloInicial();

  String getCorOrdenada();

  /**
   * The 3D style is a byte, read with getEstilo3D and set with alterarEstilo3D.
   */
  byte getEstilo3D();

  void alterarEstilo3D(byte estilo3D);
  void setCorOrdenada(String corOrdenada);

  void alterarExibirLegenda(boolean exibirLegenda);
  boolean isExibirLegenda();

  /**
   * Funnel height and width are long values with set-prefixed setters.
   */
  void setAlturaFunil(long alturaFunil);
  long getAlturaFunil();

  void setLarguraFunil(long larguraFunil);
  long getLarguraFunil();

  /****************************************************
               IMPLEMENTAÇÃO DA IndicadorGraficoPizzaEntity
   ****************************************************/
  void setExibirPercentual(boolean exibirPercentual);
  boolean isExibirPercentual();

  void alterarPercentualMinimoRotulo(BigDecimal percentualMinimoRotulo);
  /**
   * Minimum label percentage is a BigDecimal, which keeps decimal precision.
   */
  BigDecimal getPercentualMinimoRotulo();

  void setIdnExibirRotulosFatia(byte idnExibirRotulosFatia);
  void setSglFrequencia(String sglFrequencia);

  String getSglFrequencia();

  /**
   * Slice label display is stored as a byte, like the table flags.
   */
  byte getIdnExibirRotulosFatia();

  /**
   * Both methods take an IndicadorGraficoTabela and return a list of IndicadorTabelaFormat.
   */
  List<IndicadorTabelaFormat> toIndicadorTabelaFormat(IndicadorGraficoTabela indicadorGraficoTabela);
  List<IndicadorTabelaFormat> removeTabelaFormatDeColunaRemovida(IndicadorGraficoTabela indicadorGraficoTabela);

  /**
   * Returns the String keys as a Set, so each key appears at most once.
   */
  Set<String> getColunaIndicadorTextoFormatacaoSet();

  void setTimeoutSql(long timeoutSql);

  String getSglAgruparDados();
  void alterarSglAgruparDados(String sglAgruparDados);

  String getQtdRegistrosExibir();
  void setQtdRegistrosExibir(String qtdRegistrosExibir);

  boolean isExibirLinhasGrade();
  void alterarExibirLinhasGrade(boolean exibirLinhasGrade);

  boolean isExibirLinhasVerticais();
  void setExibirLinhasVerticais(boolean exibirLinhasVerticais);

  /**
   * This flag can only be read through this interface.
   */
  boolean isAllColumnsFreeze();

  /****************************************************
               IMPLEMENTAÇÃO DO IFiltroPesquisaAggregate
   ****************************************************/
  FiltroPesquisaEntity getFiltroPesquisa(Long idFiltroPesquisa);
  boolean isFiltroPesquisa(Long idFiltroPesquisa);

  List<FiltroPesquisaEntity> getFiltroPesquisaList();
  Map<Long, FiltroPesquisaEntity> getFiltroPesquisaMap();
  void setFiltroPesquisaMap(Map<Long, FiltroPesquisaEntity> mapFiltroPesquisa);
  long getFiltroPesquisaSize();

  /**
   * Alongside confirmation, removal by id and reordering from a list of ids, a single filter is
   * changed by passing its entity to alterarFiltroPesquisa.
   */
  void confirmarFiltroPesquisa();
  void removerFiltroPesquisa(Long idFiltroPesquisa);
  void reordenarFiltroPesquisa(List<Long> filtroPesquisaIdsList);

  boolean isIdnBloqueado();
  /**
   * The blocked state is a plain boolean using the set-prefixed setter style.
   */
  void setIdnBloqueado(boolean idnBloqueado);

  void alterarFiltroPesquisa(FiltroPesquisaEntity paFiltroPesquisa);

}
