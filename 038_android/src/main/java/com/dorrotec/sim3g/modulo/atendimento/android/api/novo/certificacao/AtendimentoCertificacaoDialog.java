/*
 * Shows a full-screen dialog that certifies a client visit by GPS, comparing the device's position
 * with the client's registered headquarters point and showing whether it lies within the allowed
 * distance. The constructor builds the view, shows it and starts the GPS location service. Each
 * fix received while the dialog is visible goes to the activity's controller and fills in the
 * user's coordinates. Certification results arrive through atualizaAtendimentoCertificacaoTO,
 * where the reported distance and maximum choose between the tick and the cross. When the client
 * has no headquarters point, the first fix leads to a single confirmation asking whether to record
 * the current position as that point.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.api.novo.certificacao;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationProvider;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil.LayoutParamsUtil;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.gps.impl.PontoGpsUtils;
import com.dorrotec.sim3g.modulo.atendimento.android.api.novo.AtendimentoNovoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoEdicaoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoCertificacaoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.DuracaoAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.JustificativaAtendimentoTO;
import com.dorrotec.sim3g.modulo.gps.android.api.ILocationService;
import com.dorrotec.sim3g.modulo.gps.android.api.ILocationServiceListener;
import com.dorrotec.sim3g.modulo.parceiro.api.to.SemaforoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.List;

/**
 * Listens both to the location service and to the activity controller's events; most controller
 * callbacks are empty because only GPS status, fixes and certification updates change this screen.
 */
public class AtendimentoCertificacaoDialog implements ILocationServiceListener ,IAtendimentoEdicaoFacade.IAtendimentoControllerListener {

    /**
     * Row holding the certification icon and main message; statusMsgObs sits below it in a
     * separate container.
     */
    private LinearLayout lStatus;
    private Dialog dialog;
    private AtendimentoNovoActivity activity;
    private WsLabel lblGPS;
    private WsLabel lblDistancia;
    private WsLabel lblDistMax;
    private WsLabel txtDistMax;
    private WsLabel lblStatus;
    /**
     * Main certification message and its secondary explanation; every status change writes both
     * together.
     */
    private WsLabel statusMsg;
    private WsLabel statusMsgObs;
    private WsLabel lblLatUser;
    private WsLabel txtLatUser;
    private WsLabel lblLonUser;
    private WsLabel txtLonUser;
    private WsLabel lblLatCliente;
    private WsLabel txtLatCliente;
    private WsLabel lblLonCliente;
    private WsLabel txtLonCliente;

    /**
     * Stays null until startGPS assigns it; the back-key handler checks for that, while
     * addListenerGPS relies on it already being set.
     */
    ILocationService locationService;
    /**
     * Last fix received while the dialog was showing; read when recording the headquarters point
     * and when refreshing the user's coordinates.
     */
    private Location pontoGPS;
    private ImageView imgGPS;
    private ImageView statusIcone;
    private boolean firstLocation;
    /**
     * Becomes true as soon as the headquarters prompt is shown, so later fixes never prompt again
     * during this dialog, whether the user accepted or declined.
     */
    private boolean perguntou;

    public AtendimentoCertificacaoDialog(AtendimentoNovoActivity activity){
        this.activity = activity;
        // Registers for controller callbacks so certification results reach
        // atualizaAtendimentoCertificacaoTO.
        this.activity.getController().getEventDelegator().addListener(this);
        firstLocation = true;
        perguntou=false;
        // Uses the platform's base theme instead of a dialog theme, so the window takes the whole
        // screen.
        dialog = new Dialog(activity, android.R.style.Theme);
        dialog.setTitle(AppMessages.get("sistema.titulo") + " - " + AppMessages.get("atendimento.certificacao.titulo"));
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Reacts only to the key release so one back press detaches once; returning false
                // lets the dialog's default back handling still close it.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                        // Passing null stops fixes from reaching this object after closing;
                        // addListenerGPS can register it again.
                        if (locationService != null) {
                            //evitando receber atualizacoes do gps
                            locationService.addListener(null);
                        }
                    }
                }
                return false;
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clears the flag the constructor sets after show, so the activity knows the GPS
                // screen is gone however it was closed.
                AtendimentoCertificacaoDialog.this.activity.setExibindoTelaGPS(false);
            }
        });
        // initGUI assigns every label and icon field that the location callbacks write to, so it
        // must run before startGPS.
        dialog.setContentView(initGUI());
        dialog.show();
        AtendimentoCertificacaoDialog.this.activity.setExibindoTelaGPS(true);
        // GPS_PROVIDER is passed inside startGPS, and onProviderEnabled reacts only to
        // GPS_PROVIDER, so both values must change together.
        startGPS(10,0);
    }

    //monta a tela de certificacao
    public LinearLayout initGUI(){

        LinearLayout root = new LinearLayout(this.activity);
        root.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

        LinearLayout lytGPS= new LinearLayout(activity);
        lytGPS.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
        lytGPS.setOrientation(LinearLayout.HORIZONTAL);
        lytGPS.setGravity(Gravity.RIGHT);

        lblGPS = new WsLabel(activity,AppMessages.get("gps.form.gps"));
        imgGPS = new ImageView(activity);
        // Starts with the red light and the off status until a provider or fix event turns it
        // green.
        imgGPS.setImageResource(R2.drawable.ic_semaforo_vermelho);
        lblStatus = new WsLabel(activity, AppMessages.get("gps.form.status.desligado"));

		LinearLayout lytDistanciaMax= new LinearLayout(activity);
		lytDistanciaMax.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
		lytDistanciaMax.setOrientation(LinearLayout.HORIZONTAL);

		// Stays null when there is no certification TO, in which case the text shows the "not
		// defined" message instead of a value such as "150 Metros".
		BigDecimal distanciaMax = null;
        if(activity.getController().getAtendimentoCertificacaoTO() != null) {
            distanciaMax = activity.getController().getAtendimentoCertificacaoTO().getDistanciaMaxima();
        }

		lblDistMax = new WsLabel(activity,AppMessages.get("standard.atendimentov3.certificacao.distancia.maxima.label"));
		txtDistMax= new WsLabel(activity,
                distanciaMax!= null?DecimalUtils.formatar(distanciaMax,0) + " Metros":AppMessages.get("standard.atendimentov3.certificacao.distancia.maxima.naodefinida"));

		LinearLayout lytTxtDistMax= new LinearLayout(activity);
		lytTxtDistMax.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
		lytTxtDistMax.setOrientation(LinearLayout.HORIZONTAL);
		lytTxtDistMax.setGravity(Gravity.RIGHT);

        LinearLayout lytDistancia= new LinearLayout(activity);
		lytDistancia.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
		lytDistancia.setOrientation(LinearLayout.HORIZONTAL);
		lytDistancia.setGravity(Gravity.CENTER);
		lytDistancia.setPadding(0,20, 0, 0);

        //verifica se o cliente possui ponto sede
        if(activity.getController().getAtendimentoCertificacaoTO() != null && activity.getController().getAtendimentoCertificacaoTO().getPossuiPontoSede()){
            // Placeholder shown until atualizaAtendimentoCertificacaoTO supplies an actual
            // distance.
            lblDistancia = new WsLabel(activity, AppMessages.get("standard.atendimentov3.certificacao.distancia", new Object[]{"standard.atendimentov3.certificacao.distancia.desconhecida", ""}));
        }else{
            lblDistancia = new WsLabel(activity, AppMessages.get("standard.atendimentov3.certificacao.sempontosede"));
        }

        LinearLayout lytImagens = new LinearLayout(activity);
        lytImagens.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
        lytImagens.setOrientation(LinearLayout.HORIZONTAL);
        lytImagens.setGravity(Gravity.CENTER);

        ImageView imgBarra = new ImageView(this.activity);
        imgBarra.setImageResource(R2.drawable.linha2);

        root.addView(lblGPS);
        lytGPS.addView(imgGPS);
        lytGPS.addView(lblStatus);
        root.addView(lytGPS);

		lytDistanciaMax.addView(lblDistMax);
		root.addView(lytDistanciaMax);

		lytTxtDistMax.addView(txtDistMax);
		root.addView(lytTxtDistMax);

		lytDistancia.addView(lblDistancia);
		root.addView(lytDistancia);


        lytImagens.addView(imgBarra);
        root.addView(lytImagens);

        LinearLayout lytCoordenadas= new LinearLayout(activity);
        lytCoordenadas.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
        lytCoordenadas.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout lytCoordUsuario = new LinearLayout(activity);
        // Equal weights of 1.0 split the row in half: user coordinates on the left, client
        // coordinates on the right.
        lytCoordUsuario.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        lytCoordUsuario.setOrientation(LinearLayout.VERTICAL);
        lytCoordUsuario.setGravity(Gravity.LEFT);

        LinearLayout lytCoordCliente = new LinearLayout(activity);
        lytCoordCliente.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        lytCoordCliente.setOrientation(LinearLayout.VERTICAL);
        lytCoordCliente.setGravity(Gravity.RIGHT);

        WsLabel lblUsuario = new WsLabel(activity,AppMessages.get("gps.croqui.posicaousuario"));
        lblUsuario.setPadding(0,12,0,12);

        lblLatUser = new WsLabel(activity,AppMessages.get("gps.form.latitude.label"));
        txtLatUser = new WsLabel(activity,"");
        lblLonUser = new WsLabel(activity, AppMessages.get("gps.form.longitude.label"));
        txtLonUser = new WsLabel(activity,"");

        WsLabel lblCliente = new WsLabel(activity, AppMessages.get("cliente"));
        lblCliente.setPadding(0,12,0,12);

        lblLatCliente = new WsLabel(activity, AppMessages.get("gps.form.latitude.label"));
        txtLatCliente = new WsLabel(activity,"");
        lblLonCliente = new WsLabel(activity, AppMessages.get("gps.form.longitude.label"));
        txtLonCliente = new WsLabel(activity,"");

        txtLatCliente.setTypeface(null, Typeface.NORMAL);
        txtLatUser.setTypeface(null, Typeface.NORMAL);
        txtLonCliente.setTypeface(null, Typeface.NORMAL);
        txtLonUser.setTypeface(null, Typeface.NORMAL);

        // Must come after the client coordinate labels are created, because setPontoGPSCliente
        // silently does nothing while they are null.
        setPontoGPSCliente();

        lytCoordUsuario.addView(lblUsuario);
        lytCoordUsuario.addView(lblLatUser);
        lytCoordUsuario.addView(txtLatUser);
        lytCoordUsuario.addView(lblLonUser);
        lytCoordUsuario.addView(txtLonUser);

        lytCoordCliente.addView(lblCliente);
        lytCoordCliente.addView(lblLatCliente);
        lytCoordCliente.addView(txtLatCliente);
        lytCoordCliente.addView(lblLonCliente);
        lytCoordCliente.addView(txtLonCliente);


        lytCoordenadas.addView(lytCoordUsuario);
        lytCoordenadas.addView(lytCoordCliente);

        root.addView(lytCoordenadas);

        lStatus = new LinearLayout(this.activity);
        lStatus.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
        lStatus.setOrientation(LinearLayout.HORIZONTAL);
        lStatus.setGravity(Gravity.CENTER);
        lStatus.setPadding(10, 5, 10, 5);

        LinearLayout lStatusContainer = new LinearLayout(this.activity);
        lStatusContainer.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
        lStatusContainer.setOrientation(LinearLayout.VERTICAL);
        lStatusContainer.setGravity(Gravity.CENTER);
        lStatusContainer.setPadding(10, 5, 10, 5);

        statusIcone = new ImageView(this.activity);
        statusIcone.setPadding(10, 0, 0, 0);
        statusMsg = new WsLabel(activity);
        statusMsgObs = new WsLabel(activity);
        statusMsgObs.setGravity(Gravity.CENTER);


        // Initial certification state is the cross with the inactive message, the same state
        // onStatusChanged resets to.
        statusIcone.setImageResource(R2.drawable.ic_cross);
        statusMsg.setText("atendimento.certificacaogps.desativado");
        statusMsgObs.setText("");

        lStatus.addView(statusIcone);
        lStatus.addView(statusMsg);

        lStatusContainer.addView(lStatus);
        lStatusContainer.addView(statusMsgObs);
        root.addView(lStatusContainer);

        LinearLayout rootContainer = new LinearLayout(this.activity);
        rootContainer.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
        rootContainer.setOrientation(LinearLayout.VERTICAL);
        rootContainer.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

        // Wrapping the content in a ScrollView lets the whole form scroll when it is taller than
        // the screen.
        ScrollView scroll = new ScrollView(this.activity);
        scroll.addView(root);
        rootContainer.addView(scroll);

        return rootContainer;
    }


    /**
     * Converts the raw fix values to BigDecimal and formats them with PontoGpsUtils; the field
     * check skips the update if the view has not been built yet.
     */
    private void setPontoGPSUsuario(double latitude, double longitude){
        if(txtLatUser != null && txtLonUser != null){
            PontoGps ponto = new PontoGps();
            ponto.setLongitude(new BigDecimal(longitude));
            ponto.setLatitude(new BigDecimal(latitude));

            if(ponto.getLatitude() != null){
                txtLatUser.setText(PontoGpsUtils.latitudeToString(ponto));
            }

            if(ponto.getLongitude() != null){
                txtLonUser.setText(PontoGpsUtils.longitudeToString(ponto));
            }
        }
    }

    private void setPontoGPSCliente(){
        // Each coordinate is written only when the certification TO carries it, so a missing one
        // leaves the label as it was, empty at first.
        if(activity.getController().getAtendimentoCertificacaoTO() != null && txtLatCliente != null && txtLonCliente != null){
            AtendimentoCertificacaoTO to = activity.getController().getAtendimentoCertificacaoTO();

            PontoGps ponto = new PontoGps();
            ponto.setLongitude(to.getLongitude());
            ponto.setLatitude(to.getLatitude());

            if(ponto.getLatitude() != null){
                txtLatCliente.setText(PontoGpsUtils.latitudeToString(ponto));
            }

            if(ponto.getLongitude() != null){
                txtLonCliente.setText(PontoGpsUtils.longitudeToString(ponto));
            }
        }
    }




    /**
     * Obtains the location service from ServiceManager and starts the GPS provider with the given
     * minimum time and distance between updates.
     */
    public void startGPS(int minTimeUpdate, int minDistanceUpdate){
        //Recuperando o ponto para calculo.
        locationService = ServiceManager.get(ILocationService.class);
        // Registers before starting the service so the first status and location callbacks already
        // reach this object.
        locationService.addListener(this);
        locationService.startLocationService(activity, ILocationService.GPS_PROVIDER, minTimeUpdate, minDistanceUpdate, false);
    }


    /**
     * Controller callbacks below that have no effect on the certification screen are left empty.
     */
    @Override
    public void atualizaLocalSelecionado(String idLocal) {

    }

    @Override
    public void atualizaContatos(List<ComboTO> contatoList) {

    }

    @Override
    public void atualizaBloqueios(SemaforoTO semaforoTO) {

    }

    @Override
    public void habilitaSelecionarLocal(boolean habilita) {

    }

    @Override
    public void atendimentoGravado(long idAtendimentoInterno) {

    }

    @Override
    public void updatePermissaoTarefas(boolean permitirTarefas) {

    }

    @Override
    public void onStatusChanged(int provider, int status, Bundle extras) {
        // Any status change first resets the certification to inactive; a later fix or
        // certification update has to set it again.
        statusIcone.setImageResource(R2.drawable.ic_cross);
        statusMsg.setText("atendimento.certificacaogps.desativado");
        statusMsgObs.setText("");
        // All three standard provider states turn the light green with the searching text; any
        // other value leaves the light as it was.
        if (status == LocationProvider.OUT_OF_SERVICE || status == LocationProvider.TEMPORARILY_UNAVAILABLE || status == LocationProvider.AVAILABLE) {
            imgGPS.setImageResource(R2.drawable.ic_semaforo_verde);
            lblStatus.setText(AppMessages.get( "gps.form.status.procurando.pontuado"));
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Fixes that still arrive after the dialog closed without the back key are ignored here.
        if(dialog.isShowing()) {
            pontoGPS = location;
            imgGPS.setImageResource(R2.drawable.ic_semaforo_verde);
            lblStatus.setText(AppMessages.get("gps.form.status.recebendo"));
            // Every fix resets the status to failure; only atualizaAtendimentoCertificacaoTO can
            // switch it to the tick.
            statusIcone.setImageResource(R2.drawable.ic_cross);
            statusMsg.setText("atendimento.certificacaogps.certificado.falha");
            statusMsgObs.setText("atendimento.certificacaogps.certificado.falha.mensagem");
            try {
                if (activity.getController().getAtendimentoCertificacaoTO() != null) {
                    // Passes latitude, longitude and altitude to the controller; the distance and
                    // outcome are shown when the controller calls
                    // atualizaAtendimentoCertificacaoTO.
                    activity.getController().definirLocalizacaoGPS(pontoGPS.getLatitude(), pontoGPS.getLongitude(), pontoGPS.getAltitude());
                    setPontoGPSUsuario(pontoGPS.getLatitude(), pontoGPS.getLongitude());

                    // Prompts only once, and only when the client has no headquarters point to
                    // measure against.
                    if (!perguntou && !activity.getController().getAtendimentoCertificacaoTO().getPossuiPontoSede()) {
                        perguntaEGravaPontoSede();
                    }
                }
            } catch (Throwable e) {
                // Errors from the controller or the display go to the shared handler instead of
                // escaping the location callback.
                AndroidExceptionHandler.handle(e);
            }
        }
    }

    public void perguntaEGravaPontoSede(){
        // Set before the confirmation opens, so fixes arriving while it is on screen do not stack
        // further prompts.
        perguntou = true;
        WsDialog.showConfirmation(activity, "Aviso", AppMessages.get("standard.atendimentov3.certificacao.gravarpontosede"), new DialogOnResultListener() {
            @Override
            public void onResultHandler(EButtonResult result) throws Exception {
                if(result == EButtonResult.OK) {
                    try {
                        // Marks the current position as headquarters, resends the latest fix to
                        // the controller, then copies the TO's coordinates into the client column;
                        // pontoGPS is read when the user confirms, so it may be newer than the fix
                        // that raised the prompt.
                        activity.getController().definirLocalizacaoComoPontoSede();
                        activity.getController().definirLocalizacaoGPS(pontoGPS.getLatitude(), pontoGPS.getLongitude(), pontoGPS.getAltitude());

                        setPontoGPSCliente();

                    } catch (Throwable e) {
                        // On failure the user sees a message and the error is also passed to the
                        // handler; perguntou stays true, so there is no second prompt.
                        WsDialog.showErroDialog(activity, "Não foi possível gravar este local como ponto sede.");
                        AndroidExceptionHandler.handle(e);
                    }
                }
            }
        });
    }

    @Override
    public void onLocationTracked(Location bestLocation, String error) {

    }

    @Override
    public void onProviderEnabled(int provider) {
        // Only the GPS provider counts, matching the provider startGPS requests.
        if (provider == ILocationService.GPS_PROVIDER){
            setGPSSucess();

        }
    }

    public void setGPSSucess(){

        // Provider ready but nothing certified yet: green light with the searching text, and the
        // failure status until a certification update arrives.
        imgGPS.setImageResource(R2.drawable.ic_semaforo_verde);
        lblStatus.setText(AppMessages.get("gps.form.status.procurando.pontuado"));
        statusIcone.setImageResource(R2.drawable.ic_cross);
        statusMsg.setText("atendimento.certificacaogps.certificado.falha");
        statusMsgObs.setText("atendimento.certificacaogps.certificado.falha.mensagem");
        // Forces each changed view to redraw.
        imgGPS.invalidate();
        lblStatus.invalidate();
        statusIcone.invalidate();
        statusMsg.invalidate();
        statusMsgObs.invalidate();


    }

    @Override
    public void onProviderDisabled(int provider) {

    }

    @Override
    public void onProviderServiceStatusChanged(int providerUsed, int statusGPS, boolean success) {
        // On success shows the ready state; otherwise opens the system location settings through
        // the activity so the user can turn GPS on.
        if(success){
            setGPSSucess();
        }else{
            Intent gpsOptionsIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            this.activity.iniciarActivity(gpsOptionsIntent);
        }
    }

	@Override
	public void onTrackServiceStatusChanged(int providerUsed, Bundle afw) {

	}

    @Override
    public void updateAtendimentoTO(AtendimentoTO atendimentoTO) {

    }

    @Override
    public void atualizaJustificativas(List<JustificativaAtendimentoTO> to) {

    }

    @Override
    public void atualizaJustificativa(JustificativaAtendimentoTO to) {

    }

    @Override
    public void atualizaDuracaoAtendimento(long idAtendimentoInterno, String tempoFormatado, DuracaoAtendimentoTO atendimentoTO) {

    }

    @Override
    public void atualizaAtendimentoCertificacaoTO(AtendimentoCertificacaoTO to) {
        // Updates arriving after the dialog closed are ignored.
        if(dialog.isShowing()) {
            BigDecimal distMax = to.getDistanciaMaxima();
            BigDecimal dist = to.getDistancia();
            // Needs both values; if either is null the certification status is left unchanged.
            if (distMax != null && dist != null) {
                // Strictly less than: a distance of 80 with a maximum of 100 gives the tick, while
                // exactly 100 gives the cross.
                if (dist.compareTo(distMax) < 0) {
                    lblDistMax.setText(AppMessages.get("standard.atendimentov3.certificacao.distancia.maxima.label"));
                    txtDistMax.setText(to.getDistanciaMaxima() != null ? DecimalUtils.formatar(to.getDistanciaMaxima(), 0) + " Metros" : AppMessages.get("standard.atendimentov3.certificacao.distancia.maxima.naodefinida"));
                    statusIcone.setImageResource(R2.drawable.ic_tick);
                    statusMsg.setText("atendimento.certificacaogps.certificado.sucesso");
                    statusMsgObs.setText("");
                    statusIcone.invalidate();
                    statusMsg.invalidate();
                } else {
                    statusIcone.setImageResource(R2.drawable.ic_cross);
                    statusMsg.setText("atendimento.certificacaogps.certificado.falha");
                    statusMsgObs.setText("atendimento.certificacaogps.certificado.falha.mensagem");
                }
            }

            // With a headquarters point, the label shows the distance with zero decimal places
            // followed by " Metros" and refreshes the user's coordinates from the last fix, if
            // there is one.
            if(to.getPossuiPontoSede()) {
                String distmsg;
                if (dist != null) {
                    distmsg = DecimalUtils.formatar(to.getDistancia(), 0) + " Metros";
                    if (pontoGPS != null) setPontoGPSUsuario(pontoGPS.getLatitude(), pontoGPS.getLongitude());
                } else {
                    // No distance computed yet, so the unknown-distance message is used.
                    distmsg = "standard.atendimentov3.certificacao.distancia.desconhecida";
                }
                lblDistancia.setText(AppMessages.get("standard.atendimentov3.certificacao.distancia", new Object[]{distmsg}));
            }else{
                // Without a headquarters point there is no distance to show, only the message
                // saying so.
                lblDistancia.setText("standard.atendimentov3.certificacao.sempontosede");
            }
        }
    }

    @Override
    public void atualizaQtdAtendimentosNFinalizados(Long qtd) {

    }

    /**
     * Lets the activity reach the underlying dialog, for example to check whether it is showing or
     * to dismiss it.
     */
    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Registers this object again after the back key detached it; locationService must already be
     * set by startGPS.
     */
    public void addListenerGPS(){
        locationService.addListener(this);
    }

    public void removerCertificacaoGPS(){

    }
}
