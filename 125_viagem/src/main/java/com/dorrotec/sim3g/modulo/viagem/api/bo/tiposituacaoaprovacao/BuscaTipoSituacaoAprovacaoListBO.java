/*
 * Builds the list of approval situation types offered for selection. It looks up the records with
 * codes "AP" and "RP", keeps only those whose active flag equals 1, and stores the result under
 * TIPOSITUACAOAPROVACAOLIST.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.tiposituacaoaprovacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoAprovacaoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;

import java.util.ArrayList;
import java.util.List;

public class BuscaTipoSituacaoAprovacaoListBO implements ICommand{

	public void execute(Context contexto) throws Exception {
		IDAOFactoryService daoFactory = DAOFactory.getFactory();
		ITipoSituacaoAprovacaoDAO dao = (ITipoSituacaoAprovacaoDAO) daoFactory
				.getDaoByEntity(TipoSituacaoAprovacao.class);
		
		
		List list = new ArrayList(2);
		
		TipoSituacaoAprovacao tipoSituacaoAprovacaoAprovada = 
										dao.buscaPorSigla("AP");
		
		TipoSituacaoAprovacao tipoSituacaoAprovacaoReprovada = 
										dao.buscaPorSigla("RP");
		// The order is fixed: when both are active the list holds AP, then RP. When neither is
		// active, the key is still set, holding an empty list.
		if(tipoSituacaoAprovacaoAprovada.getIdnAtivo() == 1){
			list.add(tipoSituacaoAprovacaoAprovada);
		}
		if(tipoSituacaoAprovacaoReprovada.getIdnAtivo() == 1){
			list.add(tipoSituacaoAprovacaoReprovada);
		}		

		contexto.set("TIPOSITUACAOAPROVACAOLIST", list);
		

	}

}
