/*
 * Maps a UnidadeFederativa to and from storage, with its values split between read and readOthers.
 * read takes the two strings and four one-to-many lists. readOthers takes the active-flag byte,
 * the code, the Pais and capital Cidade references and four more lists. write emits all fourteen
 * values in that combined order, which is also the order of getFields. References are kept as long
 * ids and are resolved to objects only for a full instance from createInstance, not for a lazy one
 * from createLazyInstance.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.UnidadeFederativaLazy;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.ImpostoProdutoUF;
import com.dorrotec.sim3g.entity.api.model.OperacaoLocal;
import com.dorrotec.sim3g.entity.api.model.OperacaoProdutoUF;
import com.dorrotec.sim3g.entity.api.model.OperacaoUF;
import com.dorrotec.sim3g.entity.api.model.Pais;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;

public class UnidadeFederativaMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new UnidadeFederativa();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new UnidadeFederativaLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
            throws PersistenceException {
        UnidadeFederativa entity = (UnidadeFederativa) ipk;
        entity.setSigla(reader.readString());
        entity.setDescricao(reader.readString());
        // ImpostoProdutoUF is read twice, and the two lists are told apart only by the string
        // argument. Each string must match the one write uses for the same list.
        entity.setImpostoProdutoUFOrigemList(reader.readOneToManyList(ipk, ImpostoProdutoUF.class, "unidadeFedOrigem"));
        entity.setImpostoProdutoUFDestinoList(reader.readOneToManyList(ipk, ImpostoProdutoUF.class, "unidadeFedDestino"));
        // The OperacaoLocal lists are read destino before origem, the reverse of the
        // ImpostoProdutoUF pair. write keeps this same order, so it must not be changed on one
        // side only.
        entity.setOperacaoLocalUFDestinoList(reader.readOneToManyList(ipk, OperacaoLocal.class, "unidadeFedDestino"));
        entity.setOperacaoLocalUFOrigemList(reader.readOneToManyList(ipk, OperacaoLocal.class, "unidadeFedOrigem"));
        return entity;
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
            throws PersistenceException {
        UnidadeFederativa entity = (UnidadeFederativa) ipk;
        // The active flag is a single byte, read with readByte to match the writeByte call in
        // write.
        entity.setIdnAtivo(reader.readByte());
        entity.setCodigo(reader.readString());
        // For a lazy instance the Pais, and below it the capital, are kept as bare ids, and the
        // cast relies on the ILazy instance being a UnidadeFederativaLazy, as createLazyInstance
        // builds. A full instance loads both objects through readObject.
        if (ipk instanceof ILazy)
            ((UnidadeFederativaLazy) entity).setPais(reader.readLong());
        else
            entity.setPais((Pais) reader.readObject(Pais.class));
        if (ipk instanceof ILazy)
            ((UnidadeFederativaLazy) entity).setCapital(reader.readLong());
        else
            entity.setCapital((Cidade) reader.readObject(Cidade.class));
        // These four lists come after the two references. Their strings, which must be used as
        // they stand, have to match the strings given for the same lists in write.
        entity.setCidadeList(reader.readOneToManyList(ipk, Cidade.class, "unidadeFederativa"));
        entity.setOperacaoProdutoUFEmissorList(reader.readOneToManyList(ipk, OperacaoProdutoUF.class, "unidadeFederatiEmissor"));
        entity.setOperacaoUFList(reader.readOneToManyList(ipk, OperacaoUF.class, "unidadeFederativa"));
        entity.setOperacaoProdutoUFRecebedorList(reader.readOneToManyList(ipk, OperacaoProdutoUF.class, "unidadeFederaRecebedor"));
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[]{"sigla", "descricao", "impostoProdutoUFOrigemList", "impostoProdutoUFDestinoList", "operacaoLocalUFDestinoList", "operacaoLocalUFOrigemList", "idnAtivo", "codigo",
                "pais", "capital", "cidadeList", "operacaoProdutoUFEmissorList", "operacaoUFList", "operacaoProdutoUFRecebedorList"};
    }

    @Override
    public String[] getIndexes() {
        // Only the six scalar and reference names are indexed; the eight list fields named in
        // getFields are left out.
        return new String[]{"sigla", "descricao", "idnAtivo", "codigo", "pais", "capital"};
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk)
            throws PersistenceException {
        UnidadeFederativa entity = (UnidadeFederativa) ipk;
        writer.writeString(entity.getSigla());
        writer.writeString(entity.getDescricao());
        writer.writeOneToManyList(ipk, entity.getImpostoProdutoUFOrigemList(), ImpostoProdutoUF.class, "unidadeFedOrigem");
        writer.writeOneToManyList(ipk, entity.getImpostoProdutoUFDestinoList(), ImpostoProdutoUF.class, "unidadeFedDestino");
        writer.writeOneToManyList(ipk, entity.getOperacaoLocalUFDestinoList(), OperacaoLocal.class, "unidadeFedDestino");
        writer.writeOneToManyList(ipk, entity.getOperacaoLocalUFOrigemList(), OperacaoLocal.class, "unidadeFedOrigem");
        writer.writeByte(entity.getIdnAtivo());
        writer.writeString(entity.getCodigo());
        // A lazy entity writes the id it holds, while a full one writes the Pais id, or 0 when
        // Pais is null.
        if (entity instanceof UnidadeFederativaLazy)
            writer.writeLong(Pais.class, ((UnidadeFederativaLazy) entity).getIdPais());
        else
            writer.writeLong(Pais.class, entity.getPais() != null ? entity.getPais().getIdPais() : 0l);
        // The capital is written under the Cidade class. On a full entity the value comes from
        // getIdCidade of the referenced Cidade, or is 0 when there is no capital.
        if (entity instanceof UnidadeFederativaLazy)
            writer.writeLong(Cidade.class, ((UnidadeFederativaLazy) entity).getIdCapital());
        else
            writer.writeLong(Cidade.class, entity.getCapital() != null ? entity.getCapital().getIdCidade() : 0l);
        writer.writeOneToManyList(ipk, entity.getCidadeList(), Cidade.class, "unidadeFederativa");
        writer.writeOneToManyList(ipk, entity.getOperacaoProdutoUFEmissorList(), OperacaoProdutoUF.class, "unidadeFederatiEmissor");
        writer.writeOneToManyList(ipk, entity.getOperacaoUFList(), OperacaoUF.class, "unidadeFederativa");
        writer.writeOneToManyList(ipk, entity.getOperacaoProdutoUFRecebedorList(), OperacaoProdutoUF.class, "unidadeFederaRecebedor");
    }

    @Override
    public long getSignature() {
        return 1019661331l;
    }

    @Override
    public Class getParentEntity() {
        return null;
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }
}
