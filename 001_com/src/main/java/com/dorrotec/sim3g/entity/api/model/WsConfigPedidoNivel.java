/*
 * A mutable bean for one WsConfigPedidoNivel row attached to a WsConfigPedidoCampo. It holds a
 * restrictionType string, an order, descricao, codigoErp, nomeEntidade, a byte flag, a version and
 * a raw list. Like WsConfigPedidoFiltro, it links upward by reference while WsConfigPedidoCampo
 * holds a list named for it, and the setters do not join those sides. getPK and setPK delegate to
 * the idWsConfigPedidoNivel accessors, and the class is @Audited.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;

@Audited
public class WsConfigPedidoNivel implements IPrimaryKey {
	
	private static final long serialVersionUID = 1L;
	private long idWsConfigPedidoNivel;
	private WsConfigPedidoCampo wsConfigPedidoCampo;
	private byte idnAtivo;
	/**
	 * Kept as a free string; no set of allowed values is enforced here.
	 */
	private String restrictionType;
	private long ordem;
	private String descricao;
	private String codigoErp;
	private String nomeEntidade;
	private List wsConfigPedidoVinculoList;
	private long wsVersao;
	
	public long getIdWsConfigPedidoNivel() {
		return idWsConfigPedidoNivel;
	}

	public void setIdWsConfigPedidoNivel(long idWsConfigPedidoNivel) {
		this.idWsConfigPedidoNivel = idWsConfigPedidoNivel;
	}

	public WsConfigPedidoCampo getWsConfigPedidoCampo() {
		return wsConfigPedidoCampo;
	}

	public void setWsConfigPedidoCampo(WsConfigPedidoCampo wsConfigPedidoCampo) {
		this.wsConfigPedidoCampo = wsConfigPedidoCampo;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public String getNomeEntidade() {
		return nomeEntidade;
	}

	public void setNomeEntidade(String nomeEntidade) {
		this.nomeEntidade = nomeEntidade;
	}

	public String getRestrictionType() {
		return restrictionType;
	}

	public void setRestrictionType(String restrictionType) {
		this.restrictionType = restrictionType;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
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

	public String getCodigoErp() {
		return codigoErp;
	}

	public void setCodigoErp(String codigoErp) {
		this.codigoErp = codigoErp;
	}

	public List getWsConfigPedidoVinculoList() {
		return wsConfigPedidoVinculoList;
	}

	public void setWsConfigPedidoVinculoList(List wsConfigPedidoVinculoList) {
		this.wsConfigPedidoVinculoList = wsConfigPedidoVinculoList;
	}
	
	/**
	 * Reads through getIdWsConfigPedidoNivel, so a new instance yields 0 until setPK or the id
	 * setter runs.
	 */
	public long getPK() {
		return getIdWsConfigPedidoNivel();
	}

	public void setPK(long pkValue) {
		setIdWsConfigPedidoNivel(pkValue);
	}

}
