/*
 * Builds the report list screen: a toolbar, a tour-guide strip, a button that opens the downloaded
 * reports, and a RecyclerView that shows report items through RecyclerAdapter. The activity
 * creates the frame, takes getRootView as its content, and feeds items in with populateAdapter.
 * Building the layout registers the list's tutorial highlight in the activity's mapConfigRel, and
 * getTutorialTO adds the screen-level entries to that map and builds the tutorial from all of
 * them.
 */
package com.dorrotec.sim3g.modulo.relatorio.android.api.relatorio;

import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.tourguide.Overlay;
import com.dorrotec.sim3g.modulo.relatorio.android.api.relatorio.treerecycler.adapter.RecyclerAdapter;
import com.dorrotec.sim3g.modulo.relatorio.android.api.relatorio.treerecycler.interfaces.OnScrollToListener;
import com.dorrotec.sim3g.modulo.relatorio.android.api.relatorio.treerecycler.model.ItemData;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.List;

public class RelatorioFrame implements ITutorialFrame {
  private static final int WRAP_CONTENT = LinearLayout.LayoutParams.WRAP_CONTENT;
  private static final int FILL_PARENT = LinearLayout.LayoutParams.MATCH_PARENT;
  private static final int VERTICAL = LinearLayout.VERTICAL;

  RelatorioActivity activity;

  ListView menuList;
  private Button btnDownloads;
  private LinearLayout layTourGuide;

  private WsLinearLayout rootView;
  private RecyclerView recyclerView;
  private RecyclerAdapter relatorioTreeAdapter;

  public RelatorioFrame(RelatorioActivity activity) {
    this.activity = activity;
    initGUI();
  }

  private void initGUI() {
    this.rootView = new WsLinearLayout(activity);
    this.rootView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
    this.rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
    this.rootView.setOrientation(LinearLayout.VERTICAL);
    // Weight 1 lets the body take the full height of the root.
    this.rootView.addViewMatchWrap(getLayPrincipal(), 1.0F);
  }

  private View getLayPrincipal() {
    WsLinearLayout layCorpo = new WsLinearLayout(activity);
    layCorpo.setLayoutParams(new LinearLayout.LayoutParams(FILL_PARENT, FILL_PARENT));
    layCorpo.setOrientation(VERTICAL);

    WsLinearLayout layPrincipal = new WsLinearLayout(activity);
    layPrincipal.setOrientation(VERTICAL);
    layPrincipal.addViewMatchWrap(WsAndroidViewUtil.getLayoutToolbar(activity, null, null));
    // Weight 0 keeps the toolbar at its own height; only the list below receives spare space.
    layCorpo.addViewMatchWrap(layPrincipal, 0.0F);

    layTourGuide = new LinearLayout(activity);
    layTourGuide.setLayoutParams(new LinearLayout.LayoutParams(FILL_PARENT, WRAP_CONTENT));
    layCorpo.addView(layTourGuide);

    recyclerView = new RecyclerView(activity);
    LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);

    // Durations in milliseconds for the item add, remove, move and change animations played as the
    // tree changes.
    recyclerView.getItemAnimator().setAddDuration(100);
    recyclerView.getItemAnimator().setRemoveDuration(100);
    recyclerView.getItemAnimator().setMoveDuration(200);
    recyclerView.getItemAnimator().setChangeDuration(100);

    relatorioTreeAdapter = new RecyclerAdapter(activity, activity);
    recyclerView.setAdapter(relatorioTreeAdapter);
    // Lets the adapter ask the list to scroll to a position, for example to keep an item in view
    // after it changes.
    relatorioTreeAdapter.setOnScrollToListener(new OnScrollToListener() {
      @Override
      public void scrollTo(int position) {
        recyclerView.scrollToPosition(position);
      }
    });

    createBtnAdicionar();
    final WsLinearLayout layBotao = new WsLinearLayout(activity);
    layBotao.setLayoutParams(new LinearLayout.LayoutParams(FILL_PARENT, WRAP_CONTENT));
    layBotao.setPadding(16,8,16,0);
    layBotao.setOrientation(LinearLayout.VERTICAL);
    layBotao.setGravity(Gravity.CENTER);
    layBotao.addView(btnDownloads);
    layCorpo.addViewMatchWrap(layBotao, 0.0F);

    // The list is added last with weight 1, so it fills the space left by the toolbar and the
    // button and scrolls within it.
    layCorpo.addViewMatchWrap(recyclerView, 1.0F);

    // Registered while the layout is built, so the list's highlight is already in the map when
    // getTutorialTO builds the tutorial.
    activity.mapConfigRel.put(EWSTutorialControle.REL_RELATORIO_ListagemRelatorios_lstRelatorios.toString(),
            WSTutorialConfiguracao.builder.view(recyclerView).codigo(EWSTutorialControle.REL_RELATORIO_ListagemRelatorios_lstRelatorios).style(Overlay.Style.Rectangle).build());
    return layCorpo;
  }

  private void createBtnAdicionar() {
    LayoutInflater inflater = activity.getLayoutInflater();
    // Inflated without a parent, so the layout parameters of the XML root are not applied. The
    // button gets its size from the addView call in getLayPrincipal.
    this.btnDownloads = (Button) inflater.inflate(R2.layout.button_confirmar, null);
    this.btnDownloads.setText(AppMessages.get("relatorios.baixados").toUpperCase());
    // Passing a null family keeps the default face.
    this.btnDownloads.setTypeface(null, Typeface.NORMAL);
    this.btnDownloads.setGravity(Gravity.CENTER);
    this.btnDownloads.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        activity.abrirTelaRelatorioBaixados();
      }
    });
  }

  /**
   * Hands the items and the insert position straight to the adapter, which owns the tree state.
   */
  void populateAdapter(List<ItemData> data, int pos) {
    relatorioTreeAdapter.addAll(data, pos);
  }

  public WsLinearLayout getRootView() {
    return rootView;
  }

  /**
   * Both entries frame the same tour-guide strip under different codes. Their keys are enum texts,
   * so repeated calls overwrite them rather than add new ones.
   */
  public TutorialTO getTutorialTO() {
    activity.mapConfigRel.put(EWSTutorialFuncionalidade.REL_RELATORIO.toString(),
            WSTutorialConfiguracao.builder.
                    view(layTourGuide).
                    codigo(EWSTutorialFuncionalidade.REL_RELATORIO).style(Overlay.Style.Rectangle).
                    build());

    activity.mapConfigRel.put(EWSTutorialTela.REL_RELATORIO_ListagemRelatorios.toString(),
            WSTutorialConfiguracao.builder.
                    view(layTourGuide).
                    codigo(EWSTutorialTela.REL_RELATORIO_ListagemRelatorios).
                    style(Overlay.Style.Rectangle).
                    build());

    return WSTutorial.build(EWSTutorialFuncionalidade.REL_RELATORIO, activity.mapConfigRel.values());
  }

}
