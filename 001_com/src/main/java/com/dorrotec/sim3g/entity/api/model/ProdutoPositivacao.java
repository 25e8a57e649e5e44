package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

/**
 * Audited through Hibernate Envers, so changes to persisted state are recorded as revisions.
 * Unlike some sibling classes, no ORMLite field annotations appear here.
 */
@Audited
public class ProdutoPositivacao implements IPrimaryKey {
	/**
	 * Changing this value makes instances serialized under the old value unreadable, if the type
	 * is serialized.
	 */
	private static final long serialVersionUID = 1L;

	
	private Parceiro parceiro;
	
	private Pedido pedido;

	private NotaFiscal notaFiscal;

	private Segmento segmento;

	private ProdutoGrade produtoGrade;

	/**
	 * Date is mutable and the getters return the stored reference, so changing a returned Date
	 * also changes this entity.
	 */
	private Date dataUltimoPedido;

	private Date dataUltimaNotaFiscal;

	/**
	 * The BigDecimal totals and averages start as null, not zero. Code that adds or divides them
	 * has to handle an unset value.
	 */
	private BigDecimal quantidadeTotalPedido;

	private BigDecimal quantidadeTotalNFiscal;

	private BigDecimal precoMedioPedido;

	private BigDecimal precoMedioNotaFiscal;
	
	/**
	 * This is a primitive long, so it reads 0 until assigned. getPK and setPK both go through it.
	 */
	private long idProdutoPositivacao;
	
	/**
	 * This flag is held as a byte, not a boolean, and starts at 0 for a new instance. Nothing here
	 * limits it to particular values.
	 */
	private byte idnPositivado;

	/**
	 * Null until set, with no sign or range check.
	 */
	private BigDecimal quantidadeSugerida;
	
	private Produto produto;
	
	private Local local;

	private BigDecimal maiorQtdeVendida;

    private BigDecimal qtdeMediaVendida;
	
	private String codigoERP;

	/**
	 * Primitive long, so it starts at 0 and is never null.
	 */
	private long wsVersao;

	/**
	 * @return the parceiro
	 */
	public Parceiro getParceiro() {
		return parceiro;
	}

	/**
	 * @param parceiro
	 *            the parceiro to set
	 */
	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
	}

	/**
	 * @return the pedido
	 */
	public Pedido getPedido() {
		return pedido;
	}

	/**
	 * @param pedido
	 *            the pedido to set
	 */
	public void setPedido(Pedido pedido) {
		this.pedido = pedido;
	}

	/**
	 * @return the notaFiscal
	 */
	public NotaFiscal getNotaFiscal() {
		return notaFiscal;
	}

	/**
	 * @param notaFiscal
	 *            the notaFiscal to set
	 */
	public void setNotaFiscal(NotaFiscal notaFiscal) {
		this.notaFiscal = notaFiscal;
	}

	/**
	 * @return the segmento
	 */
	public Segmento getSegmento() {
		return segmento;
	}

	/**
	 * @param segmento
	 *            the segmento to set
	 */
	public void setSegmento(Segmento segmento) {
		this.segmento = segmento;
	}

	/**
	 * @return the produtoGrade
	 */
	public ProdutoGrade getProdutoGrade() {
		return produtoGrade;
	}

	/**
	 * @param produtoGrade
	 *            the produtoGrade to set
	 */
	public void setProdutoGrade(ProdutoGrade produtoGrade) {
		this.produtoGrade = produtoGrade;
	}

	/**
	 * @return the dataUltimoPedido
	 */
	public Date getDataUltimoPedido() {
		return dataUltimoPedido;
	}

	/**
	 * @param dataUltimoPedido
	 *            the dataUltimoPedido to set
	 */
	public void setDataUltimoPedido(Date dataUltimoPedido) {
		this.dataUltimoPedido = dataUltimoPedido;
	}

	/**
	 * @return the dataUltimaNotaFiscal
	 */
	public Date getDataUltimaNotaFiscal() {
		return dataUltimaNotaFiscal;
	}

	/**
	 * @param dataUltimaNotaFiscal
	 *            the dataUltimaNotaFiscal to set
	 */
	public void setDataUltimaNotaFiscal(Date dataUltimaNotaFiscal) {
		this.dataUltimaNotaFiscal = dataUltimaNotaFiscal;
	}

	/**
	 * @return the quantidadeTotalPedido
	 */
	public BigDecimal getQuantidadeTotalPedido() {
		return quantidadeTotalPedido;
	}

	/**
	 * @param quantidadeTotalPedido
	 *            the quantidadeTotalPedido to set
	 */
	public void setQuantidadeTotalPedido(BigDecimal quantidadeTotalPedido) {
		this.quantidadeTotalPedido = quantidadeTotalPedido;
	}

	/**
	 * @return the quantidadeTotalNFiscal
	 */
	public BigDecimal getQuantidadeTotalNFiscal() {
		return quantidadeTotalNFiscal;
	}

	/**
	 * @param quantidadeTotalNFiscal
	 *            the quantidadeTotalNFiscal to set
	 */
	public void setQuantidadeTotalNFiscal(BigDecimal quantidadeTotalNFiscal) {
		this.quantidadeTotalNFiscal = quantidadeTotalNFiscal;
	}

	/**
	 * @return the precoMedioPedido
	 */
	public BigDecimal getPrecoMedioPedido() {
		return precoMedioPedido;
	}

	/**
	 * @param precoMedioPedido
	 *            the precoMedioPedido to set
	 */
	public void setPrecoMedioPedido(BigDecimal precoMedioPedido) {
		this.precoMedioPedido = precoMedioPedido;
	}

	/**
	 * @return the precoMedioNotaFiscal
	 */
	public BigDecimal getPrecoMedioNotaFiscal() {
		return precoMedioNotaFiscal;
	}

	/**
	 * @param precoMedioNotaFiscal
	 *            the precoMedioNotaFiscal to set
	 */
	public void setPrecoMedioNotaFiscal(BigDecimal precoMedioNotaFiscal) {
		this.precoMedioNotaFiscal = precoMedioNotaFiscal;
	}

	/**
	 * @return the idProdutoPositivacao
	 */
	public long getIdProdutoPositivacao() {
		return idProdutoPositivacao;
	}

	/**
	 * @param idProdutoPositivacao
	 *            the idProdutoPositivacao to set
	 */
	public void setIdProdutoPositivacao(long idProdutoPositivacao) {
		this.idProdutoPositivacao = idProdutoPositivacao;
	}

	/**
	 * @return the idnPositivado
	 */
	public byte getIdnPositivado() {
		return idnPositivado;
	}

	/**
	 * @param idnPositivado
	 *            the idnPositivado to set
	 */
	public void setIdnPositivado(byte idnPositivado) {
		this.idnPositivado = idnPositivado;
	}

	/**
	 * @return the quantidadeSugerida
	 */
	public BigDecimal getQuantidadeSugerida() {
		return quantidadeSugerida;
	}

	/**
	 * @param quantidadeSugerida
	 *            the quantidadeSugerida to set
	 */
	public void setQuantidadeSugerida(BigDecimal quantidadeSugerida) {
		this.quantidadeSugerida = quantidadeSugerida;
	}

	/**
	 * @return the produto
	 */
	public Produto getProduto() {
		return produto;
	}

	/**
	 * @param produto the produto to set
	 */
	public void setProduto(Produto produto) {
		this.produto = produto;
	}

	/**
	 * @return the local
	 */
	public Local getLocal() {
		return local;
	}

	/**
	 * @param local the local to set
	 */
	public void setLocal(Local local) {
		this.local = local;
	}

	/**
	 * @return the maiorQtdeVendida
	 */
	public BigDecimal getMaiorQtdeVendida() {
		return maiorQtdeVendida;
	}

	/**
	 * @param maiorQtdeVendida the maiorQtdeVendida to set
	 */
	public void setMaiorQtdeVendida(BigDecimal maiorQtdeVendida) {
		this.maiorQtdeVendida = maiorQtdeVendida;
	}

	/**
	 * @return the qtdeMediaVendida
	 */
	public BigDecimal getQtdeMediaVendida() {
		return qtdeMediaVendida;
	}

	/**
	 * @param qtdeMediaVendida the qtdeMediaVendida to set
	 */
	public void setQtdeMediaVendida(BigDecimal qtdeMediaVendida) {
		this.qtdeMediaVendida = qtdeMediaVendida;
	}

	/**
	 * @return the codigoERP
	 */
	public String getCodigoERP() {
		return codigoERP;
	}

	/**
	 * @param codigoERP
	 *            the codigoERP to set
	 */
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	/**
	 * @return the wsVersao
	 */
	public long getWsVersao() {
		return wsVersao;
	}

	/**
	 * @param wsVersao
	 *            the wsVersao to set
	 */
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	/**
	 * Delegates to the id getter so that the generic key and the named id can never drift apart.
	 */
	@Override
	public long getPK() {
		return this.getIdProdutoPositivacao();
	}

	/**
	 * Writes through the named setter, so any logic added to setIdProdutoPositivacao also applies
	 * to key assignment.
	 */
	@Override
	public void setPK(long pkValue) {
		this.setIdProdutoPositivacao(pkValue);		
	}

	/**
	 * @return the precoUltimoPedido
	 */
	public BigDecimal getPrecoUltimoPedido() {
		return precoUltimoPedido;
	}

	/**
	 * @param precoUltimoPedido the precoUltimoPedido to set
	 */
	public void setPrecoUltimoPedido(BigDecimal precoUltimoPedido) {
		this.precoUltimoPedido = precoUltimoPedido;
	}

	/**
	 * @return the quantidadeUltimoPedido
	 */
	public BigDecimal getQuantidadeUltimoPedido() {
		return quantidadeUltimoPedido;
	}

	/**
	 * @param quantidadeUltimoPedido the quantidadeUltimoPedido to set
	 */
	public void setQuantidadeUltimoPedido(BigDecimal quantidadeUltimoPedido) {
		this.quantidadeUltimoPedido = quantidadeUltimoPedido;
	}

	/**
	 * @return the numeroPedido
	 */
	public String getNumeroPedido() {
		return numeroPedido;
	}

	/**
	 * @param numeroPedido the numeroPedido to set
	 */
	public void setNumeroPedido(String numeroPedido) {
		this.numeroPedido = numeroPedido;
	}

	/**
	 * These three fields are declared after the accessors that use them, which Java allows. Like
	 * the other BigDecimal fields, they are null until set.
	 */
	private BigDecimal precoUltimoPedido;
	private BigDecimal quantidadeUltimoPedido;
	private String numeroPedido;
	
}
