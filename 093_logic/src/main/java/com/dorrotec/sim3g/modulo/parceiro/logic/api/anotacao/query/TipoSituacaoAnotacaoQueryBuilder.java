/*
 * Builds restrictions on TipoSituacaoAnotacao records for the repository's queries. Each call
 * appends to the inherited group and returns this. With the default AND grouping,
 * novo().somenteAtivos() keeps only rows whose idnNovo and idnAtivo are both 1.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.anotacao.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAnotacao;

@Deprecated
public class TipoSituacaoAnotacaoQueryBuilder extends QueryBuilder<TipoSituacaoAnotacaoQueryBuilder>{
	
	public TipoSituacaoAnotacaoQueryBuilder() {
		this(IRestriction.AND);
	}

	public TipoSituacaoAnotacaoQueryBuilder(int groupType) {
		super(TipoSituacaoAnotacao.class, groupType);
	}

	@Override
	public TipoSituacaoAnotacaoQueryBuilder somenteAtivos() {
		group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
		return this;
	}
	
	public TipoSituacaoAnotacaoQueryBuilder novo(){
		// Same byte cast as somenteAtivos, so the value compared is a Byte.
		group.add(new Restriction(IRestriction.EQ, "idnNovo", (byte) 1));
		return this;
	}
	
	public TipoSituacaoAnotacaoQueryBuilder add(TipoSituacaoAnotacaoQueryBuilder b){
		group.add(b.group);
		return this;
	}


}
