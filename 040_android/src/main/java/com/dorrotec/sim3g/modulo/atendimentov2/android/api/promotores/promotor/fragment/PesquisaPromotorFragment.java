/*
 * Shows the survey page of a promoter visit: the client header from the activity above a
 * PesquisaFrame filled with initial listing data. That data comes from a listing facade created
 * through a service-registry factory for the activity's user. The constructor that takes the
 * activity stores it in InstanceManager, and the no-argument constructor reads it back from there.
 * atualizarTela rebuilds the facade and reloads the frame, and atualizarTitulo refreshes the frame
 * along with the action bar. Failures while loading go to AndroidExceptionHandler instead of
 * propagating.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.frame.PesquisaFrame;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.PromotorActivity;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.util.InstanceManager;
import com.dorrotec.sim3g.modulo.pesquisa.api.facade.IPesquisaListagemFacade;
import com.dorrotec.sim3g.modulo.pesquisa.api.facade.IPesquisaListagemFacadeFactory;
import com.dorrotec.util.api.AppMessages;

/**
 * TELA PESQUISA- promotor atendimento
 */
public class PesquisaPromotorFragment extends Fragment  implements IPromotorPagerAction{

    public static final ColorDrawable COR_ACTIONBAR = new ColorDrawable(Color.rgb(255, 147, 0));

    

    private String TAG =getClass().getSimpleName();
    private final PromotorActivity promotorActivity;
    private PesquisaFrame telaPesquisa;

    private AndroidHandlerValidation handler;
    private String idPesquisa;


	private IPesquisaListagemFacadeFactory factory;
	private IPesquisaListagemFacade facadeListagem;

	/**
	 * Android recreates fragments through the no-argument constructor. Here the activity comes
	 * from InstanceManager, and the frame, factory and facade stay null until onCreateView.
	 */
	public PesquisaPromotorFragment(){
    	promotorActivity = (PromotorActivity) InstanceManager.getInstancia(PromotorActivity.class.getCanonicalName());
    }
    
    public PesquisaPromotorFragment(PromotorActivity atendimentoActivity) {
        this.promotorActivity = atendimentoActivity;
        telaPesquisa = new PesquisaFrame(promotorActivity);
        // Registers the activity under its class name so a later no-argument construction can find
        // it.
        InstanceManager.putInstancia(PromotorActivity.class.getCanonicalName(), promotorActivity);
    	factory = ServiceManager.get(IPesquisaListagemFacadeFactory.class);
		try {
			facadeListagem = factory.createNew(promotorActivity.getIdUsuario());
			telaPesquisa.setDados(facadeListagem.getDadosIniciaisPesquisaListagemTO());
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
		
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	setHasOptionsMenu(true);
        // The retained instance keeps telaPesquisa when the activity is recreated, so the frame
        // and its loaded data are reused.
        setRetainInstance(true);
        // Null only after the no-argument constructor; the same loading as in the activity
        // constructor then runs once.
        if (telaPesquisa == null) {
            telaPesquisa = new PesquisaFrame(promotorActivity);
        	factory = ServiceManager.get(IPesquisaListagemFacadeFactory.class);
			try {
				facadeListagem = factory.createNew(promotorActivity.getIdUsuario());
				telaPesquisa.setDados(facadeListagem.getDadosIniciaisPesquisaListagemTO());
			} catch (Throwable e) {
				AndroidExceptionHandler.handle(e);
			}
        }
        final WsLinearLayout mContentView = new WsLinearLayout(promotorActivity);
        mContentView.setOrientation(LinearLayout.VERTICAL);
        mContentView.addView(promotorActivity.getClienteLayout());
        mContentView.addView(telaPesquisa.getRootView());
        
        return mContentView;
    }



    @Override
    public void onPrepareOptionsMenu(Menu menu) {
         atualizarTitulo(promotorActivity);
     }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {

        default:
            return super.onOptionsItemSelected(menuItem);
        }
    }

    /**
     * Each call creates a new facade for the current user id before reloading the frame's initial
     * data.
     */
    public void atualizarTela() {
        try {
            facadeListagem = factory.createNew(promotorActivity.getIdUsuario());
            telaPesquisa.setDados(facadeListagem.getDadosIniciaisPesquisaListagemTO());
        } catch (Throwable e) {
            AndroidExceptionHandler.handle(e);
        }
    }
	@Override
    public void atualizarTitulo(PromotorActivity activity){
	   	 if(activity!=null){
	   		activity.getSupportActionBar().setTitle(AppMessages.get("atendimento.promotor.visao360.pesquisa"));
		    activity.getSupportActionBar().setBackgroundDrawable(COR_ACTIONBAR);
		    activity.getSupportActionBar().setHomeAsUpIndicator(R2.drawable.ic_promotor_pesquisa);
	   	 }
	   	 // The frame is refreshed even when activity is null, and onPrepareOptionsMenu triggers
	   	 // this each time the menu is prepared.
	   	 if(telaPesquisa != null){
	   		telaPesquisa.atualizar();
	   	 }
    }
        
}
