package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Entidade que representa o vinculo entre a Etapa e Tipo de Etapa.
 */
@Deprecated
@Audited
public class EtapaTipoEtapa implements IPrimaryKey {
	
	/**
	 * Deprecated link pairing one Etapa with one TipoEtapa and an order value. Envers still audits
	 * it, and it starts not exported (idnExportadoERP 0).
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Id Etapa Tipo Etapa (PK).
	 * (not-null)
	 */
	private long 		idEtapaTipoEtapa;
	
	/**
	 * idEtapa.
	 * (not-null)
	 */
	private Etapa 		etapa;
	
	/**
	 * tipoEtapa.
	 * (not-null)
	 */
	private TipoEtapa	tipoEtapa;
	
	/**
	 * Ordem.
	 */
	private long 		ordem;
	
	/**
	 * Indicador de Exportado ERP.
	 */
	private byte 		idnExportadoERP = 0;
	
	/**
	 * Código ERP.
	 */
	private String codigoERP;	
	
	/**
	 * Versionamento para Webservice.
	 */
	private long wsVersao;	
	
	
	/**
	 * PrimaryKey.
	 * @return	getIdEtapaTipoEtapa
	 */
	@Override
	public long getPK() {
		// Delegates to the id getter, so getPK and getIdEtapaTipoEtapa always agree.
		return getIdEtapaTipoEtapa();		
	}
	
	/**
	 * setPrimaryKey.
	 * @param pkValue
	 */
	@Override	
	public void setPK(long pkValue) {
		setIdEtapaTipoEtapa(pkValue); 
	}
	
	/**
	 * Getter de idEtapaTipoEtapa.
	 * @return	long
	 */
	public long getIdEtapaTipoEtapa() {
		return idEtapaTipoEtapa;
	}
	
	/**
	 * Setter para idEtapaTipoEtapa.
	 * @param idEtapaTipoEtapa
	 */
	public void setIdEtapaTipoEtapa(long idEtapaTipoEtapa) {
		this.idEtapaTipoEtapa = idEtapaTipoEtapa;
	}
	
	/**
	 * Getter de etapa.
	 * @return	Etapa
	 */
	public Etapa getEtapa() {
		return etapa;
	}
	
	/**
	 * Setter para etapa.
	 * @param etapa
	 */
	public void setEtapa(Etapa etapa) {
		// The not-null rule on etapa and tipoEtapa is not checked here. The setters store whatever
		// they receive.
		this.etapa = etapa;
	}

	/**
	 * Getter de tipoEtapa.
	 * @return	TipoEtapa
	 */
	public TipoEtapa getTipoEtapa() {
		return tipoEtapa;
	}
	
	/**
	 * Setter para tipoEtapa.
	 * @param tipoEtapa
	 */
	public void setTipoEtapa(TipoEtapa tipoEtapa) {
		this.tipoEtapa = tipoEtapa;
	}
	
	/**
	 * Getter de ordem.
	 * @return	long
	 */
	public long getOrdem() {
		return ordem;
	}
	
	/**
	 * Setter para ordem.
	 * @param ordem
	 */
	public void setOrdem(long ordem) {
		// Order value. No range or uniqueness is checked here.
		this.ordem = ordem;
	}
	
	/**
	 * Getter de idnExportadoERP.
	 * @return	byte
	 */
	public byte getIdnExportadoERP() {
		return idnExportadoERP;
	}
	
	/**
	 * Setter para idnExportadoERP.
	 * @param idnExportadoERP
	 */
	public void setIdnExportadoERP(byte idnExportadoERP) {
		this.idnExportadoERP = idnExportadoERP;
	}
	
	/**
	 * Getter de codigoERP.
	 * @return	String
	 */
	public String getCodigoERP() {
		return codigoERP;
	}
	
	/**
	 * Setter para codigoERP.
	 * @param codigoERP
	 */
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}
	
	/**
	 * Getter de wsVersao.
	 * @return long
	 */
	public long getWsVersao() {
		return wsVersao;
	}

	/**
	 * Setter para wsVersao.
	 * @param wsVersao
	 */
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
