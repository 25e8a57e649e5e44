/*
 * Converts HomologacaoProduto entities to and from a sequential record: seven references stored as
 * long ids, then the list of HomologacaoProdutoVisita children, then ten plain values. read
 * restores the references and the child list, and readOthers restores the plain values. write
 * emits everything in that same order, so read must run before readOthers on a given reader. A
 * lazy instance keeps each reference as a bare id, while a full instance receives the object from
 * readObject. The child list goes through the reader and writer together with the child class and
 * the field name "homologacaoProduto".
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.HomologacaoProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.HomologacaoProduto;
import com.dorrotec.sim3g.entity.api.model.HomologacaoProdutoVisita;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoHomologacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class HomologacaoProdutoMapper implements IMapper {

    /**
     * Creates a full entity holding only the key; read and readOthers fill it afterwards.
     */
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new HomologacaoProduto();
        ipk.setPK(pk);
        return ipk;
    }

    /**
     * Lazy counterpart of createInstance; its references are later set as bare ids.
     */
    public ILazy createLazyInstance(long pk) {
        ILazy ilzy = new HomologacaoProdutoLazy();
        ilzy.setPK(pk);
        return ilzy;
    }

    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        HomologacaoProduto entidade = (HomologacaoProduto)ipk;

        // The lazy branch stores the raw id, so a lazy instance must be a HomologacaoProdutoLazy
        // or the cast throws ClassCastException. The same check repeats for all seven references,
        // in the order write stores them.
        if(ipk instanceof ILazy) {
            ((HomologacaoProdutoLazy) entidade).setAtendimento(reader.readLong());
        } else {
            entidade.setAtendimento((Atendimento)reader.readObject(Atendimento.class));
        }

        if(ipk instanceof ILazy) {
            ((HomologacaoProdutoLazy) entidade).setParceiro(reader.readLong());
        } else {
            entidade.setParceiro((Parceiro)reader.readObject(Parceiro.class));
        }

        if(ipk instanceof ILazy) {
            ((HomologacaoProdutoLazy) entidade).setLocal(reader.readLong());
        } else {
            entidade.setLocal((Local)reader.readObject(Local.class));
        }

        if(ipk instanceof ILazy) {
            ((HomologacaoProdutoLazy) entidade).setContatoPessoa(reader.readLong());
        } else {
            entidade.setContatoPessoa((ContatoPessoa)reader.readObject(ContatoPessoa.class));
        }

        if(ipk instanceof ILazy) {
            ((HomologacaoProdutoLazy) entidade).setProduto(reader.readLong());
        } else {
            entidade.setProduto((Produto)reader.readObject(Produto.class));
        }

        if(ipk instanceof ILazy) {
            ((HomologacaoProdutoLazy) entidade).setUsuario(reader.readLong());
        } else {
            entidade.setUsuario((Usuario)reader.readObject(Usuario.class));
        }

        if(ipk instanceof ILazy) {
            ((HomologacaoProdutoLazy) entidade).setTipoSituacaoHomologacao(reader.readLong());
        } else {
            entidade.setTipoSituacaoHomologacao((TipoSituacaoHomologacao)reader.readObject(TipoSituacaoHomologacao.class));
        }

        // The child list is read for both lazy and full instances, with the owning entity, the
        // child class and the field name "homologacaoProduto". It must come after the seven
        // references because write stores it at that position.
        entidade.setHomologacaoProdutoVisitaList(reader.readOneToManyList(ipk, HomologacaoProdutoVisita.class, "homologacaoProduto"));

        return entidade;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        HomologacaoProduto entidade = (HomologacaoProduto)ipk;
        // Starts right after the child list that read consumed, so calling it before read would
        // assign values to the wrong fields.
        entidade.setNumeroHomologacao(reader.readString());
        entidade.setFrota(reader.readString());
        entidade.setModelo(reader.readString());
        entidade.setObjetivo(reader.readString());
        // Dates alternate with strings here, so each position must use the same kind of call as
        // the writer: readDate for dataCadastro and dataFinalizado, readString for the other
        // eight.
        entidade.setDataCadastro(reader.readDate());
        entidade.setHoraCadastro(reader.readString());
        entidade.setDataFinalizado(reader.readDate());
        entidade.setHoraFinalizado(reader.readString());
        entidade.setAvaliacao(reader.readString());
        entidade.setSglOrigemHomologacao(reader.readString());

        return entidade;
    }

    public String[] getFields() throws PersistenceException {
        // Eighteen names in storage order, with the child list at position eight, between the
        // references and the plain values.
        return new String[]{"atendimento","parceiro","local","contatoPessoa","produto","usuario","tipoSituacaoHomologacao","homologacaoProdutoVisitaList","numeroHomologacao","frota","modelo","objetivo","dataCadastro","horaCadastro","dataFinalizado","horaFinalizado","avaliacao","sglOrigemHomologacao"};
    }

    public String[] getIndexes() {
        // Same as getFields minus homologacaoProdutoVisitaList, which gives seventeen names; the
        // child list is the only field left out.
        return new String[]{"atendimento","parceiro","local","contatoPessoa","produto","usuario","tipoSituacaoHomologacao","numeroHomologacao","frota","modelo","objetivo","dataCadastro","horaCadastro","dataFinalizado","horaFinalizado","avaliacao","sglOrigemHomologacao"};
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        HomologacaoProduto entidade = (HomologacaoProduto)ipk;

        // A lazy instance writes the id it holds, while a full instance writes the id of the
        // referenced object.
        if(entidade instanceof HomologacaoProdutoLazy) {
            writer.writeLong(Atendimento.class, ((HomologacaoProdutoLazy) entidade).getIdAtendimento());
        } else {
            // A null reference becomes 0; for example an entity with no atendimento writes 0,
            // while one whose atendimento's getIdAtendimento returns 7 writes 7.
            writer.writeLong(Atendimento.class, entidade.getAtendimento() != null ? entidade.getAtendimento().getIdAtendimento() : 0);
        }

        if(entidade instanceof HomologacaoProdutoLazy) {
            writer.writeLong(Parceiro.class, ((HomologacaoProdutoLazy) entidade).getIdParceiro());
        } else {
            writer.writeLong(Parceiro.class, entidade.getParceiro() != null ? entidade.getParceiro().getIdParceiro() : 0);
        }

        if(entidade instanceof HomologacaoProdutoLazy) {
            writer.writeLong(Local.class, ((HomologacaoProdutoLazy) entidade).getIdLocal());
        } else {
            writer.writeLong(Local.class, entidade.getLocal() != null ? entidade.getLocal().getIdLocal() : 0);
        }

        if(entidade instanceof HomologacaoProdutoLazy) {
            writer.writeLong(ContatoPessoa.class, ((HomologacaoProdutoLazy) entidade).getIdContatoPessoa());
        } else {
            writer.writeLong(ContatoPessoa.class, entidade.getContatoPessoa() != null ? entidade.getContatoPessoa().getIdContatoPessoa() : 0);
        }

        if(entidade instanceof HomologacaoProdutoLazy) {
            writer.writeLong(Produto.class, ((HomologacaoProdutoLazy) entidade).getIdProduto());
        } else {
            writer.writeLong(Produto.class, entidade.getProduto() != null ? entidade.getProduto().getIdProduto() : 0);
        }

        if(entidade instanceof HomologacaoProdutoLazy) {
            writer.writeLong(Usuario.class, ((HomologacaoProdutoLazy) entidade).getIdUsuario());
        } else {
            writer.writeLong(Usuario.class, entidade.getUsuario() != null ? entidade.getUsuario().getIdUsuario() : 0);
        }

        if(entidade instanceof HomologacaoProdutoLazy) {
            writer.writeLong(TipoSituacaoHomologacao.class, ((HomologacaoProdutoLazy) entidade).getIdTipoSituacaoHomologacao());
        } else {
            writer.writeLong(TipoSituacaoHomologacao.class, entidade.getTipoSituacaoHomologacao() != null ? entidade.getTipoSituacaoHomologacao().getIdTipoSituacaoHomologacao() : 0);
        }

        // Written between the references and the plain values, the same position read uses, with
        // the same child class and field name.
        writer.writeOneToManyList(ipk, entidade.getHomologacaoProdutoVisitaList(), HomologacaoProdutoVisita.class, "homologacaoProduto");

        // The ten plain values follow in the order readOthers consumes them; changing the order on
        // one side only shifts every later field.
        writer.writeString(entidade.getNumeroHomologacao());
        writer.writeString(entidade.getFrota());
        writer.writeString(entidade.getModelo());
        writer.writeString(entidade.getObjetivo());
        writer.writeDate(entidade.getDataCadastro());
        writer.writeString(entidade.getHoraCadastro());
        writer.writeDate(entidade.getDataFinalizado());
        writer.writeString(entidade.getHoraFinalizado());
        writer.writeString(entidade.getAvaliacao());
        writer.writeString(entidade.getSglOrigemHomologacao());
    }

    public long getSignature() {
        // Returns the same constant on every call, independent of the entity.
        return 2849674457L;
    }

    public Class getParentEntity() {
        // Returns null, and getParentFieldIndex returns 0.
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }
}
