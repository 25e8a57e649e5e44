/*
 * Builds the body of a dialog that captures one GPS fix for an image and shows whether the
 * device's GPS provider is on. The constructor builds the views, refreshes the provider status and
 * then wires the buttons. Capturar starts the location service from ServiceManager with this
 * object as listener, and starts a timer that ticks once a second. The first onLocationChanged
 * fills or creates the PontoGpsTO and calls stopGPS. Pressing Parar, or running out of the
 * configured timeout, also ends in stopGPS. The flags started and achouPontoGPS and the counter
 * tentativasRestantes are read by the timer thread and written from the UI side.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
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
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.AtendimentoConfig;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment.ImagensFragment;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.DadosIniciaisAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ImagemTO;
import com.dorrotec.sim3g.modulo.gps.android.api.ILocationService;
import com.dorrotec.sim3g.modulo.gps.android.api.ILocationServiceListener;
import com.dorrotec.sim3g.modulo.gps.android.api.LocationServiceException;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.logging.Log;

import java.util.Timer;
import java.util.TimerTask;

public class CapturaPontoGPSImagemDialogFrame implements ILocationServiceListener {

    private PontoGpsTO pontoGPS;
    private AtendimentoActivity activity;
    private DadosIniciaisAtendimentoTO dados;

    private WsLinearLayout layGeralDialog;

    private WsLabel gpsInativoDescricao;

    private ImageView gpsInativoIcone;

    private ImageView btnConfigurarGps;

    private WsLabel statusPontoGPS;

    private Button btnCapturar;

    private Button btnParar;

    private WsSpinner spnTipoAtendimento;

    private WsSpinner spnLocal;

    /**
     * True from a successful startGPS until the next stopGPS. It decides whether startGPS
     * registers the listener and timer again or only restarts the service, and the timer cancels
     * itself once it is false.
     */
    private boolean started = false;

    private ILocationService location;

    private int dpi_20;

    private int dpi_4;

    private int dpi_16;

    private int dpi_10;

    /**
     * Timeout read from AtendimentoConfig.getGpsTimeOut. It is counted in one-second timer ticks,
     * so it works as a number of seconds.
     */
    private long tempoTimeOut;

    /**
     * Starts at tempoTimeOut and is lowered by one on each tick. When it reaches zero the capture
     * is stopped.
     */
    private long tentativasRestantes;

    Timer timer;

    private ImagensFragment fragment;

    private ImagemTO imagem;

    /**
     * Set by onLocationChanged and read by the timer, which cancels itself on its next tick once a
     * fix has arrived.
     */
    private boolean achouPontoGPS = false;

    public CapturaPontoGPSImagemDialogFrame(AtendimentoActivity activity, ImagensFragment fragment, PontoGpsTO pontoGPS, ImagemTO imagem) {
        this.activity = activity;
        this.pontoGPS = pontoGPS;
        this.fragment = fragment;
        this.imagem = imagem;
        // initGUI must run first, because atualizaStatusGps and configureActions both use the
        // views it creates.
        this.initGUI();
        this.atualizaStatusGps();
        this.configureActions();
    }

    public WsLinearLayout getLayout() {
        return this.layGeralDialog;
    }

    public void initGUI() {
        // Configurar tamanho padrao do pixel
        DisplayMetrics dm = this.activity.getResources().getDisplayMetrics();
        // Converts dp sizes to pixels once for the screen density. For example, at density 2.0
        // dpi_20 is 40 px and dpi_4 is 8 px.
        this.dpi_20 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, dm);
        this.dpi_4 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, dm);
        this.dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
        this.dpi_10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dm);

        // Layout geral
        this.layGeralDialog = new WsLinearLayout(activity);
        this.layGeralDialog.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.layGeralDialog.setOrientation(LinearLayout.VERTICAL);
        this.layGeralDialog.setPadding(this.dpi_20, this.dpi_20, this.dpi_20, this.dpi_20);

        // Layout GPS inativo
        WsLinearLayout layGpsInativo = new WsLinearLayout(activity);
        layGpsInativo.setOrientation(LinearLayout.HORIZONTAL);
        layGpsInativo.setGravity(Gravity.CENTER_VERTICAL);

        gpsInativoIcone = new ImageView(activity);
        gpsInativoIcone.setPadding(0, this.dpi_10, this.dpi_16, this.dpi_10);
        layGpsInativo.addView(gpsInativoIcone);

        // The starting text is replaced right away by atualizaStatusGps, which picks the active or
        // inactive key.
        gpsInativoDescricao = new WsLabel(activity, "agricola.servico.localizacao.ativo");
        gpsInativoDescricao.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
        gpsInativoDescricao.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
        gpsInativoDescricao.setTypeface(null, Typeface.NORMAL);
        gpsInativoDescricao.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f));
        layGpsInativo.addView(gpsInativoDescricao);

        btnConfigurarGps = new ImageView(activity);
        btnConfigurarGps.setImageResource(R2.drawable.ic_mono_servicos_dp24);
        btnConfigurarGps.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0f));
        btnConfigurarGps.setBackgroundResource(R2.drawable.bs_list_selector);
        btnConfigurarGps.setPadding(this.dpi_16, this.dpi_10, this.dpi_16, this.dpi_10);
        btnConfigurarGps.setClickable(true);
        layGpsInativo.addView(btnConfigurarGps);

        this.layGeralDialog.addView(layGpsInativo);

        // Layout status captura
        WsLinearLayout layStatusCaptura = new WsLinearLayout(activity);
        layStatusCaptura.setOrientation(LinearLayout.HORIZONTAL);
        layStatusCaptura.setGravity(Gravity.CENTER_VERTICAL);

        // This local variable shadows the field of the same name. The field still points to the
        // icon in the first row, which is the one atualizaStatusGps updates. This one is a fixed
        // icon for the capture-status row.
        ImageView gpsInativoIcone = new ImageView(activity);
        gpsInativoIcone.setPadding(0, this.dpi_10, this.dpi_16, this.dpi_10);
        gpsInativoIcone.setImageResource(R2.drawable.ic_mono_pontos_capturados_dp24);
        layStatusCaptura.addView(gpsInativoIcone);

        statusPontoGPS = new WsLabel(activity, "nenhum.ponto.gps.definido");
        statusPontoGPS.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
        statusPontoGPS.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
        statusPontoGPS.setTypeface(null, Typeface.NORMAL);
        statusPontoGPS.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f));
        layStatusCaptura.addView(statusPontoGPS);

        this.layGeralDialog.addView(layStatusCaptura);

        // Layout para o botao de capturar + parar
        WsLinearLayout lay = new WsLinearLayout(activity);
        lay.setOrientation(LinearLayout.HORIZONTAL);
        lay.setGravity(Gravity.RIGHT);

        // The button is inflated with no parent, so its layout params are set explicitly on the
        // next lines.
        btnCapturar = (Button) activity.getLayoutInflater().inflate(R2.layout.buttonmaterial, null);
        btnCapturar.setGravity(Gravity.CENTER);
        btnCapturar.setTypeface(null, Typeface.NORMAL);
        btnCapturar.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0f));

        btnCapturar.setText(AppMessages.get("button.capturar").toUpperCase());

        btnParar = (Button) activity.getLayoutInflater().inflate(R2.layout.buttonmaterialdanger, null);
        btnParar.setGravity(Gravity.CENTER);
        btnParar.setTypeface(null, Typeface.NORMAL);
        btnParar.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0f));

        btnParar.setText(AppMessages.get("agricola.parar").toUpperCase());
        // Parar starts hidden. Capturar and Parar swap visibility, so only one of them is shown at
        // a time.
        btnParar.setVisibility(View.GONE);

        lay.addView(btnCapturar);
        lay.addView(btnParar);

        this.layGeralDialog.addView(lay);
    }

    private void setDados() {
        try {
            // A point counts as defined only when it exists and its flag is positive. A missing
            // point, or one with flag 0 or less, shows the "no point" text.
            if (this.pontoGPS != null && this.pontoGPS.getFlag() > 0) {
                this.statusPontoGPS.setText("ponto.gps.definido");
            } else {
                this.statusPontoGPS.setText("nenhum.ponto.gps.definido");
            }
            // Also refreshes the provider row, since the user may have switched GPS on or off
            // while capturing.
            this.atualizaStatusGps();
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    private void configureActions() {
        this.btnCapturar.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // When the GPS provider is off, tapping Capturar opens the system location
                // settings instead of starting a capture.
                if (isGpsAtivo()) {
                    btnCapturar.setVisibility(View.GONE);
                    btnParar.setVisibility(View.VISIBLE);
                    statusPontoGPS.setText("buscando.localizacao");
                    // Passes 1000 as the minimum update time and 0 as the minimum distance to the
                    // location service.
                    startGPS(1000, new Integer(0));
                } else {
                    abrirTelaConfiguracaoGPS();
                }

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
    }

    public void startGPS(int minTimeUpdate, int minDistanceUpdate) {
        // The first call gets the service, registers this listener, starts the GPS provider and
        // starts the timeout. Only after all of that succeeds is started set to true.
        if (!this.started) {
            try {
                this.location = ServiceManager.get(ILocationService.class);
                this.location.addListener(this);
                // The provider must match the one passed to stopLocationService in stopGPS.
                this.location.startLocationService(this.activity, ILocationService.GPS_PROVIDER, minTimeUpdate,
                        minDistanceUpdate, false);
                this.iniciaTimeOut();
                this.started = true;
            } catch (Exception e) {
                String mensagem = AppMessages.getString("exception.funcionalidade.inacessivel.nao.possui.gps");
                Log.getLogger(AndroidExceptionHandler.class).error(mensagem, e);

                new WsDialogNovo.Builder(this.activity).message(mensagem).textPositiveButton("button.ok").show();
            }
        } else if (this.location != null) {
            this.location.startLocationService(this.activity, ILocationService.GPS_PROVIDER, minTimeUpdate,
                    minDistanceUpdate, false);
        }

    }

    private void iniciaTimeOut() throws Exception {
        timer = new Timer();
        AtendimentoConfig atendimentoConfig = activity.getController().getAtendimentoConfig();
        // For example, a timeout of 30 gives about 31 seconds. The counter drops from 30 to 0 over
        // the ticks at 1 to 30 s, and the tick at 31 s sees zero and stops the capture.
        this.tempoTimeOut = atendimentoConfig.getGpsTimeOut();
        this.tentativasRestantes = tempoTimeOut;
        this.achouPontoGPS = false;
        // Runs on the Timer thread: the first tick after 1000 ms, then every 1000 ms. Checks go in
        // this order: fix found, attempts used up, capture already stopped, otherwise count down.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                //Se encontrou o ponto GPS, cancela/para o timer
                if (achouPontoGPS) {
                    timer.cancel();
                } else if (fimDasTentativas()) {
                    try {
                        if (timer != null) {
                            timer.cancel();
                        }
                        //Remove o listener para que pare de obter a localizacao
                        removerLocationListner();
                    } catch (LocationServiceException e) {
                        AndroidExceptionHandler.handle(e);
                    }

                } else if (!started) {
                    if (timer != null) {
                        timer.cancel();
                    }
                } else {
                    atualizarContador();
                }
            }

            private boolean fimDasTentativas() {
                return tentativasRestantes == 0;
            }
        }, 1000, 1000);
    }

    private void atualizarContador() {
        // The decrement is posted to the UI thread rather than done on the timer thread. A tick
        // can therefore read the old value until the posted runnable has run.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (tentativasRestantes > 0) {
                    tentativasRestantes--;
                }
            }
        });
    }

    public void removerLocationListner() throws LocationServiceException {
        // Posts stopGPS to the UI thread, because it changes views and is reached here from the
        // timer thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    stopGPS();
                } catch (LocationServiceException e) {
                    AndroidExceptionHandler.handle(e);
                }
            }
        });
    }

    private void abrirTelaConfiguracaoGPS() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Launched through the fragment with request code 1, so the settings result is delivered
        // to that fragment rather than to this object.
        this.fragment.startActivityForResult(intent, 1);
    }

    private boolean isGpsAtivo() {
        LocationManager manager = (LocationManager) this.activity.getSystemService(Context.LOCATION_SERVICE);
        // Asks the platform LocationManager directly whether the GPS provider is enabled. This
        // does not depend on the ILocationService.
        boolean isOn = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return isOn;
    }

    public PontoGpsTO getPontoGPS() {
        return pontoGPS;
    }

    /**
     * Atualiza o icone de status do GPS
     */
    public void atualizaStatusGps() {
        boolean isOn = isGpsAtivo();

        // The text and the icon of the first row always switch together on the same provider
        // check.
        gpsInativoDescricao.setText(isOn ? "agricola.servico.localizacao.ativo" : "agricola.servico.localizacao.inativo");
        gpsInativoIcone.setImageResource(
        isOn ? R2.drawable.ic_rota_cadastro_cliente_grey_24dp : R2.drawable.ic_mono_gps_inativo_dp24);
    }

    @Override
    public void onLocationChanged(Location location) {

        try {
            //Se nao encontrou o ponto GPS, encontrou agora
            this.achouPontoGPS = true;

            // With no point passed to the constructor, one is created on the first fix and
            // getPontoGPS returns it afterwards.
            if (this.pontoGPS == null) {
                this.pontoGPS = new PontoGpsTO();
            }
            this.pontoGPS.setAltitude(location.getAltitude());
            this.pontoGPS.setLatitude(location.getLatitude());
            this.pontoGPS.setLongitude(location.getLongitude());

            // A point without a key is marked as added, and one that already has a key is marked
            // as edited.
            if (this.pontoGPS.getChave() == null) {
                this.pontoGPS.setFlag(PontoGpsTO.FLAG_ADICIONADO);
            } else {
                this.pontoGPS.setFlag(PontoGpsTO.FLAG_EDITADO);
            }

            // One fix is enough. Stopping here resets the buttons and status text, and the timer
            // sees achouPontoGPS on its next tick and cancels itself.
            this.stopGPS();
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }

    }

    public void stopGPS() throws LocationServiceException {
        // Must run on the UI thread because it changes views. The timer path gets there through
        // removerLocationListner.
        this.btnCapturar.setVisibility(View.VISIBLE);
        this.btnParar.setVisibility(View.GONE);
        // location is null if startGPS never got the service, so stopping is skipped in that case.
        if (this.location != null) {
            this.location.stopLocationService(ILocationService.GPS_PROVIDER);
        }

        this.started = false;

        // Refreshes the point text and the provider row from the current state of pontoGPS.
        setDados();
    }

    /**
     * The remaining listener callbacks do nothing. Only onLocationChanged affects the capture.
     */
    @Override
    public void onProviderEnabled(int workingProvider) {

    }

    @Override
    public void onStatusChanged(int workingService, int status, Bundle extras) {

    }

    @Override
    public void onProviderServiceStatusChanged(int workingProvider, int newStatus, boolean active) {

    }

    @Override
    public void onProviderDisabled(int workingProvider) {

    }

    @Override
    public void onLocationTracked(Location currentBestLocation, String provider) {

    }

    @Override
    public void onTrackServiceStatusChanged(int newStatus, Bundle extras) {

    }

}
