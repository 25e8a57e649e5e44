package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;

/**
 * Demand type with a description, an abbreviation and its configurations. Envers records a
 * revision for each change.
 */
@Audited
public class DemandaTipo implements IPrimaryKey, IDescricao, IIdnAtivo 
{
	private static final long serialVersionUID = 1L;
	
	private long idDemandaTipo;
	private String descricao;
	private String observacao;
	private String sglDemandaTipo;
	/**
	 * This starts at 0, the byte default, unlike Departamento, where it starts at 1.
	 */
	private byte idnAtivo;
	/**
	 * This is a raw list and is null until set. DemandaConfig.setDemandaTipo does not add the
	 * configuration here, so each side is kept separately.
	 */
	private List demandaConfigList;
	/**
	 * The explicit 0 equals the byte default. A new instance keeps 0 until setIdnSistema is
	 * called.
	 */
	private byte idnSistema = 0;

	private String codigoERP;
	private long wsVersao;
	
	/**
	 * getPK and setPK delegate to the idDemandaTipo accessors, so both names refer to one value.
	 */
	@Override
	public long getPK() {
		return getIdDemandaTipo();
	}

	@Override
	public void setPK(long pkValue) {
		setIdDemandaTipo(pkValue);
	}
	
	/**
	 * Retorna o identificador
	 * @return
	 */
	public long getIdDemandaTipo() {
		return idDemandaTipo;
	}
	
	/**
	 * Atribui o identificador
	 * @param id
	 */
	public void setIdDemandaTipo( long id ) {
		this.idDemandaTipo = id;
	}
	
	/**
	 * Retorna a descrição
	 * @return
	 */
	@Override
	public String getDescricao() {
		// This implements IDescricao and returns null until setDescricao is called.
		return descricao;
	}
	
	/**
	 * Atribui a descrição 
	 * @param desc
	 */
	public void setDescricao( String desc ) {
		this.descricao = desc;
	}
	
	/**
	 * Retorna a observação
	 * @return
	 */
	public String getObservacao() {
		return observacao;
	}
	
	/**
	 * Atribui a observação
	 * @param obs
	 */
	public void setObservacao( String obs ) {
		this.observacao = obs;
	}
	
	/**
	 * Retorna a sigla do tipo de demanda
	 * @return
	 */
	public String getSglDemandaTipo() {
		return sglDemandaTipo;
	}
	
	/**
	 * Atribui a sigla do tipo de demanda
	 * @param sigla
	 */
	public void setSglDemandaTipo( String sigla ) {
		this.sglDemandaTipo = sigla;
	}
	
	/**
	 * Retorna o indicador se o tipo de demanda está ativo para uso
	 */
	public byte getIdnAtivo() {
		return this.idnAtivo;
	}
	
	/**
	 * Atribui o indicador se o tipo de demanda está ativo para uso
	 * @param idnAtivo
	 */
	public void setIdnAtivo( byte idnAtivo ) {
		this.idnAtivo = idnAtivo;
	}
	
	/**
	 * Retorna a lista de configurações de demanda
	 * @return
	 */
	public List getDemandaConfigList() {
		return demandaConfigList;
	}
	
	/**
	 * Atribui a lista de configurações de demanda
	 * @param value
	 */
	public void setDemandaConfigList( List value ) {
		this.demandaConfigList = value;
	}
	
	/**
	 * Retorna o indicador se é um tipo de demanda do sistema
	 * @return
	 */
	public byte getIdnSistema() {
		return idnSistema;
	}
	
	/**
	 * Atribui o indicador se é um tipo de demanda do sistema
	 * @param value
	 */
	public void setIdnSistema( byte value ) {
		this.idnSistema = value;
	}

	/**
	 * Retorna o código ERP
	 * @return
	 */
	public String getCodigoERP() {
		return codigoERP;
	}

	/**
	 * Atribui o código ERP
	 * @param value
	 */
	public void setCodigoERP( String value ) {
		this.codigoERP = value;
	}

	/**
	 * Retorna a versão para o WS
	 * @return
	 */
	public long getWsVersao() {
		return wsVersao;
	}

	/**
	 * Atribui a versão para o WS
	 * @param value
	 */
	public void setWsVersao( long value ) {
		this.wsVersao = value;
	}
}
