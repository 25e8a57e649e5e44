/*
 * Carries, for one area, a degenerative occurrence and an occurrence type, each as an id plus its
 * text, in serializable form. The constructor sets those five values, and chaveSalva stays null
 * until setChaveSalva runs.
 */
package com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to;

import java.io.Serializable;

public class OcorrenciaMultiploTO implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable while the field layout stays
	 * compatible.
	 */
	private static final long serialVersionUID = 14569873524L;
	
	/**
	 * The only field the constructor leaves unset. There is no no-argument constructor, so every
	 * instance goes through the five-value one.
	 */
	private String chaveSalva;
	private String idArea;
	private String idOcorrenciaDegenerativa;
	private String ocorrenciaDegenerativa;
	private String idTipo;
	private String tipoOcorrencia;

	public OcorrenciaMultiploTO(String idArea, String idOcorrenciaDegenerativa, String ocorrenciaDegenerativa, String idTipo, String tipoOcorrencia) {
		super();
		this.idArea = idArea;
		this.idOcorrenciaDegenerativa = idOcorrenciaDegenerativa;
		this.ocorrenciaDegenerativa = ocorrenciaDegenerativa;
		this.idTipo = idTipo;
		this.tipoOcorrencia = tipoOcorrencia;
	}

	
	public String getIdOcorrenciaDegenerativa() {
		return idOcorrenciaDegenerativa;
	}

	public void setIdOcorrenciaDegenerativa(String idOcorrenciaDegenerativa) {
		this.idOcorrenciaDegenerativa = idOcorrenciaDegenerativa;
	}

	public String getOcorrenciaDegenerativa() {
		return ocorrenciaDegenerativa;
	}

	public void setOcorrenciaDegenerativa(String ocorrenciaDegenerativa) {
		this.ocorrenciaDegenerativa = ocorrenciaDegenerativa;
	}

	public String getIdTipo() {
		return idTipo;
	}

	public void setIdTipo(String idTipo) {
		this.idTipo = idTipo;
	}

	public String getTipoOcorrencia() {
		return tipoOcorrencia;
	}

	public void setTipoOcorrencia(String tipoOcorrencia) {
		this.tipoOcorrencia = tipoOcorrencia;
	}


	public String getChaveSalva() {
		return chaveSalva;
	}


	public void setChaveSalva(String chaveSalva) {
		this.chaveSalva = chaveSalva;
	}


	public String getIdArea() {
		return idArea;
	}


	public void setIdArea(String idArea) {
		this.idArea = idArea;
	}
	
}
