package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;

import java.util.List;

import org.hibernate.envers.Audited;

/**
 * Configuration for one crop and demand type, holding its visit configurations. Envers records a
 * revision for each change.
 */
@Audited
public class DemandaConfig implements IPrimaryKey, IIdnAtivo 
{
	private static final long serialVersionUID = 1L;

	private long idDemandaConfig;
	private Cultura cultura;
	private DemandaTipo demandaTipo;
	/**
	 * This is a raw list and is null until set. The getter returns the stored instance rather than
	 * a copy.
	 */
	private List visitaDemandaConfigList;

	private String codigoERP;
	
	/**
	 * This starts at 0, the default for a byte, unlike Departamento, where it starts at 1.
	 */
	private byte idnAtivo;
	private long wsVersao;
	
	/**
	 * Retorna o identificador
	 * @return
	 */
	public long getIdDemandaConfig() {
		return idDemandaConfig;
	}
	
	/**
	 * Atribui o identificador
	 * @param id
	 */
	public void setIdDemandaConfig( long id ) {
		this.idDemandaConfig = id;
	}
	
	/**
	 * Retorna a lista de configurações de visita da demanda
	 * @return
	 */
	public List getVisitaDemandaConfigList() {
		return visitaDemandaConfigList;
	}
	
	/**
	 * Atribui a lista de configurações de visita da demanda
	 * @param value
	 */
	public void setVisitaDemandaConfigList( List value ) {
		this.visitaDemandaConfigList = value;
	}
	
	/**
	 * Retorna o tipo da demanda
	 * @return
	 */
	public DemandaTipo getDemandaTipo() {
		return demandaTipo;
	}
	
	/**
	 * Atribui o tipo da demanda
	 * @param value
	 */
	public void setDemandaTipo( DemandaTipo value ) {
		this.demandaTipo = value;
	}
	
	/**
	 * Retorna a cultura da configuração
	 * @return
	 */
	public Cultura getCultura() {
		return cultura;
	}
	
	/**
	 * Atribui a cultura da configuração
	 * @param value
	 */
	public void setCultura( Cultura value ) {
		this.cultura = value;
	}
	
	/**
	 * Retorna o indicador se a configuração está ativa para uso
	 */
	public byte getIdnAtivo() {
		return this.idnAtivo;
	}
	
	/**
	 * Atribui o indicador se a configuração está ativa para uso
	 * @param idnAtivo
	 */
	public void setIdnAtivo( byte idnAtivo ) {
		this.idnAtivo = idnAtivo;
	}
	
	/**
	 * Retorna o código no ERP
	 * @return
	 */
	public String getCodigoERP() {
		return codigoERP;
	}

	/**
	 * Atribui o código no ERP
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

	/**
	 * This delegates to the idDemandaConfig accessors, so the key and the id never differ.
	 */
	@Override
	public long getPK() {
		return getIdDemandaConfig();
	}

	@Override
	public void setPK( long pkValue ) {
		setIdDemandaConfig(pkValue);
	}

}
