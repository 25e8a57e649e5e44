/*
 * Backs an expandable list whose group headers show a LabelGrupo description on the left and a
 * second label on the right, while each child row is an empty white horizontal layout. The group
 * count comes from grupoList, and each group's child count comes from the list at the same index
 * in itemList, so the two lists must line up by index. setInflater must be called before any view
 * is requested, because both view methods build widgets from activity. The group at the
 * EGrupoItens.OBSERVACAO index hides its right label; setObservacaoLabel renames that group and
 * triggers a redraw.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.adapter;

import android.database.DataSetObserver;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.frame.widget.ButtonBar;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.listview.InformacoesComplementaresExpandableListView.EGrupoItens;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.listview.InformacoesComplementaresExpandableListView.LabelGrupo;

import java.util.ArrayList;
import java.util.List;

public class InformacoesComplementaresExpandableListAdapter extends BaseExpandableListAdapter
{
	public LayoutInflater minflater;
	/**
	 * Set by setInflater and used as the Context for every widget built here; it stays null until
	 * then.
	 */
	public AtendimentoActivity activity;
	/**
	 * These tags let findViewWithTag find the header's parts when a convertView comes back for
	 * reuse.
	 */
	private final String rootViewTag = "ROOT_VIEW";
	private final String labelEsquerdaTag = "LABEL_ESQUERDA";
	private final String labelDireitaTag = "LABEL_DIREITA";
	
	private final List<LabelGrupo> grupoList;
	/**
	 * Raw lists, one per group; only their sizes are read here.
	 */
	public List<List> itemList;
	
	public InformacoesComplementaresExpandableListAdapter( List<LabelGrupo> groupItem, List<List> childItem )
	{
		// Both lists are kept by reference, so later changes to them show up after a notify.
		this.grupoList 	= groupItem;
		this.itemList	= childItem;
	}
	
	public InformacoesComplementaresExpandableListAdapter( )
	{
		// Empty lists give zero groups and so no views are requested.
		this.grupoList 	= new ArrayList<LabelGrupo>();
		this.itemList	= new ArrayList<List>();
	}
	
	private LinearLayout getLayout(  )
	{
		LinearLayout layGeral = new LinearLayout( activity );
		layGeral.setLayoutParams( new android.widget.AbsListView.LayoutParams(android.widget.AbsListView.LayoutParams.MATCH_PARENT, android.widget.AbsListView.LayoutParams.WRAP_CONTENT));
		layGeral.setOrientation( LinearLayout.HORIZONTAL );
		layGeral.setBackgroundColor( Color.WHITE );
		
		return layGeral;
	}
	
	@Override
	public Object getChild( int groupPosition, int childPosition ) 
	{
    	// getChild and getGroup both return null, so no item data can be read through the adapter.
    	return null;
	}

	@Override
	public long getChildId( int groupPosition, int childPosition ) 
	{
		return 0;
	}

	@Override
	public View getChildView( int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent )
	{
		View view;
		// convertView is ignored, and a new empty row is built on each call.
		view = getLayout(  );
		
		return view;
	}

	@Override
	public int getChildrenCount( int groupPosition ) 
	{ 
		// Throws if itemList has no entry at this group index.
		return itemList.get(groupPosition).size();
	}

	@Override
	public Object getGroup( int groupPosition ) 
	{
		return null;
	}

	@Override
	public int getGroupCount( ) 
	{
		return getGrupoList().size();
	}

	@Override
	public void onGroupCollapsed( int groupPosition) 
	{
		super.onGroupCollapsed( groupPosition );
	}

	@Override
	public void onGroupExpanded( int groupPosition) 
	{
		super.onGroupExpanded( groupPosition );
	}

	@Override
	public long getGroupId( int groupPosition ) 
	{
		return 0;
	}

	@Override
	public View getGroupView( int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent ) 
	{
		// Throws IndexOutOfBoundsException when groupPosition is past the end of grupoList.
		LabelGrupo labelGrupo = getGrupoList().get( groupPosition );
		ButtonBar l;
		
		if( convertView == null )
		{
			// Label text is copied from LabelGrupo when the header is created; a reused
			// convertView gets its text set below.
			WsLabel labelEsquerda = new WsLabel(activity, labelGrupo.getLabelDescricao());
			labelEsquerda.setTag(labelEsquerdaTag);
			
			WsLabel labelDireita = new WsLabel(activity);
			labelDireita.setTag(labelDireitaTag);

			l = new ButtonBar(activity);
			ViewGroup rootView = l.getRootView();
			rootView.setBackgroundColor(Color.WHITE);
			rootView.setTag(rootViewTag);
			rootView.setClickable(false);
			
			l.addViewDireita(labelDireita, 1);
			l.addViewEsquerda(labelEsquerda);
			
			// O grupo de observação não exibe valor monetário
			if(groupPosition == EGrupoItens.OBSERVACAO.getIndice()){
				removerLabelValorMonetario(labelDireita);
			}
			
			// The header height comes from the activity, so it matches the other list rows.
			rootView.setLayoutParams( new android.widget.AbsListView.LayoutParams(android.widget.AbsListView.LayoutParams.MATCH_PARENT, activity.getAlturaItensList()));
			
			// The ButtonBar's root view, not the bar itself, is returned and later reused, which
			// is why its parts are found again by tag.
			convertView = rootView;
		}
		else
		{
			((WsLabel) convertView.findViewWithTag(labelEsquerdaTag)).setText(labelGrupo.getLabelDescricao());
			// A reused header may have come from any group, so its visibility is reset both ways
			// here instead of only hidden.
			convertView.findViewWithTag(labelDireitaTag).setVisibility(
					groupPosition == EGrupoItens.OBSERVACAO.getIndice() ? View.GONE : View.VISIBLE);
		}
		
		int widthMeasureSpec, heightMeasureSpec ;
		widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.MATCH_PARENT, View.MeasureSpec.EXACTLY);
		heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT, View.MeasureSpec.EXACTLY);
		
		convertView.measure(widthMeasureSpec , heightMeasureSpec);
		
		return convertView;
	}
	
	
	private void removerLabelValorMonetario(WsLabel labelDireita) {
		labelDireita.setVisibility(View.GONE);
	}

	@Override
	public boolean hasStableIds( )
	{
		// Because ids are not stable, the list does not rely on every id being 0.
		return false;
	}

	@Override
	public boolean isChildSelectable( int groupPosition, int childPosition ) 
	{
		return false;
	}

	public void setInflater( AtendimentoActivity act )
	{
		// activity is assigned here; getGroupView and getChildView depend on it.
		minflater = act.getLayoutInflater();
		activity = act;
		BitmapFactory.Options dimensions = new BitmapFactory.Options();
        // With inJustDecodeBounds only the image size is read into dimensions, and no bitmap is
        // allocated.
        dimensions.inJustDecodeBounds = true;
        BitmapFactory.decodeResource( activity.getResources(), R2.drawable.ic_mono_adicionar, dimensions);

	}
	
	@Override
	public void notifyDataSetChanged( )
	{
		super.notifyDataSetChanged( );
	}

	@Override
	public void notifyDataSetInvalidated( )
	{
		super.notifyDataSetInvalidated( );
	}
	
	public void expandirTitulos(  )
	{

	}
	
	public void retrairTitulos(  )
	{
		
	}

	@Override
	public void registerDataSetObserver( DataSetObserver observer )
	{
		super.registerDataSetObserver(observer);
	}

	public List<LabelGrupo> getGrupoList() {
		return grupoList;
	}

	public void setObservacaoLabel(String observacaoLabel) {
		int indiceObservacao = EGrupoItens.OBSERVACAO.getIndice();
		// Throws if grupoList has no entry at the OBSERVACAO index.
		getGrupoList().get(indiceObservacao).setLabelDescricao(observacaoLabel);
		// The redraw reaches reused headers through the else branch of getGroupView, which copies
		// the new description into the left label.
		notifyDataSetChanged();
	}

	public List<List> getItemList( ) {
		return itemList;
	}
	
}
