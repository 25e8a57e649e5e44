/*
 * Builds and shows a filter form with four cascading combos (segment, product group, subgroup,
 * product) and a validity period, filled from the initial data fetched by the listing screen.
 * Choosing a segment reloads the group, subgroup and product lists; choosing a group reloads the
 * subgroup and product lists, each through blocking service calls inside a WsViewTask. Confirming
 * sends the selected ids and both dates to the activity's pesquisar. The constructor must run
 * initGUIDialog before filling the combos or attaching listeners, because those steps use the
 * widgets it creates.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.distribuicaocota;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.WsCombo;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsPeriodoView;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.sim3g.modulo.cota.distribuicao.listagem.facade.IDistribuicaoCotaListagemService;
import com.dorrotec.sim3g.modulo.cota.distribuicao.listagem.to.DistribuicaoCotaFiltrosDadosIniciaisTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.ResponseTO;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class DistribuicaoCotaListagemFiltrosDialog extends AlertDialog {

    private WsCombo cmbSegmento;

    private WsCombo cmbGrupoProduto;

    private WsCombo cmbSubgupoProduto;

    private WsCombo cmbProduto;

    private WsPeriodoView dtpVigencia;

    /**
     * The dialog actually displayed. This code never shows the AlertDialog that this class
     * extends.
     */
    private AlertDialog dialog;
    private DistribuicaoCotaListagemActivity mActivity;

    public DistribuicaoCotaListagemFiltrosDialog(final DistribuicaoCotaListagemActivity mActivity,
                                                 DistribuicaoCotaFiltrosDadosIniciaisTO dadosIniciaisTO) {
        super(mActivity);
        this.mActivity = mActivity;

        // setView calls initGUIDialog here, which creates the combo fields used further down the
        // constructor.
        final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                .setTitle(AppMessages.get("standard.distribuicaocota.title.dialog.filtros"))
                .setView(initGUIDialog())
                .setNegativeButton(AppMessages.get("button.cancelar"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(AppMessages.get("button.pesquisar"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The current selections are read at click time, so the search uses
                        // whatever the cascading reloads left in the combos.
                        mActivity.pesquisar(cmbSegmento.getSelectedIdLong(),
                                cmbGrupoProduto.getSelectedIdLong(),
                                cmbSubgupoProduto.getSelectedIdLong(),
                                cmbProduto.getSelectedIdLong(),
                                dtpVigencia.getDataInicio(),
                                dtpVigencia.getDataFim()
                        );
                    }
                });

        dialog = builder.create();
        dialog.show();
        // Clearing these flags after show lets the soft keyboard appear for fields inside the
        // dialog.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // The combos are filled before the listeners are attached, so the initial fill never goes
        // through the reload handlers.
        this.preecheDadosIniciais(dadosIniciaisTO);
        this.configureActions();
    }

    private void configureActions() {
        // Changing the segment resets the lower levels. The group list follows the new segment,
        // the subgroup list is reloaded unfiltered, and products follow the segment with no group.
        cmbSegmento.setOnItemSelectedListener(new WsCombo.OnComboSelectedListener() {
            @Override
            public void onItemSelected(View view, int position, String id) {
                new WsViewTask(mActivity) {
                    protected Void doInBackground(Void... params) {
                        try {

                            // The selection is read inside the task, so it reflects the combo at
                            // the moment the task runs.
                            final Long idSegmento = cmbSegmento.getSelectedIdLong();
                            final IDistribuicaoCotaListagemService service = mActivity.getService();

                            final Call<ResponseTO<List<ComboTO>>> call = service.buscarGrupoProdutoList(idSegmento);
                            Response<ResponseTO<List<ComboTO>>> response = call.execute();
                            cmbGrupoProduto.setDados(dadosResposta(response));

                            //Ao mudar o Segmento, temos que recarregar o Subgrupo e Produto com TODOS Subgrupos e Produtos
                            response = service.buscarSubGrupoProdutoList(null).execute();
                            cmbSubgupoProduto.setDados(dadosResposta(response));

                            response = service.buscarProdutoList(idSegmento, null).execute();
                            cmbProduto.setDados(dadosResposta(response));

                        } catch (IOException e) {
                            mActivity.handleError(e);
                        }
                        return null;
                    }
                };
            }
        });

        // Changing the group narrows the subgroup list to that group and the product list to the
        // current segment and group together.
        cmbGrupoProduto.setOnItemSelectedListener(new WsCombo.OnComboSelectedListener() {
            @Override
            public void onItemSelected(View view, int position, String id) {
                new WsViewTask(mActivity) {
                    protected Void doInBackground(Void... params) {
                        try {

                            final Long idSegmento = cmbSegmento.getSelectedIdLong();
                            final Long idGrupoProduto = cmbGrupoProduto.getSelectedIdLong();
                            final IDistribuicaoCotaListagemService service = mActivity.getService();

                            final Call<ResponseTO<List<ComboTO>>> call = service.buscarSubGrupoProdutoList(idGrupoProduto);
                            Response<ResponseTO<List<ComboTO>>> response = call.execute();
                            cmbSubgupoProduto.setDados(dadosResposta(response));

                            //Ao mudar o Grupo de produto, temos que recarregar o Produto com TODOS os produtos do grupo de produto.
                            response = service.buscarProdutoList(idSegmento, idGrupoProduto).execute();
                            cmbProduto.setDados(dadosResposta(response));

                        } catch (IOException e) {
                            mActivity.handleError(e);
                        }
                        return null;
                    }
                };
            }
        });
    }

    /**
     * Turns a missing body into an IOException built from the HTTP status. For example, a 404 with
     * message "Not Found" produces "404 Not Found". A body whose data is null still returns null.
     */
    private static List<ComboTO> dadosResposta(Response<ResponseTO<List<ComboTO>>> response) throws IOException {
        if (response.body() == null) {
            throw new IOException(response.code() + " " + response.message());
        }
        return response.body().getData();
    }

    /**
     * The four lists come from the getDadosIniciaisTO response, so the combos open with the
     * server's starting options before any cascade runs.
     */
    private void preecheDadosIniciais(DistribuicaoCotaFiltrosDadosIniciaisTO dadosIniciaisTO) {
        this.cmbSegmento.setDados(dadosIniciaisTO.getSegmentoList());
        this.cmbGrupoProduto.setDados(dadosIniciaisTO.getGrupoProdutoList());
        this.cmbSubgupoProduto.setDados(dadosIniciaisTO.getSubgrupoProdutoList());
        this.cmbProduto.setDados(dadosIniciaisTO.getProdutoList());
    }


    /**
     * The fields are stacked in cascade order inside a scroll view, so the form stays reachable on
     * short screens. All five widgets are assigned here, and the constructor relies on them
     * afterwards.
     */
    private View initGUIDialog() {
        WsLinearLayout mContentView = new WsLinearLayout(mActivity).backgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA).vertical();

        WsLinearLayout mLayout = new WsLinearLayout(mActivity).vertical();

        cmbSegmento = new WsCombo(mActivity, "Segmento");
        mLayout.addViewMatchWrap(cmbSegmento);

        cmbGrupoProduto = new WsCombo(mActivity, "Grupo de produto");
        mLayout.addViewMatchWrap(cmbGrupoProduto);

        cmbSubgupoProduto = new WsCombo(mActivity, "Subgrupo de produto");
        mLayout.addViewMatchWrap(cmbSubgupoProduto);

        cmbProduto = new WsCombo(mActivity, "Produto");
        mLayout.addViewMatchWrap(cmbProduto);

        dtpVigencia = new WsPeriodoView(null, "Inicio vigência", null, "Fim vigência", null);
        mLayout.addViewMatchWrap(dtpVigencia);

        WsScrollView scrollView = new WsScrollView(mActivity);
        scrollView.addView(mLayout);
        mContentView.addViewMatchWrap(scrollView);

        return mContentView;
    }
}
