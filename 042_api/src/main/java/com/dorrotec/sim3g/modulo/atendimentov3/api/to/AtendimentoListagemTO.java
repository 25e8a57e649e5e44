package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateTimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

import java.math.BigDecimal;
import java.util.Date;

import org.joda.time.LocalDateTime;

public class AtendimentoListagemTO extends ASlickGridKey {
	
	private Long idPontoGpsInicial;
	private Long idPontoGpsFinal;

	
	private String nomeFantasia;
	/**
	 * Duration in milliseconds, formatted by getTempo.
	 */
	private Long tempoAtendimento;
	private String sglOrigemAtendimento; 
	 
	private String logradouro;
	
	private Date dataInicio;
	/**
	 * horaInicio and horaFim are strings appended as they are, kept apart from the Date fields.
	 */
	private String horaInicio;
	private Date dataFim; 
	private String horaFim; 
	private BigDecimal distanciaInicio; 
	private BigDecimal distanciaFim;
	
	private String bairro;
	
	private String cidade;
	
	private String sglUf;
	private String numeroLogradouro;
	
	
	private String profissional;
	private String cliente;
	private String local;
	private String tipoAtendimento;
	
	private boolean isPossuiPedido;
	private String profile;

	public String getNomeFantasia() {
		return nomeFantasia;
	}

	public void setNomeFantasia(String nomeFantasia) {
		this.nomeFantasia = nomeFantasia;
	}
	

	/**
	 * Joins address parts with ", ". For example, "Rua A", "10", "Centro", "Cidade" and "PR" give
	 * "Rua A, 10, Centro, Cidade - PR". The number is only used when logradouro is present, and
	 * the UF only together with a city. Null parts are skipped; empty strings are not.
	 */
	public String getEndereco() {
		StringBuffer endereco = new StringBuffer();
		String s= ", ";
		if (this.logradouro != null) {
			endereco.append(this.logradouro.trim());
			endereco.append(s);
			
			if (this.numeroLogradouro != null) {
				endereco.append(this.numeroLogradouro.trim());
				endereco.append(s);
			}
		}
		
		if (this.bairro != null) {
			endereco.append(this.bairro.trim());
			endereco.append(s);
		}
		
		if (this.cidade != null) {
			endereco.append(this.cidade.trim());
			if (this.sglUf != null) {
				endereco.append(" - ");
				endereco.append(this.sglUf.trim());
			}
		}

		// remove a virgula do separador final
		if (endereco.toString().endsWith(s)) {
			// Only the comma of the last separator is removed and its space stays. With no city,
			// "Rua A, Centro, " becomes "Rua A, Centro ".
			int i = endereco.lastIndexOf(", ");
			endereco.replace(i, i+1, "");
		}
		
		return endereco.toString();
	}
	
	/**
	 * @return the dataInicio
	 */
	public Date getDataInicio() {
		return this.dataInicio;
	}

	
	/**
	 * Retorna a concatenação entre data e hora de inicio de atendimento 
	 * 
	 * @return String
	 * */
	public String getDataHoraInicio () {
		// Date and time are joined by " - ", and the weekday is added only when horaInicio is set.
		// With both null the result is an empty string.
		String format = "";
		
		if (this.dataInicio != null || this.horaInicio != null) {
			if (this.dataInicio != null) {
				format += DateUtil.dateToString(this.dataInicio);
			}
			if (this.horaInicio != null) {
				if (format.length() > 0) format += " - ";
				format += this.horaInicio;
				
				// inclui o dia da semana
				format += " (" + DateUtil.getDiaDaSemana(dataInicio, true) + ")";
			}
		}
		
		return format;
	}
	
	/**
	 * Retorna a concatenação entre data e hora de fim de atendimento 
	 * 
	 * @return String
	 * */
	public String getDataHoraFim () {
		// With neither date nor time, returns the localised "nao finalizado" message instead of an
		// empty string. Otherwise the weekday of dataFim is appended after date and time.
		String format = "";
		
		if (this.dataFim == null && this.horaFim == null) {
			format = AppMessages.get("standard.atendimentov3.label.nao.finalizado");
		}
		else {
			if (this.dataFim != null) {
				format += DateUtil.dateToString(this.dataFim);
			}
			if (this.horaFim != null) {
				if (format.length() > 0) format += " - ";
				format += this.horaFim;
			}
			
			// inclui o dia da semana
			format += " (" + DateUtil.getDiaDaSemana(dataFim, true) + ")";
		}
		
		return format;
	}

	/**
	 * @param dataInicio the dataInicio to set
	 */
	public void setDataInicio(Date dataInicio) {
		this.dataInicio = dataInicio;
	}



	/**
	 * @return the dataFim
	 */
	public Date getDataFim() {
		return this.dataFim;
	}

	/**
	 * @param dataFim the dataFim to set
	 */
	public void setDataFim(Date dataFim) {
		this.dataFim = dataFim;
	}



	/**
	 * @return the distanciaInicio
	 */
	public BigDecimal getDistanciaInicio() {
		return this.distanciaInicio;
	}


	/**
	 * @param distanciaInicio the distanciaInicio to set
	 */
	public void setDistanciaInicio(BigDecimal distanciaInicio) {
		this.distanciaInicio = distanciaInicio;
	}



	/**
	 * @return the distanciaFim
	 */
	public BigDecimal getDistanciaFim() {
		return this.distanciaFim;
	}


	/**
	 * @param distanciaFim the distanciaFim to set
	 */
	public void setDistanciaFim(BigDecimal distanciaFim) {
		this.distanciaFim = distanciaFim;
	}

	@Override
	public IPrimaryKey toEntity() {
		return null;
	}

	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		return null;
	}

	/**
	 * @return the horaInicio
	 */
	public String getHoraInicio() {
		return this.horaInicio;
	}

	/**
	 * @param horaInicio the horaInicio to set
	 */
	public void setHoraInicio(String horaInicio) {
		this.horaInicio = horaInicio;
	}

	/**
	 * @return the horaFim
	 */
	public String getHoraFim() {
		return this.horaFim;
	}

	/**
	 * @param horaFim the horaFim to set
	 */
	public void setHoraFim(String horaFim) {
		this.horaFim = horaFim;
	}

	/**
	 * @return the tempoAtendimento
	 */
	public Long getTempoAtendimento() {
		return this.tempoAtendimento;
	}

	/**
	 * @param tempoAtendimento the tempoAtendimento to set
	 */
	public void setTempoAtendimento(Long tempoAtendimento) {
		this.tempoAtendimento = tempoAtendimento;
	}

	
	/**
	 * tempoAtendimento is read as milliseconds. Measuring from 0 makes the span equal to it, so
	 * 5400000 is a span of 1 hour 30 minutes. Formatting is left to
	 * DateTimeUtils.diffHourToString.
	 */
	public String getTempo() {
		if (tempoAtendimento == null) return "";
		LocalDateTime start = new LocalDateTime(0);
		LocalDateTime end = new LocalDateTime(tempoAtendimento);
		return DateTimeUtils.diffHourToString(start,end);
	}

	/**
	 * @return the sglOrigemAtendimento
	 */
	public String getSglOrigemAtendimento() {
		return this.sglOrigemAtendimento;
	}

	
	/**
	 * @param sglOrigemAtendimento the sglOrigemAtendimento to set
	 */
	public void setSglOrigemAtendimento(String sglOrigemAtendimento) {
		this.sglOrigemAtendimento = sglOrigemAtendimento;
	}

	/**
	 * @return the profissional
	 */
	public String getProfissional() {
		return this.profissional;
	}

	/**
	 * @param profissional the profissional to set
	 */
	public void setProfissional(String profissional) {
		this.profissional = profissional;
	}

	/**
	 * @return the cliente
	 */
	public String getCliente() {
		return this.cliente;
	}

	/**
	 * @param cliente the cliente to set
	 */
	public void setCliente(String cliente) {
		this.cliente = cliente;
	}

	/**
	 * @return the local
	 */
	public String getLocal() {
		return this.local;
	}

	/**
	 * @param local the local to set
	 */
	public void setLocal(String local) {
		this.local = local;
	}

	/**
	 * @return the tipoAtendimento
	 */
	public String getTipoAtendimento() {
		return this.tipoAtendimento;
	}

	/**
	 * @param tipoAtendimento the tipoAtendimento to set
	 */
	public void setTipoAtendimento(String tipoAtendimento) {
		this.tipoAtendimento = tipoAtendimento;
	}

	/**
	 * @return the idPontoGpsInicial
	 */
	public Long getIdPontoGpsInicial() {
		return this.idPontoGpsInicial;
	}

	/**
	 * @param idPontoGpsInicial the idPontoGpsInicial to set
	 */
	public void setIdPontoGpsInicial(Long idPontoGpsInicial) {
		this.idPontoGpsInicial = idPontoGpsInicial;
	}

	/**
	 * @return the idPontoGpsFinal
	 */
	public Long getIdPontoGpsFinal() {
		return this.idPontoGpsFinal;
	}

	/**
	 * @param idPontoGpsFinal the idPontoGpsFinal to set
	 */
	public void setIdPontoGpsFinal(Long idPontoGpsFinal) {
		this.idPontoGpsFinal = idPontoGpsFinal;
	}
	
	/**
	 * @return the isPossuiPedido
	 */
	public boolean isPossuiPedido() {
		return this.isPossuiPedido;
	}

	/**
	 * @param isPossuiPedido the isPossuiPedido to set
	 */
	public void setPossuiPedido(boolean isPossuiPedido) {
		this.isPossuiPedido = isPossuiPedido;
	}
	
	/**
	 * @return the profile
	 */
	public String getProfile() {
		return this.profile;
	}

	/**
	 * @param profile the profile to set
	 */
	public void setProfile(String profile) {
		this.profile = profile;
	}

}
