/*
 * Holds one partner-type record: a description, an active flag, a short code, a grouping code, an
 * ERP code, a version number, an availability flag and the list of partner links. It implements
 * ISglAgrupamento rather than IDescricao. It also carries two nested holders of string constants,
 * one for partner-type codes and one for grouping codes. Envers audits the class, except for the
 * partner list, whose getter is marked @NotAudited.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.ISglAgrupamento;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class TipoParceiro implements IPrimaryKey, ISglAgrupamento, IIdnAtivo {

	private static final long serialVersionUID = 1L;

	private long idTipoParceiro;
	private String descricao;
	private byte idnAtivo = 1;
	private String sglTipoParceiro;
	private String sglAgrupamento;
	private String codigoERP;
	private List parceiroTipoParceiroList;
	private long wsVersao;
	/**
	 * Has no initializer, so it starts at 0, while idnAtivo starts at 1.
	 */
	private byte idnDisponivelCadastro;
	
	/**
	 * Reads the field directly instead of calling getIdTipoParceiro, but both return the same
	 * value. Likewise, setPK and setIdTipoParceiro write the same field.
	 */
	public long getPK() {
		return this.idTipoParceiro;
	}
	
	public void setPK(long pkValue){
		this.idTipoParceiro = pkValue;
	}

	public long getIdTipoParceiro() {
		return idTipoParceiro;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public String getSglAgrupamento() {
		return sglAgrupamento;
	}

	public void setSglAgrupamento(String sglAgrupamento) {
		this.sglAgrupamento = sglAgrupamento;
	}

	public String getSglTipoParceiro() {
		return sglTipoParceiro;
	}

	public void setSglTipoParceiro(String sglTipoParceiro) {
		this.sglTipoParceiro = sglTipoParceiro;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public void setIdTipoParceiro(long idTipoParceiro) {
		this.idTipoParceiro = idTipoParceiro;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	public byte getIdnDisponivelCadastro() {
		return idnDisponivelCadastro;
	}

	public void setIdnDisponivelCadastro(byte idnDisponivelCadastro) {
		this.idnDisponivelCadastro = idnDisponivelCadastro;
	}

	@NotAudited
	public List getParceiroTipoParceiroList() {
		return parceiroTipoParceiroList;
	}

	public void setParceiroTipoParceiroList(List ParceiroTipoParceiroList) {
		this.parceiroTipoParceiroList = ParceiroTipoParceiroList;
	}

	/**
	 * This is a non-static inner class, but its members are compile-time String constants. They
	 * can therefore be read as TipoParceiro.SglTipoParceiro.CLIENTE without creating any instance.
	 */
	public class SglTipoParceiro {
		public static final String AVALISTA 		 = "AVA";
		public static final String BANCO 			 = "BAN";
		public static final String CLIENTE 			 = "CLI";
		public static final String EMPRESA 			 = "EMP";
		public static final String FABRICANTE 		 = "FAB";
		public static final String FORNECEDOR 		 = "FOR";
		public static final String OPERADOR_LOGISTICO = "OLO";
		public static final String PROSPECT 		 = "PRO";
		public static final String TRANSPORTADOR 	 = "TRA";
	}
	
	/**
	 * Holds grouping code values. setSglAgrupamento accepts any string, so a stored value need not
	 * be one of these.
	 */
	public static final class SglAgrupamento {
		public static final String tipoParceiroGrupo1 = "GRUPO1";
		public static final String tipoParceiroGrupo2 = "GRUPO2";
	}
	
}
