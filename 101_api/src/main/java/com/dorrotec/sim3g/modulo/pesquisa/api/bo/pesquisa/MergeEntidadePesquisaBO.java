/*
 * Copies the approval date, finalized flag, approval note, situation, approving user and user from
 * the stored Pesquisa with the same IdPesquisa onto the context's Pesquisa. Those fields therefore
 * keep their saved values when the edited object is persisted. If no stored Pesquisa is found,
 * nothing changes.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;

public class MergeEntidadePesquisaBO implements ICommand {
	
    public void execute(Context contexto) throws Exception  {
    	Pesquisa pesquisa = (Pesquisa)contexto.get("PESQUISA");
    	Pesquisa original = (Pesquisa)DAOFactory.getDao(Pesquisa.class).findByPk(pesquisa.getIdPesquisa());
    	
    	if (original!=null) {
    		pesquisa.setDataAprovacao(original.getDataAprovacao());
    		pesquisa.setIdnCadastroFinalizado(original.getIdnCadastroFinalizado());
    		pesquisa.setObservacaoAprovacao(original.getObservacaoAprovacao());
    		pesquisa.setTipoSituacaoAprovacao(original.getTipoSituacaoAprovacao());
    		pesquisa.setUsuarioAprovacao(original.getUsuarioAprovacao());
    		pesquisa.setUsuario(original.getUsuario());
    	}
    }
}
