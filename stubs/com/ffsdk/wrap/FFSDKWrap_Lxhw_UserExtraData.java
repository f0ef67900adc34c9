/* Stand-in for the FF overseas SDK's role report; the stand-in SDK only prints it. */
package com.ffsdk.wrap;

public class FFSDKWrap_Lxhw_UserExtraData {
	private int dataType;
	private String serverId, serverName, roleID, roleName, roleLevel, remainCoin;

	public void setDataType(int dataType) { this.dataType = dataType; }
	public void setServerId(String serverId) { this.serverId = serverId; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public void setRoleID(String roleID) { this.roleID = roleID; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
	public void setRemain_coin(String remainCoin) { this.remainCoin = remainCoin; }

	@Override
	public String toString() {
		return "type=" + dataType + " server=" + serverId + "/" + serverName + " role=" + roleID + "/" + roleName
				+ " lv" + roleLevel + " coin=" + remainCoin;
	}
}
