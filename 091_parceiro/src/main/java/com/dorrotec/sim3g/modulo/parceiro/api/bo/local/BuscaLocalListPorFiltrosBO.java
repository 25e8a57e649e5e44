/*
 * Builds an ILocalConsulta from four optional context values: state, city, description and person
 * type. It runs list() on that query and stores the Locals under "LOCALLIST".
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.local;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.consulta.ILocalConsulta;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;

public class BuscaLocalListPorFiltrosBO implements ICommand {

	public BuscaLocalListPorFiltrosBO(){
	}

	public void execute(Context ctx) throws Exception {
		UnidadeFederativa uf = (UnidadeFederativa) ctx.getUnsafe("UNIDADEFEDERATIVA");
		Cidade cid = (Cidade) ctx.getUnsafe("CIDADE");
		String descricao = (String) ctx.getUnsafe("DESCRICAO");
		String tipo = (String) ctx.getUnsafe("TIPOPESSOA");

		ILocalConsulta consulta = (ILocalConsulta) DAOFactory.getDao(Local.class).criaConsulta();

		// Every filter method is called even when its value is null, so how a missing filter
		// behaves depends on ILocalConsulta.
		consulta.unidadeFederativa( uf );
		consulta.cidade( cid );
		consulta.descricao( descricao, false );
		consulta.tipoPessoa( tipo );

		ctx.set( "LOCALLIST", consulta.list() );

	}

}
