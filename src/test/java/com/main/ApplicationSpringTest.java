/*
 * Tests the Spring Mongo DAOs against an in-memory MongoDB that is bound on localhost:27017 once,
 * before all tests. One test runs the application's main and reads back user 1 as a converted
 * document. The other checks that sequence numbers go on across fresh application contexts and are
 * kept per name. Both tests share one server, so data persists between tests and contexts.
 */
package com.main;

import static org.junit.Assert.*;

import com.mongodb.BasicDBObject;
import com.norrelin.impl.SequenceIdDao;
import com.norrelin.impl.UserDao;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.data.mongodb.core.MongoTemplate;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

public class ApplicationSpringTest {

	@BeforeClass
	public static void startMongo() {
		// The server is not shut down here, so its data lasts for the whole JVM.
		new MongoServer(new MemoryBackend()).bind("localhost", 27017);
	}

	@Test
	public void mainSavesUserReadBackById() {
		ApplicationSpring.main(new String[0]);
		ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("applicationContext.xml");
		UserDao dao = context.getBean(UserDao.class);
		BasicDBObject user = new BasicDBObject();
		// UserEntity has only setters, so its fields are checked by converting it back into a
		// DBObject with the template's converter.
		context.getBean(MongoTemplate.class).getConverter().write(dao.getTestObject(1), user);
		// birth is checked to be present and then removed, so the string comparison covers only
		// the remaining fields.
		assertNotNull(user.remove("birth"));
		assertEquals("{\"_class\": \"com.norrelin.entity.UserEntity\", \"_id\": 1, \"name\": {\"nickname\": \"nickname\", "
				+ "\"username\": \"username\"}, \"age\": 111, \"password\": \"asdfasdf\", \"regionName\": \"北京\", \"works\": 2}", user.toString());
	}

	@Test
	public void sequenceContinuesInNewContext() {
		SequenceIdDao dao = new ClassPathXmlApplicationContext("applicationContext.xml").getBean(SequenceIdDao.class);
		assertEquals(1, dao.getNextSequenceId("test"));
		assertEquals(2, dao.getNextSequenceId("test"));
		// A new context gives a new SequenceIdDao, yet the count continues at 3, so the counter
		// lives in the database rather than in the bean.
		dao = new ClassPathXmlApplicationContext("applicationContext.xml").getBean(SequenceIdDao.class);
		assertEquals(3, dao.getNextSequenceId("test"));
		// Each name keeps its own counter starting at 1.
		assertEquals(1, dao.getNextSequenceId("other"));
	}
}
