/*
 * Starts a Spring context from applicationContext.xml on the classpath and takes the UserDao bean
 * from it. It then builds one UserEntity with a nested NameEntity and fixed sample values, and
 * saves it through the DAO.
 */
package com.main;

import com.norrelin.entity.NameEntity;
import com.norrelin.entity.UserEntity;
import com.norrelin.impl.UserDao;

import java.util.Date;

import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class ApplicationSpring {
	private static ConfigurableApplicationContext context;

	public static void main(String[] args) {
		System.out.println("Bootstrapping HelloMongo");
		// The XML file must define a UserDao bean and what it depends on, or getBean fails.
		context = new ClassPathXmlApplicationContext("applicationContext.xml");
		UserDao userDao = context.getBean(UserDao.class);
		NameEntity nameEntity = new NameEntity();
		nameEntity.setNickname("nickname");
		nameEntity.setUsername("username");
		UserEntity userEntity = new UserEntity();
		userEntity.setAge(111);
		userEntity.setName(nameEntity);
		userEntity.setBirth(new Date());
		userEntity.setPassword("asdfasdf");
		userEntity.setRegionName("北京");
		userEntity.setWorks(2);
		userDao.save(userEntity);

	}

}
