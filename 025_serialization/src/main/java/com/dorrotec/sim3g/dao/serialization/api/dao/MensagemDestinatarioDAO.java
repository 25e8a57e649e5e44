/*
 * Serves MensagemDestinatario records through PocketDAO by reading the lists held on Usuario and
 * Mensagem objects; the sent and received searches are not served. The one real lookup is a linear
 * scan of a user's records for a given message.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IMensagemDestinatarioDAO;
import com.dorrotec.sim3g.entity.api.model.Mensagem;
import com.dorrotec.sim3g.entity.api.model.MensagemDestinatario;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.MensagemDestinatarioValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class MensagemDestinatarioDAO extends PocketDAO implements IMensagemDestinatarioDAO {

    /**
     * Builds a new MensagemDestinatarioValidacao on every call.
     */
    @Override
    public EntityValidator getValidador() {
        return new MensagemDestinatarioValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return MensagemDestinatario.class;
    }

    public List findMensagensEnviadasPorUsuario(Usuario idusuario) throws DAOException {
        throw new DAOException("Not implemented,  yet!");
    }

    public List findMensagensEnviadasPorUsuario(Usuario idusuario, Date dataInicial, Date dataFinal, boolean transmitidas, boolean naoTransmitidas) throws DAOException {
        throw new DAOException("Not implemented, yet!");
    }

    /**
     * Hands back the user's recipient list directly, with no filtering, so it can be null when the
     * user has none.
     */
    public List findMensagenDestinatarioPorUsuario(Usuario usuario) throws DAOException {
        return usuario.getMensagemDestinatarioList();
    }

    /**
     * A null user, a null message or a user without a recipient list all give null, the same as no
     * match. Otherwise it returns the first record whose message has the same primary key.
     * Example: records for messages 4 and 7, asked for message 7, give the second record.
     */
    public MensagemDestinatario findMensagemDestinatario(Usuario usuario, Mensagem mensagem) throws DAOException {
        if (mensagem == null || usuario == null) {
            return null;
        }

        List mensagensDest = usuario.getMensagemDestinatarioList();
        if (mensagensDest == null) {
            return null;
        }

        for (Iterator it = mensagensDest.iterator(); it.hasNext();) {
            MensagemDestinatario destinatario = (MensagemDestinatario) it.next();
            // Each record's getMensagem() must be non-null, since the scan calls getPK() on it.
            if (destinatario.getMensagem().getPK() == mensagem.getPK()) {
                return destinatario;
            }
        }
        return null;
    }

    /**
     * Answers straight from the message's own recipient list rather than searching stored data.
     */
    public List findMensagensDestinatariosPorMensagem(Mensagem mensagem) throws DAOException {

        return mensagem.getMensagemDestinatarioList();
    }

    public List buscaMensagemDestinatarioEnviada(Usuario usuario, Date dataInicial, Date dataFinal) throws DAOException {
        throw new UnsupportedOperationException("Not yet implemented!");
    }

    public List buscaMensagemDestinatarioRecebida(Usuario usuario, Date dataInicial, Date dataFinal) throws DAOException {
        throw new UnsupportedOperationException("Not yet implemented!");
    }
}
