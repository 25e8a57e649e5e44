/*
 * Serves Mensagem entities from PocketDAO storage by walking lists already held on a Usuario
 * instead of running queries: the user's own messages and the user's recipient records. Date
 * ranges go through BuscaDate.filtraPorCampo with an interval comparator over the value from
 * ReturnMensagemData. Results are ordered with ComparaDatas. Transmission status comes from the
 * inherited manager. Removing a message first removes each of its MensagemDestinatario records
 * through their own DAO, and only then the message itself.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.util.api.comparator.ComparaDatas;
import com.dorrotec.entity.util.api.comparator.ComparaIntervaloContemData;
import com.dorrotec.entity.util.api.engine.BuscaDate;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IMensagemDAO;
import com.dorrotec.sim3g.entity.api.field.ReturnMensagemData;
import com.dorrotec.sim3g.entity.api.model.Mensagem;
import com.dorrotec.sim3g.entity.api.model.MensagemDestinatario;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.MensagemValidacao;
import com.dorrotec.util.api.EntityListUtils;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class MensagemDAO extends PocketDAO implements IMensagemDAO {

    public Class getAcessedClass() {
        return Mensagem.class;
    }

    public EntityValidator getValidador() {
        return new MensagemValidacao();
    }

    public List findMensagensEnviadasPorUsuario(Usuario usuario) throws DAOException {
        throw new DAOException("Not implemented,  yet!");
    }

    /**
     * Date-filters the user's messages, drops them by transmission state, then sorts them.
     * Example: transmitidas=true with naoTransmitidas=false keeps only transmitted messages; both
     * false removes everything; both true keeps every message in range.
     */
    public List buscaMensagensEnviadas(Usuario usuario, Date dataInicial, Date dataFinal, boolean transmitidas, boolean naoTransmitidas) throws DAOException {
        List mensagens = usuario.getMensagemList();

        try {
            // The list returned here is later changed through it.remove(), so this method relies
            // on filtraPorCampo returning a modifiable list.
            mensagens = BuscaDate.filtraPorCampo(mensagens, dataInicial, dataFinal, new ComparaIntervaloContemData(new ReturnMensagemData()));

            Iterator it = mensagens.iterator();
            while (it.hasNext()) {
                Mensagem mensagem = (Mensagem) it.next();

                // One manager lookup per message. A PersistenceException on any lookup stops the
                // whole search and is rethrown as a DAOException naming Mensagem.
                boolean mensagemTransmitida = manager.isTransmited(mensagem.getPK());

                if ((!transmitidas && mensagemTransmitida) || (!naoTransmitidas && !mensagemTransmitida)) {
                    it.remove();
                }
            }
        } catch (PersistenceException e) {
            throw new DAOException("exception.dao", new Object[]{"Mensagem"}, e);
        }
        // Runs only after the filter loop has finished without error. The true flag is passed to
        // ComparaDatas as its ordering option.
        Collections.sort(mensagens, new ComparaDatas(new ReturnMensagemData(), true));

        return mensagens;
    }

    /**
     * Uses the same date filter as buscaMensagensEnviadas, but without transmission filtering or
     * sorting, so the order is whatever filtraPorCampo produces.
     */
    public List findMensagensPorUsuarioPeriodo(Usuario usuario, Date dataInicial, Date dataFinal) throws DAOException {
        List mensagens = usuario.getMensagemList();

        List mensagensFiltradas = BuscaDate.filtraPorCampo(mensagens, dataInicial, dataFinal, new ComparaIntervaloContemData(new ReturnMensagemData()));

        return mensagensFiltradas;
    }

    /**
     * Goes through the user's recipient records and takes the message of each record whose idnLida
     * is 0. On each match, the list returned by EntityListUtils.uniao replaces mensagens. A null
     * recipient list gives an empty list.
     */
    public List buscaMensagensNaoLidas(Usuario usuario) throws DAOException {
        List mensagemDestinatarios = usuario.getMensagemDestinatarioList();
        List mensagens = new ArrayList();
        if (mensagemDestinatarios != null) {
            Iterator it = mensagemDestinatarios.iterator();
            while (it.hasNext()) {
                MensagemDestinatario md = (MensagemDestinatario) it.next();
                if (md.getIdnLida() == 0) {
                    mensagens = EntityListUtils.uniao(md.getMensagem(), mensagens);
                }
            }
        }
        return mensagens;
    }

    /**
     * Asks the manager about the message's primary key and turns a PersistenceException into the
     * same message-keyed DAOException used by the sent-message search.
     */
    public boolean isTransmitida(Mensagem mensagem) throws DAOException {
        try {
            return manager.isTransmited(mensagem.getPK());
        } catch (PersistenceException e) {
            throw new DAOException("exception.dao", new Object[]{"Mensagem"}, e);
        }
    }

    /**
     * Requires a non-null recipient list on the user. It gathers the message of every recipient
     * record, date-filters them and sorts them with the same comparators as the sent search.
     */
    public List buscaMensagensRecebidas(Usuario usuario, Date dataDe, Date dataAte) {
        List mensagemDestinataioList = usuario.getMensagemDestinatarioList();

        List mensagens = new ArrayList();

        for (Iterator it = mensagemDestinataioList.iterator(); it.hasNext();) {
            MensagemDestinatario md = (MensagemDestinatario) it.next();
            mensagens.add(md.getMensagem());
        }

        List retorno = BuscaDate.filtraPorCampo(mensagens, dataDe, dataAte, new ComparaIntervaloContemData(new ReturnMensagemData()));

        Collections.sort(retorno, new ComparaDatas(new ReturnMensagemData(), true));

        return retorno;
    }

    @Override
    public void remove(IPrimaryKey element) throws DAOException {
        Mensagem mensagem = (Mensagem) element;
        try {
            // remove quaisquer instancias de MensagemDestinatario
            List mensagemDestinatario = mensagem.getMensagemDestinatarioList();
            for (Iterator it = mensagemDestinatario.iterator(); it.hasNext();) {
                MensagemDestinatario md = (MensagemDestinatario) it.next();
                DAOFactory.getDao(MensagemDestinatario.class).remove(md);
            }
            // Runs only after the loop has removed every recipient record without throwing.
            super.remove(element);
        } catch (Exception e) {
            throw new DAOException("exception.dao.excluir", new Object[]{"Mensagem"}, e);
        }
    }

    /**
     * Counts recipient records whose isLida() is false; the int total is autoboxed to an Integer
     * for the Number result. The user's recipient list must not be null, or the loop throws.
     */
    public Number contaMensagensNaoLidas(Usuario usuario) throws DAOException {
        int totalMensagensNaoLidas = 0;
        List<MensagemDestinatario> mensagemDestinatarioList = usuario.getMensagemDestinatarioList();
        for (MensagemDestinatario mensagemDestinatario : mensagemDestinatarioList) {
            if(!mensagemDestinatario.isLida()){
                totalMensagensNaoLidas++;
            }
        }
        return totalMensagensNaoLidas;
    }

    public List getList(String assunto, Date dataInicial, Date dataFinal, long idUsuario, int first, int rowsPg, Class clazz) {
        return null;
    }

    public int getCount(String assunto, Date dataInicial, Date dataFinal, long idUsuario) {
        return 0;
    }

    public SearchReturn getMensagemRecebidaList(String termo, long idUsuarioDestinatario, String remetente, Date dataInicio, Date dataFim, Byte[] idnLida, int first, int rowsPg, Class resultClass) {
        throw new UnsupportedOperationException("Not implemented. Yet!");
    }
}
