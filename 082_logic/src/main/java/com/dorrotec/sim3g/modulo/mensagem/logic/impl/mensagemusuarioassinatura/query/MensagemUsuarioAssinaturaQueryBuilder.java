/*
 * Builds queries over MensagemUsuarioAssinatura rows by adding restrictions to the inherited group
 * and returning itself, so filters chain.
 */
package com.dorrotec.sim3g.modulo.mensagem.logic.impl.mensagemusuarioassinatura.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.MensagemUsuarioAssinatura;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

public class MensagemUsuarioAssinaturaQueryBuilder extends QueryBuilder<MensagemUsuarioAssinaturaQueryBuilder> {

	public MensagemUsuarioAssinaturaQueryBuilder() {
		super(MensagemUsuarioAssinatura.class);
	}
	
	public MensagemUsuarioAssinaturaQueryBuilder(int defaultOperator) {
		super(MensagemUsuarioAssinatura.class, defaultOperator);
	}

	/**
	 * Seta o filtro de acordo com o objeto passado
	 * @param usuario objeto a ser filtrado
	 */
	public MensagemUsuarioAssinaturaQueryBuilder usuario(Identity<UsuarioEntity> usuario) {
		// A null identity filters for rows with no user rather than dropping the filter. Otherwise
		// rows match on the user's id, so an identity of 42 adds usuario.idUsuario = 42.
		if (usuario == null) 
			group.add(new Restriction(IRestriction.IS_NULL, "usuario", null));
		else 
			group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", usuario.longValue()));
		return this;
	}
}
