/*
 * Holds the editable state of one absence time-clock record and converts it into a persistent
 * RegistroPonto. The state starts from defaults for a new record, or is copied from a
 * RegistroPontoTO for an existing one. Callers then apply the alterar, adicionar and remover
 * setters and finally call toRegistroPonto, which flags the record as an absence and stamps
 * registration times. The all-day flag is stored as byte 1 or 0 and exposed as a boolean.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.registroponto;

import com.dorrotec.sim3g.entity.api.model.RegistroPonto;
import com.dorrotec.sim3g.entity.api.model.TipoJustificativaPonto;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.RegistroPontoTO;
import com.dorrotec.util.api.TimeUtils;

import java.util.Date;

public class RegistroPontoAusenciaAggregate implements IRegistroPontoAusenciaAggregate {

	
	private Date dataAusencia = new Date();
	/**
	 * These defaults serve only new records; the loading constructor overwrites them with the
	 * transfer object's values, nulls included.
	 */
	private String horaInicio = "08:00";
	private String horaFim  = "18:00"; // Atribuir horas com ":" na padronização
	private byte isDiaTodo = 0; // Atribuir true = 1 ou false = 0
	private long idRegistroPonto;
	/**
	 * Loaded only for the getter; toRegistroPonto always writes a fresh time instead.
	 */
	private String horaRegistro;
	/**
	 * Preserved across saves: toRegistroPonto generates a new value only when this is null or
	 * empty.
	 */
	private String horaRegistroOriginal;
	/**
	 * Not used by toRegistroPonto, which links the user given as its parameter.
	 */
	private long idUsuario;

	/**
	 * Zero means no reason chosen, and toRegistroPonto then leaves TipoJustificativaPonto unset.
	 */
	private long idTipoJustificativa;
	private String observacao;
	private byte[] imagem;
	
	/**
	 * Construtor utilizado para a criação de novos registros.
	 */
  public RegistroPontoAusenciaAggregate() {}

  /**
   * Construtor utilizado caso seja necessário carregar um registro já existente.
   */
  public RegistroPontoAusenciaAggregate(RegistroPontoTO rp) {
  	this.idRegistroPonto = rp.getIdRegistroPonto();
  	this.dataAusencia = rp.getDataRegistro();
  	this.horaInicio = rp.getHoraInicioAusencia();
  	this.horaFim = rp.getHoraFimAusencia();
  	this.horaRegistro = rp.getHoraRegistro();
  	this.horaRegistroOriginal = rp.getHoraRegistroOriginal();
  	this.idUsuario = rp.getIdUsuario();
  	this.isDiaTodo = rp.getIdnDiaTodo();
  	this.idTipoJustificativa = rp.getIdTipoJustificativaPonto();
  	this.observacao = rp.getObservacao();
  	this.imagem = rp.getImagem();
  }
  
	public void alterarDataAusencia(Date data) {
		this.dataAusencia = data;
	}
	
	public void alterarHoraInicioAusencia(String horaInicio) {
		this.horaInicio = horaInicio;
	}

	public void alterarHoraFimAusencia(String horaFim) {
		this.horaFim = horaFim;
	}

	public void alterarIsDiaTodo(boolean isDiaTodo) {
		this.isDiaTodo = isDiaTodo ? (byte) 1 : (byte) 0;
	}

	public void alterarMotivo(long idTipoJustificativaAusencia) {
		this.idTipoJustificativa = idTipoJustificativaAusencia;
	}
	
	public void alterarObservacao(String texto) {
		this.observacao = texto;
	}

	public void adicionarImagem(byte[] imagem) {
		this.imagem = imagem;
	}

	public void removerImagem() {
		this.imagem = null;
	}

	public Date getDataAusencia() {
		return dataAusencia;
	}
	
	public String getHoraInicio() {
		return this.horaInicio;
	}
	
	public String getHoraFim() {
		return this.horaFim;
	}
	
	/**
	 * Only 1 counts as true, so any other stored byte, for example 2, reads as false.
	 */
	public boolean isDiaTodo() {
		return this.isDiaTodo == 1 ? true : false;
	}
	
	public long getIdTipoJustificativa() {
		return this.idTipoJustificativa;
	}
	
	public String getObservacao() {
		return this.observacao;
	}
	
	public byte[] getImagem() {
		return this.imagem;
	}
	/**
	 * Converte o objeto de registro de ponto atual em um objeto persistente ({@link RegistroPonto}).
	 */
	public RegistroPonto toRegistroPonto(long idUsuario) {
		RegistroPonto rp = new RegistroPonto();
		rp.setIdRegistroPonto(idRegistroPonto);
		rp.setDataRegistro(dataAusencia);
		rp.setHoraInicioAusencia(horaInicio);
		rp.setHoraFimAusencia(horaFim);
		rp.setIdnDiaTodo(isDiaTodo);
		// Every conversion stamps the current time, even for a loaded record.
		rp.setHoraRegistro(TimeUtils.newTimeComSegundos());
		// A loaded record keeps its original time, for example "07:55:10"; a new record gets the
		// current time here as well.
		rp.setHoraRegistroOriginal(horaRegistroOriginal != null && !horaRegistroOriginal.isEmpty() ? horaRegistroOriginal : TimeUtils.newTimeComSegundos());
		rp.setIdnAusencia((byte) 1);
		rp.setObservacao(observacao);
		rp.setImagem(imagem);

		// The linked entities are built holding only their key, so the relation is set by id
		// alone.
		if (idTipoJustificativa != 0) {
			TipoJustificativaPonto tjp = new TipoJustificativaPonto();
			tjp.setPK(idTipoJustificativa);
			rp.setTipoJustificativaPonto(tjp);
		}
		// Uses the parameter rather than the loaded field; 0 leaves the user unset.
		if (idUsuario != 0) {
			Usuario usuario = new Usuario();
			usuario.setIdUsuario(idUsuario);
			rp.setUsuario(usuario);
		}
		return rp;
  }
  
  /**
   * Retorna um objeto para ser utilizado como registro de ponto da ausencia
   */
  public RegistroPontoTO getNovoRegistroPontoAusencia() {
  	// Only the date and the start and end hours are copied; id, reason, note, image and all-day
  	// flag are left unset.
  	RegistroPontoTO to = new RegistroPontoTO();
  	to.setDataRegistro(dataAusencia);
  	to.setHoraInicioAusencia(horaInicio);
  	to.setHoraFimAusencia(horaFim);
  	return to;
  }
  
	public long getIdRegistroPonto() {
		return idRegistroPonto;
	}
	
	public String getHoraRegistro() {
		return horaRegistro;
	}

	public String getHoraRegistroOriginal() {
		return horaRegistroOriginal;
	}

	public long getIdUsuario() {
		return idUsuario;
	}
}
