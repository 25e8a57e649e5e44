/*
 * Full-window dialog that edits one installment's due date and value and shows its charge type
 * read-only. inicializar wires it up in a fixed order: it registers itself on the activity so a
 * successful save can dismiss it, builds the views and subscribes to the installment facade's
 * events. It then fills the fields, attaches the change handlers and registers the date field for
 * validation before showing. Each date change is validated, and each value edit is written back to
 * the installment and saved through the facade right away. Of the listener callbacks, only
 * updateDadosParcelaPedido reacts, refreshing date and value.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.pedido.pedidoparcela;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnDataChangedListener;
import com.dorrotec.android.view.listener.TextWatcher;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoparcela.facade.IPedidoParcelaFacadeListener;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoparcela.to.DadosIniciaisPedidoParcelaTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoparcela.to.PedidoParcelaResumoValoresTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoparcela.to.PedidoParcelaTO;
import com.dorrotec.util.api.AppMessages;

import java.util.Date;
import java.util.List;

public class PedidoParcelaFormulario extends Dialog implements IPedidoParcelaFacadeListener
{
	/**
	 * Owning screen; its facadePedido gives access to the installment facade used for saving.
	 */
	private PedidoParcelaActivity activity;
	private WsDatePicker txtDescDataVencimento;
	private WsEditTextNumericoTeclado txtDescValor;
	private TextView txtDescTipoCobranca;
	/**
	 * Installment being edited; the change handlers mutate it and send it to the facade.
	 */
	private PedidoParcelaTO parcela;
	private LinearLayout rootView;

	public PedidoParcelaFormulario(Context context)
	{
		// Built with the platform base theme rather than a dialog theme.
		super(context, android.R.style.Theme);
	}

	public void inicializar(PedidoParcelaActivity main, DadosIniciaisPedidoParcelaTO dadosIniciais, PedidoParcelaTO parcela) throws Throwable
	{
		this.setTitle(AppMessages.get("sistema.nome") + " - Pedido parcela");	
		this.activity = main;
		// Lets the activity's voltarFormulario dismiss this dialog after a save.
		this.activity.telaFormulario = this;
		this.setContentView(initGUI(criarLayoutRaiz()));
		this.activity.facadePedido.getFacadeParcela().getEventDelegatorPedidoParcela().addListener(this);	
		// Fields are filled before configureActions attaches the handlers, so the initial values
		// trigger neither validation nor a save.
		preencheDadosIniciais(parcela);
		configureActions();
		configureHandler();
		// Assigned before show, so it is set by the time the user can fire a handler.
		this.parcela = parcela;
		show();

	}

	/**
	 * Vertical full-size container with the configured screen background, kept in rootView.
	 */
	private LinearLayout criarLayoutRaiz()
	{
		rootView = new LinearLayout(getContext());
		rootView.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
		rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		rootView.setOrientation(LinearLayout.VERTICAL);
		
		return rootView;
	}

	/**
	 * Adds three bold label and value pairs in order: the due date picker, the numeric value
	 * field, and the charge type text, which is right-aligned and read-only.
	 */
	private LinearLayout initGUI(LinearLayout raiz)
	{
		TextView txtDataVencimento = new TextView(getContext());
		txtDataVencimento.setPadding(0, 0, 5, 0);
		txtDataVencimento.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
		txtDataVencimento.setTextColor(Color.BLACK);
		txtDataVencimento.setText(AppMessages.get("standard.pedido.data.vencimento"));
		txtDataVencimento.setTypeface(null, Typeface.BOLD);
		
		txtDescDataVencimento = new WsDatePicker(getContext());
		txtDescDataVencimento.setPadding(0, 0, 5, 0);
		txtDescDataVencimento.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
		txtDescDataVencimento.setTextColor(Color.BLACK);

		raiz.addView(txtDataVencimento);
		raiz.addView(txtDescDataVencimento);

		TextView txtValor = new TextView(getContext());
		txtValor.setPadding(0, 0, 5, 0);
		txtValor.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
		txtValor.setTextColor(Color.BLACK);
		txtValor.setText(AppMessages.get("standard.pedido.valor"));
		txtValor.setTypeface(null, Typeface.BOLD);
		txtValor.setId(1);
		
		txtDescValor = new WsEditTextNumericoTeclado(getContext());
		txtDescValor.setPadding(0, 0, 5, 0);
		txtDescValor.setInputType(InputType.TYPE_CLASS_TEXT);

		raiz.addView(txtValor);
		raiz.addView(txtDescValor);

		TextView txtTipoCobranca = new TextView(getContext());
		txtTipoCobranca.setPadding(0, 0, 5, 0);
		txtTipoCobranca.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
		txtTipoCobranca.setTextColor(Color.BLACK);
		txtTipoCobranca.setText(AppMessages.get("standard.pedido.tipocobranca"));
		txtTipoCobranca.setTypeface(null, Typeface.BOLD);
		
		LinearLayout lDesc = new LinearLayout(activity);	
		lDesc.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
		lDesc.setGravity(Gravity.RIGHT);

		txtDescTipoCobranca = new TextView(getContext());
		txtDescTipoCobranca.setPadding(0, 0, 5, 0);
		txtDescTipoCobranca.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
		txtDescTipoCobranca.setTextColor(Color.BLACK);
		lDesc.addView(txtDescTipoCobranca);

		raiz.addView(txtTipoCobranca);
		raiz.addView(lDesc);

		return raiz;
	}

	private void preencheDadosIniciais(PedidoParcelaTO dadosIniciaisPedidoParcelaTO)
	{
		txtDescDataVencimento.setDate(dadosIniciaisPedidoParcelaTO.getDataVencimentoParcela());
		txtDescValor.setValue(dadosIniciaisPedidoParcelaTO.getValorParcela());
		// Only the charge type description is shown, since it cannot be edited here.
		txtDescTipoCobranca.setText(dadosIniciaisPedidoParcelaTO.getTipoCobranca().getDescricao());

	}

	/**
	 * This callback and most of the ones below are left empty, because the dialog reacts only to
	 * updateDadosParcelaPedido.
	 */
	@Override
	public void updatePedidoParcelaResumoValoresTO(PedidoParcelaResumoValoresTO pedidoParcelaResumoValoresTO)
	{
	}

	@Override
	public void adicionaParcelaPedidoList(List<PedidoParcelaTO> parcelaList)
	{
	}

	@Override
	public void updateParcelaPedido(PedidoParcelaTO parcelaTO)
	{
	}

	@Override
	public void removeParcelaPedido(PedidoParcelaTO parcelaTO)
	{
	}

	/**
	 * Refreshes date and value from the facade's installment; the charge type text is left
	 * unchanged.
	 */
	@Override
	public void updateDadosParcelaPedido(PedidoParcelaTO parcela)
	{
		txtDescDataVencimento.setDate(parcela.getDataVencimentoParcela());
		txtDescValor.setValue(parcela.getValorParcela());
		
		
	}

	@Override
	public void removeParcelaPedido()
	{
	}

	@Override
	public void updatePedidoParcelas(List<PedidoParcelaTO> pedidoParcelaTOList)
	{
	}

	@Override
	public void erro(String error)
	{
	}
	
	private void configureHandler()
	{
		// Registers the date picker in the activity's shared validation handler, under the key
		// dataVencimento and with the due date label key.
		AndroidHandlerValidation handler = (AndroidHandlerValidation)activity.getHandler();
		handler.add("dataVencimento", "standard.pedido.data.vencimento", new View[]{this.txtDescDataVencimento});
	}
	
	private void configureActions()
	{
		txtDescDataVencimento.setOnDataChangedListener(new OnDataChangedListener() 
		{
			
			@Override
			public void onDataChangedHandle(Date date) throws Exception 
			{
				// If validation throws, the installment is neither changed nor saved.
				activity.validarDataParcela(date);
				parcela.setDataVencimentoParcela(date);
				// Saves using the charge type id together with the current value.
				activity.facadePedido.getFacadeParcela().gravarParcela(parcela.getChave(),parcela.getDataVencimentoParcela(),parcela.getValorParcela(),parcela.getTipoCobranca().getId());
			}
		});
		
		txtDescValor.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChangedHandler(CharSequence s, int start, int before, int count) throws Exception {
			}

			@Override
			public void beforeTextChangedHandler(CharSequence s, int start, int count, int after) throws Exception {
			}

			@Override
			public void afterTextChangedHandler(Editable s) throws Exception {
				// Runs after every edit, so each keystroke copies the value into the installment
				// and saves it.
				parcela.setValorParcela(txtDescValor.getValue());
				activity.facadePedido.getFacadeParcela().gravarParcela(parcela.getChave(), parcela.getDataVencimentoParcela(), parcela.getValorParcela(), parcela.getTipoCobranca().getId());

			}
		});
	}
}
