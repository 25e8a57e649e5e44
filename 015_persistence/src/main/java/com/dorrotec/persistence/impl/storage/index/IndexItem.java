/*
 * Pairs a primary key with a record position and orders items only by key, so a sorted set returns
 * index entries in ascending key order.
 */
package com.dorrotec.persistence.impl.storage.index;

public class IndexItem implements Comparable
{

	private long pk;
	private int position;

	public IndexItem(long pk, int position)
	{
		this.pk = pk;
		this.position = position;
	}

	public int getPosition()
	{
		return position;
	}

	public long getPk()
	{
		return pk;
	}

	public int compareTo(Object obj)
	{
		long diferenca = pk - ((IndexItem) obj).getPk();
		return (diferenca == 0 ? 0 : diferenca > 0 ? 1 : -1);
	}

}
