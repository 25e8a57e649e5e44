/*
 * Refuses removal of the survey in PESQUISA by throwing a ValidationException when its approval
 * status is AP, or when it is PD and getIdnCadastroFinalizado returns 1; otherwise it returns
 * without changing the context.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.validation.api.ValidationError;
import com.dorrotec.validation.api.exception.ValidationException;

public class ValidaRemocaoPesquisaBO implements ICommand {



	public void execute(Context contexto) throws Exception {
		Pesquisa pesquisa= (Pesquisa) contexto.get("PESQUISA");
		Usuario usuario=(Usuario) contexto.get("USUARIO");
		// The comparison ignores case, so "ap" blocks removal too.
		if(pesquisa.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao().equalsIgnoreCase("AP")){
			//não permite remover se a pesquisa esta aprovada
			throw new ValidationException("pesquisacrm.validation.aprovada", new ValidationError[]{});
		}		
		
		// A PD survey whose flag is anything other than 1 can still be removed, and so can surveys
		// with RP or any other status.
		if(pesquisa.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao().equalsIgnoreCase("PD") && pesquisa.getIdnCadastroFinalizado() == 1 ){
			//deve solicitar que seja reprovado para remover
			throw new ValidationException("pesquisacrm.validation.aguardando", new ValidationError[]{});
		}
		
		if(pesquisa.getDataInicioVigencia().compareTo(DateUtil.newDate())<=0) {
		}	
			
	}

}
