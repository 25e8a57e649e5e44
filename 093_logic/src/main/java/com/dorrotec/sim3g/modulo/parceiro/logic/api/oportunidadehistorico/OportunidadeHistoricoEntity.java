/*
 * Holds one history record of an oportunidade as plain fields: a situation code, a date and a
 * time, the oportunidade key, the etapa type key and the user as a ComboTO. The factory fills it
 * from a stored OportunidadeHistorico, and toEntity fills it for a new record. The repository's
 * add copies the fields onto a stored object and writes the resulting key back into pk. The fields
 * are package-private so that the factory and repository in this package set them directly.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidadehistorico;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.to.ComboTO;

import java.util.Date;

/**
 * Classe Entity Oportunidade Historico.
 */
public class OportunidadeHistoricoEntity implements IEntity<OportunidadeHistoricoEntity> {
	long pk;
	String sglSituacao;
	Date data;
	String hora;
	Long oportunidade;
	Long tipoOportunidadeEtapa;
	ComboTO usuario;

	@Override
	public Identity<OportunidadeHistoricoEntity> getId() {
		// Wraps pk, which stays 0 on a new entity until the repository's add writes the stored key
		// back.
		return new Identity<OportunidadeHistoricoEntity>(pk);
	}

	public long getPk() {
		return pk;
	}

	public void setPk(long pk) {
		this.pk = pk;
	}

	public String getSglSituacao() {
		return sglSituacao;
	}

	public void setSglSituacao(String sglSituacao) {
		this.sglSituacao = sglSituacao;
	}

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public String getHora() {
		return hora;
	}

	public void setHora(String hora) {
		this.hora = hora;
	}

	public Long getOportunidade() {
		return oportunidade;
	}

	public void setOportunidade(Long oportunidade) {
		this.oportunidade = oportunidade;
	}

	public Long getTipoOportunidadeEtapa() {
		return tipoOportunidadeEtapa;
	}

	public void setTipoOportunidadeEtapa(Long tipoOportunidadeEtapa) {
		this.tipoOportunidadeEtapa = tipoOportunidadeEtapa;
	}

	public ComboTO getUsuario() {
		return usuario;
	}

	public void setUsuario(ComboTO usuario) {
		this.usuario = usuario;
	}

	/**
	 * Sets every field except pk and stamps the current date and time, so a fresh entity keeps pk
	 * 0 and the repository's add creates a new record instead of loading one.
	 */
	public void toEntity(Long idOportunidade, Long idTipoOportunidadeEtapa, String sglSituacao, ComboTO usuario) {
		this.oportunidade = idOportunidade;
		this.tipoOportunidadeEtapa = idTipoOportunidadeEtapa;
		this.sglSituacao = sglSituacao;
		this.usuario = usuario;
		this.data = DateUtil.newDate();
		this.hora = TimeUtils.newTime();
	}

}
