/*
 * A spinner-styled button that opens a dialog for picking several product groups, then shows a
 * count-based summary of the choice as its text. setParams must run before the first click. It
 * builds the dialog, its custom title (back arrow, select-all checkbox, quick-search box) and the
 * CdaGrupoProdutoMultiChoiceAdapter, which receives that checkbox and search box. Each click calls
 * reverterSelecao and limparNiveis on the adapter before showing the dialog. Only the confirm
 * button calls gravarSelecao and refreshes the text, and getSelectedItens reads the adapter's
 * selected list.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.customviews.multichoice.grupoproduto;

import android.app.AlertDialog;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaGrupoProdutoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class CdaGrupoProdutoMultiChoice extends Button {

	/**
	 * Passed as the argument of the zero-selected message.
	 */
	private final static String GRUPO_PRODUTO = "grupo de produto";
	
	private final static String SELECIONAR_TODOS = AppMessages.get("selecionar.todos");
	private final static String ZERO_ITEMS_SELECIONADOS = AppMessages.get("ws.nenhum.selecionado");
	private final static String ONE_ITEMS_SELECIONADOS = AppMessages.get("ws.um.selecionado");
	private final static String OTHER_ITEMS_SELECIONADOS = AppMessages.get("ws.varios.selecionados");

	private CdaGrupoProdutoMultiChoiceAdapter adapter;
	
	private AlertDialog dialog;

	/**
	 * Singular and plural words passed to the one-selected and many-selected messages in
	 * updateText.
	 */
	private String itemDescription = "item";
	private String itemDescriptionPlural = "itens";
	
	private ImageView btnVoltar;
	private WsCheckBox ckbSelectDeselectAll;
	private WsEditText txtPesquisaRapida;
	
	public CdaGrupoProdutoMultiChoice(Context ctx) {
		
		super(ctx, null, android.R.attr.spinnerStyle);
		
		setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		setTextColor(Color.BLACK);
		setFocusable(true);
		setText(AppMessages.get(ZERO_ITEMS_SELECIONADOS, GRUPO_PRODUTO));

		configureActions();
	}

	private void configureActions() {
		
		// adapter, btnVoltar and dialog are read at click time, so a click before setParams finds
		// them unset, and after several setParams calls the last dialog built is used.
		setOnClickListener(new com.dorrotec.android.view.listener.OnClickListener() {
			
			@Override
			public void onClickHandler(View v) throws Exception {
				
				// Runs on every opening, before the dialog shows. The back arrow is hidden here
				// because limparNiveis has just been called.
				adapter.reverterSelecao();
				adapter.limparNiveis();
				btnVoltar.setVisibility(GONE);
				dialog.show();
				
				// Set after show() because getButton returns null until then. Listening directly
				// on the button also replaces the automatic dismiss, so the dialog is closed
				// explicitly after saving.
				dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new com.dorrotec.android.view.listener.OnClickListener() {
					
					@Override
					public void onClickHandler(View v) throws Exception {
						
						adapter.gravarSelecao();
						updateText();
						dialog.dismiss();
						
					}

				});
			}

		});
		
	}

	private void createDialog(ArrayList<CdaGrupoProdutoTO> arrayListGrupoProdutoTO) {

		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		// createCustomTitle must run before the adapter is built, because it creates the
		// ckbSelectDeselectAll and txtPesquisaRapida that the adapter constructor takes.
		builder.setCustomTitle(createCustomTitle(false));

		adapter = new CdaGrupoProdutoMultiChoiceAdapter(getContext(), 1, arrayListGrupoProdutoTO, ckbSelectDeselectAll, txtPesquisaRapida);
		// After each adapter change, the back arrow is shown only while getQtdeNiveis is above
		// zero.
		adapter.registerDataSetObserver(new DataSetObserver(){
			
			@Override
			public void onChanged() {
				super.onChanged();
				if(adapter.getQtdeNiveis() > 0){
					btnVoltar.setVisibility(VISIBLE);
				}else{
					btnVoltar.setVisibility(GONE);
				}
			}
			
		});
		builder.setAdapter(adapter, null);
		// Cancel has no listener, so it keeps the default dismiss and calls nothing on the
		// adapter.
		builder.setNegativeButton(AppMessages.get("cancelar"), null);
		builder.setPositiveButton(AppMessages.get("confirmar"), null);

		dialog = builder.create();

	}

	private View createCustomTitle(boolean allSelected) {

		final int dp9 = WsAndroidViewConfiguration.calculaPixels(9);
		final int dp10 = WsAndroidViewConfiguration.calculaPixels(10);
		final int dp53 = WsAndroidViewConfiguration.calculaPixels(53);
		
		WsLinearLayout mContentView = new WsLinearLayout(getContext());
		mContentView.setOrientation(LinearLayout.VERTICAL);
		// These 16s are raw pixels, unlike the dp-based values converted by calculaPixels.
		mContentView.setPadding(16, 16, 16, 0);
		

		// Construção da linha de título
		LinearLayout viewSelecione = new LinearLayout(getContext());
		viewSelecione.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		viewSelecione.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		viewSelecione.setPadding(dp10, dp9, dp10, dp9);
		viewSelecione.setMinimumHeight(dp53);
		
			btnVoltar = new ImageView(getContext());
			btnVoltar.setImageResource(R2.drawable.ic_mono_voltar_dp24);
			btnVoltar.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			btnVoltar.setVisibility(GONE);
			// The back arrow and the label both have weight 1 and split the free width, while the
			// checkbox, with weight 0, keeps its natural size at the end.
			viewSelecione.addView(
					WsAndroidViewConfiguration.addRippleEffect(btnVoltar), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			btnVoltar.setOnClickListener(new com.dorrotec.android.view.listener.OnClickListener() {
				
				@Override
				public void onClickHandler(View v) throws Exception {
					adapter.voltarNivel();
				}
			});
			
			TextView txtSelectDeselectAll = new TextView(getContext());
			txtSelectDeselectAll.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
			txtSelectDeselectAll.setText(SELECIONAR_TODOS);
			txtSelectDeselectAll.setBackgroundResource(android.R.drawable.list_selector_background);
			viewSelecione.addView(txtSelectDeselectAll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			
			ckbSelectDeselectAll = new WsCheckBox(getContext());
			// By the time onClick runs the checkbox has already toggled, so the new state is
			// passed to selectDeselect.
			ckbSelectDeselectAll.setOnClickListener(new com.dorrotec.android.view.listener.OnClickListener() {
				
				@Override
				public void onClickHandler(View v) throws Exception {
					boolean checked = ((WsCheckBox)v).isChecked();
					adapter.selectDeselect(checked);
				}
			});
			// createDialog passes false, so the box starts unchecked.
			ckbSelectDeselectAll.setChecked(allSelected);
			viewSelecione.addView(ckbSelectDeselectAll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));
		mContentView.addView(viewSelecione);
		
		// Construção da linha de pesquisa
		mContentView.addView(new WsLabel(getContext(), "pesquisa.rapida", WsLabel.STYLE_NOVOPADRAO));
		txtPesquisaRapida = new WsEditText(getContext());
		mContentView.addView(txtPesquisaRapida, new LinearLayout.LayoutParams(
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1)));
		// Every edit re-runs pesquisarGrupos with the whole current text, including the empty
		// string when the box is cleared.
		txtPesquisaRapida.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {
            	String strBusca = txtPesquisaRapida.getEditableText().toString();
				adapter.pesquisarGrupos(strBusca);
            }
        });
		
		return mContentView;
	}

	public void setParams(List<CdaGrupoProdutoTO> grupoProdutoTOList) {
		// The list itself is copied, so later adds or removes on the caller's list don't reach the
		// adapter; a second call replaces both dialog and adapter.
		createDialog(new ArrayList<CdaGrupoProdutoTO>(grupoProdutoTOList));
	}

	/**
	 * Builds a new list on each call by converting every selected group with toComboTO.
	 */
	public List<ComboTO> getSelectedItens() {
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		
		for (CdaGrupoProdutoTO grupoProdutoTO : adapter.getGrupoProdutoSelecionadosList()) {
			retorno.add(grupoProdutoTO.toComboTO());
		}
		return retorno;
	}

	/**
	 * Picks the message by count: 0 uses the zero text with GRUPO_PRODUTO, 1 the singular text
	 * with "item"; otherwise, e.g. with 3 selections, the plural message is formatted with 3 and
	 * "itens". MessageFormat applies locale digit grouping to large counts.
	 */
	private void updateText() {
		List<CdaGrupoProdutoTO> itensSelecionados = adapter.getGrupoProdutoSelecionadosList();

		if (itensSelecionados.size() == 0) {
			setText(MessageFormat.format(ZERO_ITEMS_SELECIONADOS, GRUPO_PRODUTO));
		} else if (itensSelecionados.size() == 1) {
			setText(MessageFormat.format(ONE_ITEMS_SELECIONADOS, itemDescription));
		} else {
			setText(MessageFormat.format(OTHER_ITEMS_SELECIONADOS, itensSelecionados.size(), itemDescriptionPlural));
		}
	}
}
