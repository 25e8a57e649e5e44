/*
 * Keeps one indicator's whole configuration in memory. Scalar display options sit behind plain
 * getters and alterar/set mutators. Id-keyed maps hold dimensions, series, goal levels, table
 * columns, map categories and intervals, search filters, and per-column formatting, empty-value
 * texts and totals. The atualizar methods merge incoming TOs into those maps by id: id 0 means a
 * new item, and items left unmatched are dropped. The to* methods then write the map contents onto
 * the entity lists of an Indicador, IndicadorTexto or IndicadorGraficoTabela, and return the
 * entities left without a match. Formatting and totals link to a table row only when that row is
 * already in indicadorTabelaMap, so table columns should be merged first.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model;

import com.dorrotec.entity.api.IRetornaLong;
import com.dorrotec.entity.util.api.comparator.ComparaLongs;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.enums.ESglTipoGrafico;
import com.dorrotec.sim3g.entity.api.enums.ESglVisualizacaoMapa;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.entity.api.model.IndicadorDimensao;
import com.dorrotec.sim3g.entity.api.model.IndicadorGraficoTabela;
import com.dorrotec.sim3g.entity.api.model.IndicadorMapaCategoria;
import com.dorrotec.sim3g.entity.api.model.IndicadorMapaIntervalo;
import com.dorrotec.sim3g.entity.api.model.IndicadorMetaNivel;
import com.dorrotec.sim3g.entity.api.model.IndicadorSerie;
import com.dorrotec.sim3g.entity.api.model.IndicadorTabelaFormat;
import com.dorrotec.sim3g.entity.api.model.IndicadorTabelaTotal;
import com.dorrotec.sim3g.entity.api.model.IndicadorTexto;
import com.dorrotec.sim3g.entity.api.model.IndicadorTextoFormatacao;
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
import com.dorrotec.sim3g.modulo.dashboard.api.tipografico.TipoGraficoTO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisa.model.FiltroPesquisaEntity;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.conexao.IndicadorConexaoVO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadordimensao.model.IndicadorDimensaoVO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadordimensao.model.IndicadorDimensaoVOFactory;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadorserie.model.IndicadorSerieParamVO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadorserie.model.IndicadorSerieVO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadorserie.model.IndicadorSerieVOFactory;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadortexto.model.IndicadorTextoVO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadortexto.model.IndicadorTextoVOFactory;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.mapacategoria.model.IndicadorMapaCategoriaEntity;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.mapaintervalo.model.IndicadorMapaIntervaloEntity;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.metanivel.model.IndicadorMetaNivelVO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.metanivel.model.IndicadorMetaNivelVOFactory;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.tabela.model.IndicadorGraficoTabelaVO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.tabela.model.IndicadorGraficoTabelaVOFactory;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.tipografico.model.TipoGraficoEntity;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.tipografico.model.TipoGraficoEntityRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class IndicadorAggregate implements IIndicadorAggregate {

  /**
   * Primary key of the indicator. getId builds a new Identity from it on every call instead of
   * keeping one.
   */
  long                                                     pk;

  boolean                                                  ativo;

  String                                                   descricao;

  byte[]                                                   sql;

  boolean                                                  dadosUsuarioLogado;

  String                                                   nomeParametro;

  /**
   * Chart type reference. descricaoTipoGrafico and sglTipoGrafico hold copies of that type's
   * description and code, and only alterarTipoGrafico refreshes them, when the reference really
   * changes.
   */
  Identity<TipoGraficoEntity>                              tipoGrafico;

  String                                                   descricaoTipoGrafico;

  ESglTipoGrafico                                          sglTipoGrafico;

  Identity<UsuarioEntity>                                  usuario;

  String                                                   disposicao;

  byte                                                     estilo3D;

  boolean                                                  exibirLinhasGrade;

  boolean                                                  exibirRotuloDados;

  boolean                                                  exibirPercentual;

  boolean                                                  exibirLegenda;

  boolean                                                  exibirTitulo;

  String                                                   titulo;

  boolean                                                  negritoTitulo;

  String                                                   corFonteTitulo;

  long                                                     tamanhoFonteTinulo;

  boolean                                                  limiteInferiorFixo;

  boolean                                                  limiteSuperiorFixo;

  // aba esquerda
  Long                                                     limiteInferior;

  Long                                                     limiteSuperior;

  boolean                                                  limiteInferiorFixoDir;

  boolean                                                  limiteSuperiorFixoDir;

  // aba direita
  Long                                                     limiteInferiorDir;

  Long                                                     limiteSuperiorDir;

  boolean                                                  negritoTituloColunas;

  boolean                                                  negritoDemaisLinhas;

  boolean                                                  italicoTituloColunas;

  boolean                                                  italicoDemaisLinhas;

  boolean                                                  sublinhadoTituloColunas;

  boolean                                                  sublinhadoDemaisLinhas;

  String                                                   alinhamentoTituloColunas;

  String                                                   alinhamentoDemaisLinhas;

  String                                                   corFonteTituloColunas;

  String                                                   corFonteDemaisLinhas;

  String                                                   corFundoTituloColunas;

  String                                                   corFundoDemaisLinhas;

  boolean                                                  isValorAtualManual;

  String                                                   colunaValorAtual;

  BigDecimal                                               valorAtual;

  boolean                                                  isMetaManual;

  String                                                   colunaMeta;

  BigDecimal                                               valorMeta;

  String                                                   latitude;

  String                                                   longitude;

  String                                                   marcador;

  boolean                                                  isCategoria;

  String                                                   intervalo;

  String                                                   categoria;

  long                                                     quantidadeIntervalos;

  ESglVisualizacaoMapa                                     sglVisualizacaoMapa;

  String                                                   ordemPontos;

  String                                                   identificacaoArea;

  String                                                   descricaoArea;

  String                                                   corArea;

  boolean                                                  isAgruparPontos;

  /**
   * May be null. alterarIndicadorTexto(null) clears it, and getTexto dereferences it without a
   * check, so getTexto then throws NullPointerException.
   */
  IndicadorTextoVO                                         indicadorTexto;

  String                                                   sglAgruparDados;

  BigDecimal                                               percentualMinimoRotulo;

  String                                                   rotuloAgrupamento;

  long                                                     valorAnguloRotulosDados;

  ComboTO                                                  mascara;

  String                                                   exemploMascara;

  ComboTO                                                  unidadeMedida;

  String                                                   alinhamentoLegenda;

  String                                                   posicaoLegenda;

  long                                                     valorAnguloRotulos;

  long                                                     anguloInicial;

  long                                                     anguloFinal;

  String                                                   campoUsuarioLogado;

  /**
   * Stored and returned by reference. A caller that later changes the list it passed in, or the
   * list it got back, changes this aggregate's state.
   */
  List<IndicadorParametroTO>                               indicadorParametroList;

  List<IndicadorAgrupamentoTO>                             indicadorAgrupamentoList;

  long                                                     larguraFunil;

  long                                                     alturaFunil;

  /**
   * Replaced as a whole by alterarIndicadorConexaoBaseDeDados with the VO that
   * alterarIdIndicadorConexao returns. That method and getIdIndicadorConexao both dereference it
   * without a null check.
   */
  IndicadorConexaoVO                                       indicadorConexaoVO;

  long                                                     timeoutSql;

  boolean                                                  idnTimeoutSQL;

  String                                                   sglFrequencia;

  boolean                                                  idnBloqueado;

  boolean                                                  idnExibirFiltros;

  String                                                   intensidade;

  /**
   * Derived, not set by a mutator. atualizarIndicadorTabelaList recomputes it as the AND of every
   * incoming column's congelar flag, so it ends true for a null or empty list.
   */
  boolean                                                  allColumnsFreeze;

  String                                                   ganttAgruparPor;

  String                                                   ganttDescricao;

  String                                                   ganttCor;

  String                                                   ganttInicio;

  String                                                   ganttFim;

  boolean                                                  isGanttAplicarBrilho;

  String                                                   sglRotuloPizza;

  byte                                                     idnExibirRotulosFatia;

  byte                                                     idnTabelaPaginacao;

  byte                                                     idnTabelaAgrupamento;

  byte                                                     idnTabelaFiltros;

  byte                                                     idnPercentualPorDimensao;

  /**
   * Search filters keyed by entity id. alterarFiltroPesquisa appends a filter with ordem 0 at size
   * + 1, and removerFiltroPesquisa renumbers the rest from 1. setFiltroPesquisaMap swaps the whole
   * map and getFiltroPesquisaMap hands out the live one.
   */
  Map<Long, FiltroPesquisaEntity>                          filtroPesquisaMap;

  /**
   * Dimensions keyed by the VO's pk, which is the same value the TOs carry as idIndicadorDimensao.
   * atualizarIndicadorDimensaoList rewrites this map and toIndicadorDimensao copies it onto the
   * Indicador entity.
   */
  Map<Long, IndicadorDimensaoVO>                           indicadorDimensaoMap;

  Map<Long, IndicadorSerieVO>                              indicadorSerieMap;

  /**
   * Series-parameter links keyed by parameter id. setSerieParam removes an entry instead of
   * storing a null or empty list, so an entry exists only while it has at least one link.
   */
  Map<Long, List<IndicadorSerieParamVO>>                   indicadorSerieParamMap;

  /**
   * Goal levels keyed by pk. Each run of toIndicadorMetaNivel renumbers their ordem by ascending
   * pk, whatever ordem the last merge gave them.
   */
  Map<Long, IndicadorMetaNivelVO>                          indicadorMetaNivelMap;

  /**
   * Table columns keyed by pk. colunaIndicadorTabelaMap indexes the same columns by name and must
   * change together with this map; atualizarIndicadorTabelaList and removerIndicadorTabelaList
   * update both.
   */
  Map<Long, IndicadorGraficoTabelaVO>                      indicadorTabelaMap;

  /**
   * Column name to table-column pk, the first step of the lookup in getIndicadorTabela.
   */
  Map<String, Long>                                        colunaIndicadorTabelaMap;

  /**
   * Column name to that column's text formatting rules, each keyed by the rule's id.
   * atualizarFormatacaoMap stores clones, so editing the caller's TOs later does not reach the
   * stored rules.
   */
  Map<String, Map<Long, IndicadorTextoFormatacaoTO>>       indicadorTextoFormatacaoPorColunaMap;

  /** Mapa com os valores a serem exibidos na coluna caso o valor do campo for nulo. */
  Map<String, String>                                      indicadorTextoValorVazioPorColunaMap;

  /**
   * Same shape as the text formatting map, but for table formatting. When a rule carries an
   * idGraficoTabela that is present in indicadorTabelaMap, the merge also hands the rule to that
   * table column VO.
   */
  Map<String, Map<Long, IndicadorTextoFormatacaoTO>>       indicadorTabelaFormatacaoPorColunaMap;

  /**
   * Column name to that column's totals, keyed by total id. atualizarTotalizadoresMap fills it and
   * also links each total to its table column VO.
   */
  Map<String, Map<Long, IndicadorTabelaTotalTO>>           indicadorTabelaTotalPorColunaMap;

  /**
   * Map categories keyed by entity id. atualizarIndicadorMapaCategoria inserts or replaces one at
   * a time, and toIndicadorMapaCategoria copies them onto the Indicador.
   */
  Map<Long, IndicadorMapaCategoriaEntity>                  indicadorMapaCategoriaMap;

  /**
   * Map intervals keyed by entity id. The list getters return them sorted by getIntervalo, not in
   * map order.
   */
  Map<Long, IndicadorMapaIntervaloEntity>                  indicadorMapaIntervaloMap;

  String                                                   qtdRegistrosExibir;

  String                                                   textoAjuda;

  String                                                   textoAjudaAvancada;

  byte                                                     idnInconsistente;

  Identity<IndicadorAggregate>                             indicadorSuperior;

  String                                                   pathParent;

  private boolean                                          idnFixarPrimeiraLinha;

  private boolean                                          idnFixarUltimaLinha;

  private boolean                                          idnLinhasTiras;

  boolean                                                  exibirLinhasVerticais;

  boolean                                                  idnOcultarPontos;

  String                                                   corOrdenada;

  String                                                   mapaDescricaoRota;

  String                                                   mapaDescricaoPonto;

  String                                                   mapaIdentificacaoRota;

  String                                                   imagemRota;

  String                                                   mapaCorRota;

  String                                                   mapaSglCorRota;

  String                                                   dataPonto;

  String                                                   horaPonto;

  String                                                   sglDistribuicaoValores;

  ComboTO                                                  consulta;

  /**
   * Assigns nothing, so every map field stays null until code in this package sets it. Most
   * collection methods below dereference the maps without a null check; only a few accessors and
   * the remover*Map methods guard against null.
   */
  IndicadorAggregate() {
  }

  @Override
  public Identity<IIndicadorAggregate> getId() {
    return Identity.createFrom(pk);
  }

  @Override
  public boolean isAtivo() {
    return ativo;
  }

  @Override
  public String getDescricao() {
    return descricao;
  }

  @Override
  public byte[] getSql() {
    return sql;
  }

  @Override
  public boolean isDadosUsuarioLogado() {
    return dadosUsuarioLogado;
  }

  @Override
  public String getNomeParametro() {
    return nomeParametro;
  }

  @Override
  public Identity<TipoGraficoEntity> getTipoGrafico() {
    return tipoGrafico;
  }

  @Override
  public ESglTipoGrafico getSglTipoGrafico() {
    return sglTipoGrafico;
  }

  @Override
  public String getDescricaoTipoGrafico() {
    return descricaoTipoGrafico;

  }

  @Override
  public Identity<UsuarioEntity> getUsuario() {
    return usuario;
  }

  @Override
  public String getDisposicao() {
    return disposicao;
  }

  @Override
  public byte getEstilo3D() {
    return estilo3D;
  }

  @Override
  public boolean isExibirLinhasGrade() {
    return exibirLinhasGrade;
  }

  @Override
  public boolean isExibirRotuloDados() {
    return exibirRotuloDados;
  }

  @Override
  public boolean isExibirLegenda() {
    return exibirLegenda;
  }

  @Override
  public boolean isExibirTitulo() {
    return exibirTitulo;
  }

  @Override
  public String getTitulo() {
    return titulo;
  }

  @Override
  public boolean isNegritoTitulo() {
    return negritoTitulo;
  }

  @Override
  public String getCorFonteTitulo() {
    return corFonteTitulo;
  }

  @Override
  public long getTamanhoFonteTinulo() {
    return tamanhoFonteTinulo;
  }

  @Override
  public boolean isLimiteInferiorFixo() {
    return limiteInferiorFixo;
  }

  @Override
  public boolean isLimiteSuperiorFixo() {
    return limiteSuperiorFixo;
  }

  @Override
  public Long getLimiteInferior() {
    return limiteInferior;
  }

  @Override
  public Long getLimiteSuperior() {
    return limiteSuperior;
  }

  // aba direita
  @Override
  public boolean isLimiteInferiorFixoDir() {
    return limiteInferiorFixoDir;
  }

  @Override
  public boolean isLimiteSuperiorFixoDir() {
    return limiteSuperiorFixoDir;
  }

  @Override
  public Long getLimiteInferiorDir() {
    return limiteInferiorDir;
  }

  @Override
  public Long getLimiteSuperiorDir() {
    return limiteSuperiorDir;
  }

  @Override
  public boolean isNegritoTituloColunas() {
    return negritoTituloColunas;
  }

  @Override
  public boolean isNegritoDemaisLinhas() {
    return negritoDemaisLinhas;
  }

  @Override
  public boolean isItalicoTituloColunas() {
    return italicoTituloColunas;
  }

  @Override
  public boolean isItalicoDemaisLinhas() {
    return italicoDemaisLinhas;
  }

  @Override
  public boolean isSublinhadoTituloColunas() {
    return sublinhadoTituloColunas;
  }

  @Override
  public boolean isSublinhadoDemaisLinhas() {
    return sublinhadoDemaisLinhas;
  }

  @Override
  public String getAlinhamentoTituloColunas() {
    return alinhamentoTituloColunas;
  }

  @Override
  public String getAlinhamentoDemaisLinhas() {
    return alinhamentoDemaisLinhas;
  }

  @Override
  public String getCorFonteTituloColunas() {
    return corFonteTituloColunas;
  }

  @Override
  public String getCorFonteDemaisLinhas() {
    return corFonteDemaisLinhas;
  }

  @Override
  public String getCorFundoTituloColunas() {
    return corFundoTituloColunas;
  }

  @Override
  public String getCorFundoDemaisLinhas() {
    return corFundoDemaisLinhas;
  }

  @Override
  public boolean isValorAtualManual() {
    return isValorAtualManual;
  }

  @Override
  public String getColunaValorAtual() {
    return colunaValorAtual;
  }

  @Override
  public BigDecimal getValorAtual() {
    return valorAtual;
  }

  @Override
  public boolean isMetaManual() {
    return isMetaManual;
  }

  @Override
  public String getColunaMeta() {
    return colunaMeta;
  }

  @Override
  public BigDecimal getValorMeta() {
    return valorMeta;
  }

  @Override
  public String getLatitude() {
    return latitude;
  }

  @Override
  public String getLongitude() {
    return longitude;
  }

  @Override
  public String getMarcador() {
    return marcador;
  }

  @Override
  public boolean isCategoria() {
    return isCategoria;
  }

  @Override
  public String getIntervalo() {
    return intervalo;
  }

  @Override
  public String getCategoria() {
    return categoria;
  }

  @Override
  public long getQuantidadeIntervalos() {
    return quantidadeIntervalos;
  }

  @Override
  public ESglVisualizacaoMapa getSglVisualizacaoMapa() {
    return sglVisualizacaoMapa;
  }

  @Override
  public String getOrdemPontos() {
    return ordemPontos;
  }

  @Override
  public String getIdentificacaoArea() {
    return identificacaoArea;
  }

  @Override
  public String getDescricaoArea() {
    return descricaoArea;
  }

  @Override
  public String getCorArea() {
    return corArea;
  }

  @Override
  public boolean isAgruparPontos() {
    return isAgruparPontos;
  }

  @Override
  public IndicadorTextoVO getIndicadorTexto() {
    return indicadorTexto;
  }

  public String getTexto() {
    // Precondition: indicadorTexto must be non-null. After alterarIndicadorTexto(null) this call
    // throws NullPointerException.
    return indicadorTexto.getTexto();
  }

  @Override
  public String getSglAgruparDados() {
    return sglAgruparDados;
  }

  @Override
  public BigDecimal getPercentualMinimoRotulo() {
    return percentualMinimoRotulo;
  }

  @Override
  public String getRotuloAgrupamento() {
    return rotuloAgrupamento;
  }

  @Override
  public long getValorAnguloRotulosDados() {
    return valorAnguloRotulosDados;
  }

  @Override
  public ComboTO getMascara() {
    return mascara;
  }

  @Override
  public String getExemploMascara() {
    return exemploMascara;
  }

  @Override
  public ComboTO getUnidadeMedida() {
    return unidadeMedida;
  }

  @Override
  public IndicadorConexaoVO getIndicadorConexaoVO() {
    return indicadorConexaoVO;
  }

  @Override
  public long getIdIndicadorConexao() {
    // Delegates to the connection VO. It throws NullPointerException when no connection VO has
    // been set.
    return getIndicadorConexaoVO().getIdIndicadorConexao();
  }

  @Override
  public String getPosicaoLegenda() {
    return posicaoLegenda;
  }

  @Override
  public String getAlinhamentoLegenda() {
    return alinhamentoLegenda;
  }

  @Override
  public long getValorAnguloRotulos() {
    return valorAnguloRotulos;
  }

  @Override
  public long getAnguloInicial() {
    return anguloInicial;
  }

  @Override
  public long getAnguloFinal() {
    return anguloFinal;
  }

  @Override
  public String getCampoUsuarioLogado() {
    return campoUsuarioLogado;
  }

  @Override
  public List<IndicadorParametroTO> getIndicadorParametroList() {
    return indicadorParametroList;
  }

  @Override
  public List<IndicadorAgrupamentoTO> getIndicadorAgrupamentoList() {
    return indicadorAgrupamentoList;
  }

  @Override
  public long getLarguraFunil() {
    return larguraFunil;
  }

  @Override
  public long getAlturaFunil() {
    return alturaFunil;
  }

  @Override
  public long getTimeoutSql() {
    return timeoutSql;
  }

  @Override
  public boolean isIdnTimeoutSQL() {
    return idnTimeoutSQL;
  }

  @Override
  public String getSglFrequencia() {
    return sglFrequencia;
  }

  @Override
  public boolean isExibirPercentual() {
    return exibirPercentual;
  }

  @Override
  public boolean isIdnBloqueado() {
    return idnBloqueado;
  }

  @Override
  public boolean isIdnExibirFiltros() {
    return idnExibirFiltros;
  }

  @Override
  public String getIntensidade() {
    return intensidade;
  }

  @Override
  public boolean isAllColumnsFreeze() {
    return allColumnsFreeze;
  }

  @Override
  public String getGanttAgruparPor() {
    return ganttAgruparPor;
  }

  @Override
  public String getGanttDescricao() {
    return ganttDescricao;
  }

  @Override
  public String getGanttCor() {
    return ganttCor;
  }

  @Override
  public String getGanttInicio() {
    return ganttInicio;
  }

  @Override
  public String getGanttFim() {
    return ganttFim;
  }

  @Override
  public boolean isGanttAplicarBrilho() {
    return isGanttAplicarBrilho;
  }

  @Override
  public void alterarAtivo(boolean ativo) {
    this.ativo = ativo;
  }

  @Override
  public void alterarDescricao(String descricao) {
    this.descricao = descricao;
  }

  @Override
  public void alterarSql(byte[] sql) {
    this.sql = sql;
  }

  @Override
  public void alterarDadosUsuarioLogado(boolean dadosUsuarioLogado) {
    this.dadosUsuarioLogado = dadosUsuarioLogado;
  }

  @Override
  public void alterarNomeParametro(String nomeParametro) {
    this.nomeParametro = nomeParametro;
  }

  @Override
  public void alterarTipoGrafico(Identity<TipoGraficoEntity> tipoGrafico) throws WSException {
    // The chart type changes only when both the current and the new reference are non-null and
    // differ. If the current reference is null, nothing is stored even for a valid new one. If the
    // ids are equal, no lookup runs. Example: current 3, new 5 replaces the reference and then
    // reloads the description and code of type 5.
    if (this.tipoGrafico != null && tipoGrafico != null && !this.tipoGrafico.equals(tipoGrafico)) {
      this.tipoGrafico = tipoGrafico;

      // A new repository is built for each change. The returned TO's getters are called without a
      // null check, and a WSException from the lookup propagates after tipoGrafico has already
      // been replaced.
      TipoGraficoEntityRepository repository = new TipoGraficoEntityRepository();
      TipoGraficoTO to = repository.getTipoGraficoTOById(tipoGrafico);
      this.descricaoTipoGrafico = to.getDescricao();
      this.sglTipoGrafico = to.getSglTipoGrafico();
    }
  }

  @Override
  public void alterarDisposicao(String disposicao) {
    this.disposicao = disposicao;
  }

  @Override
  public void alterarEstilo3D(byte estilo3d) {
    this.estilo3D = estilo3d;
  }

  @Override
  public void alterarExibirLinhasGrade(boolean exibirLinhasGrade) {
    this.exibirLinhasGrade = exibirLinhasGrade;
  }

  @Override
  public void alterarExibirRotuloDados(boolean exibirRotuloDados) {
    this.exibirRotuloDados = exibirRotuloDados;
  }

  @Override
  public void alterarExibirLegenda(boolean exibirLegenda) {
    this.exibirLegenda = exibirLegenda;
  }

  @Override
  public void alterarExibirTitulo(boolean exibirTitulo) {
    this.exibirTitulo = exibirTitulo;
  }

  @Override
  public void alterarTitulo(String titulo) {
    this.titulo = titulo;
  }

  @Override
  public void alterarNegritoTitulo(boolean negritoTitulo) {
    this.negritoTitulo = negritoTitulo;
  }

  @Override
  public void alterarCorFonteTitulo(String corFonteTitulo) {
    this.corFonteTitulo = corFonteTitulo;
  }

  @Override
  public void alterarTamanhoFonteTinulo(long tamanhoFonteTinulo) {
    this.tamanhoFonteTinulo = tamanhoFonteTinulo;
  }

  @Override
  public void alterarLimiteInferiorFixo(boolean limiteInferiorFixo) {
    this.limiteInferiorFixo = limiteInferiorFixo;
  }

  @Override
  public void alterarLimiteSuperiorFixo(boolean limiteSuperiorFixo) {
    this.limiteSuperiorFixo = limiteSuperiorFixo;
  }

  @Override
  public void alterarLimiteInferior(Long limiteInferior) {
    this.limiteInferior = limiteInferior;
  }

  @Override
  public void alterarLimiteSuperior(Long limiteSuperior) {
    this.limiteSuperior = limiteSuperior;
  }

  // aba direita
  @Override
  public void alterarLimiteInferiorFixoDir(boolean limiteInferiorFixoDir) {
    this.limiteInferiorFixoDir = limiteInferiorFixoDir;
  }

  @Override
  public void alterarLimiteSuperiorFixoDir(boolean limiteSuperiorFixoDir) {
    this.limiteSuperiorFixoDir = limiteSuperiorFixoDir;
  }

  @Override
  public void alterarLimiteInferiorDir(Long limiteInferiorDir) {
    this.limiteInferiorDir = limiteInferiorDir;
  }

  @Override
  public void alterarLimiteSuperiorDir(Long limiteSuperiorDir) {
    this.limiteSuperiorDir = limiteSuperiorDir;
  }

  @Override
  public void alterarNegritoTituloColunas(boolean negritoTituloColunas) {
    this.negritoTituloColunas = negritoTituloColunas;
  }

  @Override
  public void alterarNegritoDemaisLinhas(boolean negritoDemaisLinhas) {
    this.negritoDemaisLinhas = negritoDemaisLinhas;
  }

  @Override
  public void alterarItalicoTituloColunas(boolean italicoTituloColunas) {
    this.italicoTituloColunas = italicoTituloColunas;
  }

  @Override
  public void alterarItalicoDemaisLinhas(boolean italicoDemaisLinhas) {
    this.italicoDemaisLinhas = italicoDemaisLinhas;
  }

  @Override
  public void alterarSublinhadoTituloColunas(boolean sublinhadoTituloColunas) {
    this.sublinhadoTituloColunas = sublinhadoTituloColunas;
  }

  @Override
  public void alterarSublinhadoDemaisLinhas(boolean sublinhadoDemaisLinhas) {
    this.sublinhadoDemaisLinhas = sublinhadoDemaisLinhas;
  }

  @Override
  public void alterarAlinhamentoTituloColunas(String alinhamentoTituloColunas) {
    this.alinhamentoTituloColunas = alinhamentoTituloColunas;
  }

  @Override
  public void alterarAlinhamentoDemaisLinhas(String alinhamentoDemaisLinhas) {
    this.alinhamentoDemaisLinhas = alinhamentoDemaisLinhas;
  }

  @Override
  public void alterarCorFonteTituloColunas(String corFonteTituloColunas) {
    this.corFonteTituloColunas = corFonteTituloColunas;
  }

  @Override
  public void alterarCorFonteDemaisLinhas(String corFonteDemaisLinhas) {
    this.corFonteDemaisLinhas = corFonteDemaisLinhas;
  }

  @Override
  public void alterarCorFundoTituloColunas(String corFundoTituloColunas) {
    this.corFundoTituloColunas = corFundoTituloColunas;
  }

  @Override
  public void alterarCorFundoDemaisLinhas(String corFundoDemaisLinhas) {
    this.corFundoDemaisLinhas = corFundoDemaisLinhas;
  }

  @Override
  public void alterarValorAtualManual(boolean isValorAtualManual) {
    this.isValorAtualManual = isValorAtualManual;
  }

  @Override
  public void alterarColunaValorAtual(String colunaValorAtual) {
    this.colunaValorAtual = colunaValorAtual;
  }

  @Override
  public void alterarValorAtual(BigDecimal valorAtual) {
    this.valorAtual = valorAtual;
  }

  @Override
  public void alterarMetaManual(boolean isMetaManual) {
    this.isMetaManual = isMetaManual;
  }

  @Override
  public void alterarColunaMeta(String colunaMeta) {
    this.colunaMeta = colunaMeta;
  }

  @Override
  public void alterarValorMeta(BigDecimal valorMeta) {
    this.valorMeta = valorMeta;
  }

  @Override
  public void alterarLatitude(String latitude) {
    this.latitude = latitude;
  }

  @Override
  public void alterarLongitude(String longitude) {
    this.longitude = longitude;
  }

  @Override
  public void alterarMarcador(String marcador) {
    this.marcador = marcador;
  }

  @Override
  public void alterarIsCategoria(boolean isCategoria) {
    this.isCategoria = isCategoria;
  }

  @Override
  public void alterarIntervalo(String intervalo) {
    this.intervalo = intervalo;
  }

  @Override
  public void alterarCategoria(String categoria) {
    this.categoria = categoria;
  }

  @Override
  public void alterarQuantidadeIntervalos(long quantidadeIntervalos) {
    this.quantidadeIntervalos = quantidadeIntervalos;
  }

  @Override
  public void alterarSglVisualizacaoMapa(ESglVisualizacaoMapa sglVisualizacaoMapa) {
    this.sglVisualizacaoMapa = sglVisualizacaoMapa;
  }

  @Override
  public void alterarOrdemPontos(String ordemPontos) {
    this.ordemPontos = ordemPontos;
  }

  @Override
  public void alterarIdentificacaoArea(String identificacaoArea) {
    this.identificacaoArea = identificacaoArea;
  }

  @Override
  public void alterarDescricaoArea(String descricaoArea) {
    this.descricaoArea = descricaoArea;
  }

  @Override
  public void alterarCorArea(String corArea) {
    this.corArea = corArea;
  }

  @Override
  public void alterarAgruparPontos(boolean isAgruparPontos) {
    this.isAgruparPontos = isAgruparPontos;
  }

  @Override
  public void alterarIndicadorTexto(String texto) throws WSException {
    // A null text removes the whole text VO. A non-null text creates the VO on first use, then
    // applies the text to it.
    if (texto != null) {
      if (indicadorTexto == null) {
        indicadorTexto = new IndicadorTextoVOFactory().createNew();
      }
      // alterarTexto returns the VO to keep, so its result replaces the field rather than relying
      // on an in-place change.
      this.indicadorTexto = indicadorTexto.alterarTexto(texto);
    } else {
      indicadorTexto = null;
    }
  }

  @Override
  public void alterarSglAgruparDados(String agruparDados) {
    this.sglAgruparDados = agruparDados;
  }

  @Override
  public void alterarPercentualMinimoRotulo(BigDecimal percentualMinimoRotulo) {
    this.percentualMinimoRotulo = percentualMinimoRotulo;
  }

  @Override
  public void alterarRotuloAgrupamento(String rotuloAgrupamento) {
    this.rotuloAgrupamento = rotuloAgrupamento;
  }

  @Override
  public void alterarValorAnguloRotulosDados(long valorAnguloRotulosDados) {
    this.valorAnguloRotulosDados = valorAnguloRotulosDados;
  }

  @Override
  public void alterarMascara(ComboTO mascara) {
    this.mascara = mascara;
  }

  @Override
  public void alterarExemploMascara(String exemploMascara) {
    this.exemploMascara = exemploMascara;
  }

  @Override
  public void alterarUnidadeMedida(ComboTO unidadeMedida) {
    this.unidadeMedida = unidadeMedida;
  }

  @Override
  public void alterarAlinhamentoLegenda(String alinhamentoLegenda) {
    this.alinhamentoLegenda = alinhamentoLegenda;
  }

  @Override
  public void alterarPosicaoLegenda(String posicaoLegenda) {
    this.posicaoLegenda = posicaoLegenda;
  }

  @Override
  public void alterarValorAnguloRotulos(long valorAnguloRotulos) {
    this.valorAnguloRotulos = valorAnguloRotulos;
  }

  @Override
  public void alterarAnguloInicial(long anguloInicial) {
    this.anguloInicial = anguloInicial;
  }

  @Override
  public void alterarAnguloFinal(long anguloFinal) {
    this.anguloFinal = anguloFinal;
  }

  @Override
  public void alterarCampoUsuarioLogado(String campoUsuarioLogado) {
    this.campoUsuarioLogado = campoUsuarioLogado;
  }

  @Override
  public void alterarIndicadorParametroList(List<IndicadorParametroTO> list) {
    indicadorParametroList = list;
  }

  public void alterarIndicadorAgrupamentoList(List<IndicadorAgrupamentoTO> list) {
    indicadorAgrupamentoList = list;
  }

  @Override
  public void setLarguraFunil(long larguraFunil) {
    this.larguraFunil = larguraFunil;
  }

  @Override
  public void setAlturaFunil(long alturaFunil) {
    this.alturaFunil = alturaFunil;
  }

  @Override
  public void setTimeoutSql(long timeoutSql) {
    this.timeoutSql = timeoutSql;
  }

  @Override
  public void setSglFrequencia(String sglFrequencia) {
    this.sglFrequencia = sglFrequencia;
  }

  @Override
  public void setIdnTimeoutSQL(boolean idnTimeoutSQL) {
    this.idnTimeoutSQL = idnTimeoutSQL;
  }

  @Override
  public void setExibirPercentual(boolean exibirPercentual) {
    this.exibirPercentual = exibirPercentual;
  }

  @Override
  public void setIdnBloqueado(boolean idnBloqueado) {
    this.idnBloqueado = idnBloqueado;
  }

  @Override
  public void setIdnExibirFiltros(boolean idnExibirFiltros) {
    this.idnExibirFiltros = idnExibirFiltros;
  }

  @Override
  public void alterarIntensidade(String intensidade) {
    this.intensidade = intensidade;
  }

  @Override
  public String getSglRotuloPizza() {
    return sglRotuloPizza;
  }

  @Override
  public byte getIdnExibirRotulosFatia() {
    return idnExibirRotulosFatia;
  }

  @Override
  public void alterarTabelaPaginacao(byte tabelaPaginacao) {
    this.idnTabelaPaginacao = tabelaPaginacao;
  }

  @Override
  public byte getIdnTabelaPaginacao() {
    return idnTabelaPaginacao;
  }

  @Override
  public void alterarTabelaAgrupamento(byte tabelaAgrupamento) {
    this.idnTabelaAgrupamento = tabelaAgrupamento;
  }

  @Override
  public byte getIdnTabelaAgrupamento() {
    return idnTabelaAgrupamento;
  }

  @Override
  public void alterarTabelaFiltros(byte tabelaFiltros) {
    this.idnTabelaFiltros = tabelaFiltros;
  }

  @Override
  public byte getIdnTabelaFiltros() {
    return idnTabelaFiltros;
  }

  @Override
  public byte getIdnPercentualPorDimensao() {
    return idnPercentualPorDimensao;
  }

  @Override
  public void alterarPercentualPorDimensao(byte idnPercentualPorDimensao) {
    this.idnPercentualPorDimensao = idnPercentualPorDimensao;
  }

  @Override
  public void alterarGanttAgruparPor(String ganttAgruparPor) {
    this.ganttAgruparPor = ganttAgruparPor;
  }

  @Override
  public void alterarGanttDescricao(String ganttDescricao) {
    this.ganttDescricao = ganttDescricao;
  }

  @Override
  public void alterarGanttCor(String ganttCor) {
    this.ganttCor = ganttCor;
  }

  @Override
  public void alterarGanttInicio(String ganttInicio) {
    this.ganttInicio = ganttInicio;
  }

  @Override
  public void alterarGanttFim(String ganttFim) {
    this.ganttFim = ganttFim;
  }

  @Override
  public void alterarGanttAplicarBrilho(boolean isGanttAplicarBrilho) {
    this.isGanttAplicarBrilho = isGanttAplicarBrilho;
  }

  @Override
  public List<IndicadorDimensaoVO> getIndicadorDimensaoList() {
    // Unmodifiable snapshot in the map's iteration order, not sorted by ordem. The VOs inside are
    // the live instances held in the map.
    return Collections.unmodifiableList(new ArrayList<IndicadorDimensaoVO>(indicadorDimensaoMap.values()));
  }

  @Override
  public int getIndicadorDimensaoSize() {
    return indicadorDimensaoMap.size();
  }

  @Override
  public void atualizarIndicadorDimensaoList(List<IndicadorDimensaoTO> dimensaoTOList) throws WSException {
    // A null list leaves the dimensions untouched. Any other list, including an empty one, is
    // merged by id: known ids are updated, id 0 creates a dimension, ids absent from the list are
    // removed, and ordem is renumbered at the end. So an empty list removes every dimension.
    if (dimensaoTOList != null) {
      Set<Long> ids = new HashSet<Long>(indicadorDimensaoMap.keySet());
      IndicadorDimensaoVOFactory factory = new IndicadorDimensaoVOFactory();
      for (IndicadorDimensaoTO to : dimensaoTOList) {
        // Only known ids and id 0 are accepted. A TO with a non-zero id that is not in the map is
        // ignored. A second TO repeating an id is also ignored, because the first one already took
        // that id out of ids.
        if (ids.contains(to.getIdIndicadorDimensao()) || to.getIdIndicadorDimensao() == 0L) {
          IndicadorDimensaoVO vo;
          // ids.remove doubles as the test. True means an existing dimension to update; false
          // means the id was 0 and a fresh VO comes from the factory.
          if (ids.remove(to.getIdIndicadorDimensao())) {
            vo = indicadorDimensaoMap.get(to.getIdIndicadorDimensao());
          } else {
            vo = factory.createNew();
          }
          // The alterar calls are chained and the final result is kept, so the VO put into the map
          // is whatever the last call returned.
          vo = vo.alterarColuna(to.getColuna()).alterarDescricao(to.getDescricao()).alterarOrdem(to.getOrdem());
          // Keyed by the VO's own pk. For a new VO that is whatever the factory assigned, not the
          // TO's 0.
          indicadorDimensaoMap.put(vo.getPk(), vo);
        }
      }
      // Ids still in the set had no matching TO, so those dimensions are dropped. Example: map {5,
      // 7} with TO ids [5, 0, 9] updates 5, adds one new dimension, ignores 9 and removes 7.
      for (Long id : ids) {
        indicadorDimensaoMap.remove(id);
      }
      // Renumbering after removals closes gaps. Example: ordens 1, 3, 4 become 1, 2, 3.
      reordenarIndicadorDimensaoList();
    }
  }

  /**
   * Sorts a copy of the values with ComparaLongs over getOrdem, then gives each VO its 1-based
   * position in that order through alterarOrdem. Does nothing on an empty map.
   */
  private void reordenarIndicadorDimensaoList() {
    if (indicadorDimensaoMap.size() > 0) {
      ArrayList<IndicadorDimensaoVO> lista = new ArrayList<IndicadorDimensaoVO>(indicadorDimensaoMap.values());
      Collections.sort(lista, new ComparaLongs(new IRetornaLong() {
        public long getLong(Object objeto) {
          return ((IndicadorDimensaoVO) objeto).getOrdem();
        }
      }));
      for (int i = 0; i < lista.size(); i++) {
        IndicadorDimensaoVO dimensao = lista.get(i);
        dimensao.alterarOrdem(i + 1);
      }
    }
  }

  @Override
  public void removerIndicadorDimensaoList() {
    indicadorDimensaoMap.clear();
  }

  @Override
  public List<IndicadorSerieVO> getIndicadorSerieList() {
    return Collections.unmodifiableList(new ArrayList<IndicadorSerieVO>(indicadorSerieMap.values()));
  }

  @Override
  public int getIndicadorSerieSize() {
    return indicadorSerieMap.size();
  }

  @Override
  public Set<Long> getAddedSerieParam(Long idIndicadorParametro) {
    // Collects the ids of the series linked to one parameter. A parameter with no entry gives an
    // empty set, never null, and two links to the same series count once.
    Set<Long> addedSeries = new HashSet<Long>(0);
    if (indicadorSerieParamMap.containsKey(idIndicadorParametro)) {
      List<IndicadorSerieParamVO> indicadorSerieParamVOList = indicadorSerieParamMap.get(idIndicadorParametro);
      for (IndicadorSerieParamVO vo : indicadorSerieParamVOList) {
        addedSeries.add(vo.getIndicadorSerie().getIdLong());
      }
    }
    return addedSeries;
  }

  @Override
  public void setSerieParam(List<IndicadorSerieParamVO> voList, Long idParam) {
    // Because a null or empty list removes the entry, containsKey in the getters also means at
    // least one link exists.
    if (voList != null && !voList.isEmpty()) {
      indicadorSerieParamMap.put(idParam, voList);
    } else {
      indicadorSerieParamMap.remove(idParam);
    }
  }

  @Override
  public List<IndicadorSerieParamVO> getIndicadorSerieParamVO(Long idParam) {
    // Returns the stored list itself when present, so changes to it change this aggregate.
    // Otherwise it returns a new empty list that is not stored.
    return (!indicadorSerieParamMap.containsKey(idParam)) ? new ArrayList<IndicadorSerieParamVO>(0) : indicadorSerieParamMap.get(idParam);
  }

  /**
   * Same merge as atualizarIndicadorDimensaoList, applied to series. Known ids are updated, id 0
   * creates a series, unknown and repeated ids are ignored, unmatched series are removed and ordem
   * is renumbered 1..n. A null list changes nothing.
   */
  @Override
  public void atualizarIndicadorSerieList(List<IndicadorSerieTO> serieTOList) throws WSException {
    if (serieTOList != null) {
      Set<Long> ids = new HashSet<Long>(indicadorSerieMap.keySet());
      IndicadorSerieVOFactory factory = new IndicadorSerieVOFactory();
      for (IndicadorSerieTO to : serieTOList) {
        if (ids.contains(to.getIdIndicadorSerie()) || to.getIdIndicadorSerie() == 0L) {
          IndicadorSerieVO vo;
          if (ids.remove(to.getIdIndicadorSerie())) {
            vo = indicadorSerieMap.get(to.getIdIndicadorSerie());
          } else {
            vo = factory.createNew();
          }
          // Copies every editable series field from the TO, including the mask together with its
          // example and the value-axis code. Each call's result feeds the next call.
          vo = vo.alterarColuna(to.getColuna()).alterarDescricao(to.getDescricao()).alterarCor(to.getCor()).alterarSglTipoSerie(to.getSglTipoSerie()).alterarOrdem(to.getOrdem())
              .alterarMascara(to.getMascara(), to.getExemploMascara()).alterarUnidadeMedida(to.getUnidadeMedida()).alterarSglEixoDeValor(to.getSglEixoDeValor());
          indicadorSerieMap.put(vo.getPk(), vo);
        }
      }
      for (Long id : ids) {
        indicadorSerieMap.remove(id);
      }
      reordenarIndicadorSerieList();
    }
  }

  /**
   * Same renumbering as for dimensions: sort by getOrdem with ComparaLongs, then assign 1..n in
   * sorted order. Skipped on an empty map.
   */
  private void reordenarIndicadorSerieList() {
    if (indicadorSerieMap.size() > 0) {
      ArrayList<IndicadorSerieVO> lista = new ArrayList<IndicadorSerieVO>(indicadorSerieMap.values());
      Collections.sort(lista, new ComparaLongs(new IRetornaLong() {
        public long getLong(Object objeto) {
          return ((IndicadorSerieVO) objeto).getOrdem();
        }
      }));
      for (int i = 0; i < lista.size(); i++) {
        IndicadorSerieVO serie = lista.get(i);
        serie.alterarOrdem(i + 1);
      }
    }
  }

  @Override
  public void removerIndicadorSerieList() {
    indicadorSerieMap.clear();
  }

  @Override
  public List<IndicadorMetaNivelVO> getIndicadorMetaNivelList() {
    // A modifiable copy of the values, unlike the dimension and series getters, which wrap theirs
    // as unmodifiable. The VOs inside are still shared with the map.
    return new ArrayList<IndicadorMetaNivelVO>(indicadorMetaNivelMap.values());
  }

  @Override
  public int getIndicadorMetaNivelSize() {
    return indicadorMetaNivelMap.size();
  }

  /**
   * Same id-based merge as dimensions and series, copying description, percentual, color and
   * ordem. toIndicadorMetaNivel later renumbers ordem by pk, so the ordem set here does not
   * survive into the entities.
   */
  @Override
  public void atualizarIndicadorMetaNivelList(List<IndicadorMetaNivelTO> metaNivelTOList) throws WSException {
    if (metaNivelTOList != null) {
      Set<Long> ids = new HashSet<Long>(indicadorMetaNivelMap.keySet());
      IndicadorMetaNivelVOFactory factory = new IndicadorMetaNivelVOFactory();
      for (IndicadorMetaNivelTO to : metaNivelTOList) {
        if (ids.contains(to.getIdMetaNivel()) || to.getIdMetaNivel() == 0L) {
          IndicadorMetaNivelVO vo;
          if (ids.remove(to.getIdMetaNivel())) {
            vo = indicadorMetaNivelMap.get(to.getIdMetaNivel());
          } else {
            vo = factory.createNew();
          }
          vo = vo.alterarDescricao(to.getDescricao()).alterarPercentual(to.getPercentual()).alterarCor(to.getCor()).alterarOrdem(to.getOrdem());
          indicadorMetaNivelMap.put(vo.getPk(), vo);
        }
      }
      for (Long id : ids) {
        indicadorMetaNivelMap.remove(id);
      }
      reordenarIndicadorMetaNivelList();
    }
  }

  /**
   * Renumbers by the current ordem values using ComparaLongs, assigning 1..n. Does nothing when
   * there are no goal levels.
   */
  private void reordenarIndicadorMetaNivelList() {
    if (indicadorMetaNivelMap.size() > 0) {
      ArrayList<IndicadorMetaNivelVO> lista = new ArrayList<IndicadorMetaNivelVO>(indicadorMetaNivelMap.values());
      Collections.sort(lista, new ComparaLongs(new IRetornaLong() {
        public long getLong(Object objeto) {
          return ((IndicadorMetaNivelVO) objeto).getOrdem();
        }
      }));
      for (int i = 0; i < lista.size(); i++) {
        IndicadorMetaNivelVO metaNivel = lista.get(i);
        metaNivel.alterarOrdem(i + 1);
      }
    }
  }

  @Override
  public void removerIndicadorMetaNivelList() {
    indicadorMetaNivelMap.clear();
  }

  @Override
  public List<IndicadorGraficoTabelaVO> getIndicadorTabelaList() {
    // A modifiable copy of the table columns in the map's iteration order.
    return new ArrayList<IndicadorGraficoTabelaVO>(indicadorTabelaMap.values());
  }

  @Override
  public int getIndicadorTabelaSize() {
    return indicadorTabelaMap.size();
  }

  @Override
  public IndicadorGraficoTabelaVO getIndicadorTabela(String nomeColuna) {
    // Two-step lookup: column name to pk in colunaIndicadorTabelaMap, then pk to VO. Returns null
    // for an unknown name, and also when the pk has no entry in indicadorTabelaMap.
    IndicadorGraficoTabelaVO vo = null;
    if (colunaIndicadorTabelaMap.containsKey(nomeColuna)) {
      Long idIndicadorTabela = colunaIndicadorTabelaMap.get(nomeColuna);
      vo = indicadorTabelaMap.get(idIndicadorTabela);
    }
    return vo;
  }

  /**
   * Merges the table columns by id, like the other lists, and also returns the TOs that were
   * applied with their final ids. This lets the caller learn the pk given to each new column.
   * Unknown and repeated ids are skipped and do not appear in the result.
   */
  @Override
  public List<IndicadorGraficoTabelaTO> atualizarIndicadorTabelaList(List<IndicadorGraficoTabelaTO> tabelaTOList) throws WSException {
    // Starts true and is ANDed with every TO's congelar flag, including TOs the merge below
    // ignores. Example: flags true, false, true give false.
    allColumnsFreeze = true;
    List<IndicadorGraficoTabelaTO> updatedParamsTO = new ArrayList<IndicadorGraficoTabelaTO>();
    if (tabelaTOList != null) {
      Set<Long> ids = new HashSet<Long>(indicadorTabelaMap.keySet());
      IndicadorGraficoTabelaVOFactory factory = new IndicadorGraficoTabelaVOFactory();
      for (IndicadorGraficoTabelaTO to : tabelaTOList) {
        allColumnsFreeze &= to.isCongelar();

        if (ids.contains(to.getIdGraficoTabela()) || to.getIdGraficoTabela() == 0L) {
          IndicadorGraficoTabelaVO vo;
          if (ids.remove(to.getIdGraficoTabela())) {
            vo = indicadorTabelaMap.get(to.getIdGraficoTabela());
          } else {
            vo = factory.createNew();
          }
          vo = vo.alterarNomeColuna(to.getNomeColuna()).alterarNomeExibicao(to.getNomeExibicao()).alterarExibir(to.isExibir()).alterarMascara(to.getMascara()).alterarIdUnidadeMedida(to.getUnidadeMedida()).alterarCongelar(to.isCongelar()).alterarTipoDado(to.getTipoDado()).alterarOrdem(to.getOrdem()).alterarLargura(to.getLargura());
          // Both indexes are written: pk to VO here, then column name to pk. A later
          // getIndicadorTabela with the new name therefore resolves to this VO.
          indicadorTabelaMap.put(vo.getPk(), vo);
          // substitui chave
          colunaIndicadorTabelaMap.put(vo.getNomeColuna(), vo.getPk());

          // cria nova lista com id atualizado
          to.setIdGraficoTabela(vo.getPk());
          // The caller's TO is changed in place. A new column's id 0 is replaced by the pk just
          // assigned, and only TOs that were applied reach the returned list.
          updatedParamsTO.add(to);
        }
      }

      // Removing the VO yields its current column name, which is then dropped from the name index.
      for (Long id : ids) {
        IndicadorGraficoTabelaVO vo = indicadorTabelaMap.remove(id);
        colunaIndicadorTabelaMap.remove(vo.getNomeColuna());
      }
    }

    // For a null input list nothing is merged, the result is empty and allColumnsFreeze stays
    // true.
    return updatedParamsTO;
  }

  @Override
  public void removerIndicadorTabelaList() {
    // Clears the name index too, so the two column maps stay consistent.
    indicadorTabelaMap.clear();
    colunaIndicadorTabelaMap.clear();
  }

  @Override
  public IndicadorMapaCategoriaEntity getIndicadorMapaCategoria(Long idIndicadorMapaCategoria) {
    // A null id gives null instead of a map lookup.
    return idIndicadorMapaCategoria != null ? indicadorMapaCategoriaMap.get(idIndicadorMapaCategoria) : null;
  }

  @Override
  public List<IndicadorMapaCategoriaEntity> getIndicadorMapaCategoriaList() {
    return new ArrayList<IndicadorMapaCategoriaEntity>(indicadorMapaCategoriaMap.values());
  }

  @Override
  public List<IndicadorMapaCategoriaTO> getIndicadorMapaCategoriaTOList() {
    // Converts each stored entity with toTO, in map iteration order. An empty map gives an empty
    // list.
    List<IndicadorMapaCategoriaTO> retorno = new ArrayList<IndicadorMapaCategoriaTO>(0);
    Iterator<IndicadorMapaCategoriaEntity> it = indicadorMapaCategoriaMap.values().iterator();
    while (it.hasNext()) {
      IndicadorMapaCategoriaEntity entity = it.next();
      retorno.add(entity.toTO());
    }
    return retorno;
  }

  @Override
  public void atualizarIndicadorMapaCategoria(IndicadorMapaCategoriaEntity entity) {
    // Inserts or replaces by the entity's own id, so two categories with the same id cannot
    // coexist. The entity and its id must be non-null.
    indicadorMapaCategoriaMap.put(entity.getId().longValue(), entity);
  }

  @Override
  public void removerIndicadorMapaCategoria(Long value) {
    indicadorMapaCategoriaMap.remove(value);
  }

  @Override
  public void removerIndicadorMapaCategoriaList() {
    indicadorMapaCategoriaMap.clear();
  }

  @Override
  public IndicadorMapaIntervaloEntity getIndicadorMapaIntervalo(Long idIndicadorMapaIntervalo) {
    return idIndicadorMapaIntervalo != null ? indicadorMapaIntervaloMap.get(idIndicadorMapaIntervalo) : null;
  }

  @Override
  public List<IndicadorMapaIntervaloEntity> getIndicadorMapaIntervaloList() {
    // A new list sorted with ComparaLongs on getIntervalo, not in map order. Changes to the list
    // do not affect the map.
    ArrayList<IndicadorMapaIntervaloEntity> list = new ArrayList<IndicadorMapaIntervaloEntity>(indicadorMapaIntervaloMap.values());
    Collections.sort(list, new ComparaLongs(new IRetornaLong() {
      public long getLong(Object objeto) {
        return ((IndicadorMapaIntervaloEntity) objeto).getIntervalo();
      }
    }));
    return list;
  }

  @Override
  public List<IndicadorMapaIntervaloTO> getIndicadorMapaIntervaloTOList() {
    List<IndicadorMapaIntervaloTO> retorno = new ArrayList<IndicadorMapaIntervaloTO>(0);
    // Iterates the sorted list, so the TOs come out in the same getIntervalo order.
    Iterator<IndicadorMapaIntervaloEntity> it = getIndicadorMapaIntervaloList().iterator();
    while (it.hasNext()) {
      IndicadorMapaIntervaloEntity entity = it.next();
      retorno.add(entity.toTO());
    }
    return retorno;
  }

  @Override
  public void atualizarIndicadorMapaIntervalo(IndicadorMapaIntervaloEntity entity) {
    // Inserts or replaces by the entity's id, mirroring atualizarIndicadorMapaCategoria.
    indicadorMapaIntervaloMap.put(entity.getId().longValue(), entity);
  }

  @Override
  public void removerIndicadorMapaIntervalo(Long value) {
    indicadorMapaIntervaloMap.remove(value);
  }

  @Override
  public void removerIndicadorMapaIntervaloList() {
    indicadorMapaIntervaloMap.clear();
  }

  /**
   * Flattens the per-column text formatting into one map keyed by rule id. If the same id appears
   * under two columns, the column visited last wins. A null or empty source gives an empty map.
   */
  private Map<Long, IndicadorTextoFormatacaoTO> getIndicadorTextoFormatacaoMap() {
    Map<Long, IndicadorTextoFormatacaoTO> retorno = new HashMap<Long, IndicadorTextoFormatacaoTO>();

    if (indicadorTextoFormatacaoPorColunaMap != null && indicadorTextoFormatacaoPorColunaMap.size() > 0) {
      for (Map<Long, IndicadorTextoFormatacaoTO> map : indicadorTextoFormatacaoPorColunaMap.values()) {
        retorno.putAll(map);
      }
    }

    return retorno;
  }

  /**
   * Same flattening for table formatting: one id-keyed map across all columns, with later columns
   * overwriting equal ids.
   */
  private Map<Long, IndicadorTextoFormatacaoTO> getIndicadorTabelaFormatacaoMap() {
    Map<Long, IndicadorTextoFormatacaoTO> retorno = new HashMap<Long, IndicadorTextoFormatacaoTO>();

    if (indicadorTabelaFormatacaoPorColunaMap != null && indicadorTabelaFormatacaoPorColunaMap.size() > 0) {
      for (Map<Long, IndicadorTextoFormatacaoTO> map : indicadorTabelaFormatacaoPorColunaMap.values()) {
        retorno.putAll(map);
      }
    }
    return retorno;
  }

  /**
   * Picks the columns that hold at least one rule naming this table row and copies each of those
   * columns' whole inner maps. Rules in the same column that name another row or none come along
   * too. Example: column A {1 to row 8, 2 to row 9}; a call with 8 returns {1, 2}.
   */
  private Map<Long, IndicadorTextoFormatacaoTO> getIndicadorTabelaFormatacaoMap(long idGraficoTabela) {
    Map<Long, IndicadorTextoFormatacaoTO> retorno = new HashMap<Long, IndicadorTextoFormatacaoTO>();

    if (indicadorTabelaFormatacaoPorColunaMap != null && indicadorTabelaFormatacaoPorColunaMap.size() > 0) {
      for (Iterator<Map<Long, IndicadorTextoFormatacaoTO>> itMapFormat = indicadorTabelaFormatacaoPorColunaMap.values().iterator(); itMapFormat.hasNext();) {
        // The cast works for the inner maps that atualizarFormatacaoMap creates, which are
        // HashMaps.
        Map<Long, IndicadorTextoFormatacaoTO> tfTOMap = (HashMap) itMapFormat.next();
        for (Iterator<IndicadorTextoFormatacaoTO> itFormat = tfTOMap.values().iterator(); itFormat.hasNext();) {
          IndicadorTextoFormatacaoTO tfTO = itFormat.next();
          // getIdGraficoTabela gives a Long that is unboxed here, so the test compares values. The
          // null check before it keeps the unboxing from throwing.
          if (tfTO.getIdGraficoTabela() != null && tfTO.getIdGraficoTabela() == idGraficoTabela) {
            retorno.putAll(tfTOMap);
          }
        }
      }
    }

    return retorno;
  }

  /**
   * Flattens totals from all columns into one map keyed by total id, with later columns
   * overwriting equal ids. A null or empty source gives an empty map.
   */
  private Map<Long, IndicadorTabelaTotalTO> getIndicadorTabelaTotalMap() {
    Map<Long, IndicadorTabelaTotalTO> retorno = new HashMap<Long, IndicadorTabelaTotalTO>();

    if (indicadorTabelaTotalPorColunaMap != null && indicadorTabelaTotalPorColunaMap.size() > 0) {
      for (Map<Long, IndicadorTabelaTotalTO> map : indicadorTabelaTotalPorColunaMap.values()) {
        retorno.putAll(map);
      }
    }
    return retorno;
  }

  /**
   * Same per-row selection as the table formatting version: any column holding a total that names
   * this row contributes all of its totals.
   */
  private Map<Long, IndicadorTabelaTotalTO> getIndicadorTabelaTotalMap(long idGraficoTabela) {
    Map<Long, IndicadorTabelaTotalTO> retorno = new HashMap<Long, IndicadorTabelaTotalTO>();

    if (indicadorTabelaTotalPorColunaMap != null && indicadorTabelaTotalPorColunaMap.size() > 0) {
      for (Iterator<Map<Long, IndicadorTabelaTotalTO>> itMapTotal = indicadorTabelaTotalPorColunaMap.values().iterator(); itMapTotal.hasNext();) {
        Map<Long, IndicadorTabelaTotalTO> ttTOMap = (HashMap) itMapTotal.next();
        for (Iterator<IndicadorTabelaTotalTO> itTotal = ttTOMap.values().iterator(); itTotal.hasNext();) {
          IndicadorTabelaTotalTO ttTO = itTotal.next();
          if (ttTO.getIdGraficoTabela() != null && ttTO.getIdGraficoTabela() == idGraficoTabela) {
            retorno.putAll(ttTOMap);
          }
        }
      }
    }

    return retorno;
  }

  @Override
  public Set<String> getColunaIndicadorTextoFormatacaoSet() {
    // Returns the live key set, so removing from it removes columns here. When there are no
    // columns it returns null rather than an empty set.
    return indicadorTextoFormatacaoPorColunaMap != null && indicadorTextoFormatacaoPorColunaMap.size() > 0 ? indicadorTextoFormatacaoPorColunaMap.keySet() : null;
  }

  @Override
  public Map<String, Map<Long, IndicadorTextoFormatacaoTO>> getIndicadorTextoFormatacaoTOMap() throws WSException {
    // Builds a copy two levels deep. The outer and inner maps are new, and each rule is cloned, so
    // callers can edit the result freely. A null or empty field gives an empty map.
    HashMap<String, Map<Long, IndicadorTextoFormatacaoTO>> retorno = new HashMap<String, Map<Long, IndicadorTextoFormatacaoTO>>();

    if (indicadorTextoFormatacaoPorColunaMap != null && indicadorTextoFormatacaoPorColunaMap.size() > 0) {
      try {
        for (Map.Entry<String, Map<Long, IndicadorTextoFormatacaoTO>> entry : indicadorTextoFormatacaoPorColunaMap.entrySet()) {
          Map<Long, IndicadorTextoFormatacaoTO> map = new HashMap<Long, IndicadorTextoFormatacaoTO>();
          Map<Long, IndicadorTextoFormatacaoTO> value = entry.getValue();
          for (Iterator<IndicadorTextoFormatacaoTO> it = value.values().iterator(); it.hasNext();) {
            IndicadorTextoFormatacaoTO to = it.next();
            map.put(to.getId(), (IndicadorTextoFormatacaoTO) to.clone());
          }
          retorno.put(entry.getKey(), map);
        }
      } catch (Exception e) {
        // Any failure from clone is wrapped in a WSException, so callers see one exception type,
        // and the partly built copy is discarded.
        throw new WSException(e);
      }
    }

    return retorno;
  }

  @Override
  public Map<String, String> getIndicadorTextoValorVazioTOMap() throws WSException {
    HashMap<String, String> retorno = new HashMap<String, String>();
    // Copies column name to empty-value text into a new map. The strings themselves are shared,
    // since strings cannot change.
    if (indicadorTextoValorVazioPorColunaMap != null && !indicadorTextoValorVazioPorColunaMap.isEmpty()) {
      try {
        for (Map.Entry<String, String> entry : indicadorTextoValorVazioPorColunaMap.entrySet()) {
          String value = entry.getValue();
          retorno.put(entry.getKey(), value);
        }
      } catch (Exception e) {
        throw new WSException(e);
      }
    }
    return retorno;
  }

  @Override
  public Map<String, Map<Long, IndicadorTextoFormatacaoTO>> getIndicadorTabelaFormatacaoTOMap() throws WSException {
    // Same deep copy as the text formatting getter, applied to the table formatting map. Every
    // rule is cloned and failures become WSException.
    HashMap<String, Map<Long, IndicadorTextoFormatacaoTO>> retorno = new HashMap<String, Map<Long, IndicadorTextoFormatacaoTO>>();

    if (indicadorTabelaFormatacaoPorColunaMap != null && indicadorTabelaFormatacaoPorColunaMap.size() > 0) {
      try {
        for (Map.Entry<String, Map<Long, IndicadorTextoFormatacaoTO>> entry : indicadorTabelaFormatacaoPorColunaMap.entrySet()) {
          Map<Long, IndicadorTextoFormatacaoTO> map = new HashMap<Long, IndicadorTextoFormatacaoTO>();
          Map<Long, IndicadorTextoFormatacaoTO> value = entry.getValue();
          for (Iterator<IndicadorTextoFormatacaoTO> it = value.values().iterator(); it.hasNext();) {
            IndicadorTextoFormatacaoTO to = it.next();
            map.put(to.getId(), (IndicadorTextoFormatacaoTO) to.clone());
          }
          retorno.put(entry.getKey(), map);
        }
      } catch (Exception e) {
        throw new WSException(e);
      }
    }
    return retorno;
  }

  @Override
  public Map<String, Map<Long, IndicadorTabelaTotalTO>> getIndicadorTabelaTotalTOMap() throws WSException {
    // Deep copy of the totals: new maps at both levels and a clone of every total, keyed by total
    // id.
    Map<String, Map<Long, IndicadorTabelaTotalTO>> retorno = new HashMap<String, Map<Long, IndicadorTabelaTotalTO>>();

    if (indicadorTabelaTotalPorColunaMap != null && indicadorTabelaTotalPorColunaMap.size() > 0) {
      try {
        for (Map.Entry<String, Map<Long, IndicadorTabelaTotalTO>> entry : indicadorTabelaTotalPorColunaMap.entrySet()) {
          Map<Long, IndicadorTabelaTotalTO> map = new HashMap<Long, IndicadorTabelaTotalTO>();
          Map<Long, IndicadorTabelaTotalTO> value = entry.getValue();
          for (Iterator<IndicadorTabelaTotalTO> it = value.values().iterator(); it.hasNext();) {
            IndicadorTabelaTotalTO totalTO = it.next();
            map.put(totalTO.getId(), (IndicadorTabelaTotalTO) totalTO.clone());
          }
          retorno.put(entry.getKey(), map);
        }
      } catch (Exception e) {
        throw new WSException(e);
      }
    }

    return retorno;
  }

  @Override
  public Map<String, List<IndicadorTextoFormatacaoTO>> getIndicadorTextoFormatacaoTOPorColunaMap() throws Exception {
    // Unlike the other formatting accessors, this one has no null check on
    // indicadorTextoFormatacaoPorColunaMap. The field must be set, or the loop throws
    // NullPointerException.
    Map<String, List<IndicadorTextoFormatacaoTO>> retorno = new HashMap<String, List<IndicadorTextoFormatacaoTO>>();

    for (Map.Entry<String, Map<Long, IndicadorTextoFormatacaoTO>> entry : indicadorTextoFormatacaoPorColunaMap.entrySet()) {
      Map<Long, IndicadorTextoFormatacaoTO> map = entry.getValue();
      // Columns whose inner map is null are left out of the result instead of mapping to an empty
      // list.
      if (map != null) {
        List<IndicadorTextoFormatacaoTO> list = new ArrayList<IndicadorTextoFormatacaoTO>();
        for (Iterator<IndicadorTextoFormatacaoTO> it = map.values().iterator(); it.hasNext();) {
          IndicadorTextoFormatacaoTO to = it.next();
          list.add((IndicadorTextoFormatacaoTO) to.clone());
        }
        retorno.put(entry.getKey(), list);
      }
    }
    return retorno;
  }

  @Override
  public void atualizarIndicadorTextoFormatacaoMap(Map<String, Map<Long, IndicadorTextoFormatacaoTO>> textoFormatacaoMap) throws Exception {
    // The live field is passed as the target, so the merge edits
    // indicadorTextoFormatacaoPorColunaMap in place. If the field is null, the merge does nothing.
    atualizarFormatacaoMap(textoFormatacaoMap, indicadorTextoFormatacaoPorColunaMap);
  }

  @Override
  public void atualizarIndicadorTextoValorVazioMap(Map<String, String> map) throws Exception {
    // Like the formatting merges, this edits the empty-value map in place and does nothing when
    // either map is null.
    atualizarTextoVazioMap(map, indicadorTextoValorVazioPorColunaMap);
  }

  @Override
  public void atualizarIndicadorTabelaFormatacaoMap(Map<String, Map<Long, IndicadorTextoFormatacaoTO>> tabelaFormatacaoMap) throws Exception {
    atualizarFormatacaoMap(tabelaFormatacaoMap, indicadorTabelaFormatacaoPorColunaMap);
  }

  @Override
  public void atualizarIndicadorTabelaTotalMap(Map<String, Map<Long, IndicadorTabelaTotalTO>> tabelaTotalMap) throws Exception {
    atualizarTotalizadoresMap(tabelaTotalMap, indicadorTabelaTotalPorColunaMap);
  }

  /**
   * Makes mapAtual match mapTemp column by column and rule by rule, reusing the existing inner
   * maps where columns already exist. If either argument is null, nothing happens.
   */
  private void atualizarFormatacaoMap(Map<String, Map<Long, IndicadorTextoFormatacaoTO>> mapTemp, Map<String, Map<Long, IndicadorTextoFormatacaoTO>> mapAtual) throws Exception {
    if (mapTemp != null && mapAtual != null) {

      Set<String> colunas = new HashSet<String>(mapAtual.keySet());
      for (Map.Entry<String, Map<Long, IndicadorTextoFormatacaoTO>> entry : mapTemp.entrySet()) {
        // colunas.remove tells known columns from new ones. A new column gets an empty inner map
        // first, so the code below handles both cases the same way.
        if (!colunas.remove(entry.getKey())) {
          mapAtual.put(entry.getKey(), new HashMap<Long, IndicadorTextoFormatacaoTO>());
        }
        Map<Long, IndicadorTextoFormatacaoTO> indicadorTextoFormatacaoMap = mapAtual.get(entry.getKey());

        Set<Long> ids = new HashSet<Long>(indicadorTextoFormatacaoMap.keySet());
        Map<Long, IndicadorTextoFormatacaoTO> textoFormatacaoList = entry.getValue();
        // A column whose incoming map is null keeps its current rules untouched. It still counts
        // as present, so it is not dropped further down.
        if (textoFormatacaoList != null) {
          for (Iterator<IndicadorTextoFormatacaoTO> it = textoFormatacaoList.values().iterator(); it.hasNext();) {
            IndicadorTextoFormatacaoTO to = it.next();
            ids.remove(to.getId());
            // Stores a clone, so later edits to the caller's TO do not reach the stored rule.
            indicadorTextoFormatacaoMap.put(to.getId(), (IndicadorTextoFormatacaoTO) to.clone());

            // The original TO, not the clone, is also handed to the table row it names, when that
            // row is still in indicadorTabelaMap.
            if (to.getIdGraficoTabela() != null && indicadorTabelaMap.get(to.getIdGraficoTabela()) != null) {
              indicadorTabelaMap.get(to.getIdGraficoTabela()).addTabelaFormatacaoList(to);
            }
          }

          // Rule ids still in the set were absent from the incoming map for this column, so they
          // are removed.
          for (Iterator<Long> it = ids.iterator(); it.hasNext();) {
            Long id = it.next();
            indicadorTextoFormatacaoMap.remove(id);
          }
        }
      }
      // Columns never named in the incoming map are dropped with all their rules. Example: current
      // {A: {1, 2}, C: {5}} and incoming {A: {2, 3}, B: {4}} end as {A: {2, 3}, B: {4}}.
      for (Iterator<String> it = colunas.iterator(); it.hasNext();) {
        String coluna = it.next();
        mapAtual.remove(coluna);
      }
    }
  }

  /**
   * Same column sync as the formatting merge, but each column maps to one text instead of a map of
   * rules. Columns missing from mapTemp are removed.
   */
  private void atualizarTextoVazioMap(Map<String, String> mapTemp, Map<String, String> mapAtual) throws Exception {
    if (mapTemp != null && mapAtual != null) {

      Set<String> colunas = new HashSet<String>(mapAtual.keySet());
      for (Map.Entry<String, String> entry : mapTemp.entrySet()) {
        if (!colunas.remove(entry.getKey())) {
          // A new column first gets an empty string. If its incoming value is null, that empty
          // string is what remains.
          mapAtual.put(entry.getKey(), "");
        }

        String textoFormatacaoList = entry.getValue();
        if (textoFormatacaoList != null) {
          // Writes to indicadorTextoValorVazioPorColunaMap directly. The only caller passes that
          // same map as mapAtual, so this is the target map. A null value keeps either the
          // placeholder or the earlier text.
          indicadorTextoValorVazioPorColunaMap.put(entry.getKey(), entry.getValue());
        }
      }
      for (Iterator<String> it = colunas.iterator(); it.hasNext();) {
        String coluna = it.next();
        mapAtual.remove(coluna);
      }
    }
  }

  /**
   * Same sync as atualizarFormatacaoMap, applied to totals. As in the formatting version, a TO is
   * linked to a table row only when that row exists.
   */
  private void atualizarTotalizadoresMap(Map<String, Map<Long, IndicadorTabelaTotalTO>> mapTemp, Map<String, Map<Long, IndicadorTabelaTotalTO>> mapAtual) throws Exception {
    if (mapTemp != null && mapAtual != null) {

      Set<String> colunas = new HashSet<String>(mapAtual.keySet());
      for (Map.Entry<String, Map<Long, IndicadorTabelaTotalTO>> entry : mapTemp.entrySet()) {
        if (!colunas.remove(entry.getKey())) {
          mapAtual.put(entry.getKey(), new HashMap<Long, IndicadorTabelaTotalTO>());
        }
        Map<Long, IndicadorTabelaTotalTO> indicadorTabelaTotalMap = mapAtual.get(entry.getKey());

        Set<Long> ids = new HashSet<Long>(indicadorTabelaTotalMap.keySet());
        Map<Long, IndicadorTabelaTotalTO> tabelaTotalList = entry.getValue();
        if (tabelaTotalList != null) {
          for (Iterator<IndicadorTabelaTotalTO> it = tabelaTotalList.values().iterator(); it.hasNext();) {
            IndicadorTabelaTotalTO to = it.next();
            ids.remove(to.getId());
            indicadorTabelaTotalMap.put(to.getId(), (IndicadorTabelaTotalTO) to.clone());
            // Falls back to parsing getChave as the row id when the TO has no idGraficoTabela. A
            // null or non-numeric key makes Long.parseLong throw NumberFormatException, which
            // leaves the merge half done.
            Long idGraficoTabela = to.getIdGraficoTabela() != null ? to.getIdGraficoTabela() : Long.parseLong(to.getChave());
            if (idGraficoTabela != null && indicadorTabelaMap.get(idGraficoTabela) != null) {
              indicadorTabelaMap.get(idGraficoTabela).addTabelaTotalList(to);
            }
          }

          for (Iterator<Long> it = ids.iterator(); it.hasNext();) {
            Long id = it.next();
            indicadorTabelaTotalMap.remove(id);
          }
        }
      }
      for (Iterator<String> it = colunas.iterator(); it.hasNext();) {
        String coluna = it.next();
        mapAtual.remove(coluna);
      }
    }
  }

  @Override
  public void removerIndicadorTabelaTotalMap() {
    // Guards against an unset map, unlike most collection methods here.
    if (indicadorTabelaTotalPorColunaMap != null) {
      indicadorTabelaTotalPorColunaMap.clear();
    }
  }

  @Override
  public void removerIndicadorTextoFormatacaoMap() {
    if (indicadorTextoFormatacaoPorColunaMap != null) {
      indicadorTextoFormatacaoPorColunaMap.clear();
    }
  }

  @Override
  public void removerIndicadorTextoValorVazioMap() {
    if (indicadorTextoValorVazioPorColunaMap != null) {
      indicadorTextoValorVazioPorColunaMap.clear();
    }
  }

  @Override
  public void removerIndicadorTabelaFormatacaoMap() {
    if (indicadorTabelaFormatacaoPorColunaMap != null) {
      indicadorTabelaFormatacaoPorColunaMap.clear();
    }
  }

  @Override
  public FiltroPesquisaEntity getFiltroPesquisa(Long idFiltroPesquisa) {
    // A null id or an id absent from the map gives null.
    return isFiltroPesquisa(idFiltroPesquisa) ? filtroPesquisaMap.get(idFiltroPesquisa) : null;
  }

  @Override
  public List<FiltroPesquisaEntity> getFiltroPesquisaList() {
    return new ArrayList<FiltroPesquisaEntity>(filtroPesquisaMap.values());
  }

  @Override
  public boolean isFiltroPesquisa(Long idFiltroPesquisa) {
    // A null id counts as absent rather than being passed to containsKey.
    return idFiltroPesquisa != null ? filtroPesquisaMap.containsKey(idFiltroPesquisa) : false;
  }

  @Override
  public long getFiltroPesquisaSize() {
    // Reports 0 when the map was never set, instead of throwing.
    return filtroPesquisaMap != null ? filtroPesquisaMap.size() : 0L;
  }

  @Override
  public void alterarFiltroPesquisa(FiltroPesquisaEntity filtroPesquisa) {
    // Inserts or replaces by the filter's id. A null filter is ignored.
    if (filtroPesquisa != null) {
      if (filtroPesquisa.getOrdem() == 0L) {
        // Ordem 0 means unplaced, so the filter goes after the current ones. Example: with 3
        // filters stored, a new filter gets ordem 4. If the filter is already in the map, it is
        // counted in size too.
        filtroPesquisa.alterarOrdem(filtroPesquisaMap.size() + 1);
      }
      filtroPesquisaMap.put(filtroPesquisa.getId().longValue(), filtroPesquisa);
    }
  }

  @Override
  public void removerFiltroPesquisa(Long idFiltroPesquisa) {
    // Renumbers only when something was removed. An unknown id leaves all orders as they were.
    if (filtroPesquisaMap.containsKey(idFiltroPesquisa)) {
      filtroPesquisaMap.remove(idFiltroPesquisa);
      reordenarFiltroPesquisa();
    }
  }

  @Override
  public void setFiltroPesquisaMap(Map<Long, FiltroPesquisaEntity> filtroPesquisaMap) {
    this.filtroPesquisaMap = filtroPesquisaMap;
  }

  @Override
  public Map<Long, FiltroPesquisaEntity> getFiltroPesquisaMap() {
    return filtroPesquisaMap;
  }

  /**
   * Sorts with FiltroPesquisaEntity's own compareTo and then assigns 1..n in that order. An empty
   * map is left alone.
   */
  private void reordenarFiltroPesquisa() {
    if (filtroPesquisaMap.size() > 0) {
      ArrayList<FiltroPesquisaEntity> lista = new ArrayList<FiltroPesquisaEntity>(filtroPesquisaMap.values());
      Collections.sort(lista);
      for (int i = 0; i < lista.size(); i++) {
        FiltroPesquisaEntity opcao = lista.get(i);
        opcao.alterarOrdem(i + 1);
      }
    }
  }

  /**
   * Sets each listed filter's ordem to its 1-based position in ordemIds. Example: [12, 4, 9] gives
   * 12 ordem 1, 4 ordem 2 and 9 ordem 3. Every id must be in the map, because the looked-up filter
   * is used without a null check. Filters not listed keep their old ordem, and a null or empty
   * list does nothing.
   */
  @Override
  public void reordenarFiltroPesquisa(List<Long> ordemIds) {
    if (ordemIds != null && ordemIds.size() > 0) {
      for (int i = 0; i < ordemIds.size(); i++) {
        Long id = ordemIds.get(i);
        FiltroPesquisaEntity opcao = this.filtroPesquisaMap.get(id);
        opcao.alterarOrdem(i + 1);
      }
    }
  }

  @Override
  public void alterarIndicadorConexaoBaseDeDados(long idConexao) {
    // Stores the VO returned by alterarIdIndicadorConexao instead of assuming the change happened
    // in place. Requires a connection VO to be set already.
    indicadorConexaoVO = indicadorConexaoVO.alterarIdIndicadorConexao(idConexao);
  }

  /**
   * Writes the dimension map onto the Indicador's dimension entities and returns the entities that
   * no longer have a dimension. Existing entities are updated in place, map entries without an
   * entity get new ones, and the rebuilt list replaces the Indicador's list. Example: entities {5,
   * 7} and map {5, 9} keep 5, add 9 and return 7.
   */
  public List<IndicadorDimensao> toIndicadorDimensao(Indicador indicador) {
    List<IndicadorDimensao> indicadorDimensaoList = new ArrayList<IndicadorDimensao>();
    List<IndicadorDimensao> removidos = new ArrayList<IndicadorDimensao>();
    List<IndicadorDimensao> anteriores = indicador.getIndicadorDimesaoList();
    Set<Long> ids = new HashSet<Long>(indicadorDimensaoMap.keySet());
    if (anteriores != null) {
      for (IndicadorDimensao dimensao : anteriores) {
        // The entity pk is boxed so it matches the Long keys of the map and the set.
        Long idIndicadorDimensao = new Long(dimensao.getPK());
        if (ids.contains(idIndicadorDimensao)) {
          IndicadorDimensaoVO vo = indicadorDimensaoMap.get(idIndicadorDimensao);
          // Consuming the id means a second entity with the same pk finds it gone and lands in
          // removidos instead of being written twice.
          if (ids.remove(idIndicadorDimensao)) {
            vo.toIndicadorDimensao(dimensao);
            indicadorDimensaoList.add(dimensao);
          }
        } else {
          // Entities whose pk is no longer in the map are returned to the caller; they are not
          // deleted here.
          removidos.add(dimensao);
        }
      }
    }

    // adiciona novos
    for (Iterator<Long> it = ids.iterator(); it.hasNext();) {
      // Ids not consumed above belong to dimensions with no entity yet, so each gets a new
      // IndicadorDimensao filled from its VO.
      IndicadorDimensaoVO vo = indicadorDimensaoMap.get(it.next());
      IndicadorDimensao dimensao = new IndicadorDimensao();
      vo.toIndicadorDimensao(dimensao);
      indicadorDimensaoList.add(dimensao);
    }

    // The Indicador's list is replaced, so entities that exist only in removidos are no longer
    // attached to it.
    indicador.setIndicadorDimesaoList(indicadorDimensaoList);

    return removidos;
  }

  /**
   * Same merge as toIndicadorDimensao, applied to series. The return type is a raw List, but it
   * holds only the removed IndicadorSerie entities.
   */
  @SuppressWarnings("rawtypes")
  public List toIndicadorSerie(Indicador indicador) {
    List<IndicadorSerie> indicadorSerieList = new ArrayList<IndicadorSerie>();
    List<IndicadorSerie> removidos = new ArrayList<IndicadorSerie>();
    List<IndicadorSerie> anteriores = indicador.getIndicadorSerieList();
    Set<Long> ids = new HashSet<Long>(indicadorSerieMap.keySet());
    if (anteriores != null) {
      for (IndicadorSerie serie : anteriores) {
        Long idIndicadorSerie = new Long(serie.getPK());
        if (ids.contains(idIndicadorSerie)) {
          IndicadorSerieVO vo = indicadorSerieMap.get(idIndicadorSerie);
          if (ids.remove(idIndicadorSerie)) {
            vo.toIndicadorSerie(serie);
            indicadorSerieList.add(serie);
          }
        } else {
          removidos.add(serie);
        }
      }
    }

    // adiciona novos
    for (Iterator<Long> it = ids.iterator(); it.hasNext();) {
      IndicadorSerieVO vo = indicadorSerieMap.get(it.next());
      IndicadorSerie serie = new IndicadorSerie();
      vo.toIndicadorSerie(serie);
      indicadorSerieList.add(serie);
    }

    indicador.setIndicadorSerieList(indicadorSerieList);

    return removidos;
  }

  /**
   * Same merge as the other to* methods, applied to goal levels, after first renumbering their
   * ordem by pk so the written entities carry that order.
   */
  public List<IndicadorMetaNivel> toIndicadorMetaNivel(Indicador indicador) {
    List<IndicadorMetaNivel> metaNivelList = new ArrayList<IndicadorMetaNivel>();
    List<IndicadorMetaNivel> removidos = new ArrayList<IndicadorMetaNivel>();
    List<IndicadorMetaNivel> anteriores = indicador.getIndicadorMetaNivelList();
    // The id set is copied before the renumbering. reordenarMetaNivel only replaces values under
    // existing keys, so the set stays accurate.
    Set<Long> ids = new HashSet<Long>(indicadorMetaNivelMap.keySet());

    reordenarMetaNivel(); // renumera a ordem dos metaNiveis conforme a pk

    if (anteriores != null) {
      for (IndicadorMetaNivel metaNivel : anteriores) {
        Long idMetaNivel = new Long(metaNivel.getPK());
        if (ids.contains(idMetaNivel)) {
          IndicadorMetaNivelVO vo = indicadorMetaNivelMap.get(idMetaNivel);
          if (ids.remove(idMetaNivel)) {
            vo.toIndicadorMetaNivel(metaNivel);
            metaNivelList.add(metaNivel);
          }
        } else {
          removidos.add(metaNivel);
        }
      }
    }

    // adiciona novos
    for (Iterator<Long> it = ids.iterator(); it.hasNext();) {
      IndicadorMetaNivelVO vo = indicadorMetaNivelMap.get(it.next());
      IndicadorMetaNivel metaNivel = new IndicadorMetaNivel();
      vo.toIndicadorMetaNivel(metaNivel);
      metaNivelList.add(metaNivel);
    }

    indicador.setIndicadorMetaNivelList(metaNivelList);

    return removidos;
  }

  /**
   * Orders the goal levels by ascending pk and gives them ordem 1..n. Example: pks 10, 4, 7 become
   * 4 ordem 1, 7 ordem 2, 10 ordem 3.
   */
  private void reordenarMetaNivel() {
    List<IndicadorMetaNivelVO> values = new ArrayList<IndicadorMetaNivelVO>(indicadorMetaNivelMap.values());
    Collections.sort(values, new Comparator<IndicadorMetaNivelVO>() {
      @Override
      public int compare(IndicadorMetaNivelVO o1, IndicadorMetaNivelVO o2) {
        return Long.valueOf(o1.getPk()).compareTo(Long.valueOf(o2.getPk()));
      }
    });

    int ordem = 1;
    for (IndicadorMetaNivelVO vo : values) {
      IndicadorMetaNivelVO atual = indicadorMetaNivelMap.get(vo.getPk());
      // The VO returned by alterarOrdem is put back under the same pk, so the map holds the
      // renumbered instance.
      indicadorMetaNivelMap.put(vo.getPk(), atual.alterarOrdem(ordem++));
    }
  }

  /**
   * Same merge for table columns. Entities matching a pk in indicadorTabelaMap are updated,
   * missing ones are created, and the rest are returned for deletion. Formatting and totals of
   * each column are handled separately by toIndicadorTabelaFormat and toIndicadorTabelaTotal.
   */
  public List<IndicadorGraficoTabela> toIndicadorGraficoTabela(Indicador indicador) {
    List<IndicadorGraficoTabela> graficoTabelalList = new ArrayList<IndicadorGraficoTabela>();
    List<IndicadorGraficoTabela> removidos = new ArrayList<IndicadorGraficoTabela>();
    List<IndicadorGraficoTabela> anteriores = indicador.getIndicadorGraficoTabelaList();
    Set<Long> ids = new HashSet<Long>(indicadorTabelaMap.keySet());
    if (anteriores != null) {
      for (IndicadorGraficoTabela graficoTabela : anteriores) {
        Long idGraficoTabela = new Long(graficoTabela.getPK());
        if (ids.contains(idGraficoTabela)) {
          IndicadorGraficoTabelaVO vo = indicadorTabelaMap.get(idGraficoTabela);

          if (ids.remove(idGraficoTabela)) {
            vo.toIndicadorGraficoTabela(graficoTabela);
            graficoTabelalList.add(graficoTabela);
          }

        } else {
          removidos.add(graficoTabela);
        }
      }
    }

    // adiciona novos
    for (Iterator<Long> it = ids.iterator(); it.hasNext();) {
      IndicadorGraficoTabelaVO vo = indicadorTabelaMap.get(it.next());
      IndicadorGraficoTabela graficoTabela = new IndicadorGraficoTabela();
      vo.toIndicadorGraficoTabela(graficoTabela);
      graficoTabelalList.add(graficoTabela);
    }

    indicador.setIndicadorGraficoTabelaList(graficoTabelalList);

    return removidos;
  }

  /**
   * Same merge for map categories, writing each stored entity through toIndicadorMapaCategoria and
   * returning the category rows left without a match.
   */
  public List<IndicadorMapaCategoria> toIndicadorMapaCategoria(Indicador indicador) {
    List<IndicadorMapaCategoria> mapaCategoriaList = new ArrayList<IndicadorMapaCategoria>();
    List<IndicadorMapaCategoria> removidos = new ArrayList<IndicadorMapaCategoria>();
    List<IndicadorMapaCategoria> anteriores = indicador.getIndicadorMapaCategoriaList();
    Set<Long> ids = new HashSet<Long>(indicadorMapaCategoriaMap.keySet());
    if (anteriores != null) {
      for (IndicadorMapaCategoria mapaCategoria : anteriores) {
        Long idMapaCategoria = new Long(mapaCategoria.getPK());
        if (ids.contains(idMapaCategoria)) {
          IndicadorMapaCategoriaEntity entity = indicadorMapaCategoriaMap.get(idMapaCategoria);
          if (ids.remove(idMapaCategoria)) {
            entity.toIndicadorMapaCategoria(mapaCategoria);
            mapaCategoriaList.add(mapaCategoria);
          }
        } else {
          removidos.add(mapaCategoria);
        }
      }
    }

    // adiciona novos
    for (Iterator<Long> it = ids.iterator(); it.hasNext();) {
      IndicadorMapaCategoriaEntity entity = indicadorMapaCategoriaMap.get(it.next());
      IndicadorMapaCategoria mapaCategoria = new IndicadorMapaCategoria();
      entity.toIndicadorMapaCategoria(mapaCategoria);
      mapaCategoriaList.add(mapaCategoria);
    }

    indicador.setIndicadorMapaCategoriaList(mapaCategoriaList);

    return removidos;
  }

  /**
   * Same merge for map intervals. The new entities are added in map iteration order, not in the
   * sorted order the list getters use.
   */
  public List<IndicadorMapaIntervalo> toIndicadorMapaIntervalo(Indicador indicador) {
    List<IndicadorMapaIntervalo> mapaIntervaloList = new ArrayList<IndicadorMapaIntervalo>();
    List<IndicadorMapaIntervalo> removidos = new ArrayList<IndicadorMapaIntervalo>();
    List<IndicadorMapaIntervalo> anteriores = indicador.getIndicadorMapaIntervaloList();
    Set<Long> ids = new HashSet<Long>(indicadorMapaIntervaloMap.keySet());
    if (anteriores != null) {
      for (IndicadorMapaIntervalo mapaIntervalo : anteriores) {
        Long idMapaIntervalo = new Long(mapaIntervalo.getPK());
        if (ids.contains(idMapaIntervalo)) {
          IndicadorMapaIntervaloEntity entity = indicadorMapaIntervaloMap.get(idMapaIntervalo);
          if (ids.remove(idMapaIntervalo)) {
            entity.toIndicadorMapaIntervalo(mapaIntervalo);
            mapaIntervaloList.add(mapaIntervalo);
          }
        } else {
          removidos.add(mapaIntervalo);
        }
      }
    }

    // adiciona novos
    for (Iterator<Long> it = ids.iterator(); it.hasNext();) {
      IndicadorMapaIntervaloEntity entity = indicadorMapaIntervaloMap.get(it.next());
      IndicadorMapaIntervalo mapaIntervalo = new IndicadorMapaIntervalo();
      entity.toIndicadorMapaIntervalo(mapaIntervalo);
      mapaIntervaloList.add(mapaIntervalo);
    }

    indicador.setIndicadorMapaIntervaloList(mapaIntervaloList);

    return removidos;
  }

  /**
   * Merges the text formatting of every column, flattened by getIndicadorTextoFormatacaoMap, onto
   * the text entity's formatting list, and returns the entities whose rule no longer exists.
   */
  public List<IndicadorTextoFormatacao> toIndicadorTextoFormatacao(IndicadorTexto indicadorTexto) {
    List<IndicadorTextoFormatacao> textoFormatacaoList = new ArrayList<IndicadorTextoFormatacao>();
    List<IndicadorTextoFormatacao> removidos = new ArrayList<IndicadorTextoFormatacao>();
    List<IndicadorTextoFormatacao> anteriores = indicadorTexto.getIndicadorTextoFormatacaoList();
    Map<Long, IndicadorTextoFormatacaoTO> indicadorTextoFormatacaoMap = getIndicadorTextoFormatacaoMap();
    Set<Long> ids = new HashSet<Long>(indicadorTextoFormatacaoMap.keySet());
    if (anteriores != null) {
      for (IndicadorTextoFormatacao textoFormatacao : anteriores) {
        Long idTextoFormatacao = new Long(textoFormatacao.getPK());
        if (ids.contains(idTextoFormatacao)) {
          IndicadorTextoFormatacaoTO to = indicadorTextoFormatacaoMap.get(idTextoFormatacao);
          if (ids.remove(idTextoFormatacao)) {
            // toEntity fills the given entity, and its result is what gets kept in the list.
            textoFormatacao = (IndicadorTextoFormatacao) to.toEntity(textoFormatacao);
            textoFormatacaoList.add(textoFormatacao);
          }
        } else {
          removidos.add(textoFormatacao);
        }
      }
    }

    // adiciona novos
    for (Iterator<Long> it = ids.iterator(); it.hasNext();) {
      IndicadorTextoFormatacaoTO to = indicadorTextoFormatacaoMap.get(it.next());
      IndicadorTextoFormatacao textoFormatacao = (IndicadorTextoFormatacao) to.toEntity();
      textoFormatacaoList.add(textoFormatacao);
    }

    indicadorTexto.setIndicadorTextoFormatacaoList(textoFormatacaoList);

    return removidos;
  }

  @Override
  public List<IndicadorTabelaFormat> toIndicadorTabelaFormat(IndicadorGraficoTabela graficoTabela) {
    List<IndicadorTabelaFormat> textoFormatacaoList = new ArrayList<IndicadorTabelaFormat>();
    List<IndicadorTabelaFormat> removidos = new ArrayList<IndicadorTabelaFormat>();
    List<IndicadorTabelaFormat> anteriores = graficoTabela.getIndicadorTabelaFormatList();
    Map<Long, IndicadorTextoFormatacaoTO> indicadorTextoFormatacaoMap = getIndicadorTabelaFormatacaoMap(graficoTabela.getPK());
    Set<Long> ids = new HashSet<Long>(indicadorTextoFormatacaoMap.keySet());
    if (anteriores != null) {
      for (IndicadorTabelaFormat textoFormatacao : anteriores) {
        Long idTextoFormatacao = new Long(textoFormatacao.getPK());
        if (ids.contains(idTextoFormatacao)) {
          IndicadorTextoFormatacaoTO to = indicadorTextoFormatacaoMap.get(idTextoFormatacao);
          if (ids.remove(idTextoFormatacao)) {
            textoFormatacao = to.toEntityTabela(textoFormatacao);
            textoFormatacaoList.add(textoFormatacao);
          }
        } else {
          removidos.add(textoFormatacao);
        }
      }
    }

    // adiciona novos
    for (Iterator<Long> it = ids.iterator(); it.hasNext();) {
      IndicadorTextoFormatacaoTO to = indicadorTextoFormatacaoMap.get(it.next());
      IndicadorTabelaFormat textoFormatacao = to.toEntityTabela();
      textoFormatacaoList.add(textoFormatacao);
    }

    graficoTabela.setIndicadorTabelaFormatList(textoFormatacaoList);

    return removidos;
  }

  /**
   * Same per-row merge for totals: it selects the totals linked to this table row, updates or
   * creates entities through toEntityTabela and returns the ones without a match.
   */
  public List<IndicadorTabelaTotal> toIndicadorTabelaTotal(IndicadorGraficoTabela graficoTabela) {
    List<IndicadorTabelaTotal> tabelaTotalList = new ArrayList<IndicadorTabelaTotal>();
    List<IndicadorTabelaTotal> removidos = new ArrayList<IndicadorTabelaTotal>();
    List<IndicadorTabelaTotal> anteriores = graficoTabela.getIndicadorTabelaTotalList();
    Map<Long, IndicadorTabelaTotalTO> indicadorTabelaTotalMap = getIndicadorTabelaTotalMap(graficoTabela.getPK());
    Set<Long> ids = new HashSet<Long>(indicadorTabelaTotalMap.keySet());
    if (anteriores != null) {
      for (IndicadorTabelaTotal tabelaTotal : anteriores) {
        Long idTabelaTotal = new Long(tabelaTotal.getPK());
        if (ids.contains(idTabelaTotal)) {
          IndicadorTabelaTotalTO to = indicadorTabelaTotalMap.get(idTabelaTotal);
          if (ids.remove(idTabelaTotal)) {
            tabelaTotal = to.toEntityTabela(tabelaTotal);
            tabelaTotalList.add(tabelaTotal);
          }
        } else {
          removidos.add(tabelaTotal);
        }
      }
    }

    // adiciona novos
    for (Iterator<Long> it = ids.iterator(); it.hasNext();) {
      IndicadorTabelaTotalTO to = indicadorTabelaTotalMap.get(it.next());
      IndicadorTabelaTotal tabelaTotal = to.toEntityTabela();
      tabelaTotalList.add(tabelaTotal);
    }

    graficoTabela.setIndicadorTabelaTotalList(tabelaTotalList);

    return removidos;
  }

  /**
   * Splits the row's formatting entities by whether their column equals the row's column name.
   * Matching entities are returned and also removed from that column's stored rules. The others
   * stay on the row.
   */
  @Override
  public List<IndicadorTabelaFormat> removeTabelaFormatDeColunaRemovida(IndicadorGraficoTabela graficoTabela) {
    List<IndicadorTabelaFormat> retorno = new ArrayList<IndicadorTabelaFormat>();
    List<IndicadorTabelaFormat> restante = new ArrayList<IndicadorTabelaFormat>();
    List<IndicadorTabelaFormat> indicadorTabelaFormatList = graficoTabela.getIndicadorTabelaFormatList();
    for (IndicadorTabelaFormat indicadorTabelaFormat : indicadorTabelaFormatList) {
      // Entities with a null column, or every entity when the row has no column name, go into
      // neither list, so they end up detached from the row and are not returned.
      if (indicadorTabelaFormat.getColuna() != null && graficoTabela.getNomeColuna() != null) {
        if (indicadorTabelaFormat.getColuna().equals(graficoTabela.getNomeColuna())) {
          retorno.add(indicadorTabelaFormat);
          Map<Long, IndicadorTextoFormatacaoTO> itf = indicadorTabelaFormatacaoPorColunaMap.get(graficoTabela.getNomeColuna());
          if (itf != null) {
            // Deletes the rule by the entity pk from the stored map of that column, when the
            // column has a map.
            itf.remove(indicadorTabelaFormat.getPK());
          }
        } else {
          restante.add(indicadorTabelaFormat);
        }
      }
    }
    // The row keeps only the formatting entities of other columns.
    graficoTabela.setIndicadorTabelaFormatList(restante);
    return retorno;
  }

  @Override
  public Identity<IndicadorAggregate> getIndicadorSuperior() {
    return indicadorSuperior;
  }

  @Override
  public String getPathParent() {
    return pathParent;
  }

  @Override
  public boolean isIdnFixarPrimeiraLinha() {
    return idnFixarPrimeiraLinha;
  }

  @Override
  public void setIdnFixarPrimeiraLinha(boolean idnFixarPrimeiraLinha) {
    this.idnFixarPrimeiraLinha = idnFixarPrimeiraLinha;
  }

  @Override
  public boolean isIdnFixarUltimaLinha() {
    return idnFixarUltimaLinha;
  }

  @Override
  public void setIdnFixarUltimaLinha(boolean idnFixarUltimaLinha) {
    this.idnFixarUltimaLinha = idnFixarUltimaLinha;
  }

  @Override
  public boolean isIdnLinhasTiras() {
    return idnLinhasTiras;
  }

  @Override
  public void setIdnLinhasTiras(boolean idnLinhasTiras) {
    this.idnLinhasTiras = idnLinhasTiras;
  }

  @Override
  public boolean isExibirLinhasVerticais() {
    return exibirLinhasVerticais;
  }

  @Override
  public void setExibirLinhasVerticais(boolean exibirLinhasVerticais) {
    this.exibirLinhasVerticais = exibirLinhasVerticais;
  }

  @Override
  public boolean isIdnOcultarPontos() {
    return idnOcultarPontos;
  }

  @Override
  public void setIdnOcultarPontos(boolean idnOcultarPontos) {
    this.idnOcultarPontos = idnOcultarPontos;
  }

  @Override
  public String getCorOrdenada() {
    return corOrdenada;
  }

  @Override
  public void setCorOrdenada(String corOrdenada) {
    this.corOrdenada = corOrdenada;
  }

  @Override
  public String getTextoAjuda() {
    return textoAjuda;
  }

  @Override
  public void alterartextoAjuda(String textoAjuda) {
    this.textoAjuda = textoAjuda;
  }

  @Override
  public String getTextoAjudaAvancada() {
    return textoAjudaAvancada;
  }

  @Override
  public void alterarTextoAjudaAvancada(String textoAjudaAvancada) {
    this.textoAjudaAvancada = textoAjudaAvancada;
  }

  @Override
  public byte getIdnInconsistente() {
    return idnInconsistente;
  }

  @Override
  public void setSglRotuloPizza(String sglRotuloPizza) {
    this.sglRotuloPizza = sglRotuloPizza;
  }

  @Override
  public void setIdnExibirRotulosFatia(byte idnExibirRotulosFatia) {
    this.idnExibirRotulosFatia = idnExibirRotulosFatia;
  }

  @Override
  public void setIdnInconsistente(byte idnInconsistente) {
    this.idnInconsistente = idnInconsistente;
  }

  @Override
  public String getMapaDescricaoRota() {
    return mapaDescricaoRota;
  }

  @Override
  public void alterarMapaDescricaoRota(String mapaDescricaoRota) {
    this.mapaDescricaoRota = mapaDescricaoRota;
  }

  @Override
  public String getMapaDescricaoPonto() {
    return mapaDescricaoPonto;
  }

  @Override
  public void alterarMapaDescricaoPonto(String mapaDescricaoPonto) {
    this.mapaDescricaoPonto = mapaDescricaoPonto;
  }

  @Override
  public String getMapaIdentificacaoRota() {
    return mapaIdentificacaoRota;
  }

  @Override
  public void alterarMapaIdentificacaoRota(String mapaIdentificacaoRota) {
    this.mapaIdentificacaoRota = mapaIdentificacaoRota;
  }

  @Override
  public String getImagemRota() {
    return imagemRota;
  }

  @Override
  public void alterarImagemRota(String imagemRota) {
    this.imagemRota = imagemRota;
  }

  @Override
  public String getMapaCorRota() {
    return mapaCorRota;
  }

  @Override
  public void alterarMapaCorRota(String mapaCorRota) {
    this.mapaCorRota = mapaCorRota;
  }

  @Override
  public String getMapaSglCorRota() {
    return mapaSglCorRota;
  }

  @Override
  public void alterarMapaSglCorRota(String mapaSglCorRota) {
    this.mapaSglCorRota = mapaSglCorRota;
  }

  @Override
  public String getDataPonto() {
    return dataPonto;
  }

  @Override
  public void alterarDataPonto(String dataPonto) {
    this.dataPonto = dataPonto;
  }

  @Override
  public String getHoraPonto() {
    return horaPonto;
  }

  @Override
  public void alterarHoraPonto(String horaPonto) {
    this.horaPonto = horaPonto;
  }

  @Override
  public String getSglDistribuicaoValores() {
    return sglDistribuicaoValores;
  }

  @Override
  public void alterarSglDistribuicaoValores(String sglDistribuicaoValores) {
    this.sglDistribuicaoValores = sglDistribuicaoValores;
  }

  @Override
  public String getQtdRegistrosExibir() {
    return qtdRegistrosExibir;
  }

  @Override
  public void setQtdRegistrosExibir(String qtdRegistrosExibir) {
    this.qtdRegistrosExibir = qtdRegistrosExibir;
  }

  @Override
  public ComboTO getConsulta() {
    return consulta;
  }

  @Override
  public void alterarConsulta(Long idConsulta, String descricao) {
    // idConsulta must be non-null, since it is unboxed. The previous ComboTO is replaced, not
    // edited.
    this.consulta = new ComboTO(idConsulta.longValue(), descricao);
  }

  @Override
  public void confirmarFiltroPesquisa() {
    // Marks every filter currently in the map as confirmed. Requires filtroPesquisaMap to be set.
    for (Map.Entry<Long, FiltroPesquisaEntity> entry : this.filtroPesquisaMap.entrySet()) {
      entry.getValue().alterarIdnConfirmado(true);
    }
  }

}
