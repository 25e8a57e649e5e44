/*
 * Builds the filter form for the credit-limit query. The set of spinners shown depends on the
 * model code read from the "sim3g.limitecredito.modelo" parameter. The constructor must run
 * initGUI, configureActions and setDados in that order: the later two work on spinners that
 * initGUI creates. Spinners the chosen model does not use stay null, and every later method checks
 * for that. The options come from the activity's buscaInfDialogSearch methods.
 * getDadosSelecionadosTO reads the current choices back into a new transfer object.
 */
package com.dorrotec.sim3g.modulo.financeiro.android.api.consulta.limitecredito;

import android.view.View;
import android.widget.AdapterView;

import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.limitecredito.api.to.DadosPesquisaLimiteCreditoTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.service.IGetParam;

public class FiltrosConsultaLimiteCreditoDialog {

    private ConsultaLimiteCreditoActivity activity;
    private boolean isOpenDialog;
    private DadosPesquisaLimiteCreditoTO dadosSearchDialog;
    private WsScrollView rootScroolView;

    private WsSpinner cmbCliente;
    private WsSpinner cmbLocal;
    private WsSpinner cmbLocalFilial;
    private WsSpinner cmbProfissional;
    private WsSpinner cmbSegmento;
    private WsSpinner cmbUsuario;
    /**
     * Makes the first onItemSelected call skip reloading the local spinner; later calls reload it.
     */
    private boolean isPrimeiraVezComboCliente = true;
    /**
     * Holds the model code and is copied into the transfer object that getDadosSelecionadosTO
     * returns.
     */
    String parametro = null;

    public FiltrosConsultaLimiteCreditoDialog(ConsultaLimiteCreditoActivity activity, DadosPesquisaLimiteCreditoTO dadosSearchDialog) {
        this.activity = activity;
        this.isOpenDialog = true;
        this.dadosSearchDialog = dadosSearchDialog;
        initGUI();

        configureActions();

        setDados();
    }

    private void initGUI() {
        this.rootScroolView = new WsScrollView(activity);
        rootScroolView.setLayoutParams(WsParamsUtils.MATCH_WRAP);

        // If the lookup fails, the handler reports it and parametro stays null, so the default
        // below still applies.
        try {
            parametro = ServiceManager.get(IGetParam.class).getString("sim3g.limitecredito.modelo");
        } catch (WSException ex) {
            AndroidExceptionHandler.handle(ex);
        }

        // With no configured value, the "LPFI" layout is used: client, local and branch-unit
        // spinners.
        if (parametro == null) {
            parametro = "LPFI";
        }

        WsLinearLayout rootView = new WsLinearLayout(activity);
        rootView.setOrientation(WsLinearLayout.VERTICAL);
        rootView.setLayoutParams(WsParamsUtils.MATCH_WRAP);
        rootView.setPadding(5, 5, 5, 5);

        // Every known code includes the client spinner and then adds its own extra filters. For
        // example, "SEPL" yields client, local and segment, and "PFUS" yields client, branch unit
        // and professional. A non-null code matching no branch adds nothing, leaving an empty form
        // whose ids are all null.
        if ("PARC".equals(parametro)) {
            rootView.addView(getViewCliente());
        } else if ("PAFI".equals(parametro)) {
            rootView.addView(getViewCliente());
            rootView.addView(getViewLocalFilial());
        } else if ("PAUS".equals(parametro)) {
            rootView.addView(getViewCliente());
            rootView.addView(getViewUsuario());
        } else if ("LPUS".equals(parametro)) {
            rootView.addView(getViewCliente());
            rootView.addView(getViewLocalFilial());
            rootView.addView(getViewUsuario());
        } else if ("LOPA".equals(parametro)) {
            rootView.addView(getViewCliente());
            rootView.addView(getViewLocal());
        } else if ("SEPL".equals(parametro)) {
            rootView.addView(getViewCliente());
            rootView.addView(getViewLocal());
            rootView.addView(getViewSegmento());
        } else if ("LPFI".equals(parametro)) {
            rootView.addView(getViewCliente());
            rootView.addView(getViewLocal());
            rootView.addView(getViewLocalFilial());
        } else if ("LPFU".equals(parametro)) {
            rootView.addView(getViewCliente());
            rootView.addView(getViewLocal());
            rootView.addView(getViewLocalFilial());
            rootView.addView(getViewUsuario());
        } else if ("PFUS".equals(parametro)) {
            rootView.addView(getViewCliente());
            rootView.addView(getViewLocalFilial());
            rootView.addView(getViewProfissional());
        }

        rootScroolView.addView(rootView);
    }

    /**
     * Each getView method builds the same kind of row: a vertical label above a spinner. It keeps
     * the spinner in its field and fills it from the matching activity query at build time.
     */
    private View getViewProfissional() {
        WsLinearLayout layLinha = new WsLinearLayout(activity);
        layLinha.setOrientation(WsLinearLayout.VERTICAL);
        layLinha.setLayoutParams(WsParamsUtils.MATCH_WRAP);

        WsLabel lbl = new WsLabel(activity, "agenda.resumo.profissional");
        layLinha.addView(lbl);

        cmbProfissional = new WsSpinner(activity);
        cmbProfissional.setDados(activity.buscaInfDialogSearchProfissional());
        layLinha.addView(cmbProfissional);

        return layLinha;
    }

    private View getViewUsuario() {
        WsLinearLayout layLinha = new WsLinearLayout(activity);
        layLinha.setOrientation(WsLinearLayout.VERTICAL);
        layLinha.setLayoutParams(WsParamsUtils.MATCH_WRAP);

        WsLabel lbl = new WsLabel(activity, "label.usuario");
        layLinha.addView(lbl);

        cmbUsuario = new WsSpinner(activity);
        cmbUsuario.setDados(activity.buscaInfDialogSearchUsuario());
        layLinha.addView(cmbUsuario);

        return layLinha;
    }

    private View getViewSegmento() {
        WsLinearLayout layLinha = new WsLinearLayout(activity);
        layLinha.setOrientation(WsLinearLayout.VERTICAL);
        layLinha.setLayoutParams(WsParamsUtils.MATCH_WRAP);

        WsLabel lbl = new WsLabel(activity, "consulta.segmento");
        layLinha.addView(lbl);
        cmbSegmento = new WsSpinner(activity);
        cmbSegmento.setDados(activity.buscaInfDialogSearchSegmentos());
        layLinha.addView(cmbSegmento);

        return layLinha;
    }

    private View getViewLocal() {
        WsLinearLayout layLinha = new WsLinearLayout(activity);
        layLinha.setOrientation(WsLinearLayout.VERTICAL);
        layLinha.setLayoutParams(WsParamsUtils.MATCH_WRAP);

        WsLabel lbl = new WsLabel(activity, "label.local");
        layLinha.addView(lbl);

        cmbLocal = new WsSpinner(activity);
        cmbLocal.setDados(activity.buscaInfDialogSearchLocal());
        layLinha.addView(cmbLocal);

        return layLinha;
    }

    private View getViewLocalFilial() {
        WsLinearLayout layLinha = new WsLinearLayout(activity);
        layLinha.setOrientation(WsLinearLayout.VERTICAL);
        layLinha.setLayoutParams(WsParamsUtils.MATCH_WRAP);

        WsLabel lbl = new WsLabel(activity, "agromen.pedidoentrega.label.unidade", true);
        layLinha.addView(lbl);

        cmbLocalFilial = new WsSpinner(activity);
        cmbLocalFilial.setDados(activity.buscaInfDialogSearchLocalFilial());
        layLinha.addView(cmbLocalFilial);

        return layLinha;
    }

    private WsLinearLayout getViewCliente() {
        WsLinearLayout layLinha = new WsLinearLayout(activity);
        layLinha.setOrientation(WsLinearLayout.VERTICAL);
        layLinha.setLayoutParams(WsParamsUtils.MATCH_WRAP);

        WsLabel lbl = new WsLabel(activity, "label.cliente");
        layLinha.addView(lbl);

        cmbCliente = new WsSpinner(activity);
        cmbCliente.setDados(activity.buscaInfDialogSearchClientes());
        layLinha.addView(cmbCliente);

        return layLinha;
    }

    /**
     * Only the client spinner gets a listener. If the model has no client spinner, nothing is
     * registered.
     */
    private void configureActions() {
        if (cmbCliente != null) {
            cmbCliente.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    long idCliente;
                    // A selected item with a null id counts as 0, and 0 is handed to the activity
                    // as null. So an item with no id clears the selected client instead of setting
                    // one.
                    idCliente = (cmbCliente.getSelectedItem().getId() != null) ? cmbCliente.getSelectedItem().getIdLong() : 0;
                    activity.setIdClienteSelecionado((idCliente == 0) ? null : idCliente);

                // On later selections, the local options are reloaded after the new client id has
                // been handed to the activity. The first call is skipped, and nothing reloads when
                // the model has no local spinner.
                if(!isPrimeiraVezComboCliente) {
                  if (cmbLocal != null) {
                      cmbLocal.setDados(activity.buscaInfDialogSearchLocal());
                  }
                }
                    // The flag is cleared on every call, including the first, so only that one
                    // call skips the reload.
                    isPrimeiraVezComboCliente = false;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
    }

    public WsScrollView getRootView() {
        return rootScroolView;
    }

    /**
     * Preselects the values saved in dadosSearchDialog by their key string. A field is skipped
     * when its saved id is null or when its spinner was not built for the current model.
     */
    public void setDados() {

        if (dadosSearchDialog.getIdCliente() != null && cmbCliente != null) {
            cmbCliente.selectItemByChave(dadosSearchDialog.getIdCliente().toString());
        }

        if (dadosSearchDialog.getIdLocal() != null && cmbLocal != null) {
            cmbLocal.selectItemByChave(dadosSearchDialog.getIdLocal().toString());
        }

        if (dadosSearchDialog.getIdLocalFilial() != null && cmbLocalFilial != null) {
            cmbLocalFilial.selectItemByChave(dadosSearchDialog.getIdLocalFilial().toString());
        }

        if (dadosSearchDialog.getIdSegmento() != null && cmbSegmento != null) {
            cmbSegmento.selectItemByChave(dadosSearchDialog.getIdSegmento().toString());
        }

        if (dadosSearchDialog.getIdUsuario() != null && cmbUsuario != null) {
            cmbUsuario.selectItemByChave(dadosSearchDialog.getIdUsuario().toString());
        }

        if (dadosSearchDialog.getIdProfissional() != null && cmbProfissional != null) {
            cmbProfissional.selectItemByChave(dadosSearchDialog.getIdProfissional().toString());
        }
    }

    /**
     * Each id is null when its spinner was not built or the selected item has no id; otherwise it
     * takes the item's long id. For example, under "LOPA" only the client and local ids can be
     * set, and the branch-unit, segment, user and professional ids stay null.
     */
    public DadosPesquisaLimiteCreditoTO getDadosSelecionadosTO() {
        DadosPesquisaLimiteCreditoTO to = new DadosPesquisaLimiteCreditoTO();
        to.setParametro(parametro);
        to.setIdCliente(cmbCliente != null && cmbCliente.getSelectedItem().getId() != null ? cmbCliente.getSelectedItem().getIdLong() : null);
        to.setIdLocal(cmbLocal != null && cmbLocal.getSelectedItem().getId() != null ? cmbLocal.getSelectedItem().getIdLong() : null);
        to.setIdLocalFilial(cmbLocalFilial != null && cmbLocalFilial.getSelectedItem().getId() != null ? cmbLocalFilial.getSelectedItem().getIdLong() : null);
        to.setIdSegmento(cmbSegmento != null && cmbSegmento.getSelectedItem().getId() != null ? cmbSegmento.getSelectedItem().getIdLong() : null);
        to.setIdUsuario(cmbUsuario != null && cmbUsuario.getSelectedItem().getId() != null ? cmbUsuario.getSelectedItem().getIdLong() : null);
        to.setIdProfissional(cmbProfissional != null && cmbProfissional.getSelectedItem().getId() != null ? cmbProfissional.getSelectedItem().getIdLong() : null);

        return to;
    }
}
