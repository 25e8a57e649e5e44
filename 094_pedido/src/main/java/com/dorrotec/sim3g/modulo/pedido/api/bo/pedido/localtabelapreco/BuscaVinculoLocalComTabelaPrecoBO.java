/*
 * Splits the active locais that match the optional descrição, UF, cidade and parceiro filters into
 * those linked and those not linked to the context TabelaPreco. It runs one query without the
 * table restriction and one limited to the table, then removes the second result from the first.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.localtabelapreco;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.dao.api.consulta.ILocalConsulta;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.util.api.EntityListUtils;

import java.util.List;

public class BuscaVinculoLocalComTabelaPrecoBO implements ICommand{

	public void execute(Context contexto) throws Exception {
		TabelaPreco tp = (TabelaPreco)contexto.get("TABELAPRECO");
		// These filters are read with getUnsafe and passed to the queries as read.
		String descricao = (String) contexto.getUnsafe("DESCRICAO");
		Cidade cidade = (Cidade) contexto.getUnsafe("CIDADE");
		Parceiro parceiro = (Parceiro) contexto.getUnsafe("PARCEIRO");
		Boolean idnFiltrar = (Boolean) contexto.getUnsafe("IDNFILTRARVINCULADOS");
		UnidadeFederativa uf = (UnidadeFederativa) contexto.getUnsafe("UNIDADEFEDERATIVA");
		
		ILocalDAO dao = (ILocalDAO) DAOFactory.getDao(Local.class);
		
		ILocalConsulta consulta = (ILocalConsulta) dao.criaConsulta();
		consulta.somenteAtivos();
		consulta.descricao(descricao, false);
		consulta.unidadeFederativa(uf);
		consulta.cidade(cidade);
		consulta.parceiro(parceiro);
		List todos = consulta.list();

		ILocalConsulta consultaVinculados = (ILocalConsulta) dao.criaConsulta();
		consultaVinculados.somenteAtivos();
		// The linked query gets the same filters only when IDNFILTRARVINCULADOS is true. A null or
		// false flag returns every active local linked to the table.
		if (idnFiltrar != null && idnFiltrar) {
			consultaVinculados.descricao(descricao, false);
			consultaVinculados.unidadeFederativa(uf);
			consultaVinculados.cidade(cidade);
			consultaVinculados.parceiro(parceiro);
		}
		consultaVinculados.tabelaPreco(tp);
		List vinculados = consultaVinculados.list();
		todos = EntityListUtils.disjuncao(todos, vinculados);
		contexto.set("LOCALNAOVINCULADOLIST", todos);
		contexto.set("LOCALVINCULADOLIST", vinculados);
	}

}
