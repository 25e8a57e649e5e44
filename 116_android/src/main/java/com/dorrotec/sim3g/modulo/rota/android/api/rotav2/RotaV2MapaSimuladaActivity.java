/*
 * Shows a route's stops on a Google map as markers coloured by their state and joins consecutive
 * stops with road routes or straight lines, depending on the TIPOROTA extra. Tapping a marker
 * opens an options dialog for that stop. onCreate reads the route, user, period and fixed date
 * from the intent extras, then loads the flag configuration and the stop list through the route
 * facade. Drawing happens in onStart, which runs again when the map becomes ready, when another
 * screen returns a result and when alteraBandeira moves the highlight. Its background part fills
 * rotasCalculadas, and its UI part reloads the stops, clears the map and redraws markers, lines
 * and the camera. The erro1 and erro2 flags are set while lines are drawn and are shown as toasts
 * at the end of each draw.
 */
package com.dorrotec.sim3g.modulo.rota.android.api.rotav2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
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
import com.dorrotec.sim3g.modulo.rota.android.api.GoogleParser;
import com.dorrotec.sim3g.modulo.rota.android.api.WsGeoPoint;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RotaV2MapaSimuladaActivity extends WsFragmentActivity implements OnMapReadyCallback {
    
    /**
     * Route type values compared with the TIPOROTA extra; any value other than ROTA_SIMULADA makes
     * the drawing loop join stops with straight lines.
     */
    public static final Long ROTA_DIRETA = new Long(2);
    
    public static Long ROTA_SIMULADA = new Long(1);
    
    public static String CHAVEGOOGLEMAPS = "YOUR_GOOGLE_MAPS_API_KEY";
    
    private IRotaFacadeFactory rotaFactory;
    
    private IRotaFacade rotaFacade;
    
    private RotaV2MapaSimuladaFrame frame;
    
    private long idRotaSelecionada = 0;
    
    private long idUsuario = 0;
    
    private Long tipoRota;
    
    private boolean localizacao = false;
    
    private RotaTO rotaTO;
    
    private GoogleMap mapa;
    
    /**
     * Index in the stop list of the stop drawn with the green destination icon, whatever its state
     * or position.
     */
    private int indiceProximoCliente = 0;
    
    private ConfiguracaoRotaTO configuracaoRotaTO;
    
    private List<RotaLocalTO> retornoList;
    
    /**
     * Coordinates kept in step with the stop list during a draw; it is cleared first so that entry
     * i always belongs to stop i.
     */
    private ArrayList<LatLng> latLngList;
    
    /**
     * Set when a line touches a stop whose latitude or longitude is zero, and reported as unmapped
     * points after the draw.
     */
    private boolean erro1 = false;
    
    /**
     * Set when a road route was wanted but none was fetched for the pair, so a straight line was
     * drawn instead.
     */
    private boolean erro2 = false;
    
    /**
     * Screen state recorded in onPause; onResume reads it to decide whether to reload the stops.
     */
    private boolean isScreenOn = true;
    
    private Long periodo;
    private Date dataFixa;
    
    /**
     * Maps the id the map gives each marker to the stop it stands for, so a marker tap can find
     * its stop. It is rebuilt on every draw, right after the map is cleared.
     */
    private Map<String, RotaLocalTO> rotaLocalPorMarkerId;
    
    /**
     * Road routes fetched off the UI thread, keyed by the coordinates of the two stops.
     */
    private Map<String, Route> rotasCalculadas = new ConcurrentHashMap<String, Route>();
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        setContentView(R2.layout.rota_simulada_activity_maps);
        
        // Bundle.getLong returns 0 for a missing key, and the value is boxed into a Long here.
        tipoRota = getIntent().getExtras().getLong("TIPOROTA");
        latLngList = new ArrayList<LatLng>();
        
        idRotaSelecionada = getIntent().getExtras().getLong("IDROTA");
        idUsuario = getIntent().getExtras().getLong("IDUSUARIO");
        
        periodo = getIntent().getExtras().getLong("PERIODO");
        Long data = getIntent().getExtras().getLong("DATAFIXA");
        
        // A missing DATAFIXA extra arrives as 0 and becomes a null date, so the facade query gets
        // no fixed date.
        this.dataFixa = (data != null && data != 0) ? new Date(data) : null;
        
        rotaFactory = ServiceManager.get(IRotaFacadeFactory.class);
        rotaFacade = rotaFactory.create(idUsuario);
        
        rotaLocalPorMarkerId = new HashMap<String, RotaLocalTO>();
        
        try {
            
            // Guarda as configuracoes das bandeiras
            configuracaoRotaTO = rotaFacade.buscaConfiguracaoRotaTO(idRotaSelecionada);
            
            // Guarda a lista de locais
            retornoList = rotaFacade.locaisPorRota(idRotaSelecionada, this.periodo, this.dataFixa);
            
            // Seta o estilo da bandeira que sera mostrado
            for (int i = 0; i < retornoList.size(); i++) {
                RotaLocalTO rotaLocalTO = retornoList.get(i);
                // intValue truncates, so any latitude strictly between -1 and 1 counts as zero
                // here and that stop cannot seed the frame.
                if (rotaLocalTO.getEstado() == RotaLocalTO.SEM_ACAO && rotaLocalTO.getLatitude().intValue() != 0) {
                    // The frame starts on the first stop that has no action yet and has a usable
                    // latitude; break keeps later matches from replacing it.
                    frame = new RotaV2MapaSimuladaFrame(this, rotaLocalTO, configuracaoRotaTO, idUsuario, retornoList);
                    break;
                }
            }
            
        } catch (Throwable e) {
            AndroidExceptionHandler.handle(e);
        }
        
        // Unlike the loop above, this one ignores coordinates, so the highlighted stop can be one
        // that is not mapped. The null check covers a failed facade call, which leaves retornoList
        // null.
        for (int i = 0; retornoList != null && i < retornoList.size(); i++) {
            if (retornoList.get(i).getEstado() == RotaLocalTO.SEM_ACAO) {
                indiceProximoCliente = i;
                break;
            }
        }
        
        // Falls back to a frame with no stop when no stop qualified or the facade threw.
        if (frame == null) {
            frame = new RotaV2MapaSimuladaFrame(this);
        }
        
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R2.id.map);
        // Drawing waits for the map: onMapReady stores it and calls onStart to draw.
        mapFragment.getMapAsync(this);
    }
    
    @Override
    public void onMapReady(GoogleMap gMap) {
        this.mapa = gMap;
        mapa.setMyLocationEnabled(true);
        mapa.getUiSettings().setMyLocationButtonEnabled(true);
        
        // The listener resolves the tapped marker through rotaLocalPorMarkerId, which the last
        // draw filled, and hands that stop to the context menu inside a dialog.
        mapa.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            
            @Override
            public boolean onMarkerClick(Marker marker) {
                
                RotaLocalTO to = rotaLocalPorMarkerId.get(marker.getId());
                
                AlertDialog.Builder builder = new AlertDialog.Builder(RotaV2MapaSimuladaActivity.this);
                AlertDialog dialog = builder.create();
                
                // The dialog is created before the layout and passed into it, so the menu can
                // close the dialog it sits in.
                ContextMenuRotaV2MapaSimuladaFrame layout = new ContextMenuRotaV2MapaSimuladaFrame(RotaV2MapaSimuladaActivity.this, to,
                    configuracaoRotaTO, frame, idUsuario, dialog);
                
                TextView title = new TextView(RotaV2MapaSimuladaActivity.this);
                title.setText(AppMessages.get("standard.rota.selecione.uma.opcao"));
                title.setTextSize(WsAndroidViewConfiguration.calculaPixels(20));
                title.setTextColor(Color.WHITE);
                title.setHeight(WsAndroidViewConfiguration.calculaPixels(40));
                
                dialog.setView(layout.getLayout(), 0, 0, 0, 0);
                dialog.show();
                // Returning true consumes the tap, so the map does not run its own marker handling
                // after the dialog opens.
                return true;
            }
        });
        
        mapa.getUiSettings().setRotateGesturesEnabled(false);
        
        // Draws now that mapa is set; an onStart that ran earlier found mapa null and only
        // dismissed the progress dialog.
        this.onStart();
        
    }
    
    /**
     * Moves the destination highlight to the given stop index and redraws the whole map so the
     * icons reflect it.
     */
    public void alteraBandeira(int indice) {
        this.indiceProximoCliente = indice;
        this.onStart();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        
        // If the screen was off at pause, this resume only resets the flag and keeps the current
        // list and frame. Otherwise the list is reloaded and the frame is moved to the first
        // unvisited stop with a usable latitude.
        if (isScreenOn) {
            
            try {
                retornoList = this.rotaFacade.locaisPorRota(this.idRotaSelecionada, this.periodo, this.dataFixa);
                
                for (int i = 0; i < retornoList.size(); i++) {
                    if (retornoList.get(i).getEstado() == RotaLocalTO.SEM_ACAO && retornoList.get(i).getLatitude().intValue() != 0) {
                        this.indiceProximoCliente = i;
                        this.frame.setTo(retornoList.get(i));
                        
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
        
        PowerManager powerManager = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        // Records whether the screen is still on when the activity pauses; onResume uses this to
        // tell a screen-off pause from navigation.
        isScreenOn = powerManager.isScreenOn();
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Redraws after any screen started from here returns, so changes made there show on the
        // map.
        this.onStart();
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        
        new WsViewTask(this) {
            
            @Override
            protected Void doInBackground(Void... params) {
                // Road routes are fetched here, off the UI thread. The rest of the work is posted
                // back to the UI thread because map and marker calls must run there. The facade
                // query therefore also runs on the UI thread.
                List<RotaLocalTO> pontos = RotaV2MapaSimuladaActivity.this.retornoList;
                // Road routes are fetched only for the simulated type and only once both the list
                // and the map exist.
                if (pontos != null && mapa != null && getIntent().getExtras().getLong("TIPOROTA") == ROTA_SIMULADA) {
                    try {
                        BigDecimal pLat1 = null;
                        BigDecimal pLng1 = null;
                        for (int i = 0; i < pontos.size(); i++) {
                            BigDecimal pLat2 = pontos.get(i).getLatitude();
                            BigDecimal pLng2 = pontos.get(i).getLongitude();
                            // A stop is usable only when both its latitude and longitude differ
                            // from zero.
                            boolean valido2 = DecimalUtils.zero().compareTo(pLat2) != 0 && DecimalUtils.zero().compareTo(pLng2) != 0;
                            if (i > 0 && valido2 && DecimalUtils.zero().compareTo(pLat1) != 0 && DecimalUtils.zero().compareTo(pLng1) != 0) {
                                // The key is built from the same pair the drawing loop will pass
                                // to drawRotaSimulada, so the lookup there finds this route. If
                                // the list reloaded on the UI thread differs, the lookup misses
                                // and the straight-line fallback applies.
                                rotasCalculadas.put(chaveRota(pLat1, pLng1, pLat2, pLng2), directions(pLat1.doubleValue(), pLng1.doubleValue(), pLat2.doubleValue(), pLng2.doubleValue()));
                            }
                            // The previous point advances only to usable stops, except the first
                            // stop, which always becomes the start. With stops A, B(0,0) and C,
                            // the pairs fetched are A to C, not A to B or B to C.
                            if (i == 0 || valido2) {
                                pLat1 = pLat2;
                                pLng1 = pLng2;
                            }
                        }
                    } catch (Throwable e) {
                        // Without a route the straight line is drawn and erro2 is set.
                    }
                }
                runOnUiThread(new Runnable() {
                    
                    @Override
                    public void run() {
                        // The map is drawn once onMapReady has set it, which calls onStart again.
                        if (mapa == null) {
                            WsDialog.dismissProgressDialog();
                            return;
                        }
                        try {
                            // Ponto (0, 0)
                            BigDecimal lat1 = null;
                            BigDecimal lng1 = null;
                            
                            double hpadding = 0.4;
                            double vpadding = 0.15;
                            double maxLatitude = -90;
                            double minLatitude = 90;
                            double maxLongitude = -180;
                            double minLongitude = 180;
                            
                            List<RotaLocalTO> retornoList = RotaV2MapaSimuladaActivity.this.rotaFacade.locaisPorRota(RotaV2MapaSimuladaActivity.this.idRotaSelecionada, RotaV2MapaSimuladaActivity.this.periodo, RotaV2MapaSimuladaActivity.this.dataFixa);
                            
                            // Used to give the last mapped stop the arrival icon, even when stops
                            // after it have zero coordinates.
                            int ultimoPonto = verificaUltimoPontoValido(retornoList);
                            int icone = 0;
                            
                            // Clearing the map, the marker lookup and the coordinate list together
                            // keeps marker ids and list indexes matching the freshly loaded stops.
                            RotaV2MapaSimuladaActivity.this.mapa.clear();
                            RotaV2MapaSimuladaActivity.this.rotaLocalPorMarkerId.clear();
                            RotaV2MapaSimuladaActivity.this.latLngList.clear();
                            
                            // Marcadores
                            for (int i = 0; i < retornoList.size(); i++) {
                                // Icon precedence is highlighted stop first, then the first stop
                                // (start icons), then the last mapped stop (arrival icons), then
                                // the rest; colour follows state: green ATENDIDO, red SEM_ACAO,
                                // yellow otherwise. With four mapped stops and
                                // indiceProximoCliente 2 the icons are start, plain, green
                                // destination, arrival.
                                if (i == RotaV2MapaSimuladaActivity.this.indiceProximoCliente) {
                                    icone = R2.drawable.ic_verde_destino;
                                } else if (i == 0) {
                                    if (retornoList.get(i).getEstado() == RotaLocalTO.ATENDIDO) {
                                        icone = R2.drawable.ic_map_pin_novo_verde_largada;
                                    } else if (retornoList.get(i).getEstado() == RotaLocalTO.SEM_ACAO) {
                                        icone = R2.drawable.ic_map_pin_novo_vermelho_largada;
                                    } else {
                                        icone = R2.drawable.ic_map_pin_novo_amarelo_largada;
                                    }
                                    
                                } else if (ultimoPonto == i || i == 0) {
                                    if (retornoList.get(i).getEstado() == RotaLocalTO.ATENDIDO) {
                                        icone = R2.drawable.ic_map_pin_novo_verde_chegada;
                                    } else if (retornoList.get(i).getEstado() == RotaLocalTO.SEM_ACAO) {
                                        icone = R2.drawable.ic_map_pin_novo_vermelho_chegada;
                                    } else {
                                        icone = R2.drawable.ic_map_pin_novo_amarelo_chegada;
                                    }
                                    
                                } else {
                                    
                                    if (retornoList.get(i).getEstado() == RotaLocalTO.ATENDIDO) {
                                        icone = R2.drawable.ic_map_pin_novo_verde;
                                    } else if (retornoList.get(i).getEstado() == RotaLocalTO.SEM_ACAO) {
                                        icone = R2.drawable.ic_map_pin_novo_vermelho;
                                    } else {
                                        icone = R2.drawable.ic_map_pin_novo_amarelo;
                                    }
                                }
                                
                                RotaV2MapaSimuladaActivity.this.latLngList.add(new LatLng(retornoList.get(i).getLatitude().floatValue(),
                                    retornoList.get(i).getLongitude().floatValue()));
                                
                                LatLng ponto = new LatLng(RotaV2MapaSimuladaActivity.this.latLngList.get(i).latitude,
                                    RotaV2MapaSimuladaActivity.this.latLngList.get(i).longitude);
                                
                                // The bounding box used to centre the camera takes only stops with
                                // both coordinates non-zero, so unmapped stops do not pull the
                                // view to (0,0).
                                if (ponto.latitude != 0.0 && ponto.longitude != 0.0) {
                                    
                                    double lat = RotaV2MapaSimuladaActivity.this.latLngList.get(i).latitude;
                                    double lon = RotaV2MapaSimuladaActivity.this.latLngList.get(i).longitude;
                                    
                                    maxLatitude = Math.max(lat, maxLatitude);
                                    minLatitude = Math.min(lat, minLatitude);
                                    maxLongitude = Math.max(lon, maxLongitude);
                                    minLongitude = Math.min(lon, minLongitude);
                                    
                                }
                                
                                LatLng position = new LatLng(retornoList.get(i).getLatitude().doubleValue(), retornoList.get(i).getLongitude().doubleValue());
                                
                                MarkerOptions opts = new MarkerOptions().position(position).icon(BitmapDescriptorFactory.fromResource(icone)).title(retornoList.get(i).getFantasia());
                                // Every stop gets a marker, unmapped ones included, and each
                                // marker id is mapped back to its stop.
                                Marker m = mapa.addMarker(opts);
                                
                                rotaLocalPorMarkerId.put(m.getId(), retornoList.get(i));
                            }
                            
                            // Linhas
                            for (int i = 0; i < retornoList.size(); i++) {
                                // The first stop always becomes the start point, even with zero
                                // coordinates. In that case the first pair sets erro1 and draws
                                // nothing, and the start stays there until a usable stop replaces
                                // it.
                                if (i == 0) {
                                    lat1 = retornoList.get(i).getLatitude();
                                    lng1 = retornoList.get(i).getLongitude();
                                } else {
                                    // Ponto (1, 1)
                                    BigDecimal lat2 = retornoList.get(i).getLatitude();
                                    BigDecimal lng2 = retornoList.get(i).getLongitude();
                                    
                                    // Verifica qual tipo de desenho de linha ira ser executado
                                    if (getIntent().getExtras().getLong("TIPOROTA") == ROTA_SIMULADA) {
                                        drawRotaSimulada(lat1, lng1, lat2, lng2);
                                        
                                    } else {
                                        drawRotaDireta(lat1, lng1, lat2, lng2);
                                    }
                                    
                                    // The start point moves only to a usable stop, so a stop at
                                    // zero is bridged over. With A, B(0,0) and C, the pair A to B
                                    // sets erro1, then the pair A to C is drawn.
                                    if (!(DecimalUtils.zero().compareTo(lat2) == 0) && !(DecimalUtils.zero().compareTo(lng2) == 0)) {
                                        // Atualiza o ponto (0, 0) com o valor
                                        // do (1, 1)
                                        lat1 = lat2;
                                        lng1 = lng2;
                                    }
                                    
                                }
                            }
                            
                            maxLatitude = maxLatitude + ((int) ((maxLatitude - minLatitude) * hpadding));
                            minLatitude = minLatitude - ((int) ((maxLatitude - minLatitude) * hpadding));
                            
                            maxLongitude = maxLongitude + ((int) ((maxLongitude - minLongitude) * vpadding));
                            minLongitude = minLongitude - ((int) ((maxLongitude - minLongitude) * vpadding));
                            
                            // The camera is centred on the middle of the stops' bounding box at a
                            // fixed zoom of 13.
                            LatLng latLng = new LatLng(((maxLatitude + minLatitude) / 2.0), ((maxLongitude + minLongitude) / 2.0));
                            
                            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 13);
                            
                            RotaV2MapaSimuladaActivity.this.mapa.animateCamera(cameraUpdate);
                            
                        } catch (Throwable e) {
                            AndroidExceptionHandler.handle(e);
                        }
                        
                        // Dismissed whether drawing succeeded or threw, so the progress dialog
                        // never stays open after a draw.
                        WsDialog.dismissProgressDialog();
                        
                        if (erro1) {
                            Toast.makeText(RotaV2MapaSimuladaActivity.this, AppMessages.get("standard.rota.erro.pontos.nao.mapeados"), Toast.LENGTH_LONG).show();
                        }
                        
                        if (erro2) {
                            Toast.makeText(RotaV2MapaSimuladaActivity.this, AppMessages.get("standard.rota.erro.desenhar.trajeto"), Toast.LENGTH_LONG).show();
                        }
                    }
                });
                return null;
            }
        };
    }
    
    /**
     * Returns the index of the last stop whose latitude and longitude are both non-zero, or 0 if
     * there is none. For coordinates [valid, valid, zero, valid, zero] it returns 3.
     */
    private int verificaUltimoPontoValido(List<RotaLocalTO> listaPontos) {
        
        int indice = 0;
        
        for (int i = 0; i < listaPontos.size(); i++) {
            if (listaPontos.get(i).getLatitude().doubleValue() != 0 && listaPontos.get(i).getLongitude().doubleValue() != 0) {
                indice = i;
            }
            
        }
        return indice;
    }
    
    /**
     * Draws the road route between two stops. If any coordinate is zero nothing is drawn and erro1
     * is set. If no directions were fetched for the pair or they have no points, a straight line
     * is drawn instead and erro2 is set.
     */
    private void drawRotaSimulada(BigDecimal lat1, BigDecimal lng1, BigDecimal lat2, BigDecimal lng2) {
        
        PolylineOptions opt;
        
        if (!(DecimalUtils.zero().compareTo(lat1) == 0) && !(DecimalUtils.zero().compareTo(lng1) == 0)
            && !(DecimalUtils.zero().compareTo(lat2) == 0) && !(DecimalUtils.zero().compareTo(lng2) == 0)) {
            
            // The route is looked up with the same key the background step used, so a pair that
            // was never fetched or whose fetch threw yields null.
            Route route = rotasCalculadas.get(chaveRota(lat1, lng1, lat2, lng2));
            
            if (route != null && route.getPoints().size() != 0) {
                // desenho da linha simulada com cliques
                opt = new PolylineOptions().clickable(true).color(Color.BLACK);
                
                for (WsGeoPoint aux : route.getPoints()) {
                    // Route points hold degrees times one million, so dividing by 1E06 restores
                    // degrees: -23550000 becomes -23.55.
                    opt.add(new LatLng(aux.getLatitudeE6() / 1E06, aux.getLongitudeE6() / 1E06));
                }
                mapa.addPolyline(opt);
            } else {
                drawRotaDireta(lat1, lng1, lat2, lng2);
                erro2 = true;
            }
            
        } else {
            erro1 = true;
        }
        
    }
    
    /**
     * Joins two stops with one straight black segment when all four coordinates are non-zero;
     * otherwise it draws nothing and sets erro1.
     */
    private void drawRotaDireta(BigDecimal lat1, BigDecimal lng1, BigDecimal lat2, BigDecimal lng2) {
        PolylineOptions opt;
        if (!(DecimalUtils.zero().compareTo(lat1) == 0) && !(DecimalUtils.zero().compareTo(lng1) == 0)
            && !(DecimalUtils.zero().compareTo(lat2) == 0) && !(DecimalUtils.zero().compareTo(lng2) == 0)) {
            
            opt = new PolylineOptions().clickable(true).color(Color.BLACK).add(new LatLng(lat1.doubleValue(), lng1.doubleValue()),
                new LatLng(lat2.doubleValue(), lng2.doubleValue()));
            
            mapa.addPolyline(opt);
        } else {
            erro1 = true;
        }
    }
    
    /**
     * Builds the lookup key from the double values, so BigDecimal 1.50 and 1.5 give the same key.
     * For example, (-23.5, -46.6) to (-23.6, -46.7) gives "-23.5;-46.6;-23.6;-46.7".
     */
    private static String chaveRota(BigDecimal lat1, BigDecimal lng1, BigDecimal lat2, BigDecimal lng2) {
        return lat1.doubleValue() + ";" + lng1.doubleValue() + ";" + lat2.doubleValue() + ";" + lng2.doubleValue();
    }
    
    /**
     * Asks the Google parser, with its key enabled, for the road route between two points; it runs
     * in the background step, and any exception it throws ends that step's fetching.
     */
    private Route directions(final double lat1, final double lng1, final double lat2, final double lng2) {
        
        GoogleParser pointsGoogle = new GoogleParserBuilder().startLat(lat1).startLng(lng1).endLat(lat2).endLng(lng2).useKey(true).build();
        return pointsGoogle.parse();
        
    }
    
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is rebuilt on every preparation and shows one item: id 0 turns location on
        // while localizacao is false, and id 1 turns it off once it is true.
        menu.clear();
        
        if (!localizacao) {
            menu.add(0, 0, 0, AppMessages.get("standard.rota.ativar.localizacao")).setIcon(R2.drawable.ic_menu_onde_estou);
            
        } else {
            menu.add(0, 1, 1, AppMessages.get("standard.rota.desativar.localizacao")).setIcon(R2.drawable.ic_menu_onde_estou);
        }
        
        return super.onPrepareOptionsMenu(menu);
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        
        super.onOptionsItemSelected(item);
        
        // Only the localizacao flag changes here, which decides the next menu item.
        switch (item.getItemId()) {
            case 0:
                this.localizacao = true;
                break;
            case 1:
                this.localizacao = false;
                break;
        }
        return false;
    }
    
    /**
     * Metodo verifica se, com a ordem obrigatoria acionada, existe algum cliente anterior a posicao informada ainda sem acao e com ordem
     * diferente; nesse caso mostra um aviso e retorna false
     */
    public boolean verificaOrdem(int position, List<RotaLocalTO> localList) {
        boolean ordemValida = true;
        
        if (this.getRotaTO().getIdnOrdemObrigatoria() == 1) {
            if (position > 0) {
                // Walks back from the stop just before position and stops at the first stop that
                // has no action and a different ordem. For example, at position 3 with stop 1
                // still SEM_ACAO and ordem 2 against ordem 5, it warns and returns false.
                for (int i = position - 1; i >= 0; i--) {
                    
                    if (localList.get(i).getEstado() == RotaLocalTO.SEM_ACAO
                        && !(localList.get(i).getOrdem() == localList.get(position).getOrdem())) {
                        WsDialog.showAvisoDialog(this, AppMessages.get("standard.rota.obrigatoria"));
                        ordemValida = false;
                        break;
                    }
                    
                }
            }
            
        }
        
        return ordemValida;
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
    
    /**
     * Asks only the network provider for its last known fix; LocationManager returns null when
     * that provider has none.
     */
    public Location getUltimaLocalizacao() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        String locationProvider = LocationManager.NETWORK_PROVIDER;
        Location ultimaLocalizacao = locationManager.getLastKnownLocation(locationProvider);
        return ultimaLocalizacao;
    }
    
}
