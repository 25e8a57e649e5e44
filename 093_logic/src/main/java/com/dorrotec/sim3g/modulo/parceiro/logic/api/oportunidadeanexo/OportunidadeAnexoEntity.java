package com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidadeanexo;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.to.ComboTO;

import java.util.Date;

/**
 * Attachment of an opportunity as the logic layer sees it. A pk of 0 marks one that is not stored
 * yet; a null tipoOportunidadeEtapa leaves the stored stage unchanged.
 */
public class OportunidadeAnexoEntity implements IEntity<OportunidadeAnexoEntity> {

	long pk;
	String nomeArquivo;
	byte[] arquivo;
	Date data;
	String hora;
	String observacao;
	Long oportunidade;
	Long tipoOportunidadeEtapa;
	ComboTO usuario;

	public OportunidadeAnexoEntity() {
	}

	public OportunidadeAnexoEntity(long pk, String nomeArquivo, byte[] arquivo, Date data, String hora, String observacao, Long oportunidade,
			Long tipoOportunidadeEtapa, ComboTO usuario) {
		this.pk = pk;
		this.nomeArquivo = nomeArquivo;
		this.arquivo = arquivo;
		this.data = data;
		this.hora = hora;
		this.observacao = observacao;
		this.oportunidade = oportunidade;
		this.tipoOportunidadeEtapa = tipoOportunidadeEtapa;
		this.usuario = usuario;
	}

	/**
	 * Fills the entity for a new attachment and stamps it with the current date and time.
	 */
	public void toEntity(Long idOportunidade, Long idTipoOportunidadeEtapa, String nomeArquivo, byte[] arquivo, String observacao, ComboTO usuario) {
		this.oportunidade = idOportunidade;
		this.tipoOportunidadeEtapa = idTipoOportunidadeEtapa;
		this.nomeArquivo = nomeArquivo;
		this.arquivo = arquivo;
		this.observacao = observacao;
		this.data = DateUtil.newDate();
		this.hora = TimeUtils.newTime();
		this.usuario = usuario;
	}

	@Override
	public Identity<OportunidadeAnexoEntity> getId() {
		return new Identity<OportunidadeAnexoEntity>(pk);
	}

	public String getNomeArquivo() {
		return nomeArquivo;
	}

	public byte[] getArquivo() {
		return arquivo;
	}

	public ComboTO getUsuario() {
		return usuario;
	}
}
