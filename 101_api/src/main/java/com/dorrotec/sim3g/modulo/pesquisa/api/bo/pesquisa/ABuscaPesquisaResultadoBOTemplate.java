/*
 * Template for survey result searches. executeSearch(Context) builds an IPesquisaResultadoConsulta
 * from the optional context entries DATAINICIO, DATAFIM, USUARIO, PESQUISA, PESQUISALIST and
 * PESQUISAPERGUNTA. It then hands the query to the subclass's executeSearch(Context, consulta) to
 * run. Missing entries add no filter, so a context with none of them passes an unfiltered query.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.busca.ABuscaBOTemplate;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPesquisaResultadoDAO;
import com.dorrotec.sim3g.dao.api.consulta.IPesquisaResultadoConsulta;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;
import com.dorrotec.sim3g.entity.api.model.PesquisaResultado;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

public abstract class ABuscaPesquisaResultadoBOTemplate extends ABuscaBOTemplate {
	
	public void executeSearch(Context contexto) throws Exception {
		IPesquisaResultadoDAO dao = (IPesquisaResultadoDAO) DAOFactory.getDao(PesquisaResultado.class);
		IPesquisaResultadoConsulta consulta = (IPesquisaResultadoConsulta) dao.criaConsulta();
		
		Date dataInicio = (Date) contexto.getUnsafe("DATAINICIO");
		Date dataFim = (Date) contexto.getUnsafe("DATAFIM");
		// Either date alone adds the period filter; the other bound is passed as null.
		if(dataInicio !=  null || dataFim != null)
			consulta.periodo(dataInicio, dataFim);
		
		Usuario usuario = (Usuario) contexto.getUnsafe("USUARIO");
		if(usuario != null)
			consulta.usuario(usuario);
		
		Pesquisa pesquisa = (Pesquisa) contexto.getUnsafe("PESQUISA");
		if(pesquisa!=null)
			consulta.pesquisa(pesquisa);
		
		List pesquisaList = (List) contexto.getUnsafe("PESQUISALIST");
		if(pesquisaList!=null)
			consulta.pesquisa(pesquisaList);
		
		PesquisaPergunta pergunta = (PesquisaPergunta) contexto.getUnsafe("PESQUISAPERGUNTA");
		if(pergunta!=null)
			consulta.pergunta(pergunta);
		
		executeSearch(contexto, consulta);
	}

	/**
	 * Called last, with the query fully filtered; the subclass decides how to run it and where to
	 * put the results in the context.
	 */
	public abstract void executeSearch(Context contexto,
			IPesquisaResultadoConsulta consulta) throws Exception;

}
