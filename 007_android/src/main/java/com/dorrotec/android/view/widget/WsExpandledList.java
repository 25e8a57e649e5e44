/*
 * Builds a scrollable, indented tree of rows from WsItemExpandledList items. Each row holds an
 * arrow icon and a description. The icon, the description and the row all take the item's id,
 * which is the key into the shared itens map. Tapping a description looks the item up in that map
 * and passes it to the onItemClick listener. Tapping the arrow of an item with sub-items adds or
 * removes its child rows, which are built recursively with more indentation. Add items with
 * addItem or addItens before calling getView.
 */
package com.dorrotec.android.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class WsExpandledList implements View.OnClickListener{

	/**
	 * Static arrow drawables shared by every instance: closed for collapsed rows and opened for
	 * expanded ones.
	 */
	protected static int
		closed = R2.drawable.ic_btn_proximo,
		opened = R2.drawable.ic_btn_baixo;
	
	protected boolean iniciarItensExpandidos = false;
	protected OnItemClickExpandleList onItemClick = new OnItemClickExpandleListEmpty();
	/**
	 * Keyed by item id. An item whose id is already present replaces the earlier entry, and
	 * sub-items are added only when their rows are built.
	 */
	protected Map<Integer, WsItemExpandledList> itens = new HashMap<Integer, WsItemExpandledList>();
	protected LinearLayout principal;
	protected Context context;
	
	public WsExpandledList(Context context) {
		this(context, false);
	}
	
	/**Componente que gerencia permite montar um itens para expandi linha a linha. 
	 *Um mapa eh criado, a chave representa um ID (View ID) e o item, utilizado para tambem ter uma ferramenta de organização.
	 *
	 *<b>Modo de uso:</b> Intancie a classe (passando extamene o contexto desejado). Crie os itens {@link WsItemExpandledList}
	 *Com os itens e chame o metodo {@link #addItem(WsItemExpandledList)}. Utilizando tambem a função 
	 *{@link #setOnItemClick(WsExpandledList.OnItemClickExpandleList)} para que seja tomada alguma ação de qual item foi clicado
	 * */
	public WsExpandledList(Context context, boolean iniciarItensExpandidos) {
		this.iniciarItensExpandidos = iniciarItensExpandidos;
		principal = new LinearLayout(context);
		principal.setOrientation(LinearLayout.VERTICAL);
		principal.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
		principal.setBackgroundColor(Color.TRANSPARENT);
		this.context = context;
	}

	/**
	 * Registers the item and builds its row; for items with sub-items it also wires the arrow to
	 * expand and collapse. It returns the row so the caller decides its parent. Padding grows by
	 * 50 per level: top-level items get 10, their children 60 and grandchildren 110.
	 */
	protected LinearLayout addItemInterno(WsItemExpandledList item, int paddingLeft){
		itens.put(item.getId(), item);
		final ImageView lblIcone = new ImageView(context);
		
		lblIcone.setId(item.getId());
		
		// The starting arrow matches iniciarItensExpandidos.
		if(iniciarItensExpandidos){
			lblIcone.setImageResource(opened);
		}else{
			lblIcone.setImageResource(closed);
		}

		TextView txtDescricao = new TextView(context);
		txtDescricao.setText(item.getDescricao());
		txtDescricao.setTypeface(null, Typeface.NORMAL);
		txtDescricao.setTextColor(Color.BLACK);
		txtDescricao.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
		
		txtDescricao.setCompoundDrawablesWithIntrinsicBounds(item.getIcone(), 0, 0, 0);
		// Description taps go to this class's onClick, which reports the item rather than
		// expanding it.
		txtDescricao.setOnClickListener(this);
		txtDescricao.setId(item.getId());
		txtDescricao.setBackgroundResource(android.R.drawable.list_selector_background);
		txtDescricao.setGravity(Gravity.CENTER_VERTICAL);
		
		LinearLayout lytIconeDescricao = new LinearLayout(context);
		lytIconeDescricao.setOrientation(LinearLayout.HORIZONTAL);
		lytIconeDescricao.setGravity(Gravity.CENTER_VERTICAL);
		lytIconeDescricao.addView(lblIcone);
		lytIconeDescricao.addView(txtDescricao);
		lytIconeDescricao.setPadding(paddingLeft, 0, 0, 0);
		
		final LinearLayout lytLinha = new LinearLayout(context);
		lytLinha.setOrientation(LinearLayout.VERTICAL);
		lytLinha.addView(lytIconeDescricao);
		
		lytLinha.setId(item.getId());
		
		if(item.isSubItens()){
			// Holds the child rows currently attached under this row, keyed by id, and is shared
			// with the arrow listener below.
			final Map<Integer, LinearLayout> childrens = new HashMap<Integer, LinearLayout>();
			
			// When the list starts expanded, the whole subtree is built now, recursively.
			if(iniciarItensExpandidos){
				for(WsItemExpandledList i : item.getSubItens()){
					LinearLayout childrem = this.addItemInterno(i, paddingLeft+50);
					lytLinha.addView(childrem);
					childrens.put(childrem.getId(), childrem);
				}
			}
			
			lblIcone.setOnClickListener(new View.OnClickListener() {
				// Per-row toggle state, starting from the list-wide flag.
				protected boolean visible = iniciarItensExpandidos;
				@Override
				public void onClick(View view) {
					if(!visible){
						Integer id = view.getId();
						// The arrow's id is the item id, so this finds the item whose children are
						// shown.
						WsItemExpandledList subItem = itens.get(id);
						for(WsItemExpandledList i : subItem.getSubItens()){
							LinearLayout children = childrens.get(i.getId());
							
							// After a collapse the map is empty, so expanding rebuilds the child
							// rows and registers their items again.
							if(children == null){
								children = addItemInterno(i, paddingLeft+50);
							}
							
							lytLinha.addView(children);
							childrens.put(children.getId(), children);
						}
						
						lblIcone.setImageResource(opened);
					}else{
						Iterator<LinearLayout> it = childrens.values().iterator();
						
						while(it.hasNext()){
							LinearLayout children = it.next();
							lytLinha.removeView(children);
							// Removing through the iterator empties childrens while detaching each
							// row.
							it.remove();
						}
						
						lblIcone.setImageResource(closed);
					}

					visible = !visible;
				}
			});
		}
		
		return lytLinha;
	}
	
	public void addItem(WsItemExpandledList item){
		// Top-level rows start with 10 pixels of left padding.
		LinearLayout lytItem = this.addItemInterno(item, 10);
		principal.addView(lytItem);
	}
	
	public void addItens(List<WsItemExpandledList> itens){
		for(WsItemExpandledList item : itens){
			this.addItem(item);
		}
	}
	
	public View getView(){
		// Each call wraps principal in a new ScrollView. A view can have only one parent, so a
		// second call makes addView throw IllegalStateException.
		principal.invalidate();
		ScrollView scroll = new ScrollView(context);
		scroll.addView(principal);
		return scroll;
	}
	
	@Override
	public void onClick(View v) {
		try {
			// An id that is not in the map gives a null item. Any Throwable from the listener is
			// caught and handed to AndroidExceptionHandler.
			WsItemExpandledList item = this.itens.get(v.getId());
			this.onItemClick.onItemClickExpandleList(v, item);
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}
	
	public void setOnItemClick(OnItemClickExpandleList onItemClick){
		this.onItemClick = onItemClick;
	}
	
	//Retorna o Listener Default para não ocorrer nullPointers
	private class OnItemClickExpandleListEmpty implements OnItemClickExpandleList{

		/**
		 * A no-op default, so onClick can call the listener without a null check.
		 */
		@Override
		public void onItemClickExpandleList(View v, WsItemExpandledList itemClicado) throws Throwable {}
	}
	
	// Listener utilizado para definir uma ação quando o item for clicado (Não relacionado com expandir, mas sim com as ações)
	public interface OnItemClickExpandleList{
		public void onItemClickExpandleList(View v, WsItemExpandledList itemClicado) throws Throwable;
	}
}
