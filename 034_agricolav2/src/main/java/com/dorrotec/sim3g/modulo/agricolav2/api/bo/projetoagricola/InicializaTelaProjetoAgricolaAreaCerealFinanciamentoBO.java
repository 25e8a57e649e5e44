package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.BuscaEntidadeUnicaBO;
import com.dorrotec.bo.api.util.entidade.ConversorBO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrArFinanciada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.parceiro.api.bo.parceiro.BuscaParceiroListTipoParceiroBO;

import java.util.List;

/**
 * Classe que inicializa a Tela de Financiamento de uma área de Projeto Agrícola.
 */
public class InicializaTelaProjetoAgricolaAreaCerealFinanciamentoBO implements ICommand {
	
	/**
	 * Partner type sigla used to search for the banks offered on this screen.
	 */
	private static final String BANCO = "BAN";

	public void execute(Context contexto) throws Exception {
		ProjetoAgricolaArea paa = (ProjetoAgricolaArea)contexto.get("PROJETOAGRICOLAAREA");
		Usuario usuario = (Usuario)contexto.get("USUARIO");

		//obtem a lista de parceiros
		contexto.set("SIGLA", BANCO);
		// SIGLA must be in the context before the partner search; its PARCEIROLIST is then copied
		// to BANCOLIST.
		new BuscaParceiroListTipoParceiroBO().execute(contexto);
		new ConversorBO().add("PARCEIROLIST", "BANCOLIST").execute(contexto);
		
		ProjetoAgrArFinanciada paas = null;
		List projetoAgrAreaFinanciamentoList = paa.getProjetoAgrArFinanciadaList();
		
		// Exactly one financing is reused; none creates a new one with a default bank; more than
		// one throws.
		if(!(projetoAgrAreaFinanciamentoList != null && projetoAgrAreaFinanciamentoList.size() == 1 )) {
			//se a área não possuir financiamento então cria o financiamento
			if(!(projetoAgrAreaFinanciamentoList != null && projetoAgrAreaFinanciamentoList.size() != 0 )) {
				paas = new ProjetoAgrArFinanciada();
				this.setValoresPadroes(contexto,paas);				
			} else if (projetoAgrAreaFinanciamentoList != null) {
				throw new Exception("Esta área possui vários ("+projetoAgrAreaFinanciamentoList.size() +") "+"cadastros de sementes, o máximo permitido é 1!") ;
			}
		} else {
			// recupera o único financiamento da área
			paas = (ProjetoAgrArFinanciada) projetoAgrAreaFinanciamentoList.get(0);
		}
		
		//seta a area no financiamento
		if( paas  != null) {
			paas.setProjetoAgricolaArea(paa);
		}
		
		// paas is never null here, since every other path creates one, takes one or throws. With a
		// bank set, its agency list is loaded and, when no agency is saved yet, the single agency,
		// if any, is set.
		if(paas.getBanco() != null) {
			contexto.set("BANCO", paas.getBanco());
			new BuscaAgenciaListPorBancoBO().execute(contexto);
			new BuscaEntidadeUnicaBO("AGENCIALIST", "AGENCIA").execute(contexto);
			if(paas.getAgencia() == null)
				paas.setAgencia((Local)contexto.getUnsafe("AGENCIA"));
		}
		
		contexto.set("PROJETOAGRARFINANCIADA", paas);
	}

	private void setValoresPadroes(Context contexto, ProjetoAgrArFinanciada paas) throws Exception {
		// The default bank comes from the single entry of BANCOLIST; getUnsafe lets BANCO be null.
		new BuscaEntidadeUnicaBO("BANCOLIST", "BANCO").execute(contexto);
		paas.setBanco((Parceiro)contexto.getUnsafe("BANCO"));
	}

}
