/*
 * Hands out increasing numbers per key, holding the current value in an in-memory map and writing
 * each new value to MongoDB as a SequenceIdEntity. The first request for a key seeds its counter
 * from the stored document, or from 0 when none exists.
 */
package com.norrelin.impl;

import com.norrelin.entity.SequenceIdEntity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.repository.support.MongoRepositoryFactory;
import org.springframework.data.mongodb.repository.support.SimpleMongoRepository;
import org.springframework.stereotype.Repository;

/**
 * 基于 SimpleMongoRepository 的序列ID生成，
 * 每次取号后将当前序列值保存到 Mongodb
 */
@Repository
public class SequenceIdDao extends SimpleMongoRepository<SequenceIdEntity, Serializable> {
	
	/**
	 * Per-key counters, only touched inside the synchronized getNextSequenceId, which guards this
	 * plain HashMap.
	 */
	Map<String, AtomicInteger> sequences = new HashMap<>();
	
	@Autowired
	public SequenceIdDao(MongoRepositoryFactory factory, MongoTemplate mongoOperations) {
		
		super(factory.getEntityInformation(SequenceIdEntity.class), mongoOperations);
	}

	public synchronized long getNextSequenceId(String objectId) {
		AtomicInteger sequence = sequences.get(objectId);
		if(sequence == null){
			SequenceIdEntity sequenceId = findOne(objectId);
			if(sequenceId == null){
				sequence = new AtomicInteger(0); 
			}else{
				sequence = new AtomicInteger((int)sequenceId.getSeq());
			}
			sequences.put(objectId, sequence);
		}
		// Example: a stored seq of 5 yields 6, which is saved and returned; a key never seen
		// before returns 1.
		long nextId = sequence.incrementAndGet();
		SequenceIdEntity sequenceIdEntity = new SequenceIdEntity();
		sequenceIdEntity.setObjectId(objectId);
		sequenceIdEntity.setSeq(nextId);
		save(sequenceIdEntity);
		return nextId;
	}

}
