/*
 * Shows attendance images in a swipeable full-screen pager and can save an edited caption when the
 * screen is left. onCreate reads the attendance id, the open-mode flags and the start position
 * from the intent. It takes the image list, and the facade when one is available, from the
 * DataResult singleton; otherwise it builds a facade for the logged-in user. It then picks one of
 * two pager adapters. alterarLegenda remembers the last edited image, and onBackPressed sends that
 * image through atualizaLegendaImagem.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;

import com.dorrotec.R;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.AtendimentoConfig;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter.AtendimentoGalleryImageAdapter;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter.AtendimentoImagemGalleryAdapter;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame.AtendimentoFullScreenViewFrame;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.utils.DataResult;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ImagemTO;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.util.api.service.IUsuarioSessao;

import java.util.List;

/**************************************************************************************
 * <b>Função:</b>     Atendimento galeria de imagem.
 *
 *************************************************************************************/
public class AtendimentoGalleryActivity extends ActionBarActivity {

    /**
     * Reused from the activity held by DataResult when there is one, otherwise created in
     * onCreate; stays null if onCreate fails first.
     */
    private IAtendimentoFacade facade;
    private ViewPager viewPager;
    private Long idAtendimento;
    private AtendimentoGalleryImageAdapter adapter;
    /**
     * Filled from the DataResult singleton rather than from intent extras, so the caller must
     * store the list there before starting this screen; stays null when there is no bundle.
     */
    private List<ImagemTO> imagens;
    /**
     * Has the same effect as isFragment: either flag set is enough to allow the captioned adapter.
     */
    private boolean imagemFragment;
    private boolean isFragment;
    private AtendimentoImagemGalleryAdapter imagemAdapter;
    /**
     * Holds only the most recent image whose caption change succeeded; each later edit replaces
     * it, so at most one image is sent on leaving.
     */
    private ImagemTO imagemSelecionada;

    public String titulo;

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        try {
            // Stays 0, the first image, when there is no bundle or no "position" extra.
            int posicao =0;

            final Bundle bundle = this.getIntent().getExtras();

            if (bundle != null) {
                this.idAtendimento = bundle.getLong("IDATENDIMENTO");
                this.imagemFragment = bundle.getBoolean("IMAGEMFRAGMENT");
                this.isFragment = bundle.getBoolean("isFragment");
                // The cast cannot check element types at runtime, so whatever DataResult holds is
                // taken as a list of ImagemTO.
                this.imagens = (List<ImagemTO>) DataResult.getInstance().getData();
                if (DataResult.getInstance().getActivity() != null) {
                    // Reuses that activity's facade instead of creating a second one.
                    this.facade = DataResult.getInstance().getActivity().getController();
                }

                this.titulo = bundle.getString("TITULO");
                posicao  =  this.getIntent().getIntExtra("position",0);

            }

            final ILoginController loginControler = ServiceManager.get(ILoginController.class);
            final IUsuarioSessao usuario = loginControler.getUsuarioSessao();

            final IAtendimentoFacadeFactory facadeFactory = ServiceManager.get(IAtendimentoFacadeFactory.class);

            // Fallback for when DataResult gave no facade. Without a bundle, idAtendimento is
            // still null at this point.
            if (this.facade == null) {
                this.facade = facadeFactory.createFrom(usuario.getUsuarioLogadoTO().getIdUsuario(), this.idAtendimento);
            }

            // The config's caption flag decides below which adapter is used.
            final AtendimentoConfig atendimentoConfig = this.facade.getAtendimentoConfig();

            final AtendimentoFullScreenViewFrame tela = new AtendimentoFullScreenViewFrame(this);

            this.setContentView(tela.getLayoutFullScreen());
            this.viewPager = (ViewPager) this.findViewById(R.id.pager);

            // Adapter com legenda somente quando aberto como fragment e a configuração solicita legenda
            if ((this.imagemFragment || this.isFragment) && (atendimentoConfig.getIdnSolicitarLegenda() == 1)) {
                // For example, opened with isFragment true and getIdnSolicitarLegenda() equal to
                // 1, the captioned adapter is used; the same flag with the value 0 falls to the
                // plain adapter.
                this.imagemAdapter = new AtendimentoImagemGalleryAdapter(this, this.imagens);
                this.viewPager.setAdapter(this.imagemAdapter);
            }
            else {
                this.adapter = new AtendimentoGalleryImageAdapter(this, this.imagens);
                this.viewPager.setAdapter(this.adapter);
            }
            // Runs after the adapter is set, so the requested position refers to the loaded list.
            this.viewPager.setCurrentItem(posicao);
        }
        catch (final Throwable e) {
            // Every error, including an Error, is handed to the handler; the screen keeps whatever
            // content was set before the failure.
            AndroidExceptionHandler.handle(e);
        }

    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        super.onOptionsItemSelected(item);

        switch (item.getItemId()) {
            case android.R.id.home:
                // The home button takes the same path as back, so captions are saved either way.
                this.onBackPressed();
                break;

            default:
                break;
        }

        return false;
    }

    @Override
    public void onBackPressed() {

        // The superclass back handling runs first; the result, the caption save and finish follow
        // it.
        super.onBackPressed();

        this.setResult(RESULT_OK);

        this.atualizarLegendas();
        this.finish();
    }

    private void atualizarLegendas() {
        try {
            // Nothing is sent when no caption was changed during this visit.
            if (this.imagemSelecionada != null) {
                this.facade.atualizaLegendaImagem(this.imagemSelecionada);
            }
        }
        catch (final Exception e) {
            AndroidExceptionHandler.handle(e);
        }

    }

    public void alterarLegenda(final ImagemTO imgTO) {
        // Images whose pk is 0 are skipped: they are neither changed nor remembered for the save
        // on back.
        if (imgTO.getPk() != 0L) {
            try {
                this.facade.alteraLegendaImagem(imgTO);
                // Set only after alteraLegendaImagem returns normally; on an exception the earlier
                // selection stays.
                this.imagemSelecionada = imgTO;
            }
            catch (final Exception e) {
                AndroidExceptionHandler.handle(e);
            }
        }
    }
}
