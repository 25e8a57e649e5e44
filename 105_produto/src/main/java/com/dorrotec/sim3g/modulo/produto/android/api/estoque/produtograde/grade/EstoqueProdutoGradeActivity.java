package com.dorrotec.sim3g.modulo.produto.android.api.estoque.produtograde.grade;

import android.os.Bundle;

import com.dorrotec.android.loader.ClassLoaderActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.sim3g.modulo.produto.android.api.estoque.produtograde.DadosTelaSingleton;
import com.dorrotec.util.api.AppMessages;

public class EstoqueProdutoGradeActivity extends ClassLoaderActivity {
     
    /**
     * Caminho da classe com o nome da VIEW.
     */
    public static final String ESTOQUE_GRADE_CAMINHO = "com.dorrotec.sim3g.modulo.produto.android.api.estoque.produtograde.grade.EstoqueProdutoGradeActivity";
    
    /*
     * Código do parâmetro que carrega o id do produto.
     */
    public static final String ESTOQUE_PARAMETROS_CODE_ID_PRODUTO = "idProduto";
    
    /*
     * Código do parâmetro que carrega o id do usuario.
     */
    public static final String ESTOQUE_PARAMETROS_CODE_ID_USUARIO = "idUsuario";
    
    /*
     * Código do parâmetro que carrega o id do pedido utilizado no produto.
     */
    public static final String ESTOQUE_PARAMETROS_CODE_ID_PEDIDO = "idPedido";
    
    private EstoqueProdutoGradeFrame tela;
	/**
	 * Shared holder of this screen's initial data. onCreate reads it and onBackPressed clears it.
	 */
	private DadosTelaSingleton dadosTela = DadosTelaSingleton.getInstance();
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(AppMessages.get("sistema.titulo") + " - " + "Produto" + " - " + "Estoque" + " - " + "Grade"); 
		try
		{
    		tela = new EstoqueProdutoGradeFrame(this, dadosTela.getDadosIniciasTO());
            setContentView(tela.getView());
		}
	    catch(Exception e)
	    {
	    	// Any failure while building the frame ends here and leaves the activity without a
	    	// content view.
	    	AndroidExceptionHandler.handle(e);
	    }
	}

    @Override
    public void onBackPressed() {
    	// Clears the shared data before finishing. A later onCreate then passes null to the frame,
    	// which fails in its constructor and lands in the handler. voltar on its own only
    	// finishes.
    	dadosTela.setDadosIniciasTO(null);
      voltar();
    }
	
    public void voltar()
    {
    	finish();
    }
}
