/*
 * Extends IDAO with PlanItemHierarquia parent-child links: a lookup by boxed parent and child ids,
 * a batch save under a planejamento id, and deletes by item or by single id.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.PlanItemHierarquia;

import java.util.List;

public interface IPlanItemHierarquiaDAO extends IDAO {

	PlanItemHierarquia getByIdParentAndIdFilho(Long idParent, Long idFilho);

	void saveHierarquia(List<PlanItemHierarquia> hierarquias, long idPlanejamento);

	/**
	 * A String type goes with the item and planejamento ids, and none of these methods declares a
	 * checked exception.
	 */
	void deleteHierarquiaPlanejamentoItem(String type, long idPlanejamentoItem, long idPlanejamento);

	void deleteHierarquia(long idhierarquia);

}
