/*
 * Holds one order-observation type record: an id, a description, a short code, an active flag, a
 * sort order, an ERP code, a version number and a list of related observations. @Audited asks
 * Hibernate Envers to keep a revision history of the entity. getPK and setPK go through the id
 * getter and setter, so generic code can read and write the key through IPrimaryKey without
 * knowing the field name.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class TipoObservacaoPedido implements IPrimaryKey, IDescricao, IIdnAtivo{

	private static final long serialVersionUID = 1L;

	private long idTipoObservacaoPedido;
	private String descricao;
	private String siglaTipoObsPedido;
	/**
	 * New instances start with idnAtivo at 1. The flag is a byte, not a boolean, so any byte value
	 * can be stored.
	 */
	private byte idnAtivo = 1;
	private long ordem;
	private String codigoERP;
	private List observacaoPedidoList;
	private long wsVersao;
	
	public long getPK() {
		return getIdTipoObservacaoPedido();
	}
	
	public void setPK(long pkValue){
		setIdTipoObservacaoPedido(pkValue);
	}

	public long getIdTipoObservacaoPedido() {
		return idTipoObservacaoPedido;
	}

	public void setIdTipoObservacaoPedido(long idTipoObservacaoPedido) {
		this.idTipoObservacaoPedido = idTipoObservacaoPedido;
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

	public String getSiglaTipoObsPedido() {
		return siglaTipoObsPedido;
	}

	public void setSiglaTipoObsPedido(String siglaTipoObsPedido) {
		this.siglaTipoObsPedido = siglaTipoObsPedido;
	}

	public long getOrdem() {
		return ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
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

	@NotAudited
	public List getObservacaoPedidoList() {
		return observacaoPedidoList;
	}

	public void setObservacaoPedidoList(List observacaoPedidoList) {
		this.observacaoPedidoList = observacaoPedidoList;
	}
	
}
