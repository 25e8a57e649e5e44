package com.dorrotec.sim3g.modulo.rota.android.api.rotacadastro.rotav2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.dorrotec.R2;
import com.dorrotec.android.api.activity.WsFragmentActivity;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.rota.android.api.GoogleParserBuilder;
import com.dorrotec.sim3g.modulo.rota.android.api.Route;
import com.dorrotec.sim3g.modulo.rota.android.api.WsGeoPoint;
import com.dorrotec.sim3g.modulo.rota.api.rotacadastro.facade.IRotaCadastroFacade;
import com.dorrotec.sim3g.modulo.rota.api.rotacadastro.facade.IRotaCadastroFacadeFactory;
import com.dorrotec.sim3g.modulo.rota.api.to.RotaLocalTO;
import com.dorrotec.sim3g.modulo.rota.api.to.RotaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 
 * Abre as rotas em mapa dentro do app, através do Google Maps.
 * 
 */
public class RotaV2MapaCadastroActivity extends WsFragmentActivity implements OnMapReadyCallback {

	public static final Long	ROTA_DIRETA				= new Long(2); 						//indica o tipo Rota Direta
	public static Long			ROTA_SIMULADA			= new Long(1); 						//indica o tipo Rota Simulada
	private Long				tipoRota;														//Pode ser Direta (2) ou Simulada (1)
	private long				idUsuario				= 0;
	private ArrayList<LatLng>	latLngList;
	private RotaTO				rotaTO;
	private GoogleMap			mapa;
	private List<RotaLocalTO>	retornoList;
	Route						route;
	private boolean				erro1					= false;
	private boolean				erro2					= false;
	private boolean				isScreenOn				= true;									// True quando a Activity é aberta ou resumida
	private boolean				mostrarRota				= true;
	private boolean				ondeEstouAcionado		= false;
	private IRotaCadastroFacade 									rotaFacade;
	private RotaV2MapaCadastroFrame frame;
	
	/* mapa de rotas */
	private Map<String, RotaLocalTO> rotaLocalPorMarkerId;
	
	/* trajetos buscados fora da thread de UI, pelas coordenadas dos dois pontos */
	private Map<String, Route> rotasCalculadas = new ConcurrentHashMap<String, Route>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R2.layout.rota_cadastro_simulada_activity_maps);

		tipoRota = getIntent().getExtras().getLong("TIPOROTA");
		idUsuario = getIntent().getExtras().getLong("IDUSUARIO");
		
		/* Inicializar a lista de LatLng */
		latLngList = new ArrayList<LatLng>();

		/* Inicializar ID Usuário */
		idUsuario = getIntent().getExtras().getLong("IDUSUARIO");
		
		// inicializar mapa de rotas
		this.rotaLocalPorMarkerId = new HashMap<String, RotaLocalTO>();

		IRotaCadastroFacadeFactory factory = ServiceManager.get(IRotaCadastroFacadeFactory.class);
		this.rotaFacade = factory.create(idUsuario);
		
		try {
			retornoList = this.rotaFacade.getRotaLocalTOList();
			
			//Se houver ao menos um cliente lista atrelada será usando o frame padrão (com linha listando as rotas)
			for(int i = 0; i < retornoList.size(); i++){
				RotaLocalTO rotaLocalTO = retornoList.get(i);
				// intValue truncates, so a latitude between -1 and 1 counts as zero and does not
				// match this test.
				if(rotaLocalTO.getEstado() == RotaLocalTO.SEM_ACAO && rotaLocalTO.getLatitude().intValue() != 0) {
					frame = new RotaV2MapaCadastroFrame(this);
					break;
				}
			}
			
		} catch (Throwable e) { 
			AndroidExceptionHandler.handle(e);
		}
		// frame is always set before use, even when the query throws or no entry matches.
		if(frame == null) {
			frame = new RotaV2MapaCadastroFrame(this);
		}

		SupportMapFragment mapFragment =
			(SupportMapFragment) getSupportFragmentManager().findFragmentById(R2.id.map_cadastro);
			mapFragment.getMapAsync(this);
	}

	@Override
	public void onMapReady(GoogleMap gMap) {

		mapa = gMap;
		mapa.setMyLocationEnabled(true);

		mapa.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
			@Override
			public boolean onMarkerClick(Marker marker) {

				//- obter a rota
				final RotaLocalTO to = rotaLocalPorMarkerId.get(marker.getId());

				// Returning true consumes the click, so the map's default info window and camera
				// move do not happen, even when the click is ignored.
				if (to == null || to.getFantasia() == null) return true;

				AlertDialog.Builder builder = new AlertDialog.Builder(RotaV2MapaCadastroActivity.this);
				AlertDialog dialog = builder.create();
				ContextMenuRotaV2MapaCadastroFrame layout = new ContextMenuRotaV2MapaCadastroFrame(RotaV2MapaCadastroActivity.this, to, null, frame, idUsuario, dialog);
				TextView title = new TextView(RotaV2MapaCadastroActivity.this);
				title.setText(AppMessages.get("standard.rota.selecione.uma.opcao"));
				title.setTextSize(WsAndroidViewConfiguration.calculaPixels(20));
				title.setTextColor(Color.WHITE);
				title.setHeight(WsAndroidViewConfiguration.calculaPixels(40));
				
				dialog.setView(layout.getLayout(), 0, 0, 0, 0);
				dialog.show();
				
				return true;
			}
		});

		// Rotation is turned off, so the map stays north-up.
		mapa.getUiSettings().setRotateGesturesEnabled(false);
		onStart();
	}

	/**
	 * The flag index is not used. Calling onStart simply rebuilds the whole map.
	 */
	public void alteraBandeira(int indice) {
		onStart();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// A pause caused by the screen turning off skips the next reload once, and the flag is
		// reset for later resumes.
		if (isScreenOn) {
			try {
				retornoList = this.rotaFacade.getRotaLocalTOList();
				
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
		
		PowerManager powerManager = (PowerManager)getSystemService(Context.POWER_SERVICE);
	 	// This records whether the pause came from the screen going off, which onResume checks.
	 	isScreenOn = powerManager.isScreenOn();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any returned result triggers a full redraw through onStart.
		onStart();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		new WsViewTask(this) {
			@Override
			protected Void doInBackground(Void... params) {
			
				// Road routes are fetched here, off the UI thread, for the same points and pairs
				// the drawing below uses; drawRotaSimulada reads them from rotasCalculadas.
				if (mapa != null && mostrarRota && tipoRota.compareTo(ROTA_SIMULADA) == 0) {
					try {
						List<RotaLocalTO> pontos = new ArrayList<RotaLocalTO>(rotaFacade.getRotaLocalTOList());
						Location posicao = getUltimaLocalizacao();
						if (posicao != null) {
							RotaLocalTO rotaLocalTO = new RotaLocalTO();
							rotaLocalTO.setLatitude(BigDecimal.valueOf(posicao.getLatitude()));
							rotaLocalTO.setLongitude(BigDecimal.valueOf(posicao.getLongitude()));
							pontos.add(0, rotaLocalTO);
						}
						BigDecimal latAnt = null;
						BigDecimal lngAnt = null;
						for (int i = 0; i < pontos.size(); i++) {
							BigDecimal lat = pontos.get(i).getLatitude();
							BigDecimal lng = pontos.get(i).getLongitude();
							boolean valido = DecimalUtils.zero().compareTo(lat) != 0 && DecimalUtils.zero().compareTo(lng) != 0;
							if (i > 0 && valido && DecimalUtils.zero().compareTo(latAnt) != 0 && DecimalUtils.zero().compareTo(lngAnt) != 0) {
								rotasCalculadas.put(chaveRota(latAnt, lngAnt, lat, lng), directions(latAnt.doubleValue(), lngAnt.doubleValue(), lat.doubleValue(), lng.doubleValue()));
							}
							if (i == 0 || valido) {
								latAnt = lat;
								lngAnt = lng;
							}
						}
					} catch (Throwable e) {
						// Without a route the straight line is drawn and erro2 is set.
					}
				}
				
				// The drawing work is posted to the UI thread because GoogleMap calls must run
				// there.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
			
						double hpadding = 0.4;
						double vpadding = 0.15;
						double latMin = 90;
						double latMax = -90;
						double longMin = 180;
						double longMax = -180;
						float distanciTotalDireta = 0f;
						float distanciTotalSimulada = 0f;
						Location localizacao;
						float distanciaProximoCliente = 0f;
						
						if (mapa == null) {
							WsDialog.dismissProgressDialog();
							return;
						}
						
						try {
							// This is a copy of the facade list, so inserting the position entry
							// does not change the facade's list or the retornoList field.
							List<RotaLocalTO> retornoList = new ArrayList<RotaLocalTO>(rotaFacade.getRotaLocalTOList());
							int quantidadeClientes = retornoList.size();
							// The map, the marker index and the point list are cleared first, so
							// each onStart redraws from scratch without duplicate markers.
							mapa.clear();
							rotaLocalPorMarkerId.clear();
							latLngList.clear();
							
							localizacao = getUltimaLocalizacao();
							
							if (localizacao != null) {
								RotaLocalTO rotaLocalTO = new RotaLocalTO();
								
								rotaLocalTO.setLatitude(BigDecimal.valueOf(localizacao.getLatitude()));
								rotaLocalTO.setLongitude(BigDecimal.valueOf(localizacao.getLongitude()));
								
								// The current position goes in at index 0, so the segment at i ==
								// 1 runs from the user to the first client. quantidadeClientes was
								// taken before this insert, so it counts clients only.
								retornoList.add(0, rotaLocalTO);
							}
							
							for (int i = 0; i < retornoList.size(); i++) {
								
								latLngList.add(new LatLng(retornoList.get(i).getLatitude().floatValue(), retornoList.get(i).getLongitude().floatValue()));
								LatLng ponto = new LatLng(latLngList.get(i).latitude, latLngList.get(i).longitude);
								
								// Only points with both coordinates non-zero widen the camera
								// bounds. A zero coordinate is treated as an unmapped point here
								// and in the drawing methods.
								if (ponto.latitude != 0 && ponto.longitude != 0) {
									final double curLat = latLngList.get(i).latitude;
									final double curLong = latLngList.get(i).longitude;
									latMax = curLat > latMax ? curLat : latMax;
									latMin = curLat < latMin ? curLat : latMin;
									longMax = curLong > longMax ? curLong : longMax;
									longMin = curLong < longMin ? curLong : longMin;
								}
								BitmapDescriptor icone;
								if( localizacao != null && i == 0){
									icone = BitmapDescriptorFactory.fromBitmap(writeOnDrawable(R2.drawable.ic_verde_onde_estou_dp48, "").getBitmap());
								} else {
									// With a position marker at index 0, clients are numbered from
									// i, so the first client still shows 1. Without it they are
									// numbered from i + 1.
									icone = BitmapDescriptorFactory.fromBitmap(writeOnDrawable(R2.drawable.ic_verde_marcador_rota_dp48, localizacao == null ? String.valueOf(i + 1) : String.valueOf(i)).getBitmap());
								}
								LatLng position = new LatLng(retornoList.get(i).getLatitude().doubleValue(), retornoList.get(i).getLongitude().doubleValue());
								MarkerOptions opts = new MarkerOptions().position(position).icon(icone).title((retornoList.get(i).getFantasia() != null) ? retornoList.get(i).getFantasia() : null);
								Marker m = mapa.addMarker(opts);
								// Each marker id maps to its entry so the click listener can find
								// it. The position entry has no fantasia, so clicks on it are
								// ignored.
								rotaLocalPorMarkerId.put(m.getId(), retornoList.get(i));
							}
							
							// desenhar trajetos
							BigDecimal latAnt = null;
							BigDecimal lngAnt = null;
							
							for(int i = 0; i <  retornoList.size(); i ++){
								
								//Primeira vez ele apenas transforma os latitude e longitude dos Markers
								//desenha a partir do segundo marker
								if(i == 0){
									latAnt = retornoList.get(i).getLatitude();
									lngAnt = retornoList.get(i).getLongitude();
								}else{
									BigDecimal latAtual = retornoList.get(i).getLatitude();
									BigDecimal lngAtual = retornoList.get(i).getLongitude();
									route = null;
									
									// só desenha a rota real se mostrarRota == true
									if(mostrarRota){
										if(tipoRota.compareTo(ROTA_SIMULADA) == 0){
											drawRotaSimulada(latAnt, lngAnt, latAtual, lngAtual);
											if(route != null && !erro1  && !erro2){
												distanciTotalSimulada += (route.getDistance()==null?0:route.getDistance().longValue());
											}
										} else {
											drawRotaDireta(latAnt, lngAnt, latAtual, lngAtual);
										}
									}
									
									distanciTotalDireta += distanciaLinhaReta(latAnt.doubleValue(), lngAnt.doubleValue(), latAtual.doubleValue(), lngAtual.doubleValue());
									
									// The route field holds whatever drawRotaSimulada last stored.
									// When it has no distance, the first leg falls back to the
									// straight-line distance.
									if(i == 1) {
										if( route != null && route.getDistance() != null) {
											distanciaProximoCliente = route.getDistance().floatValue() / 1000;
										} else {
											distanciaProximoCliente = distanciaLinhaReta(latAnt.doubleValue(), lngAnt.doubleValue(), latAtual.doubleValue(), lngAtual.doubleValue());
										}
									}
									
									//  só salva o marker anterior se o latitude e longitude são validos (diferente de 0)
									if(DecimalUtils.zero().compareTo(latAtual) != 0 && DecimalUtils.zero().compareTo(lngAtual) != 0){
										latAnt = latAtual;
										lngAnt = lngAtual;
									}
								}
							}
							
							latMax += (int) ((latMax - latMin) * hpadding);
							latMin -= (int) ((latMax - latMin) * hpadding);
							longMax += (int) ((longMax - longMin) * vpadding);
							longMin -= (int) ((longMax - longMin) * vpadding);
							
							//Se não foi acionada a onde estou, a câmera é centralizada entre os pontos
							if(!ondeEstouAcionado){
								LatLng latLng = new LatLng((latMax + latMin) /2, (longMax + longMin) / 2);
								// A fixed zoom of 2 is used. The padded bounds only choose the
								// centre.
								CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 2f);
								mapa.animateCamera(cameraUpdate);
							}
							ondeEstouAcionado = false;
							
							//Usa a distância em linha reta para Rota Direta, se houver erro no desenho
							//ou se a rota não for mostrada
							float distanciaRota = distanciTotalSimulada/1000;
							if( tipoRota.compareTo(ROTA_DIRETA) == 0 || erro1 
									|| erro2 || !mostrarRota) {
								distanciaRota = distanciTotalDireta;
							}
							
							frame.atualizarDistancias(quantidadeClientes, distanciaRota, distanciaProximoCliente);
						
						} catch (Throwable e) {
							AndroidExceptionHandler.handle(e);
						}
						
						WsDialog.dismissProgressDialog();
						
						if (erro1) {
							Toast.makeText(RotaV2MapaCadastroActivity.this, AppMessages.get("standard.rota.erro.pontos.nao.mapeados"), Toast.LENGTH_LONG).show();
						}
						if (erro2) {
							Toast.makeText(RotaV2MapaCadastroActivity.this, AppMessages.get("standard.rota.erro.desenhar.trajeto"), Toast.LENGTH_LONG).show();
						}
					}
				});
				return null;
			}
		};
	}
	
	private void drawRotaSimulada(BigDecimal latAnt, BigDecimal lngAnt,	BigDecimal latAtual, BigDecimal lngAtual){
		//só desenha a rota real se o latitude e longitude são validos (diferente de 0)
		if(DecimalUtils.zero().compareTo(latAnt) != 0 && DecimalUtils.zero().compareTo(lngAnt) != 0
				&& DecimalUtils.zero().compareTo(latAtual) != 0 && DecimalUtils.zero().compareTo(lngAtual) != 0){
			//cria um novo objeto direction - Faz a com o latitude e longitude do Marker Atual e o Anterior
			route = rotasCalculadas.get(chaveRota(latAnt, lngAnt, latAtual, lngAtual));
			//se a quantidade de points é distinto de zero, desenha rota real
			if(route != null && route.getPoints().size() != 0){
				
				PolylineOptions opts = new PolylineOptions().clickable(true).color(Color.BLACK);
				for(WsGeoPoint gp: route.getPoints()){
					// The points arrive in micro-degrees: 25430000 / 1e6 = 25.43°.
					opts.add(new LatLng(gp.getLatitudeE6()/1000000d, gp.getLongitudeE6()/1000000d));
				}
				mapa.addPolyline(opts);
			//se a quantidade de pontos é zero, erro2 e desenha linha direta entre os marker atual e o anterior
			} else {
				// When no directions were fetched for the pair or they have no points, a straight
				// segment is drawn instead and erro2 marks the fallback.
				drawRotaDireta(latAnt, lngAnt,	latAtual, lngAtual);
				erro2 = true;
			}	
		//se o latitude ou longitude não são validos, erro1 é TRUE
		} else {
			// erro1 means at least one endpoint had a zero coordinate, so no segment was drawn.
			erro1 = true;
		}
	}
	
	private void drawRotaDireta(BigDecimal latAnt, BigDecimal lngAnt, BigDecimal latAtual, BigDecimal lngAtual) {
		//só desenha a rota direta se o latitude e longitude são validos (diferente de 0)
		if(DecimalUtils.zero().compareTo(latAnt) != 0 && DecimalUtils.zero().compareTo(lngAnt) != 0
				&& DecimalUtils.zero().compareTo(latAtual) != 0 && DecimalUtils.zero().compareTo(lngAtual) != 0){
			
			PolylineOptions opt =new PolylineOptions().clickable(true).color(Color.BLACK).add(
					new LatLng(latAnt.doubleValue(), lngAnt.doubleValue()),
					new LatLng(latAtual.doubleValue(), lngAtual.doubleValue()));
			mapa.addPolyline(opt);
		//se o latitude ou longitude não são validos, erro1 é TRUE	
		} else {
			erro1 = true;
		}
	}
	
	private static String chaveRota(BigDecimal lat1, BigDecimal lng1, BigDecimal lat2, BigDecimal lng2) {
		return lat1.doubleValue() + ";" + lng1.doubleValue() + ";" + lat2.doubleValue() + ";" + lng2.doubleValue();
	}
	
	//Obtém a rota entre os dois pontos
	private Route directions(double latAnt, double lngAnt, double latAtual, double lngAtual) {
		return new GoogleParserBuilder()
				 // start location
				 .startLat(latAnt)
				 .startLng(lngAnt)
				 // end location
				 .endLat(latAtual)
				 .endLng(lngAtual)
				 // parser
				 .useKey(true)
				 .build()
	  .parse();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// The menu is emptied every time it is prepared, so this screen shows no options.
		menu.clear();
		
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    
		super.onOptionsItemSelected(item);
	    
		switch (item.getItemId()) {
	    	default: {
	    		// No item is handled here, so every selection reports as unconsumed.
	    		return false;
	    	}
	    }
	}

	/**
	 * Método responsável por verificar se a ordem foi desrespeitada.
	 * 
	 * @param position
	 * @return boolean
	 */
	public boolean verificaOrdem(int position, List<RotaLocalTO> localList){
		
		// The check applies only when the order is mandatory and the entry is not the first. It
		// fails on any earlier entry still without action whose ordem differs.
		if (this.getRotaTO().getIdnOrdemObrigatoria() == 1 && position > 0) {
			for (int i = position - 1; i >= 0; i--) {
				
				if (localList.get(i).getEstado() == RotaLocalTO.SEM_ACAO
						&& localList.get(i).getOrdem() != localList.get(position).getOrdem()) {
					WsDialog.showAvisoDialog(this, AppMessages.get("standard.rota.obrigatoria"));
					return false;
				}
			}
		}
		
		return true;
	}

	public RotaTO getRotaTO() {
		return rotaTO;
	}
	
	public List<RotaLocalTO> getRetornoList() {
		return retornoList;
	}

	public Long getTipoRota() {
		return tipoRota;
	}
	
	public Location getUltimaLocalizacao() {
		
		LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
		String locationProvider = LocationManager.NETWORK_PROVIDER;
		
		return locationManager.getLastKnownLocation(locationProvider); 
	}
	
	/**
	 * Converte o drawable para bitmap editável, e imprime uma String na imagem.
	 */
	public BitmapDrawable writeOnDrawable(int drawableId, String text) {
		
	    // The decoded resource is copied into a mutable ARGB_8888 bitmap because Canvas can only
	    // draw on a mutable bitmap.
	    Bitmap bm = BitmapFactory.decodeResource(getResources(), drawableId).copy(Bitmap.Config.ARGB_8888, true);
	    
	    DisplayMetrics dm = getResources().getDisplayMetrics();
	    int dpi_16 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
	    
	    android.graphics.Paint paint = new android.graphics.Paint();
	    paint.setStyle(Style.FILL_AND_STROKE);
	    paint.setColor(Color.WHITE);
	    paint.setTextSize(dpi_16);
	    paint.setTextAlign(Align.CENTER);
	    
	    Canvas canvas = new Canvas(bm);
	    // The x is centred by Align.CENTER, but y is the text baseline, so the label sits slightly
	    // above the vertical centre.
	    canvas.drawText(text, bm.getWidth() / 2, bm.getHeight() / 2, paint);

	    return new BitmapDrawable(getResources(), bm);
	}

	public void toggleMostrarRota(){
		mostrarRota = !mostrarRota;
	}

	// distância em linha reta (haversine), em quilômetros
	public static Float distanciaLinhaReta(double lat1, double lng1, double lat2, double lng2) {
	    // Earth radius in miles, so dist is in miles before conversion.
	    double earthRadius = 3958.75;
	    double dLat = Math.toRadians(lat2-lat1);
	    double dLng = Math.toRadians(lng2-lng1);
	    double a = Math.sin(dLat/2) * Math.sin(dLat/2) +
	       Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) *
	       Math.sin(dLng/2) * Math.sin(dLng/2);
	    double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1-a));
	    double dist = earthRadius * c;
	
	    int meterConversion = 1609;
	    
	    // Converts miles to metres with 1609 per mile, then divides by 1000. A 1-mile result gives
	    // 1.609 km.
	    Float metros = new Float(dist * meterConversion);
	    Float quilometros = metros/1000;
	    
	    return quilometros;

	}
	
	public void ondeEstou(){
		
		Location myLocation = getUltimaLocalizacao();
		ondeEstouAcionado = true;
		//Ao clicar no botão será feito um onStart, então o mapa é atualizado para pegar a posição desejada
		if (myLocation != null) {
			onStart();
			// This zooms to level 13 on the last network location. Nothing happens when no
			// location is known.
			CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(
				new LatLng(myLocation.getLatitude(), myLocation.getLongitude()), 13f);
			mapa.animateCamera(cameraUpdate);
			
		} else {
			ondeEstouAcionado = false;
		}
	}
}
