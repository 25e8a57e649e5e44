/*
 * Shows a promoter's product expiry records (ProdutoValidadeTO) as a list and lets the user add
 * new ones or change the quantity of existing ones. onCreateView calls init, which loads the
 * records from PromotorActivity into produtoValidadeLista. It then builds a
 * ProdutoValidadeListView from getProdutoValidadeLista, a copy with one title entry per product.
 * The add menu item opens abreDialogCadastro, and saves go through activity.addProdutoValidade.
 * After a save, the produtoValidade* methods update the in-memory list and push a rebuilt list to
 * the list view. A duplicate-record exception asks the user, then hands the record to the list
 * view's abreMesmoProdutoValidade.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.listener.TecladoOnValueChangedListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.TecladoNumerico;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.android.view.widget.WsViewTitle;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.PromotorActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.ProdutoValidadeDuplicadoException;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.ProdutoValidadeTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.PromotorProdutoRupturaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * atualizarTitulo is the IPromotorPagerAction hook that applies this screen's title, icon and
 * colour to the shared action bar.
 */
public class ValidadeFragment extends Fragment implements IPromotorPagerAction
{
   /**
    * Set in init and used by almost every method; it stays null until onCreateView has run.
    */
   PromotorActivity activity;

   /**
    * In-memory record list that the list view is built from. init reloads it, and
    * produtoValidadeNovo, produtoValidadeEdicao and produtoValidadeRemocao keep it in step with
    * what activity saved.
    */
   List<ProdutoValidadeTO> produtoValidadeLista;

   private LinearLayout root;

   /**
    * Cleared in onDestroyView. verificaDuplicado and the produtoValidade* methods dereference it,
    * so they need a live view.
    */
   private ProdutoValidadeListView listView;

   /**
    * Replaced with a new spinner each time the registration dialog is built. The confirm button
    * reads it when clicked, not when the dialog is built.
    */
   public WsSpinner spnProduto;

   /**
    * Request code handed to the spinner's voice search.
    */
   public static int requestCodeVoz = 22336;

   /**
    * Applied to the action bar by atualizarTitulo.
    */
   public static final ColorDrawable COR_ACTIONBAR = new ColorDrawable(Color.rgb(0, 200, 219));
   /**
    * Runs from onCreateView every time a view is created, so the records are reloaded from the
    * activity each time. If loading fails with DAOException, the error is reported and the screen
    * opens with an empty list instead of failing.
    */
   public void init(PromotorActivity promotorActivity)
   {
      // Needed so onCreateOptionsMenu and onOptionsItemSelected are called for this fragment.
      this.setHasOptionsMenu(true);
      // Keeps this fragment across configuration changes; its views are rebuilt for each new activity.
      this.setRetainInstance(true);
      this.activity = promotorActivity;
      try
      {
         produtoValidadeLista = activity.getProdutoValidadeTOList();
      }
      catch (DAOException e)
      {
         produtoValidadeLista = new ArrayList<ProdutoValidadeTO>(0);
         AndroidExceptionHandler.handle(e);
      }
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState)
   {
      super.onActivityCreated(savedInstanceState);
   }

   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
   }

   @Override
   public void onDestroyView()
   {
      super.onDestroyView();
      // The instance is retained but its views belong to one activity, so both view references are
      // dropped here. The next onCreateView then builds fresh ones.
      this.root = null;
      this.listView = null;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState)
   {
      // init must run before initLayout, because initLayout reads produtoValidadeLista.
      this.init((PromotorActivity) this.getActivity());

      // The layout is built when no view exists yet. onDestroyView clears root, so each new
      // activity gets its own views.
      if (root == null)
         return (initLayout());
      else
         return (root);
   }

   /**
    * Reapplies the action bar title each time the menu is prepared, because other pages of the
    * same activity change it too.
    */
   public void onPrepareOptionsMenu(Menu menu)
   {
      atualizarTitulo(activity);
   }

   @Override
   public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
   {
      // Item id 0 is the id handled by case 0 in onOptionsItemSelected.
      MenuItemCompat.setShowAsAction(menu.add(0, 0, 0, AppMessages.get("button.adicionar")).setIcon(R2.drawable.ic_action_new_branco), MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
      super.onCreateOptionsMenu(menu, inflater);
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item)
   {
      super.onOptionsItemSelected(item);
      switch (item.getItemId())
      {
         case 0:
         {
            try
            {
               // A null record with addMesmoProduto false opens the empty registration dialog with
               // the filtered product list.
               abreDialogCadastro(null, false);
            }
            catch (Exception e)
            {
               AndroidExceptionHandler.handle(e);
            }
            break;
         }
      }
      // Always returns false, whatever item was chosen.
      return (false);
   }

   /**
    * Only a value equal to DecimalUtils.zero() is rejected, and the user is told with an info
    * dialog. Any other value, null included, passes because equals(null) is false.
    */
   protected boolean validarQuantidade(BigDecimal value)
   {
      boolean valid = true;

      if (DecimalUtils.zero().equals(value))
      {
         WsDialog.showInfoDialog("msg.campo.valor.zero");
         valid = false;
      }
      return valid;
   }

   /**
    * Shared styling for both dialog buttons, whatever the parameter is called.
    */
   private void configurarViewBotao(WsButton btnCancelar)
   {
      btnCancelar.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
      btnCancelar.setPadding(10, 10, 10, 10);
   }

   /**
    * Does nothing unless activity.executarTarefa() returns true. With an existing record and
    * addMesmoProduto false, only a numeric keypad opens to change its quantity. Otherwise a full
    * dialog opens with product, quantity, expiry date and warning-days fields. With a record and
    * addMesmoProduto true, the dialog is locked to that record's product for a new entry.
    */
   public void abreDialogCadastro(final ProdutoValidadeTO produtoValidadeTO, final boolean addMesmoProduto) throws Exception
   {
      if (this.activity.executarTarefa())
      {
         if (produtoValidadeTO != null && !addMesmoProduto)
         {
            TecladoOnValueChangedListener tecladoListener = new TecladoOnValueChangedListener()
            {
               @Override
               public void onValueChangedListener(BigDecimal value, String txtValue) throws Exception
               {
                  // No Dialog is passed because the keypad is not one; verificaDuplicado checks
                  // for null before dismissing.
                  confirmandoEdicao(value, produtoValidadeTO, null);
               }
            };
            // Uses the same decimal places and options as the quantity field of the full dialog.
            TecladoNumerico teclado = new TecladoNumerico(activity, tecladoListener, DecimalUtils.NUM_CASAS_DECIMAIS_QUANTIDADE, false, true, 3);
            // Starts the keypad display at the record's current quantity.
            teclado.setInitDisplay(String.valueOf(produtoValidadeTO.getQuantidade()), true);
            teclado.show();
         }
         else
         {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            LinearLayout rootView = new LinearLayout(activity);
            rootView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
            rootView.setOrientation(LinearLayout.VERTICAL);

            WsViewTitle titleCadastro = new WsViewTitle(activity, null,
                  AppMessages.get("atendimento.estoque.cadastro"), 3);
            rootView.addView(titleCadastro);
            // lay principal
            LinearLayout layCadastro = new LinearLayout(activity);
            layCadastro.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            layCadastro.setOrientation(LinearLayout.VERTICAL);
            layCadastro.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

               // view produto
               LinearLayout layCadastroProd = new LinearLayout(activity);
               layCadastroProd.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
               layCadastroProd.setOrientation(LinearLayout.VERTICAL);
                  // view quantidade
                  LinearLayout layCadastroQtd = new LinearLayout(activity);
                  layCadastroQtd.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                  layCadastroQtd.setOrientation(LinearLayout.VERTICAL);
                  WsLabel lbProduto = activity.getDescricaoLabel("busca.produto.label");
                  // Voice search is switched on for the new spinner before its data is set.
                  spnProduto = new WsSpinner(activity);
                  spnProduto.habilitaBuscaPorVoz(requestCodeVoz);
                  spnProduto.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                  layCadastroProd.addView(lbProduto);
                  layCadastroProd.addView(spnProduto);
                  // lay quantidade
                  WsLabel lbQtde = activity.getDescricaoLabel("label.quantidade");

                  // The quantity field starts at 1.
                  final WsEditTextNumericoTeclado txtQtde = new WsEditTextNumericoTeclado(activity,
                        DecimalUtils.NUM_CASAS_DECIMAIS_QUANTIDADE, false, true, 3, BigDecimal.ONE);
                  txtQtde.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                  layCadastroQtd.addView(lbQtde);
                  layCadastroQtd.addView(txtQtde);

                     // view validade
                     LinearLayout layCadastroValid = new LinearLayout(activity);
                     layCadastroValid.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                     layCadastroValid.setOrientation(LinearLayout.VERTICAL);

                     WsLabel lbValid = activity.getDescricaoLabel("atendimento.estoque.label.validade");

                     final WsDatePicker dtValid = new WsDatePicker(activity);
                     // The expiry date defaults to today until the user picks another.
                     dtValid.setDate(new Date());

                     dtValid.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));


                     layCadastroValid.addView(lbValid);
                     layCadastroValid.addView(dtValid);
                     
                     LinearLayout layDiasVencimento = new LinearLayout(activity);
                     layDiasVencimento.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                     layDiasVencimento.setOrientation(LinearLayout.HORIZONTAL);

                     WsLabel lbDiasVencimento1 = activity.getDescricaoLabel("standard.atendimentov3.avisar.n.dias");
                     WsLabel lbDiasVencimento2 = activity.getDescricaoLabel("standard.atendimentov3.avisar.n.dias.vencimento");
                     final WsEditTextNumericoTeclado txtDiasVencimento = new WsEditTextNumericoTeclado(activity,
                           DecimalUtils.NUM_CASAS_DECIMAIS_QUANTIDADE, false, true, 0, BigDecimal.ONE);

                     layDiasVencimento.addView(lbDiasVencimento1);
                     layDiasVencimento.addView(txtDiasVencimento);
                     layDiasVencimento.addView(lbDiasVencimento2);
                     
                     
                     // When a record is passed in this branch, the spinner holds only that
                     // record's product and is disabled, so the new entry must use the same
                     // product.
                     if (produtoValidadeTO != null)
                     {
                        ComboTO combo = produtoValidadeTO.getProduto();
                        List<ComboTO> listaCombos = new ArrayList<ComboTO>(1);
                        listaCombos.add(combo);
                        spnProduto.setDados(listaCombos);
                        spnProduto.setEnabled(false);
                        if (!addMesmoProduto)
                        {
                           txtQtde.setValue(produtoValidadeTO.getQuantidade());
                           dtValid.setDate(produtoValidadeTO.getDataValidade());
                           dtValid.setEnabled(false);
                           txtDiasVencimento.setValue(produtoValidadeTO.getDiasAviso());
                        }
                     }
                     else
                     {
                        // A brand-new record may only pick products that have no expiry record
                        // yet.
                        spnProduto.setDados(getProdutoList());
                     }

                     layCadastro.addView(layCadastroProd);
                     layCadastro.addView(layCadastroQtd);
                     layCadastro.addView(layCadastroValid);
                     layCadastro.addView(layDiasVencimento);

            rootView.addView(layCadastro);
            // lay botoes
            final Dialog dAux = dialog;

            WsButton btnConfirmar = new WsButton(activity);
            btnConfirmar.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                  LayoutParams.WRAP_CONTENT, 0.5f));
            btnConfirmar.setText(AppMessages.get("button.confirmar"));
            btnConfirmar.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_sim, 0, 0, 0);
            configurarViewBotao(btnConfirmar);
            btnConfirmar.setOnClickListener(new OnClickListener()
            {
               @Override
               public void onClickHandler(View view) throws Exception
               {
                  boolean sucesso = true;
                  // Reads the selected spinner item before branching, so a selection must exist
                  // when confirm is clicked.
                  final long idProduto = spnProduto.getSelectedItem().getIdLong();
                  final String produto = spnProduto.getSelectedItem().getDescricao();
                  final long idParceiro = activity.getIdCliente();
                  final long idLocal = activity.getIdLocal();

                  if (produtoValidadeTO != null && !addMesmoProduto)
                  {
                     sucesso = confirmandoEdicao(txtQtde.getValue(), produtoValidadeTO, dAux);
                  }
                  else
                  {
                     // Id 0 marks a record not saved yet. The position date is the activity's
                     // start date, or now when that is null.
                     ProdutoValidadeTO to = new ProdutoValidadeTO(0l, produto, idProduto, idParceiro, idLocal,
                           activity.buscaCodigoProduto(idProduto), dtValid.getDate(), activity.getDataInicio() != null ? activity.getDataInicio() : new Date(), txtQtde.getValue(), txtDiasVencimento.getValue());
                     // The record is built before validation. A zero quantity shows a message and
                     // leaves the dialog open with its values.
                     sucesso = validarQuantidade(txtQtde.getValue());
                     if (sucesso)
                     {
                        try
                        {
                           // The saved object returned by the activity, not the local one, goes
                           // into the list.
                           ProdutoValidadeTO to2 = activity.addProdutoValidade(to);
                           produtoValidadeNovo(to2);
                        }
                        catch (Exception e)
                        {
                           sucesso = false;
                           // Duplicates turn into a confirmation prompt. verificaDuplicado
                           // rethrows any other exception out of the click handler. Either way
                           // sucesso is false, so the dialog stays open.
                           verificaDuplicado(e, to, dAux);
                        }
                     }
                  }
                  if (sucesso)
                  {
                     dAux.dismiss();
                  }
               }
            });

            WsButton btnCancelar = new WsButton(activity);
            btnCancelar.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                  LayoutParams.WRAP_CONTENT, 0.5f));
            btnCancelar.setText(AppMessages.get("button.cancelar"));
            btnCancelar.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_nao, 0, 0, 0);
            configurarViewBotao(btnCancelar);
            btnCancelar.setOnClickListener(new OnClickListener()
            {
               @Override
               public void onClickHandler(View view) throws Exception
               {
                  dAux.dismiss();
               }
            });

            LinearLayout layBotoes = new LinearLayout(activity);
            // Blocks focus on the buttons' children so the row's own focus handling is not
            // disturbed.
            layBotoes.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            layBotoes.setOrientation(LinearLayout.HORIZONTAL);
            layBotoes.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT,
                  LayoutParams.WRAP_CONTENT));

            // Cancel is added first, so it sits to the left of Confirm in the row.
            layBotoes.addView(btnCancelar);
            layBotoes.addView(btnConfirmar);

            rootView.addView(layBotoes);

            dialog.setContentView(rootView);

            // Outside the same-product mode the spinner's dropdown opens on its own, so the user
            // starts by choosing a product. firstTime stops it from opening again if the dialog is
            // shown a second time.
            if (!addMesmoProduto)
            {
               dialog.setOnShowListener(new DialogInterface.OnShowListener()
               {
                  boolean firstTime = true;

                  @Override
                  public void onShow(DialogInterface dialog)
                  {
                     if (firstTime)
                     {
                        firstTime = false;
                        spnProduto.performClick();
                     }
                  }
               });
            }
            dialog.show();
         }
      }
   }

   /**
    * Returns new ComboTO copies of the activity's products, minus every product that already has
    * an expiry record. For example, products 1, 2 and 3 with records for product 2 give copies of
    * 1 and 3, in the activity's order.
    */
   private List<ComboTO> getProdutoList()
   {
      LinkedList<ComboTO> listaRetorno = new LinkedList<ComboTO>();
      List<ComboTO> listaDosProdutos = activity.getListaProdutosComboTOComID();
      List<PromotorProdutoRupturaTO> rupturaList = this.activity.getListaAtendProdRuptura();
      // Iterates over a copy of the record list, so the original is only read.
      List<ProdutoValidadeTO> sugestaoList = new ArrayList<ProdutoValidadeTO>(this.produtoValidadeLista);

      Set<Long> idRemovidos = new HashSet<Long>();

      Set<Long> idRupturas = new HashSet<Long>();

      for (ProdutoValidadeTO sugestao : sugestaoList)
      {
         idRemovidos.add(sugestao.getProduto().getIdLong());
      }

      for (PromotorProdutoRupturaTO sugestao : rupturaList)
      {
         idRupturas.add(sugestao.getProduto().getIdLong());
      }

      for (ComboTO c : listaRetorno)
      {
         c.setHasIcon(false);
      }

      for (ComboTO produto : listaDosProdutos)
      {
         if (!idRemovidos.contains(produto.getIdLong()))
         {
            // Copies are made so that setting the icon flag does not change the activity's own
            // ComboTO objects.
            ComboTO combo = new ComboTO(produto.getIdLong(), produto.getDescricao());
            combo.setHasIcon(false);

            listaRetorno.addLast(combo);

         }
      }
      return listaRetorno;
   }

   /**
    * Keeps the new quantity and refreshes the position date, then saves through
    * activity.addProdutoValidade and replaces the list entry with the saved object. A duplicate
    * starts the confirmation flow and returns false. verificaDuplicado rethrows any other
    * exception to the caller.
    */
   protected boolean confirmandoEdicao(BigDecimal txtQtde, final ProdutoValidadeTO produtoValidadeTO, Dialog dialog) throws Exception
   {
      if (validarQuantidade(txtQtde))
      {
         produtoValidadeTO.setQuantidade(txtQtde);
         // The position date follows the same rule as for new records: the activity's start date,
         // or now.
         produtoValidadeTO.setDataPosicao(activity.getDataInicio() != null ? activity.getDataInicio() : new Date());
         try
         {
            ProdutoValidadeTO to = activity.addProdutoValidade(produtoValidadeTO);
            produtoValidadeEdicao(to);
         }
         catch (Exception e)
         {
            verificaDuplicado(e, produtoValidadeTO, dialog);
            return (false);
         }
      }
      return (true);
   }

   /**
    * Deletes through the activity first, then drops the record from the local list and refreshes
    * the view. It returns false in every case.
    */
   protected boolean remover(BigDecimal txtQtde, final ProdutoValidadeTO produtoValidadeTO, Dialog dialog) throws Exception
   {
      activity.removerProdutoValidade(produtoValidadeTO);
      produtoValidadeRemocao(produtoValidadeTO);
      return (false);
   }

   /**
    * Only a ProdutoValidadeDuplicadoException is handled here, with its message as the
    * confirmation text. On OK the given dialog, if any, is closed and the list view opens the same
    * product. Any other exception is rethrown, so callers' catch blocks do not hide it.
    */
   protected void verificaDuplicado(Exception e, final ProdutoValidadeTO to, final Dialog dialog) throws Exception
   {
      if (e instanceof ProdutoValidadeDuplicadoException)
      {
         WsDialog.showConfirmation(e.getMessage(), new DialogOnResultListener()
         {

            @Override
            public void onResultHandler(EButtonResult result) throws Exception
            {
               if (result == EButtonResult.OK)
               {
                  if (dialog != null)
                  {
                     dialog.dismiss();
                  }
                  listView.abreMesmoProdutoValidade(to);
               }
            }
         });
      }
      else
      {
         throw (e);
      }
   }

   /**
    * Builds the root layout around a new list view. The fragment stays the list view's callback
    * for edits and duplicates.
    */
   private View initLayout()
   {
      this.root = new LinearLayout(activity);
      this.root.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
      this.root.setOrientation(LinearLayout.VERTICAL);
      this.root.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

      this.listView = new ProdutoValidadeListView(this.activity, this.getProdutoValidadeLista(), this);
      this.root.addView(this.listView);
      return (root);
   }

   /**
    * Returns a new list holding every record plus one cloned title entry per product, ordered by
    * product with the title first. For example, records A1, A2 and B1 become A-title, A1, A2,
    * B-title, B1. Collections.sort is stable, so records of the same product keep their stored
    * order.
    */
   private List<ProdutoValidadeTO> getProdutoValidadeLista()
   {
      ArrayList<Long> listaIDproduto = new ArrayList<Long>();
      for (ProdutoValidadeTO to : this.produtoValidadeLista)
      {
         // Collects distinct product ids in first-seen order; each id will get exactly one title
         // entry.
         if (!listaIDproduto.contains(to.getProduto().getIdLong()))
            listaIDproduto.add(to.getProduto().getIdLong());
      }
      List<ProdutoValidadeTO> listaComTitulos = new ArrayList<ProdutoValidadeTO>();
      listaComTitulos.addAll(this.produtoValidadeLista);
      for (Long idProduto : listaIDproduto)
      {
         for (ProdutoValidadeTO to : this.produtoValidadeLista)
         {
            if (to.getProduto().getIdLong() == idProduto)
            {
               // A clone carries the title flag, so the stored record itself is never marked as a
               // title.
               ProdutoValidadeTO novo = to.clone();
               novo.setTitulo(true);
               listaComTitulos.add(novo);
               break;
            }
         }
      }
      // The comparator puts a title before any record of the same product. Records of different
      // products are ordered by the product's compareTo.
      Collections.sort(listaComTitulos, new Comparator<ProdutoValidadeTO>()
      {
         @Override
         public int compare(ProdutoValidadeTO o1, ProdutoValidadeTO o2)
         {
            int indice = o1.getProduto().compareTo(o2.getProduto());
            if (indice == 0)
            {
               if (o1.isTitulo())
               {
                  indice = -1;
               }
               else if (o2.isTitulo())
               {
                  indice = 1;
               }
            }
            return indice;
         }
      });
      return (listaComTitulos);
   }

   /**
    * Finds the entry by getIdProdutoValidade, because the object passed in may not be the stored
    * instance.
    */
   protected void produtoValidadeRemocao(ProdutoValidadeTO to)
   {
      ProdutoValidadeTO remover = null;
      for (ProdutoValidadeTO pv : this.produtoValidadeLista)
      {
         if (pv.getIdProdutoValidade() == to.getIdProdutoValidade())
         {
            remover = pv;
            break;
         }
      }
      this.produtoValidadeLista.remove(remover);
      // The title entries are rebuilt from the changed list, and invalidate redraws the view.
      listView.atualizaLista(getProdutoValidadeLista());
      listView.invalidate();
   }

   protected void produtoValidadeNovo(ProdutoValidadeTO to)
   {
      // The saved record is appended, and getProdutoValidadeLista sorts it into its product group.
      this.produtoValidadeLista.add(to);
      listView.atualizaLista(getProdutoValidadeLista());
      listView.invalidate();
   }

   /**
    * Replaces the entry with the same getIdProdutoValidade by the saved object. The new entry is
    * added at the end, and the sort in getProdutoValidadeLista puts it back in its product group.
    */
   protected void produtoValidadeEdicao(ProdutoValidadeTO to)
   {
      ProdutoValidadeTO remover = null;
      for (ProdutoValidadeTO pv : this.produtoValidadeLista)
      {
         if (pv.getIdProdutoValidade() == to.getIdProdutoValidade())
         {
            remover = pv;
            break;
         }
      }
      this.produtoValidadeLista.remove(remover);
      this.produtoValidadeLista.add(to);
      listView.atualizaLista(getProdutoValidadeLista());
      listView.invalidate();
   }

   @Override
   public void atualizarTitulo(PromotorActivity promotorActivity)
   {
      // Skips the update when there is no activity or no support action bar, for example when it
      // is called before the fragment is attached.
      if (promotorActivity != null && promotorActivity.getSupportActionBar() != null)
      {
         // The title is written into the activity's custom action bar view, not set through
         // setTitle.
         promotorActivity.getActionBarTitle(promotorActivity.getActionBarView())
               .setText(AppMessages.get("atendimento.promotor.visao360.validade"));
         promotorActivity.getSupportActionBar().setBackgroundDrawable(COR_ACTIONBAR);
         promotorActivity.getSupportActionBar().setHomeAsUpIndicator(R2.drawable.ic_promotor_estoque);
      }
   }

}
