/*
 * Rewrites the PESQUISADESCRICAO context entry so a new survey gets a distinct description: the
 * value is trimmed, the survey DAO supplies a number, and a nonzero number is appended after an
 * underscore.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPesquisaDAO;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;

public class ObtemDescricaoPesquisaCRMRepetidaBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		String descricao = (String)contexto.get("PESQUISADESCRICAO");
		descricao = descricao.trim();
		IPesquisaDAO dao = (IPesquisaDAO) DAOFactory.getDao(Pesquisa.class);
		int numPesquisa = dao.buscaNumeroDescricaoProximaPesquisa(descricao);
		// Zero leaves the trimmed text as it is; for example "Satisfacao" with 2 becomes
		// "Satisfacao_2".
		if(numPesquisa!=0){
			StringBuffer sb = new StringBuffer();
			sb.append(descricao);
			sb.append("_");
			sb.append(numPesquisa);
			descricao = sb.toString();
		}
		contexto.set("PESQUISADESCRICAO", descricao);

	}

}
