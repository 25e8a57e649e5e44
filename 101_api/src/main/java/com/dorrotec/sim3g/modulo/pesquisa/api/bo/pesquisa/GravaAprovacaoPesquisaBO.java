/*
 * Records an approval decision on the PESQUISA from the context. It stamps the approving USUARIO,
 * the current date, the chosen TIPOSITUACAOAPROVACAO and the OBSERVACAO text, then persists.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.date.DateUtil;

public class GravaAprovacaoPesquisaBO implements ICommand {
	public void execute(Context contexto) throws Exception {
		Pesquisa pesquisa = (Pesquisa) contexto.get("PESQUISA");
		Usuario usuario = (Usuario) contexto.get("USUARIO");
		TipoSituacaoAprovacao tipoSituacaoAprovacao = (TipoSituacaoAprovacao) contexto.get("TIPOSITUACAOAPROVACAO");
		String observacaoAprovacao = (String) contexto.get("OBSERVACAO");
		
		pesquisa.setUsuarioAprovacao(usuario);
		pesquisa.setDataAprovacao(DateUtil.newDate());
		pesquisa.setTipoSituacaoAprovacao(tipoSituacaoAprovacao);
		pesquisa.setObservacaoAprovacao(observacaoAprovacao);
		
		// The sigla is compared without regard to case, so rp also matches. Only that status
		// clears the finished flag; any other status keeps the flag's current value.
		if ( tipoSituacaoAprovacao.getSglTipoSituacaoAprovacao().equalsIgnoreCase("RP") ) {
			pesquisa.setIdnCadastroFinalizado((byte) 0);
		}
		
		DAOFactory.getDao(Pesquisa.class).persist(pesquisa);
	}
}
