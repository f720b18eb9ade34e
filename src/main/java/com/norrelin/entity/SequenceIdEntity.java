/*
 * Maps a counter document whose @Id objectId is its key and whose long seq field holds its count.
 */
package com.norrelin.entity;

import org.springframework.data.annotation.Id;

public class SequenceIdEntity {

	@Id
	private String objectId;
	private long seq;

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	public long getSeq() {
		return seq;
	}

	public void setSeq(long seq) {
		this.seq = seq;
	}
}
