/*
 * Shows one tab of an attendance screen: a button that adds products through a search dialog, and
 * a list of PromotorProdutoRupturaTO entries to which rupture types can be added or removed.
 * onCreateView creates the logic object, the root layout and the button, then loads the list and
 * calls initLayout behind a progress dialog, so initLayout must finish before any method that
 * touches adapter. Every change goes through logicRuptura first; the adapter is then given the
 * list the logic returns and notified. It also supplies tutorial anchors for
 * IAtendimentoTutorialFrame.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.AdapterOnItemSelectedListener;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.modulo.atendimentov3.android.IAtendimentoTutorialFrame;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter.RupturaListViewAdapter;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.utils.IIniciarAtendimentoCallback;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.utils.WsSearchDialog;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoTipoRupturaTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.PedidoSugestaoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.PromotorProdutoRupturaTO;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor.PromotorAtendimentoRupturaLogic;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

/**
 * Must be hosted by an AtendimentoActivity, because onCreateView casts getActivity to that type.
 */
public class RupturaFragment extends Fragment implements IAtendimentoTutorialFrame{


    /**
     * Set only in onCreateView, so every other method assumes onCreateView has already run.
     */
    private AtendimentoActivity activity;
    private LinearLayout root;
    /**
     * Replaced by a new dialog on each call to abreDialogCadastro.
     */
    public WsSearchDialog produtoDialog;
    private RecyclerView listView;
    private Button btnAdicionar;
    private RupturaListViewAdapter adapter;
    public final static int CODE_FRAGMENT = 30;
    /**
     * Request code matched in onActivityResult to reload images for one attendance rupture type.
     */
    public static final int IMAGEM_RUPTURA = 25008;
    /**
     * Handed to produtoDialog.setRequestCode when voice search is turned on. It is static and not
     * final, so all instances share one value.
     */
    public static int requestCodeVoz = 2234;
    /**
     * Stays null until the deferred load in onCreateView runs. After that, atualizarList replaces
     * it with the list returned by the logic.
     */
    private List<PromotorProdutoRupturaTO> rupturas;

    private PromotorAtendimentoRupturaLogic logicRuptura;
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (AtendimentoActivity) getActivity();
        // A nonzero attendance id builds the logic for that attendance. A zero id falls back to
        // the no-argument constructor.
        if(activity.getIdAtendimento() != 0) {
            logicRuptura = new PromotorAtendimentoRupturaLogic(activity.getIdAtendimento());
        }else{
            logicRuptura = new PromotorAtendimentoRupturaLogic();
        }
        root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        root.setId(R2.id.atendimento_tab_ruptura);

        // Added to root first, so it sits above the button and the list. It stays empty and only
        // serves as the screen anchor in getTutorialTO.
        layTourGuide = new WsLinearLayout(activity);
        root.addView(layTourGuide);

        // Must run before initLayout, which adds btnAdicionar to its own layout. getTutorialTO
        // also reads this button.
        createBtnAdicionar();



        // The worker thread at once posts the load to the UI thread. The query and initLayout
        // therefore run on the main thread after onCreateView has returned. Until then, root holds
        // only layTourGuide.
        WsDialog.showProgressDialog(activity,"label.aguarde.pontuado");
        new Thread() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rupturas = logicRuptura.getProdutosRupturasList();
                        initLayout();
                        // Closed only after initLayout has added the button and list to root.
                        WsDialog.dismissProgressDialog();
                    }
                });

            }
        }.start();

        return root;
    }

    private View initLayout() {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Converts 16dp to pixels for the side padding. For example, at density 2.0 this gives 32
        // px.
        int dpi_16 = (int) (TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 16, dm));

        WsLinearLayout layBotao = new WsLinearLayout(activity);
        layBotao.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layBotao.setPadding(dpi_16, 0, dpi_16, 0);
        layBotao.setOrientation(LinearLayout.VERTICAL);
        layBotao.setGravity(Gravity.CENTER);
        layBotao.addView(btnAdicionar);
        root.addView(layBotao);
        listView = new RecyclerView(activity);
        listView.setId(R2.id.id_1);

        listView.setItemAnimator(new DefaultItemAnimator());
        listView.setLayoutManager(new LinearLayoutManager(activity));
        listView.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);
        listView.setClipToPadding(false);



        listView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        // Gives the list 150dp of bottom padding, for example 450 px at density 3.0. Because
        // clipToPadding is false, rows stay drawn while they scroll through that padding instead
        // of being cut off at its edge.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150f, displayMetrics);
        listView.setPadding(0,0,0,px);

        // The adapter gets the current rupturas list and a reference to this fragment.
        adapter = new RupturaListViewAdapter(activity, rupturas, this);
        listView.setAdapter(adapter);
        root.addView(listView);

        // Returns root, but onCreateView ignores this value because the call runs inside the
        // posted runnable.
        return root;
    }

    private void createBtnAdicionar() {
        // Inflated with a null parent, so the button takes its layout params from
        // layBotao.addView, not from the XML root.
        btnAdicionar = (Button) activity.getLayoutInflater().inflate(R2.layout.buttonmaterialsuccess, null);
        btnAdicionar.setId(R2.id.id_0);
        btnAdicionar.setGravity(Gravity.CENTER);
        btnAdicionar.setTypeface(null, Typeface.NORMAL);
        btnAdicionar.setText(AppMessages.get("atendimento.ruptura.adicionar").toUpperCase());
        btnAdicionar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Before the attendance has started, the activity shows its mandatory-start
                    // dialog. The callback then opens the same product search. A null argument
                    // means the user picks from the full product search, not from a suggestion.
                    if(activity.isAtendimentoIniciado()){
                        abreDialogCadastro(null);
                    }else{
                        activity.openDialogAtendimentoObrigatorio(new IIniciarAtendimentoCallback() {
                            @Override
                            public void callback() throws Exception {
                                abreDialogCadastro(null);
                            }
                        });
                    }
                } catch (Exception e) {
                    AndroidExceptionHandler.handle(e);
                }
            }
        });

    }

    /**
     * Opens a product search and records the chosen product. Given a PedidoSugestaoTO, the dialog
     * offers only that suggestion's product. Given null, it offers the list that the controller
     * returns for the ids of products already added.
     */
    public void abreDialogCadastro(final PedidoSugestaoTO pedidoSugestaoTO){
        WsDialog.showProgressDialog(activity,"label.aguarde.pontuado");
        new Thread() {
            @Override
            public void run() {
                // The dialog and its data are built on the worker thread. Only the setup and
                // display below run on the UI thread.
                produtoDialog = new WsSearchDialog(activity,getResources().getDrawable(R2.drawable.ic_promotor_ruptura));
                List<ComboTO> produtoInseridoList = new ArrayList<ComboTO>(1);
                if(pedidoSugestaoTO != null) {
                    produtoInseridoList.add(pedidoSugestaoTO.getProduto());
                }else{
                    try {
                        // If this lookup throws, the exception is handled and the dialog gets the
                        // empty list created above.
                        produtoInseridoList = getListaProdutosComboTOComIDIncluidos();
                    } catch (Exception e) {
                        AndroidExceptionHandler.handle(e);
                    }
                }
                produtoDialog.setDados(produtoInseridoList);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        produtoDialog.setBuscaPorVoz(true);
                        produtoDialog.setRequestCode(requestCodeVoz);
                        produtoDialog.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        // Both handlers are empty. The choice is read in the dismiss listener
                        // instead.
                        produtoDialog.setOnItemSelectedListener(new AdapterOnItemSelectedListener() {
                            @Override
                            public void onNothingSelectedHandler(AdapterView<?> adapterView) throws Exception {

                            }

                            @Override
                            public void onItemSelectedHandler(AdapterView<?> adapterView, View view, int position, long id) throws Exception {

                            }
                        });
                        // Opens the dialog before the dismiss listener is attached. The dialog
                        // cannot be dismissed before this runnable ends, because the UI thread is
                        // busy running it.
                        produtoDialog.performClick();

                        produtoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                produtoDialog.dismissFocus();
                                // getSelected is null when the dialog closes without a choice, and
                                // then nothing is recorded.
                                if(produtoDialog.getSelected() != null) {
                                    selecionarProduto(produtoDialog.getSelected());
                                }
                            }

                        });


                        WsDialog.dismissProgressDialog();

                    }
                });

            }
        }.start();

    }

    protected void selecionarProduto(ComboTO selected) {
        // A product already added to this attendance is ignored without any message. Otherwise its
        // rupture data is built, saved, and merged into the list.
        if(!logicRuptura.isProdutoAdicionado(selected.getIdLong(), activity.getIdAtendimento())){
            try {
                PromotorProdutoRupturaTO prodRuptura = logicRuptura.getTipoRupturaProdutoList(selected.getIdLong(),activity.getIdAtendimento());
                atualizarList(logicRuptura.gravarAtendimentoRuptura(prodRuptura));

            } catch (Exception e) {
                AndroidExceptionHandler.handle(e);
            }
        }
    }

    private List<ComboTO> getListaProdutosComboTOComIDIncluidos() throws Exception {
        return activity.getController().buscaComboTOListProdutos(logicRuptura.getIdsProdutosAdicionados());
    }

    /**
     * The logic merges the saved product into its list and returns the whole list. That list feeds
     * both the field and the adapter, which must already exist.
     */
    public void atualizarList(PromotorProdutoRupturaTO produto){
        rupturas = logicRuptura.atualizaAdicionados(produto);

        adapter.atualizarProdutosList(rupturas);
        adapter.notifyDataSetChanged();

    }

    /**
     * Saves the chosen rupture type for the product and refreshes the list with the saved result.
     * Failures go to the shared exception handler.
     */
    public void atualizarRupturaList(PromotorProdutoRupturaTO produto,ComboTO ruptura){
        try {
            atualizarList(logicRuptura.gravarAtendimentoTipoRuptura(produto,ruptura));

        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    /**
     * After the removal succeeds, the adapter is reloaded with the full list from the logic. A
     * DAOException is handled, and the list is left as it was.
     */
    public void removerRuptura(PromotorProdutoRupturaTO to,AtendimentoTipoRupturaTO item){
        try {
            logicRuptura.removerAtendimentoTipoRuptura(to,item);
            adapter.atualizarProdutosList(logicRuptura.getProdutosRupturasList());
            adapter.notifyDataSetChanged();
        } catch (DAOException e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    /**
     * Follows the same remove-then-reload order as removerRuptura, but drops the whole product.
     */
    public void removerProduto(PromotorProdutoRupturaTO to){
        try {
            logicRuptura.removerProduto(to);
            adapter.atualizarProdutosList(logicRuptura.getProdutosRupturasList());
            adapter.notifyDataSetChanged();
        } catch (DAOException e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    public PromotorAtendimentoRupturaLogic getLogic() {
        return logicRuptura;
    }

    /**
     * The floating button is looked up in the activity layout, so this tab sets its own click
     * listener each time it is selected.
     */
    public void onPageSelected(){
        configureFloatButton();
    }

    private void configureFloatButton() {
        FloatingActionButton fb = (FloatingActionButton) activity.findViewById(R2.id.atendimento_fab3);
        fb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.openBottomSheets();
            }
        });
    }

    /**
     * Looks up the rupture types available for the product. A null or empty result shows a
     * snackbar on root instead of opening a dialog.
     */
    public void  abreDialogRupturas(final PromotorProdutoRupturaTO to) throws NumberFormatException, Exception {
        final List<ComboTO> tipoRupturaProdutoList = logicRuptura.getTipoRupturaProdutoList(to.getIdProduto());
        if(tipoRupturaProdutoList != null&& tipoRupturaProdutoList.size()>0) {
            final WsSearchDialog rupturaDialog = new WsSearchDialog(getActivity());
            rupturaDialog.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            rupturaDialog.setDados(tipoRupturaProdutoList);
            // Opens the dialog before attaching the dismiss listener. This is safe for the same
            // reason as in abreDialogCadastro: the code runs on the UI thread, which cannot
            // process a dismiss until it finishes.
            rupturaDialog.performClick();
            rupturaDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    rupturaDialog.dismissFocus();
                    if(rupturaDialog.getSelected() != null) {
                        try {
                            atualizarRupturaList(to,rupturaDialog.getSelected());
                        } catch (Exception e) {
                            AndroidExceptionHandler.handle(e);
                        }
                    }
                }
            });
        }
        else{
            Snackbar.make(root, AppMessages.get("atendimento.todas.ropturas.adicionadas"), Snackbar.LENGTH_LONG).show();

        }
    }

    /**
     * Asks for a yes/no confirmation before removing. Only EButtonResult.OK removes the product;
     * any other result leaves the product in place.
     */
    public void removeProduto(final PromotorProdutoRupturaTO to){
        new WsDialogNovo.Builder(getActivity())
                .message("msg.confirma.remover.produto")
                .textPositiveButton(AppMessages.get("sim"))
                .textNegativeButton(AppMessages.get("nao"))
                .handle(new DialogOnResultListener() {
                    @Override
                    public void onResultHandler(EButtonResult buttonResult) throws Exception {
                        if (buttonResult == EButtonResult.OK) {
                            removerProduto(to);
                        }
                    }
                })
                .show();
    }

    /**
     * Works like removeProduto, but for a single rupture type of one product.
     */
    public void removeRuptura(final PromotorProdutoRupturaTO to,final AtendimentoTipoRupturaTO item){
        new WsDialogNovo.Builder(getActivity())
                .message("msg.confirma.remover.ruptura")
                .textPositiveButton(AppMessages.get("sim"))
                .textNegativeButton(AppMessages.get("nao"))
                .handle(new DialogOnResultListener() {
                    @Override
                    public void onResultHandler(EButtonResult buttonResult) throws Exception {
                        if (buttonResult == EButtonResult.OK) {
                            removerRuptura(to, item);
                        }
                    }
                })
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case (IMAGEM_RUPTURA): {
                if (activity.RESULT_OK == resultCode) {
                    Bundle b = intent.getExtras();
                    long idTipoAtendRoptura = b.getLong("IDATENDIRUPTURA", 0);
                    try {
                        logicRuptura.atualizarImagens(idTipoAtendRoptura);
                        adapter.atualizarProdutosList(logicRuptura.getProdutosRupturasList());
                        adapter.notifyDataSetChanged();
                    } catch (Throwable e) {
                        AndroidExceptionHandler.handle(e);
                    }
                }
            }
        }
    }

    /***********************************************************************
     ************************** TUTORIAL ***********************************
     ***********************************************************************/
    private WsLinearLayout layTourGuide;

    @Override
    public TutorialTO getTutorialTO() {
        List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();
        configList.add(WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialTela.CLI_VISAO360_Ruptura).build());
        configList.add(WSTutorialConfiguracao.builder.view(btnAdicionar).codigo(EWSTutorialControle.CLI_VISAO360_Ruptura_btnAddProduto).build());
        return WSTutorial.build(EWSTutorialTela.CLI_VISAO360_Ruptura,configList);
    }

    @Override
    public void exibirTutorial() {
        // Passes this fragment and the screen code as a string to the activity, which shows the
        // tutorial.
        activity.exibirTutorial(this, EWSTutorialTela.CLI_VISAO360_Ruptura.toString(), false);

    }

}
