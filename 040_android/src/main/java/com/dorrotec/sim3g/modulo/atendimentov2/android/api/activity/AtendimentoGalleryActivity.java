/*
 * Shows the current images of one visit in a swipeable full-screen pager, opened at a given
 * position. onCreate gets the visit's edit facade from the factory service and copies its current
 * images into a list. It then builds the FullScreenViewFrame layout and binds an
 * AtendimentoGalleryImageAdapter to the pager.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.adapter.AtendimentoGalleryImageAdapter;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.frame.FullScreenViewFrame;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoEdicaoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.atendimento.IAtendimentoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoImagemTO;
import com.dorrotec.util.api.logging.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class AtendimentoGalleryActivity extends ActionBarActivity {
	private AtendimentoGalleryImageAdapter adapter;
	private ViewPager viewPager;
	private List<AtendimentoImagemTO> imagens;
	private long idAtendimento;
	private IAtendimentoEdicaoFacade facade;

	@SuppressWarnings("unchecked")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Absent extras give visit id 0 and start position 0.
		this.idAtendimento = this.getIntent().getExtras().getLong("idAtendimento");
		final int position  = this.getIntent().getIntExtra("position", 0);

		final IAtendimentoFacadeFactory atendimentoFacadeFactory = ServiceManager.get(IAtendimentoFacadeFactory.class);

		// If the facade or its images cannot be loaded, the message is logged and onCreate returns
		// before setContentView, so no gallery is shown.
		try {
			this.facade = atendimentoFacadeFactory.editar(this.idAtendimento);
			this.imagens = this.getImagens(this.facade.getImagensAtuaisList());
		} catch (final Exception e) {
			Log.getLogger(this.getClass()).error(e.getMessage());
			return;
		}

		final FullScreenViewFrame tela = new FullScreenViewFrame(this);

		setContentView(tela.getLayoutFullScreen());

		// The layout from FullScreenViewFrame must give the pager ID_VIEW_PAGER.
		this.viewPager = (ViewPager) this.findViewById(FullScreenViewFrame.ID_VIEW_PAGER);
		this.adapter = new AtendimentoGalleryImageAdapter(this, this.imagens);
		this.viewPager.setAdapter(this.adapter);
		this.viewPager.setCurrentItem(position);
	}

	/**
	 * Copies the images in iteration order into a raw list; assigning it to the typed field is why
	 * onCreate suppresses unchecked warnings.
	 */
	private List getImagens(final Collection<AtendimentoImagemTO> atendimentoImagemList) {
		final List imgList = new ArrayList();
		final Iterator<AtendimentoImagemTO> iterator = atendimentoImagemList.iterator();
		while (iterator.hasNext()) {
			final AtendimentoImagemTO atendimentoImagem = iterator.next();
			imgList.add(atendimentoImagem);
		}
		return imgList;
	}

}
