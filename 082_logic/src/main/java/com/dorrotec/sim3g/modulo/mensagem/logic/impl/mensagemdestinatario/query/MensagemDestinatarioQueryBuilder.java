package com.dorrotec.sim3g.modulo.mensagem.logic.impl.mensagemdestinatario.query;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.EntityHelper;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.Repository;
import com.dorrotec.sim3g.entity.api.model.MensagemDestinatario;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.mensagem.api.to.MensagemTO;
import com.dorrotec.sim3g.modulo.mensagem.logic.impl.mensagem.model.MensagemEntity;
import com.dorrotec.sim3g.modulo.mensagem.logic.impl.mensagemdestinatario.model.MensagemDestinatarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MensagemDestinatarioQueryBuilder extends QueryBuilder<MensagemDestinatarioQueryBuilder> {

	public MensagemDestinatarioQueryBuilder() {
		super(MensagemDestinatario.class);
	}

	public MensagemDestinatarioQueryBuilder(int groupType) {
		super(MensagemDestinatario.class, groupType);
	}

	public MensagemDestinatarioQueryBuilder mensagem(Identity<MensagemEntity> mensagem) {
		if (mensagem == null) {
			group.add(new Restriction(IRestriction.IS_NULL, "mensagem", null));
		} else {
			group.add(new Restriction(IRestriction.EQ, "mensagem.idMensagem", mensagem.longValue()));
		}
		return this;
	}

	public MensagemDestinatarioQueryBuilder mensagemDestinatario(Identity<MensagemDestinatarioEntity> mensagem) {
		group.add(new Restriction(IRestriction.EQ, "idMensagemDestinatario", mensagem.longValue()));
		return this;
	}

	public MensagemDestinatarioQueryBuilder usuarioDestinatario(Identity<UsuarioEntity> usuarioDestinatario) {
		if (usuarioDestinatario == null) {
			group.add(new Restriction(IRestriction.IS_NULL, "usuarioDestinatario", null));
		} else {
			group.add(new Restriction(IRestriction.EQ, "usuarioDestinatario.idUsuario", usuarioDestinatario.longValue()));
		}
		return this;
	}
	
	public MensagemDestinatarioQueryBuilder naoLida() {
		group.add(new Restriction(IRestriction.EQ, "idnLida", (byte) 0));
		return this;
	}

	public List<ComboTO> getUsuarioDestinatarioList() throws DAOException {
		List<MensagemDestinatario> itens = DAOFactory.getDao(entityClass).execute(getQueryObject());
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		for (MensagemDestinatario item : itens) {
			Usuario usuarioDestinatario = item.getUsuarioDestinatario();
			retorno.add(new ComboTO(usuarioDestinatario.getPK(), usuarioDestinatario.getNome(), false));
		}
		
		return retorno;
	}
	
	
	public List<MensagemTO> getMensagemTOList() throws WSException {
		
		List<MensagemDestinatario> mensagens = getLista();
		List<MensagemTO> retorno = new ArrayList<MensagemTO>();
		
		if (mensagens != null) {
			for (MensagemDestinatario mensagem : mensagens) {
				Repository.get(MensagemDestinatarioEntity.class).clearCache();
				MensagemDestinatarioEntity mensagemEntity = EntityHelper.getEntity(mensagem, MensagemDestinatarioEntity.class);
				MensagemTO mensagemTO = new MensagemTO(mensagemEntity.getPkString(), mensagemEntity.getMensagem().getNomeUsuarioRemetente(), mensagemEntity.getMensagem().getAssunto(),
						mensagemEntity.getMensagem().getMensagem(), mensagemEntity.getMensagem().getHora(), mensagemEntity.getMensagem().getData(), 
						mensagemEntity.getMensagem().isEnviarEmail(), mensagemEntity.getMensagem().isEnviarSms(), mensagemEntity.getMensagem().isTransmitida(),
						mensagemEntity.isLida(), mensagemEntity.getMensagem().getIdUsuarioRemetente(), mensagemEntity.getMensagem().getIdPedido());
				retorno.add(mensagemTO);
			}

			Collections.sort(retorno);
		}

		return retorno;
	}
	
	public List<Identity<UsuarioEntity>> getDestinatariosList() throws WSException {
		List<MensagemDestinatario> mensagens = getLista();
		List<Identity<UsuarioEntity>> retorno = new ArrayList<Identity<UsuarioEntity>>();
		
		if (mensagens != null) {
			for (MensagemDestinatario mensagem : mensagens) {
				MensagemDestinatarioEntity mensagemEntity = EntityHelper.getEntity(mensagem, MensagemDestinatarioEntity.class);
				retorno.add(mensagemEntity.getUsuarioDestinatario());
			}
		}
		
		return retorno;
	}
}
