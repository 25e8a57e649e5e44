/*
 * Holds one product-level pricing record for an Operacao, mapped for two persistence layers at
 * once. Envers auditing covers it on the Hibernate side, and ORMLite annotations map each field to
 * a column of the OperacaoProduto table. Besides values, quantity ranges and a validity window, it
 * links a Produto, Pedido, destination UF, Segmento, Parceiro, two Locals, a GrupoProduto and a
 * Usuario. Each link is written into its own id column by the IPrimaryKeyLongType persister. getPK
 * and setPK delegate to the named id accessors, and getIdnAtivo and getDescricao satisfy IIdnAtivo
 * and IDescricao by returning stored fields unchanged.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IPrimaryKeyLongType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

/**
 * Envers audits changes, and ORMLite maps the class to the table named OperacaoProduto; renaming
 * the class does not change that table name.
 */
@Audited
@DatabaseTable(tableName = "OperacaoProduto")
public class OperacaoProduto implements IPrimaryKey, IDescricao, IIdnAtivo {

	private static final long serialVersionUID = 1L;

	/**
	 * ORMLite generates this id on insert. allowGeneratedIdInsert lets a record whose id is
	 * already set to a non-default value, that is not 0, be inserted with that id instead of a
	 * generated one.
	 */
	@DatabaseField(generatedId = true, allowGeneratedIdInsert = true)
	private long idOperacaoProduto;

	@DatabaseField
	private String codigo;

	@DatabaseField
	private BigDecimal quantidade;

	/**
	 * Primitive byte, so it is 0 until set; it is the value IIdnAtivo callers read through
	 * getIdnAtivo.
	 */
	@DatabaseField
	private byte idnAtivo;

	/**
	 * Dates are held by reference, not copied, so mutating a passed or returned Date changes the
	 * record that ORMLite will persist.
	 */
	@DatabaseField
	private Date dataInicioVigencia;

	@DatabaseField
	private Date dataFimVigencia;

	@DatabaseField
	private BigDecimal percentualBaseCalculo;

	/**
	 * No ordering or null check against valorMaximo happens here; the value is stored as given.
	 */
	@DatabaseField
	private BigDecimal valorMinimo;

	@DatabaseField
	private BigDecimal valorMaximo;

	@DatabaseField
	private BigDecimal valor;

	@DatabaseField
	private String descricao;

	/**
	 * The quantity range is not validated; minimum above maximum is accepted.
	 */
	@DatabaseField
	private BigDecimal quantidadeMinima;

	@DatabaseField
	private BigDecimal quantidadeMaxima;

	/**
	 * The related Produto is stored in the idProduto column through the IPrimaryKeyLongType
	 * persister rather than as columns of its own; the other linked objects below follow the same
	 * pattern with their named columns.
	 */
	@DatabaseField(columnName = "idProduto", persisterClass = IPrimaryKeyLongType.class)
	private Produto produto;

	@DatabaseField(columnName = "idPedido", persisterClass = IPrimaryKeyLongType.class)
	private Pedido pedido;

	/**
	 * The column name idUfDestino differs from the field name, so queries written against the
	 * table must use the column name.
	 */
	@DatabaseField(columnName = "idUfDestino", persisterClass = IPrimaryKeyLongType.class)
	private UnidadeFederativa ufDestino;

	@DatabaseField(columnName = "idOperacao", persisterClass = IPrimaryKeyLongType.class)
	private Operacao operacao;

	@DatabaseField(columnName = "idSegmento", persisterClass = IPrimaryKeyLongType.class)
	private Segmento segmento;

	/**
	 * Free strings mapped to columns named after the fields, since no columnName is given.
	 */
	@DatabaseField
	private String relCatalise;

	@DatabaseField
	private String relVolume;

	@DatabaseField(columnName = "idParceiro", persisterClass = IPrimaryKeyLongType.class)
	private Parceiro parceiro;

	/**
	 * local and localFilial share the Local type but persist to separate columns, idLocal and
	 * idLocalFilial, so swapping them compiles but stores the wrong place.
	 */
	@DatabaseField(columnName = "idLocal", persisterClass = IPrimaryKeyLongType.class)
	private Local local;

	@DatabaseField
	private String observacao;

	@DatabaseField(columnName = "idGrupoProduto", persisterClass = IPrimaryKeyLongType.class)
	private GrupoProduto grupoProduto;

	@DatabaseField(columnName = "idLocalFilial", persisterClass = IPrimaryKeyLongType.class)
	private Local localFilial;

	@DatabaseField(columnName = "idUsuario", persisterClass = IPrimaryKeyLongType.class)
	private Usuario usuario;

	@DatabaseField
	private String codigoERP;

	/**
	 * Primitive and mapped as a column, so an unset value persists as 0 rather than null.
	 */
	@DatabaseField
	private long wsVersao;

	/**
	 * Reads through getIdOperacaoProduto, so the generic key and the ORMLite id are the same
	 * field.
	 */
	public long getPK() {
		return getIdOperacaoProduto();
	}

	public void setPK(long idOperacaoProduto) {
		this.setIdOperacaoProduto(idOperacaoProduto);
	}

	public long getIdOperacaoProduto() {
		return this.idOperacaoProduto;
	}

	public void setIdOperacaoProduto(long idOperacaoProduto) {
		this.idOperacaoProduto = idOperacaoProduto;
	}

	public String getCodigo() {
		return this.codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public BigDecimal getQuantidade() {
		return this.quantidade;
	}

	public void setQuantidade(BigDecimal quantidade) {
		this.quantidade = quantidade;
	}

	/**
	 * Fulfils IIdnAtivo by returning the stored byte unchanged.
	 */
	@Override
	public byte getIdnAtivo() {
		return this.idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public Date getDataInicioVigencia() {
		return this.dataInicioVigencia;
	}

	public void setDataInicioVigencia(Date dataInicioVigencia) {
		this.dataInicioVigencia = dataInicioVigencia;
	}

	public Date getDataFimVigencia() {
		return this.dataFimVigencia;
	}

	public void setDataFimVigencia(Date dataFimVigencia) {
		this.dataFimVigencia = dataFimVigencia;
	}

	public BigDecimal getPercentualBaseCalculo() {
		return this.percentualBaseCalculo;
	}

	public void setPercentualBaseCalculo(BigDecimal percentualBaseCalculo) {
		this.percentualBaseCalculo = percentualBaseCalculo;
	}

	public BigDecimal getValorMinimo() {
		return this.valorMinimo;
	}

	public void setValorMinimo(BigDecimal valorMinimo) {
		this.valorMinimo = valorMinimo;
	}

	public BigDecimal getValorMaximo() {
		return this.valorMaximo;
	}

	public void setValorMaximo(BigDecimal valorMaximo) {
		this.valorMaximo = valorMaximo;
	}

	public BigDecimal getValor() {
		return this.valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	/**
	 * Fulfils IDescricao with the stored text, null if never set.
	 */
	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public BigDecimal getQuantidadeMinima() {
		return this.quantidadeMinima;
	}

	public void setQuantidadeMinima(BigDecimal quantidadeMinima) {
		this.quantidadeMinima = quantidadeMinima;
	}

	public BigDecimal getQuantidadeMaxima() {
		return this.quantidadeMaxima;
	}

	public void setQuantidadeMaxima(BigDecimal quantidadeMaxima) {
		this.quantidadeMaxima = quantidadeMaxima;
	}

	public Produto getProduto() {
		return this.produto;
	}

	public void setProduto(Produto produto) {
		this.produto = produto;
	}

	public Pedido getPedido() {
		return this.pedido;
	}

	public void setPedido(Pedido pedido) {
		this.pedido = pedido;
	}

	public UnidadeFederativa getUfDestino() {
		return this.ufDestino;
	}

	public void setUfDestino(UnidadeFederativa ufDestino) {
		this.ufDestino = ufDestino;
	}

	public Operacao getOperacao() {
		return this.operacao;
	}

	public void setOperacao(Operacao operacao) {
		this.operacao = operacao;
	}

	public Segmento getSegmento() {
		return this.segmento;
	}

	public void setSegmento(Segmento segmento) {
		this.segmento = segmento;
	}

	public String getRelCatalise() {
		return this.relCatalise;
	}

	public void setRelCatalise(String relCatalise) {
		this.relCatalise = relCatalise;
	}

	public String getRelVolume() {
		return this.relVolume;
	}

	public void setRelVolume(String relVolume) {
		this.relVolume = relVolume;
	}

	public Parceiro getParceiro() {
		return this.parceiro;
	}

	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
	}

	public Local getLocal() {
		return this.local;
	}

	public void setLocal(Local local) {
		this.local = local;
	}

	public String getObservacao() {
		return this.observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public GrupoProduto getGrupoProduto() {
		return this.grupoProduto;
	}

	public void setGrupoProduto(GrupoProduto grupoProduto) {
		this.grupoProduto = grupoProduto;
	}

	public Local getLocalFilial() {
		return this.localFilial;
	}

	public void setLocalFilial(Local localFilial) {
		this.localFilial = localFilial;
	}

	public Usuario getUsuario() {
		return this.usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
