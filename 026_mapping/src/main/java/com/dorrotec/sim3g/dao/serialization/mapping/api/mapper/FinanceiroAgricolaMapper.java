/*
 * Converts FinanceiroAgricola records to and from the persistence layer's sequential field stream.
 * write emits sglTipoFinancAgricola, four BigDecimal amounts, a date and then six references as
 * long ids. read consumes the first string and readOthers the rest, in that order, so the three
 * methods must stay aligned. A FinanceiroAgricolaLazy made by createLazyInstance keeps the bare
 * reference ids, while a full FinanceiroAgricola from createInstance gets objects back from the
 * reader. getFields and getIndexes name the same twelve fields in stream order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.FinanceiroAgricolaLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.FinanceiroAgricola;

@SuppressWarnings("all")
public class FinanceiroAgricolaMapper implements IMapper {

    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new FinanceiroAgricola();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new FinanceiroAgricolaLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Reads only the leading string. It has to be called before readOthers on the same reader,
     * because write puts sglTipoFinancAgricola first in the stream.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        FinanceiroAgricola entity = (FinanceiroAgricola) ipk;
        entity.setSglTipoFinancAgricola(reader.readString());
        return entity;
    }

    /**
     * Continues where read stopped: the four amounts, the date, and then the six references, in
     * the order write emits them.
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        FinanceiroAgricola entity = (FinanceiroAgricola) ipk;
        entity.setQuantidadeEntregue(reader.readBigDecimal());
        entity.setValorUnitario(reader.readBigDecimal());
        entity.setValorTotal(reader.readBigDecimal());
        entity.setValorTaxaArmazenagem(reader.readBigDecimal());
        entity.setDataReferencia(reader.readDate());
        // Each of these six checks works per reference. An ILazy instance, which must be a
        // FinanceiroAgricolaLazy for the cast, receives the raw long id. A full instance receives
        // the object that readObject builds for that class.
        if (ipk instanceof ILazy) {
            ((FinanceiroAgricolaLazy) entity).setParceiro(reader.readLong());
        } else {
            entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
        }
        if (ipk instanceof ILazy) {
            ((FinanceiroAgricolaLazy) entity).setLocal(reader.readLong());
        } else {
            entity.setLocal((Local) reader.readObject(Local.class));
        }
        if (ipk instanceof ILazy) {
            ((FinanceiroAgricolaLazy) entity).setUsuario(reader.readLong());
        } else {
            entity.setUsuario((Usuario) reader.readObject(Usuario.class));
        }
        if (ipk instanceof ILazy) {
            ((FinanceiroAgricolaLazy) entity).setCultura(reader.readLong());
        } else {
            entity.setCultura((Cultura) reader.readObject(Cultura.class));
        }
        // Two references share UnidadeMedida as their type, so only their position tells them
        // apart. Swapping this block with the next would silently exchange the quantity unit and
        // the unit-price unit.
        if (ipk instanceof ILazy) {
            ((FinanceiroAgricolaLazy) entity).setUnidadeMedidaQuantidade(reader.readLong());
        } else {
            entity.setUnidadeMedidaQuantidade((UnidadeMedida) reader.readObject(UnidadeMedida.class));
        }
        if (ipk instanceof ILazy) {
            ((FinanceiroAgricolaLazy) entity).setUnidadeMedidaVlrUnitario(reader.readLong());
        } else {
            entity.setUnidadeMedidaVlrUnitario((UnidadeMedida) reader.readObject(UnidadeMedida.class));
        }
        return entity;
    }

    /**
     * Names are in stream order: the first belongs to read and the other eleven to readOthers.
     */
    public String[] getFields() throws PersistenceException {
        return new String[]{"sglTipoFinancAgricola", "quantidadeEntregue", "valorUnitario", "valorTotal", "valorTaxaArmazenagem", "dataReferencia", "parceiro", "local", "usuario", "cultura", "unidadeMedidaQuantidade", "unidadeMedidaVlrUnitario"};
    }

    public String[] getIndexes() {
        return new String[]{"sglTipoFinancAgricola", "quantidadeEntregue", "valorUnitario", "valorTotal", "valorTaxaArmazenagem", "dataReferencia", "parceiro", "local", "usuario", "cultura", "unidadeMedidaQuantidade", "unidadeMedidaVlrUnitario"};
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        FinanceiroAgricola entity = (FinanceiroAgricola) ipk;
        writer.writeString(entity.getSglTipoFinancAgricola());
        writer.writeBigDecimal(entity.getQuantidadeEntregue());
        writer.writeBigDecimal(entity.getValorUnitario());
        writer.writeBigDecimal(entity.getValorTotal());
        writer.writeBigDecimal(entity.getValorTaxaArmazenagem());
        writer.writeDate(entity.getDataReferencia());
        // A lazy instance writes back the ids it was loaded with, without resolving the referenced
        // objects.
        if (entity instanceof FinanceiroAgricolaLazy) {
            writer.writeLong(Parceiro.class, ((FinanceiroAgricolaLazy) entity).getIdParceiro());
        } else {
            // A null reference is written as id 0, which keeps one long in its slot. For example,
            // an entry with no Parceiro writes 0 here, and the Local id still lands in the next
            // slot where readOthers expects it.
            writer.writeLong(Parceiro.class, (entity.getParceiro() != null) ? entity.getParceiro().getIdParceiro() : 0);
        }
        if (entity instanceof FinanceiroAgricolaLazy) {
            writer.writeLong(Local.class, ((FinanceiroAgricolaLazy) entity).getIdLocal());
        } else {
            writer.writeLong(Local.class, (entity.getLocal() != null) ? entity.getLocal().getIdLocal() : 0);
        }
        if (entity instanceof FinanceiroAgricolaLazy) {
            writer.writeLong(Usuario.class, ((FinanceiroAgricolaLazy) entity).getIdUsuario());
        } else {
            writer.writeLong(Usuario.class, (entity.getUsuario() != null) ? entity.getUsuario().getIdUsuario() : 0);
        }
        if (entity instanceof FinanceiroAgricolaLazy) {
            writer.writeLong(Cultura.class, ((FinanceiroAgricolaLazy) entity).getIdCultura());
        } else {
            writer.writeLong(Cultura.class, (entity.getCultura() != null) ? entity.getCultura().getIdCultura() : 0);
        }
        if (entity instanceof FinanceiroAgricolaLazy) {
            writer.writeLong(UnidadeMedida.class, ((FinanceiroAgricolaLazy) entity).getIdUnidadeMedidaQuantidade());
        } else {
            writer.writeLong(UnidadeMedida.class, (entity.getUnidadeMedidaQuantidade() != null) ? entity.getUnidadeMedidaQuantidade().getIdUnidadeMedida() : 0);
        }
        if (entity instanceof FinanceiroAgricolaLazy) {
            writer.writeLong(UnidadeMedida.class, ((FinanceiroAgricolaLazy) entity).getIdUnidadeMedidaVlrUnitario());
        } else {
            writer.writeLong(UnidadeMedida.class, (entity.getUnidadeMedidaVlrUnitario() != null) ? entity.getUnidadeMedidaVlrUnitario().getIdUnidadeMedida() : 0);
        }
    }

    public long getSignature() {
        return 686083719L;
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
