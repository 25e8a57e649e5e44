/*
 * Screen that lists the remark history of one order approval and lets the user contest it.
 * onCreate reads the order, approval and user ids from the intent extras, gets a facade for the
 * order from the service manager and loads the remark list. It then builds the frame that becomes
 * the content view and registers the frame as a facade listener; onDestroy removes that listener
 * again. The frame calls contestar with the typed remark, and contestar passes it to the facade.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.pedido.aprovacao.historico;

import android.os.Bundle;
import android.view.MenuItem;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.listagem.facade.IPedidoAprovacaoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.listagem.facade.IPedidoAprovacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.to.ObservacaoAprovacaoTO;

import java.util.List;

public class PedidoAprovacaoHistoricoActivity extends ActionBarActivity {
	
	private PedidoAprovacaoHistoricoFrame frame;
	private IPedidoAprovacaoFacade facade;
	
	private long idPedido;
	private long idPedidoAprovacao;
	private long idUsuarioLogado;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The contest button is shown only when the approval status abbreviation in the extras
		// equals "RP"; without extras it stays hidden and all three ids stay 0.
		boolean exibeButtonContestar = false;
		
		Bundle extras = getIntent().getExtras();
		if(extras!=null) {
			idPedido = extras.getLong("IDPEDIDO");
			idPedidoAprovacao = extras.getLong("IDPEDIDOAPROVACAO");
			idUsuarioLogado = extras.getLong("IDUSUARIOLOGADO");
			exibeButtonContestar = extras.getString("SGLTIPOSITUACAOAPROVACAO").equals("RP");
			
			setTitle(extras.getString("DESCTIPOAPROVACAO"));
		}
		
		try {
			IPedidoAprovacaoFacadeFactory factory = ServiceManager.get(IPedidoAprovacaoFacadeFactory.class);
			facade = factory.create(idPedido);
			
			List<ObservacaoAprovacaoTO> observacaoAprovacaoTOList
				= facade.getObservacaoAprovacaoTOList(idPedidoAprovacao);
			
			frame = new PedidoAprovacaoHistoricoFrame(this, observacaoAprovacaoTOList, exibeButtonContestar);
			facade.getListener().addListener(frame);
			
			setContentView(frame.getView());
			
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}

	}
	
	@Override
	protected void onDestroy() {
		if (facade != null && frame != null) {
			facade.getListener().removeListener(frame);
		}
		super.onDestroy();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		
		switch (item.getItemId()) {
		// The frame's toolbar navigation icon arrives here as the home item, which closes the
		// screen.
		case android.R.id.home:
			finish();
			break;

		default:
			break;
		}
		
		return true;
	}
    
	public void contestar(String observacao) {
		try {
			// Records the contest first, then confirms the approval for the order; an exception
			// from either call goes to the handler.
			facade.contestar(
					 idPedidoAprovacao,
					 idUsuarioLogado,
					 observacao);
			facade.confirmarAprovacao(idPedido, idPedidoAprovacao);
			
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}
	
}
