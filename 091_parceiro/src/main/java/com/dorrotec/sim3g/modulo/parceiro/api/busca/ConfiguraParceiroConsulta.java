/*
 * Builds the partner search query: configure takes the Parceiro DAO from DAOFactory, gets a new
 * query from it, copies five filter values out of the context into that query and returns it.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.busca;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.busca.AConfiguraConsulta;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.api.consulta.IParceiroConsulta;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class ConfiguraParceiroConsulta extends AConfiguraConsulta {

	protected IConsulta configure( final Context contexto ) throws DAOException {
		IDAO dao = DAOFactory.getDao( Parceiro.class );
		// The cast assumes the Parceiro DAO creates an IParceiroConsulta; any other query type
		// fails with ClassCastException before a filter is set.
		IParceiroConsulta parceiroConsulta = ( IParceiroConsulta ) dao.criaConsulta();
		
		// Each context value is cast to its entity type; an entry of another type throws
		// ClassCastException here, while a null entry passes the cast unchanged.
		parceiroConsulta.cidade( ( Cidade ) contexto.getUnsafe( "CIDADE" ) );
		
		// This filter is read with getUnsafe, like the other four.
		parceiroConsulta.unidadeFederativa( ( UnidadeFederativa ) contexto.getUnsafe( "UNIDADEFEDERATIVA" ) );
		
		parceiroConsulta.tipoParceiro( ( TipoParceiro ) contexto.getUnsafe( "TIPOPARCEIRO" ) );
		
		parceiroConsulta.classificacaoParceiro( ( ClassificacaoParceiro ) contexto.getUnsafe( "CLASSIFICACAOPARCEIRO" ) );
		
		parceiroConsulta.usuario( ( Usuario ) contexto.getUnsafe( "USUARIO" ) );
		
		return parceiroConsulta;
	}

}
