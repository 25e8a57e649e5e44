/*
 * Grid row for a recipient entry that holds a description and SQL text and converts itself into a
 * PesqDestinatarios entity.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.PesqDestinatarios;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class DestinatarioTO extends ASlickGridKey implements Comparable<DestinatarioTO> {

	private String descricao;
	private String sql;
	
	public String getDescricao() {
		return this.descricao;
	}
	public void setDescricao(String desc) {
		this.descricao = desc;
	}
	public String getSql() {
		return this.sql;
	}
	public void setSql(String sql) {
		this.sql = sql;
	}
	/**
	 * Decodes the bytes as UTF-8; the charset-name form of the String constructor declares a
	 * checked exception, so the method declares throws Exception.
	 */
	public void setSqlByte(byte[] sql) throws Exception{
			this.sql = new String (sql, "UTF-8");
	}
	@Override
	public int compareTo(DestinatarioTO o) {
		return 0;
	}
	@Override
	public IPrimaryKey toEntity() {
		return this.toEntity(new PesqDestinatarios());
	}
	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {

		// The entity must be a PesqDestinatarios, or the cast throws ClassCastException. Only the
		// description and SQL are written; the id is not copied, and the SQL is turned back into
		// bytes through String.getBytes().
		PesqDestinatarios pd = (PesqDestinatarios) entity;
		pd.setDescricao(this.descricao);
		pd.setSql(this.sql.getBytes());
				
		return pd;
		
	}
	
}
