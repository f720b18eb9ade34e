/*
 * Empty abstract base giving DAOs Spring's Hibernate 3 session and template support.
 */
package com.privelix.db.dao.impl;

import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public abstract class BaseDaoSupport extends HibernateDaoSupport {
}
