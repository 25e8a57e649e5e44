/*
 * Reads five optional filters from the context and passes them to buscaLocaisDeClientes, storing
 * the result under "LOCALLIST". The filters are description, state, city, partner and region. Each
 * is read with getUnsafe, so a missing key reaches the DAO as a null argument, and how a null
 * narrows the search is decided there.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.local;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;

public class BuscaLocalListDeClientesPorClienteDescricaoUnidadeFederativaCidadeBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		String descricao = (String)contexto.getUnsafe("DESCRICAO");
		UnidadeFederativa uf = (UnidadeFederativa)contexto.getUnsafe("UNIDADEFEDERATIVA");
		Cidade cidade = (Cidade)contexto.getUnsafe("CIDADE");
		Parceiro parceiro = (Parceiro)contexto.getUnsafe("PARCEIRO");
		Regiao regiao = (Regiao)contexto.getUnsafe("REGIAO");

		ILocalDAO dao = (ILocalDAO) DAOFactory.getDao(Local.class);
		contexto.set("LOCALLIST", dao.buscaLocaisDeClientes( descricao, uf, cidade, parceiro, regiao) );
	}
}
