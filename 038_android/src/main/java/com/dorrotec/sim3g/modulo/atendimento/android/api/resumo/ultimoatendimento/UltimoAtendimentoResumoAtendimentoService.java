/*
 * Supplies the last-visit entry of the visit summary menu: getInformacao fetches the client's most
 * recent visit through the facade and turns it into a single Informativo, and the two-argument
 * executar opens UltimoAtendimentoActivity for that entry. The isUltimoAtendimento flag is state
 * shared by the two, set by getInformacao from whether a dated visit was found and checked by
 * executar before starting the activity, so getInformacao is expected to run before the entry is
 * chosen. The one-argument executar always throws.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.api.resumo.ultimoatendimento;

import android.app.Activity;

import com.dorrotec.R2;
import com.dorrotec.android.api.tela.botoes.Informativo;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.atendimento.android.api.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimento.android.api.service.IMenuResumoAtendimentoService;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.atendimento.IAtendimentoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.atendimento.IAtendimentoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoResumoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UltimoAtendimentoResumoAtendimentoService implements IMenuResumoAtendimentoService {

	/**
	 * Starts true, so executar opens the activity even if getInformacao has never run; a lookup
	 * that finds no dated visit turns it off.
	 */
	boolean isUltimoAtendimento = true;


	@Override
	public void executar(final Activity activity) {
		throw new RuntimeException("Metodo executar da classe " + this.getClass().getName() + " nao deve ser utilizado");
	}

	@Override
	public void executar(Activity activity, Informativo informativo) {
		try {
			// The caller must be an AtendimentoActivity; any other activity raises a
			// ClassCastException, which is caught below and passed to the handler.
			AtendimentoActivity atendimentoActivity = ((AtendimentoActivity) activity);
			HashMap<String, Long> parametros = new HashMap<String, Long>();
			parametros.put("CLIENTE", atendimentoActivity.getIdCliente());
			parametros.put("LOCAL", atendimentoActivity.getIdLocal());
			// The Informativo key holds the visit id as text, written by getInformacao from
			// to.getId(); a non-numeric key throws NumberFormatException, handled below.
			parametros.put("ATENDIMENTO", Long.valueOf(informativo.getChave()));

			if (isUltimoAtendimento) {
				((AtendimentoActivity) activity).iniciarActivity(UltimoAtendimentoActivity.class.getName(), parametros);
			}

		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}

	}

	@Override
	public String getLabel() {
		return AppMessages.get("atendimento.resumoatendimento.ultimoatendimento.extenso");
	}

	@Override
	public int getImage() {
		return R2.drawable.ws_icone_atendimento_cliente;
	}

	@Override
	public int getOrdem() {
		return 0;
	}

	@Override
	public String getTitulo() {
		return getLabel();
	}

	@Override
	public List<Informativo> getInformacao(HashMap parametros) {
		List<Informativo> informacoes = new ArrayList<Informativo>();
		try {
			// The incoming map uses keys IDCLIENTE and IDLOCAL; a missing key gives null, unboxing
			// it throws, and the caught exception leaves the list empty.
			long idCliente = (Long) parametros.get("IDCLIENTE");
			long idLocal = (Long) parametros.get("IDLOCAL");
			IAtendimentoFacadeFactory atendimentoFacadeFactory = ServiceManager.get(IAtendimentoFacadeFactory.class);
			IAtendimentoFacade atendimentoFacade = atendimentoFacadeFactory.acessar();
			AtendimentoResumoTO to = atendimentoFacade.ultimoAtendimento(idCliente, idLocal);

			// A visit with no date counts as none: no row is produced and the flag is cleared.
			if (to != null && (to.getData() != null)) {
				isUltimoAtendimento = true;
				String dataTexto = DateUtil.dateToString(to.getData());
				String textoAs = " " + AppMessages.get("pedido.atendimento.as") + " ";
				String hora = to.getHora();
				String textoHs = AppMessages.get("pedido.atendimento.hs") + " \n";
				String tipo = to.getTipo();
				// The text is date, the "as" message padded with spaces, the hour, the "hs"
				// message, a line break and the visit type; an hour of "09:30" and type "Visita"
				// give "<date> <as> 09:30<hs> \nVisita".
				informacoes.add(new Informativo(String.valueOf(to.getId()), dataTexto + textoAs + hora + textoHs + tipo, getTitulo(), getImage()));
			} else {
				isUltimoAtendimento = false;
			}

		} catch (Exception e) {
			// On failure the flag keeps its previous value and an empty list is returned.
			AndroidExceptionHandler.handle(e);
		}
		return informacoes;
	}

	@Override
	public boolean seta() {
		return false;
	}

	@Override
	public boolean isAlinharInformacaoEsquerda() {
		return true;
	}

	@Override
	public boolean isNegrito() {
		return false;
	}

}
