/*
 * Command step that reads a String stored under "SIGLA" in the shared Context, looks up the
 * matching TipoSituacaoAprovacao through its DAO and writes the result back under
 * "TIPOSITUACAOAPROVACAO". A caller must set SIGLA before execute and read the result afterwards.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa.tiposituacaoaprovacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoAprovacaoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;

public class BuscaTipoSituacaoAprovacaoPorSiglaBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {

		// The cast throws ClassCastException if the value stored under SIGLA is neither a String
		// nor null.
		String sigla = (String) contexto.get("SIGLA");

		ITipoSituacaoAprovacaoDAO dao = (ITipoSituacaoAprovacaoDAO) DAOFactory.getDao(TipoSituacaoAprovacao.class);
		TipoSituacaoAprovacao tipoSituacaoAprovacao = dao.buscaPorSigla(sigla);

		contexto.set("TIPOSITUACAOAPROVACAO", tipoSituacaoAprovacao);
	}
}
