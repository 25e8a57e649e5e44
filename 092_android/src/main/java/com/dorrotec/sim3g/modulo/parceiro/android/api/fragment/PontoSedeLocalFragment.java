/*
 * Builds a vertical panel for setting, editing or clearing the GPS point held in pontoSede for one
 * location, to be placed in a dialog of the owning activity. The constructor creates the views,
 * fills them from the current point and then wires the click handlers. Capturing swaps the buttons
 * to a stop state and registers this object as a location listener. The first onLocationChanged
 * writes altitude, latitude and longitude into the point and calls stopGPS, which restores the
 * buttons, refreshes the labels and stops the service. Manual entry goes through a separate
 * validated dialog, and removal is delegated to the activity together with idLocal.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.modulo.gps.android.api.ILocationService;
import com.dorrotec.sim3g.modulo.gps.android.api.ILocationServiceListener;
import com.dorrotec.sim3g.modulo.gps.android.api.LocationServiceException;
import com.dorrotec.sim3g.modulo.parceiro.android.api.SelecionaClienteNovoActivity;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.logging.Log;

import java.math.BigDecimal;

public class PontoSedeLocalFragment implements ILocationServiceListener {

	/**
	 * Root container returned by getLayout; every other view built in initGUI is nested inside it.
	 */
	private WsLinearLayout layGeralDialog;

	private ImageView gpsStatusIcone;
	private WsLabel gpsStatusDescricao;
	private ImageView btnConfigurarGps;
	private ImageView btnExcluirPonto;

	private WsLabel statusPontoSede;
	private Button btnCapturar;
	private Button btnEditar;
	private Button btnParar;

	/**
	 * Pixel sizes for 10, 16 and 20 dp, computed in initGUI from the display density; at density
	 * 2.0, 20 dp becomes 40 px, and the int cast truncates any fraction.
	 */
	private int dpi_10;
	private int dpi_16;
	private int dpi_20;

	/**
	 * Current point, or null when none is defined; setDados uses the null check to pick the status
	 * text and to show or hide the delete icon.
	 */
	private PontoGps pontoSede;
	private SelecionaClienteNovoActivity activity;

	/**
	 * Obtained on the first successful startGPS; it stays null if that lookup fails, so later uses
	 * check it first.
	 */
	private ILocationService location;
	/**
	 * True between a successful first startGPS and stopGPS; it decides whether startGPS does the
	 * full setup or only restarts the service.
	 */
	private boolean started = false;
	/**
	 * Identifies the location when the point is removed through the activity.
	 */
	private long idLocal;

	/**
	 * initGUI must run first because setDados and configureActions dereference the views it
	 * creates.
	 */
	public PontoSedeLocalFragment(SelecionaClienteNovoActivity activity, PontoGps pontoSede, long idLocal) {
		this.activity = activity;
		this.pontoSede = pontoSede;
		this.idLocal = idLocal;
		initGUI();
		setDados();
		configureActions();
	}

	public WsLinearLayout getLayout() {
		return layGeralDialog;
	}

	/**
	 * Builds three rows in order: GPS status with a settings shortcut, point status with a delete
	 * icon, and the action buttons.
	 */
	public void initGUI() {

		final DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		dpi_20 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, dm);
		dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, dm);
		dpi_10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, dm);

		layGeralDialog = new WsLinearLayout(activity);
		layGeralDialog.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		layGeralDialog.setOrientation(WsLinearLayout.VERTICAL);
		layGeralDialog.setPadding(dpi_20, dpi_20, dpi_20, dpi_20);

		// status do gps
		WsLinearLayout layGpsInativo = new WsLinearLayout(activity);
		layGpsInativo.setOrientation(WsLinearLayout.HORIZONTAL);
		layGpsInativo.setGravity(Gravity.CENTER_VERTICAL);

		this.gpsStatusIcone = new ImageView(activity);
		this.gpsStatusIcone.setPadding(0, dpi_10, dpi_16, dpi_10);
		layGpsInativo.addView(this.gpsStatusIcone);

		// The label starts with the inactive text; atualizaStatusGps, reached through setDados,
		// replaces it right after construction.
		this.gpsStatusDescricao = new WsLabel(activity, "agricola.servico.localizacao.inativo");
		this.gpsStatusDescricao.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
		this.gpsStatusDescricao.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
		this.gpsStatusDescricao.setTypeface(null, Typeface.NORMAL);
		this.gpsStatusDescricao.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
		layGpsInativo.addView(this.gpsStatusDescricao);

		btnConfigurarGps = new ImageView(activity);
		btnConfigurarGps.setImageResource(R2.drawable.ic_mono_servicos_dp24);
		btnConfigurarGps.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0));
		btnConfigurarGps.setBackgroundResource(R2.drawable.bs_list_selector);
		btnConfigurarGps.setPadding(dpi_16, dpi_10, dpi_16, dpi_10);
		btnConfigurarGps.setClickable(true);
		layGpsInativo.addView(btnConfigurarGps);

		layGeralDialog.addView(layGpsInativo);

		// status do ponto sede
		WsLinearLayout layStatusCaptura = new WsLinearLayout(activity);
		layStatusCaptura.setOrientation(WsLinearLayout.HORIZONTAL);
		layStatusCaptura.setGravity(Gravity.CENTER_VERTICAL);

		ImageView gpsInativoIcone = new ImageView(activity);
		gpsInativoIcone.setPadding(0, dpi_10, dpi_16, dpi_10);
		gpsInativoIcone.setImageResource(R2.drawable.ic_mono_pontos_capturados_dp24);
		layStatusCaptura.addView(gpsInativoIcone);

		statusPontoSede = new WsLabel(activity, "ponto.sede.definido");
		statusPontoSede.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
		statusPontoSede.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
		statusPontoSede.setTypeface(null, Typeface.NORMAL);
		statusPontoSede.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
		layStatusCaptura.addView(statusPontoSede);

		btnExcluirPonto = new ImageView(activity);
		btnExcluirPonto.setImageResource(R2.drawable.ic_mono_remover_dp24);
		btnExcluirPonto.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0));
		btnExcluirPonto.setBackgroundResource(R2.drawable.bs_list_selector);
		btnExcluirPonto.setPadding(dpi_16, dpi_10, dpi_16, dpi_10);
		btnExcluirPonto.setClickable(true);
		layStatusCaptura.addView(btnExcluirPonto);

		layGeralDialog.addView(layStatusCaptura);

		// botões
		WsLinearLayout lay = new WsLinearLayout(activity);
		lay.setOrientation(WsLinearLayout.HORIZONTAL);
		lay.setGravity(Gravity.RIGHT);

		btnCapturar = (Button) activity.getLayoutInflater().inflate(R2.layout.buttonmaterial, null);
		btnCapturar.setGravity(Gravity.CENTER);
		btnCapturar.setTypeface(null, Typeface.NORMAL);
		btnCapturar.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0));
		btnCapturar.setText(AppMessages.get("sync.btn.iniciar").toUpperCase());

		btnParar = (Button) activity.getLayoutInflater().inflate(R2.layout.buttonmaterialdanger, null);
		btnParar.setGravity(Gravity.CENTER);
		btnParar.setTypeface(null, Typeface.NORMAL);
		btnParar.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0));
		btnParar.setText(AppMessages.get("agricola.parar").toUpperCase());
		// Stop stays hidden until a capture begins, so only edit and capture show at first.
		btnParar.setVisibility(View.GONE);

		btnEditar = (Button) activity.getLayoutInflater().inflate(R2.layout.buttonmaterialsuccess, null);
		btnEditar.setGravity(Gravity.CENTER);
		btnEditar.setTypeface(null, Typeface.NORMAL);
		btnEditar.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0));
		btnEditar.setText(AppMessages.get("editar").toUpperCase());

		// Buttons are added as edit, capture, stop inside a right-aligned row.
		lay.addView(btnEditar);
		lay.addView(btnCapturar);
		lay.addView(btnParar);

		layGeralDialog.addView(lay);
	}

	/**
	 * Preenche a tela com os dados de um ponto GPS caso haja algum definido
	 */
	private void setDados() {
		// Any failure while refreshing is passed to AndroidExceptionHandler instead of propagating
		// to the constructor or to click handlers.
		try {
			if (pontoSede != null) {
				statusPontoSede.setText("ponto.sede.definido");
				btnExcluirPonto.setVisibility(View.VISIBLE);
			} else { // caso contrário, preenche com informações defaults
				statusPontoSede.setText("nenhum.ponto.sede.definido");
				btnExcluirPonto.setVisibility(View.GONE);
			}

			// Refreshing the GPS row here means every data refresh also picks up changes made in
			// the system settings.
			atualizaStatusGps();
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	/**
	 * Configura as ações dos elementos da tela.
	 */
	private void configureActions() {
		// Capture starts only when the GPS provider is enabled; otherwise the user is sent to the
		// system location settings.
		this.btnCapturar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isGpsAtivo()) { // caso o gps esteja inicializado
					btnCapturar.setVisibility(View.GONE);
					btnEditar.setVisibility(View.GONE);
					btnParar.setVisibility(View.VISIBLE);
					statusPontoSede.setText("buscando.localizacao");
					// Asks the service for updates with minTimeUpdate 1000 and minDistanceUpdate
					// 0.
					startGPS(1000, 0);
				} else { // caso a configuração do gps não esteja ativa
					abrirTelaConfiguracaoGPS();
				}
			}
		});

		this.btnEditar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				adicionarPontoManual();
			}
		});

		this.btnConfigurarGps.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				abrirTelaConfiguracaoGPS();
			}
		});

		this.btnParar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					stopGPS();
				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				}
			}
		});

		this.btnExcluirPonto.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The activity receives the current point before the local reference is cleared;
				// setDados then shows the "none" text and hides the delete icon.
				activity.removerPontoSede(idLocal, getPontoSede());
				pontoSede = null;
				setDados();
			}
		});
	}

	/**
	 * On the first call this fetches the service, registers this object as listener and starts
	 * service id 1. If that fails, the error is logged and shown in a dialog, and started stays
	 * false, so the next call tries the full setup again. Once started, a call only restarts the
	 * service with the new parameters and does not add the listener a second time.
	 */
	public void startGPS(int minTimeUpdate, int minDistanceUpdate) {
		if (!started) {
			try {
				location = ServiceManager.get(ILocationService.class);
				location.addListener(this);

				location.startLocationService(activity, 1, minTimeUpdate, minDistanceUpdate, false);
				started = true;
			} catch (Exception e) {
				String mensagem = AppMessages.getString("exception.funcionalidade.inacessivel.nao.possui.gps");
				Log.getLogger(AndroidExceptionHandler.class).error(mensagem, e);
				new WsDialogNovo.Builder(activity).message(mensagem).textPositiveButton("button.ok").show();
			}
		} else {
			if (location != null) {
				location.startLocationService(activity, 1, minTimeUpdate, minDistanceUpdate, false);
			}
		}
	}

	/**
	 * Abre a tela de configuração do GPS do android
	 */
	private void abrirTelaConfiguracaoGPS() {
		Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		// Request code 2504 lets the activity recognise the return from the settings screen in its
		// onActivityResult.
		activity.startActivityForResult(intent, 2504);
	}

	/**
	 * Verifica se o GPS está ativo.
	 * 
	 * @return Caso ativo, retorna <code>true</code>, caso contrário
	 *         <code>false</code>
	 */
	private boolean isGpsAtivo() {
		// Only GPS_PROVIDER is checked, so network-based location being on still counts as
		// inactive.
		LocationManager manager = (LocationManager) activity.getSystemService(android.content.Context.LOCATION_SERVICE);
		boolean isOn = manager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
		return isOn;
	}

	public PontoGps getPontoSede() {
		return pontoSede;
	}

	/**
	 * Atualiza a tela, mostrando o status atual do GPS.
	 */
	public void atualizaStatusGps() {
		// The text and the icon are chosen from the same check, so they cannot disagree.
		boolean isOn = isGpsAtivo();

		gpsStatusDescricao.setText(isOn ? "agricola.servico.localizacao.ativo" : "agricola.servico.localizacao.inativo");
		gpsStatusIcone.setImageResource(isOn ? R2.drawable.ic_rota_cadastro_cliente_grey_24dp : R2.drawable.ic_mono_gps_inativo_dp24);
	}

	/**
	 * Caso o usuário deseje inserir o ponto de maneira manual, é aberto um
	 * diálogo com os campos referentes aos valores para inclusão de um ponto GPS
	 * manual, e validações de entrada.
	 */
	public void adicionarPontoManual() {
		// The current point, possibly null, is passed so the manual form can be prefilled.
		final PontoSedeLocalManualFragment fragment = new PontoSedeLocalManualFragment(activity);
		WsLinearLayout view = fragment.getLayout(pontoSede);
		// closeAutomatically(false) keeps the dialog open when validation fails; both branches
		// below dismiss it explicitly through the static WsDialogNovo.dialog.
		new WsDialogNovo.Builder(activity).title("agricola.adicionar.ponto.manual").view(view).textPositiveButton("button.gravar").textNegativeButton("button.cancelar").closeAutomatically(false).cancelable(true).handle(new DialogOnResultListener() {
			@Override
			public void onResultHandler(EButtonResult result) throws Exception {
				if (result == EButtonResult.OK) {
					if (fragment.realizaValidacoes()) {
						PontoGps ponto = fragment.getPonto();

						// Only altitude, latitude and longitude are copied into the existing
						// object, so its other fields are kept; a new PontoGps is created only
						// when none exists.
						if (pontoSede == null) {
							pontoSede = new PontoGps();
						}

						pontoSede.setAltitude(ponto.getAltitude());
						pontoSede.setLatitude(ponto.getLatitude());
						pontoSede.setLongitude(ponto.getLongitude());

						statusPontoSede.setText("ponto.sede.definido");
						btnExcluirPonto.setVisibility(View.VISIBLE);
						WsDialogNovo.dialog.dismiss();
					}
				} else if (result == EButtonResult.CANCEL) {
					WsDialogNovo.dialog.dismiss();
				}

			}
		}).show();
	}

	// ****************************************************************************************************************
	// Listeners do GPS
	// ****************************************************************************************************************

	@Override
	public void onLocationTracked(Location currentBestLocation, String ip) {
	}

	/**
	 * The first fix is accepted as it arrives, with no accuracy filter.
	 */
	@Override
	public void onLocationChanged(Location location) {
		try {
			if (pontoSede == null) {
				pontoSede = new PontoGps();
			}

			// new BigDecimal(double) keeps the exact binary value, so a latitude of 0.1 is stored
			// as its long binary expansion rather than as 0.1.
			pontoSede.setAltitude(new BigDecimal(location.getAltitude()));
			pontoSede.setLatitude(new BigDecimal(location.getLatitude()));
			pontoSede.setLongitude(new BigDecimal(location.getLongitude()));

			// Stopping after the point is saved lets setDados show the defined text and the delete
			// icon.
			stopGPS();
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	/**
	 * Provider changes are not tracked here; the GPS status row changes only when
	 * atualizaStatusGps runs, directly or through setDados.
	 */
	@Override
	public void onProviderDisabled(int providerName) {
	}

	@Override
	public void onProviderEnabled(int providerName) {
	}

	@Override
	public void onStatusChanged(int convertProvider, int status, Bundle extras) {
	}

	@Override
	public void onTrackServiceStatusChanged(int convertProvider, Bundle status) {
	}

	@Override
	public void onProviderServiceStatusChanged(int workingProvider, int status, boolean error) {
	}

	/**
	 * Restores the idle buttons, refreshes the labels and stops service id 1, the same id used in
	 * startGPS. Resetting started makes the next startGPS go through the full setup again. A
	 * failure from the service propagates to the caller; the stop button handler and
	 * onLocationChanged both catch it.
	 */
	public void stopGPS() throws LocationServiceException {
		btnCapturar.setVisibility(View.VISIBLE);
		btnEditar.setVisibility(View.VISIBLE);
		btnParar.setVisibility(View.GONE);
		setDados();
		if (location != null) {
			location.stopLocationService(1);
		}
		started = false;
	}
}
