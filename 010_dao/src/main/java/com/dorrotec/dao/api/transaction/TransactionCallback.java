/*
 * No-op base for InTransaction hooks: subclasses override only what the chosen entry point calls,
 * and both returning methods default to null.
 */
package com.dorrotec.dao.api.transaction;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public class TransactionCallback<T>{

	public void beforeRun()throws Exception{}
	public void run()throws Exception{}
	public void run(final IDAO dao)throws Exception{}
	public T runWithReturn(final IDAO dao)throws Exception{
		return null;
	}
	public List<T> runWithListReturn(final IDAO dao)throws Exception{
		return null;
	}
	public void afterRun()throws Exception{}

}
