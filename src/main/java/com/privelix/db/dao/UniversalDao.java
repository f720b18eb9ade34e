/*
 * Returns HQL query results bound to positional parameters, optionally capped at maxResult rows.
 */
package com.privelix.db.dao;

import java.util.List;

public interface UniversalDao {

	public List getList(String hql, Object[] values);

	public List getList(String hql, Object[] values, int maxResult);
}
