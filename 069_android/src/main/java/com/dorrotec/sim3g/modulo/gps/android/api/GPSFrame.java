/*
 * Runs an Android screen that captures GPS points, shows how many there are, saves them and draws
 * the area they enclose. Fixes from the location service and points added by hand through
 * addPontoGPS both go through onLocationChanged. That method puts each point at the front of a
 * small pending buffer (listaPontos) and moves the oldest pending point into the confirmed list
 * (pontosValidos) once the simplification step marks it verified. validaPontos moves whatever is
 * still pending into pontosValidos, and it runs before saving, listing or returning points. The
 * start/stop button toggles the gpsAtivo flag that lets capture happen, and the menu opens a
 * manual-add dialog, the area sketch and a colour picker.
 */
package com.dorrotec.sim3g.modulo.gps.android.api;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationProvider;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.ColorPickerDialog;
import com.dorrotec.android.view.util.WsAndroidViewUtil.LayoutParamsUtil;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsContextMenu;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.sim3g.modulo.gps.android.api.croqui.CroquiGpsView;
import com.dorrotec.sim3g.modulo.gps.api.bo.croqui.Figura;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.sim3g.modulo.gps.impl.CroquiUtil;
import com.dorrotec.sim3g.modulo.gps.impl.Point;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements ILocationServiceListener so location fixes and provider events reach this screen;
 * initGUI creates every widget once, and later code updates them in place.
 */
public class GPSFrame implements ILocationServiceListener {

	private CoordenadasGPSListView listView;
	private GPSActivity activity;
	/**
	 * Pending points from the current capture, newest at index 0; validaPontos or the verification
	 * step in onLocationChanged moves them into pontosValidos.
	 */
	private ArrayList<PontoGPSTOParcelable> listaPontos;
	private ImageView imgGPS;
	private WsLabel lblStatus;
	private WsLabel lblQuantidadePontos;
	private WsLabel lblArea;
	private WsButton btnIniciar;
	private WsButton btnGravar;
	private WsButton btnMenu;
	private WsEditTextNumericoTeclado txtValor;
	private CroquiGpsView croquiView;
	private Dialog dlgCroqui;
	/**
	 * Confirmed points, newest at index 0; btnGravar saves these points and getLista returns them.
	 */
	private ArrayList<PontoGPSTOParcelable> pontosValidos;
	private LinearLayout root;
	/**
	 * Tolerance passed to PontoGpsOtimizacao.processarPontosGps each time more than two points are
	 * pending.
	 */
	private double tolerancia = 5.5;
	/**
	 * True between a successful start and a stop on the capture button; while it is false,
	 * onLocationChanged ignores real GPS fixes.
	 */
	boolean gpsAtivo;
	/**
	 * Set by addPontoGPS just before it calls onLocationChanged, so that method can tell a
	 * hand-entered point from a GPS fix.
	 */
	boolean pontoAdicionado;
	/**
	 * Area colour as a hex RGB string, by default 0000FF; the picker may store it with a '#',
	 * which is stripped before the next parse.
	 */
	private String corSelecionada;

	/**
	 * Each incoming point is inserted at the front, so pontosValidos holds lista in reverse order
	 * (e.g. [p1, p2, p3] becomes [p3, p2, p1]); the pending buffer starts empty in both branches.
	 */
	public GPSFrame(GPSActivity context, ArrayList<PontoGPSTOParcelable> lista) {
		this.activity = context;
		if (lista != null) {
			ArrayList<PontoGPSTOParcelable> preenchida = new ArrayList<PontoGPSTOParcelable>();
			for (PontoGPSTOParcelable pt : lista) {
				preenchida.add(0, pt);
			}
			pontosValidos = preenchida;
			listaPontos = new ArrayList<PontoGPSTOParcelable>(0);
		} else {
			listaPontos = new ArrayList<PontoGPSTOParcelable>(0);
			pontosValidos = new ArrayList<PontoGPSTOParcelable>(0);
		}
		gpsAtivo = false;
		pontoAdicionado = false;
		corSelecionada = "0000FF";
		// The list view must exist before initGUI runs, because initGUI adds it to the layout that
		// setContentView then shows.
		listView = new CoordenadasGPSListView(activity);
		listView.setCacheColorHint(Color.TRANSPARENT);
		activity.setContentView(initGUI());
		// The list view is filled from lista in its given order, not from the reversed
		// pontosValidos.
		if (lista != null && lista.size() > 0) {
			listView.atualizaLista(lista);
			setquantidadePontos(lista.size());
		}
	}

	/**
	 * Java picks this overload for ArrayList arguments. A null or empty lista keeps the current
	 * points; otherwise the passed list itself becomes pontosValidos, so the pending points that
	 * validaPontos merges end up in the caller's list.
	 */
	public void setLista(ArrayList<PontoGPSTOParcelable> lista) {
		if (lista != null && lista.size() > 0) {
			pontosValidos = new ArrayList<PontoGPSTOParcelable>(0);
			pontosValidos = lista;
		}
		validaPontos();
		listView.atualizaLista(pontosValidos);
		setquantidadePontos(pontosValidos.size());
	}
	
	/**
	 * Moves pending points into the confirmed list and redraws the list and the count;
	 * onLocationChanged calls it after a hand-added point.
	 */
	public void atualizaLista() {
		validaPontos();
		listView.atualizaLista(pontosValidos);
		setquantidadePontos(pontosValidos.size());
	}

	/**
	 * Unlike the ArrayList overload, this one reverses lista into a fresh pontosValidos, ignores
	 * pending points and refreshes only the count, not the list view; a null lista throws in the
	 * loop.
	 */
	public void setLista(List<PontoGPSTOParcelable> lista) {
		pontosValidos = new ArrayList<PontoGPSTOParcelable>(0);
		for (PontoGPSTOParcelable pd : lista) {
			pontosValidos.add(0, pd);
		}
		setquantidadePontos(pontosValidos.size());

	}
	/**
	 * Moves every pending point to the front of pontosValidos and keeps their order. It walks from
	 * the oldest pending point to the newest and inserts each at index 0, so the newest ends on
	 * top. E.g. pending [c, b] and valid [a] give valid [c, b, a] and an empty buffer.
	 */
	private void validaPontos() {
		if (listaPontos != null && listaPontos.size() > 0) {
			for (int i = listaPontos.size() - 1; i >= 0; i--) {
				pontosValidos.add(0, listaPontos.get(i));
				// Because the loop counts down, removing index i leaves the lower indices it has
				// yet to visit in place.
				listaPontos.remove(i);
			}
		}
	}

	public GPSFrame(GPSActivity context) {
		this(context, null);
	}

	/**
	 * Builds the screen from top to bottom: the GPS label, the traffic-light status row, the
	 * capture interval field, the point count, the start/stop button, the point list taking the
	 * remaining height, and the menu and save buttons.
	 */
	public LinearLayout initGUI() {
		root = new LinearLayout(activity);
		root.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
		root.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		root.setOrientation(LinearLayout.VERTICAL);
		
		LinearLayout lytGPS = new LinearLayout(activity);
		lytGPS.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
		lytGPS.setOrientation(LinearLayout.HORIZONTAL);
		lytGPS.setGravity(Gravity.RIGHT | Gravity.CENTER_HORIZONTAL);
		
		WsLabel lblGPS = new WsLabel(activity, AppMessages.get("gps.form.gps"));
		imgGPS = new ImageView(activity);
		imgGPS.setImageResource(R2.drawable.ic_semaforo_vermelho);
		
		lblStatus = new WsLabel(activity, AppMessages.get("gps.form.status.desligado"));
		
		WsLabel lblCapturaAuto = new WsLabel(activity, AppMessages.get("gps.form.capturarautomaticamente"));
		
		LinearLayout lytMetros = new LinearLayout(activity);
		lytMetros.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 0));
		lytMetros.setOrientation(LinearLayout.HORIZONTAL);
		lytMetros.setGravity(Gravity.RIGHT | Gravity.CENTER_HORIZONTAL);
		txtValor = new WsEditTextNumericoTeclado(activity);
		// The interval field takes whole seconds only.
		txtValor.setNumeroCasasDecimais(0);
		txtValor.setLines(1);
		txtValor.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));
		WsLabel lblValor = new WsLabel(activity, AppMessages.get("gps.form.segundostexto"));
		lblValor.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0));
		
		lblQuantidadePontos = new WsLabel(activity, AppMessages.get("quantidade.pontos"));
		
		LinearLayout lytBtnIniciar = new LinearLayout(activity);
		lytBtnIniciar.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT, 0));
		lytBtnIniciar.setOrientation(LinearLayout.HORIZONTAL);
		lytBtnIniciar.setGravity(Gravity.RIGHT | Gravity.CENTER_HORIZONTAL);
		btnIniciar = new WsButton(activity);
		btnIniciar.setText(AppMessages.get("gps.button.iniciarcaptura"));
		btnIniciar.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_proximo, 0, 0, 0);
		btnIniciar.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_WRAPWIDTH_WRAPHEIGHT);
		btnIniciar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClickHandler(View view) throws Exception {
				if (!gpsAtivo) {
					// The field value is multiplied by 1000 before it goes to startGPS, e.g. 5
					// becomes 5000.
					activity.startGPS(txtValor.getValue().intValue()*1000, 0);
					// The state only changes when the activity reports the GPS as started;
					// otherwise the button keeps its start label.
					if(activity.isGPSStarted()) {
						gpsAtivo = true;
						btnIniciar.setText(AppMessages.get("gps.button.pararcaptura"));
						btnIniciar.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_nao, 0, 0, 0);
						txtValor.setEnabled(false);
						btnGravar.setEnabled(false);
						setquantidadePontos(listaPontos.size() + pontosValidos.size());
						// During capture the list view is emptied and only the count label follows
						// new points; the list is filled again on stop.
						listView.atualizaLista(new ArrayList<PontoGPSTOParcelable>(0));
						btnMenu.setEnabled(false);
					}
				} else {
					// Stopping restores the idle controls and the red light; with gpsAtivo false,
					// onLocationChanged drops any further fixes.
					btnIniciar.setText(AppMessages.get("gps.button.iniciarcaptura"));
					btnIniciar.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_proximo, 0, 0, 0);
					gpsAtivo = false;
					imgGPS.setImageResource(R2.drawable.ic_semaforo_vermelho);
					lblStatus.setText(AppMessages.get("gps.form.status.desligado"));
					txtValor.setEnabled(true);
					btnGravar.setEnabled(true);
					btnMenu.setEnabled(true);
					// This call resolves to the ArrayList overload, which merges the pending
					// points and refills the list view, so listaPontos is already empty when the
					// count is set below.
					setLista(pontosValidos);
					setquantidadePontos(listaPontos.size() + pontosValidos.size());
				}
			}
		});
		
		LinearLayout lytLista = new LinearLayout(activity);
		lytLista.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT, 1));
		lytLista.setOrientation(LinearLayout.VERTICAL);
		
		btnGravar = new WsButton(activity);
		btnGravar.setText(AppMessages.get("button.gravar"));
		btnGravar.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.disk, 0, 0, 0);		
		btnGravar.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));
		btnGravar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClickHandler(View view) throws Exception {
				// Pending points are merged first so the save includes every captured point.
				validaPontos();
				activity.gravaPontos(pontosValidos);
			}
		});
		
		btnMenu = new WsButton(activity);
		btnMenu.setText(AppMessages.get("menu.titulo"));
		btnMenu.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_menu, 0, 0, 0);		
		btnMenu.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));
		btnMenu.setOnClickListener(new OnClickListener() {
			@Override
			public void onClickHandler(View view) throws Exception {				
				initGUIDialog();
			}
		});
		LinearLayout lytBotoes2 = new LinearLayout(activity);
		lytBotoes2.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 0));
		lytBotoes2.setOrientation(LinearLayout.HORIZONTAL);
		lytBotoes2.setGravity(Gravity.BOTTOM);
		
		root.addView(lblGPS);
		
		lytGPS.addView(imgGPS);
		lytGPS.addView(lblStatus);
		root.addView(lytGPS);
		root.addView(lblCapturaAuto);
		lytMetros.addView(txtValor);
		lytMetros.addView(lblValor);
		
		root.addView(lytMetros);
		root.addView(lblQuantidadePontos);
		lytBtnIniciar.addView(btnIniciar);
		root.addView(lytBtnIniciar);
		lytLista.addView(listView);
		root.addView(lytLista);
		lytBotoes2.addView(btnMenu);
		lytBotoes2.addView(btnGravar);
		root.addView(lytBotoes2);
		return root;
	}

	/**
	 * Builds a new three-item context menu on each press: manual point entry through the activity,
	 * the area sketch, and the area colour picker.
	 */
	private void initGUIDialog() {
		WsContextMenu wsMenu = new WsContextMenu(activity);
		wsMenu.addItem(R2.drawable.ic_btn_adicionar, "gps.button.adicionar", new WsContextMenu.OnItemClickListener() {
			@Override
			public void onItemClick() throws Exception {
				activity.abreAdicionarDialog();
			}
		
		});
		wsMenu.addItem(R2.drawable.croqui, "gps.menu.croqui", new WsContextMenu.OnItemClickListener() {
			@Override
			public void onItemClick() throws Exception {
				abreCroqui();
			}
			
		});
		wsMenu.addItem(R2.drawable.ic_cor, "gps.menu.corarea", new WsContextMenu.OnItemClickListener() {
			@Override
			public void onItemClick() throws Exception {
				// Strips any '#', which Integer.parseInt with radix 16 would reject with
				// NumberFormatException.
				if (corSelecionada.contains("#")) {
					corSelecionada = corSelecionada.replaceAll("#", "");
				}
				// Splits the 24-bit RGB value into its channels to seed the picker, e.g. 0000FF
				// parses to 255, giving red 0, green 0, blue 255.
				int color = Integer.parseInt(corSelecionada, 16);
				int red = (color >> 16) & 0xFF;
				int green = (color >> 8) & 0xFF;
				int blue = (color >> 0) & 0xFF;
				ColorPickerDialog aux = new ColorPickerDialog(activity, new ColorPickerDialog.OnColorChangedListener() {
					@Override
					public void colorChanged(String color) {
						// Stores the colour string exactly as the picker reports it; the sketch
						// takes its colour from the activity, not from this field.
						corSelecionada = color;
					}
				}, Color.rgb(red, green, blue));
				aux.show();
			}
			
		});		
		wsMenu.show();
	}

	/**
	 * Opens a fullscreen translucent dialog with the area label above a sketch of the current
	 * points; croquiView and lblArea stay in fields so onLocationChanged can refresh them.
	 */
	protected void abreCroqui() {
		dlgCroqui = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		LinearLayout lyt = new LinearLayout(activity);
		lyt.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
		
		
		lyt.setBackgroundColor(Color.LTGRAY);
		// This later call replaces the grey just set, leaving a half-transparent white background.
		lyt.setBackgroundColor(Color.argb(127, 255, 255, 255));
		lyt.setOrientation(LinearLayout.VERTICAL);
		List<Figura> figuras = getFiguras();
		if (figuras.size() != 0) {
			lblArea = new WsLabel(activity);
			// Shows the first figure's area with no decimal places, followed by HA.
			String tamArea = DecimalUtils.formatar(figuras.get(0).getArea(), 0);
			lblArea.setText(AppMessages.get("label.tamanho") + " " + tamArea + " HA");
		} else {
			lblArea = new WsLabel(activity, AppMessages.get("label.tamanho"));
		}
		lblArea.setBackgroundColor(Color.WHITE);
		lblArea.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
		lyt.addView(lblArea);
		croquiView = new CroquiGpsView(activity, figuras);
		croquiView.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
		lyt.addView(croquiView);
		dlgCroqui.setContentView(lyt);
		dlgCroqui.show();
	}

	/**
	 * Returns an empty list when the activity holds no points; otherwise it returns one figure
	 * holding every point.
	 */
	public List<Figura> getFiguras() {
		ArrayList<Figura> figurasLista = new ArrayList<Figura>();
		// Reads the points through the activity rather than from this object's fields.
		ArrayList<PontoGPSTOParcelable> lista = activity.getLista();
		ArrayList<PontoGpsTO> listaPontos = new ArrayList<PontoGpsTO>();
		for (PontoGPSTOParcelable parcel : lista) {
			listaPontos.add(parcel.toPontoGpsTO());
		}
		if (listaPontos.size() != 0) {
			Point[] pontos = CroquiUtil.convertePontoGpsTOToPointArray(listaPontos);
			Figura figura = new Figura();
			figura.setIdArea("");
			// The calculaArea result divided by 10000 is the number the labels show in HA, e.g.
			// 25000 becomes 2.5.
			double area = CroquiUtil.calculaArea(pontos) / 10000;
			figura.setArea(new BigDecimal(area));
			figura.setTipo(5);
			figura.setPontos(pontos);
			figura.setCor(activity.getCorSelecionada());
			figura.setPontoGpsArea(null);
			figurasLista.add(figura);
		}
		return figurasLista;
	}

	/**
	 * The three values checked are all the statuses LocationProvider defines, so any standard
	 * status switches the display to searching.
	 */
	@Override
	public void onStatusChanged(int convertProvider, int status, Bundle extras) {
		// Pode procurar pelo satelite
		if (status == LocationProvider.AVAILABLE || status == LocationProvider.OUT_OF_SERVICE
				|| status == LocationProvider.TEMPORARILY_UNAVAILABLE) {
			setGPSProcurando();
		}
	}

	public String getCorSelecionada() {
		return corSelecionada;
	}

	/**
	 * Handles both real GPS fixes and points from addPontoGPS; a call with neither gpsAtivo nor
	 * pontoAdicionado set changes nothing.
	 */
	@Override
	public void onLocationChanged(Location location) {
		// The green light and the receiving status apply only to real fixes during capture.
		if ((!pontoAdicionado) && (gpsAtivo)) {
			imgGPS.setImageResource(R2.drawable.ic_semaforo_verde);
			lblStatus.setText(AppMessages.get("gps.form.status.recebendo"));
		}
		if (gpsAtivo || pontoAdicionado) {
			if (gpsAtivo) {
				btnIniciar.setText(AppMessages.get("gps.button.pararcaptura"));
			}
			// When the activity has a single-point message and either list already holds exactly
			// one point, nothing is added. A hand-added point shows that message, and a GPS fix is
			// dropped without notice.
			if (activity.getApenasUm() != null && (pontosValidos.size() ==1 || listaPontos.size() == 1)) {
				if (pontoAdicionado) {
					WsDialog.showInfoDialog(activity, activity.getApenasUm());
					pontoAdicionado = false;
				}
			} else {
				// The order number continues from the newest point: newest pending ordem + 1, else
				// newest confirmed ordem + 1, else 0; e.g. a newest pending ordem of 7 gives 8.
				long ordem = 0L;
				if (listaPontos.size() > 0) {
					ordem = listaPontos.get(0).getOrdem() + 1;
				} else if (pontosValidos.size() > 0) {
					ordem = pontosValidos.get(0).getOrdem() + 1;
				}
				PontoGPSTOParcelable ponto = new PontoGPSTOParcelable(null, location.getLatitude(), location.getLongitude(), location.getAltitude(), ordem);
				if (listaPontos.size() > 0) {
					PontoGPSTOParcelable paux = listaPontos.get(0);
					// A fix at exactly the same latitude and longitude as the newest pending point
					// returns before anything is stored or counted.
					if (ponto.getLatitude() == paux.getLatitude() && ponto.getLongitude() == paux.getLongitude()) {
						return;
					}
				}
				listaPontos.add(0, ponto);
				// With three or more points pending, the buffer is replaced by the optimiser's
				// result. If exactly three remain and the oldest (index 2) is verified, it moves
				// to the front of pontosValidos, leaving two pending.
				if(listaPontos.size() > 2){
					listaPontos = PontoGpsOtimizacao.processarPontosGps(listaPontos, tolerancia);					
					if (listaPontos.size() == 3 && listaPontos.get(2).isVerificado() == true) {
						pontosValidos.add(0, listaPontos.get(2));
						listaPontos.remove(2);
					}
				}
				// A hand-added point moves the whole buffer into pontosValidos and redraws the
				// list; GPS fixes stay pending.
				if (pontoAdicionado) {
					atualizaLista();
				}
				pontoAdicionado = false;
				// Runs only once the sketch has been opened; the figures are rebuilt from the
				// activity's list and the area label is updated.
				if (croquiView != null) {
					List<Figura> figuras = getFiguras();
					croquiView.atualizaFiguras(figuras);
					if (figuras != null && figuras.size() != 0 && lblArea != null) {
						Figura f = figuras.get(0);
						String tamArea = DecimalUtils.formatar(f.getArea(), 0);
						lblArea.setText(AppMessages.get("label.tamanho") + " " + tamArea + " HA");
					}
				}
				setquantidadePontos(pontosValidos.size() + listaPontos.size());
			}
		}
	}

	@Override
	public void onLocationTracked(Location currentBestLocation, String ip) {
	}

	/**
	 * Only the GPS provider switches the display to searching when enabled; other providers are
	 * ignored.
	 */
	@Override
	public void onProviderEnabled(int convertProvider) {
		if (convertProvider == ILocationService.GPS_PROVIDER) {
			setGPSProcurando();
		}
	}

	@Override
	public void onProviderDisabled(int provider) {
	}
	/**
	 * Uses the same green icon as the receiving state; only the status text differs.
	 */
	public void setGPSProcurando() {
		imgGPS.setImageResource(R2.drawable.ic_semaforo_verde);
		lblStatus.setText(AppMessages.get("gps.form.status.procurando.pontuado"));
	}

	public void setquantidadePontos(int quantidade) {
		lblQuantidadePontos.setText(AppMessages.get("quantidade.pontos") + " " + quantidade);
	}

	/**
	 * On failure the activity opens the system location settings screen so the user can turn
	 * location on.
	 */
	@Override
	public void onProviderServiceStatusChanged(int provider, int serviceStatus, boolean success) {
		if (success) {
			setGPSProcurando();
		} else {
			/*	 Mostra Dialogo para Ativar o GPS */
			Intent gpsOptionsIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
			activity.iniciarActivity(gpsOptionsIntent);
		}
	}

	@Override
	public void onTrackServiceStatusChanged(int serviceStatus, Bundle extras) {
		
	}

	/**
	 * Sends a hand-entered point down the same path as a GPS fix; only latitude, longitude and
	 * altitude are copied, so onLocationChanged computes a new order in place of the point's own.
	 */
	public void addPontoGPS(PontoGPSTOParcelable ponto) {
		pontoAdicionado = true;
		Location l = new Location("gps");
		l.setAltitude(ponto.getAltitude());
		l.setLatitude(ponto.getLatitude());
		l.setLongitude(ponto.getLongitude());
		onLocationChanged(l);
	}

	public void setCorSelecionada(String string) {
		corSelecionada = string;
	}

	/**
	 * Merges pending points first, so callers get every point and listaPontos is left empty.
	 */
	public ArrayList<PontoGPSTOParcelable> getLista() {
		validaPontos();
		return pontosValidos;
	}

	public CoordenadasGPSListView getListView() {
		return listView;
	}

	public WsEditTextNumericoTeclado getTxtValor() {
		return txtValor;
	}

	public WsButton getBtnIniciar() {
		return btnIniciar;
	}
	
	public Dialog getDlgCroqui() {
		return dlgCroqui;
	}
	

}
