/*
 * Lock-facade listener that drives an order screen: each callback either forwards to the
 * APedidoActionBarActivity returned by getActivity() or toggles the save and finalize buttons and,
 * when a subclass supplies one, the screen's tab widget. Work on tabs and the conclude steps is
 * posted with runOnUiThread. Subclasses provide the buttons, the activity and the GUI setup hooks.
 */
package com.dorrotec.sim3g.modulo.pedido.android.impl.pedido;

import android.content.DialogInterface;
import android.widget.TabWidget;

import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.sim3g.modulo.parceiro.api.bloqueio.IBloqueioFacadeListener;
import com.dorrotec.sim3g.modulo.parceiro.api.to.BloqueioParaClienteTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.SemaforoTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.bloqueio.TipoPermissaoVO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.logging.Log;

/**
 * Action que configura, de maneira dinâmica, a View que controlará o Bloqueio
 */
public abstract class APedidoActionBarFrame implements IBloqueioFacadeListener{

  public abstract void initGUI();    
  public abstract void configureHandler();
  public abstract void configureActions();
  public abstract void preencheDadosIniciais();

  public void atualizaRequerAprovacao(final BloqueioParaClienteTO to) throws Exception{
    // Clicking the warning records acceptance of approval using the phase carried in the TO, with
    // null as the first argument.
    WsDialog.showAvisoDialog(getActivity(), AppMessages.get("standard.cliente.clientebloqueadoficarapendentedeaprovacaodesejacontinuar"), new DialogOnClickListener()
    {
      @Override
      public void onClickHandler(DialogInterface dialog, int which) throws Exception {
        getActivity().alteraaceitaaprovacao(null, true, to.getFase());
      }
    });
  }

  public abstract APedidoActionBarActivity getActivity();

  public void atualizaSemaforo(SemaforoTO to) {}

  public void atualizaTipoBloqueio(String to){}

  public void concluiAcaogravarOuFinalizar(final String fase) throws Exception{
    final APedidoActionBarActivity activity = getActivity();
    activity.runOnUiThread(new Runnable(){
      public void run(){
        try {
          // Constant-first equals makes a null phase match neither branch; INICIAR concludes
          // saving, FINALIZAR concludes finalizing, and any other phase does nothing.
          if(TipoPermissaoVO.INICIAR.equals(fase)){
            try {
              activity.concluiGravacaoPedido();
            } catch (Exception e) {
              AndroidExceptionHandler.handle(e);
            }
          }
          else if(TipoPermissaoVO.FINALIZAR.equals(fase)){
            try {
              activity.concluiFinalizacaoPedido();
            } catch (Exception e) {
              AndroidExceptionHandler.handle(e);
            }
          }
        } catch (Exception e) {
          AndroidExceptionHandler.handle(e);
        }
      }
    });
  }

  public void exibeMensagemAlerta(String chave) throws Exception{
    WsDialog.showAvisoDialog(chave);
  }

  public void exibeMensagemFinalizadoComSucesso() throws Exception{
    getActivity().exibeMensagemFinalizadoComSucesso();
  }

  public void exibeMensagemGravacaoComSucesso() throws Exception{
    getActivity().exibeMensagemGravadoComSucesso();
  }

  public void commitFinalizacaoPedido() throws Exception{
    getActivity().commitFinalizarPedido();
  }

  public void commitGravacaoPedido() throws Exception{
    getActivity().commitGravarPedido();
  }

  public void atualizaabretelabloqueio(String fase, String chaveCliente, String chaveLocalPedido, String chaveFilialPedido) throws Exception{
    getActivity().atualizaAbreTelaBloqueio(fase, chaveCliente, chaveLocalPedido, chaveFilialPedido);
  }

  @Override
  public void atualizaBloqueia(boolean bloqueia, String fase, boolean permiteGravar, boolean permiteFinalizar) throws Exception {
    // Delegates with permiteIniciarPedido set to true.
    atualizaBloqueia(bloqueia, fase, permiteGravar, permiteFinalizar, true);
  }
  
  @Override
  public void atualizaBloqueia(boolean bloqueia, String fase, boolean permiteGravar, boolean permiteFinalizar, boolean permiteIniciarPedido) throws Exception {
    // A button the subclass returns as null is skipped; each button follows its own flag.
    if(getBtFinalizarPedido() != null){
      getBtFinalizarPedido().setEnabled(permiteFinalizar);
    }
    if(getBtGravarPedido() != null){
      getBtGravarPedido().setEnabled(permiteGravar);
    }
    
    final TabWidget tw = getTabWidgetDaTela();
    
    // blocked holds permiteGravar, so the tab state follows the save permission rather than
    // bloqueia.
    final boolean blocked = permiteGravar;
    getActivity().runOnUiThread(new Runnable(){
      public void run(){
        if (tw == null) {
          // Without a tab widget, a refused save only logs an info message.
          if(!blocked) {
            Log.getLogger(this.getClass()).info("Funcionalidade de desabilitar abas para local bloqueado ainda não suportada");
          }
        } else {
          if (!blocked) {
                boolean ok = false;
                if (getActivity() != null && getActivity().getFacade() != null) {
                    ok = getActivity().getFacade().isEditavel("SIM3GAND");
                }
                // Tabs 1 and 2 are disabled only when the order is editable for "SIM3GAND"; e.g.
                // permiteGravar false on a non-editable order leaves the tabs as they were. Tab 0
                // is never touched.
                if (ok) {
                    WsAndroidViewUtil.desabilitaView(tw.getChildAt(1));
                    WsAndroidViewUtil.desabilitaView(tw.getChildAt(2));
                }
          } else {
            // Save permitted: tabs 1 and 2 are enabled again.
            WsAndroidViewUtil.habilitaView(tw.getChildAt(1));
            WsAndroidViewUtil.habilitaView(tw.getChildAt(2));
          }
        }
      }
    });
  
  }
  
  public TabWidget getTabWidgetDaTela() {
    // Returning null means no tabs are toggled; a subclass returns its widget to have tabs 1 and 2
    // follow the save permission.
    return null;
  }
  
  public abstract WsButton getBtGravarPedido();
  public abstract WsButton getBtFinalizarPedido();

  public void handleError(final Throwable throwable) {
    // Posts the report so the exception handler runs on the UI thread whatever thread raised the
    // error.
    getActivity().runOnUiThread(new Runnable() {
        @Override
        public void run() {
          AndroidExceptionHandler.handle(throwable);
        }
    });
  }

}
