/*
 * Looks up the product applications tied to the identified occurrence in OCORRENCIAIDENTIFICADA
 * and stores the result under PRODUTOAPLICACAOLIST.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.produtoaplicacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProdutoAplicacaoDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;

public class BuscaProdutoAplicacaoListPorOcorrenciaIdentificadaBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {

		OcorrenciaIdentificada ocorrencia = (OcorrenciaIdentificada) contexto.get("OCORRENCIAIDENTIFICADA");
		// The DAO registered for ProdutoAplicacao is cast to IProdutoAplicacaoDAO so its
		// occurrence-based busca overload can be called.
		contexto.set("PRODUTOAPLICACAOLIST", ((IProdutoAplicacaoDAO) DAOFactory.getDao(ProdutoAplicacao.class)).busca(ocorrencia));
	}

}
