/*
 * Product contract: besides key, code and description from its parents, it exposes the product
 * group and default unit.
 */
package com.dorrotec.sim3g.entity.api;

import com.dorrotec.entity.api.ICodigo;
import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;

public interface IProduto extends IPrimaryKey, ICodigo, IDescricao {

	GrupoProduto getGrupoProduto();
	UnidadeMedida getUnidadeMedidaPadrao();

}
