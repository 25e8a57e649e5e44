/*
 * Converts Pais entities to and from a sequential record for the persistence layer. The record
 * holds four strings, two flag bytes and the id of the capital Cidade, followed by three
 * one-to-many child lists. read adds nothing, so readOthers consumes the record in write's order.
 * The capital reference follows the lazy/plain split: a raw id on lazy instances and a resolved
 * Cidade otherwise. The child lists go through the reader's and writer's one-to-many calls with
 * this entity as owner, rather than being stored as ids.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PaisLazy;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Conjuge;
import com.dorrotec.sim3g.entity.api.model.Pais;
import com.dorrotec.sim3g.entity.api.model.PessoaFisica;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;

@SuppressWarnings({"unchecked", "rawtypes"})
public class PaisMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new Pais();
        ipk.setPK(pk);
        return ipk;
   }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy ilazy = new PaisLazy();
        ilazy.setPK(pk);
        return ilazy;
   }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

        Pais entity = (Pais) ipk;

        return entity;
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

        Pais entity = (Pais) ipk;

        // Strings come in write's order of sigla, descricao, nacionalidade and codigo; swapping
        // two here alone would put each value into the other field.
        entity.setSigla(reader.readString());
        entity.setDescricao(reader.readString());
        entity.setNacionalidade(reader.readString());
        entity.setCodigo(reader.readString());
        entity.setIdnAtivo(reader.readByte());
        entity.setIdnPadrao(reader.readByte());

        // A lazy target keeps the capital's id; a plain one gets the Cidade object.
        if (ipk instanceof ILazy) {
            ((PaisLazy) entity).setCapitalPais(reader.readLong());
        } else {
            entity.setCapitalPais((Cidade) reader.readObject(Cidade.class));
        }

        // Each list is requested with this entity as owner, the child class and a field name;
        // write passes the same class and name, and Conjuge and PessoaFisica both use
        // paisNacionalidade.
        entity.setUnidadeFederativaList(reader.readOneToManyList(ipk, UnidadeFederativa.class, "pais"));
        entity.setConjugeList(reader.readOneToManyList(ipk, Conjuge.class, "paisNacionalidade"));
        entity.setPessoaFisicaList(reader.readOneToManyList(ipk, PessoaFisica.class, "paisNacionalidade"));

        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[] {"sigla", "descricao", "nacionalidade", "codigo", "idnAtivo", "idnPadrao", "capitalPais", "unidadeFederativaList", "conjugeList", "pessoaFisicaList"};
    }

    // Unlike getFields, this leaves out the three child lists, so only the seven stored values are
    // indexed.
    @Override
    public String[] getIndexes() {
        return new String[] {"sigla", "descricao", "nacionalidade", "codigo", "idnAtivo", "idnPadrao", "capitalPais"};
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {

        Pais entity = (Pais) ipk;

        writer.writeString(entity.getSigla());
        writer.writeString(entity.getDescricao());
        writer.writeString(entity.getNacionalidade());
        writer.writeString(entity.getCodigo());
        writer.writeByte(entity.getIdnAtivo());
        writer.writeByte(entity.getIdnPadrao());
        if (entity instanceof PaisLazy) {
            writer.writeLong(Cidade.class, ((PaisLazy) entity).getIdCapitalPais());
        } else {
            // A missing capital is written as id 0.
            writer.writeLong(Cidade.class, (entity.getCapitalPais() != null ? entity.getCapitalPais().getIdCidade() : 0));
        }

        // Lists are written in the order readOthers reads them: UnidadeFederativa, Conjuge, then
        // PessoaFisica.
        writer.writeOneToManyList(ipk, entity.getUnidadeFederativaList(), UnidadeFederativa.class, "pais");
        writer.writeOneToManyList(ipk, entity.getConjugeList(), Conjuge.class, "paisNacionalidade");
        writer.writeOneToManyList(ipk, entity.getPessoaFisicaList(), PessoaFisica.class, "paisNacionalidade");

    }

    @Override
    public long getSignature() {
        return 4052360052L;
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
