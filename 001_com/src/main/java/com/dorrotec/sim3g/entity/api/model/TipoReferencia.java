/*
 * Audited lookup record with a code, a description, an ordering number, an active flag, an ERP
 * code and a version. The key is exposed via IPrimaryKey over the same field as the named id
 * accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class TipoReferencia implements IPrimaryKey, IDescricao, IIdnAtivo {

private static final long serialVersionUID = 1L;
private long idTipoReferencia;
private String descricao;
private String codigo;
/**
 * Long sort position. The class stores it but applies no ordering itself, and unlike
 * TipoSituacaoAnotacao it does not implement IOrdem.
 */
private long ordem;
/**
 * Starts at 1, so new records report active.
 */
private byte idnAtivo = 1;
private String codigoERP;
/**
 * Version value; 0 on a new object.
 */
private long wsVersao;

public long getIdTipoReferencia() {
	return idTipoReferencia;
}
public void setIdTipoReferencia(long idTipoReferencia) {
	this.idTipoReferencia = idTipoReferencia;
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
public long getOrdem() {
	return ordem;
}
public void setOrdem(long ordem) {
	this.ordem = ordem;
}
public byte getIdnAtivo() {
	return idnAtivo;
}
public void setIdnAtivo(byte idnAtivo) {
	this.idnAtivo = idnAtivo;
}
@Override
public long getPK() {
	return idTipoReferencia;
}
@Override
public void setPK(long pkValue) {
	idTipoReferencia = pkValue;
	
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
