/*
 * Audited data holder for one batch run's log: a transformation name, four dates, seven long line
 * and error counters, a status string and a long version value. The batch id doubles as the
 * primary key, so getPK/setPK and getId_batch/setId_batch touch the same field. The counters are
 * primitive longs, so they read 0 rather than null until set.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class WsSpoonLog implements IPrimaryKey {

   private static final long serialVersionUID = 1L;
   
	/**
	 * Also serves as the IPrimaryKey value, and as a primitive it is 0 on a new instance.
	 */
	private long id_batch;

	private String transname;
	
	/**
	 * The four dates are independent; nothing orders startdate before enddate or fills any of them
	 * automatically.
	 */
	private Date startdate;
	
	private Date enddate;

	private Date logdate;
	
	private Date depdate;
   
	/**
	 * Each counter is set on its own, and none is computed from another; for example,
	 * lines_processed is not derived from the insert and update counts here.
	 */
	private long lines_fatal;
	
	private long lines_insert;
	
	private long lines_processed;
	
	private long lines_updated;
	
	private long lines_rollback;
	
	private long lines_read;
	
	private long errors;   
	
	/**
	 * Free text, with no set of allowed values enforced here.
	 */
	private String status;
	
	private long wsVersao;

	@Override
	public long getPK() {
		return this.id_batch;
	}

	@Override
	public void setPK(long pkValue) {
		this.id_batch = pkValue;
	}

	public long getId_batch() {
		return id_batch;
	}

	public void setId_batch(long id_batch) {
		this.id_batch = id_batch;
	}

	public String getTransname() {
		return transname;
	}

	public void setTransname(String transname) {
		this.transname = transname;
	}

	public String getStatus() {
		return status;
	}

	public long getLines_rollback() {
		return lines_rollback;
	}

	public void setLines_rollback(long lines_rollback) {
		this.lines_rollback = lines_rollback;
	}

	public long getLines_processed() {
		return lines_processed;
	}

	public void setLines_processed(long lines_processed) {
		this.lines_processed = lines_processed;
	}

	public long getLines_updated() {
		return lines_updated;
	}

	public void setLines_updated(long lines_updated) {
		this.lines_updated = lines_updated;
	}

	public long getLines_read() {
		return lines_read;
	}

	public void setLines_read(long lines_read) {
		this.lines_read = lines_read;
	}

	public long getLines_insert() {
		return lines_insert;
	}

	public void setLines_insert(long lines_insert) {
		this.lines_insert = lines_insert;
	}

	public long getLines_fatal() {
		return lines_fatal;
	}

	public void setLines_fatal(long lines_fatal) {
		this.lines_fatal = lines_fatal;
	}
	
	public long getErrors() {
		return errors;
	}

	public void setErrors(long errors) {
		this.errors = errors;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Date getStartdate() {
		return startdate;
	}

	public void setStartdate(Date startdate) {
		this.startdate = startdate;
	}

	public Date getEnddate() {
		return enddate;
	}

	public void setEnddate(Date enddate) {
		this.enddate = enddate;
	}

	public Date getLogdate() {
		return logdate;
	}

	public void setLogdate(Date logdate) {
		this.logdate = logdate;
	}

	public Date getDepdate() {
		return depdate;
	}

	public void setDepdate(Date depdate) {
		this.depdate = depdate;
	}

	/**
	 * Static accessor that returns the fixed serialization id 1, not per-instance data.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

}
