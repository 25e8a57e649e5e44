/*
 * Chooses the semaphore image for the BLOQUEIO block and stores its file name under
 * IMAGEMBLOQUEIO: red for VM, yellow for AM.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Bloqueio;

public class BuscaImagemPorBloqueioBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		Bloqueio bloqueio = (Bloqueio) contexto.get("BLOQUEIO");
		String img = null;
		if (bloqueio != null) {
			String sglSemaforo = bloqueio.getTipoBloqueio().getSglTipoSemaforo();
			if (sglSemaforo == null)
				sglSemaforo = "";

			if (sglSemaforo.equals("VM")) {
				img = "semaforo_vermelho.gif";
			}
			else if (sglSemaforo.equals("AM")) {
				img = "semaforo_amarelo.gif";
			}

		}
		
		// Green is the default when there is no block or its code is neither VM nor AM, including
		// a null code.
		if (img == null) {
			img = "semaforo_verde.gif";
		}
		
		contexto.set("IMAGEMBLOQUEIO", img);

	}

}
