/*
 * Shows the approval history of a single order. The order id comes from the IDPEDIDO extra, with 0
 * when it is missing. A pedido facade is created for that id, and its approval list goes to
 * ConsultaPedidoAprovacaoFrame, whose view becomes the screen content. The title changes when an
 * IEnvioPedidoTelaConsultaService is registered.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.pedido;

import android.os.Bundle;

import com.dorrotec.android.loader.ClassLoaderActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.pedido.android.api.pedido.IEnvioPedidoTelaConsultaService;
import com.dorrotec.sim3g.modulo.pedido.api.facade.IPedidoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.facade.IPedidoFacadeFactory;
import com.dorrotec.util.api.AppMessages;

public class ConsultaPedidoAprovacaoActivity extends ClassLoaderActivity{
	    	
    private ConsultaPedidoAprovacaoFrame frame;
	private long idPedido;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With false, the lookup may yield null instead of a service, which the check below relies
        // on.
        IEnvioPedidoTelaConsultaService envio = ServiceManager.get(IEnvioPedidoTelaConsultaService.class, false);
		
		String titulo = AppMessages.get("pedido.aprovacao.consulta.titulo");

		if (envio != null){
			titulo = AppMessages.get("pedido.envio.consulta.titulo");
		}
    	
    	setTitle(titulo);
        
        Bundle extras = getIntent().getExtras();
        
        if (extras != null && extras.containsKey("IDPEDIDO"))
        {
            this.idPedido = extras.getLong("IDPEDIDO");
        }
        else
        {
            this.idPedido = 0;
        }
        
        try
        {
            IPedidoFacadeFactory factory = ServiceManager.get(IPedidoFacadeFactory.class);
                        
            IPedidoFacade facadePedido = factory.create(this.idPedido);
            
            this.frame = new ConsultaPedidoAprovacaoFrame(this, facadePedido.getPedidoAprovacaoLista(), this.idPedido);

            //Seta a View do Activity com o q ha no Frame
            setContentView(frame.getView());
        }
        catch (Exception e)
        {
            // On failure the error is shown, but the activity stays open with no content view.
            AndroidExceptionHandler.handle(e);
        }
    }
}
