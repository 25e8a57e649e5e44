/*
 * Paging window, given as a first row and rows per page, plus a search term, all mutable.
 */
package com.dorrotec.util.api.to;

public interface ISearchParams {

	public int getFirst();

	public int getRowsPg();

	public void setFirst(int first);

	public void setRowsPg(int rowsPg);

	public void setPageInfoNull();
	
	public String getTermo();

	public void setTermo(String termo);

}
