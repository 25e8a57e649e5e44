package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Audited by Envers, so each persisted change to a reminder is kept as a revision.
 */
@Audited
public class RegistroPontoLembrete implements IPrimaryKey {

	private static final long	serialVersionUID	= 1L;
	private long				idRegistroPontoLembrete;
	private Usuario				usuario;
	/**
	 * horarioLembrete and diaSemana are free strings. Their setters do no format or range check.
	 */
	private String				horarioLembrete;
	private String				diaSemana;
	private String				codigoERP;
	private long				wsVersao;

	/**
	 * @return the idRegistroPontoLembrete
	 */
	public long getIdRegistroPontoLembrete() {
		return idRegistroPontoLembrete;
	}

	/**
	 * @param idRegistroPontoLembrete
	 *            the idRegistroPontoLembrete to set
	 */
	public void setIdRegistroPontoLembrete(long idRegistroPontoLembrete) {
		this.idRegistroPontoLembrete = idRegistroPontoLembrete;
	}

	/**
	 * @return the usuario
	 */
	public Usuario getUsuario() {
		return usuario;
	}

	/**
	 * @param usuario
	 *            the usuario to set
	 */
	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	/**
	 * @return the horarioLembrete
	 */
	public String getHorarioLembrete() {
		return horarioLembrete;
	}

	/**
	 * @param horarioLembrete
	 *            the horarioLembrete to set
	 */
	public void setHorarioLembrete(String horarioLembrete) {
		this.horarioLembrete = horarioLembrete;
	}

	/**
	 * @return the diaSemana
	 */
	public String getDiaSemana() {
		return diaSemana;
	}

	/**
	 * @param diaSemana
	 *            the diaSemana to set
	 */
	public void setDiaSemana(String diaSemana) {
		this.diaSemana = diaSemana;
	}

	/**
	 * getPK and setPK delegate to idRegistroPontoLembrete, so both paths read and write the same
	 * field.
	 */
	@Override
	public long getPK() {
		return this.getIdRegistroPontoLembrete();
	}

	@Override
	public void setPK(long pkValue) {
		this.setIdRegistroPontoLembrete(pkValue);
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
