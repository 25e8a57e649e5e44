/*
 * Holds one classification record for financial titles as a mutable bean that Hibernate Envers
 * audits. It carries an id, an abbreviation, a description, an active flag, an ERP code, a list of
 * related items and a version number. The primary-key methods read and write the same id field as
 * the id accessors. Nothing here validates or links the fields, so callers must keep them
 * consistent.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class ClassificacaoFinTitulo implements IPrimaryKey, IDescricao, IIdnAtivo {

	private static final long serialVersionUID = 1L;
	private long idClassificacaoFinTitulo;
	private String sglClassificacao;
	private String descricao;
	/**
	 * Starts at 1, so a new instance reports active until a setter changes it; both setIdnAtivo
	 * overloads write this same byte.
	 */
	private byte idnAtivo = 1;
	private String codigoERP;
	/**
	 * Raw List, so the compiler does not check the element type; it stays null until
	 * setFinanceiroTituloList is called.
	 */
	private List financeiroTituloList;
	private long wsVersao;

	/**
	 * Delegates to the id getter, so getPK and getIdClassificacaoFinTitulo always return the same
	 * value; setPK likewise goes through the id setter.
	 */
	public long getPK() {
		return getIdClassificacaoFinTitulo();
	}

	public void setPK(long pkValue) {
		setIdClassificacaoFinTitulo(pkValue);
	}

	public long getIdClassificacaoFinTitulo() {
		return this.idClassificacaoFinTitulo;
	}

	public void setIdClassificacaoFinTitulo(long idClassificacaoFinTitulo) {
		this.idClassificacaoFinTitulo = idClassificacaoFinTitulo;
	}

	@Override
	public String getDescricao() {
		return this.descricao;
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

	/**
	 * Java picks this overload for a primitive byte argument and the Byte overload for a Byte
	 * object, so only the Byte path can skip the write on null.
	 */
	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getSglClassificacao() {
		return sglClassificacao;
	}

	public void setSglClassificacao(String sglClassificacao) {
		this.sglClassificacao = sglClassificacao;
	}

	/**
	 * Envers leaves this list out of the audit revisions, so changes to it are not recorded in the
	 * audit history.
	 */
	@NotAudited
	public List getFinanceiroTituloList() {
		return this.financeiroTituloList;
	}

	public void setFinanceiroTituloList(List financeiroTituloList) {
		this.financeiroTituloList = financeiroTituloList;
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
	 * Holds the allowed abbreviation strings as constants; setSglClassificacao accepts any string
	 * and does not check it against them.
	 */
	public static final class SglClassificacao {
		public static final String SGLEXEMPLO = "SGLEXEMPLO";
	}
}
