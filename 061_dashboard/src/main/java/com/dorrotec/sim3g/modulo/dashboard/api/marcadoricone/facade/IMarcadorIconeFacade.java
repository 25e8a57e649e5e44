/*
 * Contract for marker icons: grid listing, adding with an insert flag, and saving or cancelling by
 * keys, plus lookups of one icon's image and of the category list. The void operations go with the
 * icon listener delegator, while getImagemIcone and getMarcadorCategoriaTOList return their data
 * directly.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.marcadoricone.facade;

import com.dorrotec.sim3g.modulo.dashboard.api.marcadorcategoria.to.MarcadorCategoriaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.marcadoricone.listener.IMarcadorIconeListener;
import com.dorrotec.sim3g.modulo.dashboard.api.marcadoricone.to.MarcadorIconeTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public interface IMarcadorIconeFacade {

    public void getMarcaorCategoriaList(String aTag) throws Exception;

    /**
     * Sort operators are Long[] here, whereas the category facade's getList takes Byte[].
     */
    public void getList(String aDescricao, String aSortField, Long[] aSortOper, int aStartIndex, int aStopIndex) throws Exception;

    public void getList() throws Exception;

    public void cancelar(Long[] aValue) throws Exception;

    public void save(Long[] aKeys) throws Exception;

    public void addMarcadorIcone(MarcadorIconeTO marcadorIconeTO, boolean isInsert) throws Exception;

    public MarcadorIconeTO getImagemIcone(Long aKey) throws Exception;

    public EventDelegatorFactory.IEventDelegator<IMarcadorIconeListener> getEventDelegator();

    public List<MarcadorCategoriaTO> getMarcadorCategoriaTOList() throws Exception;

}
