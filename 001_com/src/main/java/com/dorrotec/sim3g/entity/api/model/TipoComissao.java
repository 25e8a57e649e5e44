/*
 * Audited entity for a commission kind, with a description, an active flag and two short codes
 * whose expected values sit in the nested constant classes. getPK and setPK go through the
 * idTipoComissao accessors. It implements only IPrimaryKey, so its active flag and description are
 * plain properties and not part of the shared interfaces.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class TipoComissao implements IPrimaryKey
{
	private static final long serialVersionUID = 1L;

	private long idTipoComissao;
	/**
	 * Has no initializer, so a new instance holds 0. The other types shown here start their
	 * idnAtivo at 1.
	 */
	private byte idnAtivo;
	private String descricao;
	private String sglTipoComissao;
	private String sglTipoOperacao;
	private String codigoERP;
	private long wsVersao;

	public long getPK()
	{
		return this.getIdTipoComissao();
	}

	public void setPK(long pkValue)
	{
		this.setIdTipoComissao(pkValue);
	}

	public long getIdTipoComissao()
	{
		return idTipoComissao;
	}
	
	public void setIdTipoComissao(long idTipoComissao)
	{
		this.idTipoComissao = idTipoComissao;
	}

	public String getDescricao()
	{
		return descricao;	
	}
	
	public void setDescricao(String descricao)
	{
		this.descricao = descricao;	
	}

	public byte getIdnAtivo()
	{
		return idnAtivo;
	}
	
	public void setIdnAtivo(byte idnAtivo) 
	{
		this.idnAtivo = idnAtivo;
	}

	public String getSglTipoComissao() {
		return sglTipoComissao;
	}
	
	public void setSglTipoComissao(String sglTipoComissao) {
		this.sglTipoComissao = sglTipoComissao;
	}
	
	/**
	 * Seven-letter codes meant for sglTipoComissao. The setter stores any string, so nothing here
	 * limits the field to these four.
	 */
	public class SglTipoComissao
	{
		public static final String PREVISAO_COMISSAO = "PREVCOM";
		public static final String ACERTO_COMISSAO = "ACRTCOM";
		public static final String DESCONTO_COMISSAO = "DESCCOM";
		public static final String CREDITO_FATURAMENTO = "CREDFAT";
	}
	
	public String getSglTipoOperacao() {
		return sglTipoOperacao;
	}

	public void setSglTipoOperacao(String sglTipoOperacao) {
		this.sglTipoOperacao = sglTipoOperacao;
	}
	
	/**
	 * Codes AC and DS for sglTipoOperacao, kept apart from the commission codes above. Both fields
	 * are free strings.
	 */
	public class SglTipoOperacao
	{
		public static final String ACRESCIMO = "AC";
		public static final String DESCONTO = "DS";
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
}
