/*
 * Syncs a question's answer rows. It deletes whatever EntityListUtils.disjuncao returns for
 * RESPOSTASANTIGAS against RESPOSTASNOVAS, then persists every entry of RESPOSTASNOVAS.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResposta;
import com.dorrotec.util.api.EntityListUtils;

import java.util.Iterator;
import java.util.List;

public class GravarPesqPergRespostaListBO implements ICommand {
	public void execute(Context contexto) throws Exception {
		List respostasList1 = (List) contexto.get("RESPOSTASANTIGAS");
		List respostasList2 = (List) contexto.get("RESPOSTASNOVAS");
		List objetosDevemSerRemovidos = EntityListUtils.disjuncao(respostasList1, respostasList2);
		Iterator i = objetosDevemSerRemovidos.iterator();
		while( i.hasNext() ) {
			PesquisaPergResposta resposta = (PesquisaPergResposta) i.next();
			DAOFactory.getDao(PesquisaPergResposta.class).remove(resposta);
		}
		// A null new list skips the save loop, so only the removals from the step above take
		// effect.
		if ( respostasList2 != null ) {
			i = respostasList2.iterator();
			while( i.hasNext() ) {
				PesquisaPergResposta resposta = (PesquisaPergResposta) i.next();
				DAOFactory.getDao(PesquisaPergResposta.class).persist(resposta);
			}
		}
	}
}
