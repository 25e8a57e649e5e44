/*
 * Builds restriction queries over ParceiroTipoParceiro entities. Each filter method appends an
 * equality restriction to the inherited group and returns the same builder, so calls can be
 * chained. The group joins its restrictions with AND or OR, as chosen when the builder is
 * constructed.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.parceirotipoparceiro;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.ParceiroTipoParceiro;

public class ParceiroTipoParceiroQueryBuilder extends QueryBuilder<ParceiroTipoParceiroQueryBuilder> {

  public ParceiroTipoParceiroQueryBuilder() {
    // With no argument, the builder joins its filters with AND.
    this(IRestriction.AND);
  }

  public ParceiroTipoParceiroQueryBuilder(int groupType) {
    super(ParceiroTipoParceiro.class, groupType);
  }

  public static ParceiroTipoParceiroQueryBuilder and() {
    return new ParceiroTipoParceiroQueryBuilder(IRestriction.AND);
  }

  public static ParceiroTipoParceiroQueryBuilder or() {
    return new ParceiroTipoParceiroQueryBuilder(IRestriction.OR);
  }

  public ParceiroTipoParceiroQueryBuilder sglTipoParceiro(String sglTipoParceiro) {
    // The property path walks the tipoParceiro association, so this matches on the related type's
    // code and not on a column of this entity.
    this.group
        .add(new Restriction(IRestriction.EQ, "tipoParceiro.sglTipoParceiro", sglTipoParceiro));
    return this;
  }

  public <T> ParceiroTipoParceiroQueryBuilder idParceiro(Identity<T> idParceiro) {
    // The identity is reduced to its long value because parceiro.idParceiro is compared as a plain
    // number.
    this.group.add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", idParceiro
        .longValue()));
    return this;
  }
}
