package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;

@Audited
public class Etapa implements IPrimaryKey, IDescricao, IIdnAtivo {

	/**
	 * Audited by Envers. A new stage is active (idnAtivo 1) and not exported (idnExportadoERP 0).
	 */
	private static final long 	serialVersionUID = 1L;

	/**
	 * Id Etapa (PK). 
	 */
	private long 				idEtapa;

	/**
	 * Descrição da etapa.
	 */
	private String 				descricao;
	
	/**
	 * Sigla da etapa.
	 */
	private String 				sglEtapa;

	/**
	 * Indicador de ativo.
	 */
	private byte 				idnAtivo = 1;
	
	
	/**
	 * Indicador de Exportado ERP.
	 */
	private byte 				idnExportadoERP = 0;

	/**
	 * Ordem.
	 */
	@Deprecated
	private long 				ordem;
	
	/**
	 * Código ERP.
	 */
	private String codigoERP;
	
	/**
	 * Raw List whose element type is not fixed here. It is stored by reference, not copied.
	 */
	private List tipoOportunidadeEtapaList;
	
	/**
	 * Versionamento para Webservice.
	 */
	private long wsVersao;
	
	/**
	 * Getter de idEtapa.
	 * @return	long
	 */
	public long getIdEtapa() {
		return idEtapa;
	}
	
	/**
	 * Setter para idEtapa.
	 * @param idEtapa
	 */
	public void setIdEtapa(long idEtapa) {
		this.idEtapa = idEtapa;
	}
	
	/**
	 * Getter de descricao.
	 * @return	String
	 */
	public String getDescricao() {
		return descricao;
	}
	
	/**
	 * Setter para descricao.
	 * @param descricao
	 */
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * Getter de idnAtivo.
	 * @return	byte
	 */
	public byte getIdnAtivo() {
		return idnAtivo;
	}

	/**
	 * Setter para idnAtivo.
	 * @param idnAtivo
	 */
	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	/**
	 * Getter de ordem.
	 * @return	long
	 */
	@Deprecated
	public long getOrdem() {
		// Deprecated, but the field is still present, so existing values keep being read and
		// written.
		return ordem;
	}

	/**
	 * Setter para ordem.
	 * @param ordem
	 */
	@Deprecated
	public void setOrdem(long ordem) {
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

	/* Metodos */
	
	/**
	 * PrimaryKey.
	 * @return	getIdEtapa
	 */
	@Override
	public long getPK() {
		// Reads the field directly instead of going through getIdEtapa, so an override of that
		// getter does not change the PK.
		return idEtapa;
	}
	
	/**
	 * setPrimaryKey.
	 * @param pkValue
	 */
	@Override
	public void setPK(long pkValue) {
		// Writes idEtapa directly, the same field that setIdEtapa writes.
		idEtapa = pkValue; 
	}

	public List getTipoOportunidadeEtapaList() {
		return tipoOportunidadeEtapaList;
	}

	public void setTipoOportunidadeEtapaList(List tipoOportunidadeEtapaList) {
		this.tipoOportunidadeEtapaList = tipoOportunidadeEtapaList;
	}

	public String getSglEtapa() {
		return sglEtapa;
	}

	public void setSglEtapa(String sglEtapa) {
		this.sglEtapa = sglEtapa;
	}
	
}
