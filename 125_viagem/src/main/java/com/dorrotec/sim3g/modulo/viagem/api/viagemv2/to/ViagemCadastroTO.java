/*
 * Immutable holder for a trip's professional id, departure and arrival dates, departure and
 * arrival times and the finalizar flag; every field is set once in the constructor and the class
 * has no setters.
 */
package com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to;

import java.io.Serializable;
import java.util.Date;

/**
 * Dados do cadastro de uma viagem que a validação confere; finalizar diz se o cadastro está sendo finalizado.
 */
public class ViagemCadastroTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long profissional;
	private Date dataSaida;
	private Date dataChegada;
	/**
	 * Times are kept as unparsed text, apart from the Date fields; the constructor checks neither
	 * them nor the dates.
	 */
	private String horaSaida;
	private String horaChegada;
	private boolean finalizar;

	public ViagemCadastroTO(Long profissional, Date dataSaida, Date dataChegada, String horaSaida, String horaChegada, boolean finalizar) {
		super();
		this.profissional = profissional;
		this.dataSaida = dataSaida;
		this.dataChegada = dataChegada;
		this.horaSaida = horaSaida;
		this.horaChegada = horaChegada;
		this.finalizar = finalizar;
	}

	public Long getProfissional() {
		return profissional;
	}

	public Date getDataSaida() {
		return dataSaida;
	}

	public Date getDataChegada() {
		return dataChegada;
	}

	public String getHoraSaida() {
		return horaSaida;
	}

	public String getHoraChegada() {
		return horaChegada;
	}

	public boolean isFinalizar() {
		return finalizar;
	}

}
