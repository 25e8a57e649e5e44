/*
 * Declares the operations on WAgrParceiro records: cancel and save by arrays of ids, remove one
 * id, add one transfer object, list for a user (optionally with a spreadsheet message), and expose
 * an event delegator typed to IWAgrParceiroListener. Except for addList, every method returns
 * void, so callers get no result back from these calls directly.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.facade.wagrparceiro;

import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.parceiro.api.listener.wagrparceiro.IWAgrParceiroListener;
import com.dorrotec.sim3g.modulo.parceiro.api.to.WAgrParceiroTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.sim3g.entity.api.model.WAgrParceiro;
import java.util.List;

public interface IWAgrParceiroFacade
{
    void cancelar(Long[] ids) throws Exception;

    void addWAgrParceiro(WAgrParceiroTO wAgrParceiroTO) throws Exception;

    void remove(Long id) throws Exception;

    void save(Long[] ids) throws Exception;

    EventDelegatorFactory.IEventDelegator<IWAgrParceiroListener> getEventDelegator();

    void getList(Usuario usuario) throws Exception;

    void getList(Usuario de, String msgPlanilha) throws Exception;

	/**
	 * The one method that returns a value: it takes WAgrParceiro entities and yields
	 * WAgrParceiroTO objects, and may throw any Exception.
	 */
	public List<WAgrParceiroTO> addList(List<WAgrParceiro> parceiros) throws Exception;
}
