/*
 * Turns an entity that can carry a GPS area into display text. execute reads the entity from the
 * context key ENTIDADEASSOCIADAGPS and writes the text under DESCRICAO. The static method can also
 * be called directly.
 */
package com.dorrotec.sim3g.modulo.gps.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.sim3g.entity.api.IContemPontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;

/**
 * Realiza a busca da descrição das entidades que podem ter um ponto GPS associado,
 * precisamente de IDescricao, ServicoRealizado, OcorrenciaIdentificada e LocalArea.
 */
public class BuscaDescricaoEntidadeAssociadaGpsBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		IContemPontoGpsArea entidadeAssociada = (IContemPontoGpsArea)contexto.get("ENTIDADEASSOCIADAGPS");
		
		String descricao = buscaDescricaoEntidadeAssociadaGps(entidadeAssociada);
		contexto.set("DESCRICAO", descricao);
	}

	public static String buscaDescricaoEntidadeAssociadaGps(IContemPontoGpsArea entidadeAssociada) {
		String descricao;
			
		// Order matters here: an entity that implements IDescricao uses its own text, even if it
		// is also one of the three classes tested below.
		if (entidadeAssociada instanceof IDescricao) {
			descricao = ((IDescricao) entidadeAssociada).getDescricao();
		} else if (entidadeAssociada instanceof ServicoRealizado) {
			ServicoRealizado servicoRealizado = (ServicoRealizado) entidadeAssociada;
			// Service, occurrence and local-area entities take the text of the record they point
			// to, so a null reference there throws NullPointerException.
			descricao = servicoRealizado.getServico().getDescricao();						
		} else if (entidadeAssociada instanceof OcorrenciaIdentificada) {
			OcorrenciaIdentificada ocorrenciaIdentificada = (OcorrenciaIdentificada) entidadeAssociada;
			descricao = ocorrenciaIdentificada.getOcorrenciaDegenerativa().getDescricao();						
		} else if (entidadeAssociada instanceof LocalArea) {
			LocalArea localArea = (LocalArea) entidadeAssociada;
			descricao = localArea.getLocal().getDescricao();
		} else {
			// A null entity also lands here, since instanceof is false for null.
			descricao = "Sem descrição";
		}
		return descricao;
	}

}
