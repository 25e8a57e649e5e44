/*
 * Binds the header row of one agricultural project in an expandable list. The constructor finds
 * the row's views by fixed numeric ids, and setItem writes the crop year and the "culture - area
 * HA" text. setItem also makes a tap open the project activity, which is loaded by class name and
 * given the ids it needs. The owner attaches expand and collapse handling to the arrow icon
 * through setExpandOnClickListener.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.android.loader.ActivityClassLoader;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsViewTitle;
import com.dorrotec.android.view.widget.expandablerecyclerview.ViewHolderWithSetter;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ProjetoAgricolaTO;
import com.dorrotec.util.api.numberutils.DecimalUtils;

public class AgricolaParentViewHolder extends
		ViewHolderWithSetter<ProjetoAgricolaTO> {

	/**
	 * These ids must equal the ids assigned to the header row's views, because the constructor
	 * resolves each view with findViewById.
	 */
	public final static int ID_LAYOUT_CLIENTE = 3;
	public final static int ID_CULTURA_TAMANHO = 2;
	public final static int ID_ANOAGRICOLA = 4;

	public final static int ID_IMG_EXPANDIR = 5;
	public final static int ID_LAYOUT__ROOT_CLIENTE = 6;
	public final static int ID_LAYOUT_SEPARATOR = 7;
	public final static int ID_TEXT_SEPARATOR = 8;
	public final static int ID_IMG_FOLHA = 9;

	private AtendimentoActivity context;

	public WsViewTitle viewChar;
	public LinearLayout layoutGeral;
	public LinearLayout layoutRoot;
	public LinearLayout layoutGeralSep;

	public WsLabel labelAnoAgricola;
	public WsLabel labelCulturaTamanho;

	public ImageView imgFolha;
	public ImageView imgViewExpandir;

	/**
	 * k must be an AtendimentoActivity, because the cast throws ClassCastException for any other
	 * Context.
	 */
	public AgricolaParentViewHolder(Context k, View v) {
		super(v);
		this.context = (AtendimentoActivity) k;
		layoutGeral = (LinearLayout) v.findViewById(ID_LAYOUT_CLIENTE);
		layoutRoot = (LinearLayout) v.findViewById(ID_LAYOUT__ROOT_CLIENTE);
		labelAnoAgricola = (WsLabel) v.findViewById(ID_ANOAGRICOLA);
		labelCulturaTamanho = (WsLabel) v.findViewById(ID_CULTURA_TAMANHO);
		viewChar = (WsViewTitle) v.findViewById(ID_TEXT_SEPARATOR);
		layoutGeralSep = (LinearLayout) v.findViewById(ID_LAYOUT_SEPARATOR);
		imgViewExpandir = (ImageView) v.findViewById(ID_IMG_EXPANDIR);
		imgFolha = (ImageView) v.findViewById(ID_IMG_FOLHA);
	}

	@Override
	public void setItem(final ProjetoAgricolaTO paTO) {

		// A null crop year shows as an empty label rather than the text "null".
		labelAnoAgricola.setText(paTO.getAnoAgricola() != null ? paTO
				.getAnoAgricola() : "");

		// The text appears only when both culture and area are set. For example, culture "Soja"
		// gives "Soja - <formatted area> HA"; if either value is null, the label is blank.
		labelCulturaTamanho
				.setText(paTO.getCultura() != null && paTO.getArea() != null ? paTO
						.getCultura()
						+ " - "
						+ DecimalUtils.formatar(paTO.getArea())
						+ " HA"
						: "");

		layoutGeral.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// The project activity is resolved by name at run time; a missing class goes
					// to AndroidExceptionHandler and no screen opens.
					Intent i = new Intent(
							context,
							ActivityClassLoader.customClassLoader
									.loadClass("com.dorrotec.sim3g.modulo.agricolav2.android.api.activity.ProjetoAgricolaActivity"));
					i.putExtra("IDPROJETOAGRICOLA", paTO.getChave());
					i.putExtra("IDATENDIMENTO", paTO.getIdAtendimento());
					i.putExtra("IDATENDIMENTOATUAL", context.getIdAtendimento());
					i.putExtra("IDUSUARIO", paTO.getIdUsuario());
					// The unit id is converted to a String, while the other ids keep their own
					// types, so the receiving activity must read each extra with the matching
					// type.
					i.putExtra("IDUNIDADE", String.valueOf(context.getIdUnidade()));
					i.putExtra("IDCLIENTE", paTO.getIdCliente());
					i.putExtra("IDLOCAL", paTO.getIdlocal());
					// Uses request code 1210, the same one the child rows use, so the host cannot
					// tell the two sources apart by code alone.
					context.startActivityForResult(i,
							1210);
				} catch (ClassNotFoundException e) {
					AndroidExceptionHandler.handle(e);
				}
			}
		});
	}

	/**
	 * The expand behaviour comes from the caller, so this holder only forwards the listener to the
	 * arrow icon.
	 */
	public void setExpandOnClickListener(View.OnClickListener onClickListener) {
		imgViewExpandir.setOnClickListener(onClickListener);
	}
}
