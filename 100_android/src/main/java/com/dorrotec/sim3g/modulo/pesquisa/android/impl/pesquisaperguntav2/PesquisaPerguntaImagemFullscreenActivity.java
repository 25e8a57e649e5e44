/*
 * Shows every image of one question full screen in a swipeable pager, starting at a chosen page.
 * It reads the user, question id and start position from the intent, then builds its view tree in
 * code with PesquisaPerguntaImagemFullscreenFrame. It gets the survey facade for that user from
 * ServiceManager and loads the images by question id. Any failure while loading or binding goes to
 * AndroidExceptionHandler, which leaves the pager without an adapter.
 */
package com.dorrotec.sim3g.modulo.pesquisa.android.impl.pesquisaperguntav2;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.PesquisaPerguntaImg;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade.IPesquisaFormulariosRecebidosFacade;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade.IPesquisaFormulariosRecebidosFacadeFactory;

import java.util.List;

public class PesquisaPerguntaImagemFullscreenActivity extends Activity {
	
	private PesquisaPerguntaImagemFullscreenAdapter adapter;
	private ViewPager viewPager;
	private List<PesquisaPerguntaImg> imagens;
	private long idPergunta;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Without extras, the user is "0", the question id keeps its field default of 0 and the
        // pager starts at page 0.
        String idUsuario = "0";
        Bundle bundle = this.getIntent().getExtras();
        int position = 0;
        if(bundle != null){
        	idUsuario = getIntent().getStringExtra("idUsuario");
        	idPergunta = getIntent().getLongExtra("PerguntaId", 0);
        	position = getIntent().getIntExtra("position", 0);
        }
        PesquisaPerguntaImagemFullscreenFrame frame = new PesquisaPerguntaImagemFullscreenFrame(this);
        setContentView(frame.getLayoutFullScreen());
        IPesquisaFormulariosRecebidosFacade service;
		try {
			service = ServiceManager.get(
					IPesquisaFormulariosRecebidosFacadeFactory.class).createFrom(idUsuario);
			imagens = service.buscaImagensPeloId(idPergunta);
			// The pager is found by the id the frame assigned, so setContentView must run before
			// this lookup.
			viewPager = (ViewPager) findViewById(PesquisaPerguntaImagemFullscreenFrame.ID_VIEW_PAGER);
			adapter = new PesquisaPerguntaImagemFullscreenAdapter(this, imagens);
	        viewPager.setAdapter(adapter);
	        // Runs after setAdapter, so the requested page exists when it is selected.
	        viewPager.setCurrentItem(position);
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
    }

}
