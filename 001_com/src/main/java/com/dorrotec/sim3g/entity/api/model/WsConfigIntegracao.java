/*
 * Holds one integration setting, audited by Envers. It is described by erp, contexto, tabela and
 * campo Strings, and carries a descricao, its value as raw bytes, an active flag exposed through
 * IIdnAtivo, and a version. This class does no decoding or lookup; it only stores what the setters
 * receive, and readers must interpret valor themselves.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class WsConfigIntegracao implements IPrimaryKey, IDescricao, IIdnAtivo {

	private static final long serialVersionUID = 1L;

	private long idWsConfigIntegracao;

	private String erp;

	private String contexto;

	private String descricao;

	private String tabela;

	private String campo;

	/**
	 * Raw bytes, so any text or number stored here needs an encoding agreed with the code that
	 * reads it. getValor hands back the stored array itself, not a copy.
	 */
	private byte[] valor;

	/**
	 * A byte flag that is 0 on a new instance and is returned through the IIdnAtivo getter.
	 */
	private byte idnAtivo;

	private long wsVersao;

	public long getPK() {
		return getIdWsConfigIntegracao();
	}

	public void setPK(long idWsConfigIntegracao) {
		this.setIdWsConfigIntegracao(idWsConfigIntegracao);
	}

	public long getIdWsConfigIntegracao() {
		return this.idWsConfigIntegracao;
	}

	public void setIdWsConfigIntegracao(long idWsConfigIntegracao) {
		this.idWsConfigIntegracao = idWsConfigIntegracao;
	}

	public String getErp() {
		return this.erp;
	}

	public void setErp(String erp) {
		this.erp = erp;
	}

	public String getContexto() {
		return this.contexto;
	}

	public void setContexto(String contexto) {
		this.contexto = contexto;
	}

	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getTabela() {
		return this.tabela;
	}

	public void setTabela(String tabela) {
		this.tabela = tabela;
	}

	public String getCampo() {
		return this.campo;
	}

	public void setCampo(String campo) {
		this.campo = campo;
	}

	public byte[] getValor() {
		return this.valor;
	}

	public void setValor(byte[] valor) {
		this.valor = valor;
	}

	@Override
	public byte getIdnAtivo() {
		return this.idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
