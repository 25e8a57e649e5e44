/*
 * Holds a status reference record with description, ERP code, short code, text and background
 * colour strings, a default flag and a list of related records, all reached through plain
 * accessors. Envers audits the class, but the getter of the related list carries @NotAudited, so
 * that list stays out of the revision history. The string constants give the short codes that go
 * with sglTipoSituacaoCadastro, and getPK and setPK alias idTipoSituacaoCadastro.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class TipoSituacaoCadastro implements IPrimaryKey, IIdnAtivo, IDescricao, IIdnPadrao {

	private static final long serialVersionUID = 1L;
	private String descricao;
	private String codigoERP;
	/**
	 * Defaults to 1, so new records are active until set to 0.
	 */
	private byte idnAtivo = 0x1;
	private long idTipoSituacaoCadastro;
	private String sglTipoSituacaoCadastro;
	/**
	 * Raw list with no element type, so the compiler checks nothing about what it holds and
	 * callers must cast each element; it stays null until a setter or the persistence layer fills
	 * it.
	 */
	private List parceiroList;
	private long wsVersao;

	private String corTexto;
	private String corFundo;
	
	/**
	 * Defaults to 0, so a new record is not the default until a caller sets it to 1.
	 */
	private byte idnPadrao = 0x0;

	/**
	 * Each short code here is three characters; as String values they only match a stored code
	 * with the same letters and case.
	 */
	public final static String REGULAR = "REG";

	public final static String CANCELADO = "CAN";

	public final static String PENDENTE = "PEN";

	public final static String ABERTO = "ABE";

	public final static String NOVO = "NOV";

	public final static String APROVADO = "APR";

	public final static String REPROVADO = "REP";

	public long getPK() {
		return idTipoSituacaoCadastro;
	}

	public void setPK(long pkValue) {
		idTipoSituacaoCadastro = pkValue;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public String getSglTipoSituacaoCadastro() {
		return sglTipoSituacaoCadastro;
	}

	public void setSglTipoSituacaoCadastro(String sglTipoSituacaoCadastro) {
		this.sglTipoSituacaoCadastro = sglTipoSituacaoCadastro;
	}

	public long getIdTipoSituacaoCadastro() {
		return idTipoSituacaoCadastro;
	}

	public void setIdTipoSituacaoCadastro(long idTipoSituacaoCadastro) {
		this.idTipoSituacaoCadastro = idTipoSituacaoCadastro;
	}

	@NotAudited
	public List getParceiroList() {
		return parceiroList;
	}

	public void setParceiroList(List parceiroList) {
		this.parceiroList = parceiroList;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
	
	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}

	public byte getIdnPadrao() {
		return idnPadrao;
	}

	public String getCorTexto() {
		return corTexto;
	}

	public void setCorTexto(String corTexto) {
		this.corTexto = corTexto;
	}

	public String getCorFundo() {
		return corFundo;
	}

	public void setCorFundo(String corFundo) {
		this.corFundo = corFundo;
	}
}
