/*
 * Turns a ContatoPessoaImagemEntity into a stored ContatoPessoaImagem record and back, fetching
 * the DAO from DAOFactory on each call. add works as an upsert keyed by the entity id, and remove
 * deletes by id. The two getters look up a record by contato id instead. add and remove wrap DAO
 * and validation failures in RepositoryException, while the getters let their exceptions through
 * unchanged.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.dao.api.IContatoPessoaImagemDAO;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaImagem;
import com.dorrotec.validation.api.exception.ValidationException;

/**
 * {@code ContatoPessoaImagemEntityRepository} é um Repository responsável por persistir {@link ContatoPessoaImagemEntity}.
 */
public class ContatoPessoaImagemEntityRepository extends EntityRepository<ContatoPessoaImagemEntity> implements IRepository<ContatoPessoaImagemEntity> {

    public ContatoPessoaImagemEntityRepository() throws RepositoryException {
        // Binds the base EntityRepository to the stored ContatoPessoaImagem type and gives it the
        // entity factory it uses.
        super(ContatoPessoaImagem.class, new ContatoPessoaImagemEntityFactory());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void add(final ContatoPessoaImagemEntity entity) throws RepositoryException {
        try {
            IContatoPessoaImagemDAO dao = (IContatoPessoaImagemDAO) DAOFactory.getDao(ContatoPessoaImagem.class);

            // If no record matches the entity id, a fresh instance is filled in instead, so the
            // same call both inserts and updates.
            ContatoPessoaImagem contatoPessoaImagem = (ContatoPessoaImagem) dao.findByPk(entity.getId().longValue());
            if (contatoPessoaImagem == null) {
                contatoPessoaImagem = new ContatoPessoaImagem();
            }

            entity.toContatoPessoaImagem(contatoPessoaImagem);
            dao.persist(contatoPessoaImagem);
            // Copies the key back after persist so the caller's entity carries the key of the
            // record that was actually written, including a newly created one.
            entity.pk = contatoPessoaImagem.getPK();
        } catch (DAOException e) {
            // Both catches wrap the error so that callers of add only have to handle
            // RepositoryException.
            throw new RepositoryException(e);
        } catch (ValidationException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * Remove a imagem pelo id informado, se existir.
     *
     * @param id ID da imagem
     * @throws RepositoryException
     */
    public void remove(final long id) throws RepositoryException {
        try {
            IContatoPessoaImagemDAO dao = (IContatoPessoaImagemDAO) DAOFactory.getDao(ContatoPessoaImagem.class);
            ContatoPessoaImagem contatoPessoaImagem = (ContatoPessoaImagem) dao.findByPk(id);
            // An unknown id is a no-op rather than an error.
            if (contatoPessoaImagem != null) {
                dao.remove(contatoPessoaImagem);
            }
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * Obtem a imagem do contato
     *
     * @param idContato ID do ContatoPessoa
     * @return byte[] da imagem, ou null se não houver imagem
     * @throws Exception
     */
    public byte[] getImagemContato(final Long idContato) throws Exception {
        try {
            IContatoPessoaImagemDAO dao = (IContatoPessoaImagemDAO) DAOFactory.getDao(ContatoPessoaImagem.class);
            // The lookup uses the contato id, not the image key that remove and add use.
            ContatoPessoaImagem cpi = dao.getImagemContato(idContato);

            // Returns null when the contato has no image record.
            return cpi != null ? cpi.getImagem() : null;

        } catch (DAOException e) {
            // Unlike add and remove, these catches rethrow as is, so callers see the DAO exception
            // rather than a RepositoryException.
            throw e;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Obtem o contato pessoa imagem do contato
     *
     * @param idContato ID do ContatoPessoa
     * @return ContatoPessoaImagem do contato
     * @throws Exception
     */
    public ContatoPessoaImagem getContatoPessoaImagem(Identity<ContatoEntity> idContato) throws Exception {
        try {
            IContatoPessoaImagemDAO dao = (IContatoPessoaImagemDAO) DAOFactory.getDao(ContatoPessoaImagem.class);
            // Same DAO query as getImagemContato, but returns the whole record rather than only
            // its bytes.
            ContatoPessoaImagem cpi = dao.getImagemContato(idContato.longValue());
            return cpi;

        } catch (DAOException e) {
            throw e;
        } catch (Exception e) {
            throw e;
        }
    }

}
