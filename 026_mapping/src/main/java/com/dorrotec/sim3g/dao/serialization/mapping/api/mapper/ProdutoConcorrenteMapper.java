/*
 * Converts ProdutoConcorrente records between the entity model and the persistence reader and
 * writer. createInstance and createLazyInstance build an empty full or lazy instance keyed by pk.
 * write emits ten values in a fixed sequence, and readOthers consumes them in that same sequence,
 * while read consumes nothing. Each of the four references (produto, parceiroConcorrente, marca,
 * cultura) is stored as a long id. That id is resolved to an object on full instances and kept as
 * a bare id on lazy ones.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoConcorrenteLazy;
import com.dorrotec.sim3g.entity.api.model.Marca;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoConcorrente;
import com.dorrotec.sim3g.entity.api.model.VisitaResposta;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;

public class ProdutoConcorrenteMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new ProdutoConcorrente();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new ProdutoConcorrenteLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Returns the entity without reading anything, so every stored value, including the
     * references, is consumed by readOthers.
     */
    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        ProdutoConcorrente entity = (ProdutoConcorrente)ipk;
        return entity;
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        ProdutoConcorrente entity = (ProdutoConcorrente)ipk;
        entity.setIdnAtivo(reader.readByte());
        // Lazy instances take the raw stored id through the lazy setter instead of loading the
        // Produto; full instances get the object from readObject, so only they pull the referenced
        // entity in.
        if (ipk instanceof ILazy) {
            ((ProdutoConcorrenteLazy)entity).setProduto(reader.readLong());
        } else {
            entity.setProduto((Produto) reader.readObject(Produto.class));
        }
        if (ipk instanceof ILazy) {
            ((ProdutoConcorrenteLazy)entity).setParceiroConcorrente(reader.readLong());
        } else {
            entity.setParceiroConcorrente((Parceiro) reader.readObject(Parceiro.class));
        }
        if (ipk instanceof ILazy) {
            ((ProdutoConcorrenteLazy)entity).setMarca(reader.readLong());
        } else {
            entity.setMarca((Marca) reader.readObject(Marca.class));
        }
        // nome sits between marca and cultura because write emits it at the same position; moving
        // either call on its own would shift every later value.
        entity.setNome(reader.readString());
        if (ipk instanceof ILazy) {
            ((ProdutoConcorrenteLazy)entity).setCultura(reader.readLong());
        } else {
            entity.setCultura((Cultura) reader.readObject(Cultura.class));
        }
        entity.setDescricao(reader.readString());
        entity.setCodigo(reader.readString());
        entity.setObservacao(reader.readString());
        // The child list is looked up through the back-reference field name "produtoConcorrente"
        // rather than read as inline values, and it stays last to match writeOneToManyList in
        // write.
        entity.setVisitaRespostaList(reader.readOneToManyList(ipk, VisitaResposta.class, "produtoConcorrente"));
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        // Names follow the exact order used by write and readOthers; keep all three in step when a
        // field is added or moved.
        return new String[] {"idnAtivo", "produto", "parceiroConcorrente", "marca", "nome", "cultura", "descricao", "codigo", "observacao", "visitaRespostaList" };
    }

    @Override
    public String[] getIndexes() {
        // Same names as getFields except visitaRespostaList, which is the one field left out here.
        return new String[] {"idnAtivo", "produto", "parceiroConcorrente", "marca", "nome", "cultura", "descricao", "codigo", "observacao"};
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        ProdutoConcorrente entity = (ProdutoConcorrente)ipk;
        writer.writeByte(entity.getIdnAtivo());
        // A lazy instance already holds only the id, so that id is written directly. A full
        // instance writes the id of its Produto, or 0L when none is set: a Produto with id 42
        // stores 42, and a null Produto stores 0.
        if (entity instanceof ProdutoConcorrenteLazy) {
            writer.writeLong(Produto.class,((ProdutoConcorrenteLazy)entity).getIdProduto());
        } else {
            writer.writeLong(Produto.class,entity.getProduto()!= null ? entity.getProduto().getIdProduto() : 0L);
        }
        if (entity instanceof ProdutoConcorrenteLazy) {
            writer.writeLong(Parceiro.class,((ProdutoConcorrenteLazy)entity).getIdParceiroConcorrente());
        } else {
            writer.writeLong(Parceiro.class,entity.getParceiroConcorrente()!= null ? entity.getParceiroConcorrente().getIdParceiro() : 0L);
        }
        if (entity instanceof ProdutoConcorrenteLazy) {
            writer.writeLong(Marca.class,((ProdutoConcorrenteLazy)entity).getIdMarca());
        } else {
            writer.writeLong(Marca.class,entity.getMarca()!= null ? entity.getMarca().getIdMarca() : 0L);
        }
        writer.writeString(entity.getNome());
        if (entity instanceof ProdutoConcorrenteLazy) {
            writer.writeLong(Cultura.class,((ProdutoConcorrenteLazy)entity).getIdCultura());
        } else {
            writer.writeLong(Cultura.class,entity.getCultura()!= null ? entity.getCultura().getIdCultura() : 0L);
        }
        writer.writeString(entity.getDescricao());
        writer.writeString(entity.getCodigo());
        writer.writeString(entity.getObservacao());
        // Written last, after observacao, which is the position readOthers reads it from.
        writer.writeOneToManyList(ipk, entity.getVisitaRespostaList(), VisitaResposta.class,"produtoConcorrente");
    }

    @Override
    public long getSignature() {
        // Returns a fixed constant that is not derived from getFields, so changing the field list
        // does not change it.
        return 2969605265L;
    }

    @Override
    public Class getParentEntity() {
        // No parent entity is declared for this type, and getParentFieldIndex returns 0 alongside
        // it.
        return null;
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }
}
