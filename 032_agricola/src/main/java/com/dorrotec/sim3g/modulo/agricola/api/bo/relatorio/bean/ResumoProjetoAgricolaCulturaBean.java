/*
 * Collects projects of one culture into ResumoProjetoAgricolaNivelTecnologicoBean entries held in
 * a map. Projects sharing a key have their areas summed into the same entry, and getNiveis returns
 * the entries as a list.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.relatorio.bean;

import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ResumoProjetoAgricolaCulturaBean {
	
	private Map niveis;
	private Cultura cultura;
	
	public ResumoProjetoAgricolaCulturaBean(ProjetoAgricola prj){
		this.niveis = new HashMap();
		this.cultura = prj.getCultura();
		addProjetoAgricola(prj);
	}

	public Cultura getCultura() {
		return cultura;
	}
	
	public void addProjetoAgricola(ProjetoAgricola prj){
		// The key is the project's own primary key, so only a repeat of the same project is merged
		// into an existing entry; each distinct project gets its own bean.
		Long key = new Long(prj.getPK());
		if(!niveis.containsKey(key)){
			niveis.put(key, new ResumoProjetoAgricolaNivelTecnologicoBean(prj));
		}
		else{
			ResumoProjetoAgricolaNivelTecnologicoBean bean = (ResumoProjetoAgricolaNivelTecnologicoBean)niveis.get(key);
			bean.addProjetoAgricola(prj);
		}
	}

	/**
	 * Builds a fresh list on each call, in HashMap iteration order.
	 */
	public List getNiveis() {
		List retorno = new ArrayList();
		Iterator it = niveis.keySet().iterator();
		while(it.hasNext()){
			Long pk = (Long)it.next();
			retorno.add(niveis.get(pk));
		}
		return retorno;
	}
	
}
