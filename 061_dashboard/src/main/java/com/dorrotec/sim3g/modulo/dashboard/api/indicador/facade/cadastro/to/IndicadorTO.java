package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to;

import com.dorrotec.sim3g.entity.api.enums.ESglTipoGrafico;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.List;

/**
 * Transfer object holding an indicator's registration data together with its chart, table, map,
 * funnel and Gantt display settings. Many on/off settings are stored as a byte where only 1 means
 * on, with boolean views such as isAtivo() computed from the byte. Others are plain booleans. Only
 * the two full constructors derive fields. Every setter stores its argument as given, so values
 * set afterwards are neither checked nor used to update related fields.
 */
public class IndicadorTO {
	/**
	 * Not a parameter of any constructor; stays 0 until setIdIndicadorSuperior is called.
	 */
	private long idIndicadorSuperior;
	/**
	 * Not a parameter of any constructor; stays false until setPossuiFiltroGlobal is called.
	 */
	private boolean isPossuiFiltroGlobal;

	/** Identificador do indicador. */
	private long idIndicador;

	/** Identifica se o indicador esta ativo. */
	private byte idnAtivo;

	/** Descricao do Indicador. */
	private String descricao;

	/** SQL executada para recuperar os dados para exibicao do indicador. */
	private String __sql;

	/** Utilizado na montagem do grafico como quebra de dados. */
	private boolean dadosUsuarioLogado;

	private String nomeParametro;

	/** Tipo de grafico escolhido pelo usuario. */
	private String idTipoGrafico;

	/** Identificador do tipo de apresentacao de dados escolhido pelo usuario. */
	private ESglTipoGrafico sglTipoGrafico;

	/** Identifica a disposicao escolhida pelo usuario para montar o grafico. */
	private String disposicao;

	/** Identifica se o estilo 3D eh usado para montar o grafico. */
	private byte idnEstilo3D;

	/** Identifica se as linhas sao mostradas no grafico escolhido. */
	private boolean exibirLinhasGrade;

	/** Utilizado para exibir o percentual do valor da Fatia*/
	private boolean exibirPercentual;

	/** Utilizado para exibir o valor .*/
	private boolean exibirRotuloDados;
	
	/** Identifica se as legendas sao mostradas no grafico escolhido. */
	private boolean exibirLegenda;

	/** Utilizado para exibir o titulo com um nome escolhido. */
	private boolean exibirTitulo;

	/** Descricao do titulo escolhido. */
	private String titulo;

	/** Identifica se o titulo deve ser em negrito. */
	private boolean negritoTitulo;

	/** Cor escolhida para a fonte do titulo. */
	private String corFonteTitulo;

	/** Tamanho da fonte escolhida. */
	private long tamanhoFonteTitulo;

	/** Identifica se o limite inferior utilizará um valor manual. */
	private byte idnLimiteInferiorFixo;

	/** Identifica se o limite superior utilizara um valor manual. */
	private byte idnLimiteSuperiorFixo;

	/** Read - Permite configurar o DASHBOARD com um limite informado pelo usuario, para usar no grafico
	 * Se este campo nao for preenchido, o grafico ira utilizar este valor */
	private Long limiteInferior;

	/** Permite configurar o DASHBOARD com um limite informado pelo usuario, para usar no grafico
	 * Se este campo nao for preenchido, o grafico ira utilizar este valor */
	private Long limiteSuperior;

	/** Identifica se o limite inferior utilizará um valor manual. */
	private byte idnLimiteInferiorFixoDir;

	/** Identifica se o limite superior utilizara um valor manual. */
	private byte idnLimiteSuperiorFixoDir;

	/** Read - Permite configurar o DASHBOARD com um limite informado pelo usuario, para usar no grafico
	 * Se este campo nao for preenchido, o grafico ira utilizar este valor */
	private Long limiteInferiorDir;

	/** Read - Permite configurar o DASHBOARD com um limite informado pelo usuario, para usar no grafico
	 * Se este campo nao for preenchido, o grafico ira utilizar este valor */
	private Long limiteSuperiorDir;

	/** Identifica se o valor atual do indicador será preenchido manualmente. */
	private byte idnValorAtualManual;

	/** Nome da Coluna que tera o valor do indicador. */
	private String colunaValorAtual;

	/** Valor atual do indicador. */
	private BigDecimal valorAtual;

	/** Identificador se a meta será preenchido manualmente. */	
	private byte idnMetaManual;

	/** Nome da Coluna que tera o valor de meta escolhida. */
	private String colunaMeta;

	/** Valor da meta escolhida. */
	private BigDecimal valorMeta;

	/** Identifica se o titulo das colunas da tabela sera em negrito. */
	private boolean negritoTituloColunas;

	/** Identifica se os demais campos da tabela serão em negrito. */
	private boolean negritoDemaisLinhas;

	/** Identifica se o texto das colunas serão em itálico. */
	private boolean italicoTituloColunas;

	/** Identifica se deverá utilizar o itálico nas demais linhas da tabela. */
	private boolean italicoDemaisLinhas;

	/** Identifica se as colunas e o seu texto serão sublinhadas. */
	private boolean sublinhadoTituloColunas;

	/** Identifica se deverá ser sublinhado as demais linhas da tabela. */
	private boolean sublinhadoDemaisLinhas;

	/** Qual o alinhamento do texto da tabela, seja no cabeçalho. */
	private String alinhamentoTituloColunas;

	/** Qual o alinhamento das linhas da tabela. */
	private String alinhamentoDemaisLinhas;

	/** Qual a cor da fonte do cabeçalho da tabela. */
	private String corFonteTituloColunas;

	/** Cor da fonte das linhas da tabela. */
	private String corFonteDemaisLinhas;

	/** Qual a cor do background do cabeçalho da tabela. */
	private String corFundoTituloColunas;

	/** Qual a cor do background das demais linhas da tabela. */
	private String corFundoDemaisLinhas;

	/** Latitude utilizada no mapa. */
	private String latitude;

	/** Longitude utilizada no mapa. */
	private String longitude;

	/** Nome do marcador utilizado na criação do mapa. */
	private String marcador;

	/** Identifica se o mapa utiliza categoria. */
	private boolean idnCategoria;

	/** Nome do intervalo utilizado para identificar o mesmo. */
	private String intervalo;

	/** Nome da categoria utilizado para agrupar os dados do mapa. */
	private String categoria;

	private long quantidadeIntervalos;

	/** Identifica como os valores deverão aparecer no mapa. */
	private String sglVisualizacaoMapa;

	private String ordemPontos;

	private String identificacaoArea;
	private String descricaoArea;
	private String corArea;
	private boolean agruparPontos;

	/** Texto da geolocalização. */
	private String texto;
	
	/** Forma de agrupamento dos dados (AGRUPADO ou SEMROTULOS). */
	private String sglAgruparDados;
	private String pathParent;

	/** Alinhamento da legenda do grafico. */
	private String alinhamentoLegenda;
	private String posicaoLegenda;

	/** Angulo dos rotulos do grafico. */
	private long valorAnguloRotulos;

	/** Angulo dos rotulos de dados do grafico. */
	private long valorAnguloRotulosDados;

	/** Angulo inicial do grafico. */
	private long anguloInicial;

	/** Angulo final do grafico. */
	private long anguloFinal;

	private String campoUsuarioLogado;

	private List<IndicadorParametroTO> indicadorParametroList;

	private List<IndicadorAgrupamentoTO> indicadorAgrupamentoList;
	
	private long larguraFunil;
	private long alturaFunil;
	private long timeoutSql;
	private byte idnTimeoutSQL;
	private byte idnBloqueado;
	private String sglFrequencia;
	private boolean idnExibirFiltros;
	private boolean idnFixarPrimeiraLinha;
	private boolean idnFixarUltimaLinha;
	private boolean idnLinhasTiras;
	private boolean exibirLinhasVerticais;
	private boolean idnOcultarPontos;
	private String intensidade;
	/**
	 * After a full constructor, at most one of percentAgrupamento and percentOcultamento carries
	 * percentualMinimoRotulo; the other gets DecimalUtils.zero(). Their setters can change either
	 * one independently of sglAgruparDados.
	 */
	private BigDecimal percentAgrupamento;
	private BigDecimal percentOcultamento;
	private String rotuloAgrupamento;
	private ComboTO mascara;
	private String exemploMascara;
	private ComboTO unidadeMedida;
	private long idIndicadorConexao;
	private List<ComboTO> indicadorConexaoList;
	private String corOrdenada;
	private String textoAjuda;
	private byte idnInconsistente;
	
	private String descricaoRota;
	private String identificadorRota;
	private String descricaoPonto;
	private String imagem;
	private String mapaCorRota;
	private String mapaSglCorRota;
	private String dataPonto;
	private String horaPonto;
	private String sglDistribuicaoValores;
	private String sglRotuloPizza;
	private byte idnExibirRotulosFatia;
	private byte idnTabelaPaginacao;
	private byte idnTabelaAgrupamento;
	private byte idnTabelaFiltros;
	private byte idnPercentualPorDimensao;
	private String ganttAgruparPor;
	private String ganttDescricao;
	private String ganttCor;
	private String ganttInicio;
	private String ganttFim;
	private boolean ganttAplicarBrilho;
	/**
	 * Neither zoom flag is a constructor parameter; the full constructors copy them from
	 * idnLimiteInferiorFixo and idnLimiteSuperiorFixo.
	 */
	private boolean idnLimiteInicioZoom;
	private boolean idnLimiteFimZoom;
	/**
	 * Filled from limiteInferior and limiteSuperior by the full constructors. They are null when
	 * those limits are null or when one of the shorter constructors is used.
	 */
	private Long limiteInicioZoom;
	private Long limiteFimZoom;
	/**
	 * Kept as text, not as a number. The full constructors turn null or "" into "50", and nothing
	 * else checks the content.
	 */
	private String qtdRegistrosExibir;
	private ComboTO consulta;
	private String textoAjudaAvancada;
	
	/**
	 * Leaves every field at its Java default. None of the values the full constructor derives are
	 * set, so percentAgrupamento, percentOcultamento and qtdRegistrosExibir stay null and all
	 * lists are null.
	 */
	public IndicadorTO() {

	}

	/**
	 * Sets only the id and description. Every other field keeps its Java default: byte flags are
	 * 0, so isAtivo() is false. percentAgrupamento, percentOcultamento and qtdRegistrosExibir are
	 * null rather than zero or "50", and lists are null rather than empty.
	 */
	public IndicadorTO(long idIndicador, String descricao) {
		this.idIndicador = idIndicador;
		this.descricao = descricao;
	}

	/**
	 * Full constructor taking the on/off settings in byte form, where only 1 means on. Besides
	 * copying values, it derives percentAgrupamento and percentOcultamento from sglAgruparDados,
	 * and the zoom flags and limits from the left-axis limits. It also defaults qtdRegistrosExibir
	 * to "50". idIndicadorSuperior and isPossuiFiltroGlobal are not parameters and stay 0 and
	 * false. Lists and ComboTO arguments are stored as the caller's own objects. About a hundred
	 * arguments are passed by position, many of the same type, so an argument placed in a
	 * neighbouring slot still compiles.
	 */
	public IndicadorTO(long idIndicador, byte idnAtivo, String descricao, String sql, boolean dadosUsuarioLogado, String nomeParametro, 
			String idTipoGrafico, ESglTipoGrafico sglTipoGrafico, String disposicao, byte idnEstilo3D, boolean exibirLinhasGrade, boolean exibirRotuloDados, boolean exibirLegenda,
			boolean exibirTitulo, String titulo, boolean negritoTitulo, String corFonteTitulo, long tamanhoFonteTitulo, byte idnLimiteInferiorFixo, byte idnLimiteSuperiorFixo,
			Long limiteInferior, Long limiteSuperior, byte idnLimiteInferiorFixoDir, byte idnLimiteSuperiorFixoDir, Long limiteInferiorDir, Long limiteSuperiorDir, 
			byte idnValorAtualManual, String colunaValorAtual, BigDecimal valorAtual, byte idnMetaManual, String colunaMeta, BigDecimal valorMeta,
			boolean negritoTituloColunas, boolean negritoDemaisLinhas, boolean italicoTituloColunas, boolean italicoDemaisLinhas,
			boolean sublinhadoTituloColunas, boolean sublinhadoDemaisLinhas, String alinhamentoTituloColunas, String alinhamentoDemaisLinhas,
			String corFonteTituloColunas, String corFonteDemaisLinhas, String corFundoTituloColunas, String corFundoDemaisLinhas,
			String latitude, String longitude, String marcador, boolean idnCategoria, String intervalo, String categoria,
			long quantidadeIntervalos, String sglVisualizacaoMapa, String ordemPontos, String identificacaoArea, String descricaoArea, String corArea, boolean agruparPontos, String texto, String sglAgruparDados, 
			BigDecimal percentualMinimoRotulo, String rotuloAgrupamento, ComboTO mascara, String exemploMascara, ComboTO unidadeMedida, long idIndicadorConexao, List<ComboTO> indicadorConexaoList,
			String pathParent, String alinhamentoLegenda, String posicaoLegenda, long valorAnguloRotulos, long valorAnguloRotulosDados,
			long anguloInicial, long anguloFinal, String campoUsuarioLogado, List<IndicadorParametroTO> indicadorParametroList, List<IndicadorAgrupamentoTO> indicadorAgrupamentoList,
			long alturaFunil, long larguraFunil, long timeoutSql, byte idnTimeoutSQL, String sglFrequencia, 
			boolean exibirPercentual, byte idnBloqueado, boolean idnExibirFiltros, boolean idnFixarPrimeiraLinha, boolean idnFixarUltimaLinha, boolean idnLinhasTiras, boolean exibirLinhasVerticais,
			boolean idnOcultarPontos, String corOrdenada, String textoAjuda, byte idnInconsistente, String intensidade, 
			String descricaoRota,
			String identificadorRota,
			String descricaoPonto,
			String imagem,
			String mapaCorRota,
			String mapaSglCorRota,
			String mapaDataPonto,
			String mapaHoraPonto,
			String sglDistribuicaoValores,
			String sglRotuloPizza,
			byte idnExibirRotulosFatia,
			byte idnTabelaPaginacao,
			byte idnTabelaAgrupamento,
			byte idnTabelaFiltros,
			byte idnPercentualPorDimensao,
			String ganttAgruparPor,
			String ganttDescricao,
			String ganttCor,
			String ganttInicio,
			String ganttFim,
			boolean ganttAplicarBrilho,
			String qtdRegistrosExibir,
			ComboTO consulta,
			String textoAjudaAvancada) {
		super();
		this.idIndicador = idIndicador;
		this.idnAtivo = idnAtivo;
		this.descricao = descricao;
		// The sql parameter lands in __sql. getSql/setSql and get__sql/set__sql are two pairs of
		// accessors over this one field, so a write through either pair is seen by both.
		this.__sql = sql;
		this.dadosUsuarioLogado = dadosUsuarioLogado;
		this.nomeParametro = nomeParametro;
		this.idTipoGrafico = idTipoGrafico;
		this.sglTipoGrafico = sglTipoGrafico;
		this.disposicao = disposicao;
		this.idnEstilo3D = idnEstilo3D;
		this.exibirLinhasGrade = exibirLinhasGrade;
		this.exibirPercentual = exibirPercentual;
		this.exibirRotuloDados = exibirRotuloDados;
		this.exibirLegenda = exibirLegenda;
		this.exibirTitulo = exibirTitulo;
		this.titulo = titulo;
		this.negritoTitulo = negritoTitulo;
		this.corFonteTitulo = corFonteTitulo;
		this.tamanhoFonteTitulo = tamanhoFonteTitulo;
		this.idnLimiteInferiorFixo = idnLimiteInferiorFixo;
		this.idnLimiteSuperiorFixo = idnLimiteSuperiorFixo;
		this.limiteInferior = limiteInferior;
		this.limiteSuperior = limiteSuperior;
		this.idnLimiteInferiorFixoDir = idnLimiteInferiorFixoDir;
		this.idnLimiteSuperiorFixoDir = idnLimiteSuperiorFixoDir;
		this.limiteInferiorDir = limiteInferiorDir;
		this.limiteSuperiorDir = limiteSuperiorDir;
		this.idnValorAtualManual = idnValorAtualManual;
		this.colunaValorAtual = colunaValorAtual;
		this.valorAtual = valorAtual;
		this.idnMetaManual = idnMetaManual;
		this.colunaMeta = colunaMeta;
		this.valorMeta = valorMeta;
		this.negritoTituloColunas = negritoTituloColunas;
		this.negritoDemaisLinhas = negritoDemaisLinhas;
		this.italicoTituloColunas = italicoTituloColunas;
		this.italicoDemaisLinhas = italicoDemaisLinhas;
		this.sublinhadoTituloColunas = sublinhadoTituloColunas;
		this.sublinhadoDemaisLinhas = sublinhadoDemaisLinhas;
		this.alinhamentoTituloColunas = alinhamentoTituloColunas;
		this.alinhamentoDemaisLinhas = alinhamentoDemaisLinhas;
		this.corFonteTituloColunas = corFonteTituloColunas;
		this.corFonteDemaisLinhas = corFonteDemaisLinhas;
		this.corFundoTituloColunas = corFundoTituloColunas;
		this.corFundoDemaisLinhas = corFundoDemaisLinhas;
		this.latitude = latitude;
		this.longitude = longitude;
		this.marcador = marcador;
		this.idnCategoria = idnCategoria;
		this.intervalo = intervalo;
		this.categoria = categoria;
		this.quantidadeIntervalos = quantidadeIntervalos;
		this.sglVisualizacaoMapa = sglVisualizacaoMapa;
		this.ordemPontos = ordemPontos;
		this.identificacaoArea = identificacaoArea;
		this.descricaoArea = descricaoArea;
		this.corArea = corArea;
		this.agruparPontos = agruparPontos;
		this.texto = texto;
		this.sglAgruparDados = sglAgruparDados;
		this.pathParent = pathParent;
		this.alinhamentoLegenda = alinhamentoLegenda;
		this.posicaoLegenda = posicaoLegenda;
		this.valorAnguloRotulos = valorAnguloRotulos;
		this.valorAnguloRotulosDados = valorAnguloRotulosDados;
		this.anguloInicial = anguloInicial;
		this.anguloFinal = anguloFinal;
		this.campoUsuarioLogado = campoUsuarioLogado;
		// Both lists are kept as the caller's own objects. Later changes the caller makes to them
		// show up here, and the reverse.
		this.indicadorParametroList = indicadorParametroList;
		this.indicadorAgrupamentoList = indicadorAgrupamentoList;
		this.larguraFunil = larguraFunil;
		this.alturaFunil = alturaFunil;
		this.timeoutSql = timeoutSql;
		this.idnTimeoutSQL = idnTimeoutSQL;
		this.idnBloqueado = idnBloqueado;
		this.sglFrequencia = sglFrequencia;
		this.idnExibirFiltros = idnExibirFiltros;
		this.idnFixarPrimeiraLinha = idnFixarPrimeiraLinha;
		this.idnFixarUltimaLinha = idnFixarUltimaLinha;
		this.idnLinhasTiras = idnLinhasTiras;
		this.exibirLinhasVerticais = exibirLinhasVerticais;
		this.idnOcultarPontos = idnOcultarPontos;
		this.intensidade = intensidade;
		// Splits percentualMinimoRotulo into exactly one of two fields, chosen by the exact,
		// case-sensitive text of sglAgruparDados. With "AGRUPADO" and 5, percentAgrupamento is 5
		// and percentOcultamento is DecimalUtils.zero(). With "SEMROTULOS" and 5, the two are
		// swapped. With null, any other text, or a different case such as "agrupado", both get
		// DecimalUtils.zero() and the 5 is dropped. percentualMinimoRotulo is not kept in a field
		// of its own, so it cannot be read back. A null percentualMinimoRotulo under "AGRUPADO" or
		// "SEMROTULOS" leaves that one percentage null.
		if (sglAgruparDados != null) {
			if ("AGRUPADO".equals(sglAgruparDados)) {
				this.percentAgrupamento = percentualMinimoRotulo;
				this.percentOcultamento = DecimalUtils.zero();
			} else if ("SEMROTULOS".equals(sglAgruparDados)) {
				this.percentAgrupamento = DecimalUtils.zero();
				this.percentOcultamento = percentualMinimoRotulo;
			} else {
				this.percentAgrupamento = DecimalUtils.zero();
				this.percentOcultamento = DecimalUtils.zero();
			}
		} else {
			this.percentAgrupamento = DecimalUtils.zero();
			this.percentOcultamento = DecimalUtils.zero();
		}
		this.rotuloAgrupamento = rotuloAgrupamento;
		this.mascara = mascara;
		this.exemploMascara = exemploMascara;
		this.unidadeMedida = unidadeMedida;
		this.idIndicadorConexao = idIndicadorConexao;
		this.indicadorConexaoList = indicadorConexaoList;
		this.corOrdenada = corOrdenada;
		this.textoAjuda = textoAjuda;
		this.idnInconsistente = idnInconsistente;
		this.descricaoRota = descricaoRota;
		this.identificadorRota = identificadorRota;
		this.descricaoPonto = descricaoPonto;
		this.imagem = imagem;
		this.mapaCorRota = mapaCorRota;
		this.mapaSglCorRota = mapaSglCorRota;
		// The map point date and hour arrive as mapaDataPonto and mapaHoraPonto but are kept and
		// read back as dataPonto and horaPonto.
		this.dataPonto = mapaDataPonto;
		this.horaPonto = mapaHoraPonto;
		this.sglDistribuicaoValores = sglDistribuicaoValores;
		this.sglRotuloPizza = sglRotuloPizza;
		this.idnExibirRotulosFatia = idnExibirRotulosFatia;
		this.idnTabelaPaginacao = idnTabelaPaginacao;
		this.idnTabelaAgrupamento = idnTabelaAgrupamento;
		this.idnTabelaFiltros = idnTabelaFiltros;
		this.idnPercentualPorDimensao = idnPercentualPorDimensao;
		this.ganttAgruparPor = ganttAgruparPor;
		this.ganttDescricao = ganttDescricao;
		this.ganttCor = ganttCor;
		this.ganttInicio = ganttInicio;
		this.ganttFim = ganttFim;
		this.ganttAplicarBrilho = ganttAplicarBrilho;
		// The zoom flags have no parameters of their own; they are derived from the left-axis
		// limit flags. Only a byte of exactly 1 gives true, so 0, 2 or -1 all give false. Through
		// the boolean constructor the byte is always 0 or 1, so each zoom flag equals
		// limiteInferiorFixo or limiteSuperiorFixo. They are computed only here; later calls to
		// setIdnLimiteInferiorFixo or setIdnLimiteSuperiorFixo leave idnLimiteInicioZoom and
		// idnLimiteFimZoom unchanged.
		this.idnLimiteInicioZoom = (idnLimiteInferiorFixo == 1 ? true : false);
		this.idnLimiteFimZoom = (idnLimiteSuperiorFixo == 1 ? true : false);
		// The zoom limits start as the same Long values as limiteInferior and limiteSuperior, null
		// included. Replacing either limit through its setter later leaves the zoom limit at the
		// old value, and the reverse. Both must be set if both are read after construction.
		this.limiteInicioZoom = limiteInferior;
		this.limiteFimZoom = limiteSuperior;
		// An absent row count becomes the text "50": null or "" give "50", while "0" or " " are
		// kept exactly as given. The setter applies no such default, and the two shorter
		// constructors leave the field null.
		this.qtdRegistrosExibir = (qtdRegistrosExibir == null || qtdRegistrosExibir.equals("") ? "50" : qtdRegistrosExibir);
		this.consulta=consulta;
		this.textoAjudaAvancada=textoAjudaAvancada;
	}

	/**
	 * Variant of the full constructor that takes most on/off settings as booleans and delegates to
	 * the byte form. Every derived value is computed by the delegated constructor, not here.
	 */
	public IndicadorTO(long idIndicador, boolean ativo, String descricao, String sql, boolean dadosUsuarioLogado, String nomeParametro, 
			String idTipoGrafico, ESglTipoGrafico sglTipoGrafico, String disposicao, byte idnEstilo3D, boolean exibirLinhasGrade, boolean exibirRotuloDados, boolean exibirLegenda,
			boolean exibirTitulo, String titulo, boolean negritoTitulo, String corFonteTitulo, long tamanhoFonteTitulo, boolean limiteInferiorFixo, boolean limiteSuperiorFixo,
			Long limiteInferior, Long limiteSuperior, boolean limiteInferiorFixoDir, boolean limiteSuperiorFixoDir, Long limiteInferiorDir, Long limiteSuperiorDir,
			boolean valorAtualManual, String colunaValorAtual, BigDecimal valorAtual, boolean metaManual, String colunaMeta, BigDecimal valorMeta,
			boolean negritoTituloColunas, boolean negritoDemaisLinhas, boolean italicoTituloColunas, boolean italicoDemaisLinhas,
			boolean sublinhadoTituloColunas, boolean sublinhadoDemaisLinhas, String alinhamentoTituloColunas, String alinhamentoDemaisLinhas,
			String corFonteTituloColunas, String corFonteDemaisLinhas, String corFundoTituloColunas, String corFundoDemaisLinhas,
			String latitude, String longitude, String marcador, boolean isIdnCategoria, String intervalo, String categoria, long quantidadeIntervalos,
			String sglVisualizacaoMapa, String ordemPontos, String identificacaoArea, String descricaoArea, String corArea, boolean agruparPontos, String texto, String sglAgruparDados,
			BigDecimal percentualMinimoRotulo, String rotuloAgrupamento, ComboTO mascara, String exemploMascara, ComboTO unidadeMedida, long idIndicadorConexao, List<ComboTO> indicadorConexaoList,
			String pathParent, String alinhamentoLegenda, String posicaoLegenda, long valorAnguloRotulos, long valorAnguloRotulosDados,
			long anguloInicial, long anguloFinal, String campoUsuarioLogado, List<IndicadorParametroTO> indicadorParametroList, List<IndicadorAgrupamentoTO> indicadorAgrupamentoList,
			long larguraFunil, long alturaFunil, long timeoutSql, boolean idnTimeoutSQL, String sglFrequencia, 
			boolean exibirPercentual, boolean idnBloqueado, boolean idnExibirFiltros, boolean idnFixarPrimeiraLinha, boolean idnFixarUltimaLinha, boolean idnLinhasTiras, boolean exibirLinhasVerticais,
			boolean idnOcultarPontos, String corOrdenada, String textoAjuda, byte idnInconsistente, String intensidade, 
			String descricaoRota,
			String identificadorRota,
			String descricaoPonto,
			String imagem,
			String mapaCorRota,
			String mapaSglCorRota,
			String mapaDataPonto,
			String mapaHoraPonto,
			String sglDistribuicaoValores,
			String sglRotuloPizza,
			byte idnExibirRotulosFatia,
			byte idnTabelaPaginacao,
			byte idnTabelaAgrupamento,
			byte idnTabelaFiltros,
			byte idnPercentualPorDimensao,
			String ganttAgruparPor,
			String ganttDescricao,
			String ganttCor,
			String ganttInicio, 
			String ganttFim,
			boolean ganttAplicarBrilho,
			String qtdRegistrosExibir, 
			ComboTO consulta,
			String textoAjudaAvancada) {
		// Converts each boolean flag to the byte form the main constructor stores: true becomes 1
		// and false becomes 0. The byte-based boolean views such as isAtivo() then give back the
		// value passed here. Settings already taken as bytes go through unchanged and may hold any
		// byte value. These are idnEstilo3D, idnInconsistente, idnExibirRotulosFatia,
		// idnTabelaPaginacao, idnTabelaAgrupamento, idnTabelaFiltros and idnPercentualPorDimensao.
		// All derived fields and defaults come from the delegated constructor, so the grouping
		// percentages, zoom fields and the "50" row count follow the same rules here.
		this(idIndicador, (ativo ? (byte)1 : (byte)0), descricao, sql, dadosUsuarioLogado, nomeParametro,
				idTipoGrafico, sglTipoGrafico, disposicao, idnEstilo3D, exibirLinhasGrade, exibirRotuloDados, exibirLegenda,
				exibirTitulo, titulo, negritoTitulo, corFonteTitulo, tamanhoFonteTitulo, (limiteInferiorFixo ? (byte)1 : (byte)0), (limiteSuperiorFixo ? (byte)1 : (byte)0),
				limiteInferior, limiteSuperior, (limiteInferiorFixoDir ? (byte)1 : (byte)0), (limiteSuperiorFixoDir ? (byte)1 : (byte)0), limiteInferiorDir, limiteSuperiorDir,
				(valorAtualManual ? (byte)1 : (byte)0), colunaValorAtual, valorAtual, (metaManual ? (byte)1 : (byte)0), colunaMeta, valorMeta,
				negritoTituloColunas, negritoDemaisLinhas, italicoTituloColunas, italicoDemaisLinhas,
				sublinhadoTituloColunas, sublinhadoDemaisLinhas, alinhamentoTituloColunas, alinhamentoDemaisLinhas,
				corFonteTituloColunas, corFonteDemaisLinhas, corFundoTituloColunas, corFundoDemaisLinhas,
				latitude, longitude, marcador, isIdnCategoria, intervalo, categoria, quantidadeIntervalos,
				sglVisualizacaoMapa, ordemPontos, identificacaoArea, descricaoArea, corArea, agruparPontos, texto, sglAgruparDados,
				percentualMinimoRotulo, rotuloAgrupamento, mascara, exemploMascara, unidadeMedida, idIndicadorConexao, indicadorConexaoList,
				pathParent, alinhamentoLegenda, posicaoLegenda, valorAnguloRotulos, valorAnguloRotulosDados,
				anguloInicial, anguloFinal, campoUsuarioLogado, indicadorParametroList, indicadorAgrupamentoList,
				alturaFunil, larguraFunil, timeoutSql, (idnTimeoutSQL ? (byte)1 : (byte)0), sglFrequencia, 
				exibirPercentual, (idnBloqueado ? (byte)1 : (byte)0), 
				idnExibirFiltros, idnFixarPrimeiraLinha, idnFixarUltimaLinha, idnLinhasTiras, exibirLinhasVerticais,
				idnOcultarPontos, corOrdenada, textoAjuda, idnInconsistente, intensidade, 
				descricaoRota, identificadorRota, descricaoPonto, imagem, mapaCorRota, mapaSglCorRota, mapaDataPonto, mapaHoraPonto, sglDistribuicaoValores, sglRotuloPizza, idnExibirRotulosFatia,
				idnTabelaPaginacao, idnTabelaAgrupamento, idnTabelaFiltros, idnPercentualPorDimensao,
				ganttAgruparPor, ganttDescricao, ganttCor, ganttInicio, ganttFim, ganttAplicarBrilho,
				qtdRegistrosExibir,consulta,textoAjudaAvancada);
	}

	/**
	 * @return Identificador do indicador.
	 */
	public long getIdIndicador() {
		return this.idIndicador;
	}

	/**
	 * @param idIndicador Identificador do indicador.
	 */
	public void setIdIndicador(long idIndicador) {
		this.idIndicador = idIndicador;
	}

	/**
	 * @return Identifica se o indicador esta ativo.
	 */
	public boolean isAtivo() {
		// Only a byte of exactly 1 counts as active; 0 and every other value read as inactive.
		return (idnAtivo == 1);
	}

	public byte getIdnAtivo() {
		return this.idnAtivo;
	}

	/**
	 * Stores any byte; only 1 makes isAtivo() true.
	 */
	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	/**
	 * @return Descricao do Indicador.
	 */
	public String getDescricao() {
		return this.descricao;
	}

	/**
	 * @param descricao Descricao do Indicador.
	 */
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * @return SQL executada para recuperar os dados para exibicao do indicador.
	 */
	public String getSql() {
		// Reads the same field as get__sql.
		return this.__sql;
	}

	/**
	 * @param sql SQL executada para recuperar os dados para exibicao do indicador.
	 */
	public void setSql(String sql) {
		// setSql and set__sql both write __sql, so whichever is called last decides the value.
		this.__sql = sql;
	}

	public String get__sql() {
		return __sql;
	}

	public void set__sql(String sql) {
		__sql = sql;
	}

	/**
	 * @return Utilizado na montagem do grafico como quebra de dados.
	 */
	public boolean isDadosUsuarioLogado() {
		return dadosUsuarioLogado;
	}

	/**
	 * @param dadosUsuarioLogado Utilizado na montagem do grafico como quebra de dados.
	 */
	public void setDadosUsuarioLogado(boolean dadosUsuarioLogado) {
		this.dadosUsuarioLogado = dadosUsuarioLogado;
	}

	public String getNomeParametro() {
		return nomeParametro;
	}

	public void setNomeParametro(String nomeParametro) {
		this.nomeParametro = nomeParametro;
	}

	public String getIdTipoGrafico() {
		return idTipoGrafico;
	}

	public void setIdTipoGrafico(String idTipoGrafico) {
		this.idTipoGrafico = idTipoGrafico;
	}

	public ESglTipoGrafico getSglTipoGrafico() {
		return sglTipoGrafico;
	}

	public void setSglTipoGrafico(ESglTipoGrafico sglTipoGrafico) {
		this.sglTipoGrafico = sglTipoGrafico;
	}

	/**
	 * @return Identifica a disposicao escolhida pelo usuario para montar o grafico.
	 */
	public String getDisposicao() {
		return this.disposicao;
	}

	/**
	 * @param disposicao Identifica a disposicao escolhida pelo usuario para montar o grafico.
	 */
	public void setDisposicao(String disposicao) {
		this.disposicao = disposicao;
	}

	/**
	 * @return Identifica se o estilo 3D eh usado para montar o grafico.
	 */
	public byte getIdnEstilo3D() {
		return this.idnEstilo3D;
	}

	/**
	 * @param idnEstilo3d Identifica se o estilo 3D eh usado para montar o grafico.
	 */
	public void setIdnEstilo3D(byte idnEstilo3d) {
		idnEstilo3D = idnEstilo3d;
	}

	/**
	 * @return Identifica se as linhas sao mostradas no grafico escolhido.
	 */
	public boolean isExibirLinhasGrade() {
		return exibirLinhasGrade;
	}

	/**
	 * @param exibirLinhasGrade Identifica se as linhas sao mostradas no grafico escolhido.
	 */
	public void setExibirLinhasGrade(boolean exibirLinhasGrade) {
		this.exibirLinhasGrade = exibirLinhasGrade;
	}

	/**
	 * @return Utilizado para exibir o valor.
	 */
	public boolean isExibirRotuloDados() {
		return exibirRotuloDados;
	}

	/**
	 * @param exibirRotuloDados Utilizado para exibir o valor.
	 */
	public void setExibirRotuloDados(boolean exibirRotuloDados) {
		this.exibirRotuloDados = exibirRotuloDados;
	}
	
	/**
	 * @return Identifica se as legendas sao mostradas no grafico escolhido.
	 */
	public boolean isExibirLegenda() {
		return exibirLegenda;
	}

	/**
	 * @param exibirLegenda Identifica se as legendas sao mostradas no grafico escolhido.
	 */
	public void setExibirLegenda(boolean exibirLegenda) {
		this.exibirLegenda = exibirLegenda;
	}

	/**
	 * @return Utilizado para exibir o titulo com um nome escolhido.
	 */
	public boolean isExibirTitulo() {
		return exibirTitulo;
	}

	/**
	 * @param exibirTitulo Utilizado para exibir o titulo com um nome escolhido.
	 */
	public void setExibirTitulo(boolean exibirTitulo) {
		this.exibirTitulo = exibirTitulo;
	}

	/**
	 * @return Descricao do titulo escolhido.
	 */
	public String getTitulo() {
		return this.titulo;
	}

	/**
	 * @param titulo Descricao do titulo escolhido.
	 */
	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	/**
	 * @return Identifica se o titulo deve ser em negrito.
	 */
	public boolean isNegritoTitulo() {
		return this.negritoTitulo;
	}

	/**
	 * @param negritoTitulo Identifica se o titulo deve ser em negrito.
	 */
	public void setNegritoTitulo(boolean negritoTitulo) {
		this.negritoTitulo = negritoTitulo;
	}

	/**
	 * @return Cor escolhida para a fonte do titulo.
	 */
	public String getCorFonteTitulo() {
		return this.corFonteTitulo;
	}

	/**
	 * @param corFonteTitulo Cor escolhida para a fonte do titulo.
	 */
	public void setCorFonteTitulo(String corFonteTitulo) {
		this.corFonteTitulo = corFonteTitulo;
	}

	/**
	 * @return Tamanho da fonte escolhida.
	 */
	public long getTamanhoFonteTitulo() {
		return this.tamanhoFonteTitulo;
	}

	/**
	 * @param tamanhoFonteTitulo Tamanho da fonte escolhida.
	 */
	public void setTamanhoFonteTitulo(long tamanhoFonteTitulo) {
		this.tamanhoFonteTitulo = tamanhoFonteTitulo;
	}

	/**
	 * @return Identifica se o limite inferior utilizará um valor manual.
	 */
	public boolean getLimiteInferiorFixo() {
		// Boolean view over idnLimiteInferiorFixo, true only when the byte is exactly 1. The byte
		// getter and setter work on the same field, so this view follows any byte written through
		// setIdnLimiteInferiorFixo.
		return (idnLimiteInferiorFixo == 1);
	}

	public byte getIdnLimiteInferiorFixo() {
		return this.idnLimiteInferiorFixo;
	}
	/**
	 * @return Identifica se o limite superior utilizará um valor manual.
	 */
	public boolean getLimiteSuperiorFixo() {
		// Boolean view over idnLimiteSuperiorFixo, true only when the byte is exactly 1.
		return (idnLimiteSuperiorFixo == 1);
	}

	/**
	 * Changing this flag after construction does not update idnLimiteInicioZoom, which the full
	 * constructor copied from it once.
	 */
	public void setIdnLimiteInferiorFixo(byte idnLimiteInferiorFixo) {
		this.idnLimiteInferiorFixo = idnLimiteInferiorFixo;
	}

	public byte getIdnLimiteSuperiorFixo() {
		return this.idnLimiteSuperiorFixo;
	}

	/**
	 * Changing this flag after construction does not update idnLimiteFimZoom, which the full
	 * constructor copied from it once.
	 */
	public void setIdnLimiteSuperiorFixo(byte idnLimiteSuperiorFixo) {
		this.idnLimiteSuperiorFixo = idnLimiteSuperiorFixo;
	}

	/**
	 * @return Read - Permite configurar o DASHBOARD com um limite informado pelo usuario, para usar no grafico<br/>
	 * Se este campo nao for preenchido, o grafico ira utilizar este valor
	 */
	public Long getLimiteInferior() {
		return this.limiteInferior;
	}

	/**
	 * @param limiteInferior Read - Permite configurar o DASHBOARD com um limite informado pelo usuario, para usar no grafico<br/>
	 * Se este campo nao for preenchido, o grafico ira utilizar este valor
	 */
	public void setLimiteInferior(Long limiteInferior) {
		// Does not update limiteInicioZoom, which the full constructor set from the same value.
		this.limiteInferior = limiteInferior;
	}

	/**
	 * @return  Permite configurar o DASHBOARD com um limite informado pelo usuario, para usar no grafico<br/>
	 * Se este campo nao for preenchido, o grafico ira utilizar este valor
	 */
	public Long getLimiteSuperior() {
		return this.limiteSuperior;
	}

	/**
	 * @param limiteSuperior Permite configurar o DASHBOARD com um limite informado pelo usuario, para usar no grafico<br/>
	 * Se este campo nao for preenchido, o grafico ira utilizar este valor
	 */
	public void setLimiteSuperior(Long limiteSuperior) {
		// Does not update limiteFimZoom, which the full constructor set from the same value.
		this.limiteSuperior = limiteSuperior;
	}

	/**
	 * @return  Identifica se o valor atual do indicador será preenchido manualmente.
	 */
	public byte getIdnValorAtualManual() {
		return this.idnValorAtualManual;
	}

	/**
	 * @param idnValorAtualManual Identifica se o valor atual do indicador será preenchido manualmente.
	 */
	public void setIdnValorAtualManual(byte idnValorAtualManual) {
		this.idnValorAtualManual = idnValorAtualManual;
	}

	/**
	 * @return Nome da Coluna que tera o valor do indicador.
	 */
	public String getColunaValorAtual() {
		return this.colunaValorAtual;
	}

	/**
	 * @param colunaValorAtual Nome da Coluna que tera o valor do indicador.
	 */
	public void setColunaValorAtual(String colunaValorAtual) {
		this.colunaValorAtual = colunaValorAtual;
	}

	/**
	 * @return Valor atual do indicador.
	 */
	public BigDecimal getValorAtual() {
		return valorAtual;
	}

	/**
	 * @param valorAtual Valor atual do indicador.
	 */
	public void setValorAtual(BigDecimal valorAtual) {
		this.valorAtual = valorAtual;
	}

	/**
	 * @return Identificador se a meta será preenchido manualmente.
	 */
	public byte getIdnMetaManual() {
		return this.idnMetaManual;
	}

	/**
	 * @param idnMetaManual Identificador se a meta será preenchido manualmente.
	 */
	public void setIdnMetaManual(byte idnMetaManual) {
		this.idnMetaManual = idnMetaManual;
	}

	/**
	 * @return Nome da Coluna que tera o valor da meta.
	 */
	public String getColunaMeta() {
		return this.colunaMeta;
	}

	/**
	 * @param colunaMeta Nome da Coluna que tera o valor da meta.
	 */
	public void setColunaMeta(String colunaMeta) {
		this.colunaMeta = colunaMeta;
	}

	/**
	 * @return Valor da meta do indicador.
	 */
	public BigDecimal getValorMeta() {
		return valorMeta;
	}

	/**
	 * @param valorMeta Valor da meta do indicador.
	 */
	public void setValorMeta(BigDecimal valorMeta) {
		this.valorMeta = valorMeta;
	}

	/**
	 * @return Identifica se o titulo das colunas da tabela sera em negrito.
	 */
	public boolean isNegritoTituloColunas() {
		return this.negritoTituloColunas;
	}

	/**
	 * @param negritoTituloColunas Identifica se o titulo das colunas da tabela sera em negrito.
	 */
	public void setNegritoTituloColunas(boolean negritoTituloColunas) {
		this.negritoTituloColunas = negritoTituloColunas;
	}

	/**
	 * @return Identifica se os demais campos da tabela serão em negrito.
	 */
	public boolean isNegritoDemaisLinhas() {
		return this.negritoDemaisLinhas;
	}

	/**
	 * @param negritoDemaisLinhas Identifica se os demais campos da tabela serão em negrito.
	 */
	public void setNegritoDemaisLinhas(boolean negritoDemaisLinhas) {
		this.negritoDemaisLinhas = negritoDemaisLinhas;
	}

	/**
	 * @return Identifica se o texto das colunas serão em itálico.
	 */
	public boolean isItalicoTituloColunas() {
		return this.italicoTituloColunas;
	}

	/**
	 * @param italicoTituloColunas Identifica se o texto das colunas serão em itálico.
	 */
	public void setItalicoTituloColunas(boolean italicoTituloColunas) {
		this.italicoTituloColunas = italicoTituloColunas;
	}

	/**
	 * @return Identifica se deverá utilizar o itálico nas demais linhas da tabela.
	 */
	public boolean isItalicoDemaisLinhas() {
		return this.italicoDemaisLinhas;
	}

	/**
	 * @param italicoDemaisLinhas Identifica se deverá utilizar o itálico nas demais linhas da tabela.
	 */
	public void setItalicoDemaisLinhas(boolean italicoDemaisLinhas) {
		this.italicoDemaisLinhas = italicoDemaisLinhas;
	}

	/**
	 * @return Identifica se as colunas e o seu texto serão sublinhadas.
	 */
	public boolean isSublinhadoTituloColunas() {
		return this.sublinhadoTituloColunas;
	}

	/**
	 * @param sublinhadoTituloColunas Identifica se as colunas e o seu texto serão sublinhadas.
	 */
	public void setSublinhadoTituloColunas(boolean sublinhadoTituloColunas) {
		this.sublinhadoTituloColunas = sublinhadoTituloColunas;
	}

	/**
	 * @return Se deverá ser sublinhado as demais linhas da tabela.
	 */
	public boolean isSublinhadoDemaisLinhas() {
		return this.sublinhadoDemaisLinhas;
	}

	/**
	 * @param sublinhadoDemaisLinhas Identifica se deverá ser sublinhado as demais linhas da tabela.
	 */
	public void setSublinhadoDemaisLinhas(boolean sublinhadoDemaisLinhas) {
		this.sublinhadoDemaisLinhas = sublinhadoDemaisLinhas;
	}

	/**
	 * @return Qual o alinhamento do texto da tabela, seja no cabeçalho.
	 */
	public String getAlinhamentoTituloColunas() {
		return this.alinhamentoTituloColunas;
	}

	/**
	 * @param alinhamentoTituloColunas Qual o alinhamento do texto da tabela, seja no cabeçalho.
	 */
	public void setAlinhamentoTituloColunas(String alinhamentoTituloColunas) {
		this.alinhamentoTituloColunas = alinhamentoTituloColunas;
	}

	/**
	 * @return Qual o alinhamento das linhas da tabela.
	 */
	public String getAlinhamentoDemaisLinhas() {
		return this.alinhamentoDemaisLinhas;
	}

	/**
	 * @param alinhamentoDemaisLinhas Qual o alinhamento das linhas da tabela.
	 */
	public void setAlinhamentoDemaisLinhas(String alinhamentoDemaisLinhas) {
		this.alinhamentoDemaisLinhas = alinhamentoDemaisLinhas;
	}

	/**
	 * @return Qual a cor da fonte do cabeçalho da tabela.
	 */
	public String getCorFonteTituloColunas() {
		return this.corFonteTituloColunas;
	}

	/**
	 * @param corFonteTituloColunas Qual a cor da fonte do cabeçalho da tabela.
	 */
	public void setCorFonteTituloColunas(String corFonteTituloColunas) {
		this.corFonteTituloColunas = corFonteTituloColunas;
	}

	/**
	 * @return Cor da fonte das linhas da tabela.
	 */
	public String getCorFonteDemaisLinhas() {
		return this.corFonteDemaisLinhas;
	}

	/**
	 * @param corFonteDemaisLinhas Cor da fonte das linhas da tabela.
	 */
	public void setCorFonteDemaisLinhas(String corFonteDemaisLinhas) {
		this.corFonteDemaisLinhas = corFonteDemaisLinhas;
	}

	/**
	 * @return Qual a cor do background do cabeçalho da tabela.
	 */
	public String getCorFundoTituloColunas() {
		return this.corFundoTituloColunas;
	}

	/**
	 * @param corFundoTituloColunas Qual a cor do background do cabeçalho da tabela.
	 */
	public void setCorFundoTituloColunas(String corFundoTituloColunas) {
		this.corFundoTituloColunas = corFundoTituloColunas;
	}

	/**
	 * @return Qual a cor do background das demais linhas da tabela.
	 */
	public String getCorFundoDemaisLinhas() {
		return this.corFundoDemaisLinhas;
	}

	/**
	 * @param corFundoDemaisLinhas Qual a cor do background das demais linhas da tabela.
	 */
	public void setCorFundoDemaisLinhas(String corFundoDemaisLinhas) {
		this.corFundoDemaisLinhas = corFundoDemaisLinhas;
	}

	/**
	 * @return Latitude utilizada no mapa.
	 */
	public String getLatitude() {
		return this.latitude;
	}

	/**
	 * @param latitude Latitude utilizada no mapa.
	 */
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	/**
	 * @return Longitude utilizada no mapa.
	 */
	public String getLongitude() {
		return this.longitude;
	}

	/**
	 * @param longitude Longitude utilizada no mapa.
	 */
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	/**
	 * @return Nome do marcador utilizado na criação do mapa.
	 */
	public String getMarcador() {
		return this.marcador;
	}

	/**
	 * @param marcador Nome do marcador utilizado na criação do mapa.
	 */
	public void setMarcador(String marcador) {
		this.marcador = marcador;
	}

	/**
	 * @return Identifica se o mapa utiliza categoria.
	 */
	public boolean isIdnCategoria() {
		return this.idnCategoria;
	}

	/**
	 * @param idnCategoria Identifica se o mapa utiliza categoria.
	 */
	public void setIdnCategoria(boolean idnCategoria) {
		this.idnCategoria = idnCategoria;
	}

	/**
	 * @return Nome do intervalo utilizado para identificar o mesmo.
	 */
	public String getIntervalo() {
		return this.intervalo;
	}

	/**
	 * @param intervalo Nome do intervalo utilizado para identificar o mesmo.
	 */
	public void setIntervalo(String intervalo) {
		this.intervalo = intervalo;
	}

	/**
	 * @return Nome da categoria utilizado para agrupar os dados do mapa.
	 */
	public String getCategoria() {
		return this.categoria;
	}

	/**
	 * @param categoria Nome da categoria utilizado para agrupar os dados do mapa.
	 */
	public void setCategoria(String categoria) {
		this.categoria = categoria;
	}

	/**
	 * @return Indica o número de intervalos do mapa.
	 */
	public long getQuantidadeIntervalos() {
		return this.quantidadeIntervalos;
	}

	/**
	 * @param quantidadeIntervalos Indica o número de intervalos do mapa.
	 */
	public void setQuantidadeIntervalos(long quantidadeIntervalos) {
		this.quantidadeIntervalos = quantidadeIntervalos;
	}

	/**
	 * @return Identifica como os valores deverão aparecer no mapa.
	 */
	public String getSglVisualizacaoMapa() {
		return this.sglVisualizacaoMapa;
	}

	/**
	 * @param sglVisualizacaoMapa Identifica como os valores deverão aparecer no mapa.
	 */
	public void setSglVisualizacaoMapa(String sglVisualizacaoMapa) {
		this.sglVisualizacaoMapa = sglVisualizacaoMapa;
	}

	public String getOrdemPontos() {
		return ordemPontos;
	}

	public void setOrdemPontos(String ordemPontos) {
		this.ordemPontos = ordemPontos;
	}

	/**
	 * @return Identificacao da area delimitada.
	 */
	public String getIdentificacaoArea() {
		return identificacaoArea;
	}

	public void setIdentificacaoArea(String identificacaoArea) {
		this.identificacaoArea = identificacaoArea;
	}

	/**
	 * @return Descricao fornecida para a area delimitada no mapa.
	 */
	public String getDescricaoArea() {
		return descricaoArea;
	}

	public void setDescricaoArea(String descricaoArea) {
		this.descricaoArea = descricaoArea;
	}

	/**
	 * @return Cor da area delimitada.
	 */
	public String getCorArea() {
		return corArea;
	}

	public void setCorArea(String corArea) {
		this.corArea = corArea;
	}

	/**
	 * @return Identifica se o agrupamento dos pontos deve ser feito.
	 */
	public boolean isAgruparPontos() {
		return agruparPontos;
	}

	public void setAgruparPontos(boolean agruparPontos) {
		this.agruparPontos = agruparPontos;
	}
	
	/**
	 * @return Texto da geolocalização.
	 */
	public String getTexto() {
		return this.texto;
	}

	/**
	 * @param texto Texto da geolocalização.
	 */
	public void setTexto(String texto) {
		this.texto = texto;
	}

	public String getTextoAjuda() {
		return textoAjuda;
	}

	public void setTextoAjuda(String textoAjuda) {
		this.textoAjuda = textoAjuda;
	}

	/**
	 * @return Forma de agrupamento dos dados (AGRUPADO ou SEMROTULOS).
	 */
	public String getSglAgruparDados() {
		return sglAgruparDados;
	}

	/**
	 * @param sglAgruparDados Forma de agrupamento dos dados (AGRUPADO ou SEMROTULOS).
	 */
	public void setSglAgruparDados(String sglAgruparDados) {
		// Changing the grouping mode here does not recompute percentAgrupamento or
		// percentOcultamento; those were fixed when the full constructor ran.
		this.sglAgruparDados = sglAgruparDados;
	}

	public BigDecimal getPercentAgrupamento() {
		return percentAgrupamento;
	}

	/**
	 * Stores the value as given. The full constructor's rule tying this percentage to
	 * sglAgruparDados is not applied here.
	 */
	public void setPercentAgrupamento(BigDecimal percentAgrupamento) {
		this.percentAgrupamento = percentAgrupamento;
	}

	public BigDecimal getPercentOcultamento() {
		return percentOcultamento;
	}

	/**
	 * Stores the value as given, with no check against percentAgrupamento or sglAgruparDados.
	 */
	public void setPercentOcultamento(BigDecimal percentOcultamento) {
		this.percentOcultamento = percentOcultamento;
	}

	public String getRotuloAgrupamento() {
		return rotuloAgrupamento;
	}

	public void setRotuloAgrupamento(String rotuloAgrupamento) {
		this.rotuloAgrupamento = rotuloAgrupamento;
	}

	public ComboTO getMascara() {
		return mascara;
	}

	public void setMascara(ComboTO mascara) {
		this.mascara = mascara;
	}

	/**
	 * @return Exemplo de aplicacao da mascara.
	 */
	public String getExemploMascara() {
		return exemploMascara;
	}

	public void setExemploMascara(String exemploMascara) {
		this.exemploMascara = exemploMascara;
	}

	public ComboTO getUnidadeMedida() {
		return unidadeMedida;
	}

	public void setUnidadeMedida(ComboTO unidadeMedida) {
		this.unidadeMedida = unidadeMedida;
	}

	/**
	 * Identificador do indicador conexao escolhido.
	 */
	public long getIdIndicadorConexao() {
		return idIndicadorConexao;
	}

	/**
	 * Identificador do indicador conexao escolhido.
	 */
	public void setIdIndicadorConexao(long idIndicadorConexao) {
		this.idIndicadorConexao = idIndicadorConexao;
	}

	/**
	 * Lista de conexoes do indicador.
	 */
	public List<ComboTO> getIndicadorConexaoList() {
		return indicadorConexaoList;
	}

	/**
	 * Lista de conexoes do indicador.
	 */
	public void setIndicadorConexaoList(List<ComboTO> indicadorConexaoList) {
		this.indicadorConexaoList = indicadorConexaoList;
	}

	/**
	 * @return Identificador do drilldown (Super-Indicador).
	 */
	public long getIdIndicadorSuperior() {
		return this.idIndicadorSuperior;
	}

	/**
	 * @param idIndicadorSuperior Identificador do drilldown (Super-Indicador).
	 */
	public void setIdIndicadorSuperior(long idIndicadorSuperior) {
		this.idIndicadorSuperior = idIndicadorSuperior;
	}

	public String getPathParent() {
		return pathParent;
	}

	public void setPathParent(String pathParent) {
		this.pathParent = pathParent;
	}

	/**
	 * @return Posição da legenda.
	 */
	public String getPosicaoLegenda() {
		return posicaoLegenda;
	}

	/**
	 * Informa qual a posição será alinhada a legenda.
	 */
	public void setPosicaoLegenda(String posicaoLegenda) {
		this.posicaoLegenda = posicaoLegenda;
	}

	public String getAlinhamentoLegenda() {
		return alinhamentoLegenda;
	}

	public void setAlinhamentoLegenda(String alinhamentoLegenda) {
		this.alinhamentoLegenda = alinhamentoLegenda;
	}

	/**
	 * @return Angulo dos rotulos do grafico.
	 */
	public long getValorAnguloRotulos() {
		return valorAnguloRotulos;
	}

	/**
	 * @param valorAnguloRotulos Angulo dos rotulos do grafico.
	 */
	public void setValorAnguloRotulos(long valorAnguloRotulos) {
		this.valorAnguloRotulos = valorAnguloRotulos;
	}

	/**
	 * @return Angulo dos rotulos de dados do grafico.
	 */
	public long getValorAnguloRotulosDados() {
		return valorAnguloRotulosDados;
	}

	/**
	 * @param valorAnguloRotulosDados Angulo dos rotulos de dados do grafico.
	 */
	public void setValorAnguloRotulosDados(long valorAnguloRotulosDados) {
		this.valorAnguloRotulosDados = valorAnguloRotulosDados;
	}

	public String getCampoUsuarioLogado() {
		return campoUsuarioLogado;
	}

	public void setCampoUsuarioLogado(String campoUsuarioLogado) {
		this.campoUsuarioLogado = campoUsuarioLogado;
	}

	public List<IndicadorParametroTO> getIndicadorParametroList() {
		return indicadorParametroList;
	}

	/**
	 * Keeps the caller's list object, so changes made through either reference are seen by both.
	 */
	public void setIndicadorParametroList(List<IndicadorParametroTO> indicadorParametroList) {
		this.indicadorParametroList = indicadorParametroList;
	}

	public List<IndicadorAgrupamentoTO> getIndicadorAgrupamentoList() {
		return indicadorAgrupamentoList;
	}

	/**
	 * Keeps the caller's list object, so changes made through either reference are seen by both.
	 */
	public void setIndicadorAgrupamentoList(List<IndicadorAgrupamentoTO> indicadorAgrupamentoList) {
		this.indicadorAgrupamentoList = indicadorAgrupamentoList;
	}

	/**
	 * @return Altura do grafico de funil.
	 */
	public long getAlturaFunil() {
		return alturaFunil;
	}

	/**
	 * @param alturaFunil Altura do grafico de funil.
	 */
	public void setAlturaFunil(long alturaFunil) {
		this.alturaFunil = alturaFunil;
	}

	/**
	 * @return Largura do grafico de funil.
	 */
	public long getLarguraFunil() {
		return larguraFunil;
	}

	/**
	 * @param larguraFunil Largura do grafico de funil.
	 */
	public void setLarguraFunil(long larguraFunil) {
		this.larguraFunil = larguraFunil;
	}

	/**
	 * @return Tempo limite de execucao da SQL.
	 */
	public long getTimeoutSql() {
		return timeoutSql;
	}

	/**
	 * @param timeoutSql Tempo limite de execucao da SQL.
	 */
	public void setTimeoutSql(long timeoutSql) {
		this.timeoutSql = timeoutSql;
	}

	/**
	 * @return Identifica se o tempo limite de execucao da SQL deve ser utilizado.
	 */
	public byte getIdnTimeoutSQL() {
		// Byte flag for whether timeoutSql applies. The boolean constructor writes 1 or 0; the
		// byte constructor and this setter accept any value.
		return idnTimeoutSQL;
	}

	/**
	 * @param idnTimeoutSQL Identifica se o tempo limite de execucao da SQL deve ser utilizado.
	 */
	public void setIdnTimeoutSQL(byte idnTimeoutSQL) {
		this.idnTimeoutSQL = idnTimeoutSQL;
	}

	/**
	 * @return Utilizado para identificar se o indicador deverá ser atualizado em determinada frequência.
	 */
	public String getSglFrequencia() {
		return sglFrequencia;
	}

	/**
	 * @param sglFrequencia Utilizado para identificar se o indicador deverá ser atualizado em determinada frequência.
	 */
	public void setSglFrequencia(String sglFrequencia) {
		this.sglFrequencia = sglFrequencia;
	}

	/**
	 * @return Utilizado para exibir o percentual na parte interna do grafico.
	 */
	public boolean isExibirPercentual() {
		return exibirPercentual;
	}

	/**
	 * @param exibirPercentual Utilizado para exibir o percentual na parte interna do grafico.
	 */
	public void setExibirPercentual(boolean exibirPercentual) {
		this.exibirPercentual = exibirPercentual;
	}

	/**
	 * @return Identifica se o indicador esta bloqueado.
	 */
	public byte getIdnBloqueado() {
		return idnBloqueado;
	}

	/**
	 * @param idnBloqueado Identifica se o indicador esta bloqueado.
	 */
	public void setIdnBloqueado(byte idnBloqueado) {
		this.idnBloqueado = idnBloqueado;
	}

	/**
	 * A boolean read through a get prefix, unlike the neighbouring is-accessors; the name must
	 * stay as it is for callers that use it.
	 */
	public boolean getIdnExibirFiltros() {
		return idnExibirFiltros;
	}

	public void setIdnExibirFiltros(boolean idnExibirFiltros) {
		this.idnExibirFiltros = idnExibirFiltros;
	}

	public boolean isIdnFixarPrimeiraLinha() {
		return idnFixarPrimeiraLinha;
	}

	public void setIdnFixarPrimeiraLinha(boolean idnFixarPrimeiraLinha) {
		this.idnFixarPrimeiraLinha = idnFixarPrimeiraLinha;
	}

	public boolean isIdnFixarUltimaLinha() {
		return idnFixarUltimaLinha;
	}

	public void setIdnFixarUltimaLinha(boolean idnFixarUltimaLinha) {
		this.idnFixarUltimaLinha = idnFixarUltimaLinha;
	}

	public boolean isIdnLinhasTiras() {
		return idnLinhasTiras;
	}

	public void setIdnLinhasTiras(boolean idnLinhasTiras) {
		this.idnLinhasTiras = idnLinhasTiras;
	}

	public boolean isExibirLinhasVerticais() {
		return exibirLinhasVerticais;
	}

	public void setExibirLinhasVerticais(boolean exibirLinhasVerticais) {
		this.exibirLinhasVerticais = exibirLinhasVerticais;
	}

	public boolean isIdnOcultarPontos() {
		return idnOcultarPontos;
	}

	public void setIdnOcultarPontos(boolean idnOcultarPontos) {
		this.idnOcultarPontos= idnOcultarPontos;
	}

	/**
	 * Cor da linha ordenada
	 * @return Cor da linha ordenada
	 */
	public String getCorOrdenada() {
		return corOrdenada;
	}

	/**
	 * Cor da linha ordenada
	 */
	public void setCorOrdenada(String corOrdenada) {
		this.corOrdenada = corOrdenada;
	}

	public byte getIdnInconsistente() {
		return idnInconsistente;
	}

	/**
	 * Taken as a byte by both constructors and stored unchanged.
	 */
	public void setIdnInconsistente(byte idnInconsistente) {
		this.idnInconsistente = idnInconsistente;
	}

	public String getDescricaoRota() {
		return descricaoRota;
	}

	public void setDescricaoRota(String descricaoRota) {
		this.descricaoRota = descricaoRota;
	}

	public String getIdentificadorRota() {
		return identificadorRota;
	}

	public void setIdentificadorRota(String identificadorRota) {
		this.identificadorRota = identificadorRota;
	}

	public String getDescricaoPonto() {
		return descricaoPonto;
	}

	public void setDescricaoPonto(String descricaoPonto) {
		this.descricaoPonto = descricaoPonto;
	}

	public String getImagem() {
		return imagem;
	}

	public void setImagem(String imagem) {
		this.imagem = imagem;
	}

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

	public String getDataPonto() {
		return dataPonto;
	}

	public void setDataPonto(String dataPonto) {
		this.dataPonto = dataPonto;
	}

	public String getHoraPonto() {
		return horaPonto;
	}

	public void setHoraPonto(String horaPonto) {
		this.horaPonto = horaPonto;
	}

	public String getIntensidade() {
		return intensidade;
	}

	public void setIntensidade(String intensidade) {
		this.intensidade = intensidade;
	}

	/**
	 * Distribuição de valores.
	 */
	public String getSglDistribuicaoValores() {
		return sglDistribuicaoValores;
	}

	/**
	 * Distribuicao de Valores.
	 */
	public void setSglDistribuicaoValores(String sglDistribuicaoValores) {
		this.sglDistribuicaoValores = sglDistribuicaoValores;
	}

	/**
	 * Tipo de rotulo do grafico de pizza.
	 */
	public String getSglRotuloPizza() {
		return sglRotuloPizza;
	}

	/**
	 * Tipo de rotulo do grafico de pizza.
	 */
	public void setSglRotuloPizza(String sglRotuloPizza) {
		this.sglRotuloPizza = sglRotuloPizza;
	}

	public byte getIdnExibirRotulosFatia() {
		return idnExibirRotulosFatia;
	}

	/**
	 * Passed through unchanged by both constructors, so it may hold any byte rather than only 0 or
	 * 1.
	 */
	public void setIdnExibirRotulosFatia(byte idnExibirRotulosFatia) {
		this.idnExibirRotulosFatia=idnExibirRotulosFatia;
	}

	/**
	 * Identifica o ângulo inicial do grafico de pizza.
	 * @return Identifica o ângulo inicial do grafico de pizza.
	 */
	public long getAnguloInicial() {
		return anguloInicial;
	}

	/**
	 * Identifica o ângulo inicial do grafico de pizza.
	 */
	public void setAnguloInicial(long anguloInicial) {
		this.anguloInicial = anguloInicial;
	}

	/**
	 * @return Angulo final do grafico.
	 */
	public long getAnguloFinal() {
		return anguloFinal;
	}

	/**
	 * @param anguloFinal Angulo final do grafico.
	 */
	public void setAnguloFinal(long anguloFinal) {
		this.anguloFinal = anguloFinal;
	}

	public byte getIdnTabelaPaginacao() {
		return idnTabelaPaginacao;
	}

	/**
	 * Passed through unchanged by both constructors, so it may hold any byte rather than only 0 or
	 * 1.
	 */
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

	public byte getIdnPercentualPorDimensao() {
		return idnPercentualPorDimensao;
	}

	public void setIdnPercentualPorDimensao(byte idnPercentualPorDimensao) {
		this.idnPercentualPorDimensao = idnPercentualPorDimensao;
	}

	/**
	 * Define o campo para agrupar os itens disponíveis no gráfico.
	 */
	public String getGanttAgruparPor() {
		return ganttAgruparPor;
	}

	/**
	 * @param ganttAgruparPor Define o campo para agrupar os itens disponíveis no gráfico.
	 */
	public void setGanttAgruparPor(String ganttAgruparPor) {
		this.ganttAgruparPor = ganttAgruparPor;
	}

	/**
	 * Descrição do item no gráfico.
	 */
	public String getGanttDescricao() {
		return ganttDescricao;
	}

	/**
	 * @param ganttDescricao Descrição do item no gráfico.
	 */
	public void setGanttDescricao(String ganttDescricao) {
		this.ganttDescricao = ganttDescricao;
	}

	/**
	 * Cor de exibição do item no gráfico.
	 */
	public String getGanttCor() {
		return ganttCor;
	}

	/**
	 * @param ganttCor Cor de exibição do item no gráfico.
	 */
	public void setGanttCor(String ganttCor) {
		this.ganttCor = ganttCor;
	}

	/**
	 * Data de início do item no gráfico.
	 */
	public String getGanttInicio() {
		return ganttInicio;
	}

	/**
	 * @param ganttInicio Data de início do item no gráfico.
	 */
	public void setGanttInicio(String ganttInicio) {
		this.ganttInicio = ganttInicio;
	}

	/**
	 * Data de fim do item no gráfico.
	 */
	public String getGanttFim() {
		return ganttFim;
	}

	/**
	 * @param ganttFim Data de fim do item no gráfico.
	 */
	public void setGanttFim(String ganttFim) {
		this.ganttFim = ganttFim;
	}

	/**
	 * Aplica um brilho interno celula.
	 */
	public boolean isGanttAplicarBrilho() {
		return ganttAplicarBrilho;
	}

	/**
	 * @param ganttAplicarBrilho Aplica um brilho interno celula.
	 */
	public void setGanttAplicarBrilho(boolean ganttAplicarBrilho) {
		this.ganttAplicarBrilho = ganttAplicarBrilho;
	}

	/**
	 * Limite do zoom inferior.
	 */
	public boolean isIdnLimiteInicioZoom() {
		return idnLimiteInicioZoom;
	}

	/**
	 * @param idnLimiteInicioZoom Limite do zoom inferior.
	 */
	public void setIdnLimiteInicioZoom(boolean idnLimiteInicioZoom) {
		this.idnLimiteInicioZoom = idnLimiteInicioZoom;
	}

	/**
	 * Limite do zoom superior.
	 */
	public boolean isIdnLimiteFimZoom() {
		return idnLimiteFimZoom;
	}

	/**
	 * @param idnLimiteFimZoom Limite do zoom superior.
	 */
	public void setIdnLimiteFimZoom(boolean idnLimiteFimZoom) {
		this.idnLimiteFimZoom = idnLimiteFimZoom;
	}

	/**
	 * Campo que informa o tempo milisegundo do limite do zoom inferior.
	 */
	public Long getLimiteInicioZoom() {
		return limiteInicioZoom;
	}

	/**
	 * @param limiteInicioZoom Campo que informa o tempo milisegundo do limite do zoom inferior.
	 */
	public void setLimiteInicioZoom(Long limiteInicioZoom) {
		this.limiteInicioZoom = limiteInicioZoom;
	}

	/**
	 * Campo que informa o tempo milisegundo do limite do zoom superior.
	 */
	public Long getLimiteFimZoom() {
		return limiteFimZoom;
	}

	/**
	 * @param limiteFimZoom Campo que informa o tempo milisegundo do limite do zoom superior.
	 */
	public void setLimiteFimZoom(Long limiteFimZoom) {
		this.limiteFimZoom = limiteFimZoom;
	}

	/**
	 * Quantidade de registros para exibicao.
	 */
	public String getQtdRegistrosExibir() {
		return qtdRegistrosExibir;
	}

	/**
	 * @param qtdRegistros Quantidade de registros para exibicao.
	 */
	public void setQtdRegistrosExibir(String qtdRegistros) {
		// Stores the value as given. Unlike the full constructor, null or "" is not replaced by
		// "50".
		this.qtdRegistrosExibir = qtdRegistros;
	}

	public ComboTO getConsulta() {
		return consulta;
	}

	public void setConsulta(ComboTO consulta) {
		this.consulta = consulta;
	}

	/**
	 * The accessors expose this as possuiFiltroGlobal (setPossuiFiltroGlobal and
	 * isPossuiFiltroGlobal), while the field itself carries the is prefix.
	 */
	public void setPossuiFiltroGlobal(boolean isPossuiFiltroGlobal) {
		this.isPossuiFiltroGlobal = isPossuiFiltroGlobal;
	}
	
	public boolean isPossuiFiltroGlobal() {
		return isPossuiFiltroGlobal;
	}

	/**
	 * @return Identifica se o limite inferior utilizará um valor manual.
	 */
	public byte getIdnLimiteInferiorFixoDir() {
		return this.idnLimiteInferiorFixoDir;
	}

	/**
	 * @return Identifica se o limite inferior utilizará um valor manual.
	 */
	public boolean getLimiteInferiorFixoDir() {
		// Same rule as getLimiteInferiorFixo applied to the right-axis flag: true only when
		// idnLimiteInferiorFixoDir is exactly 1.
		return (idnLimiteInferiorFixoDir == 1);
	}

	/**
	 * Despite the parameter name, this writes the right-axis flag idnLimiteInferiorFixoDir and
	 * leaves idnLimiteInferiorFixo untouched.
	 */
	public void setIdnLimiteInferiorFixoDir(byte idnLimiteInferiorFixo) {
		this.idnLimiteInferiorFixoDir = idnLimiteInferiorFixo;
	}

	public byte getIdnLimiteSuperiorFixoDir() {
		return this.idnLimiteSuperiorFixoDir;
	}

	public boolean getLimiteSuperiorFixoDir() {
		// True only when idnLimiteSuperiorFixoDir is exactly 1.
		return (idnLimiteSuperiorFixoDir == 1);
	}

	/**
	 * Despite the parameter name, this writes the right-axis flag idnLimiteSuperiorFixoDir and
	 * leaves idnLimiteSuperiorFixo untouched.
	 */
	public void setIdnLimiteSuperiorFixoDir(byte idnLimiteSuperiorFixo) {
		this.idnLimiteSuperiorFixoDir = idnLimiteSuperiorFixo;
	}

	/**
	 * @return Read - Permite configurar o DASHBOARD com um limite informado pelo usuario, para usar no grafico<br/>
	 * Se este campo nao for preenchido, o grafico ira utilizar este valor
	 */
	public Long getLimiteInferiorDir() {
		return this.limiteInferiorDir;
	}

	/**
	 * @param limiteInferior Read - Permite configurar o DASHBOARD com um limite informado pelo usuario, para usar no grafico<br/>
	 * Se este campo nao for preenchido, o grafico ira utilizar este valor
	 */
	public void setLimiteInferiorDir(Long limiteInferior) {
		// Writes limiteInferiorDir only. The parameter shares the left-axis field's name, but the
		// left-axis limit and the zoom limits are untouched.
		this.limiteInferiorDir = limiteInferior;
	}

	/**
	 * @return  Permite configurar o DASHBOARD com um limite informado pelo usuario, para usar no grafico<br/>
	 * Se este campo nao for preenchido, o grafico ira utilizar este valor
	 */
	public Long getLimiteSuperiorDir() {
		return this.limiteSuperiorDir;
	}

	/**
	 * @param limiteSuperior Permite configurar o DASHBOARD com um limite informado pelo usuario, para usar no grafico<br/>
	 * Se este campo nao for preenchido, o grafico ira utilizar este valor
	 */
	public void setLimiteSuperiorDir(Long limiteSuperior) {
		// Writes limiteSuperiorDir only. The left-axis limit and limiteFimZoom are untouched.
		this.limiteSuperiorDir = limiteSuperior;
	}
	public String getTextoAjudaAvancada() {
		return textoAjudaAvancada;
	}

	public void setTextoAjudaAvancada(String textoAjudaAvancada) {
		this.textoAjudaAvancada = textoAjudaAvancada;
	}
}
