/*
 * Holds a status reference record with an id, active flag, description, short code, ERP code,
 * web-service version and background and text colour strings, reached through plain accessors and
 * audited by Envers. The public constants list the short codes that go with sglTipoSituacaoPedido.
 * getPK and setPK alias idTipoSituacaoPedido.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class TipoSituacaoPedido implements IPrimaryKey, IIdnAtivo, IDescricao {

	private static final long serialVersionUID = 1L;
	/**
	 * Code lengths differ: most are two characters, but INATIVO and TRANSMITIDO use three, so
	 * logic that assumes a width of two would miss "INI" and "TRA". ABERTO here is "PA" while
	 * TipoSituacaoCadastro.ABERTO is "ABE", so a constant with the same name must be read through
	 * the right class.
	 */
	public static final String ORCAMENTO = "OR";
	public static final String COTACAO = "CT";
	public static final String SIMULACAO_ORCAMENTO = "SO";
	public static final String ABERTO = "PA";
	public static final String PENDENTE = "PP";
	public static final String NAO_FINALIZADO = "NF";
	public static final String CANCELADO = "PC";
	public static final String FATURADO = "PF";
	public static final String INATIVO = "INI";
	public static final String TRANSMITIDO = "TRA";
	public static final String APROVADO = "AP";
	public static final String ORCAMENTO_CAMPANHA = "OC";
	public static final String ORCAMENTO_FINALIZADO = "OF";
	public static final String DEVOLUCAO_SOBRA = "DS";

	private long idTipoSituacaoPedido;
	/**
	 * Defaults to 1, so new instances are active.
	 */
	private byte idnAtivo = 0x1;
	private String descricao;
	private String sglTipoSituacaoPedido;
	private String codigoERP;
	private long wsVersao;
	
	/**
	 * Colour strings are stored as given; no format check happens here.
	 */
	private String corFundo;
	private String corTexto;

	public long getPK() {
		return idTipoSituacaoPedido;
	}

	public void setPK(long pkValue) {
		idTipoSituacaoPedido = pkValue;
	}

	public long getIdTipoSituacaoPedido() {
		return idTipoSituacaoPedido;
	}

	public void setIdTipoSituacaoPedido(long idTipoSituacaoPedido) {
		this.idTipoSituacaoPedido = idTipoSituacaoPedido;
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

	public String getSglTipoSituacaoPedido() {
		return sglTipoSituacaoPedido;
	}

	public void setSglTipoSituacaoPedido(String sglTipoSituacaoPedido) {
		this.sglTipoSituacaoPedido = sglTipoSituacaoPedido;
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

	public String getCorFundo() {
		return corFundo;
	}

	public void setCorFundo(String corFundo) {
		this.corFundo = corFundo;
	}

	public String getCorTexto() {
		return corTexto;
	}

	public void setCorTexto(String corTexto) {
		this.corTexto = corTexto;
	}
}
