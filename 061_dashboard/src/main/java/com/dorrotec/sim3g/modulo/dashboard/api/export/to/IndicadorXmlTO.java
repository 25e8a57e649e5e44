/*
 * Maps one indicator's settings to and from XML through XStream. The class becomes an indicador
 * element, each unannotated field a child element named exactly like the field, and each annotated
 * field an element named by its alias. Besides scalar settings it holds three nested transfer
 * objects and eleven lists of child transfer objects. One of those lists holds further
 * IndicadorXmlTO instances, so indicators can nest inside one another. The accessors read and
 * write their fields directly, with no checks, defaults or copies. getEEntityXmlTO reports the
 * INDICADOR kind to the AEntityXmlTO base class, which is typed with the Indicador entity and this
 * class.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.export.to;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.modulo.dashboard.api.export.AEntityXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.EEntityXmlTO;

import java.math.BigDecimal;
import java.util.List;

/**
 * XStream uses this alias as the element name instead of the fully qualified class name, but only
 * when the XStream instance processes this class's annotations. Changing the alias string changes
 * the root element, and XML written under the old name would no longer map to this class.
 */
@XStreamAlias("indicador")
public class IndicadorXmlTO extends AEntityXmlTO<Indicador, IndicadorXmlTO> {

	/**
	 * XStream reads and writes fields by reflection, not through the accessors below. Renaming a
	 * field therefore renames its XML element, while renaming a getter or setter leaves the format
	 * unchanged. As a primitive long, an indicator whose XML lacks this element keeps the Java
	 * default 0, so "absent" and "zero" look the same after loading.
	 */
	private long idIndicador;
	/**
	 * This is the value returned by the overriding getDescricao, so any base-class code that asks
	 * for the description gets this field.
	 */
	private String descricao;
	/**
	 * XStream's default byte-array converter writes this as Base64 text rather than one element
	 * per byte. A null array is left out of the XML entirely.
	 */
	private byte[] sql;
	private String sglFrequencia;
	private String sglVisualizacaoMapa;
	private byte[] texto;
	private String titulo;
	/**
	 * The idn fields are plain bytes, not booleans, so the XML carries whatever number was set.
	 * This class accepts any value from -128 to 127, and a missing element loads as 0.
	 */
	private byte idnFixarPrimeiraLinha;
	private byte idnFixarUltimaLinha;
	private byte idnLinhasTiras;
	private String corFonteTitulo;
	private long tamanhoFonteTitulo;
	private long valorAnguloRotulos;
	private String nomeParametro;
	private String disposicao;
	/**
	 * Paired with limiteSuperior and the idnLimiteInferiorFixo flag. Neither setter compares the
	 * two limits, so an inverted pair such as inferior 100 and superior 10 is stored and
	 * serialized as given.
	 */
	private long limiteInferior;
	private long limiteSuperior;
	private String alinhamentoTituloColunas;
	private String alinhamentoDemaisLinhas;
	private String corFonteTituloColunas;
	private String corFonteDemaisColunas;
	private String corFundoTituloColunas;
	private String corFundoDemaisColunas;
	private byte idnDadosUsuarioLogado;
	private byte idnExibirLinhasGrade;
	private byte idnExibirLinhasVerticais;
	private byte idnOcultarPontos;
	private byte idnExibirRotuloDados;
	private byte idnExibirLegenda;
	private byte idnExibirTitulo;
	private byte idnLimiteInferiorFixo;
	/**
	 * The element name is exactly this field name, idnLimiteSuperioFixo, so the spelling here is
	 * part of the XML format that existing files depend on.
	 */
	private byte idnLimiteSuperioFixo;
	private byte idnNegritoTitulo;
	private byte idnNegritoTituloColunas;
	private byte idnNegritoDemaisLinhas;
	private byte idnItalicoTituloColunas;
	private byte idnItalicoDemaisLinhas;
	private byte idnSublinhadoTituloColunas;
	private byte idnSublinadoDemaisColunas;
	private byte idnExibirPercentual;
	private byte idnAtivo;
	private byte idnEstilo3D;
	private String colunaMeta;
	private String colunaValorAtual;
	/**
	 * Unlike the primitive fields, this BigDecimal can be null. Null is omitted on output and a
	 * missing element loads back as null. A present value is written in its string form, for
	 * example 12.50, so its scale survives a round trip.
	 */
	private BigDecimal valorMeta;
	private BigDecimal valorAtual;
	private byte idnValorAtualManual;
	private byte idnMetaManual;
	private String mapaLatitude;
	private String mapaLongitude;
	private String mapaMarcador;
	private byte idnMapaCategoria;
	private String mapaIntervalo;
	private String mapaCategoria;
	private String alinhamentoLegenda;
	private String posicaoLegenda;
	private long mapaQuantidadeIntervalos;
	private long alturaFunil;
	private long larguraFunil;
	/**
	 * The field and element name use lower-case "Sql", while the related flag on the next line
	 * uses "SQL". Each XML element name follows its own field's capitalisation.
	 */
	private long timeoutSql;
	private byte idnTimeoutSQL;
	private byte idnBloqueado;
	private byte idnExibirFiltros;
	private String mapaOrdemPontos;
	private String mapaIdentificacaoArea;
	private String mapaDescricaoArea;
	private String mapaCorArea;
	private byte idnAgruparPontos;
	private String sglAgruparDados;
	/**
	 * Nullable like valorMeta. It is kept as a BigDecimal so a value such as 2.5 is not rounded
	 * the way a long field would round it.
	 */
	private BigDecimal percentualMinimoRotulo;
	private String rotuloAgrupamento;
	private String campoUsuarioLogado;
	private String textoAjuda;
	private String corOrdenada;
	private String sglRotuloPizza;
	private byte idnExibirRotulosFatia;
	//CampoDeTelaAndroid
	private byte idnIndicadorAndroid;
	//fim do CampoDeTelaAndroid
	//Chumbar-Inicio
	private long limiteInferiorDireito;
	/**
	 * Right-hand counterpart of limiteSuperior, stored independently with no link to the left-side
	 * limits or to its own fixed flag below.
	 */
	private long limiteSuperiorDireito;
	private byte idnLimiteInferiorFixoDir;
	/**
	 * Follows the same idnLimiteSuperioFixo spelling as the left-side flag, with a Dir suffix. The
	 * element name in the XML is this exact text.
	 */
	private byte idnLimiteSuperioFixoDir;
	//Fim
	
	@XStreamAlias("mascara")
	private MascaraXmlTO mascaraXmlTO;
	
	/**
	 * Because of the alias, this element is named unidadeMedida. The Java field can be renamed
	 * without touching the XML, but the alias string must stay as it is for previously written XML
	 * to load.
	 */
	@XStreamAlias("unidadeMedida")
	private UnidadeMedidaXmlTO unidadeMedidaXmlTO;
	
	/**
	 * Nested objects such as this one are written as a child element holding their own fields. A
	 * null reference produces no element, and loading XML without it leaves the field null.
	 */
	@XStreamAlias("tipoGrafico")
	private TipoGraficoXmlTO tipoGrafico;
	
	/**
	 * Each list is null until set or loaded. A null list is omitted from the XML, while an empty
	 * list is written as an empty element and loads back as an empty list.
	 */
	@XStreamAlias("indicadorColunaList")
	private List<IndicadorColunaXmlTO> indicadorColunaXmlTOList;
	
	/**
	 * The XML element name comes from the alias text indicadorDimesaoList, not from the field name
	 * indicadorDimensaoXmlTOList. XML readers and writers must use the alias spelling.
	 */
	@XStreamAlias("indicadorDimesaoList")
	private List<IndicadorDimensaoXmlTO> indicadorDimensaoXmlTOList;
	
	@XStreamAlias("indicadorSerieList")
	private List<IndicadorSerieXmlTO> indicadorSerieXmlTOList;
	
	@XStreamAlias("indicadorMetaNivelList")
	private List<IndicadorMetaNivelXmlTO> indicadorMetaNivelXmlTOList;
	
	@XStreamAlias("indicadorGraficoTabelaList")
	private List<IndicadorGraficoTabelaXmlTO> indicadorGraficoTabelaXmlTOList;
	
	@XStreamAlias("filtroPesquisaList")
	private List<FiltroPesquisaXmlTO> filtroPesquisaXmlTOList;
	
	@XStreamAlias("indicadorMapaCategoriaList")
	private List<IndicadorMapaCategoriaXmlTO> indicadorMapaCategoriaXmlTOList;
	
	@XStreamAlias("indicadorMapaIntervaloList")
	private List<IndicadorMapaIntervaloXmlTO> indicadorMapaIntervaloXmlTOList;
	
	@XStreamAlias("indicadorTextoList")
	private List<IndicadorTextoXmlTO> indicadorTextoXmlTOList;
	
	@XStreamAlias("indicadorParametroList")
	private List<IndicadorParametroXmlTO> indicadorParametroXmlTOList;
	
	@XStreamAlias("indicadorAgrupamentoList")
	private List<IndicadorAgrupamentoXmlTO> indicadorAgrupamentoXmlTOList;
	
	/**
	 * Entries are instances of this same class, so each nested indicator is written with this full
	 * mapping, including its own indicadorList. XStream's default reference tracking writes an
	 * object that appears twice in the graph as a reference to its first occurrence.
	 */
	@XStreamAlias("indicadorList")
	private List<IndicadorXmlTO> indicadorXmlTOList;
	
	/**
	 * These table flags, like the other idn fields, load as 0 when their elements are missing from
	 * the XML.
	 */
	private byte idnTabelaAgrupamento;
	private byte idnTabelaFiltros;
	private byte idnTabelaPaginacao;
	private String sglDistribuicaoValores;
	private String mapaSglCorRota;
	private String mapaDescricaoRota;
	private String imagemRota;
	private String mapaCorRota;
	private String mapaIdentificacaoRota;
	private String mapaDescricaoPonto;
	private String mapaDataPonto;
	private String mapaHoraPonto;
	
	/**
	 * A byte flag declared after the object lists. XStream writes fields in declaration order, so
	 * its element appears after the lists in the output.
	 */
	private byte idnPercentualPorDimensao;
	
	private long valorAnguloRotulosDados;
	
	/**
	 * Unlike textoAjuda, which is a String, this help text is a byte array and is Base64-encoded
	 * in the XML by XStream's default converter.
	 */
	private byte[] textoAjudaAvancada;
	
	/**
	 * Returns 0 both for an indicator never assigned an id and for one whose XML lacked the
	 * element.
	 */
	public long getIdIndicador() {
		return idIndicador;
	}
	public void setIdIndicador(long idIndicador) {
		this.idIndicador = idIndicador;
	}
	/**
	 * Overrides the base-class accessor, so generic export code handling AEntityXmlTO values reads
	 * the description from this field.
	 */
	@Override
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	/**
	 * Returns the stored array itself, not a copy. A caller that modifies the returned bytes
	 * changes what this object will serialize.
	 */
	public byte[] getSql() {
		return sql;
	}
	/**
	 * Keeps the caller's array reference. Later changes the caller makes to that array show up in
	 * this object.
	 */
	public void setSql(byte[] sql) {
		this.sql = sql;
	}
	public String getTitulo() {
		return titulo;
	}
	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}
	public byte getIdnNegritoTitulo() {
		return idnNegritoTitulo;
	}
	public void setIdnNegritoTitulo(byte idnNegritoTitulo) {
		this.idnNegritoTitulo = idnNegritoTitulo;
	}
	public byte getIdnFixarPrimeiraLinha() {
		return idnFixarPrimeiraLinha;
	}
	public void setIdnFixarPrimeiraLinha(byte idnFixarPrimeiraLinha) {
		this.idnFixarPrimeiraLinha = idnFixarPrimeiraLinha;
	}
	public byte getIdnFixarUltimaLinha() {
		return idnFixarUltimaLinha;
	}
	public void setIdnFixarUltimaLinha(byte idnFixarUltimaLinha) {
		this.idnFixarUltimaLinha = idnFixarUltimaLinha;
	}	
	public byte getIdnLinhasTiras() {
		return idnLinhasTiras;
	}
	public void setIdnLinhasTiras(byte idnLinhasTiras) {
		this.idnLinhasTiras = idnLinhasTiras;
	}
	public String getCorFonteTitulo() {
		return corFonteTitulo;
	}
	public void setCorFonteTitulo(String corFonteTitulo) {
		this.corFonteTitulo = corFonteTitulo;
	}
	public long getTamanhoFonteTitulo() {
		return tamanhoFonteTitulo;
	}
	public void setTamanhoFonteTitulo(long tamanhoFonteTitulo) {
		this.tamanhoFonteTitulo = tamanhoFonteTitulo;
	}
	public long getValorAnguloRotulos() {
		return valorAnguloRotulos;
	}
	public void setValorAnguloRotulos(long valorAnguloRotulos) {
		this.valorAnguloRotulos = valorAnguloRotulos;
	}
	public String getNomeParametro() {
		return nomeParametro;
	}
	public void setNomeParametro(String nomeParametro) {
		this.nomeParametro = nomeParametro;
	}
	public String getDisposicao() {
		return disposicao;
	}
	public void setDisposicao(String disposicao) {
		this.disposicao = disposicao;
	}
	public long getLimiteInferior() {
		return limiteInferior;
	}
	public void setLimiteInferior(long limiteInferior) {
		this.limiteInferior = limiteInferior;
	}
	public long getLimiteSuperior() {
		return limiteSuperior;
	}
	public void setLimiteSuperior(long limiteSuperior) {
		this.limiteSuperior = limiteSuperior;
	}
	public String getAlinhamentoTituloColunas() {
		return alinhamentoTituloColunas;
	}
	public void setAlinhamentoTituloColunas(String alinhamentoTituloColunas) {
		this.alinhamentoTituloColunas = alinhamentoTituloColunas;
	}
	public String getAlinhamentoDemaisLinhas() {
		return alinhamentoDemaisLinhas;
	}
	public void setAlinhamentoDemaisLinhas(String alinhamentoDemaisLinhas) {
		this.alinhamentoDemaisLinhas = alinhamentoDemaisLinhas;
	}
	public String getCorFonteTituloColunas() {
		return corFonteTituloColunas;
	}
	public void setCorFonteTituloColunas(String corFonteTituloColunas) {
		this.corFonteTituloColunas = corFonteTituloColunas;
	}
	public String getCorFonteDemaisColunas() {
		return corFonteDemaisColunas;
	}
	public void setCorFonteDemaisColunas(String corFonteDemaisColunas) {
		this.corFonteDemaisColunas = corFonteDemaisColunas;
	}
	public String getCorFundoTituloColunas() {
		return corFundoTituloColunas;
	}
	public void setCorFundoTituloColunas(String corFundoTituloColunas) {
		this.corFundoTituloColunas = corFundoTituloColunas;
	}
	public String getCorFundoDemaisColunas() {
		return corFundoDemaisColunas;
	}
	public void setCorFundoDemaisColunas(String corFundoDemaisColunas) {
		this.corFundoDemaisColunas = corFundoDemaisColunas;
	}
	public byte getIdnDadosUsuarioLogado() {
		return idnDadosUsuarioLogado;
	}
	public void setIdnDadosUsuarioLogado(byte idnDadosUsuarioLogado) {
		this.idnDadosUsuarioLogado = idnDadosUsuarioLogado;
	}
	public byte getIdnExibirLinhasGrade() {
		return idnExibirLinhasGrade;
	}
	public void setIdnExibirLinhasGrade(byte idnExibirLinhasGrade) {
		this.idnExibirLinhasGrade = idnExibirLinhasGrade;
	}
	public byte getIdnExibirLinhasVerticais() {
		return idnExibirLinhasVerticais;
	}
	public void setIdnExibirLinhasVerticais(byte idnExibirLinhasVerticais) {
		this.idnExibirLinhasVerticais = idnExibirLinhasVerticais;
	}
	public byte getIdnOcultarPontos() {
		return idnOcultarPontos;
	}
	public void setIdnOcultarPontos(byte idnOcultarPontos) {
		this.idnOcultarPontos = idnOcultarPontos;
	}
	public byte getIdnExibirRotuloDados() {
		return idnExibirRotuloDados;
	}
	public void setIdnExibirRotuloDados(byte idnExibirRotuloDados) {
		this.idnExibirRotuloDados = idnExibirRotuloDados;
	}
	public byte getIdnExibirLegenda() {
		return idnExibirLegenda;
	}
	public void setIdnExibirLegenda(byte idnExibirLegenda) {
		this.idnExibirLegenda = idnExibirLegenda;
	}
	public byte getIdnExibirTitulo() {
		return idnExibirTitulo;
	}
	public void setIdnExibirTitulo(byte idnExibirTitulo) {
		this.idnExibirTitulo = idnExibirTitulo;
	}
	public byte getIdnLimiteInferiorFixo() {
		return idnLimiteInferiorFixo;
	}
	public void setIdnLimiteInferiorFixo(byte idnLimiteInferiorFixo) {
		this.idnLimiteInferiorFixo = idnLimiteInferiorFixo;
	}
	public byte getIdnLimiteSuperioFixo() {
		return idnLimiteSuperioFixo;
	}
	public void setIdnLimiteSuperioFixo(byte idnLimiteSuperioFixo) {
		this.idnLimiteSuperioFixo = idnLimiteSuperioFixo;
	}
	public byte getIdnNegritoTituloColunas() {
		return idnNegritoTituloColunas;
	}
	public void setIdnNegritoTituloColunas(byte idnNegritoTituloColunas) {
		this.idnNegritoTituloColunas = idnNegritoTituloColunas;
	}
	public byte getIdnNegritoDemaisLinhas() {
		return idnNegritoDemaisLinhas;
	}
	public void setIdnNegritoDemaisLinhas(byte idnNegritoDemaisLinhas) {
		this.idnNegritoDemaisLinhas = idnNegritoDemaisLinhas;
	}
	public byte getIdnItalicoTituloColunas() {
		return idnItalicoTituloColunas;
	}
	public void setIdnItalicoTituloColunas(byte idnItalicoTituloColunas) {
		this.idnItalicoTituloColunas = idnItalicoTituloColunas;
	}
	public byte getIdnItalicoDemaisLinhas() {
		return idnItalicoDemaisLinhas;
	}
	public void setIdnItalicoDemaisLinhas(byte idnItalicoDemaisLinhas) {
		this.idnItalicoDemaisLinhas = idnItalicoDemaisLinhas;
	}
	public byte getIdnSublinhadoTituloColunas() {
		return idnSublinhadoTituloColunas;
	}
	public void setIdnSublinhadoTituloColunas(byte idnSublinhadoTituloColunas) {
		this.idnSublinhadoTituloColunas = idnSublinhadoTituloColunas;
	}
	public byte getIdnSublinadoDemaisColunas() {
		return idnSublinadoDemaisColunas;
	}
	public void setIdnSublinadoDemaisColunas(byte idnSublinadoDemaisColunas) {
		this.idnSublinadoDemaisColunas = idnSublinadoDemaisColunas;
	}
	public byte getIdnExibirPercentual() {
		return idnExibirPercentual;
	}
	public void setIdnExibirPercentual(byte idnExibirPercentual) {
		this.idnExibirPercentual = idnExibirPercentual;
	}
	public byte getIdnAtivo() {
		return idnAtivo;
	}
	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}
	public byte getIdnEstilo3D() {
		return idnEstilo3D;
	}
	/**
	 * The parameter name ends in a lower-case d and the field in an upper-case D, so the
	 * unqualified assignment targets the field. If the parameter were renamed to match the field
	 * exactly, this line would assign the parameter to itself and the field would never change.
	 */
	public void setIdnEstilo3D(byte idnEstilo3d) {
		idnEstilo3D = idnEstilo3d;
	}
	public String getColunaMeta() {
		return colunaMeta;
	}
	public void setColunaMeta(String colunaMeta) {
		this.colunaMeta = colunaMeta;
	}
	public String getColunaValorAtual() {
		return colunaValorAtual;
	}
	public void setColunaValorAtual(String colunaValorAtual) {
		this.colunaValorAtual = colunaValorAtual;
	}
	public BigDecimal getValorMeta() {
		return valorMeta;
	}
	public void setValorMeta(BigDecimal valorMeta) {
		this.valorMeta = valorMeta;
	}
	public BigDecimal getValorAtual() {
		return valorAtual;
	}
	public void setValorAtual(BigDecimal valorAtual) {
		this.valorAtual = valorAtual;
	}
	public byte getIdnValorAtualManual() {
		return idnValorAtualManual;
	}
	public void setIdnValorAtualManual(byte idnValorAtualManual) {
		this.idnValorAtualManual = idnValorAtualManual;
	}
	public byte getIdnMetaManual() {
		return idnMetaManual;
	}
	public void setIdnMetaManual(byte idnMetaManual) {
		this.idnMetaManual = idnMetaManual;
	}
	public String getMapaLatitude() {
		return mapaLatitude;
	}
	public void setMapaLatitude(String mapaLatitude) {
		this.mapaLatitude = mapaLatitude;
	}
	public String getMapaLongitude() {
		return mapaLongitude;
	}
	public void setMapaLongitude(String mapaLongitude) {
		this.mapaLongitude = mapaLongitude;
	}
	public String getMapaMarcador() {
		return mapaMarcador;
	}
	public void setMapaMarcador(String mapaMarcador) {
		this.mapaMarcador = mapaMarcador;
	}
	public byte getIdnMapaCategoria() {
		return idnMapaCategoria;
	}
	public void setIdnMapaCategoria(byte idnMapaCategoria) {
		this.idnMapaCategoria = idnMapaCategoria;
	}
	public String getMapaIntervalo() {
		return mapaIntervalo;
	}
	public void setMapaIntervalo(String mapaIntervalo) {
		this.mapaIntervalo = mapaIntervalo;
	}
	public String getMapaCategoria() {
		return mapaCategoria;
	}
	public void setMapaCategoria(String mapaCategoria) {
		this.mapaCategoria = mapaCategoria;
	}
	public String getAlinhamentoLegenda() {
		return alinhamentoLegenda;
	}
	public void setAlinhamentoLegenda(String alinhamentoLegenda) {
		this.alinhamentoLegenda = alinhamentoLegenda;
	}
	public String getPosicaoLegenda() {
		return posicaoLegenda;
	}
	public void setPosicaoLegenda(String posicaoLegenda) {
		this.posicaoLegenda = posicaoLegenda;
	}
	public long getMapaQuantidadeIntervalos() {
		return mapaQuantidadeIntervalos;
	}
	public void setMapaQuantidadeIntervalos(long mapaQuantidadeIntervalos) {
		this.mapaQuantidadeIntervalos = mapaQuantidadeIntervalos;
	}
	public long getAlturaFunil() {
		return alturaFunil;
	}
	public void setAlturaFunil(long alturaFunil) {
		this.alturaFunil = alturaFunil;
	}
	public long getLarguraFunil() {
		return larguraFunil;
	}
	public void setLarguraFunil(long larguraFunil) {
		this.larguraFunil = larguraFunil;
	}
	public long getTimeoutSql() {
		return timeoutSql;
	}
	public void setTimeoutSql(long timeoutSql) {
		this.timeoutSql = timeoutSql;
	}
	public byte getIdnTimeoutSQL() {
		return idnTimeoutSQL;
	}
	public void setIdnTimeoutSQL(byte idnTimeoutSQL) {
		this.idnTimeoutSQL = idnTimeoutSQL;
	}
	public byte getIdnBloqueado() {
		return idnBloqueado;
	}
	public void setIdnBloqueado(byte idnBloqueado) {
		this.idnBloqueado = idnBloqueado;
	}
	public byte getIdnExibirFiltros() {
		return idnExibirFiltros;
	}
	public void setIdnExibirFiltros(byte idnExibirFiltros) {
		this.idnExibirFiltros = idnExibirFiltros;
	}
	public String getSglFrequencia() {
		return sglFrequencia;
	}
	public void setSglFrequencia(String sglFrequencia) {
		this.sglFrequencia = sglFrequencia;
	}
	public String getSglVisualizacaoMapa() {
		return sglVisualizacaoMapa;
	}
	public void setSglVisualizacaoMapa(String sglVisualizacaoMapa) {
		this.sglVisualizacaoMapa = sglVisualizacaoMapa;
	}
	public String getMapaOrdemPontos() {
		return mapaOrdemPontos;
	}
	public void setMapaOrdemPontos(String mapaOrdemPontos) {
		this.mapaOrdemPontos = mapaOrdemPontos;
	}
	public String getMapaIdentificacaoArea() {
		return mapaIdentificacaoArea;
	}
	public void setMapaIdentificacaoArea(String mapaIdentificacaoArea) {
		this.mapaIdentificacaoArea = mapaIdentificacaoArea;
	}
	public String getMapaDescricaoArea() {
		return mapaDescricaoArea;
	}
	public void setMapaDescricaoArea(String mapaDescricaoArea) {
		this.mapaDescricaoArea = mapaDescricaoArea;
	}
	public String getMapaCorArea() {
		return mapaCorArea;
	}
	public void setMapaCorArea(String mapaCorArea) {
		this.mapaCorArea = mapaCorArea;
	}
	public byte getIdnAgruparPontos() {
		return idnAgruparPontos;
	}
	public void setIdnAgruparPontos(byte idnAgruparPontos) {
		this.idnAgruparPontos = idnAgruparPontos;
	}
	/**
	 * Same sharing as getSql: the returned array is the stored one, and null comes back when no
	 * text was set or loaded.
	 */
	public byte[] getTexto() {
		return texto;
	}
	public void setTexto(byte[] texto) {
		this.texto = texto;
	}
	public String getSglAgruparDados() {
		return sglAgruparDados;
	}
	public void setSglAgruparDados(String sglAgruparDados) {
		this.sglAgruparDados = sglAgruparDados;
	}
	public BigDecimal getPercentualMinimoRotulo() {
		return percentualMinimoRotulo;
	}
	public void setPercentualMinimoRotulo(BigDecimal percentualMinimoRotulo) {
		this.percentualMinimoRotulo = percentualMinimoRotulo;
	}
	public String getRotuloAgrupamento() {
		return rotuloAgrupamento;
	}
	public void setRotuloAgrupamento(String rotuloAgrupamento) {
		this.rotuloAgrupamento = rotuloAgrupamento;
	}
	public String getCampoUsuarioLogado() {
		return campoUsuarioLogado;
	}
	public void setCampoUsuarioLogado(String campoUsuarioLogado) {
		this.campoUsuarioLogado = campoUsuarioLogado;
	}
	public byte getIdnIndicadorAndroid() {
		return idnIndicadorAndroid;
	}
	public void setIdnIndicadorAndroid(byte idnIndicadorAndroid) {
		this.idnIndicadorAndroid = idnIndicadorAndroid;
	}
	/**
	 * Returns null when no mask was set or when the loaded XML had no mascara element. Callers
	 * must check before dereferencing.
	 */
	public MascaraXmlTO getMascaraXmlTO() {
		return mascaraXmlTO;
	}
	public void setMascaraXmlTO(MascaraXmlTO mascaraXmlTO) {
		this.mascaraXmlTO = mascaraXmlTO;
	}
	public UnidadeMedidaXmlTO getUnidadeMedidaXmlTO() {
		return unidadeMedidaXmlTO;
	}
	public void setUnidadeMedidaXmlTO(UnidadeMedidaXmlTO unidadeMedidaXmlTO) {
		this.unidadeMedidaXmlTO = unidadeMedidaXmlTO;
	}
	public TipoGraficoXmlTO getTipoGrafico() {
		return tipoGrafico;
	}
	public void setTipoGrafico(TipoGraficoXmlTO tipoGrafico) {
		this.tipoGrafico = tipoGrafico;
	}
	/**
	 * Returns the stored list itself, or null. Adding to or removing from it changes what this
	 * object will serialize.
	 */
	public List<IndicadorColunaXmlTO> getIndicadorColunaXmlTOList() {
		return indicadorColunaXmlTOList;
	}
	/**
	 * Stores the given list reference, so the caller and this object share one list from then on.
	 */
	public void setIndicadorColunaXmlTOList(List<IndicadorColunaXmlTO> indicadorColunaXmlTOList) {
		this.indicadorColunaXmlTOList = indicadorColunaXmlTOList;
	}
	public List<IndicadorDimensaoXmlTO> getIndicadorDimensaoXmlTOList() {
		return indicadorDimensaoXmlTOList;
	}
	public void setIndicadorDimensaoXmlTOList(List<IndicadorDimensaoXmlTO> indicadorDimensaoXmlTOList) {
		this.indicadorDimensaoXmlTOList = indicadorDimensaoXmlTOList;
	}
	public List<IndicadorSerieXmlTO> getIndicadorSerieXmlTOList() {
		return indicadorSerieXmlTOList;
	}
	public void setIndicadorSerieXmlTOList(List<IndicadorSerieXmlTO> indicadorSerieXmlTOList) {
		this.indicadorSerieXmlTOList = indicadorSerieXmlTOList;
	}
	public List<IndicadorMetaNivelXmlTO> getIndicadorMetaNivelXmlTOList() {
		return indicadorMetaNivelXmlTOList;
	}
	public void setIndicadorMetaNivelXmlTOList(List<IndicadorMetaNivelXmlTO> indicadorMetaNivelXmlTOList) {
		this.indicadorMetaNivelXmlTOList = indicadorMetaNivelXmlTOList;
	}
	public List<IndicadorGraficoTabelaXmlTO> getIndicadorGraficoTabelaXmlTOList() {
		return indicadorGraficoTabelaXmlTOList;
	}
	public void setIndicadorGraficoTabelaXmlTOList(List<IndicadorGraficoTabelaXmlTO> indicadorGraficoTabelaXmlTOList) {
		this.indicadorGraficoTabelaXmlTOList = indicadorGraficoTabelaXmlTOList;
	}
	public List<FiltroPesquisaXmlTO> getFiltroPesquisaXmlTOList() {
		return filtroPesquisaXmlTOList;
	}
	public void setFiltroPesquisaXmlTOList(List<FiltroPesquisaXmlTO> filtroPesquisaXmlTOList) {
		this.filtroPesquisaXmlTOList = filtroPesquisaXmlTOList;
	}
	public List<IndicadorMapaCategoriaXmlTO> getIndicadorMapaCategoriaXmlTOList() {
		return indicadorMapaCategoriaXmlTOList;
	}
	public void setIndicadorMapaCategoriaXmlTOList(List<IndicadorMapaCategoriaXmlTO> indicadorMapaCategoriaXmlTOList) {
		this.indicadorMapaCategoriaXmlTOList = indicadorMapaCategoriaXmlTOList;
	}
	public List<IndicadorMapaIntervaloXmlTO> getIndicadorMapaIntervaloXmlTOList() {
		return indicadorMapaIntervaloXmlTOList;
	}
	public void setIndicadorMapaIntervaloXmlTOList(List<IndicadorMapaIntervaloXmlTO> indicadorMapaIntervaloXmlTOList) {
		this.indicadorMapaIntervaloXmlTOList = indicadorMapaIntervaloXmlTOList;
	}
	public List<IndicadorTextoXmlTO> getIndicadorTextoXmlTOList() {
		return indicadorTextoXmlTOList;
	}
	public void setIndicadorTextoXmlTOList(List<IndicadorTextoXmlTO> indicadorTextoXmlTOList) {
		this.indicadorTextoXmlTOList = indicadorTextoXmlTOList;
	}
	public List<IndicadorParametroXmlTO> getIndicadorParametroXmlTOList() {
		return indicadorParametroXmlTOList;
	}
	public void setIndicadorParametroXmlTOList(List<IndicadorParametroXmlTO> indicadorParametroXmlTOList) {
		this.indicadorParametroXmlTOList = indicadorParametroXmlTOList;
	}
	public List<IndicadorAgrupamentoXmlTO> getIndicadorAgrupamentoXmlTOList() {
		return indicadorAgrupamentoXmlTOList;
	}
	public void setIndicadorAgrupamentoXmlTOList(List<IndicadorAgrupamentoXmlTO> indicadorAgrupamentoXmlTOList) {
		this.indicadorAgrupamentoXmlTOList = indicadorAgrupamentoXmlTOList;
	}
	/**
	 * Walking this tree means recursing through each entry's own getIndicadorXmlTOList. Any entry
	 * may return null.
	 */
	public List<IndicadorXmlTO> getIndicadorXmlTOList() {
		return indicadorXmlTOList;
	}
	public void setIndicadorXmlTOList(List<IndicadorXmlTO> indicadorXmlTOList) {
		this.indicadorXmlTOList = indicadorXmlTOList;
	}
	public String getTextoAjuda() {
		return textoAjuda;
	}
	public void setTextoAjuda(String textoAjuda) {
		this.textoAjuda = textoAjuda;
	}
	public String getCorOrdenada() {
		return corOrdenada;
	}
	public void setCorOrdenada(String corOrdenada) {
		this.corOrdenada = corOrdenada;
	}
	public String getSglRotuloPizza() {
		return sglRotuloPizza;
	}
	public void setSglRotuloPizza(String sglRotuloPizza) {
		this.sglRotuloPizza = sglRotuloPizza;
	}
	
	public byte getIdnExibirRotulosFatia() {
		return idnExibirRotulosFatia;
	}
	public void setIdnExibirRotulosFatia(byte idnExibirRotulosFatia) {
		this.idnExibirRotulosFatia = idnExibirRotulosFatia;
	}
	
	/**
	 * Always returns the same constant, INDICADOR, whatever the field values. The base class and
	 * export code can tell the entity kind from this without inspecting the object's class.
	 */
	@Override
	public EEntityXmlTO getEEntityXmlTO() {
		return EEntityXmlTO.INDICADOR;
	}
	/**
	 * Stored as free text. No colour format is checked, here or in the neighbouring map and route
	 * setters.
	 */
	public String getMapaCorRota() {
		return mapaCorRota;
	}
	public void setMapaCorRota(String mapaCorRota) {
		this.mapaCorRota = mapaCorRota;
	}
	
	public String getMapaSglCorRota() {
		return mapaSglCorRota;
	}
	public void setMapaSglCorRota(String mapaSglCorRota) {
		this.mapaSglCorRota = mapaSglCorRota;
	}
	public String getMapaDescricaoRota() {
		return mapaDescricaoRota;
	}
	public void setMapaDescricaoRota(String mapaDescricaoRota) {
		this.mapaDescricaoRota = mapaDescricaoRota;
	}
	public String getMapaIdentificacaoRota() {
		return mapaIdentificacaoRota;
	}
	public void setMapaIdentificacaoRota(String mapaIdentificacaoRota) {
		this.mapaIdentificacaoRota = mapaIdentificacaoRota;
	}
	public String getMapaDescricaoPonto() {
		return mapaDescricaoPonto;
	}
	public void setMapaDescricaoPonto(String mapaDescricaoPonto) {
		this.mapaDescricaoPonto = mapaDescricaoPonto;
	}
	public String getImagemRota() {
		return imagemRota;
	}
	public void setImagemRota(String imagemRota) {
		this.imagemRota = imagemRota;
	}
	public String getMapaDataPonto() {
		return mapaDataPonto;
	}
	public void setMapaDataPonto(String mapaDataPonto) {
		this.mapaDataPonto = mapaDataPonto;
	}
	public String getMapaHoraPonto() {
		return mapaHoraPonto;
	}
	public void setMapaHoraPonto(String mapaHoraPonto) {
		this.mapaHoraPonto = mapaHoraPonto;
	}
	/**
	 * Whatever string is set is written unchanged as the sglDistribuicaoValores element.
	 */
	public String getSglDistribuicaoValores() {
		return sglDistribuicaoValores;
	}
	public void setSglDistribuicaoValores(String sglDistribuicaoValores) {
		this.sglDistribuicaoValores = sglDistribuicaoValores;
	}
	public byte getIdnTabelaAgrupamento() {
		return idnTabelaAgrupamento;
	}
	public void setIdnTabelaAgrupamento(byte idnTabelaAgrupamento) {
		this.idnTabelaAgrupamento = idnTabelaAgrupamento;
	}
	public byte getIdnTabelaFiltros() {
		return idnTabelaFiltros;
	}
	public void setIdnTabelaFiltros(byte idnTabelaFiltros) {
		this.idnTabelaFiltros = idnTabelaFiltros;
	}
	public byte getIdnTabelaPaginacao() {
		return idnTabelaPaginacao;
	}
	public void setIdnTabelaPaginacao(byte idnTabelaPaginacao) {
		this.idnTabelaPaginacao = idnTabelaPaginacao;
	}
	public byte getIdnPercentualPorDimensao() {
		return idnPercentualPorDimensao;
	}
	public void setIdnPercentualPorDimensao(byte idnPercentualPorDimensao) {
		this.idnPercentualPorDimensao = idnPercentualPorDimensao;
	}
	/**
	 * Separate from valorAnguloRotulos. The two angles are stored and serialized independently,
	 * and each loads as 0 when absent.
	 */
	public long getValorAnguloRotulosDados() {
		return valorAnguloRotulosDados;
	}
	public void setValorAnguloRotulosDados(long valorAnguloRotulosDados) {
		this.valorAnguloRotulosDados = valorAnguloRotulosDados;
	}
	/**
	 * Together with limiteSuperiorDireito and the two Dir flags, this forms a second set of limits
	 * that mirrors the left-side fields one for one.
	 */
	public long getLimiteInferiorDireito() {
		return limiteInferiorDireito;
	}
	public void setLimiteInferiorDireito(long limiteInferiorDireito) {
		this.limiteInferiorDireito = limiteInferiorDireito;
	}
	public long getLimiteSuperiorDireito() {
		return limiteSuperiorDireito;
	}
	public void setLimiteSuperiorDireito(long limiteSuperiorDireito) {
		this.limiteSuperiorDireito = limiteSuperiorDireito;
	}
	public byte getIdnLimiteInferiorFixoDir() {
		return idnLimiteInferiorFixoDir;
	}
	public void setIdnLimiteInferiorFixoDir(byte idnLimiteInferiorFixoDir) {
		this.idnLimiteInferiorFixoDir = idnLimiteInferiorFixoDir;
	}
	public byte getIdnLimiteSuperioFixoDir() {
		return idnLimiteSuperioFixoDir;
	}
	public void setIdnLimiteSuperioFixoDir(byte idnLimiteSuperioFixoDir) {
		this.idnLimiteSuperioFixoDir = idnLimiteSuperioFixoDir;
	}
	/**
	 * Returns the shared array reference, or null when the advanced help text was never set. The
	 * encoding and charset of its bytes are not defined here.
	 */
	public byte[] getTextoAjudaAvancada() {
		return textoAjudaAvancada;
	}
	public void setTextoAjudaAvancada(byte[] textoAjudaAvancada) {
		this.textoAjudaAvancada = textoAjudaAvancada;
	}
}
