/*
 * Audited entity storing one identification document for a Local. It holds the TipoIdentificacao,
 * the document text, the dataExpedicao and dataVencimento dates, an idnExportadoERP flag, a
 * codigoERP and a wsVersao. Values are stored as given, with no check on the order of the two
 * dates. getPK and setPK forward to the idLocalIdentificacao accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class LocalIdentificacao implements IPrimaryKey {
	
	private static final long serialVersionUID = 1L;
	
	private long idLocalIdentificacao;	
	private TipoIdentificacao tipoIdentificacao;	
	private Local local;	
	/**
	 * Held as free text; no format or length rule is applied here.
	 */
	private String documentoIdentificacao;
	/**
	 * java.util.Date is mutable and the getters return the stored reference itself. Changing a
	 * returned Date therefore changes this entity's value as well.
	 */
	private Date dataExpedicao;
	private Date dataVencimento;
	/**
	 * The explicit 0 is the same as the byte default. The flag only changes through
	 * setIdnExportadoERP.
	 */
	private byte idnExportadoERP = 0;
	private String codigoERP;
	private long wsVersao;
		
	public long getIdLocalIdentificacao() {
		return idLocalIdentificacao;
	}

	public void setIdLocalIdentificacao(long idLocalIdentificacao) {
		this.idLocalIdentificacao = idLocalIdentificacao;
	}
	
	public byte getIdnExportadoERP() {
		return idnExportadoERP;
	}

	public void setIdnExportadoERP(byte idnExportadoERP) {
		this.idnExportadoERP = idnExportadoERP;
	}		
	
	public TipoIdentificacao getTipoIdentificacao() {
		return tipoIdentificacao;
	}

	public void setTipoIdentificacao(TipoIdentificacao tipoIdentificacao) {
		this.tipoIdentificacao = tipoIdentificacao;
	}


	public Local getLocal() {
		return local;
	}



	public void setLocal(Local local) {
		this.local = local;
	}

	public String getDocumentoIdentificacao() {
		return documentoIdentificacao;
	}
	
	public void setDocumentoIdentificacao(String documentoIdentificacao) {
		this.documentoIdentificacao = documentoIdentificacao;
	}


	public Date getDataExpedicao() {
		return dataExpedicao;
	}

	public void setDataExpedicao(Date dataExpedicao) {
		this.dataExpedicao = dataExpedicao;
	}

	public Date getDataVencimento() {
		return dataVencimento;
	}

	public void setDataVencimento(Date dataVencimento) {
		this.dataVencimento = dataVencimento;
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

	@Override
	public long getPK() {		
		return getIdLocalIdentificacao();
	}

	@Override
	public void setPK(long id) {
		setIdLocalIdentificacao(id);
	}
	
	
}
