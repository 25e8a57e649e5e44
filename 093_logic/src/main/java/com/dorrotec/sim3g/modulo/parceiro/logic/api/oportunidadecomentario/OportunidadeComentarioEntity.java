package com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidadecomentario;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.to.ComboTO;

import java.util.Date;

/**
 * A comment on an opportunity at one of its stages. pk 0 means it is not stored yet; the
 * repository's add inserts a new row only then.
 */
public class OportunidadeComentarioEntity implements IEntity<OportunidadeComentarioEntity> {

	long pk;
	String descricao;
	Date data;
	String hora;
	Long oportunidade;
	Long tipoOportunidadeEtapa;
	ComboTO usuario;

	@Override
	public Identity<OportunidadeComentarioEntity> getId() {
		return new Identity<OportunidadeComentarioEntity>(pk);
	}

	public ComboTO getUsuario() {
		return usuario;
	}

	/**
	 * Date and time come from the moment of the call; pk is left unchanged.
	 */
	public void toEntity(Long idOportunidade, Long idTipoOportunidadeEtapa, String descricao, ComboTO usuario) {
		this.oportunidade = idOportunidade;
		this.tipoOportunidadeEtapa = idTipoOportunidadeEtapa;
		this.descricao = descricao;
		this.usuario = usuario;
		this.data = DateUtil.newDate();
		this.hora = TimeUtils.newTime();
	}
}
