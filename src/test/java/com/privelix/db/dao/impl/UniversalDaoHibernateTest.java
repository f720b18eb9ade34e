/*
 * Exercises UniversalDaoHibernate's save, update, remove and exists calls, its HQL listing and
 * result limits, and the isEffectiveValue filter. Each test instance gets a fresh dao from
 * UniversalDaoExample, so ids count from 1 and the expected strings can name them directly.
 */
package com.privelix.db.dao.impl;

import static org.junit.Assert.*;

import com.privelix.db.dao.impl.UniversalDaoExample.Item;

import java.sql.Date;
import java.sql.Timestamp;

import org.hibernate.stat.Statistics;
import org.junit.Test;

public class UniversalDaoHibernateTest {

	/**
	 * JUnit creates a new instance for each test method, so this initializer rebuilds the schema
	 * before every test.
	 */
	private UniversalDaoHibernate dao = UniversalDaoExample.dao();

	private Item save(String name) {
		return (Item) dao.save(new Item(name));
	}

	@Test
	public void saveUpdateRemoveAndExists() {
		Item item = save("apple");
		item.name = "pear";
		// Saving an item that is already persisted updates its row rather than inserting a second
		// one, so id 1 now reads pear.
		dao.save(item);
		assertEquals("Item 1 pear", dao.get(Item.class, 1).toString());
		item.name = "plum";
		dao.update(item);
		save("fig");
		assertEquals("[Item 1 plum, Item 2 fig]", dao.getAll(Item.class).toString());
		dao.remove(Item.class, 1);
		assertFalse(dao.exists(Item.class, 1));
		assertTrue(dao.exists(Item.class, 2));
		assertEquals("[Item 2 fig]", dao.getAll(Item.class).toString());
	}

	@Test
	public void listsAndLimitHoldsForOneQueryOnly() {
		save("a");
		save("b");
		save("c");
		assertEquals("[Item 2 b]", dao.getList("from Item where name = ?", new Object[] { "b" }).toString());
		// maxResult 1 trims three rows to one, and the next getAll still returns all three, so the
		// limit does not carry over to later queries.
		assertEquals(1, dao.getList("from Item", new Object[0], 1).size());
		assertEquals("[Item 1 a, Item 2 b, Item 3 c]", dao.getAll(Item.class).toString());
		Statistics statistics = dao.getSessionFactory().getStatistics();
		// Statistics are enabled only now, so the counts cover just the getLimitedList call, which
		// must close every session it opens.
		statistics.setStatisticsEnabled(true);
		// With three rows ordered by id, starting at offset 1 and taking at most 2 rows gives
		// items 2 and 3.
		assertEquals("[Item 2 b, Item 3 c]", dao.getLimitedList("from Item order by id", 1, 2).toString());
		assertEquals(statistics.getSessionOpenCount(), statistics.getSessionCloseCount());
	}

	@Test
	public void isEffectiveValueRules() {
		// Positive numbers of each numeric type, non-blank strings and both date types count as
		// effective values.
		for (Object value : new Object[] { 1, "a", 0.5, 0.5f, 1L, new Date(0), new Timestamp(0) }) {
			assertTrue(dao.isEffectiveValue(value));
		}
		// Null, zero, a blank string, a negative number and any other type are rejected, so a
		// number must be positive and not merely non-zero.
		for (Object value : new Object[] { null, 0, " ", -0.5, 0f, 0L, new Object() }) {
			assertFalse(dao.isEffectiveValue(value));
		}
	}
}
