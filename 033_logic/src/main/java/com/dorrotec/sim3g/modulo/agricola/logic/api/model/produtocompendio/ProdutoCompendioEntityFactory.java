/*
 * Turns a persisted ProdutoCompendio into a ProdutoCompendioEntity by passing each column through
 * the entity's alterar methods. ProdutoCompendioEntityRepository hands this factory to its base
 * class.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtocompendio;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendio;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.cultura.UnidadeMedidaVO;

public class ProdutoCompendioEntityFactory implements IFactory<ProdutoCompendio> {

	@Override
	public ProdutoCompendioEntity createFrom( ProdutoCompendio produto ) {
		ProdutoCompendioEntity entity = new ProdutoCompendioEntity();
		entity.alterarPk( produto.getPK() );
		// The Idn columns are numeric flags: only the value 1 becomes true, so 0, 2 or any other
		// number gives false. The same rule applies to the agricultural and corrosive flags below.
		entity.alterarAtivo( produto.getIdnAtivo() == 1 );
		entity.alterarCodigo( produto.getCodigo() );
		entity.alterarDescricao( produto.getDescricao() );
		entity.alterarFabricante( Identity.createFrom( produto.getParceiroFabricante() ) );
		entity.alterarProdutoAgricola( produto.getIdnProdutoAgricola() == 1 );
		entity.alterarProdutoCorrosivo( produto.getIdnProdutoCorrosivo() == 1 );
		entity.alterarNumeroRegistroMapa( produto.getNumeroRegistroMapa() );
		entity.alterarUnidadeMedidaPadrao( UnidadeMedidaVO.createFrom( produto.getUnidadeMedidaPadrao() ) );
		entity.alterarDescricaoModoDeAcao( produto.getDescricaoModoDeAcao() );
		entity.alterarNumeroRegistroAmbiental( produto.getNumeroRegistroAmbiental() );
		return entity;
	}

}
