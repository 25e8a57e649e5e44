/*
 * Builds the client list screen as a view tree for a ClienteListV2Activity, which supplies the
 * context and the UI thread. The constructor lays out a toolbar, a tour-guide slot and a recycler
 * view, and getContentView hands the root to the caller. Search results arrive through
 * atualizarResultadoPesquisa, which creates the adapter and sets the title; atualizarItens then
 * refreshes that adapter in place. The public list field is what produtosSelecionados reads,
 * separate from the rows the adapter shows.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.v2.frame;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRecyclerView;
import com.dorrotec.sim3g.modulo.parceiro.android.api.v2.activity.ClienteListV2Activity;
import com.dorrotec.sim3g.modulo.parceiro.android.api.v2.adapter.ClientesListV2ListViewAdapter;
import com.dorrotec.sim3g.modulo.parceiro.api.to.IClienteFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ParceiroListTO;
import com.dorrotec.util.api.AppMessages;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ClienteListFrame extends ActionBarActivity implements IClienteFacade.IClienteListControllerListener, ITutorialFrame {

	private WsRecyclerView mRecyclerView;
	private WsLinearLayout layTourGuide;
	private WsLinearLayout mContentView;
	private ClienteListV2Activity mActivity;
	public List<ParceiroListTO> list;
	private ClientesListV2ListViewAdapter mAdapter;
	private int dpi16;
	private int dpi8;
	
	public ClienteListFrame(ClienteListV2Activity activity){
		this(activity, new ArrayList<ParceiroListTO>());
	}
	
	/**
	 * Converts 16dp and 8dp to pixels once for this display; at a density of 2.0 they become 32
	 * and 16 px, with any fraction dropped by the int cast. initGUI runs last because it builds
	 * views from mActivity.
	 */
	public ClienteListFrame(ClienteListV2Activity activity, List<ParceiroListTO> list){
		super();
		mActivity = activity;
		this.list = list;
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();

        this.dpi16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
        this.dpi8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm);

		initGUI();
		
	}
	
	public View getContentView(){
		return mContentView;
	}
	
	private void initGUI(){
		mContentView =  new WsLinearLayout(mActivity);
		mContentView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		
		WsLinearLayout layout = new WsLinearLayout(mActivity);
		layout.setOrientation(LinearLayout.VERTICAL);

		AppBarLayout mAppBarLayout = (AppBarLayout) WsAndroidViewUtil.getLayoutToolbar(mActivity, "clientes", null);
		layout.addView( mAppBarLayout );
		
		layTourGuide = new WsLinearLayout(mActivity);
		layout.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);
		
		// Inserted at index 1, so the list sits directly under the app bar at index 0 and pushes
		// the tour-guide slot added just before it down to index 2.
		layout.addView(getLayout(), 1);
		mContentView.addView(layout, WsParamsUtils.MATCH_MATCH);
	}
	
	private View getLayout(){
		WsLinearLayout mLayout = new WsLinearLayout(mActivity);
		mLayout.setOrientation(LinearLayout.VERTICAL);
		
		mRecyclerView = new WsRecyclerView(mActivity);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
		mRecyclerView.setPadding(0, 0, 0, 0);
		mLayout.addViewMatchWrap(mRecyclerView, 1f);

		return mLayout;
	}
	/**
	 * Collects the id of each entry in the list field, not the adapter's rows. Duplicate ids
	 * collapse into one, and an empty list yields an empty set.
	 */
	public Set<Long> produtosSelecionados() {
		Set<Long> ids = new HashSet<Long>();
		for(ParceiroListTO to : list){
			ids.add(to.getId());
		}
		return ids;
	}
	public TutorialTO getTutorialTO() {
		return null;
	}
	/**
	 * Must follow at least one atualizarResultadoPesquisa, because only that method assigns
	 * mAdapter.
	 */
	public void atualizarItens(List<ParceiroListTO> mClientes) {
		mAdapter.atualizarRegistros(mClientes);
		mAdapter.notifyDataSetChanged();
	}
	
	public ClientesListV2ListViewAdapter getAdapter() {
		return mAdapter;
	}
	
	public WsRecyclerView getRecyclerView() {
		return mRecyclerView;
	}
	
	 /**
	  * Posted to the activity's UI thread, since the adapter and the title are changed there. Each
	  * call builds a new adapter instead of updating the old one. The title is filled with the
	  * result count, e.g. 12 for twelve clients.
	  */
	 public void atualizarResultadoPesquisa( final List<ParceiroListTO> clientes, final boolean ordenar ){
	        this.mActivity.runOnUiThread( new Runnable(){
	            public void run(){
	            	mAdapter = new ClientesListV2ListViewAdapter( mActivity, clientes, ordenar );
	                mRecyclerView.setAdapter( mAdapter );
	                mActivity.setTitle(AppMessages.get("clientes.table.group", clientes.size()));
	            }
	        } );
	    }

}
