/*
 * Links products to a product group, and unlinks them, using two arrays of product ids taken from
 * the context. Unlinking runs before linking, so an id present in both arrays ends up linked to
 * the group. The DAO is fetched once in the constructor and shared by both helpers.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;

public class VinculaProdutoListComGrupoProdutoBO implements ICommand {
	
	private IProdutoDAO dao;
	
	public VinculaProdutoListComGrupoProdutoBO() throws Exception {
		dao = (IProdutoDAO)DAOFactory.getDao(Produto.class);
	}

	@Override
	public void execute(Context contexto) throws Exception {
		GrupoProduto gp = (GrupoProduto)contexto.get("GRUPOPRODUTO");
		Long[] produtosNaoVinculados = (Long[])contexto.get("PRODUTOSNAOVINCULADOS");
		Long[] produtosVinculados = (Long[])contexto.get("PRODUTOSVINCULADOS");
		
		// A missing array is treated as empty, so the caller may supply only one of the two.
		if(produtosNaoVinculados == null)
			produtosNaoVinculados = new Long[0];
		if(produtosVinculados == null)
			produtosVinculados = new Long[0];
		
		removeVinculo(produtosNaoVinculados, gp);
		adicionaVinculo(produtosVinculados, gp);
	}
	
	private void adicionaVinculo(Long[] produtos, GrupoProduto gp) throws Exception {
		for(int i = 0; i < produtos.length; i++){
			// Each element must be non-null, because assigning it to a primitive long unboxes it.
			long id = produtos[i];
			Produto p = (Produto)dao.findByPk(id);
			p.setGrupoProduto(gp);
			dao.persist(p);
		}
	}
	
	private void removeVinculo(Long[] produtos, GrupoProduto gp) throws Exception {
		// gp must be non-null here. Only products whose current group has this same key are
		// cleared, so a product already moved to another group keeps that group.
		long idGrupo = gp.getPK();
		for(int i = 0; i < produtos.length; i++){
			long id = produtos[i];
			Produto p = (Produto)dao.findByPk(id);
			if(p.getGrupoProduto() != null && p.getGrupoProduto().getPK() == idGrupo){
				p.setGrupoProduto(null);
				dao.persist(p);
			}
		}
	}
}
