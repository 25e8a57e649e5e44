/*
 * Map overlay that holds the markers for one route stop. Markers are added through addOverlay, and
 * populate makes the base class fetch them again through size and createItem. A tap opens a dialog
 * with a context-menu layout only when the stop has nonzero partner and local ids. The dialog is
 * built from the stop, the frame's current location and the user id. draw always passes false for
 * shadow, so no marker shadows are painted.
 */
package com.dorrotec.sim3g.modulo.rota.android.api.rotacadastro;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.sim3g.modulo.rota.api.to.RotaLocalTO;
import com.dorrotec.util.api.AppMessages;

import java.util.ArrayList;

public class WsItemizedOverlay extends ItemizedOverlay {

	private ArrayList<OverlayItem> mOverlays = new ArrayList<OverlayItem>();
	private Context mContext;
	private OverlayItem item;
	private RotaLocalTO to;
	private MapController mc;
	private long idUsuario;

	AlertDialog dialog;

	RotaCadastroMapaSimuladaFrame frame;

	public WsItemizedOverlay(Drawable defaultMarker) {
		// boundCenterBottom anchors the marker's bottom centre on its geographic point.
		super(boundCenterBottom(defaultMarker));
	}

	public WsItemizedOverlay(Drawable defaultMarker, Context context, RotaLocalTO to,
			RotaCadastroMapaSimuladaFrame frame, long idUsuario) {
		super(boundCenterBottom(defaultMarker));
		this.mContext = context;
		this.to = to;
		this.frame = frame;
		this.idUsuario = idUsuario;
	}

	public void addOverlay(OverlayItem overlay) {
		mOverlays.add(overlay);
		// populate must follow every add so the base class reads the new size and items; without
		// it, new markers are not shown or tapped.
		populate();
	}

	@Override
	protected OverlayItem createItem(int i) {
		return mOverlays.get(i);
	}

	@Override
	public int size() {
		return mOverlays.size();
	}

	@SuppressWarnings("unused")
	@Override
	protected boolean onTap(int index) {
		// Both ids must be nonzero; otherwise the method returns false and the tap is not
		// consumed.
		if (this.to.getIdParceiro() != 0 && this.to.getIdLocal() != 0) {
			item = mOverlays.get(index);
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
			dialog = builder.create();

			ContextMenuRotaCadastroMapaSimuladaFrame layout = new ContextMenuRotaCadastroMapaSimuladaFrame(mContext, to,
					this.frame.getMyLocation(), this.idUsuario);

			TextView title = new TextView(mContext);
			title.setText(AppMessages.get("standard.rota.selecione.uma.opcao"));

			title.setTextSize(WsAndroidViewConfiguration.calculaPixels(20));
			title.setTextColor(Color.WHITE);
			title.setHeight(WsAndroidViewConfiguration.calculaPixels(40));

			dialog.setView(layout.getLayout(), 0, 0, 0, 0);
			dialog.show();

			return true;
		}

		return false;
	}

	@SuppressWarnings("unused")
	@Override
	protected void animateTo(int index, GeoPoint gp) {
		mc.animateTo(gp);
	}

	@Override
	public void draw(Canvas canvas, MapView dawinDrawableCameraLayout, boolean shadow) {
		// The shadow flag from the caller is ignored and false is always passed on.
		super.draw(canvas, dawinDrawableCameraLayout, false);
	}
}
