/*
 * Shows a month's absences as a two-level expandable list. Each group is a day from the list given
 * to the constructor, and each child is one absence entry for that day. Children are loaded
 * lazily: the group click listener asks the activity for the day's entries and stores them in the
 * static childs map, keyed by group position, before the list expands the group. The adapter then
 * reads every child count, child and child id from that map. Clicking a child passes its
 * getIdRegistroPonto value to the activity's abrirCadastroAusencia, and because the map is static
 * it is shared by every instance of this view.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.listview;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.tourguide.Overlay;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.ResumoMensalActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.to.DadosResMensAusenciaNivel1TO;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.to.DadosResMensAusenciaNivel2TO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.tutorial.EWSTutorialControle;

import java.util.HashMap;
import java.util.List;

public class AusenciaExpandableListView extends ExpandableListView{

	/**
	 * Created once in the constructor; later data changes go through atualizaDados, which swaps
	 * the list inside this same adapter.
	 */
	private final ResumoMensalAusenciaListViewAdapter mAdapter;
	public ResumoMensalActivity mActivity;
	
	public AusenciaExpandableListView(ResumoMensalActivity pActivity,List<DadosResMensAusenciaNivel1TO> pDadosAusencia) {
		super(pActivity);
		mActivity = pActivity;
		
		mAdapter = new ResumoMensalAusenciaListViewAdapter(pActivity,pDadosAusencia);
		setAdapter(mAdapter);
		
		// Transparent, so the list paints no solid colour behind the rows while scrolling.
		setCacheColorHint(Color.TRANSPARENT);
		setBackgroundColor(Color.TRANSPARENT);
		// Child views get focus first, and the list takes it only if none of them does.
		setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
		// No divider and no group indicator, because each group row draws its own top separator
		// line and its own expand or collapse icon in getLayout and getGroupView.
		setDivider(null);
		setGroupIndicator(null);
		setFastScrollEnabled(true);
		setSmoothScrollbarEnabled(true);
		setScrollingCacheEnabled(false);
		setAnimationCacheEnabled(false);
		
		setOnGroupClickListener(new OnGroupClickListener() {
			
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
			    if ( ! childs.containsKey(groupPosition)) { // informacao nao esta setado na lista

			    	DadosResMensAusenciaNivel1TO dia = mAdapter.getGroup(groupPosition);
    	    	   
			    	// Asks the activity for the day's absence entries, using the day of month of
			    	// the clicked group.
			    	List<DadosResMensAusenciaNivel2TO> contadores = mActivity.getChildAusenciaDia(dia.getDiaMes());

		            // Cached under the group position, so later clicks on the same group reuse the
		            // list without asking the activity again. The entry is stored before the
		            // method returns false, so it exists when the list expands the group and calls
		            // getChildrenCount.
		            childs.put(groupPosition, contadores);
			    }
			    return  false; // false = expande e contrai / true = permanece contraido		    	
			}
		});
		
		setOnChildClickListener(new OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v,int groupPosition, int childPosition, long id) {
				// The id here is the one getChildId returned, the child's getIdRegistroPonto
				// value, so the activity receives the record id and not a list position.
				mActivity.abrirCadastroAusencia(id);
				
				return false;
			}
		});
		
	}
	
	
	/**
	 * Cache de child<br>
	 * 1 item do map igual ao <b>int groupPosition</b><br>
	 * 2 item do map sera uma lista dos childs (Nivel 2)<br>
	 */
	public static HashMap<Integer,List<DadosResMensAusenciaNivel2TO>> childs = new HashMap<Integer,List<DadosResMensAusenciaNivel2TO>>();

	
	/**
	 * Atualiza os dados do adapter
	 * @param pLista - dados do nivel 1
	 */
	public void atualizaDados(List<DadosResMensAusenciaNivel1TO> pLista){
		// Only the group list inside the adapter is replaced; the childs map keeps its entries,
		// still keyed by group position. notifyDataSetChanged then makes the list rebind its rows.
		mAdapter.atualizaItens(pLista);
		mAdapter.notifyDataSetChanged();
	}
	
	
	public void collapseAllGroups() {
	    // The group count is read once before the loop, so with a count of 3 the groups at 0, 1
	    // and 2 are collapsed.
	    for(int i = 0, count = mAdapter.getGroupCount(); i < count; i++)
	        collapseGroup(i);
	}

	

	/**
	 * Adapter that reads groups from its own list and children from the shared childs map; each
	 * row view is built once and reused through a holder kept in the view's tag.
	 */
	private class ResumoMensalAusenciaListViewAdapter extends BaseExpandableListAdapter {

		public final ResumoMensalActivity mActivity;
		private List<DadosResMensAusenciaNivel1TO> mItens;

		public ResumoMensalAusenciaListViewAdapter(ResumoMensalActivity pActivity, List<DadosResMensAusenciaNivel1TO> pDadosAusencia) {
			mActivity = pActivity;
			mItens = pDadosAusencia;
		}

		/**
		 * Reuses pConvertView when the list passes one, taking the holder from its tag; otherwise
		 * getLayout builds the row and fills the holder before it is set as the tag. The icon
		 * shows collapse while the group is expanded and expand otherwise. For group 0 only, two
		 * tutorial entries (the whole row and the expand icon) are added to the activity's
		 * tutorial list, and only while that list is empty, so rebinding group 0 adds nothing once
		 * entries exist.
		 */
		@Override
		public View getGroupView(int pGroupPosition, boolean pIsExpanded, View pConvertView, ViewGroup pParent) {
			
			DadosResMensAusenciaNivel1TO to = mItens.get(pGroupPosition);

			ViewHolderGroup holder;

	        if (pConvertView == null) {
	        	holder = new ViewHolderGroup();
	        	pConvertView = getLayout(holder);
	            pConvertView.setTag(holder);
	        } else {
	            holder = (ViewHolderGroup) pConvertView.getTag();
	        }

	        //INFORMACAO NORMAL
	        holder.lblDiaSemana.setText(to.getDiaSemana());
	        holder.lblDataCompleta.setText(to.getDataExtenso());
	        
	        if(pIsExpanded){
	        	holder.imgViewExpandir.setImageResource(R2.drawable.ic_atendimento_lista_recolher);
	        }else{
	        	holder.imgViewExpandir.setImageResource(R2.drawable.ic_atendimento_lista_expandir);	        	
	        }

			// TUTORIAL
			if (pGroupPosition == 0) {
				List<WSTutorialConfiguracao> configList = mActivity.getTutorialAusenciaList();
				if (configList.isEmpty()) {
					configList.add(WSTutorialConfiguracao.builder.view(pConvertView)
							.codigo(EWSTutorialControle.REM_RESUMOMENSAL_Ausencia_lstAusencia).gravity(Gravity.BOTTOM).build());
					configList.add(WSTutorialConfiguracao.builder.view(holder.imgViewExpandir)
							.style(Overlay.Style.Circle).gravity(Gravity.BOTTOM | Gravity.LEFT)
							.codigo(EWSTutorialControle.REM_RESUMOMENSAL_Ausencia_btnExpandir).build());
				}
			}
	        
	        return pConvertView;
		}

		/**
		 * Builds the group row: a vertical container with a 1 px grey separator on top, then a
		 * horizontal row. Its left column, weight 1f, stacks the weekday label over the date
		 * label, and its right column, weight 0, holds the expand icon. Padding values are in
		 * pixels, and the labels and icon are stored in pHolder for getGroupView to fill.
		 */
		private View getLayout(ViewHolderGroup pHolder) {
			pHolder.layout = new WsLinearLayout(mActivity);

			pHolder.layout.setGravity(Gravity.CENTER_VERTICAL);
			pHolder.layout.setOrientation(LinearLayout.HORIZONTAL);
			pHolder.layout.setPadding(0,8,0,8);

			// LEFT
			WsLinearLayout colunaUm = new WsLinearLayout(mActivity);
			colunaUm.setOrientation(LinearLayout.VERTICAL);
			colunaUm.setPadding(30, 0, 0, 0);
			
			// PRIMEIRA LINHA
			WsLinearLayout linhaUm = new WsLinearLayout(mActivity);

			pHolder.lblDiaSemana = new WsLabel(mActivity);
			pHolder.lblDiaSemana.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_LISTA_PRINCIPAL);
			pHolder.lblDiaSemana.setTypeface(null, Typeface.NORMAL);
	        pHolder.lblDiaSemana.setTextColor(Color.parseColor("#ff00796b"));
	        
			linhaUm.addViewMatchWrap(pHolder.lblDiaSemana);
			colunaUm.addViewMatchWrap(linhaUm);
			
			// SEGUNDA LINHA
			WsLinearLayout linhaDois = new WsLinearLayout(mActivity);
			linhaDois.setGravity(Gravity.CENTER_VERTICAL);

			pHolder.lblDataCompleta = new WsLabel(mActivity);
			pHolder.lblDataCompleta.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_LISTA_SUBITEM);
			pHolder.lblDataCompleta.setTypeface(null, Typeface.NORMAL);

			linhaDois.addViewMatchWrap(pHolder.lblDataCompleta);
			colunaUm.addViewMatchWrap(linhaDois);
			
			pHolder.layout.addViewMatchWrap(colunaUm, 1f);
			
			
	        // RIGHT
			WsLinearLayout colunaDois = new WsLinearLayout(mActivity);
			colunaDois.setOrientation(LinearLayout.VERTICAL);
			
			pHolder.imgViewExpandir = new ImageView(mActivity);
			pHolder.imgViewExpandir.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
			pHolder.imgViewExpandir.setImageResource(R2.drawable.ic_atendimento_lista_expandir);
			pHolder.imgViewExpandir.setPadding(8,8,8,8);
			
			colunaDois.addView(pHolder.imgViewExpandir);
			pHolder.layout.addViewWrapMatch(colunaDois, 0);
			
			//RETURN
			
			WsLinearLayout mContentView = new WsLinearLayout(mActivity);
			mContentView.setOrientation(WsLinearLayout.VERTICAL);

			mContentView.addView(WsAndroidViewUtil.getSeparatorV(mActivity, 1, 0xFFCCCCCC));
			mContentView.addViewMatchWrap(pHolder.layout, 1f);
			
			return mContentView;
		}

		/**
		 * Reads the entry from the childs map filled by the group click listener, so that map must
		 * already hold a list for groupPosition. The view and holder are reused when given,
		 * otherwise built by getLayoutChild.
		 */
		@Override
		public View getChildView(int groupPosition, int childPosition,boolean isLastChild, View pConvertView, ViewGroup parent) {

		
			// Nivel 2
			DadosResMensAusenciaNivel2TO drmTO = childs.get(groupPosition).get(childPosition);
			
			
			ViewHolderChild holder;
			
	        if (pConvertView == null) {
	        	holder = new ViewHolderChild();
	        	pConvertView = getLayoutChild(holder);
	            pConvertView.setTag(holder);
	        } else {
	            holder = (ViewHolderChild) pConvertView.getTag();
	        }

	        holder.lblPeriodoAusencia.setText(drmTO.getPeriodo());
	        holder.lblMotivoAusencia.setText(drmTO.getMotivo());

	        // Set on every bind, this drawable replaces the white background that getLayoutChild
	        // gives the row.
	        pConvertView.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
	        
	        return pConvertView;
		}

		/**
		 * Builds a child row: one vertical column, indented 30 px, with the period label over the
		 * reason label, added to the row with weight 2f.
		 */
		private View getLayoutChild(ViewHolderChild pHolder) {
	
			WsLinearLayout layout = new WsLinearLayout(mActivity);

			layout.setGravity(Gravity.CENTER_VERTICAL);
			layout.setBackgroundColor(Color.WHITE);
			
			WsLinearLayout colunaUm = new WsLinearLayout(mActivity);
			colunaUm.setOrientation(WsLinearLayout.VERTICAL);
			colunaUm.setPadding(30, 0, 0, 0);

			pHolder.lblPeriodoAusencia = new WsLabel(mActivity);
			pHolder.lblPeriodoAusencia.setPadding(0, 8, 0, 0);
			pHolder.lblPeriodoAusencia.setTextSize(14);
			pHolder.lblPeriodoAusencia.setTypeface(null, Typeface.NORMAL);
			colunaUm.addViewMatchWrap(pHolder.lblPeriodoAusencia);
			
			pHolder.lblMotivoAusencia = new WsLabel(mActivity);
			pHolder.lblMotivoAusencia.setPadding(0, 0, 0, 8);
			pHolder.lblMotivoAusencia.setTextSize(14);
			pHolder.lblMotivoAusencia.setTypeface(null, Typeface.NORMAL);
			colunaUm.addViewMatchWrap(pHolder.lblMotivoAusencia);
			
			layout.addViewMatchWrap(colunaUm,2f);
			return layout;
		}

		/**
		 * Counts come from the childs map, so a group's children are known only once the click
		 * listener has stored its entry.
		 */
		@Override
		public int getChildrenCount(int pGroupPosition) {
			return childs.get(pGroupPosition).size();
		}

		@Override
		public Object getChild(int pGroupPosition, int pChildPosition) {
			return childs.get(pGroupPosition).get(pChildPosition);
		}

		/**
		 * Returns the absence record id, which reaches onChildClick as its id argument.
		 */
		@Override
		public long getChildId(int pGroupPosition, int pChildPosition) {
			return childs.get(pGroupPosition).get(pChildPosition).getIdRegistroPonto();
		}

		@Override
		public DadosResMensAusenciaNivel1TO getGroup(int pGrouoPosition) {
			DadosResMensAusenciaNivel1TO to = mItens.get(pGrouoPosition);
			return to;
		}

		@Override
		public int getGroupCount() {
			return mItens.size();
		}

		/**
		 * The group id is simply the group position.
		 */
		@Override
		public long getGroupId(int pGroupPosition) {
			return pGroupPosition;
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}

		/**
		 * Swaps the reference only; the caller must notify the adapter afterwards, as
		 * atualizaDados does.
		 */
		public void atualizaItens(List<DadosResMensAusenciaNivel1TO> pNovaLista) {
			mItens = pNovaLista;
		}

		
	}

	// USAR static para evitar vazamentos de memoria
	private static class ViewHolderChild {
		private WsLabel lblPeriodoAusencia;
		private WsLabel lblMotivoAusencia;
	}
	
	// USAR static para evitar vazamentos de memoria
	private static class ViewHolderGroup {
		public WsLinearLayout layout;
		private WsLabel lblDiaSemana;
		private WsLabel lblDataCompleta;
		/**
		 * Switches between the expand and collapse icons, and for group 0 it is the target of a
		 * tutorial entry.
		 */
		public ImageView imgViewExpandir;
	}


}
