/*
 * Links one TipoOportunidade to one Etapa, with a position (ordem) and a colour string for that
 * stage within the opportunity type. It also carries ERP export fields and a version number. The
 * id doubles as the IPrimaryKey value through getPK and setPK, and the class is under Envers
 * auditing.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class TipoOportunidadeEtapa implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idTipoOportunidadeEtapa;
	/**
	 * Both references start null and are set independently. Nothing here checks that ordem is
	 * unique within one TipoOportunidade.
	 */
	private TipoOportunidade tipoOportunidade;
	private Etapa etapa;
	private long ordem;
	private String cor;
	/**
	 * Starts at 0, the same default that TipoOportunidade uses for its own export flag.
	 */
	private byte idnExportadoERP = 0;
	private String codigoERP;
	private long wsVersao;
	
	public long getPK() {
		return getIdTipoOportunidadeEtapa();
	}
	
	public void setPK(long pkValue){
		setIdTipoOportunidadeEtapa(pkValue);
	}

	public long getIdTipoOportunidadeEtapa() {
		return idTipoOportunidadeEtapa;
	}

	public void setIdTipoOportunidadeEtapa(long idTipoOportunidadeEtapa) {
		this.idTipoOportunidadeEtapa = idTipoOportunidadeEtapa;
	}

	public TipoOportunidade getTipoOportunidade() {
		return tipoOportunidade;
	}

	public void setTipoOportunidade(TipoOportunidade tipoOportunidade) {
		this.tipoOportunidade = tipoOportunidade;
	}

	public Etapa getEtapa() {
		return etapa;
	}

	public void setEtapa(Etapa etapa) {
		this.etapa = etapa;
	}

	public long getOrdem() {
		return ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	public String getCor() {
		return cor;
	}

	public void setCor(String cor) {
		this.cor = cor;
	}

	public byte getIdnExportadoERP() {
		return idnExportadoERP;
	}

	public void setIdnExportadoERP(byte idnExportadoERP) {
		this.idnExportadoERP = idnExportadoERP;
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
