/*
 * Builds and fills the edit form for one MixProdutoTO: product code and description shown in text
 * views styled as inputs, numeric fields for quantity and price, and a save button at the bottom.
 * The constructor runs its steps in a fixed order: create the widgets, attach listeners, register
 * the two numeric fields with the activity's validation handler, then load the product's values
 * into the fields. Each value change is sent at once through the activity to the facade, keyed by
 * the product's getChave. The save button only calls the activity's finalizar, since the values
 * were already sent.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.pedidoproduto.mix.produto;

import android.graphics.Color;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.listener.TecladoOnValueChangedListener;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.produto.api.mix.to.MixProdutoTO;
import com.dorrotec.util.api.AppMessages;

import java.math.BigDecimal;

/**
 * Frame do Produto do Mix com TabelaPrecoProduto. Exibe detalhes do produto.
 */

public class MixComTabelaPrecoProdutoFrame {

	private MixComTabelaPrecoProdutoActivity activity;
	/**
	 * Product being edited; supplies the key for every change and the initial field values.
	 */
	private MixProdutoTO produto;

	/**
	 * Root of the form, returned by getView and set as the activity's content.
	 */
	private WsLinearLayout view;
	private TextView txtCodigo;
	private TextView txtProduto; 
	private WsEditTextNumericoTeclado txtQuantidade;
	private WsEditTextNumericoTeclado txtPreco;
	private WsButton btnFinalizar;
	
	public MixComTabelaPrecoProdutoFrame(MixComTabelaPrecoProdutoActivity activity, MixProdutoTO produto) {
		this.activity = activity;
		this.produto = produto;

		// Listeners and handler registration need the widgets from initGUI, and filling comes last
		// so every field exists.
		initGUI();
		configureActions();
		configureHandler();

		preencheDadosIniciais();
	}

	public View getView() {
		return view;
	}

	/**
	 * init os componentes de GUI
	 */
	private void initGUI() {

		// Vertical root that fills its parent, with a white background.
		view = new WsLinearLayout(activity);
		view.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		view.setGravity(Gravity.LEFT | Gravity.TOP);
		view.setOrientation(LinearLayout.VERTICAL);


		view.setBackgroundColor(Color.WHITE);

		WsLabel lblCodigo = new WsLabel(activity);
		lblCodigo.setTextForInput("standard.pedido.mix.produto.codigo");

		view.addView(lblCodigo, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		// A plain TextView with the edit-text style looks like an input field but does not take
		// typing.
		txtCodigo = new TextView(activity, null, android.R.attr.editTextStyle);

		view.addView(txtCodigo, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		WsLabel lblProduto = new WsLabel(activity);
		lblProduto.setTextForInput("standard.pedido.mix.produto.descricao");

		view.addView(lblProduto, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		txtProduto = new TextView(activity, null, android.R.attr.editTextStyle);

		view.addView(txtProduto, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		WsLabel lblQuantidade = new WsLabel(activity);
		lblQuantidade.setTextForInput("standard.pedido.mix.produto.quantidade");

		view.addView(lblQuantidade, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		txtQuantidade = new WsEditTextNumericoTeclado(activity);
		// Quantity takes whole numbers only, with the plus and minus controls turned off.
		txtQuantidade.setNumeroCasasDecimais(0);
		txtQuantidade.setHabilitaMaisMenos(false);

		view.addView(txtQuantidade, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		WsLabel lblPreco = new WsLabel(activity);
		lblPreco.setTextForInput("standard.pedido.mix.produto.precovenda");

		view.addView(lblPreco, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		txtPreco = new WsEditTextNumericoTeclado(activity);
		// Price uses text input with the widget's calculator turned on; its decimal places keep
		// the widget default.
		txtPreco.setInputType(InputType.TYPE_CLASS_TEXT);
		txtPreco.setHabilitaCalculadora(true);
		txtPreco.setHabilitaMaisMenos(false);

		view.addView(txtPreco, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		LinearLayout layoutBtnFinalizar = new LinearLayout(activity);
		layoutBtnFinalizar.setGravity(Gravity.BOTTOM);

		// The button container fills the space left below the fields, and its bottom gravity puts
		// the button at the bottom of the screen.
		view.addView(layoutBtnFinalizar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		btnFinalizar = new WsButton(activity);
		btnFinalizar.setText(AppMessages.get("button.gravar"));
		btnFinalizar.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_finalizar, 0, 0, 0);

		layoutBtnFinalizar.addView(btnFinalizar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	private void configureActions() {
		
		// Each changed quantity goes straight to the facade through the activity; the local
		// produto object is not updated.
		txtQuantidade.setOnValueChangedListener(new TecladoOnValueChangedListener() {
			@Override
			public void onValueChangedListener(BigDecimal value, String strValue) throws Exception {
				activity.alteraMixProdutoQuantidade(produto.getChave(), value);
			}
		});
		
		// Price changes follow the same path as quantity, through alteraMixProdutoPreco.
		txtPreco.setOnValueChangedListener(new TecladoOnValueChangedListener() {
			@Override
			public void onValueChangedListener(BigDecimal value, String strValue) throws Exception {
				activity.alteraMixProdutoPreco(produto.getChave(), value);
			}
		});
		
        btnFinalizar.setOnClickListener(new OnClickListener() {
            public void onClickHandler(View v) throws Exception {
                // Saving sends nothing more; it returns the product key to the caller and closes
                // the screen.
                activity.finalizar();
            }
        });
	}

	/**
	 * Registra os campos para validaçao
	 */
	private void configureHandler() {
		// getHandler returns Object, so it is cast to the handler type it holds.
		AndroidHandlerValidation handler = (AndroidHandlerValidation) activity.getHandler();
		
		// Each field name is linked to its message key and the view that shows its errors.
		handler.add("quantidade", "standard.pedido.mix.produto.quantidade", new View[]{txtQuantidade});
		handler.add("precoVenda", "standard.pedido.mix.produto.precovenda", new View[]{txtPreco});
	}

	/**
	 * Preenche os campos com os dados iniciais do produto.
	 */
	private void preencheDadosIniciais() {
		// Initial values come from the product given to the constructor.
		txtCodigo.setText(produto.getCodigo());
		txtProduto.setText(produto.getDescricao());
		txtQuantidade.setValue(produto.getQuantidade());
		txtPreco.setValue(produto.getPreco());
	}
}
