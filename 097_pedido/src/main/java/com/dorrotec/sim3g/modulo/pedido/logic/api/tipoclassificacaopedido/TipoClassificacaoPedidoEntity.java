/*
 * Holds one order classification type: its key, description, code, two byte flags and an optional
 * reference to a branch. The fields are package-private so that
 * TipoClassificacaoPedidoEntityFactory, in the same package, fills them directly instead of
 * through the setters. TipoClassificacaoPedidoQueryBuilder filters the same flags by the value 1.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tipoclassificacaopedido;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;

public class TipoClassificacaoPedidoEntity implements IEntity<TipoClassificacaoPedidoEntity> {

	long pk;
	String descricao;
	String codigo;
	byte idnAtivo;
	byte idnObrigatorio;
	/**
	 * Only the branch key is kept, wrapped in an Identity; it is null when the source record has
	 * no branch.
	 */
	Identity<FilialEntity> localFilial;

	public TipoClassificacaoPedidoEntity() {
	}
	
	public TipoClassificacaoPedidoEntity(long pk, String descricao, String codigo, byte idnAtivo, byte idnObrigatorio, Identity<FilialEntity> localFilial) {
		this.pk = pk;
		this.descricao = descricao;
		this.codigo = codigo;
		this.idnAtivo = idnAtivo;
		this.idnObrigatorio = idnObrigatorio;
		this.localFilial = localFilial;
	}
	
	/**
	 * A new Identity is built from pk on each call, so it reflects the current pk.
	 */
	public Identity<TipoClassificacaoPedidoEntity> getId(){
		return new Identity<TipoClassificacaoPedidoEntity>(this.pk);
	}
	
	public long getPk() {
		return pk;
	}
	public void setPk(long pk) {
		this.pk = pk;
	}
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	public String getCodigo() {
		return codigo;
	}
	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}
	public byte getIdnAtivo() {
		return idnAtivo;
	}
	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}
	public byte getIdnObrigatorio() {
		return idnObrigatorio;
	}
	public void setIdnObrigatorio(byte idnObrigatorio) {
		this.idnObrigatorio = idnObrigatorio;
	}

	public Identity<FilialEntity> getLocalFilial() {
		return localFilial;
	}

	public void setLocalFilial(Identity<FilialEntity> localFilial) {
		this.localFilial = localFilial;
	}

	
}
