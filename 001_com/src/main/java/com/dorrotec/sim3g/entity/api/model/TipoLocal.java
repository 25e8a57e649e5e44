/*
 * Mutable record audited by Hibernate Envers that holds an id, descricao, sglTipoLocal,
 * sglAgrupamento, codigoERP, an active flag, idnDisponivelCadastro, wsVersao and two raw lists of
 * related rows. Both list getters carry @NotAudited, so Envers leaves those associations out of
 * its revisions while it still audits the scalar fields. getPK and setPK delegate to the
 * idTipoLocal accessors. Two nested classes declare string constants named after the sglTipoLocal
 * and sglAgrupamento properties.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.ISglAgrupamento;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class TipoLocal implements IPrimaryKey, IDescricao, IIdnAtivo, ISglAgrupamento {

	private static final long serialVersionUID = 1L;

	private long idTipoLocal;
	private String descricao;
	private List localTipoLocalList;
	/**
	 * Defaults to 1. The two setIdnAtivo overloads differ in how they treat null.
	 */
	private byte idnAtivo = 1;
	private String sglTipoLocal;
	private String codigoERP;
	private String sglAgrupamento;
	private List operacaoProdutoUFList;
	private long wsVersao;
	/**
	 * Has no initializer, so it starts at the Java default 0, unlike idnAtivo.
	 */
	private byte idnDisponivelCadastro;
	
	public long getIdTipoLocal() {
		return idTipoLocal;
	}

	public void setIdTipoLocal(long _idTipoLocal) {
		this.idTipoLocal = _idTipoLocal;
	}

	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String _descricao) {
		this.descricao = _descricao;
	}

	public byte getIdnAtivo() {
		return this.idnAtivo;
	}

	/**
	 * Ignora valores nulos, mantendo o valor atual.
	 */
	public void setIdnAtivo(Byte _idnAtivo) {
		// A boxed argument or a null literal selects this overload. For example, setIdnAtivo(null)
		// on a new instance keeps the default 1.
		if (null != _idnAtivo)
			this.idnAtivo = _idnAtivo.byteValue();
	}

	public String getSglTipoLocal() {
		return sglTipoLocal;
	}

	public void setSglTipoLocal(String sglTipoLocal) {
		this.sglTipoLocal = sglTipoLocal;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getPK() {
		return this.getIdTipoLocal();
	}

	public void setPK(long pkValue) {
		this.setIdTipoLocal(pkValue);
	}

	/**
	 * Keeps this collection out of Envers revisions, so changing its contents produces no audit
	 * history for it.
	 */
	@NotAudited
	public List getLocalTipoLocalList() {
		return localTipoLocalList;
	}

	public void setLocalTipoLocalList(List localTipoLocalList) {
		this.localTipoLocalList = localTipoLocalList;
	}

	/**
	 * @return the sglAgrupamento
	 */
	public String getSglAgrupamento() {
		return sglAgrupamento;
	}

	/**
	 * @param sglAgrupamento the sglAgrupamento to set
	 */
	public void setSglAgrupamento(String sglAgrupamento) {
		this.sglAgrupamento = sglAgrupamento;
	}

	/**
	 * A primitive byte argument selects this overload, which always overwrites idnAtivo. For
	 * example, setIdnAtivo((byte) 0) stores 0 even though the Byte overload would ignore null.
	 */
	public void setIdnAtivo(byte _idnAtivo) {
		this.idnAtivo = _idnAtivo;
	}

	/**
	 * @return the operacaoProdutoUFList
	 */
	@NotAudited
	public List getOperacaoProdutoUFList() {
		return operacaoProdutoUFList;
	}

	/**
	 * @param operacaoProdutoUFList the operacaoProdutoUFList to set
	 */
	public void setOperacaoProdutoUFList(List operacaoProdutoUFList) {
		this.operacaoProdutoUFList = operacaoProdutoUFList;
	}

	/**
	 * @return the wsVersao
	 */
	public long getWsVersao() {
		return wsVersao;
	}

	/**
	 * @param wsVersao the wsVersao to set
	 */
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	/**
	 * @return the idnDisponivelCadastro
	 */
	public byte getIdnDisponivelCadastro() {
		return idnDisponivelCadastro;
	}

	/**
	 * @param idnDisponivelCadastro the idnDisponivelCadastro to set
	 */
	public void setIdnDisponivelCadastro(byte idnDisponivelCadastro) {
		this.idnDisponivelCadastro = idnDisponivelCadastro;
	}

	/**
	 * Three-letter code constants. The class only declares them, and setSglTipoLocal accepts any
	 * string, so nothing here rejects a value outside this set.
	 */
	public static final class SglTipoLocal {
		public static final String COBRANCA 		= "COB";
		public static final String COMERCIAL 		= "COM";
		public static final String CORRESPONDENCIA 	= "COR";
		public static final String FATURAMENTO 		= "FAT";
		public static final String ENTREGA 			= "ENT";
		public static final String MATRIZ 			= "MAT";
		public static final String PRINCIPAL 		= "PRI";
		public static final String RETIRADA 		= "RET";
		public static final String VENDA 			= "VEN";
		public static final String UNIDADE_EMPRESA 	= "UEM";
		public static final String AGENCIA_BANCARIA	= "AGB";
		public static final String PROPRIEDADE_RURAL= "PRU";
	}

	/**
	 * Group codes named after the sglAgrupamento property. As with SglTipoLocal, the setter does
	 * not enforce them.
	 */
	public static final class SglAgrupamento {
		public static final String tipoLocalGrupo1 = "GRUPO1";
		public static final String tipoLocalGrupo2 = "GRUPO2";
	}
}
