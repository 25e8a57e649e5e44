/*
 * Builds and drives the attachments screen for an opportunity. It lays out a toolbar, an empty
 * strip used as the tutorial anchor, a titled header with a select-all check box and a search
 * field, a recycler list of attachments and a floating add button, all inside a coordinator layout
 * that getContentView returns. The constructor builds every view before it schedules the
 * select-all listener. Item check changes, list replacements, single-item updates and removals
 * each end in atualizarTitulo, which keeps the select-all box and the count text in step with the
 * adapter's selection. Adding and removing attachments are handed to the owning activity.
 */
package com.dorrotec.sim3g.modulo.oportunidade.android.api.frame;

import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.GravityCompat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SearchView;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.adapter.WsRecyclerFilter;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRecyclerView;
import com.dorrotec.android.view.widget.WsViewTitle;
import com.dorrotec.sim3g.modulo.oportunidade.android.api.activity.OportunidadeAnexoActivity;
import com.dorrotec.sim3g.modulo.oportunidade.android.api.adapter.OportunidadeAnexoAdapter;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.listener.IOportunidadeAnexoListener;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.to.OportunidadeAnexoTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.List;
import java.util.Set;

public class OportunidadeAnexoFrame implements IOportunidadeAnexoListener, ITutorialFrame {

	private OportunidadeAnexoActivity mActivity;
	private WsLinearLayout mContentView;
	private WsRecyclerView mRecyclerView;
	private SearchView svCampoPesquisa;
	OportunidadeAnexoAdapter mAdapter;
	private WsCheckBox checkBoxParent;
	private WsViewTitle imagensViewTitle;
	FloatingActionButton floatingButton;
    private CoordinatorLayout mCoordinator;
    /**
     * Empty strip placed under the toolbar. Nothing is added to it in this class, and the tutorial
     * uses it as the anchor for the whole screen.
     */
    private WsLinearLayout layTourGuide;

	public OportunidadeAnexoFrame(OportunidadeAnexoActivity mActivity) {
		this.mActivity = mActivity;
		initGUI();
		configureActions();
	}

	public View getContentView() {
		return mContentView;
	}

    /**
     * getLayout runs inside this method, so the adapter, the header check box and the search field
     * all exist before configureActions runs.
     */
    private void initGUI() {
		mContentView = new WsLinearLayout(mActivity);
		mContentView.setLayoutParams(WsParamsUtils.MATCH_MATCH);

		WsLinearLayout layout = new WsLinearLayout(mActivity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView((AppBarLayout) WsAndroidViewUtil.getLayoutToolbar(mActivity, "standard.oportunidade.anexos.title", null));

        layTourGuide = new WsLinearLayout(mActivity);
        layout.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);

        layout.addViewMatchMatch(getLayout(), 1);
		mCoordinator = new CoordinatorLayout(mActivity);
		mCoordinator.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		mCoordinator.setTag("mCoordinator");
		mCoordinator.addView(layout, WsParamsUtils.MATCH_MATCH);

		DisplayMetrics metrics = mActivity.getResources().getDisplayMetrics();
		// Converts 8 density-independent pixels to device pixels for the button margins; at a
		// display density of 2.0 this gives 16 pixels.
		int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, metrics);
		floatingButton = new FloatingActionButton(mActivity);
		// On a lost opportunity the add button is hidden, so no attachment can be added from this
		// screen.
		if (mActivity.isOportunidadePerdida()) {
			floatingButton.setVisibility(View.GONE);
		}
		floatingButton.setImageResource(R2.drawable.ic_add_white_24dp);

        floatingButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClickHandler(View v) throws Exception {
				mActivity.adicionarAnexo();
			}
		});

		// The button is added before its layout params are read because the coordinator assigns
		// its own params type on addView. The gravity then pins the button to the bottom end
		// corner.
		mCoordinator.addView(floatingButton);
		CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) floatingButton
				.getLayoutParams();
		layoutParams.gravity = GravityCompat.END | Gravity.BOTTOM;
		layoutParams.rightMargin = margin;
		layoutParams.bottomMargin = margin;

		mContentView.addView(mCoordinator, WsParamsUtils.MATCH_MATCH);
	}

	private View getLayout() {
		WsLinearLayout mLayout = new WsLinearLayout(mActivity);
		mLayout.setOrientation(LinearLayout.VERTICAL);
		imagensViewTitle = new WsViewTitle(mActivity, "#00796B", "");
		if (mActivity.isOportunidadePerdida()) {
			WsAndroidViewUtil.enableDisableView(false, imagensViewTitle);			
		}
		imagensViewTitle.setText(AppMessages.get("standard.oportunidade.qtde.arquivo.anexado", 0));
		mLayout.addViewMatchWrap(imagensViewTitle, 0);
		checkBoxParent = imagensViewTitle.getCheckBox();
		checkBoxParent.setVisibility(View.VISIBLE);

		svCampoPesquisa = new SearchView(mActivity);
		svCampoPesquisa.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				return false;
			}

			@Override
			public boolean onQueryTextChange(String strBusca) {
				mAdapter.filtrar(strBusca);
				return false;
			}
		});
		imagensViewTitle.addSearchView(svCampoPesquisa);

		// Every single-item check change reported by the adapter refreshes the header count and
		// the select-all box.
		mAdapter = new OportunidadeAnexoAdapter(mActivity, new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				atualizarTitulo();
			}
		});

		// Appends to the given filtered list, in the order of all items, each attachment whose
		// lower-cased file name contains the lower-cased query, and an empty query keeps every
		// item. For example, the query "PDF" matches "contrato.pdf" but not "foto.jpg".
		mAdapter.setFilterLogic(new WsRecyclerFilter.IFiltroLogic<OportunidadeAnexoTO>() {
			public List<OportunidadeAnexoTO> filtrar(String constraint, List<OportunidadeAnexoTO> mFilteredItens, List<OportunidadeAnexoTO> mAllItens) {

				String s = constraint.toLowerCase();
				for (OportunidadeAnexoTO to : mAllItens) {
					if (StringUtil.isEmpty(s)) {
						mFilteredItens.add(to);
					} else {
						String nomeArquivo = to.getNomeArquivo().toLowerCase();
						if (nomeArquivo.toLowerCase().contains(s)) {
							mFilteredItens.add(to);
						}
					}
				}
				return mFilteredItens;
			}
		});
		mRecyclerView = new WsRecyclerView(mActivity);
		mRecyclerView.setAdapter(mAdapter);

		mLayout.addViewMatchMatch(mRecyclerView, 1);
		return mLayout;
	}
	
	/**
	 * A Handler post attaches the select-all listener on a later pass of the current thread's
	 * message loop, after the constructor has returned.
	 */
	private void configureActions(){
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				addCheckBoxParentAction();
			}
		});
	}
	
	/**
	 * Ticking or unticking the select-all box selects or clears every item in the adapter, then
	 * refreshes the header.
	 */
	private void addCheckBoxParentAction() {
		checkBoxParent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				mAdapter.selecionarTodos(isChecked);
				atualizarTitulo();
			}
		});
	}
	
	
	public void atualizarAnexoList(List<OportunidadeAnexoTO> list){
		mAdapter.atualizarItens(list);
		atualizarTitulo();
	}
	public void atualizarOportunidadeAnexo(OportunidadeAnexoTO to){
		mAdapter.atualizarItem(to);
		atualizarTitulo();
	}

    /**
     * A null or empty id set skips the adapter removal, but the header is still refreshed.
     */
    public void removerAnexos(Set<Long> idsAnexosSelecionados) {
        if (idsAnexosSelecionados != null && idsAnexosSelecionados.size() > 0) {
            mAdapter.removerItensByID(idsAnexosSelecionados);
        }
        atualizarTitulo();
    }

	@Override
	public void atualizarOportunidadeAnexoList(List<OportunidadeAnexoTO> list) {
		mAdapter.atualizarItens(list);
		atualizarTitulo();
	}

	/**
	 * Asks the activity to remove the selected ids only when at least one is selected. The header
	 * is refreshed either way.
	 */
	public void onRemove() {
		Set<Long> idsAnexosSelecionados  = mAdapter.getIdsAnexosSelecionados();
		if (idsAnexosSelecionados != null && idsAnexosSelecionados.size() > 0) {
            mActivity.removerAnexos(idsAnexosSelecionados);
        }
        atualizarTitulo();
	}

    /**
     * Runs on the UI thread, so callers on other threads can use it. The select-all listener is
     * detached while the box is set from code and then reattached, so this change does not select
     * or clear all items. With 5 items and 3 selected, the box is unticked and the plural text
     * shows 3. With 5 of 5 selected, it is ticked. With no items, the box keeps its state. Counts
     * of 0 or 1 use the singular key.
     */
    private void atualizarTitulo() {
		mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int size = mAdapter.getIdsAnexosSelecionados().size();
                int itemCount = mAdapter.getItemCount();

                if (size != itemCount) {
                    checkBoxParent.setOnCheckedChangeListener(null);
                    checkBoxParent.setChecked(false);
                    addCheckBoxParentAction();
                }

                if (size != 0 && size == itemCount) {
                    checkBoxParent.setOnCheckedChangeListener(null);
                    checkBoxParent.setChecked(true);
                    addCheckBoxParentAction();
                }

                imagensViewTitle.setText(AppMessages.get(size > 1 ? "standard.oportunidade.qtde.arquivo.anexados" : "standard.oportunidade.qtde.arquivo.anexado", size));
            }
        });
    }

    /**
     * Método para tutorial
     */
    @Override
    public TutorialTO getTutorialTO() {
        // Tela Principal.
        mActivity.getConfigList().add(WSTutorialConfiguracao.builder.view(layTourGuide)
                .codigo(EWSTutorialTela.CLI_OPORTUNIDADE_Anexo).build());

        // Botão Pesquisar
        mActivity.getConfigList().add(WSTutorialConfiguracao.builder.view(svCampoPesquisa)
                .codigo(EWSTutorialControle.CLI_OPORTUNIDADE_Anexo_btnPesquisar).build());

        // Lista Anexos
        mActivity.getConfigList().add(WSTutorialConfiguracao.builder.view(mRecyclerView)
                .codigo(EWSTutorialControle.CLI_OPORTUNIDADE_Anexo_lstAnexos)
                .gravity(Gravity.CENTER_VERTICAL).build());

        // Each call appends three entries (screen strip, search field, list) to the activity's
        // shared configuration list and builds the tutorial from the whole list, so repeated calls
        // add them again.
        return WSTutorial.build(EWSTutorialTela.CLI_OPORTUNIDADE_Anexo, mActivity.getConfigList());
    }

    public CoordinatorLayout getCoordinator() {
        return mCoordinator;
    }

}
