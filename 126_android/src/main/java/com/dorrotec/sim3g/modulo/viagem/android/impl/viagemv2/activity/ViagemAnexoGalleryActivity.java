/*
 * Shows the attachments of a trip, or of one trip expense, full screen in a swipeable pager,
 * opening at the image the user tapped. onCreate reads the position, ids and mode flag from the
 * intent, loads the trip, fetches the matching attachment collection and copies it into a list. It
 * then builds the full-screen frame, finds its ViewPager, and attaches an adapter over that list.
 * If loading fails, the error is logged and handled and no layout is set.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;

import com.dorrotec.R;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.frame.FullScreenViewFrame;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.listviewadapter.ViagemGalleryImageAdapter;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.facade.IViagemFacade;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.facade.IViagemFacadeFactory;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemAnexoTO;
import com.dorrotec.util.api.logging.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ViagemAnexoGalleryActivity extends ActionBarActivity {

    /**
     * Built over viagemAnexoList, so pager positions are indexes into that list.
     */
    private ViagemGalleryImageAdapter adapter;

    // Responsavel por percorrer as imagens dentro da gallery
    private ViewPager viewPager;

    /**
     * Copied from the facade's collection, because the adapter and the pager position need an
     * indexed list.
     */
    private List<ViagemAnexoTO> viagemAnexoList;
    private IViagemFacade facade;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Recupera o id de viagem da tela anterior
        int position = getIntent().getIntExtra("POSITION", 0);
        long idViagem = getIntent().getLongExtra("IDVIAGEM", 0);
        long idViagemDespesa = getIntent().getLongExtra("IDVIAGEMDESPESA", 0);
        boolean isViagemAnexo = getIntent().getBooleanExtra("ISVIAGEMANEXO", false);

        IViagemFacadeFactory viagemFacadeFactory = ServiceManager.get(IViagemFacadeFactory.class);
        try {
            facade = viagemFacadeFactory.create();
            facade.carregarViagem(idViagem);

            if (isViagemAnexo) {
                viagemAnexoList = converterViagemAnexoList(facade.getViagemAnexoList());
            } else {
                viagemAnexoList = converterViagemAnexoList(facade.getViagemDespesaAnexoList(idViagemDespesa));
            }


        } catch (Exception e) {
            Log.getLogger(getClass()).error(e.getMessage());
            AndroidExceptionHandler.handle(e);
            // Returning here skips setContentView, so the screen stays empty after an error.
            return;
        }

        FullScreenViewFrame tela = new FullScreenViewFrame(this);
        setContentView(tela.getLayoutFullScreen());

        // findViewById finds the pager only after setContentView has installed the frame's layout.
        viewPager = (ViewPager) findViewById(FullScreenViewFrame.ID_VIEW_PAGER);

        adapter = new ViagemGalleryImageAdapter(ViagemAnexoGalleryActivity.this, viagemAnexoList);

        // After the adapter is set, setCurrentItem opens the pager on the tapped image; a position
        // past the end is left to ViewPager to clamp.
        viewPager.setAdapter(adapter);

        // Setando a posição da gallery (imagem clicada)
        viewPager.setCurrentItem(position);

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
        return true;
    }


    /**
     * Copies each element in iteration order into a new ArrayList; an empty collection gives an
     * empty list.
     */
    private List converterViagemAnexoList(Collection <ViagemAnexoTO> viagemAnexoList) {
        List<ViagemAnexoTO> vaList = new ArrayList<>();
        for (ViagemAnexoTO atendimentoImagem: viagemAnexoList) {
            vaList.add(atendimentoImagem);
        }

        return vaList;
    }

}
