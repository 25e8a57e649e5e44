/*
 * Builds the activity's root view: a padded white layout holding a TabHost with a single "Local"
 * tab. The tab's content is an AbaLocalCliente created by a TabContentFactory. The constructor
 * must run initGUI before configureActions and atualizarLocais, because both use telaLocal, which
 * the tab creation sets. atualizarLocais forwards the list to the tab and rewrites the tab title
 * with the count.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.edicao;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabHost.TabContentFactory;
import android.widget.TabHost.TabSpec;
import android.widget.TabWidget;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.util.api.to.TableTO;

import java.util.List;

public class EdicaoLocalFrame {

    private LinearLayout rootView;

    private final EdicaoLocalActivity activity;
    private AbaLocalCliente telaLocal;

    private TabHost tabHost;

    private boolean clienteAtivo;

    public EdicaoLocalFrame(EdicaoLocalActivity activity, List<TableTO> locais, Boolean clienteAtivo) throws Exception {

        this.activity = activity;

        // Unboxing a null Boolean here would throw a NullPointerException.
        this.clienteAtivo = clienteAtivo;

        this.initGUI();

        this.configureActions();

        this.atualizarLocais(locais);
    }

    private void initGUI() {
        rootView = new WsLinearLayout(activity);
        rootView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        rootView.setBackgroundColor(Color.WHITE);
        rootView.setOrientation(LinearLayout.VERTICAL);

        rootView.addView(this.getCorpo(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f));
    }

    private View getCorpo() {
        LinearLayout layCorpo = new LinearLayout(activity);
        layCorpo.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        layCorpo.setOrientation(LinearLayout.VERTICAL);
        layCorpo.setPadding(16, 0, 16, 0);
        layCorpo.setBackgroundColor(Color.WHITE);

        tabHost = new TabHost(activity, null);
        // TabHost.setup() finds its strip and content frame by the platform ids android.R.id.tabs
        // and android.R.id.tabcontent. Both children must carry exactly those ids.
        tabHost.setId(android.R.id.tabhost);

        layCorpo.addView(tabHost, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f));

        TabWidget tabWidget = new TabWidget(activity);
        tabWidget.setId(android.R.id.tabs);

        tabHost.addView(tabWidget, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        FrameLayout tabContent = new FrameLayout(activity);
        tabContent.setId(android.R.id.tabcontent);
        // TabHost is a FrameLayout, so its children overlap. The top padding pushes the tab
        // content below the tab strip.
        tabContent.setPadding(0, activity.getResources().getDimensionPixelSize(R2.dimen.dp_64), 0, 0);

        tabHost.addView(tabContent, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        tabHost.setup();

        TabSpec tabGeral = tabHost.newTabSpec("local");
        tabGeral.setIndicator("Local", activity.getResources().getDrawable(R2.drawable.ic_local));
        tabGeral.setContent(new TabContentFactory() {

            @Override
            public View createTabContent(String tag) {
                return getTabLocais();
            }
        });

        // Adding the first tab makes it the current tab, which calls the factory right away.
        // telaLocal is therefore set by the time initGUI returns.
        tabHost.addTab(tabGeral);

        return layCorpo;
    }

    private View getTabLocais() {
        try {
            this.telaLocal = new AbaLocalCliente(activity, false);
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
        return telaLocal;
    }

    /**
     * Looks up the title TextView inside the first tab's indicator. Only the tab label changes, to
     * "(n) Locais", or "(n) Local" when n is 1. For example, 0 gives "(0) Locais", 1 gives "(1)
     * Local" and 3 gives "(3) Locais".
     */
    private void recalculaQuantidadeLocal(int tamanhoLista) {
        TextView t = (TextView) tabHost.getTabWidget().getChildAt(0).findViewById(android.R.id.title);

        // If the indicator layout has no view with the title id, the label is left unchanged.
        if (t != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("(");
            sb.append(tamanhoLista);
            sb.append(") Loca");

            sb.append((tamanhoLista != 1) ? "is" : "l");

            t.setText(sb.toString());
            t.invalidate();
        }
    }

    private void configureActions() {
        // This runs before atualizarLocais in the constructor, so the add button's enabled state
        // is then replaced by the facade permission check. The list's editability set here stays
        // in place.
        telaLocal.setLocaisEditaveis(clienteAtivo);
    }

    public void atualizarLocais(List<TableTO> locais) throws Exception {
        telaLocal.atualizarLocais(locais);
        // A null list is counted as zero for the title.
        recalculaQuantidadeLocal(locais != null ? locais.size() : 0);
    }

    public View getRootView() {
        return rootView;
    }
}
