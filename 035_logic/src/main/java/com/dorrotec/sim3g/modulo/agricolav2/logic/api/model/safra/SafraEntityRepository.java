/*
 * Read-side repository for Safra. Single lookups go through DAOFactory's generic DAO and are
 * turned into SafraEntity by SafraEntityFactory. Listing, counting and current-season lookups cast
 * that DAO to ISafraDAO. Most methods wrap DAOException in RepositoryException. getList and
 * getListCount let DAOException escape unchanged.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.model.safra;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.dao.api.ISafraDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.SafraTO;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.model.safra.querybuilder.SafraQueryBuilder;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.to.ComboTO;

import java.util.Date;
import java.util.List;

public class SafraEntityRepository implements IRepository<SafraEntity> {

    /**
     * Writes are not supported: both add and remove always throw, so callers cannot persist or
     * delete through this repository.
     */
    @Override
    public void add(final SafraEntity entity) throws RepositoryException {
        throw new RepositoryException("Não implementado.");
    }

    @Override
    public void remove(final SafraEntity entity) throws RepositoryException {
        throw new RepositoryException("Não implementado.");
    }

    @Override
    public SafraEntity getByPk(final long pk) throws RepositoryException {

        try {
            // When findByPk yields null, the factory passes that null through, so a missing row
            // comes back as a null entity rather than an exception.
            Safra safra = (Safra) DAOFactory.getDao(Safra.class).findByPk(pk);

            SafraEntityFactory fac = new SafraEntityFactory();

            return fac.createFrom(safra);
        } catch (DAOException ex) {

            throw new RepositoryException(ex);
        }

    }

    @Override
    public SafraEntity get(Identity<SafraEntity> idEntity) throws RepositoryException {
        // A null identity returns null without touching the DAO. Otherwise the identity's long
        // value is looked up by pk.
        return (idEntity == null) ? null : this.getByPk(idEntity.longValue());
    }

    public SafraEntity getEntity(final SafraQueryBuilder query) throws RepositoryException {

        try {
            SafraEntity safra = null;

            // Runs the builder's query object. The result size decides the outcome: 1 row returns
            // an entity; 0 rows returns null; 2 or more rows logs at info level and also returns
            // null. Callers therefore cannot tell "none" from "ambiguous".
            List<Safra> safras = DAOFactory.getDao(Safra.class).execute(query.getQueryObject());

            if (safras.size() == 1) {
                safra = new SafraEntityFactory().createFrom(safras.get(0));
            } else if (safras.size() > 1) {
                Log.getLogger(this.getClass()).info("A busca por Safra retornou mais de um registro.");
            }

            return safra;
        } catch (DAOException ex) {
            throw new RepositoryException(ex);
        }
    }

    public List<ComboTO> getComboTOList(final SafraQueryBuilder query) throws RepositoryException {
        // Delegates to the generic EntityRepository bound to Safra.class, which builds the combo
        // list from the same query builder.
        EntityRepository<SafraEntity> buscar = new EntityRepository<SafraEntity>(Safra.class);

        return buscar.getComboTOList(query);
    }

    public ComboTO getComboTO(Identity<SafraEntity> idSafra)
            throws RepositoryException {

        ComboTO retorno = null;

        // A null id returns null with no DAO call. A pk with no row also returns null. Otherwise
        // the pair holds pk and description.
        if (idSafra != null) {
            try {
                Safra f = (Safra) DAOFactory.getDao(Safra.class).findByPk(idSafra.longValue());

                if (f != null) {
                    retorno = new ComboTO(f.getPK(), f.getDescricao());
                }

            } catch (DAOException ex) {
                throw new RepositoryException(ex);
            }
        }

        return retorno;
    }

    /**
     * Relies on the DAO registered for Safra.class being an ISafraDAO. Any other type fails the
     * cast with ClassCastException. A null result from findSafraCorrenteNoDia becomes a null
     * entity through the factory.
     */
    public SafraEntity buscaSafraVigente(Date data) throws RepositoryException {

        try {
            ISafraDAO dao = (ISafraDAO) DAOFactory.getDao(Safra.class);

            Safra s = dao.findSafraCorrenteNoDia(data);

            return new SafraEntityFactory().createFrom(s);

        } catch (DAOException ex) {
            throw new RepositoryException(ex);
        }

    }

    public List<SafraTO> getList(String termo,
            String descricao,
            Date dataInicioDe,
            Date dataInicioAte,
            Date dataFimDe,
            Date dataFimAte,
            Date encerramentoDe,
            Date encerramentoAte,
            Long ordem,
            Byte[] idnAtivo,
            Byte[] idnSafraEncerrada,
            int first,
            int rowsPg,
            Class clazz)
            throws DAOException {

        // Every filter, first, rowsPg and clazz are forwarded unchanged to ISafraDAO.getList. No
        // null checks or defaults are applied here.
        ISafraDAO dao = (ISafraDAO) DAOFactory.getDao(Safra.class);
        return dao.getList(termo, descricao, dataInicioDe, dataInicioAte, dataFimDe, dataFimAte, encerramentoDe, encerramentoAte, ordem, idnAtivo, idnSafraEncerrada, first, rowsPg, clazz);
    }

    /**
     * Takes the same filters as getList without paging or result class. Both argument lists must
     * stay in step, or the count will not match the listed rows.
     */
    public int getListCount(String termo,
            String descricao,
            Date dataInicioDe,
            Date dataInicioAte,
            Date dataFimDe,
            Date dataFimAte,
            Date encerramentoDe,
            Date encerramentoAte,
            Long ordem,
            Byte[] idnAtivo,
            Byte[] idnSafraEncerrada)
            throws DAOException {

        ISafraDAO dao = (ISafraDAO) DAOFactory.getDao(Safra.class);
        return dao.getCount(termo, descricao, dataInicioDe, dataInicioAte, dataFimDe, dataFimAte, encerramentoDe, encerramentoAte, ordem, idnAtivo, idnSafraEncerrada);
    }
}
