/*
 * Drives a screen that certifies an attendance by GPS, showing a client header, a GPS status row,
 * the maximum allowed distance, the distance to the client's sede and the user's and client's
 * coordinates, and updates them as location fixes and controller results arrive. The constructor
 * registers with the attendance controller, builds the layout through initGUI and starts the
 * location service with this frame as its listener. Each fix is passed to the controller and shown
 * as the user's coordinates. The first fix for a certification without a sede leads to a single
 * prompt to save the current position as the sede. The controller's
 * isDistanciaValidaAtendimentoCertificado verdict selects atualizarSucessoGPS or
 * atualizarCertificacaoFalha, which swap the spinner for an icon and report the outcome to the
 * activity. The inner adapters build the grid cells and assign the shared label, icon and text
 * fields that those update methods write to.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.frame;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationProvider;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsViewTitle;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.gps.impl.PontoGpsUtils;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.activity.AtendimentoCertificadoActivity;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.adapter.AtendimentoCertificacaoViewAdapterAbstract;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.fragment.IniciarAtendimentoFragment;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.util.EIdentificacaoFragmento;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.util.TextViewBuilder;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoEdicaoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoCertificacaoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.DuracaoAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.JustificativaAtendimentoTO;
import com.dorrotec.sim3g.modulo.gps.android.api.ILocationService;
import com.dorrotec.sim3g.modulo.gps.android.api.ILocationServiceListener;
import com.dorrotec.sim3g.modulo.gps.android.api.LocationServiceException;
import com.dorrotec.sim3g.modulo.parceiro.api.IClienteFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.parceirov2.ParceiroTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ClienteTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.DadosIniciaisClienteTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.IClienteFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.to.SemaforoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.List;

/**
 * Acts as listener for two sources: the location service, whose fixes and provider events feed the
 * status row, and the attendance controller, whose certification results feed the distance rows;
 * most controller callbacks are empty here.
 */
public class AtendimentoCertificadoFrame implements ILocationServiceListener,
        IAtendimentoEdicaoFacade.IAtendimentoControllerListener {

    /**
     * Owning activity; every controller, fragment and resource lookup in this class goes through
     * it, so it must be set before initGUI or startGPS run.
     */
    private AtendimentoCertificadoActivity activity;
    /**
     * Obtained from ServiceManager in startGPS and null until then, so addListenerGPS and
     * removerLocationListner depend on startGPS having run first.
     */
    ILocationService locationService;
    /**
     * Latest fix from onLocationChanged, null until the first fix; the sede prompt and
     * atualizarPontoSedeSucesso read it later, so they use whichever fix is current at that
     * moment.
     */
    private Location pontoGPS;
    private LinearLayout root;
    /**
     * The status label, GPS icon and spinner are assigned by
     * AtendimentoCertificacaoStatusGPSGridViewAdapter; the update methods write to them without
     * null checks, so they rely on that adapter having built its cells.
     */
    private TextView lblStatus;
    private ImageView imgViewCliente;
    private ImageView imgGPS;
    private ProgressBar progressGPS;
    private ScrollView scroll;
    /**
     * The four coordinate views are assigned by AtendimentoCertificacaoPontosGPSGridViewAdapter;
     * setPontoGPSUsuario and setPontoGPSCliente skip their work while these are still null.
     */
    private TextView txtLatUser;
    private TextView txtLonUser;
    private TextView txtLatCliente;
    private TextView txtLonCliente;
    /**
     * Assigned by AtendimentoCertificacaoDistanciaMaximaGridViewAdapter and rewritten by
     * atualizarCertificacaoSucesso.
     */
    private TextView txtDistMax;
    private TextView lblDistMax;
    /**
     * Assigned by AtendimentoCertificacaoImagensDistanciaGridViewAdapter with placeholder text,
     * then rewritten by atualizarPontoSedeSucesso or atualizarPontoSedeErro.
     */
    private TextView lblDistancia;
    /**
     * Copied from the activity at construction; setPontoGPSCliente reselects this type in the
     * start fragment each time it shows the client's coordinates.
     */
    private long idTipoAtendimentoAtual;
    /**
     * Becomes true once the sede question has been asked and never returns to false, so the prompt
     * appears at most once per frame, even if the user declines it.
     */
    private boolean perguntou;

    /**
     * The order matters: the activity must be set before initGUI reads it, and startGPS runs last
     * because its failure branch hides root, which initGUI creates. Any exception in these steps
     * goes to AndroidExceptionHandler and the frame is left partly set up.
     */
    public AtendimentoCertificadoFrame(AtendimentoCertificadoActivity atendimentoActivity) {
        try {
            idTipoAtendimentoAtual = atendimentoActivity.getIdTipoAtendimento();
            setActivity(atendimentoActivity);
            getActivity().getController().getEventDelegator().addListener(this);
            perguntou = false;
            atendimentoActivity.setContentView(initGUI());
            getActivity().setExibindoTelaGPS(true);
            // The two numbers are passed unchanged to the location service as its minimum time and
            // distance between updates.
            startGPS(10, 0);
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    /**
     * The row layout is built only while root is null, but a new ScrollView is created and given
     * root on every call. Rows appear top to bottom as header, title, GPS status, maximum
     * distance, distance icons, then coordinates.
     */
    public View initGUI() throws Exception {
        if (root == null){
            root = new LinearLayout(getActivity());
            root.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

            carregarCabecalhoCliente(root);
            carregarTitulo(root);
            carregarLinhaStatusGPS(root);
            carregarLinhaDistanciaMaxima(root);
            carregarInformacoesDaCertificacao(root);
        }
        scroll = new ScrollView(getActivity());
        scroll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        scroll.addView(root);
        return scroll ;
    }

    /**
     * Each carregar method appends one block to root, so the order of the calls in initGUI is the
     * vertical order on screen.
     */
    private void carregarLinhaStatusGPS(LinearLayout root) {
        root.addView(getStatusGPSGridView());
    }

    private void carregarLinhaDistanciaMaxima(LinearLayout root) {
        root.addView(getDistanciaMaximaGridView());
    }

    private void carregarCabecalhoCliente(LinearLayout root) throws Exception {
        root.addView(getCabecalhoCliente());
    }

    private void carregarTitulo(LinearLayout root) {
        root.addView(WsAndroidViewUtil.getSeparatorV(activity, null, null));
        // Cria o título da tela.
        root.addView(new WsViewTitle(activity, null, AppMessages.get("standard.atendimentov3.certificacao.gps.titulo")));
    }

    private void carregarInformacoesDaCertificacao(LinearLayout root) {
        root.addView(getImagensUsuarioClienteGridView());
        root.addView(getInformacoesPosicionamentoGridView());
    }

    /**
     * Converts the fix's doubles to BigDecimal in a PontoGps so PontoGpsUtils can format them; it
     * does nothing until the coordinate views exist, and a fix that arrives before then is not
     * shown.
     */
    private void setPontoGPSUsuario(double latitude, double longitude) {
        if (txtLatUser != null && txtLonUser != null){
            PontoGps ponto = new PontoGps();
            ponto.setLongitude(new BigDecimal(longitude));
            ponto.setLatitude(new BigDecimal(latitude));
            if (ponto.getLatitude() != null) {
                txtLatUser.setText(PontoGpsUtils.latitudeToString(ponto));
            }
            if (ponto.getLongitude() != null) {
                txtLonUser.setText(PontoGpsUtils.longitudeToString(ponto));
            }
        }
    }

    /**
     * Shows the client's stored sede coordinates from the controller's certification record. It
     * needs both that record and the text views; each coordinate is written only when present, so
     * a missing one leaves the cell empty as the adapter created it.
     */
    private void setPontoGPSCliente() throws Exception {
        if (getActivity().getController().getAtendimentoCertificacaoTO() != null){
            if (txtLatCliente != null && txtLonCliente != null){
                // When the start fragment exists, the current attendance type is selected again in
                // it before the coordinates are shown.
                if(getActivity().getTelaIniciarAtendimentoFragment() != null) {
                    getActivity().getTelaIniciarAtendimentoFragment().selecionarTipoAtendimento(getIdTipoAtendimentoAtual());
                }
                AtendimentoCertificacaoTO to = getActivity().getController().getAtendimentoCertificacaoTO();
                PontoGps ponto = new PontoGps();
                ponto.setLongitude(to.getLongitude());
                ponto.setLatitude(to.getLatitude());
                if (ponto.getLatitude() != null) {
                    txtLatCliente.setText(PontoGpsUtils.latitudeToString(ponto));
                }
                if (ponto.getLongitude() != null) {
                    txtLonCliente.setText(PontoGpsUtils.longitudeToString(ponto));
                }
            }
        }
    }

    /**
     * On any failure the whole screen is hidden, the error is logged and a warning dialog closes
     * the screen with a back press. The provider GPS_PROVIDER is the same one onProviderEnabled checks.
     */
    public void startGPS(int minTimeUpdate, int minDistanceUpdate) {
        try {
            // The listener is attached before the service starts, so the frame is already
            // registered when the service begins reporting events.
            locationService = ServiceManager.get(ILocationService.class);
            addListenerGPS();
            locationService.startLocationService(getActivity(), ILocationService.GPS_PROVIDER, minTimeUpdate, minDistanceUpdate, false);
        } catch (Exception e) {
            // Relies on initGUI having already created root; the dialog's button then leaves the
            // screen through the activity's back handling.
            root.setVisibility(View.GONE);
            String mensagem = AppMessages.getString("exception.funcionalidade.inacessivel.nao.possui.gps");
            Log.getLogger(AndroidExceptionHandler.class).error(mensagem, e);
            WsDialog.showAvisoDialog(mensagem,
                    new DialogOnClickListener() {
                        @Override
                        public void onClickHandler(DialogInterface dialog, int which) throws Exception {
                            getActivity().onBackPressed();
                        }
                    });

        }
    }

    /**
     * Passes null as the listener and needs locationService from startGPS, otherwise the call
     * fails with a NullPointerException.
     */
    public void removerLocationListner() throws LocationServiceException {
        locationService.addListener(null);
    }

    /**
     * The provider argument is ignored; success is shown only when the status is AVAILABLE and the
     * controller already judges the distance valid, so an available provider alone changes
     * nothing.
     */
    @Override
    public void onStatusChanged(int provider, int status, Bundle extras) {
        if (status == LocationProvider.AVAILABLE
                && getActivity().getController().isDistanciaValidaAtendimentoCertificado()) {
            atualizarSucessoGPS();
        }
    }

    /**
     * Without a certification record the fix is only stored in pontoGPS. With one, latitude,
     * longitude and altitude go to the controller, the user's coordinates are shown, and the sede
     * question is asked if this is the first time and the record has no sede. Any Throwable,
     * including one from the dialog, is routed to AndroidExceptionHandler.
     */
    @Override
    public void onLocationChanged(Location location) {
        pontoGPS = location;
        try {
            if (getActivity().getController().getAtendimentoCertificacaoTO() != null) {
                getActivity().getController().definirLocalizacaoGPS(pontoGPS.getLatitude(), pontoGPS.getLongitude(),
                        pontoGPS.getAltitude());
                setPontoGPSUsuario(pontoGPS.getLatitude(), pontoGPS.getLongitude());
                if(!perguntou) {
                    if (!getActivity().getController().getAtendimentoCertificacaoTO().getPossuiPontoSede()) {
                        // Set before the dialog is shown, so fixes that arrive while it is open do
                        // not open a second one.
                        perguntou=true;
                        perguntaEGravaPontoSede();
                    }
                }
            }
        } catch (Throwable e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    /**
     * Tracked locations are not used by this screen.
     */
    @Override
    public void onLocationTracked(Location currentBestLocation, String ip) {

	}

    /**
     * Only an OK answer acts. The controller first records the current location as the sede, then
     * receives the GPS fix again, and only then are the client's coordinates refreshed from the
     * updated record. Any other answer does nothing, and since perguntou is already true the
     * question is not asked again.
     */
    public void perguntaEGravaPontoSede(){
        WsDialog.showConfirmation(getActivity(),
                AppMessages.get("standard.atendimentov3.aviso"),
                AppMessages.get("standard.atendimentov3.certificacao.gravarpontosede"),
                new DialogOnResultListener() {
                    @Override
                    public void onResultHandler(EButtonResult result) throws Exception {
                        if (result == EButtonResult.OK) {
                            try {
                                getActivity().getController().definirLocalizacaoComoPontoSede();
                                getActivity().getController().definirLocalizacaoGPS(pontoGPS.getLatitude(),
                                        pontoGPS.getLongitude(), pontoGPS.getAltitude());
                                setPontoGPSCliente();
                            } catch (Throwable e) {
                                WsDialog.showErroDialog(
                                        getActivity(),
                                        AppMessages.get("standard.atendimentov3.msg.certificacao.gps.erro.ponto.sede"));
                                AndroidExceptionHandler.handle(e);
                            }
                        }
                    }
                });
    }

    /**
     * Matches only GPS_PROVIDER, the same provider startGPS requests, and still requires the
     * controller's distance check before showing success.
     */
    @Override
    public void onProviderEnabled(int provider) {
        if (provider == ILocationService.GPS_PROVIDER && getActivity().getController().isDistanciaValidaAtendimentoCertificado()) {
            atualizarSucessoGPS();
        }
    }

    /**
     * Called from onStatusChanged, onProviderEnabled and certificarPonto, so the activity's
     * success action can run more than once for one screen. This method does not hide the spinner;
     * certificarPonto does that through atualizarCertificacaoSucesso before calling it.
     */
    public void atualizarSucessoGPS() {
        imgGPS.setImageResource(R2.drawable.ic_atendimento_certificado);
        lblStatus.setText(AppMessages.get("standard.atendimentov3.certificacao.atendimento.certificado"));
        imgGPS.invalidate();
        lblStatus.invalidate();
        activity.atendimentoCertificadoSucessoAction();
    }

    /**
     * Disabling a provider leaves the screen unchanged.
     */
    @Override
    public void onProviderDisabled(int provider) {
    }

    /**
     * Only the success flag is read. On success the status changes to searching with the spinner
     * showing; on failure the system location settings screen opens so the user can enable a
     * source.
     */
    @Override
    public void onProviderServiceStatusChanged(int workingProvider, int started, boolean success) {
        if (success) {
            atualizarProcurandoPonto();
        } else {
            Intent gpsOptionsIntent = new Intent(
                    android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            getActivity().iniciarActivity(gpsOptionsIntent);
        }
    }

    /**
     * Returns the status row to its waiting state, as at construction: the icon is hidden and the
     * spinner is shown.
     */
    private void atualizarProcurandoPonto() {
        lblStatus.setText(AppMessages.get("standard.atendimentov3.procurando.ponto"));
        reinicializandoEstadoGPS();
    }

    /**
     * Updates the distance label from the sede state, then always runs certificarPonto. Without a
     * sede the failure state is applied first, and certificarPonto may then switch it to success
     * or apply the failure a second time, depending on the controller.
     */
    public void atualizaAtendimentoCertificacaoTO(AtendimentoCertificacaoTO to) {
        if (to.getPossuiPontoSede()) {
            atualizarPontoSedeSucesso(to);
        } else {
            atualizarPontoSedeErro();
        }
        certificarPonto(to);
    }

    /**
     * Having no sede counts as a certification failure, so the failure icon, label and activity
     * callback follow the message.
     */
    private void atualizarPontoSedeErro() {
        lblDistancia.setText(AppMessages.get("standard.atendimentov3.certificacao.sempontosede"));
        atualizarCertificacaoFalha();
    }

    /**
     * A distance is formatted with no decimals plus "m", so 250 becomes "250m". The user's
     * coordinates are refreshed from the last GPS fix only in that case.
     */
    private void atualizarPontoSedeSucesso(AtendimentoCertificacaoTO to) {
        String distancia;
        if(to.getDistancia() != null) {
            distancia = DecimalUtils.formatar(to.getDistancia(), 0) + "m";
            if (pontoGPS != null) setPontoGPSUsuario(pontoGPS.getLatitude(), pontoGPS.getLongitude());
        } else {
            distancia = "standard.atendimentov3.certificacao.distancia.desconhecida";
        }
        lblDistancia.setText(AppMessages.get("standard.atendimentov3.certificacao.distancia", distancia));
        // Ends the spinner even though success or failure is not yet decided; certificarPonto,
        // which runs next, sets the icon.
        alteracaoNoEstadoGPS();
    }

    /**
     * The verdict comes from the controller, not from the distances in the record. On success the
     * maximum distance row is refreshed before the success icon and callback; otherwise the
     * failure state is shown.
     */
    private void certificarPonto(AtendimentoCertificacaoTO to) {
        if (getActivity().getController().isDistanciaValidaAtendimentoCertificado()) {
            atualizarCertificacaoSucesso(to);
            atualizarSucessoGPS();
        } else {
            atualizarCertificacaoFalha();
        }
    }

    /**
     * Uses the same format as the maximum distance adapter: no decimals plus "m", so 300 becomes
     * "300m"; with no maximum the undefined message is shown.
     */
    private void atualizarCertificacaoSucesso(AtendimentoCertificacaoTO to) {
        lblDistMax.setText(AppMessages.get("standard.atendimentov3.certificacao.distancia.maxima.label"));
        lblDistMax.invalidate();
        txtDistMax.setText( to.getDistanciaMaxima() != null? DecimalUtils.formatar(to.getDistanciaMaxima(), 0)+"m" : AppMessages.get("standard.atendimentov3.certificacao.distancia.maxima.naodefinida"));
        txtDistMax.invalidate();
        alteracaoNoEstadoGPS();
    }

    /**
     * Sets the failure icon and label, shows the icon in place of the spinner, then tells the
     * activity that certification failed.
     */
    private void atualizarCertificacaoFalha() {
        imgGPS.setImageResource(R2.drawable.ic_atendimento_certificacao_gps_falha);
        lblStatus.setText(AppMessages.get("standard.atendimentov3.msg.certificacao.gps.certificado.falha"));
        alteracaoNoEstadoGPS();
        activity.atendimentoCertificadoFalhaAction();
    }

    /**
     * The icon and the spinner share the status cell and are never visible together: this method
     * shows the icon, and reinicializandoEstadoGPS shows the spinner.
     */
    private void alteracaoNoEstadoGPS() {
        progressGPS.setVisibility(View.GONE);
        imgGPS.setVisibility(View.VISIBLE);
    }

    private void reinicializandoEstadoGPS() {
        progressGPS.setVisibility(View.VISIBLE);
        imgGPS.setVisibility(View.GONE);
    }

    /**
     * Needs locationService from startGPS; startGPS calls this just before starting the service.
     */
    public void addListenerGPS(){
        locationService.addListener(this);
    }

    public AtendimentoCertificadoActivity getActivity() {
        return activity;
    }

    public void setActivity(AtendimentoCertificadoActivity activity) {
        this.activity = activity;
    }

    /**
     * Client data comes from the start fragment's screen when that fragment exists. Otherwise a
     * client facade is created for the current user, given empty listener callbacks, and has the
     * client, branch and local of the activity selected before its initial data is read. The
     * header is an icon beside a column of name, fantasy name and local, with a separator below.
     */
    private View getCabecalhoCliente() throws Exception {
        IniciarAtendimentoFragment fragment = (IniciarAtendimentoFragment) getActivity().getFactory().getFragment(EIdentificacaoFragmento.FRAGMENTO_ATENDIMENTO);
        DadosIniciaisClienteTO dadosIniciaisClienteTO;
        if(fragment != null) {
            dadosIniciaisClienteTO = fragment.getTelaIniciarAtendimento().getDadosIniciaisClienteTO();
            fragment.getTelaIniciarAtendimento().getDadosIniciaisAtendimentoTO();
        } else {
            getActivity().getController().getDadosIniciaisAtendimentoTO();
            IClienteFacadeFactory clienteFacadeFactory = ServiceManager.get(IClienteFacadeFactory.class);
            IClienteFacade clienteFacade = clienteFacadeFactory.create(getActivity().getIdUsuario());
            clienteFacade.getEventDelegator().addListener(new IClienteFacade.IClienteControllerListener() {
                @Override public void atualizaLocalSelecionado(String idLocal) throws Exception {}
                @Override public void atualizaClienteSelecionado(ClienteTO to) {}
                @Override public void atualizaResultadoPesquisaClientes(List<ClienteTO> clientes, long quantidadePesquisa, long quantidadeTotal) {}
                @Override public void atualizarResultadoPesquisa(List<ParceiroTO> clientes) {}
                @Override public void atualizaGruposParceiro(List<ComboTO> grupos) {}
            });
            // Only the client id is meaningful here; the remaining constructor arguments are
            // filled with empty strings, the current date and true.
            final ClienteTO clienteTO = new ClienteTO(getActivity().getIdCliente(), "", "", "", DateUtil.newDate(), true);
            clienteFacade.selecionarCliente(clienteTO);
            clienteFacade.selecionarFilial(String.valueOf(getActivity().getIdUnidade()));
            // The local id is turned into a String by concatenating it with an empty string.
            clienteFacade.selecionaLocal("" + getActivity().getIdLocal());
            dadosIniciaisClienteTO = clienteFacade.getDadosIniciaisClienteTO();
        }

        WsLinearLayout layRoot = new WsLinearLayout(getActivity());
        layRoot.setOrientation(LinearLayout.VERTICAL);

        WsLinearLayout layGeral = new WsLinearLayout(activity);
        layGeral.setOrientation(WsLinearLayout.HORIZONTAL);
        layGeral.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
        layGeral.setClickable(true);
        layGeral.setGravity(Gravity.CENTER_VERTICAL);

        // Cria o ImageView com o ícone do cliente.
        imgViewCliente = new ImageView(activity);
        imgViewCliente.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imgViewCliente.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_atendimento_cliente));
        imgViewCliente.setPadding(8, 8, 8, 8);
        layGeral.addView(imgViewCliente);

        // Cria o layout para os dados do cliente.
        WsLinearLayout layCliente = new WsLinearLayout(activity);
        layCliente.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_WRAPWIDTH_WRAPHEIGHT_1F);
        layCliente.setOrientation(LinearLayout.VERTICAL);
        layCliente.setPadding(dpi(5), dpi(5), dpi(5), dpi(5));
        // TextView nome.
        layCliente.addView(new TextViewBuilder(getActivity()).setLabel(getLabel(dadosIniciaisClienteTO.getCliente().getNomeCliente())).aplicarFormatacaoNegrito().setTextFontSize(16f));
        // TextView nome fantasia.
        layCliente.addView(new TextViewBuilder(getActivity()).setLabel(getLabel(dadosIniciaisClienteTO.getCliente().getNomeFantasia())).habilitarMultiplasLinhas().setTextFontSize(12f));
        // TextView local.
        layCliente.addView(new TextViewBuilder(getActivity()).setLabel(getLabel(getDescricacaoCompletaLocalAtual(dadosIniciaisClienteTO))).habilitarSingleLine().setTextFontSize(12f));

        layGeral.addView(layCliente);

        layRoot.addView(layGeral);
        layRoot.addView(WsAndroidViewUtil.getSeparatorV(getActivity(), 3, null));
        layRoot.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
        return layRoot;
    }

    /**
     * Treats both null and the literal word "null" in any case as missing; for example "NULL" and
     * null both give "", while "Fazenda" is returned unchanged.
     */
    private String getLabel(final String texto) {
        return (texto == null || texto.compareToIgnoreCase("null") == 0 ? "" : texto);
    }

    /**
     * The selected local in the client data only decides whether anything is shown; the text
     * itself comes from the controller's description of the selected local.
     */
    private String getDescricacaoCompletaLocalAtual(DadosIniciaisClienteTO dadosIniciaisClienteTO) {
        String local = dadosIniciaisClienteTO.getLocalSelecionado();
        return local != null ? getActivity().getController().getDadosDoLocalSelecionado() : "";
    }

    /**
     * These controller callbacks are left empty; this screen reacts only to certification results
     * and GPS events.
     */
    @Override
    public void updateAtendimentoTO(AtendimentoTO atendimentoTO) { }

    @Override
    public void updatePermissaoTarefas(boolean isPossuiPermissao) { }

    @Override
    public void atualizaJustificativa(JustificativaAtendimentoTO justificativaAtendimentoTO) { }

    @Override
    public void atualizaLocalSelecionado(String localSelecionado) { }

    @Override
    public void atualizaContatos(List<ComboTO> listContatos) { }

    @Override
    public void atualizaBloqueios(SemaforoTO descricaoBloqueio) { }

    @Override
    public void habilitaSelecionarLocal(boolean isPossuiLocais) { }

    @Override
    public void atualizaDuracaoAtendimento(long idAtendimento, String duracaoAtendimentoStr, DuracaoAtendimentoTO duracaoAtendimentoTO) { }

    @Override
    public void atualizaJustificativas(List<JustificativaAtendimentoTO> listJustificativas) { }

    @Override
    public void removerCertificacaoGPS() { }

    @Override
    public void atendimentoGravado(long idAtendimentoSalvo) { }

    /**
     * Each grid method below pairs one adapter with a new three-column grid from getGridView and
     * passes it to WsAndroidViewUtil.desabilitaView; all differ only in the adapter and so in the
     * cells shown.
     */
    public GridView getDistanciaMaximaGridView() {
        AtendimentoCertificacaoDistanciaMaximaGridViewAdapter gvAdapter = new AtendimentoCertificacaoDistanciaMaximaGridViewAdapter();
        TresColunasGridView gv = getGridView();
        gv.setAdapter(gvAdapter);
        WsAndroidViewUtil.desabilitaView(gv);
        return gv;
    }

    public GridView getStatusGPSGridView() {
        AtendimentoCertificacaoStatusGPSGridViewAdapter gvAdapter = new AtendimentoCertificacaoStatusGPSGridViewAdapter();
        TresColunasGridView gv = getGridView();
        gv.setAdapter(gvAdapter);
        WsAndroidViewUtil.desabilitaView(gv);
        return gv;
    }

    public GridView getImagensUsuarioClienteGridView() {
        AtendimentoCertificacaoImagensDistanciaGridViewAdapter gvAdapter = new AtendimentoCertificacaoImagensDistanciaGridViewAdapter();
        TresColunasGridView gv = getGridView();
        gv.setAdapter(gvAdapter);
        WsAndroidViewUtil.desabilitaView(gv);
        return gv;
    }

    public GridView getInformacoesPosicionamentoGridView() {
        AtendimentoCertificacaoPontosGPSGridViewAdapter gvAdapter = new AtendimentoCertificacaoPontosGPSGridViewAdapter();
        TresColunasGridView gv = getGridView();
        gv.setAdapter(gvAdapter);
        WsAndroidViewUtil.desabilitaView(gv);
        return gv;
    }

    /**
     * Three columns stretched to share the full width with centred content, so each adapter's
     * views fill rows three cells wide.
     */
    private TresColunasGridView getGridView() {
        TresColunasGridView gv = new TresColunasGridView(getActivity());
        gv.setLayoutParams(new GridView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
        gv.setNumColumns(3);
        gv.setColumnWidth(AbsListView.LayoutParams.MATCH_PARENT);
        gv.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        gv.setGravity(Gravity.CENTER);
        return gv;
    }


    /**
     * Builds the status row: status label, an empty middle cell, and a cell holding the GPS icon
     * and spinner. Heights follow the client icon so the row lines up with the icon row below.
     */
    public class AtendimentoCertificacaoStatusGPSGridViewAdapter extends AtendimentoCertificacaoViewAdapterAbstract {

        @Override
        public void initGUI() {
            new TextViewBuilder(getActivity());

            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds the decode reads only the drawable's size without creating a
            // bitmap, so outHeight gives the icon height cheaply.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(getActivity().getResources(), R2.drawable.ic_atendimento_cliente, options);
            final int imageHeight = options.outHeight;

            LinearLayout lytStatus = new LinearLayout(getActivity());
            lytStatus.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, imageHeight));

            lblStatus =
                    new TextViewBuilder(getActivity()).setLabel(AppMessages.get("standard.atendimentov3.gps.desativado")).alinharCentro()
                            .aplicarFormatacaoNegrito().setTextFontSize(16f);
            lblStatus.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, imageHeight));

            // The icon starts hidden with a cancel image and the spinner starts visible and
            // indeterminate, so the row shows a searching state until a result swaps them.
            imgGPS = new ImageView(getActivity());
            imgGPS.setImageResource(R2.drawable.ic_mono_cancelar);
            imgGPS.setVisibility(View.GONE);
            imgGPS.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, imageHeight));

            progressGPS = new ProgressBar(getActivity(), null, android.R.attr.progressBarStyleInverse);
            progressGPS.setIndeterminate(true);
            progressGPS.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, imageHeight));

            lytStatus.setGravity(Gravity.CENTER);

            lytStatus.addView(imgGPS);
            lytStatus.addView(progressGPS);


            views.add(lblStatus);
            views.add(new TextViewBuilder(getActivity()).setLabel("").alinharEsquerda());
            views.add(lytStatus);
        }
    }

    /**
     * Builds the coordinate grid row by row: user latitude, latitude label, client latitude; then
     * user longitude, longitude label, client longitude; then a row of three blank cells. User
     * cells show the undetermined text until the first fix, and client cells start empty.
     */
    public class AtendimentoCertificacaoPontosGPSGridViewAdapter extends AtendimentoCertificacaoViewAdapterAbstract {

        @Override
        public void initGUI() {

            TextView lblLatitude =
                    new TextViewBuilder(getActivity()).setLabel(AppMessages.get("standard.atendimentov3.gps.form.latitude.label")).alinharCentro()
                            .aplicarFormatacaoNegrito().setTextFontSize(16f).habilitarSingleLine();
            txtLatUser =
                    new TextViewBuilder(getActivity()).setLabel(AppMessages.get("standard.atendimentov3.certificacao.gps.indeterminado")).alinharCentro()
                            .setTextFontSize(16f).habilitarSingleLine();
            txtLatCliente =
                    new TextViewBuilder(getActivity()).setLabel("").alinharCentro()
                            .setTextFontSize(16f).habilitarSingleLine();

            TextView lblLongitude =
                    new TextViewBuilder(getActivity()).setLabel(AppMessages.get("standard.atendimentov3.gps.form.longitude.label")).alinharCentro()
                            .aplicarFormatacaoNegrito().setTextFontSize(16f).habilitarSingleLine();
            txtLonUser =
                    new TextViewBuilder(getActivity()).setLabel(AppMessages.get("standard.atendimentov3.certificacao.gps.indeterminado")).alinharCentro()
                            .setTextFontSize(16f).habilitarSingleLine();
            txtLonCliente =
                    new TextViewBuilder(getActivity()).setLabel("").alinharCentro()
                            .setTextFontSize(16f).habilitarSingleLine();

            views.add(txtLatUser);
            views.add(lblLatitude);
            views.add(txtLatCliente);
            views.add(txtLonUser);
            views.add(lblLongitude);
            views.add(txtLonCliente);
            views.add(new TextViewBuilder(getActivity()).setLabel(""));
            views.add(new TextViewBuilder(getActivity()).setLabel(""));
            views.add(new TextViewBuilder(getActivity()).setLabel(""));

            // Runs after all four coordinate views are assigned, because setPontoGPSCliente does
            // nothing while they are null; a failure is logged without its exception and the
            // client cells stay empty.
            try {
                setPontoGPSCliente();
            } catch (Exception e) {
                Log.getLogger(getClass()).error("Erro ao atualizar o ponto sede.");
            }
        }
    }

    /**
     * Builds the row with the user icon, the distance label and the client icon. The distance cell
     * uses the client icon height so the text is centred on the icons.
     */
    public class AtendimentoCertificacaoImagensDistanciaGridViewAdapter extends AtendimentoCertificacaoViewAdapterAbstract {

        @Override
        public void initGUI() {
            TextViewBuilder textViewBuilder = new TextViewBuilder(getActivity());

            // Pega a altura do ícone de cliente.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(getActivity().getResources(), R2.drawable.ic_atendimento_cliente, options);
            final int imageHeight = options.outHeight;

            // Célula Com o ícone do usuário.
            LinearLayout lytCoordUsuario = new LinearLayout(getActivity());
            lytCoordUsuario.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, GridView.LayoutParams.MATCH_PARENT));
            lytCoordUsuario.setOrientation(LinearLayout.VERTICAL);
            lytCoordUsuario.setGravity(Gravity.CENTER);

            WsLabel lblUsuario = new WsLabel(getActivity(), AppMessages.get("standard.atendimentov3.certificacao.gps.profissional"));
            ImageView imgUsuario = new ImageView(getActivity());
            imgUsuario.setImageResource(R2.drawable.ic_atendimento_cliente);

            lytCoordUsuario.addView(imgUsuario);
            lytCoordUsuario.addView(lblUsuario);

            // Célula com o label da distância.
            LinearLayout lytLabelDistancia = new LinearLayout(getActivity());
            lytLabelDistancia.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, imageHeight));
            lytLabelDistancia.setOrientation(LinearLayout.HORIZONTAL);
            lytLabelDistancia.setGravity(Gravity.CENTER);

            // The starting text depends on whether the certification record already has a sede;
            // without a record or a sede it shows the no-sede message, and both texts are replaced
            // once atualizaAtendimentoCertificacaoTO runs.
            if(getActivity().getController().getAtendimentoCertificacaoTO() != null &&
                    getActivity().getController().getAtendimentoCertificacaoTO().getPossuiPontoSede()){
                lblDistancia = textViewBuilder.setLabel(AppMessages.get("atendimento.certificacao.distancia",
                                "atendimento.certificacao.distancia.desconhecida", "")).alinharCentro()
                                .aplicarFormatacaoNegrito().setTextFontSize(16f);
            } else {
                lblDistancia =
                        textViewBuilder.setLabel(AppMessages.get("standard.atendimentov3.certificacao.sempontosede"))
                                .alinharCentro().aplicarFormatacaoNegrito().setTextFontSize(16f);
            }

            lytLabelDistancia.addView(lblDistancia);

            // Célula com o ícone do cliente.
            LinearLayout lytCoordCliente = new LinearLayout(getActivity());
            lytCoordCliente.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, GridView.LayoutParams.MATCH_PARENT));
            lytCoordCliente.setOrientation(LinearLayout.VERTICAL);
            lytCoordCliente.setGravity(Gravity.CENTER);

            WsLabel lblCliente = new WsLabel(getActivity(), AppMessages.get("cliente"));
            ImageView imgCliente = new ImageView(getActivity());
            imgCliente.setImageResource(R2.drawable.ic_atendimento_cliente);

            lytCoordCliente.addView(imgCliente);
            lytCoordCliente.addView(lblCliente);

            views.add(lytCoordUsuario);
            views.add(lytLabelDistancia);
            views.add(lytCoordCliente);
        }
    }

    /**
     * Shows the maximum allowed distance from the certification record, with a blank middle cell.
     * A value of 150 becomes "150m"; when there is no record or no maximum, the undefined message
     * is shown.
     */
    public class AtendimentoCertificacaoDistanciaMaximaGridViewAdapter extends AtendimentoCertificacaoViewAdapterAbstract {

        @Override
        public void initGUI() {

            BigDecimal distanciaMax = null;

            if (getActivity().getController().getAtendimentoCertificacaoTO() != null){
                distanciaMax = getActivity().getController().getAtendimentoCertificacaoTO().getDistanciaMaxima();
            }
            String textoDistanciaMax = distanciaMax!= null? DecimalUtils.formatar(distanciaMax, 0)+"m" : AppMessages.get("standard.atendimentov3.certificacao.distancia.maxima.naodefinida");

            lblDistMax =
                    new TextViewBuilder(getActivity()).setLabel(AppMessages.get("standard.atendimentov3.certificacao.distancia.maxima.label")).alinharCentro()
                            .aplicarFormatacaoNegrito().setTextFontSize(16f);
            txtDistMax =
                    new TextViewBuilder(getActivity()).setLabel(textoDistanciaMax).alinharCentro()
                            .aplicarFormatacaoNegrito().setTextFontSize(16f);

            // Ten pixels of vertical padding, not density-scaled like the header's dpi padding.
            lblDistMax.setPadding(0, 10, 0, 10);
            txtDistMax.setPadding(0, 10, 0, 10);

            views.add(lblDistMax);
            views.add(new TextViewBuilder(getActivity()).setLabel("").alinharEsquerda());
            views.add(txtDistMax);
        }
    }


    /**
     * Classe usada para a criação do gridview de certificação.
     */
    public class TresColunasGridView extends GridView{

        public TresColunasGridView(Context context) {
            super(context);
        }

    }

    /**
     * Passes the value through WsAndroidViewConfiguration.calculaPixelsToDpi for this activity and
     * truncates the result to int; the header uses it for the client column's padding.
     */
    public int dpi(int value) {
        return (int)WsAndroidViewConfiguration.calculaPixelsToDpi(activity, value);
    }

    /**
     * Track service changes and the count of unfinished attendances do not affect this screen.
     */
    @Override
    public void onTrackServiceStatusChanged(int stopped, Bundle bundle) {

    }

    @Override
    public void atualizaQtdAtendimentosNFinalizados(Long qtd) {

    }

    /**
     * Read by setPontoGPSCliente to reselect the type in the start fragment; changing it with the
     * setter alters which type is reselected on the next refresh of the client's coordinates.
     */
    public long getIdTipoAtendimentoAtual() {
        return idTipoAtendimentoAtual;
    }

    public void setIdTipoAtendimentoAtual(long idTipoAtendimentoAtual) {
        this.idTipoAtendimentoAtual = idTipoAtendimentoAtual;
    }
}
