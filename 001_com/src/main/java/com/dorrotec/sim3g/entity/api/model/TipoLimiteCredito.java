/*
 * Mutable record audited by Hibernate Envers that holds descricao, sglTipoLimiteCredito,
 * sglLogicaExceder, codigo, codigoERP, the flags idnAtivo and idnPadrao, wsVersao and a list of
 * LimiteCredito entries. getPK and setPK delegate to the idTipoLimiteCredito accessors, so the key
 * has a single storage field. The list stays null until setLimiteCreditoList assigns one or
 * addLimiteCredito creates one on first use.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.envers.Audited;

@Audited
public class TipoLimiteCredito implements IPrimaryKey, IDescricao, IIdnPadrao {

	private static final long serialVersionUID = 1L;

	private String descricao;
	private String sglTipoLimiteCredito;
	private String sglLogicaExceder;

	/**
	 * The codigo field returned here is declared further down with the other fields, which Java
	 * allows inside a method body.
	 */
	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String _codigo) {
		this.codigo = _codigo;
	}

	/**
	 * Starts at 1 and has only a primitive setter, so this class has no null-ignoring Byte
	 * overload.
	 */
	private byte idnAtivo = 1;
	private String codigoERP;
	/**
	 * Starts at 0, so a new instance is not the default until a call such as setIdnPadrao((byte)
	 * 1) is made.
	 */
	private byte idnPadrao = 0;
	/**
	 * Raw list that is null until it is assigned; nothing creates it at construction time.
	 */
	private List limiteCreditoList;
	private long idTipoLimiteCredito;
	
	private long wsVersao;		
	private String codigo;			


	public long getIdTipoLimiteCredito() {
		return idTipoLimiteCredito;
	}

	public void setIdTipoLimiteCredito(long _idTipoLimiteCredito) {
		this.idTipoLimiteCredito = _idTipoLimiteCredito;
	}

	public byte getIdnAtivo() {
		return this.idnAtivo;
	}

	public void setIdnAtivo(byte _idnAtivo) {
		this.idnAtivo = _idnAtivo;
	}

	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String _descricao) {
		this.descricao = _descricao;
	}

	public String getSglTipoLimiteCredito() {
		return this.sglTipoLimiteCredito;
	}

	public void setSglTipoLimiteCredito(String _sglTipoLimiteCredito) {
		this.sglTipoLimiteCredito = _sglTipoLimiteCredito;
	}

	public String getSglLogicaExceder() {
		return this.sglLogicaExceder;
	}

	public void setSglLogicaExceder(String _sglLogicaExceder) {
		this.sglLogicaExceder = _sglLogicaExceder;
	}

	public byte getIdnPadrao() {
		return idnPadrao;
	}

	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}

	public List getLimiteCreditoList() {
		return limiteCreditoList;
	}

	public void setLimiteCreditoList(List limiteCreditoList) {
		this.limiteCreditoList = limiteCreditoList;
	}	

	/**
	 * When the list is null, this creates an ArrayList with initial capacity 1 and then appends
	 * the entry. An empty list that is already set is reused. Nothing checks for duplicates or
	 * null, so adding the same LimiteCredito twice stores it twice. Because the method goes
	 * through the getter and setter, any override of those accessors takes part.
	 */
	public void addLimiteCredito(LimiteCredito lc) {
		if ( null == this.getLimiteCreditoList() ) {
			this.setLimiteCreditoList(new ArrayList(1));
		}
		this.getLimiteCreditoList().add(lc);
	}
	
	/**
	 * @return the codigoERP
	 */
	public String getCodigoERP() {
		return codigoERP;
	}

	/**
	 * @param codigoERP the codigoERP to set
	 */
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	/**
	 * @return the wsVersao
	 */
	public long getWsVersao() {
		return wsVersao;
	}

	/**
	 * @param wsVersao the wsVersao to set
	 */
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
	
	/**
	 * Delegates to getIdTipoLimiteCredito, so getPK and the id getter always return the same
	 * value.
	 */
	public long getPK() {
		return this.getIdTipoLimiteCredito();
	}
	
	public void setPK(long pkValue) {
		this.setIdTipoLimiteCredito(pkValue);		
	}
}
