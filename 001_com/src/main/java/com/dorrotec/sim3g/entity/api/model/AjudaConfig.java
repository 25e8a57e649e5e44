/*
 * Holds one AjudaConfig record: the id, three free String fields (corFundo, corTitulo,
 * corDescricao) with no format check, and a wsVersao number that starts at 0. Class-level Envers
 * @Audited puts changes to these fields into revision history.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class AjudaConfig implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idAjudaConfig;
	private String corFundo;
	private String corTitulo;
	private String corDescricao;
	private long wsVersao;
	
	/**
	 * getPK and setPK read and write idAjudaConfig directly, so the IPrimaryKey view and
	 * getIdAjudaConfig/setIdAjudaConfig are two names for one stored value.
	 */
	@Override
	public long getPK() {
		return idAjudaConfig;
	}

	@Override
	public void setPK(long pkValue) {
		this.idAjudaConfig = pkValue;
	}

	public long getIdAjudaConfig() {
		return idAjudaConfig;
	}

	public void setIdAjudaConfig(long idAjudaConfig) {
		this.idAjudaConfig = idAjudaConfig;
	}

	public String getCorFundo() {
		return corFundo;
	}

	public void setCorFundo(String corFundo) {
		this.corFundo = corFundo;
	}

	public String getCorTitulo() {
		return corTitulo;
	}

	public void setCorTitulo(String corTitulo) {
		this.corTitulo = corTitulo;
	}

	public String getCorDescricao() {
		return corDescricao;
	}

	public void setCorDescricao(String corDescricao) {
		this.corDescricao = corDescricao;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
