/*
 * Builds queries over Servico records by adding restrictions to the group inherited from
 * QueryBuilder.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.servico.querybuilder;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.agricola.Servico;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.tiposervico.TipoServicoEntity;

public class ServicoQueryBuilder extends QueryBuilder<ServicoQueryBuilder> {

	public ServicoQueryBuilder() {
		super(Servico.class);
	}

	public ServicoQueryBuilder tipoServico(Identity<TipoServicoEntity> tipoServico){
		// Filters on the nested path tipoServico.idTipoServico using the identity's long value,
		// and returns this so calls can be chained.
		group.add(new Restriction(IRestriction.EQ, "tipoServico.idTipoServico", tipoServico.longValue()));
		return this;
	}

}
