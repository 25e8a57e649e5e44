/*
 * Builds and runs the installment screen of an order. At the top is a form with the payment
 * condition, order value, installment value and installment count, with plus and minus buttons;
 * below it is a list of installments sorted by due date and a confirm button. The constructor
 * builds the views, fills them from the initial data, and only then attaches listeners. User
 * actions go to the owning activity: add, remove, validate and finish, or open an installment
 * form. The activity's results come back through the listener methods, which refresh the totals or
 * the list. The long-press handler keeps the pressed item and its row position in fields, which
 * removeParcelaPedido() later reads.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.pedido.pedidoparcela;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.listener.TecladoOnValueChangedListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsImageButton;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoparcela.facade.IPedidoParcelaFacadeListener;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoparcela.to.DadosIniciaisPedidoParcelaTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoparcela.to.PedidoParcelaResumoValoresTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoparcela.to.PedidoParcelaTO;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PedidoParcelaFrame implements IPedidoParcelaFacadeListener {
    private PedidoParcelaListView listView;
    private LinearLayout rootView;
    private PedidoParcelaActivity activity;
    private WsImageButton btPlus;
    private WsImageButton btLess;
    private WsEditTextNumericoTeclado txtNumeroParcela;
    private WsEditTextNumericoTeclado txtValorParcela;
    /**
     * Set by the long-press handler to the pressed installment, so the confirmation callback can
     * read it from here once the dialog is answered.
     */
    private PedidoParcelaTO item;
    private WsButton btAdd;
    /**
     * Row position, as text, of the installment last confirmed for deletion. removeParcelaPedido()
     * passes it to the list, which parses it back into an index. It is null until a deletion is
     * confirmed.
     */
    private String chaveParcela;

    public PedidoParcelaFrame(PedidoParcelaActivity activity, DadosIniciaisPedidoParcelaTO dadosParcela) {
        this.activity = activity;
        // Order matters here: initGUI creates every widget the next two calls use, and listeners
        // are attached last so the values filled in below are in place before any handler exists.
        initGUI(dadosParcela);
        preencheDadosIniciais(dadosParcela);
        configureActions();
    }

    private void preencheDadosIniciais(DadosIniciaisPedidoParcelaTO dadosParcela) {
        updatePedidoParcelaResumoValoresTO(dadosParcela.getResumoParcelas());
        atualizarParcelas(dadosParcela.getPedidoParcelaList());
        // Fields are locked when the order data is finished or the activity is not editable.
        // Otherwise habilitarCampos still applies its own check of the activity's finished state.
        if (dadosParcela.isFinalizado() || !activity.isEditavel()) {
            habilitarCampos(false);
        } else {
            habilitarCampos(true);
        }
    }

    public void habilitarCampos(boolean en) {
        if (en && !activity.isFinalizado()) {
            WsAndroidViewUtil.habilitaView(txtNumeroParcela);
        }
        // Each input and the list is enabled only when en is true and the activity is not
        // finished.
        txtNumeroParcela.setEnabled(en && !activity.isFinalizado());
        txtValorParcela.setEnabled(en && !activity.isFinalizado());
        listView.setEnabled(en && !activity.isFinalizado());
        // The three buttons change only when the activity is not editable. When it is editable
        // they keep their current state, which initFormulario set from the initial data's finished
        // flag.
        if (!activity.isEditavel()) {
            btAdd.setEnabled(en && !activity.isFinalizado());
            btLess.setEnabled(en && !activity.isFinalizado());
            btPlus.setEnabled(en && !activity.isFinalizado());
        }
    }


    @Override
    public void updatePedidoParcelaResumoValoresTO(final PedidoParcelaResumoValoresTO to) {
        // Replaces the count and total shown in the form with the summary's values, so the
        // installment value field ends up showing the installments' total rather than the order
        // value set at build time.
        txtNumeroParcela.setValue(to.getQuantidadeParcelas());
        txtValorParcela.setValue(to.getValorTotalParcelas());
    }

    @Override
    public void adicionaParcelaPedidoList(List<PedidoParcelaTO> ppList) {
        // Replaces the whole list, re-sorted by due date, the same way updatePedidoParcelas does.
        atualizarParcelas(ppList);
    }

    @Override
    public void updateParcelaPedido(PedidoParcelaTO to) {
        // Swaps a single row in place by key, without re-sorting the list.
        listView.atualizarParcela(to);
    }

    @Override
    public void removeParcelaPedido(PedidoParcelaTO pedidoParcelaTO) {

    }

    @Override
    public void updateDadosParcelaPedido(PedidoParcelaTO pedidoParcelaTO) {

    }

    public void removeParcelaPedido() {
        // Removes the row at the position stored by the last confirmed long-press. chaveParcela
        // must be set first, because the adapter parses it as an integer index.
        listView.removerParcela(chaveParcela);
    }

    @Override
    public void updatePedidoParcelas(List<PedidoParcelaTO> pedidoParcelaTOList) {
        atualizarParcelas(pedidoParcelaTOList);
    }

    @Override
    public void erro(String mensagem) {

    }


    public ViewGroup getView() {
        return rootView;
    }

    private void initGUI(DadosIniciaisPedidoParcelaTO dadosParcela) {
        rootView = new LinearLayout(activity);
        rootView.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
        rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        rootView.setOrientation(LinearLayout.VERTICAL);
        // Form first, then list, so the form sits above the list in the vertical layout.
        rootView.addView(initFormulario(dadosParcela));
        rootView.addView(initList());
    }

    private LinearLayout initList() {
        LinearLayout lList = new LinearLayout(activity);
        lList.setOrientation(LinearLayout.VERTICAL);
        lList.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
        listView = new PedidoParcelaListView(activity);
        // Weight 1 lets the list take the free height, while the confirm button below keeps its
        // own height.
        listView.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);
        // A zero cache color hint is transparent, so the screen background shows behind the rows
        // while scrolling.
        listView.setCacheColorHint(0);
        btAdd = new WsButton(activity);
        btAdd.setTextColor(Color.BLACK);
        btAdd.setTextButton("button.confirmar");
        btAdd.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R2.drawable.ic_btn_finalizar), null, null, null);
        btAdd.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_0F);
        lList.addView(listView);
        lList.addView(btAdd);
        return lList;
    }

    /**
     * Sorts the given list in place by due date, earliest first, and hands it to the list view.
     * The caller's list is reordered as a side effect, and a null list leaves the list view as it
     * is. Example: due days 30, 10, 20 are shown as 10, 20, 30.
     */
    private ListView atualizarParcelas(List lista) {
        if (lista != null) {
            Collections.sort(lista, new Comparator<PedidoParcelaTO>() {
                public int compare(PedidoParcelaTO o1, PedidoParcelaTO o2) {
                    return o1.getDataVencimentoParcela().compareTo(o2.getDataVencimentoParcela());
                }
            });
            listView.setDados(lista);
        }
        return listView;
    }

    private LinearLayout initFormulario(DadosIniciaisPedidoParcelaTO dadosParcela) {
        LinearLayout lFormulario = new LinearLayout(activity);
        lFormulario.setOrientation(LinearLayout.VERTICAL);
        WsLabel labelTipoCobranca = new WsLabel(activity, "Condição de pagamento", true);
        WsEditText txtTipoCobranca = new WsEditText(activity);
        txtTipoCobranca.setText(dadosParcela.getCondicaoPagamento());
        // Read-only display of the payment condition.
        WsAndroidViewUtil.desabilitaView(txtTipoCobranca);
        WsLabel labelValorPedido = new WsLabel(activity, "Valor pedido", true);
        WsEditTextNumericoTeclado txtValorPedido = new WsEditTextNumericoTeclado(activity);
        txtValorPedido.setText(DecimalUtils.formatar(dadosParcela.getValorPedido()));
        txtValorPedido.setInputType(InputType.TYPE_CLASS_TEXT);
        WsAndroidViewUtil.desabilitaView(txtValorPedido);
        WsLabel labelValorParcela = new WsLabel(activity, "Valor parcela", true);
        txtValorParcela = new WsEditTextNumericoTeclado(activity);
        // Starts as the order value; preencheDadosIniciais then overwrites it with the summary
        // total.
        txtValorParcela.setText(DecimalUtils.formatar(dadosParcela.getValorPedido()));
        txtValorParcela.setInputType(InputType.TYPE_CLASS_TEXT);
        WsAndroidViewUtil.desabilitaView(txtValorParcela);
        WsLabel labelNumeroParcela = new WsLabel(activity, "Número parcela", true);
        LinearLayout lNumeroParcelas = new LinearLayout(activity);
        lNumeroParcelas.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
        LinearLayout lEsquerda = new LinearLayout(activity);
        lEsquerda.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);
        txtNumeroParcela = new WsEditTextNumericoTeclado(activity);
        // Overwritten again with the same summary count in preencheDadosIniciais.
        txtNumeroParcela.setValue(dadosParcela.getResumoParcelas().getQuantidadeParcelas());
        txtNumeroParcela.setHabilitaCalculadora(false);
        txtNumeroParcela.setHabilitaMaisMenos(false);
        // TYPE_NULL stops the system soft keyboard from editing the count directly. The count
        // changes through the plus and minus buttons or through the field's own value-change
        // callback.
        txtNumeroParcela.setInputType(InputType.TYPE_NULL);
        txtNumeroParcela.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
        // Starts disabled; habilitarCampos enables it again when editing is allowed.
        WsAndroidViewUtil.desabilitaView(txtNumeroParcela);
        lEsquerda.addView(txtNumeroParcela);
        LinearLayout lDireita = new LinearLayout(activity);
        // Weight 0 keeps the buttons at their own width, while the count field, at weight 1, fills
        // the rest of the row.
        lDireita.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));
        btLess = new WsImageButton(activity);
        btPlus = new WsImageButton(activity);
        btLess.setImageResource(R2.drawable.ic_btn_subtracao);
        // The initial button state comes only from the data's finished flag; habilitarCampos may
        // change it later.
        btLess.setEnabled(!dadosParcela.isFinalizado());
        btPlus.setImageResource(R2.drawable.ic_btn_soma);
        btPlus.setEnabled(!dadosParcela.isFinalizado());
        // Plus is added first, so it appears to the left of minus.
        lDireita.addView(btPlus);
        lDireita.addView(btLess);
        lNumeroParcelas.addView(lEsquerda);
        lNumeroParcelas.addView(lDireita);
        lFormulario.addView(labelTipoCobranca);
        lFormulario.addView(txtTipoCobranca);
        lFormulario.addView(labelValorPedido);
        lFormulario.addView(txtValorPedido);
        lFormulario.addView(labelValorParcela);
        lFormulario.addView(txtValorParcela);
        lFormulario.addView(labelNumeroParcela);
        lFormulario.addView(lNumeroParcelas);
        LinearLayout laySeparator = new LinearLayout(activity);
        // A 1-pixel bottom padding on a black, otherwise empty layout draws a thin separator line
        // under the form.
        laySeparator.setPadding(0, 0, 0, 1);
        laySeparator.setBackgroundColor(Color.BLACK);
        lFormulario.addView(laySeparator);
        return lFormulario;
    }


    private void configureActions() {
        if (btAdd != null) {
            btAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Validation runs before finish. If it throws, the screen stays open and
                        // the error goes to the shared handler.
                        activity.validaDadosObrigatoriosParcela();
                        activity.finish();
                    } catch (Exception e) {
                        AndroidExceptionHandler.handle(e);
                    }
                }
            });
        }
        btPlus.setOnClickListener(new View.OnClickListener() {
            // Time of the previous click, kept per listener. Starting at 0 lets the first click
            // through.
            private long mLastClickTime = 0;

            @Override
            public void onClick(View v) {
                // ignora cliques repetidos em menos de 300 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime > 300) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Sends the count currently shown, with true; the keyboard path
                                // below sends false.
                                activity.adicionaParcela(txtNumeroParcela.getValue(), true);
                            } catch (Exception e) {
                                AndroidExceptionHandler.handle(e);
                            }
                        }
                    });

                }
                // Updated on every click, ignored ones included, so a burst of taps each under 300
                // ms apart keeps being ignored until a pause. Example: taps at 1000, 1200 and 1400
                // ms run only the first one.
                mLastClickTime = SystemClock.elapsedRealtime();
            }
        });
        btLess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Passes the current count to the activity, which carries out the removal.
                    activity.removeParcela(txtNumeroParcela.getValue());
                } catch (Exception e) {
                    AndroidExceptionHandler.handle(e);
                }
            }
        });

        txtNumeroParcela.setOnValueChangedListener(new TecladoOnValueChangedListener() {
            public void onValueChangedListener(BigDecimal value, String txtValue) throws Exception {
                // Runs when the count changes through the field's value callback; the new value
                // goes to the activity with false.
                activity.adicionaParcela(value, false);
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                // Reads the tapped installment from the adapter by its row position.
                PedidoParcelaTO item = (PedidoParcelaTO) listView.getAdapter().getItem(position);
                try {
                    // Opens the edit form for the tapped installment, passing the activity's
                    // initial data.
                    new PedidoParcelaFormulario(activity).inicializar(activity, activity.dadosParcela, item);
                } catch (Throwable throwable) {
                    AndroidExceptionHandler.handle(throwable);
                }
            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> a, View v, final int position, long id) {
                // Stored in the field so the dialog callback, which runs later, can reach it.
                item = (PedidoParcelaTO) listView.getAdapter().getItem(position);
                WsDialog.showConfirmation(activity, "Excluir item", "Deseja excluir o item?", new DialogOnResultListener() {
                    @Override
                    public void onResultHandler(EButtonResult result)
                            throws Exception {
                        if (result == EButtonResult.OK) {
                            // Only on OK: the row position is kept as text for
                            // removeParcelaPedido(), while the activity receives the item's own
                            // key.
                            chaveParcela = String.valueOf(position);
                            activity.removerParcela(item.getChave());
                        }
                    }
                });
                // true consumes the long press, so the list does not also deliver a normal item
                // click when the finger is lifted.
                return true;
            }
        });
    }

}
