package com.dorrotec.sim3g.modulo.mensagem.logic.impl.mensagemdestinatario.model;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.AEntity;
import com.dorrotec.model.api.EntityHelper;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Mensagem;
import com.dorrotec.sim3g.entity.api.model.MensagemDestinatario;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.mensagem.logic.impl.mensagem.model.MensagemEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

import java.util.Date;

/**
 * Entidade de Mensagem de Destinatario.
 */
public class MensagemDestinatarioEntity extends AEntity<MensagemDestinatario> implements IMensagemDestinatarioEntity {
	public MensagemDestinatarioEntity() {
		super(new MensagemDestinatario());
	}

	public MensagemDestinatarioEntity(MensagemDestinatario entity) {
		super(entity);
	}

	public Date getDataLeitura() {
		return dbEntity.getDataLeitura();
	}

	public String getHoraLeitura() {
		return dbEntity.getHoraLeitura();
	}

	public Identity<UsuarioEntity> getUsuarioDestinatario() {
		return Identity.createFrom(dbEntity.getUsuarioDestinatario());
	}

	public MensagemEntity getMensagem() {
		return EntityHelper.getEntity(dbEntity.getMensagem(), MensagemEntity.class);
	}

	public boolean isLida() {
		return dbEntity.isLida();
	}

	public void setDataLeitura(Date dataLeitura) {
		dbEntity.setDataLeitura(dataLeitura);
	}

	public void setHoraLeitura(String horaLeitura) {
		dbEntity.setHoraLeitura(horaLeitura);
	}

	public void setUsuarioDestinatario(Identity<UsuarioEntity> usuarioDestinatario) throws Exception {
		if (usuarioDestinatario == null) {
			dbEntity.setUsuarioDestinatario(null);
		} else {
			dbEntity.setUsuarioDestinatario((Usuario) DAOFactory.getDao(Usuario.class).findByPk(usuarioDestinatario.longValue()));
		}
	}

	public void setMensagem(MensagemEntity mensagem) throws Exception {
		dbEntity.setMensagem(EntityHelper.getDbEntity(mensagem));
	}

	public void setIdnLida(byte idnLida) {
		dbEntity.setIdnLida(idnLida);
	}
}
