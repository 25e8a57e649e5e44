/*
 * Builds query restrictions over OperacaoLote records. Each filter method appends one or two
 * restrictions to the group inherited from QueryBuilder and returns the same builder, so calls
 * chain. Whether the restrictions combine by AND or OR is fixed at construction, and the
 * no-argument constructor uses AND.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.operacaolote.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.OperacaoLote;
import com.dorrotec.sim3g.modulo.produto.logic.api.lote.model.LoteEntity;

import java.math.BigDecimal;

public class OperacaoLoteQueryBuilder extends QueryBuilder<OperacaoLoteQueryBuilder> {

  /**
   * Construtor.
   */
  public OperacaoLoteQueryBuilder() {
    this(IRestriction.AND);
  }

  /**
   * Construtor.
   * 
   * @param groupType
   */
  public OperacaoLoteQueryBuilder(int groupType) {
    super(OperacaoLote.class, groupType);
  }

  public static OperacaoLoteQueryBuilder and() {
    return new OperacaoLoteQueryBuilder(IRestriction.AND);
  }

  public static OperacaoLoteQueryBuilder or() {
    return new OperacaoLoteQueryBuilder(IRestriction.OR);
  }

  public OperacaoLoteQueryBuilder sglOperacao(String sglOperacao) {
    // Filters through the linked operação's sigla, not through a column of OperacaoLote itself.
    group.add(new Restriction(IRestriction.EQ, "operacao.sglOperacao", sglOperacao));
    return this;
  }

  public OperacaoLoteQueryBuilder valor(BigDecimal valor) {
    group.add(new Restriction(IRestriction.EQ, "valor", valor));
    return this;
  }

  public OperacaoLoteQueryBuilder lote(Identity<LoteEntity> idLote) {
    // A null identity asks for records with no lote at all, rather than dropping the filter.
    if (idLote == null) {
      group.add(new Restriction(IRestriction.IS_NULL, "lote", null));
    } else {
      group.add(new Restriction(IRestriction.EQ, "lote.idLote", idLote.longValue()));
    }
    return this;
  }

  /**
   * Matches records whose range contains the value, both ends inclusive: with valor 50, a row with
   * minimum 10 and maximum 100 matches, and one with minimum 60 does not. In an OR group the two
   * bounds become alternatives instead.
   */
  public OperacaoLoteQueryBuilder faixaValorMinimoOuMaximo(BigDecimal valor) {
    group.add(new Restriction(IRestriction.LE, "valorMinimo", valor));
    group.add(new Restriction(IRestriction.GE, "valorMaximo", valor));
    return this;
  }
}
