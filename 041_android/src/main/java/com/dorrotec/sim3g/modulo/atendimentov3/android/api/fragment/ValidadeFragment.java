/*
 * Shows the product-validity records (ProdutoValidadeTO) for the activity's current client and
 * location as a grouped list, and lets the user add or edit records through dialogs. onCreateView
 * loads the records into produtoValidadeLista, and initGUI builds the whole view tree in code.
 * Every change goes through the activity's controller first and is then applied to that list,
 * after which getProdutoValidadeLista rebuilds the grouped display list for the adapter. The add
 * form is built in two stages: a background thread fills the product spinner, then the UI thread
 * shows the dialog whose confirm button runs onClickConfirmar. onCreateView must run before any
 * other method, since it sets activity, adapter, listView and the checkboxes.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.listener.OnCheckedChangeListener;
import com.dorrotec.android.view.listener.TecladoOnValueChangedListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.TecladoNumerico;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.modulo.atendimentov3.android.IAtendimentoTutorialFrame;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter.ValidadeListViewAdapter;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.utils.IIniciarAtendimentoCallback;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.ProdutoValidadeDuplicadoException;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.ProdutoValidadeTO;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ProdutoResumoTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ValidadeFragment extends Fragment implements IAtendimentoTutorialFrame {

    /**
     * Time of the last tap on btnAdicionar, from SystemClock.elapsedRealtime(). It is updated on
     * every tap, including ignored ones, so steady tapping faster than 900 ms keeps being ignored.
     */
    private long mLastClickTime = 0;
    /**
     * Recreated by each non-keypad call of executeAbreDialogCadastro. onClickConfirmar reads the
     * selected product from this field, so it always refers to the spinner in the most recently
     * built form.
     */
    public WsSpinner spnProduto;
    /**
     * Holds the saved records only, never title entries. The adapter gets a derived copy from
     * getProdutoValidadeLista, and the three produtoValidade* methods keep this list in step with
     * the controller after each change.
     */
    List<ProdutoValidadeTO> produtoValidadeLista;
    private ValidadeListViewAdapter adapter;
    private Button btnAdicionar;
    /**
     * The two checkboxes are read together: the combined state picks the filter string passed to
     * the adapter (see the listeners in initGUI).
     */
    WsCheckBox checkVencer;
    WsCheckBox checkVencido;
    /**
     * Pixel sizes for 16, 10 and 1 dp, computed once in onCreateView from the display density.
     */
    private int dpi_16;
    private int dpi_10;
    private int dpi_1;
    /**
     * Replaced every time the add form is built, and shared with the dialog's confirm handler.
     */
    private WsDatePicker dtValid;
    /**
     * The builder of the last add form. verificaDuplicado dismisses it when the user accepts the
     * duplicate prompt. It stays null until a form has been built.
     */
    private WsDialogNovo.Builder dialog;
    /**
     * Has no children. Its only use in the shown code is as the view anchoring the screen-level
     * tutorial entry in getTutorialTO.
     */
    private WsLinearLayout layTourGuide;
    private WsLinearLayout rootView;
    /**
     * Request code handed to the spinner's voice search in executeAbreDialogCadastro.
     */
    public static int requestCodeVoz = 0x5740;
    /**
     * Set in onCreateView by a cast, so the host activity must be an AtendimentoActivity.
     */
    AtendimentoActivity activity;
    private RecyclerView listView;


    /**
     * Converts the dp sizes to pixels, loads the records and builds the view. For example, at a
     * density of 2.0, 16 dp becomes 32 px. If loading fails with a DAOException, the error is
     * handled and the screen is built over an empty list, so the fragment still shows.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (AtendimentoActivity) getActivity();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, dm);
        dpi_10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, dm);
        dpi_1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, dm);

        try {
            produtoValidadeLista = activity.getController().getProdutoValidadeList(activity.getIdCliente(), activity.getIdLocal());
        }catch (DAOException e) {
            produtoValidadeLista = new ArrayList<ProdutoValidadeTO>(0);
            AndroidExceptionHandler.handle(e);
        }
        // Must come after the load, because initGUI reads produtoValidadeLista through
        // getProdutoValidadeLista when it creates the adapter.
        initGUI();
        return rootView;
    }

    /**
     * Stacks the views vertically, top to bottom: the tutorial anchor, the add button, the two
     * filter checkbox rows, then the RecyclerView, which takes the remaining height.
     */
    private void initGUI() {
        rootView = new WsLinearLayout(activity);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.setBackgroundColor(Color.WHITE);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setId(R2.id.atendimento_tab_validade);


        layTourGuide = new WsLinearLayout(activity);
        rootView.addView(layTourGuide);



        WsLinearLayout layBotao = new WsLinearLayout(activity);
        layBotao.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layBotao.setPadding(dpi_16, 0, dpi_16, 0);
        layBotao.setOrientation(LinearLayout.VERTICAL);
        layBotao.setGravity(Gravity.CENTER);
        // Inflated with a null parent, so the layout params of the XML root are not applied. The
        // button gets its params when it is added to layBotao.
        btnAdicionar = (Button)activity.getLayoutInflater().inflate(R2.layout.buttonmaterialsuccess,null);
        btnAdicionar.setId(R2.id.id_0);
        btnAdicionar.setGravity(Gravity.CENTER);
        btnAdicionar.setTypeface(null, Typeface.NORMAL);
        btnAdicionar.setText(AppMessages.get("atendimento.validade.adicionar").toUpperCase());
        btnAdicionar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Debounce. For example, if the last tap was at 500 ms and this one is at 1000 ms,
                // the gap is 500 ≤ 900 and the tap does nothing.
                if ((SystemClock.elapsedRealtime() - mLastClickTime) > 900) {
                    // Opening the form requires a started attendance. Otherwise the activity shows
                    // its mandatory-start dialog, and the callback opens the same empty form once
                    // that flow calls back.
                    if (activity.isAtendimentoIniciado()) {
                        try {
                            abreDialogCadastro(null, false);
                        } catch (Exception e) {
                            AndroidExceptionHandler.handle(e);
                        }
                    } else {
                        activity.openDialogAtendimentoObrigatorio(new IIniciarAtendimentoCallback() {
                            @Override
                            public void callback() throws Exception {
                                abreDialogCadastro(null, false);

                            }
                        });
                    }
                }
                // Runs whether or not the tap was accepted.
                mLastClickTime = SystemClock.elapsedRealtime();
            }
        });

        layBotao.addView(btnAdicionar);

        rootView.addView(layBotao);



        WsLinearLayout layCheck = new WsLinearLayout(activity);
        layCheck.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layCheck.setOrientation(LinearLayout.HORIZONTAL);
        layCheck.setBackgroundResource(R2.drawable.bs_list_selector);
        layCheck.setClickable(true);
        layCheck.setPadding(dpi_16, dpi_10, dpi_16, dpi_10);

        // Both checkboxes start checked, which matches the "" branch of the listeners below.
        checkVencido = new WsCheckBox(activity);
        checkVencido.setChecked(true);
        checkVencido.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChangedHandler(CompoundButton buttonView, boolean isChecked) throws Exception {
                // The filter string depends on both boxes. With only this box checked it is
                // "vencido". With only checkVencer checked it is "vencer". When both are checked
                // or both are unchecked it is "", so clearing both boxes gives the same filter as
                // checking both.
                if(isChecked && !checkVencer.isChecked()){
                    adapter.getFilter().filter("vencido");
                }else if(checkVencer.isChecked() && !isChecked){
                    adapter.getFilter().filter("vencer");
                }else{
                    adapter.getFilter().filter("");
                }
            }
        });
        // The whole row is the tap target. performClick toggles the checkbox, which runs the
        // listener above.
        layCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkVencido.performClick();
            }
        });
        WsLabel lblCheck = new WsLabel(activity);
        // A weight of 1 makes the label take the width left after the checkbox.
        lblCheck.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,1));
        lblCheck.setTypeface(null, Typeface.NORMAL);
        lblCheck.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        lblCheck.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
        lblCheck.setText(AppMessages.get("produtos.vencidos"));
        lblCheck.setGravity(Gravity.CENTER_VERTICAL);
        lblCheck.setPadding(dpi_10, 0, 0, 0);
        layCheck.addView(checkVencido);
        layCheck.addView(lblCheck);

        rootView.addView(layCheck);

        WsLinearLayout layCheck1 = new WsLinearLayout(activity);
        layCheck1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layCheck1.setOrientation(LinearLayout.HORIZONTAL);
        layCheck1.setBackgroundResource(R2.drawable.bs_list_selector);
        layCheck1.setClickable(true);
        layCheck1.setPadding(dpi_16, dpi_10, dpi_16, dpi_10);

        checkVencer = new WsCheckBox(activity);
        checkVencer.setChecked(true);
        checkVencer.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChangedHandler(CompoundButton buttonView, boolean isChecked) throws Exception {
                // Mirrors checkVencido's listener with the roles swapped, so each of the four box
                // combinations gives the same filter whichever box was tapped last.
                if(isChecked && !checkVencido.isChecked()){
                    adapter.getFilter().filter("vencer");
                }else if(checkVencido.isChecked() && !isChecked){
                    adapter.getFilter().filter("vencido");
                }else{
                    adapter.getFilter().filter("");
                }
            }
        });
        // Makes a tap anywhere on the second row toggle checkVencer.
        layCheck1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkVencer.performClick();
            }
        });
        WsLabel lblCheck1 = new WsLabel(activity);
        lblCheck1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,1));
        lblCheck1.setTypeface(null, Typeface.NORMAL);
        lblCheck1.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        lblCheck1.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
        lblCheck1.setText(AppMessages.get("produtos.vencer"));
        lblCheck1.setGravity(Gravity.CENTER_VERTICAL);
        lblCheck1.setPadding(dpi_10, 0, 0, 0);
        layCheck1.addView(checkVencer);
        layCheck1.addView(lblCheck1);

        rootView.addView(layCheck1);
        listView = new RecyclerView(activity);
        listView.setItemAnimator(new DefaultItemAnimator());
        listView.setLayoutManager(new LinearLayoutManager(activity));
        listView.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);
        listView.setClipToPadding(false);
        listView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // With clipToPadding off, items draw into this 150 dp bottom padding, so the last rows can
        // scroll up to 150 dp above the list's bottom edge.
        final int paddingBottom150 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150.0f, activity.getResources().getDisplayMetrics());
        listView.setPadding(0,0,0,paddingBottom150);
        // The adapter gets the grouped list with title entries, not produtoValidadeLista itself,
        // and a reference to this fragment.
        adapter = new ValidadeListViewAdapter(activity, getProdutoValidadeLista(), this);
        listView.setAdapter(adapter);
        rootView.addView(listView);

    }


    /**
     * The activity owns the floating button, so its click listener is set again each time this
     * page is selected.
     */
    public void onPageSelected() {
        configureFloatButton();
    }

    /**
     * Looks the button up on the activity by id, so the activity's layout must contain
     * R2.id.atendimento_fab3, or fb is null.
     */
    private void configureFloatButton(){

        FloatingActionButton fb = (FloatingActionButton)activity.findViewById(R2.id.atendimento_fab3);
        fb.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                activity.openBottomSheets();
            }
        });
    }




    /**
     * Rejects only a value equal to DecimalUtils.zero(), and shows an info dialog when it does.
     * BigDecimal.equals compares scale as well as value, so a zero with a different scale passes,
     * and so do negative values.
     */
    protected boolean validarQuantidade(BigDecimal txtQtde) {
        if (DecimalUtils.zero().equals(txtQtde)) {
            WsDialog.showInfoDialog("msg.campo.valor.zero");
            return false;
        }
        return true;
    }

    /**
     * Takes one of two paths. To edit an existing record (addMesmoProduto false), it opens only a
     * numeric keypad seeded with the current quantity. Otherwise it opens the full form, either
     * empty or locked to the record's product when the same product is added again.
     */
    private void executeAbreDialogCadastro(final ProdutoValidadeTO produtoValidadeTO, final boolean addMesmoProduto) throws Exception {
        if (produtoValidadeTO != null&& !addMesmoProduto) {
            TecladoOnValueChangedListener tecladoListener = new TecladoOnValueChangedListener() {
                @Override
                public void onValueChangedListener(BigDecimal value, String txtValue) throws Exception {

                    // The keypad closes only when confirmandoEdicao both validates and saves. On a
                    // zero quantity or a failed save it stays open for another entry.
                    if(confirmandoEdicao(value,produtoValidadeTO)){
                        WsDialogNovo.dialog.dismiss();
                    }
                }
            };

            // Same decimal places and flags as the form's quantity field txtQtde, so both paths
            // accept the same kind of quantity input.
            TecladoNumerico teclado = new TecladoNumerico(activity, tecladoListener, DecimalUtils.NUM_CASAS_DECIMAIS_QUANTIDADE, false, true, 3);
            teclado.setInitDisplay(String.valueOf(produtoValidadeTO.getQuantidade()), true);
            teclado.show();
        } else {
            // The progress dialog covers the background product lookup. It is dismissed at the end
            // of the UI-thread runnable, after the form is shown.
            WsDialog.showProgressDialog("label.aguarde.pontuado");

            // Stored in the field before the thread starts, because both the thread and the later
            // confirm handler use spnProduto.
            spnProduto = new WsSpinner(activity);
            spnProduto.setId(R2.id.id_2);
            new Thread(new Runnable() {

                @Override
                public void run() {

                    // Stays empty if getProdutoList throws, in which case the form opens with an
                    // empty spinner.
                    List<ComboTO> listaProdutos = new ArrayList<ComboTO>(0);

                    // Re-adding the same product offers only that record's product, and the
                    // spinner is disabled further down.
                    if(produtoValidadeTO != null){
                        ComboTO combo = produtoValidadeTO.getProduto();
                        listaProdutos.add(combo);
                    }else{
                        try {
                            // Lists only products that have no record yet (see getProdutoList).
                            listaProdutos = getProdutoList();
                        } catch (Exception e) {
                            AndroidExceptionHandler.handle(e);
                        }
                    }



                    spnProduto.habilitaBuscaPorVoz(requestCodeVoz);
                    spnProduto.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));

                    if(produtoValidadeTO != null){
                        spnProduto.setDados(listaProdutos);
                    }else{
                        spnProduto.setDados(listaProdutos);
                    }

                    // The form and the dialog are built on the UI thread once the product list is
                    // ready.
                    activity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            try{

                                LinearLayout rootView = new LinearLayout(activity);
                                rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
                                rootView.setOrientation(LinearLayout.VERTICAL);

                                LinearLayout layCadastro = new LinearLayout(activity);
                                layCadastro.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                layCadastro.setOrientation(LinearLayout.VERTICAL);
                                layCadastro.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

                                LinearLayout layCadastroProd = new LinearLayout(activity);
                                layCadastroProd.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                layCadastroProd.setOrientation(LinearLayout.VERTICAL);

                                LinearLayout layCadastroQtd = new LinearLayout(activity);
                                layCadastroQtd.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                layCadastroQtd.setOrientation(LinearLayout.VERTICAL);

                                WsLabel lbProduto = new WsLabel(activity, "cadastro.modulo.produto.cadastro",android.graphics.Typeface.BOLD);
                                layCadastroProd.addView(lbProduto);


                                layCadastroProd.addView(spnProduto);

                                WsLabel lbQtde = new WsLabel(activity, "pedidoproduto.quantidade",android.graphics.Typeface.BOLD);
                                final WsEditTextNumericoTeclado txtQtde = new WsEditTextNumericoTeclado(activity, DecimalUtils.NUM_CASAS_DECIMAIS_QUANTIDADE, false, true, 3, BigDecimal.ONE);
                                txtQtde.setId(R2.id.id_3);
                                txtQtde.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
                                layCadastroQtd.addView(lbQtde);
                                layCadastroQtd.addView(txtQtde);


                                LinearLayout layCadastroValid = new LinearLayout(activity);
                                layCadastroValid.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
                                layCadastroValid.setOrientation(LinearLayout.VERTICAL);

                                WsLabel lbValid = new WsLabel(activity, "atendimento.estoque.label.validade.sempontos",android.graphics.Typeface.BOLD);

                                // Defaults to today. onClickConfirmar rejects dates earlier than
                                // today, so today is the earliest date that can be accepted.
                                dtValid = new WsDatePicker(activity);
                                dtValid.setId(R2.id.id_4);
                                dtValid.setDate(new Date());
                                dtValid.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));

                                layCadastroValid.addView(lbValid);
                                layCadastroValid.addView(dtValid);


                                LinearLayout layDiasVencimento = new LinearLayout(activity);
                                layDiasVencimento.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
                                layDiasVencimento.setOrientation(LinearLayout.HORIZONTAL);

                                WsLabel lbDiasVencimento1 = getDescricaoLabel("standard.atendimentov3.avisar.n.dias");

                                final WsEditTextNumericoTeclado txtDiasVencimento = new WsEditTextNumericoTeclado(activity, DecimalUtils.NUM_CASAS_DECIMAIS_QUANTIDADE, false, true, 0, BigDecimal.ONE);

                                WsLabel lbDiasVencimento2 = getDescricaoLabel("standard.atendimentov3.avisar.n.dias.vencimento");

                                layDiasVencimento.addView(lbDiasVencimento1);
                                layDiasVencimento.addView(txtDiasVencimento);
                                layDiasVencimento.addView(lbDiasVencimento2);

                                // In this branch a non-null record means the same product is being
                                // added again, so the product is fixed to that record while the
                                // date, quantity and notice-days fields stay open for the new
                                // entry.
                                if(produtoValidadeTO != null){
                                    spnProduto.setEnabled(false);
                                    if(!addMesmoProduto){
                                        txtQtde.setValue(produtoValidadeTO.getQuantidade());
                                        dtValid.setDate(produtoValidadeTO.getDataValidade());
                                        dtValid.setEnabled(false);
                                        txtDiasVencimento.setValue(produtoValidadeTO.getDiasAviso());
                                    }
                                }


                                layCadastro.addView(layCadastroProd);
                                layCadastro.addView(layCadastroQtd);
                                layCadastro.addView(layCadastroValid);
                                layCadastro.addView(layDiasVencimento);

                                rootView.addView(layCadastro);
                                DisplayMetrics dm = activity.getResources().getDisplayMetrics();
                                final int dpi_20 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, dm);
                                final int dpi_24 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0f, dm);

                                ScrollView s = new ScrollView(activity);
                                s.setPadding(dpi_24, dpi_20, dpi_24, dpi_24);
                                s.addView(rootView);
                                // closeAutomatically(false) keeps the dialog open after Confirm,
                                // so a rejected date, a zero quantity or a failed save leaves the
                                // form on screen. onClickConfirmar dismisses it only on success.
                                dialog = new WsDialogNovo.Builder(activity)
                                        .title("atendimento.estoque.cadastro")
                                        .view(s)
                                        .textPositiveButton("button.confirmar")
                                        .textNegativeButton("button.cancelar")
                                        .cancelable(true)
                                        .closeAutomatically(false)
                                        .handle(new DialogOnResultListener() {
                                            @Override
                                            public void onResultHandler(EButtonResult result) throws Exception {
                                                if(result == EButtonResult.OK){
                                                    // Passes the form's fields explicitly.
                                                    // onClickConfirmar still reads the product from the
                                                    // spnProduto field.
                                                    onClickConfirmar(produtoValidadeTO, addMesmoProduto, txtQtde, dtValid, txtDiasVencimento);

                                                } else {
                                                    WsDialogNovo.dialog.dismiss();
                                                }
                                            }
                                        });
                                dialog.show();

                                // Runs after show(), so the progress dialog stays up until the
                                // form is visible.
                                WsDialog.dismissProgressDialog();

                            }catch (Exception e){
                                AndroidExceptionHandler.handle(e);
                            }
                        }
                    });

                }
            }).start();
        }
    }

    /**
     * The public entry point, used by the add button. It catches and handles any exception, so
     * callers need no try block.
     */
    public void abreDialogCadastro(final ProdutoValidadeTO produtoValidadeTO, final boolean addMesmoProduto) {
        try {
            executeAbreDialogCadastro(produtoValidadeTO, addMesmoProduto);
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    /**
     * Reads the product from spnProduto and the ids from the activity. It then rejects a date
     * earlier than today, where DateUtil.compareTo returns -1, by showing a warning and leaving
     * the form open. For example, yesterday's date is rejected and today's is accepted.
     */
    private void onClickConfirmar(ProdutoValidadeTO produtoValidadeTO, boolean addMesmoProduto, WsEditTextNumericoTeclado txtQtde, WsDatePicker dtValid, WsEditTextNumericoTeclado txtDiasVencimento) throws Exception {
        long idProduto = spnProduto.getSelectedItem().getIdLong();
        String produto = spnProduto.getSelectedItem().getDescricao();
        long idParceiro = activity.getIdCliente();
        long idLocal = activity.getIdLocal();
        boolean sucesso;
        if(DateUtil.compareTo(dtValid.getDate(), new Date()) == -1){
            new WsDialog();
            WsDialog.showAvisoDialog("atendimento.validacao.datavalidade").show();
        } else {
            // The edit branch saves through confirmandoEdicao. Any other case builds a new record.
            if (produtoValidadeTO != null && !addMesmoProduto) {
                sucesso = confirmandoEdicao(txtQtde.getValue(), produtoValidadeTO);
            } else {
                // Id 0 marks a new record, and the posting date is now. The product code is
                // fetched straight from the controller by id, before the quantity is validated.
                ProdutoValidadeTO to = new ProdutoValidadeTO(0l, produto, idProduto, idParceiro, idLocal, buscaCodigoProdutoSemCache(idProduto),
                        dtValid.getDate(), new Date(), txtQtde.getValue(), txtDiasVencimento.getValue());

                sucesso = validarQuantidade(txtQtde.getValue());
                if (sucesso) {
                    try {
                        // The controller returns the saved record, and that instance, not the
                        // local one, is appended to the list.
                        to = activity.getController().addProdutoValidade(to);
                        produtoValidadeNovo(to);
                    } catch (Exception e) {
                        // A failed save keeps the form open. verificaDuplicado rethrows anything
                        // other than a duplicate, and the rethrown exception reaches the dialog's
                        // result handler.
                        sucesso = false;
                        verificaDuplicado(e, to);
                    }
                }
            }
            // Dismisses through the static WsDialogNovo.dialog reference, not through the local
            // builder.
            if (sucesso) {
                WsDialogNovo.dialog.dismiss();
            }
        }
    }

    /**
     * Collects the product ids already present into a set and asks the controller for the products
     * outside it. For example, records for products 7, 7 and 9 give the set {7, 9}, so neither
     * appears in the new-record spinner.
     */
    private List<ComboTO> getProdutoList() throws Exception {

        List<ProdutoValidadeTO> sugestaoList = new ArrayList<>(produtoValidadeLista);
        Set<Long> idRemovidos = new HashSet<>();
        for (ProdutoValidadeTO sugestao : sugestaoList) {
            idRemovidos.add(sugestao.getProduto().getIdLong());
        }
        return activity.getController().buscaComboTOListProdutos(idRemovidos);
    }

    /**
     * Validates the quantity, then sets the new quantity and the current posting date on the
     * passed record before saving. These changes are made before the save, so the object keeps
     * them even when the save throws. A save exception is swallowed and reported as false, so the
     * caller keeps its dialog open. On success, produtoValidadeEdicao swaps the saved copy into
     * the list.
     */
    protected boolean confirmandoEdicao(BigDecimal txtQtde, ProdutoValidadeTO produtoValidadeTO) throws Exception {
        if (validarQuantidade(txtQtde)) {
            produtoValidadeTO.setQuantidade(txtQtde);
            produtoValidadeTO.setDataPosicao(new Date());
            try {
                ProdutoValidadeTO to = activity.getController().addProdutoValidade(produtoValidadeTO);
                produtoValidadeEdicao(to);
            } catch (Exception e) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Deletes through the controller using the record's entity form, then drops the record from
     * the local list and the adapter. It returns false in every case.
     */
    public boolean remover(BigDecimal txtQtde, ProdutoValidadeTO produtoValidadeTO, Dialog dialog) throws Exception {
        activity.getController().removerProdutoValidade(produtoValidadeTO.toEntity());
        produtoValidadeRemocao(produtoValidadeTO);
        return false;
    }

    /**
     * Only a ProdutoValidadeDuplicadoException is handled: a confirmation shows its message, and
     * on OK the open form is closed and the adapter is asked to open the same-product flow for the
     * rejected record. Any other exception is rethrown to the caller.
     */
    protected void verificaDuplicado(Exception e, final ProdutoValidadeTO to) throws Exception {

        if (e instanceof ProdutoValidadeDuplicadoException) {

            WsDialog.showConfirmation(e.getMessage(), new DialogOnResultListener() {
                @Override
                public void onResultHandler(EButtonResult result) throws Exception {
                    if (result == EButtonResult.OK) {
                        // Null-checked because dialog stays null until a form has been built.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        adapter.abreMesmoProdutoValidade(to);
                    }
                }
            });

        } else {
            throw e;
        }

    }

    /**
     * First collects the distinct product ids in the order they first appear, then adds one title
     * clone of each product's first record. For example, two records of product 3 and one of
     * product 1 give ids [3, 1] and a list of five entries.
     */
    private List<ProdutoValidadeTO> getProdutoValidadeLista() {
        ArrayList<Long> listaIDproduto = new ArrayList<>();
        for (ProdutoValidadeTO to : produtoValidadeLista) {
            // ArrayList.contains compares with Long.equals, so each product id is recorded once
            // however many records it has.
            if (!listaIDproduto.contains(to.getProduto().getIdLong())) {
                listaIDproduto.add(to.getProduto().getIdLong());
            }
        }

        // one title entry per product, sorted ahead of that product's items
        List<ProdutoValidadeTO> listaComTitulos = new ArrayList<>();
        listaComTitulos.addAll(produtoValidadeLista);
        for (Long idProduto : listaIDproduto) {
            for (ProdutoValidadeTO to : produtoValidadeLista) {
                if (to.getProduto().getIdLong() == idProduto) {
                    // The title is a clone of the product's first record, flagged with
                    // setTitulo(true).
                    ProdutoValidadeTO novo = to.clone();
                    novo.setTitulo(true);
                    listaComTitulos.add(novo);
                    break;
                }
            }

        }
        Collections.sort(listaComTitulos, new Comparator<ProdutoValidadeTO>() {
            @Override
            public int compare(ProdutoValidadeTO o1, ProdutoValidadeTO o2) {
                // The sort key is the description plus the id, so two products with the same
                // description still form separate groups. The comparison is on text, so "Leite 10"
                // sorts before "Leite 9" because '1' < '9'.
                String produto1 = o1.getProduto().getDescricao() + " " + o1.getProduto().getId();
                String produto2 = o2.getProduto().getDescricao() + " " + o2.getProduto().getId();

                int indice = produto1.compareTo(produto2);
                // When the keys match, a title sorts first. Two non-title entries compare as 0,
                // and because Collections.sort is stable they keep their order from
                // produtoValidadeLista.
                if (indice == 0) {
                    if (o1.isTitulo()) {
                        indice = -1;
                    } else if (o2.isTitulo()) {
                        indice = 1;
                    }
                }

                return indice;
            }
        });
        return listaComTitulos;
    }

    /**
     * Matches by idProdutoValidade, not by object identity. If nothing matches, remover stays null
     * and remove(null) changes nothing, because the list holds no null entries. The adapter is
     * then given a freshly grouped list.
     */
    protected void produtoValidadeRemocao(ProdutoValidadeTO to) {

        ProdutoValidadeTO remover = null;
        for (ProdutoValidadeTO pv : produtoValidadeLista) {
            if (pv.getIdProdutoValidade() == to.getIdProdutoValidade()) {
                remover = pv;
                break;
            }
        }
        produtoValidadeLista.remove(remover);
        adapter.atualizaLista(getProdutoValidadeLista());
        listView.invalidate();

    }

    /**
     * Appends to the end. The display position comes from the sort in getProdutoValidadeLista, not
     * from the order of insertion.
     */
    protected void produtoValidadeNovo(ProdutoValidadeTO to) {

        produtoValidadeLista.add(to);
        adapter.atualizaLista(getProdutoValidadeLista());
        listView.invalidate();

    }

    /**
     * Replaces the entry with the same idProdutoValidade with the saved copy. If no entry matches,
     * the saved copy is simply added.
     */
    protected void produtoValidadeEdicao(ProdutoValidadeTO to) {

        ProdutoValidadeTO remover = null;
        for (ProdutoValidadeTO pv : produtoValidadeLista) {
            if (pv.getIdProdutoValidade() == to.getIdProdutoValidade()) {
                remover = pv;
                break;
            }
        }
        produtoValidadeLista.remove(remover);
        produtoValidadeLista.add(to);
        adapter.atualizaLista(getProdutoValidadeLista());
        listView.invalidate();

    }

    /**
     * Bold label text from AppMessages, limited to two lines and cut with an ellipsis at the end.
     * It is used for the text on both sides of the notice-days field.
     */
    public WsLabel getDescricaoLabel(String descricao) {
        WsLabel txt = new WsLabel(activity, Typeface.BOLD);
        txt.setText(AppMessages.get(descricao), TextView.BufferType.EDITABLE);
        txt.setEllipsize(TextUtils.TruncateAt.END);
        txt.setMaxLines(2);
        txt.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
        return txt;
    }

    /**
     * Linear search over the controller's product summaries. It returns the first code whose id
     * matches, or "" when none does.
     */
    public String buscaCodigoProduto(long idProduto) throws Exception {
        for (ProdutoResumoTO prodTO : activity.getController().buscaProdutos()) {
            if (prodTO.getId() == idProduto) {
                return prodTO.getCodigo();
            }
        }

        return "";
    }

    /**
     * Asks the controller for the code of a single product id. onClickConfirmar uses this lookup
     * when it builds a new record.
     */
    public String buscaCodigoProdutoSemCache(long idProduto) throws Exception {
        return activity.getController().buscaCodigoProdutoPorId(idProduto);
    }

    /**
     * Calls buscaProdutos up to three times. A null or empty result gives an empty list. Each
     * combo carries the product id and description, with setHasIcon(false).
     */
    public List<ComboTO> getListaProdutosComboTOComID() throws Exception {
        ArrayList<ComboTO> prodList = new ArrayList<>();
        if (activity.getController().buscaProdutos() != null && (activity.getController().buscaProdutos().size() > 0)) {

            for (ProdutoResumoTO prodTO : activity.getController().buscaProdutos()) {
                ComboTO c = new ComboTO(prodTO.getId(), prodTO.getDescricao());
                c.setHasIcon(false);
                prodList.add(c);
            }
        }
        return prodList;
    }
    /**
     * Produces two tutorial entries: the screen entry, anchored on the empty layTourGuide, and the
     * control entry for btnAdicionar. Both views come from initGUI, so this must run after
     * onCreateView.
     */
    @Override
    public TutorialTO getTutorialTO() {
        List<WSTutorialConfiguracao> configList = new ArrayList<>();

        configList.add(WSTutorialConfiguracao.builder
        .view(layTourGuide)
        .codigo(EWSTutorialTela.CLI_VISAO360_Validade)
        .build());

        configList.add(WSTutorialConfiguracao.builder
        .view(btnAdicionar)
        .codigo(EWSTutorialControle.CLI_VISAO360_Validade_btnAddProduto)
        .build());

        return WSTutorial.build(EWSTutorialTela.CLI_VISAO360_Validade, configList);
    }

    /**
     * Delegates to the activity, passing this fragment, the screen code as a string, and false.
     */
    @Override
    public void exibirTutorial() {
        activity.exibirTutorial(this, EWSTutorialTela.CLI_VISAO360_Validade.toString(), false);
    }

    /**
     * Sets the checkbox in code instead of through the row tap. The filter choice follows the
     * listener rules set in initGUI.
     */
    public void setCheckVencido(boolean checked) {
        checkVencido.setChecked(checked);
    }

    /**
     * Does the same for checkVencer. Together with setCheckVencido it lets code outside this class
     * drive the two filter boxes.
     */
    public void setCheckVencer(boolean checked) {
        checkVencer.setChecked(checked);
    }
}
