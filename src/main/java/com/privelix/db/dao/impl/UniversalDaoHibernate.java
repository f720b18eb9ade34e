/*
 * Generic Hibernate DAO over Spring's HibernateTemplate that saves by merge, updates, loads by
 * type and ID, lists all rows or HQL results, and removes by ID after loading. exists and remove
 * build on get, and the two-argument getList delegates with a limit of 0. getLimitedList opens and
 * closes its own Session. isEffectiveValue is a standalone check of whether a value counts as
 * filled in.
 */
package com.privelix.db.dao.impl;

import com.privelix.db.dao.UniversalDao;

import java.io.Serializable;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.orm.hibernate3.HibernateTemplate;

public class UniversalDaoHibernate extends BaseDaoSupport implements
		UniversalDao {
	protected final Log log = LogFactory.getLog(getClass());
	//---------public method----------------------

	/**
	 * 添加、修改一个对象
	 * @param entity
	 */
	public Object save(Object entity) {
		// merge returns the managed copy, so callers should use the returned object rather than
		// the one passed in.
		return getHibernateTemplate().merge(entity);
	}
	
	
	/**
	 * 修改一个对象
	 * @param entity
	 */
	public void update(Object entity) {
		getHibernateTemplate().update(entity);
	}
	
	//---------public method----------------------
	/**
	 * 根据ID获取对象实例
	 * @param type
	 * @param id
	 * @return
	 */
	public Object get(Class type, Serializable id) {
		return getHibernateTemplate().get(type, id);
	}
	
	/**
	 * 判断对象是否存在.
	 * @param type 实体类
	 * @param id 对象ID
	 */
	public boolean exists(Class type, Serializable id) {
		Object entity = get(type, id);
		return entity != null;
	}
	
	/**
	 * 获取全部对象列表.
	 * @param type 对象类型
	 */
	@SuppressWarnings("unchecked")
	public List getAll(Class type) {
		return getHibernateTemplate().loadAll(type);
	}
	/**
	 * 根据hql语句获取对象列表.
	 * @param hql hql语句
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List getList(String hql, Object[] values) {
		// A limit of 0 means HibernateTemplate applies no row limit.
		return getList(hql, values,0);
	}
	
	/**
	 * 根据ID移除对象.
	 * @param type
	 * @param id
	 */
	public void remove(Class type, Serializable id) {
		Object obj =get(type,id);
		getHibernateTemplate().delete(obj);
	}


	// ------------utils--------------------
	/**
	 * 判断值是否有效
	 * @param obj
	 * @return
	 */
	public boolean isEffectiveValue(Object obj) {
		// Integer 0 or a blank string such as "  " gives false; types not listed here, such as
		// Short or BigDecimal, also give false.
		boolean flag = false;
		if (obj == null) {
			flag =  false;
		} else if (obj instanceof Integer) {
			flag = (Integer) obj > 0;
		} else if (obj instanceof String) {
			flag = !((String) obj).trim().equals("");

		} else if (obj instanceof Double) {
			flag = (Double) obj > 0;

		} else if (obj instanceof Float) {
			flag = (Float) obj > 0;
		} else if (obj instanceof Long) {
			flag = (Long) obj > 0;
		} else if (obj instanceof Date) {
			flag = !((Date) obj).toString().equals("");
		} else if (obj instanceof Timestamp) {
			flag = !((Timestamp) obj).toString().equals("");
		}
		return flag;
	}


	@Override
	public List getList(String hql, Object[] values, int maxResult) {
		// A fresh template keeps this call's row limit off the shared template returned by
		// getHibernateTemplate.
		HibernateTemplate template = new HibernateTemplate(getSessionFactory());
		template.setMaxResults(maxResult);
		return template.find(hql,values);
	}
	
	/**
	 * 获取部分对象列表
	 * @param hql
	 * @param firstResult
	 * @param maxResults
	 * @return
	 */
	public List getLimitedList(String hql,int firstResult,int maxResults) {
		// The session is opened here rather than taken from the template, so it is closed in
		// finally once list has run.
		Session session=this.getSessionFactory().openSession();
		try {
			Query query=session.createQuery(hql);
			query.setFirstResult(firstResult);
			query.setMaxResults(maxResults);
			return query.list();
		} finally {
			session.close();
		}
	}

}
