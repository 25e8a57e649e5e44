/*
 * Audited entity for a cost type, holding its active flag, description, ERP code and a list of
 * CustoUsuario entries. The list is created on the first addCustoUsuario call or replaced through
 * a setter. getPK and setPK go through the idTipoCusto accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.envers.Audited;

@Audited
public class TipoCusto implements IPrimaryKey, IDescricao, IIdnAtivo
{
	private static final long serialVersionUID = 1L;

	private long idTipoCusto;
	private byte idnAtivo = 1;
	private String descricao;
	private String codigoERP;
	private long wsVersao;
	
	private List custoUsuarioList;

	public long getIdTipoCusto()
	{
		return idTipoCusto;
	}
	
	public void setIdTipoCusto(long idTipoCusto)
	{
		this.idTipoCusto = idTipoCusto;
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
	
	/**
	 * The boxed setter ignores null and keeps the current value, which defaults to 1. The
	 * primitive overload further down always overwrites the flag.
	 */
	public void setIdnAtivo(Byte idnAtivo) 
	{
		if(idnAtivo != null) this.idnAtivo = idnAtivo.byteValue();
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public List getCustoUsuarioList() {
		return custoUsuarioList;
	}

	public void setContatoPessoaList(List custoUsuarioList) {
		this.custoUsuarioList = custoUsuarioList;
	}

	@Override
	public long getPK() {
		return this.getIdTipoCusto();
	}

	@Override
	public void setPK(long pkValue) {
		this.setIdTipoCusto(pkValue);
	}

	public void setCustoUsuarioList(List custoUsuarioList) {
		this.custoUsuarioList = custoUsuarioList;
	}
	
	/**
	 * Creates an ArrayList with initial capacity 1 when the list is still null, then appends.
	 * Duplicates and null are added as given.
	 */
	public void addCustoUsuario(CustoUsuario custoUsuario)
	{
	if(this.custoUsuarioList == null)
		this.custoUsuarioList = new ArrayList(1);
	this.custoUsuarioList.add(custoUsuario);
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
