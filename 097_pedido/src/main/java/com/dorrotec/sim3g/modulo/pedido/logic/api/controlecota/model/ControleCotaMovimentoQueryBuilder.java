package com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.model;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.ControleCotaMovimento;
import com.dorrotec.sim3g.modulo.pedido.api.service.IExportarPedidosService;

import java.util.Date;

/**
 * Builds restrictions on ControleCotaMovimento. and() and the no-arg constructor use group type 1,
 * and or() uses type 2.
 */
public class ControleCotaMovimentoQueryBuilder extends QueryBuilder<ControleCotaMovimentoQueryBuilder> {

    public ControleCotaMovimentoQueryBuilder() {
        this(1);
    }

    public ControleCotaMovimentoQueryBuilder(int groupType) {
        super(ControleCotaMovimento.class, groupType);
    }

    @Override
    public ControleCotaMovimentoQueryBuilder somenteAtivos() {
        group.add(new Restriction(3, "idnAtivo", (byte) 1));
        return this;
    }

    public ControleCotaMovimentoQueryBuilder idnProcessado(byte processado) {
        group.add(new Restriction(3, "idnProcessado", processado));
        return this;
    }

    public ControleCotaMovimentoQueryBuilder controleCota(long pk) {
        group.add(new Restriction(3, "controleCota.idControleCota", pk));
        return this;
    }

    public ControleCotaMovimentoQueryBuilder pedido(long pk) {
        group.add(new Restriction(3, "pedido.idPedido", pk));
        return this;
    }

    public ControleCotaMovimentoQueryBuilder pedidoProduto(long pk) {
        group.add(new Restriction(3, "pedidoProduto.idPedidoProduto", pk));
        return this;
    }
    
    /**
     * The outer group uses type 2, the same as or(). The inner group uses type 1, the same as
     * and(). Either the movement has no order, or every condition in the inner group holds.
     */
    public ControleCotaMovimentoQueryBuilder pedidosNulosOuPedidosFinalizados(){
      RestrictionGroup restrictionGroup = new RestrictionGroup(2);
      restrictionGroup.add(new Restriction(7, "pedido", null));
      RestrictionGroup restrictionGroupAnd = new RestrictionGroup(1);
      restrictionGroupAnd.add(new Restriction(4, "pedido.tipoSituacaoPedido.sglTipoSituacaoPedido", "NF"));
      // Approval is only required when the order export service is available
      if (ServiceManager.get(IExportarPedidosService.class, false) != null){
        restrictionGroupAnd.add(new Restriction(3, "pedido.pedidoAprovacaoList.tipoSituacaoAprovacao.sglTipoSituacaoAprovacao", "AP"));
      }
      restrictionGroup.add(restrictionGroupAnd);
      group.add(restrictionGroup);
      return this;
    }

    public ControleCotaMovimentoQueryBuilder vigenciaGE(Date data) {
      group.add(new Restriction(8, "dataInicioVigencia", data));
      return this;
    }

    public ControleCotaMovimentoQueryBuilder vigenciaLE(Date data) {
      group.add(new Restriction(10, "dataInicioVigencia", data));
      return this;
    }

    public static ControleCotaMovimentoQueryBuilder and() {
        return new ControleCotaMovimentoQueryBuilder(1);
    }

    public static ControleCotaMovimentoQueryBuilder or() {
        return new ControleCotaMovimentoQueryBuilder(2);
    }
    
    public ControleCotaMovimentoQueryBuilder pedidosNaoFinalizados(){
      group.add(new Restriction(3, "pedido.tipoSituacaoPedido.sglTipoSituacaoPedido", "NF"));
      return this;
    }

	public ControleCotaMovimentoQueryBuilder controleCota(QueryObject query){
		group.add(new Restriction(12, "controleCota.idControleCota", query));
		return this;
	}

}
