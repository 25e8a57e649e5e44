/*
 * Shows the clients chosen for a route on a map, with a pin for each client that has coordinates
 * and, between consecutive pinned clients, either a straight line or a path from the directions
 * parser. onCreate reads the route type and user id from the intent extras, then builds the facade
 * and the frame. onStart, and every toggle through modificarMapa, runs DesenharMapaTask, which
 * reloads the client list off the main thread and collects overlays, map bounds and distances in
 * its own fields. onPostExecute swaps in all the overlays at once, zooms to the bounds and sends
 * the distances to the frame; erro1 and erro2 are reset at the start of each run.
 */
package com.dorrotec.sim3g.modulo.rota.android.api.rotacadastro;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;
import com.dorrotec.R2;
import com.dorrotec.android.api.activity.WsMapActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.rota.android.api.GoogleParserBuilder;
import com.dorrotec.sim3g.modulo.rota.android.api.Gps;
import com.dorrotec.sim3g.modulo.rota.android.api.Route;
import com.dorrotec.sim3g.modulo.rota.android.api.RotaDiretaOverlay;
import com.dorrotec.sim3g.modulo.rota.android.api.RotaSimuladaOverlay;
import com.dorrotec.sim3g.modulo.rota.api.rotacadastro.facade.IRotaCadastroFacade;
import com.dorrotec.sim3g.modulo.rota.api.rotacadastro.facade.IRotaCadastroFacadeFactory;
import com.dorrotec.sim3g.modulo.rota.api.to.RotaLocalTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Mapa (Google Maps v1) dos clientes escolhidos no cadastro de rota, com o trajeto direto ou
 * simulado entre eles na ordem da lista. Substituida por RotaV2MapaCadastroActivity.
 */
@Deprecated
public class RotaCadastroMapaSimuladaActivity extends WsMapActivity {

	public static String CHAVEGOOGLEMAPS = "YOUR_GOOGLE_MAPS_API_KEY";

	/**
	 * Both constants are compared with compareTo against the TIPOROTA extra. DesenharMapaTask
	 * draws straight lines for any value other than ROTA_SIMULADA, while modificarMapa shows the
	 * simulated icon for any value other than ROTA_DIRETA.
	 */
	public static final Long ROTA_DIRETA = new Long(2);
	public static Long ROTA_SIMULADA = new Long(1);

	private Long tipoRota;
	private long idUsuario;
	private IRotaCadastroFacade rotaFacade;
	/**
	 * Each DesenharMapaTask run replaces this with a fresh list from the facade, so the list read
	 * in onCreate only feeds the header.
	 */
	private List<RotaLocalTO> retornoList;
	private RotaCadastroMapaSimuladaFrame frame;
	private MapView mv;
	private Gps gps;

	/**
	 * Starts true, so the first draw includes the segments. modificarMapa flips it, and
	 * isRouteDisplayed reports it to the map framework.
	 */
	private boolean mostrarRota = true;
	/**
	 * erro1 marks a client whose latitude or longitude is zero. erro2 marks a simulated segment
	 * whose parsed route had no points. The background task sets both, and onPostExecute turns
	 * each into a toast.
	 */
	private boolean erro1 = false;
	private boolean erro2 = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// With no TIPOROTA extra, Bundle.getLong gives 0, which matches neither constant, so
		// segments are drawn as straight lines.
		tipoRota = getIntent().getExtras().getLong("TIPOROTA");
		idUsuario = getIntent().getExtras().getLong("IDUSUARIO");

		IRotaCadastroFacadeFactory factory = ServiceManager.get(IRotaCadastroFacadeFactory.class);
		rotaFacade = factory.create(idUsuario);
		gps = new Gps(this);

		// If loading the list fails, the error goes to the exception handler and the frame is
		// built with its plain constructor below, so the screen still opens.
		try {
			retornoList = rotaFacade.getRotaLocalTOList();
			String nomeCliente = null;
			for (RotaLocalTO to : retornoList) {
				// O primeiro cliente pontuado e o proximo destino mostrado no cabecalho.
				if (to.getLatitude().intValue() != 0) {
					nomeCliente = to.getFantasia() != null ? to.getFantasia() : to.getParceiro();
					break;
				}
			}
			// The header gets the client count. nomeCliente stays null when no client has a
			// non-zero integer latitude.
			frame = new RotaCadastroMapaSimuladaFrame(this, retornoList.size(), null, null, nomeCliente);
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
		if (frame == null) {
			frame = new RotaCadastroMapaSimuladaFrame(this);
		}
		// mv has to be set before onStart, because DesenharMapaTask.onPostExecute writes the
		// overlays into it.
		mv = frame.getMapView();

		setContentView(frame.getLayout());
	}

	@Override
	protected void onStart() {
		super.onStart();
		desenharMapa();
	}

	/**
	 * Refaz o mapa em segundo plano (o trajeto simulado consulta a API de direcoes): um marcador
	 * por cliente pontuado e, se mostrarRota, o trajeto entre os clientes na ordem da lista. Ao
	 * terminar atualiza as distancias do cabecalho (em km) e avisa os pontos sem coordenadas ou
	 * trajetos que nao puderam ser desenhados.
	 */
	private void desenharMapa() {
		// Each call starts a new task whose fields begin empty, so totals and overlays from an
		// earlier draw are not carried over.
		new DesenharMapaTask().execute();
	}

	private class DesenharMapaTask extends AsyncTask<Void, Void, Void> {

		/**
		 * Both distances are in kilometres. They are summed in doInBackground and read in
		 * onPostExecute, and AsyncTask makes the background writes visible there.
		 */
		private float distanciaTotal = 0f;
		private float distanciaProximoCliente = 0f;
		private final List<Overlay> overlays = new ArrayList<Overlay>();
		/**
		 * Stays null when no client has coordinates, and then onPostExecute skips the zoom.
		 */
		private GeoPoint centro;
		private int spanLatitude;
		private int spanLongitude;

		@Override
		protected void onPreExecute() {
			// Reset on the main thread before the background run, so a warning from an earlier
			// draw is not shown again.
			erro1 = false;
			erro2 = false;
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				retornoList = rotaFacade.getRotaLocalTOList();

				// The bounds start inverted at the limits of microdegree latitude and longitude,
				// so the first pinned client sets both min and max. If no client is pinned,
				// maxLatitude stays below minLatitude.
				int minLatitude = 90000000;
				int maxLatitude = -90000000;
				int minLongitude = 180000000;
				int maxLongitude = -180000000;

				BigDecimal latAnt = null;
				BigDecimal lngAnt = null;
				for (int i = 0; i < retornoList.size(); i++) {
					RotaLocalTO to = retornoList.get(i);
					BigDecimal lat = to.getLatitude();
					BigDecimal lng = to.getLongitude();
					// A client counts as pinned only when both latitude and longitude differ from
					// zero. compareTo ignores scale, so 0.000 also counts as zero.
					boolean pontuado = DecimalUtils.zero().compareTo(lat) != 0 && DecimalUtils.zero().compareTo(lng) != 0;

					if (pontuado) {
						GeoPoint ponto = geoPoint(lat, lng);
						// The pin follows the list position, not the pinned order. With three
						// clients where the first has no coordinates, the second gets the plain
						// pin and the third the finish pin, and no start pin is drawn.
						Drawable drawable = getResources().getDrawable(i == 0 ? R2.drawable.ic_map_pin_novo_vermelho_largada
								: (i == retornoList.size() - 1 ? R2.drawable.ic_map_pin_novo_vermelho_chegada : R2.drawable.ic_map_pin_novo_vermelho));
						// A Drawable draws within its bounds, which start empty, so they are set
						// to the drawable's intrinsic size.
						drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
						WsItemizedOverlay itemizedoverlay = new WsItemizedOverlay(drawable, RotaCadastroMapaSimuladaActivity.this, to, frame, idUsuario);
						itemizedoverlay.addOverlay(new OverlayItem(ponto, to.getParceiro(), ""));
						overlays.add(itemizedoverlay);

						maxLatitude = Math.max(ponto.getLatitudeE6(), maxLatitude);
						minLatitude = Math.min(ponto.getLatitudeE6(), minLatitude);
						maxLongitude = Math.max(ponto.getLongitudeE6(), maxLongitude);
						minLongitude = Math.min(ponto.getLongitudeE6(), minLongitude);
					} else {
						erro1 = true;
					}

					// Only segments that end at a pinned client count. The straight-line metres
					// are turned into km, so 2500 m becomes 2.5.
					if (latAnt != null && pontuado) {
						float distancia = gps.distanciaLinhaReta(latAnt.doubleValue(), lngAnt.doubleValue(), lat.doubleValue(), lng.doubleValue()) / 1000;
						// With mostrarRota false no segment overlay is added, but the distances
						// are still summed for the header.
						if (mostrarRota) {
							// For a simulated route the parser is asked for the path between the
							// two points. When it returns points, its own distance, if present,
							// replaces the straight-line value (metres / 1000). When it returns
							// none, a straight line is drawn instead and erro2 is set.
							if (tipoRota.compareTo(ROTA_SIMULADA) == 0) {
								Route route = new GoogleParserBuilder().startLat(latAnt.doubleValue()).startLng(lngAnt.doubleValue())
										.endLat(lat.doubleValue()).endLng(lng.doubleValue()).useKey(true).build().parse();
								if (route.getPoints().size() != 0) {
									overlays.add(new RotaSimuladaOverlay(route, Color.BLUE));
									if (route.getDistance() != null) {
										distancia = route.getDistance().floatValue() / 1000;
									}
								} else {
									erro2 = true;
									overlays.add(new RotaDiretaOverlay(geoPoint(latAnt, lngAnt), geoPoint(lat, lng), Color.BLUE));
								}
							} else {
								overlays.add(new RotaDiretaOverlay(geoPoint(latAnt, lngAnt), geoPoint(lat, lng), Color.BLUE));
							}
						}
						// Takes the first non-zero segment. For segments of 0, 3.2 and 1.5 km,
						// this gives 3.2 for the next client and 4.7 for the total.
						if (distanciaProximoCliente == 0f) {
							distanciaProximoCliente = distancia;
						}
						distanciaTotal += distancia;
					}
					// Um ponto sem coordenadas nao interrompe o trajeto: liga o anterior ao proximo pontuado.
					if (pontuado) {
						latAnt = lat;
						lngAnt = lng;
					}
				}

				// True only when at least one client was pinned.
				if (maxLatitude >= minLatitude) {
					spanLatitude = maxLatitude - minLatitude;
					spanLongitude = maxLongitude - minLongitude;
					// The centre is the midpoint of the bounds: latitudes -23500000 and -23700000
					// give -23600000. Even at the extreme limits the sums fit in an int.
					centro = new GeoPoint((maxLatitude + minLatitude) / 2, (maxLongitude + minLongitude) / 2);
				}
			} catch (Throwable e) {
				AndroidExceptionHandler.handle(e);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Clearing first removes the previous draw's pins and segments, so toggling the route
			// does not stack overlays.
			mv.getOverlays().clear();
			mv.getOverlays().addAll(overlays);
			if (centro != null) {
				MapController mc = mv.getController();
				mc.zoomToSpan(spanLatitude, spanLongitude);
				mc.animateTo(centro);
			}
			frame.enableMyLocation();
			frame.atualizarDistancias(distanciaTotal, distanciaProximoCliente);
			mv.invalidate();
			if (erro1) {
				Toast.makeText(RotaCadastroMapaSimuladaActivity.this, AppMessages.get("standard.rota.erro.pontos.nao.mapeados"), Toast.LENGTH_LONG).show();
			}
			if (erro2) {
				Toast.makeText(RotaCadastroMapaSimuladaActivity.this, AppMessages.get("standard.rota.erro.desenhar.trajeto"), Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Converts degrees to microdegrees, truncating toward zero: -23.5505199 becomes -23550519.
	 */
	private static GeoPoint geoPoint(BigDecimal lat, BigDecimal lng) {
		return new GeoPoint((int) (lat.doubleValue() * 1e6), (int) (lng.doubleValue() * 1e6));
	}

	/**
	 * Centraliza o mapa na posicao atual. Sem posicao, o frame ja avisa o usuario.
	 */
	public void ondeEstou() {
		GeoPoint myLocation = frame.getMyLocation();
		// With no position, the map stays where it is.
		if (myLocation != null) {
			mv.getController().animateTo(myLocation);
		}
	}

	/**
	 * Mostra ou esconde o trajeto entre os clientes e redesenha o mapa.
	 */
	public void modificarMapa() {
		mostrarRota = !mostrarRota;
		// The icon depends only on tipoRota, not on the new value of mostrarRota.
		if (tipoRota.compareTo(ROTA_DIRETA) == 0) {
			frame.alterarImagemFloatRota(R2.drawable.ic_rota_direta);
		} else {
			frame.alterarImagemFloatRota(R2.drawable.ic_rota_simulada);
		}
		desenharMapa();
	}

	public Long getTipoRota() {
		return tipoRota;
	}

	@Override
	protected boolean isRouteDisplayed() {
		// Required by MapActivity; it reports whether the route segments are currently shown.
		return mostrarRota;
	}
}
