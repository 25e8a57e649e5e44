/*
 * Binds one field area of an agricultural project as a child row of an expandable list and wires
 * its click and long-click actions. The constructor gets the Atendimento module theme and finds
 * the row's views by fixed numeric ids. setItem fills the description, size, stage and variety
 * labels. It reads a boolean parameter to decide whether a tap opens a summary activity, which is
 * loaded by class name through ActivityClassLoader. A long press always opens
 * OpcoesMenuAgricolaDialog for the bound area.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrotec.android.api.ITemaService;
import com.dorrotec.android.loader.ActivityClassLoader;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.expandablerecyclerview.ViewHolderWithSetter;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame.OpcoesMenuAgricolaDialog;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.TemaDefaultTO;

public class AgricolaChildrenViewHolder extends ViewHolderWithSetter<ProjetoAgricolaArea> {

	/**
	 * These ids must equal the ids given to the views of the row layout; otherwise findViewById
	 * returns null and the first setText fails.
	 */
	public static final int ID_LAYOUT_TALHAO = 20;
	public static final int ID_DESCRICAO_TALHAO = 21;
	public static final int ID_ESTAGIO = 22;
	public static final int ID_VARIEDADE = 23;

	private AtendimentoActivity context;
	ITemaService temaService;
	public LinearLayout layoutGeral;
	public WsLabel lblDescTalhao;
	public WsLabel lblEstagio;
	public WsLabel lblVariedade;
	TemaDefaultTO tema;

	/**
	 * k must be an AtendimentoActivity, because the cast throws ClassCastException for any other
	 * Context. The theme is fetched once per holder and reused on every bind.
	 */
	public AgricolaChildrenViewHolder(Context k, View v) {
		super(v);
		temaService = ServiceManager.get(ITemaService.class);
		this.tema = temaService
				.getTemaByModule(com.dorrotec.osgi.api.util.profile.Module.ATENDIMENTO);
		this.context = (AtendimentoActivity) k;
		layoutGeral = (LinearLayout) v.findViewById(ID_LAYOUT_TALHAO);
		lblDescTalhao = (WsLabel) v.findViewById(ID_DESCRICAO_TALHAO);
		lblEstagio = (WsLabel) v.findViewById(ID_ESTAGIO);
		lblVariedade = (WsLabel) v.findViewById(ID_VARIEDADE);

	}

	@Override
	public void setItem(final ProjetoAgricolaArea paa) {

		// With a null item nothing is rebound, so a recycled holder keeps the texts and listeners
		// of the item it showed before.
		if (paa != null) {
			IGetParam getParam = ServiceManager
					.get(IGetParam.class);
			// Stays false when the parameter is absent or when reading it throws WSException. In
			// both cases the row gets no click action and a transparent background.
			boolean isAcessivel = false;
			try {
				isAcessivel = getParam.getBoolean(
						"sim3gm.agricola.projetoAgricolaResumido.permiteAcesso",
						false);
			} catch (WSException e) {
				e.printStackTrace();
			}
			if (isAcessivel) {
				layoutGeral.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Each tap starts a new thread that resolves the activity class and starts
						// it.
						new Thread() {
							public void run() {
								try {
									// The summary activity class is looked up by name at run time;
									// if it cannot be found, AndroidExceptionHandler handles the
									// ClassNotFoundException and nothing opens.
									Intent i = new Intent(context,
											ActivityClassLoader.customClassLoader
													.loadClass("com.dorrotec.sim3g.modulo.agricolav2.android.api.activity.ProjetoAgricolaResumoActivity"));
									// Passes the project key, the current atendimento id and the
									// area id; request code 1210 routes the result back to the
									// hosting AtendimentoActivity.
									i.putExtra("IDPROJETOAGRICOLA", paa
											.getProjetoAgricola().getPK());
									i.putExtra("IDATENDIMENTOATUAL",
											context.getIdAtendimento());
									i.putExtra("IDPROJETOAGRICOLAAREA",
											paa.getIdProjetoAgricolaArea());
									context.startActivityForResult(i,
											1210);
								} catch (ClassNotFoundException e) {
									AndroidExceptionHandler.handle(e);
								}
							};
						}.start();

					}
				});
			} else {
				layoutGeral.setBackgroundColor(Color.TRANSPARENT);
			}

			// The area size is formatted with zero decimals; for example, description "A" with
			// size 12 gives "A - 12 HA".
			lblDescTalhao.setText(paa.getDescricao() + " - "
					+ DecimalUtils.formatar(paa.getTamanhoArea(), 0) + " HA");

			// A set stage shows its description in the theme's secondary colour. A missing one
			// shows a localized placeholder in the disabled text colour. Color.parseColor throws
			// IllegalArgumentException if the theme string is not a parsable colour.
			if (paa.getEstagio() != null) {
				lblEstagio.setText(paa.getEstagio().getDescricao());
				lblEstagio.setTextColor(Color.parseColor(this.tema.getSecondaryColor()));
			} else {
				lblEstagio.setText(AppMessages
						.get("cadastro.modulo.agricola.cultura.estagio"));

				lblEstagio.setTextColor(Color.parseColor(this.tema.getDisabledTextColor()));
			}

			
			if (paa.getVariedade() != null) {
				lblVariedade.setText(paa.getVariedade().getDescricao());
				lblVariedade.setTextColor(Color.parseColor(this.tema.getSecondaryColor()));
			} else {
				lblVariedade.setText(AppMessages
						.get("cadastro.modulo.agricola.cultura.variedade"));
				lblVariedade.setTextColor(Color.parseColor(this.tema.getDisabledTextColor()));
			}

			// Returning true consumes the long press, so the ordinary click action does not also
			// run.
			layoutGeral.setOnLongClickListener(new View.OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {
					OpcoesMenuAgricolaDialog dialog = new OpcoesMenuAgricolaDialog(context, paa);
					dialog.show();
					return true;
				}
			});

		}
	}

}
