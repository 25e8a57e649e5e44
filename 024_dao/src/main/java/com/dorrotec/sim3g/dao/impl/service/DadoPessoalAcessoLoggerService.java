/*
 * Writes a personal-data access log recording who accessed which entity ids, and when. The
 * single-id overload wraps its id in a list, and the list overload wraps that in a map, so both
 * end up in the map overload. That overload resolves the user, skips empty input and opens a
 * transaction only if none is already open before calling persistAcessoLog. persistAcessoLog
 * writes one DadoPessoalAcesso header row, then one DadoPessoalAcessoIds row per id, each pointing
 * back to the header.
 */
package com.dorrotec.sim3g.dao.impl.service;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IDadoPessoalAcessoDAO;
import com.dorrotec.sim3g.dao.api.IDadoPessoalAcessoIdsDAO;
import com.dorrotec.sim3g.dao.api.service.IDadoPessoalAcessoLoggerService;
import com.dorrotec.sim3g.entity.api.model.DadoPessoalAcesso;
import com.dorrotec.sim3g.entity.api.model.DadoPessoalAcessoIds;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.validation.api.exception.ValidationException;

import java.security.InvalidParameterException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DadoPessoalAcessoLoggerService implements IDadoPessoalAcessoLoggerService {

    @Override
    public void gravarAcessoLog(Usuario usuarioAcesso, String entidade, Long id) throws Exception {
        // A null id is added as is, not filtered out.
        List<Long> ids = new ArrayList<Long>(1);
        ids.add(id);

        this.gravarAcessoLog(usuarioAcesso, entidade, ids);
    }

    @Override
    public void gravarAcessoLog(Usuario usuarioAcesso, String entidade, List<Long> ids) throws Exception {
        // If ids is empty, the map still has one entry, so the empty check further down does not
        // stop it and only the header row gets written.
        Map<String, List<Long>> idsPorEntidadeAcessada = new HashMap<String, List<Long>>();
        idsPorEntidadeAcessada.put(entidade, ids);

        this.gravarAcessoLog(usuarioAcesso, idsPorEntidadeAcessada);
    }

    @Override
    public void gravarAcessoLog(Usuario usuarioAcesso, Map<String, List<Long>> idsPorEntidadeAcessada) throws Exception {
        // On Android a null user falls back to the thread-local user; on other platforms a null
        // user stays null.
        final IAmbienteService ambiente = ServiceManager.get(IAmbienteService.class);
        if (usuarioAcesso == null && ambiente.isAndroid())
            usuarioAcesso = Sim3gThreadLocal.getUnsafeUsuario();

        // A missing user is only logged, not propagated. The exception is thrown and caught on the
        // spot so the log entry carries a stack trace, and nothing is written.
        if (usuarioAcesso == null) {
            try {
                throw new InvalidParameterException("Usuario acesso não pode ser nulo");
            } catch (final Exception e) {
                Log.getLogger().error("Usuario para Log LGPD não pode ser nulo", e);
            }
        } else if (idsPorEntidadeAcessada.isEmpty()) {
            return;
        } else {
            // Only manage the transaction when no outer transaction is already open
            boolean isParentTransaction = !DAOFactory.getFactory().hasTransaction();

            // Example: if a caller already holds an open transaction, isParentTransaction is
            // false, so the rows join that transaction and the caller decides whether to commit or
            // roll back.
            try {
                if (isParentTransaction) {
                    DAOFactory.getFactory().beginTransaction();
                }

                this.persistAcessoLog(usuarioAcesso, idsPorEntidadeAcessada);

                if (isParentTransaction) {
                    DAOFactory.getFactory().commitTransaction();
                }
            } catch (Exception e) {
                if (isParentTransaction) {
                    DAOFactory.getFactory().rollBackTransaction();
                }

                // The caught exception is rethrown after any rollback, so callers still see the
                // persistence failure.
                throw e;
            }
        }
    }

    /**
     * The header is persisted before the child rows because each child row references it through
     * setDadoPessoalAcesso.
     */
    private void persistAcessoLog(Usuario usuarioAcesso, Map<String, List<Long>> idsPorEntidadeAcessada) throws DAOException, ValidationException {
        IDadoPessoalAcessoDAO dpaDAO = (IDadoPessoalAcessoDAO) DAOFactory.getDao(DadoPessoalAcesso.class);
        IDadoPessoalAcessoIdsDAO dpaiDAO = (IDadoPessoalAcessoIdsDAO) DAOFactory.getDao(DadoPessoalAcessoIds.class);
        Date data = new Date();
        // Date and time come from the same Date instance, so dataAcesso and the HH:mm:ss string
        // (for example 14:05:09) in horaAcesso describe one instant.
        String hora = new SimpleDateFormat("HH:mm:ss").format(data);

        DadoPessoalAcesso dpa = new DadoPessoalAcesso();
        dpa.setUsuario(usuarioAcesso);
        dpa.setDataAcesso(data);
        dpa.setHoraAcesso(hora);
        dpaDAO.persist(dpa);

        // Child rows are written entity by entity in the map's iteration order; for example,
        // {A:[1,2], B:[7]} yields three rows that share one header.
        for (Map.Entry<String, List<Long>> entry : idsPorEntidadeAcessada.entrySet()) {
            String entidade = entry.getKey();
            List<Long> ids = entry.getValue();
            for (Long id : ids) {
                DadoPessoalAcessoIds dpai = new DadoPessoalAcessoIds();
                dpai.setDadoPessoalAcesso(dpa);
                dpai.setEntidade(entidade);
                dpai.setIdEntidade(id);
                dpaiDAO.persist(dpai);
            }
        }

    }

}
