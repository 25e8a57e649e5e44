/*
 * Builds HomologacaoProduto queries by adding restrictions to the group inherited from
 * QueryBuilder. Each filter returns this, so calls can be chained.
 */
package com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.homologacaoproduto.buscas;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.HomologacaoProduto;

public class HomologacaoProdutoQueryBuilder extends QueryBuilder<HomologacaoProdutoQueryBuilder> {

	public HomologacaoProdutoQueryBuilder() {
		// Uses the same AND group that and() passes.
		super(HomologacaoProduto.class, IRestriction.AND);
	}

	/**
	 * groupType decides how the superclass joins the restrictions added later.
	 */
	public HomologacaoProdutoQueryBuilder(int groupType) {
		super(HomologacaoProduto.class, groupType);
	}

	public static HomologacaoProdutoQueryBuilder and() {
		return new HomologacaoProdutoQueryBuilder(IRestriction.AND);
	}

  /**
   * An id of 0 adds IS_NULL on the partner relation instead of an equality test. So parceiro(0)
   * matches only records with no partner, and parceiro(5) matches partner id 5.
   */
  public HomologacaoProdutoQueryBuilder parceiro(long idParceiro){
    if(idParceiro != 0){
      group.add(new Restriction(IRestriction.EQ, "homologacaoProduto.parceiro.idParceiro", idParceiro));
    }
    else{
      group.add(new Restriction(IRestriction.IS_NULL, "homologacaoProduto.parceiro", null));
    }
    return this;
  }

  /**
   * Works the same way for the location: 0 matches records with no location.
   */
  public HomologacaoProdutoQueryBuilder local(long idLocal){
    if(idLocal != 0){
      group.add(new Restriction(IRestriction.EQ, "homologacaoProduto.local.idLocal", idLocal));
    }
    else{
      group.add(new Restriction(IRestriction.IS_NULL, "homologacaoProduto.local", null));
    }
    return this;
  }
}
