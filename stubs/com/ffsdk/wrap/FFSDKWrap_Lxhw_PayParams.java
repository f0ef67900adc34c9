/* Stand-in for the FF overseas SDK's order data; the stand-in SDK only prints it. */
package com.ffsdk.wrap;

public class FFSDKWrap_Lxhw_PayParams {
	public enum ProductType { COIN }

	private String productId, cpOrderID, productName, productDesc, roleId, roleName, serverId, serverName, vip, extension;
	private ProductType productType;
	private int amount, roleLevel;

	public void setProductId(String productId) { this.productId = productId; }
	public void setProduct_type(ProductType productType) { this.productType = productType; }
	public void setCpOrderID(String cpOrderID) { this.cpOrderID = cpOrderID; }
	public void setAmount(int amount) { this.amount = amount; }
	public void setProductName(String productName) { this.productName = productName; }
	public void setProductDesc(String productDesc) { this.productDesc = productDesc; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public void setRoleLevel(int roleLevel) { this.roleLevel = roleLevel; }
	public void setServerId(String serverId) { this.serverId = serverId; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public void setVip(String vip) { this.vip = vip; }
	public void setExtension(String extension) { this.extension = extension; }

	@Override
	public String toString() {
		return "order=" + cpOrderID + " product=" + productId + " " + productType + " x" + amount + " " + productName
				+ " (" + productDesc + ") role=" + roleId + "/" + roleName + " lv" + roleLevel + " server=" + serverId
				+ "/" + serverName + " vip=" + vip + " ext=" + extension;
	}
}
