package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.sim3g.dao.api.consulta.IPesquisaResultadoConsulta;

/**
 * Classe <CODE>BuscaPesquisaResultadoListBO</CODE> realiza uma busca por pesquisa resultado de acordo com os  
 * parametros passados na consulta.
 * 
 **/
public class BuscaPesquisaResultadoListBO extends ABuscaPesquisaResultadoBOTemplate {

	/** <CODE>BuscaPesquisaResultadoListBO</CODE>  
	 * 
	 * @param contexto Parametros de entrada e saida para processamento do metodo  
	 * "PESQUISARESULTADOLIST"=Nome do identificador onde ficará a lista de pesquisa resultado retornado
	 * 
	 * @throws Exception
	*/
	public void executeSearch(Context contexto, IPesquisaResultadoConsulta consulta) throws Exception {
		// The query comes from the template; its result is stored without any extra sorting.
		contexto.set("PESQUISARESULTADOLIST", consulta.list());	
	}

}
