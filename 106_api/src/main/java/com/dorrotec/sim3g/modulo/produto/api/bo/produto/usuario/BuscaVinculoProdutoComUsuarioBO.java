/*
 * Builds two product lists for linking products to a user and leaves both in the context after
 * execute. The first holds active products narrowed by group and line. The second holds the user's
 * active products. The first list is then combined with the second through
 * EntityListUtils.disjuncao and stored as "PRODUTOSNAOVINCULADOS", and the second list is stored
 * as "PRODUTOSVINCULADOS".
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto.usuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.api.consulta.IProdutoConsulta;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.EntityListUtils;

import java.util.List;

public class BuscaVinculoProdutoComUsuarioBO implements ICommand {

	public void execute(Context ctx) throws Exception {
		
		Usuario usuario = (Usuario) ctx.get("USUARIO");
		Linha linha = (Linha) ctx.getUnsafe("LINHA");
		GrupoProduto grupo = (GrupoProduto) ctx.getUnsafe("GRUPOPRODUTO");
		Boolean idnFiltrar = (Boolean) ctx.getUnsafe("IDNFILTRARVINCULADOS");
		
		IDAO dao = DAOFactory.getDao(Produto.class);
		
		IProdutoConsulta consulta = (IProdutoConsulta) dao.criaConsulta();
		consulta.somenteAtivos();
		consulta.grupoProduto(grupo);
		consulta.linha(linha);
		List produtosNVin = consulta.list();
		
		IProdutoConsulta consulta1 = (IProdutoConsulta) dao.criaConsulta();
		consulta1.somenteAtivos();
		// A null flag counts as false. By default the linked list therefore covers all of the
		// user's active products, whatever group or line was chosen for the first query.
		if(idnFiltrar != null && idnFiltrar)
		{
			consulta1.grupoProduto(grupo);
			consulta1.linha(linha);
		}
		consulta1.usuario(usuario);
		List produtosvin = consulta1.list();
		
		// The variable is reassigned, so the raw result of the first query is no longer kept once
		// the combined list is formed.
		produtosNVin = EntityListUtils.disjuncao(produtosNVin, produtosvin);
		
		ctx.set("PRODUTOSNAOVINCULADOS", produtosNVin);
		ctx.set("PRODUTOSVINCULADOS", produtosvin);
	}

}
