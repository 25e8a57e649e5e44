/*
 * Builds the two-tab screen of CadastroConsultaClienteActivity and gives access to its General
 * tab. The constructor keeps the activity and its custom-fields service, then runs initGUI through
 * runOnUiThread. initGUI nests the tabs, a separator and the pager in a vertical layout, inside a
 * coordinator, inside the root frame returned by getRootView. The data methods delegate to the
 * General tab.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.parceiro.webserviceconsultacliente;

import android.app.Activity;
import android.graphics.Color;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsPagerAdapter;
import com.dorrotec.android.view.widget.WsTabLayout;
import com.dorrotec.android.view.widget.WsViewPager;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.parceiro.webserviceconsultacliente.paginas.AbaCadastroClienteGeral;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.parceiro.webserviceconsultacliente.paginas.AbaCadastroClienteLocal;
import com.dorrotec.sim3g.modulo.parceiro.api.service.ICamposAdicionaisCustomService;
import com.dorrotec.sim3g.modulo.parceiro.api.to.camposadicionaiscustomizados.CamposAdicionaisAtualizadoTO;

import java.util.List;
import java.util.Map;

public class CadastroConsultaClienteFrame extends AppCompatActivity {

  private FrameLayout           mContentView;

  private WsPagerAdapter        mAdapter;

  private WsViewPager           mViewPager;

  private WsTabLayout           tabLayout;

  public CoordinatorLayout      mCoordinator;

  private CadastroConsultaClienteActivity activity;

  AbaCadastroClienteGeral abaCadastroClienteGeral;

  AbaCadastroClienteLocal abaCadastroClienteLocal;

  ICamposAdicionaisCustomService serviceCamposCustom;

  public CadastroConsultaClienteFrame(Activity activity) {
    // The cast requires a CadastroConsultaClienteActivity; any other Activity throws
    // ClassCastException.
    this.activity = (CadastroConsultaClienteActivity) activity;
    this.serviceCamposCustom = this.activity.servicoCamposAdicionaisCustom();
    // When called on the UI thread, as onCreate does, runOnUiThread runs initGUI at once, so
    // getRootView is non-null when the constructor returns; from another thread it stays null
    // until the posted run.
    activity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        initGUI();
      }
    });
  }

  private void initGUI() {
    this.mContentView = new FrameLayout(activity);
    this.mContentView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
    this.mAdapter = new WsPagerAdapter();
    // Page indices 0 and 1 match the tab texts set below, because setupWithViewPager creates one
    // tab per adapter page in order.
    this.mAdapter.addView(0, getAbaCadastroClienteGeral());
    this.mAdapter.addView(1, getAbaCadastroClienteLocal());
    WsViewPager.Builder builder = new WsViewPager.Builder(activity).adapter(mAdapter).color(Color.argb(0xFF, 0x00, 0x79, 0x6B)).mostrarCabecalho(false).limit(2);
    this.mViewPager = builder.build();
    this.tabLayout = new WsTabLayout(activity);
    // Fill gravity is applied only on tablets; scrollable mode is applied on every device.
    if (WsAndroidViewConfiguration.isTablet()) {
      this.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }
    this.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    this.tabLayout.setBackgroundColor(Color.WHITE);
    this.tabLayout.setupWithViewPager(mViewPager);
    this.tabLayout.getTabAt(0).setText("GERAL");
    this.tabLayout.getTabAt(1).setText("LOCAL");
    WsLinearLayout layout = new WsLinearLayout(activity);
    layout.setOrientation(LinearLayout.VERTICAL);
    // The tab row is fixed at the dp_56 dimension, while the pager gets weight 1 and takes the
    // remaining height.
    int dp56 = activity.getResources().getDimensionPixelSize(R2.dimen.dp_56);
    layout.addView(tabLayout, LinearLayout.LayoutParams.MATCH_PARENT, dp56);
    layout.addView(WsAndroidViewUtil.getSeparatorV(activity, Integer.valueOf(1), Integer.valueOf(Color.argb(0xFF, 0x00, 0x79, 0x6B))));
    layout.addViewMatchMatch(mViewPager, 1f);
    mCoordinator = new CoordinatorLayout(activity);
    mCoordinator.setTag("mCoordinator");
    mCoordinator.addView(layout, WsParamsUtils.MATCH_MATCH);
    mContentView.addView(mCoordinator, WsParamsUtils.MATCH_MATCH);
  }

  private View getAbaCadastroClienteGeral() {
    // Creating the tab also fills the field that the delegating methods below use, so those need
    // initGUI to have run first.
    abaCadastroClienteGeral = new AbaCadastroClienteGeral(activity);
    return abaCadastroClienteGeral;
  }

  private View getAbaCadastroClienteLocal() {
    abaCadastroClienteLocal = new AbaCadastroClienteLocal(activity);
    return abaCadastroClienteLocal;
  }

  public View getRootView() {
    return this.mContentView;
  }

  /**
   * Custom-field values come only from the General tab.
   */
  public Map<String, String> dadosCamposAdicionaisParaPersistir() {
    return abaCadastroClienteGeral.dadosCamposAdicionaisParaPersistir();
  }

  public String getCnpj() {
    return abaCadastroClienteGeral.getCNPJ();
  }

  public void atualizarDados(List<CamposAdicionaisAtualizadoTO> dadosAtualizados) {
    abaCadastroClienteGeral.atualizarDados(dadosAtualizados);
  }
}
