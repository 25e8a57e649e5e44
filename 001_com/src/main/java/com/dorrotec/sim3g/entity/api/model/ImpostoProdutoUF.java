/*
 * Maps one tax rule row to the ORMLite table ImpostoProdutoUF and also audits it with Hibernate
 * Envers. Each row links a required tax and an optional reduction tax to optional selectors for
 * product data, order type, origin and destination places, region and partner groupings. Each link
 * is stored under its own id column through the IPrimaryKeyLongType persister. Next to those links
 * the row keeps five BigDecimal values, notes, two byte flags, a code, an ERP code and a version.
 * getPK and setPK delegate to the idImpostoProdutoUF accessors, so both paths share one key.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.dorrotec.entity.api.ICodigo;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IPrimaryKeyLongType;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@DatabaseTable(tableName = "ImpostoProdutoUF")
@Audited
public class ImpostoProdutoUF implements IPrimaryKey, ICodigo {

	/**
	 * persisted = false tells ORMLite not to make this static constant a column.
	 * getSerialversionuid below returns it.
	 */
	@DatabaseField(persisted = false)
	private static final long serialVersionUID = 1L;

	/**
	 * ORMLite generates this id on insert. allowGeneratedIdInsert lets an object that already
	 * carries a non-default id be inserted with that id kept.
	 */
	@DatabaseField(generatedId = true, allowGeneratedIdInsert = true)
	private long idImpostoProdutoUF;

	//Impostos
	@DatabaseField(canBeNull = false, columnName = "idImposto", persisterClass=IPrimaryKeyLongType.class)
	private Imposto imposto;
	/**
	 * The imposto field above is the only link declared canBeNull = false, so it must be set
	 * before ORMLite inserts. impostoReducao, like every other link here, may stay null.
	 */
	@DatabaseField(columnName = "idImpostoReducao", persisterClass=IPrimaryKeyLongType.class)
	private Imposto impostoReducao;
	
	//Dados do Produto
	@DatabaseField(columnName = "idProduto", persisterClass=IPrimaryKeyLongType.class)
	private Produto produto;
	/**
	 * Each link is written and read through the IPrimaryKeyLongType persister under the fixed
	 * columnName string. Renaming the Java field does not rename the column.
	 */
	@DatabaseField(columnName = "idCFOP", persisterClass=IPrimaryKeyLongType.class)
	private CFOP cfop;
	@DatabaseField(columnName = "idTipoProduto", persisterClass=IPrimaryKeyLongType.class)
	private TipoProduto tipoProduto;
	@DatabaseField(columnName = "idCor", persisterClass=IPrimaryKeyLongType.class)
	private Cor cor;
	@DatabaseField(columnName = "idTamanho", persisterClass=IPrimaryKeyLongType.class)
	private Tamanho tamanho;
	@DatabaseField(columnName = "idTipologia", persisterClass=IPrimaryKeyLongType.class)
	private Tipologia tipologia;
	
	//Dados do Pedido
	@DatabaseField(columnName = "idTipoPedido", persisterClass=IPrimaryKeyLongType.class)
	private TipoPedido tipoPedido;
	
	//Origem
	@DatabaseField(columnName = "idUnidadeFedOrigem", persisterClass=IPrimaryKeyLongType.class)
	private UnidadeFederativa unidadeFedOrigem;
	/**
	 * localFilial and local share the Local type. The pairs unidadeFedOrigem/unidadeFedDestino and
	 * cidadeOrigem/cidadeDestino likewise share their types. Only the columnName tells origin from
	 * destination, so calling the wrong setter of a pair puts the value in the other column.
	 */
	@DatabaseField(columnName = "idLocalFilial", persisterClass=IPrimaryKeyLongType.class)
	private Local localFilial;
	@DatabaseField(columnName = "idCidadeOrigem", persisterClass=IPrimaryKeyLongType.class)
	private Cidade cidadeOrigem;
	
	//Destino
	@DatabaseField(columnName = "idUnidadeFedDestino", persisterClass=IPrimaryKeyLongType.class)
	private UnidadeFederativa unidadeFedDestino;
	@DatabaseField(columnName = "idCidadeDestino", persisterClass=IPrimaryKeyLongType.class)
	private Cidade cidadeDestino;
	@DatabaseField(columnName = "idLocal", persisterClass=IPrimaryKeyLongType.class)
	private Local local;
	/**
	 * Destination can be given at several levels at once, namely state, city, local and region.
	 * This class stores each one separately and does not check that they agree.
	 */
	@DatabaseField(columnName = "idRegiaoDestino", persisterClass=IPrimaryKeyLongType.class)
	private Regiao regiaoDestino;
	@DatabaseField(columnName = "idClassificacaoParceiro", persisterClass=IPrimaryKeyLongType.class)
	private ClassificacaoParceiro classificacaoParceiro;
	@DatabaseField(columnName = "idGrupoParceiro", persisterClass=IPrimaryKeyLongType.class)
	private GrupoParceiro grupoParceiro;
	
	/**
	 * The five BigDecimal values carry no precision or scale settings here. They stay null unless
	 * set, since nothing assigns them on construction.
	 */
	@DatabaseField
	private BigDecimal valor;
	@DatabaseField
	private BigDecimal valorNormal;
	@DatabaseField
	private BigDecimal valorReducao;
	@DatabaseField
	private BigDecimal valorMargem;
	@DatabaseField
	private BigDecimal valorMargemReducao;
	@DatabaseField
	private String observacao;
	/**
	 * This byte flag starts at 0 by Java default, like idnRegraEspecial below, which sets 0
	 * explicitly.
	 */
	@DatabaseField
	private byte idnSuframa;
	@DatabaseField
	private byte idnRegraEspecial = 0;
	@DatabaseField
	private String codigo;
	@DatabaseField
	private String codigoERP;

	/**
	 * A plain long persisted with the row. This class never changes it itself, so callers set it
	 * through setWsVersao.
	 */
	@DatabaseField
	private long wsVersao;

	public long getIdImpostoProdutoUF() {
		return idImpostoProdutoUF;
	}

	public void setIdImpostoProdutoUF(long idImpostoProdutoUF) {
		this.idImpostoProdutoUF = idImpostoProdutoUF;
	}

	public byte getIdnRegraEspecial() {
		return idnRegraEspecial;
	}

	public void setIdnRegraEspecial(byte idnRegraEspecial) {
		this.idnRegraEspecial = idnRegraEspecial;
	}


	public BigDecimal getValor() {
		return valor;
	}


	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}


	public BigDecimal getValorNormal() {
		return valorNormal;
	}


	public void setValorNormal(BigDecimal valorNormal) {
		this.valorNormal = valorNormal;
	}


	public BigDecimal getValorReducao() {
		return valorReducao;
	}


	public void setValorReducao(BigDecimal valorReducao) {
		this.valorReducao = valorReducao;
	}


	public BigDecimal getValorMargem() {
		return valorMargem;
	}


	public void setValorMargem(BigDecimal valorMargem) {
		this.valorMargem = valorMargem;
	}


	public BigDecimal getValorMargemReducao() {
		return valorMargemReducao;
	}


	public void setValorMargemReducao(BigDecimal valorMargemReducao) {
		this.valorMargemReducao = valorMargemReducao;
	}


	public String getObservacao() {
		return observacao;
	}


	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public Imposto getImposto() {
		return imposto;
	}


	public void setImposto(Imposto imposto) {
		this.imposto = imposto;
	}


	public Imposto getImpostoReducao() {
		return impostoReducao;
	}


	public void setImpostoReducao(Imposto impostoReducao) {
		this.impostoReducao = impostoReducao;
	}


	public Produto getProduto() {
		return produto;
	}


	public void setProduto(Produto produto) {
		this.produto = produto;
	}


	public UnidadeFederativa getUnidadeFedOrigem() {
		return unidadeFedOrigem;
	}


	public void setUnidadeFedOrigem(UnidadeFederativa unidadeFedOrigem) {
		this.unidadeFedOrigem = unidadeFedOrigem;
	}


	public UnidadeFederativa getUnidadeFedDestino() {
		return unidadeFedDestino;
	}


	public void setUnidadeFedDestino(UnidadeFederativa unidadeFedDestino) {
		this.unidadeFedDestino = unidadeFedDestino;
	}


	public Local getLocalFilial() {
		return localFilial;
	}


	public void setLocalFilial(Local localFilial) {
		this.localFilial = localFilial;
	}


	public Cidade getCidadeOrigem() {
		return cidadeOrigem;
	}


	public void setCidadeOrigem(Cidade cidadeOrigem) {
		this.cidadeOrigem = cidadeOrigem;
	}


	public Cidade getCidadeDestino() {
		return cidadeDestino;
	}


	public void setCidadeDestino(Cidade cidadeDestino) {
		this.cidadeDestino = cidadeDestino;
	}


	public TipoProduto getTipoProduto() {
		return tipoProduto;
	}


	public void setTipoProduto(TipoProduto tipoProduto) {
		this.tipoProduto = tipoProduto;
	}


	public String getCodigoERP() {
		return codigoERP;
	}


	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}


	public long getWsVersao() {
		return wsVersao;
	}


	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}


	/**
	 * A static accessor for the serialVersionUID constant, callable without an instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	@Override
	public long getPK() {
		return getIdImpostoProdutoUF();
	}

	/**
	 * Routes through setIdImpostoProdutoUF so that the ORMLite generated-id field is the one
	 * changed.
	 */
	@Override
	public void setPK(long pkValue) {
		setIdImpostoProdutoUF(pkValue);
		
	}

	public void setLocal(Local local) {
		this.local = local;
	}

	public Local getLocal() {
		return local;
	}

	public CFOP getCfop() {
		return cfop;
	}

	public void setCfop(CFOP cfop) {
		this.cfop = cfop;
	}

	public Regiao getRegiaoDestino() {
		return regiaoDestino;
	}

	public void setRegiaoDestino(Regiao regiaoDestino) {
		this.regiaoDestino = regiaoDestino;
	}

	public Cor getCor() {
		return cor;
	}

	public void setCor(Cor cor) {
		this.cor = cor;
	}

	public Tamanho getTamanho() {
		return tamanho;
	}

	public void setTamanho(Tamanho tamanho) {
		this.tamanho = tamanho;
	}

	public Tipologia getTipologia() {
		return tipologia;
	}

	public void setTipologia(Tipologia tipologia) {
		this.tipologia = tipologia;
	}

	public ClassificacaoParceiro getClassificacaoParceiro() {
		return classificacaoParceiro;
	}

	public void setClassificacaoParceiro(ClassificacaoParceiro classificacaoParceiro) {
		this.classificacaoParceiro = classificacaoParceiro;
	}

	public GrupoParceiro getGrupoParceiro() {
		return grupoParceiro;
	}

	public void setGrupoParceiro(GrupoParceiro grupoParceiro) {
		this.grupoParceiro = grupoParceiro;
	}

	public byte getIdnSuframa() {
		return idnSuframa;
	}

	public void setIdnSuframa(byte idnSuframa) {
		this.idnSuframa = idnSuframa;
	}

	public TipoPedido getTipoPedido() {
		return tipoPedido;
	}

	public void setTipoPedido(TipoPedido tipoPedido) {
		this.tipoPedido = tipoPedido;
	}

	/**
	 * codigo is the value this class returns for ICodigo. It is an ordinary column that may be
	 * null.
	 */
	@Override
	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}


}
