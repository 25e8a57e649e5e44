package com.dorrotec.sim3g.modulo.atendimentov2.android.api.adapter;

import android.app.Activity;

import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoImagemTO;

import java.util.List;

/**
 * Pager das imagens do atendimento: o mesmo pager de imagens em tela cheia ({@link FullScreenImageAdapter}).
 */
public class AtendimentoGalleryImageAdapter extends FullScreenImageAdapter {

	public AtendimentoGalleryImageAdapter(Activity activity, List<AtendimentoImagemTO> imageList) {
		super(activity, imageList);
	}
}
