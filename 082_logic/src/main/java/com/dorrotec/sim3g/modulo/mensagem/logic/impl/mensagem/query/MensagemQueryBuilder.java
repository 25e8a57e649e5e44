/*
 * Collects restrictions on Mensagem into the inherited group and turns the results into a sorted
 * list of MensagemTO. Date, sender and id filters add comparisons directly. add embeds a recipient
 * query as a subquery that projects its mensagem field, so only messages referenced by matching
 * recipient rows pass. Each filter returns this, so calls can be chained before getMensagemTOList
 * runs the search.
 */
package com.dorrotec.sim3g.modulo.mensagem.logic.impl.mensagem.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.EntityHelper;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Mensagem;
import com.dorrotec.sim3g.modulo.mensagem.api.to.MensagemTO;
import com.dorrotec.sim3g.modulo.mensagem.logic.impl.mensagem.model.MensagemEntity;
import com.dorrotec.sim3g.modulo.mensagem.logic.impl.mensagemdestinatario.query.MensagemDestinatarioQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.exception.WSException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class MensagemQueryBuilder extends QueryBuilder<MensagemQueryBuilder> {

    public MensagemQueryBuilder() {
		super(Mensagem.class);
	}

	public MensagemQueryBuilder(int groupType) {
		super(Mensagem.class, groupType);
	}

	/*
	 * Restricoes basicas
	 */
	public MensagemQueryBuilder data(Date dataDe, Date dataAte) {
		// Both bounds are inclusive (GE and LE). If either bound is null, no date condition is
		// added, so a single bound is ignored.
		if (dataDe != null && dataAte != null) {
			group.add(new Restriction(IRestriction.GE, "data", dataDe));
			group.add(new Restriction(IRestriction.LE, "data", dataAte));
		}
		return this;
	}

	public MensagemQueryBuilder usuarioRemetente(Identity<UsuarioEntity> usuarioRemetente) {
		// A null identity adds an IS NULL condition, which matches messages that have no sender.
		if (usuarioRemetente == null) {
			group.add(new Restriction(IRestriction.IS_NULL, "usuarioRemetente", null));
		} else {
			group.add(new Restriction(IRestriction.EQ, "usuarioRemetente.idUsuario", usuarioRemetente.longValue()));
		}
		return this;
	}

	/*
	 * Joins
	 */
	public MensagemQueryBuilder add(MensagemDestinatarioQueryBuilder query) {
		QueryObject subQuery = query.getQueryObject();
		// Projecting the recipient's message turns the subquery into a list of message ids for the
		// IN test below.
		subQuery.addProjection("mensagem");
		group.add(new Restriction(IRestriction.IN, "idMensagem", subQuery));
		return this;
	}

	public MensagemQueryBuilder mensagem(Identity<MensagemEntity> mensagem) {
		group.add(new Restriction(IRestriction.EQ, "idMensagem", mensagem.longValue()));
		return this;
	}

	/*
	 * Get Entities
	 */
	public List<MensagemTO> getMensagemTOList() throws WSException {
		List<Mensagem> mensagens = getLista();
		List<MensagemTO> retorno = new ArrayList<MensagemTO>();
		// A null result yields an empty list rather than null.
		if (mensagens != null) {
			for (Mensagem mensagem : mensagens) {
				MensagemEntity mensagemEntity = EntityHelper.getEntity(mensagem, MensagemEntity.class);
				MensagemTO mensagemTO = new MensagemTO(mensagemEntity.getPkString(), mensagemEntity.getNomeUsuarioRemetente(), mensagemEntity.getAssunto(),
					mensagemEntity.getMensagem(), mensagemEntity.getHora(), mensagemEntity.getData(), mensagemEntity.isEnviarEmail(),
					mensagemEntity.isEnviarSms(), mensagemEntity.isTransmitida(), false, mensagemEntity.getIdUsuarioRemetente());
				retorno.add(mensagemTO);
			}
			// Sorted by MensagemTO's natural ordering after every entry has been built.
			Collections.sort(retorno);
		}
		return retorno;
	}

}
