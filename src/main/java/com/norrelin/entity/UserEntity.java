/*
 * A MongoDB user record with an Integer @Id and a nested NameEntity, filled only through setters;
 * BaseDao.save gives it a sequence number when its id is still null.
 */
package com.norrelin.entity;

import java.util.Date;

import org.springframework.data.annotation.Id;

public class UserEntity {

	/**
	 * Integer rather than int, so an unset id is null, which is the condition BaseDao.save checks
	 * before assigning a number.
	 */
	@Id
	private Integer id;
	private NameEntity name;
	private int age;
	private Date birth;
	private String password;
	private String regionName;
	private int works;

	public void setName(NameEntity name) {
		this.name = name;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public void setBirth(Date birth) {
		this.birth = birth;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}

	public void setWorks(int works) {
		this.works = works;
	}
}
