package com.dorrotec.sim3g.modulo.viagem.api.bo.viagem;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.RecarregaEntidadeBO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.util.api.config.Configuracao;

import java.util.Iterator;
import java.util.List;

/*
 * Classe - ValidaViagensNaoFinalizadasBO
 */
public class ValidaViagensNaoFinalizadasBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		
		// verifica se o parametro do sistema esta setado pra verificar viagens nao finalizadas
		Configuracao.getInstance();
		// Defaults to true, so the check below runs only when the parameter is explicitly false.
		boolean sim3gViagemCadastroNovasemfinalizaranterior = Configuracao.getBoolean("sim3g.viagem.cadastro.idnPermiteNovaSemFinalizarAnterior", true);

		// se nao permite cadastrar uma nova viagem sem finalizar a viagem anterior, faz a validacao
		if (!sim3gViagemCadastroNovasemfinalizaranterior) {
			
			// pega o usuario
			Usuario usuario = (Usuario) contexto.get("USUARIO");

			// recarrega esse usuario
			Usuario usuarioRecarregado = (Usuario) RecarregaEntidadeBO.recarregaEntidade(usuario);
			
			// pega a lista de viagens dele
			List viagemList = usuarioRecarregado.getViagemList();

			// inicializa o iterator
			Iterator it = viagemList.iterator();
			
			// percorre a lista de viagens do usuario
			while (it.hasNext()) {
				// Any trip whose finished flag is other than 1 blocks the new trip. Only the first
				// one found throws.
				Viagem viagem = (Viagem) it.next();
				
				// se o idn cadastro viagem nao estiver finalizado, joga uma exception pra usuario nao criar uma nova viagem
				if (viagem.getIdnCadastroFinalizado() != 1) {
					throw new BusinessObjectException("standard.viagem.cadastrar.viagem.erro");
				}
				
			} // fim do while
			
		} // fim do if do parametro
		
	}

}
