/*
 * Mongo DAO for UserEntity with Integer IDs; Spring injects the repository factory and template,
 * and the constructor passes them to BaseDao with UserEntity.class.
 */
package com.norrelin.impl;

import com.norrelin.entity.UserEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.repository.support.MongoRepositoryFactory;
import org.springframework.stereotype.Repository;

@Repository
public class UserDao extends BaseDao<UserEntity, Integer>{

	@Autowired
	public UserDao(MongoRepositoryFactory factory, MongoTemplate mongoOperations) {
		super(factory, mongoOperations, UserEntity.class);
	}

}
