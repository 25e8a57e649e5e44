/*
 * Edit-menu entry that opens the GPS screen to record a single headquarters point for the selected
 * local, using request code 1037. If the activity already has a headquarters point, it is copied
 * into a parcelable list under PONTOS. Otherwise the GPS screen opens with no points. When the
 * local id is 0, only a warning dialog is shown. Any exception while building the parameters or
 * starting the screen goes to AndroidExceptionHandler.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.api;

import android.app.Activity;

import com.dorrotec.R2;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.sim3g.modulo.atendimento.android.api.service.IMenuClienteEditarService;
import com.dorrotec.sim3g.modulo.gps.android.api.GPSActivity;
import com.dorrotec.sim3g.modulo.gps.android.api.PontoGPSTOParcelable;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.util.api.AppMessages;

import java.util.ArrayList;
import java.util.HashMap;

public class MapeamentoPontoSedeService implements IMenuClienteEditarService  {

	@Override
	public void executar(Activity activity) {
		
			try {

				HashMap<String, Object> parametros = new HashMap<String, Object>();
				// APENASUMPONTO carries a message key, not a flag.
				parametros.put("APENASUMPONTO", "gps.validacao.pontospontosede");

				if (((AtendimentoActivity) activity).getIdLocal() != 0) {

					PontoGpsTO ponto = ((AtendimentoActivity) activity).getPontoGpsSede();
					if (ponto != null) {
						// Each field is copied by hand because only the parcelable type can travel
						// in the parameter map.
						ArrayList<PontoGPSTOParcelable> listaPontoParcel = new ArrayList<PontoGPSTOParcelable>();
						PontoGPSTOParcelable p = new PontoGPSTOParcelable();
						p.setChave(ponto.getChave());
						p.setAltitude(ponto.getAltitude());
						p.setLatitude(ponto.getLatitude());
						p.setLongitude(ponto.getLongitude());
						p.setOrdem(ponto.getOrdem());
						listaPontoParcel.add(p);
						parametros.put("PONTOS", listaPontoParcel);
					}

					((AtendimentoActivity) activity).iniciarActivityForResult(GPSActivity.class.getName(), parametros, 
						1037);
				} else {
					WsDialog.showAvisoDialog(activity, AppMessages.get("atendimento.local.alerta"));
				}
			}
			catch (Exception e) {
				AndroidExceptionHandler.handle(e);
			}
	}
	
	@Override
	public String getLabel() {
		return "atendimento.button.gpspontosede";

	}

	@Override
	public int getImage() {
		return R2.drawable.ws_icone_menu_cadastro_mapeamento;
	}

	@Override
	public int getOrdem() {
		// Ordering value 8, one below the local area entry's 9.
		return 8;
	}

	@Override
	public boolean seta() {
		return false;
	}

	@Override
	public boolean isNegrito() {
		return false;
	}

}
