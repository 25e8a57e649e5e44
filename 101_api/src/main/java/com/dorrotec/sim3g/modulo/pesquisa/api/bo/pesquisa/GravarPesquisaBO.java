/*
 * Validates and saves the Pesquisa found under PESQUISA. A Pesquisa with IdPesquisa 0 counts as
 * new: it receives USUARIO from the context and the situation looked up by sigla "PD" before it is
 * validated. An existing Pesquisa is validated first, skipping the start-date check when
 * NAOVALIDADATAINICIAL is TRUE. If its situation sigla is "RP" (case ignored), its
 * IdnCadastroFinalizado is reset to 0. Either way it is then persisted through the IPesquisaDAO.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPesquisaDAO;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa.tiposituacaoaprovacao.BuscaTipoSituacaoAprovacaoPorSiglaBO;
import com.dorrotec.sim3g.modulo.pesquisa.api.validacao.PesquisaValidacaoLogica;

public class GravarPesquisaBO implements ICommand {

	 public void execute(Context contexto) throws Exception {

		 Pesquisa pesquisa = (Pesquisa)contexto.get("PESQUISA");
		 // getUnsafe lets the flag be absent; null is treated like FALSE and keeps the start-date
		 // check.
		 Boolean naoValidaDataInicioVigencia = (Boolean)contexto.getUnsafe("NAOVALIDADATAINICIAL");
		 IPesquisaDAO dao = (IPesquisaDAO)DAOFactory.getFactory().getDaoByEntity(Pesquisa.class);

		 boolean novo;
		 if (pesquisa.getIdPesquisa()==0) {
			 novo = true;
		 } else {
			 novo = false;
		 }

		 if (novo==false) {

			 boolean validaDataInicio = true;
			 // Example: a null or FALSE flag leaves validaDataInicio true; only TRUE turns it off.
			 if ((naoValidaDataInicioVigencia!=null) && (naoValidaDataInicioVigencia.booleanValue())) {
				validaDataInicio = false;
			 }
			 new PesquisaValidacaoLogica(validaDataInicio).isValid(pesquisa);
		 }

		 if (novo==true) {

			Usuario usuario = (Usuario)contexto.get("USUARIO");
			// Situation and user are set before validation, so the validator sees them filled in.
			pesquisa.setTipoSituacaoAprovacao(this.getTipoSituacaoAprovacaoPendente());
			pesquisa.setUsuario(usuario);
			new PesquisaValidacaoLogica().isValid(pesquisa);
		 } else {

		 // Reprovada: volta a ficar com o cadastro em aberto
		 if (pesquisa.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao().equalsIgnoreCase("RP")) {
			 pesquisa.setIdnCadastroFinalizado((byte) 0);
		 }
		 }

		 dao.persist(pesquisa);
	 	}

	/**
	 * Runs BuscaTipoSituacaoAprovacaoPorSiglaBO in its own Context so the SIGLA key never reaches
	 * the caller's context. It returns whatever that command left under TIPOSITUACAOAPROVACAO.
	 */
	private TipoSituacaoAprovacao getTipoSituacaoAprovacaoPendente() throws Exception{
		Context contexto = new Context();
		contexto.set("SIGLA", "PD");
		new BuscaTipoSituacaoAprovacaoPorSiglaBO().execute(contexto);
		TipoSituacaoAprovacao tipoSituacaoAprovacao = (TipoSituacaoAprovacao) contexto.get("TIPOSITUACAOAPROVACAO");
		return tipoSituacaoAprovacao;
	}
}
