/*
 * Builds a UniversalDaoHibernate over an in-memory H2 database with one mapped Item entity. Its
 * main saves two items, then prints an HQL query result and a full listing. The tests reuse dao()
 * as their fixture.
 */
package com.privelix.db.dao.impl;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import org.hibernate.cfg.Configuration;

/**
 * 调用方示例：H2 内存库的 SessionFactory 交给 UniversalDaoHibernate
 */
public class UniversalDaoExample {

	@Entity(name = "Item")
	public static class Item {
		@Id
		@GeneratedValue
		Integer id;
		String name;

		/**
		 * No-arg constructor that Hibernate uses to build the rows it loads.
		 */
		Item() {
		}

		Item(String name) {
			this.name = name;
		}

		@Override
		public String toString() {
			return "Item " + id + " " + name;
		}
	}

	public static UniversalDaoHibernate dao() {
		UniversalDaoHibernate dao = new UniversalDaoHibernate();
		// DB_CLOSE_DELAY=-1 keeps the named in-memory database alive between sessions. hbm2ddl
		// create rebuilds the Item table on each call, so every new dao starts empty and hands out
		// ids from 1. Autocommit lets writes persist without explicit transactions.
		dao.setSessionFactory(new Configuration().addAnnotatedClass(Item.class)
				.setProperty("hibernate.connection.url", "jdbc:h2:mem:example;DB_CLOSE_DELAY=-1")
				.setProperty("hibernate.connection.autocommit", "true")
				.setProperty("hibernate.hbm2ddl.auto", "create")
				.buildSessionFactory());
		return dao;
	}

	public static void main(String[] args) {
		UniversalDaoHibernate dao = dao();
		System.out.println("saved: " + dao.save(new Item("apple")) + ", " + dao.save(new Item("pear")));
		System.out.println("getList: " + dao.getList("from Item where name = ?", new Object[] { "pear" }));
		System.out.println("getAll: " + dao.getAll(Item.class));
	}
}
