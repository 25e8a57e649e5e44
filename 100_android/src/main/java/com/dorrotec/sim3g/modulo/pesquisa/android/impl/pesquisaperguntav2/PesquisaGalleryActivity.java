/*
 * Shows a question's images full screen in a swipeable ViewPager, opened from the image grid with
 * a question id and a start position. onCreate reads the logged-in user's id from the session and
 * builds a forms facade for that user. It then loads the question's images into a list, sets the
 * FullScreenViewFrame layout and attaches a PesquisaoGalleryImageAdapter at the requested
 * position.
 */
package com.dorrotec.sim3g.modulo.pesquisa.android.impl.pesquisaperguntav2;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade.IPesquisaFormulariosRecebidosFacade;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade.IPesquisaFormulariosRecebidosFacadeFactory;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.json.PesquisaImagemTO;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IUsuarioSessao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PesquisaGalleryActivity extends ActionBarActivity {
    private long idPergunta;
    private String idUsuario;
    private List<PesquisaImagemTO> imagens;
    private PesquisaoGalleryImageAdapter adapter;
    private ViewPager viewPager;

    private IPesquisaFormulariosRecebidosFacade facade;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // idPergunta is required: with no extras, getExtras returns null and this line throws. The
        // position falls back to 0.
        idPergunta = getIntent().getExtras().getLong("idPergunta");
        int position = getIntent().getIntExtra("position", 0);

        ILoginController loginController = ServiceManager.get(ILoginController.class);
        IUsuarioSessao usuarioSessao = loginController.getUsuarioSessao();
        idUsuario = String.valueOf(usuarioSessao.getUsuarioLogadoTO().getIdUsuario());

        IPesquisaFormulariosRecebidosFacadeFactory factory = ServiceManager.get(IPesquisaFormulariosRecebidosFacadeFactory.class);

        // Any failure while creating the facade or loading the images is logged, and onCreate
        // returns before setContentView, leaving the activity with no content.
        try {
            // The user id is turned into a String above and parsed back to a long here.
            facade = factory.createFrom(Long.parseLong(idUsuario));
            imagens = getImagens(facade.getImagensPergunta(idPergunta));
        } catch (Exception e) {
            Log.getLogger(getClass()).error(e.getMessage());
            return;
        }

        FullScreenViewFrame tela = new FullScreenViewFrame(this);
        setContentView(tela.getLayoutFullScreen());

        viewPager = (ViewPager) findViewById(FullScreenViewFrame.ID_VIEW_PAGER);
        adapter = new PesquisaoGalleryImageAdapter(this, imagens);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
    }

    /**
     * Copies the collection into a new list in its iteration order, so the pager can index the
     * images by position.
     */
    private List getImagens(Collection<PesquisaImagemTO> atendimentoImagemList) {
        List imgList = new ArrayList<>();
        for (PesquisaImagemTO atendimentoImagem : atendimentoImagemList) {
            imgList.add(atendimentoImagem);
        }

        return imgList;
    }
}
