package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

/**
 * Hibernate Envers records every persisted change to this entity in its audit tables, so each
 * stored update becomes a revision.
 */
@Audited
public class ProdutoValidade implements IPrimaryKey {

	private static final long	serialVersionUID		= 1L;
	private long				idProdutoValidade;
	private Produto				produto;
	private Local				local;
	private Parceiro			parceiro;
	private BigDecimal			quantidade;
	private Date				dataValidade;
	private Date				dataPosicao;
	/**
	 * Starts at 0 on a new instance. The setter accepts any byte value and does no range check.
	 */
	private byte				idnExportadoErp			= 0;
	private String				codigoERP;
	private long				wsVersao;
	/**
	 * diasAviso and dataAviso are stored independently. Nothing here derives dataAviso from
	 * dataValidade and diasAviso, so setting one leaves the other as it was.
	 */
	private BigDecimal			diasAviso;
	private Date				dataAviso;
	private byte				idnNotificado			= 0;

	/**
	 * getPK and setPK are aliases for idProdutoValidade, so both paths read and write the same
	 * field.
	 */
	@Override
	public long getPK() {
		return this.getIdProdutoValidade();
	}

	@Override
	public void setPK(long pkValue) {
		this.setIdProdutoValidade(pkValue);
	}

	/**
	 * @return the idProdutoValidade
	 */
	public long getIdProdutoValidade() {
		return idProdutoValidade;
	}

	/**
	 * @param idProdutoValidade
	 *            the idProdutoValidade to set
	 */
	public void setIdProdutoValidade(long idProdutoValidade) {
		this.idProdutoValidade = idProdutoValidade;
	}

	/**
	 * @return the produto
	 */
	public Produto getProduto() {
		return produto;
	}

	/**
	 * @param produto
	 *            the produto to set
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
	 * @param local
	 *            the local to set
	 */
	public void setLocal(Local local) {
		this.local = local;
	}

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
	 * @return the quantidade
	 */
	public BigDecimal getQuantidade() {
		return quantidade;
	}

	/**
	 * @param quantidade
	 *            the quantidade to set
	 */
	public void setQuantidade(BigDecimal quantidade) {
		this.quantidade = quantidade;
	}

	/**
	 * @return the dataValidade
	 */
	public Date getDataValidade() {
		// Returns the stored Date instance itself. Mutating it changes this entity's value without
		// going through the setter.
		return dataValidade;
	}

	/**
	 * @param dataValidade
	 *            the dataValidade to set
	 */
	public void setDataValidade(Date dataValidade) {
		this.dataValidade = dataValidade;
	}

	/**
	 * @return the dataPosicao
	 */
	public Date getDataPosicao() {
		return dataPosicao;
	}

	/**
	 * @param dataPosicao
	 *            the dataPosicao to set
	 */
	public void setDataPosicao(Date dataPosicao) {
		this.dataPosicao = dataPosicao;
	}

	/**
	 * @return the idnExportadoErp
	 */
	public byte getIdnExportadoErp() {
		return idnExportadoErp;
	}

	/**
	 * @param idnExportadoErp
	 *            the idnExportadoErp to set
	 */
	public void setIdnExportadoErp(byte idnExportadoErp) {
		this.idnExportadoErp = idnExportadoErp;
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

	public BigDecimal getDiasAviso() {
		return diasAviso;
	}

	public void setDiasAviso(BigDecimal diasAviso) {
		this.diasAviso = diasAviso;
	}

	public byte getIdnNotificado() {
		return idnNotificado;
	}

	public void setIdnNotificado(byte idnNotificado) {
		this.idnNotificado = idnNotificado;
	}

	public Date getDataAviso() {
		return dataAviso;
	}

	public void setDataAviso(Date dataAviso) {
		this.dataAviso = dataAviso;
	}
}
