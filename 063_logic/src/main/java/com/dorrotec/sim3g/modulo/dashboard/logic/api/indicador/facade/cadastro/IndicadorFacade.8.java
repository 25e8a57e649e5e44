package com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.facade.cadastro;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.enums.ESglTipoGrafico;
import com.dorrotec.sim3g.entity.api.enums.ESglVisualizacaoMapa;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.exception.TodasColunasCongeladasException;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacade;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacadeListener;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.DadosGraficoDimensaoSerieTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.DadosGraficoMetaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.DadosObrigatoriosConfigAvancadaIndicadorTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.DadosObrigatoriosIndicadorTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorDimensaoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorGraficoTabelaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorMetaNivelTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorSerieTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.validacao.DadosObrigConfAvanIndicadorValidacaoLogica;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.validacao.DadosObrigatoriosIndicadorValidacaoLogica;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IIndicadorAggregate;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadordimensao.model.IndicadorDimensaoVO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadorserie.model.IndicadorSerieVO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.metanivel.model.IndicadorMetaNivelVO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.tipografico.model.TipoGraficoEntity;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Facade between the indicator aggregate and the screen listener. It builds TOs for required-data
 * validation and feeds lists to the screen.
 */
public class IndicadorFacade implements IIndicadorFacade
{

  /** Objeto responsavel pela interação com a tela.*/
  private IIndicadorFacadeListener listener;

  /** Indicador utilizado pela facade. */
  private IIndicadorAggregate indicador;

  /** Mapa temporário com as informações da tabela. */
  private Map<String, IndicadorGraficoTabelaTO> graficoTabelaListTemp;

  /** Mapa de colunas para o texto formatado. */
  private Map<String, ComboTO> textoColunaMap;

  /**
   * Copies into a DadosObrigatoriosIndicadorTO only the fields that belong to the indicator's
   * chart type, then runs the required-data validation on it. getSglTipoGrafico() must be
   * non-null, since it is dereferenced without a check from the dimension/series test onward.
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

    // The chart type id and acronym are set only for a chart type that exists and is not new;
    // otherwise they stay unset in the TO.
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

    // Simple and advanced tables both send the same column list, built from the temporary map.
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
      // The route colour is copied only for the route map variant, unlike the preview, which
      // copies it for every map type.
      if (this.indicador.getSglTipoGrafico().isMapaRota())
      {
        to.setMapaSglCorRota(this.indicador.getMapaSglCorRota());
      }
    }

    if (this.indicador.getSglTipoGrafico().isTexto())
    {
      // A null indicator text is passed as a null byte array. Otherwise the text is encoded with
      // the platform default charset by String.getBytes().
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

    // Axis limits and grouping settings are copied for every chart type.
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

  /**
   * Validates only the advanced-configuration fields. These are copied for every chart type with
   * no type-specific branches.
   */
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
   * Validates the values currently on screen, taken from TOs, for a preview. sglTipoGrafico,
   * indicador.getSql() and, for the text type, indicador.getTexto() must be non-null because they
   * are dereferenced directly.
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

    // The suffix marks the description as belonging to the preview.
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
      // Byte flags count as true only when equal to 1. Every other value, including 0, is false.
      to.setValorAtualManual(indicador.getIdnValorAtualManual() == 1);
      to.setMetaManual(indicador.getIdnMetaManual() == 1);
      to.setValorAtual(indicador.getValorAtual());
      to.setValorMeta(indicador.getValorMeta());
      to.setColunaValorAtual(indicador.getColunaValorAtual());
      to.setColunaMeta(indicador.getColunaMeta());
      to.setMetaNivelList(indicadorMetaNivelList);
    }

    // In the preview only the simple table type copies the column list into the TO; the advanced
    // table type is handled by the frozen-column check below.
    if (sglTipoGrafico.isTabela())
    {
      to.setTabelaList(indicadorGraficoTabelaTOList);
    }

    if (sglTipoGrafico.isTabelaAvancada())
    {
      // Starts true and is ANDed with every column, so an empty list also counts as all frozen and
      // throws. Example: flags [true, false] give false and pass; [] keeps true and throws. The
      // non-short-circuit & calls isCongelar on every column.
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
      // The speedometer type also carries the series list, replacing any list set by the
      // dimension/series branch for the same TO.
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
    // The grouping mode decides which percentage field is copied. AGRUPADO takes
    // percentAgrupamento plus the group label, SEMROTULOS takes percentOcultamento, and any other
    // value leaves both unset.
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
   * Builds the dimension and series data for the chart type with id idTipoGrafico, trimmed to one
   * entry of each when the type does not allow several.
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
      // Lists are loaded only when the requested chart type is the one already on the indicator;
      // otherwise both lists stay null and empty lists are returned. getTipoGrafico() must be
      // non-null whenever a chart type acronym is set.
      if (this.indicador.getTipoGrafico().equals(tipoGrafico))
      {
        list = getIndicadorDimensaoList();
        list1 = getIndicadorSerieList();
      }

      // Only the first dimension/series is kept when the chart type does not allow several
      if (!multiDimensao && list != null)
      {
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

      // Same rule for series. With ordens 1, 2 and 3 only the entry with ordem 1 is kept. Removing
      // entries is possible because the helper methods build a new ArrayList on each call.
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
    // The lists in the result are never null. When the indicator has no chart type, the multi
    // flags stay false and both lists are empty.
    to.setIndicadorDimensaoList(list == null ? new ArrayList<IndicadorDimensaoTO>() : list);
    to.setMultiDimensao(multiDimensao);
    to.setIndicadorSerieList(list1 == null ? new ArrayList<IndicadorSerieTO>() : list1);
    to.setMultiSerie(multiSerie);

    return to;
  }

  /**
   * Returns a new list converted from the aggregate's VOs and sorted by the TO's natural order.
   * The aggregate list must be non-null.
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

  public DadosGraficoMetaTO getDadosGraficoMeta()
  {
    DadosGraficoMetaTO to = new DadosGraficoMetaTO();
    // Booleans become byte flags 1/0, the same encoding the preview reads back with == 1.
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
   * Returns a new sorted copy of the temporary map's values, with the keys dropped, or an empty
   * list when the map was never set. Changing the returned list does not change the map.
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
   * Same as the table list: a sorted copy of the map values, or empty when there is no map.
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

    // The category is pushed to the listener; this getter returns nothing.
    this.listener.atualizarCategoria(this.indicador.getCategoria());

  }

}
