/*
 * Builds a route map screen: a CoordinatorLayout holding a MapView, with a client-info panel added
 * inside the map, and a transparent layer of two floating buttons on top. Both constructors store
 * the route totals and then call initGUI. initGUI must run first, because it computes the pixel
 * sizes used by infoCliente and getLayoutBotoes and creates the map, the location overlay and the
 * labels that the later methods use. The buttons and the header's back arrow forward to the
 * activity (ondeEstou, modificarMapa, finish). After that, atualizarDistancias rewrites two
 * labels, enableMyLocation and disableMyLocation attach and detach the location overlay, and
 * alterarImagemFloatRota and desabilitaFloatButton show or hide the route button.
 */
package com.dorrotec.sim3g.modulo.rota.android.api.rotacadastro;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;
import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.listener.OnTouchListener;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

@Deprecated
public class RotaCadastroMapaSimuladaFrame {
	/**
	 * Root of the whole screen, built in initGUI and handed to the activity through getLayout.
	 */
	private CoordinatorLayout rootView;
	private RotaCadastroMapaSimuladaActivity activity;

	private MyLocationOverlay mlo;
	private MapView mv;

	private WsLabel lblPrimeiraLinha, lblSegundaLinha, lblTerceiraLinha;

	/**
	 * The one-argument constructor leaves this at 0 and the two distances and the name at null, so
	 * infoCliente prints a count of 0 and "0" for both distances.
	 */
	private long qtdClientes;

	private BigDecimal distanciaTotal, distanciaProximoCliente;
	private String nomeCliente;

	private FloatingActionButton btnOndeEstou, btnRota;
	/**
	 * Pixel sizes computed once in initGUI. At a density of 2.0, 16dp gives 32 px and 80dp gives
	 * 160 px, and the int cast truncates any fraction.
	 */
	private int dpi_16, dpi_80; //pix

	public RotaCadastroMapaSimuladaFrame(RotaCadastroMapaSimuladaActivity activity, long qtdClientes,
			BigDecimal distanciaTotal, BigDecimal distanciaProximoCliente, String nomeCliente) {
		this.activity = activity;

		this.qtdClientes = qtdClientes;
		this.distanciaTotal = distanciaTotal;
		this.distanciaProximoCliente = distanciaProximoCliente;
		this.nomeCliente = nomeCliente;

		initGUI();
	}

	public RotaCadastroMapaSimuladaFrame(RotaCadastroMapaSimuladaActivity activity) {
		this.activity = activity;

		initGUI();
	}

	public View getLayout() {
		return this.rootView;
	}

	public MapView getMapView() {
		return this.mv;
	}

	public void initGUI() {
		//main layout
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		//Número de pixels para suprir 16dp e 80dp
		dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
		// The 80dp bottom margin of the where-am-I button stacks it above the route button, which
		// sits 16dp from the bottom.
		dpi_80 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, dm);

		rootView = new CoordinatorLayout(activity);
		rootView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		rootView.setTag("mCoordinator");
		rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

		/**MAPA
		 * 
		 */
		mv = new MapView(activity, RotaCadastroMapaSimuladaActivity.CHAVEGOOGLEMAPS);
		mv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		mv.setClickable(true);
		mv.setEnabled(true);
		mv.setSatellite(false);
		mv.setBuiltInZoomControls(true);

		// Location updates start here, but the overlay only joins the map's overlay list in
		// enableMyLocation.
		this.mlo = new MyLocationOverlay(activity, mv);
		mlo.enableMyLocation();

		/*LAYOUT INFOCLIENTE MAPA
		 * 
		 */
		mv.addView(infoCliente());

		// The map is added before the button layer, so the buttons draw over it; both fill the
		// parent.
		rootView.addView(mv, WsParamsUtils.MATCH_MATCH);

		rootView.addView(getLayoutBotoes(), WsParamsUtils.MATCH_MATCH);

	}

	/**
	 * Preconfigura o layout dos botões Onde estou e Traçar Rota e retorna.
	 */
	private View getLayoutBotoes() {
		// The layout is inflated with no parent, so its layout params are set explicitly on the
		// next line.
		CoordinatorLayout mCoordinator = (CoordinatorLayout) activity.getLayoutInflater().inflate(
				R2.layout.floatingactionbutton_rotacadastro, null);
		mCoordinator.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		// The layer is transparent so the map stays visible behind the buttons.
		mCoordinator.setBackgroundColor(Color.TRANSPARENT);
		mCoordinator.setTag("mCoordinator");

		btnOndeEstou = (FloatingActionButton) mCoordinator.findViewById(R2.id.rotaCadastroOndeEstou_fab);
		//noinspection deprecation
		btnOndeEstou.setImageResource(R2.drawable.ic_verde_onde_estou_dp24);
		btnOndeEstou.setVisibility(View.VISIBLE);
		btnOndeEstou.setOnClickListener(new OnClickListener() {
			@Override
			public void onClickHandler(View v) throws Exception {
				activity.ondeEstou();
			}
		});

		// The cast needs the button to be a direct child of the inflated CoordinatorLayout;
		// otherwise the cast throws ClassCastException.
		CoordinatorLayout.LayoutParams paramsOndeEstou = (CoordinatorLayout.LayoutParams) btnOndeEstou.getLayoutParams();
		paramsOndeEstou.gravity = Gravity.END | Gravity.BOTTOM;
		paramsOndeEstou.anchorGravity = Gravity.START | Gravity.BOTTOM;
		paramsOndeEstou.rightMargin = dpi_16;
		paramsOndeEstou.bottomMargin = dpi_80;

		btnRota = (FloatingActionButton) mCoordinator.findViewById(R2.id.rotaCadastroRota_fab);

		btnRota.setOnClickListener(new OnClickListener() {
			@Override
			public void onClickHandler(View v) throws Exception {
				activity.modificarMapa();
			}
		});

		CoordinatorLayout.LayoutParams paramsRota = (CoordinatorLayout.LayoutParams) btnRota.getLayoutParams();
		// Same end-bottom corner as the other button but only 16dp up, so it sits below the
		// where-am-I button.
		paramsRota.gravity = Gravity.END | Gravity.BOTTOM;
		paramsRota.anchorGravity = Gravity.END | Gravity.BOTTOM;
		paramsRota.rightMargin = dpi_16;
		paramsRota.bottomMargin = dpi_16;

		return mCoordinator;
	}

	/**
	 * Cria o layout de destino da rota, com a quantidade de clientes, as distâncias
	 * da rota e o nome do cliente.
	 * @return o layout com os dados nos campos
	 */
	public WsLinearLayout infoCliente() {
		// Builds a vertical panel: the header on top, then a row with the route icon on the left
		// and three text lines on the right.
		WsLinearLayout mContentView = new WsLinearLayout(activity);
		mContentView.setLayoutParams(WsParamsUtils.MATCH_WRAP);
		mContentView.setBackgroundColor(Color.WHITE);
		mContentView.setOrientation(LinearLayout.VERTICAL);
		mContentView.addView(this.getHeader());

		WsLinearLayout layoutDestino = new WsLinearLayout(activity);
		layoutDestino.setPadding(dpi_16, dpi_16, dpi_16, dpi_16);
		layoutDestino.setBackgroundColor(Color.WHITE);
		layoutDestino.setOrientation(LinearLayout.HORIZONTAL);

		WsLinearLayout layoutImg = new WsLinearLayout(activity);
		layoutImg.setPadding(0, 0, dpi_16, 0);
		layoutImg.setBackgroundColor(Color.WHITE);
		layoutImg.setOrientation(LinearLayout.HORIZONTAL);
		layoutImg.setGravity(Gravity.CENTER);
		layoutImg.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		ImageView btnDestino = new ImageView(activity);
		//noinspection deprecation
		btnDestino.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_verde_resumo_rota_dp48));
		btnDestino.setBackgroundColor(Color.WHITE);
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		layoutDestino.setGravity(Gravity.CENTER);
		btnDestino.setLayoutParams(layoutParams);
		layoutImg.addView(btnDestino);
		// The icon column gets weight 0, and the text column (weight 1) takes the remaining width.
		layoutDestino.addViewWrapWrap(layoutImg, 0);

		WsLinearLayout layoutInfoCliente = new WsLinearLayout(activity);
		layoutInfoCliente.setBackgroundColor(Color.WHITE);
		layoutInfoCliente.setOrientation(LinearLayout.VERTICAL);
		layoutInfoCliente.setPadding(dpi_16, 0, 0, 0);

		this.lblPrimeiraLinha = new WsLabel(activity);
		this.lblPrimeiraLinha.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
		this.lblPrimeiraLinha.setTypeface(null, Typeface.NORMAL);
		layoutInfoCliente.addViewWrapWrap(this.lblPrimeiraLinha);
		// First line shows the client count and the total distance with two decimals, or "0" when
		// the total is null.
		String text = AppMessages
				.get("standard.rota.clientes.rota",
						new Object[] { Long.valueOf(this.qtdClientes),
								(this.distanciaTotal != null) ? DecimalUtils.formatar(this.distanciaTotal, 2) : "0" });
		this.lblPrimeiraLinha.setText(text);

		this.lblSegundaLinha = new WsLabel(activity);
		this.lblSegundaLinha.setTypeface(null, Typeface.NORMAL);
		this.lblSegundaLinha.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
		layoutInfoCliente.addViewWrapWrap(this.lblSegundaLinha);
		// Second line shows the distance to the next client, formatted the same way.
		text = AppMessages.get("standard.rota.proximo.cliente.rota",
				new Object[] { (this.distanciaProximoCliente != null) ? DecimalUtils
						.formatar(this.distanciaProximoCliente, 2) : "0" });
		this.lblSegundaLinha.setText(text);

		this.lblTerceiraLinha = new WsLabel(activity);
		this.lblTerceiraLinha.setTypeface(null, Typeface.NORMAL);
		this.lblTerceiraLinha.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
		this.lblTerceiraLinha.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
		layoutInfoCliente.addViewWrapWrap(this.lblTerceiraLinha);
		if (this.nomeCliente != null) {
			this.nomeCliente = this.nomeCliente;
		}
		this.lblTerceiraLinha.setText(this.nomeCliente);

		layoutDestino.addViewMatchWrap(layoutInfoCliente, 1.0F);
		mContentView.addViewMatchWrap(layoutDestino);

		return mContentView;
	}

	/**
	 * Retorna o header do layout de destino da rota
	 */
	private WsLinearLayout getHeader() {

		// The 12dp padding is only needed here, so it is computed locally instead of in initGUI.
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();

		//Número de pixels para suprir o 12dp
		int dpi_12 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, dm);

		WsLinearLayout linearLayout = new WsLinearLayout(activity);
		linearLayout.setBackgroundColor(Color.LTGRAY);
		linearLayout.setGravity(Gravity.CENTER_VERTICAL);

		ImageView imgVoltar = new ImageView(activity);
		imgVoltar.setPadding(dpi_16, dpi_12, dpi_16, dpi_12);
		imgVoltar.setImageResource(R2.drawable.ic_mono_voltar_dp24);
		imgVoltar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});

		linearLayout.addViewWrapWrap(imgVoltar, 0.0F);

		String titulo;
		// getTipoRota must not return null, since equals is called on its result; any value other
		// than ROTA_DIRETA gets the simulated-route title.
		if (this.activity.getTipoRota().equals(RotaCadastroMapaSimuladaActivity.ROTA_DIRETA)) {
			titulo = AppMessages.get("sistema.titulo") + " - " + AppMessages.get("standard.rota.maparotadireta");
		} else {
			titulo = AppMessages.get("sistema.titulo") + " - " + AppMessages.get("standard.rota.maparotasimulada");
		}
		WsLabel lblRota = new WsLabel(activity, titulo);
		lblRota.setPadding(dpi_16, dpi_12, 0, dpi_12);
		lblRota.setTypeface(null, Typeface.NORMAL);
		lblRota.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_GRANDE);

		linearLayout.addViewMatchWrap(lblRota, 1.0F);

		return linearLayout;
	}

	//MYLOCATION
	public void enableMyLocation() {
		this.mlo.enableMyLocation();
		this.mv.getOverlays().add(this.mlo);
	}

	public void disableMyLocation() {
		this.mlo.disableMyLocation();
		this.mv.getOverlays().remove(this.mlo);
	}

	/**
	 * Returns null and shows a long toast when the overlay has no fix yet, so callers must handle
	 * null.
	 */
	public GeoPoint getMyLocation() {
		GeoPoint localAtual;
		if (this.mlo.getMyLocation() != null) {
			localAtual = this.mlo.getMyLocation();
		} else {
			Toast.makeText(activity, AppMessages.get("standard.rota.erro.localizacao"), Toast.LENGTH_LONG).show();
			localAtual = null;
		}
		return localAtual;
	}

	/**
	 * The touch listener returns false, so the event is not consumed and click handling still
	 * runs. The row turns orange on press and white on release or cancel.
	 */
	public void animaLayout(final LinearLayout raiz) {
		raiz.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouchHandler(View v, MotionEvent event) throws Exception {
				int action = event.getAction();
				// Masking removes the pointer index, so secondary-finger down and up events match
				// the POINTER cases.
				switch (action & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_POINTER_DOWN:
					raiz.setBackgroundColor(Color.rgb(238, 118, 33));
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_POINTER_UP:
				case MotionEvent.ACTION_CANCEL:
					raiz.setBackgroundColor(Color.WHITE);
				}
				return false;
			}
		});

	}

	/**
	 * Imprime no layout de destino da rota a distancia do próximo destino, e também a distancia total da rota.
	 * @param distanciaTotal o valor em KM da distancia total da rota.
	 * @param distanciaProximoCliente o valor em KM até o próxmo cliente na rota.
	 */
	public void atualizarDistancias(float distanciaTotal, float distanciaProximoCliente) {
		// "#.##" keeps at most two decimals and drops trailing zeros, so 12.5 prints "12.5" and
		// 3.0 prints "3".
		String numberFormated = new DecimalFormat("#.##").format(distanciaTotal);
		String text = AppMessages.get("standard.rota.clientes.rota", new Object[] { Long.valueOf(this.qtdClientes),
				numberFormated });
		this.lblPrimeiraLinha.setText(text);
		// The next-client distance is multiplied by 1000 and printed with no decimals, turning
		// 0.25 km into "250".
		numberFormated = new DecimalFormat("#").format(distanciaProximoCliente * 1000.0F);
		text = AppMessages.get("standard.rota.proximo.cliente.rota", new Object[] { numberFormated });
		this.lblSegundaLinha.setText(text);
	}

	/**
	 * Exibe o botão flutuante de rota e troca a sua imagem utilizando um identificador recebido.
	 * @param image o identificador da nova imagem.
	 */
	public void alterarImagemFloatRota(int image) {
		// The button is made visible first, so the new image is seen even if the button was hidden
		// by desabilitaFloatButton.
		this.btnRota.setVisibility(View.VISIBLE);
		this.btnRota.setImageResource(image);
	}

	public void desabilitaFloatButton() {
		// GONE also frees the button's space in the layout, unlike INVISIBLE.
		this.btnRota.setVisibility(View.GONE);
	}

}
