/*
 * Holds one per-product sales configuration record. It stores validity dates, three byte flags, a
 * suggested quantity, offer amounts, and references to context entities such as price table,
 * segment, partner, locations, city, federative unit, payment condition, user and discount.
 * ORMLite maps the annotated fields to the table ProdutoConfigVenda, with each reference in its
 * own id column, and Envers audits changes where the class is mapped through Hibernate. The class
 * only stores values and checks none of them. getPK and setPK forward to idProdutoConfigVenda.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IPrimaryKeyLongType;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
@DatabaseTable(tableName = "ProdutoConfigVenda")
public class ProdutoConfigVenda implements IPrimaryKey {

	/**
	 * persisted = false keeps ORMLite from treating the serialization constant as a column.
	 */
	@DatabaseField(persisted = false)
	private static final long serialVersionUID = 1L;
	
	/**
	 * Exposes the id through IPrimaryKey. After ORMLite creates a row, this returns the generated
	 * value. Calling setPK(n) before the create lets n be inserted, because allowGeneratedIdInsert
	 * is on.
	 */
	public long getPK() {
		return this.getIdProdutoConfigVenda();
	}

	public void setPK(final long pk) {
		this.setIdProdutoConfigVenda(pk);	
	}

	/**
	 * The database generates this id on insert while the field is still 0. With
	 * allowGeneratedIdInsert, a non-zero value already set is inserted as given instead, so an id
	 * of 42 received from elsewhere is kept.
	 */
	@DatabaseField(generatedId = true, allowGeneratedIdInsert = true)
	private long idProdutoConfigVenda;
	
	@DatabaseField
	private String descricao;
	
	/**
	 * DATE_LONG stores the date as a long count of milliseconds since the epoch, so a Date one
	 * second after the epoch is stored as 1000. A null stays null.
	 */
	@DatabaseField(dataType = DataType.DATE_LONG)
	private Date dataInicioVigencia;
	
	/**
	 * Uses the same encoding. Nothing here checks that the end is not before the start, and either
	 * date may be null.
	 */
	@DatabaseField(dataType = DataType.DATE_LONG)
	private Date dataFimVigencia;
	
	/**
	 * The three flags are NOT NULL columns that start at 0 in a new object. The byte type accepts
	 * any value, and nothing here keeps them to 0 or 1.
	 */
	@DatabaseField(canBeNull = false)
	private byte idnLancamento = 0;
	
	@DatabaseField(canBeNull = false)
	private byte idnOferta = 0;
	
	@DatabaseField(canBeNull = false)
	private byte idnSugestao = 0;
	
	/**
	 * The amount fields are nullable BigDecimal values with no scale or range enforced here. An
	 * offer may therefore carry a fixed discount, a percentage, a price, all of them or none.
	 * Which one applies is not decided in this class.
	 */
	@DatabaseField
	private BigDecimal quantidadeSugestao;
	
	@DatabaseField
	private BigDecimal valorDescontoOferta;
	
	@DatabaseField
	private BigDecimal percentualDescontoOferta;
	
	@DatabaseField
	private BigDecimal precoOferta;
	
	/**
	 * This is the only reference declared NOT NULL, so the table refuses a row without a product.
	 * Like every reference below, it is stored in one column named after the referenced id, and
	 * IPrimaryKeyLongType handles the conversion between object and column.
	 */
	@DatabaseField(columnName = "idProduto", persisterClass = IPrimaryKeyLongType.class, canBeNull = false)
	private Produto produto;
	
	@DatabaseField(columnName = "idTabelaPrecoProduto", persisterClass = IPrimaryKeyLongType.class)
	private TabelaPrecoProduto tabelaPrecoProduto;
	
	@DatabaseField(columnName = "idTabelaPreco", persisterClass = IPrimaryKeyLongType.class)
	private TabelaPreco tabelaPreco;
	
	@DatabaseField(columnName = "idSegmento", persisterClass = IPrimaryKeyLongType.class)
	private Segmento segmento;
	
	@DatabaseField(columnName = "idParceiro", persisterClass = IPrimaryKeyLongType.class)
	private Parceiro parceiro;
	
	@DatabaseField(columnName = "idLocal", persisterClass = IPrimaryKeyLongType.class)
	private Local local;
	
	/**
	 * Uses the same Local type as local but its own idLocalFilial column, so one record can point
	 * at two different locations, for example idLocal 3 and idLocalFilial 5.
	 */
	@DatabaseField(columnName = "idLocalFilial", persisterClass = IPrimaryKeyLongType.class)
	private Local localFilial;
	
	@DatabaseField(columnName = "idGrupoParceiro", persisterClass = IPrimaryKeyLongType.class)
	private GrupoParceiro grupoParceiro;
	
	@DatabaseField(columnName = "idTipoPedido", persisterClass = IPrimaryKeyLongType.class)
	private TipoPedido tipoPedido;
	
	@DatabaseField(columnName = "idCidade", persisterClass = IPrimaryKeyLongType.class)
	private Cidade cidade;
	
	@DatabaseField(columnName = "idUnidadeFederativa", persisterClass = IPrimaryKeyLongType.class)
	private UnidadeFederativa unidadeFederativa;
	
	@DatabaseField(columnName = "idTipologia", persisterClass = IPrimaryKeyLongType.class)
	private Tipologia tipologia;
	
	@DatabaseField(columnName = "idClassificacaoParceiro", persisterClass = IPrimaryKeyLongType.class)
	private ClassificacaoParceiro classificacaoParceiro;
	
	@DatabaseField(columnName = "idProdutoGrade", persisterClass = IPrimaryKeyLongType.class)
	private ProdutoGrade produtoGrade;
	
	@DatabaseField(columnName = "idCor", persisterClass = IPrimaryKeyLongType.class)
	private Cor cor;
	
	@DatabaseField(columnName = "idTamanho", persisterClass = IPrimaryKeyLongType.class)
	private Tamanho tamanho;	
	
	@DatabaseField(columnName = "idSugestaoVenda", persisterClass = IPrimaryKeyLongType.class)
	private SugestaoVenda sugestaoVenda;
	
	@DatabaseField(columnName = "idCondicaoPagamento", persisterClass = IPrimaryKeyLongType.class)
	private CondicaoPagamento condicaoPagamento;
	
	@DatabaseField(columnName = "idUsuario", persisterClass = IPrimaryKeyLongType.class)
	private Usuario usuario;
	
	@DatabaseField(columnName = "idDesconto", persisterClass = IPrimaryKeyLongType.class)
	private Desconto desconto;
	
	private String observacao;
	
	private String codigoERP;
	
	/**
	 * Unlike codigoERP, the version is a mapped column, so it is saved and loaded with the row. A
	 * new object starts at 0.
	 */
	@DatabaseField
	private long wsVersao;
	
	public long getIdProdutoConfigVenda() {
		return idProdutoConfigVenda;
	}

	public void setIdProdutoConfigVenda(final long idProdutoConfigVenda) {
		this.idProdutoConfigVenda = idProdutoConfigVenda;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(final String descricao) {
		this.descricao = descricao;
	}

	public Date getDataInicioVigencia() {
		return dataInicioVigencia;
	}

	public void setDataInicioVigencia(final Date dataInicioVigencia) {
		this.dataInicioVigencia = dataInicioVigencia;
	}

	public Date getDataFimVigencia() {
		return dataFimVigencia;
	}

	public void setDataFimVigencia(final Date dataFimVigencia) {
		this.dataFimVigencia = dataFimVigencia;
	}

	public byte getIdnLancamento() {
		return idnLancamento;
	}

	public void setIdnLancamento(final byte idnLancamento) {
		this.idnLancamento = idnLancamento;
	}

	public byte getIdnOferta() {
		return idnOferta;
	}

	public void setIdnOferta(final byte idnOferta) {
		this.idnOferta = idnOferta;
	}

	public byte getIdnSugestao() {
		return idnSugestao;
	}

	public void setIdnSugestao(final byte idnSugestao) {
		this.idnSugestao = idnSugestao;
	}

	public BigDecimal getQuantidadeSugestao() {
		return quantidadeSugestao;
	}

	public void setQuantidadeSugestao(final BigDecimal quantidadeSugestao) {
		this.quantidadeSugestao = quantidadeSugestao;
	}

	public BigDecimal getValorDescontoOferta() {
		return valorDescontoOferta;
	}

	public void setValorDescontoOferta(final BigDecimal valorDescontoOferta) {
		this.valorDescontoOferta = valorDescontoOferta;
	}
	
	public BigDecimal getPercentualDescontoOferta() {
		return percentualDescontoOferta;
	}

	public void setPercentualDescontoOferta(
			BigDecimal percentualDescontoOferta) {
		this.percentualDescontoOferta = percentualDescontoOferta;
	}

	public BigDecimal getPrecoOferta() {
		return precoOferta;
	}

	public void setPrecoOferta(BigDecimal precoOferta) {
		this.precoOferta = precoOferta;
	}

	public Produto getProduto() {
		return produto;
	}

	public void setProduto(final Produto produto) {
		this.produto = produto;
	}

	public TabelaPrecoProduto getTabelaPrecoProduto() {
		return tabelaPrecoProduto;
	}

	public void setTabelaPrecoProduto(
			final TabelaPrecoProduto tabelaPrecoProduto) {
		this.tabelaPrecoProduto = tabelaPrecoProduto;
	}

	public TabelaPreco getTabelaPreco() {
		return tabelaPreco;
	}

	public void setTabelaPreco(final TabelaPreco tabelaPreco) {
		this.tabelaPreco = tabelaPreco;
	}

	public Segmento getSegmento() {
		return segmento;
	}

	public void setSegmento(final Segmento segmento) {
		this.segmento = segmento;
	}

	public Parceiro getParceiro() {
		return parceiro;
	}

	public void setParceiro(final Parceiro parceiro) {
		this.parceiro = parceiro;
	}

	public Local getLocal() {
		return local;
	}

	public void setLocal(final Local local) {
		this.local = local;
	}

	public Local getLocalFilial() {
		return localFilial;
	}

	public void setLocalFilial(final Local localFilial) {
		this.localFilial = localFilial;
	}

	public GrupoParceiro getGrupoParceiro() {
		return grupoParceiro;
	}

	public void setGrupoParceiro(final GrupoParceiro grupoParceiro) {
		this.grupoParceiro = grupoParceiro;
	}

	public TipoPedido getTipoPedido() {
		return tipoPedido;
	}

	public void setTipoPedido(final TipoPedido tipoPedido) {
		this.tipoPedido = tipoPedido;
	}

	public Cidade getCidade() {
		return cidade;
	}

	public void setCidade(final Cidade cidade) {
		this.cidade = cidade;
	}

	public UnidadeFederativa getUnidadeFederativa() {
		return unidadeFederativa;
	}

	public void setUnidadeFederativa(
			final UnidadeFederativa unidadeFederativa) {
		this.unidadeFederativa = unidadeFederativa;
	}

	public Tipologia getTipologia() {
		return tipologia;
	}

	public void setTipologia(final Tipologia tipologia) {
		this.tipologia = tipologia;
	}

	public ClassificacaoParceiro getClassificacaoParceiro() {
		return classificacaoParceiro;
	}

	public void setClassificacaoParceiro(
			final ClassificacaoParceiro classificacaoParceiro) {
		this.classificacaoParceiro = classificacaoParceiro;
	}

	public Cor getCor() {
		return cor;
	}

	public void setCor(final Cor cor) {
		this.cor = cor;
	}

	public Tamanho getTamanho() {
		return tamanho;
	}

	public void setTamanho(final Tamanho tamanho) {
		this.tamanho = tamanho;
	}
	
	public ProdutoGrade getProdutoGrade() {
		return produtoGrade;
	}

	public void setProdutoGrade(ProdutoGrade produtoGrade) {
		this.produtoGrade = produtoGrade;
	}

	public SugestaoVenda getSugestaoVenda() {
		return sugestaoVenda;
	}

	public void setSugestaoVenda(final SugestaoVenda sugestaoVenda) {
		this.sugestaoVenda = sugestaoVenda;
	}

	public CondicaoPagamento getCondicaoPagamento() {
		return condicaoPagamento;
	}

	public void setCondicaoPagamento(
			final CondicaoPagamento condicaoPagamento) {
		this.condicaoPagamento = condicaoPagamento;
	}

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(final Usuario usuario) {
		this.usuario = usuario;
	}

	public Desconto getDesconto() {
		return desconto;
	}

	public void setDesconto(final Desconto desconto) {
		this.desconto = desconto;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(final String observacao) {
		this.observacao = observacao;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(final String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(final long wsVersao) {
		this.wsVersao = wsVersao;
	}

	/**
	 * Static accessor for the serialization constant. It returns 1 and reads no instance state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
