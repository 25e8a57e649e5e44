/*
 * Quota listing screen. It reads a user id and an optional product id from the launching intent,
 * obtains a listing facade through ServiceManager and registers a ControleCotaListagemFrame as
 * that facade's event listener. pesquisaCotas forwards search filters to the facade. onDestroy
 * removes the listener, and the back key sets the ParametrosCota values to null before closing.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.pedido.cota;

import android.os.Bundle;

import com.dorrotec.android.loader.ClassLoaderActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.pedido.api.controlecota.facade.IControleCotaListagemFacade;
import com.dorrotec.sim3g.modulo.pedido.api.controlecota.facade.IControleCotaListagemFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.controlecota.to.DadosIniciaisControleCotaTO;
import com.dorrotec.util.api.AppMessages;

import java.util.Date;
import java.util.HashMap;

public class ControleCotaListagemActivity extends ClassLoaderActivity
{
  public static final String               COTA_PARAMETROS_CODE_ID_IDUSUARIO     = "IDUSUARIO";
  public static final String               COTA_PARAMETROS_CODE_ID_IDPRODUTO     = "IDPRODUTO";

  protected long                  idUsuario;
  protected String                idProduto           = null;
  protected IControleCotaListagemFacade   facade;
  protected ControleCotaListagemFrame       tela;

  @Override
  public void onCreate( Bundle savedInstanceState )
  {
    super.onCreate(savedInstanceState);

    this.setTitle( AppMessages.get( "sistema.titulo" ) + " - " + AppMessages.get( "standard.pedido.consulta" ) + " - " + AppMessages.get( "pedido.pedidoproduto.menu.cota" ) );

    Bundle extras  = this.getIntent().getExtras();
    // getExtras must return a bundle, so the activity has to be started with extras; a missing
    // user id key reads as 0.
    this.idUsuario = extras.getLong( COTA_PARAMETROS_CODE_ID_IDUSUARIO );
    if( extras.containsKey( COTA_PARAMETROS_CODE_ID_IDPRODUTO ) )
    {
      // The product id arrives as a long but is kept as its decimal string, the form setProduto is
      // given below; it stays null when the extra is absent.
      this.idProduto = String.valueOf( extras.getLong( COTA_PARAMETROS_CODE_ID_IDPRODUTO ) );
    }
    
    IControleCotaListagemFacadeFactory cotaFacadeFactory  = ServiceManager.get( IControleCotaListagemFacadeFactory.class );
    
    try
    {
      this.facade           = cotaFacadeFactory.create( this.idUsuario );
      DadosIniciaisControleCotaTO dadosInicias = facade.getDadosIniciais();
      
      this.tela = new ControleCotaListagemFrame( this );
      // The frame is registered before setProduto runs, so any event the facade raises during that
      // call already has a listener.
      this.facade.getEventDelegator().addListener( tela );

      if( idProduto != null)
      {
        getController().setProduto( idProduto );
      }

      tela.preencheDadosIniciais( dadosInicias );
    }
    catch( Exception e )
    {
      // Any failure goes to AndroidExceptionHandler and the activity stays open, possibly with
      // facade or tela still null.
      AndroidExceptionHandler.handle( e );
    }
  }

  @Override
  protected void onDestroy() 
  {
    super.onDestroy();

    // Both are checked because onCreate can fail before creating either; removing the listener
    // stops the facade from calling into a destroyed screen.
    if( facade != null && tela != null )
    {
      facade.getEventDelegator().removeListener( tela );
    }
  }

  public IControleCotaListagemFacade getController()
  {
    return this.facade;
  }

  public void pesquisaCotas( String idUnidade, String idProfissional, String idGrupoProduto, Date vigencia )
  {
    try
    {
      // Errors from the search are reported through AndroidExceptionHandler instead of propagating
      // to the caller.
      facade.pesquisarCota( idUnidade, idProfissional, idGrupoProduto, vigencia );
    }
    catch( Exception e )
    {
      AndroidExceptionHandler.handle( e );
    }
  }
  
  public void abritTelaPesquisaProduto() 
  {
  	HashMap<String, Long>  parametros = new HashMap<String, Long>();
  	parametros.put( "IDUSUARIO", idUsuario );
  	parametros.put( "FLAGCOTA", new Long(1) );
  	
  	// The product lookup screen is started by class name with IDUSUARIO and FLAGCOTA set to 1, and
  	// this activity then finishes, so leaving the lookup does not return here.
  	iniciarActivity( "com.dorrotec.sim3g.modulo.produto.android.api.consulta.ConsultaProdutoActivity", parametros );
  	
    finish();
  }

	@Override
	public void onBackPressed()
	{
	  // The four ParametrosCota values are set to null, then the activity finishes directly
	  // instead of calling super.onBackPressed.
	  ParametrosCota.setData( null );
	  ParametrosCota.setIdGrupoProduto( null );
	  ParametrosCota.setIdProfissional( null );
	  ParametrosCota.setIdUnidade( null );
	  
	  this.finish();
	}  
}
