/*
 * Turns PROJETOAGRICOLALIST into one TableProjetoAgricolaBean per project, in the same order, and
 * stores the new list under DADOSTABLE. Every bean gets the same LOCAL and CALCULARPRODUCAO values
 * from the context.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.bean.TableProjetoAgricolaBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Classe TransListProjetoAgricolaParaDadosTabelaBO para transformar a lista de
 * projetos agricolas nos dados da tabela.
 */
public class TransListProjetoAgricolaParaDadosTabelaBO implements ICommand {

	@Override
	@SuppressWarnings("unchecked")
	public void execute(Context contexto) throws Exception {

		List projetos = (List) contexto.get("PROJETOAGRICOLALIST");
		Local local = (Local) contexto.get("LOCAL");
		Boolean calcularProducao = (Boolean) contexto.get("CALCULARPRODUCAO");
		TableProjetoAgricolaBean pAgricolaBean;
		ProjetoAgricola p;

		// An empty project list yields an empty DADOSTABLE list.
		List dadosTable = new ArrayList();

		for (Iterator iter = projetos.iterator(); iter.hasNext();) {
			p = (ProjetoAgricola) iter.next();

			pAgricolaBean = new TableProjetoAgricolaBean(p, local, calcularProducao);
			// Only the first area of a project is attached to its bean; a project whose area list
			// is null or empty still yields a bean, just without an area.
			if (p.getProjetoAgricolaAreaList() != null && p.getProjetoAgricolaAreaList().size() > 0) {
				pAgricolaBean.setProjetoAgricolaArea(p.getProjetoAgricolaAreaList().get(0));
			}
			dadosTable.add(pAgricolaBean);
		}

		contexto.set("DADOSTABLE", dadosTable);
	}
}
