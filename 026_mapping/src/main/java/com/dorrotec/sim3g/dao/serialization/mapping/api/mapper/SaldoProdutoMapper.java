/*
 * Serializes SaldoProduto entities to and from the persistence layer's sequential entity streams.
 * write emits the three BigDecimal quantities followed by six reference ids. read consumes the
 * three quantities and readOthers consumes the six references, so write's order must equal read
 * followed by readOthers. Each reference is stored as a long id tagged with the referenced class.
 * On reading it is kept as a bare id on a SaldoProdutoLazy, or turned into an object through the
 * reader for an eager SaldoProduto. createInstance and createLazyInstance supply the empty target
 * that read and readOthers then fill.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.SaldoProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.SaldoProduto;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * Mapper para a classe com.dorrotec.sim3g.entity.api.model.SaldoProduto.
 */
public class SaldoProdutoMapper implements IMapper {

    /**
     * Builds the eager entity with only its key set; the caller then passes it to read and
     * readOthers, which fill the remaining fields in place.
     */
    @Override
    public IPrimaryKey createInstance(long pk) {
        // Instancia a Entidade correta
        IPrimaryKey ipk = new SaldoProduto();
        // Define o PK da Entidade
        ipk.setPK(pk);

        return ipk;
    }

    /**
     * Counterpart for lazy loading: passing the SaldoProdutoLazy returned here to readOthers makes
     * it store the reference ids as plain longs instead of loading the referenced objects.
     */
    @Override
    public ILazy createLazyInstance(long pk) {
        // Instancia a Entidade ILazy correta
        ILazy iLazy = new SaldoProdutoLazy();
        // Define o PK da Entidade
        iLazy.setPK(pk);

        return iLazy;
    }

    /**
     * Reads only the scalar quantities, in the order original, entregue, saldo. The reader is
     * given no field names, so this sequence must stay in step with the first three writes in
     * write; swapping two lines would silently put one amount into another field.
     */
    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // Converte o parametro
        SaldoProduto entity = (SaldoProduto) ipk;

        //original
        entity.setOriginal(reader.readBigDecimal());

        //entregue
        entity.setEntregue(reader.readBigDecimal());

        //saldo
        entity.setSaldo(reader.readBigDecimal());

        return entity;
    }

    /**
     * Reads the six references in the fixed order produto, parceiro, local, unidadeMedida, filial,
     * usuario, which is the order write emits them after the quantities. The lazy or eager choice
     * is made per field from the runtime type of ipk, so all six follow the same branch for a
     * given entity.
     */
    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // Converte o parametro
        SaldoProduto entity = (SaldoProduto) ipk;

        //produto
        if(ipk instanceof ILazy) {
            ((SaldoProdutoLazy)entity).setProduto(reader.readLong());
        } else {
            entity.setProduto((Produto) reader.readObject(Produto.class));
        }

        //parceiro
        if(ipk instanceof ILazy) {
            ((SaldoProdutoLazy)entity).setParceiro(reader.readLong());
        } else {
            entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
        }

        //local
        if(ipk instanceof ILazy) {
            ((SaldoProdutoLazy)entity).setLocal(reader.readLong());
        } else {
            entity.setLocal((Local) reader.readObject(Local.class));
        }

        //unidadeMedida
        if(ipk instanceof ILazy) {
            ((SaldoProdutoLazy)entity).setUnidadeMedida(reader.readLong());
        } else {
            entity.setUnidadeMedida((UnidadeMedida) reader.readObject(UnidadeMedida.class));
        }

        //filial
        if(ipk instanceof ILazy) {
            ((SaldoProdutoLazy)entity).setFilial(reader.readLong());
        } else {
            // filial is typed as Local, so it is read with Local.class, the same class used for
            // the local field above.
            entity.setFilial((Local) reader.readObject(Local.class));
        }

        //usuario
        if(ipk instanceof ILazy) {
            ((SaldoProdutoLazy)entity).setUsuario(reader.readLong());
        } else {
            entity.setUsuario((Usuario) reader.readObject(Usuario.class));
        }

        return entity;
    }

    /**
     * Names the nine persisted fields in the order write emits them: the three quantities, then
     * the six references.
     */
    @Override
    public String[] getFields() throws PersistenceException {
        return new String[]{"original", "entregue", "saldo", "produto", "parceiro", "local", "unidadeMedida", "filial", "usuario"};
    }

    /**
     * Every persisted field is declared as indexed here, the six references included, so this list
     * is the same as getFields.
     */
    @Override
    public String[] getIndexes() {
        return new String[]{"original", "entregue", "saldo", "produto", "parceiro", "local", "unidadeMedida", "filial", "usuario"};    }

    /**
     * Emits the entity in the layout read and readOthers expect. Adding, removing or reordering a
     * write here without the same change in the read methods shifts every later value in the
     * stream.
     */
    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        // Converte o parametro
        SaldoProduto entity = (SaldoProduto) ipk;

        //original
        writer.writeBigDecimal(entity.getOriginal());

        //entregue
        writer.writeBigDecimal(entity.getEntregue());

        //saldo
        writer.writeBigDecimal(entity.getSaldo());

        //produto
        if(entity instanceof SaldoProdutoLazy) {
            // A lazy entity holds only the id, so the id is written directly and getProduto is
            // never called.
            writer.writeLong(Produto.class, ((SaldoProdutoLazy)entity).getIdProduto());
        } else if (entity.getProduto() != null) {
            writer.writeLong(Produto.class, entity.getProduto().getIdProduto());
        } else {
            // A missing reference is written as id 0 rather than skipped, so the stream always
            // carries six longs after the quantities and readOthers stays aligned.
            writer.writeLong(Produto.class, 0);
        }

        //parceiro
        if(entity instanceof SaldoProdutoLazy) {
            writer.writeLong(Parceiro.class, ((SaldoProdutoLazy)entity).getIdParceiro());
        } else if (entity.getParceiro() != null) {
            writer.writeLong(Parceiro.class, entity.getParceiro().getIdParceiro());
        } else {
            writer.writeLong(Parceiro.class, 0);
        }

        //local
        if(entity instanceof SaldoProdutoLazy) {
            writer.writeLong(Local.class, ((SaldoProdutoLazy)entity).getIdLocal());
        } else if (entity.getLocal() != null) {
            writer.writeLong(Local.class, entity.getLocal().getIdLocal());
        } else {
            writer.writeLong(Local.class, 0);
        }

        //unidadeMedida
        if(entity instanceof SaldoProdutoLazy) {
            writer.writeLong(UnidadeMedida.class, ((SaldoProdutoLazy)entity).getIdUnidadeMedida());
        } else if (entity.getUnidadeMedida() != null) {
            writer.writeLong(UnidadeMedida.class, entity.getUnidadeMedida().getIdUnidadeMedida());
        } else {
            writer.writeLong(UnidadeMedida.class, 0);
        }

        //filial
        if(entity instanceof SaldoProdutoLazy) {
            writer.writeLong(Local.class, ((SaldoProdutoLazy)entity).getIdFilial());
        } else if (entity.getFilial() != null) {
            // An eager filial is a Local, so its id comes from getIdLocal and is tagged with
            // Local.class, the same as the local field.
            writer.writeLong(Local.class, entity.getFilial().getIdLocal());
        } else {
            writer.writeLong(Local.class, 0);
        }

        //usuario
        if(entity instanceof SaldoProdutoLazy) {
            writer.writeLong(Usuario.class, ((SaldoProdutoLazy)entity).getIdUsuario());
        } else if (entity.getUsuario() != null) {
            writer.writeLong(Usuario.class, entity.getUsuario().getIdUsuario());
        } else {
            writer.writeLong(Usuario.class, 0);
        }
    }

    /**
     * Returns the same fixed constant on every call; the class does not compute it from the field
     * list, so changing the fields leaves it unchanged.
     */
    @Override
    public long getSignature() {
        return 270118220;
    }

    /**
     * Retorna o tipo da Entidade que é Superior desta
     * @return Caso não tenha retorna null
     */
    @Override
    public Class getParentEntity() {
        return null;
    }

    /**
     * Retorna o campo que a Entidade "filha" possui uma referencia para Entidade Superior
     * @return Caso não tenha retorna 0
     */
    @Override
    public int getParentFieldIndex() {
        // Goes with the null returned by getParentEntity: with no parent there is no referencing
        // field to point to.
        return 0;
    }

}
