/*
 * Builds the IPesquisaResultadoConsulta for the generic survey result search from optional context
 * entries. Each of DATAINICIO/DATAFIM, USUARIO, PESQUISA, PESQUISALIST and PESQUISAPERGUNTA adds
 * its filter only when present, so a context with none of them yields an unfiltered query.
 * ABuscaPesquisaResultadoBOTemplate.executeSearch builds the same filters.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.consulta;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.busca.AConfiguraConsulta;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.dao.api.IPesquisaResultadoDAO;
import com.dorrotec.sim3g.dao.api.consulta.IPesquisaResultadoConsulta;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;
import com.dorrotec.sim3g.entity.api.model.PesquisaResultado;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

public class ConfiguraConsultaPesquisaResultado extends AConfiguraConsulta {

	protected IConsulta configure(Context contexto) throws DAOException{
		IPesquisaResultadoDAO dao = (IPesquisaResultadoDAO) DAOFactory.getDao(PesquisaResultado.class);
		IPesquisaResultadoConsulta consulta = (IPesquisaResultadoConsulta) dao.criaConsulta();
		
		Date dataInicio = (Date) contexto.getUnsafe("DATAINICIO");
		Date dataFim = (Date) contexto.getUnsafe("DATAFIM");
		// Either date alone adds the period filter, so one of the bounds passed to periodo can be
		// null.
		if(dataInicio !=  null || dataFim != null)
			consulta.periodo(dataInicio, dataFim);
		
		Usuario usuario = (Usuario) contexto.getUnsafe("USUARIO");
		if(usuario != null)
			consulta.usuario(usuario);
		
		Pesquisa pesquisa = (Pesquisa) contexto.getUnsafe("PESQUISA");
		if(pesquisa!=null)
			consulta.pesquisa(pesquisa);
		
		// PESQUISA and PESQUISALIST both go through pesquisa, one with a single survey and one
		// with a list; when both are present, both calls are made.
		List pesquisaList = (List) contexto.getUnsafe("PESQUISALIST");
		if(pesquisaList!=null)
			consulta.pesquisa(pesquisaList);
		
		PesquisaPergunta pergunta = (PesquisaPergunta) contexto.getUnsafe("PESQUISAPERGUNTA");
		if(pergunta!=null)
			consulta.pergunta(pergunta);
		
		return consulta;
	}
}
