/*
 * Converts ProdutoValidade entities to and from a field stream. read takes only the leading
 * quantidade value. readOthers continues with three references (produto, local, parceiro), then
 * diasAviso, three dates and two byte flags. write emits all ten fields in that order, and
 * getFields lists them in that order. Lazy instances get long ids for the references, and full
 * instances get resolved entities.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoValidadeLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoValidade;

public class ProdutoValidadeMapper implements IMapper {

	/**
	 * Returns a full entity with only its primary key set.
	 */
	public IPrimaryKey createInstance(long pk) {
		
		IPrimaryKey ipk = new ProdutoValidade();
		ipk.setPK(pk);

		return ipk;
		
	}

	/**
	 * Returns the lazy variant, which stores references as ids.
	 */
	public ILazy createLazyInstance(long pk) {
		
		ILazy ilz = new ProdutoValidadeLazy();
		ilz.setPK(pk);
		
		return ilz;
		
	}
	
	/**
	 * Reads just the first field, quantidade, as a BigDecimal. All remaining fields are left for
	 * readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

		ProdutoValidade mobj = (ProdutoValidade)ipk;

		mobj.setQuantidade(reader.readBigDecimal());

		return mobj;
		
	}

	/**
	 * Must run after read, because it expects the stream to sit at the second field. It reads the
	 * three references (long ids for ILazy targets, otherwise resolved objects), then diasAviso,
	 * dataValidade, dataAviso and dataPosicao, and finally the two flags.
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey iKey) throws PersistenceException {

		ProdutoValidade mobj = (ProdutoValidade) iKey;
						
		if(iKey instanceof ILazy) {
			
			((ProdutoValidadeLazy)mobj).setProduto(reader.readLong());
			
		} else {

			mobj.setProduto((Produto)reader.readObject(Produto.class));
			
		}
		
						
		if(iKey instanceof ILazy) {
			
			((ProdutoValidadeLazy)mobj).setLocal(reader.readLong());
			
		} else {

			mobj.setLocal((Local)reader.readObject(Local.class));
			
		}
		
						
		if(iKey instanceof ILazy) {
			
			((ProdutoValidadeLazy)mobj).setParceiro(reader.readLong());
			
		} else {

			mobj.setParceiro((Parceiro)reader.readObject(Parceiro.class));
			
		}
		
		mobj.setDiasAviso(reader.readBigDecimal());

		mobj.setDataValidade(reader.readDate());

		mobj.setDataAviso(reader.readDate());

		mobj.setDataPosicao(reader.readDate());

		mobj.setIdnExportadoErp(reader.readByte());

		mobj.setIdnNotificado(reader.readByte());

		return mobj;
		
	}

	/**
	 * Lists the ten names in stream order: quantidade from read, followed by the nine fields from
	 * readOthers.
	 */
	public String[] getFields() throws PersistenceException {

		return new String[] {

			"quantidade"
			, "produto"
			, "local"
			, "parceiro"
			, "diasAviso"
			, "dataValidade"
			, "dataAviso"
			, "dataPosicao"
			, "idnExportadoErp"
			, "idnNotificado"
		};

	}

	/**
	 * Returns the same ten names as getFields.
	 */
	public String[] getIndexes() {

		return new String[] {

			"quantidade"
			, "produto"
			, "local"
			, "parceiro"
			, "diasAviso"
			, "dataValidade"
			, "dataAviso"
			, "dataPosicao"
			, "idnExportadoErp"
			, "idnNotificado"
		};

	}

	/**
	 * Writes the fields in getFields order, so quantidade comes first, as read expects. Each
	 * reference is written as the stored id for a lazy instance, or as the linked entity's id (0
	 * if null) for a full instance.
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {

		ProdutoValidade mobj = (ProdutoValidade)ipk;

		writer.writeBigDecimal(mobj.getQuantidade());

		if(mobj instanceof ProdutoValidadeLazy) {
			writer.writeLong(Produto.class, ((ProdutoValidadeLazy)mobj).getIdProduto());
		} else {
			writer.writeLong(Produto.class, ((mobj.getProduto() != null) ? mobj.getProduto().getIdProduto() : 0));
		}
		
		if(mobj instanceof ProdutoValidadeLazy) {
			writer.writeLong(Local.class, ((ProdutoValidadeLazy)mobj).getIdLocal());
		} else {
			writer.writeLong(Local.class, ((mobj.getLocal() != null) ? mobj.getLocal().getIdLocal() : 0));
		}
		
		if(mobj instanceof ProdutoValidadeLazy) {
			writer.writeLong(Parceiro.class, ((ProdutoValidadeLazy)mobj).getIdParceiro());
		} else {
			writer.writeLong(Parceiro.class, ((mobj.getParceiro() != null) ? mobj.getParceiro().getIdParceiro() : 0));
		}
		
		// The scalar tail follows the same order that readOthers uses: BigDecimal, then three
		// dates, then two bytes.
		writer.writeBigDecimal(mobj.getDiasAviso());

		writer.writeDate(mobj.getDataValidade());

		writer.writeDate(mobj.getDataAviso());

		writer.writeDate(mobj.getDataPosicao());

		writer.writeByte(mobj.getIdnExportadoErp());

		writer.writeByte(mobj.getIdnNotificado());

	}

	public long getSignature() {
		
		// 3732800688 is larger than Integer.MAX_VALUE, so the L suffix is required for the
		// literal.
		return 3732800688L;
		
	}

	/**
	 * Returns null, so no parent entity is declared.
	 */
	@SuppressWarnings("rawtypes")
	public Class getParentEntity() {
		
		return null;
		
	}

	/**
	 * Returns 0 alongside the null parent entity.
	 */
	public int getParentFieldIndex() {
		
		return 0;
		
	}

}
