/*
 * Base activity for order screens loaded through ClassLoaderActivity, routing every order and lock
 * operation through the facade the subclass returns from getFacade(). Each onResume and each
 * setContentView overload runs the lock check with phase INICIAR, and onResume then warns when the
 * order in the IDPEDIDO extra is still being synchronized. The lock listener drives the request,
 * commit and conclude methods, and the success dialogs are posted to the UI thread. Back press
 * confirms before leaving unless an observer reports the order unchanged.
 */
package com.dorrotec.sim3g.modulo.pedido.android.impl.pedido;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.dorrotec.android.loader.ClassLoaderActivity;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.modulo.parceiro.api.bloqueio.IBloqueioActivity;
import com.dorrotec.sim3g.modulo.parceiro.api.bloqueio.IBloqueioFacade;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.bloqueio.TipoPermissaoVO;
import com.dorrotec.sim3g.modulo.pedido.api.facade.IPedidoFacade;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.helper.ObservarAlteracoes;

import java.lang.reflect.Proxy;

public abstract class APedidoActivity extends ClassLoaderActivity implements IBloqueioActivity {

  /**
   * getFacade() must return non-null here and in the other delegating methods below, because the
   * result is dereferenced without a check.
   */
  public void concluiFinalizacaoPedido() throws Exception {
    IPedidoFacade pedidoFacade = getFacade();
    pedidoFacade.concluiFinalizacao();
  }

  @Override
  public void verificarBloqueio() {
    IPedidoFacade facade = getFacade();
    if(facade != null){
      try {
        facade.verificaBloqueioAdapter(TipoPermissaoVO.INICIAR);
      } catch (Throwable e) {
        AndroidExceptionHandler.handle(e);
      }
    }
  }

  public void concluiGravacaoPedido() throws Exception {
    IPedidoFacade pedidoFacade = getFacade();
    pedidoFacade.concluiGravacao();
  };

  public String getFase() throws Exception {
    IPedidoFacade pedidoFacade = getFacade();
    String fase = pedidoFacade.getFacadeBloqueio().getFase();
    return fase;
  }

  public void solicitaFinalizacaodePedido() throws Exception {
    IPedidoFacade pedidoFacade = getFacade();
    IBloqueioFacade bFacade = pedidoFacade.getFacadeBloqueio();
    bFacade.solicitaFinalizacao();
  }

  public void solicitaGravacaodePedido() throws Exception {
    IPedidoFacade pedidoFacade = getFacade();
    IBloqueioFacade bFacade = pedidoFacade.getFacadeBloqueio();
    bFacade.solicitaGravacao();
  };

  public void commitFinalizarPedido() throws Exception {
    IPedidoFacade pedidoFacade = getFacade();
    pedidoFacade.commitFinalizacao();
  }

  public void commitGravarPedido() throws Exception {
    IPedidoFacade pedidoFacade = getFacade();
    pedidoFacade.commitGravacao();
  };

  public void atualizaAbreTelaBloqueio(String fase, String chaveCliente, String chaveLocalPedido, String chaveFilialPedido) throws Exception {
    IPedidoFacade pedidoFacade = getFacade();
    IBloqueioFacade bFacade = pedidoFacade.getFacadeBloqueio();
    String faseFinal = fase;
    // A facade that is not editable for origin "SIM3GAND" forces the phase to VISUALIZACAO; e.g. a
    // FINALIZAR request on such an order is stored as VISUALIZACAO.
    if(pedidoFacade != null && !pedidoFacade.isEditavel("SIM3GAND")){
      faseFinal = TipoPermissaoVO.VISUALIZACAO;
    }
    // Long.valueOf throws NumberFormatException for a null or non-numeric key, before the lock
    // data is changed.
    bFacade.alteraDadosDeBloqueio(pedidoFacade, Long.valueOf(chaveCliente), Long.valueOf(chaveLocalPedido), Long.valueOf(chaveFilialPedido), faseFinal);
  };

  public void exibeMensagemFinalizadoComSucesso(){
    // Runs on the UI thread so any caller thread may trigger it; clicking the dialog leaves the
    // order through sairPedido.
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        WsDialog.showSucessoDialog(APedidoActivity.this, "standard.pedido.msg.pedido.finalizado", new DialogOnClickListener() {

          @Override
          public void onClickHandler(DialogInterface dialog, int which)  throws Exception {
            sairPedido();
          }
        });
      }
    });
  };

  public void exibeMensagemGravadoComSucesso(){
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // No click listener is given, so the user stays on the order after saving.
        WsDialog.showSucessoDialog(APedidoActivity.this, "standard.pedido.msg.pedido.gravado.com.sucesso");
      }
    });
  };

  public void alteraaceitaaprovacao(String sk, boolean aceitaAprovacao, String fase) throws Exception {
    IPedidoFacade pedidoFacade = getFacade();
    IBloqueioFacade bFacade = pedidoFacade.getFacadeBloqueio();
    // Passes the acceptance flag and phase straight to the lock facade.
    bFacade.setAceitaAprovacao(aceitaAprovacao, fase);
  };
  
	public void emTransito() {
		boolean emTransito = false;
		// getLongExtra returns 0 when the IDPEDIDO extra is absent, and 0 skips the lookup.
		long id = getIntent().getLongExtra("IDPEDIDO", 0);
		if (id != 0) {
			try {
				emTransito = new EntityRepository(Pedido.class).emTransito(Identity.createFrom(id));
			} catch (RepositoryException e) {
				// On a repository failure the error is reported and emTransito stays false, so no
				// warning is shown.
				AndroidExceptionHandler.handle(e);
			}
		}
		if (emTransito) {
			WsDialog.showAvisoDialog(AppMessages.get("sync.interrompida.pedido.emsincronizacao"));
		}
	}

  @Override
  protected void onResume() {
    super.onResume();
    // Lock state is refreshed first, then the in-transit warning, each time the activity returns
    // to the foreground.
    iniciarBloqueio();
    emTransito();
  };

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    // Repeats the lock check after the layout is set; the other overloads do likewise.
    iniciarBloqueio();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    iniciarBloqueio();
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    iniciarBloqueio();
  }

  public void iniciarBloqueio() {
    IPedidoFacade facade = getFacade();
    if(facade != null){
      try {
        facade.verificaBloqueioAdapter(TipoPermissaoVO.INICIAR);
      } catch (Throwable e) {
        AndroidExceptionHandler.handle(e);
      }
    }
  }

  /**
   * Método responsável por fazer a atualização da Tela
   * 
   * @throws Exception 
   */
  public abstract void atualizarTela() throws Exception;

  @Override
  protected void onActivityResult(int request, int result, Intent intent) {
    super.onActivityResult(request, result, intent);
    try {
      // Any returning child activity triggers a screen refresh, regardless of request or result
      // code.
      atualizarTela();
    } catch (Throwable e) {
      AndroidExceptionHandler.handle(e);
    }
  }

  @Override
  public void onBackPressed(){
    ObservarAlteracoes.IObservarAlteracoes proxy = null;

    try{

      if(getObservarAlteracoes() != null){
        // Proxy.getInvocationHandler throws IllegalArgumentException for a non-proxy object,
        // reported by the outer catch; the handler is cast to the observer interface to read
        // isModificado.
        proxy = (ObservarAlteracoes.IObservarAlteracoes) Proxy.getInvocationHandler(getObservarAlteracoes());
      }

      // Editability is not consulted: a missing observer or any modification prompts; e.g. an
      // unmodified order with an observer exits at once.
      if(proxy == null || proxy.isModificado()){

        WsDialog.showConfirmation(AppMessages.get("standard.pedido.msg.voltarsemgravar.confirmacao"),
            new DialogOnResultListener()
            {
              @Override
              public void onResultHandler(EButtonResult result) throws Exception {
                // Only OK leaves the order; other buttons keep it open.
                if(result == EButtonResult.OK){
                  sairPedido();
                }
              }
            });
      }
      else{
        sairPedido();
      }

    } catch(Throwable t){
      AndroidExceptionHandler.handle(t);
    }
  }

  /**
   * Método Abstrato para obter o objeto inspecionado
   * 
   * @return O Proxy que observa as alterações sendo feitas no objeto de edição
   */
  public abstract ObservarAlteracoes.IObservarAlteracoes getObservarAlteracoes();

  /**
   * Método Abstrato que obtém a Facade de Pedido
   * 
   * @return uma IPedidoFacade
   */
  public abstract IPedidoFacade getFacade();

  /**
   * Método que faz a saida do pedido sem salvar
   */
  public void sairPedido(){
    // Ends the activity without saving; called from back press and the finalized-success dialog.
    finish();
  }

  /**
   * Método onde deverá se ocultar o teclado na tela inteira
   */
  public void ocultarTeclado(){
    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    View view = getCurrentFocus();
    // Without a focused view there is no window token, so nothing is hidden.
    if (view != null) {  
      imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }      
  }
}
