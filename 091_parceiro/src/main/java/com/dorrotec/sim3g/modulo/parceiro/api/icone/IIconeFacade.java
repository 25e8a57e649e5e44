/*
 * Declares a facade over icon records. It offers grid listing, either plain or filtered and paged
 * by context, start, record count, active flags, context type and a draw value, plus cancel, add,
 * remove and save by id, context lookup and handling of image bytes. Listing methods return void,
 * while getItens returns the current IconeTO list and getImagem returns raw bytes.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.icone;

import com.dorrotec.sim3g.modulo.parceiro.api.icone.to.IconeTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public interface IIconeFacade
{
    EventDelegatorFactory.IEventDelegator<IIconeListener> getEventDelegator();

    void getList() throws Exception;

    void cancel(Long[] pks) throws Exception;

    void persisteImagem();

    void add(IconeTO to) throws Exception;

    void remove(Long id) throws Exception;

    byte[] getImagem() throws Exception;

    void setIdIcone(Long idIcone);

    void save(Long[] ids) throws Exception;

    List<IconeTO> getItens();

    void addImagem(byte[] bytes) throws Exception;

    void getContextos() throws Exception;

    void getList(String sglContexto, String inicio, String qtdRegistro, Byte[] idnAtivo, int tipoContexto,
        int draw) throws Exception;

    void removeImagem(String itemObjectList);
}
