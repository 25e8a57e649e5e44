/*
 * Carries one discount rule as a plain mutable bean: amounts, percentage and quantity ranges, a
 * vigency period, nullable Long ids for the dimensions named in the field comments, two byte
 * flags, the exceeding-logic code and a validation map. Both constructors only assign fields. No
 * accessor validates, converts or copies anything. Any rule about ranges, required ids or allowed
 * codes therefore belongs to the code that fills or reads the object.
 */
package com.dorrotec.sim3g.modulo.pedido.api.desconto.to;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

/**
 * Does not override equals or hashCode, so two instances with the same pk or chave still differ in
 * collections. For example, contains or remove on a List<DescontoTO> matches only the same object
 * reference.
 */
public class DescontoTO {

	/**
	 * Maps a string key to a Boolean. No constructor sets it, so it is null until setValidacoes is
	 * called, and readers must allow for that.
	 */
	private Map<String, Boolean> validacoes;
	
	/** PK */
	private long pk;
	
	/** Chave do desconto*/
	private String chave;
	
	/** Descricao do desconto*/
	private String descricao;
	
	/** Sigla do desconto*/
	private String siglaDesconto;
	
	/** Valor do desconto*/
	private BigDecimal valor;
	
	/** Percentual do desconto*/
	private BigDecimal percentual;
	
	/** Percetual inicial do desconto*/
	private BigDecimal percentualInicial;
	
	/** Percentual final do desconto*/
	private BigDecimal percentualFinal;
	
	/** Quantidade mínima do desconto*/
	private BigDecimal quantidadeMinima;
	
	/** Quantidade máxima do desconto*/
	private BigDecimal quantidadeMaxima;
	
	/** Inicio da vigencia do desconto*/
	private Date inicioVigencia;
	
	/** Fim da vigencia do desconto*/
	private Date fimVigencia;
	
	/** Segmento do desconto*/
	private Long idSegmento;
	
	/** Unidade do desconto*/
	private Long idUnidade;

	/** Regiao do desconto*/
	private Long idRegiao;

	/** Unidade Federativa do desconto*/
	private Long idUnidadeFederativa;
	
	/** Profissional do desconto*/
	private Long idProfissional;
	
	/** Grupo do Parceiro do desconto*/
	private Long idGrupoParceiro;
	
	/** Parceiro do desconto*/
	private Long idParceiro;
	
	/** Local do desconto*/
	private Long idLocal;
	
	/** Tipologia do desconto*/
	private Long idTipologia;
	
	/** Grupo de Produto do desconto*/
	private Long idGrupoProduto;
	
	/** Produto do desconto*/
	private Long idProduto;
	
	/** Tabela de Preço do Produto do desconto*/
	private Long idTabelaPrecoProduto;
	
	/** Condicao de Pagamento do desconto*/
	private Long idCondicaoPagamento;
	
	/** Tabela de Preço do Desconto*/
	private Long idTabelaPreco;
	
	/** Marca do desconto*/
	private Long idMarca;
	
	/** Linha do desconto*/
	private Long idLinha;
	
	/** Tipo do pedido do desconto*/
	private Long idTipoPedido;

	/** determina se um desconto aplica automáticamente*/
	private byte idnAplicaAutomatico;
	
	/** Perfil de Acesso do desconto*/
	private Long idPerfilAcesso;
	
	/** Grupo de Usuário do desconto*/
	private Long idGrupoUsuario;
	
	/** Embalagem do Desconto*/
	private Long idEmbalagem;
	
	/** Tipo do Produto */
	private Long idTipoProduto;
	
	/** Cidade do Desconto*/
	private Long idCidade;
	
	/** Classificação do Parceiro do Desconto*/
	private Long idClassificacaoParceiro;
	
	/** Tipo do frete*/
	private Long idTipoFrete;
	
	/** Estoque*/
	private Long idTipoEstoque;
	
	/** Lógica a ser executada Bloquear Alteração ou Gerar aprovação*/
	private String sglLogicaExceder;
	
	/** Desconto Ativo ou Inativo*/
	private byte idnAtivo;
	
	/**
	 * Leaves every object field null and sets pk and both byte flags to 0; callers fill the
	 * instance afterwards through the setters.
	 */
	public DescontoTO() {
	}
	
	/**
	 * Assigns every field except validacoes, in declaration order. With runs of adjacent Long
	 * parameters, a swapped pair still compiles, so match arguments by name. Note that
	 * idTabelaPrecoProduto comes before idCondicaoPagamento and idTabelaPreco.
	 */
	public DescontoTO(long pk, String chave, String descricao, String siglaDesconto, BigDecimal valor,
			BigDecimal percentual, BigDecimal percentualInicial, BigDecimal percentualFinal,
			BigDecimal quantidadeMinima, BigDecimal quantidadeMaxima, Date inicioVigencia, Date fimVigencia,
			Long idSegmento, Long idUnidade, Long idRegiao, Long idUnidadeFederativa, Long idProfissional, Long idGrupoParceiro,
			Long idParceiro, Long idLocal, Long idTipologia, Long idGrupoProduto, Long idProduto, Long idTabelaPrecoProduto,
			Long idCondicaoPagamento, Long idTabelaPreco, Long idMarca, Long idLinha, Long idTipoPedido,
			byte idnAplicaAutomatico, Long idPerfilAcesso, Long idGrupoUsuario, Long idEmbalagem, Long idTipoProduto,
			Long idCidade, Long idClassificacaoParceiro, Long idTipoFrete, Long idTipoEstoque, String sglLogicaExceder, byte idnAtivo) {
		super();
		this.pk = pk;
		this.chave = chave;
		this.descricao = descricao;
		this.siglaDesconto = siglaDesconto;
		// Stores the BigDecimal references as given; BigDecimal is immutable, so sharing them
		// cannot change this object's values later, and null is accepted for any amount.
		this.valor = valor;
		this.percentual = percentual;
		// No ordering is enforced between percentualInicial and percentualFinal, or between
		// quantidadeMinima and quantidadeMaxima; a range such as 10 to 5 is stored unchanged.
		this.percentualInicial = percentualInicial;
		this.percentualFinal = percentualFinal;
		this.quantidadeMinima = quantidadeMinima;
		this.quantidadeMaxima = quantidadeMaxima;
		// Keeps the caller's Date objects, not copies, so changing such a Date after construction
		// also changes this discount's vigency. Nothing checks that inicioVigencia falls before
		// fimVigencia.
		this.inicioVigencia = inicioVigencia;
		this.fimVigencia = fimVigencia;
		this.idSegmento = idSegmento;
		this.idUnidade = idUnidade;
		this.idRegiao = idRegiao;
		this.idUnidadeFederativa = idUnidadeFederativa;
		this.idProfissional = idProfissional;
		this.idGrupoParceiro = idGrupoParceiro;
		this.idParceiro = idParceiro;
		this.idLocal = idLocal;
		this.idTipologia = idTipologia;
		this.idGrupoProduto = idGrupoProduto;
		this.idProduto = idProduto;
		this.idTabelaPrecoProduto = idTabelaPrecoProduto;
		this.idCondicaoPagamento = idCondicaoPagamento;
		this.idTabelaPreco = idTabelaPreco;
		this.idMarca = idMarca;
		this.idLinha = idLinha;
		this.idTipoPedido = idTipoPedido;
		// Any byte value is stored as given for both flags.
		this.idnAplicaAutomatico = idnAplicaAutomatico;
		this.idPerfilAcesso = idPerfilAcesso;
		this.idGrupoUsuario = idGrupoUsuario;
		this.idEmbalagem = idEmbalagem;
		this.idTipoProduto = idTipoProduto;
		this.idCidade = idCidade;
		this.idClassificacaoParceiro = idClassificacaoParceiro;
		this.idTipoFrete = idTipoFrete;
		this.idTipoEstoque = idTipoEstoque;
		// Any string is accepted here, including null; nothing checks it against
		// ESglTipoDesconto's codes BLQ and APR.
		this.sglLogicaExceder = sglLogicaExceder;
		this.idnAtivo = idnAtivo;
	}

	public long getPk() {
		return pk;
	}

	/**
	 * pk is primitive, so it is never null and reads 0 until set; unlike the Long ids, it cannot
	 * signal absence.
	 */
	public void setPk(long pk) {
		this.pk = pk;
	}

	public String getChave() {
		return chave;
	}

	public void setChave(String chave) {
		this.chave = chave;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	
	public String getSiglaDesconto() {
		return siglaDesconto;
	}

	public void setSiglaDesconto(String siglaDesconto) {
		this.siglaDesconto = siglaDesconto;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public BigDecimal getPercentual() {
		return percentual;
	}

	public void setPercentual(BigDecimal percentual) {
		this.percentual = percentual;
	}

	public BigDecimal getPercentualInicial() {
		return percentualInicial;
	}

	public void setPercentualInicial(BigDecimal percentualInicial) {
		this.percentualInicial = percentualInicial;
	}

	public BigDecimal getPercentualFinal() {
		return percentualFinal;
	}

	public void setPercentualFinal(BigDecimal percentualFinal) {
		this.percentualFinal = percentualFinal;
	}

	public BigDecimal getQuantidadeMinima() {
		return quantidadeMinima;
	}

	public void setQuantidadeMinima(BigDecimal quantidadeMinima) {
		this.quantidadeMinima = quantidadeMinima;
	}

	public BigDecimal getQuantidadeMaxima() {
		return quantidadeMaxima;
	}

	public void setQuantidadeMaxima(BigDecimal quantidadeMaxima) {
		this.quantidadeMaxima = quantidadeMaxima;
	}

	/**
	 * Returns the stored Date itself, so a caller that mutates it, for example with setTime,
	 * changes this discount's start date.
	 */
	public Date getInicioVigencia() {
		return inicioVigencia;
	}

	public void setInicioVigencia(Date inicioVigencia) {
		this.inicioVigencia = inicioVigencia;
	}

	public Date getFimVigencia() {
		return fimVigencia;
	}

	public void setFimVigencia(Date fimVigencia) {
		this.fimVigencia = fimVigencia;
	}

	/**
	 * Each Long id getter returns null when the id was never set, so unboxing the result into a
	 * long throws NullPointerException.
	 */
	public Long getIdSegmento() {
		return idSegmento;
	}

	public void setIdSegmento(Long idSegmento) {
		this.idSegmento = idSegmento;
	}

	public Long getIdUnidade() {
		return idUnidade;
	}

	public void setIdUnidade(Long idUnidade) {
		this.idUnidade = idUnidade;
	}

	public Long getIdRegiao() {
		return idRegiao;
	}

	public void setIdRegiao(Long idRegiao) {
		this.idRegiao = idRegiao;
	}

	public Long getIdUnidadeFederativa() {
		return idUnidadeFederativa;
	}

	public void setIdUnidadeFederativa(Long idUnidadeFederativa) {
		this.idUnidadeFederativa = idUnidadeFederativa;
	}

	public Long getIdProfissional() {
		return idProfissional;
	}

	public void setIdProfissional(Long idProfissional) {
		this.idProfissional = idProfissional;
	}

	public Long getIdGrupoParceiro() {
		return idGrupoParceiro;
	}

	public void setIdGrupoParceiro(Long idGrupoParceiro) {
		this.idGrupoParceiro = idGrupoParceiro;
	}

	public Long getIdParceiro() {
		return idParceiro;
	}

	public void setIdParceiro(Long idParceiro) {
		this.idParceiro = idParceiro;
	}

	public Long getIdLocal() {
		return idLocal;
	}

	public void setIdLocal(Long idLocal) {
		this.idLocal = idLocal;
	}

	public Long getIdTipologia() {
		return idTipologia;
	}

	public void setIdTipologia(Long idTipologia) {
		this.idTipologia = idTipologia;
	}

	public Long getIdGrupoProduto() {
		return idGrupoProduto;
	}

	public void setIdGrupoProduto(Long idGrupoProduto) {
		this.idGrupoProduto = idGrupoProduto;
	}

	public Long getIdProduto() {
		return idProduto;
	}

	public void setIdProduto(Long idProduto) {
		this.idProduto = idProduto;
	}

	/**
	 * idTabelaPreco and idTabelaPrecoProduto are separate fields with separate accessors; both are
	 * Long, so mixing them up compiles without warning.
	 */
	public Long getIdTabelaPreco() {
		return idTabelaPreco;
	}

	public void setIdTabelaPreco(Long idTabelaPreco) {
		this.idTabelaPreco = idTabelaPreco;
	}

	public Long getIdCondicaoPagamento() {
		return idCondicaoPagamento;
	}

	public void setIdCondicaoPagamento(Long idCondicaoPagamento) {
		this.idCondicaoPagamento = idCondicaoPagamento;
	}

	public Long getIdTabelaPrecoProduto() {
		return idTabelaPrecoProduto;
	}

	public void setIdTabelaPrecoProduto(Long idTabelaPrecoProduto) {
		this.idTabelaPrecoProduto = idTabelaPrecoProduto;
	}

	public Long getIdMarca() {
		return idMarca;
	}

	public void setIdMarca(Long idMarca) {
		this.idMarca = idMarca;
	}

	public Long getIdLinha() {
		return idLinha;
	}

	public void setIdLinha(Long idLinha) {
		this.idLinha = idLinha;
	}

	public Long getIdTipoPedido() {
		return idTipoPedido;
	}

	public void setIdTipoPedido(Long idTipoPedido) {
		this.idTipoPedido = idTipoPedido;
	}

	/**
	 * Returns the map itself rather than a copy, so entries a caller adds or removes change this
	 * object's validations; the value is null on a new instance.
	 */
	public Map<String, Boolean> getValidacoes() {
		return validacoes;
	}

	/**
	 * Keeps the passed map by reference, so later changes made by whoever built it show up here.
	 */
	public void setValidacoes(Map<String, Boolean> validacoes) {
		this.validacoes = validacoes;
	}

	/**
	 * Returns the raw byte flag, which is 0 on a new instance because byte fields default to zero.
	 */
	public byte getIdnAplicaAutomatico() {
		return idnAplicaAutomatico;
	}

	public void setIdnAplicaAutomatico(byte idnAplicaAutomatico) {
		this.idnAplicaAutomatico = idnAplicaAutomatico;
	}

	public Long getIdPerfilAcesso() {
		return idPerfilAcesso;
	}

	public void setIdPerfilAcesso(Long idPerfilAcesso) {
		this.idPerfilAcesso = idPerfilAcesso;
	}

	public Long getIdGrupoUsuario() {
		return idGrupoUsuario;
	}

	public void setIdGrupoUsuario(Long idGrupoUsuario) {
		this.idGrupoUsuario = idGrupoUsuario;
	}

	public Long getIdEmbalagem() {
		return idEmbalagem;
	}

	public void setIdEmbalagem(Long idEmbalagem) {
		this.idEmbalagem = idEmbalagem;
	}

	public Long getIdTipoProduto() {
		return idTipoProduto;
	}

	public void setIdTipoProduto(Long idTipoProduto) {
		this.idTipoProduto = idTipoProduto;
	}

	public Long getIdCidade() {
		return idCidade;
	}

	public void setIdCidade(Long idCidade) {
		this.idCidade = idCidade;
	}

	public Long getIdClassificacaoParceiro() {
		return idClassificacaoParceiro;
	}

	public void setIdClassificacaoParceiro(Long idClassificacaoParceiro) {
		this.idClassificacaoParceiro = idClassificacaoParceiro;
	}

	public Long getIdTipoFrete() {
		return idTipoFrete;
	}

	public void setIdTipoFrete(Long idTipoFrete) {
		this.idTipoFrete = idTipoFrete;
	}

	public Long getIdTipoEstoque() {
		return idTipoEstoque;
	}

	public void setIdTipoEstoque(Long idTipoEstoque) {
		this.idTipoEstoque = idTipoEstoque;
	}

	/**
	 * Returns the stored code string. Nothing here converts it to an ESglTipoDesconto constant, so
	 * callers compare it with each constant's getSglLogicaExceder.
	 */
	public String getSglLogicaExceder() {
		return sglLogicaExceder;
	}

	public void setSglLogicaExceder(String sglLogicaExceder) {
		this.sglLogicaExceder = sglLogicaExceder;
	}

	/**
	 * Returns the active flag as a raw byte; nothing converts it to boolean, so callers compare
	 * the number themselves.
	 */
	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}
	
}
