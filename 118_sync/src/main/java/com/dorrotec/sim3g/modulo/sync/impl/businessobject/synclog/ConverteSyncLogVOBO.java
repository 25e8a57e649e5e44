/*
 * Turns the WSSYNCLOGLIST entry from the log search into display-ready DetalhamentoSyncLogVO
 * objects, one per record and in the same order, and stores them as DETALHAMENTOSYNCLOGVOLIST.
 */
package com.dorrotec.sim3g.modulo.sync.impl.businessobject.synclog;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.WsSyncLog;
import com.dorrotec.sim3g.modulo.sync.impl.businessobject.vo.DetalhamentoSyncLogVO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Classe responsavel por converter a lista de sincronizações em uma lista de DetalhamentoSyncLogVO.
 * 
 */
public class ConverteSyncLogVOBO implements ICommand {

    /**
     * @see com.dorrotec.bo.api.ICommand#execute(com.dorrotec.bo.api.Context)
     */
    public void execute(Context contexto) throws Exception {
        List wsSyncLogList = (List) contexto.get("WSSYNCLOGLIST");
        List retorno = new ArrayList();
        // Every element must be a WsSyncLog, and a null list makes iterator() throw a
        // NullPointerException.
        for (Iterator iter = wsSyncLogList.iterator(); iter.hasNext();) {
            WsSyncLog item = (WsSyncLog) iter.next();
            retorno.add(new DetalhamentoSyncLogVO(item));
        }

        // An empty input list produces an empty result list rather than null.
        contexto.set("DETALHAMENTOSYNCLOGVOLIST", retorno);
    }
}
