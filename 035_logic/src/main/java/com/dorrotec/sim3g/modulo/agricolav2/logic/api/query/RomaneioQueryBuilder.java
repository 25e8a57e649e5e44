/*
 * Builds a query over Romaneio with optional equality filters on cultura, safra, parceiro and
 * local. Each filter skips a null id and returns the builder for chaining. The only constructor
 * takes the group type, so callers use and() or or(). RomaneioEntregaQueryBuilder.romaneio embeds
 * this builder as a subquery.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.Romaneio;

public class RomaneioQueryBuilder extends QueryBuilder<RomaneioQueryBuilder>{

	public RomaneioQueryBuilder(int groupType) {
		super(Romaneio.class, groupType);
	}
	
	public static RomaneioQueryBuilder and(){
		return new RomaneioQueryBuilder(IRestriction.AND);
	}
	
	public static RomaneioQueryBuilder or(){
		return new RomaneioQueryBuilder(IRestriction.OR);
	}
	
	public RomaneioQueryBuilder cultura(Long idCultura){
		if(idCultura!=null){
			group.add(new Restriction(IRestriction.EQ, "cultura.idCultura", idCultura));
		}
		return this;
	}	
	
	public RomaneioQueryBuilder safra(Long idSafra){
		if(idSafra!=null){
			group.add(new Restriction(IRestriction.EQ, "safra.idSafra", idSafra));
		}
		return this;
	}
	
	public RomaneioQueryBuilder parceiro(Long idParceiro){
		if(idParceiro!=null){
			group.add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", idParceiro));
		}
		return this;
	}
	
	public RomaneioQueryBuilder local(Long idLocal){
		if(idLocal!=null){
			group.add(new Restriction(IRestriction.EQ, "local.idLocal", idLocal));
		}
		return this;
	}	
}
