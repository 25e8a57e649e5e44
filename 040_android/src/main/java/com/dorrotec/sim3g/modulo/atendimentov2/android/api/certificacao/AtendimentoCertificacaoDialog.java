/*
 * Shows a full-screen dialog that certifies a service visit by GPS, comparing the device's
 * position with the client's registered ponto sede and reporting whether the distance is
 * acceptable. The constructor builds the view, shows it, registers this object with the
 * controller's event delegator and with the location service, then starts GPS capture. Location
 * fixes arrive in onLocationChanged, which forwards them to the controller. The controller answers
 * through atualizaAtendimentoCertificacaoTO, which updates the distance label and the certified or
 * failed status. The view fields are assigned inside the inner grid adapters and then read by the
 * status methods, and if no ponto sede exists the first fix asks once whether to record the
 * current position as one.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.certificacao;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationProvider;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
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
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.frame.widget.ButtonBar;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.util.EIdentificacaoFragmento;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.util.TextViewBuilder;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoEdicaoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoCertificacaoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.DuracaoAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.JustificativaAtendimentoTO;
import com.dorrotec.sim3g.modulo.gps.android.api.ILocationService;
import com.dorrotec.sim3g.modulo.gps.android.api.ILocationServiceListener;
import com.dorrotec.sim3g.modulo.parceiro.api.to.DadosIniciaisClienteTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.SemaforoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.List;

/**
 * Acts both as a GPS listener and as a controller listener, so both services can call back into
 * the same dialog state.
 */
public class AtendimentoCertificacaoDialog implements ILocationServiceListener, IAtendimentoEdicaoFacade.IAtendimentoControllerListener {

    /**
     * Owning activity. It supplies the controller, the fragment factory, resources, and the flag
     * that says whether the GPS screen is showing.
     */
    private AtendimentoCertificadoActivity activity;

    /**
     * The Android dialog hosting the whole view. Its isShowing state gates the location and
     * controller callbacks.
     */
    private Dialog dialog;
    /**
     * These widget fields are filled in lazily by the inner adapters' initGUI methods. The update
     * methods dereference most of them without null checks, so those adapters must have built
     * their views first.
     */
    private ScrollView scroll;
    private ProgressBar progressGPS;
    private ImageView imgViewCliente;
    private ImageView imgGPS;
    private TextView txtLatCliente;
    private TextView txtLonCliente;
    private TextView txtLatUser;
    private TextView txtLonUser;
    private TextView lblDistMax;
    private TextView lblDistancia;
    private TextView txtDistMax;
    private TextView lblStatus;

    /**
     * Last fix received while the dialog was showing. perguntaEGravaPontoSede reads it when saving
     * the ponto sede.
     */
    private Location pontoGPS;

    /**
     * Set after the first prompt to save the ponto sede, so each dialog instance asks at most
     * once, however many fixes arrive.
     */
    private boolean perguntou;

    /**
     * Service type captured from the activity at construction. setPontoGPSCliente uses it to
     * reselect the type on the start fragment.
     */
    private long idTipoAtendimentoAtual;

    /**
     * Cached root view, so repeated initGUI calls return the same tree instead of rebuilding
     * widgets and reassigning the fields.
     */
    private LinearLayout root;

    public AtendimentoCertificacaoDialog(AtendimentoCertificadoActivity atendimentoActivity) {
        // Reads the type id before anything else, because building the view runs
        // setPontoGPSCliente, which needs it.
        this.idTipoAtendimentoAtual = atendimentoActivity.getIdTipoAtendimento();
        setActivity(atendimentoActivity);
        // Registering with the event delegator is what routes controller updates into
        // atualizaAtendimentoCertificacaoTO.
        getActivity().getController().getEventDelegator().addListener(this);
        this.perguntou = false;
        // android.R.style.Theme makes the dialog cover the screen, and the title bar is removed
        // before content is set, as Android requires requestWindowFeature to come before
        // setContentView.
        this.dialog = new Dialog(getActivity(), android.R.style.Theme);
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.configureActions();

        // Building the view here runs every adapter's initGUI, which assigns the widget fields
        // used by the GPS callbacks started below.
        dialog.setContentView(initGUI());

        dialog.show();
        // Paired with the dismiss listener in configureActions, which resets this flag to false.
        getActivity().setExibindoTelaGPS(true);

        // Inicio do servico de captura da posicao atual do GPS.
        this.startGPS(10, 0);

    }

    /**
     * Inicializacao dos componentes da GUI.
     *
     */
    public View initGUI() {
        // The build runs only once. The order of the carregar calls is the top-to-bottom order of
        // sections on screen: menu bar, client header, title, GPS status, maximum distance,
        // user/distance/client images, then the coordinate grid.
        if (root == null) {
            root = new LinearLayout(getActivity());
            root.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

            this.carregarMenuBar(root);
            this.carregarCabecalhoCliente(root);
            this.carregarTitulo(root);
            this.carregarLinhaStatusGPS(root);
            this.carregarLinhaDistanciaMaxima(root);
            this.carregarInformacoesDaCertificacao(root);
        }
        return root;
    }

    /**
     * Builds the top bar with the app icon and a title made of two message keys joined by " - ",
     * both placed on the bar's left side.
     */
    private void carregarMenuBar(LinearLayout root) {
        ImageView logo = new ImageView(getActivity());
        logo.setImageResource(R2.drawable.icon);
        final String strTitulo = AppMessages.get("standard.atendimentov3.visao.titulo") + " - " + AppMessages.get("standard.atendimentov3.titulo");
        TextViewBuilder titulo = new TextViewBuilder(getActivity()).setLabel(strTitulo).aplicarFormatacaoNormal().setTextFontSize(18.0f);
        final ButtonBar buttonBar = new ButtonBar(getActivity());
        buttonBar.addViewEsquerda(logo);
        buttonBar.addViewEsquerda(titulo);
        root.addView(buttonBar.getRootView());
    }


    /**
     * Installs the key and dismiss handlers. It must run before show so the handlers are present
     * when the dialog appears.
     */
    private void configureActions() {
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
                // Reacts only on key release, so one back press is handled once rather than on
                // both down and up.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (locationService != null) {
                            // On back, hands the location service null through addListener before
                            // the dialog closes.
                            locationService.addListener(null);
                        }
                    }
                }
                // Returning false leaves the back key unconsumed, so the dialog still performs its
                // default back handling.
                return false;
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clears the flag set in the constructor, on every form of dismissal.
                getActivity().setExibindoTelaGPS(false);
            }
        });
    }

    /*
     * ###########################################################################
     * Rotinas para montar a interface da tela inicial.
     * ###########################################################################
     */


    /**
     * Status dos GPS.
     */
    private void carregarLinhaStatusGPS(LinearLayout root) {
        // The status grid creates lblStatus, imgGPS and progressGPS.
        root.addView(getStatusGPSGridView());
    }

    /**
     * Distancia máxima
     */
    private void carregarLinhaDistanciaMaxima(LinearLayout root) {
        // The maximum-distance grid creates lblDistMax and txtDistMax.
        root.addView(getDistanciaMaximaGridView());
    }

    private void carregarCabecalhoCliente(LinearLayout root) {
        // The client header is built from the start fragment's client data; see
        // getCabecalhoCliente.
        root.addView(getCabecalhoCliente());
    }

    /**
     * Titulo.
     */
    private void carregarTitulo(LinearLayout root) {
        // A separator followed by a section title bar.
        root.addView(WsAndroidViewUtil.getSeparatorV(activity, null, null));
        root.addView(new WsViewTitle(activity, null, AppMessages.get("standard.atendimentov3.certificacao.gps.titulo")));
    }

    /**
     * Informacoes sobre a certificacao do atendimento.
     */
    private void carregarInformacoesDaCertificacao(LinearLayout root) {
        // The images grid creates lblDistancia. The positioning grid creates the four coordinate
        // text views and then fills in the client coordinates.
        root.addView(getImagensUsuarioClienteGridView());
        root.addView(getInformacoesPosicionamentoGridView());
    }

    /**
     * Writes the device coordinates into the user column. It does nothing if the coordinate grid
     * has not been built yet.
     */
    private void setPontoGPSUsuario(double latitude, double longitude) {

        if (txtLatUser != null && txtLonUser != null) {
            // The doubles are wrapped in BigDecimal because PontoGpsUtils formats a PontoGps,
            // whose coordinates are BigDecimal.
            PontoGps ponto = new PontoGps();
            ponto.setLongitude(new BigDecimal(longitude));
            ponto.setLatitude(new BigDecimal(latitude));
            if (ponto.getLatitude() != null)
                txtLatUser.setText(PontoGpsUtils.latitudeToString(ponto));
            if (ponto.getLongitude() != null)
                txtLonUser.setText(PontoGpsUtils.longitudeToString(ponto));
        }
    }


    /**
     * Copies the client coordinates from the controller's certification TO into the client column.
     * It runs only when that TO exists and both text views are built.
     */
    private void setPontoGPSCliente() throws Exception {

        if (getActivity().getController().getAtendimentoCertificacaoTO() != null && txtLatCliente != null && txtLonCliente != null) {
            final IniciarAtendimentoFragment f = getActivity().getTelaIniciarAtendimentoFragment();
            // Reselects the current service type on the start fragment before reading the
            // coordinates, using the id captured at construction.
            f.selecionarTipoAtendimento(getIdTipoAtendimentoAtual());

            AtendimentoCertificacaoTO to = getActivity().getController().getAtendimentoCertificacaoTO();
            PontoGps ponto = new PontoGps();
            ponto.setLongitude(to.getLongitude());
            ponto.setLatitude(to.getLatitude());

            // Each coordinate is written only when present, so a TO with no latitude or longitude
            // leaves that cell at its initial empty text.
            if (ponto.getLatitude() != null)
                txtLatCliente.setText(PontoGpsUtils.latitudeToString(ponto));
            if (ponto.getLongitude() != null)
                txtLonCliente.setText(PontoGpsUtils.longitudeToString(ponto));
        }

    }


    /**
     * Location service reference. It is null until startGPS runs.
     */
    ILocationService locationService;

    public void startGPS(int minTimeUpdate, int minDistanceUpdate) {
        // locationService is set only here, and addListenerGPS and the back key handler depend on
        // it. GPS_PROVIDER, passed to startLocationService below, is the key onProviderEnabled
        // checks for.
        locationService = ServiceManager.get(ILocationService.class);
        // Registers before starting the service so the first status and location callbacks reach
        // this dialog.
        locationService.addListener(this);

        // Iniciando o servico de captura da posicao atual do GPS.
        locationService.startLocationService(getActivity(), ILocationService.GPS_PROVIDER, minTimeUpdate, minDistanceUpdate, false);


    }


    /**
     * Marks GPS as succeeded when the provider reports AVAILABLE. Other status values are ignored.
     */
    @Override
    public void onStatusChanged(final int providerKey, final int status, final Bundle extras) {
        if (status == LocationProvider.AVAILABLE) {
            atualizarSucessoGPS();
        }

    }

    @Override
    public void onLocationChanged(final Location location) {
        // Fixes arriving after the dialog has closed are dropped, so a late callback does not push
        // locations to the controller.
        if (dialog.isShowing()) {
            this.pontoGPS = location;
            try {
                // Without a certification TO there is nothing to certify, so the fix is stored but
                // not forwarded.
                if (getActivity().getController().getAtendimentoCertificacaoTO() != null) {
                    // Sending the fix to the controller is what triggers its recalculation and the
                    // later atualizaAtendimentoCertificacaoTO callback.
                    getActivity().getController().definirLocalizacaoGPS(pontoGPS.getLatitude(), pontoGPS.getLongitude(), pontoGPS.getAltitude());
                    setPontoGPSUsuario(pontoGPS.getLatitude(), pontoGPS.getLongitude());
                    // Asks only once per dialog, and only when the TO has no ponto sede. perguntou
                    // is set before showing the prompt so a following fix cannot open a second
                    // one.
                    if (!this.perguntou && !getActivity().getController().getAtendimentoCertificacaoTO().getPossuiPontoSede()) {
                        this.perguntou = true;
                        this.perguntaEGravaPontoSede();
                    }
                }
            } catch (Throwable e) {
                // Any failure here, including a missing controller value, is passed to the shared
                // handler rather than propagating into the location service.
                AndroidExceptionHandler.handle(e);
            }
        }
    }


    //Gravando ponto sede
    public void perguntaEGravaPontoSede() {
        // Shows a confirmation, and on OK records the current position as the client's ponto sede.
        // pontoGPS is set by onLocationChanged before this is called from there.
        WsDialog.showConfirmation(getActivity(), AppMessages.get("standard.atendimentov3.aviso"), AppMessages.get("standard.atendimentov3.certificacao.gravarpontosede"), new DialogOnResultListener() {
            @Override
            public void onResultHandler(final EButtonResult result) throws Exception {
                if (result == EButtonResult.OK) {
                    try {

                        // The ponto sede is defined first and then the location is sent again, so
                        // the controller evaluates the current fix with the new ponto sede in
                        // place.
                        getActivity().getController().definirLocalizacaoComoPontoSede();
                        getActivity().getController().definirLocalizacaoGPS(pontoGPS.getLatitude(), pontoGPS.getLongitude(), pontoGPS.getAltitude());
                        // Refreshes the client column from the TO, which now holds the newly saved
                        // coordinates.
                        setPontoGPSCliente();
                    } catch (final Throwable e) {
                        // Errors in any of the three steps show a user-facing message and are also
                        // passed to the exception handler.
                        WsDialog.showErroDialog(getActivity(), AppMessages.get("standard.atendimentov3.msg.certificacao.gps.erro.ponto.sede"));
                        AndroidExceptionHandler.handle(e);
                    }
                }
            }
        });
    }

    @Override
    public void onProviderEnabled(final int providerKey) {
        // Only the GPS provider counts. Enable events from any other provider key leave the status
        // untouched.
        if (providerKey == ILocationService.GPS_PROVIDER) {
            atualizarSucessoGPS();
        }
    }

    /**
     * Sets the certified icon and text. It does not change visibility, so imgGPS stays hidden
     * until alteracaoNoEstadoGPS has run, because it starts as GONE.
     */
    public void atualizarSucessoGPS() {
        this.imgGPS.setImageResource(R2.drawable.ic_atendimento_certificado);
        this.lblStatus.setText(AppMessages.get("standard.atendimentov3.certificacao.atendimento.certificado"));
        // invalidate requests a redraw of the two updated views.
        this.imgGPS.invalidate();
        this.lblStatus.invalidate();
    }


    @Override
    public void onProviderDisabled(final int providerKey) {
        // Nao faz nada
    }

    @Override
    public void onProviderServiceStatusChanged(final int providerKey, final int status, final boolean success) {
        // success means the location service started: the status changes to "searching" and the
        // spinner replaces the icon. On failure, the system location settings screen is opened
        // through the activity so the user can enable location.
        if (success) {
            atualizarProcurandoPonto();
        } else {
            final Intent gpsOptionsIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            getActivity().iniciarActivity(gpsOptionsIntent);
        }
    }

    /**
     * Used when the service has started but no result has arrived yet.
     */
    private void atualizarProcurandoPonto() {
        this.lblStatus.setText(AppMessages.get("standard.atendimentov3.procurando.ponto"));
        reinicializandoEstadoGPS();
    }

    @Override
    public void onTrackServiceStatusChanged(final int status, final Bundle bundle) {
    }

    /**
     * Controller callback after it recalculates the certification. It is ignored once the dialog
     * has closed.
     */
    @Override
    public void atualizaAtendimentoCertificacaoTO(final AtendimentoCertificacaoTO to) {
        if (dialog.isShowing()) {
            // First updates the distance text, depending on whether a ponto sede exists, and then
            // decides certified versus failed through certificarPonto.
            if (to.getPossuiPontoSede()) {
                atualizarPontoSedeSucesso(to);
            } else {
                atualizarPontoSedeErro();
            }
            certificarPonto(to);
        }
    }

    /**
     * No ponto sede means no distance can be measured, so the distance label says so and the
     * status is set to failure.
     */
    private void atualizarPontoSedeErro() {
        this.lblDistancia.setText(AppMessages.get("standard.atendimentov3.certificacao.sempontosede"));
        atualizarCertificacaoFalha();
    }


    /**
     * Builds the distance text. For example, a distance formatted with zero decimal places as 150
     * becomes "150m", which is then passed as the argument of the distance message.
     */
    private void atualizarPontoSedeSucesso(final AtendimentoCertificacaoTO to) {
        String distancia = null;
        if (to.getDistancia() != null) {
            distancia = (DecimalUtils.formatar(to.getDistancia(), 0) + "m");
            // The user's coordinates come from the last GPS fix.
            if (pontoGPS != null) setPontoGPSUsuario(pontoGPS.getLatitude(), pontoGPS.getLongitude());
        }else{
            // Without a distance, this key string itself becomes the message argument.
            distancia = "standard.atendimentov3.certificacao.distancia.desconhecida";
        }
        this.lblDistancia.setText(AppMessages.get("standard.atendimentov3.certificacao.distancia", distancia));
        // Swaps the spinner for the status icon now that a result exists.
        alteracaoNoEstadoGPS();
    }

    /**
     * The controller decides whether the measured distance is within the allowed limit. This
     * method only reflects that decision in the view.
     */
    private void certificarPonto(final AtendimentoCertificacaoTO to) {
        if (getActivity().getController().isDistanciaValidaAtendimentoCertificado()) {
            // On success, the maximum distance is refreshed first, and that step makes the icon
            // visible before atualizarSucessoGPS sets the certified icon.
            atualizarCertificacaoSucesso(to);
            atualizarSucessoGPS();
        } else {
            atualizarCertificacaoFalha();
        }
    }

    private void atualizarCertificacaoSucesso(final AtendimentoCertificacaoTO to) {
        this.lblDistMax.setText(AppMessages.get("standard.atendimentov3.certificacao.distancia.maxima.label"));
        this.lblDistMax.invalidate();
        // Shows the TO's maximum distance with zero decimals plus "m", or the "not defined"
        // message when the TO has none.
        this.txtDistMax.setText(to.getDistanciaMaxima() != null ? DecimalUtils.formatar(to.getDistanciaMaxima(), 0) + "m" : AppMessages.get("standard.atendimentov3.certificacao.distancia.maxima.naodefinida"));
        this.txtDistMax.invalidate();
        alteracaoNoEstadoGPS();
    }

    /**
     * Shows the failure icon and text, reveals the icon, and then tells the activity that
     * certification failed so it can react.
     */
    private void atualizarCertificacaoFalha() {
        this.imgGPS.setImageResource(R2.drawable.ic_atendimento_certificacao_gps_falha);
        this.lblStatus.setText(AppMessages.get("standard.atendimentov3.msg.certificacao.gps.certificado.falha"));
        alteracaoNoEstadoGPS();
        activity.atendimentoCertificadoFalhaAction();
    }

    /**
     * The spinner and the icon share one cell of the status grid, so exactly one of them is
     * visible at a time.
     */
    private void alteracaoNoEstadoGPS() {
        this.progressGPS.setVisibility(View.GONE);
        this.imgGPS.setVisibility(View.VISIBLE);
    }

    /**
     * The reverse of alteracaoNoEstadoGPS: the spinner is visible again while a new result is
     * awaited.
     */
    private void reinicializandoEstadoGPS() {
        this.progressGPS.setVisibility(View.VISIBLE);
        this.imgGPS.setVisibility(View.GONE);
    }


    /**
     * Callbacks required by IAtendimentoControllerListener. This dialog does nothing with service,
     * task, contact, lock or duration updates.
     */
    @Override
    public void updateAtendimentoTO(final AtendimentoTO to) {

    }

    @Override
    public void updatePermissaoTarefas(final boolean permissao) {

    }

    @Override
    public void atualizaJustificativa(final JustificativaAtendimentoTO to) {

    }

    @Override
    public void atualizaLocalSelecionado(final String idLocalSelecionado) {

    }

    @Override
    public void atualizaContatos(final List<ComboTO> combo) {

    }

    @Override
    public void atualizaBloqueios(final SemaforoTO semaforo) {

    }

    @Override
    public void habilitaSelecionarLocal(final boolean atendimentoIniciado) {

    }

    @Override
    public void atualizaDuracaoAtendimento(final long timeStart, final String duracaoAtendimentoDesc, final DuracaoAtendimentoTO duracaoTO) {

    }

    /**
     * Tracked locations with an address are not used here. Only onLocationChanged feeds the
     * certification.
     */
    @Override
    public void onLocationTracked(final Location currentBestLocation, final String address) {
    }

    @Override
    public void atualizaJustificativas(final List<JustificativaAtendimentoTO> justificativas) {

    }

    @Override
    public void atendimentoGravado(final long idAtendimento) {
    }

		/*
     * ###########################################################################
		 * Fim das rotinas para montar a interface da tela inicial.
		 * ###########################################################################
		 */

    // ############# Getters e setters ##########


    public Dialog getDialog() {
        // Exposes the dialog so the activity can check or close it.
        return dialog;
    }


    public void addListenerGPS() {
        // Re-registers this dialog with the location service. It relies on startGPS having already
        // assigned locationService.
        locationService.addListener(this);
    }

    // /////////////////////////////////////////////////////////////////////////
    // Rotinas para montar o layout das telas. //
    // /////////////////////////////////////////////////////////////////////////

    public AtendimentoCertificadoActivity getActivity() {
        return activity;
    }

    public void setActivity(final AtendimentoCertificadoActivity activity) {
        this.activity = activity;
    }

    /**
     * Builds the client header: an icon next to a column with the client name, the trade name and
     * the selected local's description. Both the column and the outer layout get the height of the
     * dp_80 dimension.
     */
    private View getCabecalhoCliente() {

        final int altura = (int) getActivity().getResources().getDimension(R2.dimen.dp_80);
        // Client data comes from the start-service fragment held by the activity's factory. That
        // fragment must already exist with its start screen loaded.
        final IniciarAtendimentoFragment f = (IniciarAtendimentoFragment) getActivity().getFactory().getFragment(EIdentificacaoFragmento.FRAGMENTO_ATENDIMENTO);
        final DadosIniciaisClienteTO dadosIniciaisClienteTO = f.getTelaIniciarAtendimento().getDadosIniciaisClienteTO();

        f.getTelaIniciarAtendimento().getDadosIniciaisAtendimentoTO();

        final WsLinearLayout layRoot = new WsLinearLayout(getActivity());

        layRoot.setOrientation(LinearLayout.VERTICAL);

        final WsLinearLayout layGeral = new WsLinearLayout(activity);
        layGeral.setOrientation(LinearLayout.HORIZONTAL);
        // Clickable with the holo item background, so the header shows the standard pressed
        // highlight.
        layGeral.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
        layGeral.setClickable(true);
        layGeral.setGravity(Gravity.CENTER_VERTICAL);

        this.imgViewCliente = new android.widget.ImageView(activity);
        this.imgViewCliente.setScaleType(android.widget.ImageView.ScaleType.FIT_CENTER);
        this.imgViewCliente.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_atendimento_cliente));
        this.imgViewCliente.setPadding(8, 8, 8, 8);
        layGeral.addView(this.imgViewCliente);

        final WsLinearLayout layCliente = new WsLinearLayout(activity);
        layCliente.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_WRAPWIDTH_WRAPHEIGHT_1F);

        layCliente.setOrientation(LinearLayout.VERTICAL);
        layCliente.setPadding(dpi(5), dpi(5), dpi(5), dpi(5));
        // The height is set after the layout params are assigned, because getLayoutParams would
        // otherwise return no params to modify.
        layCliente.getLayoutParams().height = altura;

        // Name in bold at 16, trade name multi-line at 12, and local description on a single line
        // at 12. Each goes through getLabel so missing values show as blank.
        layCliente.addView(new TextViewBuilder(getActivity()).setLabel(getLabel(dadosIniciaisClienteTO.getCliente().getNomeCliente())).aplicarFormatacaoNegrito().setTextFontSize(16.0f));
        layCliente.addView(new TextViewBuilder(getActivity()).setLabel(getLabel(dadosIniciaisClienteTO.getCliente().getNomeFantasia())).habilitarMultiplasLinhas().setTextFontSize(12.0f));
        layCliente.addView(new TextViewBuilder(getActivity()).setLabel(getLabel(getDescricacaoCompletaLocalAtual(dadosIniciaisClienteTO))).habilitarSingleLine().setTextFontSize(12.0f));

        layGeral.addView(layCliente);

        layRoot.addView(layGeral);
        layRoot.addView(WsAndroidViewUtil.getSeparatorV(getActivity(), 3, null));
        layRoot.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
        // The outer height is fixed as well, so the header keeps its height regardless of text
        // length.
        layRoot.getLayoutParams().height = altura;

        return layRoot;
    }

    /**
     * Turns null, or the literal text "null" in any letter case ("NULL", "Null"), into an empty
     * string. Any other value is returned unchanged.
     */
    private String getLabel(final String s) {
        if (s == null || s.compareToIgnoreCase("null") == 0) {
            return "";
        }
        return s;
    }

    /**
     * Uses the selected local only as a presence check. The text shown comes from the controller,
     * and it is an empty string when no local is selected.
     */
    private String getDescricacaoCompletaLocalAtual(final DadosIniciaisClienteTO dadosIniciaisClienteTO) {
        final String localAtual = dadosIniciaisClienteTO.getLocalSelecionado();
        if (localAtual != null) {
            return getActivity().getController().getDadosDoLocalSelecionado();
        }
        return "";
    }

    // /////////////////////////////////////////////////////////////////////////
    // Fim rotinas para montar o layout das telas. //
    // /////////////////////////////////////////////////////////////////////////

    /**
     * creates a GirdView component whit information related on the AtendimentoCertificacao Results<br/>
     */
    public GridView getDistanciaMaximaGridView() {
        // A single row: label, blank middle cell, value. The text is taken from the TO when the
        // adapter builds its views and is later refreshed by atualizarCertificacaoSucesso.
        final AtendimentoCertificacaoDistanciaMaximaGridViewAdapter gvAdapter = new AtendimentoCertificacaoDistanciaMaximaGridViewAdapter();
        final TresColunasGridView gv = getGridView();
        gv.setAdapter(gvAdapter);
        WsAndroidViewUtil.desabilitaView(gv);
        return gv;
    }

    /**
     * creates a GirdView component whit information related on the AtendimentoCertificacao Results<br/>
     */
    public GridView getStatusGPSGridView() {
        // A single row: status text, blank middle cell, and the icon/spinner cell.
        final AtendimentoCertificacaoStatusGPSGridViewAdapter gvAdapter = new AtendimentoCertificacaoStatusGPSGridViewAdapter();
        final TresColunasGridView gv = getGridView();
        gv.setAdapter(gvAdapter);
        WsAndroidViewUtil.desabilitaView(gv);
        return gv;
    }

    /**
     * creates a GirdView component whit information related on the AtendimentoCertificacao Results<br/>
     */
    public GridView getImagensUsuarioClienteGridView() {
        // A single row: user picture, distance label, client picture. This sets the left column as
        // the user and the right column as the client, which the coordinate grid below follows.
        final AtendimentoCertificacaoImagensDistanciaGridViewAdapter gvAdapter = new AtendimentoCertificacaoImagensDistanciaGridViewAdapter();
        final TresColunasGridView gv = getGridView();
        gv.setAdapter(gvAdapter);
        WsAndroidViewUtil.desabilitaView(gv);
        return gv;
    }

    /**
     * creates a GirdView component whit information related on the AtendimentoCertificacao Results<br/>
     */
    public GridView getInformacoesPosicionamentoGridView() {
        // Three rows of three cells: user latitude, label, client latitude; then the same for
        // longitude; then a blank row.
        final AtendimentoCertificacaoPontosGPSGridViewAdapter gvAdapter = new AtendimentoCertificacaoPontosGPSGridViewAdapter();
        final TresColunasGridView gv = getGridView();
        gv.setAdapter(gvAdapter);
        WsAndroidViewUtil.desabilitaView(gv);
        return gv;
    }


    /**
     * Creates a GridView component whit the default size, stretch mode and gravity that
     * can be used to insert different elements.<br/>
     *
     * @return a new GridView component
     */
    private TresColunasGridView getGridView() {
        // All four grids use this setup, so every adapter must add views in multiples of three to
        // fill whole rows.
        final TresColunasGridView gv = new TresColunasGridView(getActivity());
        gv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.FILL_PARENT));
        gv.setNumColumns(3);
        // AUTO_FIT width with STRETCH_COLUMN_WIDTH divides the available width evenly among the
        // three fixed columns.
        gv.setColumnWidth(GridView.AUTO_FIT);
        gv.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        gv.setGravity(Gravity.CENTER);
        return gv;
    }

    /**
     * Converts an informed value with {@link WsAndroidViewConfiguration#calculaPixelsToDpi}.<br/>
     *
     * @param dpi value to be converted
     * @return converted value
     */
    public int dpi(final int dpi) {
        // The float result of calculaPixelsToDpi is truncated toward zero by the int cast.
        return (int) WsAndroidViewConfiguration.calculaPixelsToDpi(activity, dpi);
    }

    @Override
    public void removerCertificacaoGPS() {
        // Nao implementado
    }

    @Override
    public void atualizaQtdAtendimentosNFinalizados(final Long qtd) {
    }

    /**
     * Adapter that is used to define the number of columns, the number o rows per columns and headers of each section of the
     * {@link AtendimentoCertificacaoDialog}.
     */
    public class AtendimentoCertificacaoDistanciaMaximaGridViewAdapter extends AtendimentoCertificacaoViewAdapterAbstract {
        /**
         * Builds the maximum-distance row and assigns lblDistMax and txtDistMax for later updates.
         * views is the cell list inherited from the abstract adapter.
         */
        @Override
        public void initGUI() {

            BigDecimal distanciaMax = null;

            // Checks that the TO exists before reading it, so a missing TO shows the "not defined"
            // text instead of failing.
            if (getActivity().getController().getAtendimentoCertificacaoTO() != null) {
                distanciaMax = getActivity().getController().getAtendimentoCertificacaoTO().getDistanciaMaxima();
            }

            final String textoDistanciaMax = distanciaMax != null ? DecimalUtils.formatar(distanciaMax, 0) + "m" : AppMessages.get("standard.atendimentov3.certificacao.distancia.maxima.naodefinida");

            lblDistMax = new TextViewBuilder(getActivity())
                    .setLabel(AppMessages.get("standard.atendimentov3.certificacao.distancia.maxima.label"))
                    .alinharCentro()
                    .aplicarFormatacaoNegrito()
                    .setTextFontSize(16);

            txtDistMax = new TextViewBuilder(getActivity())
                    .setLabel(textoDistanciaMax)
                    .alinharCentro()
                    .aplicarFormatacaoNegrito()
                    .setTextFontSize(16);

            // The padding values are raw pixels, not converted through dpi.
            lblDistMax.setPadding(0, 10, 0, 10);
            txtDistMax.setPadding(0, 10, 0, 10);

            views.add(lblDistMax);
            views.add(new TextViewBuilder(getActivity()).setLabel("").alinharEsquerda());
            views.add(txtDistMax);
        }
    }

    /**
     * Adapter that is used to define the number of columns, the number o rows per columns and headers of each section of the
     * {@link AtendimentoCertificacaoDialog}.
     */
    public class AtendimentoCertificacaoStatusGPSGridViewAdapter extends AtendimentoCertificacaoViewAdapterAbstract {
        /**
         * Builds the status row and assigns lblStatus, imgGPS and progressGPS. The status starts
         * as "GPS disabled" with the spinner showing.
         */
        @Override
        public void initGUI() {

            final TextViewBuilder builder = new TextViewBuilder(getActivity());

            // Carregando a altura da imagem.
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // inJustDecodeBounds decodes only the image size without allocating a bitmap. The
            // height read here sets the row height so the status row matches the client image.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(getActivity().getResources(), R2.drawable.ic_atendimento_cliente, options);
            final int imageHeight = options.outHeight;

            final LinearLayout lytStatusGPS = new LinearLayout(getActivity());
            lytStatusGPS.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, imageHeight));

            lblStatus = new TextViewBuilder(getActivity())
                    .setLabel(AppMessages.get("standard.atendimentov3.gps.desativado"))
                    .alinharCentro()
                    .aplicarFormatacaoNegrito()
                    .setTextFontSize(16);

            lblStatus.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, imageHeight));

            imgGPS = new ImageView(getActivity());
            imgGPS.setImageResource(R2.drawable.ic_mono_cancelar);
            // Hidden until a result arrives, because alteracaoNoEstadoGPS is what makes it
            // visible.
            imgGPS.setVisibility(View.GONE);
            imgGPS.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, imageHeight));

            // The inverse style with indeterminate mode gives a spinning progress indicator.
            progressGPS = new ProgressBar(getActivity(), null, android.R.attr.progressBarStyleInverse);
            progressGPS.setIndeterminate(true);
            progressGPS.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, imageHeight));

            lytStatusGPS.setGravity(Gravity.CENTER);
            lytStatusGPS.addView(imgGPS);
            lytStatusGPS.addView(progressGPS);

            views.add(lblStatus);
            views.add(new TextViewBuilder(getActivity()).setLabel("").alinharEsquerda());
            views.add(lytStatusGPS);
        }
    }

    /**
     * Adapter that is used to define the number of columns, the number o rows per columns and headers of each section of the
     * {@link AtendimentoCertificacaoDialog}.
     */
    public class AtendimentoCertificacaoPontosGPSGridViewAdapter extends AtendimentoCertificacaoViewAdapterAbstract {
        /**
         * Builds the coordinate grid. User coordinates start as "undetermined" and client
         * coordinates start empty until setPontoGPSCliente fills them.
         */
        @Override
        public void initGUI() {
            final TextView lblLatitude = new TextViewBuilder(getActivity())
                    .setLabel(AppMessages.get("standard.atendimentov3.gps.form.latitude.label")).alinharCentro()
                    .aplicarFormatacaoNegrito().setTextFontSize(16).habilitarSingleLine();

            txtLatUser = new TextViewBuilder(getActivity())
                    .setLabel(AppMessages.get("standard.atendimentov3.certificacao.gps.indeterminado")).alinharCentro()
                    .setTextFontSize(16).habilitarSingleLine();

            txtLatCliente = new TextViewBuilder(getActivity()).setLabel("").alinharCentro()
                    .setTextFontSize(16).habilitarSingleLine();

            final TextView lblLongitude = new TextViewBuilder(getActivity())
                    .setLabel(AppMessages.get("standard.atendimentov3.gps.form.longitude.label")).alinharCentro()
                    .aplicarFormatacaoNegrito().setTextFontSize(16).habilitarSingleLine();

            txtLonUser = new TextViewBuilder(getActivity())
                    .setLabel(AppMessages.get("standard.atendimentov3.certificacao.gps.indeterminado")).alinharCentro()
                    .setTextFontSize(16).habilitarSingleLine();


            txtLonCliente = new TextViewBuilder(getActivity()).setLabel("").alinharCentro()
                    .setTextFontSize(16).habilitarSingleLine();

            // The order of adds is the grid order, left to right then top to bottom, so the user
            // values fall under the user picture and the client values under the client picture.
            views.add(txtLatUser);
            views.add(lblLatitude);
            views.add(txtLatCliente);
            views.add(txtLonUser);
            views.add(lblLongitude);
            views.add(txtLonCliente);


            // Three blank cells make a full empty row at the bottom.
            views.add(new TextViewBuilder(getActivity()).setLabel(""));
            views.add(new TextViewBuilder(getActivity()).setLabel(""));
            views.add(new TextViewBuilder(getActivity()).setLabel(""));


            // Fills the client coordinates as soon as their views exist. A failure is only logged,
            // so the dialog still opens with those cells empty.
            try {
                setPontoGPSCliente();
            } catch (Exception e) {
                Log.getLogger(getClass()).error("Erro ao atualizar o ponto sede.");
            }

        }
    }

    /**
     * Adapter that is used to define the number of columns, the number o rows per columns and headers of each section of the
     * {@link AtendimentoCertificacaoDialog}.
     */
    public class AtendimentoCertificacaoImagensDistanciaGridViewAdapter extends AtendimentoCertificacaoViewAdapterAbstract {
        /**
         * Builds the user / distance / client row and assigns lblDistancia, whose initial text
         * depends on whether a ponto sede exists.
         */
        @Override
        public void initGUI() {

            final TextViewBuilder builder = new TextViewBuilder(getActivity());

            // Carregando a altura da imagem.
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // Same size-only decode as the status row, so the middle cell has the height of the
            // pictures.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(getActivity().getResources(), R2.drawable.ic_atendimento_cliente, options);
            final int imageHeight = options.outHeight;

            final LinearLayout lytCoordUsuario = new LinearLayout(getActivity());
            lytCoordUsuario.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.FILL_PARENT));
            lytCoordUsuario.setOrientation(LinearLayout.VERTICAL);
            lytCoordUsuario.setGravity(Gravity.CENTER);

            final WsLabel lblUsuario = new WsLabel(getActivity(), AppMessages.get("standard.atendimentov3.certificacao.gps.profissional"));
            final ImageView imgUsuario = new ImageView(getActivity());
            imgUsuario.setImageResource(R2.drawable.ic_atendimento_cliente);
            lytCoordUsuario.addView(imgUsuario);
            lytCoordUsuario.addView(lblUsuario);

            final LinearLayout lytLabelDistancia = new LinearLayout(getActivity());
            lytLabelDistancia.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, imageHeight));
            lytLabelDistancia.setOrientation(LinearLayout.HORIZONTAL);
            lytLabelDistancia.setGravity(Gravity.CENTER);

            // Reads the TO without a null check, so this adapter requires the controller to
            // already hold a certification TO.
            if (getActivity().getController().getAtendimentoCertificacaoTO().getPossuiPontoSede()) {
                lblDistancia = builder.setLabel(AppMessages.get("atendimento.certificacao.distancia", "atendimento.certificacao.distancia.desconhecida", "")).alinharCentro().aplicarFormatacaoNegrito().setTextFontSize(16);
            } else {
                lblDistancia = builder.setLabel(AppMessages.get("standard.atendimentov3.certificacao.sempontosede")).alinharCentro().aplicarFormatacaoNegrito().setTextFontSize(16);
            }

            lytLabelDistancia.addView(lblDistancia);

            final LinearLayout lytCoordCliente = new LinearLayout(getActivity());
            lytCoordCliente.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.FILL_PARENT));
            lytCoordCliente.setOrientation(LinearLayout.VERTICAL);
            lytCoordCliente.setGravity(Gravity.CENTER);

            final WsLabel lblCliente = new WsLabel(getActivity(), AppMessages.get("cliente"));
            final ImageView imgCliente = new ImageView(getActivity());
            imgCliente.setImageResource(R2.drawable.ic_atendimento_cliente);
            lytCoordCliente.addView(imgCliente);
            lytCoordCliente.addView(lblCliente);

            views.add(lytCoordUsuario);
            views.add(lytLabelDistancia);
            views.add(lytCoordCliente);
        }
    }

    /**
     * Classe criada para renderização de 3 colunas e número infinito de linhas dentro do grid.
     */
    public class TresColunasGridView extends GridView {

        public TresColunasGridView(final Context context) {
            super(context);
        }

        /**
         * At-most specs with the display height and width let the GridView measure every child row
         * up to the screen size, rather than the constrained size the parent would pass.
         */
        @Override
        protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
            // Integer.MIN_VALUE corresponde a MeasureSpec.AT_MOST
            final int expandSpec = MeasureSpec.makeMeasureSpec(getActivity().getResources().getDisplayMetrics().heightPixels, Integer.MIN_VALUE);
            super.onMeasure(MeasureSpec.makeMeasureSpec(getActivity().getResources().getDisplayMetrics().widthPixels, Integer.MIN_VALUE), expandSpec);
        }
    }

    /**
     * The service type used when reselecting it on the start fragment. The setter changes which
     * type later setPontoGPSCliente calls select.
     */
    public long getIdTipoAtendimentoAtual() {
        return idTipoAtendimentoAtual;
    }

    public void setIdTipoAtendimentoAtual(final long idTipoAtendimentoAtual) {
        this.idTipoAtendimentoAtual = idTipoAtendimentoAtual;
    }

}
