/*
 * Activity that searches the products a client has been positivated on. The client id comes from
 * the intent extras; without one, it opens the client lookup activity for a result and carries on
 * in onActivityResult. Once a client is known, abrirTelaProdutoPositivacaoPesquisa builds the
 * facade for that client and user, loads the initial search data, and shows the frame, which
 * listens to the facade's events. alterarFilial and pesquisarProdutoPositivado use that facade, so
 * they work only after a client has been chosen. A search stores its result in the shared
 * DadosTelaSingleton and then opens ProdutoPositivacaoActivity.
 */
package com.dorrotec.sim3g.modulo.produto.android.api.produtopositivacao.pesquisaproduto.porcliente;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.produto.android.api.produtopositivacao.DadosTelaSingleton;
import com.dorrotec.sim3g.modulo.produto.android.api.produtopositivacao.ProdutoPositivacaoActivity;
import com.dorrotec.sim3g.modulo.produto.api.produto.produtopositivacao.IProdutoPositivacaoFacade;
import com.dorrotec.sim3g.modulo.produto.api.produto.produtopositivacao.IProdutoPositivacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.api.produto.produtopositivacao.to.ProdutoPositivacaoDadosIniciaisPesquisaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.service.IUsuarioSessao;
import com.dorrotec.util.tutorial.EWSTutorialTela;
import com.dorrotec.validation.api.annotation.Rule;

import java.math.BigDecimal;
import java.util.HashMap;

@Rule("mobile.regra.acesso.consulta.positivacaoporproduto")
public class ProdutoPositivacaoPorClientePesquisaActivity extends ActionBarActivity 
{
	public static final String PRODUTO_POSITIVACAO_ID_CLIENTE = "idCliente";
	public static final String PRODUTO_POSITIVACAO_ID_USUARIO = "idUsuario";
	/**
	 * Request code for the client lookup. onActivityResult and onBackPressed compare against it.
	 */
	private static final int REQUEST_CONSULTA_CLIENTE = 45;
	
	ProdutoPositivacaoPesquisaPorClienteFrame tela; 
	IProdutoPositivacaoFacade facade;
	private AndroidHandlerValidation handler;
	/**
	 * Last request code passed to onActivityResult; it stays 0 until a lookup returns.
	 * onBackPressed uses it to decide between reopening the lookup and finishing.
	 */
	private int requestCode = 0;
	DadosTelaSingleton dadosSingleton = DadosTelaSingleton.getInstance();
	/**
	 * A value of 0 means no id is known yet; both ids fall back to other sources when they are 0.
	 */
	long idCliente = 0;
	long idUsuario = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		handler = new AndroidHandlerValidation();
	    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		Bundle extras = getIntent().getExtras();
		
		// The user id is read only when the client key is present; otherwise it stays 0 and is
		// filled from the session below.
		if (extras != null && extras.containsKey(PRODUTO_POSITIVACAO_ID_CLIENTE))
		{
			idCliente = extras.getLong(PRODUTO_POSITIVACAO_ID_CLIENTE);
			idUsuario = extras.getLong(PRODUTO_POSITIVACAO_ID_USUARIO);
		}

		if (idUsuario == 0)
		{
			ILoginController loginController = ServiceManager.get(ILoginController.class);
			IUsuarioSessao usuarioSessao = loginController.getUsuarioSessao();
			idUsuario = usuarioSessao.getUsuarioLogadoTO().getIdUsuario();
		}
		
		try
		{
				// A client id from the extras opens the search screen directly; with 0, the lookup
				// runs first and the screen opens later from onActivityResult.
				if(idCliente != 0) 
					abrirTelaProdutoPositivacaoPesquisa(idCliente);
				else
					abrirTelaConsultaCliente();
		}
		catch (Throwable e)
		{
			AndroidExceptionHandler.handle(e);
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
    	// Item id 10 is the value onOptionsItemSelected matches to show the tutorial.
    	MenuItem btnAjuda = menu.add (0, 10, 10, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
    	btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
    	MenuItemCompat.setShowAsAction(btnAjuda, MenuItem.SHOW_AS_ACTION_IF_ROOM);

		return true;
	}
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		super.onOptionsItemSelected(item);
		switch (item.getItemId())
		{
			case 10:
				// Shows the same tutorial screen that opening the search screen shows, but with
				// the flag false instead of true.
				exibirTutorial(tela, EWSTutorialTela.CON_CONSULTA_ProdutoPosCliente.toString(), false);
				break;
			case android.R.id.home:
				finish();
				break;
		}
		return false;
	}
	
	@Override
	 protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	 {
		 super.onActivityResult(requestCode, resultCode, data);
		 this.requestCode = requestCode;

		 
		 // Results with any other request code only update requestCode.
		 if (requestCode == REQUEST_CONSULTA_CLIENTE)
		 {
			 // Null data means the lookup returned nothing, for example when it was left without
			 // choosing, so this activity closes as well.
			 if (data != null)
			 {
				Bundle extras = data.getExtras();
				if (extras != null && extras.containsKey("IDCLIENTE"))
				{
					// The lookup returns the id under "IDCLIENTE" as a string, not under the long
					// "idCliente" key read in onCreate. The string is converted to a long here.
					idCliente = new Long(extras.getString("IDCLIENTE"));
					
						try 
						{
							abrirTelaProdutoPositivacaoPesquisa(idCliente);
						} 
						catch (Exception e)
						{
							AndroidExceptionHandler.handle(e);
						}
				}
			 }
			 else 
			 {
				 finish();
				 return;
			 }
		 }
	 }
	
	private void abrirTelaProdutoPositivacaoPesquisa(long idCliente) throws Exception
	{
		// The progress dialog covers the factory, facade and initial data calls, and is dismissed
		// only after the frame has been built.
		WsDialog.showProgressDialog("carregando.pontuado");
		IProdutoPositivacaoFacadeFactory factory = ServiceManager.get(IProdutoPositivacaoFacadeFactory.class);

			facade = factory.create(idCliente, idUsuario);

			ProdutoPositivacaoDadosIniciaisPesquisaTO dados = facade.getDadosIniciaisPesquisaProdutoPositivacao();
			
			tela = new ProdutoPositivacaoPesquisaPorClienteFrame(this,dados);
			// Registering the frame makes the facade's events reach it. A new frame and facade are
			// created each time a client is chosen.
			facade.getEventDelegator().addListener(tela);

			WsDialog.dismissProgressDialog();
			setContentView(tela.getRootView());
			exibirTutorial(tela, EWSTutorialTela.CON_CONSULTA_ProdutoPosCliente.toString(), true);
	}
	
	private void abrirTelaConsultaCliente() 
	{
		HashMap<String, Long> parametros = new HashMap<String, Long>();
		ILoginController loginController = ServiceManager.get(ILoginController.class);
		// Always passes the logged-in user's id from the session, not the idUsuario field, which
		// may have come from the extras.
		parametros.put("IDUSUARIO", loginController.getUsuarioSessao().getUsuarioLogadoTO().getIdUsuario());
		// The target activity is named by its class name string; its result comes back through
		// onActivityResult under REQUEST_CONSULTA_CLIENTE.
		iniciarActivityForResult("com.dorrotec.sim3g.modulo.parceiro.android.api.consulta.ConsultaClienteActivity", parametros, REQUEST_CONSULTA_CLIENTE, false);
	}
	
	@Override
	 public void onBackPressed()
	 {
		 // After a lookup has returned, back reopens the lookup so another client can be picked,
		 // instead of closing this activity.
		 if (requestCode == REQUEST_CONSULTA_CLIENTE)
		 {
			 abrirTelaConsultaCliente();
		 }
		 else
		 {
			 finish();
		 }
	 }

	public void alterarFilial(String filial)
	{
		try
		{
			facade.alterarFilial(filial);
		}
		catch (Throwable e)
		{
			AndroidExceptionHandler.handle(e);
		}	
	}
	
	public void pesquisarProdutoPositivado(String idFilial, String idSegmento, String criterioPesquisa, String strBusca, boolean iniciaCom, boolean isPeriodoPedido, BigDecimal periodoPedido, 
			boolean isPeriodoNFiscal, BigDecimal periodoNFiscal, boolean isLancamento, boolean produtoComEstoque, boolean produtoComCota, String criterioOrdenacao)
	{
		try
		{
			// Both criteria arrive as strings and are parsed to int; a non-numeric value throws,
			// the handler below reports it, and the list screen is not opened. The result is
			// stored in the singleton before the list activity starts, and only idCliente is
			// passed as an extra.
			dadosSingleton.dadosListaTO = facade.pesquisaProdutoPositivacaoTOLista(idFilial, idSegmento, Integer.parseInt(criterioPesquisa), strBusca, iniciaCom, isPeriodoPedido, periodoPedido, isPeriodoNFiscal, 
					periodoNFiscal, isLancamento, produtoComEstoque, produtoComCota, Integer.parseInt(criterioOrdenacao));
			abrirTelaProdutoPositivacaoLista();
		}
		catch (Throwable e)
		{
			AndroidExceptionHandler.handle(e);
		}
	}
	
	private void abrirTelaProdutoPositivacaoLista()
	{
		try 
		{
			HashMap<String, Object> parametros = new HashMap<String, Object>();
			parametros.put("idCliente", idCliente);
			iniciarActivity(ProdutoPositivacaoActivity.class.getName(), parametros);
		}
		catch (Throwable e)
		{
			AndroidExceptionHandler.handle(e);
		}
	}
	
	public Object getHandler()
	{
		return handler;
	}
}
