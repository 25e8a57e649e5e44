/*
 * Map overlay that holds route markers and, when one is tapped, opens a dialog. The dialog's
 * content is the route context menu, built from the stop, configuration, frame and user given to
 * the overlay. Items are added one at a time through addOverlay into a list that backs size and
 * createItem.
 */
package com.dorrotec.sim3g.modulo.rota.android.api;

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
import com.dorrotec.sim3g.modulo.rota.api.to.ConfiguracaoRotaTO;
import com.dorrotec.sim3g.modulo.rota.api.to.RotaLocalTO;
import com.dorrotec.util.api.AppMessages;

import java.util.ArrayList;

@Deprecated
public class WsItemizedOverlay extends ItemizedOverlay {

    /**
     * Backing list; its indexes are the ones passed to createItem and onTap.
     */
    private ArrayList<OverlayItem> mOverlays = new ArrayList<OverlayItem>();
    private MapController mc;
    
    private Context mContext;
    
    private OverlayItem item;
    
    private long idUsuario;
    private RotaLocalTO to;
    private ConfiguracaoRotaTO crto;
    RotaMapaSimuladaFrame frame;
    
    AlertDialog dialog;

	public WsItemizedOverlay(Drawable defaultMarker) {
		  // This constructor leaves context, route and frame null, so onTap needs an overlay built
		  // with the other constructor.
		  super(boundCenterBottom(defaultMarker));
	}
	
	public WsItemizedOverlay(Drawable defaultMarker, Context context, long idUsuario, RotaLocalTO to, ConfiguracaoRotaTO crto, RotaMapaSimuladaFrame frame) {
		super(boundCenterBottom(defaultMarker));
		this.mContext = context;
		this.idUsuario = idUsuario;
		this.to = to;
		this.frame = frame;
		this.crto = crto;
	}
	
	public void addOverlay(OverlayItem overlay) {
	    mOverlays.add(overlay);
	    // populate must follow each change so ItemizedOverlay re-reads size and createItem;
	    // without it the new marker is not drawn or tappable.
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
	
	@Override
	protected boolean onTap(int index) {
		
		// Stores the tapped item, replacing any previous one.
		item = mOverlays.get(index);
		
		String s = "google.navigation:q="+(item.getPoint().getLatitudeE6()/1E6)+","+(item.getPoint().getLongitudeE6()/1E6);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		// The dialog is created before the menu so the menu receives the instance it is shown in.
		dialog = builder.create();
		ContextMenuRotaMapaSimuladaFrame layout = new ContextMenuRotaMapaSimuladaFrame(mContext, this.to, this.crto, this.frame, this.idUsuario, dialog);
		
        TextView title = new TextView(mContext);
        title.setText(AppMessages.get("standard.rota.selecione.uma.opcao"));
        title.setTextSize(WsAndroidViewConfiguration.calculaPixels(20));
        title.setTextColor(Color.WHITE);
        title.setHeight(WsAndroidViewConfiguration.calculaPixels(40));
		
        // Zero spacing so the menu layout fills the dialog.
        dialog.setView(layout.getLayout(), 0, 0, 0, 0);
		dialog.show();
		
		// Returning true marks the tap as handled.
		return true;
	}

   
    @SuppressWarnings("unused")
    protected void animateTo(int index, GeoPoint center) {
        mc.animateTo(center);
    }
    
    @Override
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
    	 
        super.draw(canvas, mapView, shadow);
    }
}
