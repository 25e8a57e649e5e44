/*
 * Holds the persisted settings of one Indicador as a mutable bean that Hibernate maps and Envers
 * versions. It covers scalar display options, SQL and text byte arrays, references to related
 * entities and raw child lists. Each getter and setter reads or writes a single field, so there is
 * no validation, no derived value and no required call order; callers and the mapping give values
 * their meaning. The generic key calls getPK and setPK route to idIndicador. The child lists are
 * left out of auditing while the rest of the state is versioned, and nested classes hold string
 * codes that some text fields can carry.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class Indicador implements IPrimaryKey, IDescricao, IIdnAtivo{

	/**
	 * Fixed stream version used if instances are serialized; changing it makes previously
	 * serialized forms fail to deserialize into this class.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Text-style rendering options are plain String fields with no initializer, so each stays null
	 * until set. The setters accept any value, including codes outside the nested constant classes
	 * at the end of the class.
	 */
	private String alinhamentoDemaisLinhas;
	private String alinhamentoLegenda;
	private String alinhamentoTituloColunas;
	/**
	 * Geometry, angle and limit values are primitive long, so they start at 0 and can never be
	 * null; a stored 0 cannot be told apart from a value that was never set.
	 */
	private long alturaFunil;
	private long anguloFinal;
	private long anguloInicial;
	private String campoUsuarioLogado;
	private String codigoERP;
	private String colunaMeta;
	private String colunaValorAtual;
	/**
	 * Single-valued associations start null. Setters only store the reference, so assigning one
	 * never updates any collection on the other entity's side.
	 */
	private Conexao conexao;
	private Consulta consulta;
	private String corFonteDemaisColunas;
	private String corFonteTitulo;
	private String corFonteTituloColunas;
	private String corFundoDemaisColunas;
	private String corFundoTituloColunas;
	private String corOrdenada;
	private Dashboard dashboardDestino;
	/**
	 * Child collections are raw List fields with no initializer, so null and an empty list are
	 * distinct states. Nothing checks element types; a wrong element shows up only when a caller
	 * casts it while reading.
	 */
	private List dashboardViewIndicadorList;
	/**
	 * The creation moment is split into a Date and a separate String time, and nothing in this
	 * class keeps the two in step.
	 */
	private Date dataCriacao;
	private String descricao;
	private String disposicao;
	private List filtroPesquisaList;
	private String ganttAgruparPor;
	private String ganttCor;
	private String ganttDescricao;
	private String ganttFim;
	private String ganttInicio;
	private String horaCriacao;
	/**
	 * Primary key, 0 until assigned because it is a primitive long; getPK and setPK both route
	 * here.
	 */
	private long idIndicador;
	/**
	 * Flags are bytes rather than booleans and the accessors pass the raw byte through. Any value
	 * from -128 to 127 is stored unchanged, and flags without an initializer start at 0.
	 */
	private byte idnAgruparPontos;
	private byte idnDadosUsuarioLogado;
	private byte idnExibirLegenda;
	private byte idnExibirLinhasGrade;
	private byte idnExibirLinhasVerticais;
	private byte idnExibirPercentual;
	private byte idnExibirRotuloDados;
	private byte idnExibirTitulo;
	private byte idnFixarPrimeiraLinha;
	private byte idnFixarUltimaLinha;
	private byte idnGanttAplicarBrilho;
	private byte idnIndicadorAndroid;
	private byte idnItalicoDemaisLinhas;
	private byte idnItalicoTituloColunas;
	private byte idnLimiteInferiorFixo;
	private byte idnLimiteSuperioFixo;
	private byte idnLinhasTiras;
	private byte idnMapaCategoria;
	private byte idnNegritoDemaisLinhas;
	private byte idnNegritoTitulo;
	private byte idnNegritoTituloColunas;
	private byte idnOcultarPontos;
	private byte idnSublinadoDemaisColunas;
	private byte idnSublinhadoTituloColunas;
	private String imagemRota;
	private List indicadorAgrupamentoList;
	private List indicadorColunaList;
	private List indicadorDimesaoList;
	private List indicadorGraficoTabelaList;
	private List indicadorList;
	private List indicadorMapaCategoriaList;
	private List indicadorMapaIntervaloList;
	private List indicadorMetaNivelList;
	private List indicadorParametroList;
	private List indicadorSerieList;
	/**
	 * Points at another Indicador of this same class. Nothing here stops an entity from referring
	 * to itself or forming a cycle, so code that follows this chain repeatedly needs its own stop
	 * condition.
	 */
	private Indicador indicadorSuperior;
	private List indicadorTextoList;
	private String intensidade;
	private long larguraFunil;
	private long limiteInferior;
	private long limiteInferiorDireito;
	private long limiteSuperior;
	private long limiteSuperiorDireito;
	private String mapaCategoria;
	private String mapaCorArea;
	private String mapaCorRota;
	private String mapaDataPonto;
	private String mapaDescricaoArea;
	private String mapaDescricaoPonto;
	private String mapaDescricaoRota;
	private String mapaHoraPonto;
	private String mapaIdentificacaoArea;
	private String mapaIdentificacaoRota;
	private String mapaIntervalo;
	private String mapaLatitude;
	private String mapaLongitude;
	private String mapaMarcador;
	private String mapaOrdemPontos;
	private long mapaQuantidadeIntervalos;
	private String mapaSglCorRota;
	private Mascara mascara;
	private String nomeParametro;
	/**
	 * BigDecimal fields start null, unlike the long fields, so a missing value is distinct from
	 * zero. BigDecimal.equals also compares scale, so 1.0 and 1.00 are not equal when compared
	 * that way.
	 */
	private BigDecimal percentualMinimoRotulo;
	private String posicaoLegenda;
	/**
	 * Held as a String, so no numeric range is enforced by this class.
	 */
	private String qtdRegistrosExibir;
	private String rotuloAgrupamento;
	private String sglAgruparDados;
	private String sglDistribuicaoValores;
	private String sglFrequencia;
	private String sglRotuloPizza;
	private String sglVisualizacaoMapa;
	/**
	 * Byte arrays hold sql, texto and textoAjudaAvancada. Their accessors hand out and store the
	 * same array instance, so editing a returned array changes this entity's state directly.
	 */
	private byte[] sql;
	private long tamanhoFonteTitulo;
	private byte[] texto;
	private String textoAjuda;
	private byte[] textoAjudaAvancada;
	private long timeoutSql;
	private TipoGrafico tipoGrafico;
	private String titulo;
	private UnidadeMedida unidadeMedida;
	private Usuario usuario;
	private long valorAnguloRotulos;
	private long valorAnguloRotulosDados;
	private BigDecimal valorAtual;
	private BigDecimal valorMeta;
	private long wsVersao;

	/**
	 * These initializers run on every construction, before any setter or mapped value is applied.
	 * A new instance therefore has idnAtivo, idnMetaManual and the three idnTabela flags at 1 and
	 * the rest at 0. That 0 is the value Java would assign anyway, and any column value set later
	 * replaces these.
	 */
	private byte idnExibirRotulosFatia = 0;
	private byte idnLimiteInferiorFixoDir = 0;
	private byte idnLimiteSuperioFixoDir = 0;
	private byte idnAtivo = 1;
	private byte idnEstilo3D = 0;
	private byte idnValorAtualManual = 0;
	private byte idnMetaManual = 1;
	private byte idnTimeoutSQL = 0;
	private byte idnBloqueado = 0;
	private byte idnExibirFiltros = 0;
	private byte idnInconsistente = 0;
	private byte idnTabelaPaginacao = 1;
	private byte idnTabelaAgrupamento = 1;
	private byte idnTabelaFiltros = 1;
	private byte idnPercentualPorDimensao = 0;

	/**
	 * Generic key read for IPrimaryKey. It goes through getIdIndicador rather than the field, so
	 * anything overriding getIdIndicador also changes what getPK returns.
	 */
	@Override
	public long getPK() {
		return getIdIndicador();
	}

	/**
	 * Writes through setIdIndicador, so the generic key and idIndicador cannot diverge; for
	 * example, setPK(42) makes getIdIndicador() return 42.
	 */
	@Override
	public void setPK(long value) {
		setIdIndicador(value);
	}			

	public long getIdIndicador() {
		return idIndicador;
	}

	public void setIdIndicador(long idIndicador) {
		this.idIndicador = idIndicador;
	}

	/**
	 * Supplies the text read through IDescricao and returns the stored field as is, including
	 * null.
	 */
	@Override
	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * No character encoding is fixed here, so whoever turns these bytes into text chooses the
	 * charset; null until set.
	 */
	public byte[] getSql() {
		return sql;
	}

	public void setSql(byte[] sql) {
		this.sql = sql;
	}

	/**
	 * Returns the stored Date instance itself, and Date is mutable, so calling setTime on the
	 * result changes this entity's creation date.
	 */
	public Date getDataCriacao() {
		return dataCriacao;
	}

	public void setDataCriacao(Date dataCriacao) {
		this.dataCriacao = dataCriacao;
	}

	/**
	 * Free-form String; no time format is checked here.
	 */
	public String getHoraCriacao() {
		return horaCriacao;
	}

	public void setHoraCriacao(String horaCriacao) {
		this.horaCriacao = horaCriacao;
	}

	public String getTitulo() {
		return titulo;
	}

	public byte getIdnNegritoTitulo() {
		return idnNegritoTitulo;
	}

	public void setIdnNegritoTitulo(byte idnNegritoTitulo) {
		this.idnNegritoTitulo = idnNegritoTitulo;
	}

	public String getCorFonteTitulo() {
		return corFonteTitulo;
	}

	public void setCorFonteTitulo(String corFonteTitulo) {
		this.corFonteTitulo = corFonteTitulo;
	}

	/**
	 * Primitive long, so the size is 0 until set.
	 */
	public long getTamanhoFonteTitulo() {
		return tamanhoFonteTitulo;
	}

	public void setTamanhoFonteTitulo(long tamanhoFonteTitulo) {
		this.tamanhoFonteTitulo = tamanhoFonteTitulo;
	}

	public void setTitulo(String titulo) {
		this.titulo = titulo;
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

	/**
	 * Only the stored bound is returned. limiteInferior is never compared with limiteSuperior, so
	 * an inverted pair such as 100 and 10 is kept as given.
	 */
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

	/**
	 * This flag is stored apart from the limit value, and setting one never changes the other.
	 */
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

	/**
	 * A new object reports 1 here because of the field initializer; setIdnAtivo accepts any byte.
	 */
	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public byte getIdnEstilo3D() {
		return idnEstilo3D;
	}

	public void setIdnEstilo3D(byte idnEstilo3D) {
		this.idnEstilo3D = idnEstilo3D;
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

	/**
	 * Null until set, so callers doing arithmetic on it must handle null first.
	 */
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

	/**
	 * The defaults differ: idnValorAtualManual starts at 0 and idnMetaManual at 1. Neither setter
	 * touches valorAtual or valorMeta.
	 */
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

	/**
	 * Coordinates are kept as Strings, so no numeric range such as -90 to 90 is enforced by this
	 * class.
	 */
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

	/**
	 * The byte flag and the mapaCategoria String are separate fields; setting either leaves the
	 * other unchanged.
	 */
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

	/**
	 * Primitive long, so the count is 0 until set and no upper bound is checked.
	 */
	public long getMapaQuantidadeIntervalos() {
		return mapaQuantidadeIntervalos;
	}

	public void setMapaQuantidadeIntervalos(long mapaQuantidadeIntervalos) {
		this.mapaQuantidadeIntervalos = mapaQuantidadeIntervalos;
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
	 * Returns the same array that was stored, or null if none was set.
	 */
	public byte[] getTexto() {
		return texto;
	}

	public void setTexto(byte[] texto) {
		this.texto = texto;
	}

	/**
	 * Any String is stored. The SglAgruparDados constants list codes such as AGRUPADO, but this
	 * setter does not check values against them.
	 */
	public String getSglAgruparDados() {
		return sglAgruparDados;
	}

	public void setSglAgruparDados(String sglAgruparDados) {
		this.sglAgruparDados = sglAgruparDados;
	}

	/**
	 * These three table flags start at 1 on a new object and keep whatever byte a setter stores
	 * afterwards.
	 */
	public byte getIdnTabelaPaginacao() {
		return idnTabelaPaginacao;
	}

	public void setIdnTabelaPaginacao(byte idnTabelaPaginacao) {
		this.idnTabelaPaginacao = idnTabelaPaginacao;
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

	/**
	 * Null until set; no bounds such as 0 to 100 are checked here.
	 */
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

	/**
	 * Association getter; returns null when no Usuario was assigned.
	 */
	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public TipoGrafico getTipoGrafico() {
		return tipoGrafico;
	}

	public void setTipoGrafico(TipoGrafico tipoGrafico) {
		this.tipoGrafico = tipoGrafico;
	}

	public Dashboard getDashboardDestino() {
		return dashboardDestino;
	}

	public void setDashboardDestino(Dashboard dashboardDestino) {
		this.dashboardDestino = dashboardDestino;
	}

	public Mascara getMascara() {
		return mascara;
	}

	public void setMascara(Mascara mascara) {
		this.mascara = mascara;
	}

	public UnidadeMedida getUnidadeMedida() {
		return unidadeMedida;
	}

	public void setUnidadeMedida(UnidadeMedida unidadeMedida) {
		this.unidadeMedida = unidadeMedida;
	}

	public Conexao getConexao() {
		return conexao;
	}

	public void setConexao(Conexao conexao) {
		this.conexao = conexao;
	}

	public byte getIdnIndicadorAndroid() {
		return idnIndicadorAndroid;
	}

	public void setIdnIndicadorAndroid(byte idnIndicadorAndroid) {
		this.idnIndicadorAndroid = idnIndicadorAndroid;
	}

	public String getTextoAjuda() {
		return textoAjuda;
	}

	public void setTextoAjuda(String textoAjuda) {
		this.textoAjuda = textoAjuda;
	}

	@NotAudited
	public List getIndicadorDimesaoList() {
		return indicadorDimesaoList;
	}

	public void setIndicadorDimesaoList(List indicadorDimesaoList) {
		this.indicadorDimesaoList = indicadorDimesaoList;
	}

	@NotAudited
	public List getIndicadorSerieList() {
		return indicadorSerieList;
	}

	public void setIndicadorSerieList(List indicadorSerieList) {
		this.indicadorSerieList = indicadorSerieList;
	}

	@NotAudited
	public List getIndicadorMetaNivelList() {
		return indicadorMetaNivelList;
	}

	public void setIndicadorMetaNivelList(List indicadorMetaNivelList) {
		this.indicadorMetaNivelList = indicadorMetaNivelList;
	}

	@NotAudited
	public List getIndicadorGraficoTabelaList() {
		return indicadorGraficoTabelaList;
	}

	public void setIndicadorGraficoTabelaList(List indicadorGraficoTabelaList) {
		this.indicadorGraficoTabelaList = indicadorGraficoTabelaList;
	}

	@NotAudited
	public List getFiltroPesquisaList() {
		return filtroPesquisaList;
	}

	public void setFiltroPesquisaList(List filtroPesquisaList) {
		this.filtroPesquisaList = filtroPesquisaList;
	}

	@NotAudited
	public List getIndicadorMapaCategoriaList() {
		return indicadorMapaCategoriaList;
	}

	public void setIndicadorMapaCategoriaList(List indicadorMapaCategoriaList) {
		this.indicadorMapaCategoriaList = indicadorMapaCategoriaList;
	}

	@NotAudited
	public List getIndicadorMapaIntervaloList() {
		return indicadorMapaIntervaloList;
	}

	public void setIndicadorMapaIntervaloList(List indicadorMapaIntervaloList) {
		this.indicadorMapaIntervaloList = indicadorMapaIntervaloList;
	}

	@NotAudited
	public List getIndicadorTextoList() {
		return indicadorTextoList;
	}

	public void setIndicadorTextoList(List indicadorTextoList) {
		this.indicadorTextoList = indicadorTextoList;
	}

	/**
	 * The getter declares List<DashboardViewIndicador> while the field and setter are raw. The
	 * setter therefore accepts a list of any element type, and a mismatched element fails with
	 * ClassCastException only when read as DashboardViewIndicador.
	 */
	@NotAudited
	public List<DashboardViewIndicador> getDashboardViewIndicadorList() {
		return dashboardViewIndicadorList;
	}

	public void setDashboardViewIndicadorList(List dashboardViewIndicadorList) {
		this.dashboardViewIndicadorList = dashboardViewIndicadorList;
	}

	/**
	 * A raw list of unknown element type, left out of auditing like the other child lists.
	 */
	@NotAudited
	public List getIndicadorList() {
		return indicadorList;
	}

	public void setIndicadorList(List indicadorList) {
		this.indicadorList = indicadorList;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	/**
	 * Primitive long, 0 until set; nothing in this class increments it.
	 */
	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	/**
	 * Returns the parent reference set through setIndicadorSuperior; it is not kept in sync with
	 * indicadorList.
	 */
	public Indicador getIndicadorSuperior() {
		return indicadorSuperior;
	}

	public void setIndicadorSuperior(Indicador indicadorSuperior) {
		this.indicadorSuperior = indicadorSuperior;
	}

	/**
	 * Both dimensions are longs that start at 0 and are not checked for sign or size.
	 */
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

	public long getValorAnguloRotulos() {
		return valorAnguloRotulos;
	}

	public void setValorAnguloRotulos(long valorAnguloRotulos) {
		this.valorAnguloRotulos = valorAnguloRotulos;
	}

	/**
	 * anguloInicial and anguloFinal are not compared with each other, so any pair, including equal
	 * or reversed values, is stored as given.
	 */
	public long getAnguloInicial() {
		return anguloInicial;
	}

	public void setAnguloInicial(long anguloInicial) {
		this.anguloInicial = anguloInicial;
	}

	public long getAnguloFinal() {
		return anguloFinal;
	}

	public void setAnguloFinal(long anguloFinal) {
		this.anguloFinal = anguloFinal;
	}

	public String getCampoUsuarioLogado() {
		return campoUsuarioLogado;
	}

	public void setCampoUsuarioLogado(String campoUsuarioLogado) {
		this.campoUsuarioLogado = campoUsuarioLogado;
	}

	public String getGanttAgruparPor() {
		return ganttAgruparPor;
	}

	public void setGanttAgruparPor(String ganttAgruparPor) {
		this.ganttAgruparPor = ganttAgruparPor;
	}

	public String getGanttDescricao() {
		return ganttDescricao;
	}

	public void setGanttDescricao(String ganttDescricao) {
		this.ganttDescricao = ganttDescricao;
	}

	public String getGanttCor() {
		return ganttCor;
	}

	public void setGanttCor(String ganttCor) {
		this.ganttCor = ganttCor;
	}

	public String getGanttInicio() {
		return ganttInicio;
	}

	public void setGanttInicio(String ganttInicio) {
		this.ganttInicio = ganttInicio;
	}

	public String getGanttFim() {
		return ganttFim;
	}

	public void setGanttFim(String ganttFim) {
		this.ganttFim = ganttFim;
	}

	public byte getIdnGanttAplicarBrilho() {
		return idnGanttAplicarBrilho;
	}

	public void setIdnGanttAplicarBrilho(byte idnGanttAplicarBrilho) {
		this.idnGanttAplicarBrilho = idnGanttAplicarBrilho;
	}

	/**
	 * Kept apart from the idnTimeoutSQL flag, which starts at 0. Setting the value does not change
	 * the flag, and setting the flag does not change the value.
	 */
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

	public String getSglFrequencia() {
		return sglFrequencia;
	}

	public void setSglFrequencia(String sglFrequencia) {
		this.sglFrequencia = sglFrequencia;
	}

	/**
	 * Left out of Envers revisions; null until a list is assigned.
	 */
	@NotAudited
	public List getIndicadorParametroList() {
		return indicadorParametroList;
	}

	public void setIndicadorParametroList(List indicadorParametroList) {
		this.indicadorParametroList = indicadorParametroList;
	}

	@NotAudited
	public List getIndicadorAgrupamentoList() {
		return indicadorAgrupamentoList;
	}

	public void setIndicadorAgrupamentoList(List indicadorAgrupamentoList) {
		this.indicadorAgrupamentoList = indicadorAgrupamentoList;
	}

	public byte getIdnExibirPercentual() {
		return idnExibirPercentual;
	}

	public void setIdnExibirPercentual(byte idnExibirPercentual) {
		this.idnExibirPercentual = idnExibirPercentual;
	}

	/**
	 * Starts at 0 on a new object; no method here reads it to block any setter.
	 */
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

	public String getCorOrdenada() {
		return corOrdenada;
	}

	public void setCorOrdenada(String corOrdenada) {
		this.corOrdenada = corOrdenada;
	}

	/**
	 * Starts at 0; this class never sets it on its own, so only callers change it.
	 */
	public byte getIdnInconsistente() {
		return idnInconsistente;
	}

	public void setIdnInconsistente(byte idnInconsistente) {
		this.idnInconsistente = idnInconsistente;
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

	public String getImagemRota() {
		return imagemRota;
	}

	public void setImagemRota(String imagemRota) {
		this.imagemRota = imagemRota;
	}

	public String getMapaCorRota() {
		return mapaCorRota;
	}

	public void setMapaCorRota(String mapaCorRota) {
		this.mapaCorRota = mapaCorRota;
	}

	/**
	 * Free String, stored independently of mapaCorRota.
	 */
	public String getMapaSglCorRota() {
		return mapaSglCorRota;
	}

	public void setMapaSglCorRota(String mapaSglCorRota) {
		this.mapaSglCorRota = mapaSglCorRota;
	}

	public String getMapaDescricaoPonto() {
		return mapaDescricaoPonto;
	}

	public void setMapaDescricaoPonto(String mapaDescricaoPonto) {
		this.mapaDescricaoPonto = mapaDescricaoPonto;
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

	public String getIntensidade() {
		return intensidade;
	}

	public void setIntensidade(String intensidade) {
		this.intensidade = intensidade;
	}

	/**
	 * Only IGUAL and NIVEL are listed in SglDistribuicaoValores, but any String is accepted here.
	 */
	public String getSglDistribuicaoValores() {
		return sglDistribuicaoValores;
	}

	public void setSglDistribuicaoValores(String sglDistribuicaoValores) {
		this.sglDistribuicaoValores = sglDistribuicaoValores;
	}

	/**
	 * Explicitly initialized to 0, the same value Java would give without the initializer.
	 */
	public byte getIdnExibirRotulosFatia() {
		return idnExibirRotulosFatia;
	}

	public void setIdnExibirRotulosFatia(byte idnExibirRotulosFatia) {
		this.idnExibirRotulosFatia = idnExibirRotulosFatia;
	}

	/**
	 * Stored as any String; no check is made here against the SglPizzaDados codes.
	 */
	public String getSglRotuloPizza() {
		return sglRotuloPizza;
	}

	public void setSglRotuloPizza(String sglRotuloPizza) {
		this.sglRotuloPizza = sglRotuloPizza;
	}

	public byte getIdnPercentualPorDimensao() {
		return idnPercentualPorDimensao;
	}

	public void setIdnPercentualPorDimensao(byte idnPercentualPorDimensao) {
		this.idnPercentualPorDimensao = idnPercentualPorDimensao;
	}

	/**
	 * A String value, so callers parse it themselves and handle text that is not a number.
	 */
	public String getQtdRegistrosExibir() {
		return qtdRegistrosExibir;
	}

	public void setQtdRegistrosExibir(String qtdRegistrosExibir) {
		this.qtdRegistrosExibir = qtdRegistrosExibir;
	}

	public Consulta getConsulta() {
		return consulta;
	}

	public void setConsulta(Consulta consulta) {
		this.consulta = consulta;
	}

	/**
	 * Left out of auditing like the other child lists; raw List, so element types are not checked.
	 */
	@NotAudited
	public List getIndicadorColunaList() {
		return indicadorColunaList;
	}

	public void setIndicadorColunaList(List indicadorColunaList) {
		this.indicadorColunaList = indicadorColunaList;
	}

	public long getValorAnguloRotulosDados() {
		return valorAnguloRotulosDados;
	}

	public void setValorAnguloRotulosDados(long valorAnguloRotulosDados) {
		this.valorAnguloRotulosDados = valorAnguloRotulosDados;
	}

	/**
	 * The right-side fixed-limit flags start explicitly at 0 and are independent of
	 * limiteInferiorDireito and limiteSuperiorDireito.
	 */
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
	 * A separate pair of bounds from limiteInferior and limiteSuperior. It starts at 0 and is not
	 * checked against limiteSuperiorDireito.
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

	/**
	 * Unlike textoAjuda, which is a String, this is a raw byte array returned without copying.
	 */
	public byte[] getTextoAjudaAvancada() {
		return textoAjudaAvancada;
	}

	public void setTextoAjudaAvancada(byte[] textoAjudaAvancada) {
		this.textoAjudaAvancada = textoAjudaAvancada;
	}

	/**
	 * A non-static inner class used only to hold compile-time String constants, read as
	 * Indicador.SglAlinhamento.CENTRALIZADO with no instance. Because they are constants, other
	 * classes' compiled code can keep an old literal after a change here until those classes are
	 * recompiled.
	 */
	public class SglAlinhamento{

		public static final String CENTRALIZADO = "CEN";
		public static final String DIREITA = "DIR";
		public static final String ESQUERDA = "ESQ";			
	}

	/**
	 * Codes named after the sglAgruparDados field; setSglAgruparDados does not restrict values to
	 * these three.
	 */
	public class SglAgruparDados{

		public static final String AGRUPADO = "AGRUPADO";
		public static final String NAO_AGRUPAR = "NAOAGRUPA";
		public static final String SEM_ROTULOS = "SEMROTULOS";			
	}

	/**
	 * Three codes held as constants; no setter in this class validates input against them.
	 */
	public class SglPizzaDados{

		public static final String EXIBIR = "EXIBE";
		public static final String EXIBIR_PERCENTUAL = "EXIBEPER";
		public static final String NAO_EXIBIR = "NAOEXIBE";			
	}

	/**
	 * Two codes named after sglDistribuicaoValores; that field still accepts any String.
	 */
	public class SglDistribuicaoValores{

		public static final String IGUALMENTE = "IGUAL";
		public static final String NIVEL = "NIVEL";
	}

	/**
	 * HOR and VER codes; setDisposicao stores any String and does not check against them.
	 */
	public class TipoDisposicao {

		public static final String HORIZONTAL = "HOR";
		public static final String VERTICAL = "VER";			
	}

}
