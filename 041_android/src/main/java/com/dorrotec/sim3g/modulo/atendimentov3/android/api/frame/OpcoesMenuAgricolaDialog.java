/*
 * Shows a context menu of six actions for one agricultural project area. Each item loads an
 * activity class by name through ActivityClassLoader.customClassLoader and starts it for a result
 * with request code 1210. Every intent carries the project id, the project's atendimento id and
 * the host activity's current atendimento id. Five items also send the area's PK as a one-element
 * array, under TALHOES or AREAS; the edit item sends it as IDTALHAO with ISEDICAO. The constructor
 * only stores its arguments; the menu is built on each call to show.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame;

import android.content.Intent;

import com.dorrotec.R2;
import com.dorrotec.android.loader.ActivityClassLoader;
import com.dorrotec.android.view.widget.WsContextMenu;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;

public class OpcoesMenuAgricolaDialog {

    private AtendimentoActivity activity;
    private ProjetoAgricolaArea paa;

    public OpcoesMenuAgricolaDialog(AtendimentoActivity activity, final ProjetoAgricolaArea paa) {
        this.activity = activity;
        this.paa = paa;
    }

    public void show() {
        // A new menu is built on every call, and items appear in the order they are added.
        WsContextMenu menu = new WsContextMenu(activity);

        menu.addItem(R2.drawable.ic_poll_box_grey600_36dp, "nova.estimativa", new WsContextMenu.OnItemClickListener() {
            @Override
            public void onItemClick() throws Exception {
                // If the named class cannot be found, loadClass throws ClassNotFoundException,
                // which leaves onItemClick through its throws clause.
                Intent it = new Intent(activity, ActivityClassLoader.customClassLoader.loadClass("com.dorrotec.sim3g.modulo.agricolav2.android.api.activity.NovaEstimativaActivity"));
                it.putExtra("IDPROJETOAGRICOLA", getIdProjetoAgricola());
                it.putExtra("IDATENDIMENTO", getIdAtendimento());
                // Read from the host activity, independent of the atendimento tied to the project
                // that is sent under IDATENDIMENTO.
                it.putExtra("IDATENDIMENTOATUAL", activity.getIdAtendimento());
                it.putExtra("TALHOES", getIdsTalhao());
                // All six items share request code 1210, so the host's result handling cannot tell
                // them apart by code alone.
                activity.startActivityForResult(it, 1210);
            }
        });

        menu.addItem(R2.drawable.ic_bug_grey600_36dp, "nota.ocorrencia", new WsContextMenu.OnItemClickListener() {
            @Override
            public void onItemClick() throws Exception {
                Intent it = new Intent(activity, ActivityClassLoader.customClassLoader.loadClass("com.dorrotec.sim3g.modulo.agricolav2.android.api.activity.NovoTipoOcorrenciaSelecaoActivity"));
                it.putExtra("IDPROJETOAGRICOLA", getIdProjetoAgricola());
                it.putExtra("IDATENDIMENTO", getIdAtendimento());
                it.putExtra("IDATENDIMENTOATUAL", activity.getIdAtendimento());
                it.putExtra("TALHOES", getIdsTalhao());
                activity.startActivityForResult(it, 1210);
            }
        });

        menu.addItem(R2.drawable.ic_bandage_grey600_36dp, "nova.recomendacao", new WsContextMenu.OnItemClickListener() {
            @Override
            public void onItemClick() throws Exception {
                // The recommendation and application items open the same product-selection
                // activity and differ only in the CLASS extra, which names another activity class;
                // unlike the other items, they send the area ids under AREAS instead of TALHOES.
                Intent it = new Intent(activity, ActivityClassLoader.customClassLoader.loadClass("com.dorrotec.sim3g.modulo.agricolav2.android.api.activity.SelecaoProdutoActivity"));
                it.putExtra("IDPROJETOAGRICOLA", getIdProjetoAgricola());
                it.putExtra("IDATENDIMENTO", getIdAtendimento());
                it.putExtra("IDATENDIMENTOATUAL", activity.getIdAtendimento());
                it.putExtra("CLASS", "com.dorrotec.sim3g.modulo.agricolav2.android.api.activity.NovaRecomendacaoActivity");
                it.putExtra("MSG_TITULO", "agricola.toolbar.titulo.nova.aplicacao");
                it.putExtra("ISCOMPENDIO", true);
                it.putExtra("ISPRODUTOSCOMPENDIO", true);
                it.putExtra("AREAS", getIdsTalhao());
                activity.startActivityForResult(it, 1210);
            }
        });

        menu.addItem(R2.drawable.ic_eyedropper_grey600_36dp, "nova.aplicacao", new WsContextMenu.OnItemClickListener() {
            @Override
            public void onItemClick() throws Exception {
                Intent it = new Intent(activity, ActivityClassLoader.customClassLoader.loadClass("com.dorrotec.sim3g.modulo.agricolav2.android.api.activity.SelecaoProdutoActivity"));
                it.putExtra("IDPROJETOAGRICOLA", getIdProjetoAgricola());
                it.putExtra("IDATENDIMENTO", getIdAtendimento());
                it.putExtra("IDATENDIMENTOATUAL", activity.getIdAtendimento());
                it.putExtra("CLASS", "com.dorrotec.sim3g.modulo.agricolav2.android.api.activity.NovaAplicacaoActivity");
                it.putExtra("MSG_TITULO", "agricola.toolbar.titulo.nova.aplicacao");
                it.putExtra("ISCOMPENDIO", true);
                it.putExtra("ISPRODUTOSCOMPENDIO", true);
                it.putExtra("AREAS", getIdsTalhao());
                activity.startActivityForResult(it, 1210);
            }
        });

        menu.addItem(R2.drawable.ic_cog_grey600_36dp, "novo.servico", new WsContextMenu.OnItemClickListener() {
            @Override
            public void onItemClick() throws Exception {
                Intent it = new Intent(activity, ActivityClassLoader.customClassLoader.loadClass("com.dorrotec.sim3g.modulo.agricolav2.android.api.activity.NovoServicoActivity"));
                it.putExtra("IDPROJETOAGRICOLA", getIdProjetoAgricola());
                it.putExtra("IDATENDIMENTO", getIdAtendimento());
                it.putExtra("IDATENDIMENTOATUAL", activity.getIdAtendimento());
                it.putExtra("TALHOES", getIdsTalhao());
                activity.startActivityForResult(it, 1210);
            }
        });

        menu.addItem(R2.drawable.ic_map_legend_grey600_36dp, "editar.talhao", new WsContextMenu.OnItemClickListener() {
            @Override
            public void onItemClick() throws Exception {
                Intent it = new Intent(activity, ActivityClassLoader.customClassLoader.loadClass("com.dorrotec.sim3g.modulo.agricolav2.android.api.activity.TalhaoActivity"));
                it.putExtra("IDPROJETOAGRICOLA", getIdProjetoAgricola());
                it.putExtra("IDATENDIMENTO", getIdAtendimento());
                it.putExtra("IDATENDIMENTOATUAL", activity.getIdAtendimento());
                it.putExtra("ISEDICAO", true);
                // Here the area PK is sent as a single value, not wrapped in an array as the other
                // items do.
                it.putExtra("IDTALHAO", paa.getPK());
                activity.startActivityForResult(it, 1210);
            }
        });

        menu.show();
    }

    private String getIdAtendimento() {
        // Returns "0" when the project has no atendimento; otherwise it returns the atendimento's
        // PK as text, for example PK 42 gives "42".
        return paa.getProjetoAgricola().getAtendimento() != null ? String.valueOf(paa.getProjetoAgricola().getAtendimento().getPK()) : "0";
    }

    private String getIdProjetoAgricola() {
        return String.valueOf(paa.getProjetoAgricola().getPK());
    }

    /**
     * Wraps the single area PK in an array; PK 15 gives {15}.
     */
    private long[] getIdsTalhao() {
        long idTalhao = paa.getPK();
        return new long[]{idTalhao};
    }

}
