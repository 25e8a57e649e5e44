/*
 * Shows the products of a set one per page in a view pager with a cancel/confirm footer. The
 * owning activity creates the frame and registers it with the facade. atualizarConjunto then
 * stores the set and fills the pager adapter, and atualizarProduto refreshes a single item.
 * Confirm calls adicionarProdutoGrade on the adapter and closes the screen, while cancel only
 * closes it; neither button gets a listener when ECatalogoFrom reports the main menu. The info
 * action reads the current page and the stored set, and getTutorialTO registers the screen, pager
 * and both buttons in the activity's configMap.
 */
package com.dorrotec.sim3g.modulo.catalogo.android.api.catalogoedicao.conjunto;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsViewPager;
import com.dorrotec.sim3g.modulo.catalogo.android.api.ACatalogoActionBarActivity;
import com.dorrotec.sim3g.modulo.catalogo.android.api.ACatalogoFrame;
import com.dorrotec.sim3g.modulo.catalogo.android.api.dialog.CatalogoProdutoInformacaoDialog;
import com.dorrotec.sim3g.modulo.catalogo.api.facade.ECatalogoFrom;
import com.dorrotec.sim3g.modulo.catalogo.api.listener.ICatalogoFacadeListener;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoConjuntoTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoProdutoTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

public class CatalogoConjuntoProdutoFrame extends ACatalogoFrame implements ICatalogoFacadeListener {

    private final ACatalogoActionBarActivity mActivity;

    /**
     * Last set received by atualizarConjunto, null before then. It is passed to the information
     * dialog together with the current product.
     */
    private CatalogoConjuntoTO to;

    private WsLinearLayout layTourGuide;
    private WsViewPager mViewPager;
    private CatalogoConjuntoProdutoPagerAdapter mProdutoAdapter;
    private Button btnCancelar;
    private Button btnConfirmar;

    /**
     * Package-private, so only code in this package creates it. mActivity is set before super.init
     * because initGUI and getLayoutRodape use it.
     */
    CatalogoConjuntoProdutoFrame(ACatalogoActionBarActivity activity) {

        this.mActivity = activity;
        super.init(activity);
    }

    @Override
    protected void initGUI() {

        WsLinearLayout layoutTela = new WsLinearLayout(mActivity);
        layoutTela.setOrientation(LinearLayout.VERTICAL);
        layTourGuide = new WsLinearLayout(mActivity);
        layoutTela.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);

        // The adapter starts with an empty list and is filled later by atualizarConjunto, so the
        // pager exists before any set arrives.
        mProdutoAdapter = new CatalogoConjuntoProdutoPagerAdapter(mActivity, new ArrayList<CatalogoProdutoTO>());

        WsViewPager.Builder builder = new WsViewPager.Builder(mActivity);
        builder.adapter(mProdutoAdapter).mostrarCabecalho(false).limit(1);

        mViewPager = builder.build();
        // FOCUS_BEFORE_DESCENDANTS lets the pager take focus before its child views get the
        // chance.
        mViewPager.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        mViewPager.setBackgroundColor(Color.TRANSPARENT);

        // Weight 1f makes the pager take the leftover height, while the footer added below with
        // weight 0f keeps its wrapped height.
        layoutTela.addViewMatchMatch(mViewPager, 1f);

        layoutTela.addViewMatchWrap(getLayoutRodape(), 0f);

        mContentView.addViewMatchMatch(layoutTela, 0f);
    }

    private WsLinearLayout getLayoutRodape() {

        WsLinearLayout layoutRodape = new WsLinearLayout(mActivity);
        layoutRodape.setOrientation(LinearLayout.VERTICAL);
        layoutRodape.addView(WsAndroidViewUtil.getSeparatorV(mActivity, 1, null));

        WsLinearLayout layoutBotoesFinais = new WsLinearLayout(mActivity);
        layoutBotoesFinais.setPadding(0, 10, 0, 0);
        layoutBotoesFinais.setGravity(Gravity.RIGHT);

        // An empty label with the same weight 1f as each button acts as a spacer. With three
        // equal-weight columns, the two buttons fill the right two thirds of the row.
        layoutBotoesFinais.addView(new WsLabel(mActivity), WsParamsUtils.matchWrap(1f));

        // The buttons are inflated without a parent, so their layout params come from the addView
        // calls below.
        btnCancelar = (Button) mActivity.getLayoutInflater().inflate(R2.layout.buttonmaterialdanger, null);
        btnCancelar.setText(AppMessages.get("standard.catalogo.btn.cancelar").toUpperCase());
        btnCancelar.setGravity(Gravity.CENTER);
        btnCancelar.setTypeface(null, Typeface.NORMAL);
        layoutBotoesFinais.addView(btnCancelar, WsParamsUtils.matchWrap(1f));

        btnConfirmar = (Button) mActivity.getLayoutInflater().inflate(R2.layout.buttonmaterial, null);
        btnConfirmar.setText(AppMessages.get("standard.catalogo.btn.confirmar").toUpperCase());
        btnConfirmar.setGravity(Gravity.CENTER);
        btnConfirmar.setTypeface(null, Typeface.NORMAL);
        layoutBotoesFinais.addView(btnConfirmar, WsParamsUtils.matchWrap(1f));

        layoutRodape.addViewMatchWrap(layoutBotoesFinais, 1f);

        return layoutRodape;
    }

    @Override
    public void configureActions() {

        // When opened from the main menu, neither button gets a click listener, so both do nothing
        // when tapped.
        if (!ECatalogoFrom.menuPrincipal()) {
            btnCancelar.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mActivity.fecharTela();
                }
            });

            this.btnConfirmar.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Products are added through the adapter before fecharTela. In
                    // CatalogoConjuntoProdutoActivity, closing clears the facade cache and
                    // unregisters this frame.
                    mActivity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            mProdutoAdapter.adicionarProdutoGrade();
                            mActivity.fecharTela();
                        }
                    });
                }
            });
        }
    }

    public void atualizarConjunto(CatalogoConjuntoTO to) {

        this.to = to;
        // to must be non-null; its product list replaces all items in the adapter.
        List<CatalogoProdutoTO> itens = to.getProdutoList();
        mProdutoAdapter.atualizarItens(itens);
    }

    @Override
    public void atualizarProduto(CatalogoProdutoTO obj) {

        mProdutoAdapter.atualizarItem(obj);
    }

    @Override
    public void atualizarProdutoList(List<CatalogoProdutoTO> itens) {
    }

    @Override
    public void removerProduto(CatalogoProdutoTO to) {
    }

    public void abrirInformacoesProdutos() {

        // The pager's current page index selects the product. this.to is null if no set has
        // arrived yet.
        CatalogoProdutoTO produtoTO = mProdutoAdapter.getProdutoSelecionado(mViewPager.getCurrentItem());
        CatalogoProdutoInformacaoDialog catalogoProdutoInformacaoDialog = new CatalogoProdutoInformacaoDialog(mActivity, this.to, produtoTO);

        catalogoProdutoInformacaoDialog.show();
    }

    @Override
    public TutorialTO getTutorialTO() {

        mActivity.configMap.put(EWSTutorialTela.CDP_CATALOGO_CatalogoConjuntoProd.toString(), WSTutorialConfiguracao.builder.
                view(layTourGuide).
                codigo(EWSTutorialTela.CDP_CATALOGO_CatalogoConjuntoProd).
                build());

        // The pager entry is only added when there are products, while the screen and both button
        // entries are always put. Keys already in configMap are replaced.
        if (mProdutoAdapter.getCount() > 0) {
            mActivity.configMap.put(EWSTutorialControle.CDP_CATALOGO_CatalogoConjuntoProd_layProdutos.toString(), WSTutorialConfiguracao.builder.
                    view(mViewPager).
                    codigo(EWSTutorialControle.CDP_CATALOGO_CatalogoConjuntoProd_layProdutos).
                    gravity(Gravity.CENTER_VERTICAL).
                    build());
        }

        // Gravity.TOP is used for both footer buttons, against CENTER_VERTICAL for the pager
        // entry.
        mActivity.configMap.put(EWSTutorialControle.CDP_CATALOGO_CatalogoConjuntoProd_btnCancelar.toString(), WSTutorialConfiguracao.builder.
                view(btnCancelar).
                codigo(EWSTutorialControle.CDP_CATALOGO_CatalogoConjuntoProd_btnCancelar).
                gravity(Gravity.TOP).
                build());

        mActivity.configMap.put(EWSTutorialControle.CDP_CATALOGO_CatalogoConjuntoProd_btnConfirmar.toString(), WSTutorialConfiguracao.builder.
                view(btnConfirmar).
                codigo(EWSTutorialControle.CDP_CATALOGO_CatalogoConjuntoProd_btnConfirmar).
                gravity(Gravity.TOP).
                build());

        // Unlike CatalogoConjuntoFrame, which passes a functionality code, this tutorial is built
        // with the screen code.
        return WSTutorial.build(EWSTutorialTela.CDP_CATALOGO_CatalogoConjuntoProd, mActivity.configMap.values());
    }
}
