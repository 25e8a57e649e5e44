/*
 * Converts TabelaPrecoProdutoEntity rows into TabelaPrecoProdutoTO for the grid. After the base
 * copy, it sets the code from the product, or from the product group when there is no product, and
 * loads either one by its key.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.modulo.logic.slickgrid.parser.ASlickGridParser;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoProdutoTO;

public class TabelaPrecoProdutoParser extends ASlickGridParser<TabelaPrecoProdutoEntity, TabelaPrecoProduto, TabelaPrecoProdutoTO>{

	public TabelaPrecoProdutoParser() {
		super(TabelaPrecoProdutoEntity.class, TabelaPrecoProdutoTO.class);
	}
	
	@Override
	protected void parseTO(TabelaPrecoProdutoEntity entity, TabelaPrecoProdutoTO to) {
		super.parseTO(entity, to);
		
		// Product takes precedence over group. Each entity getter call builds a new ComboTO and
		// may itself query the DAO. On a DAOException the stack trace is printed and the code is
		// left unset.
		if(entity.getProduto()!=null){
			try {
				Produto p = (Produto) DAOFactory.getDao(Produto.class).findByPk(entity.getProduto().getIdLong());
				to.setCodigo(p.getCodigo());
			} catch (DAOException e) {
				e.printStackTrace();
			}
		}else{
			try {
				if(entity.getGrupoProduto()!=null){
					GrupoProduto p = (GrupoProduto) DAOFactory.getDao(GrupoProduto.class).findByPk(entity.getGrupoProduto().getIdLong());
					to.setCodigo(p.getCodigo());
				}
			} catch (DAOException e) {
				e.printStackTrace();
			}
		}
		
	}
	
}
