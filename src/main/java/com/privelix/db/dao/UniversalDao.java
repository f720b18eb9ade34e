package com.privelix.db.dao;

import java.util.List;

public interface UniversalDao {

	public List getList(String hql, Object[] o);

	public List getList(String hql, Object[] o, int maxResult);
}
