/*
 * Screen for the installments of one order. onCreate resolves the order facade from the id passed
 * in the intent extras and takes its installment facade. It then builds a PedidoParcelaFrame from
 * the initial data and registers that frame as a listener of the facade's event delegator. The
 * public methods are thin delegations that the frame and the edit dialog call to add, remove,
 * renumber, validate and save installments. The edit dialog registers itself in telaFormulario so
 * a successful save can close it, and voltar unregisters the frame before returning.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.pedido.pedidoparcela;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.loader.ClassLoaderActivity;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.pedido.api.facade.IPedidoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.facade.IPedidoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoparcela.facade.IPedidoParcelaFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoparcela.to.DadosIniciaisPedidoParcelaTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoparcela.to.PedidoParcelaTO;
import com.dorrotec.util.api.AppMessages;

import java.math.BigDecimal;
import java.util.Date;

public class PedidoParcelaActivity extends ClassLoaderActivity
{
	public static final String PARCELA_PARAMETROS_CODE_ID_PEDIDO = "idPedido";
	public static final String PARCELA_PARAMETROS_CODE_ID_PARCELA = "idParcela";
	/**
	 * Installment facade taken from facadePedido; every installment operation below goes through
	 * it.
	 */
	private IPedidoParcelaFacade facade;
	protected IPedidoFacade facadePedido;
	protected DadosIniciaisPedidoParcelaTO dadosParcela;
	/**
	 * Validation handler shared with the edit dialog, which registers its fields through
	 * getHandler; its errors are cleared on each resume.
	 */
	protected AndroidHandlerValidation handler;
	private PedidoParcelaFrame tela;
	/**
	 * Set by PedidoParcelaFormulario when it opens and stays null until then.
	 */
	protected Dialog telaFormulario;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		try{
			super.onCreate(savedInstanceState);
			this.setTitle(AppMessages.get("sistema.nome") + " - Pedido parcela");
			this.handler  = new AndroidHandlerValidation(1);	

			Bundle extras = getIntent().getExtras();

			facadePedido = null;

			IPedidoFacadeFactory factory = ServiceManager.get(IPedidoFacadeFactory.class);
			// Without extras the facade stays unset, so the next call throws and the catch below
			// shows the error and closes the screen.
			if (extras != null)   
			{
				long idPedido = extras.getLong(PedidoParcelaActivity.PARCELA_PARAMETROS_CODE_ID_PEDIDO);
				this.facadePedido = factory.create(idPedido);
				this.facade =  this.facadePedido.getFacadeParcela();
			}

			this.dadosParcela = this.facade.getDadosIniciaisPedidoParcelaTO();
			tela = new PedidoParcelaFrame(this, dadosParcela);			
			// From here on the frame receives facade events; voltar removes it again.
			this.facade.getEventDelegatorPedidoParcela().addListener(tela);
			this.setContentView(tela.getView());
		}
		catch(Exception e)
		{
			AndroidExceptionHandler.handle(e);
			this.finish();
		}
	}

	public void voltar()
	{
		// Unregistering first keeps the facade from notifying a frame whose screen is closing.
		this.facade.getEventDelegatorPedidoParcela().removeListener(tela);
		Intent data = new Intent();
		// Hands result code 1234 with an empty intent back to the caller.
		this.setResult(1234, data);
		this.finish();
	}

	@Override
	public void onBackPressed()
	{
		voltar();
	}

	public void gravarParcela(PedidoParcelaTO DadosIniciaisPedidoParcelaTO) throws Exception
	{
		// The charge type is passed in its string form.
		this.facade.gravarParcela(DadosIniciaisPedidoParcelaTO.getChave(), DadosIniciaisPedidoParcelaTO.getDataVencimentoParcela(), DadosIniciaisPedidoParcelaTO.getValorParcela(), 
				DadosIniciaisPedidoParcelaTO.getTipoCobranca().toString());

		// Reached only if the save did not throw; confirming the dialog closes the open edit
		// dialog.
		WsDialog.showSucessoDialog(this, "Parcela gravada com sucesso.", new DialogOnClickListener()
		{
			@Override
			public void onClickHandler(DialogInterface dialog, int which) throws Exception
			{
				voltarFormulario();
			}			
		});		
	}
	
	public void removerParcela(String chave) throws Exception
	{
		 this.facade.removerParcela(chave);
	}


	public void adicionarParcela() throws Exception
	{
		this.facade.adicionarParcela();
	}

	public void adicionaParcela(BigDecimal numParcelas, boolean isClickBotao) throws Exception
	{			
		this.facade.adicionarParcela(numParcelas, isClickBotao);

	}

	public void removeParcela(BigDecimal numParcelas) throws Exception
	{			
		this.facade.removerParcela(numParcelas);

	}

	public boolean isFinalizado()
	{
		return this.facade.isFinalizado();
	}
	
	public boolean isEditavel()
	{
		return this.facadePedido.isEditavel("SIM3GAND");
	}

	public void alteraNumeroParcela(BigDecimal valor) throws Exception 
	{
		this.facade.alteraNumeroParcela(valor);
		
	}
	
	public void validaDadosObrigatoriosParcela() throws Exception
	{
		this.facade.validaDadosObrigatoriosParcela();
	}	

	public void voltarFormulario()
	{
		// Null while no edit dialog has been opened, so there is nothing to dismiss.
		if(this.telaFormulario != null)
		{
			telaFormulario.dismiss();
		}
	}
	
	/**
	 * Typed as Object; callers cast it back to AndroidHandlerValidation.
	 */
	public Object getHandler()
	{
		return handler;
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();
		// Clears validation errors left over from before the screen was paused.
		handler.resetErros();
	}

	public void validarDataParcela(Date date) throws Exception 
	{
		this.facade.validarDataVencimentoParcela(date);
		
	}
	
}
