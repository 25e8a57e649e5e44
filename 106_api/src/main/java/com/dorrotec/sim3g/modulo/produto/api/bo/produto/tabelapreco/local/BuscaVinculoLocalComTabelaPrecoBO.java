/*
 * Splits active locations into those linked to the price table and those not, under
 * LOCALVINCULADOLIST and LOCALNAOVINCULADOLIST. A first query applies only the filters that are
 * present. A second, fresh query restricts to the table and adds the filters only when
 * IDNFILTRARVINCULADOS is true. The unlinked list is the first result minus the linked one.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto.tabelapreco.local;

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

public class BuscaVinculoLocalComTabelaPrecoBO implements ICommand {
	
	@Override
	public void execute(Context contexto) throws Exception {
		TabelaPreco tp = (TabelaPreco)contexto.get("TABELAPRECO");
		String descricao = (String)contexto.getUnsafe("DESCRICAO");
		Cidade cidade = (Cidade)contexto.getUnsafe("CIDADE");
		Parceiro parceiro = (Parceiro)contexto.getUnsafe("PARCEIRO");
		Boolean idnFiltrar = (Boolean)contexto.getUnsafe("IDNFILTRARVINCULADOS");
		UnidadeFederativa uf = (UnidadeFederativa)contexto.getUnsafe("UNIDADEFEDERATIVA");
		
		ILocalDAO dao = (ILocalDAO)DAOFactory.getDao(Local.class);
		ILocalConsulta consulta = (ILocalConsulta)dao.criaConsulta();
		
		consulta.somenteAtivos();

		if(descricao != null)
			consulta.descricao(descricao, false);
		
		if(uf != null)
			consulta.unidadeFederativa(uf);
		
		if(cidade != null)
			consulta.cidade(cidade);
		
		if(parceiro != null)
			consulta.parceiro(parceiro);
		
		List todos = consulta.list();
		
		// A new query is needed because the first one already carries the filters.
		consulta = (ILocalConsulta)dao.criaConsulta();
		consulta.somenteAtivos();
		// Unlike the first query, these calls have no null checks, so absent filter values are
		// passed through as null.
		if(idnFiltrar != null && idnFiltrar) {
			consulta.descricao(descricao, false);
			consulta.unidadeFederativa(uf);
			consulta.cidade(cidade);
			consulta.parceiro(parceiro);
		}
		consulta.tabelaPreco(tp);
		
		List vinculados = consulta.list();
		
		// For example, if the filters match {L1,L2,L3} and the table links {L2,L4}, the unlinked
		// list becomes {L1,L3}. With filtering off, the linked list still includes L4 even though
		// the filters would exclude it.
		todos = EntityListUtils.disjuncao(todos, vinculados);

		contexto.set("LOCALNAOVINCULADOLIST", todos);
		contexto.set("LOCALVINCULADOLIST", vinculados);
	}
}
