/*
 * Three hooks that take a ContemSession; each may throw any Throwable to its caller.
 */
package com.dorrotec.dao.api.service;

import com.dorrotec.dao.api.ContemSession;

public interface IWsThreadService {

	void preProcess(ContemSession session) throws Throwable;
	
	void process(ContemSession session) throws Throwable;
	
	void posProcess(ContemSession session) throws Throwable;

}
