/*
 * Base for the time-clock exit tests. It writes two exit reasons and registers the day's entry
 * through the facade. It then opens the timeline screen from the main menu and drains the main
 * looper, so that the latest dialog can be inspected. Helpers find the exit among the day's
 * records and flatten a view tree into its texts for message checks.
 */
package com.dorrotec.sim3g.modulo.registroponto;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.RegistroPonto;
import com.dorrotec.sim3g.entity.api.model.TipoRegistroPonto;
import com.dorrotec.sim3g.modulo.menu.ProgramaComUsuarioLogado;
import com.dorrotec.sim3g.modulo.registroponto.android.api.activity.RegistroPontoTimelineActivity;
import com.dorrotec.sim3g.modulo.registroponto.android.api.service.MenuPrincipalRegistraPontoService;
import com.dorrotec.sim3g.modulo.registroponto.api.facade.IRegistroPontoFacade;
import com.dorrotec.sim3g.modulo.registroponto.api.facade.IRegistroPontoFacadeFactory;
import com.dorrotec.sim3g.modulo.registroponto.api.to.RegistroPontoTO;
import com.dorrotec.util.api.TimeUtils;

import java.util.Date;
import java.util.List;

import org.robolectric.Shadows;

/**
 * The time clock after the day's entry, which the user registered earlier: opening it from the
 * main menu asks for the exit with a reason.
 */
public abstract class ProgramaComEntradaDoDia extends ProgramaComUsuarioLogado {

	/** The reasons for an exit that the sync brings: lunch, and the end of the day as the default. */
	@Override
	protected void gravarDadosDoModulo() throws Exception {
		// Lunch has idnPadrao 0 and the end of the day has 1, so exactly one reason is the
		// default; subclasses override this method to change the reasons on offer.
		gravarDat(TipoRegistroPonto.class, motivo(1L, "Almoço", 0), motivo(2L, "Fim do expediente", 1));
	}

	/** The day's entry, as the time clock registers it. */
	protected IRegistroPontoFacade registrarEntrada() throws Exception {
		// A new facade from the factory registered in ServiceManager, returned so the test can
		// read the day's records back through it.
		IRegistroPontoFacade facade = ServiceManager.get(IRegistroPontoFacadeFactory.class).novo();
		RegistroPontoTO entrada = new RegistroPontoTO();
		entrada.setDataRegistro(new Date());
		entrada.setHoraRegistro(TimeUtils.newTimeComSegundos());
		// The original hour is copied from the registered hour, which is taken with seconds from
		// the current time.
		entrada.setHoraRegistroOriginal(entrada.getHoraRegistro());
		entrada.setIdUsuario(usuario.getIdUsuario());
		facade.registrarPonto(entrada, null, false);
		return facade;
	}

	protected void abrirPeloMenuEEsperar() throws Exception {
		abrirPeloMenu(MenuPrincipalRegistraPontoService.class, RegistroPontoTimelineActivity.class);
		// Idling the main looper runs the screen's queued work, so the dialog that tests then
		// fetch with ShadowDialog has been shown.
		Shadows.shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The entry written by registrarEntrada carries no TipoRegistroPonto, so the first record with
	 * one is taken as the exit; if none has one, the test fails and the message lists all records.
	 */
	protected static RegistroPonto saida(List<RegistroPonto> registros) {
		for (RegistroPonto registro : registros) {
			if (registro.getTipoRegistroPonto() != null) {
				return registro;
			}
		}
		throw new AssertionError("no exit among " + registros);
	}

	private static TipoRegistroPonto motivo(long id, String descricao, int padrao) {
		TipoRegistroPonto motivo = new TipoRegistroPonto();
		motivo.setPK(id);
		motivo.setDescricao(descricao);
		// Both reasons are active; only idnPadrao differs between them.
		motivo.setIdnAtivo((byte) 1);
		motivo.setIdnPadrao((byte) padrao);
		return motivo;
	}

	/**
	 * Walks the tree depth-first and appends each TextView's text followed by " | ", so a message
	 * can be found with contains wherever it sits; a title "A" and a button "OK" give "A | OK | ",
	 * since a Button is a TextView.
	 */
	protected static String textos(View view) {
		StringBuilder textos = new StringBuilder();
		if (view instanceof TextView) {
			textos.append(((TextView) view).getText()).append(" | ");
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				textos.append(textos(((ViewGroup) view).getChildAt(i)));
			}
		}
		return textos.toString();
	}
}
