/*
 * Shows the movements of one credit limit for a service call. The caller passes the call id, limit
 * id, limit description and limit value as extras under the public key constants. onCreate titles
 * the screen with the description, builds an IAtendimentoFacade for the session user and call,
 * fetches the movements of that limit, and gives them and the limit value to the frame. Any
 * Throwable is reported, and the content view may then never be set.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame.LimiteCreditoListagemMovimentoFrame;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoFacadeFactory;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.limitecredito.api.to.LimiteCreditoMovimentoConsultaTO;
import com.dorrotec.util.api.service.IUsuarioSessao;

import java.math.BigDecimal;
import java.util.List;

public class LimiteCreditoListagemMovimentoActivity extends ActionBarActivity {
	
    public static final String ID_ATENDIMENTO = "IDATENDIMENTO";
    
    public static final String ID_LIMITECREDITO = "IDLIMITECREDITO";

    public static final String DESCRICAO_LIMITECREDITO = "DESCLIMITECREDITO";
    
    public static final String VALOR_LIMITECREDITO = "VALORLIMITECREDITO";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			Bundle extras = getIntent().getExtras();
			ILoginController loginController = ServiceManager.get(ILoginController.class);
            IUsuarioSessao usuarioSessao = loginController.getUsuarioSessao();
            
	        // Bundle getters return 0 for a missing long or float key and null for a missing
	        // string, so absent extras become id 0 and an empty title.
	        long idAtendimento = extras.getLong(ID_ATENDIMENTO);
	        long idLimiteCredito = extras.getLong(ID_LIMITECREDITO);
	        String descricao = extras.getString(DESCRICAO_LIMITECREDITO);
	        // The value travels as a float; BigDecimal.valueOf takes a double, so the float is
	        // widened first, and 0.1f becomes 0.10000000149011612.
	        float valorLimiteCredito = extras.getFloat(VALOR_LIMITECREDITO);
	        ActionBar actionBar = getSupportActionBar();
	        // The up arrow replaces the default home indicator; tapping it reaches the
	        // android.R.id.home case below.
	        actionBar.setHomeAsUpIndicator(R2.drawable.ic_mono_voltar_dp24);
	        setTitle(descricao);
	        IAtendimentoFacadeFactory factory = ServiceManager.get(IAtendimentoFacadeFactory.class);
	        IAtendimentoFacade facade = factory.createFrom(usuarioSessao.getUsuarioLogadoTO().getIdUsuario(), idAtendimento);
	        List<LimiteCreditoMovimentoConsultaTO> movimentos =  facade.buscaMovimentoLimiteCredito(idLimiteCredito);

	        LimiteCreditoListagemMovimentoFrame frame = new LimiteCreditoListagemMovimentoFrame(this, movimentos, BigDecimal.valueOf(valorLimiteCredito));
	        setContentView(frame.getContentView());
		}catch(Throwable e){
			AndroidExceptionHandler.handle(e);
		}
	}
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        // Returns true for every item, including ids it does not handle.
        return true;
    }
	
}
