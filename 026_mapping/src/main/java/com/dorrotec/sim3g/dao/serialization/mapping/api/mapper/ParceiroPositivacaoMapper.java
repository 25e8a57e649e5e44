/*
 * Converts ParceiroPositivacao records to and from an entity stream through the IMapper contract.
 * createInstance or createLazyInstance builds an empty object that carries only its key,
 * readOthers fills it from an IEntityReader, and write sends the same values to an IEntityWriter.
 * The six references come first, then three dates and a byte, and readOthers, write and getFields
 * keep that single order, because the stream holds values by position only. A lazy instance keeps
 * each reference as a long id, so it is read and written as plain ids and the referenced objects
 * are not loaded.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ParceiroPositivacaoLazy;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.NotaFiscal;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroPositivacao;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class ParceiroPositivacaoMapper implements IMapper {

    /**
     * Builds a full entity that holds only its key until readOthers fills in the rest.
     */
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new ParceiroPositivacao();
        ipk.setPK(pk);
        return ipk;
    }

    /**
     * Builds the lazy variant, whose reference fields hold ids rather than objects; readOthers and
     * write both handle it as a ParceiroPositivacao.
     */
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new ParceiroPositivacaoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Reads nothing from the stream and returns the same object; every stored value is taken in
     * readOthers.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        ParceiroPositivacao entity = (ParceiroPositivacao) ipk;
        return entity;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        ParceiroPositivacao entity = (ParceiroPositivacao) ipk;
        // The instance type decides how each reference is decoded: a lazy one keeps the raw long
        // id, and any other one gets the object that readObject returns for Parceiro. Each later
        // reference repeats this check, in the same order that write uses.
        if (ipk instanceof ILazy) {
            ((ParceiroPositivacaoLazy) entity).setParceiro(reader.readLong());
        } else {
            entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
        }

        if (ipk instanceof ILazy) {
            ((ParceiroPositivacaoLazy) entity).setLocal(reader.readLong());
        } else {
            entity.setLocal((Local) reader.readObject(Local.class));
        }

        if (ipk instanceof ILazy) {
            ((ParceiroPositivacaoLazy) entity).setPedido(reader.readLong());
        } else {
            entity.setPedido((Pedido) reader.readObject(Pedido.class));
        }

        if (ipk instanceof ILazy) {
            ((ParceiroPositivacaoLazy) entity).setNotaFiscal(reader.readLong());
        } else {
            entity.setNotaFiscal((NotaFiscal) reader.readObject(NotaFiscal.class));
        }

        if (ipk instanceof ILazy) {
            ((ParceiroPositivacaoLazy) entity).setAtendimento(reader.readLong());
        } else {
            entity.setAtendimento((Atendimento) reader.readObject(Atendimento.class));
        }

        if (ipk instanceof ILazy) {
            ((ParceiroPositivacaoLazy) entity).setUsuario(reader.readLong());
        } else {
            entity.setUsuario((Usuario) reader.readObject(Usuario.class));
        }

        // The three dates and the flag byte come after the six references, matching the last four
        // writes in write.
        entity.setDataUltimoPedido(reader.readDate());
        entity.setDataUltimaNotaFiscal(reader.readDate());
        entity.setDataUltimoAtendimento(reader.readDate());
        entity.setIdnPositivado(reader.readByte());
        return entity;
    }

    /**
     * Names the stored values in the exact order that write emits them.
     */
    public String[] getFields() throws PersistenceException {
        return new String[] {"parceiro", "local", "pedido", "notaFiscal", "atendimento", "usuario", "dataUltimoPedido",
                "dataUltimaNotaFiscal", "dataUltimoAtendimento", "idnPositivado"};
    }

    /**
     * Offers every field as an index, using the same list as getFields.
     */
    public String[] getIndexes() {
        return new String[] {"parceiro", "local", "pedido", "notaFiscal", "atendimento", "usuario", "dataUltimoPedido",
                "dataUltimaNotaFiscal", "dataUltimoAtendimento", "idnPositivado"};
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        ParceiroPositivacao entity = (ParceiroPositivacao) ipk;
        // A lazy entity writes the id it already holds, and a full one writes the referenced
        // object's id, or 0 when the reference is null. For example, a full entity with no
        // Parceiro set writes 0 in the first slot.
        if (entity instanceof ParceiroPositivacaoLazy) {
            writer.writeLong(Parceiro.class, ((ParceiroPositivacaoLazy)entity).getIdParceiro());					
        } else {
            writer.writeLong(Parceiro.class, (entity.getParceiro() == null) ? 0 : entity.getParceiro().getIdParceiro());
        }

        if (entity instanceof ParceiroPositivacaoLazy) {
            writer.writeLong(Local.class, ((ParceiroPositivacaoLazy)entity).getIdLocal());					
        } else {
            writer.writeLong(Local.class, (entity.getLocal() == null) ? 0 : entity.getLocal().getIdLocal());
        }

        if (entity instanceof ParceiroPositivacaoLazy) {
            writer.writeLong(Pedido.class, ((ParceiroPositivacaoLazy)entity).getIdPedido());					
        } else {
            writer.writeLong(Pedido.class, (entity.getPedido() == null) ? 0 : entity.getPedido().getIdPedido());
        }

        if (entity instanceof ParceiroPositivacaoLazy) {
            writer.writeLong(NotaFiscal.class, ((ParceiroPositivacaoLazy)entity).getIdNotaFiscal());					
        } else {
            writer.writeLong(NotaFiscal.class, (entity.getNotaFiscal() == null) ? 0 : entity.getNotaFiscal().getIdNotaFiscal());
        }

        if (entity instanceof ParceiroPositivacaoLazy) {
            writer.writeLong(Atendimento.class, ((ParceiroPositivacaoLazy)entity).getIdAtendimento());					
        } else {
            writer.writeLong(Atendimento.class, (entity.getAtendimento() == null) ? 0 : entity.getAtendimento().getIdAtendimento());
        }

        if (entity instanceof ParceiroPositivacaoLazy) {
            writer.writeLong(Usuario.class, ((ParceiroPositivacaoLazy)entity).getIdUsuario());					
        } else {
            writer.writeLong(Usuario.class, (entity.getUsuario() == null) ? 0 : entity.getUsuario().getIdUsuario());
        }

        writer.writeDate(entity.getDataUltimoPedido());
        writer.writeDate(entity.getDataUltimaNotaFiscal());
        writer.writeDate(entity.getDataUltimoAtendimento());
        writer.writeByte(entity.getIdnPositivado());
    }

    /**
     * Fixed value that this mapper reports to the persistence layer.
     */
    public long getSignature() {
        return 2376958397L;
    }

    /**
     * There is no parent entity, and getParentFieldIndex returns 0 to go with this.
     */
    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }

}
