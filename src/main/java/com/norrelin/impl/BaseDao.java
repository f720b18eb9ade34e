/*
 * Generic Spring Data MongoDB repository: on save, an entity whose id is null first gets the next
 * number from SequenceIdDao, counted per collection, and is then stored through
 * SimpleMongoRepository. The constructor builds entity metadata from the factory and keeps the
 * template's converter. save uses that converter's mapping context to find the id property, and
 * its conversion service to store the number as the id's type. getTestObject is a plain lookup by
 * id.
 */
package com.norrelin.impl;

import com.norrelin.dao.IBaseDao;

import java.io.Serializable;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mapping.model.ConvertingPropertyAccessor;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.convert.MongoConverter;
import org.springframework.data.mongodb.core.mapping.MongoPersistentEntity;
import org.springframework.data.mongodb.repository.support.MongoRepositoryFactory;
import org.springframework.data.mongodb.repository.support.SimpleMongoRepository;

/**
 * 通用DAO，保存没有ID的对象时从 SequenceIdDao 取号作为ID
 */
public class BaseDao<T, ID extends Serializable> extends SimpleMongoRepository<T, ID> implements IBaseDao<T, ID> {

	private final MongoConverter converter;

	/**
	 * Injected by Spring after construction; save relies on it for every entity whose id is null.
	 */
	@Autowired
	private SequenceIdDao sequenceIdDao;

	public BaseDao(MongoRepositoryFactory factory, MongoTemplate mongoOperations, Class<T> type) {
		super(factory.<T, ID>getEntityInformation(type), mongoOperations);
		converter = mongoOperations.getConverter();
	}

	@Override
	public <S extends T> S save(S entity) {
		MongoPersistentEntity<?> type = converter.getMappingContext().getPersistentEntity(entity.getClass());
		// The converting accessor turns the sequence number into the id field's declared type,
		// such as Integer in UserEntity, before setting it.
		ConvertingPropertyAccessor accessor = new ConvertingPropertyAccessor(type.getPropertyAccessor(entity), converter.getConversionService());
		// An id that is already set is kept, so saving an existing entity updates it instead of
		// taking a new number.
		if (accessor.getProperty(type.getIdProperty()) == null) {
			// The counter is keyed by collection name, so each collection has its own sequence.
			accessor.setProperty(type.getIdProperty(), sequenceIdDao.getNextSequenceId(type.getCollection()));
		}
		return super.save(entity);
	}

	@Override
	public T getTestObject(ID id) {
		return findOne(id);
	}
}
