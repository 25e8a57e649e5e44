/*
 * Opens a screen that summarizes a client's last order. onCreate reads the LOCAL and CLIENTE ids
 * from the intent extras, asks the order service for the latest order, then builds the frame,
 * which reads the order back through getPedidoTO. Any lookup exception is logged and reported with
 * a toast, and the order stays null, so the screen shows empty values.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.resumoatendimento;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.dorrotec.android.loader.ClassLoaderActivity;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.pedido.api.controller.cliente.PedidoResumoTO;
import com.dorrotec.sim3g.modulo.pedido.api.service.IPedidoService;

public class UltimoPedidoResumoAtendimentoActivity extends ClassLoaderActivity {

	private PedidoResumoTO pedidoTO;
	private UltimoPedidoResumoAtendimentoFrame tela;
	private IPedidoService pedidoService;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Bundle extras = getIntent().getExtras();
		long idLocal = extras.getLong("LOCAL");
        long idCliente = extras.getLong("CLIENTE");

	    IPedidoService pedidoService = ServiceManager.get(IPedidoService.class);
	    pedidoTO = null;
	    
	    //Buscar o último pedido
	    try{
	        pedidoTO = pedidoService.getUltimoPedido(idCliente, idLocal);
	    }catch (Exception e) {
	        Log.e("Erro", "Ao acessar getUltimoPedido de IPedidoService");
	        Toast.makeText(this, "Erro ao buscar o último pedido.", Toast.LENGTH_LONG).show();
			e.printStackTrace();
	    }
	    
		// The frame must be built after pedidoTO is assigned, because its constructor reads the
		// order at once; built earlier, it would show empty fields.
		tela = new UltimoPedidoResumoAtendimentoFrame(this);

		if (pedidoTO == null){
			Toast.makeText(this, "Não foi possivel encontrar o último pedido.", Toast.LENGTH_LONG).show();		
		}
	}

    /**
	 * @return the pedidoTO
	 */
	public PedidoResumoTO getPedidoTO() {
		return pedidoTO;
	}

	/**
	 * @param pedidoTO the pedidoTO to set
	 */
	public void setPedidoTO(PedidoResumoTO pedidoTO) {
		this.pedidoTO = pedidoTO;
	}
	
	

}
