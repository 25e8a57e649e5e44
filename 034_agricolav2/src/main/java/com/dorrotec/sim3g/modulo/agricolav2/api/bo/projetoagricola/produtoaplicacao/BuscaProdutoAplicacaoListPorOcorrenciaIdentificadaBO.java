/*
 * Looks up the product applications linked to the identified occurrence in the context and stores
 * the DAO result under PRODUTOAPLICACAOLIST.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.produtoaplicacao;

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
		// The factory DAO for ProdutoAplicacao is cast to IProdutoAplicacaoDAO to reach its
		// occurrence-based busca overload.
		contexto.set("PRODUTOAPLICACAOLIST", ((IProdutoAplicacaoDAO) DAOFactory.getDao(ProdutoAplicacao.class)).busca(ocorrencia));
	}

}
