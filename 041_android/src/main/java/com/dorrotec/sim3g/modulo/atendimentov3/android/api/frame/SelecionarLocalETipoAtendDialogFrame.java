/*
 * Builds a dialog body for choosing a local and, unless somenteLocal is set, a service type and,
 * when isContatoObrigatorio is set, contacts. The constructor order matters: initGUI creates the
 * widgets, configureActions attaches listeners to them, and setDados fills the spinners. Because
 * the listeners are attached before the data, selection events raised by filling already reach
 * them. Changes are pushed to the activity as they happen: the type id, the local id after a
 * selection, and the contact list.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.listener.MultiChoiceOnValueChangedListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsMultiChoice;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.DadosIniciaisAtendimentoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class SelecionarLocalETipoAtendDialogFrame {

    private WsLinearLayout layGeralDialog;
    private WsSpinner spnLocal;
    private WsSpinner spnTipoAtendimento;
    private WsMultiChoice comboContato;
    private int dpi_4;
    private int dpi_20;

    /**
     * When true, only the local spinner is built, and no listeners are attached.
     */
    private boolean somenteLocal;
    /**
     * Only takes effect when somenteLocal is false; it decides whether comboContato is created.
     */
    private boolean isContatoObrigatorio;

    private AtendimentoActivity activity;
    /**
     * Read once in the constructor; supplies the local and service type lists.
     */
    private DadosIniciaisAtendimentoTO dados;

    public SelecionarLocalETipoAtendDialogFrame(AtendimentoActivity activity, boolean somenteLocal, boolean isContatoObrigatorio){
        this.activity = activity;
        this.somenteLocal = somenteLocal;
        this.isContatoObrigatorio = isContatoObrigatorio;
        this.dados = activity.getDadosIniciaisAtendimento();

        initGUI();
        configureActions();
        setDados();
    }

    public WsLinearLayout getLayout() {
        return layGeralDialog;
    }

    public void initGUI() {

        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        dpi_20 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, dm);
        dpi_4 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, dm);

        layGeralDialog = new WsLinearLayout(activity);
        layGeralDialog.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        layGeralDialog.setOrientation(LinearLayout.VERTICAL);
        layGeralDialog.setPadding(dpi_20, dpi_20,dpi_20,dpi_20);

        WsLabel lblDesc = new WsLabel(activity, "local.descricao", 1);
        lblDesc.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layGeralDialog.addView(lblDesc);

        spnLocal = new WsSpinner(activity);
        spnLocal.setId(R2.id.id_11);
        layGeralDialog.addView(spnLocal);

        // The type spinner and the contact field exist only in this branch; otherwise they stay
        // null, and every later use checks the same flags.
        if (!somenteLocal) {

            WsLabel lblDesc2 = new WsLabel(activity, "tipoatendimento.title", 1);
            lblDesc2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            layGeralDialog.addView(lblDesc2);

            spnTipoAtendimento = new WsSpinner(activity);
            spnTipoAtendimento.setId(R2.id.id_12);
            layGeralDialog.addView(spnTipoAtendimento);

            // comboContato is created only here, which is why the listeners test
            // isContatoObrigatorio before touching it.
            if (isContatoObrigatorio) {

                final WsLabel lblContato = new WsLabel(activity, "standard.atendimentov3.contato", 1);
                lblDesc2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                layGeralDialog.addView(lblContato);

                comboContato = new WsMultiChoice(activity);
                comboContato.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                comboContato.setDescricaoItem(AppMessages.get("label.contato.multichoice"), AppMessages.get("label.contatos.multichoice"));
                comboContato.setId(R2.id.id_13);

                layGeralDialog.addView(comboContato);

            }
        }
    }

    private void setDados() {
        try {

            ComboTO taSelected;

            // The type selection uses the activity's id when it is non-zero; otherwise the
            // controller's default type is used. For example, id 0 triggers
            // buscaTipoAtendimentoPadrao, and id 7 becomes ComboTO(7, "").
            if (activity.getIdTipoAtendimento() != 0L) {
                taSelected = new ComboTO(activity.getIdTipoAtendimento(), "");
            } else {
                taSelected = activity.getController().buscaTipoAtendimentoPadrao();
            }

            // Unlike the rural-local dialog, the local options come from the initial data here,
            // not from a controller query.
            spnLocal.setDados(dados.getLocalList(), (activity.getIdLocal() != 0L) ? new ComboTO(activity.getIdLocal(), "") : null);

            if (!somenteLocal) {
                spnTipoAtendimento.setDados(dados.getTipoAtendimentoList(), taSelected);
            }

        }catch (Exception ex) {
            AndroidExceptionHandler.handle(ex);
        }
    }

    /**
     * Every listener sits inside the somenteLocal check, so in local-only mode nothing is pushed
     * to the activity and callers must use getIdLocal.
     */
    private void configureActions(){

        if (!somenteLocal) {
            spnTipoAtendimento.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    ComboTO comboTO = spnTipoAtendimento.getSelectedItem();

                    // Items with a null id are ignored, so the activity keeps its previous type.
                    if (comboTO != null && comboTO.getId() != null) {

                        activity.setIdTipoAtendimento(comboTO.getIdLong());
                        // The activity receives the spinner position as well as the id stored on
                        // the line above.
                        activity.updateTipoAtendimento(position);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            spnLocal.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // Clears earlier errors and shows a progress dialog, then loads the contacts
                    // on a new thread so the controller query runs off the UI thread.
                    activity.getHandler().resetErros();

                    WsDialog.showProgressDialog(activity, "label.aguarde.pontuado");

                    new Thread() {
                        @Override
                        public void run() {

                            try {

                                ComboTO comboTO = spnLocal.getSelectedItem();
                                long idLocal = comboTO.getIdLong();

                                // The local id is stored on the activity before the contact query
                                // for that same id runs.
                                activity.setIdLocal(idLocal);

                                final List<ComboTO> contatosComboTOList = activity.getController().buscaContatosComboTO(idLocal);

                                // The result is applied on the UI thread; the progress dialog is
                                // dismissed there whether or not the contact field exists.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        if (isContatoObrigatorio) {
                                            comboContato.setParams(contatosComboTOList, activity.getContatos());
                                        }

                                        WsDialog.dismissProgressDialog();
                                    }
                                });

                            } catch (Exception e) {
                                AndroidExceptionHandler.handle(e);
                            }
                        }
                    }.start();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            if (isContatoObrigatorio) {

                // Each change replaces the activity's contacts with the new list right away,
                // without waiting for a confirm.
                comboContato.setOnValueChangedListener(new MultiChoiceOnValueChangedListener() {
                    @Override
                    public void onValueChangedHandler(WsMultiChoice view, List<ComboTO> listAntigas, List<ComboTO> listNovas) throws Exception {

                        activity.setContatos(listNovas);
                    }
                });
            }
        }
    }

    /**
     * Reads the local spinner's current selection at call time and returns its id as a long.
     */
    public long getIdLocal(){
        ComboTO comboTO = spnLocal.getSelectedItem();
        long idLocal = comboTO.getIdLong();
        return  idLocal;
    }

}
