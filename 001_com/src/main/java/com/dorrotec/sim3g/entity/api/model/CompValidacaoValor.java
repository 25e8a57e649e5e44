/*
 * Stores a string value for a ComponenteValidacao as a mutable, Envers-audited bean, tied to a
 * field configuration of one of two kinds. It holds references to both a WsConfigPedidoCampo and a
 * WsConfigEntidadeCampo, and nothing here requires exactly one of them to be set. Callers must
 * decide which reference applies. getPK and setPK delegate to the id accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class CompValidacaoValor implements IPrimaryKey {

	private static final long serialVersionUID = 1L;
	private long idCompValidacaoValor;
	private ComponenteValidacao componenteValidacao;
	/**
	 * Both this and wsConfigEntidadeCampo may be set, or both left null; no method here checks the
	 * combination.
	 */
	private WsConfigPedidoCampo wsConfigPedidoCampo;
	private WsConfigEntidadeCampo wsConfigEntidadeCampo;
	/**
	 * Kept as a raw string with no parsing or type conversion, so any interpretation happens
	 * outside this class.
	 */
	private String valor;
	private String codigoERP;
	private long wsVersao;

	public long getPK() {
		return getIdCompValidacaoValor();
	}

	public void setPK(long pkValue) {
		setIdCompValidacaoValor(pkValue);
	}

	public long getIdCompValidacaoValor() {
		return this.idCompValidacaoValor;
	}

	public void setIdCompValidacaoValor(long idCompValidacaoValor) {
		this.idCompValidacaoValor = idCompValidacaoValor;
	}

	public ComponenteValidacao getComponenteValidacao() {
		return this.componenteValidacao;
	}

	public void setComponenteValidacao(ComponenteValidacao componenteValidacao) {
		this.componenteValidacao = componenteValidacao;
	}

	public WsConfigEntidadeCampo getWsConfigEntidadeCampo() {
		return this.wsConfigEntidadeCampo;
	}

	public void setWsConfigEntidadeCampo(WsConfigEntidadeCampo wsConfigEntidadeCampo) {
		this.wsConfigEntidadeCampo = wsConfigEntidadeCampo;
	}

	public WsConfigPedidoCampo getWsConfigPedidoCampo() {
		return this.wsConfigPedidoCampo;
	}

	public void setWsConfigPedidoCampo(WsConfigPedidoCampo wsConfigPedidoCampo) {
		this.wsConfigPedidoCampo = wsConfigPedidoCampo;
	}

	public String getValor() {
		return this.valor;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}

	public String getCodigoERP() {
		return this.codigoERP;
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
