/*
 * Builds a scrollable search form for financial titles, pre-filled from a
 * DadosPesquisaFinanceiroTituloTO, and copies the user's choices back into that same object on
 * request. The constructor sets the open flag, builds every widget in initGUI and only then wires
 * the client listener in configureActions, because the listener reads spinners that initGUI
 * creates. Outside the 360 view, changing the client reloads the local list on a worker thread
 * through activity.buscarLocalPorParceiro and refills spinLocal on the UI thread. In the 360 view
 * the client row is hidden and the locals for the TO's partner are loaded once, synchronously,
 * while the form is built. Callers show getRootView and read the filled filter through
 * getDadosPesquisaFinanceiroTituloTO.
 */
package com.dorrotec.sim3g.modulo.financeiro.android.api.consulta.titulofinanceiro;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.dorrotec.android.view.listener.AdapterOnItemSelectedListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.modulo.financeiro.api.to.DadosPesquisaFinanceiroTituloTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class PesquisaFinanceiroTituloDialog
{
    /**
     * Owning screen; supplies the window, resources, UI thread and the partner-to-locals lookup
     * used both at build time and on client change.
     */
    private ConsultaFinanceiroTituloActivity activity;

    private WsScrollView rootView;

    /**
     * Serves as the initial values for every widget and is also the object that
     * getDadosPesquisaFinanceiroTituloTO mutates and returns, so callers get this same instance
     * back.
     */
    private DadosPesquisaFinanceiroTituloTO dados;

    private WsSpinner spinLocalFilial;
    private WsSpinner spinCliente;
    private WsSpinner spinLocal;
    private WsEditText txtNrDocumento;
    private WsDatePicker dtpVencimentoDe;
    private WsDatePicker dtpVencimentoAte;
    private WsEditText txtDescricao;
    private WsEditText txtPortador;
    private WsEditText txtObservacao;
    /**
     * When true the client is fixed to dados.getIdParceiro(): its row is hidden, no listener is
     * attached and idParceiro is never overwritten from the spinner.
     */
    private boolean isVisao360;
    /**
     * Set to true before initGUI so that the first onItemSelected call, fired for the preselected
     * client, is swallowed instead of reloading the locals.
     */
    private boolean isOpenDialog;


    public PesquisaFinanceiroTituloDialog(ConsultaFinanceiroTituloActivity activity, DadosPesquisaFinanceiroTituloTO dados, boolean isVisao360)
    {
        this.activity = activity;
        this.dados = dados;
        this.isVisao360 = isVisao360;
        this.isOpenDialog = true;
        initGUI();
        configureActions();
        // Keeps the soft keyboard hidden when the window takes focus, even though the form
        // contains edit texts.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }


    private void initGUI()
    {
        rootView = new WsScrollView(activity);
        rootView.setLayoutParams(WsParamsUtils.MATCH_WRAP);
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Converts dp to pixels for the current density; at density 2.0, 20dp gives 40px and 10dp
        // gives 20px, and the cast truncates any fraction.
        int dpi_20 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, dm);
        int dpi_10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dm);
        rootView.setPadding(dpi_20, dpi_10, dpi_20, dpi_10);

        WsLinearLayout layGeral = new WsLinearLayout(activity);
        layGeral.setLayoutParams(WsParamsUtils.MATCH_WRAP);
        layGeral.setOrientation(WsLinearLayout.VERTICAL);

        WsLinearLayout layoutCliente = new WsLinearLayout(activity);
        layoutCliente.setOrientation(WsLinearLayout.VERTICAL);

        // The 360 view replaces the client's local list before spinLocal is built below, so the
        // local spinner shows only that partner's locals.
        if (isVisao360)
        {
            layoutCliente.setVisibility(View.GONE);
            try
            {
                // The partner id is turned into its string key for the lookup; this runs on the
                // calling thread, and on failure the stack trace is printed and the TO keeps its
                // previous local list.
                List<ComboTO> locais = activity.buscarLocalPorParceiro(Long.valueOf(dados.getIdParceiro()).toString());

                dados.setLocalList(locais);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        {
            WsLabel lblLocalFilial = new WsLabel(activity, "label.unidade", 1);
            layGeral.addView(lblLocalFilial);
            spinLocalFilial = new WsSpinner(activity, ModelUtil.configureComboToList(dados.getLocalFilialList(), true, true));
            // 0L is the "no filter" value, matching what getDadosPesquisaFinanceiroTituloTO writes
            // when the empty option is chosen; in that case a null key is selected.
            if (dados.getIdLocalFilial() != 0L)
                spinLocalFilial.selectItemByChave(String.valueOf(dados.getIdLocalFilial()));
            else
                spinLocalFilial.selectItemByChave(null);
            layGeral.addView(spinLocalFilial);
        }
        {
            WsLabel lblCliente = new WsLabel(activity, "label.cliente", 1);
            layoutCliente.addView(lblCliente);
            spinCliente = new WsSpinner(activity, ModelUtil.configureComboToList(dados.getParceiroList(), true, true));
            if (dados.getIdParceiro() != 0L)
                spinCliente.selectItemByChave(String.valueOf(dados.getIdParceiro()));
            else
                spinCliente.selectItemByChave(null);
            layoutCliente.addView(spinCliente);
            // The client block is added even in the 360 view; it is only hidden by the GONE
            // visibility set above.
            layGeral.addView(layoutCliente);
        }
        {
            WsLabel lblLocal = new WsLabel(activity, "label.local", 1);
            layGeral.addView(lblLocal);
            spinLocal = new WsSpinner(activity, ModelUtil.configureComboToList(dados.getLocalList(), true, true));
            if (dados.getIdLocal() != 0L)
                spinLocal.selectItemByChave(String.valueOf(dados.getIdLocal()));
            else
                spinLocal.selectItemByChave(null);
            layGeral.addView(spinLocal);
        }
        {
            WsLabel lblNrDocumento =
                    new WsLabel(activity, "standard.financeiro.numero.documento.abreviado", true, 1);
            layGeral.addView(lblNrDocumento);
            txtNrDocumento = new WsEditText(activity);
            txtNrDocumento.setText(dados.getNrDocumento());
            layGeral.addView(txtNrDocumento);
        }
        // DATA
        {
            // LABEL
            WsLabel lblVencimento = new WsLabel(activity, "financeiro.titulos.label.vencimento");
            layGeral.addView(lblVencimento);

            WsLinearLayout layData = new WsLinearLayout(activity);
            // This padding is 8 raw pixels, not converted from dp like the outer padding.
            layData.setPadding(8, 0, 0, 0);

            layData.setOrientation(WsLinearLayout.HORIZONTAL);

            LinearLayout layoutDataEsq = new LinearLayout(activity);
            layoutDataEsq.setOrientation(LinearLayout.VERTICAL);

            LinearLayout layoutDataDir = new LinearLayout(activity);
            layoutDataDir.setOrientation(LinearLayout.VERTICAL);

            WsLabel lblDataMin = new WsLabel(activity, "data.de", true, 1);
            // The "from" label uses a wrap-width, match-height layout with no weight, while the
            // "to" label below wraps in both directions.
            lblDataMin.setLayoutParams(WsParamsUtils.wrapMatch(0.0F));
            lblDataMin.setGravity(Gravity.CENTER_VERTICAL);
            lblDataMin.setTypeface(null, Typeface.NORMAL);

            dtpVencimentoDe = new WsDatePicker(activity);
            dtpVencimentoDe.setLayoutParams(WsParamsUtils.matchWrap(1.0F));

            dtpVencimentoDe.setDate(dados.getVencimentoDe());

            layoutDataEsq.addView(lblDataMin);
            layoutDataEsq.addView(dtpVencimentoDe);

            WsLabel lblDataMax = new WsLabel(activity, "data.ate", true, 1);
            lblDataMax.setLayoutParams(WsParamsUtils.wrapWrap(0.0F));
            lblDataMax.setGravity(Gravity.CENTER_VERTICAL);
            lblDataMax.setTypeface(null, Typeface.NORMAL);

            dtpVencimentoAte = new WsDatePicker(activity);
            dtpVencimentoAte.setLayoutParams(WsParamsUtils.matchWrap(1.0F));

            dtpVencimentoAte.setDate(dados.getVencimentoAte());

            layoutDataDir.addView(lblDataMax);
            layoutDataDir.addView(dtpVencimentoAte);

            // Telas maiores que o tamanho normal mostram as datas lado a lado
            if ((activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) > Configuration.SCREENLAYOUT_SIZE_NORMAL)
            {
                layData.setOrientation(WsLinearLayout.HORIZONTAL);

                layData.addView(layoutDataEsq, WsParamsUtils.matchWrap(0.5f));
                layData.addView(layoutDataDir, WsParamsUtils.matchWrap(0.5f));
            } else
            {
                // On normal and small screens the two date columns are stacked, each taking the
                // full width.
                layData.setOrientation(WsLinearLayout.VERTICAL);
                layData.addView(layoutDataEsq, WsParamsUtils.matchWrap(1.0f));
                layData.addView(layoutDataDir, WsParamsUtils.matchWrap(1.0f));
            }

            layGeral.addView(layData);
        }

        {
            WsLabel lblDescricao = new WsLabel(activity, "descricao", true, 1);
            layGeral.addView(lblDescricao);
            txtDescricao = new WsEditText(activity);
            txtDescricao.setText(dados.getDescricao());
            layGeral.addView(txtDescricao);
        }

        {
            WsLabel lblPortador =
                    new WsLabel(activity, "standard.financeiro.portador", true, 1);
            layGeral.addView(lblPortador);
            txtPortador = new WsEditText(activity);
            txtPortador.setText(dados.getPortador());
            layGeral.addView(txtPortador);
        }

        {
            WsLabel lblObservacao = new WsLabel(activity, "observacao", true, 1);
            layGeral.addView(lblObservacao);
            txtObservacao = new WsEditText(activity);
            txtObservacao.setText(dados.getObservacao());
            layGeral.addView(txtObservacao);
        }

        rootView.addView(layGeral);
    }

    private void configureActions()
    {
        // Only a selectable client can change the list of locals, so the 360 view gets no
        // listener.
        if (isVisao360==false)
        {
            spinCliente.setOnItemSelectedListener(new AdapterOnItemSelectedListener()
            {
                public void onNothingSelectedHandler(AdapterView<?> parent) throws Exception
                {

                }

                public void onItemSelectedHandler(AdapterView<?> parent, View view, int position, long id) throws Exception
                {
                    // A primeira seleção ocorre na abertura do diálogo e é ignorada
                    if (isOpenDialog == true)
                    {
                        isOpenDialog = false;
                    } else
                    {
                        // The progress dialog is shown on the UI thread before the worker starts,
                        // and the worker dismisses it after the lookup, whether the lookup
                        // succeeded or failed.
                        WsDialog.showProgressDialog(AppMessages.get("label.aguarde.pontuado"));

                        new Thread()
                        {
                            @Override
                            public void run()
                            {
                                try
                                {
                                    // The blocking lookup runs off the main thread and uses the
                                    // string id of the newly selected client.
                                    List<ComboTO> locais = activity.buscarLocalPorParceiro(spinCliente.getSelectedItem().getId());


                                    // The TO's local list is replaced from the worker thread,
                                    // before the UI update is posted.
                                    dados.setLocalList(locais);

                                    // Spinner contents are changed only inside this runnable,
                                    // because views must be touched on the UI thread.
                                    activity.runOnUiThread(new Runnable()
                                    {

                                        @Override
                                        public void run()
                                        {
                                            spinLocal.setDados(ModelUtil.configureComboToList(dados.getLocalList(), true, true));
                                            // Reselects the previously stored local when one was
                                            // set; with 0L the spinner keeps whatever selection
                                            // setDados leaves it with.
                                            if (dados.getIdLocal() != 0L)
                                                spinLocal.selectItemByChave(String.valueOf(dados.getIdLocal()));
                                        }

                                    });
                                }
                                catch (Exception e)
                                {
                                    // On failure the error is reported and spinLocal keeps its old
                                    // list.
                                    AndroidExceptionHandler.handle(e);
                                }

                                WsDialog.dismissProgressDialog();
                            }

                        }.start();

                    }
                }
            });
        }
    }


    /**
     * Returns the scroll view built by initGUI; it is the only view this class exposes.
     */
    public WsScrollView getRootView()
    {
        return rootView;
    }


    /**
     * Copies the current widget state into dados and returns that same instance; a spinner whose
     * selected item has a null id is stored as 0L, for example choosing the empty local option
     * sets idLocal to 0.
     */
    public DadosPesquisaFinanceiroTituloTO getDadosPesquisaFinanceiroTituloTO()
    {
        // In the 360 view idParceiro stays as it was passed in.
        if (isVisao360 == false)
        {
            if (spinCliente.getSelectedItem().getId() != null)
                dados.setIdParceiro(spinCliente.getSelectedItem().getIdLong());
            else
                dados.setIdParceiro(0L);
        }
        if (spinLocal.getSelectedItem().getId() != null)
            dados.setIdLocal(spinLocal.getSelectedItem().getIdLong());
        else
            dados.setIdLocal(0L);

        if (spinLocalFilial.getSelectedItem().getId() != null)
            dados.setIdLocalFilial(spinLocalFilial.getSelectedItem().getIdLong());
        else
            dados.setIdLocalFilial(0L);

        // The text fields and both dates are copied as they stand, with no trimming or validation.
        dados.setNrDocumento(txtNrDocumento.getText().toString());
        dados.setVencimentoDe(dtpVencimentoDe.getDate());
        dados.setVencimentoAte(dtpVencimentoAte.getDate());
        dados.setDescricao(txtDescricao.getText().toString());
        dados.setPortador(txtPortador.getText().toString());
        dados.setObservacao(txtObservacao.getText().toString());
        return dados;
    }

}
