package com.dorrotec.sim3g.modulo.gps;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import com.dorrotec.sim3g.modulo.gps.android.api.DadosTelaGPSSingleton;
import com.dorrotec.sim3g.modulo.gps.android.api.GPSActivity;
import com.dorrotec.sim3g.modulo.gps.android.api.PontoGPSTOParcelable;
import com.dorrotec.sim3g.modulo.menu.ProgramaComUsuarioLogado;
import com.dorrotec.util.api.AppMessages;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLocationManager;

/**
 * The GPS capture screen: started, it takes the device's fixes through the location service that
 * the GPS bundle's Activator registers; the fixes that lie on a straight line with their
 * neighbours are left out, and saving hands the captured points, newest first, to the screen that
 * opened it.
 */
public class CapturaGpsTest extends ProgramaComUsuarioLogado {

	@Test
	public void capturaOsPontosEDescartaOsQueFicamNaReta() throws Exception {
		LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		ShadowLocationManager gps = Shadows.shadowOf(locationManager);
		gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);

		GPSActivity tela = Robolectric.buildActivity(GPSActivity.class).setup().get();
		// 0 seconds between captures: every fix is taken
		tela.getFrame().getTxtValor().setValue(BigDecimal.ZERO);
		tela.getFrame().getBtnIniciar().performClick();

		// A, B and C on a line going south, then D a step to the west of C
		fix(gps, -25.0000, -50.0000);
		fix(gps, -25.0001, -50.0000);
		fix(gps, -25.0002, -50.0000);
		fix(gps, -25.0002, -50.0001);

		tela.getFrame().getBtnIniciar().performClick();
		botao(tela.getWindow().getDecorView(), AppMessages.get("button.gravar")).performClick();

		List<String> pontos = new ArrayList<String>();
		for (PontoGPSTOParcelable ponto : DadosTelaGPSSingleton.getInstance().removerPontosGPSLista()) {
			pontos.add(ponto.getOrdem() + ":" + ponto.getLatitude() + "," + ponto.getLongitude());
		}
		// B (order 1) lies on the line from A to C and is dropped
		assertEquals("[3:-25.0002,-50.0001, 2:-25.0002,-50.0, 0:-25.0,-50.0]", pontos.toString());
	}

	@Test
	public void pontoManualComACapturaParadaDeixaOBotaoEmIniciar() throws Exception {
		GPSActivity tela = Robolectric.buildActivity(GPSActivity.class).setup().get();
		// a point typed in by hand while capture is off
		tela.addPontoGPS(new PontoGPSTOParcelable(null, -25.0, -50.0, 0.0, 0L));
		assertEquals(AppMessages.get("gps.button.iniciarcaptura"), tela.getFrame().getBtnIniciar().getText().toString());
	}

	private static void fix(ShadowLocationManager gps, double latitude, double longitude) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		location.setTime(System.currentTimeMillis());
		gps.simulateLocation(location);
		Shadows.shadowOf(Looper.getMainLooper()).idle();
	}
}
