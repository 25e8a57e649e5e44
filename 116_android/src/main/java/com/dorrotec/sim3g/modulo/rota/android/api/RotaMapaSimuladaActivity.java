/*
 * Shows one route's stops on a map for a given user and keeps the map in step with each stop's
 * service state. onCreate reads the route, user, type, period and date extras, gets a facade from
 * ServiceManager, and loads the route configuration and stop list. It then builds the frame around
 * the first pending stop that has coordinates. Every onStart launches CarregarActivityTask, which
 * draws a segment between consecutive stops (road directions or a straight line) and a pin per
 * stop coloured by state, then zooms to fit. The erro1 and erro2 flags are set while drawing and
 * reported when the task ends.
 */
package com.dorrotec.sim3g.modulo.rota.android.api;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;
import com.dorrotec.R2;
import com.dorrotec.android.api.activity.WsMapActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.facade.IRotaFacade;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.facade.IRotaFacadeFactory;
import com.dorrotec.sim3g.modulo.rota.api.to.ConfiguracaoRotaTO;
import com.dorrotec.sim3g.modulo.rota.api.to.RotaLocalTO;
import com.dorrotec.sim3g.modulo.rota.api.to.RotaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Activity que apresenta o mapa contendo geopontos da rota.
 * 
 * @category Maps
 */

@Deprecated
public class RotaMapaSimuladaActivity extends WsMapActivity {

	public static String CHAVEGOOGLEMAPS = "YOUR_GOOGLE_MAPS_API_KEY";

	/**
	 * Compared with the TIPOROTA extra while drawing: ROTA_SIMULADA (1) selects drawRotaSimulada,
	 * and any other value draws straight lines.
	 */
	public static final Long ROTA_DIRETA = new Long(0);
	public static Long ROTA_SIMULADA = new Long(1);

	/**
	 * Stops in route order, reloaded in onResume; list positions double as pin indices, so
	 * geoPoints and indiceProximoCliente refer to the same positions.
	 */
	private List<RotaLocalTO> retornoList;
	private ConfiguracaoRotaTO configuracaoRotaTO;
	private MapView mv;
	private RotaMapaSimuladaFrame frame;
	private WsItemizedOverlay itemizedoverlay;
	private Long tipoRota;

	private long idRotaSelecionada = 0;
	private long idUsuario = 0;
	private IRotaFacade rotaFacade;
	private IRotaFacadeFactory rotaFactory;

	/**
	 * Rebuilt on every draw with one entry per stop, including stops without coordinates, so
	 * geoPoints.get(k) always matches stop k.
	 */
	private ArrayList<GeoPoint> geoPoints;
	/**
	 * Decides which of the two location items onPrepareOptionsMenu offers.
	 */
	private boolean localizacao = false;

	private Long periodo;
	private Date dataFixa;
	/**
	 * Index of the stop drawn with the green destination pin; set by onCreate, onResume and
	 * alteraBandeira.
	 */
	private int indiceProximoCliente = 0;
	/**
	 * erro1 marks a segment with a zero coordinate and erro2 a directions result with no points;
	 * both are reset in onPreExecute and shown as toasts in onPostExecute.
	 */
	private boolean erro1 = false;
	private boolean erro2 = false;

	/**
	 * Captured in onPause; if the screen was off, the next onResume skips the reload and only
	 * restores the flag.
	 */
	private boolean isScreenOn = true;
	
	private RotaTO rotaTO;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Bundle.getLong yields 0 for an absent key, so a missing type behaves like ROTA_DIRETA.
		tipoRota = getIntent().getExtras().getLong("TIPOROTA");

		this.geoPoints = new ArrayList<GeoPoint>();

		idRotaSelecionada = getIntent().getExtras().getLong("IDROTA");
		idUsuario = getIntent().getExtras().getLong("IDUSUARIO");
		periodo = getIntent().getExtras().getLong("PERIODO");

		Long data = getIntent().getExtras().getLong("DATAFIXA");
		// getLong returns a primitive, so an absent or zero DATAFIXA becomes a null date rather
		// than the epoch.
		this.dataFixa = data != null && data != 0 ? new Date(data) : null;

		// service initialization
		rotaFactory = ServiceManager.get(IRotaFacadeFactory.class);
		rotaFacade = rotaFactory.create(this.idUsuario);

		try {
			// The configuration lookup is the only call here that receives the route id, and the
			// stop list is fetched right after it.
			this.configuracaoRotaTO = rotaFacade.buscaConfiguracaoRotaTO(this.idRotaSelecionada);
			this.retornoList = rotaFacade.getLocaisPorRota();

			// seta o framelayout
			for (int i = 0; i < this.retornoList.size(); i++) {
				RotaLocalTO rotaLocalTO = this.retornoList.get(i);
				// intValue truncates, so a stop at latitude -0.5 counts as 0 and is skipped as
				// well as one at exactly 0.
				if (rotaLocalTO.getEstado() == RotaLocalTO.SEM_ACAO
						&& rotaLocalTO.getLatitude().intValue() != 00) {
					frame = new RotaMapaSimuladaFrame(this, rotaLocalTO,
							this.configuracaoRotaTO, idUsuario, retornoList);
					break;
				}
			}
		} catch (Throwable e) {
			// Failures go to the shared handler and creation continues, falling back to the
			// stop-less frame below.
			AndroidExceptionHandler.handle(e);
		}

		// indice do primeiro ponto ainda sem acao

		for (int i = 0; i < this.retornoList.size(); i++) {
			// Unlike the loop above, this ignores coordinates, so the next client can be a pending
			// stop that has no position.
			if (this.retornoList.get(i).getEstado() == RotaLocalTO.SEM_ACAO) {
				indiceProximoCliente = i;
				break;
			}
		}

		if (frame == null) {
			frame = new RotaMapaSimuladaFrame(this);
		}

		// The frame supplies the MapView that becomes the whole content view.
		mv = frame.getLayout();

		setContentView(mv);
	}

	public void alteraBandeira(int indice) {
		// Moves the green pin to the given index, clears every overlay and redraws through
		// onStart, which starts a new load task.
		indiceProximoCliente = indice;
		mv.getOverlays().removeAll(mv.getOverlays());
		onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (isScreenOn) {
			try {
				mv.getOverlays().removeAll(mv.getOverlays());
				// Refreshes the stops and points the info panel at the first pending stop with a
				// nonzero integer latitude, which also becomes the next client.
				this.retornoList = rotaFacade.getLocaisPorRota();

				for (int i = 0; i < this.retornoList.size(); i++) {
					if (this.retornoList.get(i).getEstado() == RotaLocalTO.SEM_ACAO
							&& this.retornoList.get(i).getLatitude()
									.intValue() != 00) {
						indiceProximoCliente = i;
						frame.setTo(this.retornoList.get(i));
						// The frame's info view is added to the map each time a matching stop is
						// found.
						mv.addView(frame.infoCliente());
						break;
					}
				}

			} catch (Throwable e) {
				AndroidExceptionHandler.handle(e);
			}
		} else {
			isScreenOn = true;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// A pause caused by the screen turning off leaves false here, so the following resume does
		// not reload.
		isScreenOn = powerManager.isScreenOn();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// Redraws after any returning activity, whatever the request or result code.
		onStart();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Each start launches a fresh task, so the map is also redrawn after alteraBandeira and
		// onActivityResult.
		desenharMapa();
	}

	/**
	 * Desenha o mapa
	 */
	private void desenharMapa() {
		new CarregarActivityTask(this).execute();
	}

	/**
	 * The constructor shows a non-cancelable progress dialog at once on the creating thread;
	 * onPostExecute dismisses it after the background draw.
	 */
	public class CarregarActivityTask extends AsyncTask<Void, Void, Void> {

		private ProgressDialog loading;

		public CarregarActivityTask(RotaMapaSimuladaActivity activity) {
			loading = new ProgressDialog(activity);
			loading.setMessage(AppMessages.get("carregando.pontuado"));
			loading.setCancelable(false);
			loading.setIndeterminate(true);
			loading.show();
		}

		@Override
		public void onPreExecute() {
			erro1 = false;
			erro2 = false;
		}

		@Override
		public void onPostExecute(Void result) {
			// Both toasts can appear in the same run.
			if (erro1) {
				Toast.makeText(
						RotaMapaSimuladaActivity.this,
						AppMessages
								.get("standard.rota.erro.pontos.nao.mapeados"),
						Toast.LENGTH_LONG).show();
			}

			if (erro2) {
				Toast.makeText(
						RotaMapaSimuladaActivity.this,
						AppMessages.get("standard.rota.erro.desenhar.trajeto"),
						Toast.LENGTH_LONG).show();
			}
			loading.dismiss();
			loading = null;
		}

		// hpadding and vpadding are factor values that increase the size of the
		// zoom to ensure that all points fit on the screen
		double hpadding = .4;
		/**
		 * hpadding widens the latitude span and vpadding the longitude span.
		 */
		double vpadding = .15;

		// Initial zoom box corner values are set to their most extreme values so
		// that it is easy to find their real values
		int minLatitude = 90000000; // North to South
		/**
		 * Bounds are kept in microdegrees, the E6 units of GeoPoint, so ±90000000 is ±90 degrees.
		 */
		int maxLatitude = -90000000; // South to North
		int minLongitude = 180000000; // West to East
		int maxLongitude = -180000000; // East to West

		/**
		 * Start of the next segment: the latest stop seen with both coordinates nonzero.
		 */
		BigDecimal lat1 = null;
		BigDecimal lng1 = null;

		@Override
		protected Void doInBackground(Void... params) {

			List<Overlay> mapOverlays = mv.getOverlays();

			itemizedoverlay = null;
			geoPoints.clear();
			Drawable drawable = null;
			// Index of the last stop with both coordinates nonzero, or 0 if there is none; it
			// receives the arrival pin.
			int ultimoPonto = verificaUltimoPontoValido(retornoList);

			for (int k = 0; k < retornoList.size(); k++) {

				if (k == 0) {// se for o primeiro ponto
					lat1 = retornoList.get(k).getLatitude();
					lng1 = retornoList.get(k).getLongitude();
				} else {
					BigDecimal lat2 = retornoList.get(k).getLatitude();
					BigDecimal lng2 = retornoList.get(k).getLongitude();

					if (getIntent().getExtras().getLong("TIPOROTA") == RotaMapaSimuladaActivity.ROTA_SIMULADA) {
						// Fetches directions over the network once per segment, inside the
						// background task.
						drawRotaSimulada(lat1, lng1, lat2, lng2);
					} else {
						drawRotaDireta(lat1, lng1, lat2, lng2);
					}

					// The start advances only to a positioned stop, so stops A, B(0,0), C draw A–B
					// (flagging erro1) and then A–C.
					if (DecimalUtils.zero().compareTo(lat2) != 0
							&& DecimalUtils.zero().compareTo(lng2) != 0) {
						lat1 = lat2;
						lng1 = lng2;
					}
				}
			}
			for (int k = 0; k < retornoList.size(); k++) {

				// The next-client pin takes priority over the start and arrival pins.
				if (k == indiceProximoCliente) {

					drawable = getResources().getDrawable(
							R2.drawable.ic_verde_destino);

				} else if (k == 0) { // largada

					// Colours follow state: green for ATENDIDO, red for SEM_ACAO, yellow for
					// anything else.
					if (retornoList.get(k).getEstado() == RotaLocalTO.ATENDIDO) {
						drawable = getResources().getDrawable(
								R2.drawable.ic_map_pin_novo_verde_largada);
					} else if (retornoList.get(k).getEstado() == RotaLocalTO.SEM_ACAO) {
						drawable = getResources().getDrawable(
								R2.drawable.ic_map_pin_novo_vermelho_largada);
					} else {
						drawable = getResources().getDrawable(
								R2.drawable.ic_map_pin_novo_amarelo_largada);
					}

				} else if (ultimoPonto == k || k == 0) { // chegada

					// Stops after the last positioned one fall through to middle pins.
					if (retornoList.get(k).getEstado() == RotaLocalTO.ATENDIDO) {
						drawable = getResources().getDrawable(
								R2.drawable.ic_map_pin_novo_verde_chegada);
					} else if (retornoList.get(k).getEstado() == RotaLocalTO.SEM_ACAO) {
						drawable = getResources().getDrawable(
								R2.drawable.ic_map_pin_novo_vermelho_chegada);
					} else {
						drawable = getResources().getDrawable(
								R2.drawable.ic_map_pin_novo_amarelo_chegada);
					}

				} else { // meio

					if (retornoList.get(k).getEstado() == RotaLocalTO.ATENDIDO) {
						drawable = getResources().getDrawable(
								R2.drawable.ic_map_pin_novo_verde);
					} else if (retornoList.get(k).getEstado() == RotaLocalTO.SEM_ACAO) {
						drawable = getResources().getDrawable(
								R2.drawable.ic_map_pin_novo_vermelho);
					} else {
						drawable = getResources().getDrawable(
								R2.drawable.ic_map_pin_novo_amarelo);
					}
				}
				// floatValue keeps about seven significant digits, so the last microdegree digit
				// can differ from the BigDecimal value.
				geoPoints.add(new GeoPoint((int) (retornoList.get(k)
						.getLatitude().floatValue() * 1e6), (int) (retornoList
						.get(k).getLongitude().floatValue() * 1e6)));

				// Bounds are set to the intrinsic size so the marker has a drawable area.
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
						drawable.getIntrinsicHeight());

				// A separate overlay per stop, each holding its own stop, the route configuration
				// and the frame.
				itemizedoverlay = new WsItemizedOverlay(drawable,
						RotaMapaSimuladaActivity.this, idUsuario,
						retornoList.get(k), configuracaoRotaTO, frame);

				GeoPoint point = new GeoPoint(geoPoints.get(k).getLatitudeE6(),
						geoPoints.get(k).getLongitudeE6());

				// Stops with a zero latitude or longitude get no marker and do not move the
				// bounds, though their geoPoints entry keeps the indices aligned.
				if (point.getLatitudeE6() != 0 && point.getLongitudeE6() != 0) {

					OverlayItem overlayitem = new OverlayItem(point, retornoList
							.get(k).getParceiro(), "");
					itemizedoverlay.addOverlay(overlayitem);
					mapOverlays.add(itemizedoverlay);

					int lat = geoPoints.get(k).getLatitudeE6();
					int lon = geoPoints.get(k).getLongitudeE6();

					maxLatitude = Math.max(lat, maxLatitude);
					minLatitude = Math.min(lat, minLatitude);
					maxLongitude = Math.max(lon, maxLongitude);
					minLongitude = Math.min(lon, minLongitude);
				}
			}

			// Calculate the final span of the map based on the extremes of the
			// geopoints and the hpadding and vpadding factors
			maxLatitude = maxLatitude
					+ (int) ((maxLatitude - minLatitude) * hpadding);
			// The span is recomputed from the already raised maxLatitude: with a 1000000 span, max
			// rises by 400000 and min then drops by 560000.
			minLatitude = minLatitude
					- (int) ((maxLatitude - minLatitude) * hpadding);
			// Longitude is widened the same way, using vpadding.
			maxLongitude = maxLongitude
					+ (int) ((maxLongitude - minLongitude) * vpadding);
			minLongitude = minLongitude
					- (int) ((maxLongitude - minLongitude) * vpadding);

			MapController mc = mv.getController();

			mc.zoomToSpan(maxLatitude - minLatitude, maxLongitude
					- minLongitude);

			// Centres the camera on the midpoint of the padded box.
			GeoPoint center = new GeoPoint((maxLatitude + minLatitude) / 2,
					(maxLongitude + minLongitude) / 2);


			mc.animateTo(center);

			return null;
		}

	}

	/**
	 * Verifica qual é o último ponto válido na lista dos locais da rota
	 * selecionada
	 * 
	 * @param listaPontos
	 * @return id do ultimo ponto valido
	 */
	private int verificaUltimoPontoValido(List<RotaLocalTO> listaPontos) {

		// Defaults to 0, so "no valid stop" and "only the first stop valid" give the same result.
		int indice = 0;
		for (int i = 0; i < listaPontos.size(); i++) {
			if (listaPontos.get(i).getLatitude().doubleValue() != 0
					&& listaPontos.get(i).getLongitude().doubleValue() != 0) {
				indice = i;
			}
		}

		return indice;
	}

	private void drawRotaSimulada(BigDecimal lat1, BigDecimal lng1, BigDecimal lat2,
			BigDecimal lng2) {

		// Asks for road directions only when all four coordinates are nonzero; otherwise it flags
		// erro1, and an empty route flags erro2.
		if (DecimalUtils.zero().compareTo(lat1) != 0 && DecimalUtils.zero().compareTo(lng1) != 0 && DecimalUtils.zero().compareTo(lat2) != 0
				&& DecimalUtils.zero().compareTo(lng2) != 0) {

			Route route = this.directions(new GeoPoint(
					(int) (lat1.doubleValue() * 1e6), (int) (lng1
							.doubleValue() * 1e6)), new GeoPoint(
					(int) (lat2.doubleValue() * 1e6), (int) (lng2
							.doubleValue() * 1e6)));

			int color = Color.BLUE;

			if (route.getPoints().size() != 0) {
				RotaSimuladaOverlay routeOverlay = new RotaSimuladaOverlay(route, color);
				this.mv.getOverlays().add(routeOverlay);
			} else {
				erro2 = true;
			}
		} else {
			erro1 = true;
		}
	}

	private void drawRotaDireta(BigDecimal lat1, BigDecimal lng1, BigDecimal lat2,
			BigDecimal lng2) {

		// Ponto nao esta pontuado
		if (DecimalUtils.zero().compareTo(lat1) != 0 && DecimalUtils.zero().compareTo(lng1) != 0 && DecimalUtils.zero().compareTo(lat2) != 0
				&& DecimalUtils.zero().compareTo(lng2) != 0) {

			GeoPoint p1 = new GeoPoint((int) (lat1.doubleValue() * 1e6),
					(int) (lng1.doubleValue() * 1e6));

			GeoPoint p2 = new GeoPoint((int) (lat2.doubleValue() * 1e6),
					(int) (lng2.doubleValue() * 1e6));

			int color = Color.BLUE;

			RotaDiretaOverlay routeOverlay = new RotaDiretaOverlay(p1, p2,
					color);

			this.mv.getOverlays().add(routeOverlay);
		} else {
			erro1 = true;
		}
	}

	/**
	 * Busca a route entre 2 pontos no servidor do Google
	 * 
	 * @param start
	 * @param dest
	 * @return
	 */
	private Route directions(final GeoPoint start, final GeoPoint dest) {

		// Locale.US keeps a decimal point in %f, which prints six decimals, so -23550500 becomes
		// -23.550500 in the query.
		String url = String
				.format(Locale.US,
						"http://maps.googleapis.com/maps/api/directions/json?origin=%f,%f&destination=%f,%f&sensor=true&mode=driving",
						start.getLatitudeE6() / 1E6,
						start.getLongitudeE6() / 1E6,
						dest.getLatitudeE6() / 1E6, dest.getLongitudeE6() / 1E6);

		// The parse result is returned as is; drawRotaSimulada treats an empty point list as
		// failure.
		GoogleParser parser = new GoogleParser(url);
		Route r = parser.parse();

		return r;

	}

	@Override
	protected boolean isRouteDisplayed() {
		// Required by MapActivity; this map reports no route as displayed.
		return false;
	}

	// cria um menu com opções para a localização do usuário
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Rebuilt each time the menu is shown: item id 0 turns location on and id 1 turns it off.
		menu.clear();
		if (localizacao == false) {
			menu.add(0, 0, 0,
					AppMessages.get("standard.rota.ativar.localizacao"))
					.setIcon(R2.drawable.ic_menu_onde_estou);
		} else {
			menu.add(0, 1, 1,
					AppMessages.get("standard.rota.desativar.localizacao"))
					.setIcon(R2.drawable.ic_menu_onde_estou);
		}
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {

		case 0:
			frame.enableMyLocation();
			mv.getController().animateTo(frame.getMyLocation());
			// A 10-microdegree span asks for the closest zoom around the user's position.
			mv.getController().zoomToSpan(10, 10);
			localizacao = true;
			break;
		case 1:
			frame.disableMyLocation();
			localizacao = false;
			break;
		}
		// Returns false whichever item was chosen.
		return false;
	}

	/**
	 * Verifica se o ponto selecionado para realizar o Atendimendo segue a
	 * ordem dos pontos.
	 * 
	 * @param position
	 * @param localList
	 * @return true para estar na ordem e false para não estar na ordem
	 */
	public boolean verificaOrdem(int position, List<RotaLocalTO> localList) {
		// Applies only when the route demands order and the stop is not the first. Earlier stops
		// are scanned backwards, and any pending one with a different ordem blocks the choice.
		// With ordem [1,2,2] and states [SEM_ACAO, ATENDIDO, SEM_ACAO], position 2 is refused
		// because of index 0. Stops that share an ordem may be served in any order.
		if (this.getRotaTO().getIdnOrdemObrigatoria() == 1L && position > 0){
			for (int i = position - 1; i >= 0; i--){
				if (localList.get(i).getEstado() == RotaLocalTO.SEM_ACAO &&  localList.get(i).getOrdem() != localList.get(position).getOrdem()){ 
					WsDialog.showAvisoDialog(RotaMapaSimuladaActivity.this, AppMessages.get("standard.rota.obrigatoria"));
					return false;
				}
			}
		}
		return true;
	}
	
	/**
	 * @return the rotaTO
	 */
	public RotaTO getRotaTO() {
		return rotaTO;
	}

	/**
	 * @return the retornoList
	 */
	public List<RotaLocalTO> getRetornoList() {
		// Returns the list field itself, so callers see and share the list this activity draws.
		return retornoList;
	}
	
	/**
	 * @return the tipoRota
	 */
	public Long getTipoRota() {
		return tipoRota;
	}
	
	
}
