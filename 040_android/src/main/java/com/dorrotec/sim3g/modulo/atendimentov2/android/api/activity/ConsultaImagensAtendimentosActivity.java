/*
 * Shows in a grid the images attached to a visit's justificativas: one justificativa when a
 * non-zero JUSTIFICATIVA id is passed, otherwise all of the visit's. onCreate reads the ids.
 * getView then loads the justificativas, flattens their images and puts them in an auto-fitting
 * grid whose title carries the image count.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.AtendimentoJustificativa;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.AtendimentoEntityRepository;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.adapter.ImageGridViewSimplesAdapter;
import com.dorrotec.sim3g.modulo.atendimentov3.api.impl.AtendimentoJusImagemImp;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoJustificativaImagemTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.JustificativaAtendimentoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.IImagem;

import java.util.ArrayList;
import java.util.List;

public class ConsultaImagensAtendimentosActivity extends ActionBarActivity{

	private Long idAtendimento;
	private Long idJustificativa;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final Bundle extras = this.getIntent().getExtras();

		// getLong returns 0 for an absent key, so without a JUSTIFICATIVA extra every
		// justificativa of the visit is loaded.
		this.idAtendimento = extras.getLong("ATENDIMENTO");
		this.idJustificativa = extras.getLong("JUSTIFICATIVA");

		setContentView(this.getView());

	}

	private View getView() {
		// The images are loaded first because the title needs their count.
		final ArrayList<IImagem> imagens = this.getImagens(this.getJustificativasTO());
		final WsLinearLayout lay = new WsLinearLayout(this);
		lay.setOrientation(LinearLayout.VERTICAL);
		this.setTitle(AppMessages.get(AppMessages.get("standard.atendimentov3.imagens.label", imagens.size())));
		final GridView gridView = new GridView(this);
		gridView.setGravity(Gravity.CENTER);
		gridView.setPadding(10, 10, 10, 10);
		gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		gridView.setVerticalSpacing(12);
		gridView.setHorizontalSpacing(12);
		// Sizes are in pixels. With AUTO_FIT, as many 170-wide columns are made as the width
		// allows, and STRETCH_COLUMN_WIDTH widens them to fill the row. On a 720-wide grid, 700
		// remain after padding: three columns take 3×170+2×12 = 534 and four would take 716, so
		// three stretched columns are shown.
		gridView.setColumnWidth(170);
		gridView.setNumColumns(GridView.AUTO_FIT);
		final ImageGridViewSimplesAdapter adapter = new ImageGridViewSimplesAdapter(this, imagens);
		gridView.setAdapter(adapter);
		lay.addView(gridView);
		return lay;
	}

	/**
	 * Flattens the images of every justificativa, in order, copying each into a new
	 * AtendimentoJustificativaImagemTO; an empty input gives an empty grid. Each image must be an
	 * AtendimentoJusImagemImp, or the cast throws ClassCastException.
	 */
	private ArrayList<IImagem> getImagens(final List<JustificativaAtendimentoTO> justificativas){
		final ArrayList<IImagem> retorno = new ArrayList<IImagem>(0);

		for (final JustificativaAtendimentoTO just : justificativas) {
			final List<IImagem> imgs = just.getImagens();

			for (final IImagem iImagem : imgs) {
				final AtendimentoJustificativaImagemTO to = new AtendimentoJustificativaImagemTO();
				to.setImagem( ((AtendimentoJusImagemImp)iImagem).getImagem());
				retorno.add(to);
			}
		}
		return retorno;
	}

	/**
	 * A non-zero justificativa id gives a list with exactly that one entry. Otherwise all of the
	 * atendimento's justificativas are returned. On error the handler is called and an empty list
	 * is returned.
	 */
	private List<JustificativaAtendimentoTO> getJustificativasTO() {
		List<JustificativaAtendimentoTO> list;
		try {
		// The repository and DAO lookups sit inside the try, so a failed findByPk also ends in the
		// empty list.
		final AtendimentoEntityRepository rep = new AtendimentoEntityRepository();
		if(this.idJustificativa != null && this.idJustificativa != 0){
			final JustificativaAtendimentoTO just =rep.getJustificativa(
					(AtendimentoJustificativa) DAOFactory.getDao(AtendimentoJustificativa.class).findByPk(this.idJustificativa));
			list = new ArrayList<JustificativaAtendimentoTO>(0);
			list.add(just);
		}else{
			list =rep.getJustificativas(
					(Atendimento) DAOFactory.getDao(Atendimento.class).findByPk(this.idAtendimento));
		}
		} catch (final Exception e) {
			AndroidExceptionHandler.handle(e);
			list = new ArrayList<JustificativaAtendimentoTO>(0);
		}
		return list;
	}

}
