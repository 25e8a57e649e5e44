package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.consulta.IProjetoAgricolaConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

import java.util.List;

/**
 * Busca Projeto Agricola.
 * 
 * if LOCALLIST contiver um ou varios locais entao pesquisa pelo
 * atributo LOCAL do ProjetoAgricola.
 * if CULTURALIST contiver uma ou varias culturas entao pesquisa pelo
 * atributo CULTURA do ProjetoAgricola.
 * if PARCEIRO nao nulo pesquisa pelo ParceiroBase do ProjetoAgricola.
 * SAFRA, se informada, tambem filtra a pesquisa.
 * 
 * @throws NullPointerException caso os Local(S), Cultura(S) ou Parceiro nao sejam fornecidos
 */
public class BuscaProjetoAgricolaPorSafraLocalEParceiroECulturaBO implements ICommand {
	
	/**
	 * Every filter is set on the consulta before list() runs the query. SAFRA may be null and is
	 * passed on unchanged.
	 */
	public void execute(Context contexto) throws Exception 
	{
		List<Local> locais = (List<Local>) contexto.get("LOCALLIST");
		List<Cultura> culturas = (List<Cultura>) contexto.get("CULTURALIST");
		Parceiro parceiro = (Parceiro)contexto.get("PARCEIRO");
			
		Safra safra = (Safra) contexto.getUnsafe("SAFRA");
		
		IProjetoAgricolaConsulta consulta = (IProjetoAgricolaConsulta) DAOFactory.getDao(ProjetoAgricola.class)
				.criaConsulta();
		consulta.culturas(culturas);
		consulta.locais(locais);
		consulta.parceiro(parceiro);
		consulta.safra(safra);
		
		// The list is stored under PROJETOAGRICOLALIST exactly as list() returns it.
		contexto.set("PROJETOAGRICOLALIST", consulta.list());
	}
}
