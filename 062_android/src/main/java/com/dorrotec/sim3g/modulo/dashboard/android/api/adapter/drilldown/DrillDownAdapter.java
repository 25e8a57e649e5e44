/*
 * Feeds a list or grid with one drill-down level per entry. Each view shows a "Nivel N" caption
 * above a bitmap taken from a map keyed by level number. Positions start at zero while map keys
 * start at 1, so getItem and getView both add one.
 */
package com.dorrotec.sim3g.modulo.dashboard.android.api.adapter.drilldown;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;

import java.util.Map;

public class DrillDownAdapter extends BaseAdapter {

	public Context context;
	/**
	 * Keys are expected to be Integer levels 1..n with Bitmap values. getCount uses the map size,
	 * so a missing key yields a null item.
	 */
	public Map dashboardsDrillDownImg;

	public DrillDownAdapter( Map images, Context context ) {
		this.context = context;
		this.dashboardsDrillDownImg = images;
	}

	@Override
	public int getCount() { return dashboardsDrillDownImg.size(); }

	@Override
	public Object getItem( int position ) { return dashboardsDrillDownImg.get( position + 1 ); }

	@Override
	public long getItemId( int position ) { return 0; }

	@Override
	public View getView( int position, View convertView, ViewGroup parent ) {
		// A new view tree is built on every call, and convertView is not reused.
		WsLinearLayout linearLayout = new WsLinearLayout( context );
		linearLayout.setOrientation( LinearLayout.VERTICAL );
		linearLayout.setGravity( Gravity.CENTER_HORIZONTAL );

		WsLabel label = new WsLabel( context );
		ImageView imgView = new ImageView( context );

		// Position 0 reads key 1 and gets the caption "Nivel 1". The autoboxed Integer must match
		// the map's key type.
		Bitmap img = (Bitmap) dashboardsDrillDownImg.get( position + 1 );

		int pos = position;
		label.setText( "Nivel " + ( pos + 1 ) );
		imgView.setLayoutParams( new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, 250 ) );

		imgView.setImageBitmap( img );

		linearLayout.addView( label );
		linearLayout.addView( imgView );
		return linearLayout;
	}
}
