/*
 * Holds a user's nickname and username, which UserEntity stores as a nested name value.
 */
package com.norrelin.entity;

public class NameEntity {

	private String nickname;
	private String username;

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
