/*
 * Picks the product search command for the PesquisaProdutoBean stored under "PRODUTOBEAN" and
 * writes the search values into the same context. A non-null code wins over the description. The
 * runtime type of the extra filter picks the variant: Parceiro, GrupoProduto or Linha. A null
 * filter or one of any other type falls back to the plain code or description search. Values go
 * into the given context, not into the returned command.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto.util;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.BuscaProdutoPorCodigoBO;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.BuscaProdutoPorCodigoEFabricanteBO;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.BuscaProdutoPorCodigoEGrupoBO;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.BuscaProdutoPorCodigoELinhaBO;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.BuscaProdutoPorDescricaoBO;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.BuscaProdutoPorDescricaoEFabricanteBO;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.BuscaProdutoPorDescricaoEGrupoBO;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.BuscaProdutoPorDescricaoELinhaBO;

public class BuscaProdutoBOFactory 
{
	public static ICommand getBO(Context contexto) 
	{
		PesquisaProdutoBean bean = (PesquisaProdutoBean) contexto.get("PRODUTOBEAN");
		Produto produto = bean.getProduto();

		if(produto.getCodigo() != null)
		{
			return getBOPorCodigo(produto.getCodigo(), bean.getFiltroExtra(), contexto);
		}
		else if(produto.getDescricao() != null)
		{
			return getBOPorDescricao(produto.getDescricao(), bean.getFiltroExtra(), contexto);
		}
		// Reached when both code and description are null, so the result can be null and must be
		// checked before executing it.
		return null;
	}

	private static ICommand getBOPorDescricao(String descricao, Object filtroExtra, Context contexto) 
	{
		contexto.set("DESCRICAOPRODUTO", descricao);
		
		// A filter of an unmatched type is silently ignored. For example, a String filter with
		// description "x" ends up returning BuscaProdutoPorDescricaoBO.
		if(filtroExtra != null)
		{
			if(filtroExtra instanceof Parceiro)
			{
				contexto.set("FABRICANTE", filtroExtra);
				return new BuscaProdutoPorDescricaoEFabricanteBO();
			}
			else if(filtroExtra instanceof GrupoProduto)
			{
				contexto.set("GRUPOPRODUTO", filtroExtra);
				return new BuscaProdutoPorDescricaoEGrupoBO();
			}
			else if(filtroExtra instanceof Linha)
			{
				// The line goes under "LINHAPRODUTO", a different key from the "LINHA" that
				// BuscaGrupoProdutoListPorLinhaBO reads.
				contexto.set("LINHAPRODUTO", filtroExtra);
				return new BuscaProdutoPorDescricaoELinhaBO();
			}
		}
		return new BuscaProdutoPorDescricaoBO();
	}

	private static ICommand getBOPorCodigo(String codigo, Object filtroExtra, Context contexto) 
	{
		// The code is stored before the filter is inspected, so it is in the context whichever of
		// the four commands is returned.
		contexto.set("CODIGOPRODUTO", codigo);
		
		if(filtroExtra != null)
		{
			if(filtroExtra instanceof Parceiro)
			{
				contexto.set("FABRICANTE", filtroExtra);
				return new BuscaProdutoPorCodigoEFabricanteBO();
			}
			else if(filtroExtra instanceof GrupoProduto)
			{
				contexto.set("GRUPOPRODUTO", filtroExtra);
				return new BuscaProdutoPorCodigoEGrupoBO();
			}
			else if(filtroExtra instanceof Linha)
			{
				contexto.set("LINHAPRODUTO", filtroExtra);
				return new BuscaProdutoPorCodigoELinhaBO();
			}
		}
		return new BuscaProdutoPorCodigoBO();
	}
}
