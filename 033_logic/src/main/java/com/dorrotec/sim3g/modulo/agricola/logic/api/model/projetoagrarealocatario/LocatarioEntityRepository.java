/*
 * Persists LocatarioEntity objects as ProjetoAgrAreaLocatario records and keeps the owning
 * ProjetoAgrAreaLocacao's locatario list in step. add writes the record by primary key, copies the
 * stored key back into the entity and appends the record to the locacao's list. remove detaches
 * the record from its locacao's list, persists the locacao and then deletes the record. Both use
 * the DAO inherited from EntityRepositoryAgricola for locatarios and a DAOFactory DAO for
 * locacoes.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrarealocatario;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocatario;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.EntityRepositoryAgricola;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.IRepositoryAgricola;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class LocatarioEntityRepository extends EntityRepositoryAgricola<LocatarioEntity, ProjetoAgrAreaLocatario> implements IRepositoryAgricola<LocatarioEntity, ProjetoAgrAreaLocatario>
{
    public LocatarioEntityRepository() throws RepositoryException
    {
        super(ProjetoAgrAreaLocatario.class, new LocatarioEntityFactory());
    }

    @Override
    public void add(LocatarioEntity locatario) throws ValidationException, WSException
    {
        IDAO locatarioDao = this.getDao();
        // A lookup by pk lets an entity that already has a record update it; a null result means a
        // new record is created and filled.
        ProjetoAgrAreaLocatario locatarioEntitdade = (ProjetoAgrAreaLocatario) locatarioDao.findByPk(locatario.getId().longValue());
        if (locatarioEntitdade == null)
        {
            locatarioEntitdade = new ProjetoAgrAreaLocatario();
        }
        locatario.toProjetoAgrAreaLocatario(locatarioEntitdade);
        // The IdnExportadoERP flag is reset to 0 on every save, updates included.
        locatarioEntitdade.setIdnExportadoERP((byte) 0);

        locatarioDao.persist(locatarioEntitdade);

        // Writes back the key the persisted record holds, so the entity's id matches the stored
        // row afterwards.
        locatario.pk = locatarioEntitdade.getPK();

        IDAO locacaoDao = DAOFactory.getDao(ProjetoAgrAreaLocacao.class);
        // Precondition: the entity's locacao is set and its record exists, because both results
        // are dereferenced here and below.
        ProjetoAgrAreaLocacao locacaoEntidade = (ProjetoAgrAreaLocacao) locacaoDao.findByPk(locatario.getLocacao().longValue());
        // A missing list on the locacao is created before the record is appended.
        if (locacaoEntidade.getProjetoAgrAreaLocatarioList() == null)
        {
            locacaoEntidade.setProjetoAgrAreaLocatarioList(new ArrayList<>(1));
        }
        locacaoEntidade.getProjetoAgrAreaLocatarioList().add(locatarioEntitdade);

        locacaoDao.persist(locacaoEntidade);
    }

    @Override
    public void remove(LocatarioEntity locatario) throws RepositoryException
    {
        try
        {
            IDAO locatarioDao = this.getDao();
            ProjetoAgrAreaLocatario locatarioEntitdade = (ProjetoAgrAreaLocatario) locatarioDao.findByPk(locatario.getId().longValue());

            IDAO locacaoDao = DAOFactory.getDao(ProjetoAgrAreaLocacao.class);
            // Unlinking and persisting the locacao before the delete keeps the stored locacao from
            // referring to the removed record; DAO and validation failures become
            // RepositoryException.
            ProjetoAgrAreaLocacao locacaoEntidade = locatarioEntitdade.getProjetoAgrAreaLocacao();
            locacaoEntidade.getProjetoAgrAreaLocatarioList().remove(locatarioEntitdade);
            locacaoDao.persist(locacaoEntidade);

            this.getDao().remove(locatarioEntitdade);
        }
        catch (DAOException e)
        {
            throw new RepositoryException(e);
        }
        catch (ValidationException e)
        {
            throw new RepositoryException(e);
        }
    }
}
