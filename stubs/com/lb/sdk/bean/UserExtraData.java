/*
 * STAND-IN for the channel SDK com.lb.sdk (sign-in, billing, role data, version check, lifecycle),
 * which cannot be had here. Written from the calls that com.meldaro.sdk.Msdkinfo makes; not the
 * channel's code. See README.md, "Stand-ins".
 */
package com.lb.sdk.bean;

/** Role data: dataType 1 enter server, 2 create role, 5 level up. */
public class UserExtraData {

	private int dataType;
	private String roleID;
	private String roleName;
	private String roleLevel;
	private String serverID;
	private String serverName;
	private int moneyNum;
	private String uid;
	private String attach;

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

	public int getDataType() {
		return dataType;
	}

	public void setRoleID(String roleID) {
		this.roleID = roleID;
	}

	public String getRoleID() {
		return roleID;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public void setServerID(String serverID) {
		this.serverID = serverID;
	}

	public String getServerID() {
		return serverID;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setMoneyNum(int moneyNum) {
		this.moneyNum = moneyNum;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setAttach(String attach) {
		this.attach = attach;
	}
}
