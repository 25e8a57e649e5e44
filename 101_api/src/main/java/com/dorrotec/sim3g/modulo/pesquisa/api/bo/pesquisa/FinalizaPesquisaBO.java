/*
 * Marks the PESQUISA from the context as finished and sets its approval status to the
 * TipoSituacaoAprovacao with sigla PD. It then persists the pesquisa. The status is looked up
 * first, so if no PD record exists a DAOException is thrown and the pesquisa is left unchanged.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoAprovacaoDAO;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;

public class FinalizaPesquisaBO implements ICommand {
	public void execute(Context contexto) throws Exception {
		Pesquisa pesquisa = (Pesquisa) contexto.get("PESQUISA");
		
		ITipoSituacaoAprovacaoDAO tpaDAO = (ITipoSituacaoAprovacaoDAO) DAOFactory.getDao(TipoSituacaoAprovacao.class);
		String sglPendente = "PD";
		TipoSituacaoAprovacao tipoSituacaoAprovacaoPendente = tpaDAO.buscaPorSigla(sglPendente);
		if ( tipoSituacaoAprovacaoPendente == null ) {
			throw new DAOException("Não é possível finalizar a pesquisa pois não existe um registro de " +
					TipoSituacaoAprovacao.class.getSimpleName() + " com " + 
					TipoSituacaoAprovacao.SglTipoSituacaoAprovacao.class.getSimpleName() + " == " + sglPendente);
		}
		
		// The finished flag is set only after the status lookup has succeeded. Both changes are
		// then saved together by the single persist below.
		pesquisa.setIdnCadastroFinalizado((byte) 1);
		pesquisa.setTipoSituacaoAprovacao(tipoSituacaoAprovacaoPendente);
		
		DAOFactory.getDao(Pesquisa.class).persist(pesquisa);
	}
}
