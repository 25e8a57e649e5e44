/*
 * Opens the stock-by-grid screen for one product. onCreate reads the order, user and product ids
 * from the intent extras and picks the stock facade. It then loads the initial data for the
 * product and shows an EstoqueGradeFrame registered as a listener on the facade's event delegator.
 * pesquisaEstoque and pesquisaLote forward searches to that same facade. Choosing a branch and
 * segment loads grid data, stores it in the shared DadosTelaSingleton and starts
 * EstoqueProdutoGradeActivity.
 */
package com.dorrotec.sim3g.modulo.produto.android.api.estoque.produtograde;

import android.os.Bundle;

import com.dorrotec.android.loader.ClassLoaderActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.model.api.Identity;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.pedido.api.facade.IPedidoFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.android.api.estoque.produtograde.grade.EstoqueProdutoGradeActivity;
import com.dorrotec.sim3g.modulo.produto.api.estoque.facade.IEstoqueFacade;
import com.dorrotec.sim3g.modulo.produto.api.estoque.produtograde.facade.IEstoqueProdutoGradeFacade;
import com.dorrotec.sim3g.modulo.produto.api.estoque.produtograde.facade.IEstoqueProdutoGradeFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.api.estoque.produtograde.to.DadosIniciaisEstoqueGradeTO;
import com.dorrotec.sim3g.modulo.produto.api.estoque.produtograde.to.DadosIniciaisEstoqueProdutoGradeTO;
import com.dorrotec.sim3g.modulo.produto.api.estoque.produtograde.to.EstoqueGradeFilialTO;
import com.dorrotec.sim3g.modulo.produto.api.estoque.produtograde.to.EstoqueGradeSegmentoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;

public class EstoqueGradeActivity extends ClassLoaderActivity {

	public static final String ESTOQUE_PARAMETROS_CODE_ID_PEDIDO = "idPedido";
	public static final String ESTOQUE_PARAMETROS_CODE_ID_USUARIO = "idUsuario";
	public static final String ESTOQUE_CAMINHO = "com.dorrotec.sim3g.modulo.produto.android.api.estoque.produtograde.EstoqueGradeActivity";
	public static final String ESTOQUE_PARAMETROS_CODE_ID_PRODUTO = "idProduto";

	private EstoqueGradeFrame tela;
	private IEstoqueProdutoGradeFacade facade;
	private String produto;
	
	/**
	 * Read when the activity object is created; it is the same process-wide instance any other
	 * screen gets from getInstance.
	 */
	DadosTelaSingleton dadosSingleton = DadosTelaSingleton.getInstance();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(AppMessages.get("sistema.titulo")
				+ " - "
				+ AppMessages.get("produto.estoque.titulo"));

		Bundle extras = getIntent().getExtras();
		ServiceManager.getInstance();
		long idProduto = 0l;
		if (extras != null) {
			// Bundle.getLong returns 0 for a missing key, so an absent order id takes the user
			// branch, and an absent product id stays 0 and is sent as "0".
			Long idPedido = extras.getLong(ESTOQUE_PARAMETROS_CODE_ID_PEDIDO);
			Long idUsuario = extras.getLong(ESTOQUE_PARAMETROS_CODE_ID_USUARIO);
			idProduto = extras.getLong(ESTOQUE_PARAMETROS_CODE_ID_PRODUTO);

			try {
				// A nonzero order id takes the stock facade from that order's facade; otherwise a
				// product-level facade is created for the user identity.
				if (idPedido != null && idPedido != 0) {
					IPedidoFacadeFactory factory = ServiceManager
							.get(IPedidoFacadeFactory.class);
					facade = (IEstoqueProdutoGradeFacade) factory.create(
							idPedido).getFacadeEstoque();
				} else if (idUsuario != null) {
					IEstoqueProdutoGradeFacadeFactory factory = ServiceManager
							.get(IEstoqueProdutoGradeFacadeFactory.class);
					if (factory == null) {
						throw new WSException(
								"Servico EstoqueProdutoGradeFacade não foi registrado.");
					}
					facade = factory.create(
							Identity.createFrom(idUsuario),
							IEstoqueFacade.TipoControleEstoque.PRODUTO);
				}
			} catch (Throwable t) {
				// Failures are handed to AndroidExceptionHandler, and onCreate goes on to the next
				// block, which has its own catch.
				AndroidExceptionHandler.handle(t);
			}
		}
		try {
			DadosIniciaisEstoqueGradeTO dados = facade.getDadosIniciaisEstoqueTO(String.valueOf(idProduto));
			this.tela = new EstoqueGradeFrame(this, dados);
			// Registering the frame lets events raised through the facade's delegator reach it.
			this.facade.getEventDelegatorEstoque().addListener(this.tela);
			setContentView(this.tela.getView());
		} catch (Throwable t) {
			AndroidExceptionHandler.handle(t);
		}
	}

	@Override
	public void onBackPressed() {
		voltar();
	}

	public void voltar() {
		finish();
	}

	public void pesquisaEstoque(String filialId, String segmentoId)
			throws Exception {
		facade.pesquisaEstoque(filialId, segmentoId);
	}

	public void pesquisaLote(String filialId, String segmentoId,
			String tipoEstoqueId) throws Exception {
		facade.pesquisaLote(filialId, segmentoId, tipoEstoqueId);
	}

	public void abrirTelaEstoqueProdutoGrade(EstoqueGradeFilialTO filialSelecioanda,
			EstoqueGradeSegmentoTO segmentoSelecionado) {

		try{
			
			DadosIniciaisEstoqueProdutoGradeTO produtoGrade = facade.getDadosIniciaisEstoqueProdutoGradeTO(filialSelecioanda, segmentoSelecionado);
			
			// Only a non-null, non-empty grid list opens the next screen; otherwise a warning
			// dialog is shown and the singleton keeps its previous value.
			if(produtoGrade.getGrades() != null && produtoGrade.getGrades().size() > 0){
				
				dadosSingleton.setDadosIniciasTO(produtoGrade);
				
				// The singleton is written before the activity starts, so the value is already in
				// place when that activity opens.
				iniciarActivity(EstoqueProdutoGradeActivity.class.getName());
				
			} else {
				
				WsDialog.showAvisoDialog(AppMessages.get("standard.produto.estoque.sem.grade"));
				
			}
		}catch(Throwable t){
			AndroidExceptionHandler.handle(t);
		}
	}

}
