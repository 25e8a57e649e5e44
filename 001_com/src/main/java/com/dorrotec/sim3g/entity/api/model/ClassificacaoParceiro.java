/*
 * Holds one partner classification record as a mutable bean that Hibernate Envers audits. Besides
 * the id, abbreviation, description, active flag and ERP code, it stores a discount percentage, an
 * ordering number, a score string, a list of partners and a version number. getPK and setPK
 * delegate to the id accessors, so both names address a single field. Every setter stores its
 * value as given, with no range checks and no cross-field checks.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class ClassificacaoParceiro implements IPrimaryKey, IDescricao, IIdnAtivo {

	private static final long serialVersionUID = 1L;
	private long idClassificacaoParceiro;
	private String sglClassificacao;
	private String descricao;
	/**
	 * Defaults to 1, so a fresh instance is active. A Byte null passed to the boxed setter leaves
	 * it unchanged, while the primitive setter always overwrites it.
	 */
	private byte idnAtivo = 1;
	private String codigoERP;
	/**
	 * Stored exactly as passed, with no scale, rounding or range applied; it stays null until set.
	 */
	private BigDecimal percentualDesconto;
	/**
	 * Raw List, left null until setParceiroList is called; Envers does not audit it, because its
	 * getter is marked NotAudited.
	 */
	private List parceiroList;
	/**
	 * Plain long that starts at 0. Nothing here keeps it unique or ordered across instances.
	 */
	private long ordem;
	private String scoreClassificacao;
	private long wsVersao;

	public long getPK() {
		return getIdClassificacaoParceiro();
	}

	public void setPK(long pkValue) {
		setIdClassificacaoParceiro(pkValue);
	}

	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public long getIdClassificacaoParceiro() {
		return this.idClassificacaoParceiro;
	}

	public void setIdClassificacaoParceiro(long idClassificacaoParceiro) {
		this.idClassificacaoParceiro = idClassificacaoParceiro;
	}

	public byte getIdnAtivo() {
		return this.idnAtivo;
	}

	/**
	 * Ignores null values, keeping the current flag.
	 */
	public void setIdnAtivo(Byte idnAtivo) {
		if (idnAtivo != null)
			this.idnAtivo = idnAtivo.byteValue();
	}

	public BigDecimal getPercentualDesconto() {
		return this.percentualDesconto;
	}

	public void setPercentualDesconto(BigDecimal percentualDesconto) {
		this.percentualDesconto = percentualDesconto;
	}

	/**
	 * With a primitive byte argument Java resolves here rather than to the Byte overload, so
	 * setIdnAtivo((byte) 0) always clears the flag.
	 */
	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public String getSglClassificacao() {
		return sglClassificacao;
	}

	public void setSglClassificacao(String sglClassificacao) {
		this.sglClassificacao = sglClassificacao;
	}

	public String getScoreClassificacao() {
		return scoreClassificacao;
	}

	public void setScoreClassificacao(String scoreClassificacao) {
		this.scoreClassificacao = scoreClassificacao;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@NotAudited
	public List getParceiroList() {
		return this.parceiroList;
	}

	public void setParceiroList(List parceiroList) {
		this.parceiroList = parceiroList;
	}

	public long getOrdem() {
		return ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	/**
	 * String constants for known abbreviations; nothing in this class compares sglClassificacao to
	 * them or restricts it to these values.
	 */
	public static final class SglClassificacao {
		public static final String VAR = "VAR";
		public static final String ATA = "ATA";
	}
}
