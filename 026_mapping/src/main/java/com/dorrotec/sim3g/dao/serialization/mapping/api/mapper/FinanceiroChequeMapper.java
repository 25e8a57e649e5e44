/*
 * Converts FinanceiroCheque records to and from the persistence layer's sequential field stream.
 * write emits the due date, then three references as long ids, then seven strings with the
 * BigDecimal valor among them. read takes the date and readOthers takes the rest, in that order.
 * createInstance gives a full entity whose references readOthers resolves to Parceiro, Local and
 * Usuario objects, while createLazyInstance gives a FinanceiroChequeLazy that keeps only their
 * ids.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.FinanceiroChequeLazy;
import com.dorrotec.sim3g.entity.api.model.FinanceiroCheque;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;

@SuppressWarnings("all")
public class FinanceiroChequeMapper implements IMapper {

    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new FinanceiroCheque();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new FinanceiroChequeLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Reads only dataVencimento, the first value write emits. It has to be called before
     * readOthers on the same reader.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        FinanceiroCheque entity = (FinanceiroCheque) ipk;
        entity.setDataVencimento(reader.readDate());
        return entity;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        FinanceiroCheque entity = (FinanceiroCheque) ipk;
        // The three references sit between the date and the string fields, matching write. An
        // ILazy here must be a FinanceiroChequeLazy for the cast, and it stores the raw id instead
        // of calling readObject.
        if (ipk instanceof ILazy) {
            ((FinanceiroChequeLazy) entity).setParceiro(reader.readLong());
        } else {
            entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
        }
        if (ipk instanceof ILazy) {
            ((FinanceiroChequeLazy) entity).setLocal(reader.readLong());
        } else {
            entity.setLocal((Local) reader.readObject(Local.class));
        }
        if (ipk instanceof ILazy) {
            ((FinanceiroChequeLazy) entity).setUsuario(reader.readLong());
        } else {
            entity.setUsuario((Usuario) reader.readObject(Usuario.class));
        }
        // Seven strings and one BigDecimal follow in a fixed order. nomeBanco, numeroCheque,
        // numeroAgencia and numeroConta are all strings, so reordering them here would silently
        // shuffle their values instead of failing.
        entity.setNomeBanco(reader.readString());
        entity.setNumeroCheque(reader.readString());
        entity.setNumeroAgencia(reader.readString());
        entity.setNumeroConta(reader.readString());
        entity.setValor(reader.readBigDecimal());
        entity.setRazaoSocialNomeCheque(reader.readString());
        entity.setCpfCnpjCheque(reader.readString());
        entity.setObservacao(reader.readString());
        return entity;
    }

    /**
     * Same order as the stream: dataVencimento belongs to read and the other eleven names to
     * readOthers.
     */
    public String[] getFields() throws PersistenceException {
        return new String[]{"dataVencimento", "parceiro", "local", "usuario", "nomeBanco", "numeroCheque", "numeroAgencia", "numeroConta", "valor", "razaoSocialNomeCheque", "cpfCnpjCheque", "observacao"};
    }

    public String[] getIndexes() {
        return new String[]{"dataVencimento", "parceiro", "local", "usuario", "nomeBanco", "numeroCheque", "numeroAgencia", "numeroConta", "valor", "razaoSocialNomeCheque", "cpfCnpjCheque", "observacao"};
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        FinanceiroCheque entity = (FinanceiroCheque) ipk;
        writer.writeDate(entity.getDataVencimento());
        // A lazy instance writes back its stored ids, while a full one writes each referenced
        // object's id.
        if (entity instanceof FinanceiroChequeLazy) {
            writer.writeLong(Parceiro.class, ((FinanceiroChequeLazy) entity).getIdParceiro());
        } else {
            // Null references are written as 0, so each still occupies one long. A cheque with no
            // Parceiro writes 0 here, and the Local id follows in the next slot.
            writer.writeLong(Parceiro.class, (entity.getParceiro() != null) ? entity.getParceiro().getIdParceiro() : 0);
        }
        if (entity instanceof FinanceiroChequeLazy) {
            writer.writeLong(Local.class, ((FinanceiroChequeLazy) entity).getIdLocal());
        } else {
            writer.writeLong(Local.class, (entity.getLocal() != null) ? entity.getLocal().getIdLocal() : 0);
        }
        if (entity instanceof FinanceiroChequeLazy) {
            writer.writeLong(Usuario.class, ((FinanceiroChequeLazy) entity).getIdUsuario());
        } else {
            writer.writeLong(Usuario.class, (entity.getUsuario() != null) ? entity.getUsuario().getIdUsuario() : 0);
        }
        writer.writeString(entity.getNomeBanco());
        writer.writeString(entity.getNumeroCheque());
        writer.writeString(entity.getNumeroAgencia());
        writer.writeString(entity.getNumeroConta());
        writer.writeBigDecimal(entity.getValor());
        writer.writeString(entity.getRazaoSocialNomeCheque());
        writer.writeString(entity.getCpfCnpjCheque());
        writer.writeString(entity.getObservacao());
    }

    public long getSignature() {
        return 360898426L;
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
