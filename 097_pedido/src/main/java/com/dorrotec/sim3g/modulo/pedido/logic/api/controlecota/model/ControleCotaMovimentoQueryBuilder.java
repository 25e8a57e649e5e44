/*
 * Builds the restrictions used to query ControleCotaMovimento records. Each method adds one
 * restriction, or one nested group, to the inherited group and returns the same builder, so calls
 * can be chained. The group type picked at construction decides whether those restrictions are
 * joined by AND or by OR. pedidosNulosOuPedidosFinalizados() is the only method whose result
 * depends on outside state: it checks at call time whether IExportarPedidosService is registered.
 * The overload controleCota(QueryObject) turns a separately built query into an IN subquery.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.model;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.ControleCotaMovimento;
import com.dorrotec.sim3g.modulo.pedido.api.service.IExportarPedidosService;

import java.util.Date;

/**
 * Builds restrictions on ControleCotaMovimento. and() and the no-arg constructor use the AND group,
 * and or() uses OR.
 */
public class ControleCotaMovimentoQueryBuilder extends QueryBuilder<ControleCotaMovimentoQueryBuilder> {

    public ControleCotaMovimentoQueryBuilder() {
        this(IRestriction.AND);
    }

    public ControleCotaMovimentoQueryBuilder(int groupType) {
        super(ControleCotaMovimento.class, groupType);
    }

    @Override
    public ControleCotaMovimentoQueryBuilder somenteAtivos() {
        // The value is passed as a byte rather than an int literal, matching the form of the flag
        // used here.
        group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
        return this;
    }

    /**
     * The byte is passed as given, so the caller chooses the flag value, for example (byte) 1 or
     * (byte) 0.
     */
    public ControleCotaMovimentoQueryBuilder idnProcessado(byte processado) {
        group.add(new Restriction(IRestriction.EQ, "idnProcessado", processado));
        return this;
    }

    /**
     * Matches a single quota control by its key. The overload taking a QueryObject matches a set
     * of keys instead.
     */
    public ControleCotaMovimentoQueryBuilder controleCota(long pk) {
        group.add(new Restriction(IRestriction.EQ, "controleCota.idControleCota", pk));
        return this;
    }

    public ControleCotaMovimentoQueryBuilder pedido(long pk) {
        group.add(new Restriction(IRestriction.EQ, "pedido.idPedido", pk));
        return this;
    }

    public ControleCotaMovimentoQueryBuilder pedidoProduto(long pk) {
        group.add(new Restriction(IRestriction.EQ, "pedidoProduto.idPedidoProduto", pk));
        return this;
    }
    
    /**
     * The outer group uses OR, the same as or(). The inner group uses AND, the same as
     * and(). Either the movement has no order, or every condition in the inner group holds.
     */
    public ControleCotaMovimentoQueryBuilder pedidosNulosOuPedidosFinalizados(){
      // The nested OR group is added to the builder's own group as one element. It is then
      // combined with the other restrictions using the builder's group type.
      RestrictionGroup restrictionGroup = new RestrictionGroup(IRestriction.OR);
      restrictionGroup.add(new Restriction(IRestriction.IS_NULL, "pedido", null));
      RestrictionGroup restrictionGroupAnd = new RestrictionGroup(IRestriction.AND);
      // The inner group excludes situation code "NF". pedidosNaoFinalizados() requires exactly
      // that code with EQ, so the two methods are opposite on this field.
      restrictionGroupAnd.add(new Restriction(IRestriction.NE, "pedido.tipoSituacaoPedido.sglTipoSituacaoPedido", "NF"));
      // Approval is only required when the order export service is available
      if (ServiceManager.get(IExportarPedidosService.class, false) != null){
        restrictionGroupAnd.add(new Restriction(IRestriction.EQ, "pedido.pedidoAprovacaoList.tipoSituacaoAprovacao.sglTipoSituacaoAprovacao", "AP"));
      }
      restrictionGroup.add(restrictionGroupAnd);
      group.add(restrictionGroup);
      return this;
    }

    public ControleCotaMovimentoQueryBuilder vigenciaGE(Date data) {
      // vigenciaGE and vigenciaLE both test dataInicioVigencia and both bounds are inclusive. In
      // an AND builder, vigenciaGE(d1).vigenciaLE(d2) keeps records where d1 <= start <= d2. In an
      // OR builder, the same calls give the union instead.
      group.add(new Restriction(IRestriction.GE, "dataInicioVigencia", data));
      return this;
    }

    public ControleCotaMovimentoQueryBuilder vigenciaLE(Date data) {
      group.add(new Restriction(IRestriction.LE, "dataInicioVigencia", data));
      return this;
    }

    public static ControleCotaMovimentoQueryBuilder and() {
        return new ControleCotaMovimentoQueryBuilder(IRestriction.AND);
    }

    public static ControleCotaMovimentoQueryBuilder or() {
        return new ControleCotaMovimentoQueryBuilder(IRestriction.OR);
    }
    
    public ControleCotaMovimentoQueryBuilder pedidosNaoFinalizados(){
      group.add(new Restriction(IRestriction.EQ, "pedido.tipoSituacaoPedido.sglTipoSituacaoPedido", "NF"));
      return this;
    }

	public ControleCotaMovimentoQueryBuilder controleCota(QueryObject query){
		// The subquery's results are compared against controleCota.idControleCota.
		group.add(new Restriction(IRestriction.IN, "controleCota.idControleCota", query));
		return this;
	}

}
