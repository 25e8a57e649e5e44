/*
 * Builds a menu ListView from the services registered for a given button interface.
 * carregaServicos fetches them from ServiceManager, drops any ConsultaHistoricoAtendimentoService
 * and sorts the rest with BotaoComparator. criaMenuListView then wraps that list in a
 * single-choice adapter with a light one-pixel divider.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.tela.botoes;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;

import com.dorrotec.android.api.tela.botoes.BotaoComparator;
import com.dorrotec.android.api.tela.botoes.IBotaoService;
import com.dorrotec.android.api.tela.botoes.MenuListViewService;
import com.dorrotec.android.view.adapter.MenuListViewServiceAdapter;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.consulta.android.impl.service.ConsultaHistoricoAtendimentoService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class Visao360MenuListViewService extends MenuListViewService {

    protected Visao360MenuListViewService() {
        super();
    }

    /**
     * The services are copied into a fresh ArrayList and the view is styled before the adapter is
     * set; the caller still has to add the returned view to a layout.
     */
    public static ListView criaMenuListView(Class interfaceBotoes, Activity activityDaTela) {
        ArrayList<IBotaoService> arrayListBotoes = new ArrayList<IBotaoService>(carregaServicos(interfaceBotoes));
        ListView menuList = new ListView(activityDaTela);
        menuList.setCacheColorHint(Color.TRANSPARENT); // Sem esse cara o listView fica preto ao scrollar
        menuList.setDivider(new ColorDrawable(Color.parseColor("#eaeaea")));
        menuList.setDividerHeight(1);
        menuList.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);
        menuList.setAdapter(new MenuListViewServiceAdapter(activityDaTela, android.R.layout.simple_list_item_single_choice, arrayListBotoes));
        return menuList;
    }

    /**
     * Fills a new list rather than removing entries from the one ServiceManager returns, so that
     * list is left as it was.
     */
    public static List carregaServicos(Class interfaceBotoes) {
        List botoes = ServiceManager.getList(interfaceBotoes);
        List newBotoes = new ArrayList();
        Iterator iterator = botoes.iterator();

        while (iterator.hasNext()) {
            Object object = iterator.next();
            // Services of the history-query type are left out of this menu; all others are kept,
            // and the sort below sets their final order.
            if (!(object instanceof ConsultaHistoricoAtendimentoService)) {
                newBotoes.add(object);
            }
        }

        Collections.sort(newBotoes, new BotaoComparator());
        return newBotoes;
    }

}
